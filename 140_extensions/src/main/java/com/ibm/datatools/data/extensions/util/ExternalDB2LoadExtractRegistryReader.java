package com.ibm.datatools.data.extensions.util;

import com.ibm.datatools.data.extensions.extract.IExternalDB2ExtractData;
import com.ibm.datatools.data.extensions.load.IExternalDB2LoadData;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class ExternalDB2LoadExtractRegistryReader {

	public static final String EXTERNAL_DB2_EXTRACT = "com.ibm.datatools.data.extensions.externalDB2extracter";
	public static final String EXTERNAL_DB2_LOAD_EXTRACT_CLASS = "class";
        
	public static final String EXTERNAL_DB2_LOAD = "com.ibm.datatools.data.extensions.externalDB2loader";
        
    private static ExternalDB2LoadExtractRegistryReader myInstance;
    
    private ExternalDB2LoadExtractRegistryReader() {  
        // Ensure only one instance of this class is created
    }
    
    /**
     * Get the static instance of this class
     * 
     * @return static instance of this class
     */
    public static synchronized ExternalDB2LoadExtractRegistryReader getInstance() {
        // Lazily creates the single shared reader; the method is synchronized so concurrent first
        // calls cannot create two instances.
        if (myInstance == null) {
            myInstance = new ExternalDB2LoadExtractRegistryReader();
        }
        return myInstance;
    }      
       	
	/**
	 * Looks through the registry to see if we have an external DB2 exctact data as extension point
	 * In that case, returns the IExternalDB2ExtractData object. If not returns null
	 * 
	 * @return IExternalDB2ExtractData
	 */
	public IExternalDB2ExtractData getExternalDB2Extract(){
		IExternalDB2ExtractData exe = null;
		try{
			IExtensionRegistry extensionRegistry = Platform.getExtensionRegistry();
			IExtensionPoint extensionPoint = extensionRegistry.getExtensionPoint(EXTERNAL_DB2_EXTRACT);

			if(extensionPoint != null) {
				IExtension[] extensions = extensionPoint.getExtensions();

				// Only the first contributed extension is used; any further contributions to this
				// point are ignored.
				if (extensions.length > 0) {

					IExtension ext = extensions[0];
					IConfigurationElement[] configElements = ext.getConfigurationElements();
					
					// Only the first configuration element of that extension is instantiated,
					// through its "class" attribute.
					if(configElements.length > 0){
						// A contributed class that does not implement IExternalDB2ExtractData
						// fails this cast with a ClassCastException, which the catch below does
						// not handle.
						exe = (IExternalDB2ExtractData)configElements[0].createExecutableExtension(EXTERNAL_DB2_LOAD_EXTRACT_CLASS);
					}
				}

			}
        } catch (CoreException ex) {

        }
		// Null when no extension point, no contribution or no element exists, or when
		// instantiation failed with a CoreException.
		return exe;
		
        
	}
	
	/**
	 * Looks through the registry to see if we have an external DB2 load data as extension point
	 * In that case, returns the IExternalDB2LoadData object. If not returns null
	 * 
	 * @return IExternalDB2LoadData
	 */
	public IExternalDB2LoadData getExternalDB2Load(){
		IExternalDB2LoadData exe = null;
		try{
			IExtensionRegistry extensionRegistry = Platform.getExtensionRegistry();
			IExtensionPoint extensionPoint = extensionRegistry.getExtensionPoint(EXTERNAL_DB2_LOAD);

			if(extensionPoint != null) {
				IExtension[] extensions = extensionPoint.getExtensions();

				if (extensions.length > 0) {

					IExtension ext = extensions[0];
					IConfigurationElement[] configElements = ext.getConfigurationElements();
					
					// Same rule as for extract: first extension, first element, created via the
					// "class" attribute, and null on any absence or CoreException.
					if(configElements.length > 0){
						exe = (IExternalDB2LoadData)configElements[0].createExecutableExtension(EXTERNAL_DB2_LOAD_EXTRACT_CLASS);
					}
				}

			}
        } catch (CoreException ex) {

        }
		return exe;
		
        
	}

}
