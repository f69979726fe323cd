/*
 * Runs one game level: it loads the level data, builds a GameStage with its dialogs, and places a
 * column of five tool slots. It passes pause, revive, give-up and resume requests on to that
 * stage. Slot taps come back through onClick, which either spends one stored tool count from
 * preferences and starts the matching stage effect, or pauses and opens a tool shop for that item.
 * The static instance field lets the stage's back handler reach the current screen. Shop close
 * callbacks go through resumeIfIdle, so play restarts only once no blocking dialog remains.
 */
package com.badlogic.gdx.loading;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.level.LevelData;
import com.badlogic.gdx.level.LevelManager;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.d.revive.ExitDialog;
import com.badlogic.gdx.d.revive.LoseDialog;
import com.badlogic.gdx.d.revive.PauseDialog;
import com.badlogic.gdx.d.revive.ToolShopDialog;
import com.badlogic.gdx.u.Clickable;
import com.badlogic.gdx.utils.LabelFactory;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.d.ItemActor;
import com.badlogic.gdx.d.ItemData;
import com.badlogic.gdx.d.a.EffectType;
import com.badlogic.gdx.d.b.ContinueDialog;
import com.badlogic.gdx.d.b.ShopDialog;
import com.badlogic.gdx.d.b.VictoryDialog;
import com.badlogic.gdx.f.CloseListener;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.j.AudioNames;
import com.badlogic.gdx.o.OnClickListener;
import com.badlogic.gdx.p.AudioManager;
import com.badlogic.gdx.p.TexturePreloader;
import com.badlogic.gdx.s.GameStage;
import com.badlogic.gdx.u.BaseScreen;
import com.badlogic.gdx.utils.Array;

public class LevelScreen extends BaseScreen implements OnClickListener {
    /**
     * Holds the most recently loaded screen. It is assigned near the end of loadLevel, so it stays
     * null until the first constructor gets that far.
     */
    public static LevelScreen instance;
    public ShopDialog shopDialog;
    Label fpsLabel;
    GameStage stage;
    private LevelData level;
    ToolShopDialog toolShopDialog;
    private ItemActor slot1;
    private ItemActor slot2;
    private ItemActor slot3;
    private ItemActor slot4;
    private ItemActor slot5;
    /**
     * This is read when the object is created, so MainGame.instance must already exist. Tool
     * counts live under keys made of "tools_" plus the item name, for example "tools_bomb".
     */
    private Preferences settings = MainGame.instance.getPreferences();
    /**
     * Gets one center point per slot, in slot order, each time buildHud runs. A second buildHud
     * call would append five more entries after the first five rather than replace them.
     */
    public Array<Vector2> slotPositions = new Array<>();

    public String debugChainText = "";
    public String debugChainState = "";

    /**
     * All setup, including starting the level, happens during construction, before show() is ever
     * called.
     */
    public LevelScreen(int level2) {
        loadLevel(level2);
    }

