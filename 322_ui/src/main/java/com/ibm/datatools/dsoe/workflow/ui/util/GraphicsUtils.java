package com.ibm.datatools.dsoe.workflow.ui.util;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Display;

/**
 * Drawing helpers of the workflow editor's vertical folder tabs: rotated images and texts, the
 * system colours, and whether the platform draws with anti-aliasing.
 */
public class GraphicsUtils
{
	/**
	 * The colours of the system by their SWT ids (SWT.COLOR_...).
	 */
	public static class SystemColorFactory
	{
		public static Color getColor(int id)
		{
			return Display.getDefault().getSystemColor(id);
		}
	}

	/**
	 * Whether the graphics context can draw advanced graphics (anti-aliasing) here.
	 */
	public static boolean supportsAdvancedGraphics()
	{
		Image image = new Image(Display.getDefault(), 1, 1);
		GC gc = new GC(image);
		try
		{
			gc.setAdvanced(true);
			return gc.getAdvanced();
		}
		catch (Throwable e)
		{
			return false;
		}
		finally
		{
			gc.dispose();
			image.dispose();
		}
	}

	/**
	 * A new image holding the given one turned a quarter: counter-clockwise for SWT.UP (its top
	 * goes left), clockwise for SWT.DOWN. The caller disposes both.
	 */
	public static Image createRotatedImage(Image image, int direction)
	{
		ImageData source = image.getImageData();
		ImageData target = new ImageData(source.height, source.width, source.depth, source.palette);
		target.transparentPixel = source.transparentPixel;
		ImageData mask = source.getTransparencyType() == SWT.TRANSPARENCY_MASK ? source.getTransparencyMask() : null;
		ImageData targetMask = mask == null ? null : new ImageData(source.height, source.width, 1, mask.palette);
		boolean up = direction == SWT.UP;
		for (int y = 0; y < source.height; y++)
		{
			for (int x = 0; x < source.width; x++)
			{
				int tx = up ? y : source.height - 1 - y;
				int ty = up ? source.width - 1 - x : x;
				target.setPixel(tx, ty, source.getPixel(x, y));
				if (source.alphaData != null)
					target.setAlpha(tx, ty, source.getAlpha(x, y));
				if (mask != null)
					targetMask.setPixel(tx, ty, mask.getPixel(x, y));
			}
		}
		if (targetMask != null)
		{
			target.maskPad = targetMask.scanlinePad;
			target.maskData = targetMask.data;
		}
		return new Image(image.getDevice(), target);
	}

	/**
	 * A new image of the text in the font and colours, turned a quarter in the direction (see
	 * createRotatedImage); a disabled text is drawn embossed in the widget shadow colours.
	 */
	public static Image createRotatedText(String text, Font font, Color foreground, Color background,
			int direction, boolean enabled)
	{
		Display display = Display.getDefault();
		GC measure = new GC(display);
		measure.setFont(font);
		Point size = measure.textExtent(text);
		measure.dispose();

		Image flat = new Image(display, Math.max(1, size.x + 1), Math.max(1, size.y));
		GC gc = new GC(flat);
		gc.setFont(font);
		gc.setBackground(background);
		gc.fillRectangle(0, 0, size.x + 1, size.y);
		if (enabled)
		{
			gc.setForeground(foreground);
			gc.drawText(text, 0, 0, true);
		}
		else
		{
			gc.setForeground(SystemColorFactory.getColor(SWT.COLOR_WIDGET_HIGHLIGHT_SHADOW));
			gc.drawText(text, 1, 0, true);
			gc.setForeground(SystemColorFactory.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
			gc.drawText(text, 0, 0, true);
		}
		gc.dispose();
		Image rotated = createRotatedImage(flat, direction);
		flat.dispose();
		return rotated;
	}
}
