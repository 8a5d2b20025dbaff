/*
 * Draws a join operator node on the registry's operator background color: its name becomes a
 * one-cell grid whose preferred size gets the operator padding from LayoutUtility, and setName
 * rebuilds that grid.
 */
package com.ibm.datatools.dsoe.vph.common.ui.graph.figures;

import com.ibm.datatools.dsoe.vph.common.ui.graph.model.IUIConstant;
import com.ibm.datatools.dsoe.vph.common.ui.util.ColorRegistry;

import org.eclipse.draw2d.geometry.Dimension;

public class JoinSequenceOperatorNodeFigure extends AbstractVPHNodeFigure {

	private String name = "";

	public JoinSequenceOperatorNodeFigure(String name) {
		// The background is set once, before the grid is built, and later name updates leave it
		// unchanged.
		setBackgroundColor(ColorRegistry.getInstance().getColor(
				IUIConstant.DEFAULT_OPERATOR_NODE_BACKGROUND_COLOR));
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
		if (this.grid == null) {
			dimension.width = 0;
			dimension.height = 0;
			return dimension;
		} else
			return LayoutUtility
					.getJoinSequenceOperatorNodePreferredSize(this.grid);

	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
		refreshGrid();

	}

}
