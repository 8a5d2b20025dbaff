/*
 * Rebuilds a change list with SET INTEGRITY commands placed around commands that leave tables
 * needing integrity processing. Commands on column-organized tables pass through untouched,
 * generated-expression alters are bracketed before and after, and system-, user- or
 * replication-maintained MQTs get one after creation. Each load gets one before it and, unless
 * forced, its table is collected for later. After the pass, a graph links each collected table to
 * dependent base tables and MQTs. Each connected group then gets one SET INTEGRITY at the end,
 * naming its tables sorted by qualified name.
 */
package com.ibm.datatools.ddl.service.command.maintenance.db2.luw.internal.provider;

import com.ibm.datatools.core.dependency.DependencyImpactAnalyst;
import com.ibm.datatools.core.dependency.DependencyImpactDescription;
import com.ibm.datatools.ddl.service.command.ChangeCommand;
import com.ibm.datatools.ddl.service.command.CommandList;
import com.ibm.datatools.ddl.service.command.SQLChangeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LUWLoadChangeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LUWSQLChangeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTableAlterColumnGenerateExpressionCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateMQTTableCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwSetIntegrityCommand;
import com.ibm.datatools.ddl.service.util.Flags;
import com.ibm.datatools.ddl.service.util.ModelUtility;
import com.ibm.db.models.db2.DB2MaterializedQueryTable;
import com.ibm.db.models.db2.DB2Table;
import com.ibm.db.models.db2.luw.LUWMaterializedQueryTable;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.MaintenanceType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;

/**
 * This provider handles the Command List to determine where the necessary
 * SET INTEGRITY commands need to be placed for Command Lists affected by Load.
 */
public class LuwSetIntegrityProvider {
	private CommandList commands;
	/**
	 * Recreated at the start of each generate call, so tables from an earlier call are not carried
	 * over.
	 */
	private ArrayList<Table> setIntegrityTablesForLoad;
	
	public LuwSetIntegrityProvider(CommandList commands) {
		this.commands = commands;
	}
	
	/**
	 * Generates the SET INTEGRITY commands.
	 * 
	 * @return the new CommandList with SET INTEGRITY commands added.
	 */
	public CommandList generateSetIntegrityCommands() {
		CommandList returnCommands = new CommandList();
		
		setIntegrityTablesForLoad = new ArrayList<Table>();
		for (ChangeCommand command : commands.getCommands()) {			
			// Any LUWSQLChangeCommand on a column-organized table is copied unchanged and skips
			// every branch below.
			if (command instanceof LUWSQLChangeCommand && ((LUWSQLChangeCommand) command).getChangeObject() instanceof LUWTable){
				LUWTable table = (LUWTable)((LUWSQLChangeCommand) command).getChangeObject();
				if(ModelUtility.isColumnTable(table)){
					returnCommands.add(command);
					continue;
				}
			}
			if (command instanceof LuwAlterTableAlterColumnGenerateExpressionCommand) {
				Table table = (Table)((LuwAlterTableAlterColumnGenerateExpressionCommand) command).getChangeObject();
				
				// Place SET INTEGRITY before ALTER TABLE command
				returnCommands.add(new LuwSetIntegrityCommand(table, new Flags(536870912)));
				returnCommands.add(command);
				// Place SET INTEGRITY after ALTER TABLE command
				returnCommands.add(new LuwSetIntegrityCommand(table, new Flags(-1879048192)));
				
			} else if (command instanceof LuwCreateMQTTableCommand) {
				LUWMaterializedQueryTable mqt = (LUWMaterializedQueryTable)((LuwCreateMQTTableCommand) command).getChangeObject();
				returnCommands.add(command);
				//MQT maintained by system
				if (mqt.getMaintainedBy() == MaintenanceType.SYSTEM_LITERAL){
					returnCommands.add(new LuwSetIntegrityCommand(mqt, new Flags(Integer.MIN_VALUE)));
				}
				//MQT maintained by user or replication tool
				else if (mqt.getMaintainedBy() == MaintenanceType.USER_LITERAL || mqt.getMaintainedBy() == MaintenanceType.REPLICATION_LITERAL) {
					returnCommands.add(new LuwSetIntegrityCommand(mqt, new Flags(1073741824)));
				}
			} else if (command instanceof LUWLoadChangeCommand) {
				Table table = (Table)((LUWLoadChangeCommand) command).getChangeObject();
				
				// Place SET INTEGRITY before LOAD command
				returnCommands.add(new LuwSetIntegrityCommand(table, new Flags(536870912)));
				returnCommands.add(command);
				// A forced load gets its SET INTEGRITY right after it; otherwise the table waits
				// for the grouped commands at the end.
				if(((LUWLoadChangeCommand) command).isForceSetIntegrity()){
					returnCommands.add(new LuwSetIntegrityCommand(table, new Flags(Integer.MIN_VALUE)));
				}else{
					setIntegrityTablesForLoad.add(table);
				}
			} else {
				returnCommands.add (command);
			}
		}
		// Grouped commands are appended after all other commands.
		addSetIntegrityForLoad(returnCommands);
		
		return returnCommands;		
	}
	
	/**
	 * Groups tables for load based on relationships with other tables and adds the SET INTEGRITY commands.
	 * 
	 * @param returnCommands - list of commands to add to 
	 */
	private void addSetIntegrityForLoad(CommandList returnCommands){
		//Need to return a list of table "lists" that should be set integrity checked all at once.
		List<Set<Table>> tableRelationship = getTableDependencies();
		for(Set<Table> tables : tableRelationship){
			// One command per connected group, so related tables are processed together.
			returnCommands.add(new LuwSetIntegrityCommand(sortTables(tables), new Flags(Integer.MIN_VALUE)));
		}		
	}
	
