/*
 * Builds a one-page wizard for choosing tables and, on Finish, adds them to the given accelerator
 * in a background job. The constructor stores the editor, accelerator and profile, and builds the
 * selection page from the profile's DatabaseCache. addPages registers that page. performFinish
 * reads the page's selection and passes it to an AddTablesJob along with the same editor, profile
 * and accelerator. Finishing does not wait for the job.
 */
package com.ibm.datatools.aqt.acceleditor.wizards;

import com.ibm.datatools.aqt.acceleditor.editor.AcceleratorEditor;
import com.ibm.datatools.aqt.acceleditor.jobs.AddTablesJob;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.utilities.DatabaseCache;
import com.ibm.datatools.aqt.utilities.DatabaseTable;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.osgi.util.NLS;

/**
 * Help to choose Tables to move into Accelerator
 *
 */
public class AddTablesWizard extends Wizard {
	
	/**
	 * The table selection page (first page)
	 */
	protected final AddTablesWizardFirstPageNew firstPage;
	
	/**
	 * Used twice: to get the cache the page reads tables from, and again by the job.
	 */
	protected final IConnectionProfile profile;
	
	/**
	 * Its name and its parent's name fill the job's progress message.
	 */
	protected final AbstractAccelerator accelerator;
	
	/**
	 * Handed to the job unchanged.
	 */
	private AcceleratorEditor editor;
	private static final String COPYRIGHT = 
	  "*************************************************************\n" + //$NON-NLS-1$ 
	  "Licensed Materials - Property of Acme\n" + //$NON-NLS-1$ 
	  "5697-DA7\n" + //$NON-NLS-1$ 
	  "(C) Copyright Acme Corp. 2010, 2017.\n" + //$NON-NLS-1$ 
	  "US Government Users Restricted Rights -\n" + //$NON-NLS-1$ 
	  "Use, duplication or disclosure restricted by GSA ADP Schedule\n" + //$NON-NLS-1$ 
	  "Contract with Acme Corporation\n" + //$NON-NLS-1$ 
	  "*************************************************************"; //$NON-NLS-1$ 
	
	/**
	 * The page is created here rather than in addPages because firstPage is final and must be
	 * assigned in the constructor.
	 */
	public AddTablesWizard(AcceleratorEditor editor, AbstractAccelerator accelerator, IConnectionProfile profile) {
		// Initialize the wizard
		setWindowTitle(Messages.AddTablesWizard_WizardTitle);
		setDefaultPageImageDescriptor(
			ImageDescriptor.createFromImage(
				ImageProvider.getImage("wizard/AddTables")));

		this.profile = profile;
		this.editor = editor;
		this.accelerator = accelerator;
		// The page lists tables through this cache, so it sees what the profile's database holds.
		DatabaseCache cache = DatabaseCache.getInstance(profile);
		// Create the first page
		this.firstPage = new AddTablesWizardFirstPageNew(Messages.AddTablesWizard_FirstPageTitle, cache, accelerator);
	}
	
	/**
	 * @see org.eclipse.jface.wizard.IWizard#addPages()
	 */
	public void addPages() {
		// Add the first page
		super.addPage(this.firstPage);	
	}
	
	/**
	 * @see org.eclipse.jface.wizard.IWizard#performFinish()
	 */
	public boolean performFinish() {

		// Get the selected tables
		DatabaseTable[] selectedTables = firstPage.getSelectedTables();

		// No table to add
		if ( (selectedTables == null) || (selectedTables.length == 0) )
			return false;

		// Launch the add job
		new AddTablesJob(
				editor,
				NLS.bind(Messages.AddTablesWizard_Progress,
					accelerator.getName(), accelerator.getParent().getName()),
				profile,
				accelerator,
				selectedTables).schedule();

		// True closes the wizard while the job is still running, so job failures are not reported
		// through this return value. An empty or null selection returns false above, which keeps
		// the wizard open.
		return true;
	}
}
