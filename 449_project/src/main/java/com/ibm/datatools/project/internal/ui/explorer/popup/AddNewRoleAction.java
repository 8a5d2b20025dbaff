/*
 * A popup action that adds a role. It hands creation to AddRoleAction, then sends a new-root event
 * for the role and runs the handler's post action. selectionChanged enables the action only for a
 * selected Database. If that database's vendor is Informix, the action is enabled only when its
 * version passes DBVendorAndVersion's check.
 */
package com.ibm.datatools.project.internal.ui.explorer.popup;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AddRoleAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.DBVendorAndVersion;
import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.project.internal.ui.explorer.services.ServiceManager;
import com.ibm.datatools.project.internal.ui.util.ResourceLoader;
import com.ibm.datatools.project.ui.services.IServiceManager;

import org.eclipse.datatools.modelbase.sql.accesscontrol.Role;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;

/**
 * Add a Role to the project.
 */
public class AddNewRoleAction extends AbstractAction {
	
	private static final String TEXT = ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_ADD_ROLE;

	public void initialize() {
		ImageDescriptor descriptor = ImageDescription.getRoleDescriptor();
		initializeAction(descriptor, descriptor, TEXT, TEXT);
	}

	/**
	 * Exceptions are dropped silently, so a missing role or resource only skips the explorer
	 * event.
	 */
	private void postProcessing(Role role) {
		try {
			ServiceManager manager = (ServiceManager) IServiceManager.INSTANCE;
			manager.getAdapter(role.eResource()).sendNewRootEvent(viewer, role);
		}
		catch (Exception e) {}
	}

	/**
	 * Order matters: the selection and viewer go to the handler before run, and the role is read
	 * only after run.
	 */
	public void run() {
		AddRoleAction actionHandler = new AddRoleAction();
		actionHandler.selectionChanged(event);
		actionHandler.setCommonViewer(viewer);
		actionHandler.run();
		Role role = actionHandler.getRole();
		postProcessing(role);
		actionHandler.executePostAction(role);
	}

	/**
	 * The first element is read before super.selectionChanged. If the selection is not an
	 * IStructuredSelection, the cast throws before setEnabled(false), and the enabled state stays
	 * as it was.
	 */
	public void selectionChanged(SelectionChangedEvent event) {
		try {
			Object selected = ((IStructuredSelection) event.getSelection()).getFirstElement();
			super.selectionChanged(event);
			// The action is disabled first and re-enabled only on the Database branches below, so
			// any other selection, or an exception from the vendor check, leaves it disabled.
			setEnabled(false);
			if (selected instanceof Database) {
				Database db = (Database) selected;
				if (DBVendorAndVersion.isDBVendorInformix(db.getVendor())) {
					setEnabled(DBVendorAndVersion.verifyInformixDbVersion(db));
				} else {
					setEnabled(true);
				}
			}
		} catch (Exception e){}
	}
	
	
}
