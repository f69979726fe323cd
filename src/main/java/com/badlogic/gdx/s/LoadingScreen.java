/*
 * Shows a loading screen with a background, a label followed by three dots, and one randomly
 * chosen ball animation, then switches the game to a LevelScreen for the stored level number. The
 * constructor places every widget on one BaseStage and then starts an animation. Each animation
 * chains scene2d actions so that control passes from the ball's action sequence into a frame
 * animation, then into a follow-up widget or a stage timer, and finally into
 * MainGame.instance.setScreen. show() routes input to the stage, resize() updates its viewport,
 * and render() clears, acts and draws the stage each frame, so all the timed steps advance only
 * while render keeps being called.
 */
package com.badlogic.gdx.s;

import com.badlogic.gdx.effect.BirdEffect;
import com.badlogic.gdx.GameConfig;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.MainGame;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.u.BaseStage;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.v.ImageFactory;
import guard.runtime.check.RuntimeProbe;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.c.FrameAnimationActor;
import com.badlogic.gdx.effects2.BallActor;
import com.badlogic.gdx.effects2.LaserBallEffect;
import com.badlogic.gdx.loading.LevelScreen;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.u.BaseScreen;
import com.badlogic.gdx.utils.ActionHelper;
import com.badlogic.gdx.GL20;

/**
 * Loading screen: a background, a label with three dots, and one of five ball animations picked in
 * the constructor. Every animation ends by handing a new com.badlogic.gdx.loading.LevelScreen built
 * from levelNumber to MainGame.instance.setScreen.
 */
public class LoadingScreen extends BaseScreen {
    /**
     * Set once in the constructor and read only inside the final Runnable of each animation, so
     * the level passed to the constructor reaches the LevelScreen unchanged.
     */
    int levelNumber ;
    /**
     * Every widget on this screen is added through stage.addActor, and stage.act and stage.draw are called each frame.
     */
    BaseStage stage ;

    /**
     * The stage is created before any layout because every position below is computed from the
     * stage's size or margins. playBallAnimation runs last so that its actors are added after the
     * background, label and dots and draw on top of them.
     */
    public LoadingScreen(int level){
        // Every method and anonymous initializer in this class begins with the same call, passing
        // 1 when RuntimeProbe.isEnabled() returns true and 0 otherwise.
        RuntimeProbe.report(RuntimeProbe.isEnabled() ? 1 : 0);
        this.levelNumber = level ;
        // 创建场景
        stage = new BaseStage(){
            {
                // This initializer runs while the anonymous BaseStage is being constructed, before
                // the result is assigned to stage.
                RuntimeProbe.report(RuntimeProbe.isEnabled() ? 1 : 0);
            }

            // Logs each touch in stage coordinates and then defers to the default handling, so
            // actors on the stage still receive the event and the method returns whatever super
            // returns.
            @Override
            public boolean touchDown(int screenX, int screenY, int pointer, int button) {
                RuntimeProbe.report(RuntimeProbe.isEnabled() ? 1 : 0);
                // A new Vector2 is allocated for each touch, so the conversion below never shares
                // state between calls.
                Vector2 in = new Vector2() ;
                in.set(screenX,screenY);
                // The point is replaced by the result of screenToStageCoordinates(in) before printing, so the logged
                // values are not the raw screen coordinates.
                in.set(screenToStageCoordinates(in));
                System.out.println(in.x+","+in.y);
                // The untouched screenX and screenY are passed on, because super.touchDown does
                // its own conversion and must not receive the already converted point.
                return super.touchDown(screenX, screenY, pointer, button);
            }
        };

        // 获取适配比例
        float scale = stage.getVisibleHeight()/stage.getHeight();

        // 创建背景图片
        Image background = ImageFactory.createImage("load/zairu-di");
        // Never smaller than 1280 by 960, even when stage.getVisibleWidth() or stage.getVisibleHeight() is smaller.
        background.setSize(Math.max(1280f,stage.getVisibleWidth()),Math.max(960f,stage.getVisibleHeight()));
        // scale is the ratio of visible height to stage height, worked out just above. For a
        // visible height of 1200 on a 960-high stage it is 1.25, so the image fills its height
        // (fillY). At 1 or below it fills its width instead (fillX).
        background.setScaling(scale>1? Scaling.fillY : Scaling.fillX );
        // Centring on GameConfig's midpoint with Align.center spreads any extra size from the 1280
        // by 960 minimum evenly to both sides.
        background.setPosition(GameConfig.width/2,GameConfig.height/2, Align.center);
        // Added first, so every later actor draws over the background.
        stage.addActor(background);

        // 创建loading标签
        Image label = ImageFactory.createImage("load/loading");
        // 创建点
        Image dot1 = ImageFactory.createImage("load/dian");
        // Each dot needs its own Image, because adding one actor to the stage again would move it
        // rather than copy it.
        Image dot2 = ImageFactory.createImage("load/dian");
        Image dot3 = ImageFactory.createImage("load/dian");
        //计算标签位置
        float space = (stage.getWidth()-label.getWidth()-(dot1.getWidth()+15)*3)/2;
        // space, computed just above, is half the width left over after the label and three dot
        // slots, each slot being a dot's width plus 15. For a 720-wide stage, a 300-wide label and
        // 20-wide dots, it is (720-300-35*3)/2 = 157.5, so the row is centred horizontally. The
        // row sits 80 above the stage's bottom margin.
        label.setPosition(space,stage.getMarginY()+80,Align.bottomLeft);
        stage.addActor(label);
        // 设置小点
        dot1.setPosition(label.getRight()+15,label.getY(Align.center)-12,Align.left);
        // dot1's left edge is 15 past label.getRight(). Each following dot repeats that 15 gap,
        // which matches the three slots counted in space.
        stage.addActor(dot1);
        // dot2 and dot3 reuse dot1's getY(Align.center), so all three dots share dot1's line, which sits 12
        // below the label's.
        dot2.setPosition(dot1.getRight()+15,dot1.getY(Align.center),Align.left);
        stage.addActor(dot2);
        // dot3 ends one gap short of the width reserved in space, because the formula counts 15
        // after every dot, including the last one.
        dot3.setPosition(dot2.getRight()+15,dot2.getY(Align.center),Align.left);
        stage.addActor(dot3);

        // MathUtils.random(int, int) includes both bounds, so each of the five cases can be chosen
        // and the default branch is never reached from here.
        playBallAnimation(MathUtils.random(1,5)) ;
    }

