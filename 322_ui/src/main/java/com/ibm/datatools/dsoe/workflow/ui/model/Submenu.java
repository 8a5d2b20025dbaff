package com.ibm.datatools.dsoe.workflow.ui.model;

import java.util.List;

import org.eclipse.swt.graphics.Image;

/**
 * A container node whose expanded state can change and be observed through property change events.
 */
public class Submenu extends AbstractContainer
{
	private boolean closable = false;
	private boolean expanded = false;

	/**
	 * Constructor
	 * 
	 * @param id
	 *            the id
	 * @param name
	 *            the name
	 * @param description
	 *            the description
	 * @param image
	 *            the Image associated to this object
	 */
	public Submenu(String id, String name, String description, Image image)
	{
		super(id, name, description, image);
	}

	/**
	 * Whether this submenu is expanded or not
	 * 
	 * @return true if the submenu is expanded, otherwise return false
	 */
	public boolean isExpanded()
	{
		return expanded;
	}

	/**
	 * Set the flag of this submenu's expanded status
	 * 
	 * @param expanded
	 *            the flag of whether this submenu is expanded or not
	 */
	public void setExpanded(boolean expanded)
	{
		boolean old = this.expanded;

		this.expanded = expanded;

		// Listeners receive the old and new values under "EXPANDED_STATUS" whenever this setter is
		// used.
		this.firePropertyChange("EXPANDED_STATUS", old, this.expanded);
	}

	/**
	 * Set the flag of whether this submenu is expanded or not. Don't fire the property change event
	 * 
	 * @param expanded
	 *            the flag of whether this submenu is expanded or not
	 */
	public void setExpandedWithoutNotification(boolean expanded)
	{
		// Used when the state has to change without listeners reacting, for example while the UI
		// is being restored.
		this.expanded = expanded;
	}

	/**
	 * Get the flag of whether this submenu can be closed or not
	 * 
	 * @return the flag of whether this submenu can be closed or not
	 */
	public boolean isClosable()
	{
		return closable;
	}

	/**
	 * Set the closable flag
	 * 
	 * @param closable
	 *            the flag of whether this submenu can be closed or not
	 */
	public void setClosable(boolean closable)
	{
		this.closable = closable;
	}

	@Override
	public AbstractItemInfo getCopy()
	{
		// The expanded state and parent are not copied: a copy starts collapsed and without a
		// parent.
		Submenu copy = new Submenu(this.getId(), this.getName(), this.getDescription(), this.getImage());

		copy.setClosable(this.isClosable());

		List<AbstractItemInfo> infos = this.getItems();

		for (AbstractItemInfo info : infos)
		{
			// Children are deep-copied one by one, so the copied subtree can be changed without
			// affecting the original.
			copy.add(info.getCopy());
		}

		return copy;
	}
}
