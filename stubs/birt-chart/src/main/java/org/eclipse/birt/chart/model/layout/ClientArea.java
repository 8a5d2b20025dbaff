// Stand-in for org.eclipse.birt.chart.model.layout.ClientArea of the BIRT chart engine (not served): the inner area of a plot: background and outline.
package org.eclipse.birt.chart.model.layout;

public class ClientArea extends Block {
}
