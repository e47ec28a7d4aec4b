// Stand-in for LWJGL's GL11 (host stub, see README): the constants and calls the code names; the host draws nothing.
package org.lwjgl.opengl;

public class GL11 {
	public static final int GL_BLEND = 0x0BE2;
	public static final int GL_SRC_ALPHA = 0x0302;
	public static final int GL_ONE_MINUS_SRC_ALPHA = 0x0303;

	public static void glTranslatef(float x, float y, float z) {}
	public static void glScalef(float x, float y, float z) {}
	public static void glColor4f(float r, float g, float b, float a) {}
	public static void glEnable(int cap) {}
	public static void glDisable(int cap) {}
	public static void glBlendFunc(int src, int dst) {}
	public static void glPushMatrix() {}
	public static void glPopMatrix() {}
}
