package com.ibm.datatools.metadata.mapping.engine.joinpaths;

import java.util.Collection;

public interface JoinPath
{
	public Collection getTables();
	
	public Collection getConditions();
	
	public Collection getJoinPathElements();
	
	public boolean usesAttribute(String catalogName, String schemaName, String tableName, String columnName);

	/**
	 * Returns the element of this path that uses the given constraint, presumably null when none
	 * does.
	 */
	public JoinPathElement usesJoinConstraint( JoinConstraint key );
	
	// Calculate the cost of implementing the joins in this collection. 
	public float getCost();
	
	public boolean isValid();
	
}