    /**
     * The order matters here. The stage and shopDialog must exist before buildHud reads pack items from
     * shopDialog. instance must be set before startLevel, so that the back handler's
     * LevelScreen.instance.showPauseDialog() reaches this screen.
     */
    private void loadLevel(int level2) {
        this.level = LevelManager.getInstance().getLevel(level2);
        // The level record is filled from its JSON before the GameStage receives it.
        this.level.loadFromJson();
        this.stage = new GameStage(this.level) {
            @Override
            public void onBack() {
                // Closes the topmost open dialog before falling back to the pause handling
                if (ExitDialog.instance != null && ExitDialog.instance.isShowing()) {
                    ExitDialog.instance.hide();
                } else if (LevelScreen.this.shopDialog != null && LevelScreen.this.shopDialog.isShowing()) {
                    LevelScreen.this.shopDialog.hide();
                } else if (LevelScreen.this.toolShopDialog != null && LevelScreen.this.toolShopDialog.isShowing()) {
                    LevelScreen.this.toolShopDialog.hide();
                } else if (!VictoryDialog.instance.isShowing() && !LoseDialog.instance.isShowing() && !ContinueDialog.instance.isShowing()) {
                    if (isPaused()) {
                        PauseDialog.instance.playExitAnimation();
                    } else {
                        LevelScreen.instance.showPauseDialog();
                    }
                }
            }
        };
        this.shopDialog = new ShopDialog(this.stage);
        // Closing the shop does not resume play directly. The resume goes through resumeIfIdle, so
        // play stays paused if the shop was opened over a continue dialog or the tool shop.
        this.shopDialog.setCallback(new CloseListener() {
            @Override
            public void onClose() {
                LevelScreen.this.resumeIfIdle();
            }
        });
        this.stage.addActor(this.shopDialog);
        TexturePreloader.preload();
        this.stage.addActor(new PauseDialog(this.stage));
        this.stage.addActor(new VictoryDialog(this.stage));
        this.stage.addActor(new LoseDialog(this.stage));
        // The continue dialog receives the same shopDialog that the back handler and the close
        // callback check.
        this.stage.addActor(new ContinueDialog(this.stage, this.shopDialog));
        buildHud();
        instance = this;
        startLevel();
    }

