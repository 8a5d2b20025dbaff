package com.ibm.datatools.dsoe.wia.luw.impl;

import com.ibm.datatools.dsoe.explain.luw.Index;
import com.ibm.datatools.dsoe.explain.luw.Table;
import com.ibm.datatools.dsoe.explain.luw.constants.IndexType;
import com.ibm.datatools.dsoe.explain.luw.constants.TableType;
import com.ibm.datatools.dsoe.tam.common.TAMIndex;
import com.ibm.datatools.dsoe.tam.common.TAMTable;
import com.ibm.datatools.dsoe.tam.common.constants.TAMIndexType;
import com.ibm.datatools.dsoe.tam.common.constants.TAMTableType;

/**
 * What the index advisors of DB2 for LUW take from an explained statement's objects: the tables an
 * index can be created on, and the existing indexes they weigh (the LUW counterpart of
 * ExplainInfoUtilsZOS).
 */
public class ExplainInfoUtilsLUW {
	/**
	 * Base tables (untyped or typed) and materialized query tables take an index; views, nicknames,
	 * aliases, temporary and detached tables do not.
	 */
	public static boolean canCreateIndexIn(Table table) {
		TableType type = table.getType();
		return type == TableType.UNTYPED_TABLE || type == TableType.TYPED_TABLE || type == TableType.MQT;
	}

	/**
	 * Only real regular or clustering indexes count; block, dimension and XML indexes and virtual
	 * (what-if) ones do not.
	 */
	public static boolean isValidIndex(Index index) {
		IndexType type = index.getType();
		return (type == IndexType.REG || type == IndexType.CLUS) && !index.isVirtual();
	}

	/** The same rule for a table of the workload's table access model. */
	public static boolean canCreateIndexIn(TAMTable table) {
		TAMTableType type = table.getType();
		return type == TAMTableType.UNTYPED_TABLE || type == TAMTableType.TYPED_TABLE || type == TAMTableType.MQT;
	}

	/** The same rule for an index of the workload's table access model (which holds no virtual ones). */
	public static boolean isValidIndex(TAMIndex index) {
		TAMIndexType type = index.getType();
		return type == TAMIndexType.REG || type == TAMIndexType.CLUS;
	}
}