    /**
     * Dispatches to one of five animation builders. They share one shape: wait 1, move the ball in
     * 0.4 to a fixed point, then hide the ball and effect image and show a FrameAnimationActor at the effect's
     * position.
     */
    private void playBallAnimation(int ball) {
        RuntimeProbe.report(RuntimeProbe.isEnabled() ? 1 : 0);
        // A value outside 1 to 5 adds nothing, in which case no transition to LevelScreen is ever
        // scheduled.
        switch (ball){
            case 1:
                playLightningAnimation();
                break;
            case 2:
                playIceAnimation();
                break;
            case 3:
                playRainbowAnimation();
                break;
            case 4:
                playBirdAnimation();
                break;
            case 5:
                playDragonAnimation();
                break;
            default:
                break;
        }
    }

    /**
     * Lightning variant. The ball travels onto the static effect image, which is swapped for a
     * 15-frame animation at the same corner. When that animation reports completion, a
     * LaserBallEffect flies to just above the ball's start point, growing to 1.5 times its size,
     * and 1 second later the level screen is set.
     */
    private void playLightningAnimation() {
        RuntimeProbe.report(RuntimeProbe.isEnabled() ? 1 : 0);
        // 创建闪电效果图片，并且设置显示位置
        final Image effect = ImageFactory.createImage("load/shandian");
        // The effect is centred 30 left of and 110 above the stage centre.
        effect.setPosition(stage.getWidth()/2-30,stage.getHeight()/2+110,Align.center);
        stage.addActor(effect);
        // 创建小球图片，并且设置位置，用于移动动画
        final Image ball = ImageFactory.createImage("ball2");
        // The size is set before setPosition because an aligned setPosition offsets by the actor's
        // current width and height. With 67 by 67 and Align.bottom, the left edge lands 33.5 left
        // of the given x.
        ball.setSize(67f,67f);
        // The start point follows stage.getWidth(), but the target below is an absolute coordinate.
        ball.setPosition(stage.getWidth()/2-15,210f,Align.bottom);
        // ball's sequence waits 1, moves the ball's centre to (737, 543) in 0.4, runs the swap,
        // and then removeActor takes the ball off the stage. The static effect image stays on the
        // stage, hidden.
        stage.addActor(ball);
        // 创建移动动画
        ball.addAction(Actions.sequence(
                Actions.delay(1f),
                Actions.moveToAligned(737f,543f,Align.center,0.4f),
                Actions.run(new Runnable() {
                    {
                        RuntimeProbe.report(RuntimeProbe.isEnabled() ? 1 : 0);
                    }

                    @Override
                    public void run() {
                        RuntimeProbe.report(RuntimeProbe.isEnabled() ? 1 : 0);
                        // Both are hidden rather than removed here. The ball is removed by the
                        // next action in its own sequence, and effect's coordinates are still read
                        // below.
                        ball.setVisible(false);
                        effect.setVisible(false);
                        FrameAnimationActor  elect = new FrameAnimationActor("load/shandian",15,0.08f);
                        elect.setRemoveOnFinish(true);
                        // getX and getY are the bottom-left corner, so elect is placed with its
                        // bottom-left corner on the static image's corner rather than centred on
                        // it.
                        elect.setPosition(effect.getX(),effect.getY());
                        // In this path the transition waits for elect's callback. playIceAnimation() and
                        // playBirdAnimation() use a timer on stage instead.
                        elect.setCompletionListener(new Runnable() {
                            {
                                RuntimeProbe.report(RuntimeProbe.isEnabled() ? 1 : 0);
                            }

                            @Override
                            public void run() {
                                RuntimeProbe.report(RuntimeProbe.isEnabled() ? 1 : 0);
                                // 创建爆炸效果控件
                                LaserBallEffect be = new LaserBallEffect() ;
                                // The widget starts centred at a fixed point. Then, in parallel
                                // over 0.4, its bottom-centre moves to x = stage width/2-15, y =
                                // 250, which is 40 above the ball's start point, while it scales
                                // to 1.5.
                                be.setPosition(414f,428f, Align.center);
                                stage.addActor(be);
                                be.addAction(Actions.sequence(
                                        Actions.parallel(
                                            Actions.moveToAligned(stage.getWidth()/2-15,250f,Align.bottom,0.4f),
                                            Actions.scaleTo(1.5f,1.5f,0.4f)
                                        ),
                                        Actions.delay(1f),
                                        Actions.run(new Runnable() {
                                            {
                                                RuntimeProbe.report(RuntimeProbe.isEnabled() ? 1 : 0);
                                            }

                                            @Override
                                            public void run() {
                                                RuntimeProbe.report(RuntimeProbe.isEnabled() ? 1 : 0);
                                                // 切换到Level界面
                                                MainGame.instance.setScreen(new LevelScreen(levelNumber));
                                            }
                                        })));

                            }
                        });
                        // The listener is attached before elect joins the stage, so it is already
                        // set when elect first acts.
                        stage.addActor(elect);
                    }
                }),
                Actions.removeActor()));
    }

