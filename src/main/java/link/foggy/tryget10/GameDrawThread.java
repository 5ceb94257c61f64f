/*
 * Runs the render loop for the board on a SurfaceView. The constructor locks the surface once to
 * size the board through the ThePuzzle singleton and to create an offscreen bitmap the size of the
 * canvas. Each loop pass redraws the whole board into that bitmap with PaintAll, then copies it
 * onto the surface. elapsedTime between frames drives the frame-stepped animations. Touches come
 * in through SurfaceTouched and are ignored while any cell is animating or touch is off. New only
 * sets a flag, so the puzzle is reset on this thread at the next pass.
 */
package link.foggy.tryget10;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.view.SurfaceHolder;

public class GameDrawThread extends Thread {
    /**
     * Volatile so that setRunning from another thread stops the loop.
     */
    private volatile boolean runFlag;
    private SurfaceHolder surfaceHolder;
    private boolean bNew = false;
    private boolean Animating = false;
    long prevTime;
    int fade;
    long elapsedTime;
    private Bitmap BmpCanva;
    private Canvas canv;
    int leftY;
    long size;
    private boolean anim = false;
    /**
     * Static, so they are shared across instances and rebuilt by each constructor.
     */
    private static Paint RectP;
    private static Paint BorderP;
    private static Paint NumberP;
    private static Paint NumResP;
    private static Rect rect;
    private boolean TouchOn = true;
    private Bitmap[] bmps=new Bitmap[16];
    private int touchedX;
    private int touchedY;
    private boolean needCheckinformves=false;
    int cHeigth;
    private int yPos;
    private boolean wasAnimating=false;
    public GameDrawThread(SurfaceHolder surfaceHolder) {
        this.surfaceHolder = surfaceHolder;
        // The surface must already exist here, and the board has to be sized before the cell
        // height is read below.
        Canvas canvas=surfaceHolder.lockCanvas(null);
        if (Settings.isScaled){
            // When scaled, the board uses a square of scaledSurfaceSize, but the offscreen bitmap
            // still matches the full canvas.
            ThePuzzle.get().SetBoardParams(Settings.scaledSurfaceSize, Settings.scaledSurfaceSize, Settings.GameSize, Settings.GameSize, 0, 0);
        }else{
            ThePuzzle.get().SetBoardParams(canvas.getWidth(), canvas.getHeight(), Settings.GameSize, Settings.GameSize, 0, 0);
        }
        BmpCanva= Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        surfaceHolder.unlockCanvasAndPost(canvas);
        canv = new Canvas(BmpCanva);

        NumberP = new Paint();
        NumberP.setTextAlign(Paint.Align.CENTER);
        NumberP.setAntiAlias(true);
        NumberP.setShadowLayer(3, 0, 0, Color.BLACK);
        NumberP.setTypeface(Settings.getNumberFont());
        RectP = new Paint();
        RectP.setStyle(Paint.Style.FILL);
        BorderP= new Paint();
        BorderP.setStrokeWidth(Settings.CellBorderWidth);
        BorderP.setStyle(Paint.Style.STROKE);
        BorderP.setColor(Color.BLACK);
        cHeigth=ThePuzzle.get().BoardData.getCellHeigth();
        // Text size scales with the cell height read after the board was sized.
        NumberP.setTextSize(Settings.NumberTextSize*cHeigth);
        NumResP = new Paint();
        NumResP.setTextAlign(Paint.Align.CENTER);
        NumResP.setAntiAlias(true);
        NumResP.setShadowLayer(3, 0, 0, Color.BLACK);
        NumResP.setTypeface(Settings.getNumberFont());
        NumResP.setTextSize(Settings.NumberTextSize*cHeigth);
        NumResP.setColor(Color.WHITE);

    }

