package com.ibm.datatools.dsoe.wcc.luw.impl;

import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.input.SQLIterator;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;

import java.sql.Connection;

/**
 * The statements of an LUW workload not explained (by its last explain task, or by a task),
 * each with the error its explain gave; read in full when made.
 */
public class UnexplainedSQLCollectionImpl implements SQLCollection {

	private final UnexplainedSQLIteratorImpl iterator;
	private final int size;

	/** The statements of a workload never explained (the query takes the workload id). */
	public UnexplainedSQLCollectionImpl(WorkloadLUWImpl workload, Connection con, String sql)
			throws DataAccessException {
		this.iterator = new UnexplainedSQLIteratorImpl(workload, con, sql);
		this.size = iterator.getSqls().size();
	}

	/** The statements the workload's last explain task did not explain. */
	public UnexplainedSQLCollectionImpl(WorkloadLUWImpl workload, int lastExplainTaskId, Connection con,
			String sql) throws DataAccessException {
		this.iterator = new UnexplainedSQLIteratorImpl(workload, lastExplainTaskId, con, sql);
		this.size = iterator.getSqls().size();
	}

	/** The statements the explain task did not explain. */
	public UnexplainedSQLCollectionImpl(int taskId, WorkloadLUWImpl workload, Connection con, String sql)
			throws DataAccessException {
		this.iterator = new UnexplainedSQLIteratorImpl(taskId, workload, con, sql);
		this.size = iterator.getSqls().size();
	}

	public SQLIterator iterator() {
		return iterator;
	}

	public int size() {
		return size;
	}

	/** Holds no cursor: the statements were read when it was made. */
	public void close() throws OSCSQLException {
	}
}