    /**
     * Ice variant. The ball goes onto an effect image centred 180 above the stage centre, which is
     * then swapped for a 5-frame animation. The level switch is driven by a 1.5 second timer on
     * the stage rather than by the animation.
     */
    private void playIceAnimation() {
        RuntimeProbe.report(RuntimeProbe.isEnabled() ? 1 : 0);
        // 创建效果图片，并且设置显示位置
        final Image effect = ImageFactory.createImage("load/bing");
        effect.setPosition(stage.getWidth()/2,stage.getHeight()/2+180,Align.center);
        stage.addActor(effect);
        // 创建小球图片，并且设置位置，用于移动动画
        final Image ball = ImageFactory.createImage("ball0");
        ball.setSize(67f,67f);
        ball.setPosition(stage.getWidth()/2-15,210f,Align.bottom);
        // ball's sequence waits 1, moves the ball's centre to (542, 554) in 0.4, runs the swap,
        // and then removes the ball from the stage.
        stage.addActor(ball);
        // 创建移动动画
        ball.addAction(Actions.sequence(
                Actions.delay(1f),
                Actions.moveToAligned(542f,554f,Align.center,0.4f),
                Actions.run(new Runnable() {
                    {
                        RuntimeProbe.report(RuntimeProbe.isEnabled() ? 1 : 0);
                    }

                    @Override
                    public void run() {
                        RuntimeProbe.report(RuntimeProbe.isEnabled() ? 1 : 0);
                        ball.setVisible(false);
                        effect.setVisible(false);
                        FrameAnimationActor elect = new FrameAnimationActor("load/bing",5,0.08f);
                        // elect shares effect's bottom-left corner, as in the lightning variant.
                        elect.setPosition(effect.getX(),effect.getY());
                        // No elect.setRemoveOnFinish(true) and no callback here. The switch is timed 1.5 after the
                        // ball arrives, whatever elect is doing.
                        stage.addAction(Actions.sequence(
                                Actions.delay(1.5f),
                                Actions.run(new Runnable() {
                                    {
                                        RuntimeProbe.report(RuntimeProbe.isEnabled() ? 1 : 0);
                                    }

                                    @Override
                                    public void run() {
                                        RuntimeProbe.report(RuntimeProbe.isEnabled() ? 1 : 0);
                                        // 切换到Level界面
                                        MainGame.instance.setScreen(new LevelScreen(levelNumber));
                                    }
                                })));
                        // The timer is on stage, not on ball, because ball's sequence removes the
                        // ball right after this Runnable, and a removed actor's actions are no
                        // longer acted. stage is acted every frame by render.
                        stage.addActor(elect);
                    }
                }),
                Actions.removeActor()));
    }

