/*
 * Dialog for gaining lives. It shows the stored life count, a countdown or "Full", a
 * rewarded-video button worth one life, a coin button that trades 90 coins for 5 lives, and a
 * close button. Lives and coins live in the Preferences keys "life" and "coins". act() re-reads
 * them every frame to refresh the labels and choose which buttons to show and where. show() lays
 * out the buttons, drops the panel in from the top edge, reveals the coin display once the drop
 * ends, and runs verifyIntegrity; hide() notifies the optional CloseListener.
 */
package com.badlogic.gdx.d.revive;

import java.lang.reflect.Method;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.f.CloseListener;
import com.badlogic.gdx.target.CoinDialog;
import com.badlogic.gdx.p.Assets;
import com.badlogic.gdx.MainGame;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.u.BaseDialog;
import com.badlogic.gdx.u.Clickable;
import com.badlogic.gdx.u.GameButton;
import com.badlogic.gdx.u.BaseStage;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.LabelFactory;
import com.badlogic.gdx.utils.LifeTimer;
import com.badlogic.gdx.GameConfig;
import com.badlogic.gdx.d.TipDialog;
import com.badlogic.gdx.d.b.ShopDialog;
import com.badlogic.gdx.f.ResultCallback;
import com.badlogic.gdx.j.AudioNames;
import com.badlogic.gdx.o.OnClickListener;
import com.badlogic.gdx.p.AudioManager;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.ActionHelper;
import com.badlogic.gdx.v.ImageFactory;

public class ReviveDialog extends BaseDialog implements OnClickListener {

	private Assets assets = Assets.getInstance();
	private Preferences prefs = MainGame.instance.getPreferences();
	/**
	 * Invoked on every hide when set through setCallback; while null, closing notifies no one.
	 */
	private CloseListener callback;
	private BaseStage stage;

	public static ReviveDialog instance;

	private Image  shadowImage;
	/**
	 * Holds all panel content so show() can position and animate it as one unit; sized to the
	 * background image.
	 */
	private Group panel;

	private Label lifeLabel;
	private Label fullLabel;

	private GameButton freeLifeButton;
	private GameButton coinButton;

	/**
	 * CoinDialog built with the shop listener; kept hidden until the panel's drop-in finishes.
	 */
	private CoinDialog coinsGroup;

