/*
 * Draws one header of an outlook bar as a custom canvas: an optional icon at the left, its text
 * beside it, a focus rectangle while the control has focus, and a shadow line along the bottom
 * edge. The paint listener hands each paint event to paint, which redraws the whole client area
 * from the stored text and icon. computeSize measures the same icon and text with the same
 * margins, so the preferred size fits what paint draws. The setters and the focus listeners only
 * update state and call redraw, leaving all drawing to paint.
 */
package com.ibm.datatools.dsoe.apg.zos.ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;

/**
 * The header of a slat of the outlook bar: its icon and text; it takes the focus (the bar moves
 * between headers with the arrow keys) and opens its slat when clicked.
 */
public class OutlookBarItem extends Canvas
{
	/**
	 * Padding around the text, and the gap between icon and text. Example: text 40x15 and icon
	 * 16x16 give width 40+2*3+16+3 = 65 and height max(15,16)+2*3 = 22.
	 */
	private static final int MARGIN = 3;

	private String text;

	private Image ico;

	public OutlookBarItem(Composite parent, String text, String tooltip, Image ico)
	{
		// NO_BACKGROUND is paired with paint filling the whole client area itself.
		super(parent, SWT.NO_BACKGROUND | SWT.NO_REDRAW_RESIZE);
		// A null text is stored as the empty string, so textExtent and drawText are never handed
		// null.
		this.text = text == null ? "" : text;
		this.ico = ico;
		if (tooltip != null)
			setToolTipText(tooltip);
		addPaintListener(new PaintListener() {
			public void paintControl(PaintEvent e)
			{
				paint(e.gc);
			}
		});
		// headers take the focus by keyboard
		addListener(SWT.KeyDown, e -> { });
		// Redrawing on focus changes lets paint add or drop the focus rectangle, because paint
		// checks isFocusControl each time.
		addListener(SWT.FocusIn, e -> redraw());
		addListener(SWT.FocusOut, e -> redraw());
	}

	public String getText()
	{
		return text;
	}

	public void setText(String text)
	{
		this.text = text == null ? "" : text;
		redraw();
	}

	public Image getIco()
	{
		return ico;
	}

	public void setIco(Image ico)
	{
		this.ico = ico;
		redraw();
	}

	@Override
	public Point computeSize(int wHint, int hHint, boolean changed)
	{
		// A GC on this control measures the text in its font; it is disposed at once because it
		// holds a system resource.
		GC gc = new GC(this);
		Point extent = gc.textExtent(text);
		gc.dispose();
		int width = extent.x + 2 * MARGIN;
		int height = extent.y;
		// A disposed icon is skipped, the same test paint uses, so the measured size matches the
		// drawing.
		if (ico != null && !ico.isDisposed())
		{
			Rectangle b = ico.getBounds();
			width += b.width + MARGIN;
			height = Math.max(height, b.height);
		}
		height += 2 * MARGIN;
		// Each hint, when given, replaces only its own dimension; the other is still computed.
		return new Point(wHint == SWT.DEFAULT ? width : wHint, hHint == SWT.DEFAULT ? height : hHint);
	}

	private void paint(GC gc)
	{
		Rectangle area = getClientArea();
		gc.setBackground(getDisplay().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
		gc.fillRectangle(area);
		int x = MARGIN;
		if (ico != null && !ico.isDisposed())
		{
			Rectangle b = ico.getBounds();
			// The icon is centred vertically; an icon taller than the area gets a negative y and
			// is clipped.
			gc.drawImage(ico, x, (area.height - b.height) / 2);
			x += b.width + MARGIN;
		}
		Point extent = gc.textExtent(text);
		gc.setForeground(getDisplay().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND));
		// The last argument draws the text transparently over the background filled above.
		gc.drawText(text, x, (area.height - extent.y) / 2, true);
		if (isFocusControl())
			gc.drawFocus(0, 0, area.width, area.height);
		gc.setForeground(getDisplay().getSystemColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		gc.drawLine(0, area.height - 1, area.width, area.height - 1);
	}
}
