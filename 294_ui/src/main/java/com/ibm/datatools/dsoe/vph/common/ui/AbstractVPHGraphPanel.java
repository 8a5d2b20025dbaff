package com.ibm.datatools.dsoe.vph.common.ui;

import com.ibm.datatools.dsoe.vph.common.ui.graph.model.TableReferenceMarkerInfo;
import com.ibm.datatools.dsoe.vph.core.model.IVPHGraph;

import java.util.List;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;

/**
 * Composite that shows one presentation of the plan graphs of a query (join graph, join
 * sequence graph) in the graph section, and reports back to its owning HintCustomizationPanel.
 */
public abstract class AbstractVPHGraphPanel extends Composite
{
	private HintCustomizationPanel parentPanel = null;

	public AbstractVPHGraphPanel(Composite parent, int style, HintCustomizationPanel parentPanel)
	{
		super(parent, style);
		this.parentPanel = parentPanel;
	}

	public HintCustomizationPanel getParentPanel()
	{
		return this.parentPanel;
	}

	/**
	 * Shows the graphs of the model, one per query block.
	 */
	public abstract void loadModel(IVPHGraph model);

	/**
	 * Query blocks are identified by their number passed as a string.
	 */
	public abstract void switchToQueryBlock(String qblockno);

	public abstract void tagMakerOnTableReferenceNodes(List<TableReferenceMarkerInfo> markers);

	public abstract Image exportCurrentToImage();
}
