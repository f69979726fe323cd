package com.badlogic.gdx.loading;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.level.LevelData;
import com.badlogic.gdx.level.LevelManager;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.q_2;
import com.badlogic.gdx.r.a.b.d_2;
import com.badlogic.gdx.r.a.c.c_2;
import com.badlogic.gdx.r.a.f;
import com.badlogic.gdx.r.a.i;
import com.badlogic.gdx.shop.ItemActor;
import com.badlogic.gdx.shop.ItemData;
import com.badlogic.gdx.shop.effect.EffectType;
import com.badlogic.gdx.d.revive.ExitDialog;
import com.badlogic.gdx.d.revive.LoseDialog;
import com.badlogic.gdx.d.revive.PauseDialog;
import com.badlogic.gdx.d.revive.ReviveDialog2;
import com.badlogic.gdx.d.revive.ShopDialog;
import com.badlogic.gdx.d.revive.ToolShopDialog;
import com.badlogic.gdx.d.revive.VictoryDialog;
import com.badlogic.gdx.u.g;
import com.badlogic.gdx.utils.r;

public class LevelScreen extends com.badlogic.gdx.u.a_2 implements com.badlogic.gdx.o.b_2 {
    public static LevelScreen instance;
    public ShopDialog input;
    d_2 fpsLabel;
    GameStage stage;
    private LevelData level;
    ToolShopDialog activeTool;
    private ItemActor slot1;
    private ItemActor slot2;
    private ItemActor slot3;
    private ItemActor slot4;
    private ItemActor slot5;
    private Preferences settings = q_2.b_4.g();
    public com.badlogic.gdx.utils.b_2<Vector2> slotPositions = new com.badlogic.gdx.utils.b_2<>();

    public String title = "";
    public String subtitle = "";

    public LevelScreen(int level2) {
        loadLevel(level2);
    }

    /**
     * The order matters here. The stage and input must exist before buildHud reads pack items from
     * input. instance must be set before startStage, so that the back handler's
     * LevelScreen.instance.pause() reaches this screen.
     */
    private void loadLevel(int level2) {
        this.level = LevelManager.a().a(level2);
        this.level.a();
        this.stage = new GameStage(this.level) {
            @Override
            public void n() {
                // Closes the topmost open dialog before falling back to the pause handling
                if (ExitDialog.instance != null && ExitDialog.instance.d()) {
                    ExitDialog.instance.hide();
                } else if (LevelScreen.this.input != null && LevelScreen.this.input.d()) {
                    LevelScreen.this.input.close();
                } else if (LevelScreen.this.activeTool != null && LevelScreen.this.activeTool.d()) {
                    LevelScreen.this.activeTool.hide();
                } else if (!VictoryDialog.instance.d() && !LoseDialog.instance.d() && !ReviveDialog2.instance.d()) {
                    if (o()) {
                        PauseDialog.instance.playExitAnimation();
                    } else {
                        LevelScreen.instance.pause();
                    }
                }
            }
        };
        this.input = new ShopDialog(this.stage);
        this.input.setCallback(new com.badlogic.gdx.f.a_2() {
            @Override
            public void a() {
                LevelScreen.this.resumeIfIdle();
            }
        });
        this.stage.b(this.input);
        com.badlogic.gdx.p.a_2.a();
        this.stage.b(new PauseDialog(this.stage));
        this.stage.b(new VictoryDialog(this.stage));
        this.stage.b(new LoseDialog(this.stage));
        this.stage.b(new ReviveDialog2(this.stage, this.input));
        buildHud();
        instance = this;
        startStage();
    }

