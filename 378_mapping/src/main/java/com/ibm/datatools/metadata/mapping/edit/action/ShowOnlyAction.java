/*
 * Adds a show-only filter to the input or output mapping tree that currently has keyboard focus.
 * The input tree is checked first, and nothing happens when neither tree is focused.
 */
package com.ibm.datatools.metadata.mapping.edit.action;

import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditor;
import com.ibm.datatools.metadata.mapping.editor.MappingUIResources;

import org.eclipse.emf.mapping.presentation.viewer.MappableTreeViewer;

public class ShowOnlyAction extends MappingAction {
    private static final String SHOW_ONLY_TEXT = MappingUIResources.MAPPING_EDITOR_ACTIONS_SHOWONLY;

    public ShowOnlyAction() {
        super(SHOW_ONLY_TEXT);
        setToolTipText(SHOW_ONLY_TEXT);
    }

    /**
     * @see IAction
     */
    public void run() {
        // Any other kind of editor part is ignored, since only a MappingEditor supplies the two
        // tree viewers.
        if (editorPart instanceof MappingEditor) {
            MappingEditor editor = (MappingEditor) editorPart;
            // Determine which tree the user was in.
            if (((MappableTreeViewer)editor.getActiveInputViewer()).getTree().isFocusControl())
                ((MappableTreeViewer)editor.getActiveInputViewer()).addShowOnlyFilter();
            else if (((MappableTreeViewer)editor.getActiveOutputViewer()).getTree().isFocusControl())
                ((MappableTreeViewer)editor.getActiveOutputViewer()).addShowOnlyFilter();
        }
    }
}
