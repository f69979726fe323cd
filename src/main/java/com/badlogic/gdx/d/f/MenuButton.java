package com.badlogic.gdx.d.f;

import app.guard.core.TamperGuard;
import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.h_2;
import com.badlogic.gdx.math.f;
import com.badlogic.gdx.p.Assets;
import com.badlogic.gdx.MainGame;
import com.badlogic.gdx.s.LevelMapScreen;
import com.badlogic.gdx.u.Clickable;

/**
 * Button that shows frames[0] while frameTimer counts down, then plays frames 1 to 10 once and
 * goes back to waiting.
 */
public class MenuButton extends com.badlogic.gdx.r.a.b_2 implements Clickable{

	private String imageName;

	private Assets textures;
	
	private o[] frames;
	
	/**
	 * Starts at 1.0, so the first cycle always begins with a wait on frames[0].
	 */
	private float frameTimer = 1.0F;
	private int frameIndex = 1;
	private float frameDelay = 0.06F;
	
	private o currentFrame;
	
	public MenuButton( String imageName ) {
		TamperGuard.report(TamperGuard.check() ? 1 : 0);
		
		this.imageName = imageName;
		
		textures = Assets.getInstance();
		
		// Needs eleven regions: imageName itself and imageName1 through imageName10.
		frames = new o[11];
		
		frames[0] = textures.getRegion( imageName );
		
		for (int i = 1; i <= 10; i++) {
			
			frames[i] = textures.getRegion( imageName + i );
		}
		
		currentFrame = frames[0];
		
		g( frames[0].n(),frames[0].o() );
		
		
		g(1);
		
		 a(new com.badlogic.gdx.o.ButtonClickListener(this, new com.badlogic.gdx.o.OnClickListener() {
				{
					TamperGuard.report(TamperGuard.check() ? 1 : 0);
				}
				
				@Override
				public void onClick(Clickable actor) {
					TamperGuard.report(TamperGuard.check() ? 1 : 0);
					
					// A name containing "startbtn" opens e_2.c, or a new e_2 when none exists yet.
					// Every other button calls q_2.b_4.n().
					if (imageName .contains( "startbtn" ))
					{
						if(LevelMapScreen.instance == null){
							MainGame.instance.setScreen(new LevelMapScreen(com.badlogic.gdx.level.LevelManager.world));
						}else
							MainGame.instance.setScreen(LevelMapScreen.instance);
					}else{
						
						MainGame.instance.moreGames();
						
					}
				}
			}, com.badlogic.gdx.j.AudioNames.Sounds.button));
	}

	@Override
	public void a(com.badlogic.gdx.graphics.g2d.b_2 batch, float parentAlpha) {
		TamperGuard.report(TamperGuard.check() ? 1 : 0);
		
		// The batch value read here is set back at the end, so this actor's tint does not carry
		// over to later draws.
		com.badlogic.gdx.graphics.b_2 color =  batch.c();
		
		batch.a( R() );
				
		if ( frameTimer >= 0.0F ) {
					
			currentFrame = frames[0];
			
			frameTimer -= h_2.b.e();
			
		} else {
			
			currentFrame = frames[frameIndex];
			
			frameDelay -= h_2.b.e();
			
			// Each frame is held for 0.06 of the units returned by h_2.b.e(), so one run of frames
			// 1 to 10 lasts 0.6.
			if (frameDelay <= 0.0F) {
				
				frameDelay = 0.06F;
				
				frameIndex++;
				
				// After frame 10 the index rewinds to 1 and frameTimer is rearmed from f.b(1.0F,
				// 3.0F), which starts the next wait on frames[0].
				if (frameIndex > 10) {
					
					frameIndex = 1;
					
					// Only names containing "startbtn" can get this extra action.
					if (f.a(1, 6) % 2 == 0 && imageName .contains("startbtn")) {
						
						a(com.badlogic.gdx.r.a.a.a_2.a(com.badlogic.gdx.r.a.a.a_2.a(3,
								com.badlogic.gdx.r.a.a.a_2.a(com.badlogic.gdx.r.a.a.a_2.c( -5.0F, 0.025F) , com.badlogic.gdx.r.a.a.a_2.c( 5.0F ,  0.025F))),
								com.badlogic.gdx.r.a.a.a_2.a(0.0F)));
					}

					this.frameTimer = f.b(1.0F, 3.0F);
					
					
				}
			}
		}		
					
		batch.a(currentFrame, 
				E(), F(), 
				N(), O(), 
				G(), H(), 
				P(), Q(),
				r()  	);				
		batch.a( color );
		 		
	}

	@Override
	public String getButtonName() {
		TamperGuard.report(TamperGuard.check() ? 1 : 0);
		
		return "";
	}
	
}
