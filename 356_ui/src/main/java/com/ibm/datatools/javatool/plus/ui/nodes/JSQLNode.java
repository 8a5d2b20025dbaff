/*
 * Wraps one SQL statement found at a Java method call as a tree node. It pairs the statement's
 * SQLInfo with the SourceInfo that NodeUtil resolves for that call. The constructor groups the
 * statement's column dependencies into SchemaNode entries keyed by schema name, and turns them
 * into routine entries when the statement calls a stored procedure. Source-location getters read
 * the SourceInfo and fall back to empty strings, zero, null or false when none was found. Explain
 * metrics and display text come from the SQLInfo, and alternate query texts come from the
 * MethodCall.
 */
package com.ibm.datatools.javatool.plus.ui.nodes;

import com.ibm.datatools.appmgmt.metadata.finder.AlternateQueryText;
import com.ibm.datatools.appmgmt.metadata.finder.ColumnInfo;
import com.ibm.datatools.appmgmt.metadata.finder.MethodCall;
import com.ibm.datatools.appmgmt.metadata.finder.SQLInfo;
import com.ibm.datatools.appmgmt.metadata.finder.StoredProcedureInfo;
import com.ibm.datatools.javatool.plus.ui.ProfileAdapters.IExplainRecord;
import com.ibm.datatools.javatool.plus.ui.profile.ProfileTreeNode;
import com.ibm.datatools.appmgmt.common.all.metadata.PerformanceInfo;
import com.ibm.datatools.appmgmt.common.all.metadata.SourceInfo;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.ui.views.properties.IPropertySource;

public class JSQLNode extends SQLBaseNode implements IAdaptable, IExplainRecord{

    /**
     * Maps each schema name to its node. It is filled once by addColumnDependencyInfo in the
     * constructor, so each schema appears once however many columns reference it.
     */
    private Hashtable<String, SchemaNode> schemas;

    private SourceInfo srcInfo;
    
    private String JAVA_SRC_EXTENSION = ".java";
    private boolean useQueryText; //This determines if we use the QUERYTEXT from AlternateQueryText or not.
    /**
     * Kept so that alternate query texts can be looked up for this node's SQLInfo later.
     */
    private MethodCall methodCall;

	public JSQLNode(SQLInfo sqlInfo, MethodCall methodCall) {
		// Defaults to the regular display SQL rather than the query text.
		this(sqlInfo, methodCall, false);
	}
	
	public JSQLNode(SQLInfo sqlInfo, MethodCall methodCall, boolean useQueryText) {
        super(sqlInfo);
        schemas = new Hashtable<String, SchemaNode>();
        // May be null when no source is resolved, which is why every source getter below checks it
        // first.
        srcInfo = NodeUtil.getSQLInfoSourceInfoForMethodCall(methodCall, sqlInfo);
        this.methodCall = methodCall;
        this.useQueryText = useQueryText;
        // Runs last so that the schemas table already exists.
        addColumnDependencyInfo(sqlInfo); 
	}

	private void addColumnDependencyInfo(SQLInfo sqlInfo) {
        if (sqlInfo.getColumnDependencyInfo() != null ) {
			Iterator<ColumnInfo> itTables = sqlInfo.getColumnDependencyInfo().iterator();
			SchemaNode schemaNode = null;
	        while (itTables.hasNext()) {
				ColumnInfo colInfo = itTables.next();
				String key = colInfo.getSchemaName();
				// TODO: if the table/schema name is null - the user will not be able to create dynamic indexes on it
				//       -- so should we not show them in the node view or just show a grayed out table name?
				// An entry with no schema name is skipped; processing goes on with the remaining entries.
				if (key == null || key.equals("")){
					// Only this entry is skipped; later entries with a schema name are still added.
					continue;
				}
		        	
	        	// Looked up before any conversion so that entries of one schema share a node. For
	        	// example, two columns of schema S with tables T1 and T2 yield one SchemaNode for
	        	// S: the first entry creates it and the second goes to addTable.
	        	schemaNode = schemas.get(key);
	        	
	        	//If this is a routine call, we will convert this to a node that has callable info.
	        	StoredProcedureInfo spInfo = sqlInfo.getStoredProcedureInfo();
	        	
	        	if (spInfo != null) {
	        		// When the statement calls a stored procedure, every schema-named entry
	        		// becomes a ProcedureInfo. It keeps the schema and table names and carries the
	        		// procedure's parameter count.
	        		colInfo = new ProcedureInfo(colInfo.getSchemaName(), colInfo.getTableName(), spInfo.getNumParameters());
	        	}
	        	
	            if (schemaNode == null) {
			
	                // The first entry for a schema seeds the new node through the constructor;
	                // only later entries go through addRoutine or addTable.
	                schemaNode = new SchemaNode(colInfo);
	                schemas.put(key, schemaNode);
	            }
	            else{
	            	// This test is true exactly when spInfo was non-null above.
	            	if(colInfo instanceof ProcedureInfo){
	                	schemaNode.addRoutine((ProcedureInfo)colInfo);
	                }else{
	                	schemaNode.addTable(colInfo);
	                }
	            }
		    }
        }
    }


