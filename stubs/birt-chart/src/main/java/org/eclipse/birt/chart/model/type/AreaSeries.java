// Stand-in for org.eclipse.birt.chart.model.type.AreaSeries of the BIRT chart engine (not served): a series drawn as the area under its line.
package org.eclipse.birt.chart.model.type;

public class AreaSeries extends LineSeries {

	private boolean translucent;

	public void setTranslucent(boolean translucent) {
		this.translucent = translucent;
	}
}
