package com.ibm.datatools.metadata.mapping.edit.command.discover;

import com.ibm.datatools.metadata.mapping.edit.command.CancellableMappingCompoundCommand;
import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditor;

/**
 * The acceptance or rejection of several discovered mapping lines as one step; with progress messages, it
 * runs under a progress dialog that can cancel it.
 */
public class DiscoveryCompoundCommand extends CancellableMappingCompoundCommand {

	public DiscoveryCompoundCommand(String label, String description, MappingEditor editor) {
		super(editor);
		setLabel(label);
		setDescription(description);
	}

	public DiscoveryCompoundCommand(String label, String description, MappingEditor editor,
			String executeProgressMessage, String undoProgressMessage) {
		super(editor, executeProgressMessage, undoProgressMessage);
		setLabel(label);
		setDescription(description);
	}
}
