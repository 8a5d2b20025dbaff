package com.ibm.datatools.sqlwizard;

import com.ibm.datatools.sqlwizard.plugin.Messages;
import com.ibm.datatools.sqlwizard.views.ValuesViewer;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PlatformUI;
import org.eclipse.datatools.sqltools.sqlbuilder.util.ViewUtility;

/**
 * Provides the values of the variables that appear in a statement.
 */
public class SQLWizardNBValues extends Composite {

	ValuesViewer tableViewer;
	TreeViewer treeViewer;
	SQLWizardEmbeddedNotebookPage notebookPage;
	
	/*
	 * Contructor. Fills the client area of the Notebook page
	 * with controls that will manipulate a SQL Domain Model.
	 */
	public SQLWizardNBValues(Composite parent,
		SQLWizardEmbeddedNotebookPage notebookPage) {

		super(parent, SWT.NONE);

		// Kept so initialize() can read the current model later; the constructor itself only reads
		// the domain model.
		this.notebookPage = notebookPage;

		GridLayout tabLayout = new GridLayout();

		// All spacing and margins are zero so this tab fills its notebook page edge to edge.
		tabLayout.verticalSpacing = 0;
		tabLayout.horizontalSpacing = 0;
		tabLayout.marginWidth = 0;
		tabLayout.marginHeight = 0;
		this.setLayout(tabLayout);
		
		// Set up for F1 help
		this.setLayoutData(ViewUtility.createFill());
		PlatformUI.getWorkbench().getHelpSystem().setHelp(this,
				"com.ibm.datatools.sqlwizard.sqlz0605");

		//-----------------------------------------------------------------------
		// Add a simple descriptive label at the top.
		//-----------------------------------------------------------------------

		Label infoLabel = new Label(this, SWT.WRAP);

		infoLabel.setText(Messages.datatools_sqlwizard_NBValues_description);
		GridData infoData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		// A wrapping label needs a width hint, or the grid layout sizes it to one unwrapped line.
		infoData.widthHint = 300;
		infoLabel.setLayoutData(infoData);

		//-----------------------------------------------------------------------
		// Create a client-area composite to manage the list viewer children.
		//-----------------------------------------------------------------------

		Composite viewer = new Composite(this, SWT.NONE);

		GridLayout viewerLayout = new GridLayout();

		viewerLayout.horizontalSpacing = 0;
		// The 5-pixel vertical gap separates the viewer's stacked children; no other spacing is
		// added.
		viewerLayout.verticalSpacing = 5;
		viewerLayout.marginWidth = 0;
		viewerLayout.marginHeight = 0;
		viewer.setLayout(viewerLayout);
		viewer.setLayoutData(ViewUtility.createFill());
		
		// Set up for F1 help
		PlatformUI.getWorkbench().getHelpSystem().setHelp(viewer,
				"com.ibm.datatools.sqlwizard.sqlz0605");

		//-----------------------------------------------------------------------
		// Create the values viewer.
		//-----------------------------------------------------------------------

		tableViewer = new ValuesViewer(notebookPage.getSQLDomainModel(), viewer);
		// The viewer gets the notebook page as well as the domain model.
		tableViewer.setNotebook(notebookPage);
	}

	/*
	 * Populates the fields.
	 */
	public void initialize() {

		// The viewer was built with getSQLDomainModel() but its input comes from getSQLModel(), so
		// call this only after the notebook page holds a statement model.
		tableViewer
		.setInput(this.notebookPage.getSQLModel());
		
	}
}
