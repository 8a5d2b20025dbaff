// Stand-in for org.eclipse.birt.chart.model.component.impl.DialRegionImpl of the BIRT chart engine (not served): a new dial region.
package org.eclipse.birt.chart.model.component.impl;

import org.eclipse.birt.chart.model.component.DialRegion;

public class DialRegionImpl extends DialRegion {

	public static DialRegion create() {
		return new DialRegionImpl();
	}
}
