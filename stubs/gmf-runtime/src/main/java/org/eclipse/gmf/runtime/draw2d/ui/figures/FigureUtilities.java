// Stand-in for org.eclipse.gmf.runtime.draw2d.ui.figures.FigureUtilities of the graphical modelling runtime
// (not served): colours as the notation model stores them, one int each: red in the low byte, then green,
// then blue.
package org.eclipse.gmf.runtime.draw2d.ui.figures;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;

public final class FigureUtilities {

	private FigureUtilities() {
	}

	public static Integer RGBToInteger(RGB rgb) {
		return Integer.valueOf((rgb.blue << 16) | (rgb.green << 8) | rgb.red);
	}

	public static RGB integerToRGB(Integer color) {
		int c = color.intValue();
		return new RGB(c & 0xFF, (c >> 8) & 0xFF, (c >> 16) & 0xFF);
	}

	public static Color integerToColor(Integer color) {
		return color == null ? null : new Color(integerToRGB(color));
	}

	public static Integer colorToInteger(Color color) {
		return RGBToInteger(color.getRGB());
	}
}
