/*
 * Represents a database package holding SQL nodes keyed by display text, so each statement text
 * appears once. It is built from a bare name or from a first SQLInfo whose first DatabaseInfo
 * supplies the collection, token and version. addSQLNode then adds further statements.
 */
package com.ibm.datatools.javatool.plus.ui.nodes;

import com.ibm.datatools.appmgmt.metadata.finder.DatabaseInfo;
import com.ibm.datatools.appmgmt.metadata.finder.SQLInfo;
import com.ibm.datatools.javatool.plus.ui.profile.ProfileTreeNode;

import java.util.Collection;
import java.util.Hashtable;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.ui.views.properties.IPropertySource;

public class DBPackage implements IAdaptable{
	DatabaseInfo dbInfo;
	private Hashtable<String, SQLNode> sqlNodes = new Hashtable<String, SQLNode>();
	private String packageName;
	
	/**
	 * dbInfo stays unset here, and getPackageNameRoot returns this name instead.
	 */
	public DBPackage(String packageName) {
		this.packageName = packageName;
	}

	public DBPackage(SQLInfo sqlInfo) {
		// Only the first DatabaseInfo of the statement is used.
		dbInfo = sqlInfo.getDatabaseInfo().iterator().next();
		addSQLNode(sqlInfo);
	}
	
	public void addSQLNode(SQLInfo sqlInfo){
		String key = sqlInfo.getSQLForDisplay();
		SQLNode sqlNode = null;	
		
		// A null or empty display text adds nothing, and for a repeated text the first SQLInfo is
		// kept and later ones are dropped.
		if(key != null && !key.equals("")){
			sqlNode = sqlNodes.get(key);
			if(sqlNode == null){
				sqlNode = new SQLNode(sqlInfo, true);
				sqlNodes.put(key,sqlNode);
			}			
		}
	}
		
	public String getPackageNameRoot() {
		// An explicit name takes priority over the name in dbInfo.
		return packageName == null ? dbInfo.getPackageNameRoot(): (packageName);
	}

	public String getCollectionId() {
		return dbInfo.getCollectionId();
	}

	public String getConToken() {
		return dbInfo.getConToken();
	}

	public String getPackageVersion() {
		return dbInfo.getPackageVersion();
	}
	
	
	
	public boolean isEmpty(){
		return sqlNodes.isEmpty();
	}

	public Collection<SQLNode> getSQLNodes() {
		return sqlNodes.values();
	}


	@Override
	public Object getAdapter(Class adapter) {
		if(adapter == IPropertySource.class)
			return new ProfileTreeNode(this);
		else
			return null;
	}
	
}
