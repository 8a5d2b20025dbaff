package com.ibm.datatools.dsoe.vph.common.ui.graph.model;

import com.ibm.datatools.dsoe.vph.common.ui.HintCustomizationPanel;

/**
 * <p>
 * This class represents the base model for the join sequence diagram model.
 * </p>
 */
public abstract class AbstractCustomizatedJoinSequenceTreeStyleDiagramModel extends AbstractVPHGraphicalElement
{

	private HintCustomizationPanel.UIContext context = null;

	/**
	 * @return the context
	 */
	public HintCustomizationPanel.UIContext getContext()
	{
		return context;
	}

	/**
	 * <p>
	 * Initiates the model with the UI context.
	 * </p>
	 * 
	 * @param context the context
	 */
	public AbstractCustomizatedJoinSequenceTreeStyleDiagramModel(HintCustomizationPanel.UIContext context)
	{
		// The context is kept for subclasses and nodes that resolve names and adaptors through it.
		this.context = context;
	}

}
