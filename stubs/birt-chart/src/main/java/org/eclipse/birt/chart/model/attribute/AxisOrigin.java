// Stand-in for org.eclipse.birt.chart.model.attribute.AxisOrigin of the BIRT chart engine (not served): where an axis crosses the other one.
package org.eclipse.birt.chart.model.attribute;

public class AxisOrigin {

	private IntersectionType type = IntersectionType.MIN_LITERAL;

	public IntersectionType getType() {
		return type;
	}

	public void setType(IntersectionType type) {
		this.type = type;
	}
}
