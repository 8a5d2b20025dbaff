package com.ibm.datatools.dsoe.vph.common.ui.util;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

/**
 * The colours of the plan hint graphs, one per RGB, made once on the display.
 */
public class ColorRegistry {

	private static final ColorRegistry instance = new ColorRegistry();

	private final Map<RGB, Color> colors = new HashMap<RGB, Color>();

	public static ColorRegistry getInstance() {
		return instance;
	}

	public synchronized Color getColor(RGB rgb) {
		Color color = colors.get(rgb);
		if (color == null || color.isDisposed()) {
			color = new Color(Display.getDefault(), rgb);
			colors.put(rgb, color);
		}
		return color;
	}
}
