package com.ibm.datatools.metadata.wizards.miti.pages;

import com.ibm.datatools.metadata.wizards.miti.util.ResourceLoader;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.IImportWizard;
import org.eclipse.ui.IWorkbench;

/**
 * The following wizard provides the MITI bridge import functionality.
 * 
 */
public class MitiImportWizard extends Wizard implements IImportWizard {
    private ResourceLoader resourceLoader = ResourceLoader.INSTANCE;

    //Dialog String Constants
    private String INITIAL_PAGE = 					resourceLoader.queryString("MITI_WIZARD_IMPORT_PAGE");
    private String OPTIONS_PAGE = 					resourceLoader.queryString("MITI_WIZARD_OPTIONS_PAGE");
    private String SUMMARY_PAGE = 					resourceLoader.queryString("MITI_WIZARD_SUMMARY_PAGE");
    private String TITLE = 							resourceLoader.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIIMPORT_WIZARD");
	
	private MitiInitialPage mitiInitPage;
	private MitiOptionsPage mitiOptionsPage;	
	private MitiSummaryPage mitiSummaryPage;
	
	public boolean setFinish = false;
	
	public MitiImportWizard() {
		setWindowTitle(TITLE);
	}
	
	/**
	 * Method finish. Lets the summary page retain the translated file.
	 */
	public boolean performFinish() {
		
		// The translated file is moved into the selected project only when the user finishes the
		// wizard.
		mitiSummaryPage.finish();
		return true;
	}
	
	/**
	 * Method cancel. Removes the generated file, if the transformation completed.
	 */
		
	public boolean performCancel() {
		// The output file is removed only when a transformation actually ran, so a cancel before
		// translation touches nothing.
		if(mitiOptionsPage.transformComplete)
			mitiSummaryPage.clean();
		return true;
	}
	
	/**
	 * Method canFinish. Finish is enabled only once the summary page
	 * reports a successful translation.
	 */
	public boolean canFinish() {
		// The summary page must have translated successfully, which also means it has been shown
		// at least once.
		if(mitiSummaryPage.setFinish)
			return true;	
		return false;
	}
	
	
	public void init(IWorkbench workbench, IStructuredSelection selection) {}
	
	/**
	 * Method addPages. Construction of the three pages.
	 */
	public void addPages() {
		mitiInitPage = new MitiInitialPage(INITIAL_PAGE);
		mitiOptionsPage = new MitiOptionsPage(OPTIONS_PAGE); 
		mitiSummaryPage = new MitiSummaryPage(SUMMARY_PAGE);
		// The pages are added in the same order they are shown: initial, then options, then
		// summary.
		addPage(mitiInitPage);		
		addPage(mitiOptionsPage);
		addPage(mitiSummaryPage);
	}
}
