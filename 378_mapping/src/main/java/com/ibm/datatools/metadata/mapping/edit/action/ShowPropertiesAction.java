/*
 * Brings up the workbench Properties view from a mapping editor, creating it first when it is not
 * yet open, and then activating it.
 */
package com.ibm.datatools.metadata.mapping.edit.action;

import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditor;
import com.ibm.datatools.metadata.mapping.editor.MappingUIResources;

import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;

/**
 * Displays the properties view. The properties view displays information about the object currently selected in the
 * mapping editor.
 */
public class ShowPropertiesAction extends MappingAction {
    private static final String SHOW_PROPERTIES_TEXT = MappingUIResources.MAPPING_EDITOR_ACTIONS_SHOWPROPERTIES;

    public ShowPropertiesAction() {
        super(SHOW_PROPERTIES_TEXT);
        setToolTipText(SHOW_PROPERTIES_TEXT);
    }

    public void run() {
        if (editorPart instanceof MappingEditor) {
            try {
                IWorkbenchPage page = editorPart.getSite().getPage();
                // The standard Eclipse identifier for the Properties view.
                String id = "org.eclipse.ui.views.PropertySheet";
                IViewPart view = page.findView(id);
                // findView returns null when the view is not open in this page.
                if (view != null) {
                    page.showView(id, null, IWorkbenchPage.VIEW_ACTIVATE);
                } else {
                    // A view that is not yet open is created without focus first and then
                    // activated by the following call.
                    page.showView(id, null, IWorkbenchPage.VIEW_CREATE);
                    page.showView(id, null, IWorkbenchPage.VIEW_ACTIVATE);
                }
            } catch (PartInitException ex) {
            }
        }
    }
}
