// Stand-in for org.eclipse.birt.chart.model.layout.Block of the BIRT chart engine (not served): a rectangular part of a chart and its background.
package org.eclipse.birt.chart.model.layout;

import org.eclipse.birt.chart.model.attribute.Fill;
import org.eclipse.birt.chart.model.attribute.LineAttributes;

public class Block {

	private Fill background;
	private final LineAttributes outline = new LineAttributes();

	public Fill getBackground() {
		return background;
	}

	public void setBackground(Fill background) {
		this.background = background;
	}

	public LineAttributes getOutline() {
		return outline;
	}
}
