package com.ibm.datatools.metadata.discovery.thesaurus;

import com.ibm.datatools.metadata.discovery.DiscoveryPlugin;

import java.util.ArrayList;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;

/**
 * Contains necessary methods for handling thesauri.
 * 
 *
 */
public class ThesaurusHelper 
{
	public static final String TOKEN_DISCOVERY_GLOSSARY_THESAURUS_LOADER_EXTENSION_POINT = "glossaryThesaurusLoader";
    public static final String TOKEN_DISCOVERY_GLOSSARY_THESAURUS_LOADER = "glossaryThesaurusLoader";
    public static final String TOKEN_DISCOVERY_GLOSSARY_THESAURUS_LOADER_CLASS = "glossaryThesaurusLoaderClass";

	/**
     * Creates a list of glossary thesaurus implementations using the loader contributed
     * through the glossary thesaurus loader extension point.
	 * 
	 * @param ndmFiles The list of ndm file locations
	 * @return ArrayList  The list of glossary thesauri implementations.
	 */
	public ArrayList createGlossaryThesaurusListFromNdmFileList(ArrayList ndmFiles)
	{
        ArrayList glossaryThesaurusList = new ArrayList();
		// When no loader is contributed, an empty list is returned and a warning is logged.
		GlossaryThesaurusLoaderInterface glossaryThesaurusLoader = readGlossaryLoaderFromExtensionPoint();
		if ( glossaryThesaurusLoader != null )
		{
			glossaryThesaurusList = glossaryThesaurusLoader.createGlossaryThesaurusListFromNdmFileList(ndmFiles);
		}
		else
		{
		    DiscoveryPlugin.getDefault().traceAndLog("Warning: No extension for GlossaryThesaurusLoader extension point was found. Plugin com.ibm.datatools.metadata.discovery.naming might be missing in platform. Mapping editor discovery will run without support for naming model glossaries.");

		}
		return glossaryThesaurusList;
	}
	
	/**
	 * This reads the glossary thesauri definitions plugins via the extension registry.
	 * 
	 * @return GlossaryThesaurusLoaderInterface An implementation for the loader for the thesauri.
	 */
	private GlossaryThesaurusLoaderInterface readGlossaryLoaderFromExtensionPoint()
	{
		GlossaryThesaurusLoaderInterface glossaryThesaurusLoader = null;
		IExtensionPoint ep = Platform.getExtensionRegistry().getExtensionPoint(DiscoveryPlugin.getPluginId(), TOKEN_DISCOVERY_GLOSSARY_THESAURUS_LOADER_EXTENSION_POINT); 
		
		IConfigurationElement[] iConfElemens = ep.getConfigurationElements();	
	    for(int i = 0; i < iConfElemens.length; i++)
	    {
	        // The element name and the extension point name share the same string value.
	        if (iConfElemens[i].getName().equals(TOKEN_DISCOVERY_GLOSSARY_THESAURUS_LOADER))
	        {
	            Object object = null; 
	            try 
	            {
	                object = iConfElemens[i].createExecutableExtension( TOKEN_DISCOVERY_GLOSSARY_THESAURUS_LOADER_CLASS );
	            } 
	            catch (CoreException ce) 
	            {
	                throw new RuntimeException(ce);
	            }		                
	            if (object instanceof GlossaryThesaurusLoaderInterface) 
	            {
	            	glossaryThesaurusLoader = ((GlossaryThesaurusLoaderInterface) object);
	            }
	        }
	    }
		
		return glossaryThesaurusLoader;			
	}

}
