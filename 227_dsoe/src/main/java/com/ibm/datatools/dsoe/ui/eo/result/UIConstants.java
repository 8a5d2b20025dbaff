/*
 * Turns hex strings, SWT color names, RGB triples and font descriptions into shared SWT colors and
 * fonts, and loads a few icons once. Colors and fonts are cached in the global JFace color and
 * font registries under derived keys, so repeated requests for the same value return the same
 * object. genColor feeds getColor(String), which splits the hex digits and passes through
 * getColor(int,int,int) to the registry-backed getColor(RGB). genSmallFont reads an existing
 * font's name, height and style and asks getFont(String,int,int) for a smaller copy.
 */
package com.ibm.datatools.dsoe.ui.eo.result;

import com.ibm.datatools.dsoe.eo.zos.util.Utility;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.plugin.AbstractUIPlugin;

public class UIConstants {

	private static final java.lang.String PREFIX_ROOT = "icons/";

	/**
	 * Each image is created from its descriptor once, during static initialization, so the first
	 * use of this class loads all five icons.
	 */
	public static final Image IMG_RIGHT_ARROW = create(PREFIX_ROOT
			+ "right_arrow.gif").createImage();

	public static final Image IMG_OPTIMIZATION_GUIDELINES_PROBLEMS_NODE = create(
			PREFIX_ROOT + "problems.gif").createImage();

	public static final Image WARNING_IMG = create(PREFIX_ROOT + "warning.gif")
			.createImage();

	public static final Image ERROR_IMG = create(PREFIX_ROOT + "error.gif")
			.createImage();

	public static final Image IMG_COMPARE = create(PREFIX_ROOT + "compare.gif")
			.createImage();

	/**
	 * Resolves an icon path relative to the fixed UI plug-in id, e.g. PREFIX_ROOT plus a name
	 * gives icons/error.gif.
	 */
	private static ImageDescriptor create(String imageName) {
		return AbstractUIPlugin.imageDescriptorFromPlugin("com.ibm.datatools.dsoe.ui", imageName);
	}

	/**
	 * After trimming, reads two characters as red, two as green and all the rest as blue, each in
	 * base 16. "FF8000" gives 255, 128, 0. Blue takes the whole remainder, so "FF80001" gives blue
	 * 1 and "FF8FFF" gives 4095, which RGB rejects.
	 */
	public static Color getColor(String colorString) {
		try {
			String newString = colorString.trim();
			String redString = newString.substring(0, 2);
			String greenString = newString.substring(2, 4);
			String blueString = newString.substring(4);
			int redValue = Integer.parseInt(redString, 16);
			int greenValue = Integer.parseInt(greenString, 16);
			int blueValue = Integer.parseInt(blueString, 16);
			return getColor(redValue, greenValue, blueValue);

		} catch (Exception e) {			
			// Any failure lands here: null input, fewer than four characters, a non-hex digit, or
			// a component RGB rejects. The result is the registry color for 80, 80, 80, never
			// null.
			return getColor(80, 80, 80);
		}
	}

	public static final String GLOBAL_MQTOPT = "MQTOPT";

	public static final String GLOBAL_DEGREE = "DEGREE";

	public static final String GLOBAL_MQTENFORCE = "MQTENFORCE";

	public static final String GLOBAL_PARTOPT = "PARTOPT";

	public static final String GLOBAL_QRYOPT = "QRYOPT";

	public static final String GLOBAL_REOPT = "REOPT";

	public static final String GLOBAL_RTS = "RTS";

	public static final String REWRITE_INLIST2JOIN = "INLIST2JOIN";

	public static final String REWRITE_SUBQ2JOIN = "SUBQ2JOIN";

	public static final String REWRITE_NOTEX2AJ = "NOTEX2AJ";

	public static final String REWRITE_NOTIN2AJ = "NOTIN2AJ";

	/**
	 * Keeps the font's name and height but applies a new style. With several FontData entries the
	 * loop keeps the last non-null name and the last height; an empty array leaves family "" and
	 * size 0. A null font or null data returns null.
	 */
	public static Font getFont(Font font, int style) {
		if (font == null) {
			return null;
		}
		String family = "";
		int size = 0;
		FontData[] datas = font.getFontData();
		if (datas == null) {
			return null;
		}

		for (int i = 0; i < datas.length; i++) {
			FontData next = datas[i];
			if (next.getName() != null) {
				family = next.getName();
			}
			size = next.getHeight();

		}

		return getFont(family, size, style);
	}

