/*
 * Forwards every call to the single WorkflowManager that each controller creates in its field
 * initializer and keeps for its whole life. The controller holds no other state, so the model,
 * settings and workflow steps all live in that one manager, and any exceptions it throws reach the
 * caller unchanged.
 */
package com.ibm.datatools.aqt.informixadvisor.controller;

import com.ibm.datatools.aqt.informixadvisor.model.Model;
import com.ibm.datatools.aqt.informixadvisor.model.exceptions.WorkflowException;
import com.ibm.datatools.aqt.informixadvisor.model.logic.gathering.AbstractQueryCollector;
import com.ibm.datatools.aqt.informixadvisor.model.workflow.WorkflowManager;
import com.ibm.datatools.aqt.utilities.DatabaseCache;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.ui.PartInitException;

/**
 * The central controller class of the application.
 * 
 */
public class AdvisorController {

    /** The workflow manager instance. */
    private final WorkflowManager manager = new WorkflowManager();

    public Model getModel() {
        // Hands back the manager's model object directly; no copy is made here.
        return manager.getModel();
    }

    public void setDatabaseCache(DatabaseCache dbCache) throws WorkflowException {
        manager.setDatabaseCache(dbCache);
    }

    /**
     * Wrapper for WorkflowManager.gatherData(IProgressMonitor)
     */
    public void gatherData(IProgressMonitor monitor) throws WorkflowException {
        manager.gatherData(monitor);
    }

    public void analyzeData(IProgressMonitor monitor) throws WorkflowException {
        // The same monitor reaches the manager, so progress and cancellation are handled there.
        manager.analyzeData(monitor);
    }

    public void setWorkerNodes(int workerNodes) {
        manager.setWorkerNodes(workerNodes);
    }

    public void setMaximumMartSize(double maxMartSize) {
        manager.setMaximumMartSize(maxMartSize);
    }

    public void createDataMart() throws WorkflowException {
        manager.createDataMart();
    }

    public void openDataMart(String dbName, String mmSchema, IProject project,
            IConnectionProfile profile) throws PartInitException, WorkflowException {
        // PartInitException is declared here only because the manager's openDataMart can throw it.
        manager.openDataMart(dbName, mmSchema, project, profile);
    }

    public void setQueryCollector(AbstractQueryCollector queryCollector) {
        // The collector is passed straight to the manager; none is kept here.
        manager.setQueryCollector(queryCollector);
    }
}
