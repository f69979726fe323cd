/*
 * Plays a frame animation as a scene2d actor, with frames cut from one atlas region or loaded as
 * numbered regions. Time advances in draw(), so the animation only runs while drawn; when a pass
 * completes, the optional listener runs and the actor can remove itself.
 */
package com.badlogic.gdx.c;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.p.Assets;
import integrity.runtime.guard.TamperGuard;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class FrameAnimationActor extends Actor {
    float stateTime = 0.0F;
    private boolean removeOnFinish = false;
    private Animation<TextureRegion> animation;
    private TextureRegion[] frames;
    private Runnable completionListener;

    public FrameAnimationActor(String file, float frameDuration, int rows, int columns) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        // split takes tile width and height in pixels, so rows and columns are used as those
        // sizes, not as counts.
        TextureRegion[][] keyFrames = Assets.getInstance().getRegion(file).split(rows, columns);
        this.frames = new TextureRegion[keyFrames.length * keyFrames[0].length];

        for(int i = 0; i < keyFrames.length; ++i) {
            for(int j = 0; j < keyFrames[i].length; ++j) {
                // Tiles are flattened row by row: with 3 tiles per row, tile [1][2] lands at 3*1+2
                // = 5.
                this.frames[keyFrames[0].length * i + j] = keyFrames[i][j];
            }
        }

        this.animation = new Animation<>(frameDuration, this.frames);
        // The actor takes the first frame's size, so all frames should share it; a centre origin
        // makes scale and rotation pivot there.
        this.setSize(this.frames[0].getRegionWidth(), this.frames[0].getRegionHeight());
        this.setOrigin(Align.center);
    }

    public FrameAnimationActor(String file, int number, float frameDuration) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        this.frames = new TextureRegion[number];

        for(int i = 0; i < number; ++i) {
            // Regions are named file1 to fileN; a number of 0 leaves an empty array, and frames[0]
            // then throws.
            this.frames[i] = Assets.getInstance().getRegion(file + (i + 1));
        }

        this.animation = new Animation<>(frameDuration, this.frames);
        this.setSize(this.frames[0].getRegionWidth(), this.frames[0].getRegionHeight());
        this.setOrigin(Align.center);
    }

    public void setCompletionListener(Runnable completionListener) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        this.completionListener = completionListener;
    }

    public Animation getAnimation() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return this.animation;
    }

    public boolean isFinished() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return this.animation.isAnimationFinished(this.stateTime);
    }

    public void setPlayMode(Animation.PlayMode mode) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        this.animation.setPlayMode(mode);
    }

    /**
     * The flag only decides whether the actor removes itself once finished.
     */
    public void setRemoveOnFinish(boolean looping) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        this.removeOnFinish = looping;
    }

    public void restart() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        this.stateTime = 0.0F;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        super.draw(batch, parentAlpha);
        Color color = this.getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        // This uses the global frame delta rather than act()'s delta, so the animation keeps
        // running while the stage is drawn but not acted.
        this.stateTime += Gdx.graphics.getDeltaTime();
        TextureRegion frame = this.animation.getKeyFrame(this.stateTime);
        batch.draw(frame, this.getX(), this.getY(), this.getOriginX(), this.getOriginY(), this.getWidth(), this.getHeight(), this.getScaleX(), this.getScaleY(), this.getRotation());
        // isAnimationFinished compares the time with one pass regardless of play mode, so after
        // the first pass this block runs on every draw until restart() or removal.
        if (this.animation.isAnimationFinished(this.stateTime)) {
            if (this.completionListener != null) {
                this.completionListener.run();
            }

            if (this.removeOnFinish) {
                this.remove();
            }
        }

    }
}
