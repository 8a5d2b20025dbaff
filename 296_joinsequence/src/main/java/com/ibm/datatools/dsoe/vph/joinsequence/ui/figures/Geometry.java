package com.ibm.datatools.dsoe.vph.joinsequence.ui.figures;

import org.eclipse.draw2d.geometry.Insets;

/** Insets arithmetic of the node shapes. */
public class Geometry {
	/** insets as large as the given ones and as the given sides, side by side */
	public static Insets union(Insets insets, int top, int left, int bottom, int right) {
		return new Insets(Math.max(insets.top, top), Math.max(insets.left, left), Math.max(insets.bottom, bottom),
				Math.max(insets.right, right));
	}
}
