/*
 * Checks ActionField turning for every start direction: a right quarter turn, a left quarter turn,
 * and a turn to each absolute direction. The tank's direction is reset before every call, so each
 * result depends only on one turn.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

public class ActionFieldTest {

    @Test
    public void turnsQuarterRightLeftAndToEachDirection() throws Exception {
        ActionField af = new ActionField();
        Tank tank = new Tank(af, new BattleField());
        // Index is the direction: 1 up, 2 down, 3 left, 4 right.
        int[] clockwise = {0, 4, 3, 1, 2};
        // Index 0 is padding so directions index directly: left from 1 (up) gives anticlockwise[1]
        // = 3 (left).
        int[] anticlockwise = {0, 3, 4, 2, 1};
        for (int from = 1; from <= 4; from++) {
            tank.setDirection(from);
            af.processTurn(tank, "right");
            assertEquals(clockwise[from], tank.getDirection(), "right from " + from);
            tank.setDirection(from);
            af.processTurn(tank, "left");
            assertEquals(anticlockwise[from], tank.getDirection(), "left from " + from);
            // Includes turning to the current direction, where the direction must stay unchanged.
            for (int to = 1; to <= 4; to++) {
                tank.setDirection(from);
                af.processTurn(tank, to);
                assertEquals(to, tank.getDirection(), from + " to " + to);
            }
        }
    }
}
