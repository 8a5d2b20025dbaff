package com.ibm.datatools.dsoe.wia.common;

import java.util.Collection;
import java.util.List;

/**
 * An index the index advisor reports: existing, recommended, modified, dropped or discarded.
 */
public interface CommonIndex {
	public String getCreator();

	public String getName();

	public WIATable getTable();

	/** The ordered key columns. */
	public List<WIAKey> getKeys();

	/** The include columns (kept in the leaf pages, not ordered). */
	public List<WIAKey> getIncludeKeys();

	public boolean isUnique();

	public String getIndexType();

	public double getSizeInMB();

	public int getPageSize();

	/** The statements of the workload this index serves. */
	public Collection<WIAStatement> getRelevantSQLStatements();

	/** The instance IDs of those statements, in ascending order. */
	public int[] getRelevantSQLStatementIDs();
}
