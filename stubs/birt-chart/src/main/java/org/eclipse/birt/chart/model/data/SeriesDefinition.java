// Stand-in for org.eclipse.birt.chart.model.data.SeriesDefinition of the BIRT chart engine (not served): a group of series with their palette, and the definitions nested in it (the values of a category).
package org.eclipse.birt.chart.model.data;

import java.util.ArrayList;
import java.util.List;
import org.eclipse.birt.chart.model.attribute.Palette;
import org.eclipse.birt.chart.model.component.Series;

public class SeriesDefinition {

	private final Palette seriesPalette = new Palette();
	private final List<Series> series = new ArrayList<Series>();
	private final List<SeriesDefinition> seriesDefinitions = new ArrayList<SeriesDefinition>();

	public Palette getSeriesPalette() {
		return seriesPalette;
	}

	public List<Series> getSeries() {
		return series;
	}

	public List<SeriesDefinition> getSeriesDefinitions() {
		return seriesDefinitions;
	}
}
