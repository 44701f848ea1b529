/*
 * Runs Launcher in a separate JVM with the same classpath and writes its combined output to a
 * temporary log. It then checks that the game ends on its own within two minutes with exit code 0,
 * prints "Mission complete" and shows no exception text.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

public class LauncherTest {

    @Test
    public void gameClearsTheFieldAndExits() throws Exception {
        File log = File.createTempFile("tanks", ".log");
        log.deleteOnExit();
        Process p = new ProcessBuilder(
                System.getProperty("java.home") + "/bin/java",
                "-cp", System.getProperty("java.class.path"), "Launcher")
            .redirectErrorStream(true).redirectOutput(log).start();
        // Returns false on timeout instead of throwing, so the log can still be reported.
        boolean exited = p.waitFor(120, TimeUnit.SECONDS);
        p.destroyForcibly();
        String out = Files.readString(log.toPath());
        // Asserted before exitValue, which throws if the process has not ended.
        assertTrue(exited, "game did not exit in time:\n" + out);
        assertEquals(0, p.exitValue(), out);
        assertTrue(out.contains("Mission complete"), out);
        assertFalse(out.contains("Exception"), out);
    }
}
