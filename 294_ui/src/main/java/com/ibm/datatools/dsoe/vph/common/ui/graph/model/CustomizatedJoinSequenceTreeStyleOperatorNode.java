package com.ibm.datatools.dsoe.vph.common.ui.graph.model;

import com.ibm.datatools.dsoe.vph.common.ui.HintCustomizationPanel;
import com.ibm.datatools.dsoe.vph.core.model.customization.IOperatorNode;

/**
 * <p>
 * This class represents the operator node in the join sequence diagram.
 * </p>
 */
public class CustomizatedJoinSequenceTreeStyleOperatorNode extends AbstractCustomizaedJoinSequenceTreeStyleGraphNode
{

	private String name = "";

	private IOperatorNode model = null;

	/**
	 * <p>
	 * Initiates the node with the operator model and the parent diagram model.
	 * </p>
	 * 
	 * @param model
	 * @param parent
	 */
	public CustomizatedJoinSequenceTreeStyleOperatorNode(IOperatorNode model, CustomizatedJoinSequenceTreeStyleGraphDiagramModel parent)
	{
		super(parent);
		this.model = model;
		// The parent must already hold a context with adaptors, since the name is resolved during
		// construction.
		HintCustomizationPanel.UIContext context = this.getParent().getContext();
		this.name = context.getUiAdaptor().getOperatorName(context.getVphInfo(), this.model, context.getAdaptor());

	}

	/**
	 * @return the name
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * <p>
	 * Return the actual model of customization for this node.
	 * </p>
	 * 
	 * @return the actual model of customization for this node
	 */
	@Override
	public IOperatorNode getRealModel()
	{
		return this.model;
	}

	/**
	 * <p>
	 * Refresh the display name
	 * </p>
	 */
	public void refreshName()
	{
		HintCustomizationPanel.UIContext context = this.getParent().getContext();
		this.name = context.getUiAdaptor().getOperatorName(context.getVphInfo(), this.model, context.getAdaptor());

		// Null old and new values make the event fire even if the name is unchanged.
		this.firePropertyChange("NAME_PROP", null, null);
	}

}
