// Stand-in for org.eclipse.birt.chart.model.attribute.impl.InsetsImpl of the BIRT chart engine (not served): insets made from their four sides.
package org.eclipse.birt.chart.model.attribute.impl;

import org.eclipse.birt.chart.model.attribute.Insets;

public class InsetsImpl extends Insets {

	protected InsetsImpl(double top, double left, double bottom, double right) {
		super(top, left, bottom, right);
	}

	public static Insets create(double top, double left, double bottom, double right) {
		return new InsetsImpl(top, left, bottom, right);
	}
}
