package com.ibm.datatools.dsoe.tap.ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Control;

/**
 * Draws a title bar toggle of a pod entry as its state says (PodEntry.ToggleActionInfo): a bar to
 * minimize, a box to maximize, two boxes to restore; framed when the mouse is over it.
 */
public class MinMaxRestoreToggleRenderer extends AbstractRenderer
{
	private static final int SIZE = 16;

	private int state = PodEntry.ToggleActionInfo.MIN_STATE;

	public MinMaxRestoreToggleRenderer(int state)
	{
		this.state = state;
	}

	public int getState()
	{
		return this.state;
	}

	public Point computeSize(GC gc)
	{
		return new Point(SIZE, SIZE);
	}

	public void paint(GC gc, Object value)
	{
		Rectangle b = getBounds();
		if (b.width <= 0 || b.height <= 0)
			return;
		Control control = value instanceof Control ? (Control) value : null;
		if (control != null)
			gc.setForeground(control.getDisplay().getSystemColor(isHover() ? SWT.COLOR_LIST_SELECTION : SWT.COLOR_WIDGET_DARK_SHADOW));
		if (isHover())
			gc.drawRoundRectangle(b.x, b.y, b.width - 1, b.height - 1, 3, 3);
		int x = b.x + 4, y = b.y + 4, w = b.width - 8, h = b.height - 8;
		switch (this.state)
		{
		case PodEntry.ToggleActionInfo.MIN_STATE:
			gc.drawLine(x, y + h - 1, x + w - 1, y + h - 1);
			gc.drawLine(x, y + h - 2, x + w - 1, y + h - 2);
			break;
		case PodEntry.ToggleActionInfo.MAX_STATE:
			gc.drawRectangle(x, y, w - 1, h - 1);
			gc.drawLine(x, y + 1, x + w - 1, y + 1);
			break;
		default:
			gc.drawRectangle(x + 2, y, w - 3, h - 3);
			gc.drawRectangle(x, y + 2, w - 3, h - 3);
			break;
		}
	}
}
