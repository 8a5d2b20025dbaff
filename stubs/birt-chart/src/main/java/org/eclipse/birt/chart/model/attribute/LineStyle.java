// Stand-in for org.eclipse.birt.chart.model.attribute.LineStyle of the BIRT chart engine (not served): the styles of lines.
package org.eclipse.birt.chart.model.attribute;

public enum LineStyle {
	SOLID_LITERAL, DASHED_LITERAL, DOTTED_LITERAL, DASH_DOTTED_LITERAL
}
