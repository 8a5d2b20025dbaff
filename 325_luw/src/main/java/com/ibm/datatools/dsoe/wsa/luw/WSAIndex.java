package com.ibm.datatools.dsoe.wsa.luw;

import java.util.Iterator;

import com.ibm.datatools.dsoe.wsa.luw.constants.WSATableObjectStatus;

/**
 * This interface represents an index of a table the workload references, with its catalog
 * statistics and its key columns in key order.
 */
public interface WSAIndex {

	public String getCreator();

	public String getName();

	public WSATableObjectStatus getStatus();

	public boolean isUnique();

	public double getFirstKeyCard();

	public double getFullKeyCard();

	public double getClusterFactor();

	public double getClusterRatio();

	public long getLeafPages();

	public int getLevels();

	public java.sql.Timestamp getStatsTime();

	public boolean isDetailedStats();

	public int getColCount();

	public Iterator<WSAKey> getKeys();

	public java.util.List<WSAKey> getKeysList();

	public boolean isColumnInkey(String colName);

	public boolean isColumnInkey(String colName, int n);

	public String getKeyNames();

	public String getKeyNamesWithOrdering();
}
