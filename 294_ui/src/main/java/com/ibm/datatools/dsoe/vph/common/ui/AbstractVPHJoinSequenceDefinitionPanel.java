/*
 * Base SWT composite for join sequence definition panels that keeps a reference to the owning
 * HintCustomizationPanel. Subclasses load a UI context model, switch query blocks, mark table
 * reference nodes, highlight query blocks with warnings, refresh, and export the current view as
 * an image.
 */
package com.ibm.datatools.dsoe.vph.common.ui;

import com.ibm.datatools.dsoe.vph.common.ui.graph.model.TableReferenceMarkerInfo;

import java.util.List;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;

public abstract class AbstractVPHJoinSequenceDefinitionPanel extends Composite 
{
	private HintCustomizationPanel parentPanel = null;
	public AbstractVPHJoinSequenceDefinitionPanel(Composite parent, int style, HintCustomizationPanel parentPanel) {
		super(parent, style);
		this.parentPanel = parentPanel;
	}
	
	public HintCustomizationPanel getParentPanel()
	{
		return this.parentPanel;
	}
	
	public abstract void loadModel(HintCustomizationPanel.UIContext context);
	
	public abstract void refresh();
	
	public abstract void switchToQueryBlock(String qblockno);
	
	public abstract void tagMakerOnTableReferenceNodes(List<TableReferenceMarkerInfo> markers);
	
	public abstract void highlightQBlockWithWarningMarker(List<String> qblocknos);
	
	public abstract void refreshModel();
	
	public abstract Image exportCurrentToImage();

}
