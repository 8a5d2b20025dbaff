/*
 * Builds the wizard's joins page as an SWT composite: a wrapping description label sits above an
 * inner composite, which carries a workbench help context and holds a GraphControl built on the
 * notebook page's SQL domain model. The graph's control also stores a Long value under the key
 * "layout ratio" and gets fill layout data. The constructor only builds widgets. The graph
 * receives its input, cast to a select statement, when initialize() runs, so initialize must
 * follow construction.
 */
package com.ibm.datatools.sqlwizard;

import org.eclipse.datatools.sqltools.sqlbuilder.model.SQLDomainModel;
import org.eclipse.datatools.sqltools.sqlbuilder.views.graph.GraphControl;
import com.ibm.datatools.sqlwizard.plugin.Messages;
import com.ibm.datatools.sqlwizard.provider.SQLWizardSchemaItemProviderAdapterFactory;
import com.ibm.datatools.sqlwizard.utils.SWViewUtility;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PlatformUI;

/** Defines the Joins page for the SQL Wizard. */
public class SQLWizardNBJoins extends Composite {

	SQLWizardSchemaItemProviderAdapterFactory adapterFactory;
	AdapterFactoryLabelProvider labelProvider;
	AdapterFactoryContentProvider contentProvider;

	SQLWizardEmbeddedNotebookPage notebookPage;

	GraphControl graphControl;

	public SQLWizardNBJoins(Composite parent, SQLWizardEmbeddedNotebookPage nbp) {
		super(parent, SWT.NONE);
		notebookPage = nbp;

		// page layout
		GridLayout layout = new GridLayout();
		layout.verticalSpacing = 0;
		layout.horizontalSpacing = 0;
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		setLayout(layout);
		setLayoutData(SWViewUtility.createFill());

		Label description = new Label(this, SWT.WRAP);
		description.setText(Messages.datatools_sqlwizard_NBJoins_description);
		GridData uiDesc2LayoutData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		uiDesc2LayoutData.widthHint = 300;
		description.setLayoutData(uiDesc2LayoutData);

		Composite composite = new Composite(this, SWT.NONE);
		// Registers the given help context id on the inner composite, so the workbench help system
		// can give help for it.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, "com.ibm.datatools.sqlwizard.sqls0020");
		GridLayout layout2 = new GridLayout();
		layout2.horizontalSpacing = 0;
		layout2.verticalSpacing = 5;
		layout2.marginWidth = 0;
		layout2.marginHeight = 0;

		composite.setLayout(layout2);
		composite.setLayoutData(SWViewUtility.createFill());

		// create the graph viewer

        SQLDomainModel domainModel = this.notebookPage.getSQLDomainModel();
        // The graph object is created from the domain model first. createControl then builds its
        // SWT control inside composite, and the control is set up only after that.
        graphControl = new GraphControl(domainModel);
        graphControl.createControl(composite);
		// 2 << 13 is 16384. The value is stored as a Long under the key "layout ratio" on the
		// graph's control, and this page never reads it back.
		graphControl.getControl().setData("layout ratio", new Long(2 << 13));
		graphControl.getControl().setLayoutData(SWViewUtility.createFill());
		
	}

	/** Initializes the model information for the page. */
	public void initialize() {
	    // The cast throws ClassCastException if the notebook page's model is not a select
	    // statement.
	    graphControl.setInput((QuerySelectStatement) notebookPage.getSQLModel());
	}

}
