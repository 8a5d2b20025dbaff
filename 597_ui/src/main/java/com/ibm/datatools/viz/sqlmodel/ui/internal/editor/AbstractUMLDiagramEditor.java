package com.ibm.datatools.viz.sqlmodel.ui.internal.editor;

import com.ibm.datatools.diagram.internal.core.parts.AbstractDataDiagramEditor;

/**
 * The base of the editors of UML notation diagrams of SQL objects (the UML modeler's diagram editor
 * base, which no part holds, stood in by the data diagram editor: the diagram of an editor input in the
 * data tools editing domain, its viewer, command stack and dirty state).
 */
public abstract class AbstractUMLDiagramEditor extends AbstractDataDiagramEditor {
}