	/**
	 * Keys the font registry by family + size + style, e.g. "Arial", 10 and SWT.BOLD (1) give
	 * "Arial101". On a miss it registers one FontData and reads it back, so the registry creates
	 * and owns the Font and later calls with that key share it.
	 */
	public static Font getFont(String family, int size, int style) {
		Font font = null;

		String key = family + Integer.toString(size)
				+ Integer.toString(style);
		if (JFaceResources.getFontRegistry().hasValueFor(key)) {
			font = JFaceResources.getFontRegistry().get(key);
		} else {
			JFaceResources.getFontRegistry().put(key,
					new FontData[] { new FontData(family, size, style) });
			font = JFaceResources.getFontRegistry().get(key);
		}
		return font;
	}

	/**
	 * Needs a font with at least one named FontData, since the info is used without a null check.
	 * Height drops by dif: height 10 and dif 2 give 8.
	 */
	public static Font genSmallFont(Font baseFont, int dif) {
		FontInfo old = getFontInfo(baseFont);

		return getFont(old.name, old.size - dif, old.fontStyle);
	}

	/**
	 * Unlike getFont(Font,int), takes the first FontData that has a name. Returns null when the
	 * font, its data or every name is null.
	 */
	private static FontInfo getFontInfo(Font font) {
		if (font == null) {
			return null;
		}

		FontData[] datas = font.getFontData();

		if (datas == null) {
			return null;
		}

		for (int i = 0; i < datas.length; i++) {
			FontData next = datas[i];

			if (next.getName() != null) {
				FontInfo info = new FontInfo();

				info.name = next.getName();
				info.size = next.getHeight();
				info.fontStyle = next.getStyle();

				return info;
			}
		}

		return null;
	}

	private static class FontInfo {
		public String name = "";
		public String style = "";
		public int size = -1;
		public int fontStyle = 0;
	}

	public static Color getColor(int red, int green, int blue) {
		return getColor(new RGB(red, green, blue));
	}

	/**
	 * Keys the color registry by rgb.toString() and on a miss registers the RGB, then reads it
	 * back so the registry creates the Color. Callers with equal RGBs share one registry-owned
	 * Color and should not dispose it. Null returns null.
	 */
	public static Color getColor(RGB rgb) {
		if (rgb == null) {
			return null;
		}

		Color color = null;
		String key = rgb.toString();
		color = (Color) JFaceResources.getColorRegistry().get(key);

		if (color == null) {
			JFaceResources.getColorRegistry().put(key, rgb);
			color = (Color) JFaceResources.getColorRegistry().get(key);
		}

		return color;
	}

