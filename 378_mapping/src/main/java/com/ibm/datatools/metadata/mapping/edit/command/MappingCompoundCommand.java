package com.ibm.datatools.metadata.mapping.edit.command;

import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditor;

import org.eclipse.emf.common.command.CompoundCommand;

/**
 * Several mapping commands run, undone and redone as one step of the editor's command stack.
 */
public class MappingCompoundCommand extends CompoundCommand {

	protected MappingEditor editor;

	public MappingCompoundCommand(MappingEditor editor) {
		super();
		this.editor = editor;
	}

	public MappingCompoundCommand(String label, String description, MappingEditor editor) {
		super(label, description);
		this.editor = editor;
	}

	public MappingEditor getEditor() {
		return editor;
	}
}
