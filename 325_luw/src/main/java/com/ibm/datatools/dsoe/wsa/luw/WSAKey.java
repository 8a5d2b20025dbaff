package com.ibm.datatools.dsoe.wsa.luw;

import com.ibm.datatools.dsoe.wsa.luw.constants.WSAKeyOrderType;

/**
 * This interface represents one key column of an index: the column, its position and its order.
 */
public interface WSAKey {

	public WSAColumn getColumn();

	public int getSeqno();

	public WSAKeyOrderType getOrderType();
}
