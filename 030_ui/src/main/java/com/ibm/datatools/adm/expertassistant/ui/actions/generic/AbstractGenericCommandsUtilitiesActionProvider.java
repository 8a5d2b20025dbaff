package com.ibm.datatools.adm.expertassistant.ui.actions.generic;

import java.util.Iterator;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

/**
 * 
 *
 * The base class for extensions that provide actions the context menus
 * specific to a Utilities Generic Commands
 * 
 *
 */
public abstract class AbstractGenericCommandsUtilitiesActionProvider extends CommonActionProvider {
	
	protected GenericCommandsUtilitiesAction action;
	protected IStructuredSelection selection;
	protected String slotID;

	
	/*
	 * The init method is called by the Common Navigator Framework before any other methods in
	 * this class. This is used to initialize everything. The base class for
	 * this method is called the CommonActionProvider class. 
	 *  
	 */
	public void init(final ICommonActionExtensionSite aSite) {
		super.init(aSite);
		// getAction may be overridden, so the image is set only on a non-null action.
		action = getAction();
		if (action!=null)
			action.setImageDescriptor(getActionImage());
		
		// Menu group the action is inserted before
		slotID = "additions"; //$NON-NLS-1$
	}


	/**
	 * Adds the given option to the context menu.
	 * 
	 * @param menuManager
	 *            the menu to be filled
	 * 
	 */
	public void fillContextMenu(final IMenuManager menuManager) {
		
		// Build the action
		selection = (IStructuredSelection) getContext().getSelection();

		// The selection field must be refreshed first, because initializeAction and isEnabled read
		// it.
		initializeAction();

		// Relies on init having set slotID to the "additions" group.
		menuManager.insertBefore(slotID, action);
	}


	/**
	 * 
	 * Initializes the action - set the text, tooltip, and selection.
	 * 
	 */
	protected void initializeAction() {
		final String actionText = getActionText();

		// The action gets the selection before enabling, so run() acts on the same objects that
		// were checked.
		action.selectionChanged(selection);
		
		action.setText(actionText);
		action.setToolTipText(actionText);

		action.setEnabled(isEnabled());
	}


	/**
	 * 
	 * Determines if the selection has more than one item
	 * 
	 * @return boolean - true: if selection has more than 1 item;
	 *                   false otherwise.
	 */
	protected boolean isMultiSelection() {
		// An empty or single-item selection gives false.
		if (selection.size() > 1) {
			return true;
		} else {
			return false;
		}
	}


	/**
	 * Returns tool tip text for the action.
	 * 
	 * @return tool tip
	 * 
	 */
	protected abstract String getActionText();


	/**
	 * Returns image descriptor for the action image.
	 * 
	 * @return image descriptor
	 * 
	 */
	protected abstract ImageDescriptor getActionImage();


	/**
	 * 
	 * Returns the command id of the AdminCommand
	 * 
	 * @return id - command id
	 * 
	 */
	protected abstract String getCommandID();


	/**
	 * 
	 * Informs if the action is enabled: all selected objects must share
	 * the same connection profile.
	 * 
	 * 
	 * @return boolean - true: enabled; false: otherwise.
	 */
	protected boolean isEnabled() {

		boolean enabled = true;
		final Iterator<?> iterator;

		IConnectionProfile connectionProfile = null;
		IStructuredSelection selection = null;

		// Without a navigator context, as when getAction(sel) is called directly, the field set by
		// the caller is used.
		if (getContext() == null) {
			selection = this.selection;
		} else {
			selection = (IStructuredSelection) getContext().getSelection();
		}
		iterator = selection.iterator();
		// Stops at the first mismatch. An empty selection stays enabled.
		while (iterator.hasNext() && enabled) {
			final Object selectedObject = iterator.next();

			if (connectionProfile == null) {
				connectionProfile = getConnectionProfile(selectedObject);
			} else {
				// Compares profile references, not equals(). Also, a null profile on the first
				// object lets the next object set the reference.
				if (connectionProfile != getConnectionProfile(selectedObject)) {
					enabled = false;
				}
			}
		}
		return enabled;

	}


	private IConnectionProfile getConnectionProfile(final Object selectedObject) {

		IConnectionProfile connectionProfile = null;

		if (selectedObject instanceof SQLObject) {
			final ConnectionInfo connectionInfo = ConnectionUtil
					.getConnectionForEObject((SQLObject) selectedObject);
			// With no live connection info, the profile is looked up by its name instead.
			if (connectionInfo == null) {
				connectionProfile = ProfileManager.getInstance()
						.getProfileByName(ConnectionUtil.getConnectionProfileName((SQLObject) selectedObject));
			} else {
				connectionProfile = connectionInfo.getConnectionProfile();
			}
		} else if (selectedObject instanceof EObject) {
			final ConnectionInfo connectionInfo = ConnectionUtil
					.getConnectionForEObject((EObject) selectedObject);
			if (connectionInfo != null) {
				connectionProfile = connectionInfo.getConnectionProfile();
			}
		} else if (selectedObject instanceof IConnectionProfile) {
			connectionProfile = (IConnectionProfile) selectedObject;
		}
		return connectionProfile;
	}


	/**
	 * 
	 * @param sel - IStructuredSelection which should be tested for having SQL object.
	 * @return the initialized action
	 */
	public GenericCommandsUtilitiesAction getAction(final IStructuredSelection sel) {

		String actionText;

		selection = sel;

		// Created lazily for callers that never ran init.
		if (action == null) {
			action = getAction();
			action.setImageDescriptor(getActionImage());
		}

		action.selectionChanged(selection);

		actionText = getActionText();
		action.setText(actionText);
		action.setToolTipText(actionText);

		action.setEnabled(isEnabled());

		return action;
	}


	protected GenericCommandsUtilitiesAction getAction() {

		final String command = getCommandID();

		final GenericCommandsUtilitiesAction action = new GenericCommandsUtilitiesAction(command);

		return action;
	}

}
