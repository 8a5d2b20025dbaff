package com.ibm.datatools.metadata.mapping.edit.action;

import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditor;
import com.ibm.datatools.metadata.mapping.editor.presentation.MSLEditor;

import org.eclipse.emf.mapping.presentation.viewer.MappableTreeViewer;
import org.eclipse.emf.mapping.presentation.viewer.MappableViewer;
import org.eclipse.emf.mapping.presentation.viewer.MappingLineViewer;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;

/**
 * Takes action which makes the View Menu appear. This is achieved depending on the view context.
 */
public class ShowViewMenuAction extends Action {
    /**
     * Binding this command id lets a key binding trigger the action.
     */
    private final static String showViewMenuCommandID = "com.ibm.datatools.metadata.mapping.ui.editor.showViewMenu";
    private MappingEditor mappingEditor;

    /**
     * The editor is kept for every run, so it must not be null.
     */
    public ShowViewMenuAction(MappingEditor mappingEditor) {
        super();
        this.mappingEditor = mappingEditor;
        setActionDefinitionId(showViewMenuCommandID);
    }

    /**
     * Displays the editor's view menu. This is achieved by enabling the relevant action in the design viewer's menu
     * which focus is currently on.
     *
     * If the focus is in the input or output viewers the input or output view menu will be displayed otherwise the
     * designviewer view menu is set to be active.
     */
    public void run() {
        // If the focused viewer is neither a line viewer nor a tree viewer, no selector is found
        // and nothing happens.
        MappableViewer activeViewer = mappingEditor.getFocusedViewer();

        IAction mappingViewMenuSelector = null;
        if (activeViewer instanceof MappingLineViewer) {
            MappingLineViewer mappingLineViewer = (MappingLineViewer) activeViewer;
            // The editor state is assumed to be an MSLEditor; any other type throws
            // ClassCastException.
            mappingViewMenuSelector = ((MSLEditor) mappingLineViewer.getMappingEditorState()).getDesignViewer()
                    .getMappingViewSelector();
        } else if (activeViewer instanceof MappableTreeViewer) {
            MappableTreeViewer treeViewer = (MappableTreeViewer) activeViewer;
            // The tree's position selects the filter menu of the input side or of the output side.
            mappingViewMenuSelector = ((MSLEditor) treeViewer.getMappingEditorState()).getDesignViewer().getFilterSelector(
                    treeViewer.getPosition());
        }

        // A missing or disabled selector leaves the menu closed.
        if ((mappingViewMenuSelector != null) && mappingViewMenuSelector.isEnabled())
            mappingViewMenuSelector.run();
    }
}
