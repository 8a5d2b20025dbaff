// Stand-in for org.eclipse.birt.chart.model.attribute.impl.ColorDefinitionImpl of the BIRT chart engine (not served): the named colours.
package org.eclipse.birt.chart.model.attribute.impl;

import org.eclipse.birt.chart.model.attribute.ColorDefinition;

public class ColorDefinitionImpl extends ColorDefinition {

	protected ColorDefinitionImpl(int red, int green, int blue) {
		super(red, green, blue);
	}

	public static ColorDefinition create(int red, int green, int blue) {
		return new ColorDefinitionImpl(red, green, blue);
	}

	public static ColorDefinition WHITE() {
		return create(255, 255, 255);
	}

	public static ColorDefinition BLACK() {
		return create(0, 0, 0);
	}

	public static ColorDefinition GREY() {
		return create(192, 192, 192);
	}

	public static ColorDefinition CREAM() {
		return create(255, 253, 208);
	}

	public static ColorDefinition RED() {
		return create(255, 0, 0);
	}

	public static ColorDefinition GREEN() {
		return create(0, 255, 0);
	}

	public static ColorDefinition BLUE() {
		return create(0, 0, 255);
	}

	public static ColorDefinition CYAN() {
		return create(0, 255, 255);
	}

	public static ColorDefinition YELLOW() {
		return create(255, 255, 0);
	}
}