    public Collection<SchemaNode> getSchemas() {
        // Returns the Hashtable's backing value view, whose order is not insertion order.
        return schemas.values();
    }

    public String getPath() {
    	if (srcInfo != null) {
    		return srcInfo.getPath();
    	}
    	return "";
    }

    public int getLineNumber() {
    	if (srcInfo != null) {
    		return srcInfo.getLineNumber();
    	}
    	return 0;
    }

    public String getPackageName() {
    	if (srcInfo != null) {
    		return srcInfo.getPackageName();
    	}
    	return null;
    }

    public String getMethodName() {
    	if (srcInfo != null) {
    		return srcInfo.getMethodName();
    	}

    	return null;
    }

    public String getClassName() {
    	if (srcInfo != null) {
    		return srcInfo.getClassName();
    	}

    	return null;
    }

    @Override
    public String getProjectName() {
    	if (srcInfo != null) {
    		return srcInfo.getProjectName();
    	}
    	return "";
    }

    @Override
    public String getMetadataSourceFileName() {
        return getSQLInfo().getMetadataSourceFileName();
    }

    public String getSourceFilename() {
    	return getClassName() + JAVA_SRC_EXTENSION;
    }


	public boolean isNativeMethod() {
		if (srcInfo != null) {			
			// The flag is stored as text: only a case-insensitive "true" counts, and anything
			// else, including null, gives false.
			return Boolean.parseBoolean(srcInfo.getNativeMethod());
		}
		return false;
	}

	public String getAnnotationType() {
		if (srcInfo != null) {
			return srcInfo.getLabelType();
		}
		return "";
	}

	public String getAnnotationName() {
		if (srcInfo != null) {
			return srcInfo.getLabel();
		}
		return "";
	}



    @Override
    public Object getAdapter(Class adapter) {
    	if (adapter == IPropertySource.class) {
    		// The Properties view gets a new ProfileTreeNode wrapper on each request; any other
    		// adapter type gets null.
    		return new ProfileTreeNode(this);
    	}
		return null;
	}


	public List<PerformanceInfo> getPerformanceInfo() {

		if (srcInfo != null) {
			return srcInfo.getPerformanceInfo();
		}
		return null;
	}


	@Override
	public Map<Object, List<PerformanceInfo>> getPerformanceInfoByRunId() {

		if (srcInfo != null){
			SQLInfo si = getSQLInfo();
			// Run-keyed performance data is returned only when the statement has no processed SQL;
			// otherwise the result is null, as it is with no source.
			if(si.getProcessedSql() == null)
				return srcInfo.getPerformanceInfoByRunId();
		}
		return null;
	}


	@Override
	public Double getCost() {
		SQLInfo sqlInfo = getSQLInfo();
		if (sqlInfo != null) {
			return sqlInfo.getCost();
		}
		return null;
	}

	@Override
	public Long getCardinality() {
		SQLInfo sqlInfo = getSQLInfo();
		if (sqlInfo != null) {
			return sqlInfo.getCardinality();
		}
		return null;
	}


	@Override
	public Integer getJoinCount() {
		SQLInfo sqlInfo = getSQLInfo();
		if (sqlInfo != null) {
			return sqlInfo.getJoinCount();
		}
		return null;
	}

	@Override
	public String getSQLForDisplay() {

		SQLInfo sqlInfo = getSQLInfo();
		if (sqlInfo != null) {
			// Set at construction: the SQLInfo's query text replaces its usual display form.
			if(this.useQueryText){
				return getSQLInfo().getQueryText();
			}
			return getSQLInfo().getSQLForDisplay();
		}
		return null;
	}


	@Override
	public Integer getIxScanCount() {
		SQLInfo sqlInfo = getSQLInfo();
		if (sqlInfo != null) {
			return sqlInfo.getIxScanCount();
		}
		return null;
	}

	@Override
	public Integer getTbScanCount() {
		SQLInfo sqlInfo = getSQLInfo();
		if (sqlInfo != null) {
			return sqlInfo.getTbScanCount();
		}
		return null;
	}

	public SourceInfo getSourceInfo() {
		return srcInfo;
	}
	
	public boolean hasAlternateSQLs(){
		// Any non-null map counts, even an empty one.
		if(methodCall.getAlternateQueryTextFor(getSQLInfo()) != null) {
			return true;
		}
		return false;
	}
	
	public Map<Object, List<AlternateQueryText>> getAlternateSQLs(){
		
		// Uses the same lookup as hasAlternateSQLs, so it returns null exactly when that method
		// returns false.
		return methodCall.getAlternateQueryTextFor(getSQLInfo());
	}

}
