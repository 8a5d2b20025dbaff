/*
 * Controls an entity node on an IE notation diagram, built on the ER table edit part: it creates
 * the table figure, installs IE edit policies and turns style notifications into view changes. The
 * figure made in createNodeFigure is kept in the inherited tableNodeFigure field, which both
 * classifier figure getters return, so they give null until it exists. Fill-colour and
 * attribute-display notifications are handled here and written onto the notation view, and all
 * others go to the superclass.
 */
package com.ibm.datatools.diagram.logical.internal.ie.editparts;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.diagram.internal.er.draw2d.TableNodeFigure;
import com.ibm.datatools.diagram.internal.er.editparts.tables.ERTableEditPart;
import com.ibm.datatools.diagram.internal.er.editpolicies.ERTableSortFilterEditPolicy;
import com.ibm.datatools.diagram.internal.er.editpolicies.ERUpdateIdentifyingShapeEditPolicy;
import com.ibm.datatools.diagram.logical.internal.ie.editparts.generalizations.IEGeneralizationEditPart;
import com.ibm.datatools.diagram.logical.internal.ie.editpolicies.AddIEEntityActionBarEditPolicy;
import com.ibm.datatools.diagram.logical.internal.ie.editpolicies.IEEntityDropElementEditPolicy;
import com.ibm.datatools.diagram.logical.internal.ie.editpolicies.IESemanticRoleEditPolicy;

import java.util.List;

import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.Transaction;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.impl.InternalTransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.gef.DragTracker;
import org.eclipse.gef.Request;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateConnectionViewAndElementRequest;
import org.eclipse.gmf.runtime.draw2d.ui.figures.ConstrainedToolbarLayout;
import org.eclipse.gmf.runtime.gef.ui.figures.NodeFigure;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.widgets.Display;

/**
 * The EditPart for IE notation entities.
 */
public class IEEntityEditPart extends ERTableEditPart {

	public IEEntityEditPart(View view) {
		super(view);
	}

	/**
	 * Returns the zero-based rank of the child at index among children that are instances of type.
	 * For children [A, B, A, A], type A and index 2, the count reaches 1 at i = 2 and the loop
	 * stops, so 1 is returned. If that child is not of the type, the rank of the last earlier
	 * match comes back, or -1 when nothing up to index matches.
	 */
	protected int mapTypeIndex(Class type, int index) {

		List myChildren = getChildren();

		int typeIndex = -1;
		for (int i = 0; i < myChildren.size(); i++) {
			if (type.isInstance(myChildren.get(i)))
				typeIndex++;
			if (i == index)
				break;
		}
		return typeIndex;
	}

	protected NodeFigure createNodeFigure() {
		// Stored in the field so getClassifierNodeFigure can return it; opaque so its background
		// is painted.
		tableNodeFigure = new TableNodeFigure();
		tableNodeFigure.setOpaque(true);
		tableNodeFigure.setLayoutManager(new ConstrainedToolbarLayout());
		return tableNodeFigure;
	}

	protected TableNodeFigure getClassifierNodeFigure() {
		return tableNodeFigure;
	}

	protected void createDefaultEditPolicies() {
		// Installed after super, so under GEF's one-policy-per-role rule these replace any policy
		// super put under the same role keys.
		super.createDefaultEditPolicies();

		installEditPolicy("SortFilterPolicy",
				new ERTableSortFilterEditPolicy());

		installEditPolicy("updateShapeonFKRole",
				new ERUpdateIdentifyingShapeEditPolicy());
		installEditPolicy(
				"PopupBarEditPolicy",
				new AddIEEntityActionBarEditPolicy());

		installEditPolicy("DragDropPolicy",
				new IEEntityDropElementEditPolicy());
		installEditPolicy("SemanticPolicy",
				new IESemanticRoleEditPolicy());
	}

	/**
	 * Fill colour goes into the view's FillStyle through the plugin command manager, and the four
	 * display flags are written by setCurrentStructuralFeature. Notifications handled in either
	 * branch are not passed to super.notifyChanged.
	 */
	public void notifyChanged(Notification event) {
		final Notification ev = event;
		Object n = event.getFeature();
		if (n == DatanotationPackage.eINSTANCE
				.getDataDiagramFormattingStyle_TableFillColor()) {
			DataToolsPlugin.getDefault().getCommandManager().runCommand(
					new Runnable() {
						public void run() {
							Integer newValue = (Integer) ev.getNewValue();
							setStructuralFeatureValue(NotationPackage.eINSTANCE
									.getFillStyle_FillColor(), newValue);
						}
					});
		} else if (n == DatanotationPackage.eINSTANCE
				.getDataAttributeStyle_ShowDataType()
				|| n == DatanotationPackage.eINSTANCE
						.getDataAttributeStyle_ShowLabel()
				|| n == DatanotationPackage.eINSTANCE
						.getDataAttributeStyle_ShowNullable()
				|| n == DatanotationPackage.eINSTANCE
						.getDataAttributeStyle_ShowForeignKey()) {
			Boolean newValue = (Boolean) event.getNewValue();
			setCurrentStructuralFeature((EAttribute) n, newValue.booleanValue());
		} else
			super.notifyChanged(event);
	}

	/**
	 * Writes the attribute onto the primary view only when the view exists and its domain has an
	 * active, writable transaction; otherwise nothing happens. The domain must be an
	 * InternalTransactionalEditingDomain or the cast throws.
	 */
	private void setCurrentStructuralFeature(final EAttribute currentFeature,
			final boolean currentAttributeValue) {
		final View view = getPrimaryView();
		if (view != null) {
			final TransactionalEditingDomain domain = TransactionUtil
					.getEditingDomain(view);
			Transaction activeTrx = ((InternalTransactionalEditingDomain) domain)
					.getActiveTransaction();

			if (activeTrx != null && !activeTrx.isReadOnly()) {
				// syncExec runs the write on the display thread and blocks the caller until it is
				// done, and the RecordingCommand puts the change through the domain's command
				// stack.
				Display.getDefault().syncExec(new Runnable() {
					public void run() {
						domain.getCommandStack().execute(
								new RecordingCommand(domain) {
									protected void doExecute() {
										ViewUtil.setStructuralFeatureValue(
												view, currentFeature,
												currentAttributeValue);
									}
								});
					}
				});
			}
		}
	}

	public IFigure getClassifierFigure() {
		return getClassifierNodeFigure();
	}

	public DragTracker getDragTracker(Request request) {
		return super.getDragTracker(request);
	}

	/**
	 * When a connection is being created from an IE entity onto a generalization, it ends at that
	 * generalization connection's own target anchor. Every other request uses the inherited
	 * anchor.
	 */
	public ConnectionAnchor getTargetConnectionAnchor(Request request) {
		if (request instanceof CreateConnectionViewAndElementRequest) {
			CreateConnectionViewAndElementRequest req = (CreateConnectionViewAndElementRequest) request;
			if (req.getSourceEditPart() instanceof IEEntityEditPart
					&& req.getTargetEditPart() instanceof IEGeneralizationEditPart) {
				return ((IEGeneralizationEditPart) req.getTargetEditPart())
						.getConnectionFigure().getTargetAnchor();
			}
		}

		return super.getTargetConnectionAnchor(request);
	}

}
