/*
 * Runs a two-page wizard: a ConvertedProjectsPage built from the given selection, followed by an
 * AdvancedWizardPage for extra jars and options. Finishing is handed entirely to the main page's
 * finish(). getNextPage hides the advanced page unless the main page reports that advanced project
 * properties were requested. getAdvancedWizPage exposes the advanced page so its settings can be
 * read.
 */
package com.ibm.datatools.sqlj.wizard;

import com.ibm.datatools.sqlj.ResourceHandler;
import com.ibm.datatools.sqlj.SQLJPlugin;

import java.util.Vector;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

/**
 * A wizard for adding additional JAR's to the build path
 */

public class ConvertedProjectWizard extends Wizard implements INewWizard 
{
	public static final String copyright = "(c) Copyright Sample Vendor 2003."; //$NON-NLS-1$

	private ConvertedProjectsPage mainPage;
	private AdvancedWizardPage advancedWizPage;
	/**
	 * Passed unchanged to the main page's constructor in addPages; it is null when the no-argument
	 * constructor is used.
	 */
	private Vector selected;

	public ConvertedProjectWizard() 
	{
		this(null);
	}

	public ConvertedProjectWizard(Vector selected)
	{
		this.selected = selected;
		setDefaultPageImageDescriptor(SQLJPlugin.getDefault().getImageDescriptor("addsqlj_wiz")); //$NON-NLS-1$
		setWindowTitle(ResourceHandler.ConvertedProjectWizard_windowTitle);
		setNeedsProgressMonitor(true);
	}

	public void addPages()
	{
		mainPage = new ConvertedProjectsPage(selected);
		addPage(mainPage);
		advancedWizPage = new AdvancedWizardPage();
		addPage(advancedWizPage);
	}

	public boolean performFinish()
	{
		// The wizard's result is whatever the main page's finish() returns. This class does
		// nothing else on finish.
		return this.mainPage.finish();
	}

	/**
	 * @param aSelection the selection */
	public void init(IWorkbench aWorkbench, IStructuredSelection aSelection)
	{
	}

	public AdvancedWizardPage getAdvancedWizPage()
	{
		return advancedWizPage;
	}

	/**
	 * Returning null from the main page makes it the last page, so Next is unavailable and the
	 * advanced page is never shown.
	 */
	public IWizardPage getNextPage(IWizardPage page) 
	{
		IWizardPage nextPage = super.getNextPage(page);
		
		// The advanced page is only shown when advanced project properties are requested
		if (page instanceof ConvertedProjectsPage) {
			if (( !((ConvertedProjectsPage)page).isAdvancedProjectProperties())) {
				nextPage = null;
			}
		}
		return nextPage;
	}
}
