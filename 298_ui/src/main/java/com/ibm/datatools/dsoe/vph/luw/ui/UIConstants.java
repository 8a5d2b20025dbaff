/*
 * Supplies shared SWT resources and small helpers for this plug-in's UI: icons loaded from the
 * plug-in bundle, fonts and colors cached in the JFace registries, a current-schema lookup over a
 * JDBC connection, and the screen size. Every Image field is created when the class is first
 * initialized, so the first reference to any member loads all the icons. Font requests reduce a
 * base font to family, height and style and then go through one keyed lookup in the font registry.
 * Color requests given as text end in the RGB lookup, which is keyed in the color registry, so
 * repeated requests for the same value return the same instance.
 */
package com.ibm.datatools.dsoe.vph.luw.ui;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.vph.core.util.Utility;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.sql.Connection;
import java.sql.ResultSet;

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

	/**
	 * Icon paths are relative to the root of the plug-in bundle.
	 */
	private static final String PREFIX_ROOT = "icons/"; 
	
	/**
	 * Resolves an icon inside the bundle identified by LUWUIPlugin's id, so the result is never
	 * null.
	 */
	private static ImageDescriptor create(String imageName) { 	
    	ImageDescriptor descriptor = AbstractUIPlugin.imageDescriptorFromPlugin(LUWUIPlugin.getPluginId(), imageName);
    	// an icon that is not in the plug-in shows as the missing image
    	return descriptor != null ? descriptor : ImageDescriptor.getMissingImageDescriptor();
    }
	
	/**
	 * Each of these calls allocates its own SWT Image once and holds it in a static field for as
	 * long as the class is loaded; a missing icon becomes the missing-image picture rather than
	 * null.
	 */
	public static final Image IMG_OPTIMIZATION_GUIDELINES_NODE = create(PREFIX_ROOT + "person.gif").createImage();
	
	public static final Image IMG_OPTIMIZATION_GUIDELINES_PROBLEMS_NODE = create(PREFIX_ROOT + "problems.gif").createImage();
	
	public static final Image WARNING_IMG = create(PREFIX_ROOT + "warning.gif").createImage();
	
	public static final Image ERROR_IMG = create(PREFIX_ROOT + "error.gif").createImage();
	
	public static final Image SUGGESTION_IMG = create(PREFIX_ROOT + "suggestion.png").createImage();
	
	public static final Image IMG_CATEGORY_NODE = create(PREFIX_ROOT + "category.gif").createImage();
		
	public static final Image IMG_ADD_GUIDELINE = create(PREFIX_ROOT + "new.gif").createImage(); 
	
	public static final Image IMG_EDIT_GUIDELINE = create(PREFIX_ROOT + "edit.gif").createImage(); 
	
	public static final Image IMG_DELETE_GUIDELINE = create(PREFIX_ROOT + "delete.gif").createImage(); 
	
	public static final Image IMG_VALIDATION_HISTORY = create(PREFIX_ROOT + "history.gif").createImage(); 
	
	public static final Image BULLET_IMG = create(PREFIX_ROOT + "point.gif").createImage();
	
	public static final Image MQT_IMG = create(PREFIX_ROOT + "mqt.gif").createImage();
	
	public static final Image INDEX_IMG = create(PREFIX_ROOT + "index.gif").createImage();
	
	public static final Image IMG_ITEM = create(PREFIX_ROOT + "item.gif").createImage();
	
	public static final Image IMG_CHANGE = create(PREFIX_ROOT + "highlightChangeHint.gif").createImage();
	
	public static final Image IMG_TABLE_REFERENCE_NODE = create(PREFIX_ROOT + "table.gif").createImage();
	
	public static final Image IMG_JOIN_OPERATOR_NODE = create(PREFIX_ROOT + "operator_node.gif").createImage();
	
	public static final Image IMG_RIGHT_ARROW = create(PREFIX_ROOT + "right_arrow.gif").createImage();
	
	public static final Image IMG_COMPARE = create(PREFIX_ROOT + "compare.gif").createImage();
	
	/**
	 * These two stay descriptors, so no Image is allocated here; whoever uses them creates the
	 * image.
	 */
	public static final ImageDescriptor COPY_IMG_DESC = create(PREFIX_ROOT + "copy.gif");
	
	public static final ImageDescriptor SAVE_IMG_DESC = create(PREFIX_ROOT + "save.gif");
	
	
	
	/**
	 * Keys compared as plain text; $NON-NLS-1$ keeps them out of translation, since the exact
	 * spelling matters.
	 */
	public static final String GLOBAL_MQTOPT = "MQTOPT"; //$NON-NLS-1$
	public static final String GLOBAL_PARTOPT = "PARTOPT"; //$NON-NLS-1$
	public static final String GLOBAL_MQTENFORCE = "MQTENFORCE"; //$NON-NLS-1$
	public static final String GLOBAL_RTS = "RTS"; //$NON-NLS-1$
	public static final String GLOBAL_DEGREE = "DEGREE"; //$NON-NLS-1$
	public static final String GLOBAL_REOPT = "REOPT"; //$NON-NLS-1$
	public static final String GLOBAL_QRYOPT = "QRYOPT"; //$NON-NLS-1$
	
	/**
	 * Same convention as the keys above: fixed identifiers that must not be translated.
	 */
	public static final String REWRITE_INLIST2JOIN = "INLIST2JOIN";//$NON-NLS-1$
	public static final String REWRITE_SUBQ2JOIN = "SUBQ2JOIN";//$NON-NLS-1$
	public static final String REWRITE_NOTEX2AJ = "NOTEX2AJ";//$NON-NLS-1$
	public static final String REWRITE_NOTIN2AJ = "NOTIN2AJ";//$NON-NLS-1$
    
    /**
     * Gets the popular used font, based on the base font
     * @param font
     * @param style
     * @return
     */
    public static  Font getFont(final Font font, int style) {
		// A null font, or one with no font data, yields null instead of a registry font.
		if (font == null)
			return null;
		// With an empty FontData array these defaults survive, so the lookup runs with family ""
		// and size 0.
		String family = "";
		int size = 0;
		final FontData[] datas = font.getFontData();
		if (datas == null)
			return null;
		// Keeps the last non-null name and the height of the last entry, even when that entry has
		// no name.
		for (int i = 0; i < datas.length; i++) {
			final FontData next = datas[i];
			if (next.getName() != null)
				family = next.getName();
			size = next.getHeight();
		}
		// The caller's style replaces the base font's style rather than adding to it; for example,
		// a 9-point Arial with SWT.BOLD gives the key "Arial91".
		return getFont(family, size, style);
	}
    
    /**
     * Gets the font based on the parameters
     * 
     * @param family
     * @param size
     * @param style
     * @return
     */
    public static Font getFont(String family, int size, int style) {
    	Font font = null;
		
		// The key is family, size and style written back to back; for example, "Tahoma", 8 and
		// SWT.BOLD (1) give "Tahoma81".
		final String key = family + Integer.toString(size) + Integer.toString(style);
		// The first request registers the FontData under the key, and later requests with the same
		// key reuse the font the registry already holds.
		if (JFaceResources.getFontRegistry().hasValueFor(key)) {
			font = JFaceResources.getFontRegistry().get(key);
		} 
		else {
			JFaceResources.getFontRegistry().put(key, new FontData[] { new FontData(family, size, style) });
				font = JFaceResources.getFontRegistry().get(key);
		}
		return font;
	}
    
    /**
     * Class to represent information of a font
     */
	private static class FontInfo {
		public String name = "";
		public String style = ""; 
		public int size = -1;
		public int fontStyle = SWT.NONE; 
	}
	
	
	/**
	 * Parses a Font to a Font information set
	 * @param font
	 * @return
	 */
	private static FontInfo getFontInfo(Font font) { 
		if (font == null)
			return null;
		final FontData[] datas = font.getFontData();
		if (datas == null)
			return null;
		// Unlike getFont(Font, int), this stops at the first entry that has a name and returns
		// null if no entry has one.
		for(int i = 0; i < datas.length; i++) {
			final FontData next = datas[i];
			if (next.getName() != null) {
				final FontInfo info = new FontInfo();
				info.name = next.getName();
				info.size = next.getHeight();
				info.fontStyle = next.getStyle();
				return info;
			}
		}
		return null;
	} 
	
	/**
	 * Generates a smaller font based on the known base font
	 * @param baseFont
	 * @param dif, amount the size is reduced by
	 * @return
	 */
	public static Font genSmallFont(Font baseFont, int dif)
	{
		// The base font must be non-null and have a named FontData; otherwise old is null and this
		// line throws a NullPointerException. For a 10-point bold font and dif 2, the result is
		// the same family, bold, at 8 points.
		FontInfo old = getFontInfo(baseFont);
		return UIConstants.getFont(old.name, old.size-dif, old.fontStyle);
	}
	 
	/**
	 * Gets the Color instance based the RGB code
	 * @param red, Red code
	 * @param green, Green code
	 * @param blue, Blue code
	 * @return
	 */
	public static Color getColor(int red, int green, int blue){
		// SWT's RGB constructor throws IllegalArgumentException for any component outside 0-255.
		return getColor(new RGB(red, green, blue));
	}
	
	/**
	 * Gets the Color represented by rgb.
	 * @param rgb
	 * @return
	 */
	public static Color getColor(RGB rgb){
		if (rgb == null)
			return null;
		
		// The registry key is RGB.toString(), for example "RGB {26, 59, 44}", so equal values
		// share one entry.
		String key = rgb.toString(); 
		Color color = JFaceResources.getColorRegistry().get(key); 

		// The registry returns null for an unknown key; the value is stored first and then read
		// back, so the registry creates and owns the Color.
		if (color == null) {
			JFaceResources.getColorRegistry().put(key, rgb); 
			color = JFaceResources.getColorRegistry().get(key); 
		}
		return color;
	}
	
	
	/**
	 * Get color based on the RGB string, e.g: 1A3B2C
	 * Please note no # in the string.
	 * @param colorString, e.g: 1A3B2C
	 * @return
	 */
	public static Color getColor(String colorString)
	{
		// "1A3B2C" parses as red 0x1A=26, green 0x3B=59 and blue 0x2C=44. Blue takes everything
		// from index 4, so "1A3B2C0" gives 704 and the RGB constructor throws. Any failure falls
		// back to gray (80, 80, 80): a null string, fewer than five characters, a leading '#', a
		// non-hex digit or a value out of range.
		try{
			String newString = colorString.trim();
		String redString = newString.substring(0, 2);
		String greenString = newString.substring(2, 4);
		String blueString = newString.substring(4);
		 
		int redValue = Integer.parseInt(redString, 16);
		int greenValue = Integer.parseInt(greenString, 16);
		int blueValue = Integer.parseInt(blueString, 16);
		
		return getColor(redValue, greenValue, blueValue);}
		catch(Exception e){
			return getColor(80, 80, 80);
		}
	}
	
	/**
	 * Accepts "#RRGGBB" or one of the SWT color constant names, matched without regard to case;
	 * empty input gives null.
	 */
	public static Color genColor(String colorString)
	{
		if(Utility.isEmptyString(colorString))
			return null;
		
		String c = colorString.trim();
		if (c.startsWith("#")) {
			// Drops the '#' before parsing, because getColor(String) would fail on it and return
			// gray.
			String c_ = c.substring(1, c.length());
			return getColor(c_);
		}
		else if (c.equalsIgnoreCase("COLOR_WHITE")) //$NON-NLS-1$
			return Display.getDefault().getSystemColor(SWT.COLOR_WHITE);
		else if (c.equalsIgnoreCase("COLOR_BLACK")) //$NON-NLS-1$
			return Display.getDefault().getSystemColor(SWT.COLOR_BLACK);
		else if (c.equalsIgnoreCase("COLOR_RED")) //$NON-NLS-1$
			return Display.getDefault().getSystemColor(SWT.COLOR_RED);
		else if (c.equalsIgnoreCase("COLOR_DARK_RED")) //$NON-NLS-1$
			return Display.getDefault().getSystemColor(SWT.COLOR_DARK_RED);
		else if (c.equalsIgnoreCase("COLOR_GREEN")) //$NON-NLS-1$
			return Display.getDefault().getSystemColor(SWT.COLOR_GREEN);
		else if (c.equalsIgnoreCase("COLOR_DARK_GREEN")) //$NON-NLS-1$
			return Display.getDefault().getSystemColor(SWT.COLOR_DARK_GREEN);
		else if (c.equalsIgnoreCase("COLOR_YELLOW")) //$NON-NLS-1$
			return Display.getDefault().getSystemColor(SWT.COLOR_YELLOW);
		else if (c.equalsIgnoreCase("COLOR_DARK_YELLOW")) //$NON-NLS-1$
			return Display.getDefault().getSystemColor(SWT.COLOR_DARK_YELLOW);
		else if (c.equalsIgnoreCase("COLOR_BLUE")) //$NON-NLS-1$
			return Display.getDefault().getSystemColor(SWT.COLOR_BLUE);
		else if (c.equalsIgnoreCase("COLOR_DARK_BLUE")) //$NON-NLS-1$
			return Display.getDefault().getSystemColor(SWT.COLOR_DARK_BLUE);
		else if (c.equalsIgnoreCase("COLOR_MAGENTA")) //$NON-NLS-1$
			return Display.getDefault().getSystemColor(SWT.COLOR_MAGENTA);
		else if (c.equalsIgnoreCase("COLOR_DARK_MAGENTA")) //$NON-NLS-1$
			return Display.getDefault().getSystemColor(SWT.COLOR_DARK_MAGENTA);
		else if (c.equalsIgnoreCase("COLOR_CYAN")) //$NON-NLS-1$
			return Display.getDefault().getSystemColor(SWT.COLOR_CYAN);
		else if (c.equalsIgnoreCase("COLOR_DARK_CYAN")) //$NON-NLS-1$
			return Display.getDefault().getSystemColor(SWT.COLOR_DARK_CYAN);
		else if (c.equalsIgnoreCase("COLOR_GRAY")) //$NON-NLS-1$
			return Display.getDefault().getSystemColor(SWT.COLOR_GRAY);
		else if (c.equalsIgnoreCase("COLOR_DARK_GRAY")) //$NON-NLS-1$
			return Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY);
		else if (c.equalsIgnoreCase("COLOR_WIDGET_DARK_SHADOW")) //$NON-NLS-1$
			return Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_DARK_SHADOW);
		else if (c.equalsIgnoreCase("COLOR_WIDGET_NORMAL_SHADOW")) //$NON-NLS-1$
			return Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_NORMAL_SHADOW);
		else if (c.equalsIgnoreCase("COLOR_WIDGET_LIGHT_SHADOW")) //$NON-NLS-1$
			return Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_LIGHT_SHADOW);
		else if (c.equalsIgnoreCase("COLOR_WIDGET_HIGHLIGHT_SHADOW")) //$NON-NLS-1$
			return Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_HIGHLIGHT_SHADOW);
		else if (c.equalsIgnoreCase("COLOR_WIDGET_FOREGROUND")) //$NON-NLS-1$
			return Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND);
		else if (c.equalsIgnoreCase("COLOR_WIDGET_BACKGROUND")) //$NON-NLS-1$
			return Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND);
		else if (c.equalsIgnoreCase("COLOR_WIDGET_BORDER")) //$NON-NLS-1$
			return Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_BORDER);
		else if (c.equalsIgnoreCase("COLOR_LIST_FOREGROUND")) //$NON-NLS-1$
			return Display.getDefault().getSystemColor(SWT.COLOR_LIST_FOREGROUND);
		else if (c.equalsIgnoreCase("COLOR_LIST_BACKGROUND")) //$NON-NLS-1$
			return Display.getDefault().getSystemColor(SWT.COLOR_LIST_BACKGROUND);
		else if (c.equalsIgnoreCase("COLOR_LIST_SELECTION")) //$NON-NLS-1$
			return Display.getDefault().getSystemColor(SWT.COLOR_LIST_SELECTION);
		else if (c.equalsIgnoreCase("COLOR_LIST_SELECTION_TEXT")) //$NON-NLS-1$
			return Display.getDefault().getSystemColor(SWT.COLOR_LIST_SELECTION_TEXT);
		else if (c.equalsIgnoreCase("COLOR_INFO_FOREGROUND")) //$NON-NLS-1$
			return Display.getDefault().getSystemColor(SWT.COLOR_INFO_FOREGROUND);
		else if (c.equalsIgnoreCase("COLOR_INFO_BACKGROUND")) //$NON-NLS-1$
			return Display.getDefault().getSystemColor(SWT.COLOR_INFO_BACKGROUND);
		else if (c.equalsIgnoreCase("COLOR_TITLE_FOREGROUND")) //$NON-NLS-1$
			return Display.getDefault().getSystemColor(SWT.COLOR_TITLE_FOREGROUND);
		else if (c.equalsIgnoreCase("COLOR_TITLE_BACKGROUND")) //$NON-NLS-1$
			return Display.getDefault().getSystemColor(SWT.COLOR_TITLE_BACKGROUND);
		else if (c.equalsIgnoreCase("COLOR_TITLE_BACKGROUND_GRADIENT")) //$NON-NLS-1$
			return Display.getDefault().getSystemColor(SWT.COLOR_TITLE_BACKGROUND_GRADIENT);
		else if (c.equalsIgnoreCase("COLOR_TITLE_INACTIVE_FOREGROUND")) //$NON-NLS-1$
			return Display.getDefault().getSystemColor(SWT.COLOR_TITLE_INACTIVE_FOREGROUND);
		else if (c.equalsIgnoreCase("COLOR_TITLE_INACTIVE_BACKGROUND")) //$NON-NLS-1$
			return Display.getDefault().getSystemColor(SWT.COLOR_TITLE_INACTIVE_BACKGROUND);
		else if (c.equalsIgnoreCase("COLOR_TITLE_INACTIVE_BACKGROUND_GRADIENT")) //$NON-NLS-1$
			return Display.getDefault().getSystemColor(SWT.COLOR_TITLE_INACTIVE_BACKGROUND_GRADIENT);
		// Any other text gives null, including hex digits written without a leading '#'.
		return null;
	}
	
	
	
	/**
	 * Returns "" for a null connection and also when anything fails, so callers cannot tell a
	 * failure from an empty schema.
	 */
	public static String getCurrentSchema(Connection con) {
		DynamicSQLExecutor dSQLExecutor = null;
		try {
			if (con == null)
				return "";
			dSQLExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
			dSQLExecutor
					.setSQLStatement("select CURRENT SCHEMA from sysibm.sysdummy1");//$NON-NLS-1$
			ResultSet rsRegister = dSQLExecutor.executeQuery();
			// The result of next() is not checked; if no row comes back, getString throws and the
			// catch returns "".
			rsRegister.next();
			String schema = rsRegister.getString(1);
			rsRegister.close();
			return schema;
		} catch (Throwable e) {
			// Catching Throwable turns every error, including runtime errors, into the "" result
			// after printing the stack trace.
			e.printStackTrace();
			return "";
		} finally {
			// Runs on success and on failure, so the executor is always handed back to the
			// factory.
			if (dSQLExecutor != null)
				SQLExecutorFactory.releaseSQLExecutor(dSQLExecutor);
		}
	}
	
	/**
	 * Uses the AWT toolkit rather than the SWT display; index 0 holds the width and index 1 the
	 * height, in pixels. In a headless AWT environment, getScreenSize throws HeadlessException.
	 */
	public static int[] getSystemResolution(){
		Dimension dimension = Toolkit.getDefaultToolkit().getScreenSize();
		int[] res = new int[2];
		res[0] = dimension.width;
		res[1] = dimension.height;
		return res;
	}
}
