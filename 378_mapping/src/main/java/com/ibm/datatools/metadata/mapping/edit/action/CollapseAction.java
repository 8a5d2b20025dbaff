/*
 * Collapses the selected node and all its children in whichever of the mapping editor's active
 * input or output trees has keyboard focus. The input tree is checked first. Nothing happens when
 * neither tree has focus or when the active editor is not a MappingEditor.
 */
package com.ibm.datatools.metadata.mapping.edit.action;

import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditor;
import com.ibm.datatools.metadata.mapping.editor.MSLEditorPlugin;
import com.ibm.datatools.metadata.mapping.editor.MappingUIResources;

import org.eclipse.emf.mapping.presentation.viewer.MappableTreeViewer;

/**
 * CollapseAction.java.
 */
public class CollapseAction extends MappingAction {

	private static final String COLLAPSE_TEXT = 
		MappingUIResources.MAPPING_EDITOR_ACTIONS_COLLAPSEALL;
	
	public CollapseAction() {
		super(COLLAPSE_TEXT);
		setImageDescriptor(MSLEditorPlugin.getPlugin().getImageDescriptor("clcl16/collapse")); //$NON-NLS-1$
		setToolTipText(COLLAPSE_TEXT);
	}

	public void run() {
		// With any other kind of editor the action does nothing.
		if(editorPart instanceof MappingEditor){
			MappingEditor mappingEditor = (MappingEditor)editorPart;
			
			// The focus test decides which side is collapsed, so only one tree changes per run.
			if(((MappableTreeViewer)mappingEditor.getActiveInputViewer()).getTree().isFocusControl()){
				((MappableTreeViewer)mappingEditor.getActiveInputViewer()).collapseNodeAndChildren();
			}else if(((MappableTreeViewer)mappingEditor.getActiveOutputViewer()).getTree().isFocusControl()){
				((MappableTreeViewer)mappingEditor.getActiveOutputViewer()).collapseNodeAndChildren();
			}	
		}
	}
	
}
