/*
 * Turns the tables or indexes picked in the explorer, plus the user's access, conversion and
 * cleanup choices, into REORG statements, one per entry in the table list. The constructor fills
 * parallel lists of tables, indexes and index names. It records for each table whether the catalog
 * marks it clustered, and it builds the partition model whose clause generateCommands appends.
 * Each setter stores a clause fragment and calls updated(). generateCommands, equals,
 * getSelObjects and isValid all branch on the allIndexes mode.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.reorgindex;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.partition.PartitionedTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.checkboxlistmodel.CheckBoxListSDClusterModel;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.PartitionedInstance;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.changecmd.db2.luw.Activator;
import com.ibm.db.models.db2.DB2Index;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;
import com.ibm.dbtools.common.ConnectionService;
import com.ibm.dbtools.common.query.CommonQuery;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.Table;

public class ReorgIndexTAInput extends PartitionedTAInput {

	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 © Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}
	
	/**
	 * These clause fragments are appended verbatim after the FOR TABLE part, so each must carry
	 * its own leading space; an empty string adds nothing.
	 */
	private String allow = "";
	private String convert = "";
	private String cleanup = "";
	/**
	 * Stays true when tables were selected (REORG INDEXES ALL); the constructor clears it when
	 * indexes were selected, which switches the statement text, equality, the selection list and
	 * validation to per-index behaviour.
	 */
	private boolean allIndexes = true;
	/**
	 * In index mode, entry i of indexNames, indexes and tables all describe the same index;
	 * generateCommands relies on this by indexing all three with one counter.
	 */
	private List<String> indexNames = new ArrayList<String>();
	private List<Table> tables = new ArrayList<Table>();
	private List<Index> indexes = new ArrayList<Index>();
	/**
	 * Holds the isMDCTable result per table; stays null when no selected object was a Table or
	 * DB2Index.
	 */
	private HashMap<Table, Boolean> mdcTable;
	
	public ReorgIndexTAInput(Object[] selObjs, String contrib_id) {
		super(selObjs[0], contrib_id);
		
		taName = IAManager.ReorgIndexTAName;
				
		// Only the type of the first selected object picks the mode; later objects of the other
		// type are skipped.
		if (selObjs[0] instanceof Table) {
			for (int counter = 0; counter < selObjs.length; counter++) {
				if(selObjs[counter] instanceof Table) {
					tables.add((Table) selObjs[counter]);
					if (mdcTable == null) mdcTable = new HashMap<Table, Boolean>();
					// Each selected table costs one catalog query over the connection profile cp.
					mdcTable.put((Table) selObjs[counter], new Boolean(isMDCTable((Table) selObjs[counter])));
				}
			}
		} else if (selObjs[0] instanceof DB2Index) {
			for (int counter = 0; counter < selObjs.length; counter++) {
				if (selObjs[counter] instanceof DB2Index) {
					// When two indexes of one table are selected, the table is added twice, so
					// generateCommands emits one REORG INDEX statement per index.
					tables.add(((DB2Index) selObjs[counter]).getTable());
					indexes.add((DB2Index) selObjs[counter]);
					indexNames.add(((DB2Index) selObjs[counter]).getName());
					if (mdcTable == null) mdcTable = new HashMap<Table, Boolean>();
					mdcTable.put(((DB2Index) selObjs[counter]).getTable(), new Boolean(isMDCTable(((DB2Index) selObjs[counter]).getTable())));
				}
			}
			allIndexes = false;
		}
				
		//  Instantiate the partition related models
		Database database = (Database) getDb();
		// This connection profile is taken from the database of the first selected object and is
		// shared by every partition model built below.
		ConnectionInfo m_connInfo = (ConnectionInfo)ConnectionUtil.getConnectionForEObject(database);
		IConnectionProfile m_connprofile = m_connInfo.getConnectionProfile();
				
		instanceModel = new PartitionedInstance(m_connprofile);
		
		if (selObjs[0] instanceof LUWTable) {
			instanceModel.setTable((LUWTable) selObjs[0]);
		}
		//  Set table to the first partitioned table among the objects selected in the db explorer.
		for (int counter = 1; !isPartitioned() && counter < selObjs.length; counter++) {
			if (selObjs[counter] instanceof LUWTable) {
				instanceModel = new PartitionedInstance(m_connprofile);
				instanceModel.setTable((LUWTable) selObjs[counter]);
			}
		}		
		ReorgPartitionClause command = new ReorgPartitionClause(instanceModel);
		// Wiring the clause back into the model lets instanceModel.generateCommands() return the
		// ON DBPARTITIONNUM(S) text used in generateCommands.
		instanceModel.setPartitionCommand(command);
				
		checkBoxListModel = new CheckBoxListSDClusterModel(cp);
		checkBoxListModel.setQuery(CommonQuery.QUERY_SD_CLUSTER, 5);
		
		isValid = true;
	}
		 
	
	public List<String> getAllIndexNames() {
		return indexNames;
	}	
	
	public List<Table> getAllTables()
	{
		return this.tables;
	}
	
	/**
	 * For example, one table with one index gives false, while two indexes of the same table give
	 * true, because the table is then listed twice.
	 */
	public boolean isMultipleSelection() {
		if (tables.size() <= 1 
				&& indexNames.size() <= 1) {
			return false;
		} else {
			return true;
		}
				
	}
	
	public void setAllow(String allow) {
		this.allow = allow;
		updated();
	}
	
	public String getAllow() {		
		return allow;
	}
	
	public void setConvert(String convert) {
		this.convert = convert;
		updated();
	}
	
	public String getConvert() {
		return convert;
	}

	public void setCleanup(String cleanup) {
		this.cleanup = cleanup;
		updated();
	}
	
	public String getCleanup() {
		return cleanup;
	}

	/**
	 * Builds one statement for each entry in tables that has indexes. Tables without indexes yield
	 * "--" comment lines, placed after all statements. For example, in table mode with T1 indexed
	 * and T2 not, the result is the REORG INDEXES ALL statement for T1 followed by the line saying
	 * T2 has no indexes.
	 */
	public String[] generateCommands() {
		List<String> commands = new ArrayList<String>();
		List<String> comments = new ArrayList<String>();
		for (int counter = 0; counter < tables.size(); counter++) {
			String command = null;
			String tableName = tables.get(counter).getName();
			String schemaName = tables.get(counter).getSchema().getName();
			String indexSchemaName = schemaName;
			if (indexes != null
					&& indexes.size() > 0) {
				// In index mode the index's own schema is used, which may differ from the table's
				// schema.
				indexSchemaName = indexes.get(counter).getSchema().getName();
			}
						
			String[] PartitionClause = (String[]) null;
			
			if (tables.get(counter).getIndex() != null && tables.get(counter).getIndex().size() > 0) {					
				command = "REORG ";
				if (allIndexes) {							
					command += "INDEXES ALL ";
				} else {		
					//we need to get delimited name for schema & need use the schema object for that
					command += "INDEX " + ModelPrimitives.delimitedIdentifier(indexSchemaName)+ "." + ModelPrimitives.delimitedIdentifier(indexNames.get(counter)) + " ";
					
				}
				//we need to get delimited name for schema & need use the schema object for that
				command += "FOR TABLE " + ModelPrimitives.delimitedIdentifier(schemaName) + "." + ModelPrimitives.delimitedIdentifier(tableName);
				
				// For a clustered table only the exact fragment " ALLOW WRITE ACCESS " is dropped
				// and other allow values are kept; other tables always get allow.
				if (mdcTable.get(tables.get(counter)).booleanValue()) {
					if (!(allow.equals(" ALLOW WRITE ACCESS ")))
						command += allow;
				} else {
					command += allow;
				}			
				command += convert;
				command += cleanup;
				
				// The same partition clause is appended to every statement, since it comes from
				// the one shared model.
				if (instanceModel.isPartitioned()) {
					PartitionClause = instanceModel.generateCommands();
					command += PartitionClause[0];
				}
				commands.add(command);		
			} else {
				String comment = "-- " + "Table " + schemaName + "." + tableName + " does not contain any indexes.";
				comments.add(comment);
			}
		}
		if (!comments.isEmpty()) {
		   commands.addAll(comments);
		}
		return commands.toArray(new String[commands.size()]);
	}
	
	/**
	 * Returns true if any SYSCAT.TABLES row for the table's name and schema has CLUSTERED = 'Y'. A
	 * null table, or any exception (which is logged), yields false. Only the statement is closed
	 * afterwards, not the connection.
	 */
	private boolean isMDCTable(Table table)
	{
		boolean isMDCTable = false;
		Connection connection;
		if (table != null) {			
			connection = ConnectionService.getConnection(cp);
			String query = "SELECT CLUSTERED FROM SYSCAT.TABLES WHERE TABNAME=? AND TABSCHEMA=?";
			
			PreparedStatement stmt = null;
			try {
				stmt = connection.prepareStatement(query);
				stmt.setString(1, table.getName());
				stmt.setString(2, table.getSchema().getName());
				ResultSet resultSet = stmt.executeQuery();
				while (resultSet.next()) {
					String clustered = resultSet.getString("CLUSTERED");
					if (clustered != null) {
						if (clustered.equals("Y")) {
							isMDCTable = true;
							break;
						}
					}
				}
			} catch (Exception ex) {
				Activator.getDefault().writeLog(IStatus.ERROR,
			    	  	0, ex.getMessage(), ex);
			} finally {
				if (stmt != null) {
					try { stmt.close(); } catch (Exception e) { }
				}
			}
		}
			
		
		return isMDCTable;
	}
	
	public void setAllIndexes(boolean allIndexes) {
		this.allIndexes = allIndexes;	
		updated();
	}
	
	public boolean isAllIndexes() {
		return allIndexes;
	}
	
	/**
	 * Replaces the first name when the list holds at least one entry; with no entry the new name
	 * is added and the list grows.
	 */
	public void setIndexName(String indexName) {
		if(indexNames.size() > 0) {
			indexNames.remove(0);
		}
		indexNames.add(0, indexName);		
		updated();
	}
	
	/**
	 * Returns the first stored name, or an empty string when there is none.
	 */
	public String getIndexName() {
		if(indexNames.size() > 0) {
			return indexNames.get(0);
		} else {
			return "";
		}
	}
	
	/**
	 * Requires at least one selected table or index; with an empty list the get call throws
	 * IndexOutOfBoundsException.
	 */
	public Table getTable() {
		return tables.get(0);
	}
	
	/**
	 * When the contributor ids match, the mode's list is compared with the other input's
	 * selection: sizes must be equal and each element must be found there by identity (==), not by
	 * equals.
	 */
	public boolean equals(Object obj) {
		if ((obj instanceof TaskAssistantInput) && contributor_id.equals(((TaskAssistantInput) obj).getContributorId())) {
			List currentSels = ((TaskAssistantInput)obj).getSelObjects();			
			if (allIndexes) {
				if(currentSels.size() != tables.size()) return false;
				boolean found = false;
				for (int counter = 0; counter < tables.size(); counter ++) {
					found = false;
					for (int currentCounter = 0; currentCounter < currentSels.size(); currentCounter ++) {
						if (tables.get(counter) == currentSels.get(currentCounter)) {
							found = true;
							break;
						}
					}
					if (!found) return false;
				}
			} else {
				if (currentSels.size() != indexes.size()) return false;
				boolean found = false;
				for (int counter = 0; counter < indexes.size(); counter ++) {
					found = false;
					for (int currentCounter = 0; currentCounter < currentSels.size(); currentCounter ++) {
						if (indexes.get(counter) == currentSels.get(currentCounter)) {
							found = true;
							break;
						}
					}
					if (!found) return false;
				}
			}
			return true;
		}
		else {
			return super.equals(obj); 
		}
	}
	
	/**
	 * Returns whichever list matches the mode, the same one equals compares against.
	 */
	public List getSelObjects() {
		if(allIndexes) {
			return tables;
		} else {
			return indexes;
		}
	}
	
	/**
	 * In index mode, input is invalid when there is no first name or it is blank; table mode is
	 * always valid.
	 */
	public boolean isValid() {
		boolean valid = true;
		if (!allIndexes) {
			if(indexNames.size() == 0 || indexNames.get(0).trim().equals("")) {
				return false;
			}
		}
		return valid;		
	}
	
}
