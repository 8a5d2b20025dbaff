/*
 * Base for query generation actions that keeps the shell, the mapping model, the mapping file and
 * the target query file given at construction. It also maps the progress step IDs to localized
 * text, which QueryGenerationOperation shows while generating. Subclasses supply generateQuery.
 */
package com.ibm.datatools.metadata.generation.ui.actions;

import com.ibm.datatools.metadata.generation.ui.GeneratorUIResources;
import com.ibm.datatools.metadata.mapping.edit.action.IGenerationAction;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;

import org.eclipse.core.resources.IFile;
import org.eclipse.swt.widgets.Shell;

@SuppressWarnings("restriction")
abstract class AbstractQueryGenerationAction implements IQueryGenerationAction, IGenerationAction {
	
	private MSLMappingRootSpecification fMSLModel;
	private IFile fQueryFile;
	private Shell fShell;
	private IFile fMSLFile;

	protected AbstractQueryGenerationAction(Shell shell, MSLMappingRootSpecification mslRoot, IFile mslFile, IFile queryFile){
		fShell = shell;
		fMSLModel = mslRoot;
		fMSLFile = mslFile;
		fQueryFile = queryFile;
	}
	
	public MSLMappingRootSpecification getModel() { return fMSLModel; }
	
	/**
	 * Accepts and ignores the engine.
	 */
	public void setEngine(Object engine){}

	public IFile getQueryFile() { return fQueryFile; }

	public Shell getShell() { return fShell; }

	public IFile getMSLFile() { return fMSLFile; }
	
	/**
	 * Only the query file can be replaced after construction; the other three fields are fixed.
	 */
	public void setQueryFile(IFile queryFile) { fQueryFile = queryFile; }

	/**
	 * Each of the four step IDs maps to its own message; any other ID, for example 3, gives an
	 * empty string.
	 */
	public String getDescription(int actionID) {
		switch (actionID) {
			case IQueryGenerationAction.INIT_ACTION :
				return GeneratorUIResources.DATATOOLS_PROJECT_INTEGRATION_UI_GENERATION_PROGRESS_INIT;					
			case IQueryGenerationAction.START_ENGINE_ACTION :
				return GeneratorUIResources.DATATOOLS_PROJECT_INTEGRATION_UI_GENERATION_PROGRESS_START_ENGINE;					
			case IQueryGenerationAction.GENERATE_QUERY_ACTION :
				return GeneratorUIResources.DATATOOLS_PROJECT_INTEGRATION_UI_GENERATION_PROGRESS_EXEC;					
			case IQueryGenerationAction.DONE_ACTION :
				return GeneratorUIResources.DATATOOLS_PROJECT_INTEGRATION_UI_GENERATION_PROGRESS_DONE;					
			default :
				return "";				
		}
	}

}
