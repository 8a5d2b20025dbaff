/*
 * Builds the wizard's group-by page as an SWT composite: a wrapping description label sits above
 * an inner composite that holds a GroupByViewer built on the notebook page's SQL domain model. The
 * constructor creates the viewer and its control, then gives that control fill layout data. The
 * viewer gets its input only when initialize() runs, so initialize must be called after
 * construction.
 */
package com.ibm.datatools.sqlwizard;

import org.eclipse.datatools.sqltools.sqlbuilder.views.select.GroupByViewer;
import com.ibm.datatools.sqlwizard.plugin.Messages;
import com.ibm.datatools.sqlwizard.utils.SWViewUtility;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/** Defines the Groups page for the SQL Wizard. */
public class SQLWizardNBGroups extends Composite {

	AdapterFactoryLabelProvider labelProvider;
	AdapterFactoryContentProvider contentProvider;

	SQLWizardEmbeddedNotebookPage notebookPage;

	GroupByViewer groupByViewer;

	public SQLWizardNBGroups(Composite parent, SQLWizardEmbeddedNotebookPage nbp) {
		super(parent, SWT.NONE);
		notebookPage = nbp;

		// page layout
		GridLayout layout = new GridLayout();
		// Zero spacing and margins keep the label and the viewer flush with the page edges.
		layout.verticalSpacing = 0;
		layout.horizontalSpacing = 0;
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		setLayout(layout);
		setLayoutData(SWViewUtility.createFill());

		Label description = new Label(this, SWT.WRAP);
		description.setText(Messages.datatools_sqlwizard_NBGroups_description);
		GridData uiDesc2LayoutData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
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

		// create the group by viewer
		this.groupByViewer = new GroupByViewer(this.notebookPage.getSQLDomainModel());
		// The viewer's control exists only after this call builds it inside the inner composite,
		// so the layout data line has to come after it.
		this.groupByViewer.createControl(composite);
		this.groupByViewer.getControl().setLayoutData(SWViewUtility.createFill());
	}

	/** Initializes the model information for the page. */
	public void initialize() {
		// The cast assumes the notebook page's model is a select statement. A model of any other
		// statement type makes this line throw ClassCastException.
		groupByViewer.setInput((QuerySelectStatement) notebookPage.getSQLModel());
	}

}
