// Stand-in for org.eclipse.birt.chart.model.attribute.AxisType of the BIRT chart engine (not served): the kinds of axis scales.
package org.eclipse.birt.chart.model.attribute;

public enum AxisType {
	LINEAR_LITERAL, LOGARITHMIC_LITERAL, TEXT_LITERAL, DATE_TIME_LITERAL
}
