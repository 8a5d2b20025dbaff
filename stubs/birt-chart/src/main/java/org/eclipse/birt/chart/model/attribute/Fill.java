// Stand-in for org.eclipse.birt.chart.model.attribute.Fill of the BIRT chart engine (not served): what an area is filled with.
package org.eclipse.birt.chart.model.attribute;

public class Fill {
}
