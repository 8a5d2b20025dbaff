package com.ibm.datatools.ddl.service.command.db2.luw.util;

import com.ibm.db.models.db2.luw.LUWDataPartition;
import com.ibm.db.models.db2.luw.LUWPartitionElement;

/**
 * Helpers of the table commands for data partitions.
 */
public class LuwTableCommandUtil {

	/**
	 * True when the partition is given by a range with an EVERY clause (it stands for several
	 * partitions, which ALTER TABLE ... ADD PARTITION cannot add).
	 */
	public static boolean isEveryPartition(LUWDataPartition partition) {
		for (Object o : partition.getPartitionElements()) {
			LUWPartitionElement element = (LUWPartitionElement) o;
			if (hasEvery(element.getStarting()) || hasEvery(element.getEnding())) {
				return true;
			}
		}
		return false;
	}

	private static boolean hasEvery(String bound) {
		return bound != null && bound.toUpperCase().matches("(?s).*\\bEVERY\\b.*"); //$NON-NLS-1$
	}
}
