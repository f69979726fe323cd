package com.badlogic.gdx.d.d;

import app.runtime.guard.TamperGuard;
import com.badlogic.gdx.math.m;
import com.badlogic.gdx.utils.LabelFactory;

/**
 * Panel showing a counter, a time bar and three star markers placed along a quarter arc.
 */
public class TimePanel extends com.badlogic.gdx.r.a.e_2 {
    com.badlogic.gdx.s.GameStage gameStage;
    com.badlogic.gdx.level.LevelData levelInfo;
    com.badlogic.gdx.r.a.b.d_2 countLabel;
    public com.badlogic.gdx.r.a.b.b_2<com.badlogic.gdx.r.a.b.d_2> pulseGroup;
    com.badlogic.gdx.d.f.StarProgressBar timeBar;

    com.badlogic.gdx.r.a.b.c_2 star1, star2, star3;
    com.badlogic.gdx.r.a.b.c_2 star1Flash, star2Flash, star3Flash;

    public TimePanel(com.badlogic.gdx.s.GameStage gameState, com.badlogic.gdx.level.LevelData levelInfo) {
        super();
        TamperGuard.report(TamperGuard.check() ? 1 : 0);

        this.gameStage = gameState;
        this.levelInfo = levelInfo;

        this.e(false);

        com.badlogic.gdx.r.a.b.c_2 background = com.badlogic.gdx.v.ImageFactory.createImage("shijian-di");
        this.g(background.G(), background.H());
        background.e(0.0F, 0.0F);
        this.c(background);

        com.badlogic.gdx.r.a.b.d_2 timeLabel = LabelFactory.createTextLabel("Times");
        timeLabel.a(1);
        timeLabel.j(0.7f);
        timeLabel.a(10.0F, background.H() - 5, 10);
        this.c(timeLabel);

        this.countLabel = LabelFactory.createTitleLabel("999");
        this.countLabel.j(0.75f);

        // The pulse in updateCount runs on pulseGroup, not on countLabel itself.
        this.pulseGroup = new com.badlogic.gdx.r.a.b.b_2<>(this.countLabel);
        this.pulseGroup.e(true);
        // pulseGroup is measured from countLabel while it still shows "999". The real text is set
        // only afterwards.
        this.pulseGroup.g(this.countLabel.d(), this.countLabel.e());
        this.pulseGroup.h(this.pulseGroup.G() / 2, this.pulseGroup.H() / 2);
        this.pulseGroup.a(timeLabel.e(1) - 8, timeLabel.F() - 25, 1);

        this.c(this.pulseGroup);

        this.countLabel.a("0");
        // When levelInfo.q() is 0 the label starts at levelInfo.r(); otherwise it keeps "0".
        if (this.levelInfo.getLevelType() == 0) {
            this.countLabel.a("" + this.levelInfo.getTime());
        }
        this.timeBar = new com.badlogic.gdx.d.f.StarProgressBar();
        this.timeBar.e(0.0F, 0.0F);

        this.c(this.timeBar);

        // Star 1, 2 and 3
        this.star1 = com.badlogic.gdx.v.ImageFactory.createImage("xingxing2");
        this.star2 = com.badlogic.gdx.v.ImageFactory.createImage("xingxing2");
        this.star3 = com.badlogic.gdx.v.ImageFactory.createImage("xingxing2");

        // Each star's angle is 90 * threshold / levelInfo.v(). For example, s() = 30 and v() = 120
        // give 22.5 degrees. A v() of 0 gives an Infinity or NaN angle, not an exception.
        m pos1 = this.pointOnArc(90f * (((float) levelInfo.getStar1Score()) / (float) levelInfo.getMaxScore()));
        this.star1.a(pos1.d, pos1.e, 1);
        this.c(this.star1);

        m pos2 = this.pointOnArc(90f * (((float) levelInfo.getStar2Score()) / (float) levelInfo.getMaxScore()));
        this.star2.a(pos2.d, pos2.e, 1);
        this.c(this.star2);

        m pos3 = this.pointOnArc(90f * (((float) levelInfo.getStar3Score()) / (float) levelInfo.getMaxScore()));
        this.star3.a(pos3.d, pos3.e, 1);
        this.c(this.star3);

        this.star1Flash = com.badlogic.gdx.v.ImageFactory.createImage("xingxing1");
        this.star1Flash.e(this.star1.E(), this.star1.F());
        this.star1Flash.c(false);
        this.c(this.star1Flash);

        this.star2Flash = com.badlogic.gdx.v.ImageFactory.createImage("xingxing1");
        this.star2Flash.e(this.star2.E(), this.star2.F());
        this.star2Flash.c(false);
        this.c(this.star2Flash);

        this.star3Flash = com.badlogic.gdx.v.ImageFactory.createImage("xingxing1");
        this.star3Flash.e(this.star3.E(), this.star3.F());
        this.star3Flash.c(false);
        this.c(this.star3Flash);
    }

