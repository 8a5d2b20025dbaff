// Stand-in for org.eclipse.birt.chart.model.layout.Plot of the BIRT chart engine (not served): the area a chart draws its series in.
package org.eclipse.birt.chart.model.layout;

public class Plot extends Block {

	private final ClientArea clientArea = new ClientArea();

	public ClientArea getClientArea() {
		return clientArea;
	}
}
