// Stand-in for org.eclipse.birt.chart.model.attribute.NumberFormatSpecifier of the BIRT chart engine (not served): how numbers are written (digits after the point).
package org.eclipse.birt.chart.model.attribute;

public class NumberFormatSpecifier {

	private int fractionDigits = -1;

	public void setFractionDigits(int fractionDigits) {
		this.fractionDigits = fractionDigits;
	}

	/** The number written with the digits after the point set (as many as it has when none are). */
	public String format(double value) {
		if (fractionDigits < 0)
			return String.valueOf(value);
		return String.format("%." + fractionDigits + "f", value); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
