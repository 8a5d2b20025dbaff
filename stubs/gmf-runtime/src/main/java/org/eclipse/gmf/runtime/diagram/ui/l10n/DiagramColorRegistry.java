// Stand-in for org.eclipse.gmf.runtime.diagram.ui.l10n.DiagramColorRegistry of the graphical modelling
// runtime (not served): the colours of the diagrams, one per RGB, kept while the display lives.
package org.eclipse.gmf.runtime.diagram.ui.l10n;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.gmf.runtime.draw2d.ui.figures.FigureUtilities;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

public class DiagramColorRegistry {

	private static final DiagramColorRegistry INSTANCE = new DiagramColorRegistry();

	private final Map colors = new HashMap();

	public static DiagramColorRegistry getInstance() {
		return INSTANCE;
	}

	public Color getColor(RGB rgb) {
		Color color = (Color) colors.get(rgb);
		if (color == null) {
			color = new Color(Display.getDefault(), rgb);
			colors.put(rgb, color);
		}
		return color;
	}

	/** The colour of an RGB packed in an int (as the notation styles keep colours). */
	public Color getColor(Integer rgb) {
		return getColor(FigureUtilities.integerToRGB(rgb));
	}
}
