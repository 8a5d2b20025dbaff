// Stand-in for org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditor of the graphical modelling runtime
// (not served): the base of the editors that show a diagram; the editing domain is the diagram's.
package org.eclipse.gmf.runtime.diagram.ui.parts;

import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.ui.part.EditorPart;

public abstract class DiagramEditor extends EditorPart implements IDiagramWorkbenchPart {

	public TransactionalEditingDomain getEditingDomain() {
		return getDiagram() == null ? null : TransactionUtil.getEditingDomain(getDiagram());
	}

	/** The GEF edit domain of the editor (its diagram edit domain); with its palette viewer where it shows one. */
	protected DefaultEditDomain getEditDomain() {
		IDiagramEditDomain domain = getDiagramEditDomain();
		return domain instanceof DefaultEditDomain ? (DefaultEditDomain) domain : null;
	}
}
