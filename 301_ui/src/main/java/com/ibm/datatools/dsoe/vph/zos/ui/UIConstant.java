/*
 * Shared UI helpers and constants for the z/OS hint screens. Icons are loaded once from this
 * plugin's "icons/" folder when the class is loaded, and every caller shares those Image
 * instances. Colors are cached by packed RGB value in a synchronized registry. Fonts are kept in
 * the JFace font registry under a key built from family, size and style. Property-name keys and
 * PLAN_TABLE column lists for several versions sit beside small helpers for string checks, message
 * formatting, byte encoding, shell lookup and control decorations.
 */
package com.ibm.datatools.dsoe.vph.zos.ui;

import com.ibm.datatools.dsoe.vph.core.model.IProperty;

import java.io.UnsupportedEncodingException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.plugin.AbstractUIPlugin;

public class UIConstant {

	private static final String			SINGLE_QUOTE			= "'";
	private static final String			TWO_SINGLE_QUOTES		= "''";
	/**
	 * Maps a packed RGB integer (see RGBToInteger) to the one Color made for it, so equal RGB
	 * requests share a single instance.
	 */
	private static final Map<Integer, Color> colorRegistry			= new HashMap<Integer, Color>();

	/**
	 * Property names under which ZOSVPHUIAdaptor.getInitializedContextProperties stores the
	 * default hint identifier's parts in the context property container.
	 */
	public static final String				APPNAME_PROP					= "APPNAME";
	public static final String				PROGNAME_PROP					= "PROGNAME";
	public static final String				VERSION_PROP					= "VERSION";
	public static final String				COLLID_PROP						= "COLLID";
	 

	public static final String				KEEP_AS_ORIGINAL_VALUE				= Messages.KEEP_AS_ORIGINAL_VALUE_TOOLTIP;


	private static final String				PREFIX_ROOT					= "icons/";

	/**
	 * Each Image is created during class initialization from a descriptor built by create, and is
	 * shared by every user of the constant.
	 */
	public static final Image	IMG_ITEM						= create(PREFIX_ROOT + "item.gif")
																						.createImage();
	public static final Image	IMG_DIRTY_OV					= create(PREFIX_ROOT + "dirty_ov.gif")
																						.createImage();
	public static final Image	IMG_BLANK_OV					= create(PREFIX_ROOT + "OverlayBlank.gif")
																						.createImage();
	public static final Image	IMG_CHANGE						= create(PREFIX_ROOT
																							+ "highlightChangeHint.gif")
																						.createImage();
	public static final Image	IMG_KEY							= create(PREFIX_ROOT + "key.gif")
																						.createImage();
	public static final Image	IMG_EVERYTHING_OK				= create(PREFIX_ROOT
																							+ "everything_ok.gif")
																						.createImage();
	public static final Image	IMG_WARNING16					= create(PREFIX_ROOT + "med_problem.gif")
																						.createImage();
	public static final Image	IMG_DELETE						= create(PREFIX_ROOT + "delete.gif")
																						.createImage();
	public static final Image	IMG_EDIT						= create(PREFIX_ROOT + "edit.gif")
																						.createImage();
	public static final Image	IMG_EDIT_DISABLED				= create(PREFIX_ROOT + "edit_disabled.gif")
																						.createImage();
	public static final Image	IMG_CLEAR						= create(PREFIX_ROOT + "clear.gif")
																						.createImage();
	public static final Image	IMG_CLEAR_DISABLED				= create(PREFIX_ROOT + "clear_disabled.gif")
																						.createImage();
	public static final Image	IMG_ERROR						= create(PREFIX_ROOT + "error.gif")
																						.createImage();
	public static final Image	IMG_WARNING						= create(PREFIX_ROOT + "warning.gif")
																						.createImage();
	public static final Image	IMG_SUGGESTION					= create(PREFIX_ROOT + "suggestion.png")
																						.createImage();
	public static final Image	IMG_QBLOCK						= create(PREFIX_ROOT
																							+ "highlightQblock.gif")
																						.createImage();
	/**
	 * Loads the same file as IMG_CHANGE, but as a separate Image instance.
	 */
	public static final Image	IMG_TABLE						= create(PREFIX_ROOT
																							+ "highlightChangeHint.gif")
																						.createImage();
	public static final Image	IMG_ALERT						= create(PREFIX_ROOT + "alert.gif")
																						.createImage();
	public static final Image	IMG_COMPARE						= create(PREFIX_ROOT + "compare.gif")
																						.createImage();

	/**
	 * Only descriptors are kept here, so each consumer creates its own image from them.
	 */
	public static final ImageDescriptor	EXPORT_IMG_DESC					= create(PREFIX_ROOT + "export.gif");
	public static final ImageDescriptor	COPY_IMG_DESC					= create(PREFIX_ROOT + "copy.gif");
	public static final ImageDescriptor	SAVE_IMG_DESC					= create(PREFIX_ROOT + "save.gif");