    /**
     * Rainbow variant. The ball goes onto an effect image 35 left of and 110 above the stage
     * centre, which is swapped for a 15-frame animation. On completion a spinning BallActor flies
     * toward the ball's start point and grows, and 1 second after arriving it triggers the level
     * switch.
     */
    private void playRainbowAnimation() {
        RuntimeProbe.report(RuntimeProbe.isEnabled() ? 1 : 0);
        // 创建效果图片，并且设置显示位置
        final Image effect = ImageFactory.createImage("load/cai");
        effect.setPosition(stage.getWidth()/2-35,stage.getHeight()/2+110,Align.center);
        stage.addActor(effect);
        // 创建小球图片，并且设置位置，用于移动动画
        final Image ball = ImageFactory.createImage("ball3");
        ball.setSize(67f,67f);
        ball.setPosition(stage.getWidth()/2-15,210f,Align.bottom);
        // ball's sequence waits 1, moves the ball's centre to (763, 581) in 0.4, runs the swap,
        // and then removes the ball.
        stage.addActor(ball);
        // 创建移动动画
        ball.addAction(Actions.sequence(
                Actions.delay(1f),
                Actions.moveToAligned(763f,581f,Align.center,0.4f),
                Actions.run(new Runnable() {
                    {
                        RuntimeProbe.report(RuntimeProbe.isEnabled() ? 1 : 0);
                    }

                    @Override
                    public void run() {
                        RuntimeProbe.report(RuntimeProbe.isEnabled() ? 1 : 0);
                        ball.setVisible(false);
                        effect.setVisible(false);
                        FrameAnimationActor  elect = new FrameAnimationActor("load/cai",15,0.08f);
                        elect.setRemoveOnFinish(true);
                        elect.setPosition(effect.getX(),effect.getY());
                        elect.setCompletionListener(new Runnable() {
                            {
                                RuntimeProbe.report(RuntimeProbe.isEnabled() ? 1 : 0);
                            }

                            @Override
                            public void run() {
                                RuntimeProbe.report(RuntimeProbe.isEnabled() ? 1 : 0);
                                // 创建爆炸效果控件
                                BallActor be = new BallActor() ;
                                be.setPosition(383f,374f, Align.center);
                                stage.addActor(be);
                                // Rotating 30 degrees every 0.2 seconds is 150 degrees per second.
                                // Because it is a separate forever action, it runs alongside the
                                // sequence below, never finishes, and keeps spinning until the
                                // screen changes.
                                be.addAction(Actions.forever(Actions.rotateBy(30f,0.2f)));
                                // The parallel part ends after 0.4, once both the move and the
                                // scale finish. The 1 second delay then runs before the switch.
                                be.addAction(Actions.sequence(
                                        Actions.parallel(
                                        Actions.moveToAligned(stage.getWidth()/2-15,250f,Align.bottom,0.4f),
                                        Actions.scaleTo(1.5f,1.5f,0.4f)
                                        ),
                                        Actions.delay(1f),
                                        Actions.run(new Runnable() {
                                            {
                                                RuntimeProbe.report(RuntimeProbe.isEnabled() ? 1 : 0);
                                            }

                                            @Override
                                            public void run() {
                                                RuntimeProbe.report(RuntimeProbe.isEnabled() ? 1 : 0);
                                                // 切换到Level界面
                                                MainGame.instance.setScreen(new LevelScreen(levelNumber));
                                            }
                                        })));

                            }
                        });
                        // elect has its listener set before it joins the stage, matching the
                        // lightning variant.
                        stage.addActor(elect);
                    }
                }),
                Actions.removeActor()));
    }

