/*
 * Action that creates a new physical diagram by overriding three hooks of AbstractNewDiagram: it
 * returns the IE crow's foot notation, the physical diagram kind and the "ERPhysicalDiagramEditor"
 * editor id, and inherits all other behaviour.
 */
package com.ibm.datatools.diagram.physical.ie.internal.ui.actions.pe;

import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.datanotation.DataDiagramNotation;
import com.ibm.datatools.diagram.er.internal.ui.actions.AbstractNewDiagram;

/**
 * UI action delegate for creating a physical IE crow's foot diagram.
 */
public class NewIECrowsFootDiagram extends AbstractNewDiagram {

    @Override
    protected DataDiagramNotation getNotation() {
        return DataDiagramNotation.IE_CROW_FOOT_LITERAL;
    }
    
    @Override
    protected DataDiagramKind getDiagramKind() {
        return DataDiagramKind.PHYSICAL_LITERAL;
    }

    @Override
    protected String getEditorID() {
        return "ERPhysicalDiagramEditor";
    }
    
}
