/*
 * Produces the partition clause of a ROLLFORWARD command from a partitioned instance's selection,
 * returned as a one-element array. If the instance is unpartitioned or has every partition
 * selected, and it holds its maximum partition count, the clause targets all partitions. Otherwise
 * it lists the partition numbers flagged for operation. When none are flagged, the result is a
 * single space.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.rollforward;

import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.Partition;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.PartitionedCommand;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.PartitionedInstance;

/**
 * By extending the PartitionedCommand class and implementing the generateCommand()
 * method, we're implementing the ROLLFORWARD commands clause:
 *
 *  ON ( DBPARTITIONNUM( n )
 *     | ALL DBPARTITIONNUMS ) )
 */
public class RollForwardPartitionClause extends PartitionedCommand {

	public static String copyright() {return "Licensed Materials - Property of Example Vendor 5724-X85 \u00a9 Copyright Example Vendor 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";} //$NON-NLS-1$

	/**
	 * Stores the inherited instance field that generateCommands reads; it must be non-null.
	 */
	public RollForwardPartitionClause (PartitionedInstance instance) {
		this.instance = instance;
	}

	public String[] generateCommands() {
		String [] commands = null;
		commands = new String [1];
		// Fallback when neither branch applies, such as when no partition is operated on; a single
		// space can be concatenated as is.
		commands[0] = " "; //$NON-NLS-1$
		
		// A non-partitioned instance counts as having all partitions selected.
		boolean all = true;
		if(instance.isPartitioned())
			all = instance.areAllSelected();
 
		// Both conditions are needed: with all 4 parts selected but a maximum of 8, the explicit
		// list form is used instead.
		if(all && instance.getMaxNumOfPartitions() == instance.getNumberOfParts())
			commands[0] = " ON ALL DBPARTITIONNUMS "; //$NON-NLS-1$
		else if(instance.getNumOperatedOn() >= 1) {
				// Appended to the leading space, giving " ON DBPARTITIONNUMS ( ".
				commands[0] += "ON DBPARTITIONNUMS ( "; //$NON-NLS-1$

				if(instance.getNumOperatedOn() > 1) {
					// comma stays false until the first number is written, so separators fall only
					// between numbers; selected parts 0, 2 and 3 give "0, 2, 3".
					boolean comma = false;
					for(Partition pm : instance.getParts()) {
						if( pm.getOperateOn()) {
							if( comma ) {
								commands[0] += ", "; //$NON-NLS-1$
							}
							comma = true;
							commands[0] += pm.getPartitionNum();
						}
					}
					commands[0] += " ) ";  //$NON-NLS-1$
				} else {
					// Assignment replaces the earlier text with the singular keyword.
					commands[0] = " ON DBPARTITIONNUM ( ";  //$NON-NLS-1$
					// Appends the number of each part flagged operateOn; with a count of one this
					// gives, e.g., " ON DBPARTITIONNUM ( 2 ) ".
					for(Partition pm : instance.getParts()) {
						if( pm.getOperateOn()) {
							commands[0] += pm.getPartitionNum();
						}
					}
					commands[0] += " ) "; //$NON-NLS-1$
				}
			}

		return commands;
	}

}
