/*
 * Read-only view of one table constraint: its name, creator, type, creation time and table, with
 * referential details, keys and an index.
 */
package com.ibm.datatools.dsoe.explain.zos;

import com.ibm.datatools.dsoe.explain.zos.constants.ConstraintType;
import com.ibm.datatools.dsoe.explain.zos.constants.RuleType;
import com.ibm.datatools.dsoe.explain.zos.list.Keys;

import java.sql.Timestamp;
import java.util.HashMap;

public interface Constraint {

	String getName();

	String getCreator();

	ConstraintType getType();

	Timestamp getCreatedTS();

	Table getTable();
	
	//	 for the referential constraint
	String getRefTabName();

	String getRefTabSchema();

	String getRefKeyName();

	/**
	 * Returns a raw HashMap, so its key and value types are not fixed by the signature and callers
	 * must cast entries themselves.
	 */
	HashMap getColumnPairs();

	int getColCount();

	RuleType getDeleteRule();
	//	 for the unique key and primary key
	Keys getKeys();

	Index getIndex();

}
