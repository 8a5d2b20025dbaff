/*
 * Represents one partition of an Oracle index read from the database catalog, and loads its
 * subpartitions only when they are first accessed. getSubpartition and eIsSet call the private
 * loader. That loader checks the subpartitonLoaded flag and skips the query when hasSubpartition
 * is false; otherwise it turns change notifications off and calls the static loader with the
 * database connection. The static loader chooses a dictionary view by the database's catalog type,
 * binds the owner, index and partition names in placeholder order, and adds one
 * OracleCatalogIndexSubPartition per row in SUBPARTITION_POSITION order. refresh clears a loaded
 * list and resets the flag so the next access queries again.
 */
package com.ibm.datatools.oracle.storage.catalog;

import com.ibm.datatools.oracle.catalog.OracleCatalogDatabase;
import com.ibm.datatools.oracle.catalog.OracleCatalogIndex;
import com.ibm.datatools.oracle.catalog.OracleCatalogTable;
import com.ibm.datatools.oracle.util.OracleUtil;
import com.ibm.db.models.oracle.OracleIndex;
import com.ibm.db.models.oracle.OracleIndexPartition;
import com.ibm.db.models.oracle.OracleTablespace;
import com.ibm.db.models.oracle.impl.OracleIndexPartitionImpl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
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

public class OracleCatalogIndexPartition  extends OracleIndexPartitionImpl
implements ICatalogObject{
	public synchronized void refresh() {
		// When the flag is set, getSubpartition returns the field without loading, so clearing
		// here never starts a query just to empty the list.
		if( subpartitonLoaded ){
			getSubpartition().clear();
			subpartitonLoaded = false;
		}
		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject() {
		return false;
	}

	/**
	 * The cast requires the database reached through the index's schema to be an
	 * OracleCatalogDatabase.
	 */
	public Connection getConnection() {
		Database db = getCatalogDatabase();
		return ((OracleCatalogDatabase)db).getConnection();
	}

	public Database getCatalogDatabase() {
		return getIndex().getSchema().getDatabase();
	}

	/**
	 * @return Returns the subpartition.
	 */
	public EList getSubpartition() {
		if (! subpartitonLoaded ) loadSubpartitions();
		return super.subpartition;
	}

	public boolean eIsSet(EStructuralFeature feature) {
		int featureID = eDerivedStructuralFeatureID(feature);
		// For the feature with derived ID 12, the subpartition list is filled before the inherited
		// check, so eIsSet reports on the rows read from the catalog rather than on a list that
		// was never loaded.
		if (featureID == 12) {
			getSubpartition();
		}
		return super.eIsSet(feature);
	}

	private synchronized void loadSubpartitions(){
		if( subpartitonLoaded ) return;
		// The flag is set before querying, so a partition without subpartitions, or a query that
		// throws, is not tried again until refresh resets the flag.
		subpartitonLoaded = true;
		EList subPartitions = super.getSubpartition();
		if(!hasSubpartition()) return;
		boolean deliver = eDeliver();
		// Notifications are off while rows are added so the load fires no change events, and the
		// earlier delivery setting is restored afterwards.
		eSetDeliver(false);
		try {
			loadSubpartitions(getConnection(), subPartitions, this);
		} catch (Exception e) {

		}
		eSetDeliver(deliver);
	}

	/**
	 * Static, so any list can be filled for a given partition and connection; the database of the
	 * index's table decides which dictionary view is read.
	 */
	public static void loadSubpartitions(Connection dbcon, EList subpartList, OracleIndexPartition ixPartition)
			throws SQLException {
		try {
			String stat = "SELECT SUBPARTITION_NAME,TABLESPACE_NAME";
			List params = new ArrayList();

			OracleIndex ix = (OracleIndex) ixPartition.getIndex();
			Table table = ix.getTable();
			int catalogType = ((OracleCatalogDatabase)table.getSchema().getDatabase()).getCatalogType();
			// Cases 1 and 2 filter by owner and index name, while the default USER_ view covers
			// the current user's objects and takes only the index name.
			switch (catalogType) {
				case 1:
					stat += " FROM ALL_IND_SUBPARTITIONS WHERE INDEX_OWNER=? AND INDEX_NAME=?";
					params.add(OracleUtil.getIdentifier(ix.getSchema().getName()));
					params.add(OracleUtil.getIdentifier(ix.getName()));
					break;
				case 2:
					stat += " FROM DBA_IND_SUBPARTITIONS WHERE INDEX_OWNER=? AND INDEX_NAME=?";
					params.add(OracleUtil.getIdentifier(ix.getSchema().getName()));
					params.add(OracleUtil.getIdentifier(ix.getName()));
					break;
				default:
					stat += " FROM USER_IND_SUBPARTITIONS WHERE INDEX_NAME=?";
					params.add(OracleUtil.getIdentifier(ix.getName()));
			}
			// Every branch ends with the partition-name placeholder, so it is appended once after
			// the switch; it binds as parameter 2 for the default view and as 3 otherwise.
			stat += " AND PARTITION_NAME=?"+
					" ORDER BY SUBPARTITION_POSITION";
			params.add(OracleUtil.getIdentifier(ixPartition.getName()));
			PreparedStatement s = dbcon.prepareStatement(stat);
			try {
			for (int i = 0; i < params.size(); i++) {
				// JDBC parameter indexes start at 1, hence i + 1.
				s.setString(i + 1, (String) params.get(i));
			}
			ResultSet r = s.executeQuery();
			try {
			while (r.next()) {
				String subPartName = (r.getString("SUBPARTITION_NAME")).trim();
				OracleIndexPartition subPart = new OracleCatalogIndexSubPartition();
				subPart.setName(subPartName);
				String tsp = r.getString("TABLESPACE_NAME");
				// The tablespace object is resolved from the name in the row through
				// OracleCatalogIndex.
				OracleTablespace aTsp = OracleCatalogIndex.getTablespace(ix, tsp);
				subPart.setTablespace(aTsp);
				subpartList.add(subPart);
			}
			} finally {
				r.close();
			}
			} finally {
				s.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Tries the catalog table's own lookup first, then scans the table's columns by exact,
	 * case-sensitive name, and returns null when neither finds a match.
	 */
	private static Column getColumn(OracleIndexPartition index, String columnName){
		Column column = null;
		Table table =(Table)index.getIndex().getTable();
		if (table instanceof OracleCatalogTable){
			column = ((OracleCatalogTable)table).getColumn(columnName);
			if (column != null)
				return column;
		}
		Iterator it = table.getColumns().iterator();
		while (it.hasNext()){
			Column c = (Column)it.next();
			if (c.getName().equals(columnName)){
				return c;
			}
		}
	return null;} 

 public boolean hasSubpartition() {
  return this.hasSubpartition;
 }

 public void setSubpartition(boolean hasSubpartition) {
  this.hasSubpartition = hasSubpartition;
 }


 /**
  * True once a load has been attempted; only refresh resets it.
  */
 private boolean subpartitonLoaded = false;
 /**
  * Set through setSubpartition; while it is false, the loader runs no query.
  */
 private boolean hasSubpartition =false;
}
