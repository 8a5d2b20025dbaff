// Stand-in for org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.IDiagramDocumentProvider of the
// graphical modelling runtime (not served): the diagram document of an editor input, null when it has none.
package org.eclipse.gmf.runtime.diagram.ui.resources.editor.document;

public interface IDiagramDocumentProvider {

	IDiagramDocument getDiagramDocument(Object element);
}