    /**
     * Bird variant. The ball goes onto an effect image centred 180 above the stage centre, which
     * is swapped for a 5-frame animation. A stage timer adds a BirdEffect 0.4 later, which flies
     * to the top edge, and the level switch runs as soon as that flight ends.
     */
    private void playBirdAnimation() {
        RuntimeProbe.report(RuntimeProbe.isEnabled() ? 1 : 0);
        // 创建小鸟效果图片，并且设置显示位置
        final Image effect = ImageFactory.createImage("load/niao");
        effect.setPosition(stage.getWidth()/2,stage.getHeight()/2+180,Align.center);
        stage.addActor(effect);
        // 创建小球图片，并且设置位置，用于移动动画
        final Image ball = ImageFactory.createImage("ball1");
        ball.setSize(67f,67f);
        ball.setPosition(stage.getWidth()/2-15,210f,Align.bottom);
        // ball's sequence waits 1, moves the ball's centre to (622, 546) in 0.4, runs the swap,
        // and then removes the ball.
        stage.addActor(ball);
        // 创建移动动画
        ball.addAction(Actions.sequence(
                Actions.delay(1f),
                Actions.moveToAligned(622f,546f,Align.center,0.4f),
                Actions.run(new Runnable() {
                    {
                        RuntimeProbe.report(RuntimeProbe.isEnabled() ? 1 : 0);
                    }

                    @Override
                    public void run() {
                        RuntimeProbe.report(RuntimeProbe.isEnabled() ? 1 : 0);
                        ball.setVisible(false);
                        effect.setVisible(false);
                        FrameAnimationActor elect = new FrameAnimationActor("load/niao",5,0.08f);
                        // elect shares effect's bottom-left corner, as in the other variants.
                        elect.setPosition(effect.getX(),effect.getY());
                        // Added before the 0.4 delay is scheduled, so elect is already showing
                        // while the BirdEffect widget waits.
                        stage.addActor(elect);
                        // 延时后创建小鸟效果
                        stage.addAction(Actions.sequence(
                                Actions.delay(0.4f),
                                Actions.run(new Runnable() {
                                    {
                                        RuntimeProbe.report(RuntimeProbe.isEnabled() ? 1 : 0);
                                    }

                                    @Override
                                    public void run() {
                                        RuntimeProbe.report(RuntimeProbe.isEnabled() ? 1 : 0);
                                        // Created inside the stage timer, so this widget appears
                                        // 0.4 after the ball reaches its target.
                                        BirdEffect be = new BirdEffect() ;
                                        // The scale reaches 1.5 after 0.4, while the move to the
                                        // horizontal centre at stage.getTopEdge() takes 1.2. A
                                        // parallel action ends with its longest child, so the
                                        // switch runs 1.2 after this widget appears, with no extra
                                        // delay.
                                        be.setPosition(517f,529f,Align.center);
                                        stage.addActor(be);
                                        be.addAction(Actions.sequence(
                                                Actions.parallel(
                                                Actions.scaleTo(1.5f,1.5f,0.4f),
                                                ActionHelper.moveToAligned(stage.getWidth()/2,stage.getTopEdge(),Align.center,1.2f)
                                                ),
                                                Actions.run( new Runnable() {
                                                    {
                                                        RuntimeProbe.report(RuntimeProbe.isEnabled() ? 1 : 0);
                                                    }

                                                    @Override
                                                    public void run() {
                                                        RuntimeProbe.report(RuntimeProbe.isEnabled() ? 1 : 0);
                                                        // 切换到Level界面
                                                        MainGame.instance.setScreen(new LevelScreen(levelNumber));
                                                    }
                                                })));

                                    }
                                })));
                    }
                }),
                Actions.removeActor()));
    }

