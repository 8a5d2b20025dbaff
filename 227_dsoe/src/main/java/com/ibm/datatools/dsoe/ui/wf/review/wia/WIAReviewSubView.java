package com.ibm.datatools.dsoe.ui.wf.review.wia;

import com.ibm.datatools.dsoe.common.ui.Context;
import com.ibm.datatools.dsoe.common.ui.Controller;
import com.ibm.datatools.dsoe.common.ui.impl.AbstractSubView;
import com.ibm.datatools.dsoe.common.ui.impl.UIConfig;
import com.ibm.datatools.dsoe.common.ui.impl.UIContextHelper;
import com.ibm.datatools.dsoe.ui.license.LicChecker;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.wf.review.wia.model.IABusinessModel;

public abstract class WIAReviewSubView extends AbstractSubView
{
	IContext iContext = null;

	public WIAReviewSubView(Object parent, Context context)
	{
		this(parent, context, null);
	}

	public WIAReviewSubView(Object parent, Context context, UIConfig config)
	{
		super(parent, context, config);
		// Read once at construction from the context under IContext's class name; setIContext can
		// replace it later.
		this.iContext = (IContext) context.get(IContext.class.getName());

	}

	public void setIContext(IContext ic)
	{
		this.iContext = ic;

	}

	/**
	 * create the WIA review controller for the current context
	 */
	protected Controller initController()
	{
		return new WIAReviewController(getContext());
	}

	protected Object initModel()
	{
		return new IABusinessModel();
	}

	public IABusinessModel getIABusinessModel()
	{
		return (IABusinessModel) getModel();
	}

	@Override
	public void setModel(Object model)
	{
		super.setModel(model);
		// Only an IABusinessModel gets this view registered for "selTables" changes. Any other
		// model is stored without a listener.
		if (model instanceof IABusinessModel)
			((IABusinessModel) model).addPropertyChangeListener("selTables", this);
		// A sub view with a model of its own hears the selection of the view it is built in (the
		// tables checked in the summary), which it takes as its selected tables.
		Object outer = getContext().getParent() == null ? null : UIContextHelper.getModel(getContext().getParent());
		if (outer instanceof IABusinessModel && outer != model)
		{
			((IABusinessModel) outer).addPropertyChangeListener("selectedData", this);
			((IABusinessModel) outer).addPropertyChangeListener("hightedData", this);
		}
	}
	
	/**
	 * get the status of the feature while a particular feature has no valid license, then return false.
	 */
	protected boolean isLicEnabled()
	{
		boolean license = false;
		// A view with no context counts as unlicensed.
		if(this.getContext() == null)
			return false;
	
		// iContext must be set by now. A demo context counts as licensed without a license check.
		IContext context = iContext ;
		if (!context.isDemo())
		{
			//not demo version
			license = LicChecker.hasValidateLic(context);
		}
		else
		{
			license = true;
		}		
		return license;
	}
}