    public void setRunning(boolean run){
        runFlag = run;
    }
    @Override
    public void run() {
        Canvas canvas;
        while (runFlag) {
            // A pass that resets the puzzle draws nothing.
            if (bNew){
                ThePuzzle.get().New();
                bNew=false;
            }else{
                long now = System.currentTimeMillis();
                // Milliseconds since the previous frame, passed on to getAValue and getAlefttopY.
                elapsedTime = now - prevTime;
                prevTime = now;
                canvas = null;
                try {
                    canvas = surfaceHolder.lockCanvas(null);
                    // A null canvas skips the frame; the finally block still runs but has nothing
                    // to unlock.
                    if (canvas == null)
                        continue;
                    synchronized (surfaceHolder) {
                        canvas.drawBitmap(PaintAll(), 0, 0, new Paint());


                    }
                } finally {
                    if (canvas != null) {
                        surfaceHolder.unlockCanvasAndPost(canvas);
                    }
                }
            }
        }
    }

    /**
     * On entry, anim still holds the previous frame's result. CheckForMoves therefore runs once,
     * at the start of the frame after the first frame with no animating cell.
     */
    private Bitmap PaintAll(){
        if (anim==true){
            wasAnimating=true;
        }
        if (!anim && wasAnimating){
            ThePuzzle.get().CheckForMoves();
            wasAnimating=false;
        }

        anim=false;
        canv.drawColor(NColor.background);
        // Columns go left to right and rows bottom to top, so cells higher up are painted after,
        // and over, the ones below.
        for (int x=0; x<Settings.GameSize; x++) {
            for (int y = Settings.GameSize -1; y > -1; y--) {
                rect= ThePuzzle.get().BoardData.getRect(x,y);
                if (ThePuzzle.get().isAnim(x,y)){
                    anim=true;
                    Animating=true;
                    // A moving cell uses the full-height rect shifted to the top from
                    // getAlefttopY, which advances by elapsedTime.
                    if (ThePuzzle.get().isAnimating3(x,y)){
                        NumberP.setTextSize(Settings.NumberTextSize * cHeigth);
                        rect= ThePuzzle.get().BoardData.getRectFull(x,y);
                        RectP.setColor(NColor.getCellColor(ThePuzzle.get().getNumber(x,y)));
                        leftY=ThePuzzle.get().getAlefttopY(x,y, elapsedTime);
                        rect.set(rect.left, leftY, rect.right, leftY + rect.height());
                        canv.drawRect(rect, RectP );
                        canv.drawRect(rect, BorderP);
                        NumberP.setColor(NColor.getTextColor(ThePuzzle.get().getNumber(x,y)));
                        canv.drawText(ThePuzzle.get().getNumberS(x,y), rect.centerX(),rect.centerY() - (NumberP.descent() + NumberP.ascent()) / 2f, NumberP);
                    }
                    // A fading cell is drawn without a border, its fill and text alpha taken from
                    // getAValue.
                    if (ThePuzzle.get().isAnimating(x,y)) {
                        rect= ThePuzzle.get().BoardData.getRect(x,y);
                        RectP.setColor(NColor.getCellColor(ThePuzzle.get().getNumber(x,y)));
                        NumberP.setColor(NColor.getTextColor(ThePuzzle.get().getNumber(x,y)));
                        fade=ThePuzzle.get().getAValue(x,y, elapsedTime);
                        RectP.setAlpha(fade);
                        canv.drawRect(rect, RectP );
                        NumberP.setAlpha(fade);
                        canv.drawText(ThePuzzle.get().getNumberS(x,y), rect.centerX(),rect.centerY() - (NumberP.descent() + NumberP.ascent()) / 2f, NumberP);
                    }
                }else{
                    if (ThePuzzle.get().getNumber(x,y)!=0){
                        RectP.setColor(NColor.getCellColor(ThePuzzle.get().getNumber(x,y)));
                        NumberP.setTextSize(Settings.NumberTextSize * cHeigth);
                        // Selected cells are not drawn, leaving the background showing.
                        if (!ThePuzzle.get().isSelected(x,y)){
                            canv.drawRect(rect, RectP );
                            canv.drawRect(rect, BorderP);
                            NumberP.setColor(NColor.getTextColor(ThePuzzle.get().getNumber(x,y)));
                            canv.drawText(ThePuzzle.get().getNumberS(x,y), rect.centerX(),rect.centerY() - (NumberP.descent() + NumberP.ascent()) / 2f, NumberP);
                        }

                    } else{
                        // A zero cell is passed to FillZero and then drawn like a moving cell at
                        // the position getAlefttopY returns.
                        ThePuzzle.get().FillZero(x,y);
                        NumberP.setTextSize(Settings.NumberTextSize * cHeigth);
                        rect= ThePuzzle.get().BoardData.getRectFull(x,y);
                        RectP.setColor(NColor.getCellColor(ThePuzzle.get().getNumber(x,y)));
                        leftY=ThePuzzle.get().getAlefttopY(x,y, elapsedTime);
                        rect.set(rect.left, leftY, rect.right, leftY + rect.height());
                        canv.drawRect(rect, RectP );
                        canv.drawRect(rect, BorderP);
                        NumberP.setColor(NColor.getTextColor(ThePuzzle.get().getNumber(x,y)));
                        canv.drawText(ThePuzzle.get().getNumberS(x, y), rect.centerX(),rect.centerY() - (NumberP.descent() + NumberP.ascent()) / 2f, NumberP);

                    }
                }
            }
        }


        // SurfaceTouched reads Animating on the touch thread to block input while any cell
        // animates.
        if (anim==true){
            Animating=true;
        }else{
            Animating=false;
        }
        return BmpCanva;
    }

