// Stand-in for org.eclipse.birt.chart.model.attribute.ColorDefinition of the BIRT chart engine (not served): a colour (red, green, blue) as a fill.
package org.eclipse.birt.chart.model.attribute;

public class ColorDefinition extends Fill {

	private final int red, green, blue;

	protected ColorDefinition(int red, int green, int blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	public int getRed() {
		return red;
	}

	public int getGreen() {
		return green;
	}

	public int getBlue() {
		return blue;
	}

	/** A lighter colour: each component a quarter of the way nearer white. */
	public ColorDefinition brighter() {
		return new ColorDefinition(red + (255 - red) / 4, green + (255 - green) / 4, blue + (255 - blue) / 4);
	}

	/** A darker colour: each component three quarters of its value. */
	public ColorDefinition darker() {
		return new ColorDefinition(red * 3 / 4, green * 3 / 4, blue * 3 / 4);
	}
}
