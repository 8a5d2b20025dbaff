package com.ibm.datatools.metadata.discovery.thesaurus;

import org.eclipse.core.runtime.IConfigurationElement;

/**
 * This class is used to load thesauri contributed by the thesaurus extension.
 *
 */
public class ThesaurusDescriptor 
{
	private String fThesaurusName;
	private boolean fRequiresInputParameters;

	/**
	 * The element is ignored, and the name and parameter fields are never set.
	 */
	public  ThesaurusDescriptor(IConfigurationElement element)
	{
		
	}

	public boolean containsSynonyms()
	{
		return true;
	}
}