    /**
     * Maps the point to a cell and starts that cell's animation with the cell height. A point in
     * no cell leaves CellTouched false, so nothing happens.
     */
    public void SurfaceTouched(float x, float y){
        if (TouchOn && !Animating) {
            ThePuzzle.get().BoardData.newTouch(x, y);
            touchedX = ThePuzzle.get().BoardData.getTouchedCellX();
            touchedY = ThePuzzle.get().BoardData.getTouchedCellY();
            if (ThePuzzle.get().BoardData.CellTouched()) {
                ThePuzzle.get().Animate(touchedX, touchedY, ThePuzzle.get().BoardData.getCellHeigth());
            }
        }
    }
    /**
     * Fills a square bitmap with a radial gradient from color at the centre toward black at a
     * radius of 1.5 times size. With size 100 the radius is 150, while the corners are about 71
     * away, so no pixel becomes fully black.
     */
    private Bitmap makeRadGrad(int size, int color) {
        RadialGradient myRadGrad = new RadialGradient(
                size / 2, size / 2,
                ((float) (size * 1.5)),
                color,
                Color.BLACK,
                Shader.TileMode.CLAMP);
        Paint p = new Paint();
        p.setDither(true);
        p.setShader(myRadGrad);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawRect(0.0F, 0.0F, size, size, p);
        return bitmap;
    }

    /**
     * Only flags the reset; run performs it on the draw thread.
     */
    public void New() {
        bNew = true;
        TouchOn = true;
    }

    /**
     * Draws a cell-sized tile in the number's colour with the number in white. As a side effect it
     * turns touch off until New or setTouch(true).
     */
    public Bitmap getNumberBitMap(int number){
        Bitmap bitmap = Bitmap.createBitmap(cHeigth, cHeigth, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Rect rect= new Rect(0,0,cHeigth,cHeigth);
        canvas.drawColor(NColor.getCellColor(number));
        NumResP.setColor(Color.WHITE);
        // Since ascent is negative, subtracting half of descent plus ascent moves the baseline so
        // the glyphs sit centred vertically.
        canvas.drawText(String.valueOf(number), rect.centerX(), rect.centerY() - (NumResP.descent() + NumResP.ascent()) / 2f, NumResP);
        TouchOn=false;
        return bitmap;
    }

    public void setTouch(boolean TouchOn) {
        this.TouchOn = TouchOn;
    }
}
