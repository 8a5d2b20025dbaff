// Stand-in for org.eclipse.birt.chart.model.attribute.FontDefinition of the BIRT chart engine (not served): a font: name, size, bold.
package org.eclipse.birt.chart.model.attribute;

public class FontDefinition {

	private String name;
	private float size = 10;
	private boolean bold;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public float getSize() {
		return size;
	}

	public void setSize(float size) {
		this.size = size;
	}

	public boolean isBold() {
		return bold;
	}

	public void setBold(boolean bold) {
		this.bold = bold;
	}
}
