package com.ibm.datatools.core.services;

import java.util.List;

import org.eclipse.core.resources.IProject;

/**
 * A provider of the glossary words of the naming standards bound to a project, registered under
 * the extension point com.ibm.datatools.naming.namingServiceExtension (element namingService,
 * attribute serviceProvider).
 */
public interface IGlossaryService {

	/**
	 * Reads again the glossaries bound to the project (the workspace's when it is null); false when
	 * none is bound.
	 */
	boolean updateGlossary(IProject project);

	/** The words ({@link IWord}) of the glossaries last read. */
	List getWords();
}
