package com.ibm.datatools.adm.expertassistant.ui.db2.luw.partition.filters;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;

import java.util.Iterator;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * Mirror of the even filter: it keeps every row visible but leaves only odd-numbered partitions in
 * the model.
 */
public class LUWShowAllOddPartitionsFilter extends ViewerFilter {
	private LUWGenericCommand adminCommand = null;

	/**
	 * Constructor
	 * 
	 * @param AdminCommand
	 */
	public LUWShowAllOddPartitionsFilter(LUWGenericCommand AdminCommand) {
		this.adminCommand = AdminCommand;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.viewers.ViewerFilter#select(org.eclipse.jface.viewers
	 * .Viewer, java.lang.Object, java.lang.Object)
	 */
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		LUWDatabasePartition databasePartition = (LUWDatabasePartition)element;

		// If even partitions are in the model then remove them.

		// Only add odd partitions.
		if (databasePartition.getNumber() % 2 == 0) {
			if (isPartitionSetInModel(databasePartition))
				LUWGenericCommandModelHelper.removeDatabasePartitionsFromModel(this.adminCommand, databasePartition);
		} else {
			if (!isPartitionSetInModel(databasePartition))
				LUWGenericCommandModelHelper.addDatabasePartitionsToModel(this.adminCommand, databasePartition);
		}

		return true;
	}

	/**
	 * Method loops through all the partitions in the model and returns true if
	 * the passed in partition number is in the model, otherwise it returns
	 * false.
	 * 
	 * @param targetPartition
	 * @return
	 */
	private boolean isPartitionSetInModel(LUWDatabasePartition targetPartition) {
		boolean toReturn = false;

		Iterator<LUWDatabasePartition> partitionsIterator = this.adminCommand.getPartitions().iterator();
		while (partitionsIterator.hasNext()) {
			LUWDatabasePartition partitionInModel = partitionsIterator.next();
			if (targetPartition.getNumber() == partitionInModel.getNumber()) {
				toReturn = true;
				break;
			}
		}
		return toReturn;
	}
}