    public void buildHud() {
        // There must be at least five pack items. Slot order follows the list order, and setState
        // and the tap handler assume that all five slots exist.
        com.badlogic.gdx.utils.b_2<ItemData> items = this.input.getPackItems();
        this.slot1 = new ItemActor(items.a(0));
        this.slot1.a(this.stage.Y() - 20.0f, 150.0f, 16);
        this.slot1.addTapHandler(this);
        // Index 0 to 4 of slotPositions matches slot1 to slot5.
        this.slotPositions.a(new Vector2(this.slot1.e(1), this.slot1.f(1)));
        this.stage.b(this.slot1);
        this.slot2 = new ItemActor(items.a(1));
        // Each later slot is placed using the previous slot's e(1), and its f(1) plus 95. Moving
        // slot1 therefore moves the whole column.
        this.slot2.a(this.slot1.e(1), 95.0f + this.slot1.f(1), 1);
        this.slot2.addTapHandler(this);
        this.slotPositions.a(new Vector2(this.slot2.e(1), this.slot2.f(1)));
        this.stage.b(this.slot2);
        this.slot3 = new ItemActor(items.a(2));
        this.slot3.a(this.slot2.e(1), 95.0f + this.slot2.f(1), 1);
        this.slot3.addTapHandler(this);
        this.slotPositions.a(new Vector2(this.slot3.e(1), this.slot3.f(1)));
        this.stage.b(this.slot3);
        this.slot4 = new ItemActor(items.a(3));
        this.slot4.a(this.slot3.e(1), 95.0f + this.slot3.f(1), 1);
        this.slot4.addTapHandler(this);
        this.slotPositions.a(new Vector2(this.slot4.e(1), this.slot4.f(1)));
        this.stage.b(this.slot4);
        this.slot5 = new ItemActor(items.a(4));
        this.slot5.a(this.slot4.e(1), 95.0f + this.slot4.f(1), 1);
        this.slot5.addTapHandler(this);
        this.slotPositions.a(new Vector2(this.slot5.e(1), this.slot5.f(1)));
        this.stage.b(this.slot5);
        d_2 buttonMainMenu = r.f("Back");
        buttonMainMenu.e(50.0f, 50.0f);
        buttonMainMenu.a(new c_2() {
            @Override
            public void b(f event, float x, float y) {
                LevelScreen.this.stage.z();
            }
        });
        d_2 buttonStop = r.f("Stop");
        buttonStop.e(50.0f, 100.0f);
        buttonStop.a(new c_2() {
            @Override
            public void b(f event, float x, float y) {
                LevelScreen.this.stage.x();
            }
        });
        BitmapFont font = q_2.b_4.o();
        d_2.a_2 ls = new d_2.a_2(font, font.a());
        this.fpsLabel = new d_2("FPS", ls);
        this.fpsLabel.a(12);
        this.fpsLabel.j(2.0f);
        this.fpsLabel.a(Color.c);
        this.fpsLabel.e(40.0f);
        this.fpsLabel.d(0.0f);
        // This runs only after all five slots are assigned, so the null check in setState passes.
        setState(i.disabled);
    }

    public void resetSlots() {
        this.slot1.refreshCount();
        this.slot2.refreshCount();
        this.slot3.refreshCount();
        this.slot4.refreshCount();
        this.slot5.refreshCount();
    }

    public void setState(i state) {
        // The call is skipped until buildHud has assigned the slots.
        if (this.slot1 != null) {
            this.stage.k().c("btnPause").a(state);
            this.slot1.a(state);
            this.slot2.a(state);
            this.slot3.a(state);
            this.slot4.a(state);
            this.slot5.a(state);
        }
    }

    private void startStage() {
        this.stage.s();
    }

    @Override
    public void a() {
        super.a();
        // A new multiplexer is built on every call. It holds only the stage and replaces any
        // earlier input processor.
        InputMultiplexer multiplexer = new InputMultiplexer();
        multiplexer.a(this.stage);
        Gdx.input.setInputProcessor(multiplexer);
        Gdx.input.a(true);
        q_2.b_4.k();
        q_2.b_4.p();
    }

    public void pause() {
        this.stage.p();
    }

    public void resume() {
        this.stage.N();
    }

    public void hide() {
        this.stage.E();
    }

    public void restartStage() {
        this.stage.r();
    }

    @Override
    public void a(int width, int height) {
        this.stage.h().a(width, height, true);
    }

