// Stand-in for org.eclipse.birt.chart.model.attribute.LegendItemType of the BIRT chart engine (not served): what a legend lists.
package org.eclipse.birt.chart.model.attribute;

public enum LegendItemType {
	SERIES_LITERAL, CATEGORIES_LITERAL
}
