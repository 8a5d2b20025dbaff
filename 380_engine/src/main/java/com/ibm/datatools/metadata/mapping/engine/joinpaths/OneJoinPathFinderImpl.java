/*
 * Finds one join path linking the finder's tables, searching each connected partition of a
 * foreign-key join graph on its own. createSchemaGraph builds the graph with one vertex per base
 * table in the database's schemas. It adds an edge for each foreign key whose referenced unique
 * constraint lies on one of those tables and has as many columns as the key, then computes
 * partitions. findOneJoinPath records the tables already joined, and findNextJoinPath runs a
 * separate search per partition over that partition's not-yet-joined tables. It merges every goal
 * path into one result. sourceTables is overwritten for each partition and reset to the full table
 * list at the end.
 */
package com.ibm.datatools.metadata.mapping.engine.joinpaths;

import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.metadata.mapping.engine.EnginePlugin;
import com.ibm.datatools.metadata.mapping.engine.joinpaths.search.SearchNode;
import com.ibm.datatools.metadata.mapping.engine.joinpaths.util.JoinGraph;
import com.ibm.datatools.metadata.mapping.engine.joinpaths.util.OSet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;

/**
 * From an input of tables to join,
 * OneJoinPathFinder finds JoinPaths to connect the tables.
 */

public class OneJoinPathFinderImpl extends JoinPathFinderImpl
{
	
    private transient boolean debug = false;
    private transient boolean debugJoinPath = false;

    /** Each table which has been joined
    */
    protected Collection tablesAlreadyJoined;

    protected HashMap partitions;

	/**
	 * Both extra fields start null. findNextJoinPath treats a null tablesAlreadyJoined as empty.
	 */
	OneJoinPathFinderImpl()
	{
		super();
		this.tablesAlreadyJoined = null;
		this.partitions = null;
	}
	
	
	OneJoinPathFinderImpl(Database database)
	{
	    super(database);
	}
	
	/**
	 * findOneJoinPath() takes the tables that are already joined and computes a join path.
	 * @param tablesAlreadyJoined - the tables that are already joined
	 * @return
	 */
	public JoinPath findOneJoinPath(Collection tablesAlreadyJoined)
	{
		// The caller's collection is held by reference until findNextJoinPath replaces the field
		// with one partition's subset. The result is null when no partition yields a goal.
		this.tablesAlreadyJoined = tablesAlreadyJoined;
		return findNextJoinPath();
	}


