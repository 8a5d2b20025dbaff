/*
 * Builds a two-page capture wizard for one SQL statement: the constructor stores the connection
 * wrapper, a connection taken from its provider and the SQL, with model set to 0, and addPages
 * adds an object page for that SQL followed by a generation page built from model.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.tunesql.ServiceSQLWizard;
import com.ibm.datatools.dsoe.ui.util.ConnectionWrapper;

/**
 * wizard for Query Environment Capture
 * 
 */
public class QueryEnvCaptureWizard extends ServiceSQLWizard {

    /**
     * Constructor
     * 
     * @param connWrapper
     * @param sqlObject
     */
    public QueryEnvCaptureWizard(ConnectionWrapper connWrapper, SQL sqlObject) {
        this.setNeedsProgressMonitor(true);
        this.model = 0;
        this.connWrapper = connWrapper;
        this.connection = connWrapper.getConnProvider().getConnection();
        this.sqlObject = sqlObject;
    }

    /*
     * Add pages to the wizard.
     */
    public void addPages() {

        objectPage = new CaptureObjectPage(sqlObject);
        objectPage.setWizard(this);
        this.addPage(objectPage);

        // The int is copied here, so a setModel call made after addPages does not reach this page.
        generationPage = new CaptureGenerationPage(model);
        this.addPage(generationPage);

        setWindowTitle(OSCUIMessages.SERVICESQL_TITLE);
    }

    public void lockEditor() {

    }

    public void unlockEditor() {

    }

    public void setModel(int model) {
        this.model = model;

    }

}
