/*
 * Merge factory for logical data models that handles only compare items holding an Entity,
 * delegating to the shared entity merge builder.
 */
package com.ibm.datatools.logical.ui.command.compare;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.ui.IMergeCommandFactory;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.db.models.logical.Entity;

import org.eclipse.gmf.runtime.common.core.command.ICommand;

public class LogicalMergeCommandFactory implements IMergeCommandFactory {

	/**
	 * The label is read once from the resource bundle when the class is initialized.
	 */
	static final String Merge_Entity = ResourceLoader
	.getResourceLoader().queryString("COMPARE_SYNC_MERGE_ENTITY");
	
	public ICommand createMergeSynchronizationCommand(CompareItem item,
			boolean leftToRight) {
		// Null items and pairs without an Entity on either side yield null.
		if (item == null)
			return null;
		if (item.getLeft() instanceof Entity|| item.getRight() instanceof Entity) {
			return CommandUtilities.createMergeCommand(Merge_Entity, item,
					leftToRight);
		}
		return null;
	}

}
