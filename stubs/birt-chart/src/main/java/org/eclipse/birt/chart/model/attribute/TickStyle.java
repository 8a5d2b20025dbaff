// Stand-in for org.eclipse.birt.chart.model.attribute.TickStyle of the BIRT chart engine (not served): where the ticks of a grid are drawn.
package org.eclipse.birt.chart.model.attribute;

public enum TickStyle {
	LEFT_LITERAL, RIGHT_LITERAL, ABOVE_LITERAL, BELOW_LITERAL, ACROSS_LITERAL
}
