package com.ibm.datatools.exprbuilder.ui.sourceviewer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

/**
 * The colours of the expression editor, one Color an RGB value, made on first use and disposed
 * with the plug-in.
 */
public class ColorManager {

	private final Map fColorTable = new HashMap(10);

	public Color getColor(RGB rgb) {
		Color color = (Color) fColorTable.get(rgb);
		if (color == null) {
			color = new Color(Display.getCurrent(), rgb);
			fColorTable.put(rgb, color);
		}
		return color;
	}

	public void dispose() {
		for (Iterator it = fColorTable.values().iterator(); it.hasNext();)
			((Color) it.next()).dispose();
		fColorTable.clear();
	}
}
