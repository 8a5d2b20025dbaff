// Stand-in for org.eclipse.gmf.runtime.diagram.ui.view.factories.NoteAttachmentViewFactory of the graphical
// modelling runtime (not served): makes the edge that attaches a note to a diagram element.
package org.eclipse.gmf.runtime.diagram.ui.view.factories;

public class NoteAttachmentViewFactory extends ConnectionViewFactory {
}
