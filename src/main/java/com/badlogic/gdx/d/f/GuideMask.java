package com.badlogic.gdx.d.f;

import app.guard.core.TamperGuard;
import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.p.Assets;

/**
 * Draws the mask region plus four shadow strips that together surround it on every side.
 */
public class GuideMask extends com.badlogic.gdx.r.a.b_2 {

	Assets textures;
	o shadowRegion;
	o maskRegion;

	com.badlogic.gdx.u.BaseStage target;
	float maskWidth,maskHeight;
	
	public GuideMask(com.badlogic.gdx.u.BaseStage target){
		TamperGuard.report(TamperGuard.check() ? 1 : 0);
		
		textures = com.badlogic.gdx.p.Assets.getInstance();
		
		this.target = target;
		
		shadowRegion = textures.getRegion("common/shadowbg");
		
		maskRegion = textures.getRegion("yindao-zezhao");
		
		maskWidth =  maskRegion.n();
		maskHeight =  maskRegion.o();
		
		// The actor takes the values read from the mask region above as its size.
		g(maskWidth, maskHeight);
	
	}
	
	@Override
	public void a(com.badlogic.gdx.graphics.g2d.b_2 batch, float parentAlpha) {
		TamperGuard.report(TamperGuard.check() ? 1 : 0);
		
		// The batch passed in must be an m, or this cast throws ClassCastException.
		m spriteBatch = (m)batch;
		
		spriteBatch.a(maskRegion, 
				E(), F(),
				maskWidth, maskHeight);
		
		// The left strip ends exactly at E() and the next one starts at E() + maskWidth. The two
		// column draws below fill what lies above and below the mask at x = E(), width maskWidth.
		spriteBatch.a(shadowRegion, 			
					 -target.getMarginX(), -target.getMarginY(),
					 E() + target.getMarginX(), target.getVisibleHeight());	
		
		spriteBatch.a(shadowRegion, 			
					 E() + maskWidth, -target.getMarginY(),
					 target.getRightEdge() - E() - maskWidth, target.getVisibleHeight());	
		
		spriteBatch.a(shadowRegion,
					E(), F() + maskHeight,
					maskWidth, target.getVisibleHeight());		
		
		spriteBatch.a(shadowRegion,
					E(), -target.getMarginY(),
					maskWidth, F() + target.getMarginY());			
		 
	}
	
	 
}
