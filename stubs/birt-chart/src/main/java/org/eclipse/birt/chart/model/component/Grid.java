// Stand-in for org.eclipse.birt.chart.model.component.Grid of the BIRT chart engine (not served): the grid lines and ticks of an axis or dial.
package org.eclipse.birt.chart.model.component;

import org.eclipse.birt.chart.model.attribute.LineAttributes;
import org.eclipse.birt.chart.model.attribute.TickStyle;

public class Grid {

	private final LineAttributes lineAttributes = new LineAttributes();
	private final LineAttributes tickAttributes = new LineAttributes();
	private TickStyle tickStyle = TickStyle.ACROSS_LITERAL;

	public Grid() {
		lineAttributes.setVisible(false);
	}

	public LineAttributes getLineAttributes() {
		return lineAttributes;
	}

	public LineAttributes getTickAttributes() {
		return tickAttributes;
	}

	public void setTickStyle(TickStyle tickStyle) {
		this.tickStyle = tickStyle;
	}
}