	/**
	 * Taken from the shared color cache, so it is the same instance getColor returns for RGB(200,
	 * 200, 200).
	 */
	public static final Color			KEY_BACKGROUND_COLOR			= getColor(new RGB(200, 200, 200));

	/**
	 * PLAN_TABLE column names in table order; the V9 list adds PARENT_PLANNO to these, and the V10
	 * list adds five more columns after that.
	 */
	public static String[]						PLAN_TABLE_COLUMNS_V8			= new String[] {
			"QUERYNO",
			"QBLOCKNO",
			"APPLNAME",
			"PROGNAME",
			"PLANNO",
			"METHOD",
			"CREATOR",
			"TNAME",
			"TABNO",
			"ACCESSTYPE",
			"MATCHCOLS",
			"ACCESSCREATOR",
			"ACCESSNAME",
			"INDEXONLY",
			"SORTN_UNIQ",
			"SORTN_JOIN",
			"SORTN_ORDERBY",
			"SORTN_GROUPBY",
			"SORTC_UNIQ",
			"SORTC_JOIN",
			"SORTC_ORDERBY",
			"SORTC_GROUPBY",
			"TSLOCKMODE",
			"TIMESTAMP",
			"REMARKS",
			"PREFETCH",
			"COLUMN_FN_EVAL",
			"MIXOPSEQ",
			"VERSION",
			"COLLID",
			"ACCESS_DEGREE",
			"ACCESS_PGROUP_ID",
			"JOIN_DEGREE",
			"JOIN_PGROUP_ID",
			"SORTC_PGROUP_ID",
			"SORTN_PGROUP_ID",
			"PARALLELISM_MODE",
			"MERGE_JOIN_COLS",
			"CORRELATION_NAME",
			"PAGE_RANGE",
			"JOIN_TYPE",
			"GROUP_MEMBER",
			"IBM_SERVICE_DATA",
			"WHEN_OPTIMIZE",
			"QBLOCK_TYPE",
			"BIND_TIME",
			"OPTHINT",
			"HINT_USED",
			"PRIMARY_ACCESSTYPE",
			"PARENT_QBLOCKNO",
			"TABLE_TYPE",
			"TABLE_ENCODE",
			"TABLE_SCCSID",
			"TABLE_MCCSID",
			"TABLE_DCCSID",
			"ROUTINE_ID",
			"CTEREF",
			"STMTTOKEN"														};

	public static String[]						PLAN_TABLE_COLUMNS_V9			= new String[] {
			"QUERYNO",
			"QBLOCKNO",
			"APPLNAME",
			"PROGNAME",
			"PLANNO",
			"METHOD",
			"CREATOR",
			"TNAME",
			"TABNO",
			"ACCESSTYPE",
			"MATCHCOLS",
			"ACCESSCREATOR",
			"ACCESSNAME",
			"INDEXONLY",
			"SORTN_UNIQ",
			"SORTN_JOIN",
			"SORTN_ORDERBY",
			"SORTN_GROUPBY",
			"SORTC_UNIQ",
			"SORTC_JOIN",
			"SORTC_ORDERBY",
			"SORTC_GROUPBY",
			"TSLOCKMODE",
			"TIMESTAMP",
			"REMARKS",
			"PREFETCH",
			"COLUMN_FN_EVAL",
			"MIXOPSEQ",
			"VERSION",
			"COLLID",
			"ACCESS_DEGREE",
			"ACCESS_PGROUP_ID",
			"JOIN_DEGREE",
			"JOIN_PGROUP_ID",
			"SORTC_PGROUP_ID",
			"SORTN_PGROUP_ID",
			"PARALLELISM_MODE",
			"MERGE_JOIN_COLS",
			"CORRELATION_NAME",
			"PAGE_RANGE",
			"JOIN_TYPE",
			"GROUP_MEMBER",
			"IBM_SERVICE_DATA",
			"WHEN_OPTIMIZE",
			"QBLOCK_TYPE",
			"BIND_TIME",
			"OPTHINT",
			"HINT_USED",
			"PRIMARY_ACCESSTYPE",
			"PARENT_QBLOCKNO",
			"TABLE_TYPE",
			"TABLE_ENCODE",
			"TABLE_SCCSID",
			"TABLE_MCCSID",
			"TABLE_DCCSID",
			"ROUTINE_ID",
			"CTEREF",
			"STMTTOKEN",
			"PARENT_PLANNO"													};

	/**
	 * Reuses the V11 column list defined in the core z/OS Constants class rather than declaring a
	 * copy here.
	 */
	public static String[]						PLAN_TABLE_COLUMNS_V11			= com.ibm.datatools.dsoe.vph.zos.Constants.PLAN_TABLE_COLUMNS_V11;

