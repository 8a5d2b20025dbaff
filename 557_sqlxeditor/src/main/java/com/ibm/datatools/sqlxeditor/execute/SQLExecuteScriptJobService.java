/*
 * Chooses the factory that builds SQL script execution jobs for a given product and version. It
 * scans the providers contributed to the sqlExecuteScriptJob extension point and scores each one.
 * It instantiates the class of any provider that beats the best score so far. When no provider
 * qualifies, the lookup fails or the arguments are unusable, a plain SQLExecuteScriptJobFactory is
 * returned, so callers never get null.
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

public class SQLExecuteScriptJobService {

	private static final int VERSIONMATCH = 1; // A version match is worth 1 point

	private static final int PREFERREDMATCH = 2; // A provider whose contributor has an empty name is worth 2 points

	private static final int VENDORMATCH = 4; // A vendor match is worth 4 points

	/**
	 * Scores add up. A provider matching both product and version scores 5, while one matching
	 * only the product but contributed under an empty name scores 6 and wins. A null version skips
	 * the registry lookup entirely and yields the default factory.
	 */
	public static SQLExecuteScriptJobFactory getFactory(String product,
			String version) {
		SQLExecuteScriptJobFactory result = null;
		if (product != null && !"".equals(product)
				&& (version != null || "".equals(version))) {
			// Kept across both passes. A provider scoring 0 is never instantiated, because its
			// score must be strictly greater than this.
			int resultMatch = 0;
			
			// look up the providers at most twice while no factory has been found
			int numTries = 0;
			while (result == null && numTries++ < 2) {
				try {
					IExtensionPoint extensionPoint = Platform
							.getExtensionRegistry().getExtensionPoint(
									"com.ibm.datatools.sqlxeditor.sqlExecuteScriptJob");
					if (extensionPoint != null) {
						IExtension[] extensions = extensionPoint.getExtensions();
						for (int i = 0; i < extensions.length; i++) {
							IExtension anExtension = extensions[i];
							IConfigurationElement[] elements = anExtension
									.getConfigurationElements();
							for (int j = 0; j < elements.length; j++) {
								IConfigurationElement anElement = elements[j];
								if ("provider".equals(anElement.getName())) {
									String aProduct = anElement
											.getAttribute("product");
									String aVersion = anElement
											.getAttribute("version");
									int aMatch = 0;
									if (product.equals(aProduct))
										aMatch += VENDORMATCH;
									if (version.equals(aVersion))
										aMatch += VERSIONMATCH;
	                                
	                                // a provider contributed under an empty name gets the preferred bonus
	                                if ("".equals(anElement.getContributor().getName()))
	                                    aMatch += PREFERREDMATCH;
	                                
									// Strictly greater, so on equal scores the first provider
									// found stays chosen.
									if (aMatch > resultMatch) {
										try {
											Object provider = anElement
													.createExecutableExtension("class");
											if (provider instanceof SQLExecuteScriptJobFactory) {
												result = (SQLExecuteScriptJobFactory) provider;
												resultMatch = aMatch;
											}
										} catch (CoreException e) {
											SQLXEditorPluginActivator
													.getDefault()
													.getLog()
													.log(e.getStatus());
										}
									}
								}
							}
						}
					}
				} catch (InvalidRegistryObjectException e) {
					// A stale registry object aborts the current pass. The error is logged and, if
					// no factory was found yet, the loop tries once more.
					InvalidRegistryObjectException regexp = e;
					IStatus status = new Status(IStatus.ERROR,
							"com.ibm.datatools.sqleditorx", 0, //$NON-NLS-1$					
							regexp.getMessage(), e);
					SQLXEditorPluginActivator.getDefault().getLog()
							.log(status);
				}
			}
		}
		if (result == null)
			result = new SQLExecuteScriptJobFactory();
		return result;
	}
}
