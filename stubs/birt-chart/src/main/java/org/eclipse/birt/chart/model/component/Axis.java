// Stand-in for org.eclipse.birt.chart.model.component.Axis of the BIRT chart engine (not served): an axis: its title, scale type, origin, grids and the series definitions plotted on it.
package org.eclipse.birt.chart.model.component;

import java.util.ArrayList;
import java.util.List;
import org.eclipse.birt.chart.model.attribute.AxisOrigin;
import org.eclipse.birt.chart.model.attribute.AxisType;
import org.eclipse.birt.chart.model.data.SeriesDefinition;

public class Axis {

	private final Label title = new Label();
	private AxisType type = AxisType.LINEAR_LITERAL;
	private final AxisOrigin origin = new AxisOrigin();
	private final Grid majorGrid = new Grid();
	private final Grid minorGrid = new Grid();
	private final List<SeriesDefinition> seriesDefinitions = new ArrayList<SeriesDefinition>();

	public Axis() {
		title.setVisible(false);
	}

	public Label getTitle() {
		return title;
	}

	public AxisType getType() {
		return type;
	}

	public void setType(AxisType type) {
		this.type = type;
	}

	public AxisOrigin getOrigin() {
		return origin;
	}

	public Grid getMajorGrid() {
		return majorGrid;
	}

	public Grid getMinorGrid() {
		return minorGrid;
	}

	public List<SeriesDefinition> getSeriesDefinitions() {
		return seriesDefinitions;
	}
}
