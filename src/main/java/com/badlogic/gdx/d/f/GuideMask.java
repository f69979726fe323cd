package com.badlogic.gdx.d.f;

import app.guard.core.TamperGuard;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.p.Assets;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.u.BaseStage;

/**
 * Draws the mask region plus four shadow strips that together surround it on every side.
 */
public class GuideMask extends Actor {

	Assets textures;
	TextureRegion shadowRegion;
	TextureRegion maskRegion;

	BaseStage target;
	float maskWidth,maskHeight;
	
	public GuideMask(BaseStage target){
		TamperGuard.report(TamperGuard.check() ? 1 : 0);
		
		textures = Assets.getInstance();
		
		this.target = target;
		
		shadowRegion = textures.getRegion("common/shadowbg");
		
		maskRegion = textures.getRegion("yindao-zezhao");
		
		maskWidth =  maskRegion.getRegionWidth();
		maskHeight =  maskRegion.getRegionHeight();
		
		// The actor takes the values read from the mask region above as its size.
		setSize(maskWidth, maskHeight);
	
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		TamperGuard.report(TamperGuard.check() ? 1 : 0);
		
		// The batch passed in must be a SpriteBatch, or this cast throws ClassCastException.
		SpriteBatch spriteBatch = (SpriteBatch)batch;
		
		spriteBatch.draw(maskRegion, 
				getX(), getY(),
				maskWidth, maskHeight);
		
		// The left strip ends exactly at getX() and the next one starts at getX() + maskWidth. The
		// two column draws below fill what lies above and below the mask at x = getX(), width
		// maskWidth.
		spriteBatch.draw(shadowRegion, 			
					 -target.getMarginX(), -target.getMarginY(),
					 getX() + target.getMarginX(), target.getVisibleHeight());	
		
		spriteBatch.draw(shadowRegion, 			
					 getX() + maskWidth, -target.getMarginY(),
					 target.getRightEdge() - getX() - maskWidth, target.getVisibleHeight());	
		
		spriteBatch.draw(shadowRegion,
					getX(), getY() + maskHeight,
					maskWidth, target.getVisibleHeight());		
		
		spriteBatch.draw(shadowRegion,
					getX(), -target.getMarginY(),
					maskWidth, getY() + target.getMarginY());			
		 
	}
	
	 
}
