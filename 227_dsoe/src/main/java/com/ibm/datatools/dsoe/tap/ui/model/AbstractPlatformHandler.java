/*
 * Base for handlers that hold a PlatformUIConfiguration and a TAPPanelService, both null until
 * set, and that subclasses extend to react to a new view type through viewTypeChange.
 */
package com.ibm.datatools.dsoe.tap.ui.model;

public abstract class AbstractPlatformHandler
{
	private PlatformUIConfiguration configuration = null;
	private TAPPanelService service = null;

	public PlatformUIConfiguration getConfiguration()
	{
		return this.configuration;
	}

	public void setConfiguration(PlatformUIConfiguration configuration)
	{
		this.configuration = configuration;
	}

	public TAPPanelService getService()
	{
		return this.service;
	}

	public void setService(TAPPanelService service)
	{
		this.service = service;
	}

	public abstract void viewTypeChange(ViewTypeConstant paramViewTypeConstant);
}
