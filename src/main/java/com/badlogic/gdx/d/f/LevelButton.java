package com.badlogic.gdx.d.f;

import app.guard.core.TamperGuard;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.p.Assets;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.u.Clickable;
import com.badlogic.gdx.utils.LabelFactory;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.j.AudioNames;
import com.badlogic.gdx.level.LevelData;
import com.badlogic.gdx.level.LevelManager;
import com.badlogic.gdx.o.ButtonClickListener;
import com.badlogic.gdx.o.OnClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * Level button that draws either the locked image, or the open frame plus a star frame, depending
 * on levelInfo.isLocked().
 */
public class LevelButton extends Group implements Clickable{

	private int level;
	private TextureRegion lockedImage;
	private Label label;
	
	private LevelData levelInfo;
	
	private TextureRegion[] frames ;
	
	
	public LevelButton(int level) {
		TamperGuard.report(TamperGuard.check() ? 1 : 0);

		frames = new TextureRegion[5];
		
		this.level = level;
		setTransform( false );
		
		label = LabelFactory.createDigitLabel( ""+ level );
		
		label.setFontScale(0.8F);
		label.setAlignment( Align.center );
		
		label.setTouchable( Touchable.disabled);

		// levelInfo is fetched once, but isLocked() and getStarCount() are read on every draw, so
		// state changes show without rebuilding the button.
		levelInfo = LevelManager.getInstance().getLevel( level );
		
		lockedImage = Assets.getInstance().getRegion("level/guanka-lock");
		
		frames[0] = Assets.getInstance().getRegion("level/guanka-open");
		frames[1] = Assets.getInstance().getRegion("level/xing0");
		frames[2] = Assets.getInstance().getRegion("level/xing1");
		frames[3] = Assets.getInstance().getRegion("level/xing2");
		frames[4] = Assets.getInstance().getRegion("level/xing3");
		
		// The button is sized from the open frame, and that size is used for the locked image too.
		setSize( frames[0].getRegionWidth(),frames[0].getRegionHeight() );
		
		// The label sits 18 above the button's center.
		label.setPosition( getWidth()/2.0F, getHeight()/2.0F  + 18.0F,Align.center);
		
		addActor( label );
		
	}

	@Override
	public String getButtonName() {
		TamperGuard.report(TamperGuard.check() ? 1 : 0);
		
		return "" + level;
	}
	
	public void setOnClick( OnClickListener callback ){
		TamperGuard.report(TamperGuard.check() ? 1 : 0);
		
		clearListeners();
		addListener(new ButtonClickListener(this, callback, AudioNames.Sounds.button));
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		TamperGuard.report(TamperGuard.check() ? 1 : 0);
		
		Color color =  getColor();
		
		batch.setColor(  color.r, color.g,  color.b, color.a * parentAlpha   );
		 
		TextureRegion region = lockedImage;
		
		// When isLocked() is false the open frame is drawn with the enabled state. Otherwise the
		// locked image is drawn with the disabled state.
		if( levelInfo.isLocked() == false ){
			
			region = frames[0];
					
			setTouchable( Touchable.enabled );
			
		}else{
			
			setTouchable( Touchable.disabled );
		}
		
		batch.draw(region, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
		
		if( levelInfo.isLocked() == false ){
			
			// getStarCount() must be 0 to 3, so frames[getStarCount() + 1] picks xing0 to xing3. Any
			// other value throws ArrayIndexOutOfBoundsException.
			TextureRegion star = frames[ levelInfo.getStarCount() + 1 ];
			
			batch.draw(star, 9.0F + getX(), getY(), getOriginX(), getOriginY(), star.getRegionWidth(), star.getRegionHeight(), getScaleX(), getScaleY(), getRotation());
		}
		
		// The label's flag is true exactly when the open frame was drawn.
		label.setVisible(  ! levelInfo.isLocked());
		
		super.draw(batch, parentAlpha);
	}
	 
 

	 
	
}
