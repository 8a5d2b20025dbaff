/*
 * A popup action that adds a user. It hands creation to AddUserAction, then sends a new-root event
 * for the user and runs the handler's post action. Enabling follows the same rule as the role
 * action: only a selected Database enables it. An Informix database enables it only if its version
 * passes DBVendorAndVersion's check.
 */
package com.ibm.datatools.project.internal.ui.explorer.popup;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AddUserAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.DBVendorAndVersion;
import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.project.internal.ui.explorer.services.ServiceManager;
import com.ibm.datatools.project.internal.ui.util.ResourceLoader;
import com.ibm.datatools.project.ui.services.IServiceManager;

import org.eclipse.datatools.modelbase.sql.accesscontrol.User;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;

/**
 * Add a User to the project.
 */
public class AddNewUserAction extends AbstractAction {
	private static final String TEXT = ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_ADD_USER;

	public void initialize() {
		ImageDescriptor descriptor = ImageDescription.getUserDescriptor();
		initializeAction(descriptor, descriptor, TEXT, TEXT);
	}

	/**
	 * Exceptions are dropped silently, so a null user or an unadapted resource just skips the
	 * explorer event.
	 */
	private void postProcessing(User user) {
		try {
			ServiceManager manager = (ServiceManager) IServiceManager.INSTANCE;
			manager.getAdapter(user.eResource()).sendNewRootEvent(viewer, user);
		}
		catch (Exception e) {}
	}

	/**
	 * Order matters: event and viewer first, then run, then getUser, notification and post action.
	 */
	public void run() {
		AddUserAction actionHandler = new AddUserAction();
		actionHandler.selectionChanged(event);
		actionHandler.setCommonViewer(viewer);
		actionHandler.run();
		User user = actionHandler.getUser();
		postProcessing(user);
		actionHandler.executePostAction(user);
	}

	/**
	 * The cast on the selection happens before setEnabled(false). A non-structured selection
	 * therefore throws before that call, and the earlier enabled state is kept.
	 */
	public void selectionChanged(SelectionChangedEvent event) {
		try {
			Object selected = ((IStructuredSelection) event.getSelection()).getFirstElement();
			super.selectionChanged(event);
			// Disabled by default; only a Database first element can turn it back on.
			setEnabled(false);
			if (selected instanceof Database) {
				Database db = (Database) selected;
				if (DBVendorAndVersion.isDBVendorInformix(db.getVendor())) {
					setEnabled(DBVendorAndVersion.verifyInformixDbVersion(db));
				} else {
					setEnabled(true);
				}
			}
		} catch (Exception e) {}
	}
}