       /**
     * Create the schema graph from a Database schema.
     * Look at all the foreign keys and use them to construct the join graph
     * @param schemaDB - Database schema
     */
    @Override
    protected void createSchemaGraph(Database schemaDB)
    {
        // schemaDB must be non-null, because its name is read here.
        EnginePlugin.getDefault().trace("IN createSchemaGraph(Database=" + 
            schemaDB.getName() + ")");
        
    
    	schemaGraph = new JoinGraph();
    
        // Get a list of the tables, setup for the foreign key search.
        Vector allTables = new Vector();
        int i, j, s;
        for (i = 0; i < ModelHelper.getSchemas(schemaDB).size(); i++) {
            Schema schema = (Schema)ModelHelper.getSchemas(schemaDB).get(i);
            s = schema.getTables().size();
            for (j = 0; j < s; j++) {
                Table table = (Table)schema.getTables().get(j);
                // Only BaseTable instances become vertices, each with a null alias. Other Table
                // kinds are traced and skipped, so no foreign-key edge can reach them.
                if (!(table instanceof BaseTable)) {
                    EnginePlugin.getDefault().trace(
                        "createSchemaGraph(): ignored '" + table.getName() +
                        "'.  Not a BaseTable.");
                    continue;
                }
                
                JoinTableImpl joinTable = 
                    new JoinTableImpl(
                        schema.getName(), table.getName(), null, table);
                schemaGraph.add(joinTable.getVertex());
                allTables.add(joinTable);
            }
        }
        
        for (i = 0; i < allTables.size(); i++) {
            JoinTable fkTable = (JoinTable) allTables.elementAt(i);
            Table absTable = (Table) fkTable.getSQLTable();
            if (!(absTable instanceof BaseTable))
                continue;
            BaseTable table = (BaseTable) fkTable.getSQLTable();
    	    // Load the foreign key information for the tables.
            EList constraintList = table.getConstraints();
            for (int c = 0; c < constraintList.size(); c++) {
                TableConstraint constraint = (TableConstraint) constraintList.get(c);
                if (!(constraint instanceof ForeignKey))
                    continue;
                ForeignKey fk = (ForeignKey) constraint;
                // Determine if the foreign key points to a unique key.
                // Search the tables for the key's table.
                UniqueConstraint uc = fk.getUniqueConstraint();
                // A foreign key with no referenced unique constraint contributes no edge.
                if (uc == null) continue;

                BaseTable keyTable = uc.getBaseTable();
                JoinTable kTable = null;

                // Finds the referenced table by identity (==) on the SQL model object, scanning
                // linearly for each key. If the referenced table was not collected above, kTable
                // stays null and the key is dropped.
                for (j = 0; j < allTables.size(); j++) {
                    JoinTable joinTable = (JoinTable) allTables.elementAt(j);
                    if (joinTable.getSQLTable() == keyTable) {
                        kTable = joinTable;
                        break;
                    }
                }
                if (kTable != null) {
                    // The foreign key points to a key in the database. Add it to
                    // the graph.
                    EList pkCols = uc.getMembers();
                    EList fkCols = fk.getMembers();
                    // An edge is registered only when the column counts match. For example, a
                    // two-column key referencing a one-column constraint is dropped. registerFK
                    // takes the referenced table before the foreign-key table.
                    if (pkCols.size() == fkCols.size()) {
                        registerFK(fk.getName(), kTable, fkTable, 
                                pkCols, fkCols, schemaGraph);
                    }
                } // end if key is in database
            } // for each fkey
        } // for each table
    	((JoinGraph)schemaGraph).computePartitions();
    	// The partitions computed just above are what findNextJoinPath reads through
    	// getPartitionIndex and getPIDFor, so they must exist before any search.
    	EnginePlugin.getDefault().trace(
    	    "createSchemaGraph(): graph=" + schemaGraph);
    	EnginePlugin.getDefault().trace("OUT createSchemaGraph()");
    }
    
    @Override
    public void clear() {
        EnginePlugin.getDefault().trace("IN clear()");
        // The superclass is cleared first, and then this class's extra state is reset.
        super.clear();
        tablesAlreadyJoined = null;
        partitions = null;
        EnginePlugin.getDefault().trace("OUT clear()");
    }

