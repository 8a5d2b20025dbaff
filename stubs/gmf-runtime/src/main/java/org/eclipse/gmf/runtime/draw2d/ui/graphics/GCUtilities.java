// Stand-in for org.eclipse.gmf.runtime.draw2d.ui.graphics.GCUtilities of the graphical modelling runtime
// (not served): whether the platform's graphics context draws with advanced graphics (anti-aliasing).
package org.eclipse.gmf.runtime.draw2d.ui.graphics;

import org.eclipse.swt.SWTException;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

public class GCUtilities {

	private GCUtilities() {
	}

	/** Whether a graphics context of the display can switch to advanced graphics. */
	public static boolean supportsAdvancedGraphics() {
		Display display = Display.getCurrent() != null ? Display.getCurrent() : Display.getDefault();
		Image image = new Image(display, 1, 1);
		GC gc = new GC(image);
		try {
			gc.setAdvanced(true);
			return gc.getAdvanced();
		} catch (SWTException e) {
			return false;
		} finally {
			gc.dispose();
			image.dispose();
		}
	}
}
