package com.ibm.datatools.metadata.mapping.edit.action;

import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditor;
import com.ibm.datatools.metadata.mapping.editor.MappingUIResources;

import org.eclipse.core.runtime.NullProgressMonitor;

/**
 * Upgrades a mapping model of the older kind: saving it records the XMI id of every mapped element with its
 * path (MappingEditor.saveModel), so that the mappings can be found again when the models change.
 * The editor enables it for models not yet upgraded.
 */
public class UpgradeMappingModelAction extends MappingAction {

	public UpgradeMappingModelAction() {
		super(MappingUIResources.MAPPING_EDITOR_ACTIONS_UPGRADEMAPPINGMODEL);
		setEnabled(false);
	}

	public void run() {
		if (editorPart instanceof MappingEditor) {
			((MappingEditor) editorPart).doSave(new NullProgressMonitor());
		}
	}
}
