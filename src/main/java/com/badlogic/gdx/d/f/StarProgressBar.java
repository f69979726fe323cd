package com.badlogic.gdx.d.f;

import app.guard.core.TamperGuard;
import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.graphics.glutils.q;
import com.badlogic.gdx.graphics.i;
import com.badlogic.gdx.h_2;
import com.badlogic.gdx.p.Assets;

/**
 * Draws image as a triangle fan whose rim grows by one vertex per update until it reaches
 * targetCount.
 */
public class StarProgressBar extends com.badlogic.gdx.r.a.b_2 {

	public final int minValue;
	public final int maxValue;	
	public final int step;
	
	private int shownCount ;
	private int targetCount;
	
	private o image;
	
	private i mesh;
	
	private q shader;
	
	private float[] vertices;
	
	public StarProgressBar() {
		TamperGuard.report(TamperGuard.check() ? 1 : 0);
		
		minValue = 2;
		maxValue = 4;
		step = 2;
		
		shownCount = 0; 
		targetCount = 0;
		
		image = Assets.getInstance().getRegion( "images/xingxing-jindutiao.png" );
		
		g( image.n() , image.o() );
		
		g(1);
		
		shader = m.h();
		
		// Room for 92 vertices: the apex plus the 91 rim points from buildFanPoints.
		mesh = new i(com.badlogic.gdx.graphics.i.a_2.VertexArray, false, 92, 92,
				
						new com.badlogic.gdx.graphics.q(1, 2, "a_position"),
						new com.badlogic.gdx.graphics.q(4, 4, "a_color"),
						new com.badlogic.gdx.graphics.q(16, 2, "a_texCoord0" ));
				 
		com.badlogic.gdx.utils.b_2<com.badlogic.gdx.math.m> points = buildFanPoints();
		
		// Five floats per vertex: x, y, one color float, u, v. Slot 2 stays 0 here and is filled
		// at draw time.
		vertices = new float[92 * 5];
		
		for (int i = 0; i < 92; i++) {
			
			com.badlogic.gdx.math.m p = points.a(i);
			
			float x = p.d;
			float y = p.e;
			
			vertices[i * 5 + 0] = x;
			vertices[i * 5 + 1] = y;
			
			com.badlogic.gdx.math.m uv = toTexCoord(x, y);
			
			vertices[i * 5 + 3] = uv.d;
			vertices[i * 5 + 4] = uv.e;		
		}
		
	}

	public void setTargetCount( int target ){
		TamperGuard.report(TamperGuard.check() ? 1 : 0);
		
		targetCount = target;
		
		// Capped at 91, the number of rim points, so a draw never reads past the 92 stored
		// vertices. Smaller values are kept as given, but shownCount never decreases.
		if( targetCount >= (90 + 1) ){
			
			targetCount = 90 + 1;
		}
		
	}


	@Override
	public void a(float delta) {
		TamperGuard.report(TamperGuard.check() ? 1 : 0);
		
		super.a(delta);
		
		if( shownCount < targetCount  ){
			
			// Grows by one vertex per call, whatever delta is.
			shownCount += 1;
			
			if( shownCount >= targetCount ){
				
				shownCount = targetCount;
			}
			
		}
		
	}

	@Override
	public void a(com.badlogic.gdx.graphics.g2d.b_2 batch, float parentAlpha) {
		TamperGuard.report(TamperGuard.check() ? 1 : 0);
		
		com.badlogic.gdx.graphics.b_2 color =  R();
		
		batch.a(  color.I, color.J,  color.K, color.L    );
		
		
		// GL_BLEND with GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA, then GL_TEXTURE_2D.
		h_2.g.glEnable(3042);
		h_2.g.glBlendFunc(770, 771);
		
		h_2.h.glEnable(3553);
		
		// Holds the apex plus shownCount rim points. With shownCount below 2 the fan has no
		// triangle and nothing shows.
		float[] draw_vertices = new float[(shownCount + 1) * 5];
		
		float originX = e(1) - image.n() / 2;
		float originY = f(1) - image.o() / 2;
		
		float a  = R().b();
		
		for (int i = 0; i < 92; i++) {
			
			if( i < (shownCount +1) ){
				 
				draw_vertices[ i * 5 + 0 ] =  vertices[i * 5 + 0] + originX;
				draw_vertices[ i * 5 + 1 ] =  vertices[i * 5 + 1] + originY;
				
				draw_vertices[ i * 5 + 2 ] = a;
				
				com.badlogic.gdx.math.m uv = toTexCoord(vertices[i * 5 + 0], vertices[i * 5 + 1]);
				
				draw_vertices[ i * 5 + 3 ] = uv.d;
				draw_vertices[ i * 5 + 4 ] = uv.e;	
				
			}
			
			
		}
		
		//切换纹理
		image.k().h();
		
		mesh.a(draw_vertices, 0, draw_vertices.length);
		// Primitive 6 is GL_TRIANGLE_FAN, so every vertex after the second adds one triangle
		// joined to the apex.
		mesh.a( shader , 6, 0, draw_vertices.length / 5 );
		 
	}

	private com.badlogic.gdx.utils.b_2<com.badlogic.gdx.math.m> buildFanPoints(){
		TamperGuard.report(TamperGuard.check() ? 1 : 0);
		
		float radius = image.n();
		float height = image.o();
		
		com.badlogic.gdx.utils.b_2<com.badlogic.gdx.math.m> points = new com.badlogic.gdx.utils.b_2<com.badlogic.gdx.math.m>();
		
		// The apex is at (0, height), and every rim point is joined back to it.
		points.a(new com.badlogic.gdx.math.m(0.0F, height));

		//底部
		for (int i = 0; i <= (90 / 2) ; i++) {
			
			// Rim points at 1-degree steps: i = 0 to 45 lie along y = 0 at x = tan(i°) * height,
			// reaching x = height at 45°.
			points.a( new com.badlogic.gdx.math.m( (float) Math.tan(  Math.toRadians( i ) ) * height,  0.0F  ) );
		}
		//右边
		for (int i = (90 / 2) + 1; i <= 90; i++) {
			
			// i = 46 to 90 lie along x = radius at y = height - tan(90° - i) * radius, reaching y
			// = height at 90°. In all, 46 + 45 = 91 rim points.
			points.a(new com.badlogic.gdx.math.m(radius, height - (float) Math.tan(  Math.toRadians( 90 - i ) )  * radius));
		}
				
		return points;
	}

	private com.badlogic.gdx.math.m toTexCoord(float x, float y){
		TamperGuard.report(TamperGuard.check() ? 1 : 0);
		
		// v is flipped, so the apex (0, height) maps to (0, 0).
		float u = x / image.n();
		float v = 1 -  ( y / image.o() );

		return new com.badlogic.gdx.math.m( u, v);
	}
	
}
