// Stand-in for org.eclipse.birt.chart.model.type.BarSeries of the BIRT chart engine (not served): a series drawn as bars, side by side or stacked.
package org.eclipse.birt.chart.model.type;

import org.eclipse.birt.chart.model.attribute.ColorDefinition;
import org.eclipse.birt.chart.model.attribute.RiserType;
import org.eclipse.birt.chart.model.component.Series;

public class BarSeries extends Series {

	private ColorDefinition riserOutline;
	private RiserType riser = RiserType.RECTANGLE_LITERAL;
	private boolean stacked;

	public void setRiserOutline(ColorDefinition riserOutline) {
		this.riserOutline = riserOutline;
	}

	public void setRiser(RiserType riser) {
		this.riser = riser;
	}

	public boolean isStacked() {
		return stacked;
	}

	public void setStacked(boolean stacked) {
		this.stacked = stacked;
	}
}
