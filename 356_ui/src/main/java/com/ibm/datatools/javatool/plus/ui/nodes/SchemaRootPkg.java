package com.ibm.datatools.javatool.plus.ui.nodes;

import com.ibm.datatools.appmgmt.metadata.finder.ColumnInfo;
import com.ibm.datatools.appmgmt.metadata.finder.MethodCall;
import com.ibm.datatools.appmgmt.metadata.finder.SQLFinderUtilities;
import com.ibm.datatools.appmgmt.metadata.finder.SQLInfo;
import com.ibm.datatools.appmgmt.metadata.finder.StoredProcedureInfo;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;
import com.ibm.datatools.appmgmt.common.all.metadata.SourceInfo;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * 
 * This class is the Hashtable representation of all the Schema Nodes.
 * A SchemaNode in this table will be the tree node in the TreeViewer.
 * 
 */
public class SchemaRootPkg {

	/**
	 * Keyed by schema name plus connection profile name, so the same schema from two connections
	 * gives two nodes; the unparsed node uses its display name alone.
	 */
	private Hashtable<String, SchemaNode> schemas;
	/**
	 * Taken from each added SQL, so it ends up holding the last non-null-query SQL's source, not
	 * the first.
	 */
	private String mSource;

	public SchemaRootPkg (){
		schemas = new Hashtable<String,SchemaNode>();
	}

	@SuppressWarnings("unchecked")
    public SchemaRootPkg(Collection<MethodCall> methodCalls) {
		schemas = new Hashtable<String,SchemaNode>();
		if (methodCalls != null) {
			Collection<SQLInfo> colSqlInfo = SQLFinderUtilities.organizeBySQL(methodCalls);

			Iterator<SQLInfo> it = colSqlInfo.iterator();
			while(it.hasNext()){
				SQLInfo sqlInfo = (SQLInfo)it.next();
				// SQL with no query text is skipped entirely.
				if (sqlInfo.getQueryText() != null) {
					//store first source type as the type for the collections of sqls
					mSource = sqlInfo.getMetadataSource();
					addSchema(sqlInfo);
				}
			}
		}
	}

	/**
	 * One SQL can land under several schemas, once for each column dependency with a schema name.
	 */
	public void addSchema(SQLInfo sqlInfo){
		if(sqlInfo.getColumnDependencyInfo() == null) {
			addToUnparsedNode(null,sqlInfo);
			return;
		}
		
		Iterator<ColumnInfo> itCols = sqlInfo.getColumnDependencyInfo().iterator();
		SchemaNode schemaNode = null;
		while(itCols.hasNext()){
			ColumnInfo colInfo = (ColumnInfo)itCols.next();

			String schemaName = colInfo.getSchemaName();

			// Columns with no schema go to the unparsed node, which only takes them when the SQL
			// has no schema-qualified column anywhere.
			if (schemaName == null) {
				// SQL that does not have a schema is placed inside of a special node
			    addToUnparsedNode(colInfo, sqlInfo);
				continue;
			}
			
			//Key the schema by its name plus the connection name of the project
			String tmpName = getConnectionName(sqlInfo);
			
			String key = schemaName.concat(tmpName == null ? "" : tmpName);
			
			if (key == null || key.equals("")){
				// Only this column is skipped; later column dependencies of this SQL are still
				// added.
				continue;
			}
			schemaNode = (SchemaNode)schemas.get(key);

			StoredProcedureInfo spInfo = sqlInfo.getStoredProcedureInfo();
			// Any SQL with stored-procedure info turns each column into a routine entry carrying
			// the parameter count.
			if (spInfo != null) {
				colInfo = new ProcedureInfo(colInfo.getSchemaName(),colInfo.getTableName(),spInfo.getNumParameters());
			}
			
			if (schemaNode == null){
				schemaNode = new SchemaNode(colInfo,sqlInfo);
				schemas.put(key, schemaNode);
			} else {
				if (colInfo instanceof ProcedureInfo){
					schemaNode.addRoutine((ProcedureInfo)colInfo, sqlInfo);
				}
				else {
					schemaNode.addTable(colInfo,sqlInfo);
				}
			}
		}
	}

	private void addToUnparsedNode(ColumnInfo colInfo, SQLInfo sqlInfo) {
		// Only 'S'-typed query text is filed here, and only if no column dependency names a
		// schema, so half-parsed SQL is not listed twice.
		if ('S' == sqlInfo.getQueryTextType() && !sqlInfoHasSchemaValue(sqlInfo)) {
			// Adds the SQL under the unparsed node
			String schemaName =  PlusResourceLoader.Profiler_Unparsed_Node;
			String key = schemaName;
			if (key == null || key.trim().equals("")){
				return;
			}
			SchemaNode schemaNode = (SchemaNode)schemas.get(key);
			if (schemaNode == null){
				schemaNode = new SchemaNode(colInfo, sqlInfo);
				schemas.put(key, schemaNode);
			} else {
				schemaNode.addTable(colInfo,sqlInfo);
			}
		}
	}

	private boolean sqlInfoHasSchemaValue(SQLInfo sqlInfo) {
		boolean exists = false;
		// Checks whether any column dependency of the SQL carries a schema name.
		List<ColumnInfo> lstColInfo = sqlInfo.getColumnDependencyInfo();
		
		if (lstColInfo == null || lstColInfo.isEmpty()) {
			return exists;
		}

		Iterator<ColumnInfo> iteratorColumnInfo = lstColInfo.iterator();
		while(iteratorColumnInfo.hasNext()) {
			ColumnInfo colInfo = iteratorColumnInfo.next();
			if (null !=  colInfo.getSchemaName()) {
				exists = true;
				break;
			}
		}
		return exists;
	}

	private String getConnectionName(SQLInfo sqlInfo) {
		
		String connName = "";
		String projectName = getProjectName(sqlInfo);

		// No project name means the key is just the schema name.
		if (projectName == null || projectName.isEmpty()) {
			return connName;
		}
		IProject selectedProject = PlusUIPlugin.getWorkspace().getRoot().getProject(projectName);
		// A closed or missing project gives an empty connection name and no profile lookup.
		if (selectedProject.isAccessible()){
		    IConnectionProfile conProf = ProjectHelper.getConnectionProfile(selectedProject);
		    if (conProf != null) {
		        connName = conProf.getName();
		    }
		}
		return connName;
	}

	
	private String getProjectName (SQLInfo sqlInfo) {

		String projectName = "";
		List<SourceInfo> lstSrcInfo = NodeUtil.getSourceInfoList(sqlInfo);
		
		Iterator<SourceInfo> itSourceInfo = lstSrcInfo.iterator();
		while (itSourceInfo.hasNext()) {
			SourceInfo srcInfo = (SourceInfo)itSourceInfo.next();
			projectName = srcInfo.getProjectName();
			//Only use first SourceLocations stack trace information
			break;
		}		
		return projectName;
	}

	
	//Registers an already built schema node under its schema name
	public void addSchema(SchemaNode schema) {
		String schemaName = "";
		if (schema != null) {
			schemaName = schema.getSchemaName();
		}
		
		if (schemaName == null || schemaName.equals("")) {
			return;
		}
		
		schemas.put(schemaName, schema);
	}
	public Collection<SchemaNode> getSchemas(){
		return schemas.values();
	}

	public String getMetadataSource(){
		return mSource;
	}

	public boolean isEmpty() {
		return schemas.isEmpty();
	}


}
