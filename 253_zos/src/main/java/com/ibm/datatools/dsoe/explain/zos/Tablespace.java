/*
 * Read-only view of a tablespace: its name, database, owner and buffer pool; its partitions and
 * the tables it holds; its lock, erase and close rules; page and segment sizing; encoding scheme
 * with three CCSID values; logging, size limits and statistics time.
 */
package com.ibm.datatools.dsoe.explain.zos;

import com.ibm.datatools.dsoe.explain.zos.constants.EncodingScheme;
import com.ibm.datatools.dsoe.explain.zos.constants.TablespaceType;
import com.ibm.datatools.dsoe.explain.zos.constants.TsLockRule;
import com.ibm.datatools.dsoe.explain.zos.constants.TsStatus;
import com.ibm.datatools.dsoe.explain.zos.list.TableParts;
import com.ibm.datatools.dsoe.explain.zos.list.Tables;

import java.sql.Timestamp;

public interface Tablespace {

	String getName();

	String getDatabase();

	String getOwner();

	String getBufferPool();

	TableParts getPartitions();

	TsLockRule getLockRule();

	int getPageSize();

	boolean getEraseRule();

	TsStatus getStatus();

	boolean getImplicity();

	/**
	 * Returns the tables stored here, and each Column reaches its own Table through
	 * Column.getTable.
	 */
	Tables getTables();

	boolean getCloseRule();

	int getSegmentPages();

	Timestamp getStatsTime();

	int getMaxLocks();

	TablespaceType getType();

	EncodingScheme getEncodingScheme();

	int getSbcsCcssid();

	int getDbcsCcsid();

	int getMixedCcsid();

	int getMaxPageRows();

	boolean getLogged();

	double getActivePages();

	int getMaxSize();

	int getMaxPartitions();

	int getInstance();

	boolean hasClone();

}
