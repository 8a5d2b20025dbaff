package com.ibm.datatools.adm.expertassistant.ui.db2.luw.partition.filters;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;

import java.util.Iterator;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * Filter that hides nothing but edits the model as a side effect: even-numbered partitions are
 * added and odd ones removed, so showing the table selects all even partitions.
 */
public class LUWShowAllEvenPartitionsFilter extends ViewerFilter {
	private LUWGenericCommand adminCommand = null;

	/**
	 * Constructor
	 * 
	 * @param adminCommand
	 */
	public LUWShowAllEvenPartitionsFilter(LUWGenericCommand adminCommand) {
		this.adminCommand = adminCommand;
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

		// Show all partitions; add the even partitions to the model if they
		// aren't already in it, and remove the odd ones from it.
		if (databasePartition.getNumber() % 2 == 0) {
			if (!isPartitionSetInModel(databasePartition))
				LUWGenericCommandModelHelper.addDatabasePartitionsToModel(this.adminCommand, databasePartition);
		}
		else
		{
			if (isPartitionSetInModel(databasePartition))
				LUWGenericCommandModelHelper.removeDatabasePartitionsFromModel(this.adminCommand, databasePartition);
		}

		// Always true: the filter changes the selection, never the rows shown.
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
