package com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup;

import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.ui.icons.ImageDescription;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Action for creating an index out of a foreignKey.
 * 
 * See AbstractIndexingAction for more information.
 */

public class ForeignKeyIndexingAction extends AbstractIndexingAction {
	
	/**
	 * Command id that the base class uses when creating the index.
	 */
	private static final String COMMAND = 
		ResourceLoader.DATATOOLS_CORE_UI_COMMAND_ADD_FOREIGN_KEY_INDEX;
	private static final String TEXT = 
		ResourceLoader.DATATOOLS_CORE_UI_NEW_FOREIGNKEYINDEX;
	
	/**
	 * Initialize the action.
	 */
	protected void initialize() {
		ImageDescriptor descriptor = ImageDescription.getForeignKeyIndexDescriptor();
		initializeAction(descriptor, descriptor, TEXT, TEXT);
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.action.Action#run()
	 */
	public void run() {
		// Passes false to the shared index-creation logic in AbstractIndexingAction; the true
		// variant belongs to a sibling action.
		createIndexConstraint(false);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractIndexingAction#getCommand()
	 */
	protected String getCommand() {
		return COMMAND;
	}
}
