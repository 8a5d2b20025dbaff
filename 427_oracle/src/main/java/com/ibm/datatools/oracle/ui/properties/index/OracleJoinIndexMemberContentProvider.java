/*
 * Supplies a viewer with the columns that can join a bitmap join index: every column that has a
 * data type, in each table OracleUtil reports for the index, except the index's own table. Two
 * static helpers sit alongside it, one testing whether a column is an index member and one looking
 * up the database definition for a database's vendor and version.
 */
package com.ibm.datatools.oracle.ui.properties.index;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.oracle.util.OracleUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinitionRegistry;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class OracleJoinIndexMemberContentProvider implements IStructuredContentProvider {
		
	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {}
	
	@SuppressWarnings("unchecked")
	public Object[] getElements(Object inputElement) {
		Index index = (Index) inputElement;		
		Set<Table> tables = OracleUtil.getJoinIndexFromTableList(index, null);
		Table indexTable = index.getTable();
		
		ArrayList<Column> colList = new ArrayList<Column>();
		for (Table table : tables) {
			// Compared by identity, so only the indexed table itself is skipped and the other
			// tables' columns are offered.
			if (table == indexTable) continue;
			EList<Column> cols = table.getColumns();
			for (Object obj : cols) {
				Column col = (Column) obj;
				// Columns with no data type are left out of the list.
				if (col.getDataType() != null)  {
				    colList.add(col);
				}
			}
		}		
		
		return colList.toArray();
	}
		
	@SuppressWarnings("unchecked")
	public static boolean IsColumnInIndex(Index key, Column col){		
		for(Iterator iterator = key.getMembers().iterator(); iterator.hasNext();){
			Object member = iterator.next();
			Column theColumn = ((IndexMember)member).getColumn();
			if(col.equals(theColumn) == true){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Looks the definition up in the plugin's registry by the database's vendor and version
	 * strings.
	 */
	public static DatabaseDefinition getDBDefinition(Database database) {		
		DatabaseDefinitionRegistry registry = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry();				
		return registry.getDefinition(database.getVendor(), database.getVersion());			   
	}
}
