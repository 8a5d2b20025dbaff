package com.ibm.datatools.metadata.mapping.edit.command;

import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditor;

import org.eclipse.emf.common.command.AbstractCommand;

/**
 * The base of the mapping editor's commands: an EMF command that knows the editor it runs in (to select what
 * it made, refresh the viewers or read the mapping root).
 */
public abstract class AbstractMappingCommand extends AbstractCommand {

	protected MappingEditor editor;

	public AbstractMappingCommand(MappingEditor editor) {
		this.editor = editor;
	}

	public MappingEditor getEditor() {
		return editor;
	}

	/** A mapping command can run when made; its subclasses refuse where their input is wrong. */
	protected boolean prepare() {
		return true;
	}
}
