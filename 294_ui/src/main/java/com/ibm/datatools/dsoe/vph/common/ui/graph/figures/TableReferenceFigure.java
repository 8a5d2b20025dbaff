package com.ibm.datatools.dsoe.vph.common.ui.graph.figures;

import com.ibm.datatools.dsoe.vph.common.ui.graph.model.HighLightMarker;

/**
 * <p>
 * This class represents the table reference node figure in the join summary graph and join detail graph.
 * </p>
 */
public class TableReferenceFigure extends AbstractVPHNodeFigure
{

	private String tabno = "";

	private String tableName = "";

	private String correlationName = "";

	private HighLightMarker marker = null;

	/**
	 * <p>
	 * Initiates the figure with the name attributes and the marker.
	 * </p>
	 * 
	 * @param tabno
	 * @param tableName
	 * @param correlationName
	 * @param marker
	 */
	public TableReferenceFigure(String tabno, String tableName, String correlationName, HighLightMarker marker)
	{
		this.tabno = tabno;
		this.tableName = tableName;
		this.correlationName = correlationName;
		this.marker = marker;

		// The fields are assigned first because refreshGrid reads them all.
		this.refreshGrid();
	}

	@Override
	protected void refreshGrid()
	{
		// The grid is rebuilt from all four fields, so every setter must call this after storing
		// its value or the figure shows stale text.
		this.grid = LayoutUtility.getTableReferenceNodeGrid(this.tabno, this.tableName, this.correlationName, this.marker);

		// Revalidate comes before repaint so the layout picks up the new grid size before drawing.
		this.revalidate();

		this.repaint();
	}

	public HighLightMarker getMarker()
	{
		return marker;
	}

	public void setMarker(HighLightMarker marker)
	{
		this.marker = marker;

		this.refreshGrid();
	}

	public String getTabno()
	{
		return tabno;
	}

	public void setTabno(final String tabno)
	{
		this.tabno = tabno;

		this.refreshGrid();
	}

	public String getTableName()
	{
		return tableName;
	}

	public void setTableName(final String tableName)
	{
		this.tableName = tableName;

		this.refreshGrid();
	}

	public String getCorrelationName()
	{
		return correlationName;
	}

	public void setCorrelationName(final String correlationName)
	{
		this.correlationName = correlationName;

		this.refreshGrid();
	}

}
