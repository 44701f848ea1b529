/**
 * Holds a bullet's position and speed, starting off the field at -100 so it is not visible until
 * placed. Setters place it absolutely, while the update methods add a signed step to the current
 * coordinate. The action field, battle field and tank passed to the constructor are kept as
 * references.
 */
public class Bullet {
    
    private int speed = 1;
    private int outOfBattleField = -100; // Off the field: not visible.
    /**
     * Both coordinates start at the off-field value, so a new bullet stays hidden until setX and
     * setY move it.
     */
    private int x = outOfBattleField, y = outOfBattleField;
    private ActionField af;
    private BattleField bf;
    private Tank t;
    
    // Constructor:
        public Bullet(ActionField af, BattleField bf, Tank t) {
            this.af = af;
            this.bf = bf;
            this.t = t;
        }
    // End of the constructor section.
    
    // Getters and setters:
        public int getX() {
            return this.x;
        }
        
        public int getY() {
            return this.y;
        }
        
        public void setX(int x) {
            this.x = x;
        }
        
        public void setY(int y) {
            this.y = y;
        }
        
        public int getSpeed() {
            return this.speed;
        }
        
        public int getOutOfBattleField() {
            return this.outOfBattleField;
        }
        
        /**
         * Adds a signed step: x at 10 with changeX -1 becomes 9.
         */
        public void updateX(int changeX) {
            x += changeX;
        }
        
        public void updateY(int changeY) {
            y += changeY;
        }
    // End of getters and setters section.
    
}
