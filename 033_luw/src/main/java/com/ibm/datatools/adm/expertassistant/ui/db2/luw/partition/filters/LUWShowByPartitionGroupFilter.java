package com.ibm.datatools.adm.expertassistant.ui.db2.luw.partition.filters;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;

import java.util.Iterator;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * Keeps exactly the members of one named partition group in the model and removes every other
 * partition, while all rows stay visible.
 */
public class LUWShowByPartitionGroupFilter extends ViewerFilter {
	private LUWGenericCommand adminCommand = null;
	private LUWPartitionGroup partitionGroup = null;
	
	/**
	 * Constructor
	 *  
	 * @param AdminCommand
	 * @param partitionGroupName
	 */
	public LUWShowByPartitionGroupFilter(LUWGenericCommand AdminCommand, String partitionGroupName) {
		this.adminCommand = AdminCommand;
		// The group is resolved once at construction, so later changes to the group are not seen
		// by this filter instance.
		LUWGenericCommandModelHelper commandModelHelper = (LUWGenericCommandModelHelper)ExpertAssistantUtilities.getAdminCommandModelHelper(AdminCommand);		
		// May come back null for an unknown name; isPartitionInPartitionGroup then treats every
		// partition as outside the group, and select() removes them all from the model.
		this.partitionGroup = commandModelHelper.getDatabasePartitionGroup(partitionGroupName);
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ViewerFilter#select(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		LUWDatabasePartition databasePartition = (LUWDatabasePartition)element;

		// Add the partitions of the partition group to the model and remove all others from it
		 if (isPartitionInPartitionGroup(databasePartition) ) {
			if (!isPartitionSetInModel(databasePartition))
				LUWGenericCommandModelHelper.addDatabasePartitionsToModel(this.adminCommand, databasePartition);
		 }
		 else {
			 if (isPartitionSetInModel(databasePartition))
				LUWGenericCommandModelHelper.removeDatabasePartitionsFromModel(this.adminCommand, databasePartition);
		 }
	
		return true;
	}

	/**
	 * Method loops through all the partitions in the selected partition group and returns true if the target partition is in the set, otherwise it returns false.  
	 *
	 * @param targetPartition
	 * @return
	 */
	@SuppressWarnings("unchecked")
	private boolean isPartitionInPartitionGroup(LUWDatabasePartition targetPartition) {
		boolean toReturn = false;

		// A null group means no partition belongs to it.
		if (this.partitionGroup != null) {
			Iterator<LUWDatabasePartition> partitionsIterator = this.partitionGroup.getPartitions().iterator();
			while(partitionsIterator.hasNext()) {
				LUWDatabasePartition partitionInModel = partitionsIterator.next();
				// Group membership is compared by partition number, the same key the model check
				// uses.
				if (targetPartition.getNumber() == partitionInModel.getNumber()) {
					toReturn = true;
					break;				
				}
			}
		}
		
		return toReturn;
	}

	/**
	 * Method loops through all the partitions in the model and returns true if the target partition is in the set, otherwise it returns false.  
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
