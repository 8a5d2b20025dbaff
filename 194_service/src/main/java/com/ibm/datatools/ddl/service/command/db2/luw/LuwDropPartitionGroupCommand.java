/*
 * Builds a DROP DATABASE PARTITION GROUP statement for one partition group, from either the group
 * itself or a Change holding it.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;

public class LuwDropPartitionGroupCommand extends LUWSQLDropCommand {

	final private LUWPartitionGroup partitionGroup;
	private static final String DROP_PARTITION_GROUP = "DROP DATABASE PARTITION GROUP";
	
	/**
	 * This form keeps the group argument as the object to drop.
	 */
	public LuwDropPartitionGroupCommand(LUWPartitionGroup partitionGroup) {
		super(partitionGroup);
		this.partitionGroup = partitionGroup;
	}
	
	public LuwDropPartitionGroupCommand(Change change) {
		super(change);
		// The cast of the stored changeObject requires the Change to hold an LUWPartitionGroup.
		this.partitionGroup = (LUWPartitionGroup) this.changeObject;
	}

	@Override
	protected void getDDL_internal() {
		// Uses the delimited name alone, with no qualifier, and appends no clauses after it.
		appendWithSpace(DROP_PARTITION_GROUP, makeDelimitedID(partitionGroup.getName()));		
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		// Dispatches to the visitor overload for this class.
		visitor.visit(this);		
	}
	
	public static String copyright() {
        return "Licensed Materials - Property of Example Software Ltd. 5724-X85 \ufffd Copyright Example Software Ltd. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Software Ltd."; //$NON-NLS-1$
    }
}
