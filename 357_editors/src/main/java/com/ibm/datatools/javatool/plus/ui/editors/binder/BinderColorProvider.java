package com.ibm.datatools.javatool.plus.ui.editors.binder;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

/**
 * The colours of the bind and generator options files' editor: options, their values, strings,
 * comments and plain text; each colour made once and kept until disposed.
 */
public class BinderColorProvider {

	public static final RGB SINGLE_LINE_COMMENT = new RGB(63, 127, 95);
	public static final RGB KEYWORD = new RGB(127, 0, 85);
	public static final RGB TYPE = new RGB(0, 0, 192);
	public static final RGB STRING = new RGB(42, 0, 255);
	public static final RGB DEFAULT = new RGB(0, 0, 0);
	public static final RGB JAVADOC_KEYWORD = new RGB(127, 159, 191);

	private final Map<RGB, Color> colors = new HashMap<RGB, Color>();

	/** The colour of the RGB on the current display. */
	public Color getColor(RGB rgb) {
		Color color = colors.get(rgb);
		if (color == null) {
			color = new Color(Display.getCurrent(), rgb);
			colors.put(rgb, color);
		}
		return color;
	}

	public void dispose() {
		for (Color color : colors.values()) {
			color.dispose();
		}
		colors.clear();
	}
}
