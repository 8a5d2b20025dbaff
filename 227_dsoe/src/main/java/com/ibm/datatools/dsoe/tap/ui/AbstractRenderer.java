package com.ibm.datatools.dsoe.tap.ui;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;

/**
 * Draws one element of a pod entry (a title bar toggle) in the bounds its strategy gives it,
 * aware of whether the entry has focus and the mouse is over it.
 */
public abstract class AbstractRenderer
{
	private Rectangle bounds = new Rectangle(0, 0, 0, 0);
	private boolean focus = false;
	private boolean hover = false;

	public Rectangle getBounds()
	{
		return this.bounds;
	}

	public void setBounds(int x, int y, int width, int height)
	{
		this.bounds = new Rectangle(x, y, width, height);
	}

	public boolean isFocus()
	{
		return this.focus;
	}

	public void setFocus(boolean focus)
	{
		this.focus = focus;
	}

	public boolean isHover()
	{
		return this.hover;
	}

	public void setHover(boolean hover)
	{
		this.hover = hover;
	}

	public abstract Point computeSize(GC gc);

	public abstract void paint(GC gc, Object value);
}
