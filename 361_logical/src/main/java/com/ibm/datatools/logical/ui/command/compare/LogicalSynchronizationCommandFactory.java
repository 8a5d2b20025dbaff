/*
 * Synchronization factory for logical data models. For a compare item with an Entity on either
 * side it returns the shared entity sync command, labelled from the resource bundle, and for
 * anything else it returns null.
 */
package com.ibm.datatools.logical.ui.command.compare;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.core.ui.compare.ISynchronizationCommandFactory;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.db.models.logical.Entity;

import org.eclipse.gmf.runtime.common.core.command.ICommand;

public class LogicalSynchronizationCommandFactory implements ISynchronizationCommandFactory {
	
	/**
	 * Looked up once at class initialization and used as the label of every command built here.
	 */
	static final String Synchronize_Entity = ResourceLoader
			.getResourceLoader().queryString("COMPARE_SYNC_SYNCHRONIZE_ENTITY");

	public LogicalSynchronizationCommandFactory() {
	}

	public ICommand createSynchronizationCommand(CompareItem item,
			boolean leftToRight) {

		// Guards the calls on item below, so a null item produces no command.
		if (item == null)
			return null;
		if (item.getLeft() instanceof Entity	|| item.getRight() instanceof Entity) {

			return CommandUtilities.createSynchronizationCommand(
					Synchronize_Entity, item, leftToRight);
		}
		return null;
	}

}
