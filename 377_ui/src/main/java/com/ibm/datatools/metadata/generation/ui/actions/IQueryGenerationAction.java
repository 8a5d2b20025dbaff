/*
 * Contract that QueryGenerationOperation needs from a query generation action: the shell, files
 * and model to work on, the query text produced, and a description for each progress step ID.
 */
package com.ibm.datatools.metadata.generation.ui.actions;

import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.swt.widgets.Shell;

interface IQueryGenerationAction {
	/**
	 * The step IDs double as progress marks: 5 and 10 are the work units reported after the
	 * matching steps.
	 */
	public static final int INIT_ACTION = 0;
	public static final int START_ENGINE_ACTION = 5;
	public static final int GENERATE_QUERY_ACTION = 10;
	public static final int DONE_ACTION = 15;
	
	public Shell getShell();
	public IFile getMSLFile();
	public MSLMappingRootSpecification getModel();
	public String generateQuery() throws CoreException;
	public String getDescription(int actionID);
	public IFile getQueryFile();
}
