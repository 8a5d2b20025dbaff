package com.ibm.datatools.dsoe.ui.util;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.widgets.Display;

/**
 * Holds the bold fonts a tuning screen derives from the fonts of its labels, one a base font, and
 * disposes them with the screen.
 */
public class BoldFontHolder
{
	private final Map<Font, Font> boldFonts = new HashMap<Font, Font>();

	/**
	 * The bold form of the given font, made once.
	 */
	public Font getBoldFont(Font font)
	{
		Font bold = boldFonts.get(font);
		if (bold == null || bold.isDisposed())
		{
			FontData[] data = font.getFontData();
			for (FontData d : data)
			{
				d.setStyle(d.getStyle() | SWT.BOLD);
			}
			bold = new Font(font.getDevice() != null ? font.getDevice() : Display.getDefault(), data);
			boldFonts.put(font, bold);
		}
		return bold;
	}

	/**
	 * Disposes the bold fonts made.
	 */
	public void dispose()
	{
		for (Font bold : boldFonts.values())
		{
			if (!bold.isDisposed())
				bold.dispose();
		}
		boldFonts.clear();
	}
}
