/*
 * Draws and drives a tank game on a Swing panel. It owns the grid, one tank and one bullet, and
 * shows them in its own window. It carries out the tank's turn, move and fire requests by changing
 * positions step by step, with a repaint and a sleep after each, so the calling thread blocks
 * while each animation plays. runTheGame starts the tank's sweep, prints whether any "B" target is
 * left and how long it took, and exits the JVM. Directions are coded 1 up, 2 down, 3 left, 4
 * right, and positions are in pixels.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class ActionField extends JPanel {

  private boolean COLORDED_MODE = false;
  private BattleField bf = new BattleField();
  /**
   * Field initializers run in text order, so bf already exists when the tank's constructor reads
   * the grid and clears its start square.
   */
  private Tank t = new Tank(this, bf);
  private Bullet b = new Bullet(this, bf, t);

  public ActionField() throws Exception {
    JFrame frame = new JFrame("Tanks jp_l_1");
    frame.setLocation(750, 150);
    // The frame is 22 pixels taller than the grid; with the default 9 by 9 grid of 64-pixel
    // squares the minimum size is 576 by 598.
    frame.setMinimumSize(
      new Dimension(bf.getBF_WIDTH(), bf.getBF_HIGHT() + 22));
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.getContentPane().add(this);
    frame.pack();
    frame.setVisible(true);
  }
  
    /**
     * Turns 1-based grid coordinates into the top-left pixel corner as "first_second"; (3, 2) with
     * 64-pixel squares gives "128_64".
     */
    String getQuadrantXY(int x, int y) {
      
        return ((x - 1) * bf.getQuadrantLength()) 
               + "_" 
               + ((y - 1) * bf.getQuadrantLength());

    }

    @Override
    protected void paintComponent(Graphics g) {
      super.paintComponent(g);
      Color COLOR_1;
      Color COLOR_2;

      if (COLORDED_MODE) { 
        COLOR_1 = new Color(252, 241, 177);
        COLOR_2 = new Color(233, 243, 255);
      } else {
        COLOR_1 = new Color(180, 180, 180);
        COLOR_2 = COLOR_1;
      }
      // j keeps counting across rows instead of restarting, so with the default odd width of 9
      // each row starts with the other color from the row above, forming a checkerboard.
      int j = 0;
      for (int i = 0; i < bf.getDimentionY(); i++) {

        for (int k = 0; k < bf.getDimentionX(); k++) {

            Color c;
            if (j%2 == 0) {
                c = COLOR_1;
              } else {
                c = COLOR_2;
              }
            j++;
            g.setColor(c);
            g.fillRect(k * bf.getQuadrantLength(), i * bf.getQuadrantLength(),
                       bf.getQuadrantLength(), bf.getQuadrantLength());
        }
      }
        String [][]bF = bf.getBattleField();
        for (int i=0; i<bF.length; i++) {

            for (int k=0; k<bF.length; k++) {

                if (bF[i][k].equals("B")) {

                    // The first number is row i times the square length and is used as y, so grid
                    // rows run down the screen; row 2, column 5 is drawn at x 320, y 128.
                    String s = getQuadrantXY(i+1, k+1);
                    int su = s.indexOf("_");
                    int y = Integer.parseInt(s.substring(0, su));
                    int x = Integer.parseInt(s.substring(su + 1));
                    g.setColor(new Color(0, 0, 255));
                    g.fillRect(x, y, bf.getQuadrantLength(), bf.getQuadrantLength());
                }
            }
        }
        int x = t.getX();
        int y = t.getY();
        int d = t.getDirection();
        g.setColor(new Color(255, 0, 0));
        g.fillRect(x, y, bf.getQuadrantLength(), bf.getQuadrantLength());
        g.setColor(new Color(0, 255, 0));
       // The green barrel sits on the side the tank faces: 1 top, 2 bottom, 3 left, any other
       // value right.
       if (d==1){
            g.fillRect(x + 20, y, 24, 34);
        } else if (d==2) {
            g.fillRect(x + 20, y + 30, 24, 34);
        } else if (d==3) {
            g.fillRect(x, y + 20, 34, 24);
        } else {
            g.fillRect(x + 30, y + 20, 34, 24);
        }
        g.setColor(new Color(255, 255, 0));
        g.fillRect(b.getX(), b.getY(), 14, 14);
    }
    
    // Service getters and setters for classes:
        
        public Bullet getB() {
            return b;
        }

        // End of getters and setters section.
    
    // Service methods to launch the game:        
            
        public void runTheGame() throws Exception {
            
            // Clean battle field:
            long startTimeMillis = System.currentTimeMillis();
            t.clean();
            checkBattleField(startTimeMillis);
            repaint();
            Thread.sleep(1000); // Make little pause before shutting down.
            System.exit(0);
            // End of "Clean battle field".
        }
    
    // End of service methods section.
    
    // The kernel of the game: normal methods:
        
        public void processTurn(Tank tank, String command) 
                     throws Exception {
            Thread.sleep(tank.getTurnSpeed());
            // The index in "rightleft" divided by 5 is 0 for "right" and 1 for "left"; a string
            // not found gives -1, which integer division turns into 0, so it counts as a right
            // turn.
            int shift = "rightleft".indexOf(command) / 5;
            int d = tank.getDirection();

            // Turns clockwise, mapping 1 to 4, 2 to 3, 3 to 1 and 4 to 2; for d = 3, (d - 1) / 2
            // is 1, so the result is 2 * 0 + 1 * 1 = 1.
            tank.setDirection((5 - d) * (1 - (d - 1) / 2)
                              + (d - 2) * ((d - 1) / 2)
            );

            int e = tank.getDirection();
            // For a left turn this swaps the clockwise result with its partner (odd e up by 1,
            // even e down by 1); from 1 (up), clockwise 4 becomes 3 (left).
            tank.setDirection(e + shift * (-1 + 2 * (e % 2)));

            repaint();
        }
    
        public void processTurn(Tank tank, int directNum) throws Exception {      
    
            int currentDirect = tank.getDirection();

            // Opposite directions sum to 3 (up and down) or 7 (left and right) and take two right
            // turns. The four listed pairs are one clockwise step and take one right turn; all
            // others take one left turn.
            if(currentDirect == directNum) {
                return;
            } else if(currentDirect + directNum == 3 
               || currentDirect + directNum == 7)  {

                processTurn(tank, "right");
                processTurn(tank, "right");
                return;
            }

            if((currentDirect == 1 && directNum == 4)
               || (currentDirect == 4 && directNum == 2)
               || (currentDirect == 2 && directNum == 3)
               || (currentDirect == 3 && directNum == 1)) {

                processTurn(tank, "right");
            } else {
                processTurn(tank, "left");
            }
        }
        
        public void processMove(Tank tank) throws Exception {

            String s = calculateMove();
            int sep = s.indexOf(';');
            int changeX = Integer.parseInt(s.substring(0, sep));
            int changeY = Integer.parseInt(s.substring(sep + 1));   

            // One pixel per frame for getQuadrantLength frames moves the tank exactly one square;
            // with 64-pixel squares and speed 10 that is 64 frames and at least 640 ms. The step
            // comes from calculateMove, which reads the field t, not the tank argument.
            for (int i = 0; i < bf.getQuadrantLength(); i++) {
                tank.updateX(changeX);
                tank.updateY(changeY);
                repaint();
                Thread.sleep(tank.getSpeed());
            }
        }
    
        public void processFire(
                     Tank tank, Bullet bullet, int distance
                   ) throws Exception {

            int d = tank.getDirection();
            int x = tank.getX();
            int y = tank.getY();
            int GL = bf.getQuadrantLength();

            // The bullet starts just outside the tank on the side it faces. x + 25 centers a
            // 14-pixel bullet across a 64-pixel square, and y - 14 puts it right above the tank
            // when facing up.
            if(d < 3) {
                bullet.setX(x + 25);
                bullet.setY(d == 1 ? y - 14 : y + GL);
            } else if(d > 2) {
                bullet.setY(y + 25);
                bullet.setX(d == 3 ? x - 14 : x + GL);
            }
            repaint();       
            String s = calculateMove();
            int sep = s.indexOf(';');
            int changeX = Integer.parseInt(s.substring(0, sep));
            int changeY = Integer.parseInt(s.substring(sep + 1));    
            // GL * (distance - 1) + GL / 10 pixels of travel put the bullet's top-left corner
            // inside the target square. Facing up with distance 2 and GL 64, the bullet goes from
            // y - 14 to y - 84, which is row y / 64 - 2 when y is a multiple of 64.
            for (int i = 0; i < GL * (distance - 1) 
                                  + GL / 10; i++) {
                bullet.updateX(changeX);
                bullet.updateY(changeY);
                repaint();
                Thread.sleep(bullet.getSpeed());
            }  
            processInterception();
        }
        
            
        // Step per frame for the tank's direction, as "dx;dy".
        private String calculateMove() throws Exception {
            int d = t.getDirection();
            // k is -1 for odd directions and +1 for even ones, and pos is 0 for 1 and 2 and 1 for
            // 3 and 4. This gives "0;-1" up, "0;1" down, "-1;0" left and "1;0" right.
            int k = (int) (2 * (0.5 - d % 2));
            int pos = (int) (d / 2.5);
            return ("" + k * pos + ";" + k * (1 - pos));
        }
        
        private void processInterception() {

            int last = bf.getBattleField().length - 1;
            String[][] bF = bf.getBattleField();
            int x = b.getX() / bf.getQuadrantLength();
            int y = b.getY() / bf.getQuadrantLength();

            // Only the square under the bullet's top-left corner is checked. A target there
            // becomes a space and the bullet goes to the off-field spot Bullet reports, while a
            // miss leaves the bullet where it stopped.
            if(!(x<=last&&x>=0&&y<=last&&y>=0)) {
                return;
            } else if(bF[y][x].equals("B")) {
                bf.updateQuadrant(y, x, " "); // B is destroyed.
                b.setX(b.getOutOfBattleField());
                b.setY(b.getOutOfBattleField());
                return;
            }
        }
        
        private void checkBattleField(long startTimeMillis) {
            
            // Whole seconds, truncated, so 59.9 seconds counts as 59 and is within the 60-second
            // limit.
            long totalTimeOfMission = 
                 (System.currentTimeMillis() - startTimeMillis) / 1000;
            
            String[][] bF = bf.getBattleField();
            for (int i = 0; i < bF.length; i++) {
                for (int j = 0; j < bF[i].length; j++) {
                    // Only "B" counts as a target, so squares holding " " or "" are both clear.
                    if (bF[i][j].equals("B")) {
                        System.out.println("Mission failed"
                               + " - there are undestroyed targets.");
                        return;
                    }
                }
            }
            if (totalTimeOfMission >= 60) {
                System.out.println("Mission failed - targets ere destroyed "
                       + "out of time by " + totalTimeOfMission + " seconds.");
            } else {
                System.out.println("Mission complete - targets ere destroyed "
                       + "in time by " + totalTimeOfMission + " seconds.");
            }
            
        }
    
    // End of "normal" methods section.
    
}
