/*
 * Overrides the two command factories of CreateMappingAction, so that making a mapping yields an
 * EngineCreateMappingCommand and accepting a discovered mapping yields an
 * EngineAcceptMappingCommand. Everything else, including how the inputs and outputs are collected,
 * comes from CreateMappingAction.
 */
package com.ibm.datatools.metadata.mapping.edit.action.engine;

import com.ibm.datatools.metadata.mapping.edit.action.CreateMappingAction;
import com.ibm.datatools.metadata.mapping.edit.command.engine.EngineAcceptMappingCommand;
import com.ibm.datatools.metadata.mapping.edit.command.engine.EngineCreateMappingCommand;
import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditor;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLStructure;

import java.util.Collection;

import org.eclipse.emf.common.command.Command;

/**
 * Create Mapping in the engine's editor: mappings made and discovered lines accepted are placed by the
 * mapping engine.
 */
public class EngineCreateMappingAction extends CreateMappingAction {

	/**
	 * The parent and the inputs and outputs collected by the base action are passed on unchanged.
	 */
	protected Command getCreateMappingCommand(MappingEditor mappingEditor, MSLStructure parent, Collection inputs,
			Collection outputs) {
		return new EngineCreateMappingCommand(mappingEditor, parent, inputs, outputs);
	}

	protected Command getAcceptMappingCommand(MSLMappingSpecification discoveredMap, MappingEditor mappingEditor) {
		return new EngineAcceptMappingCommand(discoveredMap, mappingEditor);
	}
}
