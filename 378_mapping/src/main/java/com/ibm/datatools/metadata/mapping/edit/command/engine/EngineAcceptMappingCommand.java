package com.ibm.datatools.metadata.mapping.edit.command.engine;

import com.ibm.datatools.metadata.mapping.edit.command.discover.AcceptMappingCommand;
import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditor;
import com.ibm.datatools.metadata.mapping.engine.command.AddMappingCommand;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLStructure;
import com.ibm.datatools.metadata.mapping.ui.internal.MSLModelEditor;

/**
 * Accepts a discovered line in the engine's editor: the accepted line is then placed by the mapping engine
 * (into the set mapping of its sources and targets); undo takes the engine's changes back and marks the line
 * discovered again, where it stood.
 */
public class EngineAcceptMappingCommand extends AcceptMappingCommand {

	private AddMappingCommand engineCommand;

	private MSLStructure parent;

	private int index;

	public EngineAcceptMappingCommand(MSLMappingSpecification discoveredMap, MappingEditor editor) {
		super(discoveredMap, editor);
	}

	public void execute() {
		super.execute();
		parent = discoveredMap.getParent();
		index = parent == null ? -1 : parent.getChildren().indexOf(discoveredMap);
		if (getEditor() instanceof MSLModelEditor && ((MSLModelEditor) getEditor()).getEngine() != null) {
			engineCommand = new AddMappingCommand(((MSLModelEditor) getEditor()).getEngine(), discoveredMap, parent);
			engineCommand.execute();
		}
	}

	public void undo() {
		if (engineCommand != null) {
			engineCommand.undo();
			if (discoveredMap.getParent() == null && parent != null) {
				parent.getChildren().add(Math.min(Math.max(index, 0), parent.getChildren().size()), discoveredMap);
			}
		}
		super.undo();
	}

	public void redo() {
		super.execute();
		if (engineCommand != null) {
			engineCommand.redo();
		}
	}
}
