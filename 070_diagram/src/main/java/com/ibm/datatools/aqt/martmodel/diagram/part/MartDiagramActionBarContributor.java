package com.ibm.datatools.aqt.martmodel.diagram.part;

import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramActionBarContributor;

/**
 * @generated
 */
public class MartDiagramActionBarContributor extends DiagramActionBarContributor {

    /**
     * @generated
     */
    protected Class getEditorClass() {
        return MartDiagramEditor.class;
    }

    /**
     * @generated
     */
    protected String getEditorId() {
        return "com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditorID"; //$NON-NLS-1$
    }

}