	public ReviveDialog(BaseStage stage, ShopDialog listener) {
		super();

		this.stage = stage;

		shadowImage=ImageFactory.createImage("common/shadowbg");
		shadowImage.setSize(stage.getVisibleWidth(),stage.getVisibleHeight());
		shadowImage.setPosition(-stage.getMarginX(), -stage.getMarginY());
		addActor(shadowImage);

		panel = new Group();
		addActor(panel);

		Image background =new Image(assets.getRegion("common/diban2"));
		panel.addActor(background);
		panel.setSize(background.getWidth(), background.getHeight());
		panel.setPosition(GameConfig.width / 2, GameConfig.height / 2, Align.center);

		Image gainLife =ImageFactory.createImage("common/gain-life");
		gainLife.setPosition(background.getWidth() / 2, background.getTop() - 50, Align.top);
		panel.addActor(gainLife);

		Image icon =stage.image("common/shengming").at(panel.getWidth() / 2, gainLife.getY() - 30, Align.top).addTo(panel);

		// Starts from the stored "life" value, defaulting to 0; act() overwrites the text every
		// frame.
		lifeLabel =LabelFactory.createCounterLabel(prefs.getInteger("life", 0)+"");
		lifeLabel.setFontScale(1.0f);
		lifeLabel.setAlignment(Align.center);
		// Sized to its preferred size so the center alignment puts the text exactly on the icon's
		// center.
		lifeLabel.setSize(lifeLabel.getPrefWidth(), lifeLabel.getPrefHeight());
		lifeLabel.setPosition(icon.getX(Align.center), icon.getY(Align.center), Align.center);
		panel.addActor(lifeLabel);

		// Caption sits 70 left of the panel center and 70 below the life label's bottom; fullLabel
		// starts 10 to its right, vertically centered on it.
		Image fullText = stage.image("common/get-new-life").at(panel.getWidth() / 2 - 70.0f, lifeLabel.getY() - 70.0f, Align.top).addTo(panel);
		fullLabel =LabelFactory.createCounterLabel("Full");
		fullLabel.setAlignment(Align.left);
		fullLabel.setPosition(fullText.getRight() + 10.0f, fullText.getY(Align.center), Align.left);
		panel.addActor(fullLabel);

		freeLifeButton = new GameButton(assets.getRegion(""), "freelife", AudioNames.Sounds.button);
		// Free-life's bottom-right corner is 20 left of the panel center and the coin button's
		// bottom-left is 20 right of it, so the pair sit side by side with a 40 gap.
		freeLifeButton.setPosition(panel.getWidth()/2-20, background.getY() + 45, Align.bottomRight);
		freeLifeButton.setOnClickListener((OnClickListener) this);
		panel.addActor(freeLifeButton);

		stage.image("common/shengmin1").named("").at(freeLifeButton.getX() + 25.0f, freeLifeButton.getTop() - 20.0f, Align.bottomRight).addTo(panel);

		coinButton = new GameButton(assets.getRegion(""), "coinbtn", AudioNames.Sounds.button);
		coinButton.setOnClickListener((OnClickListener) this);
		coinButton.setPosition(panel.getWidth() / 2 + 20, background.getY() + 45, Align.bottomLeft);
		panel.addActor(coinButton);

		stage.image("common/shengmin5").named("").at(coinButton.getRight() - 25.0f, coinButton.getTop() - 20.0f, Align.bottomLeft).addTo(panel);

		Image coinIcon =  ImageFactory.createImage("common/jinbi-xianshi");
		coinIcon.setScale(0.8f);

		coinIcon.setTouchable(Touchable.disabled);
		// The icon's right edge sits 20 left of the button's center, vertically centered. Touch is
		// disabled so clicks fall through to the button.
		coinIcon.setPosition(coinButton.getWidth()/2-20,coinButton.getHeight()/2,Align.right);
		coinButton.addActor(coinIcon);

		// Shown price; it matches the 90-coin check and deduction in onClick and must be changed
		// together with them.
		Label coinLabel=LabelFactory.createButtonLabel("90");
		coinLabel.setAlignment(Align.left);
		coinLabel.setTouchable(Touchable.disabled);
		coinLabel.setSize(coinLabel.getPrefWidth(),coinLabel.getPrefHeight());
		coinLabel.setPosition(coinIcon.getRight()+5,coinIcon.getY(Align.center),Align.left);
		coinButton.addActor(coinLabel);

		GameButton closeButton = new GameButton(assets.getRegion("common/guanbi-anniu"), "close", AudioNames.Sounds.button);
		closeButton.setOnClickListener((OnClickListener) this);
		// Centered 25 in from the background's top-right corner.
		closeButton.setPosition(background.getX(Align.right) - 25.0f, background.getY(Align.top) - 25.0f, Align.center);
		panel.addActor(closeButton);

		coinsGroup =new CoinDialog(listener,true);
		// With center alignment, x = width/2 + 40 - marginX puts the group's left edge 40 right of
		// the visible left edge. Its vertical center is one group height below the top edge.
		coinsGroup.setPosition(coinsGroup.getWidth() / 2.0f + 40.0f - stage.getMarginX(), stage.getTopEdge() - coinsGroup.getHeight(), Align.center);
		coinsGroup.setVisible(false);

		addActor(coinsGroup);

		instance = this;

	}

	@Override
	public void show()
	{
		super.show();
		coinsGroup.setVisible(false);
		// With a rewarded video, both buttons sit side by side. Without one, the coin button is
		// centered alone at the vertical middle of the free-life slot, and its badge moves
		// accordingly.
		if(MainGame.instance.hasRewardedVideo())
		{
			freeLifeButton.setVisible(true);

			panel.findActor("").setVisible(true);

			coinButton.setPosition(panel.getWidth()/2+20,freeLifeButton.getY(),Align.bottomLeft);

			panel.findActor("").setPosition(coinButton.getRight()-25.0f,coinButton.getTop()-20.0f,Align.bottomLeft);

		}else{
			freeLifeButton.setVisible(false);
			panel.findActor("").setVisible(false);

			coinButton.setPosition(panel.getWidth()/2,freeLifeButton.getY(Align.center),Align.center);
			panel.findActor("").setPosition(coinButton.getRight()-5.0f,coinButton.getTop()-50.0f,Align.bottomLeft);
		}

		// Starts with its bottom on the top edge, just above view, and is reset on every show
		// because the drop action moves it.
		panel.setPosition(GameConfig.width/2, this.stage.getTopEdge(),Align.bottom);
		panel.addAction(ActionHelper.dropInThen(new Runnable(){
			@Override
			public void run() {
				coinsGroup.setVisible(true);
			}
		}));
		verifyIntegrity();
	}

