package com.ibm.datatools.metadata.mapping.edit.command.discover;

import com.ibm.datatools.metadata.mapping.edit.command.RemoveMappingCommand;
import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditor;
import com.ibm.datatools.metadata.mapping.editor.MappingUIResources;

import org.eclipse.emf.mapping.Mapping;

/**
 * Rejects a discovered mapping line: the line is taken out of the mapping model (undo puts it back, still
 * marked as discovered).
 */
public class RejectMappingCommand extends RemoveMappingCommand {

	public RejectMappingCommand(MappingEditor editor, Mapping mapping) {
		super(editor, mapping);
	}

	public RejectMappingCommand(MappingEditor editor, Mapping mapping, boolean isSelected) {
		super(editor, mapping, isSelected);
	}

	public String getLabel() {
		return MappingUIResources.MAPPING_EDITOR_COMMANDS_DISCOVER_REJECT;
	}
}