    public void onStar1Tapped(float p_x, float p_y) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        // A tap is ignored while star1Flash.C() or star1Flash.u() is true. Otherwise the flash is
        // moved to the tap point and restarted.
        if (this.star1Flash.C() || this.star1Flash.u()) {
            return;
        }
        // The tap point is shifted down by 54 before the b(...) conversion.
        m pos = this.b(new m(p_x, p_y - 54));
        this.star1Flash.a(pos.d, pos.e, 1);
        this.star1Flash.b(0.0F);
        this.star1Flash.c(true);

        // pos.b(...) / 300 is clamped to [0.5, 1] and shared by the three parallel steps. For
        // example, 240 gives 0.8, 90 gives 0.5 and 600 gives 1.
        float dist = (pos.b(this.star1.E(), this.star1.F()) / 300);
        if (dist < 0.5f) {dist = 0.5f;}
        if (dist > 1) {dist = 1;}

        this.star1Flash.a(com.badlogic.gdx.r.a.a.a_2.a(
            com.badlogic.gdx.r.a.a.a_2.c(0.5f, 0.5f, 0.2f, com.badlogic.gdx.math.e_2.f_3),
            com.badlogic.gdx.r.a.a.a_2.b(
                com.badlogic.gdx.r.a.a.a_2.c(360.0F, dist),
                com.badlogic.gdx.r.a.a.a_2.c(1.0F, 1.0F, dist),
                com.badlogic.gdx.r.a.a.a_2.a(this.star1.E(), this.star1.F(), dist, com.badlogic.gdx.math.e_2.f_3)
            ),
            com.badlogic.gdx.r.a.a.a_2.a(new Runnable() {
                {
                    TamperGuard.report(TamperGuard.check() ? 1 : 0);
                }

                public void run() {
                    TamperGuard.report(TamperGuard.check() ? 1 : 0);
                    // This runs as the last entry of the sequence. A new "xingxing-liang" image is
                    // created on every completed tap and placed at star1Flash's point.
                    TimePanel.this.star1.c(false);
                    com.badlogic.gdx.r.a.b.c_2 flash = com.badlogic.gdx.v.ImageFactory.createImage("xingxing-liang");
                    flash.a(TimePanel.this.star1Flash.e(1), TimePanel.this.star1Flash.f(1), 1);
                    TimePanel.this.c(flash);
                    flash.a(com.badlogic.gdx.r.a.a.a_2.a(com.badlogic.gdx.r.a.a.a_2.b(
                        com.badlogic.gdx.r.a.a.a_2.c(3.0F, 3.0F, 0.5f, com.badlogic.gdx.math.e_2.f_3),
                        com.badlogic.gdx.r.a.a.a_2.e(0.0F, 0.5f)
                    ), com.badlogic.gdx.r.a.a.a_2.a()));
                }
            })
        ));
    }

    public void onStar2Tapped(float p_x, float p_y) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        if (this.star2Flash.C() || this.star2Flash.u()) {
            return;
        }
        m pos = this.b(new m(p_x, p_y - 54));
        this.star2Flash.a(pos.d, pos.e, 1);
        this.star2Flash.b(0.0F);
        this.star2Flash.c(true);

        float dist = (pos.b(this.star2.E(), this.star2.F()) / 300);
        if (dist < 0.5f) {dist = 0.5f;}
        if (dist > 1) {dist = 1;}
        this.star2Flash.a(com.badlogic.gdx.r.a.a.a_2.a(
                com.badlogic.gdx.r.a.a.a_2.c(0.5f, 0.5f, 0.2f, com.badlogic.gdx.math.e_2.f_3),
                com.badlogic.gdx.r.a.a.a_2.b(
                        com.badlogic.gdx.r.a.a.a_2.c(360.0F, dist),
                        com.badlogic.gdx.r.a.a.a_2.c(1.0F, 1.0F, dist),
                        com.badlogic.gdx.r.a.a.a_2.a(this.star2.E(), this.star2.F(), dist, com.badlogic.gdx.math.e_2.f_3)
                ),
                com.badlogic.gdx.r.a.a.a_2.a(new Runnable() {
                    {
                        TamperGuard.report(TamperGuard.check() ? 1 : 0);
                    }

                    public void run() {
                        TamperGuard.report(TamperGuard.check() ? 1 : 0);
                        TimePanel.this.star2.c(false);
                        com.badlogic.gdx.r.a.b.c_2 flash = com.badlogic.gdx.v.ImageFactory.createImage("xingxing-liang");
                        flash.a(TimePanel.this.star2Flash.e(1), TimePanel.this.star2Flash.f(1), 1);
                        TimePanel.this.c(flash);
                        flash.a(com.badlogic.gdx.r.a.a.a_2.a(com.badlogic.gdx.r.a.a.a_2.b(
                            com.badlogic.gdx.r.a.a.a_2.c(3.0F, 3.0F, 0.5f, com.badlogic.gdx.math.e_2.f_3),
                            com.badlogic.gdx.r.a.a.a_2.e(0.0F, 0.5f)
                        ), com.badlogic.gdx.r.a.a.a_2.a()));
                    }
                })
        ));
    }

    public void onStar3Tapped(float p_x, float p_y) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        if (this.star3Flash.C() || this.star3Flash.u()) {
            return;
        }
        m pos = this.b(new m(p_x, p_y - 54));
        this.star3Flash.a(pos.d, pos.e, 1);
        this.star3Flash.b(0.0F);
        this.star3Flash.c(true);

        float dist = (pos.b(this.star3.E(), this.star3.F()) / 300);
        if (dist < 0.5f) {dist = 0.5f;}
        if (dist > 1) {dist = 1;}
        this.star3Flash.a(com.badlogic.gdx.r.a.a.a_2.a(
                com.badlogic.gdx.r.a.a.a_2.c(0.5f, 0.5f, 0.2f, com.badlogic.gdx.math.e_2.f_3),
                com.badlogic.gdx.r.a.a.a_2.b(
                        com.badlogic.gdx.r.a.a.a_2.c(360.0F, dist),
                        com.badlogic.gdx.r.a.a.a_2.c(1.0F, 1.0F, dist),
                        com.badlogic.gdx.r.a.a.a_2.a(this.star3.E(), this.star3.F(), dist, com.badlogic.gdx.math.e_2.f_3)
                ),
                com.badlogic.gdx.r.a.a.a_2.a(new Runnable() {
                    {
                        TamperGuard.report(TamperGuard.check() ? 1 : 0);
                    }

                    public void run() {
                    TamperGuard.report(TamperGuard.check() ? 1 : 0);
                    TimePanel.this.star3.c(false);
                    com.badlogic.gdx.r.a.b.c_2 flash = com.badlogic.gdx.v.ImageFactory.createImage("xingxing-liang");
                    flash.a(TimePanel.this.star3Flash.e(1), TimePanel.this.star3Flash.f(1), 1);
                    TimePanel.this.c(flash);
                    flash.a(com.badlogic.gdx.r.a.a.a_2.a(com.badlogic.gdx.r.a.a.a_2.b(
                        com.badlogic.gdx.r.a.a.a_2.c(3.0F, 3.0F, 0.5f, com.badlogic.gdx.math.e_2.f_3),
                        com.badlogic.gdx.r.a.a.a_2.e(0.0F, 0.5f)
                    ), com.badlogic.gdx.r.a.a.a_2.a()));
                    }
                })
        ));
    }

    /**
     * Radius 140 around (0, H()). An angle of 0 gives (0, H() - 140). An angle of 90 gives (140,
     * H()), so 0 to 90 degrees sweeps a quarter circle.
     */
    private m pointOnArc(float angle) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        float circleCenterX = 0;
        float circleCenterY = this.H();
        float x = circleCenterX + 140 * (float) Math.cos(Math.toRadians(angle - 90));
        float y = circleCenterY + 140 * (float) Math.sin(Math.toRadians(angle - 90));
        return new m(x, y);
    }

    public void updateCount(int nb) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        // Negative counts display as 0.
        if (nb <= 0) {nb = 0;}
        this.countLabel.a("" + nb);
        // Only the q() == 0 case pulses; other levels just show the number.
        if (this.levelInfo.getLevelType() != 0) {
            return;
        }

        // The pulse is only added while pulseGroup.u() is false, so repeated updates at 10 or
        // below don't stack copies. Each round scales to 2.5, shakes by 8 four times, returns to
        // 1, then waits 2.
        if (nb <= 10 && !this.pulseGroup.u()) {
            this.pulseGroup.a(
                com.badlogic.gdx.r.a.a.a_2.a(-1, com.badlogic.gdx.r.a.a.a_2.a(
                    com.badlogic.gdx.r.a.a.a_2.c(2.5f, 2.5f, 0.3f, com.badlogic.gdx.math.e_2.f_3),
                    com.badlogic.gdx.r.a.a.a_2.a(4, com.badlogic.gdx.r.a.a.a_2.a(
                        com.badlogic.gdx.r.a.a.a_2.c(-8.0F, 0.025f),
                        com.badlogic.gdx.r.a.a.a_2.c(8.0F, 0.025f)
                    )),
                    com.badlogic.gdx.r.a.a.a_2.a(0.0F),
                    com.badlogic.gdx.r.a.a.a_2.c(1.0F, 1.0F, 0.3f, com.badlogic.gdx.math.e_2.f_3),
                    com.badlogic.gdx.r.a.a.a_2.c(2.0F)
                ))
            );
        }
        // At zero the same pulseGroup.v() call as stopPulse() is made.
        if (nb <= 0) {
            this.pulseGroup.v();
        }
    }

    public void stopPulse() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        this.pulseGroup.v();
    }

    @Override
    public void a(float deltaTime) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        super.a(deltaTime);

        // Bar value = gameState.j / levelInfo.v() * 91, truncated. For example, 60 / 120 gives
        // 45.5, which becomes 45. A v() of 0 makes the cast give 0 for NaN or Integer.MAX_VALUE
        // for +Infinity.
        float per = (((float) this.gameStage.displayedScore) / (float) this.levelInfo.getMaxScore());
        this.timeBar.setTargetCount((int) (per * 91));
    }
}
