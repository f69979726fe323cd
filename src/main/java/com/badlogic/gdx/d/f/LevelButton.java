package com.badlogic.gdx.d.f;

import app.guard.core.TamperGuard;
import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.p.Assets;
import com.badlogic.gdx.r.a.e_2;
import com.badlogic.gdx.r.a.i;
import com.badlogic.gdx.u.Clickable;
import com.badlogic.gdx.utils.LabelFactory;

/**
 * Level button that draws either the locked image, or the open frame plus a star frame, depending
 * on levelInfo.h().
 */
public class LevelButton extends e_2 implements Clickable{

	private int level;
	private o lockedImage;
	private com.badlogic.gdx.r.a.b.d_2 label;
	
	private com.badlogic.gdx.level.LevelData levelInfo;
	
	private o[] frames ;
	
	
	public LevelButton(int level) {
		TamperGuard.report(TamperGuard.check() ? 1 : 0);

		frames = new o[5];
		
		this.level = level;
		e( false );
		
		label = LabelFactory.createDigitLabel( ""+ level );
		
		label.j(0.8F);
		label.a( 1 );
		
		label.a( i.disabled);

		// levelInfo is fetched once, but h() and g() are read on every draw, so state changes show
		// without rebuilding the button.
		levelInfo = com.badlogic.gdx.level.LevelManager.getInstance().getLevel( level );
		
		lockedImage = Assets.getInstance().getRegion("level/guanka-lock");
		
		frames[0] = Assets.getInstance().getRegion("level/guanka-open");
		frames[1] = Assets.getInstance().getRegion("level/xing0");
		frames[2] = Assets.getInstance().getRegion("level/xing1");
		frames[3] = Assets.getInstance().getRegion("level/xing2");
		frames[4] = Assets.getInstance().getRegion("level/xing3");
		
		// The button is sized from the open frame, and that size is used for the locked image too.
		g( frames[0].n(),frames[0].o() );
		
		// The label sits 18 above the button's center.
		label.a( G()/2.0F, H()/2.0F  + 18.0F,1);
		
		c( label );
		
	}

	@Override
	public String getButtonName() {
		TamperGuard.report(TamperGuard.check() ? 1 : 0);
		
		return "" + level;
	}
	
	public void setOnClick( com.badlogic.gdx.o.OnClickListener callback ){
		TamperGuard.report(TamperGuard.check() ? 1 : 0);
		
		w();
		a(new com.badlogic.gdx.o.ButtonClickListener(this, callback, com.badlogic.gdx.j.AudioNames.Sounds.button));
	}

	@Override
	public void a(com.badlogic.gdx.graphics.g2d.b_2 batch, float parentAlpha) {
		TamperGuard.report(TamperGuard.check() ? 1 : 0);
		
		com.badlogic.gdx.graphics.b_2 color =  R();
		
		batch.a(  color.I, color.J,  color.K, color.L * parentAlpha   );
		 
		o region = lockedImage;
		
		// When h() is false the open frame is drawn with the enabled state. Otherwise the locked
		// image is drawn with the disabled state.
		if( levelInfo.isLocked() == false ){
			
			region = frames[0];
					
			a( i.enabled );
			
		}else{
			
			a( i.disabled );
		}
		
		batch.a(region, E(), F(), N(), O(), G(), H(), P(), Q(), r());
		
		if( levelInfo.isLocked() == false ){
			
			// g() must be 0 to 3, so frames[g() + 1] picks xing0 to xing3. Any other value throws
			// ArrayIndexOutOfBoundsException.
			o star = frames[ levelInfo.getStarCount() + 1 ];
			
			batch.a(star, 9.0F + E(), F(), N(), O(), star.n(), star.o(), P(), Q(), r());
		}
		
		// The label's flag is true exactly when the open frame was drawn.
		label.c(  ! levelInfo.isLocked());
		
		super.a(batch, parentAlpha);
	}
	 
 

	 
	
}
