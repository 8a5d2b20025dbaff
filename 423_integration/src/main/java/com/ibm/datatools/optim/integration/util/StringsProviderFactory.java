package com.ibm.datatools.optim.integration.util;

import com.ibm.datatools.optim.integration.Activator;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;

/**
 * This is a factory static provider for the back-end implementation of the {@link IStringsProvider} interface. 
 */
public class StringsProviderFactory
{
    /**
     * Returns an instance of the back-end implementation of the {@link IStringsProvider} interface.
     * The registered extension is used if available; otherwise a {@link DefaultStringsProvider} is created.
     * 
     * @return a public instance of {@link IStringsProvider}
     */
    public static IStringsProvider getStringProvider()
    {
        // Resolved once, then cached in the static field for all later calls.
        if (provider == null)
        {
            IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();

            // Get the strings provider extension point.
            IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint("com.ibm.datatools.optim.integration",
                    "OptimStringProvider");

            // Get all strings provider extensions.
            IExtension[] extensions = extensionPoint.getExtensions();

            // Each provider created here overwrites the one before it, and one that fails to be
            // created is skipped. If none succeeds, DefaultStringsProvider is used.
            for (int i = 0; i < extensions.length; i++)
            {
                // The last successfully created "stringsProvider" element wins.
                IConfigurationElement[] configElements = extensions[i].getConfigurationElements();
                for (int j = 0; j < configElements.length; j++)
                {
                    if (configElements[j].getName().equals("stringsProvider"))
                    {
                        try
                        {
                            // A class that does not implement IStringsProvider makes this cast
                            // throw ClassCastException, which is not caught here.
                            provider = (IStringsProvider) configElements[j].createExecutableExtension("class");

                        }
                        catch (CoreException e)
                        {
                            // A CoreException was detected.
                            IStatus status = new Status(IStatus.ERROR, Activator.getDefault().getBundle()
                                    .getSymbolicName(), IStatus.ERROR, "The error was detected when creating the Optim Strings Provider", //$NON-NLS-1$
                                    e);
                            // Logging the error lets the search go on to the remaining elements.
                            Activator.getDefault().getLog().log(status);
                        }
                    }
                }
            }
            /*
             * The extension was (probably) not provided. Use the default.
             */
            if (provider == null)
                provider = new DefaultStringsProvider();
        }
        return provider;
    }
    /**
     * Stays null until the first getStringProvider call.
     */
    private static IStringsProvider provider = null;
}
