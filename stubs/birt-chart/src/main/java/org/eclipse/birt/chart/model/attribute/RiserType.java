// Stand-in for org.eclipse.birt.chart.model.attribute.RiserType of the BIRT chart engine (not served): the shapes of bars.
package org.eclipse.birt.chart.model.attribute;

public enum RiserType {
	RECTANGLE_LITERAL, TUBE_LITERAL, CONE_LITERAL, TRIANGLE_LITERAL
}
