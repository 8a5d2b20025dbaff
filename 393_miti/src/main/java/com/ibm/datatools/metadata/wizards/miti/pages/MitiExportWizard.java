/*
 * Builds a three-page export wizard: an initial export page, an options page and a summary page,
 * added in that order and each named by a string from ResourceLoader. Finish is enabled only once
 * the summary page sets its setFinish flag, which it does when it becomes visible and the options
 * page's translate call succeeds.
 */
package com.ibm.datatools.metadata.wizards.miti.pages;

import com.ibm.datatools.metadata.wizards.miti.util.ResourceLoader;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.IExportWizard;
import org.eclipse.ui.IWorkbench;

/**
 * The following wizard provides the MITI bridge export functionality.
 * 
 *
 */
public class MitiExportWizard extends Wizard implements IExportWizard {
    private ResourceLoader resourceLoader = ResourceLoader.INSTANCE;

    //Dialog String Constants
    private String INITIAL_EXPORT_PAGE = 					resourceLoader.queryString("MITI_WIZARD_EXPORT_PAGE");
    /**
     * The summary page finds the options page by this same key through getWizard().getPage, so
     * both must resolve to the same string.
     */
    private String OPTIONS_PAGE = 						resourceLoader.queryString("MITI_WIZARD_EXPORT_OPTIONS_PAGE");
    private String SUMMARY_PAGE = 						resourceLoader.queryString("MITI_WIZARD_EXPORT_SUMMARY_PAGE");
    private String TITLE = 							resourceLoader.queryString("COM.IBM.DATATOOLS.METADATA.WIZARDS.MITIEXPORT_WIZARD");
	
	private MitiInitialExportPage mitiInitPage;
	private MitiExportOptionsPage mitiOptionsPage;
	private MitiExportSummaryPage mitiSummaryPage;
	
	public boolean setFinish = false;
	
	public MitiExportWizard() {
		setWindowTitle(TITLE);
	}
	
	/**
	 * the Methods below define the behavior of the
	 * finish & cancel buttons.
	 *
	 */
	public boolean performFinish() {
		// Returning true just closes the wizard; no output file is moved here.
		return true;
	}
	
	
	public boolean performCancel() {
		return true;
	}
	
	/**
	 * Needs addPages to have run first, since mitiSummaryPage is null until then.
	 */
	public boolean canFinish() {		
		if(mitiSummaryPage.setFinish) 
			return true;		
		return false;
	}
	
	
	public void init(IWorkbench workbench, IStructuredSelection selection) {}
	
	/**
	 * The order of the addPage calls sets the Next sequence: initial, then options, then summary.
	 */
	public void addPages() {
		mitiInitPage = new MitiInitialExportPage(INITIAL_EXPORT_PAGE);
		mitiOptionsPage = new MitiExportOptionsPage(OPTIONS_PAGE); 
		mitiSummaryPage = new MitiExportSummaryPage(SUMMARY_PAGE);
		addPage(mitiInitPage);		
		addPage(mitiOptionsPage);
		addPage(mitiSummaryPage);
	}
}
