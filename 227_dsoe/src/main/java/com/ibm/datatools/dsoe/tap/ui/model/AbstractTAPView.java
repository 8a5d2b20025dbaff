/*
 * Base for a view that keeps a name, a default flag, a ViewTypeConstant, a TAPPanelService and an
 * AbstractPlatformHandler. Subclasses build its SWT control inside a parent Composite with a
 * FormToolkit, hold and return a TAPModel, select one row, clear their content and dispose of
 * themselves.
 */
package com.ibm.datatools.dsoe.tap.ui.model;

import com.ibm.datatools.dsoe.tap.core.model.TAPModel;
import com.ibm.datatools.dsoe.tap.core.model.TAPRowData;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.forms.widgets.FormToolkit;

public abstract class AbstractTAPView
{
	/**
	 * The name starts as an empty string rather than null. The type, service and handler start as
	 * null, and isDefault starts as false, until their setters run.
	 */
	private String name = "";
	private boolean isDefault = false;
	private ViewTypeConstant type = null;
	private TAPPanelService service = null;
	private AbstractPlatformHandler platformHandler = null;

	public String getName()
	{
		return this.name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public ViewTypeConstant getType()
	{
		return this.type;
	}

	public void setType(ViewTypeConstant type)
	{
		this.type = type;
	}

	public AbstractPlatformHandler getPlatformHandler()
	{
		return this.platformHandler;
	}

	public void setPlatformHandler(AbstractPlatformHandler platformHandler)
	{
		this.platformHandler = platformHandler;
	}

	public boolean isDefault()
	{
		return this.isDefault;
	}

	public void setDefault(boolean isDefault)
	{
		this.isDefault = isDefault;
	}

	public TAPPanelService getService()
	{
		return this.service;
	}

	public void setService(TAPPanelService service)
	{
		this.service = service;
	}

	public abstract Control createControl(Composite paramComposite, FormToolkit paramFormToolkit);

	public abstract void setModel(TAPModel paramTAPModel);

	public abstract void select(TAPRowData paramTAPRowData);

	public abstract void clearAll();

	public abstract TAPModel getModel();

	public abstract void dispose();
}
