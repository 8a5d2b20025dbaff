/*
 * A column in a join: its table and raw column object.
 */
package com.ibm.datatools.metadata.mapping.engine.joinpaths;

public interface JoinColumn 
{
	public JoinTable getTable();
	public Object getColumn();
	public boolean isTableColumn();
	public String toString(); 
}
