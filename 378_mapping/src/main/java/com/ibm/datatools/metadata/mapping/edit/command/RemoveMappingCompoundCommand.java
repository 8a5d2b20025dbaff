/*
 * Compound command that removes the given mappings, labelled by their count. After the inherited
 * undo it selects those mappings again in the editor, and redo simply reruns execute.
 */
package com.ibm.datatools.metadata.mapping.edit.command;

import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditor;
import com.ibm.datatools.metadata.mapping.editor.MappingUIResources;

import java.util.List;

import org.eclipse.jface.viewers.StructuredSelection;

public class RemoveMappingCompoundCommand extends MappingCompoundCommand {
	private List mappings;

	public RemoveMappingCompoundCommand(MappingEditor mappingEditor,
			List mappings) {
		super(mappingEditor);
		this.mappings = mappings;
		// The plural label is used only for more than one mapping, so an empty or single-element
		// list gets the singular label.
		String key = (mappings.size() > 1) ? MappingUIResources.MAPPING_EDITOR_COMMANDS_REMOVEMAPPINGS
				: MappingUIResources.MAPPING_EDITOR_COMMANDS_REMOVEMAPPING;
		setLabel(key);
	}

	public void undo() {
		super.undo();
		getEditor().setSelection(new StructuredSelection(mappings));
	}

	public void redo() {
		execute();
	}

}