    /**
     * Dragon variant. The ball goes onto an effect image centred 180 above the stage centre, which
     * is swapped for a 12-frame animation. When that animation completes, a BirdEffect appears and
     * makes the same 1.2 second flight to the top edge as in the bird variant, and the level
     * switch runs when the flight ends.
     */
    private void playDragonAnimation() {
        RuntimeProbe.report(RuntimeProbe.isEnabled() ? 1 : 0);
        // 创建龙子效果图片，并且设置显示位置
        final Image effect = ImageFactory.createImage("load/longzi");
        effect.setPosition(stage.getWidth()/2,stage.getHeight()/2+180,Align.center);
        stage.addActor(effect);
        // 创建小球图片，并且设置位置，用于移动动画
        final Image ball = ImageFactory.createImage("ball0");
        ball.setSize(67f,67f);
        ball.setPosition(stage.getWidth()/2-15,210f,Align.bottom);
        // ball's sequence waits 1, moves the ball's centre to (594, 571) in 0.4, runs the swap,
        // and then removes the ball.
        stage.addActor(ball);
        // 创建移动动画
        ball.addAction(Actions.sequence(
                Actions.delay(1f),
                Actions.moveToAligned(594f,571f,Align.center,0.4f),
                Actions.run(new Runnable() {
                    {
                        RuntimeProbe.report(RuntimeProbe.isEnabled() ? 1 : 0);
                    }

                    @Override
                    public void run() {
                        RuntimeProbe.report(RuntimeProbe.isEnabled() ? 1 : 0);
                        ball.setVisible(false);
                        effect.setVisible(false);
                        FrameAnimationActor elect = new FrameAnimationActor("load/longzi",12,0.08f);
                        elect.setRemoveOnFinish(true);
                        elect.setPosition(effect.getX(),effect.getY());
                        elect.setCompletionListener(new Runnable() {
                            {
                                RuntimeProbe.report(RuntimeProbe.isEnabled() ? 1 : 0);
                            }

                            @Override
                            public void run() {
                                RuntimeProbe.report(RuntimeProbe.isEnabled() ? 1 : 0);
                                BirdEffect be = new BirdEffect() ;
                                // This widget starts from a fixed centre point, so only its
                                // destination depends on the stage size.
                                be.setPosition(443f,490f,Align.center);
                                stage.addActor(be);
                                be.addAction(Actions.sequence(
                                        Actions.parallel(
                                                Actions.scaleTo(1.5f,1.5f,0.4f),
                                                ActionHelper.moveToAligned(stage.getWidth()/2,stage.getTopEdge(),Align.center,1.2f)
                                        ),
                                        Actions.run(new Runnable() {
                                            {
                                                RuntimeProbe.report(RuntimeProbe.isEnabled() ? 1 : 0);
                                            }

                                            @Override
                                            public void run() {
                                                RuntimeProbe.report(RuntimeProbe.isEnabled() ? 1 : 0);
                                                // 切换到Level界面
                                                MainGame.instance.setScreen(new LevelScreen(levelNumber));
                                            }
                                        })));

                            }
                        });
                        // elect has its listener set before it joins the stage, matching the
                        // lightning and rainbow variants.
                        stage.addActor(elect);
                    }
                }),
                Actions.removeActor()));
    }

    /**
     * Runs when MainGame makes this the current screen, and sets up input and the banner state for
     * the loading phase.
     */
    @Override
    public void show() {
        RuntimeProbe.report(RuntimeProbe.isEnabled() ? 1 : 0);
        // super.show() runs before this screen registers its own object with Gdx.input.
        super.show();
        // The multiplexer holds only the stage, so every input event reaches the touchDown
        // override above.
        InputMultiplexer sound = new InputMultiplexer();
        sound.addProcessor(stage);
        Gdx.input.setInputProcessor(sound);
        // The banner stays hidden for as long as this screen is showing, unless other code shows
        // it again.
        MainGame.instance.hideBanner() ;
    }

    /**
     * The stage is the only thing sized here, so every layout value it reports follows the new
     * window size.
     */
    @Override
    public void resize(int width, int height) {
        RuntimeProbe.report(RuntimeProbe.isEnabled() ? 1 : 0);
        // The third argument to Viewport.update centres the camera on the world, keeping the
        // stage-based positions above in view after a resize.
        stage.getViewport().update(width,height,true);
    }

    @Override
    public void render(float delta) {
        RuntimeProbe.report(RuntimeProbe.isEnabled() ? 1 : 0);
        // The buffer is cleared to opaque white each frame, so any area the background does not
        // cover shows as white.
        Gdx.gl.glClearColor(1,1,1,1);
        // 清除颜色缓冲
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Throws ClassCastException if stage.getBatch() is not a SpriteBatch. The value is copied into
        // MainGame.instance.renderCalls every frame, before stage.act() and stage.draw().
        SpriteBatch sound = (SpriteBatch) stage.getBatch();
        // SpriteBatch resets renderCalls when begin() is called, so reading it before stage.draw()
        // gives the count from the previous frame's draw.
        MainGame.instance.renderCalls = sound.renderCalls ;

        // Stage.act() with no argument takes the frame time from Gdx.graphics, so every action
        // delay and move above is timed by it rather than by the delta parameter.
        stage.act();
        stage.draw();
    }
}
