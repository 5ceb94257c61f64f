/*
 * Turns a pixel area into a grid of cell rectangles and maps touch points back to a cell and one
 * of six regions inside it. SetParams stores the sizes and Calculate builds the Cells grid from
 * them. Calculate must run before getRect, getRectFull, newTouch or getCellY, since those read
 * Cells. Params and the cell sizes are static, so every instance shares them, and each new
 * BoardCalculator replaces Params. newTouch leaves its result in fields that the getTouchedCell
 * getters and CellTouched read afterwards.
 */
package link.foggy.tryget10;

import android.graphics.Rect;

public class BoardCalculator {
    /**
     * Inputs to Calculate: margins is the outer border and cellmargins the gap between
     * neighbouring cells, both in pixels.
     */
    public class BoardParams{
        private int rows=0;
        private int columns=0;
        private int width=0;
        private int heigth=0;
        private int margins=0;
        private int cellmargins=0;
    }
    private int subcellWidth;
    /**
     * Static and reassigned by the constructor, so the most recently constructed calculator's
     * parameters are the ones all instances read.
     */
    private static BoardParams Params;
    private static int CellWidth;
    private static int CellHeigth;
    private static int ActualMarginX;
    private static int ActualMarginY;
    private class Cell{
        int LeftTopX;
        int LeftTopY;
        int RigthBottomX;
        int RigthBottomY;
    }
    private Cell[][] Cells;
    private int lastCellTouchedX;
    private int lastCellTouchedY;
    private int lastCellTouchedS;
    private boolean CellTouched=false;
    public BoardCalculator() {
        Params=new BoardParams();
    }

    public void SetParams(int width, int heigth, int rows, int columns, int margins, int cellmargins){
        Params.width=width;
        Params.heigth=heigth;
        Params.rows=rows;
        Params.columns=columns;
        Params.margins=margins;
        Params.cellmargins=cellmargins;
    }
    public void Calculate(){
       // Integer division drops the remainder. For example, width 400, 4 columns, margins 10 and
       // cellmargins 5 give (400-15-20)/4 = 91.
       CellWidth=(Params.width-(Params.cellmargins*(Params.columns-1))-2*Params.margins)/Params.columns;
       CellHeigth =(Params.heigth-(Params.cellmargins *(Params.rows-1))-2*Params.margins)/Params.rows;
       // The margin is recomputed from the rounded cell size so the leftover pixels centre the
       // grid. With the numbers above, (400-364-15)/2 = 10.
       ActualMarginX=(Params.width-(CellWidth *Params.columns)-(Params.cellmargins *(Params.columns-1)))/2;
       ActualMarginY=(Params.heigth-(CellHeigth *Params.rows)-(Params.cellmargins *(Params.rows-1)))/2;
       // Indexed [column][row], so callers pass x first and y second.
       Cells=new Cell[Params.columns][Params.rows];
        for (int i=0; i<Params.columns; i++){
            for (int b=0; b<Params.rows; b++){
                Cells[i][b]=new Cell();
                // Continuing the example, column 2 starts at 10 + 91*2 + 5*2 = 202.
                Cells[i][b].LeftTopX=ActualMarginX+(CellWidth *i)+(Params.cellmargins *i);
                Cells[i][b].LeftTopY=ActualMarginY+(CellHeigth *b)+(Params.cellmargins *b);
                Cells[i][b].RigthBottomX=Cells[i][b].LeftTopX+CellWidth;
                Cells[i][b].RigthBottomY=Cells[i][b].LeftTopY+CellHeigth;
            }
        }
       // A third of the cell width, used by newTouch to split each half of a cell into three
       // columns.
       subcellWidth =CellWidth/3;
    }
    /**
     * getRect and getRectFull return a new Rect each call: the draw thread and a touch on the main
     * thread ask at the same time.
     */
    public Rect getRect(int x, int y){
        Rect r= new Rect();
        r.set(Cells[x][y].LeftTopX, Cells[x][y].LeftTopY, Cells[x][y].RigthBottomX, Cells[x][y].RigthBottomY);
        return r;
    }
    public Rect getRectFull(int x, int y){
        Rect r= new Rect();
        // Except on the last row, the rect runs down to one pixel above the next cell's top, so it
        // also covers the cellmargins gap. The check uses Settings.GameSize, not Params.rows, so
        // the two are expected to match.
        if (y<Settings.GameSize-1) {
            r.set(Cells[x][y].LeftTopX, Cells[x][y].LeftTopY, Cells[x][y].RigthBottomX, Cells[x][y + 1].LeftTopY -1);
        }else{
            r.set(Cells[x][y].LeftTopX, Cells[x][y].LeftTopY, Cells[x][y].RigthBottomX, Cells[x][y].RigthBottomY);
        }
        return r;
    }
    public int getCellWidth(){
        return CellWidth;
    }
    public int getCellHeigth(){
        return CellHeigth;
    }
    /**
     * Scans every cell in order. The comparisons are strict, so a point on a cell edge or in a gap
     * matches nothing: CellTouched stays false and the previous X, Y and S values are kept.
     */
    public void newTouch(float x, float y){
        CellTouched=false;
        boolean FoundAP=false;
        for (int i=0; i<Params.columns; i++){
            for (int b=0; b<Params.rows; b++){
                if (x>Cells[i][b].LeftTopX && x<Cells[i][b].RigthBottomX){
                    if (y>Cells[i][b].LeftTopY && y<Cells[i][b].RigthBottomY){
                        FoundAP=true;
                        CellTouched = true;
                        lastCellTouchedX = i;
                        lastCellTouchedY = b;
                        // The upper half gives regions 1 to 3 and the lower half 4 to 6, from left
                        // to right. For a cell at LeftTopX 0 with subcellWidth 30, x=30 gives 1,
                        // x=45 gives 2 and x=60 gives 3.
                        if ((Cells[i][b].LeftTopY+Cells[i][b].RigthBottomY)/2>y) {
                            if (x <= Cells[i][b].LeftTopX + subcellWidth) {
                                lastCellTouchedS = 1;
                            }
                            if (x > Cells[i][b].LeftTopX + subcellWidth && x < Cells[i][b].LeftTopX + subcellWidth * 2) {
                                lastCellTouchedS = 2;
                            }
                            if (x >= Cells[i][b].LeftTopX + subcellWidth * 2) {
                                lastCellTouchedS = 3;
                            }
                        }else{
                            if (x <= Cells[i][b].LeftTopX + subcellWidth) {
                                lastCellTouchedS = 4;
                            }
                            if (x > Cells[i][b].LeftTopX + subcellWidth && x < Cells[i][b].LeftTopX + subcellWidth * 2) {
                                lastCellTouchedS = 5;
                            }
                            if (x >= Cells[i][b].LeftTopX + subcellWidth * 2) {
                                lastCellTouchedS = 6;
                            }
                        }
                        // This break only leaves the row loop; FoundAP stops the column loop too.
                        break;
                    }
                }
            }
            if (FoundAP){
                break;
            }
        }

    }
    public int getTouchedCellX(){
        return lastCellTouchedX;
    }
    public int getTouchedCellY(){
        return lastCellTouchedY;
    }
    public int getTouchedCellS(){
        return  lastCellTouchedS;
    }
    public boolean CellTouched(){
        return CellTouched;
    }
    /**
     * Reads column 0, since every column shares the same row tops.
     */
    public int getCellY(int y){
        return Cells[0][y].LeftTopY;
    }
}
