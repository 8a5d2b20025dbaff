/*
 * Turns an array of SQL query strings into advisor workloads. The three-argument
 * addQueriesToOneWorkload fills a fresh Workload through the explain utility. The two longer
 * methods hand that workload to a WorkloadOptimizationUtility, which separates it, optimizes marts
 * against a threshold and groups the result. The constructor initializes the database cache when
 * needed and builds a DummyMartEditor on a new editing domain, and every optimizer created here
 * receives that editor. One method merges all groups back into a single workload; the other
 * returns every group and prints each group's table keys.
 */
package com.ibm.datatools.aqt.advisor.utilities;

import com.ibm.datatools.aqt.advisor.model.ModelFactory;
import com.ibm.datatools.aqt.advisor.model.Workload;
import com.ibm.datatools.aqt.advisor.model.util.AdvisorExplainUtility;
import com.ibm.datatools.aqt.utilities.DatabaseCache;
import com.ibm.datatools.aqt.utilities.ErrorHandler;

import java.sql.SQLException;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.command.CommandStack;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.workspace.IWorkspaceCommandStack;
import org.eclipse.gmf.runtime.emf.core.GMFEditingDomainFactory;

public class AdvisorRetrievalUtility {

	/**
	 * Set once in the constructor; every collection step in addQueriesToOneWorkload reaches it
	 * through getExplainUtility.
	 */
	protected final AdvisorExplainUtility explainUtility;

	/**
	 * Built once in the constructor and shared by every WorkloadOptimizationUtility this instance
	 * creates.
	 */
	protected DummyMartEditor mde;

	/**
	 * @param dbCache
	 *            the database cache, initialized here if it is not yet
	 */
	public AdvisorRetrievalUtility(AdvisorExplainUtility e,
			DatabaseCache dbCache, IProgressMonitor monitor) {

		explainUtility = e;

		// Init runs only when the cache is neither initialized nor already initializing, so a
		// cache that is mid-initialization is passed on as it is.
		if (!dbCache.isInitialized(false)
				&& !dbCache.isCurrentlyBeingInitialized()) {
			dbCache.init(monitor);
		}
		final TransactionalEditingDomain ed = GMFEditingDomainFactory.INSTANCE
				.createEditingDomain();
		mde = new DummyMartEditor(dbCache, ed);
		// The new domain's command stack is flushed before the undo limit is applied.
		ed.getCommandStack().flush();
		CommandStack commandStack = ed.getCommandStack();
		// The undo limit is changed only for workspace command stacks; any other stack kind keeps
		// its default history.
		if (commandStack instanceof IWorkspaceCommandStack) {
			// disable undo history for the dummy editing domain
			IWorkspaceCommandStack workspaceCommandStack = (IWorkspaceCommandStack) commandStack;
			workspaceCommandStack.getOperationHistory().setLimit(
					workspaceCommandStack.getDefaultUndoContext(), 0);
		}

	}

	public AdvisorExplainUtility getExplainUtility() {
		return explainUtility;
	}

	/**
	 * Merging variant: workerNodes goes into the optimizer's second constructor argument, the slot
	 * that addQueriesToWorkloads fills with maxLoops, and grouping is called with a fixed 1000.
	 */
	public Workload addQueriesToOneWorkload(String auth,
			String[] queryStrings, int connectionLimit, double threshold,
			int workerNodes, IProgressMonitor monitor, boolean pushdownPlugins,
			long implicitlyiterate) throws CoreException {
		Workload wl = addQueriesToOneWorkload(auth
				, queryStrings, monitor);
		WorkloadOptimizationUtility workloadOptimizationUtility = new WorkloadOptimizationUtility(
				wl, workerNodes, mde, monitor, connectionLimit,
				pushdownPlugins, implicitlyiterate);

		// The optimizer is driven in a fixed order: separate, optimize marts, group, then read the
		// groups.
		workloadOptimizationUtility.separateWorkload();
		workloadOptimizationUtility.optimizeMarts(threshold);
		workloadOptimizationUtility.groupWorkloads(1000);
		Workload[] optWorkload = workloadOptimizationUtility.getWorkloads();
		// Returns null when optimization yields no workload; otherwise the first group is returned
		// with the tables, joins, blocks and queries of any other groups added to it.
		if (optWorkload != null && optWorkload.length > 0) {
			// With three groups, groups 1 and 2 are folded into group 0. Later groups overwrite
			// same-key entries in tables, blocks and queries, and their joins are appended.
			for (int i = 1; i < optWorkload.length; i++) {
				optWorkload[0].getTables().putAll(optWorkload[i].getTables().map());
				optWorkload[0].getJoins().addAll(optWorkload[i].getJoins());
				optWorkload[0].getBlocks().putAll(optWorkload[i].getBlocks().map());
				optWorkload[0].getQueries().putAll(optWorkload[i].getQueries().map());
			}
			return optWorkload[0];
		}
		return null;
	}

