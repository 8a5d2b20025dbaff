package com.ibm.datatools.ddl.service.command.db2.luw.util;

import com.ibm.db.models.db2.luw.LUWDatabaseContainer;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.luw.ManagementType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * How a table space is managed and its containers grouped by the database partitions they are on.
 */
public class LUWTablespaceUtil {

	public static boolean isManagedByAutomaticStorage(LUWTableSpace tablespace) {
		return tablespace.getManagementType() == ManagementType.AUTOMATIC_STORAGE_LITERAL;
	}

	public static boolean isManagedByDatabase(LUWTableSpace tablespace) {
		return tablespace.getManagementType() == ManagementType.DATABASE_MANAGED_LITERAL;
	}

	public static boolean isManagedBySystem(LUWTableSpace tablespace) {
		return tablespace.getManagementType() == ManagementType.SYSTEM_MANAGED_LITERAL;
	}

	/**
	 * AUTORESIZE applies to database managed and automatic storage table spaces only.
	 */
	public static boolean isValidateAutoResize(LUWTableSpace tablespace) {
		return !isManagedBySystem(tablespace);
	}

	/**
	 * The containers of a table space keyed by the set of partition numbers they are on (an empty
	 * set for containers on no particular partition), in the order the containers come.
	 */
	public static Map<Set<Integer>, List<LUWDatabaseContainer>> getContainerMap(LUWTableSpace tablespace) {
		Map<Set<Integer>, List<LUWDatabaseContainer>> map = new LinkedHashMap<Set<Integer>, List<LUWDatabaseContainer>>();
		if (tablespace == null) {
			return map;
		}
		for (Object o : tablespace.getContainers()) {
			LUWDatabaseContainer container = (LUWDatabaseContainer) o;
			Set<Integer> partitions = new TreeSet<Integer>();
			for (Object p : container.getPartitions()) {
				partitions.add(Integer.valueOf(((LUWDatabasePartition) p).getNumber()));
			}
			List<LUWDatabaseContainer> list = map.get(partitions);
			if (list == null) {
				list = new ArrayList<LUWDatabaseContainer>();
				map.put(partitions, list);
			}
			list.add(container);
		}
		return map;
	}
}
