package com.ibm.datatools.diagram.er.internal.ui.parts.editors;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IEditorInput;

/**
 * Placeholder link with a zero-parms constructor; it never finds a selection.
 */
public class ERDiagramExplorerLink {

    public ERDiagramExplorerLink() {
    }

    /**
     * Always returns null, so callers must treat the result as no selection.
     */
    public IStructuredSelection findSelection(IEditorInput aEditorInput) {
        return null;
    }

}
