package com.ibm.datatools.cmdexec;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.InvalidRegistryObjectException;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;

/**
 * Provides access to concrete implementations of RemoteExecutor.
 */
public class RemoteExecutorFactory {

	/**
	 * @see com.ibm.datatools.cmdexec.Copyright
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 \u00ef\u00bf\u00bd " + //$NON-NLS-1$
				"Copyright Example Vendor 2005, 2010. All Rights Reserved. US Government " + //$NON-NLS-1$
				"Users Restricted Rights - Use, duplication or disclosure restricted " + //$NON-NLS-1$
				"by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	}
	
	/**
	 * A single instance of the factory per JVM
	 */
	private static RemoteExecutorFactory gInstance = null;
	
	////////////////////////////////////////////////////////////////////
	// Extension point, attribute names and defaults identifying the vendor, version and OS
	////////////////////////////////////////////////////////////////////
	private static final String REMOTEEXECUTOR_EXTENSTION = "remoteExecutor"; //$NON-NLS-1$
	/**
	 * These are attribute names of the remoteExecutor configuration element.
	 */
	private static final String VENDOR_ATTRIBUTE_NAME = "vendor"; //$NON-NLS-1$
	private static final String VERSION_ATTRIBUTE_NAME = "version"; //$NON-NLS-1$
	private static final String OS_ATTRIBUTE_NAME = "os"; //$NON-NLS-1$
	private static final String CLASS_ATTRIBUTE_NAME = "class"; //$NON-NLS-1$
	/**
	 * These defaults apply when an argument is null or blank.
	 */
	private static final String DEFAULT_VENDOR = "DB2 LUW"; //$NON-NLS-1$
	private static final String DEFAULT_VERSION = "V9.5";  //$NON-NLS-1$
	private static final String DEFAULT_OS = "Windows"; //$NON-NLS-1$
	
	/**
	 * Get the instance of RemoteExecutorFactory
	 * @return RemoteExecutorFactory
	 */
	public static RemoteExecutorFactory getInstance() {
		// The instance is created lazily without synchronization.
		if (null == gInstance) {
			gInstance = new RemoteExecutorFactory();
		}
		
		return gInstance;
	}
	
	/*
	 * Common trace info 
	 */
	private static final String CLASS_TRACE_NAME = RemoteExecutorFactory.class.getName();
	private static final String GETREMOTEEXECUTOR_METHOD_TRACE_NAME = "getRemoteExecutor"; //$NON-NLS-1$
	private static final String COUGHT_EXCEPTION_TRACE_MSG = "Cought exception: {0}"; //$NON-NLS-1$
    
	
	/**
	 * Return the RemoteExecutor for given product, version, and OS.
	 * If no provider is available, null is returned.
	 * 
	 * @param product   product ID of the remote executor to be returned
	 * @param version   version number of the remote executor to be returned
	 * @param os	    OS name of the remote executor to be returned
	 * 
	 * @return RemoteExecutor object for the product, version, and OS specified; null if none.
	 */
	public RemoteExecutor getRemoteExecutor(String product, String version, String os) {
		
		Activator.traceEntry(CLASS_TRACE_NAME, GETREMOTEEXECUTOR_METHOD_TRACE_NAME, product, version, os);
		
		// Only null or blank values are replaced; other values are compared untrimmed and
		// case-insensitively against the extension attributes.
		if (product == null || product.trim().length() == 0)
			product = DEFAULT_VENDOR;
		if (version == null || version.trim().length() == 0)
			version = DEFAULT_VERSION;
		if (os == null || os.trim().length() == 0)
			os = DEFAULT_OS;

		// Look up the extensions at most twice until a provider is found.
        int numTries = 0;
        RemoteExecutor result = null;
        // The registry is scanned at most twice; a second pass runs only if the first found no
        // executor.
        while (result == null && numTries++ < 2) {
			try {
				IExtensionPoint ex = Platform.getExtensionRegistry().getExtensionPoint(Activator.getId(), REMOTEEXECUTOR_EXTENSTION);
				
				for (IExtension extension : ex.getExtensions()) {
					IConfigurationElement[] elements = extension.getConfigurationElements();
					for (IConfigurationElement element : elements) {
						// Elements with other names in the same extension are skipped.
						if (REMOTEEXECUTOR_EXTENSTION.equals(element.getName())) {
							String aProduct = element.getAttribute(VENDOR_ATTRIBUTE_NAME);
							String aVersion = element.getAttribute(VERSION_ATTRIBUTE_NAME);
							String aOs = element.getAttribute(OS_ATTRIBUTE_NAME);
							Activator.traceData(CLASS_TRACE_NAME, GETREMOTEEXECUTOR_METHOD_TRACE_NAME, "Found extension with attributes: Vendor={0}, Version={1}, OS={2}.", aProduct, aVersion, aOs); //$NON-NLS-1$
							// equalsIgnoreCase returns false for a null attribute, so an extension
							// without the attribute never matches.
							if (product.equalsIgnoreCase(aProduct)) {
								if (version.equalsIgnoreCase(aVersion)) {
									if (os.equalsIgnoreCase(aOs)) {
										try {
											// A new executor instance is created on every call;
											// instances are not cached.
											Object obj = element.createExecutableExtension(CLASS_ATTRIBUTE_NAME);
											Activator.traceData(CLASS_TRACE_NAME, GETREMOTEEXECUTOR_METHOD_TRACE_NAME, "Created an extension class instance: {0}", obj); //$NON-NLS-1$
											
											// An object that does not implement RemoteExecutor is
											// ignored. Scanning continues after a match, so a
											// later matching extension replaces an earlier result.
											if (obj instanceof RemoteExecutor) {
												result = (RemoteExecutor) obj;
											}
										}
										catch (CoreException e) {
											Activator.traceError(CLASS_TRACE_NAME, GETREMOTEEXECUTOR_METHOD_TRACE_NAME, COUGHT_EXCEPTION_TRACE_MSG, e);
					                    	// A failed instantiation is logged, and the scan moves
					                    	// on to the remaining elements.
					                    	Activator.getDefault().getLog().log(new Status(IStatus.ERROR, Activator.PLUGIN_ID, "Failed to create executable extension", e)); //$NON-NLS-1$
										}
									}
								}
							}
						}
					}
				}
	    	}
		    catch (InvalidRegistryObjectException e) {
		    	Activator.traceError(CLASS_TRACE_NAME, GETREMOTEEXECUTOR_METHOD_TRACE_NAME, COUGHT_EXCEPTION_TRACE_MSG, e);
		    	// A stale registry object ends the current pass; the loop may then retry once.
		    	Activator.getDefault().getLog().log(new Status(IStatus.ERROR, Activator.PLUGIN_ID, "Failed to retrieve Registry Object", e)); //$NON-NLS-1$
		    }
        }

		Activator.traceExit(CLASS_TRACE_NAME, GETREMOTEEXECUTOR_METHOD_TRACE_NAME, result);
		return result;
	}
	
}
