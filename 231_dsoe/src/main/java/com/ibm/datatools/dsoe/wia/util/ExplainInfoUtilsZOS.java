/*
 * Provides two checks on explain objects. canCreateIndexIn accepts only the TABLE, MQT, ALIAS,
 * HISTORY and ARCHIVE table types. isValidIndex accepts only non-virtual indexes of SIMPLE_INDEX
 * extension type. Any other value returns false.
 */
package com.ibm.datatools.dsoe.wia.util;

import com.ibm.datatools.dsoe.explain.zos.Index;
import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.explain.zos.constants.IndexExtensionType;
import com.ibm.datatools.dsoe.explain.zos.constants.TableType;

public class ExplainInfoUtilsZOS {
	public static boolean canCreateIndexIn(Table table) {
		TableType type = table.getType(); 
		
		if (type == TableType.TABLE
				|| type == TableType.MQT
				|| type == TableType.ALIAS
				|| type == TableType.HISTORY
				|| type == TableType.ARCHIVE)
			return true;
		else
			return false;
	}

	public static boolean isValidIndex(Index index) {
		if (index.getExtensionType() == IndexExtensionType.SIMPLE_INDEX && !index.isVirtual())
			return true;
		else
			return false;
	}
	
}
