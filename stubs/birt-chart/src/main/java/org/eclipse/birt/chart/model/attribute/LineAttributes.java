// Stand-in for org.eclipse.birt.chart.model.attribute.LineAttributes of the BIRT chart engine (not served): how a line is drawn: shown or not, colour, style, thickness.
package org.eclipse.birt.chart.model.attribute;

public class LineAttributes {

	private boolean visible = true;
	private ColorDefinition color;
	private LineStyle style = LineStyle.SOLID_LITERAL;
	private int thickness = 1;

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public ColorDefinition getColor() {
		return color;
	}

	public void setColor(ColorDefinition color) {
		this.color = color;
	}

	public LineStyle getStyle() {
		return style;
	}

	public void setStyle(LineStyle style) {
		this.style = style;
	}

	public int getThickness() {
		return thickness;
	}

	public void setThickness(int thickness) {
		this.thickness = thickness;
	}
}
