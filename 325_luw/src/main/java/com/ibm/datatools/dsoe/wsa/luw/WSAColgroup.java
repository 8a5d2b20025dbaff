package com.ibm.datatools.dsoe.wsa.luw;

import java.util.Iterator;

import com.ibm.datatools.dsoe.wsa.luw.constants.WSATableObjectStatus;

/**
 * This interface represents a column group of a table: columns whose combined statistics the
 * workload's predicates need.
 */
public interface WSAColgroup {

	public String getName();

	public String getNameInQuotes();

	public double getCardinality();

	public int getID();

	public WSATableObjectStatus getStatus();

	public Iterator<WSAColumn> getColumns();

	public int size();

	public boolean isColumnInGroup(WSAColumn col);

	public boolean isColumnInGroup(String colName);

	public Boolean isNew();
}
