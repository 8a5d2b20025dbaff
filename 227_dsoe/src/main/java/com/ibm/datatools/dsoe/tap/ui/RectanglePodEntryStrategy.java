/*
 * Lays out and paints a pod entry: a title bar whose height update() derives, toggles
 * right-aligned in that bar, and a frame around the entry. update() must run before paint,
 * getClientArea or computeTrim, because titleHeight stays 0 until then. getClientArea and
 * computeTrim both use that same height and MARGIN, so the trim of a client area gives back the
 * entry size.
 */
package com.ibm.datatools.dsoe.tap.ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;

/**
 * Draws a pod entry as a framed rectangle with a title bar (image, bold title, toggles at its
 * right end); the title bar is highlighted while the entry is selected. The client area lies
 * under the title bar inside the frame.
 */
public class RectanglePodEntryStrategy extends AbstractPodEntryStrategy
{
	private static final int MARGIN = 3;
	private static final int SPACING = 2;

	/**
	 * Starts at 0, so the title bar is empty and the client area starts at the top until update()
	 * sets it.
	 */
	private int titleHeight = 0;

	public void update()
	{
		PodEntry entry = getEntry();
		if (entry == null)
			return;
		GC gc = new GC(entry);
		gc.setFont(entry.getFont());
		// The GC only measures the font here and is disposed right away, before the entry is
		// painted.
		int h = gc.getFontMetrics().getHeight();
		gc.dispose();
		Image image = entry.getImage();
		if (image != null)
			h = Math.max(h, image.getBounds().height);
		AbstractRenderer[] toggles = entry.getToggleRenderers();
		if (toggles != null && toggles.length > 0)
			h = Math.max(h, 16);
		this.titleHeight = h + 2 * MARGIN;
	}

	/** Lays the toggles out from the right end of the title bar. */
	private void layoutToggles(GC gc, int width)
	{
		AbstractRenderer[] toggles = getEntry().getToggleRenderers();
		if (toggles == null)
			return;
		// Toggles are placed from the last one leftward. With a width of 200 and two 16-pixel
		// toggles, the last sits at x 181 and the first at 163, both at y (22 - 16) / 2 = 3.
		int x = width - MARGIN;
		for (int i = toggles.length - 1; i >= 0; i--)
		{
			Point size = toggles[i].computeSize(gc);
			x -= size.x;
			toggles[i].setBounds(x, (this.titleHeight - size.y) / 2, size.x, size.y);
			x -= SPACING;
		}
	}

	public void paint(GC gc)
	{
		PodEntry entry = getEntry();
		Point size = entry.getSize();
		layoutToggles(gc, size.x);

		gc.setBackground(entry.getBackground());
		gc.fillRectangle(0, 0, size.x, size.y);

		gc.setBackground(entry.getDisplay().getSystemColor(entry.isSelected() ? SWT.COLOR_LIST_SELECTION : SWT.COLOR_WIDGET_BACKGROUND));
		// The title bar is filled after the whole entry, so it covers the top of the entry
		// background.
		gc.fillRectangle(0, 0, size.x, this.titleHeight);
		gc.setForeground(entry.getDisplay().getSystemColor(entry.isSelected() ? SWT.COLOR_LIST_SELECTION_TEXT : SWT.COLOR_WIDGET_FOREGROUND));

		int x = MARGIN;
		Image image = entry.getImage();
		if (image != null)
		{
			gc.drawImage(image, x, (this.titleHeight - image.getBounds().height) / 2);
			x += image.getBounds().width + SPACING;
		}
		gc.setFont(entry.getFont());
		gc.drawText(entry.getTitle(), x, (this.titleHeight - gc.getFontMetrics().getHeight()) / 2, true);

		gc.setForeground(entry.getDisplay().getSystemColor(entry.isFocusControl() ? SWT.COLOR_LIST_SELECTION : SWT.COLOR_WIDGET_NORMAL_SHADOW));
		// The frame is drawn last so that nothing painted before it covers it.
		gc.drawRectangle(0, 0, size.x - 1, size.y - 1);
	}

	public Rectangle computeTrim(int x, int y, int width, int height)
	{
		// For example, a 200 by 100 client area with titleHeight 22 gives a trim 206 wide and 125
		// high.
		return new Rectangle(x - MARGIN, y - this.titleHeight, width + 2 * MARGIN, height + this.titleHeight + MARGIN);
	}

	public Rectangle getClientArea()
	{
		Point size = getEntry().getSize();
		return new Rectangle(MARGIN, this.titleHeight, Math.max(0, size.x - 2 * MARGIN),
				Math.max(0, size.y - this.titleHeight - MARGIN));
	}

	public boolean isTitleAreaLocation(int x, int y)
	{
		// Only y is tested, so any x in the entry counts as title area.
		return y >= 0 && y < this.titleHeight;
	}

	public void dispose()
	{
	}
}