    @Override
    public void a(float delta) {
        super.a(delta);
        // Records act and draw durations in milliseconds and the batch's render call count
        long time1 = System.nanoTime();
        // stage.g() must return a graphics.g2d.m here, or the cast throws. Its i_3 is read only
        // after drawing.
        com.badlogic.gdx.graphics.g2d.m batch = (com.badlogic.gdx.graphics.g2d.m) this.stage.g();
        this.stage.a();
        long time2 = System.nanoTime();
        // Integer division truncates, so 16,700,000 ns gives 16 ms.
        q_2.b_4.c = (time2 - time1) / 1000000L;
        this.stage.b();
        q_2.b_4.d = (System.nanoTime() - time2) / 1000000L;
        q_2.b_4.e = batch.i_3;
    }

    @Override
    public void a(g source) {
        // Taps count only while stage.d is true, and sources other than an ItemActor are ignored.
        if ((source instanceof ItemActor) && this.stage.d) {
            boolean used = false;
            ItemActor actor = (ItemActor) source;
            // Counts are kept in settings under "tools_" plus the tool name, and default to 0.
            if (this.settings.getInteger("tools_" + actor.data.name, 0) <= 0) {
                // None left: offer the tool for purchase instead of using it
                this.stage.q();
                this.activeTool = new ToolShopDialog(this.stage, actor.data);
                // On close, this resumes only if nothing else blocks it, then calls t() on this
                // dialog.
                this.activeTool.setCloseListener(new com.badlogic.gdx.f.a_2() {
                    @Override
                    public void a() {
                        LevelScreen.this.resumeIfIdle();
                        LevelScreen.this.activeTool.t();
                    }
                });
                this.activeTool.setPosition(new Vector2(actor.e(1), actor.f(1)));
                this.activeTool.setCallback(this.input);
                this.stage.b(this.activeTool);
                this.activeTool.show();
            } else {
                // The tool names are distinct, so at most one branch runs. Meteorite is the only
                // tool not gated on h_5.f(). When that check is false, the tool is not used and
                // its count stays the same.
                if ("meteorite".equals(actor.data.name)) {
                    this.stage.P();
                    used = true;
                    com.badlogic.gdx.p.g.a().a(com.badlogic.gdx.j.a_2.b_2.yunshi);
                }
                if ("wind".equals(actor.data.name) && this.stage.h_5.f()) {
                    // Wind, bomb and lightning start at the fixed position of slot2, slot4 and
                    // slot5, not at the tapped actor. Those tools must therefore stay in those
                    // slots.
                    this.stage.h_5.a(this.slot2.e(1), this.slot2.f(1), EffectType.WIND, true);
                    used = true;
                    com.badlogic.gdx.p.g.a().a(com.badlogic.gdx.j.a_2.b_2.prop);
                }
                if ("hammer".equals(actor.data.name) && this.stage.h_5.f()) {
                    this.stage.S();
                    used = true;
                    com.badlogic.gdx.p.g.a().a(com.badlogic.gdx.j.a_2.b_2.hammer);
                }
                if ("bomb".equals(actor.data.name) && this.stage.h_5.f()) {
                    this.stage.h_5.a(this.slot4.e(1), this.slot4.f(1), EffectType.BOOM, true);
                    used = true;
                    com.badlogic.gdx.p.g.a().a(com.badlogic.gdx.j.a_2.b_2.prop);
                }
                if ("lightning".equals(actor.data.name) && this.stage.h_5.f()) {
                    this.stage.h_5.a(this.slot5.e(1), this.slot5.f(1), EffectType.LASER, true);
                    used = true;
                    com.badlogic.gdx.p.g.a().a(com.badlogic.gdx.j.a_2.b_2.prop);
                }
                if (used) {
                    q_2.b_4.a("use" + actor.data.name);
                    // The stored count is read again and written back minus one, so 3 becomes 2.
                    // This branch runs only when the count was at least 1, so it does not go below
                    // 0 here.
                    this.settings.putInteger("tools_" + actor.data.name, this.settings.getInteger("tools_" + actor.data.name, 0) - 1).a();
                    resetSlots();
                }
            }
        }
    }

    public void resumeIfIdle() {
        // This resumes only when neither ReviveDialog2.instance nor activeTool reports d(), and a
        // null dialog counts as not blocking. Both the ShopDialog and the tool shop close
        // callbacks use this method.
        if ((ReviveDialog2.instance == null || !ReviveDialog2.instance.d()) && (this.activeTool == null || !this.activeTool.d())) {
            resetSlots();
            restartStage();
        }
    }
}
