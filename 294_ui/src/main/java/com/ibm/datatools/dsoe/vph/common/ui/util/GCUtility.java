/*
 * The first call probes a 1 by 1 image and keeps the answer in a static field. Later calls return
 * that answer without drawing.
 */
package com.ibm.datatools.dsoe.vph.common.ui.util;

import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * Whether the platform draws with advanced graphics (anti-aliasing, alpha),
 * tried once on a small image.
 */
public class GCUtility {

	private static Boolean advanced;

	public static synchronized boolean supportsAdvancedGraphics() {
		if (advanced == null) {
			Image image = new Image(Display.getDefault(), 1, 1);
			GC gc = new GC(image);
			try {
				// setAntialias throws SWTException where advanced graphics are missing; the catch
				// records that as unsupported.
				gc.setAntialias(SWT.ON);
				gc.setAdvanced(true);
				advanced = Boolean.valueOf(gc.getAdvanced());
			} catch (SWTException e) {
				advanced = Boolean.FALSE;
			} finally {
				// The image and the GC are disposed in either case.
				gc.dispose();
				image.dispose();
			}
		}
		return advanced.booleanValue();
	}
}
