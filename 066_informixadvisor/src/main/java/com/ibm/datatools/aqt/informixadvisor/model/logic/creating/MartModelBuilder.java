/*
 * Greedily builds a mart model from the given queries, taking them in order of descending total
 * SQL time. Each query adds its tables, fact table and joins to the model, and it is kept only
 * while the estimated mart size stays within maxMemory; otherwise the model is rolled back to its
 * state before that query. The constructor sorts the queries and creates a progress dialog on the
 * UI thread. buildDataMart then opens that dialog, marks each query as accelerated or not, logs
 * the final tables and joins, and closes the dialog.
 */
package com.ibm.datatools.aqt.informixadvisor.model.logic.creating;

import com.ibm.datatools.aqt.informixadvisor.model.Join;
import com.ibm.datatools.aqt.informixadvisor.model.MartModel;
import com.ibm.datatools.aqt.informixadvisor.model.Query;
import com.ibm.datatools.aqt.informixadvisor.model.Table;
import com.ibm.datatools.aqt.informixadvisor.utilities.Logger;
import com.ibm.datatools.aqt.martmodel.utilities.martsize.TableSizeInfo;
import com.ibm.datatools.aqt.martmodel.utilities.martsize.TableSizeInfoPiece;
import com.ibm.datatools.aqt.utilities.DatabaseCache;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.swt.widgets.Display;

/**
 * This class is the default implementation of the AbstractMartModelBuilder.
 * This implementation uses the greedy algorithm to pick the queries to be
 * accelerated.
 * 
 * 
 */
public class MartModelBuilder extends AbstractMartModelBuilder {

	protected final Set<BaseTable> baseTables = new HashSet<BaseTable>();
	protected final Set<Table> tables = new HashSet<Table>();
	protected final Set<Join> joins = new HashSet<Join>();
	/**
	 * Sorted copy of the constructor's query set; buildDataMart walks it in this order.
	 */
	protected final Set<Query> queries;
	/**
	 * Compared with MartModel.getSize() after each query; a query that pushes the size above this
	 * bound is rolled back.
	 */
	protected final double maxMemory;
	protected final int workerNodes;
	protected ProgressMonitorDialog pmd;
	protected IProgressMonitor monitor;
	protected DatabaseCache dbCache;

