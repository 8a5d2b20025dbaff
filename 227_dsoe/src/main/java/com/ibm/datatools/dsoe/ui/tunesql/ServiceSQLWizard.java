package com.ibm.datatools.dsoe.ui.tunesql;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.util.ConnectionWrapper;

import java.sql.Connection;

import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.graphics.Point;

/**
 * The query environment capture (service SQL) wizard of a statement: the objects page (the
 * statement, its schema and special registers) and the generation page (the folder and options
 * of the service SQL run). Opened from the advisors tab and the statement editor on the context's
 * statement, or without one from the error details dialog to collect the tuning trace.
 */
public class ServiceSQLWizard extends Wizard {

	public static final Point DEFAULTSIZE = new Point(700, 650);

	protected int model;

	protected ConnectionWrapper connWrapper;

	protected Connection connection;

	public SQL sqlObject;

	protected ObjectPage objectPage;

	protected GenerationPage generationPage;

	protected IContext context;

	/** The wizard without a statement: only the generation page (the trace files). */
	public ServiceSQLWizard() {
		setNeedsProgressMonitor(true);
		setWindowTitle(OSCUIMessages.SERVICESQL_TITLE);
	}

	/** The wizard on the context's statement and connection. */
	public ServiceSQLWizard(IContext context) {
		this();
		this.context = context;
		this.connWrapper = context.getConnectionWrapper();
		this.connection = connWrapper != null && connWrapper.getConnProvider() != null ? connWrapper.getConnProvider()
				.getConnection() : context.getConnection();
		this.sqlObject = context.getVSQL();
	}

	public void addPages() {
		if (sqlObject != null) {
			objectPage = new ObjectPage(sqlObject);
			addPage(objectPage);
		}
		generationPage = new GenerationPage(model);
		addPage(generationPage);
	}

	public boolean performFinish() {
		return generationPage.finish();
	}

	/** The explain mode the generation page is made with (set before the pages). */
	public void setModel(int model) {
		this.model = model;
	}

	public Connection getConnection() {
		return connection;
	}

	public SQL getSQLObj() {
		return sqlObject;
	}

	public ConnectionWrapper getConnWrapper() {
		return connWrapper;
	}

	public void lockEditor() {
		if (context != null && context.getEditor() != null)
			context.getEditor().lockEditor();
	}

	public void unlockEditor() {
		if (context != null && context.getEditor() != null)
			context.getEditor().unlockEditor();
	}

	public boolean isV11FeatureEnabled() {
		return objectPage != null && objectPage.isV11FeatureEnabled();
	}

	public boolean isV11NFM() {
		return objectPage != null && objectPage.isV11NFM();
	}

	public String getSystemTime() {
		return objectPage == null ? "NULL" : objectPage.getSystemTime();
	}

	public String getBusinessTime() {
		return objectPage == null ? "NULL" : objectPage.getBusinessTime();
	}

	public String getGetArchive() {
		return objectPage == null ? "N" : objectPage.getGetArchive();
	}

	/** The schema the objects page gives for the statement's unqualified names. */
	public String getCustomizedSchema() {
		return objectPage == null ? "" : objectPage.getSchema();
	}

	public boolean foldSchemaToUpper() {
		return objectPage == null || objectPage.foldSchemaToUpper();
	}
}
