// Stand-in for org.eclipse.birt.chart.model.data.DataElement of the BIRT chart engine (not served): a single value (of a scale or a dial region).
package org.eclipse.birt.chart.model.data;

public class DataElement {
}
