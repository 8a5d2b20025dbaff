package com.ibm.datatools.aqt.informixadvisor.model.logic.gathering;

import com.ibm.datatools.aqt.informixadvisor.model.Query;
import com.ibm.datatools.aqt.informixadvisor.model.logic.TableInfoUtility;
import com.ibm.datatools.aqt.utilities.DatabaseCache;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;

/**
 * The AbstractQueryCollector provides an abstract class that is used to
 * implement logic to collect queries.
 */
public abstract class AbstractQueryCollector {

	/**
	 * The database cache
	 */
	protected final DatabaseCache dbCache;

	/**
	 * The utility to retrieve info about table, primary key, and foreign keys
	 */
	protected final TableInfoUtility tabInfoUtil;

	/**
	 * @param dbCache
	 *            the database cache
	 */
	public AbstractQueryCollector(DatabaseCache dbCache) {
		// The table utility is built on the same cache. Subclasses must call collectTableInfo
		// before looking up tables.
		this.dbCache = dbCache;
		this.tabInfoUtil = new TableInfoUtility(dbCache);
	}

	/**
	 * Collects all queries. The total time, number of executions, table list
	 * etc. has to be collected.
	 * 
	 * @return the status of the collecting process
	 */
	public abstract IStatus collectQueries(IProgressMonitor monitor);

	/**
	 * Gets all the queries collected during a call to
	 * <code>collectQueries()</code>.
	 * 
	 * @return the list of collected queries
	 */
	public abstract List<Query> getQueries();

}
