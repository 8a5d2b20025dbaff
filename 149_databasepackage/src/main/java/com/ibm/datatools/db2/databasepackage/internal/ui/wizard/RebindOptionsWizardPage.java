package com.ibm.datatools.db2.databasepackage.internal.ui.wizard;

import com.ibm.datatools.db2.databasepackage.internal.ui.dialog.RebindPackagePageGeneral;
import com.ibm.datatools.db2.databasepackage.ui.util.BindOptionsUtilities;
import com.ibm.datatools.db2.databasepackage.ui.util.resources.ResourceLoader;

import java.util.Properties;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;

/**
 * This is the rebind options wizard page used by the rebind packages 
 * wizard as well as the find invalid packages wizard.  
 * <p>
 * This page is responsible for collecting the bind 
 * options used when rebinding the packages.
 *
 */
public abstract class RebindOptionsWizardPage extends WizardPage
{
	private Tree availableRebindOptionsTree;
	
	protected IStructuredSelection selection;
	
	protected RebindPackagePageGeneral generalComp;
	
	/**
	 * RebindOptionsWizardPage constructor
	 * 
	 * @param pageName, used for the class name
	 */
	protected RebindOptionsWizardPage(String pageName, IStructuredSelection aSelection)
	{
		super(pageName);
		
		selection = aSelection;
		
		setTitle(ResourceLoader.RebindOptionsWizardPage_TITLE);
		setDescription(ResourceLoader.RebindOptionsWizardPage_DESCRIPTION);
	}
	
	/**
	 * createControl(Composite parent)
	 * 
	 * createControl() is called by the Eclipse wizard framework, and is where the page is 
	 * created prior to rendering. The Help ID <code>com.ibm.datatools.db2.databasepackage.ui.find_invalid_rebind_options</code>
	 * is set for this page.
	 * 
	 * @see org.eclipse.jface.wizard.IWizardPage#createControl(Composite)
	 * @param parent - parent composite in which the UI is rendered.
	 */
	public void createControl(Composite parent)
	{
		Composite container = new Composite(parent, SWT.NULL);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		container.setLayout(layout);
	    
		 // The help context id is built from the plug-in prefix plus the page suffix and must
		 // match the id declared in the help contexts.
		 PlatformUI.getWorkbench().getHelpSystem().setHelp(container, "com.ibm.datatools.db2.databasepackage.ui" + ".find_invalid_rebind_options");

	    
		createBindOptioinsArea2(container);

		setControl(container);
		// validatePage always returns true, so this page is complete as soon as it is created.
		setPageComplete(validatePage());
	}
	
	protected void createBindOptioinsArea2(Composite composite)
	
	{
	
		Composite cmGen = composite;
	
		// This replaces the one-column layout set by createControl with a default GridLayout on
		// the same composite.
		cmGen.setLayout(new GridLayout());
		generalComp = new RebindPackagePageGeneral(cmGen, SWT.NONE);
		// Fill in both directions so the general options composite takes all the space of the
		// page.
		GridData g1 = new GridData(GridData.FILL_HORIZONTAL | GridData.FILL_VERTICAL);
		generalComp.setLayoutData(g1);
		
		}

	/**
	 * validatePage()
	 * 
	 * Determines if the page is complete. This page is always complete.
	 * 
	 * @return true
	 */
	private boolean validatePage()
	{
		return true;
	}
	
	/**
	 * dispose()
	 * 
	 * Gives this wizard page a chance to do implementation-specific clean up tasks, if necessary
	 * when a user cancels out of of the wizard.
	 * 
	 * @see org.eclipse.jface.wizard.IWizardPage#dispose()
	 */
	public void dispose()
	{
	}
	
	/**
	 * isSelectionValid(TreeItem[] items)
	 * 
	 * Check to see if the selected bind options are valid.
	 * 
	 * @param items: the tree items
	 * @return whether the selected options are valid
	 */
	protected abstract boolean isSelectionValid(TreeItem[] items);

	/**
	 * populateTree(Tree options)
	 * 
	 * Populate the bind option tree.  Implemented by subclasses.
	 * 
	 * @param options: the tree to be populated with options.
	 */
	protected abstract void populateTree(Tree options);
	
	public String getBindOptionsString()
	{
		// Throws NullPointerException if called before createControl, because generalComp is only
		// created there.
		return generalComp.getBindOptionsString();
	}

	/**
	 * getSelectedBindOptions()
	 * 
	 * Returns the selected bind options in a properties object format.
	 * 
	 * @return Properties object with the bind options.
	 */
	public Properties getSelectedBindOptions()
	{
		// A new Properties object is built on each call, so callers can change it without
		// affecting the page. The bind options string from the general composite is parsed into
		// it.
		Properties selectedBindOptions = new Properties();
		
		String bindOpts = generalComp.getBindOptionsString();
		BindOptionsUtilities.parseBindOpts(bindOpts, selectedBindOptions);	
		
		return selectedBindOptions;
	}
}
