// Stand-in for org.eclipse.birt.chart.model.type.LineSeries of the BIRT chart engine (not served): a series drawn as a line (curved or not) with markers.
package org.eclipse.birt.chart.model.type;

import java.util.ArrayList;
import java.util.List;
import org.eclipse.birt.chart.model.attribute.LineAttributes;
import org.eclipse.birt.chart.model.component.Series;

public class LineSeries extends Series {

	private final LineAttributes lineAttributes = new LineAttributes();
	private boolean curve;
	private final List<Object> markers = new ArrayList<Object>();

	public LineAttributes getLineAttributes() {
		return lineAttributes;
	}

	public void setCurve(boolean curve) {
		this.curve = curve;
	}

	public List<Object> getMarkers() {
		return markers;
	}
}
