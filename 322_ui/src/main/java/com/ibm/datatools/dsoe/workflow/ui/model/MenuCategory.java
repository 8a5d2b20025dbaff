package com.ibm.datatools.dsoe.workflow.ui.model;

import java.util.List;

import org.eclipse.swt.graphics.Image;

/**
 * This class represents the category which holds the menu items.
 * 
 */
public class MenuCategory extends AbstractContainer 
{
	/**
	 * Identifier, STATUS
	 */
	public static final String PROPERTY_STATUS="status";
	
	/**
	 * Property id fired when the collapsed status of this category changes.
	 */
	public static final String PROPERTY_COLLAPSED_STATUS = "PROPERTY_COLLAPSED_STATUS";

	/**
	 * 
	 * The possible state
	 * 
	 * In this state, the category is visible and initialized as open.
	 */
	public static final int STATE_OPEN=0;
	
	/**
	 * In this state, the category is visible and initialized as close.
	 */
	public static final int STATE_CLOSED=1;
	
	/**
	 * In this state, the category is visible and initialized as open and pinned.
	 */
	public static final int STATE_PINNED_OPEN = 2;
	
	/**
	 * The initial state of this MenuCategory
	 */
	private int initialState;
	
	/**
	 * Whenever this menu is collapsed/expanded this variable shall be reflected to keep track of the current state
	 */
	private boolean collapsed = false;
	
	/**
	 * Constructor.
	 * @param id id property of the category
	 * @param name name property of the category
	 * @param description description property of the category
	 * @param image image property of the category
	 */
	public MenuCategory(String id, String name, String description, Image image)
	{
		super(id, name, description,image);
	}
	
	/**
	 * Return the state.
	 * @return the state
	 */
	public int getState() 
	{
		// The stored value may be any int; setState does not check it against the STATE_
		// constants.
		return initialState;
	}

	/**
	 * True if the category is initially open or pinned
	 * @return true if the category is initially open or pinned
	 */
	public boolean isInitiallyOpen()
	{
		// Both open and pinned-open count as open; any value outside the three constants counts as
		// neither.
		return getState()==STATE_OPEN || getState()==STATE_PINNED_OPEN;
	}
	
	/**
	 * Return true if the category is initially pinned open
	 * @return true if the category is initially pinned open
	 */
	public boolean isInitiallyPinned() 
	{
		return getState()==STATE_PINNED_OPEN;
	}
	
	
	/**
	 * Set the new state and fire the change property if the state is different from the previous.
	 * @param newState
	 */
	public void setState(int newState)
	{
		// Returning early means setting the current state again does not reset collapsed or fire
		// an event; the field starts at 0, so setState(STATE_OPEN) on a new category does nothing.
		if(this.initialState== newState)
			return;
		final int oldState = this.initialState;
		this.initialState=newState;
		// Updates collapsed before the status event, so status listeners see the new collapsed
		// value; this also fires its own collapsed event first.
		setCollapsed(initialState == STATE_CLOSED);
		this.firePropertyChange(PROPERTY_STATUS, oldState, newState);
	}
	
	/**
	 * Return the deep duplication of the this.
	 * The image is not duplicated.
	 * @return the duplicated category with copies of all the children.
	 */
	@Override
	public AbstractItemInfo getCopy()
	{
		final MenuCategory copy = new MenuCategory(getId(), getName(), getDescription(), getImage());
		// Replaying the state through setState recomputes collapsed from the state, so a collapsed
		// value changed later by the user is not copied.
		copy.setState(initialState);
		List<AbstractItemInfo> infos=getItems();
		for(AbstractItemInfo info: infos)
			copy.add(info.getCopy());
		return copy;
	}
	
	public boolean isCollapsed() {
		return this.collapsed;
	}
	
	/**
	 * Changes the flag without firing PROPERTY_COLLAPSED_STATUS, so listeners are not updated.
	 */
	public void setCollapsedStatusWithoutNotification(boolean status) {
		this.collapsed = status;
	}
	
	public void setCollapsed(boolean status) {
		final boolean oldStatus = this.collapsed;
		this.collapsed = status;
		// Fires even when the status is unchanged; whether listeners receive equal old and new
		// values depends on firePropertyChange.
		this.firePropertyChange(PROPERTY_COLLAPSED_STATUS, oldStatus, status);
	}
}
