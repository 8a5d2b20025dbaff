package com.ibm.datatools.dsoe.wcc.luw.impl;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.input.SQLIterator;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

/**
 * The statements of an LUW workload read by a query as they are iterated: all of them, or those
 * of a query the workload made (its statement ids, one statement, a filter). Its size is the
 * workload's statement count for the whole workload, else -1 (not known before iterating).
 */
public class WCCSQLCollectionImpl implements SQLCollection {

	private final List<SQL> sqls = new ArrayList<SQL>();
	private final WCCSQLIteratorImpl iterator;
	private final int size;

	/** All statements of the workload. */
	public WCCSQLCollectionImpl(WorkloadLUWImpl workload, Connection con) throws DataAccessException {
		this.iterator = new WCCSQLIteratorImpl(workload, sqls, con);
		this.size = workload.getQueryCount();
	}

	/** The statements the query gives, which takes the workload id as its one parameter. */
	public WCCSQLCollectionImpl(WorkloadLUWImpl workload, Connection con, String sql) throws DataAccessException {
		this.iterator = new WCCSQLIteratorImpl(workload, sqls, con, sql);
		this.size = -1;
	}

	/** The statements the query gives with these parameters. */
	public WCCSQLCollectionImpl(WorkloadLUWImpl workload, Connection con, String sql, ParaType[] paraType,
			Object[] paraData) {
		this.iterator = new WCCSQLIteratorImpl(workload, sqls, con, sql, paraType, paraData);
		this.size = -1;
	}

	public SQLIterator iterator() {
		return iterator;
	}

	public int size() {
		return size;
	}

	public void close() throws OSCSQLException {
		iterator.close();
	}
}
