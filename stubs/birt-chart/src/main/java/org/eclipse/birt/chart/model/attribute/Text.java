// Stand-in for org.eclipse.birt.chart.model.attribute.Text of the BIRT chart engine (not served): a text and its font.
package org.eclipse.birt.chart.model.attribute;

public class Text {

	private String value;
	private final FontDefinition font = new FontDefinition();

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public FontDefinition getFont() {
		return font;
	}
}
