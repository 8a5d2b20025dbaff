package com.ibm.datatools.dsoe.explain.luw;

import com.ibm.datatools.dsoe.explain.luw.constants.ConstraintType;
import com.ibm.datatools.dsoe.explain.luw.constants.RuleType;
import com.ibm.datatools.dsoe.explain.luw.list.Keys;

import java.util.HashMap;

/**
 * A primary or foreign key of a table (SYSCAT.TABCONST), with its key columns and, for a foreign
 * key, the parent key it references (SYSCAT.REFERENCES).
 */
public interface Constraint {
	public String getName();

	public String getOwner();

	public ConstraintType getType();

	public String getEnforced();

	public String getCheckExistingData();

	public String getEnableQueryOpt();

	public String getRemarks();

	public Table getTable();

	public Keys getKeys();

	// for a foreign key
	public String getRefKeyName();

	public String getRefTabSchema();

	public String getRefTabName();

	public int getRefColCount();

	public RuleType getDeleteRule();

	public RuleType getUpdateRule();

	/**
	 * For a foreign key: each of its columns mapped to the full name (SCHEMA.TABLE.COLUMN) of the
	 * parent key column it references.
	 */
	public HashMap getColumnPairs();
}
