/*
 * A popup action that adds a group by handing the work to AddGroupAction. It copies this action's
 * event and viewer into a fresh handler and runs it. It then sends a new-root event for the
 * created group and lets the handler finish with its post action.
 */
package com.ibm.datatools.project.internal.ui.explorer.popup;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AddGroupAction;
import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.project.internal.ui.explorer.services.ServiceManager;
import com.ibm.datatools.project.internal.ui.util.ResourceLoader;
import com.ibm.datatools.project.ui.services.IServiceManager;

import org.eclipse.datatools.modelbase.sql.accesscontrol.Group;
import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Add a Group to the project.
 */
public class AddNewGroupAction extends AbstractAction { 
	private static final String TEXT = ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_ADD_GROUP;

	public void initialize() {
		ImageDescriptor descriptor = ImageDescription.getGroupDescriptor();
		initializeAction(descriptor, descriptor, TEXT, TEXT);
	}

	/**
	 * Exceptions are dropped silently, including the one raised when the handler produced no group
	 * and eResource cannot be read.
	 */
	private void postProcessing(Group group) {
		try {
			ServiceManager manager = (ServiceManager) IServiceManager.INSTANCE;
			manager.getAdapter(group.eResource()).sendNewRootEvent(viewer, group);
		}
		catch (Exception e) {}
	}

	/**
	 * The handler is given the selection event and viewer before run, because run acts on them;
	 * postProcessing must follow run, since getGroup is only read after it.
	 */
	public void run() {
		AddGroupAction actionHandler = new AddGroupAction();
		actionHandler.selectionChanged(event);
		actionHandler.setCommonViewer(viewer);
		actionHandler.run();
		Group group = actionHandler.getGroup();
		postProcessing(group);
		actionHandler.executePostAction(group);
	}
}
