/*
 * Adds the selected elements of the focused tree, either the active input or the active output, to
 * that viewer's hide filter. The input tree is checked first. Nothing happens when neither tree
 * has focus or when the editor is not a MappingEditor.
 */
package com.ibm.datatools.metadata.mapping.edit.action;

import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditor;
import com.ibm.datatools.metadata.mapping.editor.MSLEditorPlugin;
import com.ibm.datatools.metadata.mapping.editor.MappingUIResources;

import org.eclipse.emf.mapping.presentation.viewer.MappableTreeViewer;

/**
 * HideAction.java.
 */
public class HideAction extends MappingAction {
	
	private static final String HIDE_TEXT = 
		MappingUIResources.MAPPING_EDITOR_ACTIONS_HIDE;
	
	public HideAction() {
		super(HIDE_TEXT);
		setImageDescriptor(MSLEditorPlugin.getPlugin().getImageDescriptor("clcl16/hide_element")); //$NON-NLS-1$
		setToolTipText(HIDE_TEXT);
	}

	public void run() {
		// With any other kind of editor the action does nothing.
		if(editorPart instanceof MappingEditor){
			MappingEditor mappingEditor = (MappingEditor)editorPart;
			
			// Only the focused tree's filter changes; the other side keeps showing its elements.
			if(((MappableTreeViewer)mappingEditor.getActiveInputViewer()).getTree().isFocusControl()){
				((MappableTreeViewer)mappingEditor.getActiveInputViewer()).addToHideFilter();
			}else if(((MappableTreeViewer)mappingEditor.getActiveOutputViewer()).getTree().isFocusControl()){
				((MappableTreeViewer)mappingEditor.getActiveOutputViewer()).addToHideFilter();
			}
		}
	}

}
