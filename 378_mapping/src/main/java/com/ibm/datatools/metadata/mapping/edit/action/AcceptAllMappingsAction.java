/*
 * Collects one accept command for each discovered line among the mappings the editor's line viewer
 * displays into a single DiscoveryCompoundCommand, then runs it on the editor's command stack, so
 * one undo takes back every line accepted. Subclasses supply their own per-line command through
 * createAcceptMappingCommand.
 */
package com.ibm.datatools.metadata.mapping.edit.action;

import com.ibm.datatools.metadata.discovery.result.DiscoveryHelper;
import com.ibm.datatools.metadata.mapping.edit.command.discover.AcceptMappingCommand;
import com.ibm.datatools.metadata.mapping.edit.command.discover.DiscoveryCompoundCommand;
import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditor;
import com.ibm.datatools.metadata.mapping.editor.MappingUIResources;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;

import java.util.Iterator;

import org.eclipse.emf.common.command.Command;

/**
 * Accepts every discovered mapping line the editor shows, as one undoable step (under a progress dialog).
 */
public class AcceptAllMappingsAction extends MappingAction {

	/**
	 * The same text serves as the menu label, the tooltip (through getText) and the compound
	 * command's label.
	 */
	private static final String ACCEPT_ALL_MAPPINGS_TEXT = MappingUIResources.MAPPING_EDITOR_ACTIONS_ACCEPTALL;

	public AcceptAllMappingsAction() {
		super(ACCEPT_ALL_MAPPINGS_TEXT);
		setToolTipText(getText());
	}

	public void run() {
		// When no MappingEditor is attached the action does nothing.
		if (!(editorPart instanceof MappingEditor)) {
			return;
		}
		MappingEditor mappingEditor = (MappingEditor) editorPart;
		DiscoveryCompoundCommand acceptAll = new DiscoveryCompoundCommand(ACCEPT_ALL_MAPPINGS_TEXT, null, mappingEditor,
				MappingUIResources.MAPPING_EDITOR_COMMANDS_ACCEPTALL_PROGRESS_RUNNING,
				MappingUIResources.MAPPING_EDITOR_COMMANDS_ACCEPTALL_UNDO_PROGRESS_RUNNING);
		for (Iterator it = mappingEditor.getMappingLineViewer().getMappingsToDisplay().iterator(); it.hasNext();) {
			MSLMapping mslMapping = (MSLMapping) it.next();
			// Lines that are not discovered, for example mappings the user already made, are left
			// out of the compound command.
			if (DiscoveryHelper.isDiscoveredLine(mslMapping)) {
				acceptAll.append(createAcceptMappingCommand(mslMapping.getSpecification(), mappingEditor));
			}
		}
		// When no discovered line is shown, nothing is executed, so the command stack gets no
		// empty step to undo.
		if (!acceptAll.isEmpty()) {
			mappingEditor.getMappingDomain().getCommandStack().execute(acceptAll);
		}
	}

	/** The command accepting one discovered line (the engine's editor gives its own). */
	protected Command createAcceptMappingCommand(MSLMappingSpecification mappingSet, MappingEditor editor) {
		return new AcceptMappingCommand(mappingSet, editor);
	}
}
