// Stand-in for org.eclipse.birt.chart.model.layout.TitleBlock of the BIRT chart engine (not served): the title of a chart: its label, shown or not, its height and insets.
package org.eclipse.birt.chart.model.layout;

import org.eclipse.birt.chart.model.attribute.Insets;
import org.eclipse.birt.chart.model.component.Label;

public class TitleBlock extends Block {

	private final Label label = new Label();
	private boolean visible = true;
	private double heightHint = -1;
	private Insets insets;

	public Label getLabel() {
		return label;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void setHeightHint(double heightHint) {
		this.heightHint = heightHint;
	}

	public Insets getInsets() {
		return insets;
	}

	public void setInsets(Insets insets) {
		this.insets = insets;
	}
}
