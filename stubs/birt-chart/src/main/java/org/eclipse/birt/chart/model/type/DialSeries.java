// Stand-in for org.eclipse.birt.chart.model.type.DialSeries of the BIRT chart engine (not served): a series drawn as a needle on a dial.
package org.eclipse.birt.chart.model.type;

import org.eclipse.birt.chart.model.component.Dial;
import org.eclipse.birt.chart.model.component.Needle;
import org.eclipse.birt.chart.model.component.Series;

public class DialSeries extends Series {

	private final Dial dial = new Dial();
	private final Needle needle = new Needle();

	public Dial getDial() {
		return dial;
	}

	public Needle getNeedle() {
		return needle;
	}
}
