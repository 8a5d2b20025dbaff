/*
 * Models a table's partitioning key from the catalog and fills its key columns lazily. The first
 * getDataMembers call, or an eIsSet check on that feature, runs loadKeyDataMembers. That load
 * queries SYSIBM.SYSCOLUMNS for the partitioning columns, and SYSIBM.SYSCOLSTATS for each column's
 * per-partition limits. Columns and partitions are resolved against the existing model or created.
 * The keyDataMemberLoaded flag guards the cached list, and refresh clears it so the next access
 * reloads.
 */
package com.ibm.datatools.db2.zseries.storage.catalog;

import com.ibm.datatools.common.util.CatalogUtility;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogDatabase;
import com.ibm.db.models.db2.zSeries.OrderingType;
import com.ibm.db.models.db2.zSeries.ZSeriesKeyDataMember;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;
import com.ibm.db.models.db2.zSeries.ZSeriesPartition;
import com.ibm.db.models.db2.zSeries.ZSeriesPartitionElement;
import com.ibm.db.models.db2.zSeries.ZSeriesPartitionKey;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;
import com.ibm.db.models.db2.zSeries.impl.ZSeriesPartitionKeyImpl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.wst.rdb.internal.core.definition.DataModelElementFactory;
import org.eclipse.wst.rdb.internal.core.definition.DatabaseDefinition;
import org.eclipse.wst.rdb.internal.core.rte.ICatalogObject;
import org.eclipse.wst.rdb.internal.core.rte.RefreshManager;
import org.eclipse.wst.rdb.internal.models.sql.schema.Database;
import org.eclipse.wst.rdb.internal.models.sql.schema.Schema;
import org.eclipse.wst.rdb.internal.models.sql.tables.Column;
import org.eclipse.wst.rdb.internal.models.sql.tables.SQLTablesPackage;
import org.eclipse.wst.rdb.internal.models.sql.tables.Table;

