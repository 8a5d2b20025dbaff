/*
 * Adds a regular table space from the explorer's popup menu. The constructor passes
 * REGULAR_LITERAL and a command label to AddTablespaceAction, and initialize gives the action its
 * image and text.
 */
package com.ibm.datatools.db2.luw.storage.internal.ui.explorer.actions.popup;

import com.ibm.datatools.db2.luw.storage.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.luw.storage.ui.icons.ImageDescription;
import com.ibm.db.models.db2.luw.TableSpaceType;

import org.eclipse.jface.resource.ImageDescriptor;

public class AddRegularTablespaceAction extends AddTablespaceAction {
	
	/**
	 * Both labels are looked up once from ResourceLoader when the class loads.
	 */
	private static final String COMMAND_LABEL = ResourceLoader.INSTANCE.queryString("DATATOOLS.DB2.LUW.STORAGE.COMMAND.ADD_REGULAR_TABLESPACE"); //$NON-NLS-1$
	private static final String TEXT = ResourceLoader.INSTANCE.queryString("DATATOOLS.DB2.LUW.STORAGE.UI.ACTIONS.REGULAR_TS"); //$NON-NLS-1$

	public AddRegularTablespaceAction() {
		// REGULAR_LITERAL selects the tablespace type the shared run() passes to the command
		// factory.
		super(TableSpaceType.REGULAR_LITERAL, COMMAND_LABEL);
	}

	public void initialize() {
		ImageDescriptor descriptor = ImageDescription.getRegularTableSpaceDescriptor();
		// One descriptor is used for both image arguments and one label for both text arguments.
		initializeAction(descriptor, descriptor, TEXT, TEXT); 
	}

	
}