	public static String[]						PLAN_TABLE_COLUMNS_V10			= new String[] {
			"QUERYNO",
			"QBLOCKNO",
			"APPLNAME",
			"PROGNAME",
			"PLANNO",
			"METHOD",
			"CREATOR",
			"TNAME",
			"TABNO",
			"ACCESSTYPE",
			"MATCHCOLS",
			"ACCESSCREATOR",
			"ACCESSNAME",
			"INDEXONLY",
			"SORTN_UNIQ",
			"SORTN_JOIN",
			"SORTN_ORDERBY",
			"SORTN_GROUPBY",
			"SORTC_UNIQ",
			"SORTC_JOIN",
			"SORTC_ORDERBY",
			"SORTC_GROUPBY",
			"TSLOCKMODE",
			"TIMESTAMP",
			"REMARKS",
			"PREFETCH",
			"COLUMN_FN_EVAL",
			"MIXOPSEQ",
			"VERSION",
			"COLLID",
			"ACCESS_DEGREE",
			"ACCESS_PGROUP_ID",
			"JOIN_DEGREE",
			"JOIN_PGROUP_ID",
			"SORTC_PGROUP_ID",
			"SORTN_PGROUP_ID",
			"PARALLELISM_MODE",
			"MERGE_JOIN_COLS",
			"CORRELATION_NAME",
			"PAGE_RANGE",
			"JOIN_TYPE",
			"GROUP_MEMBER",
			"IBM_SERVICE_DATA",
			"WHEN_OPTIMIZE",
			"QBLOCK_TYPE",
			"BIND_TIME",
			"OPTHINT",
			"HINT_USED",
			"PRIMARY_ACCESSTYPE",
			"PARENT_QBLOCKNO",
			"TABLE_TYPE",
			"TABLE_ENCODE",
			"TABLE_SCCSID",
			"TABLE_MCCSID",
			"TABLE_DCCSID",
			"ROUTINE_ID",
			"CTEREF",
			"STMTTOKEN",
			"PARENT_PLANNO",
			"BIND_EXPLAIN_ONLY",
			"SECTNOI",
			"EXPLAIN_TIME",
			"MERGC",
			"MERGN"															};

	/**
	 * Packs the components as blue in bits 16-23, green in 8-15 and red in 0-7; for example
	 * RGB(200, 200, 200) gives 13107200 + 51200 + 200 = 13158600.
	 */
	private static Integer RGBToInteger(RGB rgb) {
		return new Integer(rgb.blue << 16 | rgb.green << 8 | rgb.red);
	}

	/**
	 * Treats null, blank text and the literal word "null" (any case, surrounding spaces ignored)
	 * as empty; "  NULL " returns true.
	 */
	public static boolean isEmpty(String value) {
		if (value == null || value.trim().length() == 0
				|| value.trim().equalsIgnoreCase("null"))
			return true;
		return false;
	}

