// Stand-in for org.eclipse.birt.chart.model.component.Dial of the BIRT chart engine (not served): the dial of a meter: fill, number format, angles, grids, scale and regions.
package org.eclipse.birt.chart.model.component;

import java.util.ArrayList;
import java.util.List;
import org.eclipse.birt.chart.model.attribute.Fill;
import org.eclipse.birt.chart.model.attribute.NumberFormatSpecifier;

public class Dial {

	private Fill fill;
	private NumberFormatSpecifier formatSpecifier;
	private double startAngle;
	private double stopAngle = 180;
	private final Grid majorGrid = new Grid();
	private final Grid minorGrid = new Grid();
	private final Scale scale = new Scale();
	private final List<DialRegion> dialRegions = new ArrayList<DialRegion>();

	public Fill getFill() {
		return fill;
	}

	public void setFill(Fill fill) {
		this.fill = fill;
	}

	public NumberFormatSpecifier getFormatSpecifier() {
		return formatSpecifier;
	}

	public void setFormatSpecifier(NumberFormatSpecifier formatSpecifier) {
		this.formatSpecifier = formatSpecifier;
	}

	public double getStartAngle() {
		return startAngle;
	}

	public void setStartAngle(double startAngle) {
		this.startAngle = startAngle;
	}

	public double getStopAngle() {
		return stopAngle;
	}

	public void setStopAngle(double stopAngle) {
		this.stopAngle = stopAngle;
	}

	public Grid getMajorGrid() {
		return majorGrid;
	}

	public Grid getMinorGrid() {
		return minorGrid;
	}

	public Scale getScale() {
		return scale;
	}

	public List<DialRegion> getDialRegions() {
		return dialRegions;
	}
}
