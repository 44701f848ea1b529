/*
 * Models the tank and plans an automatic sweep of the grid. clean works out which edge to face and
 * how many squares lie ahead and to each side. It then walks the tank along a single line,
 * stopping on each square to look sideways and fire at every "B" in reach. Each turn, step and
 * shot goes to ActionField, which animates it and blocks until it is done. Positions are pixels
 * divided by the square length to get grid indices, and several counts use the literal 8, the last
 * index of the default 9 by 9 grid.
 */
import java.util.Random;

public class Tank {
    
    private int speed = 10; 
    int turnSpeed = 30 * speed;
    private int x, y;
    private int direction;
    private ActionField af;
    private BattleField bf;
    private Bullet b;  // Reference to the current bullet.
                       // (use same object for all shots)
    
    // Constructor:
        public Tank(ActionField af, BattleField bf) {
            this.af = af;
            this.bf = bf;
            
            // Initialise start direction and start coordinates of the tank:
            String[][] bat = bf.getBattleField();
            
            direction = new Random().nextInt(4) + 1;
            
            long l = System.currentTimeMillis();
            // l % (l / 100) equals l % 100, because l / 100 is far above 99. The last two clock
            // digits, 0 to 99, map onto 0 to 8; a reading ending in 37 gives 2.96, which rounds to
            // 3.
            int x = (int) Math.round(
                    l % (l / 100) / 12.5
                );
            // The clock is read again for y; if both reads fall in the same millisecond, the tank
            // starts on the diagonal.
            l = System.currentTimeMillis();
            int y = (int) Math.round(
                    l % (l / 100) / 12.5
                );
            if (bat[y][x].equals("B")) { // Clear a target from the
                                         // start quadrant.
                bat[y][x] = "";
            }
            this.x = x * bf.getQuadrantLength();
            this.y = y * bf.getQuadrantLength();
        }
    // End of the constructor section.
    
    // Getters and setters:
        public void setB(Bullet b) {
            this.b = b;
        } 
    
        public int getX() {
            return this.x;
        }
        
        public int getY() {
            return this.y;
        }
        
        public int getSpeed() {
            return this.speed;
        }
        
        public int getTurnSpeed() {
            return this.turnSpeed;
        }
        
        public int getDirection() {
            return direction;
        }
        
        public void setDirection(int direction) {
            this.direction = direction;
        }
        
        public void updateX(int changeX) {
            x += changeX;
        }
        
        public void updateY(int changeY) {
            y += changeY;
        }
    // End of getters and setters section.
        
    // Service methods.
        public void moveRandom() {
        }

        
        public void moveToQuadrant() {
        }
        
        
        /**
         * Runs the whole sweep. A start inside the grid is first swept out to the entry edge and
         * back to the start square. The tank, now facing the other way, then sweeps to the far
         * edge. A start on an edge gives distance 8 and needs only the second sweep.
         */
        public void clean() throws Exception {
            
            // Get land navigation scheme:
            String s = landNavigation();
            int sep = s.indexOf(';');
            int frontR = Integer.parseInt(s.substring(sep + 1));
            int entryPoint = Integer.parseInt(s.substring(0, sep));
            // End of "Get land navigation scheme".
            
            
            // Start terrain reconnaissance:           
            String vector = terrainReconnaissance(entryPoint);
            sep = vector.indexOf(',');

            int cwBandsAtRarForHalfRound = Integer.parseInt(
                                             vector.substring(0, sep)
                                         );

            int ccwBandsAtFrontLeftForHalfRound = Integer.parseInt(
                                                    vector.substring(sep + 1)
                                                );
            
            // End of "Start terrain reconnaissance".
            
            
            // Start cleaning:
            
                // Turn into the direction of the current entry point:
                turn(entryPoint);
                // End of "Turn into appropriate direction".
                
                if (frontR != 8) {
                    cleanRightMoveReturnCleanLeftMoveToStart(
                       frontR,
                       cwBandsAtRarForHalfRound,
                       ccwBandsAtFrontLeftForHalfRound
                    );
                    // Back on the start square facing the opposite way, right and left swap and
                    // the far edge lies 8 - frontR squares ahead. frontR is set one lower because
                    // the final sweep scans and moves frontR + 1 times from an inner start. With
                    // frontR 2, the new value is 5 and the edge is 6 squares away.
                    frontR = -1 + (8 - frontR);
                    cwBandsAtRarForHalfRound = ccwBandsAtFrontLeftForHalfRound;
                    ccwBandsAtFrontLeftForHalfRound = 8 - cwBandsAtRarForHalfRound;
                }
                cleanFrontRightLeftMoveToFinish(
                    frontR,
                    cwBandsAtRarForHalfRound,
                    ccwBandsAtFrontLeftForHalfRound
                );
            // End of Start cleaning.
                
        }
        
