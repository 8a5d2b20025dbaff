package com.ibm.datatools.dsoe.workflow.ui.model;

import java.util.List;

/**
 * FolderTab is a root container of the navigation, holding its child items and
 * the id of the menu item that is active by default.
 *
 */
public class FolderTab extends AbstractContainer 
{
	/**
	 * The default active menuItem.
	 * Set this item to be active by default
	 */
	private String defaultActiveMenuItemId="";
	
	/**
	 * Create a FolderTab with empty information.
	 */
	public FolderTab()
	{
		// Empty strings rather than nulls, so id lookups on a default tab compare against "".
		this("","","");
	}
	
	/**
	 * Create a FolderTab with the provided information
	 * @param id
	 * @param name
	 * @param description
	 */
	public FolderTab(String id, String name, String description)
	{
		super(id, name, description, null);
	}
	
	/**
	 * Return the initial active Menu item id. which will be set as active when
	 * page is loaded.
	 * 
	 * @return String
	 */
	public String getDefaultActiveMenuItemId() {
		return defaultActiveMenuItemId;
	}

	/**
	 * Set the active Menu item id. which will be set as active when
	 * page is loaded.
	 * 
	 * @param defaultActiveMenuItemId
	 *            id String
	 */
	public void setDefaultActiveMenuItemId(String defaultActiveMenuItemId) {
		this.defaultActiveMenuItemId = defaultActiveMenuItemId;
	}
	
	/**
	 * Return the deep duplication of the tab.
	 * @return the duplicated tab with copies of all the children.
	 */
	@Override
	public AbstractItemInfo getCopy()
	{
		FolderTab copy = new FolderTab(getId(),getName(),getDescription());
		// Copied before the children, so the id may name an item the copy does not yet hold;
		// nothing checks that it exists.
		copy.setDefaultActiveMenuItemId(this.defaultActiveMenuItemId);
		
		List<AbstractItemInfo> infos=getItems();
		// Each child copy is added through add, so its parent becomes the new tab and a change
		// event fires per child.
		for(AbstractItemInfo info: infos)
			copy.add(info.getCopy());
		
		return copy;
	}
	
}
