/*
 * Draws a star image as a growing quarter-circle wedge, revealed one degree at a time. The
 * constructor builds a fixed fan of 92 points and their texture coordinates. setTargetCount sets
 * how far the wedge should reach, act moves shownCount one step toward that each frame, and draw
 * sends the first shownCount + 1 points as a triangle fan straight to GL using the image's
 * texture.
 */
package com.badlogic.gdx.d.f;

import app.guard.core.TamperGuard;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.p.Assets;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.GL20;

public class StarProgressBar extends Actor {

	public final int minValue;
	public final int maxValue;	
	public final int step;
	
	/**
	 * shownCount is how many edge points of the fan are drawn now. targetCount is the value it
	 * climbs toward.
	 */
	private int shownCount ;
	private int targetCount;
	
	private TextureRegion image;
	
	private Mesh mesh;
	
	private ShaderProgram shader;
	
	private float[] vertices;
	
	public StarProgressBar() {
		TamperGuard.report(TamperGuard.check() ? 1 : 0);
		
		minValue = 2;
		maxValue = 4;
		step = 2;
		
		shownCount = 0; 
		targetCount = 0;
		
		image = Assets.getInstance().getRegion( "images/xingxing-jindutiao.png" );
		
		setSize( image.getRegionWidth() , image.getRegionHeight() );
		
		setOrigin(Align.center);
		
		shader = SpriteBatch.createDefaultShader();
		
		// Usage 1 is position, 4 is packed colour stored as one float, and 16 is texture
		// coordinates, which gives five floats per vertex: x, y, colour, u, v.
		mesh = new Mesh(Mesh.VertexDataType.VertexArray, false, 92, 92,
				
						new VertexAttribute(1, 2, "a_position"),
						new VertexAttribute(4, 4, "a_color"),
						new VertexAttribute(16, 2, "a_texCoord0" ));
				 
		Array<Vector2> points = buildFanPoints();
		
		vertices = new float[92 * 5];
		
		for (int i = 0; i < 92; i++) {
			
			Vector2 p = points.get(i);
			
			float x = p.x;
			float y = p.y;
			
			vertices[i * 5 + 0] = x;
			vertices[i * 5 + 1] = y;
			
			Vector2 uv = toTexCoord(x, y);
			
			vertices[i * 5 + 3] = uv.x;
			vertices[i * 5 + 4] = uv.y;		
		}
		
	}

	public void setTargetCount( int target ){
		TamperGuard.report(TamperGuard.check() ? 1 : 0);
		
		targetCount = target;
		
		// 91 is the index of the last fan point, so a larger target draws the whole fan.
		if( targetCount >= (90 + 1) ){
			
			targetCount = 90 + 1;
		}
		
	}


	@Override
	public void act(float delta) {
		TamperGuard.report(TamperGuard.check() ? 1 : 0);
		
		super.act(delta);
		
		// shownCount rises by one per act call and never falls, so lowering the target does not
		// shrink the wedge. Going from 0 to 91 takes 91 calls.
		if( shownCount < targetCount  ){
			
			shownCount += 1;
			
			if( shownCount >= targetCount ){
				
				shownCount = targetCount;
			}
			
		}
		
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		TamperGuard.report(TamperGuard.check() ? 1 : 0);
		
		Color color =  getColor();
		
		batch.setColor(  color.r, color.g,  color.b, color.a    );
		
		
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		
		Gdx.gl20.glEnable(GL20.GL_TEXTURE_2D);
		
		// The array holds the centre plus shownCount edge points. For example, shownCount 46 gives
		// 47 vertices.
		float[] draw_vertices = new float[(shownCount + 1) * 5];
		
		float originX = getX(Align.center) - image.getRegionWidth() / 2;
		float originY = getY(Align.center) - image.getRegionHeight() / 2;
		
		float a  = getColor().toFloatBits();
		
		for (int i = 0; i < 92; i++) {
			
			if( i < (shownCount +1) ){
				 
				draw_vertices[ i * 5 + 0 ] =  vertices[i * 5 + 0] + originX;
				draw_vertices[ i * 5 + 1 ] =  vertices[i * 5 + 1] + originY;
				
				draw_vertices[ i * 5 + 2 ] = a;
				
				Vector2 uv = toTexCoord(vertices[i * 5 + 0], vertices[i * 5 + 1]);
				
				draw_vertices[ i * 5 + 3 ] = uv.x;
				draw_vertices[ i * 5 + 4 ] = uv.y;	
				
			}
			
			
		}
		
		//切换纹理
		image.getTexture().bind();
		
		mesh.setVertices(draw_vertices, 0, draw_vertices.length);
		// Primitive 6 is GL_TRIANGLE_FAN, and n vertices give n - 2 triangles. shownCount 1 draws
		// nothing, and shownCount 2 draws a 1-degree sliver.
		mesh.render( shader , 6, 0, draw_vertices.length / 5 );
		 
	}

	/**
	 * The centre sits at the top-left corner (0, height). Point k lies k - 1 degrees from straight
	 * down: points 1 to 46 run along the bottom, with point 46 at (height, 0), and points 47 to 91
	 * climb the right edge up to (radius, height). That makes 92 points.
	 */
	private Array<Vector2> buildFanPoints(){
		TamperGuard.report(TamperGuard.check() ? 1 : 0);
		
		float radius = image.getRegionWidth();
		float height = image.getRegionHeight();
		
		Array<Vector2> points = new Array<Vector2>();
		
		points.add(new Vector2(0.0F, height));

		//底部
		for (int i = 0; i <= (90 / 2) ; i++) {
			
			points.add( new Vector2( (float) Math.tan(  Math.toRadians( i ) ) * height,  0.0F  ) );
		}
		//右边
		for (int i = (90 / 2) + 1; i <= 90; i++) {
			
			points.add(new Vector2(radius, height - (float) Math.tan(  Math.toRadians( 90 - i ) )  * radius));
		}
				
		return points;
	}

	private Vector2 toTexCoord(float x, float y){
		TamperGuard.report(TamperGuard.check() ? 1 : 0);
		
		// V is flipped because texture rows run top-down while y runs up. UVs span the whole
		// texture from 0 to 1.
		float u = x / image.getRegionWidth();
		float v = 1 -  ( y / image.getRegionHeight() );

		return new Vector2( u, v);
	}
	
}
