package com.ibm.datatools.metadata.discovery.thesaurus;

import com.ibm.datatools.metadata.discovery.DiscoveryPlugin;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;

/**
 * This class deals with the initial connection to any NDM thesauri plugins registered.
 *
 */
public class NdmThesaurusRegistry 
{
    /**
     * This name must match the extension point declared by the discovery plugin.
     */
    public static final String TOKEN_DISCOVERY_THESAURUS_EXTENSION_POINT = "discoveryThesaurus";
	public static final String TOKEN_THESAURUS = "thesaurus";
	public static final String TOKEN_THESAURUS_CLASS = "thesaurusClass";

	/**
     * Determines if any NDM thesaurus plugins have been registered.
     * No check is performed at the moment.
	 * 
     * @return Always false
	 */
	public boolean isNdmThesaurusRegistered()
	{			
		boolean ndmThesaurusRegistered = false;
		
		return ndmThesaurusRegistered;			
	}
	
	/**
	 * This reads the NDM thesaurus definitions plugins via the extension registry.
	 * 
	 * @return ThesaurusInterface  The NDM thesaurus interface implementation
	 */
	public static ThesaurusInterface loadNdmThesaurus()
	{
		ThesaurusInterface ibmThesaurusInterface = null;
		IExtensionPoint ep = Platform.getExtensionRegistry().getExtensionPoint(DiscoveryPlugin.getPluginId(), TOKEN_DISCOVERY_THESAURUS_EXTENSION_POINT); 
		
		IConfigurationElement[] iConfElemens = ep.getConfigurationElements();	
	    // If several thesaurus elements are contributed, the last one that matches wins.
	    for(int i = 0; i < iConfElemens.length; i++)
	    {
	        if (iConfElemens[i].getName().equals(TOKEN_THESAURUS))
	        {
	            Object object = null; 
	            try 
	            {
	                object = iConfElemens[i].createExecutableExtension(TOKEN_THESAURUS_CLASS);
	            } 
	            catch (CoreException ce) 
	            {
	                // A contribution that fails to load is rethrown unchecked and stops the whole
	                // lookup.
	                throw new RuntimeException(ce);
	            }		                
	            // A class that is not a ThesaurusInterface is skipped without notice, and null is
	            // returned if none qualifies.
	            if (object instanceof ThesaurusInterface) 
	            {
	            	ibmThesaurusInterface = ((ThesaurusInterface) object);
	            }
	        }
	    }
	
		return ibmThesaurusInterface;			
	}

}
