/*
 * Holds the game grid as an array of strings, one per square, filled at random with "B" targets
 * and blanks, plus the pixel size of a square and of the whole grid. getBattleField returns the
 * array itself, so callers that write into it change the grid directly.
 */
import java.util.Random;

public class BattleField {
    
    private String[][] battleField;
    private int quadrantLength = 64;
    private int BF_WIDTH;
    private int BF_HIGHT;

    // Constructors:
    
        public BattleField() {
            this(9, 9);
        }
        
        public BattleField(int dimentionX, int dimentionY) {
            
            String[][] bf = new String[dimentionY][dimentionX];
            Random objRandom = new Random();             

            // Fill battle field with randomly placed targets:
            for (int i = 0; i < dimentionY; i++) {
                for (int j = 0; j < dimentionX; j++) {
                bf[i][j] = objRandom.nextBoolean()? " " : "B";
                }
            }
            // End of "Fill battle field". 
            battleField = bf;
            // Width uses the row count and height the column count; both are 576 pixels for the
            // default 9 by 9 grid.
            BF_WIDTH = battleField.length * quadrantLength;
            BF_HIGHT = battleField[0].length * quadrantLength;
        }
    
    // End of Constructors section.
    
    public void BattleField(String[][] battleField) {
        // Declared void, this is an ordinary method that swaps the array and leaves the stored
        // pixel sizes unchanged.
        this.battleField = battleField;
    }
    
    public String[][] getBattleField() {
        return this.battleField;
    }
    
    public int getBF_HIGHT() {
        return BF_HIGHT;
    }
    
    public int getBF_WIDTH() {
        return BF_WIDTH;
    }
    
    public int getQuadrantLength() {
        return quadrantLength;
    }
    
        public String scanQuadrant(int x, int y) {
            // The first index is the row, so x here selects a row.
            return battleField[x][y];
        }
     
     public void updateQuadrant(int x, int y, String content) {
        battleField[x][y] = content;
     }
    
    public int getDimentionX() {
        return battleField.length;
    }
    
    public int getDimentionY() {
        return battleField[0].length;
    }
    
  
}
