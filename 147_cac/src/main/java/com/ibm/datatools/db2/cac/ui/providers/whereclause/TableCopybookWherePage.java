package com.ibm.datatools.db2.cac.ui.providers.whereclause;

import com.ibm.db.models.db2.cac.CACSchema;

import java.util.Vector;

import org.eclipse.jface.wizard.IWizardPage;

/**
 * The where clause page of the table mapping wizards (copybook, VSAM, IDMS, IMS and Adabas): the
 * view it defines selects from the table that the page before it maps, over that page's columns.
 */
public class TableCopybookWherePage extends WhereClauseSelectionPage {

	public TableCopybookWherePage(String helpId) {
		super(helpId);
	}

	private IWhereClauseSource getSource() {
		IWizardPage page = getPreviousPage();
		return page instanceof IWhereClauseSource ? (IWhereClauseSource) page : null;
	}

	boolean isCopybookSelectionChanged() {
		IWhereClauseSource source = getSource();
		return source != null && source.isCopybookSelectionChanged();
	}

	Vector getColumns() {
		IWhereClauseSource source = getSource();
		return source == null ? new Vector() : source.getColumns();
	}

	CACSchema getSchema() {
		IWhereClauseSource source = getSource();
		return source == null ? null : source.getSchema();
	}

	String getTableName() {
		IWhereClauseSource source = getSource();
		return source == null ? null : source.getTableName();
	}

	Vector getSelectedColsWith88Elements() {
		IWhereClauseSource source = getSource();
		return source == null ? new Vector() : source.getSelectedColsWith88Elements();
	}
}
