package com.ibm.datatools.metadata.mapping.engine.joinpaths;

import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;

public interface JoinPathFinder
{
	public boolean addTable( String catalogName, String schemaName, String tableName, Object table );
	
	public boolean addTable( JoinTable table ) throws SQLException;
	
	public void removeAllTables(); 
	
	public JoinTable findJoinTable(Object table);
	public JoinTable findJoinTable(String catalogName, String schemaName, String tableName);
	
	public boolean removeTable( JoinTable table );
	
	//flatten = false: don't flatten any keys 
	//flatten = true: flatten keys if synthetic joins
	public boolean addJoinPathElement(JoinPathElement jpe, boolean flatten);

	public boolean removeJoinConstraint(JoinConstraint key);
	
	public Collection getTableList();
	public Collection getRegisteredTableList();
    
    public void setSelected(JoinPath jp);
    public void setSelected(JoinPath jp, boolean wantWarning);
    public JoinPath getSelectedPath();
    
    public void clear();

    // Generates all join paths between all pairs of tables
    // in the path finder.
	public Iterator getJoinPaths();
    public Iterator getJoinPathsOnlyFor(Collection<JoinTable> tablesToJoin);
    
    /**
     * When allowTablesNotInList is true, paths may pass through tables beyond the registered list.
     */
    public Iterator getJoinPaths(boolean allowTablesNotInList);
    /**
     * allowPartialPaths additionally permits paths that do not connect every requested table.
     */
    public Iterator getJoinPaths(boolean allowTablesNotInList, boolean allowPartialPaths);
    
    //these flags should be established before calling getJoinPaths
    public boolean getUseListTablesOnlyFlag();
    public boolean getUseSelectedJoinPathFlag();
    public boolean getWantPartialPathsFlag();
    
    
    boolean canSuggestJoinPaths();
}
