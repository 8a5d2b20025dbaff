/*
 * Runs as an Eclipse job that gathers the selected SQL objects and their dependencies into an
 * SQLObjectTree, then passes the categorized tree to the registered observers. Call init before
 * scheduling the job. run sends each selected source through buildTree, which recurses through
 * buildDependencyTree or buildNonDependencyTree depending on the referenced-object flag. The tree
 * itself is the shared state, and its recorded parents are what stop repeat visits.
 */
package com.ibm.datatools.om.common;

import com.ibm.datatools.core.dependency.DependencyImpactAnalyst;
import com.ibm.datatools.core.dependency.DependencyImpactDescription;
import com.ibm.datatools.om.common.messages.MessageLogger;
import com.ibm.datatools.om.common.messages.OMMessages;
import com.ibm.datatools.om.common.util.OMUtil;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class SQLObjectRelation extends Job{
	/**
	 * With this empty default, a job run without init still notifies observers, passing an empty
	 * tree.
	 */
	private SQLObject[] selectedSources = new SQLObject[0];
	private boolean isIncludeReferencedObj = false;
	private boolean isCheckLimits = true;
	private IProgressMonitor parentMonitor;


	private interface IObservable {
		void register(IObserver observer);
		void unRegister(IObserver observer);
		void notifyObservers(SQLObjectTree sources);
	}

	public interface IObserver {
		void refreshTree(SQLObjectTree sources);
	}

	public SQLObjectRelation() {
		super("");
	}

	/**
	 * The init method must be called to facilitate the construction of the list of dependent
	 * and descendent objects for the selected sources.
	 */
	public void init(final SQLObject[] selectedSources, final boolean isIncludeReferencedObj,
			final IProgressMonitor monitor, final boolean isCheckLimits) {
		// The array is stored by reference, and containsChild later calls equals on each element,
		// so it must hold no nulls.
		this.selectedSources = selectedSources;
		this.isIncludeReferencedObj = isIncludeReferencedObj;
		if (monitor == null) {
			this.parentMonitor = new NullProgressMonitor();
		} else {
			this.parentMonitor = monitor;
		}
		this.isCheckLimits = isCheckLimits;
	}

	/**
	 * Observers are called in registration order. Registering the same observer twice makes it
	 * refresh twice, and unRegister removes only one of those entries.
	 */
	private final IObservable observable = new IObservable() {
		private final List<IObserver> observers = new ArrayList<IObserver>();

		public void register(final IObserver observer) {
			this.observers.add(observer);
		}

		public void unRegister(final IObserver observer) {
			this.observers.remove(observer);
		}

		public void notifyObservers(final SQLObjectTree sources) {
			for(final IObserver observer : observers) {
				observer.refreshTree(sources);
			}
		}
	};

	private static final DependencyImpactAnalyst m_DepAnalayst = DependencyImpactAnalyst.getInstance();

	private final void buildTree(final SQLObject parent, final SQLObjectTree sources,
			final boolean isIncludeReferencedObj) throws Exception {
		if ((parent == null) || sources.contains(parent) || isSysObject(parent) ||
				!OMUtil.isValidSrcObj(parent, null, null)) return;

		if (isCheckLimits) OMUtil.checkObjectHardLimit(sources.getObjectCount(), "+");

		DependencyImpactDescription[] children = null;

		if (isIncludeReferencedObj) {
			// The parent is recorded before its dependencies are fetched, so a dependency cycle
			// leading back to this object stops at the contains check above.
			sources.addParent(parent);
			children = m_DepAnalayst.getAggregateDependencies(parent);
			this.buildDependencyTree(children,sources,parent);
		} else {
				// Only selected sources are expanded with their direct dependencies
				if(containsChild(parent)){
				sources.addParent(parent);
				children = m_DepAnalayst.getDirectDependencies(parent);
				buildNonDependencyTree(children,sources,parent);
			}
		}



	}

	private void buildDependencyTree(final DependencyImpactDescription[] children, final SQLObjectTree sources,
									 final SQLObject parent) throws Exception {
		DependencyImpactDescription dependency;
		SQLObject child;
		for (DependencyImpactDescription element : children) {
			dependency = element;
			child = (SQLObject) dependency.getTarget();
			// This repeats buildTree's filters so that system or invalid objects are never
			// recorded as children. An object that is already a parent still gets the edge even
			// though buildTree returns early for it.
			if(child != null && !isSysObject(child) && (OMUtil.isValidSrcObj(child, null, null))) {
				buildTree(child, sources, this.isIncludeReferencedObj);
				sources.addChild(parent, child);
			}
		}
	}

	private void buildNonDependencyTree(final DependencyImpactDescription[] children, final SQLObjectTree sources,
			 final SQLObject parent) throws Exception {
		DependencyImpactDescription dependency;
		SQLObject child;
		for (DependencyImpactDescription element : children) {
			dependency = element;
			child = (SQLObject) dependency.getTarget();
			if(child != null && !isSysObject(child) && (OMUtil.isValidSrcObj(child, null, null))) {
				buildTree(child, sources, this.isIncludeReferencedObj);
				// Without referenced objects, edges link only selected objects. A direct
				// dependency outside the selection is neither expanded nor recorded.
				if(containsChild(child)) {
					sources.addChild(parent, child);
				}
			}
		}
	}

 private boolean containsChild(SQLObject sqlobject){
	 boolean bool = false;
	 for(SQLObject sqlObj : selectedSources){
		 if(sqlObj.equals(sqlobject)){
			 bool = true;
			 break;
		 }
	 }
	 return bool;
 }


	/**
	 * The prefix test is case-sensitive and a null name counts as not system. For example,
	 * "SYSCAT" is skipped but "sysx" is kept.
	 */
	private static final boolean isSysObject(final SQLObject sqlObject) {
		final String prefix = "SYS";
		boolean isSysObject = false;
		final String objectName = sqlObject.getName();
		if (objectName != null && objectName.startsWith(prefix)) {
			isSysObject = true;
		}
		return isSysObject;
	}

	public void register(IObserver observer) {
		this.observable.register(observer);
	}

	public void unRegister(IObserver observer) {
		this.observable.unRegister(observer);
	}

	/**
	 * Each source is worth 10 units, so three sources give a task of 30 units. Cancellation is
	 * checked against both monitors before each source and is rethrown. Other failures are logged
	 * with the IStatus INFO (1) or ERROR (4) severity, observers are not notified, and OK is still
	 * returned.
	 */
	protected IStatus run(IProgressMonitor monitor) {
		try {
			final int scale = 10;
			final int total = this.selectedSources.length;
			monitor.beginTask(OMMessages.EXTRACT_DEPENDENCIES + "...", total*scale);
			SQLObjectTree sources = new SQLObjectTree();
			for (SQLObject source : this.selectedSources) {
				OMUtil.handleCanceledMonitor(this.parentMonitor, monitor);
				buildTree(source, sources,this.isIncludeReferencedObj);
				monitor.worked(1*scale);
			}
			sources.categorize();
			this.observable.notifyObservers(sources);

		} catch (final OperationCanceledException oc) {
			throw oc;
		} catch (final CustomInternalException e) {
			MessageLogger.writeToLog(1, 0, e.getMessage(),
				e, Activator.getDefault());
		} catch (final Exception e) {
			MessageLogger.writeToLog(4, 0, e.getMessage(),
				e, Activator.getDefault());
		} finally {monitor.done();}

		return Status.OK_STATUS;
	}
}
