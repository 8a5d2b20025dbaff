package com.ibm.datatools.metadata.mapping.edit.command;

import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditor;
import com.ibm.datatools.metadata.mapping.editor.MappingUIResources;
import com.ibm.datatools.metadata.mapping.editor.presentation.MSLEditor;

import java.util.List;

import org.eclipse.swt.widgets.Display;

/**
 * Adds several schemas to one side of the mapping as one step (its AddSchemaCommands appended to it); the
 * editor's viewers show the schemas after it runs and after its undo.
 */
public class AddSchemaCompoundCommand extends MappingCompoundCommand {

	protected int position;

	public AddSchemaCompoundCommand(List schemaResourceSpecifications, MappingEditor editor, int position) {
		super(editor);
		this.position = position;
		setLabel(schemaResourceSpecifications.size() > 1 ? MappingUIResources.MAPPING_EDITOR_COMMANDS_ADDSCHEMAS
				: MappingUIResources.MAPPING_EDITOR_COMMANDS_ADDSCHEMA);
	}

	public void execute() {
		super.execute();
		refresh();
	}

	public void undo() {
		super.undo();
		refresh();
	}

	public void redo() {
		super.redo();
		refresh();
	}

	private void refresh() {
		if (editor instanceof MSLEditor) {
			Display.getDefault().asyncExec(new Runnable() {
				public void run() {
					((MSLEditor) editor).refreshViewers();
				}
			});
		}
	}
}
