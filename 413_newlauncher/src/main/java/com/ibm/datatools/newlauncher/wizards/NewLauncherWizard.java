package com.ibm.datatools.newlauncher.wizards;

import com.ibm.datatools.newlauncher.Messages;
import com.ibm.datatools.newlauncher.NewLauncherPlugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExecutableExtension;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWizard;

/**
 * Wizard that enumerates a list of wizards that can be launched as a
 * sub-list.  This version will enumerate the wizards based on a
 * category (i.e. Stored Procedures) and categories defined within
 * this extension point.
 */
public class NewLauncherWizard extends Wizard implements INewWizard {
	/** workbench instance for this wizard	 */
	protected IWorkbench workbench;
	/** selection instance for this wizard	 */
	protected IStructuredSelection selection;
	/** localized strings	 */
	protected static final String TITLE = "NewLauncherWizard.title"; //$NON-NLS-1$
	/** wizard category description	 */
	protected String category;
	/** wizard contributions of this instance based on the category	 */
	protected IConfigurationElement [] contributions;
	/** currently selected extension point contribution	 */
	protected IConfigurationElement selectedContribution;
	/** HashMap of wizards associated with the this wizard	 */
	protected HashMap<IConfigurationElement, NewLauncherElement> wizardElements;
	/** master selection page for this wizard	 */
	protected NewLauncherPage selectionPage;
	
	/**
	 * This constructor leaves category null, so getContributions would throw; use the category
	 * constructor.
	 */
	public NewLauncherWizard() {
		super();
	}
	
	/**
	 * Construct a new NewLauncherWizard instance.
	 * 
	 * @param category String description of the category for this wizard instance
	 */
	public NewLauncherWizard(String category) {
		super();		

		// store the wizard category
		this.category = ((category == null) ? NewLauncherPlugin.CATEGORY_ALL : category);

		// Next and Back stay visible even with a single selection page, since later pages come
		// from the launched wizard.
		setForcePreviousAndNextButtons(true);
		setNeedsProgressMonitor(false);
		
		setWindowTitle(Messages.NewLauncherWizard_title);		
	}

	/**
	 * Gets the category of the wizards enumerated by this wizard.
	 * 
	 * @return String category of this wizard instance
	 */
	public String getCategory() {
		return category;
	}
	
	/**
	 * Sets the start page for the wizard.
	 * 
	 * @param page selection page for the wizard
	 */
	public void setPage(NewLauncherPage page) {
		selectionPage = page;
	}
	
	/**
	 * Adds the wizard page instance to the list of pages.
	 */
	public void addPages() {
		if (selectionPage != null)
			this.addPage(selectionPage);
	}
    
	/**
	 * Gets contributions of the newLauncher extension point restricted to the category of this wizard.
	 * 
	 * @return IConfigurationElement[] contains the contributions to this extension point.
	 */
	public IConfigurationElement[] getContributions() {
		// Contributions are cached on first call; later registry changes are not seen by this
		// instance.
		if (contributions == null)
			contributions = NewLauncherPlugin.getDefault().getContributions(category);
		return contributions;
	}
	
	/**
	 * Sets the current wizard to the configuration defined by the parameter.
	 * 
	 * @param contrib IConfigurationElement defining the current contribution
	 */
	public void setSelectedContribution(IConfigurationElement contrib) {
		selectedContribution = contrib;
		// selectionPage must be set before a contribution is selected, or this throws.
		selectionPage.selectWizardNode(getSelectedWizardElement());
	}
	
	/**
	 * Gets IConfigurationElement containing the currently selected wizard.
	 * 
	 * @return IConfigurationElement of the currently selected wizard.
	 */
	public IConfigurationElement getSelectedContribution() {
		return selectedContribution;
	}
    
	/**
	 * Gets the currently selected wizard element
	 * 
	 * @returns wizard element
	 */
	public NewLauncherElement getSelectedWizardElement() {
		IConfigurationElement config = getSelectedContribution();
		
		if (config != null) {
			NewLauncherElement element;
			
			// The map is created on first lookup; each config element maps to one cached wizard
			// element.
			if (wizardElements == null) {
				wizardElements = new HashMap<IConfigurationElement, NewLauncherElement>();
				element = createLauncherElement(config);
			}
			else {
				// retrieve the element from the collection
				element = wizardElements.get(config);
				
				if (element == null)
					// a new instance which must be added to the collection
					element = createLauncherElement(config);
			}
			
			return element;
		}
		else
			return null;
	}
	
