// Stand-in for org.eclipse.birt.chart.model.attribute.impl.NumberFormatSpecifierImpl of the BIRT chart engine (not served): a new number format.
package org.eclipse.birt.chart.model.attribute.impl;

import org.eclipse.birt.chart.model.attribute.NumberFormatSpecifier;

public class NumberFormatSpecifierImpl extends NumberFormatSpecifier {

	public static NumberFormatSpecifier create() {
		return new NumberFormatSpecifierImpl();
	}
}
