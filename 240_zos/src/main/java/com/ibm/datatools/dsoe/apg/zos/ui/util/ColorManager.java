package com.ibm.datatools.dsoe.apg.zos.ui.util;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

/**
 * The colours of the access plan graph, made once each on the display and shared.
 */
public class ColorManager
{
	private static final Map colors = new HashMap();

	public static final Color BLACK = getColor(0, 0, 0);

	public static final Color WHITE = getColor(255, 255, 255);

	public static final Color RED = getColor(255, 0, 0);

	public static final Color BLUE = getColor(0, 0, 255);

	public static final Color DARKGRAY = getColor(64, 64, 64);

	public static final Color GRAY_COLOR = getColor(192, 192, 192);

	public static final Color TAB_SELECTION_COLOR = getColor(49, 106, 197);

	public static synchronized Color getColor(int red, int green, int blue)
	{
		RGB rgb = new RGB(red, green, blue);
		Color color = (Color) colors.get(rgb);
		if (color == null)
		{
			color = new Color(Display.getDefault(), rgb);
			colors.put(rgb, color);
		}
		return color;
	}

	/**
	 * The colour of a hexadecimal RRGGBB string (a leading # is allowed); black when it can't be
	 * read.
	 */
	public static Color getColor(String hex)
	{
		int value = 0;
		if (hex != null)
		{
			String s = hex.trim();
			if (s.startsWith("#"))
				s = s.substring(1);
			try
			{
				value = Integer.parseInt(s, 16);
			}
			catch (NumberFormatException e)
			{
				value = 0;
			}
		}
		return getColor((value >> 16) & 0xFF, (value >> 8) & 0xFF, value & 0xFF);
	}

	public static Color getColor(java.awt.Color color)
	{
		if (color == null)
			return BLACK;
		return getColor(color.getRed(), color.getGreen(), color.getBlue());
	}
}
