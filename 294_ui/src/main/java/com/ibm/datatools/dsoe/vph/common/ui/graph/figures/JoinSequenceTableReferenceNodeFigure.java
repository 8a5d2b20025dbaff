/*
 * Holds five display values and rebuilds its grid through LayoutUtility whenever any of them
 * changes. After each rebuild it revalidates and repaints, so the parent layout asks again for the
 * preferred size, which is measured from the grid.
 */
package com.ibm.datatools.dsoe.vph.common.ui.graph.figures;

import com.ibm.datatools.dsoe.vph.common.ui.graph.model.HighLightMarker;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.IUIConstant;
import com.ibm.datatools.dsoe.vph.common.ui.util.Utility;

import org.eclipse.draw2d.geometry.Dimension;

/**
 * Join sequence node for a table reference of the user defined join sequence. Its content is a
 * grid built from all five fields, and every setter rebuilds it.
 */
public class JoinSequenceTableReferenceNodeFigure extends AbstractVPHNodeFigure {
	private String tabno = "";

	private String tableName = "";

	private String correlationName = "";

	private String accessType = "";

	private HighLightMarker marker = null;

	public HighLightMarker getMarker() {
		return marker;
	}

	/**
	 * Each single-field setter rebuilds the whole grid, so changing several fields one by one
	 * rebuilds it several times.
	 */
	public void setMarker(HighLightMarker marker) {
		this.marker = marker;
		refreshGrid();
	}

	/**
	 * Sets both the access type and the marker before a single grid rebuild.
	 */
	public void setChangedModel(String newAccessType, HighLightMarker newMarker) {
		this.accessType = newAccessType;
		this.marker = newMarker;
		refreshGrid();
	}

	public JoinSequenceTableReferenceNodeFigure(String tabno, String tableName, String correlationName,
			String accessType, HighLightMarker marker) {
		// The colours are set before the grid is first built.
		this.setBackgroundColor(IUIConstant.DEFAULT_NODE_BACKGROUND_COLOR);
		this.setForegroundColor(Utility.getNodeFGColor());

		this.tabno = tabno;
		this.tableName = tableName;
		this.correlationName = correlationName;
		this.accessType = accessType;
		this.marker = marker;
		// The fields are assigned first because the grid is built from all of them; this call
		// replaces the empty-string defaults with the passed values.
		refreshGrid();
	}

	/**
	 * The size hints are ignored.
	 */
	public Dimension getPreferredSize(int wHint, int hHint) {
		Dimension dimension = new Dimension();
		// A missing grid reports a size of 0 × 0.
		if (grid == null) {
			dimension.width = 0;
			dimension.height = 0;
			return dimension;
		}

		return LayoutUtility.getJoinSequenceTableReferenceNodePreferredSize(grid);
	}

	protected void refreshGrid() {
		grid = LayoutUtility.getJoinSequenceTableReferenceNodeGrid(tabno, tableName, correlationName,
				accessType, marker);
		// Revalidating makes the layout ask for the new preferred size; without it the figure
		// would keep its old bounds after the text changes.
		revalidate();
		repaint();
	}

	public String getTabno() {
		return tabno;
	}

	public void setTabno(String tabno) {
		this.tabno = tabno;
		refreshGrid();
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
		refreshGrid();
	}

	public String getCorrelationName() {
		return correlationName;
	}

	public void setCorrelationName(String correlationName) {
		this.correlationName = correlationName;
		refreshGrid();
	}

	public String getAccessType() {
		return accessType;
	}

	public void setAccessType(String accessType) {
		this.accessType = accessType;
		refreshGrid();
	}
}
