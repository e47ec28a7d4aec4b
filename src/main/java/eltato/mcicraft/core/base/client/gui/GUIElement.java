package eltato.mcicraft.core.base.client.gui;

/**
 * A part of a screen at x, y (relative to the screen) with its own drawing, tooltip and clicks.
 */
public class GUIElement {
	/**
	 * x and y are relative to the screen's corner, as MouseInArea expects.
	 */
	public GUIContainerBase gui;
	protected int x, y, width, height;

	public GUIElement(GUIContainerBase gui, int x, int y, int width, int height) {
		this.gui = gui;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public int getX() { return x; }
	public int getY() { return y; }
	public int getWidth() { return width; }
	public int getHeight() { return height; }

	public boolean isMouseInArea() {
		return gui.MouseInArea(x, y, width, height);
	}

	public void draw() {
	}

	/**
	 * Return "" for no tooltip, never null, because GetToolTip calls isEmpty on the result.
	 */
	public String getToolTip() {
		return "";
	}

	public void onMouseClick(int mouseX, int mouseY, int mouseButton) {
	}
}
