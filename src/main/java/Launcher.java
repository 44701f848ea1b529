public class Launcher {

    public static void main(String[] args) throws Exception {
        
        // Create and run frame of battle field:
        ActionField myPanel = new ActionField(); // Create frame.
        // Runs on the main thread and never returns normally, since runTheGame ends with
        // System.exit.
        myPanel.runTheGame(); // Run the game cycle.
        // End of "Create and run frame of battle field".
        
    }
    
}
