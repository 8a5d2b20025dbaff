// Stand-in for org.eclipse.birt.chart.model.component.Needle of the BIRT chart engine (not served): the needle of a dial.
package org.eclipse.birt.chart.model.component;

import org.eclipse.birt.chart.model.attribute.LineAttributes;

public class Needle {

	private final LineAttributes lineAttributes = new LineAttributes();

	public LineAttributes getLineAttributes() {
		return lineAttributes;
	}
}