	/**
	 * Empty input, as judged by Utility.isEmptyString, returns null. Otherwise the trimmed text is
	 * hex after "#", or is matched case-insensitively against SWT color constant names, so
	 * "color_red" works.
	 */
	public static Color genColor(String colorString) {
		if (Utility.isEmptyString(colorString)) {
			return null;
		}

		String c = colorString.trim();

		// "#00FF00" becomes "00FF00" and then 0, 255, 0; malformed hex yields the fallback color
		// rather than null.
		if (c.startsWith("#")) {
			String hex = c.substring(1, c.length());

			return UIConstants.getColor(hex);
		}

		else if (c.equalsIgnoreCase("COLOR_WHITE")) {
			// System colors belong to the default Display and bypass the color registry.
			return Display.getDefault().getSystemColor(SWT.COLOR_WHITE);
		} else if (c.equalsIgnoreCase("COLOR_BLACK")) {
			return Display.getDefault().getSystemColor(SWT.COLOR_BLACK);
		} else if (c.equalsIgnoreCase("COLOR_RED")) {
			return Display.getDefault().getSystemColor(SWT.COLOR_RED);
		} else if (c.equalsIgnoreCase("COLOR_DARK_RED")) {
			return Display.getDefault().getSystemColor(SWT.COLOR_DARK_RED);
		} else if (c.equalsIgnoreCase("COLOR_GREEN")) {
			return Display.getDefault().getSystemColor(SWT.COLOR_GREEN);
		} else if (c.equalsIgnoreCase("COLOR_DARK_GREEN")) {
			return Display.getDefault().getSystemColor(SWT.COLOR_DARK_GREEN);
		} else if (c.equalsIgnoreCase("COLOR_YELLOW")) {
			return Display.getDefault().getSystemColor(SWT.COLOR_YELLOW);
		} else if (c.equalsIgnoreCase("COLOR_DARK_YELLOW")) {
			return Display.getDefault().getSystemColor(SWT.COLOR_DARK_YELLOW);
		} else if (c.equalsIgnoreCase("COLOR_BLUE")) {
			return Display.getDefault().getSystemColor(SWT.COLOR_BLUE);
		} else if (c.equalsIgnoreCase("COLOR_DARK_BLUE")) {
			return Display.getDefault().getSystemColor(SWT.COLOR_DARK_BLUE);
		} else if (c.equalsIgnoreCase("COLOR_MAGENTA")) {
			return Display.getDefault().getSystemColor(SWT.COLOR_MAGENTA);
		} else if (c.equalsIgnoreCase("COLOR_DARK_MAGENTA")) {
			return Display.getDefault().getSystemColor(SWT.COLOR_DARK_MAGENTA);
		} else if (c.equalsIgnoreCase("COLOR_CYAN")) {
			return Display.getDefault().getSystemColor(SWT.COLOR_CYAN);
		} else if (c.equalsIgnoreCase("COLOR_DARK_CYAN")) {
			return Display.getDefault().getSystemColor(SWT.COLOR_DARK_CYAN);
		} else if (c.equalsIgnoreCase("COLOR_GRAY")) {
			return Display.getDefault().getSystemColor(SWT.COLOR_GRAY);
		} else if (c.equalsIgnoreCase("COLOR_DARK_GRAY")) {
			return Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY);
		} else if (c.equalsIgnoreCase("COLOR_WIDGET_DARK_SHADOW")) {
			return Display.getDefault().getSystemColor(
					SWT.COLOR_WIDGET_DARK_SHADOW);
		} else if (c.equalsIgnoreCase("COLOR_WIDGET_NORMAL_SHADOW")) {
			return Display.getDefault().getSystemColor(
					SWT.COLOR_WIDGET_NORMAL_SHADOW);
		} else if (c.equalsIgnoreCase("COLOR_WIDGET_LIGHT_SHADOW")) {
			return Display.getDefault().getSystemColor(
					SWT.COLOR_WIDGET_LIGHT_SHADOW);
		} else if (c.equalsIgnoreCase("COLOR_WIDGET_HIGHLIGHT_SHADOW")) {
			return Display.getDefault().getSystemColor(
					SWT.COLOR_WIDGET_HIGHLIGHT_SHADOW);
		} else if (c.equalsIgnoreCase("COLOR_WIDGET_FOREGROUND")) {
			return Display.getDefault().getSystemColor(
					SWT.COLOR_WIDGET_FOREGROUND);
		} else if (c.equalsIgnoreCase("COLOR_WIDGET_BACKGROUND")) {
			return Display.getDefault().getSystemColor(
					SWT.COLOR_WIDGET_BACKGROUND);
		} else if (c.equalsIgnoreCase("COLOR_WIDGET_BORDER")) {
			return Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_BORDER);
		} else if (c.equalsIgnoreCase("COLOR_LIST_FOREGROUND")) {
			return Display.getDefault().getSystemColor(
					SWT.COLOR_LIST_FOREGROUND);
		} else if (c.equalsIgnoreCase("COLOR_LIST_BACKGROUND")) {
			return Display.getDefault().getSystemColor(
					SWT.COLOR_LIST_BACKGROUND);
		} else if (c.equalsIgnoreCase("COLOR_LIST_SELECTION")) {
			return Display.getDefault().getSystemColor(
					SWT.COLOR_LIST_SELECTION);
		} else if (c.equalsIgnoreCase("COLOR_LIST_SELECTION_TEXT")) {
			return Display.getDefault().getSystemColor(
					SWT.COLOR_LIST_SELECTION_TEXT);
		} else if (c.equalsIgnoreCase("COLOR_INFO_FOREGROUND")) {
			return Display.getDefault().getSystemColor(
					SWT.COLOR_INFO_FOREGROUND);
		} else if (c.equalsIgnoreCase("COLOR_INFO_BACKGROUND")) {
			return Display.getDefault().getSystemColor(
					SWT.COLOR_INFO_BACKGROUND);
		} else if (c.equalsIgnoreCase("COLOR_TITLE_FOREGROUND")) {
			return Display.getDefault().getSystemColor(
					SWT.COLOR_TITLE_FOREGROUND);
		} else if (c.equalsIgnoreCase("COLOR_TITLE_BACKGROUND")) {
			return Display.getDefault().getSystemColor(
					SWT.COLOR_TITLE_BACKGROUND);
		} else if (c.equalsIgnoreCase("COLOR_TITLE_BACKGROUND_GRADIENT")) {
			return Display.getDefault().getSystemColor(
					SWT.COLOR_TITLE_BACKGROUND_GRADIENT);
		} else if (c.equalsIgnoreCase("COLOR_TITLE_INACTIVE_FOREGROUND")) {
			return Display.getDefault().getSystemColor(
					SWT.COLOR_TITLE_INACTIVE_FOREGROUND);
		} else if (c.equalsIgnoreCase("COLOR_TITLE_INACTIVE_BACKGROUND")) {
			return Display.getDefault().getSystemColor(
					SWT.COLOR_TITLE_INACTIVE_BACKGROUND);
		} else if (c
				.equalsIgnoreCase("COLOR_TITLE_INACTIVE_BACKGROUND_GRADIENT")) {
			return Display.getDefault().getSystemColor(
					SWT.COLOR_TITLE_INACTIVE_BACKGROUND_GRADIENT);
		} else {
			// Any other text, including hex without a leading "#", returns null.
			return null;
		}

	}

}
