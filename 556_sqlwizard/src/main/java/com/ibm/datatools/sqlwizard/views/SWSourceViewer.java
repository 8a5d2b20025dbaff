/*
 * Source viewer that stores the domain model it was built with, answers every reparse request with
 * true without parsing, and lets callers set the inherited reparse-running flag directly.
 */
package com.ibm.datatools.sqlwizard.views;

import org.eclipse.datatools.sqltools.sqlbuilder.model.SQLDomainModel;
import org.eclipse.datatools.sqltools.sqlbuilder.views.source.SQLSourceViewer;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.datatools.modelbase.sql.schema.Database;

public class SWSourceViewer extends SQLSourceViewer {
	/**
	 * @param qm model
	 * @param parentComp parent composite
	 */
	public SWSourceViewer(SQLDomainModel qm, Composite parentComp) {
		super(qm, parentComp, null);
		domainModel = qm;
	}

	Database database;

	SQLDomainModel domainModel;

	/**
	 * @see SQLSourceViewer#reparse()
	 */
	public boolean reparse() {
		// Reports success without reparsing the source text.
		return true;
	}

	/**
	 * Sets the reparsing
	 */
	public void setReparsing(boolean running) {
		this.reparseRunning = running;
	}
}