	/**
	 * Creates an instance of the wizard element specified by the configuration element
	 * and adds it to the collection
	 * 
	 * @param config configuration element for initializing the new wizard element
	 * @return instance of the NewLauncherElement
	 */
	private NewLauncherElement createLauncherElement(IConfigurationElement config) {
		NewLauncherElement element;		
		element = new NewLauncherElement(config);	
		setInitializationData(config, element);
		// Caching makes later lookups return this same element, keeping any wizard it created.
		wizardElements.put(config, element);
		return element;
	}
	
	/**
	 * Sets the initialization data object of the wizard element specified by the configuration data.
	 * 
	 * @param config config configuration element for initializing the new wizard element
	 * @param element element instance to set initialization data on
	 */
	protected void setInitializationData(IConfigurationElement config, NewLauncherElement element) {
		// parse the attribute for parameters separated by a ':'
		String className = config.getAttribute("class");//$NON-NLS-1$
		HashMap<String,Object> data = null;
		
		if (className != null) {
			// Class attribute may be "className:p1, p2"; text after the colon holds parameters
			// split by space or comma.
			int colonPos = className.indexOf(':');
			
			// The colon must follow at least two characters and leave at least two after it;
			// "a.B:x" gives no parameters because only one character follows.
			if ((colonPos > 1) && (colonPos < className.length()-2)) {
				// retrieve the parameters using space and comma delimiters
				StringTokenizer st = new StringTokenizer(className.substring(colonPos+1), " ,", false); //$NON-NLS-1$
				ArrayList<String> params = new ArrayList<String>(st.countTokens());
				
				while(st.hasMoreTokens()) {
					// add the parameter
					params.add(st.nextToken());
				}
				
				// A parameter part made only of separators yields no map, so data stays null.
				if (params.size() > 0) {
					data = new HashMap<String,Object>();
					data.put(NewLauncherPage.CLASS_PARAMETERS, params);
				}
			}
		}
		
		// update with additional data 
		Object retdata = selectionPage.addInitializationData(data);
		
		// A null result leaves any previously set data on the element in place.
		if (retdata != null) {
			element.setData(retdata);
		}
	}
	
	/**
	 * Updates the data on the wizard element of the currently selected contribution.
	 * 
	 * @return Object initialization data object for this wizard element.
	 */
	public Object updateInitializationData() {
		IConfigurationElement config = getSelectedContribution();
		
		if (config != null) {
			NewLauncherElement element = getSelectedWizardElement();
			
			if (element != null) {
				// Data is re-parsed on every update, so the page's addInitializationData sees the
				// latest state.
				setInitializationData(config, element);
				
				// pass the workbench, selection and initialization data on to the launched wizard
				IWizard wizard = element.getWizard();
	        	
	        	if (wizard != null && wizard instanceof IExecutableExtension) {
		            try {
		               	// init runs before setInitializationData, so the wizard gets workbench and
		               	// selection first.
		               	if (wizard instanceof IWorkbenchWizard)
		               		((IWorkbenchWizard)wizard).init(this.getWorkbench(), this.getSelection());
		               ((IExecutableExtension)wizard).setInitializationData(config, "class", element.getData());//$NON-NLS-1$
		            } catch (CoreException ce) {
		            }
	        	}
				// A CoreException from the launched wizard is ignored and the data is still
				// returned.
				return element.getData();
			}
		}
		
		return null;
	}
    
	/**
	 * @see org.eclipse.jface.wizard.IWizard#performFinish()
	 */
	public boolean performFinish() {
		return true;
	}

	/**
	 * Gets IStructuredSelection containing the element list that this wizard is based on.
	 * 
	 * @return IStructuredSelection of the selection that this wizard is launched from.
	 */
	public IStructuredSelection getSelection() {
		return selection;
	}
	
	/**
	 * Gets IWorkbench for the plug-in that this wizard is currently running in.
	 * 
	 * @return IWorkbench of the workbench that this wizard is launched from.
	 */
	public IWorkbench getWorkbench() {
		return workbench;
	}
	
	/**
	 * @see org.eclipse.ui.INewWizard#init(IWorkbench, IStructuredSelection)
	 */
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		this.workbench = workbench;
		this.selection = selection;
	}	
}