	/**
	 * findNextJoinPath() takes the source tables that need to be joined and computes paths using the goal.
	 * @param - none
	 * @return
	 */
	protected JoinPath findNextJoinPath()
	{
	    if (debugJoinPath)
    		System.out.println("Entering findNextJoinPaths()......");

	    // allTables snapshots the full list so it can be restored at the end. joinedTables copies
	    // the caller's tables because tablesAlreadyJoined is reassigned for every partition below.
	    OSet allTables = new OSet(getTableList());
	    ArrayList joinedTables = 
	        (tablesAlreadyJoined == null)? 
	            new ArrayList() : new ArrayList(tablesAlreadyJoined);
	    JoinPathImpl discoveredPath = null;
	    JoinGraph joinGraph = (JoinGraph)schemaGraph;
	    // Each partition gets its own search. Example: A and B in one partition and C and D in
	    // another, with nothing already joined, gives two searches whose paths end up in one
	    // result.
	    for (int ndx=0; ndx<joinGraph.getPartitionIndex().size(); ndx++)
	    {
	        JoinGraph.Partition partitionTop = 
	            (JoinGraph.Partition)joinGraph.getPartitionIndex().get(ndx);
	        int classID = partitionTop.getPID();
	        
	        ArrayList partitionTables = new ArrayList();
	        for (int i=0;i<allTables.size(); i++)
	        {
	            JoinTable table = (JoinTable)allTables.get(i);
	            int tablePID = joinGraph.getPIDFor(table);
	            
	            if (tablePID == classID)
	            {
	                partitionTables.add(table);
	            }
	        }

	        // Rebuilt for each partition so that it keeps only the already-joined tables whose
	        // partition id matches this one.
	        tablesAlreadyJoined = new ArrayList();
	        for (int i=0;i<joinedTables.size(); i++)
		    {
	            JoinTable alreadyJoinedTable = (JoinTable)joinedTables.get(i);
	            int tablePID = joinGraph.getPIDFor(alreadyJoinedTable);
			    if (tablePID == classID)
			    {
	                tablesAlreadyJoined.add(alreadyJoinedTable);
			    }
		    }

	        if (!(tablesAlreadyJoined == null)){
		    	Iterator t = tablesAlreadyJoined.iterator();
		    	while (t.hasNext())
	            {
					JoinTable joinTable = (JoinTable)t.next();
					// Removing the already-joined tables leaves the search to reach only the
					// remaining tables of the partition.
					partitionTables.remove(joinTable);
	            }
		    }

            sourceTables = new OSet(partitionTables);
	        
	        if (debug)
	        {
	            System.out.println("\tpartition=" + classID + " tables=" + sourceTables);
	            System.out.println("\t\talreadyJoinedTables=" + tablesAlreadyJoined);
	        }
	        // no join is needed for no tables, or for a single table with nothing already joined
	        if (getTableList().size() == 0)
	        	continue;
	        if (getTableList().size() == 1 &&
	        		(tablesAlreadyJoined == null || 
	        		tablesAlreadyJoined.size() == 0))
	        	continue;

	        // The jpSearch field is replaced for each partition, so getOPENsize and getCLOSEDsize
	        // report on the last search run.
	        jpSearch = new OneJoinPathSearch(this);
		
    		OneJoinPathSearchState startState = new OneJoinPathSearchState(jpSearch, this, new JoinPathImpl(), sourceTables);		
	        jpSearch.addState(startState);
	  
	        SearchNode goal = jpSearch.search();
	        
	        if (goal == null)
	        {
	            if (debug)
	                System.out.println("GOAL = NULL!! No more join paths found!!");
	            // A partition with no goal adds nothing, and the loop moves on to the next
	            // partition.
	            continue;
	        }
	
	        OneJoinPathSearchState goalState = (OneJoinPathSearchState)goal.getState();
	        JoinPathImpl newJoinPath = goalState.getJoinPath();
	            
	        // The first goal path becomes the result object itself. Later partitions append their
	        // elements to it in iteration order.
	        if (discoveredPath != null)
	        {
	            Iterator c = newJoinPath.iterator();
	    	    while (c.hasNext())
	    	    {
	    	        JoinPathElement jpe = (JoinPathElement)c.next();
	    	        	discoveredPath.addElement(jpe);
	    	    }
	        }
	        else
	        {
	            discoveredPath = newJoinPath;
	        }

	        if (debugJoinPath)
	            System.out.println("Discovered Path is: " + discoveredPath);
	    }
	    
	    // Restoring the full list makes getNumSourceTables count every table after the call, not
	    // just the last partition's tables.
	    sourceTables = allTables;
	
		if (debugJoinPath)
		    System.out.println("Exiting findMoreJoinPaths()......");

	    return discoveredPath;
	}


	@Override
	public int getNumSourceTables()
	{
		return sourceTables.size();
	}
	
	@Override
	public int getOPENsize()
	{
		// jpSearch is assigned only in findNextJoinPath, so a search must have run before this is
		// called.
		return jpSearch.getOPENsize();
	}
	@Override
	public int getCLOSEDsize()
	{
		return jpSearch.getCLOSEDsize();
	}
}
