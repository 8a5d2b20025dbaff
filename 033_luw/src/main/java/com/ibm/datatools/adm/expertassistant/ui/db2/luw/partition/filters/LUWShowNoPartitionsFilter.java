package com.ibm.datatools.adm.expertassistant.ui.db2.luw.partition.filters;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;

import java.util.Iterator;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * Clears the model of every partition shown, keeping all rows visible, so the table shows nothing
 * selected.
 */
public class LUWShowNoPartitionsFilter extends ViewerFilter {
	private LUWGenericCommand adminCommand = null;

	/**
	 * Constructor
	 *  
	 * @param AdminCommand
	 */
	public LUWShowNoPartitionsFilter(LUWGenericCommand AdminCommand) {
		this.adminCommand = AdminCommand;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ViewerFilter#select(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		LUWDatabasePartition databasePartition = (LUWDatabasePartition)element;

		// Show all the partitions, that way if any were set in the model we can remove them.
		 
		 if (isPartitionSetInModel(databasePartition) ) 
				LUWGenericCommandModelHelper.removeDatabasePartitionsFromModel(this.adminCommand, databasePartition);
		
		return true;
	}

	/**
	 * Method loops through all the partitions in the model and returns true if the passed in partition number is in the model, otherwise it returns false.  
	 *
	 * @param targetPartition
	 * @return
	 */
	private boolean isPartitionSetInModel(LUWDatabasePartition targetPartition) {
		boolean toReturn = false;
		
		Iterator<LUWDatabasePartition> partitionsIterator = this.adminCommand.getPartitions().iterator();
		while(partitionsIterator.hasNext()) {
			LUWDatabasePartition partitionInModel = partitionsIterator.next();
			if (targetPartition.getNumber() == partitionInModel.getNumber()) {
				toReturn = true;
				break;				
			}
		}
		return toReturn;
	}
}
