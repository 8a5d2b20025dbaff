package com.ibm.datatools.db2.luw.storage.catalog;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogDatabase;
import com.ibm.datatools.core.db2.luw.load.provider.StorageProvider;
import com.ibm.datatools.internal.core.util.CatalogLoadNotifier;
import com.ibm.db.models.db2.luw.LUWBufferPool;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;
import com.ibm.db.models.db2.luw.PageSizeType;

/**
 * The storage of a LUW catalog database, registered with the loader's storageProvider extension
 * point: its partition groups (SYSCAT.DBPARTITIONGROUPS), the table spaces of each group (read by
 * the group) and its buffer pools (SYSCAT.BUFFERPOOLS); each object reads the rest of itself when
 * asked.
 */
public class LUWCatalogStorageProvider implements StorageProvider {

	public Collection getPartitionGroups(LUWCatalogDatabase database) {
		List groups = new ArrayList();
		Connection connection = database.getConnection();
		if (connection == null)
			return groups;
		try {
			Statement s = connection.createStatement();
			try {
				ResultSet r = s.executeQuery("SELECT DBPGNAME, REMARKS FROM SYSCAT.DBPARTITIONGROUPS ORDER BY DBPGNAME FOR FETCH ONLY"); //$NON-NLS-1$
				while (r.next()) {
					LUWPartitionGroup group = new LUWCatalogPartitionGroup();
					group.setName(r.getString("DBPGNAME").trim()); //$NON-NLS-1$
					group.setDescription(r.getString("REMARKS")); //$NON-NLS-1$
					groups.add(group);
					CatalogLoadNotifier.notifyLoadObject(database, group);
				}
				r.close();
			} finally {
				s.close();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return groups;
	}

	public Collection getTableSpaces(LUWCatalogDatabase database) {
		List tableSpaces = new ArrayList();
		for (Iterator iter = database.getGroups().iterator(); iter.hasNext();)
			tableSpaces.addAll(((LUWPartitionGroup) iter.next()).getTableSpaces());
		return tableSpaces;
	}

	public Collection getBufferPools(LUWCatalogDatabase database) {
		List bufferPools = new ArrayList();
		Connection connection = database.getConnection();
		if (connection == null)
			return bufferPools;
		try {
			Statement s = connection.createStatement();
			try {
				ResultSet r = s.executeQuery("SELECT BPNAME, NPAGES, PAGESIZE, NUMBLOCKPAGES, BLOCKSIZE FROM SYSCAT.BUFFERPOOLS ORDER BY BPNAME FOR FETCH ONLY"); //$NON-NLS-1$
				while (r.next()) {
					LUWBufferPool bufferPool = new LUWCatalogBufferPool();
					bufferPool.setName(r.getString("BPNAME").trim()); //$NON-NLS-1$
					// -2 pages: the size is managed by the database
					int pages = r.getInt("NPAGES"); //$NON-NLS-1$
					bufferPool.setAutomatic(pages == -2);
					bufferPool.setSize(pages);
					bufferPool.setPageSize(getPageSize(r.getInt("PAGESIZE"))); //$NON-NLS-1$
					bufferPool.setNumBlockPages(r.getInt("NUMBLOCKPAGES")); //$NON-NLS-1$
					bufferPool.setBlockSize(r.getInt("BLOCKSIZE")); //$NON-NLS-1$
					bufferPools.add(bufferPool);
					CatalogLoadNotifier.notifyLoadObject(database, bufferPool);
				}
				r.close();
			} finally {
				s.close();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return bufferPools;
	}

	/** The page size of a byte count, as the table spaces read theirs: 4K unless 8, 16 or 32K. */
	private static PageSizeType getPageSize(int bytes) {
		switch (bytes) {
		case 8192:
			return PageSizeType.EIGHT_K_LITERAL;
		case 16384:
			return PageSizeType.SIXTEEN_K_LITERAL;
		case 32768:
			return PageSizeType.THIRTY_TWO_K_LITERAL;
		default:
			return PageSizeType.FOUR_K_LITERAL;
		}
	}
}
