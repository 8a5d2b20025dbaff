package com.ibm.datatools.db2.internal.ui.properties.table;

import com.ibm.db.models.db2.DB2Table;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Composite;

/**
 * This class is the wizard that is launched for selection of the History Table.
 */
public final class SelectHistoryTableWizard extends Wizard
{
    /**
     * This is a string constant for the select history table wizard page name.
     */
	public static final String SELECT_HISTORY_TABLE_WIZARD_PAGE_NAME = "com.ibm.datatools.db2.internal.ui.properties.table.SelectHistoryTableWizardPage";
	
    /**
     * This is an instance of the temporal table.
     */
	private DB2Table temporalTable;
	
    /**
     * This is an instance of the database.
     */
	private Database database;
	
    /**
     * This is an instance of the EClass.
     */
	private EClass eClass;
	
    /**
     * This is an instance of the SelectHistoryTableWizardPage.
     */
	private SelectHistoryTableWizardPage selectHistoryTableWizardPage = null;
	
	/**
     * This method is used to create the wizard.
     * 
     * @param temporalTable the temporal table
     */
	public SelectHistoryTableWizard(DB2Table temporalTable, Database database, EClass eClass)
	{
		this.temporalTable = temporalTable;
		this.database = database;
		this.eClass = eClass;
	}

    /**
     * This method is used to finish the wizard
     * 
     * @return always true
     */
	public boolean performFinish()
	{
		// Finishing has no side effects; callers read the choice from the page.
		boolean isFinishSuccessful = true;
		
		return isFinishSuccessful;
	}
	
    /**
     * This method is used to create the pages for the wizard.
     */
	public void addPages()
	{
		super.addPages();
		
		// The page receives the temporal table so it can check whether each selected table may
		// serve as its history table.
		selectHistoryTableWizardPage = new SelectHistoryTableWizardPage( SELECT_HISTORY_TABLE_WIZARD_PAGE_NAME, temporalTable, database, eClass );
		addPage( selectHistoryTableWizardPage );
	}
	
	/**
     * Create and layout the receiver's page controls.
     * 
     * @param pageContainer the parent SWT Composite
     */
	public void createPageControls( Composite pageContainer )
	{
		super.createPageControls( pageContainer );
	}
	
	/**
     * This method can be used to enable the "Finish" button.
     * 
     * @return true if all entered data in the wizard is correct and if the
     * "Finish" button should be enabled. Otherwise return false.
     */
	public boolean canFinish()
	{
		boolean canFinish = false;
		
		// The page is created in addPages, so calling this before addPages would throw a
		// NullPointerException.
		if ( selectHistoryTableWizardPage.isPageComplete() )
		{
			// Finish is enabled only once the page has accepted a selection that passed the
			// history table check.
			canFinish = true;
		}
		
		return canFinish;
	}
}
