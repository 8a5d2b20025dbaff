/*
 * Holds the settings of one tool bar action (id, title, tooltip and the separator, checkable and
 * show-title flags), each with its own setter. Subclasses supply the image, the run behaviour and
 * the disposal. The text fields start empty and the flags start false.
 */
package com.ibm.datatools.dsoe.tap.ui.model;

import org.eclipse.swt.graphics.Image;

/**
 * An action of the access plan table's tool bar, read from the platform configuration's Action
 * elements; the panel sets its service before showing it.
 */
public abstract class AbstractTAPAction
{
	private String id = "";
	private String title = "";
	private String tooltip = "";
	private boolean seperator = false;
	private boolean checkable = false;
	private boolean showTitle = false;
	/**
	 * Stays null until setService is called; a subclass that reads getService in run needs it set
	 * first.
	 */
	private TAPPanelService service = null;
	/**
	 * Also null until set; it gives a subclass access to the platform's handler.
	 */
	private AbstractPlatformHandler platformHandler = null;

	public String getId()
	{
		return this.id;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public String getTitle()
	{
		return this.title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public String getTooltip()
	{
		return this.tooltip;
	}

	public void setTooltip(String tooltip)
	{
		this.tooltip = tooltip;
	}

	public boolean isSeperator()
	{
		return this.seperator;
	}

	public void setSeperator(boolean seperator)
	{
		this.seperator = seperator;
	}

	public boolean isCheckable()
	{
		return this.checkable;
	}

	public void setCheckable(boolean checkable)
	{
		this.checkable = checkable;
	}

	/**
	 * The flag is stored but has no getter here.
	 */
	public void setShowTitle(boolean showTitle)
	{
		this.showTitle = showTitle;
	}

	public TAPPanelService getService()
	{
		return this.service;
	}

	public void setService(TAPPanelService service)
	{
		this.service = service;
	}

	public AbstractPlatformHandler getPlatformHandler()
	{
		return this.platformHandler;
	}

	public void setPlatformHandler(AbstractPlatformHandler platformHandler)
	{
		this.platformHandler = platformHandler;
	}

	/**
	 * May return null, as SeperatorTAPAction does.
	 */
	public abstract Image getImage();

	public abstract void run();

	public abstract void dispose();
}
