// Stand-in for org.eclipse.birt.chart.model.layout.Legend of the BIRT chart engine (not served): the legend of a chart: shown or not, and what it lists.
package org.eclipse.birt.chart.model.layout;

import org.eclipse.birt.chart.model.attribute.LegendItemType;

public class Legend extends Block {

	private boolean visible = true;
	private LegendItemType itemType = LegendItemType.SERIES_LITERAL;

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public LegendItemType getItemType() {
		return itemType;
	}

	public void setItemType(LegendItemType itemType) {
		this.itemType = itemType;
	}
}
