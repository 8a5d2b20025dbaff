package com.ibm.datatools.deployment.provider.routines.ui.editor.pages;

import com.ibm.datatools.deployment.provider.routines.ProviderMessages;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;

/**
 * Base for option groups that read from and write to a server profile, and notify listeners when
 * an option changes.
 */
public abstract class BaseRoutineDeployOptionsGroup extends Composite {

	/**
	 * Column count of the group grid. Subclasses use it as a horizontal span so that a control
	 * fills a whole row.
	 */
	protected static final int NUM_COLS_ROUTINE_OPTIONS = 3;

	/**
	 * Group display control.
	 */
	protected Group group;

	/**
	 * Overriding options listeners.
	 */
	private ArrayList<SelectionListener> selectionListeners;

	public BaseRoutineDeployOptionsGroup(Composite parent, int style, String groupTitle) {
		super(parent, style);
		
		setLayout(new GridLayout());
		// The group is created on this composite.
		group = new Group(this, style);
		group.setLayout(new GridLayout(NUM_COLS_ROUTINE_OPTIONS, false));
		group.setText(groupTitle);
		group.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// Called from the constructor, so overrides run before subclass field initializers. Fields
		// set by initializers are not yet assigned here.
		createProfileOptionsControls(group);
	}
	
	public BaseRoutineDeployOptionsGroup(Composite parent, int style) {		
		this(parent, style, ProviderMessages.BaseRoutineDeployOptionsGroup_DEPLOY_OPTIONS);
	}

	/**
	 * Create the UI controls displaying the overriding options for 
	 * deploying a deployable artifact.
	 */
	public abstract void createProfileOptionsControls(Composite parent);

	/**
	 * This method is called to set the value of the deployment methods in the
	 * current connection profile.
	 * @param profile the connection profile
	 */
	public abstract void updateModel(IServerProfile profile);

	/**
	 * Update the controls with values from the current connection profile.
	 * @param profile the server profile.
	 */
	public abstract void loadFromModel(IServerProfile profile);
	
	/**
	 * Adds selection listener for overriding options.
	 * @param listener selection listener.
	 */
	public void addSelectionListener(SelectionListener listener) {	
		// The list is created on first use. Adding the same listener twice makes it get notified
		// twice.
		if (selectionListeners == null)
			selectionListeners = new ArrayList<SelectionListener>();		
		selectionListeners.add(listener);
	}

	/**
	 * Removes selection listener for overriding options.
	 * @param listener selection listener.
	 */
	public void removeSelectionListener(SelectionListener listener) {	
		// Removing before any add is a no-op.
		if (selectionListeners != null)
			selectionListeners.remove(listener);
	}
	
	/**
	 * Broadcasts changes to overriding options to registered listeners.
	 */
	protected void fireSelectionNotification() {
		if (selectionListeners == null) return;
		
		// Call widget select for all listeners
		Event event = new Event();
		// Listeners see this options group as the event's widget.
		event.widget = this;
		SelectionEvent selEvent = new SelectionEvent(event);
			
		Iterator<SelectionListener> iterator = selectionListeners.iterator();
		while (iterator.hasNext()) {
			((SelectionListener)iterator.next()).widgetSelected(selEvent);				
		}
		return;
	}		

}
