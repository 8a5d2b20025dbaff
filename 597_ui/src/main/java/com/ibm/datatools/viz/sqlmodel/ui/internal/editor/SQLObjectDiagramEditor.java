/*
 * Abstract base for SQL object diagram editors, adding nothing to AbstractUMLDiagramEditor.
 */
package com.ibm.datatools.viz.sqlmodel.ui.internal.editor;

public abstract class SQLObjectDiagramEditor extends AbstractUMLDiagramEditor {
}
