package com.ibm.datatools.dsoe.apg.zos.report;

import com.ibm.datatools.dsoe.apg.zos.model.api.Diagram;

/**
 * A query block (its diagram) and whether the report holds it.
 */
public class QBSelection
{
	private Diagram diagram;

	private boolean selected;

	public Diagram getDiagram()
	{
		return diagram;
	}

	public void setDiagram(Diagram diagram)
	{
		this.diagram = diagram;
	}

	public boolean isSelected()
	{
		return selected;
	}

	public void setSelected(boolean selected)
	{
		this.selected = selected;
	}
}
