package com.ibm.datatools.dsoe.ui.wf.review.wtaa;

import com.ibm.datatools.dsoe.common.ui.Context;
import com.ibm.datatools.dsoe.common.ui.Controller;
import com.ibm.datatools.dsoe.common.ui.impl.AbstractSubView;
import com.ibm.datatools.dsoe.common.ui.impl.UIConfig;

/**
 * abstract class for WTAA review UI.
 * 
 */
public abstract class WTAAReviewSubView extends AbstractSubView
{
	/**
	 * @param parent
	 * @param context
	 */
	public WTAAReviewSubView(Object parent, Context context)
	{
		// Without a config, null is passed on as the UIConfig.
		this(parent, context, null);
	}

	/**
	 * @param parent
	 * @param context
	 * @param config
	 */
	public WTAAReviewSubView(Object parent, Context context, UIConfig config)
	{
		super(parent, context, config);
	}

	/**
	 * This method is designed to initialize a controller.
	 * 
	 * @see com.ibm.datatools.dsoe.common.ui.impl.AbstractSubView#initController()
	 */
	@Override
	protected Controller initController()
	{
		return new WTAAReviewController(getContext());
	}

	/**
	 * This method is designed to initialize a model.
	 * 
	 * @see com.ibm.datatools.dsoe.common.ui.impl.AbstractSubView#initModel()
	 */
	@Override
	protected Object initModel()
	{
		// Each view gets its own WTAABusinessModel, which getWTAABusinessModel relies on.
		return new WTAABusinessModel();
	}

	/**
	 * Gets the wTAA business model.
	 * 
	 * @return the wTAA business model
	 */
	public WTAABusinessModel getWTAABusinessModel()
	{
		// The cast throws ClassCastException if setModel was given anything other than a
		// WTAABusinessModel.
		return (WTAABusinessModel) getModel();
	}

	/**
	 * Sets the model.
	 * 
	 * @param model the new model
	 */
	public void setModel(Object model)
	{
		super.setModel(model);
		if (model instanceof WTAABusinessModel)
		{
			// no extra handling for the business model here
		}
	}

}