public class ZSeriesCatalogPartitionKey extends ZSeriesPartitionKeyImpl implements
		ICatalogObject {	
	public void refresh() {
		// Dropping the cached members and the flag first makes the next getDataMembers call query
		// the catalog again.
		if(keyDataMemberLoaded){
			dataMembers.clear();
			keyDataMemberLoaded = false;
		}
		
		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject() {
		return false;
	}

	public Connection getConnection() {
		Database database = getCatalogDatabase();
		return ((ZSeriesCatalogDatabase) database).getConnection();
	}

	public org.eclipse.wst.rdb.internal.models.sql.schema.Database getCatalogDatabase() {
		// Assumes the key has a table whose schema belongs to a database; getConnection casts that
		// database to the catalog type.
		return getTable().getSchema().getDatabase();
	}

	public EList getDataMembers() {
		if(!keyDataMemberLoaded){
			loadKeyDataMembers();
		}
		
		return super.dataMembers;
	}

	public boolean eIsSet(EStructuralFeature eFeature) {
		int id = eDerivedStructuralFeatureID(eFeature);
		// 8: data members feature
		if (id == 8) {
			// Loading before the check means the answer reflects the catalog rows rather than the
			// still-empty unloaded list.
			getDataMembers();
		}
		return super.eIsSet(eFeature);
	}

	/**
	 * Synchronized, with a second flag check, so concurrent first accesses load only once.
	 */
	private synchronized void loadKeyDataMembers() {
		if (keyDataMemberLoaded)
			return;
		boolean deliver = eDeliver();
		// Notifications are switched off while members are added, and the previous setting is
		// restored afterwards on success and failure alike.
		eSetDeliver(false);
		
		try{
			// The superclass getter reaches the raw list without re-entering the lazy overridden
			// getDataMembers.
			loadKeyDataMembers(getConnection(),super.getDataMembers(), this);
			// Unlike the auxiliary table, the flag is set only after a successful load, so a
			// failure is retried on the next access.
			keyDataMemberLoaded = true;
		}catch(Exception e){
			System.out.println(e.toString());
			// Members added before the failure are removed, so a partial key is not left cached.
			super.getDataMembers().clear();
		}
		
		eSetDeliver(deliver);
	}

	
	/**
	 * Adds one member per partitioning column, in PARTKEY_COLSEQ order. Rows whose ordering is
	 * neither A nor D are skipped. Exceptions are printed and rethrown, so the list may stay
	 * partly filled.
	 */
	public static void loadKeyDataMembers( Connection connection, EList memberList,
			ZSeriesPartitionKey partitionKey) throws SQLException {
		PreparedStatement s = null;
		ResultSet r = null;
		try {

			// The factory from the database's definition creates the model elements for each row.
			DatabaseDefinition definition = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(partitionKey.getTable().getSchema().getDatabase());
			DataModelElementFactory factory = definition.getDataModelElementFactory();

		// Only columns with a positive PARTKEY_COLSEQ take part in partitioning; ordering by it
		// keeps the members in key order.
		String query = new StringBuilder("SELECT NAME, PARTKEY_ORDERING") //$NON-NLS-1$
				.append(" FROM SYSIBM.SYSCOLUMNS ") //$NON-NLS-1$
				.append(" WHERE TBCREATOR = ?") //$NON-NLS-1$
				.append(" AND TBNAME =? ") //$NON-NLS-1$
				.append(" AND PARTKEY_COLSEQ>0").append(" ORDER BY PARTKEY_COLSEQ") //$NON-NLS-1$ //$NON-NLS-2$
				.toString();
		s = connection.prepareStatement(query);
		s.setString(1, partitionKey.getTable().getSchema().getName());
		s.setString(2, partitionKey.getTable().getName());
		r = s.executeQuery();
			
			while(r.next()){
				// Created before the ordering check, so a row with any other ordering value
				// discards this object through continue.
				ZSeriesKeyDataMember dataMember = (ZSeriesKeyDataMember)factory.create(ZSeriesPackage.eINSTANCE.getZSeriesKeyDataMember());
				String ordering = r.getString("PARTKEY_ORDERING");
				if(ordering.equals("A")){
					dataMember.setOrdering(OrderingType.ASC_LITERAL);
				}else if(ordering.equals("D")){
					dataMember.setOrdering(OrderingType.DESC_LITERAL);
				}else{
					continue;
				}
				// Trimmed before the exact-name match in getColumn, so trailing blanks in the
				// catalog value do not prevent a match.
				String columnName = r.getString("NAME").trim();
				Column column = getColumn(partitionKey.getTable(), columnName);
				dataMember.setColumn(column);
				// Fills the member's partition elements; the returned partition is not used here.
				getPartitionElement(connection, dataMember.getPartitionElements(), dataMember);
				
				memberList.add(dataMember);
				}
		} catch (Exception e) {
			System.out.println(e.toString());
			throw e;
		} finally {
			if (r != null) r.close();
			if (s != null) s.close();
		}
	}
	/**
	 * Linear search by exact name. When the table has no such column, a new column with that name
	 * is created and set on the table.
	 */
	private static Column getColumn(Table table, String colName) {
		Iterator it = table.getColumns().iterator();
		Column c;
		while (it.hasNext()) {
			c = (Column) it.next();
			if (c.getName().equals(colName)) {
				return c;
			}
		}
		DatabaseDefinition databaseDefinition = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(table.getSchema().getDatabase());
		DataModelElementFactory factory = databaseDefinition.getDataModelElementFactory();
		Column column = (Column)factory.create(SQLTablesPackage.eINSTANCE.getColumn());
		column.setName(colName);
		column.setTable(table);
		return column;
	}
	
	/**
	 * Matches by partition number within the table's table space: for example, number 3 returns an
	 * existing partition 3. Otherwise it creates a catalog partition with that number in that
	 * table space.
	 */
	private static ZSeriesPartition getPartition(ZSeriesTable table, int partitionNum) {
		ZSeriesTableSpace tsp = table.getTableSpace();
		Iterator it = table.getTableSpace().getPartitions().iterator();
		while (it.hasNext()) {
			ZSeriesPartition partition = (ZSeriesPartition) it.next();
			if (partition.getNumber() == partitionNum) {
				return partition;
			}
		}
		ZSeriesPartition partition = new ZSeriesCatalogPartition();
		partition.setNumber(partitionNum);
		partition.setTableSpace(tsp);
		return partition;
	}
	
	/**
	 * Adds one partition element per SYSCOLSTATS row for the member's column, and returns the last
	 * row's partition, or null when there are no rows. Errors inside the body are printed and not
	 * rethrown, so the list may be partly filled. Only close failures propagate.
	 */
	private static ZSeriesPartition getPartitionElement(Connection connection, EList partitionElementList, ZSeriesKeyDataMember member) throws SQLException{
		ZSeriesPartition partition = null;
		PreparedStatement s = null;
		ResultSet r = null;
		try {
		Column column = member.getColumn();
		Table table = column.getTable();
		Schema schema = table.getSchema();
		OrderingType ordering = member.getOrdering();
		
		 DatabaseDefinition definition = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(schema.getDatabase());
		DataModelElementFactory factory = definition.getDataModelElementFactory();

		String query = new StringBuilder("SELECT PARTITION,HIGHKEY,LOWKEY") //$NON-NLS-1$
		.append(" FROM SYSIBM.SYSCOLSTATS ") //$NON-NLS-1$
		.append(" WHERE TBOWNER = ?") //$NON-NLS-1$
		.append(" AND TBNAME =? ") //$NON-NLS-1$
		.append(" AND NAME=?") //$NON-NLS-1$
		.toString();
		s = connection.prepareStatement(query);
		s.setString(1, schema.getName());
		s.setString(2, table.getName());
		s.setString(3, column.getName());
		r = s.executeQuery();
		// Checked once for HIGHKEY, and the result is applied to both HIGHKEY and LOWKEY. Bit-data
		// values are read as bytes and decoded with the Cp500 EBCDIC charset.
		boolean isForBitData = CatalogUtility.isForBitData(connection, "HIGHKEY", "SYSCOLSTATS", "SYSIBM");  // $NON-NLS-1$
		
		while(r.next()){
			ZSeriesPartitionElement partitionElement = (ZSeriesPartitionElement)factory.create(ZSeriesPackage.eINSTANCE.getZSeriesPartitionElement());
				int partitionNum = r.getInt("PARTITION"); 
				partition = getPartition((ZSeriesTable)column.getTable(),partitionNum);
				partitionElement.setPartition(partition);
				// An ascending member takes the row's HIGHKEY as its ending limit, and a
				// descending one takes its LOWKEY; both are stored through setEndingLimit.
				if(ordering == OrderingType.ASC_LITERAL){
					String highKey = "";  //$NON-NLS-1$
					if(isForBitData){									
						byte[] sqls = r.getBytes("HIGHKEY"); 							 //$NON-NLS-1$
						
						highKey = new String(sqls,"Cp500");  //$NON-NLS-1$
						}else{
							highKey = r.getString("HIGHKEY");
						}
					partitionElement.setEndingLimit(highKey);
				}else{
					String lowKey = "";  //$NON-NLS-1$
					if(isForBitData){									
						byte[] sqls = r.getBytes("LOWKEY"); 							 //$NON-NLS-1$
						
						lowKey = new String(sqls,"Cp500");  //$NON-NLS-1$
						}else{
							lowKey = r.getString("LOWKEY");
						}
					partitionElement.setEndingLimit(lowKey);
				}
				partitionElementList.add(partitionElement);
			}
		} catch (Exception e) {
			System.out.println(e.toString());
		} finally {
			if (r != null) r.close();
			if (s != null) s.close();
		}
	
		return partition;
	}
	
	/**
	 * True only after a complete successful load; refresh resets it.
	 */
	private boolean keyDataMemberLoaded = false;
}
