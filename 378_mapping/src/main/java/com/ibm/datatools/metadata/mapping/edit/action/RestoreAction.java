/*
 * Clears the hide and show-only filters from whichever of the editor's input or output trees has
 * keyboard focus. The input tree is checked first, and if neither tree has focus, or the editor is
 * not a MappingEditor, run changes nothing.
 */
package com.ibm.datatools.metadata.mapping.edit.action;

import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditor;
import com.ibm.datatools.metadata.mapping.editor.MSLEditorPlugin;
import com.ibm.datatools.metadata.mapping.editor.MappingUIResources;

import org.eclipse.emf.mapping.presentation.viewer.MappableTreeViewer;

/**
 * Removes filters from the input or output tree that has focus.
 */
public class RestoreAction extends MappingAction {
    private static final String RESTORE_ALL_TEXT = MappingUIResources.MAPPING_EDITOR_ACTIONS_RESTOREALL;

    public RestoreAction() {
        super(RESTORE_ALL_TEXT);

        setImageDescriptor(MSLEditorPlugin.getPlugin().getImageDescriptor("clcl16/show_hidden_elements"));
        setToolTipText(RESTORE_ALL_TEXT);
    }
    
    public void run() {
        // Only a MappingEditor exposes the active input and output viewers, so any other editor
        // part is ignored.
        if(editorPart instanceof MappingEditor) {
        	MappingEditor editor = (MappingEditor) editorPart;
            // Determine which tree the user was in.
            if (((MappableTreeViewer) editor.getActiveInputViewer()).getTree().isFocusControl()) {
                ((MappableTreeViewer) editor.getActiveInputViewer()).removeHideAndShowOnlyFilters();
            } else if (((MappableTreeViewer) editor.getActiveOutputViewer()).getTree().isFocusControl()) { 
                ((MappableTreeViewer) editor.getActiveOutputViewer()).removeHideAndShowOnlyFilters();
            }
        }
    }
}