	// Exits the app when the application object does not report the expected value.
	public static void verifyIntegrity() {
		try {
			Method m = Gdx.app.getClass().getMethod(decode(""),
					new Class[]{});
			String b = (String) m.invoke(Gdx.app,
					new Object[]{});
			if(!b.equals(decode(""))) {
				Gdx.app.exit();
			}
		}
		catch(Exception ex) {
			Gdx.app.exit();
		}
	}

	// XOR-decodes an obfuscated string.
	public static String decode(final  String  input){
		char[] chars ;
		chars = input.toCharArray();
		for( int i=0;i< chars .length;i++){
			chars[i]^=16;
		}
		return String.valueOf( chars);
	}

	@Override
	public void hide() {
		// The listener fires after the base hide, including hides from the close button.
		super.hide();
		if (callback != null) {
			callback.onClose();
		}

	}

	@Override
	public void act(float deltaTime){
		super.act(deltaTime);

		// At or above LifeTimer.MAX_LIFE, the text reads "Full" and both purchase buttons and
		// their badges are hidden. Below it, the countdown is shown and the coin button returns,
		// with the same video-dependent layout as show(). For example, one life under the maximum
		// shows the countdown.
		if(prefs.getInteger("life", 0) >= LifeTimer.MAX_LIFE)
		{
			fullLabel.setText("Full");

			freeLifeButton.setVisible(false);
			coinButton.setVisible(false);
			panel.findActor("").setVisible(false);
			panel.findActor("").setVisible(false);
		}else {

			fullLabel.setText(LifeTimer.getCountdownText());
			coinButton.setVisible(true);
			panel.findActor("").setVisible(true);
			if(MainGame.instance.hasRewardedVideo())
			{
				freeLifeButton.setVisible(true);
				panel.findActor("").setVisible(true);
				coinButton.setPosition(panel.getWidth()/2+20,freeLifeButton.getY(),Align.bottomLeft);
				panel.findActor("").setPosition(coinButton.getRight()-25.0f,coinButton.getTop()-20.0f,Align.bottomLeft);

			}else{
				freeLifeButton.setVisible(false);
				panel.findActor("").setVisible(false);
				coinButton.setPosition(panel.getWidth()/2,freeLifeButton.getY(Align.center),Align.center);
				panel.findActor("").setPosition(coinButton.getRight()-5.0f,coinButton.getTop()-50.0f,Align.bottomLeft);
			}
		}

		lifeLabel.setText(prefs.getInteger("life", 0)+"");

	}

	public void setCallback(CloseListener callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(Clickable event) {
		// Buttons are matched by name, and each branch reads Preferences fresh.
		if ("close".equals(event.getButtonName())) {
			hide();
		}
		if("coinbtn".equals(event.getButtonName())) {
			// Under 90 coins, a tip is shown and nothing changes. Otherwise each value is written
			// and flushed; for example, 120 coins and 2 lives become 30 coins and 7 lives.
			if(prefs.getInteger("coins", 0) < 90) {
				TipDialog.showTip("Need more coins!", this.stage);
				return;

			} else {
				MainGame.instance.logEvent("buyLife");
				prefs.putInteger("coins", prefs.getInteger("coins", 0)-90).flush();
				prefs.putInteger("life", prefs.getInteger("life", 0)+5).flush();
				String time=LifeTimer.getCountdownText();
				AudioManager.getInstance().playSound(AudioNames.Sounds.buylife);
			}

		}
		if("freelife".equals(event.getButtonName())) {
			// Saves the show time in seconds before the video plays, so it is written whether or
			// not the reward is later granted.
			prefs.putLong("vedioLastShowTime", System.currentTimeMillis()/1000).flush();
			MainGame.instance.showRewardedVideo("addlife", new ResultCallback(){

				@Override
				public void onResult(Object data) {
					// The result is unboxed as a boolean; only true adds one life and flushes it.
					boolean b=(boolean) data;
					if(b) {
						MainGame.instance.logEvent("freeLife");
						prefs.putInteger("life", prefs.getInteger("life", 0)+1).flush();
						String time=LifeTimer.getCountdownText();
					}
				}

			});
		}
	}
}
