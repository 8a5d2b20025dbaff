// Stand-in for org.eclipse.birt.chart.model.type.PieSeries of the BIRT chart engine (not served): a series drawn as the slices of a pie.
package org.eclipse.birt.chart.model.type;

import org.eclipse.birt.chart.model.component.Series;

public class PieSeries extends Series {

	private int explosion;

	public void setExplosion(int explosion) {
		this.explosion = explosion;
	}
}
