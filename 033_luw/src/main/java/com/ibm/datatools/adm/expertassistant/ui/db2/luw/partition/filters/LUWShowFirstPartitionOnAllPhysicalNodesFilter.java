package com.ibm.datatools.adm.expertassistant.ui.db2.luw.partition.filters;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * Selects only the first partition the viewer shows on each host and removes the others on that
 * host from the model.
 */
public class LUWShowFirstPartitionOnAllPhysicalNodesFilter extends ViewerFilter {
	private LUWGenericCommand adminCommand = null;
	/**
	 * The hosts seen so far in the current filtering pass; filter() clears it before each pass.
	 */
	private ArrayList<String> alreadySeenHost = new ArrayList<String>();

	/**
	 * Constructor
	 * 
	 * @param AdminCommand
	 */
	public LUWShowFirstPartitionOnAllPhysicalNodesFilter(LUWGenericCommand AdminCommand) {
		this.adminCommand = AdminCommand;
	}

	public Object[] filter(Viewer viewer, Object parent, Object[] elements) {
		this.alreadySeenHost.clear();
		return super.filter(viewer, parent, elements);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.viewers.ViewerFilter#select(org.eclipse.jface.viewers
	 * .Viewer, java.lang.Object, java.lang.Object)
	 */
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		LUWDatabasePartition databasePartition = (LUWDatabasePartition) element;

		// Only add one partition to the list for each new host, which is the
		// first partition on the host.
		if (!this.alreadySeenHost.contains(databasePartition.getHostName())) {
			this.alreadySeenHost.add(databasePartition.getHostName());
			if (!isPartitionSetInModel(databasePartition))
				LUWGenericCommandModelHelper.addDatabasePartitionsToModel(adminCommand, databasePartition);
		} else {
			if (isPartitionSetInModel(databasePartition))
				LUWGenericCommandModelHelper.removeDatabasePartitionsFromModel(adminCommand, databasePartition);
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
