/*
 * Wraps a ColumnInfo as a tree node, exposing its column, table, schema and privacy details and
 * adapting to a property source through ProfileTreeNode.
 */
package com.ibm.datatools.javatool.plus.ui.nodes;

import com.ibm.datatools.appmgmt.metadata.finder.ColumnInfo;
import com.ibm.datatools.javatool.plus.ui.profile.ProfileTreeNode;
import com.ibm.datatools.server.pdm.extensions.util.PrivacyDescriptor;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.ui.views.properties.IPropertySource;

public class ColumnNode implements IAdaptable{
	private String columnName; 
	private ColumnInfo colInfo;
	
	public ColumnNode(ColumnInfo colInfo){
		// Only the column name is copied at construction; the other getters read colInfo on each
		// call.
		columnName = colInfo.getColumnName();
		this.colInfo = colInfo;
	}
	
	public String getColumnName(){
		return columnName;
	}
	
	public String getColumnTable(){
		return colInfo.getTableName(); 
	}
	
	public String getColumnSchema(){
		return colInfo.getSchemaName();
	}
	
	public PrivacyDescriptor getPrivacyInfo(){
		// The cast throws ClassCastException if the privacy info is non-null and not a
		// PrivacyDescriptor.
		return (PrivacyDescriptor) colInfo.getPrivacyInfo();
	}
	
	@Override
	public Object getAdapter(Class adapter) {
		// Each request for IPropertySource builds a new ProfileTreeNode; any other adapter type
		// gets null.
		if(adapter == IPropertySource.class)
			return new ProfileTreeNode(this);
		else
			return null;		
	}
}
