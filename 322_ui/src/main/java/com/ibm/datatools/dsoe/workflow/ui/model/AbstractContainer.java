package com.ibm.datatools.dsoe.workflow.ui.model;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.graphics.Image;

/**
 * This class represents the package information container which can have sub-package or category items as its children.
 *
 */
public abstract class AbstractContainer extends AbstractItemInfo
{
	public static final String PROPERTY_CHILDREN="Children";
	
	/**
	 * Property id for the expanded status of this container.
	 */
	public static final String PROPERTY_EXPANDED_STATUS = "EXPANDED_STATUS";

	/**
	 * The children of this package.
	 */
	private List<AbstractItemInfo> children=null;

	/**
	 * Constructor, creates the container with an empty list of children.
	 * @param id id property of the package or category
	 * @param name name property of the package or category
	 * @param description description property of the package or category
	 * @param image image property of the package or category
	 */
	public AbstractContainer(String id, String name, String description, Image image)
	{
		super(id,name,description,image);
		this.children= new ArrayList<AbstractItemInfo>();
	}
	
	/**
	 * Append the entry to the end of the children and fire a children change.
	 * @param entry the child to add
	 */
	public void add(AbstractItemInfo entry)
	{
		add(-1, entry);
	}
	
	/**
	 * Insert the entry at the given index (a negative index appends it) and fire a children change.
	 * @param index position of the new child
	 * @param entry the child to add
	 */
	public void add(int index, AbstractItemInfo entry)
	{
		// The snapshot is taken before the insert so listeners receive the list as it was; the new
		// value is the live list itself, not a copy.
		List<AbstractItemInfo> oldChildren = new ArrayList<AbstractItemInfo>(getItems());
		// A negative index appends, so with three children both -1 and -5 insert at position 3; an
		// index above the size throws from the list.
		final int actualIndex = (index < 0) ? getItems().size() : index;
		getItems().add(actualIndex, entry);
		// The parent is set after the insert, so a child appears in the list before its parent
		// link is updated.
		entry.setParent(this);
		this.firePropertyChange(PROPERTY_CHILDREN, oldChildren, getItems());
	}
	
	/**
	 * Append all the entries of the list in order and fire a single children change.
	 * @param list the children to add
	 */
	public void addAll(List<AbstractItemInfo> list)
	{
		// One snapshot and one event for the whole batch; an empty list still fires a change whose
		// old and new contents are equal.
		final ArrayList<AbstractItemInfo> oldChildren = new ArrayList<AbstractItemInfo>(getItems());
		for(int i=0 ; i< list.size(); i++)
		{
			final AbstractItemInfo child = list.get(i);
			getItems().add(child);
			child.setParent(this);
		}
		this.firePropertyChange(PROPERTY_CHILDREN, oldChildren, getItems());
	}
	
	/**
	 * Remove the child item.
	 * @param item
	 */
	public void remove(AbstractItemInfo item)
	{
		if (item != null) {
			List<AbstractItemInfo> oldChildren = new ArrayList<AbstractItemInfo>(getItems());
			// Only the first occurrence is removed and the removed item keeps its parent link;
			// removing an absent item still fires a change.
			children.remove(item);
			this.firePropertyChange(PROPERTY_CHILDREN, oldChildren, getItems());
		}
	}
	
	/**
	 * Get the item at the given index.
	 * @param index
	 * @return
	 */
	public AbstractItemInfo getItemAt(int index)
	{
		// Out-of-range indexes return null instead of throwing, so callers must check for null.
		final int count = children.size();
		if (index >= 0 && index < count) {
			return children.get(index);
		}
		return null;
	}
	
	/**
	 * Get the sub-items.
	 * @return
	 */
	public List<AbstractItemInfo> getItems()
	{
		// This is the live list; changing it directly bypasses the parent link and fires no event.
		return children;
	}
	
	/**
	 * Remove all sub-children items.
	 */
	public void removeAllItems()
	{
		List<AbstractItemInfo> oldChildren = new ArrayList<AbstractItemInfo>(getItems());
		children.clear();
		// Fires even when the container was already empty; cleared children keep their parent
		// links.
		this.firePropertyChange(PROPERTY_CHILDREN, oldChildren, children);
	}
	
	/**
	 * Get the menu item with the given ID (trimmed, case-insensitive) from this container
	 * or any nested container.
	 * @param id
	 * @return
	 */
	public MenuItem getMenuItemByID(final String id)
	{
		if(id==null)
			return null;
		
		// Depth-first in child order, so the first match found wins when ids repeat; the id is
		// trimmed but stored ids are compared as they are.
		for(AbstractItemInfo item : children ){
			if(item instanceof MenuItem && id.trim().equalsIgnoreCase( item.getId() )){
				return (MenuItem)item;
			}else if(item instanceof AbstractContainer){
				AbstractContainer root = (AbstractContainer)item;
				MenuItem targetItem = root.getMenuItemByID(id);
				if(targetItem!=null)
					return targetItem;
			}
		}
		return null;
	}
	
	/**
	 * find the item by the id
	 * @param id
	 * @return
	 */
	public AbstractItemInfo findItemById(String id)
	{
		if(id==null)
			return null;
		// Unlike getMenuItemByID, this checks the container itself and compares ids exactly, with
		// no trim and case-sensitive.
		if(id.equals(this.getId())){
			return this;
		}
		for(AbstractItemInfo item : children ){
			if( id.equals( item.getId() ) ){
				return item;
			} else if(item instanceof AbstractContainer){
				AbstractContainer root = (AbstractContainer)item;
				AbstractItemInfo targetItem = root.findItemById(id);
				if(targetItem!=null)
					return targetItem;
			}
		}
		return null;
	}
	
	/**
	 * Collects all child menu items to the list
	 * Modifies the target list with new items
	 * @param target
	 */
	public void collectAllMenuItems(List<MenuItem> target)
	{
		if(target==null)
			return;
		// Appends in depth-first order without clearing the target, so calling twice with one list
		// duplicates entries.
		for(AbstractItemInfo item : children)
		{
			if(item instanceof MenuItem)
			{
				target.add((MenuItem)item);
			}
			else if(item instanceof AbstractContainer)
			{
				AbstractContainer container = (AbstractContainer)item;
				container.collectAllMenuItems(target);
			}
		}
	}
}
