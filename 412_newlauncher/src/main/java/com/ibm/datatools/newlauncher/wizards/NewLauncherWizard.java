package com.ibm.datatools.newlauncher.wizards;

import com.ibm.datatools.newlauncher.Messages;
import com.ibm.datatools.newlauncher.NewLauncherPlugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExecutableExtension;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.pde.internal.ui.PDEPluginImages;
import org.eclipse.pde.internal.ui.wizards.NewWizard;
import org.eclipse.ui.IWorkbenchWizard;

/**
 * A new launcher wizard extends the NewWizard to allow extension contributors
 * to register new items in wizard when the plugin is loading up.
 */
@SuppressWarnings("restriction")
public class NewLauncherWizard extends NewWizard {
	
	protected static final String TITLE = "NewLauncherWizard.title";
	protected IConfigurationElement[] contributions;
    protected IConfigurationElement selectedContribution;
    protected HashMap wizardElements;
    protected NewLauncherPage selectionPage;
    protected String category;
	
    /**
     * Leaves category null and skips the title, image and button setup; getContributions then
     * passes a null category.
     */
    public NewLauncherWizard() {
    }
    
    public NewLauncherWizard(String category) {
    	// set a default category
    	this.category = (null == category ? NewLauncherPlugin.CATEGORY_ALL : category);
    	
    	setDefaultPageImageDescriptor(PDEPluginImages.DESC_NEWEX_WIZ);
        setForcePreviousAndNextButtons(true);
        setNeedsProgressMonitor(false);
        setWindowTitle(Messages.NewLauncherWizard_title);
    }
    
    public String getCategory() {
    	return this.category;
    }
    
    /**
     * Sets the NewLauncherPage for the wizard.
     * 
     * @param page
     *            launcher page
     */
    public void setPage(NewLauncherPage page) {
    	this.selectionPage = page;
    }
    
    /**
	 * @see IWizard#addPages()
	 */
    @Override
	public void addPages() {
		// Without setPage the wizard has no pages.
		if (selectionPage != null) {
			addPage(selectionPage);
		}
	}
    
    /**
     * Performs the wizard finish action, which in this case has nothing to do.
     *
     * @return <code>true</code> to indicate the finish request was accepted,
     *   and <code>false</code> to indicate that the finish request was refused
     */
    @Override
	public boolean performFinish() {
    	return true;
    }

    /**
     * Returns the contributions for this wizard
     * @return a list of <code>IConfigurationElement</code> contributions
     */
    public IConfigurationElement[] getContributions() {
        // Contributions are fetched once and reused for the life of the wizard.
        if (this.contributions == null) {
        	this.contributions = NewLauncherPlugin.getDefault().getContributions(this.category);
        }
        return this.contributions;
    }
    
    /**
     * 
     * @param contrib the selected contribution 
     */
    public void setSelectedContribution(IConfigurationElement contrib) {
        this.selectedContribution = contrib;
        // Requires setPage to have been called first; the page is told about the new selection
        // right away.
        this.selectionPage.selectWizardNode(getSelectedWizardElement());
    }
    
    /**
     * 
     * @return the selected contribution 
     */
    public IConfigurationElement getSelectedContribution() {
        return this.selectedContribution;
    }
    
    
    /**
     * Returns a launcher element representing the selected contribution
     * 
     * @return the NewLauncherElement for the selected configuration element
     */
    public NewLauncherElement getSelectedWizardElement() {
        IConfigurationElement config = getSelectedContribution();
        if (config != null ) {
        	NewLauncherElement element;
            if (this.wizardElements == null) {
            	// The map must exist before createLauncherElement, which stores the new element in
            	// it; keying by configuration element keeps one element per contribution.
            	this.wizardElements = new HashMap();
                element = createLauncherElement(config);
            } else {
            	element = (NewLauncherElement) this.wizardElements.get(config);
                if (element == null) {
                    element = createLauncherElement(config);
                }
            }
            return element;
        }
        return null;
    }
    
    /**
     * Setups the element and sets initialization data for the wizard
     * 
     * @param config the configuration element
     * @return a launcher element representing the configuration element passed in
     */
    private NewLauncherElement createLauncherElement(IConfigurationElement config) {
    	NewLauncherElement element = new NewLauncherElement(config);
        setInitializationData(config, element);
        // store the elements so we have a single one per wizard
        this.wizardElements.put(config, element);
        return element;
    }
    
    /**
     * Sets initialization data for the wizard
     * 
     * @param config the configuration element
     * @param element launcher element
     */
    protected void setInitializationData(IConfigurationElement config, NewLauncherElement element) {
    	String className = config.getAttribute("class"); //$NON-NLS-1$
        
        HashMap data = null;
        if (className != null) {
            int colonPos = className.indexOf(':');
            // Requires at least two characters before the colon and two after it. Example: class
            // "a.B:x, y" has the colon at 3 and length 8, giving CLASS_PARAMETERS ["x", "y"].
            if (colonPos > 1 && colonPos < className.length() - 2) {
                /* extract the initialization parameters (separated by white space or comma) */
                StringTokenizer st = new StringTokenizer(className.substring(colonPos + 1), " ,", false); //$NON-NLS-1$
                ArrayList params = new ArrayList(st.countTokens());
                while (st.hasMoreTokens()) {
                    params.add(st.nextToken());
                }
                // A parameter string of only separators yields no tokens, so data stays null.
                if (params.size() > 0) {
                    data = new HashMap();
                    data.put(NewLauncherPage.CLASS_PARAMETERS, params);
                }
            }
        }

        // Runs on every refresh, so the page hook sees freshly parsed data each time; a null
        // result keeps the element's earlier data.
        Object retdata = selectionPage.addInitializationData(data);
        if (retdata != null) {
            element.setData(retdata);
        }
    }

    /**
     * Increments the shared data object and invokes the associated wizard's method.
     * 
     * @return data object
     */
    public Object updateInitializationData() {
        IConfigurationElement config = getSelectedContribution();
        if (config != null) {
            // Reuses the cached element, then recomputes its data before handing it to the
            // contributed wizard.
            NewLauncherElement element = getSelectedWizardElement();
            if (element != null) {
                setInitializationData(config, element);
                IWizard wizard = element.getWizard();
                if (wizard != null && wizard instanceof IExecutableExtension) {
                    try {
                        // init runs before setInitializationData, and on a CoreException the
                        // element's current data is still returned.
                        if (wizard instanceof IWorkbenchWizard) {
                            ((IWorkbenchWizard) wizard).init(getWorkbench(), getSelection());
                        }
                        ((IExecutableExtension) wizard).setInitializationData(config, "class", element.getData()); //$NON-NLS-1$
                    } catch (CoreException e1) {
                        NewLauncherPlugin.getDefault().getLog().log(e1.getStatus());
                    }
                }
                return element.getData();
            }
        }
        return null;
    }
}
