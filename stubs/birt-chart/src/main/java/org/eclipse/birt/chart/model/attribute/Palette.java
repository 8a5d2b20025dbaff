// Stand-in for org.eclipse.birt.chart.model.attribute.Palette of the BIRT chart engine (not served): the fills a series definition gives its series in turn.
package org.eclipse.birt.chart.model.attribute;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.eclipse.birt.chart.model.attribute.impl.ColorDefinitionImpl;

public class Palette {

	private final List<Fill> entries = new ArrayList<Fill>();

	/** The default palette: blue, red, green, orange, violet, cyan, yellow, grey. */
	public Palette() {
		int[][] rgb = { { 80, 166, 218 }, { 242, 88, 106 }, { 232, 172, 57 }, { 128, 255, 128 }, { 64, 128, 128 },
				{ 128, 128, 192 }, { 170, 85, 85 }, { 128, 128, 0 } };
		for (int[] c : rgb)
			entries.add(ColorDefinitionImpl.create(c[0], c[1], c[2]));
	}

	public List<Fill> getEntries() {
		return entries;
	}

	/** The entries turned by the given number of places (the first one then is the n-th before). */
	public void shift(int n) {
		if (!entries.isEmpty())
			Collections.rotate(entries, -n);
	}
}
