package com.ibm.datatools.metadata.mapping.edit.action.engine;

import com.ibm.datatools.metadata.mapping.edit.action.AcceptAllMappingsAction;
import com.ibm.datatools.metadata.mapping.edit.command.engine.EngineAcceptMappingCommand;
import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditor;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;

import org.eclipse.emf.common.command.Command;

/**
 * Accept-all action that overrides the base class method to create
 * an engine accept mapping command for each mapping specification.
 */
public class EngineAcceptAllMappingsAction extends AcceptAllMappingsAction	{

	/**
	 * Only the command type differs from the base action; the specification and editor are passed
	 * on unchanged.
	 */
	protected Command createAcceptMappingCommand(MSLMappingSpecification mappingSet, MappingEditor editor) {
		return new EngineAcceptMappingCommand(mappingSet, editor);
	}
}
