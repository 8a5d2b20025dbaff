// Stand-in for org.eclipse.birt.chart.model.component.Label of the BIRT chart engine (not served): a caption with its outline, shown or not.
package org.eclipse.birt.chart.model.component;

import org.eclipse.birt.chart.model.attribute.LineAttributes;
import org.eclipse.birt.chart.model.attribute.Text;

public class Label {

	private final Text caption = new Text();
	private final LineAttributes outline = new LineAttributes();
	private boolean visible = true;

	public Text getCaption() {
		return caption;
	}

	public LineAttributes getOutline() {
		return outline;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}
}
