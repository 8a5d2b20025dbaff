/*
 * Draws a node that shows one name as a one-cell grid, built and padded exactly as for a join
 * operator node; setting the name rebuilds the grid and lays the figure out again.
 */
package com.ibm.datatools.dsoe.vph.common.ui.graph.figures;

import org.eclipse.draw2d.geometry.Dimension;

public class CustomizatedJoinSequenceTreeStyleTableRederenceNodeFigure extends AbstractVPHNodeFigure {

	private String name = "";

	public CustomizatedJoinSequenceTreeStyleTableRederenceNodeFigure(String name) {
		this.name = name;
		refreshGrid();
	}

	protected void refreshGrid() {
		this.grid = LayoutUtility.getJoinSequenceJoinNodeGrid(this.name);
		revalidate();
		repaint();
	}

	@Override
	public Dimension getPreferredSize(int wHint, int hHint) {

		Dimension dimension = new Dimension();
		// The grid is null only before refreshGrid has run, since the shown grid builder always
		// returns a Grid.
		if (this.grid == null) {
			dimension.width = 0;
			dimension.height = 0;
			return dimension;
		} else
			return LayoutUtility.getJoinSequenceOperatorNodePreferredSize(this.grid);

	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
		refreshGrid();

	}

}
