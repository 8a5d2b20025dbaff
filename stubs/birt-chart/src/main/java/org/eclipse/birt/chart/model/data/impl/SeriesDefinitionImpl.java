// Stand-in for org.eclipse.birt.chart.model.data.impl.SeriesDefinitionImpl of the BIRT chart engine (not served): a new series definition.
package org.eclipse.birt.chart.model.data.impl;

import org.eclipse.birt.chart.model.data.SeriesDefinition;

public class SeriesDefinitionImpl extends SeriesDefinition {

	public static SeriesDefinition create() {
		return new SeriesDefinitionImpl();
	}
}