	/**
	 * @param auth
	 * @param queryStrings
	 * @param monitor
	 * @return
	 * @throws CoreException
	 */
	public Workload addQueriesToOneWorkload(String auth,
			String[] queryStrings, IProgressMonitor monitor)
			throws CoreException {
		// The task is sized at 99 units, but this method reports only seven single units, so the
		// monitor ends at 7 of 99.
		monitor.beginTask("Analyzing queries", 99);
		Workload wl = ModelFactory.eINSTANCE.createWorkload();

		// Each step fills the same workload in this order. An SQLException from any step is
		// wrapped in a CoreException, and the remaining steps are skipped.
		try {

			monitor.subTask("Collecting queries ");
			getExplainUtility().collectQueries(queryStrings, auth, wl);
			monitor.worked(1);
			monitor.subTask("Collecting explain for queries ");
			getExplainUtility().collectExplainInfo(queryStrings, auth, wl);
			monitor.worked(1);
			monitor.subTask("Collecting joins ");
			getExplainUtility().fillJoinPredicates(queryStrings, auth, wl);
			monitor.worked(1);

			monitor.subTask("Pruning unneeded tables ");
			getExplainUtility().pruneTables(queryStrings, auth, wl);
			monitor.worked(1);

			monitor.subTask("Collecting unique indexes ");
			getExplainUtility().fillIndexes(wl);
			monitor.worked(1);

			monitor.subTask("Printing report ");
			// The report is written to standard output.
			getExplainUtility().print(wl, System.out);
			monitor.worked(1);
		} catch (SQLException e) {
			throw new CoreException(ErrorHandler.createStatus("Error while querying explain tables", e));
		}
		// Only progress is reported here; this subtask does no work in this method.
		monitor.subTask("Setting Join Types ");
		monitor.worked(1);

		return wl;
	}

	/**
	 * @param workerNodes
	 * @param auth
	 * @param queryStrings
	 * @param connectionLimit 
	 * @param blowupThreshold 
	 * @param maxLoops 
	 * @param monitor 
	 * @param pushdownPlugins 
	 * @param implicitlyiterate 
	 * @return
	 * @throws CoreException
	 */
	public Workload[] addQueriesToWorkloads(int workerNodes, String auth,
			String[] queryStrings, int connectionLimit, double blowupThreshold, int maxLoops,
			IProgressMonitor monitor, boolean pushdownPlugins, long implicitlyiterate) throws CoreException {
		Workload wl = addQueriesToOneWorkload(auth
				, queryStrings, monitor);

		monitor.subTask("Separating workload ");
		// Here maxLoops fills the second constructor argument, while workerNodes is used only as
		// the grouping count.
		WorkloadOptimizationUtility workloadOptimizationUtility = new WorkloadOptimizationUtility(
				wl, maxLoops, mde, monitor, connectionLimit, pushdownPlugins, implicitlyiterate);
		workloadOptimizationUtility.separateWorkload();
		workloadOptimizationUtility.optimizeMarts(blowupThreshold);
		
		workloadOptimizationUtility.groupWorkloads(workerNodes);
		
		Workload[] optWorkloads = workloadOptimizationUtility.getWorkloads();
		// Prints one line per group with its name, table count and table keys, then returns the
		// groups unchanged.
		for (Workload osWL : optWorkloads) {
			System.out.print("Grouped Workload " + osWL.getName() + " with " +  osWL.getTables().size() + " Tables: ");
			Set<String> set = osWL.getTables().keySet();
			for (String setEntry : set) {
				System.out.print(setEntry + " ");
				
			}
			System.out.println();
		}
		
		return optWorkloads;
	}

}
