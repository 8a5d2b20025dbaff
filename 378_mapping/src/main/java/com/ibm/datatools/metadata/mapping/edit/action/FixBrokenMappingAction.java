package com.ibm.datatools.metadata.mapping.edit.action;

import com.ibm.datatools.metadata.mapping.edit.command.MappingCompoundCommand;
import com.ibm.datatools.metadata.mapping.edit.command.RemoveMappingCommand;
import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditor;
import com.ibm.datatools.metadata.mapping.editor.MappingUIResources;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.ui.util.MappingHelperUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.mapping.MappingRoot;

/**
 * Removes the broken mappings of the model (those with a source or target that no longer resolves to an
 * element of the mapped models), as one undoable step. The editor enables it when it found broken mappings.
 */
public class FixBrokenMappingAction extends MappingAction {

	public FixBrokenMappingAction() {
		super(MappingUIResources.MAPPING_EDITOR_ACTIONS_FIXBROKENMAPPINGS);
		setEnabled(false);
	}

	public void run() {
		if (!(editorPart instanceof MappingEditor)) {
			return;
		}
		MappingEditor editor = (MappingEditor) editorPart;
		MappingRoot root = editor.getMappingRoot();
		if (root == null) {
			return;
		}
		List broken = new ArrayList();
		for (Iterator it = root.eAllContents(); it.hasNext();) {
			EObject o = (EObject) it.next();
			if (o instanceof MSLMapping && ((MSLMapping) o).getSpecification() != null
					&& !MappingHelperUtils.isValidMapping(((MSLMapping) o).getSpecification())) {
				broken.add(o);
			}
		}
		if (broken.isEmpty()) {
			return;
		}
		MappingCompoundCommand command = new MappingCompoundCommand(getText(), null, editor);
		for (Iterator it = broken.iterator(); it.hasNext();) {
			command.append(new RemoveMappingCommand(editor, (MSLMapping) it.next()));
		}
		editor.getMappingDomain().getCommandStack().execute(command);
	}
}
