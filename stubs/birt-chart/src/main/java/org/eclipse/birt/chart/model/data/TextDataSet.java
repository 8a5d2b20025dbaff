// Stand-in for org.eclipse.birt.chart.model.data.TextDataSet of the BIRT chart engine (not served): the values of a series as texts (categories).
package org.eclipse.birt.chart.model.data;

public interface TextDataSet extends DataSet {
}
