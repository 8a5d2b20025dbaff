/*
 * Holds the default work of each workflow step; the state subclasses inherit it or override it to
 * refuse. The steps read and write the shared Model: setDatabaseCache stores the cache and table
 * information, and gatherWorkload stores the collected queries. analyzeWorkload stores the
 * analysis results and marks unsupported queries, createDataMart builds the mart model from the
 * selected supported queries, and openDataMart shows that model in an editor.
 */
package com.ibm.datatools.aqt.informixadvisor.model.workflow.states;

import com.ibm.datatools.aqt.informixadvisor.model.Model;
import com.ibm.datatools.aqt.informixadvisor.model.Query;
import com.ibm.datatools.aqt.informixadvisor.model.exceptions.QueryAnalyzationException;
import com.ibm.datatools.aqt.informixadvisor.model.exceptions.WorkflowException;
import com.ibm.datatools.aqt.informixadvisor.model.logic.AdvisorTableAddingThread;
import com.ibm.datatools.aqt.informixadvisor.model.logic.EditorUtility;
import com.ibm.datatools.aqt.informixadvisor.model.logic.TableInfoUtility;
import com.ibm.datatools.aqt.informixadvisor.model.logic.analyzing.AbstractQueryAnalyzer;
import com.ibm.datatools.aqt.informixadvisor.model.logic.analyzing.QueryParserAnalyzer;
import com.ibm.datatools.aqt.informixadvisor.model.logic.analyzing.QueryTester;
import com.ibm.datatools.aqt.informixadvisor.model.logic.creating.MartModelBuilder;
import com.ibm.datatools.aqt.informixadvisor.model.logic.gathering.AbstractQueryCollector;
import com.ibm.datatools.aqt.informixadvisor.model.logic.gathering.TraceInfoCollector;
import com.ibm.datatools.aqt.informixadvisor.model.workflow.WorkflowManager;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditor;
import com.ibm.datatools.aqt.utilities.DatabaseCache;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.ui.PartInitException;

/**
 * Implementation of the default behavior of a state.
 */
public abstract class WorkflowState {
	/**
	 * Back-reference used to reach the shared Model.
	 */
	protected final WorkflowManager manager;
	/**
	 * Starts as a TraceInfoCollector and can be replaced for this state through setQueryCollector.
	 */
	protected AbstractQueryCollector queryCollector;
	
	public WorkflowState(WorkflowManager manager) {
		this.manager = manager;
		this.queryCollector = new TraceInfoCollector(manager.getModel().getDbCache());
	}
	
	public void setDatabaseCache(DatabaseCache dbCache) throws WorkflowException {
		// The cache is stored before table information is collected, so on failure the model keeps
		// the new cache but its previous table information.
		manager.getModel().setDbCache(dbCache);
		TableInfoUtility tabInfoUtil = new TableInfoUtility(dbCache);
		try {
			tabInfoUtil.collectTableInfo();
		} catch (Exception e) {
			throw new WorkflowException("Error while retrieving table information.");
		}
		manager.getModel().setTabInfoUtil(tabInfoUtil);
	}
	
	public void gatherWorkload(IProgressMonitor monitor) throws WorkflowException {
		// The collector runs first, and the model receives its queries only after collection
		// returns.
		queryCollector.collectQueries(monitor);
		manager.getModel().setGatheredQueries(queryCollector.getQueries());
	}
	
	public void analyzeWorkload(IProgressMonitor monitor) throws WorkflowException {
		// Needs the cache and table information from setDatabaseCache and the queries from
		// gatherWorkload.
		AbstractQueryAnalyzer queryAnalyzer = new QueryParserAnalyzer(manager.getModel().getDbCache(), manager.getModel().getTabInfoUtil());
		try {
			manager.getModel().setAnalyzedQueries(queryAnalyzer.analyzeAll(monitor, manager.getModel().getGatheredQueries()));
		} catch (QueryAnalyzationException e) {
			throw new WorkflowException("Error while analyzing the queries: " + e.getMessage());
		}
		
		// A tester can only clear the supported flag, never set it, so a query stays supported
		// only if every tester accepts it. The testers are loaded again for each query.
		for (Query q: manager.getModel().getGatheredQueries()) {
			for (QueryTester t: getQueryTesters()) {
				if (!t.isSupported(q))
					q.setSupported(false);
			}
		}
	}

	protected QueryTester[] getQueryTesters() {
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IConfigurationElement[] elements = registry.getConfigurationElementsFor("com.ibm.datatools.aqt.informixadvisor.model.logic.analyzing.QueryTester");
		
		QueryTester[] testers = new QueryTester[elements.length];
		try {
			for (int i = 0; i < elements.length; i++) {
				 testers[i] = (QueryTester) elements[i].createExecutableExtension("class");
			}
		} catch (CoreException e) {
			return new QueryTester[0];
		}
		
		return testers;
	}

	public void createDataMart() throws WorkflowException {
		Model model = manager.getModel();
		Set<Query> selectedQueries = new HashSet<Query>();
		for (Query q: model.getGatheredQueries()) {
			// Only queries that are both selected and supported go to the mart builder.
			if (q.isSelected() && q.isSupported())
				selectedQueries.add(q);
		}
		model.setDataMartModel(new MartModelBuilder(model.getDbCache(), selectedQueries, model.getMaxMemory(), model.getWorkerNodes()).buildDataMart());
	}

	public void openDataMart(String martName, String martSize, IProject project, IConnectionProfile connectionProfile) throws PartInitException, WorkflowException {
		MartDiagramEditor editor = EditorUtility.createMartAndOpenEditor(project, martName, connectionProfile.getName());
		// Keeps only the text before the first space: "S 10 GB" gives "S", and a value with no
		// space is kept whole.
		editor.setTshirtSize(martSize.split(" ")[0]);
		Model model = manager.getModel();
		Set allTables = model.getDataMartModel().getAllBaseTables();
		Set allJoins = model.getDataMartModel().getAllJoins();
		Set factTables = model.getDataMartModel().getAllFactTables();
		
		// The tables are added on a separate thread, so this method returns before they appear in
		// the editor.
		AdvisorTableAddingThread atat = new AdvisorTableAddingThread(editor, allTables, new Point(0,0), allJoins, factTables);
		atat.start();
	}
	
	/**
	 * Changes only this state's collector, not the collectors of the other states.
	 */
	public void setQueryCollector(AbstractQueryCollector queryCollector) {
		this.queryCollector = queryCollector;
	}
}
