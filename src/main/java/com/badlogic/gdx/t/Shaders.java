/*
 * Holds a shader program that draws textures in grey, keeping their alpha.
 */
package com.badlogic.gdx.t;

import com.badlogic.gdx.graphics.glutils.ShaderProgram;

/**
 * Shaders of the game: c draws in grey (used for disabled items).
 */
public class Shaders {
	/**
	 * The program is built when the class first loads, so that needs a GL context. Each pixel is
	 * the vertex colour times the texel, reduced to one weighted brightness; pure red (1, 0, 0)
	 * becomes grey 0.299.
	 */
	public static ShaderProgram greyShader = new ShaderProgram(
			"attribute vec4 a_position;\n"
			+ "attribute vec4 a_color;\n"
			+ "attribute vec2 a_texCoord0;\n"
			+ "uniform mat4 u_projTrans;\n"
			+ "varying vec4 v_color;\n"
			+ "varying vec2 v_texCoords;\n"
			+ "void main() {\n"
			+ "    v_color = a_color;\n"
			+ "    v_texCoords = a_texCoord0;\n"
			+ "    gl_Position = u_projTrans * a_position;\n"
			+ "}\n",
			"#ifdef GL_ES\n"
			+ "precision mediump float;\n"
			+ "#endif\n"
			+ "varying vec4 v_color;\n"
			+ "varying vec2 v_texCoords;\n"
			+ "uniform sampler2D u_texture;\n"
			+ "void main() {\n"
			+ "    vec4 c = v_color * texture2D(u_texture, v_texCoords);\n"
			+ "    float grey = dot(c.rgb, vec3(0.299, 0.587, 0.114));\n"
			+ "    gl_FragColor = vec4(grey, grey, grey, c.a);\n"
			+ "}\n");
}
