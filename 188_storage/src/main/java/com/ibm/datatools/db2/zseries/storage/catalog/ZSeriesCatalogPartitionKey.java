/*
 * Represents a table's partition key as a catalog object whose data members are loaded lazily from
 * SYSIBM.SYSCOLUMNS. Columns with a positive PARTKEY_COLSEQ are read in key order. Each one
 * becomes a key data member with its ordering and its column. Each member also gets one partition
 * element for every partition of the table's table space, carrying that partition's ENDING AT
 * value for the member's key position. A flag guards the load, and refresh clears the members and
 * resets the flag.
 */
package com.ibm.datatools.db2.zseries.storage.catalog;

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
import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

public class ZSeriesCatalogPartitionKey extends ZSeriesPartitionKeyImpl
		implements ICatalogObject {
	
	/**
	 * The cached members are cleared only when a load has happened, so refresh never empties a
	 * list that was filled in some other way.
	 */
	public void refresh() {
		// remove cached data members before refreshing the partition key
		if (keyDataMemberLoaded) {
			this.dataMembers.clear();
			this.keyDataMemberLoaded = false;
		}

		// forward to refresh manager
		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject() {
		return false;
	}

	public Connection getConnection() {
		Database database = this.getCatalogDatabase();
		return ((ZSeriesCatalogDatabase) database).getConnection();
	}

	public Database getCatalogDatabase() {
		return this.getTable().getSchema().getDatabase();
	}

	/**
	 * Returns the inherited field directly once loaded.
	 */
	public EList getDataMembers() {
		if ( !keyDataMemberLoaded ) {
			loadKeyDataMembers();
		}		
		return super.dataMembers;		
	}
	
	public boolean eIsSet(EStructuralFeature eFeature) {
		int id = eDerivedStructuralFeatureID(eFeature);
		// feature id 9 is the data members feature; load them lazily
		if (id == 9) {
			getDataMembers();
		}
		return super.eIsSet(eFeature);
	}

	/**
	 * Uses super.getDataMembers rather than this.getDataMembers, because the override would call
	 * this method again while the flag is still false.
	 */
	private synchronized void loadKeyDataMembers() {
		if (keyDataMemberLoaded) {
			return;
		}

		// check if we deliver
		boolean deliver = eDeliver();

		// temporarily disable deliver to prevent notify to Listeners
		eSetDeliver(false);

		try {
			loadKeyDataMembers(this.getConnection(), super.getDataMembers(),
					this);
			// Set only after a successful load, so a failure is retried on the next access.
			keyDataMemberLoaded = true;
		} catch (Exception e) {
			// Discards a partially filled list so the retry on the next access starts from empty.
			super.getDataMembers().clear();
		}

		// restore delivery setting
		eSetDeliver(deliver);
	}

	public static void loadKeyDataMembers(Connection connection,
			EList memberList, ZSeriesPartitionKey partitionKey)
			throws SQLException {

		PreparedStatement s = null;
		ResultSet r = null;
		try {
			DatabaseDefinition definition = DataToolsPlugin.getDefault()
					.getDatabaseDefinitionRegistry().getDefinition(
							partitionKey.getTable().getSchema().getDatabase());
			DataModelElementFactory factory = definition
					.getDataModelElementFactory();

			// PARTKEY_COLSEQ>0 keeps only the partitioning columns. Ordering by it makes the
			// member list follow key sequence, so list position matches the ending-limit index
			// used later.
			String query = "SELECT NAME, PARTKEY_ORDERING,PARTKEY_COLSEQ FROM SYSIBM.SYSCOLUMNS "
					+ " WHERE TBCREATOR = ?"
					+ " AND TBNAME = ?"
					+ " AND PARTKEY_COLSEQ>0"
					+ " ORDER BY PARTKEY_COLSEQ";
			s = connection.prepareStatement(query);
			s.setString(1, partitionKey.getTable().getSchema().getName());
			s.setString(2, partitionKey.getTable().getName());
			r = s.executeQuery();

			while (r.next()) {
				ZSeriesKeyDataMember dataMember = (ZSeriesKeyDataMember) factory
						.create(ZSeriesPackage.eINSTANCE
								.getZSeriesKeyDataMember());
				String ordering = r.getString("PARTKEY_ORDERING");
				// A row whose ordering is neither "A" nor "D" is skipped completely. It gets no
				// column, no partition elements, and no place in the list.
				if (ordering.equals("A")) {
					dataMember.setOrdering(OrderingType.ASC_LITERAL);
				} else if (ordering.equals("D")) {
					dataMember.setOrdering(OrderingType.DESC_LITERAL);
				} else {
					continue;
				}

				String columnName = r.getString("NAME").trim();

				Column column = getColumn(partitionKey.getTable(), columnName);
				dataMember.setColumn(column);
				
				// find ZSeriesPartition to add to partition elements
				int partKeySeq = r.getInt("PARTKEY_COLSEQ");

				getPartitionElement(dataMember.getPartitionElements(),partitionKey.getTable(), partKeySeq);
				memberList.add(dataMember);
			}
		} catch (Exception e) {
			System.out.println(e.toString());
			throw e;
		} finally {
			// Each close has its own try block, so a failure closing the result set still lets the
			// statement close.
			try {
				if (r != null) r.close();
			} catch (SQLException ex) {
			}
			try {
				if (s != null) s.close();
			} catch (SQLException ex) {
			}
		}
	}

	/**
	 * Matches the column by exact name in the table's columns. When none matches, it creates a
	 * plain column through the definition's factory and attaches it to the table.
	 */
	private static Column getColumn(Table table, String colName) {
		// Search column in partition table.
		Iterator i = table.getColumns().iterator();
		while (i.hasNext()) {
			Column c = (Column) i.next();
			if (c.getName().equals(colName))
				return c;
		}

		// If not found, a column is temporarily created.
		DatabaseDefinition databaseDefinition = DataToolsPlugin.getDefault()
		.getDatabaseDefinitionRegistry().getDefinition(table.getSchema().getDatabase());
		DataModelElementFactory factory = databaseDefinition.getDataModelElementFactory();
		Column column = (Column) factory.create(SQLTablesPackage.eINSTANCE
				.getColumn());
		column.setName(colName);
		column.setTable(table);

		return column;
	}
	
	/**
	 * Finds a partition by number in the table's table space. When none matches, it returns a new
	 * ZSeriesCatalogPartition with that number and table space.
	 */
	private static ZSeriesPartition getPartition(ZSeriesTable table,int partitionNum) {
		// search partition in the table space of the table
		ZSeriesTableSpace tsp = table.getTableSpace();
		Iterator i = table.getTableSpace().getPartitions().iterator();
		ZSeriesPartition partition;
		while (i.hasNext()) {
			partition = (ZSeriesPartition) i.next();
			if (partition.getNumber()==partitionNum)
				return partition;
		}
		// If not found, a partition is temporarily created.
		partition = new ZSeriesCatalogPartition();
		partition.setNumber(partitionNum);
		partition.setTableSpace(tsp);
		return partition;
		
	}
	
	/**
	 * Adds one element for each partition, in table-space order. For example, with ending limits
	 * ["100","'Z'"], partKeySeq 2 gives "'Z'" and partKeySeq 3 gives "". Partitions that are not
	 * catalog partitions get an element with no ending limit set.
	 */
	private static void getPartitionElement(EList partitionElementList,ZSeriesTable table, int partKeySeq) throws SQLException {
		// add all partition elements of the key (for ENDING AT values) in all partitions
		DatabaseDefinition definition = DataToolsPlugin.getDefault()
		.getDatabaseDefinitionRegistry().getDefinition(table.getSchema().getDatabase());
		DataModelElementFactory factory = definition.getDataModelElementFactory();
		EList partitions = table.getTableSpace().getPartitions();
		Iterator iter = partitions.iterator();
		while (iter.hasNext()) {
			// create partition elements for each partition
			ZSeriesPartitionElement partitionElement = (ZSeriesPartitionElement) factory.create(ZSeriesPackage.eINSTANCE.getZSeriesPartitionElement());
			ZSeriesPartition partition = (ZSeriesPartition)iter.next();
			partitionElement.setPartition(partition);
			if (partition instanceof ZSeriesCatalogPartition) {
				// get corresponding ENDING AT clause for the given key number.
				ArrayList values = ((ZSeriesCatalogPartition)partition).getEndingLimit();
				if (values.size() >= partKeySeq){
					partitionElement.setEndingLimit((String)values.get(partKeySeq-1));
				}else{
					partitionElement.setEndingLimit("");
				}
			}
			partitionElementList.add(partitionElement);
		}
	}
	/**
	 * Set only after a load succeeds, and cleared by refresh.
	 */
	private boolean keyDataMemberLoaded = false;
}
