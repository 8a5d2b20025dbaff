package com.ibm.datatools.dsoe.ui.detail.model;

import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;

/**
 * Base of the advisor detail panel models: the version they show, and its tuning context, set by
 * the helper that builds the model.
 */
public abstract class UIModel implements IUIModel
{
	protected IVersion version;

	protected IContext context;

	public UIModel(IVersion version)
	{
		this.version = version;
	}

	public IVersion getVersion()
	{
		return version;
	}

	public IContext getContext()
	{
		return context;
	}

	public void setContext(IContext context)
	{
		this.context = context;
	}
}
