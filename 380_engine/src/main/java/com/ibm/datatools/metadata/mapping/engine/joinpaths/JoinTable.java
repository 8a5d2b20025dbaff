package com.ibm.datatools.metadata.mapping.engine.joinpaths;

import java.util.Collection;

/**
 * A table taking part in a join path: its schema, name and correlation name (alias), and the
 * table of the SQL model it stands for.
 */
public interface JoinTable
{
	public String getSchemaName();
	public String getName();
	public String getAlias();
	public Object getSQLTable();
	public Collection getAttributes();
	public Collection getPrimaryKey();
	public Collection getUniqueAttributeSets();
}
