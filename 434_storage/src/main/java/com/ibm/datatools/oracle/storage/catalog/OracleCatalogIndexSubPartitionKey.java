/*
 * Holds the subpartition key columns of an Oracle index read from the catalog. loadPartitionColumn
 * runs once per flag reset. It selects COLUMN_NAME from a SUBPART_KEY_COLUMNS dictionary view
 * chosen by catalog type, keeps only index rows ordered by COLUMN_POSITION, and adds a Column of
 * the indexed table to the inherited list for each row, with change notifications off. The owning
 * index comes from getSubPartitionedIndex, and refresh clears the list and resets the flag so a
 * later load reads the columns again.
 */
package com.ibm.datatools.oracle.storage.catalog;

import com.ibm.datatools.oracle.catalog.OracleCatalogColumn;
import com.ibm.datatools.oracle.catalog.OracleCatalogDatabase;
import com.ibm.datatools.oracle.catalog.OracleCatalogMaterializedView;
import com.ibm.datatools.oracle.catalog.OracleCatalogTable;
import com.ibm.datatools.oracle.util.OracleUtil;
import com.ibm.db.models.oracle.OracleIndex;
import com.ibm.db.models.oracle.impl.OracleIndexPartitionKeyImpl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.wst.rdb.internal.core.rte.ICatalogObject;
import org.eclipse.wst.rdb.internal.core.rte.RefreshManager;
import org.eclipse.wst.rdb.internal.models.sql.schema.Database;
import org.eclipse.wst.rdb.internal.models.sql.tables.Column;
import org.eclipse.wst.rdb.internal.models.sql.tables.Table;

public class OracleCatalogIndexSubPartitionKey extends OracleIndexPartitionKeyImpl implements ICatalogObject{
	public synchronized void refresh() {
	  // The flag is reset and the existing list is cleared, so the next load reads the columns
	  // again.
	  super.getPartitionColumn().clear();
	  partitionColumnLoaded = false;
	  RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject() {
		return false;
	}

	public Connection getConnection() {
		Database db = getCatalogDatabase();
		return ((OracleCatalogDatabase)db).getConnection();
	}

	public Database getCatalogDatabase() {
		// The database is reached through the subpartitioned index's schema.
		return getSubPartitionedIndex().getSchema().getDatabase();
	}

	 public boolean eIsSet(EStructuralFeature eStructuralFeature) {
	  switch (eDerivedStructuralFeatureID(eStructuralFeature))
	  {
	   // For the feature with derived ID 2, the partition column getter is called before the
	   // inherited check.
	   case 2 :
	    {
	     getPartitionColumn();
	    }
	  }
	  return super.eIsSet(eStructuralFeature);
	 }

	 public synchronized void loadPartitionColumn(){
	  if( partitionColumnLoaded ) return;
	  // The flag is set before querying, so a query that throws is not repeated until refresh
	  // resets it.
	  partitionColumnLoaded = true;
	  EList partColumns = super.getPartitionColumn();
	  boolean deliver = eDeliver();
	  // Notifications are off while columns are added, and the earlier setting is restored at the
	  // end.
	  eSetDeliver(false);
	  OracleIndex ix = (OracleIndex)getSubPartitionedIndex(); 
	  Database db = getCatalogDatabase();
	  String stat = "SELECT COLUMN_NAME";
	  List params = new ArrayList();
	  int catalogType = ((OracleCatalogDatabase)db).getCatalogType();
	  // Cases 1 and 2 bind the owner and then the index name, while the default USER_ view binds
	  // only the name.
	  switch (catalogType) {
	  case 1:
	   stat += " FROM ALL_SUBPART_KEY_COLUMNS"+ 
	     " WHERE OWNER=?"+
	     " AND NAME=?";
	   params.add(OracleUtil.getIdentifier(ix.getSchema().getName()));
	   params.add(OracleUtil.getIdentifier(ix.getName()));
	   break;
	  case 2:
	   stat += " FROM DBA_SUBPART_KEY_COLUMNS"+ 
	     " WHERE OWNER=?"+
	     " AND NAME=?";
	   params.add(OracleUtil.getIdentifier(ix.getSchema().getName()));
	   params.add(OracleUtil.getIdentifier(ix.getName()));
	   break;
	  default:
	   stat += " FROM USER_SUBPART_KEY_COLUMNS"+
	     " WHERE NAME=?";
	   params.add(OracleUtil.getIdentifier(ix.getName()));
	  }
	  // Shared by all branches: the filter keeps only index rows, and the ordering follows the key
	  // column position.
	  stat += " AND OBJECT_TYPE ='INDEX'"+ 
	    " ORDER BY COLUMN_POSITION";
	  try {
	   Connection con = getConnection();
	   PreparedStatement s = con.prepareStatement(stat);
	   ResultSet r = null;
	   try {
	   for (int i = 0; i < params.size(); i++) {
	    s.setString(i + 1, (String) params.get(i));
	   }
	   r = s.executeQuery();

	   while (r.next()) {
	    String colName = r.getString("COLUMN_NAME");
	    // getColumn never returns null, so each row adds one entry in position order.
	    partColumns.add(getColumn(colName));
	   }
	   } finally {
	    if (r != null) r.close();
	    s.close();
	   }
	  } catch (Exception e) {
	   e.printStackTrace();
	  }
	  // This line is reached on both paths; a failure is printed and leaves whatever columns were
	  // added before it.
	  eSetDeliver(deliver);
	 }
	 
 /**
  * Tries the lookup of the catalog table or materialized view, then an exact, case-sensitive scan
  * of the table's columns.
  */
 private Column getColumn(String columnName){
  Column column = null;
  Table table =(Table)getSubPartitionedIndex().getTable();
  if (table instanceof OracleCatalogTable){
   column = ((OracleCatalogTable)table).getColumn(columnName);
   if (column != null)
    return column;
  }
  else
  {
   if (table instanceof OracleCatalogMaterializedView)
   {
    column = ((OracleCatalogMaterializedView)table).getColumn(columnName);
    if (column != null)
     return column;
   }
  }
  Iterator it = table.getColumns().iterator();
  while (it.hasNext()){
   Column c = (Column)it.next();
   if (c.getName().equals(columnName)){
    return c;
   }
  }
  // not found in the table: create a placeholder column attached to it
  column = new OracleCatalogColumn();
  column.setName(columnName);
  column.setTable(table);
 return column;}	 

 /**
  * True once a load has run; refresh sets it back to false.
  */
 private boolean partitionColumnLoaded = false;

}
