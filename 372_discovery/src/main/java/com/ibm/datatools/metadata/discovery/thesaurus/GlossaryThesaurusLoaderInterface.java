package com.ibm.datatools.metadata.discovery.thesaurus;

import java.util.ArrayList;

/**
 * This interface is used to define the loading of EDP thesauri into the discovery framework.
 */
public interface GlossaryThesaurusLoaderInterface
{
	/**
	 * Creates the list of glossary thesauri.
	 * 
	 * @param ndmFileList The list of ndm files.
	 */
	public abstract ArrayList createGlossaryThesaurusListFromNdmFileList(ArrayList ndmFileList);
}
