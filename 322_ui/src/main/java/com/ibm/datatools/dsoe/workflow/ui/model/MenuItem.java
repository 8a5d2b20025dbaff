package com.ibm.datatools.dsoe.workflow.ui.model;

import org.eclipse.swt.graphics.Image;

/**
 * Menu items which is in the toolbar of the pages.
 *
 */
public class MenuItem extends AbstractItemInfo
{
	/**
	 * The class to be invoked when this item selected.
	 */
	private String actionClassName="";
	
	/**
	 * The viewId to be opened when this item selected.
	 */
	private String viewId="";
	
	/**
	 * Whether this item is closable.
	 */
	private boolean closable=false;
	
	/***
	 * Whether this menu item is enabled.
	 */
	private boolean enabled = true;
	
	/**
	 * The view to be opened in eclipse if this item is selected
	 */
	private TuningFunctionViewRegisterInfo viewRegisterInfo = null;

	/**
	 * What the item's view is to show (a result or workload an event handed it), kept by copies.
	 */
	private Object sessionData = null;
	
	/**
	 * Constructor.
	 * @param id ID
	 * @param name Name
	 * @param description description
	 * @param image Image
	 * @param info TuningFunctionViewRegisterInfo
	 */
	public MenuItem(final String id, final String name, final String description, final Image image, final TuningFunctionViewRegisterInfo info)
	{
		super(id,name,description,image);
		this.viewRegisterInfo = info;
	}
	
	
	
	/**
	 * Constructor.
	 * @param id
	 * @param name
	 * @param description
	 * @param image
	 */
	public MenuItem(String id, String name, String description, Image image)
	{
		super(id,name,description,image);
	}
	
	/**
	 * return whether this item is closable.
	 * @return
	 */
	public boolean isClosable() 
	{
		return closable;
	}
	
	/**
	 * Set the closable.
	 * @param closable
	 */
	public void setClosable(boolean closable) 
	{
		this.closable = closable;
	}
	
	/**
	 * Return the action class name.
	 * @return
	 */
	public String getActionClassName() 
	{
		return actionClassName;
	}
	
	/**
	 * Set the action class name.
	 * @param actionClassName
	 */
	public void setActionClassName(String actionClassName) 
	{
		this.actionClassName = actionClassName;
	}
	
	/**
	 * Return the view id.
	 * @return
	 */
	public String getViewId() 
	{
		return viewId;
	}
	
	/**
	 * Set the view id.
	 * @param viewId
	 */
	public void setViewId(String viewId) 
	{
		this.viewId = viewId;
	}
	
	/**
	 * Return the duplication of this.
	 * The image is shared, the view register info is copied and the enabled state is not copied.
	 * @return the duplicated menu item.
	 */
	@Override
	public AbstractItemInfo getCopy()
	{
		// The four-argument constructor is used, so a MenuItem4Project is copied as a plain
		// MenuItem and loses its node.
		MenuItem item = new MenuItem(getId(),getName(),getDescription(),getImage());
		item.setActionClassName(this.actionClassName);
		item.setClosable(this.closable);
		item.setViewId(this.viewId);
		item.setSessionData(this.sessionData);
		if(this.viewRegisterInfo != null)
		{
			// Each copy gets its own view register info through getCopy, unlike the image, which
			// is shared.
			item.setTuningFunctionViewRegisterInfo(this.viewRegisterInfo.getCopy());
		}
		else
		{
			// Stated explicitly, although a new item already holds null.
			item.setTuningFunctionViewRegisterInfo(null);
		}
		return item;
	}
	
	/**
	 * Set to enable(true) or disable(false). It is enabled by default.
	 * Fires an "ENABLE" property change with the old and new values.
	 * @param enabled true if menu item is enable or false if disable
	 */
	public void setEnabled(boolean enabled){
		final boolean old = this.enabled;
		this.enabled = enabled;
		// The property name is the literal "ENABLE", not a constant; listeners must match this
		// exact string.
		firePropertyChange("ENABLE", old, this.enabled);
	}
	
	/**
	 * Check if the menu item is enable or disable
	 * @return true if menu item is enable or false if disable
	 */
	public boolean isEnabled(){
		return enabled;
	}

	/**
	 * Set the view register info
	 * @param info
	 */
	public void setTuningFunctionViewRegisterInfo(final TuningFunctionViewRegisterInfo info)
	{
		// Null is accepted and means the item has no registered view.
		this.viewRegisterInfo = info;
	}
	
	/**
	 * Get the view register info
	 * @return TuningFunctionViewRegisterInfo
	 */
	public TuningFunctionViewRegisterInfo getTuningFunctionViewRegisterInfo()
	{
		return this.viewRegisterInfo;
	}

	public void setSessionData(Object sessionData)
	{
		this.sessionData = sessionData;
	}

	public Object getSessionData()
	{
		return this.sessionData;
	}
}