	public MartModelBuilder(DatabaseCache dbCache, Set<Query> querySet,
			double maxMemory, int workerNodes) {
		super(dbCache, querySet, maxMemory, workerNodes);
		this.maxMemory = maxMemory;
		this.workerNodes = workerNodes;
		/*
		 * queries need to be ordered by the overall runtime to implement the
		 * greedy algorithm
		 */
		this.queries = new TreeSet<Query>(new Comparator<Query>() {
			// Larger total time sorts first: for times 5.0 and 2.0, diff is 2.0 - 5.0 < 0, so the
			// 5.0 query gets -1 and comes first. Equal times fall back to identity hashes so the
			// TreeSet does not treat distinct queries as duplicates.
			public int compare(Query query1, Query query2) {
				float diff = query2.getSqlTotalTime() - query1.getSqlTotalTime();
				if (diff > 0)
					return 1;
				else if (diff < 0)
					return -1;
				else if (query1 == query2)
					return 0;
				else
					return System.identityHashCode(query1) < System.identityHashCode(query2) ? -1 : 1;
			}
		});
		// Queries with equal total time are kept as separate entries.
		queries.addAll(querySet);

		// syncExec runs the block on the UI thread and waits for it, so pmd and monitor are set
		// before the constructor returns.
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				pmd = new ProgressMonitorDialog(Display.getCurrent()
						.getActiveShell());
				pmd.setBlockOnOpen(false);
				pmd.setCancelable(true);
				monitor = pmd.getProgressMonitor();
			}
		});

		this.dbCache = dbCache;
	}

	@Override
	public MartModel buildDataMart() {
		Logger.appendln("Advising data mart for the following queries: ");
		for (Query query : queries) {
			Logger.appendln(query.getSqlStatement());
		}
		int queryCount = 0;
		int rollbackCount = 0;

		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				pmd.open();
				monitor.beginTask("Advising mart...", queries.size());
			}
		});

		MartModel martModel = new MartModel(dbCache, workerNodes);

		for (Query query : queries) {

			// After a cancel, each remaining query is only marked not accelerated; it is neither
			// added to the mart nor counted.
			if (monitor.isCanceled()) {
				query.setAccelerated(false);
				continue;
			}

			queryCount++;
			// The snapshot is taken before this query's changes, so a rollback removes only them
			// and keeps the queries already accepted.
			martModel.createBackup();

			/*
			 * use query statistics for logging
			 */
			Logger.appendln("--- PROCESSING QUERY ---");
			Logger.appendln("ID: " + queryCount);
			Logger.appendln("Total Query Time: " + query.getSqlTotalTime());
			Logger.appendln("SQL: " + query.getSqlStatement());

			/*
			 * add tables to mart
			 */
			for (Table table : query.getTableList()) {
				Logger.appendln("Adding table: " + table);
				martModel.addTable(table);
			}

			/*
			 * set fact table if existing
			 */
			if (query.getFactTable() != null) {
				Logger.appendln("Setting fact table: " + query.getFactTable());
			}
			// Called for every query, including when getFactTable() returns null.
			martModel.setFactTable(query.getFactTable());

			/*
			 * set joins
			 */
			for (Join join : query.getJoinList()) {
				Logger.appendln("Adding join: " + join);
				martModel.addJoin(join);
			}

			/*
			 * check memory requirements
			 */
			double memoryUsage = martModel.getSize();
			Logger.appendln("Current memory usage after adding queries: "
					+ TableSizeInfo.convertToReadableSize(memoryUsage));

			// Greedy step: a rejected query does not end the loop, so a later, cheaper query may
			// still fit in the remaining memory.
			if (memoryUsage > maxMemory) {
				Logger.appendln("---> REACHED MAXIMUM SIZE, ROLLBACK");
				martModel.rollback();
				rollbackCount++;
				query.setAccelerated(false);
			} else if (memoryUsage == -1) {
				Logger.appendln("---> ERROR WHILE COMPUTING SIZE, ROLLBACK");
				martModel.rollback();
				query.setAccelerated(false);
			} else {
				query.setAccelerated(true);
			}

			Display.getDefault().syncExec(new Runnable() {
				public void run() {
					monitor.worked(1);
				}
			});

		}

		Logger.appendln("--- DATA MART RESULT ---");
		Logger.appendln("SIZE: "
				+ TableSizeInfo.convertToReadableSize(martModel.getSize()));
		Logger.appendln("TABLES:");
		for (Iterator iterator = martModel.getMart().getTable().iterator(); iterator
				.hasNext();) {
			com.ibm.datatools.aqt.martmodel.Table aTable = (com.ibm.datatools.aqt.martmodel.Table) iterator
					.next();
			Logger.appendln("Table: " + aTable.getName());
			if (aTable.getEstimatedSize() != null) {
				Logger.appendln("Total Size: "
						+ aTable.getEstimatedSize().getTotalSize());
				for (TableSizeInfoPiece tableSizeInfoPiece : (ArrayList<TableSizeInfoPiece>) (ArrayList) aTable
						.getEstimatedSize().getSizeInfoArray()) {
					Logger.appendln(tableSizeInfoPiece.getExplanation());
				}
			}
		}
		Logger.appendln("JOINS:");
		for (Join aJoin : martModel.getAllJoins()) {
			Logger.appendln(aJoin.toString());
		}

		Logger.flushLog();

		// Runs on the UI thread after the log is flushed, whether or not the user cancelled.
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				monitor.done();
				pmd.close();
			}
		});

		return martModel;
	}
}