            /**
             * Returns "entry;distance". From an inner square, entry is the direction to the
             * nearest edge, with ties going to left or right, and distance counts squares to that
             * edge; x 2, y 5 gives nearX 2, nearY 3 and "3;2". From an edge square, the tank faces
             * across the grid and the distance is the last index.
             */
            private String landNavigation() {
               
               int GL = bf.getQuadrantLength();
               int last = bf.getDimentionX() - 1;
               int x = this.x/GL;
               int y = this.y/GL;
               int distanceToFront = 0;
               int entryPoint = 0;
               if (x != 0 && x != last && y != 0 && y != last) {
             // ApproachCorner and distanceToFront initialisation
             // for this case:
                   int middl = last / 2;
                   int nearX = x > middl? last - x : x;
                   int nearY = y > middl? last - y : y;
                   entryPoint = (nearX <= nearY)? ((x <= middl)? 3 : 4) : ((y <= middl)? 1 : 2);
                   distanceToFront = (nearX <= nearY)? ((x <= middl)? x : last - x) : ((y <= middl)? y : last - y);
                   
                   return entryPoint + ";" + distanceToFront;
               }
             // ApproachCorner and distanceToFront initialisation
             // for this case:
               distanceToFront = last;
               // On the left edge x / last is 0, giving 4 (right), and on the right edge it is 1,
               // giving 3 (left); corners take this branch. Top and bottom edges give 2 (down) or
               // 1 (up).
               if ((x == 0 || x == last)) {
                   entryPoint = 4 - (x / last);
               } else {
                   entryPoint = 2 - (y / last);
               }
               
               return entryPoint + ";" + distanceToFront;
            }
        
            /**
             * Counts the squares to the tank's right once it faces approachCorner, and returns
             * "right,left", where left is the rest of the line; facing up from column 3 of a
             * 9-wide grid gives "5,3".
             */
            private String terrainReconnaissance(int approachCorner) {
                
                int GL = bf.getQuadrantLength();
                int last = bf.getDimentionX() - 1;
                int bandsToEdge = 0;
                
                bandsToEdge = (approachCorner == 1 || approachCorner == 2)?
                               (approachCorner == 1 ? last - x/GL : x/GL)
                                 : (approachCorner == 3 ? y/GL : last - y/GL);
                
                return bandsToEdge + "," + (last - bandsToEdge);
            }
        
            /**
             * First sweep for an inner start. It scans ahead, then walks to the entry edge,
             * clearing the right side of each square. At the edge it clears the left side and
             * turns round, then walks back clearing the old left side, now on its right. It ends
             * on the start square facing away from the edge. b keeps the turn-round from running
             * twice.
             */
            private void cleanRightMoveReturnCleanLeftMoveToStart(
                                              int frontR, 
                                              int cwBandsAtRarForHalfRound, 
                                              int ccwBandsAtFrontLeftForHalfRound
                                          ) 
                                          throws Exception {
                    
                    cleanLine(frontR);
                    
                    boolean b = false;
                    int range = cwBandsAtRarForHalfRound;
                    for (int i = 0; i <= frontR; i++) {
                        if (i > 0) {
                            move();
                        }
                        turn("right");
                        cleanLine(range);
                        turn("left");
                        
                        // After the last step, turn back once and
                        // clean the other side on the way:
                        if (i == frontR && b == false) {
                            // return to old path:
                            range = ccwBandsAtFrontLeftForHalfRound;
                            turn("left");
                            cleanLine(range);
                            turn("left");
                            
                            // reset counter and control boolean value:
                            i = 0;
                            b = true;
                        }
                    }
                    
                }
 
            /**
             * Final sweep to the far edge, clearing both sides of each square; a side with no
             * squares is skipped along with its two turns.
             */
            void cleanFrontRightLeftMoveToFinish(
                     int frontR,
                     int cwBandsAtRarForHalfRound, 
                     int ccwBandsAtFrontLeftForHalfRound
                 ) throws Exception {
                
                    int i;
                    
                    cleanLine(frontR);
                        for (i = 0; i <= frontR; i++) {
                           // From an inner start, the start square's sides are already cleared, so
                           // the tank scans frontR + 1 squares ahead and steps off before the
                           // first side scan. From an edge (frontR 8), it makes 9 side scans and 8
                           // moves.
                           if (frontR < 8 && i == 0) {
                              cleanLine(frontR + 1);
                              move();
                           }
                           if (cwBandsAtRarForHalfRound != 0) {
                               turn("right");
                               cleanLine(cwBandsAtRarForHalfRound);
                               turn("left");
                           }
                           if (ccwBandsAtFrontLeftForHalfRound != 0) {
                               turn("left");
                               cleanLine(ccwBandsAtFrontLeftForHalfRound);
                               turn("right");
                           }
                           if (i < frontR) { // No move after the last step.
                               move();
                           }
                        }
                     
                }
 
            /**
             * Checks squares 1 to bandsAtSide straight ahead, nearest first, and fires at each one
             * holding a target; a count of 0 does nothing.
             */
            private void cleanLine(int bandsAtSide) throws Exception {
                // Clean line:
                for (int i = 1; i <= bandsAtSide; i++) {
                    if(targetSearch(i) == true) {
                        fire(i);
                    }
                }
            }
        
            /**
             * Callers keep distance inside the grid; a square past the edge would throw
             * ArrayIndexOutOfBoundsException.
             */
            private boolean targetSearch(int distance) {
                
                int side = bf.getQuadrantLength();
                String[][] bF = bf.getBattleField();
                
                int x = this.x/side;
                int y = this.y/side;
                switch (direction) {
                    case 1 : y -= distance;
                             break;
                    case 2 : y += distance;
                             break;
                    case 3 : x -= distance;
                             break;
                    case 4 : x += distance;
                             break;
                }
                
                if (bF[y][x].equals("B")) {    
                    return true;
                }
                return false;
            }
    
        // End of service methods section.
    
    // Additional methods (use for the game):
        public void turn(String course) throws Exception {
            af.processTurn(this, course);
        }
    
        public void turn(int direction) throws Exception {
            af.processTurn(this, direction);
        }
    
        public void fire(int distance) throws Exception {
            // The panel's bullet is fetched for every shot, so the same Bullet object is reused.
            b = af.getB();
            af.processFire(this, b, distance);
        }
    
        public void move() throws Exception {
            af.processMove(this);
        }
    
    // End of additional methods section.
    
}
