package com.ibm.datatools.dsoe.apg.zos.ui.util;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.widgets.Display;

/**
 * The fonts of the access plan graph, made once each (by name, size and style) and shared.
 */
public class APGFontManager
{
	private static final Map fonts = new HashMap();

	public static synchronized Font getFont(String name, int size, int style)
	{
		FontData data = new FontData(name, size, style);
		Font font = (Font) fonts.get(data);
		if (font == null || font.isDisposed())
		{
			font = new Font(Display.getDefault(), data);
			fonts.put(data, font);
		}
		return font;
	}
}
