package link.foggy.tryget10;

import android.animation.Animator;
import android.animation.ValueAnimator;

public class ElementOfPuzzle {

    public int I;
    private String IS;
    public ValueAnimator anim;
    public boolean Animating = false;
    public boolean Animating2 = false;
    public boolean Animating3 = false;
    public boolean Selected = false;
    int alpha;
    /**
     * Written by the fading animator, MoveI's animator and Move10 alike, so it holds whichever
     * value was written last.
     */
    float v;
    /**
     * Either an alpha from 255 down or a shrinking size in pixels, depending on which animation
     * was started last.
     */
    int size;
    boolean anyAnimating;
    int cY;
    int cdoration;
    int cway;

    int lefttopY;

    public ElementOfPuzzle(int I)
    {
        this.I=I;
        this.IS=String.valueOf(I);
        this.Selected = false;
    }
    public String getS(){
        return IS;
    }
    public int getI(){
        return I;
    }

    /**
     * Starts a frame-stepped fade at full alpha; after this, each Fade10 call lowers size.
     */
    public void StartFading2(){
        this.Selected=false;
        this.size=255;
        Animating=true;
    }
    public int Fade10(long time){
        // For example, with CellAnimDuration 300 a 30 ms frame subtracts 25.5, so 255 becomes 229.
        // Animating clears only once size goes below zero, and that negative value is still
        // returned.
        size= (int) (size-(255*(time*1d/Settings.CellAnimDuration)));
        if (size<0){
            Animating=false;
        }
        return size;
    }
    public void StartFading(){
        // Animates size from 255 to 0. Only onAnimationEnd clears Animating; the cancel callback
        // leaves it set.
        anim = ValueAnimator.ofFloat(255f, 0f);
        anim.setDuration(Settings.CellAnimDuration);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                v = (float) animation.getAnimatedValue();
                size=(int) v;
            }

        });
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Animating=false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        anim.start();
        Animating=true;
    }
    public void StartAnimation(final int cellsize) {
        // Shrinks size from cellsize to 20% of it, for example from 100 to 20, truncating each
        // animated float to an int.
        anim = ValueAnimator.ofFloat(cellsize,(int) (cellsize*0.2));
        anim.setDuration(Settings.CellAnimDuration);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animTextSize = (float) animation.getAnimatedValue();
                size=(int) animTextSize;
            }

        });
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Animating=false;

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        anim.start();
        Animating=true;
    }
    /**
     * Adds one to I, refreshes IS and returns the new I.
     */
    public int IPlusOne(int value)
    {
        this.I++;
        this.IS=String.valueOf(I);
        return I;
    }
    public void NewI(int I){
        this.I=I;
        this.IS=String.valueOf(I);
        Selected = false;
    }
    /**
     * True while any of the three animation flags is set.
     */
    public boolean isAnim(){
        anyAnimating =false;
            if  (Animating==true){
                anyAnimating =true;
            }
            if (Animating2){
                anyAnimating =true;
            }
            if (Animating3){
                anyAnimating =true;
            }

        return anyAnimating;
    }
    public void MoveI(int I, int to, int from, int time){
        this.I=I;
        this.IS=String.valueOf(I);
        this.Selected = false;
        // Animates lefttopY from from to to over time milliseconds. This animator is held in a
        // local, so the anim field keeps whatever it pointed to before.
        ValueAnimator anim = ValueAnimator.ofFloat(from, to);
        anim.setDuration(time);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                v = (float) animation.getAnimatedValue();
                lefttopY = (int) v;
            }

        });
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The end callback is the only place that clears Animating3 for this move.
                Animating3=false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        anim.start();
        Animating3=true;
    }
    /**
     * This move is driven frame by frame through Move10. cway is negative when from < to, so
     * lefttopY grows toward cY. v keeps the exact position, so steps under a pixel add up.
     */
    public void MoveI2(int I, int to, int from, int time){
        this.I=I;
        this.IS=String.valueOf(I);
        this.Selected = false;
        this.lefttopY=from;
        this.v=from;
        this.cY=to;
        cway = from - to;
        this.cdoration=time;
        Animating3=true;
    }
    /**
     * For example, moving from 0 to 100 over 200 with a 50 frame adds 25 per frame. The move ends
     * once lefttopY reaches cY, so it expects from <= to.
     */
    public int Move10(long time){
        v = (float) (v - (cway * (time *1d/ cdoration)));
        lefttopY = (int) v;
        if (lefttopY>=cY){
            lefttopY=cY;
            Animating3=false;
        }
        return lefttopY;
    }


}
