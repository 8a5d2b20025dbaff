/*
 * Picks the factory that builds OutputViewAccess objects for a product and version. getFactory
 * scans the provider elements registered on the outputViewAccess extension point. It instantiates
 * the class of the first element whose product and version attributes match exactly, and returns
 * that factory. Registry and instantiation failures are written to the plug-in log and are not
 * passed to the caller. When nothing matches, the product-agnostic base factory is returned, so
 * callers always get a factory.
 */
package com.ibm.datatools.sqlxeditor.execute;

import com.ibm.datatools.sqlxeditor.util.SQLXEditorPluginActivator;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.InvalidRegistryObjectException;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;

/**
 * A class with a single static method: <code>getFactory</code>.
 */
public class OutputViewAccessService {
    /**
     * Find the <code>OutputViewAccessFactory</code> for a given product and version.
     * @param p_product - The product.
     * @param p_version - The product version.
     * @return - The result can never be <code>null</code>.
     */
    public static OutputViewAccessFactory getFactory(String p_product, String p_version) {
        OutputViewAccessFactory result = null;
        // The registry is searched only when the product is non-empty and the version is non-null;
        // otherwise the base factory is returned straight away.
        if (p_product != null && !"".equals(p_product) //$NON-NLS-1$
                && (p_version != null || "".equals(p_version))) { //$NON-NLS-1$
            int numTries = 0;
            // At most two passes are made, since numTries is 0 and then 1 when tested; a match
            // returns from inside the loop.
            while (result == null && numTries++ < 2) {
                try {
                    IExtensionPoint extensionPoint = Platform.getExtensionRegistry()
                    .getExtensionPoint("com.ibm.datatools.sqlxeditor.outputViewAccess"); //$NON-NLS-1$
                    if (extensionPoint != null) {
                        IExtension[] extensions = extensionPoint.getExtensions();
                        for (int i = 0; i < extensions.length; i++) {
                            IExtension anExtension = extensions[i];
                            IConfigurationElement[] elements =
                                anExtension.getConfigurationElements();
                            for (int j = 0; j < elements.length; j++) {
                                IConfigurationElement anElement = elements[j];
                                if ("provider".equals(anElement.getName())) { //$NON-NLS-1$
                                    String aProduct = anElement.getAttribute("product"); //$NON-NLS-1$
                                    String aVersion = anElement.getAttribute("version"); //$NON-NLS-1$
                                    // Comparison is exact and case-sensitive; an element missing
                                    // either attribute yields null and never matches.
                                    if (p_product.equals(aProduct) && p_version.equals(aVersion)) {
                                        try {
                                            Object provider = anElement.createExecutableExtension("class"); //$NON-NLS-1$
                                            // A class that is not an OutputViewAccessFactory is
                                            // skipped, and the scan goes on to the next element.
                                            if (provider instanceof OutputViewAccessFactory) {
                                                return (OutputViewAccessFactory) provider;
                                            }
                                        } catch (CoreException e) {
                                            // A failed instantiation is only logged, so a later
                                            // matching element can still be used.
                                            SQLXEditorPluginActivator.getDefault().getLog().log(e.getStatus());
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (InvalidRegistryObjectException e) {
                    InvalidRegistryObjectException registryException = e;
                    // A registry object became invalid during the scan; the error is logged and
                    // the next pass starts over.
                    IStatus status = new Status(IStatus.ERROR, "com.ibm.datatools.sqleditorx", //$NON-NLS-1$
                            0, registryException.getMessage(), e);
                    SQLXEditorPluginActivator.getDefault().getLog().log(status);
                }
            }
        }
        return new OutputViewAccessFactory();
    }
}
