// Stand-in for org.eclipse.birt.chart.model.attribute.Insets of the BIRT chart engine (not served): the space around a block (top, left, bottom, right).
package org.eclipse.birt.chart.model.attribute;

public class Insets {

	private final double top, left, bottom, right;

	protected Insets(double top, double left, double bottom, double right) {
		this.top = top;
		this.left = left;
		this.bottom = bottom;
		this.right = right;
	}

	public double getTop() {
		return top;
	}

	public double getLeft() {
		return left;
	}

	public double getBottom() {
		return bottom;
	}

	public double getRight() {
		return right;
	}
}