    public void buildHud() {
        // There must be at least five pack items. Slot order follows the list order, and setHudTouchable
        // and the tap handler assume that all five slots exist.
        Array<ItemData> items = this.shopDialog.getPackItems();
        this.slot1 = new ItemActor(items.get(0));
        // Only slot1 is anchored by its right edge, 20 units inside the stage's right edge and 150
        // up. Worked example: with slot1 centered at y = 150, the later centers land at 245, 340,
        // 435 and 530.
        this.slot1.setPosition(this.stage.getRightEdge() - 20.0f, 150.0f, Align.right);
        this.slot1.setOnClick(this);
        this.slotPositions.add(new Vector2(this.slot1.getX(Align.center), this.slot1.getY(Align.center)));
        this.stage.addActor(this.slot1);
        this.slot2 = new ItemActor(items.get(1));
        // Each later slot is placed using the previous slot's getX(Align.center), and its getY(Align.center) plus 95. Moving
        // slot1 therefore moves the whole column.
        this.slot2.setPosition(this.slot1.getX(Align.center), 95.0f + this.slot1.getY(Align.center), Align.center);
        this.slot2.setOnClick(this);
        this.slotPositions.add(new Vector2(this.slot2.getX(Align.center), this.slot2.getY(Align.center)));
        this.stage.addActor(this.slot2);
        this.slot3 = new ItemActor(items.get(2));
        this.slot3.setPosition(this.slot2.getX(Align.center), 95.0f + this.slot2.getY(Align.center), Align.center);
        this.slot3.setOnClick(this);
        this.slotPositions.add(new Vector2(this.slot3.getX(Align.center), this.slot3.getY(Align.center)));
        this.stage.addActor(this.slot3);
        this.slot4 = new ItemActor(items.get(3));
        this.slot4.setPosition(this.slot3.getX(Align.center), 95.0f + this.slot3.getY(Align.center), Align.center);
        this.slot4.setOnClick(this);
        this.slotPositions.add(new Vector2(this.slot4.getX(Align.center), this.slot4.getY(Align.center)));
        this.stage.addActor(this.slot4);
        this.slot5 = new ItemActor(items.get(4));
        this.slot5.setPosition(this.slot4.getX(Align.center), 95.0f + this.slot4.getY(Align.center), Align.center);
        this.slot5.setOnClick(this);
        this.slotPositions.add(new Vector2(this.slot5.getX(Align.center), this.slot5.getY(Align.center)));
        this.stage.addActor(this.slot5);
        // Tapping this label starts the stage's back skill through startBackSkill; nothing here
        // leaves the screen.
        Label buttonMainMenu = LabelFactory.createTitleLabel("Back");
        buttonMainMenu.setPosition(50.0f, 50.0f);
        buttonMainMenu.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                LevelScreen.this.stage.startBackSkill();
            }
        });
        Label buttonStop = LabelFactory.createTitleLabel("Stop");
        buttonStop.setPosition(50.0f, 100.0f);
        buttonStop.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                LevelScreen.this.stage.startStopSkill();
            }
        });
        BitmapFont font = MainGame.instance.getFont();
        // The style takes the font's current color, and setColor then tints the label white on top
        // of it.
        Label.LabelStyle ls = new Label.LabelStyle(font, font.getColor());
        this.fpsLabel = new Label("FPS", ls);
        this.fpsLabel.setAlignment(Align.bottomLeft);
        this.fpsLabel.setFontScale(2.0f);
        this.fpsLabel.setColor(Color.WHITE);
        this.fpsLabel.setY(40.0f);
        this.fpsLabel.setX(0.0f);
        // This runs only after all five slots are assigned, so the null check in setHudTouchable passes.
        setHudTouchable(Touchable.disabled);
    }

    /**
     * Each slot re-reads its own count. This must run only after buildHud has assigned all five
     * slots, or the first call throws a NullPointerException.
     */
    public void refreshSlots() {
        this.slot1.refreshCount();
        this.slot2.refreshCount();
        this.slot3.refreshCount();
        this.slot4.refreshCount();
        this.slot5.refreshCount();
    }

    /**
     * The slot1 null check makes calls before buildHud do nothing. Once past it, the stage root
     * must hold an actor named "btnPause", or findActor returns null and the call fails.
     */
    public void setHudTouchable(Touchable state) {
        if (this.slot1 != null) {
            this.stage.getRoot().findActor("btnPause").setTouchable(state);
            this.slot1.setTouchable(state);
            this.slot2.setTouchable(state);
            this.slot3.setTouchable(state);
            this.slot4.setTouchable(state);
            this.slot5.setTouchable(state);
        }
    }

    private void startLevel() {
        this.stage.startLevel();
    }

    @Override
    public void show() {
        super.show();
        // Input goes only to the stage. Catching the back key stops the system from handling it,
        // so back presses reach the stage's onBack.
        InputMultiplexer multiplexer = new InputMultiplexer();
        multiplexer.addProcessor(this.stage);
        Gdx.input.setInputProcessor(multiplexer);
        Gdx.input.setCatchBackKey(true);
        // The banner and the interstitial are requested every time this screen is shown, not only
        // the first time.
        MainGame.instance.showBanner();
        MainGame.instance.showInterstitial();
    }

    public void showPauseDialog() {
        this.stage.showPauseDialog();
    }

    /**
     * Giving up fails the level at once through the stage. No confirmation happens here.
     */
    public void giveUp() {
        this.stage.failLevel();
    }

    public void revive() {
        this.stage.startRevive();
    }

    public void resumeGame() {
        this.stage.resumeGame();
    }

    @Override
    public void resize(int width, int height) {
        // Passing true also recenters the camera on the new viewport size.
        this.stage.getViewport().update(width, height, true);
    }

    @Override
    public void render(float delta) {
        super.render(delta);
        // Records act and draw durations in milliseconds and the batch's render call count
        long time1 = System.nanoTime();
        // stage.getBatch() must return a graphics.g2d.SpriteBatch here, or the cast throws. Its
        // renderCalls is read only after drawing.
        SpriteBatch batch = (SpriteBatch) this.stage.getBatch();
        this.stage.draw();
        long time2 = System.nanoTime();
        // Integer division truncates. For example, 16,700,000 ns becomes 16 ms.
        MainGame.instance.drawTimeMs = (time2 - time1) / 1000000L;
        // The no-argument act uses the stage's own frame delta instead of the delta passed to
        // render. Because act runs after draw, each frame shows the state from the previous act.
        this.stage.act();
        MainGame.instance.actTimeMs = (System.nanoTime() - time2) / 1000000L;
        MainGame.instance.renderCalls = batch.renderCalls;
    }

    @Override
    public void onClick(Clickable source) {
        // Taps count only while stage.inputEnabled is true, and sources other than an ItemActor are ignored.
        if ((source instanceof ItemActor) && this.stage.inputEnabled) {
            boolean used = false;
            ItemActor actor = (ItemActor) source;
            // A missing key counts as 0, so a tool that was never bought opens the shop instead of
            // being used.
            if (this.settings.getInteger("tools_" + actor.data.name, 0) <= 0) {
                // None left: offer the tool for purchase instead of using it
                this.stage.pauseGame();
                // A new dialog is built on each such tap and replaces the field. resumeIfIdle and
                // onBack look only at the newest one.
                this.toolShopDialog = new ToolShopDialog(this.stage, actor.data);
                // On close, this resumes only if nothing else blocks it, then calls remove() on this
                // dialog.
                this.toolShopDialog.setCloseListener(new CloseListener() {
                    @Override
                    public void onClose() {
                        LevelScreen.this.resumeIfIdle();
                        LevelScreen.this.toolShopDialog.remove();
                    }
                });
                // The dialog's target is the center of the tapped slot.
                this.toolShopDialog.setTargetPosition(new Vector2(actor.getX(Align.center), actor.getY(Align.center)));
                this.toolShopDialog.setShopDialog(this.shopDialog);
                this.stage.addActor(this.toolShopDialog);
                this.toolShopDialog.show();
            } else {
                // The tool names are distinct, so at most one branch runs. Meteorite is the only
                // tool not gated on shooter.canLoadSpecial(). When that check is false, the tool is not used and
                // its count stays the same.
                if ("meteorite".equals(actor.data.name)) {
                    this.stage.startBarrage();
                    used = true;
                    AudioManager.getInstance().playSound(AudioNames.Sounds.yunshi);
                }
                if ("wind".equals(actor.data.name) && this.stage.shooter.canLoadSpecial()) {
                    // The wind effect starts from slot2's center no matter which slot holds the
                    // wind item. Bomb and lightning likewise use slot4 and slot5.
                    this.stage.shooter.loadSpecial(this.slot2.getX(Align.center), this.slot2.getY(Align.center), EffectType.WIND, true);
                    used = true;
                    AudioManager.getInstance().playSound(AudioNames.Sounds.prop);
                }
                if ("hammer".equals(actor.data.name) && this.stage.shooter.canLoadSpecial()) {
                    this.stage.startRapidFire();
                    used = true;
                    AudioManager.getInstance().playSound(AudioNames.Sounds.hammer);
                }
                if ("bomb".equals(actor.data.name) && this.stage.shooter.canLoadSpecial()) {
                    this.stage.shooter.loadSpecial(this.slot4.getX(Align.center), this.slot4.getY(Align.center), EffectType.BOOM, true);
                    used = true;
                    AudioManager.getInstance().playSound(AudioNames.Sounds.prop);
                }
                if ("lightning".equals(actor.data.name) && this.stage.shooter.canLoadSpecial()) {
                    this.stage.shooter.loadSpecial(this.slot5.getX(Align.center), this.slot5.getY(Align.center), EffectType.LASER, true);
                    used = true;
                    AudioManager.getInstance().playSound(AudioNames.Sounds.prop);
                }
                if (used) {
                    MainGame.instance.logEvent("use" + actor.data.name);
                    // The count is read again and lowered by one, for example 3 becomes 2. flush()
                    // writes it to storage at once.
                    this.settings.putInteger("tools_" + actor.data.name, this.settings.getInteger("tools_" + actor.data.name, 0) - 1).flush();
                    // Refreshing lets the slot badges show the lowered count.
                    refreshSlots();
                }
            }
        }
    }

    public void resumeIfIdle() {
        // This resumes only when neither ContinueDialog.instance nor toolShopDialog reports isShowing(), and a
        // null dialog counts as not blocking. Both the ShopDialog and the tool shop close
        // callbacks use this method.
        if ((ContinueDialog.instance == null || !ContinueDialog.instance.isShowing()) && (this.toolShopDialog == null || !this.toolShopDialog.isShowing())) {
            // Slots are refreshed before play resumes, so counts bought in a shop show on the
            // slots.
            refreshSlots();
            resumeGame();
        }
    }
}
