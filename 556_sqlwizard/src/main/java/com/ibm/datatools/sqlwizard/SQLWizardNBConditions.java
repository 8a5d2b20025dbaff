/*
 * Builds the wizard's conditions page as an SWT composite: a wrapping description label sits above
 * an inner composite, and that composite holds a CriteriaGridViewer built on the notebook page's
 * SQL domain model. The constructor only creates and lays out the widgets. The grid gets no data
 * until initialize() passes it the notebook page's current SQL model, so initialize must run after
 * construction before the grid can show a query.
 */
package com.ibm.datatools.sqlwizard;

import org.eclipse.datatools.sqltools.sqlbuilder.views.criteria.CriteriaGridViewer;
import com.ibm.datatools.sqlwizard.plugin.Messages;
import com.ibm.datatools.sqlwizard.provider.SQLWizardSchemaItemProviderAdapterFactory;
import com.ibm.datatools.sqlwizard.utils.SWViewUtility;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/** Defines the Conditions page for the SQL Wizard. */
public class SQLWizardNBConditions extends Composite {

	SQLWizardSchemaItemProviderAdapterFactory adapterFactory;
	AdapterFactoryLabelProvider labelProvider;
	AdapterFactoryContentProvider contentProvider;

	SQLWizardEmbeddedNotebookPage notebookPage;

	CriteriaGridViewer criteriaView;

	public SQLWizardNBConditions(Composite parent, SQLWizardEmbeddedNotebookPage nbp) {
		super(parent, SWT.NONE);
		notebookPage = nbp;

		// page layout
		GridLayout layout = new GridLayout();
		// Zero spacing and zero margins keep the label and the grid flush with the page edges.
		layout.verticalSpacing = 0;
		layout.horizontalSpacing = 0;
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		setLayout(layout);
		setLayoutData(SWViewUtility.createFill());

		Label description = new Label(this, SWT.WRAP);
		description.setText(Messages.datatools_sqlwizard_NBConditions_description);
		GridData uiDesc2LayoutData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		// Without a width hint, a wrapping label asks for its whole text on one line. A hint of
		// 300 pixels lets it wrap instead of widening the page.
		uiDesc2LayoutData.widthHint = 300;
		description.setLayoutData(uiDesc2LayoutData);

		Composite composite = new Composite(this, SWT.NONE);
		GridLayout layout2 = new GridLayout();
		layout2.horizontalSpacing = 0;
		layout2.verticalSpacing = 5;
		layout2.marginWidth = 0;
		layout2.marginHeight = 0;

		composite.setLayout(layout2);
		composite.setLayoutData(SWViewUtility.createFill());

		// create the criteria viewer

		criteriaView = new CriteriaGridViewer(SWT.FULL_SELECTION | SWT.HIDE_SELECTION, this.notebookPage.getSQLDomainModel(), composite, false);
		criteriaView.getTable().setLayoutData(SWViewUtility.createFill());
	}

	/** Initializes the model information for the page. */
	public void initialize() {
		// This call supplies the grid's input; until it runs, the viewer has nothing to show.
		criteriaView.setInput(notebookPage.getSQLModel());
	}

}
