/*
 * Plays a short frame animation on a menu button and switches screens when it is clicked. The
 * constructor loads eleven regions from Assets and attaches one click listener. All timing lives
 * in draw, which alternates a random idle wait on frames[0] with a run through frames 1 to 10, and
 * may add a small rotation shake to a start button.
 */
package com.badlogic.gdx.d.f;

import app.guard.core.TamperGuard;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.p.Assets;
import com.badlogic.gdx.MainGame;
import com.badlogic.gdx.s.LevelMapScreen;
import com.badlogic.gdx.u.Clickable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.j.AudioNames;
import com.badlogic.gdx.level.LevelManager;
import com.badlogic.gdx.o.ButtonClickListener;
import com.badlogic.gdx.o.OnClickListener;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class MenuButton extends Actor implements Clickable{

	private String imageName;

	private Assets textures;
	
	private TextureRegion[] frames;
	
	/**
	 * frameTimer starts at 1.0, so the button rests on frames[0] for that long before its first
	 * run of frames.
	 */
	private float frameTimer = 1.0F;
	private int frameIndex = 1;
	private float frameDelay = 0.06F;
	
	private TextureRegion currentFrame;
	
	public MenuButton( String imageName ) {
		TamperGuard.report(TamperGuard.check() ? 1 : 0);
		
		this.imageName = imageName;
		
		textures = Assets.getInstance();
		
		// frames[0] is the region named imageName, and frames 1 to 10 are imageName followed by
		// "1" to "10", so all eleven regions must exist in Assets.
		frames = new TextureRegion[11];
		
		frames[0] = textures.getRegion( imageName );
		
		for (int i = 1; i <= 10; i++) {
			
			frames[i] = textures.getRegion( imageName + i );
		}
		
		currentFrame = frames[0];
		
		setSize( frames[0].getRegionWidth(),frames[0].getRegionHeight() );
		
		
		// A centred origin makes the rotation shake pivot on the middle of the button.
		setOrigin(Align.center);
		
		 addListener(new ButtonClickListener(this, new OnClickListener() {
				{
					TamperGuard.report(TamperGuard.check() ? 1 : 0);
				}
				
				@Override
				public void onClick(Clickable actor) {
					TamperGuard.report(TamperGuard.check() ? 1 : 0);
					
					// A name containing "startbtn" opens LevelMapScreen.instance, or a new
					// LevelMapScreen when none exists yet. Every other button calls
					// MainGame.instance.moreGames().
					if (imageName .contains( "startbtn" ))
					{
						if(LevelMapScreen.instance == null){
							MainGame.instance.setScreen(new LevelMapScreen(LevelManager.world));
						}else
							MainGame.instance.setScreen(LevelMapScreen.instance);
					}else{
						
						MainGame.instance.moreGames();
						
					}
				}
			}, AudioNames.Sounds.button));
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		TamperGuard.report(TamperGuard.check() ? 1 : 0);
		
		// The batch colour is saved and restored after drawing, so this button's tint does not
		// carry over to later actors.
		Color color =  batch.getColor();
		
		batch.setColor( getColor() );
				
		// The animation advances only while the button is drawn, because it reads
		// Gdx.graphics.getDeltaTime() here rather than the delta passed to act.
		if ( frameTimer >= 0.0F ) {
					
			currentFrame = frames[0];
			
			frameTimer -= Gdx.graphics.getDeltaTime();
			
		} else {
			
			currentFrame = frames[frameIndex];
			
			frameDelay -= Gdx.graphics.getDeltaTime();
			
			// Each frame is held for 0.06 of the units returned by Gdx.graphics.getDeltaTime(), so
			// one run of frames 1 to 10 lasts 0.6.
			if (frameDelay <= 0.0F) {
				
				frameDelay = 0.06F;
				
				frameIndex++;
				
				// After frame 10 the index rewinds to 1 and frameTimer is rearmed from
				// MathUtils.random(1.0F, 3.0F), which starts the next wait on frames[0].
				if (frameIndex > 10) {
					
					frameIndex = 1;
					
					// MathUtils.random(1, 6) includes both ends, so 2, 4 and 6 pass, which is half
					// the runs, and only for a start button. The shake makes three swings of 0.025
					// each way, 0.15 in all, then snaps back to 0.
					if (MathUtils.random(1, 6) % 2 == 0 && imageName .contains("startbtn")) {
						
						addAction(Actions.sequence(Actions.repeat(3,
								Actions.sequence(Actions.rotateTo( -5.0F, 0.025F) , Actions.rotateTo( 5.0F ,  0.025F))),
								Actions.rotateTo(0.0F)));
					}

					this.frameTimer = MathUtils.random(1.0F, 3.0F);
					
					
				}
			}
		}		
					
		batch.draw(currentFrame, 
				getX(), getY(), 
				getOriginX(), getOriginY(), 
				getWidth(), getHeight(), 
				getScaleX(), getScaleY(),
				getRotation()  	);				
		batch.setColor( color );
		 		
	}

	@Override
	public String getButtonName() {
		TamperGuard.report(TamperGuard.check() ? 1 : 0);
		
		return "";
	}
	
}
