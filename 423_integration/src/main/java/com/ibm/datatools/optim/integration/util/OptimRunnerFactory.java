package com.ibm.datatools.optim.integration.util;

import com.ibm.datatools.optim.integration.Activator;
import com.ibm.datatools.optim.integration.runner.IOptimRunner;
import com.ibm.datatools.optim.integration.util.resources.ResourceLoader;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;

/**
 * Factory that provides access to the registered Optim runner implementations.
 *  
 */
public class OptimRunnerFactory
{

    /**
     * Returns the registered implementation of the Optim runner, if there is one.
     */    
    public static IOptimRunner getRunner()
    {
        // Stays null when no runner is registered or when it cannot be created.
        IOptimRunner runner = null;
        
        IConfigurationElement element = getRunnerConfigurationElement();
        if (element != null)
        {
            try
            {
                // Creates a new runner instance on every call. Nothing is cached.
                runner = (IOptimRunner) element.createExecutableExtension("class");
            }
            catch (CoreException e)
            {
                //  A CoreException was detected.
                IStatus status = new Status( IStatus.ERROR,  
                        Activator.getDefault().getBundle().getSymbolicName(),
                        IStatus.ERROR, 
                        ResourceLoader.getResourceLoader().queryString("runnerFactory_ERROR_MSG"), //$NON-NLS-1$
                        e);
                // The failure is logged, not thrown, and the caller receives null.
                Activator.getDefault().getLog().log(status);
            }
        }
        
        return runner;
    }
    
    /**
     * Checks if the there is a registered implementation of the Optim runner.
     * 
     * @return true if there is a registered runner implementation, otherwise false.
     */
    public static boolean isRunnerAvailable()
    {
		// Only checks the registration. No class is loaded or instantiated.
		IConfigurationElement element = getRunnerConfigurationElement();
		if (element != null)
		    return true;

		return false;
    }
    
    /**
     * Searches the OptimRunner extension point for "runner" elements. Returns null if there are
     * none.
     */
    private static IConfigurationElement getRunnerConfigurationElement()
    {
		IConfigurationElement element = null;
		
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
	
		// Get the runner extension point.
		IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint("com.ibm.datatools.optim.integration", "OptimRunner");
	
		// Get all runner extensions.
		IExtension[] extensions = extensionPoint.getExtensions();
	
		// Every extension is scanned, so a later "runner" element replaces an earlier one.
		for (int i = 0; i < extensions.length; i++)
		{
		    // The last "runner" element found wins.
		    IConfigurationElement[] configElements = extensions[i].getConfigurationElements();
		    for (int j = 0; j < configElements.length; j++) {
		    	if (configElements[j].getName().equals("runner")) {
		    		element = configElements[j];
		    	}
		    }
	        
		}
	
		// This is the last matching element, or null.
		return element;
    }
    
}