	/**
	 * Input is not trimmed, so " 5" fails to parse and gives false, as do null and "0"; "5" gives
	 * true.
	 */
	public static boolean isPositiveInteger(String value) {
		try {
			int num = Integer.parseInt(value);
			if (num <= 0)
				return false;
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	/**
	 * Returns true when the parsed value is at most max, so "10" with max 10 gives true; null or
	 * unparsable text gives false.
	 */
	public static boolean lessThan(String value, int max) {
		try {
			int num = Integer.parseInt(value);
			if (num <= max)
				return true;
			return false;
		} catch (Throwable e) {
			return false;
		}
	}

	/**
	 * Reverses RGBToInteger by reading red from the low byte, green from the middle byte and blue
	 * from bits 16-23.
	 */
	private static Color integerToColor(Integer i) {
		if (i == null) {
			return null;
		}
		int color = i.intValue();
		return new Color(null, color & 0xFF, (color & 0xFF00) >> 8,
				(color & 0xFF0000) >> 16);

	}

	/**
	 * Returns null for a null string; an unknown encoding name falls back to the platform default
	 * charset.
	 */
	public static byte[] getBytes(String s, String encoding) {
		byte[] bytes = (byte[]) null;
		if (s != null) {
			try {
				bytes = s.getBytes(encoding);
			} catch (UnsupportedEncodingException e) {
				bytes = s.getBytes();
			}
		}
		return bytes;
	}

	/**
	 * Synchronized so that two threads asking for the same RGB cannot both create and store a
	 * Color; the first one made stays in the cache.
	 */
	public static synchronized Color getColor(RGB rgb) {
		Integer colorID = RGBToInteger(rgb);
		if (colorRegistry.containsKey(colorID)) {
			return (Color) colorRegistry.get(colorID);
		}
		Color newColor = integerToColor(colorID);
		colorRegistry.put(colorID, newColor);
		return newColor;
	}

	/**
	 * Resolves the path relative to this plugin's bundle, identified through
	 * ZOSUIPlugin.getPluginId().
	 */
	private static ImageDescriptor create(String imageName) {
		return AbstractUIPlugin.imageDescriptorFromPlugin(
				ZOSUIPlugin.getPluginId(), imageName);

	}

	/**
	 * Keeps only the family of the given font; the size and style come from the arguments. With
	 * several FontData entries, the last one with a non-null name supplies the family.
	 */
	public static Font getFont(Font font, int size, int style) {
		if (font == null) {
			return null;
		}
		String family = "";
		FontData[] datas = font.getFontData();
		if (datas == null) {
			return null;
		}
		// assume that only one font data existing.
		for (int i = 0; i < datas.length; i++) {
			FontData next = datas[i];
			if (next.getName() != null) {
				family = next.getName();
			}
		}
		return getFont(family, size, style);
	}

	/**
	 * Returns the height of the first non-null FontData, or 9 when the font or its data is null.
	 */
	public static int getFontSize(Font font) {
		if (font == null) {
			return 9;
		}
		FontData[] datas = font.getFontData();
		if (datas == null) {
			return 9;
		}
		// assume that only one font data existing.
		int size = 9;
		for (int i = 0; i < datas.length; i++) {
			FontData next = datas[i];
			if (next != null) {
				return next.getHeight();
			}
		}
		return size;
	}

	// get a new font base on the given font.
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
		// assume that only one font data existing.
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
	 * Gets the font for the given family, size and style from the JFace font registry,
	 * registering it first if needed.
	 */
	public static Font getFont(String family, int size, int style) {
		Font font = null;
		// Key is family, size and style written one after another, so "Tahoma", 9, SWT.BOLD (1)
		// gives "Tahoma91"; a null family appears as "null".
		String key = new StringBuilder(String.valueOf(family)).append(Integer.toString(size))
				.append(Integer.toString(style)).toString();
		if (JFaceResources.getFontRegistry().hasValueFor(key)) {
			font = JFaceResources.getFontRegistry().get(key);
		} else {
			// The registry creates and owns the Font, so later calls with the same key get the
			// same instance back.
			JFaceResources.getFontRegistry().put(key,
					new FontData[] { new FontData(family, size, style) });
			font = JFaceResources.getFontRegistry().get(key);
		}

		return font;
	}

	/**
	 * Returns "" for a null property, a null value or the word "null" (any case); any other value
	 * is returned untrimmed.
	 */
	public static String getDisplayName(IProperty p) {
		if (p == null)
			return "";//$NON-NLS-1$
		String value = p.getValue();
		if (value == null || value.trim().equalsIgnoreCase("null")) {
			return "";//$NON-NLS-1$
		}
		return value;
	}

	public static String getDisplayName(String value) {
		if (value == null)
			return "";//$NON-NLS-1$

		return value;
	}

	/**
	 * Replace tokens in a template message
	 */
	public static String getMessage(String originalString, String[] tokens) {
		if (tokens != null) {
			// Single quotes are doubled because MessageFormat treats a lone quote as the start of
			// quoted text; "Can't open {0}" with {"T1"} becomes "Can't open T1" rather than
			// leaving {0} unreplaced. With null tokens the text is returned as given, quotes
			// untouched.
			originalString = MessageFormat.format(originalString.replaceAll(
					SINGLE_QUOTE, TWO_SINGLE_QUOTES), tokens);
		}
		return originalString;
	}

	/**
	 * Tries the workbench display's active shell, then the active shell of the current thread's
	 * display, then the active workbench window's shell. A null in any chain throws, and the
	 * exception is printed and stops the search.
	 */
	public static Shell getDefaultShell() {
		Shell shell = null;
		try {
			shell = PlatformUI.getWorkbench().getDisplay().getActiveShell();

			if (shell == null) {
				shell = Display.getCurrent().getActiveShell();
			}

			if (shell == null) {
				shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow()
						.getShell();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (shell == null) {
			// When every lookup fails, a new top-level Shell is created and returned.
			return new Shell();
		} else {
			return shell;
		}

	}

	/**
	 * Creates a {@link ControlDecoration} at the top left corner of the given {@link Control}.
	 * 
	 * @return the created {@link ControlDecoration}, or <code>null</code> if the control is
	 *         <code>null</code>
	 */
	public static ControlDecoration createControlDecoration(Control control) {
		if (control == null) {
			return null;
		}

		int bits = 0;
		bits = bits | SWT.LEFT;
		bits = bits | SWT.TOP;

		return new ControlDecoration(control, bits);
	}
}