	private List<Set<Table>> getTableDependencies(){
		TableRelationshipGraph tableRelationship = new TableRelationshipGraph();
		
		for (final Table table : setIntegrityTablesForLoad) {
			// Added even without relationships, so an isolated loaded table still forms its own
			// group.
			tableRelationship.addTable(table);
			DependencyImpactDescription[] relationships = DependencyImpactAnalyst.getInstance().getAggregateImpacted(table, -1);
			for (DependencyImpactDescription currentDescription : relationships) {
				EObject targetObj = currentDescription.getTarget();
				// Links the loaded table to each impacted base table (not a nickname) or DB2 MQT
				// whose temporal table reference is unset.
				if ((isBaseTableButNotNickname(targetObj)|| targetObj instanceof DB2MaterializedQueryTable) && !isHistoryTable(targetObj)) {
					tableRelationship.addTableRelationship((Table) targetObj, table);
				}
			}	
		}
		return tableRelationship.getTableRelationships();
	}
	
	/**
	 * True for a DB2Table whose temporal table reference is set; the object is cast to LUWTable
	 * for that check.
	 */
	private boolean isHistoryTable(Object objectToTest){
		if(objectToTest instanceof DB2Table){
			LUWTable luwTable = (LUWTable) objectToTest;
			if(luwTable.getTemporalTable() != null) {
				return true;
			}
		}
		return false;
	}
	
	private boolean isBaseTableButNotNickname(Object objectToTest){
		if(objectToTest instanceof BaseTable && !(objectToTest instanceof LUWNickname)){
			return true;
		}
		return false;
	}
	
	/**
	 * Does a simple sort based on the qualified name. 
	 * 
	 * @param tables
	 */
	public List<Table> sortTables(Set<Table> tables){
		// Copies the set and orders it by qualified name string, giving a stable order despite the
		// HashSet source.
		List<Table> sortedTables = new ArrayList<Table>(tables);
		Collections.sort(sortedTables, new Comparator<Table>(){
			public int compare(Table arg0, Table arg1) {
				return SQLChangeCommand.getQualifiedName(arg0).compareTo(SQLChangeCommand.getQualifiedName(arg1));
			}
		});
		return sortedTables;
	}
	
	/**
	 * Undirected adjacency map: each relationship is stored in both directions.
	 */
	public class TableRelationshipGraph {   
	    private Map<Table,Set<Table>> tableGraph = new HashMap();  
	    
	    public void addTableRelationship(Table v, Table w) {  
	        addTable(v);
	        addTable(w);
	        // Linking a table to itself adds a self-loop, which the traversal skips.
	        tableGraph.get(v).add(w);  
	        tableGraph.get(w).add(v);  	        
	    }  
	    
	    public void addTable(Table v){
	    	if (!tableGraph.containsKey(v))  
	            tableGraph.put(v, new HashSet());  	        
	    }
	    
	    /**
	     * Iterative depth-first search with one visited set shared across start vertices, so each
	     * table lands in exactly one group. For edges A-B and C alone it yields {A,B} and {C}, in
	     * HashMap order.
	     */
	    public List<Set<Table>> getTableRelationships(){
			List<Set<Table>> tableRelationships = new ArrayList<Set<Table>>();
			Set<Table> tablesVisited = new HashSet<Table>();
			
			for(Table vertex : tableGraph.keySet()){
				Set<Table> relatedTables = new HashSet<Table>();
				Stack<Table> tablesToTraverse = new Stack<Table>();  
				tablesToTraverse.push(vertex);
				
				while(!tablesToTraverse.isEmpty()){
					Table tableToTraverse = tablesToTraverse.pop();
					if(!tablesVisited.contains(tableToTraverse)){
						relatedTables.add(tableToTraverse);
						tablesVisited.add(tableToTraverse);
						Set<Table> tablesForGivenTable = tableGraph.get(tableToTraverse);
						for(Table relatedTable : tablesForGivenTable){
							//skip any that are pointing to themselves
							if(relatedTable == tableToTraverse){
								continue;
							}
							if(!tablesVisited.contains(relatedTable)){
								tablesToTraverse.push(relatedTable);
							}
						}
					}
				}
				// A start vertex already visited yields an empty set, which is skipped.
				if(relatedTables.size() > 0){
					tableRelationships.add(relatedTables);
				}
			}
			return tableRelationships;
		}
	    
	    /**
	     * Prints one line per table as "NAME: [N1, N2 ]" listing its neighbours' names.
	     */
	    @Override
	    public String toString(){
	    	StringBuilder s = new StringBuilder();
	    	for(Table t : tableGraph.keySet()){
	    		boolean commaNeeded = false;
	    		s.append(t.getName() + ": [");
	    		for(Table t2 : tableGraph.get(t)){
	    			if(commaNeeded){
	    				s.append(", ");
	    			}else{
	    				commaNeeded = true;
	    			}
	    			s.append(t2.getName());
	    		}
	    		s.append(" ]\n");
	    	}
	    	return s.toString();
	    }
	}	
	
	/**
	 * Reports the copyright.
	 * 
	 * @return - the copyright
	 */
	public static String copyright() {
		String copyrightYear = "2014";
		String copyrightOwner = "Copyright IBM Corp. ";
		String notice = "Licensed Materials - Property of IBM 5724-X85 " + //$NON-NLS-2$
				"\ufffd "+copyrightOwner+copyrightYear+". " +
				"All Rights Reserved. " +
				"US Government Users Restricted Rights - " +
				"Use, duplication or disclosure restricted by GSA ADP Schedule " +
				"Contract with IBM Corp."; //$NON-NLS-2$
		return notice;
	}	
}
