package com.ibm.datatools.diagram.internal.core.parts;

import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditorInput;
import org.eclipse.gmf.runtime.notation.Diagram;

/**
 * The input of a data diagram editor: the notation diagram to show, as the diagram editor input of the
 * graphical modelling runtime (two inputs of the same diagram are equal, so the workbench finds the editor
 * already open on a diagram), which also adapts to its diagram.
 */
public class DataDiagramEditorInput extends DiagramEditorInput {

	public DataDiagramEditorInput(Diagram diagram) {
		super(diagram);
	}

	public Object getAdapter(Class adapter) {
		if (adapter.isInstance(getDiagram())) {
			return getDiagram();
		}
		return super.getAdapter(adapter);
	}
}
