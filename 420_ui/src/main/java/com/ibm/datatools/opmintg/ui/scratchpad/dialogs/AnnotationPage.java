package com.ibm.datatools.opmintg.ui.scratchpad.dialogs;

import com.ibm.datatools.opmintg.ui.IAManager;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

/**
 * This is a wizard page that collects SQL Annotations. The user
 * is presented with the SQL Statements in a table with a second
 * column for input Values. They are both table cells so the values
 * can be update and input directly.
 *  
 */
public class AnnotationPage extends WizardPage {
	protected List<SQLAnnotation>	annotationList;
	protected List<String> statementList;
	protected AnnotationTableViewer annotationTable;
	protected Composite tablePanel;

	public AnnotationPage() {
		super(IAManager.AnnoDialog_SubstituteVariables);
	}


	/**
	 * Creates a new page for the given list of SQL statements and
	 * initializes it.
	 *  
	 */
	public AnnotationPage(List<String> stmtList) {
		super(IAManager.AnnoDialog_SubstituteVariables);
		// This constructor is ready to use, while the no-argument one needs init before
		// createControl.
		init(stmtList);
	}

	/**
	 * Initializes the page with the given list of SQL statements.
	 * 
	 */
	public void init(List<String> stmtList) {
		this.statementList = stmtList;
		// Any earlier annotations are thrown away, and the list is only filled when createControl
		// runs.
		this.annotationList = new ArrayList<SQLAnnotation>();
		setTitle(IAManager.AnnoDialog_AnnotationValues);
		setDescription(IAManager.AnnoDialog_SpecifyAnnotationToUse);
		setPageComplete(true);
	}

	/**
	 * Returns the bundle ID of the plug-in in which the help for this wizard is
	 * contained.
	 */
	public String getPluginID() {
		return "com.ibm.datatools.opmintg.ui"; //$NON-NLS-1$
	}

	/**
	 * Returns the title that should appear in the title bar of the wizard container
	 */
	public String getWindowTitle() {
		return IAManager.AnnoDialog_WindowTitle; 
	}

	/*
	 * (non-Javadoc) Method declared on IDialogPage.
	 */
	public void createControl(Composite parent) {
		// The main panel for the page.
		// This provides an overall layout to the widgets placed on the panel.
		Composite mainPanel = new Composite(parent, SWT.NONE);
		
		// The help context id points at the parameter wizard page's help.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(mainPanel, "com.ibm.datatools.sqlxeditor.parameterWizardPage"); //$NON-NLS-1$
		GridLayout mainPanelLayout = new GridLayout();
		mainPanel.setLayout(mainPanelLayout);
		GridData gd = new GridData();
		gd.horizontalAlignment=SWT.FILL;
		gd.grabExcessHorizontalSpace=true;
		gd.verticalAlignment=SWT.FILL;
		gd.grabExcessVerticalSpace=true;
		mainPanel.setLayoutData(gd);
		
		// The main content panel that will be place on the main panel.
		tablePanel = new Composite(mainPanel, SWT.NONE);
		GridLayout tablePanelLayout = new GridLayout();
		tablePanel.setLayout(tablePanelLayout);
		// The main panel, the table panel and the table each get their own GridData object.
		tablePanel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		
		// The list has to be filled before the viewer is built, because the content provider keeps
		// this list and uses its size.
		fillSQLAnnotationList();
		// Create the viewer --done once
		annotationTable = new AnnotationTableViewer(this,
								   SWT.FULL_SELECTION
								| SWT.MULTI
								| SWT.H_SCROLL
								| SWT.V_SCROLL
								| SWT.BORDER,
								   tablePanel,
								   annotationList);

		// All the editors have been created.  Now create the page.
		annotationTable.getTable().setLinesVisible(true);
		annotationTable.getTable().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		// The table is ready. Now get the table contents.
		annotationTable.setInput(annotationList);

		// The control that will be the main panel for the page
		setControl(mainPanel);
		
	}

	private void fillSQLAnnotationList()
	{
		for (int i = 0; i < statementList.size(); i++) {
			annotationList.add(new SQLAnnotation(statementList.get(i)));
		}
	}
	
	/**
	 * Marks the page as complete; the page is always ready to finish.
	 */
	public boolean updateFinishButton() {
		// This always returns true, so table events never block Finish.
		boolean ready = true;
		setPageComplete(ready);
		return ready;
	}

	/*
	 * (non-Javadoc) Method declared on IDialogPage.
	 */
	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		// The return value of performOk is ignored here.
		performOk();
	}

	/*
	 * Runs when OK is selected Performs the OK operations.
	 */
	public boolean performOk() {
		return true;
	}

	/*
	 * Returns the list of SQL annotations.
	 */
	public List<SQLAnnotation> getAnnotationList() {
		return annotationList;
	}

}
