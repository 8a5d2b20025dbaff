// Stand-in for org.eclipse.birt.chart.model.attribute.ChartDimension of the BIRT chart engine (not served): whether a chart is drawn flat or with depth.
package org.eclipse.birt.chart.model.attribute;

public enum ChartDimension {
	TWO_DIMENSIONAL_LITERAL, TWO_DIMENSIONAL_WITH_DEPTH_LITERAL, THREE_DIMENSIONAL_LITERAL
}
