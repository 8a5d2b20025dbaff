// Stand-in for org.eclipse.birt.chart.model.attribute.IntersectionType of the BIRT chart engine (not served): where an axis crosses the other.
package org.eclipse.birt.chart.model.attribute;

public enum IntersectionType {
	MIN_LITERAL, VALUE_LITERAL, MAX_LITERAL
}
