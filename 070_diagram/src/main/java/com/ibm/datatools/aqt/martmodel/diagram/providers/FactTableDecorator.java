/*
 * Draws a fact-table image on the top-left corner of each Table node placed directly on the
 * diagram, shown only while the table's fact-table status reports it as a fact table. activate
 * finds the MartDiagramEditor that owns the node and registers a listener on its editing domain;
 * after every committed change the listener calls refresh, which rebuilds the decoration only when
 * the fact-table state has flipped since the last check. deactivate removes both the decoration
 * and the listener.
 */
package com.ibm.datatools.aqt.martmodel.diagram.providers;

import com.ibm.datatools.aqt.martmodel.Table;
import com.ibm.datatools.aqt.martmodel.diagram.edit.parts.TableEditPart;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditor;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.Locator;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.NotificationFilter;
import org.eclipse.emf.transaction.ResourceSetChangeEvent;
import org.eclipse.emf.transaction.ResourceSetListener;
import org.eclipse.emf.transaction.RollbackException;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.EditDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.internal.services.decorator.Decoration;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditDomain;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecoration;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecorator;
import org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecoratorTarget;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

public class FactTableDecorator implements IDecorator {

	/**
	 * the decorator target
	 */
	private IDecoratorTarget decoratorTarget;

	/**
	 * the decoration
	 */
	private IDecoration decoration;

	/**
	 * Chosen once in the constructor, so a later switch of the high-contrast setting does not
	 * change the image.
	 */
	private Image factTableImage;

	/**
	 * Last fact-table state that refresh acted on; it starts false, so a table that is already a
	 * fact table counts as a change on its first check.
	 */
	private boolean wasFactTable = false;

	/**
	 * Stays null when activate returned early, and refresh then draws nothing.
	 */
	private EObject decoratedElement;

	/**
	 * Its only work is to call refresh after a change; it adds no commands before commit because
	 * transactionAboutToCommit returns null.
	 */
	private ResourceSetListener cmdListener = new ResourceSetListener() {
		public NotificationFilter getFilter() {
			return null;
		}

		public boolean isAggregatePrecommitListener() {
			return false;
		}

		public boolean isPostcommitOnly() {
			return false;
		}

		public boolean isPrecommitOnly() {
			return false;
		}

		public void resourceSetChanged(ResourceSetChangeEvent event) {
			refresh();
		}

		public Command transactionAboutToCommit(ResourceSetChangeEvent event)
				throws RollbackException {
			return null;
		}
	};

	/**
	 * Set only by activate, and deactivate checks it for null before removing the listener.
	 */
	private MartDiagramEditor mde;

	public FactTableDecorator(IDecoratorTarget decoratorTarget) {
		this.decoratorTarget = decoratorTarget;

		if (!Display.getDefault().getHighContrast()) {
			factTableImage = ImageProvider.getImage("Fact-Table-Decor");
		} else {
			factTableImage = ImageProvider.getImage("Fact_Table_Icon_White");
		}
	}

	/**
	 * @return Returns the decorator target.
	 */
	protected IDecoratorTarget getDecoratorTarget() {
		return decoratorTarget;
	}

	/**
	 * @return Returns the decoration.
	 */
	public IDecoration getDecoration() {
		return decoration;
	}

	/**
	 * @param decoration
	 *            The decoration to set.
	 */
	public void setDecoration(IDecoration decoration) {
		this.decoration = decoration;
	}

	/**
	 * Removes the decoration if any
	 */
	protected void removeDecoration() {
		if (decoration != null) {
			decoratorTarget.removeDecoration(decoration);
			decoration = null;
		}
	}

	/**
	 * Returns the decorator target's node if it is a top-level view of a
	 * Table.
	 * 
	 * @param target
	 *            the decorator target
	 * @return the target's Node if its view lies directly in the diagram and
	 *         shows a Table, or <code>null</code> otherwise.
	 */
	public static Node getDecoratorTargetNode(IDecoratorTarget target) {
		// The eContainer check limits decoration to nodes directly under the Diagram, so nested
		// views of a Table are skipped.
		View view = (View) target.getAdapter(View.class);
		if (view != null && view.eContainer() instanceof Diagram
				&& view.getElement() instanceof Table) {
			return (Node) view;
		} else
			return null;
	}

	public void activate() {
		Node view = getDecoratorTargetNode(getDecoratorTarget());
		if (view == null)
			return;
		decoratedElement = view.getElement();

		EditDomain editDomain = ((IGraphicalEditPart) getDecoratorTarget()
				.getAdapter(IGraphicalEditPart.class)).getViewer()
				.getEditDomain();

		if (editDomain instanceof DiagramEditDomain) {
			DiagramEditDomain ded = (DiagramEditDomain) editDomain;
			if (ded.getEditorPart() instanceof MartDiagramEditor) {
				mde = (MartDiagramEditor) ded.getEditorPart();
			}
		}
		// The listener must be removed by deactivate, or the editing domain keeps this decorator
		// alive and keeps calling refresh.
		mde.getEditingDomain().addResourceSetListener(cmdListener);
	}

	/**
	 * @see org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecorator#deactivate()
	 */
	public void deactivate() {
		removeDecoration();
		if (mde != null) {
			TransactionalEditingDomain ted = mde.getEditingDomain();
			if (ted != null) {
				ted.removeResourceSetListener(cmdListener);
			}
		}
	}

	/**
	 * This check has a side effect: when the state differs it updates wasFactTable before
	 * returning true, so a second call right after returns false. For example, a table becoming a
	 * fact table gives true once, then false until it stops being one.
	 */
	public boolean needsRefresh() {
		if (decoratedElement instanceof Table) {
			boolean isFactTable = ((Table) decoratedElement)
					.getFactTableStatus().isFactTable();
			if (wasFactTable != isFactTable) {
				wasFactTable = isFactTable;
				return true;
			}
		}
		return false;
	}

	/**
	 * @see org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecorator#refresh()
	 */
	public void refresh() {
		if (!needsRefresh()) {
			return;
		}
		// The old decoration is removed on each change, so turning off the fact-table state leaves
		// the node bare.
		removeDecoration();
		if (decoratedElement == null) {
			return;
		}
		if (decoratedElement instanceof Table
				&& ((Table) decoratedElement).getFactTableStatus().isFactTable()) {
			setFactTableDecorator();
		}

	}

	private void setFactTableDecorator() {
		// The local variable hides the field; setDecoration below stores it so removeDecoration
		// can delete it later.
		Decoration decoration = (Decoration) getDecoratorTarget()
				.addShapeDecoration(factTableImage,
						IDecoratorTarget.Direction.NORTH_WEST, 0, false);
		decoration.setLocator(new Locator() {
			// Places a 50×50 image so it overlaps the top-left of the table's content pane. With a
			// content pane at (100, 40), normal mode gives bounds (86, 26), and high-contrast mode
			// gives (84, 23), shifting 16 left and 17 up.
			public void relocate(IFigure figure) {
				EditPart ep = (EditPart) getDecoratorTarget().getAdapter(
						EditPart.class);
				Rectangle res = ((TableEditPart) ep).getContentPane()
						.getBounds();
				int offsets = 0;
				int offset = 0;
				int imageWidth = 50;
				if (!Display.getDefault().getHighContrast()) {
					offset = 14;
					figure.setBounds(new Rectangle(res.x - offset, res.y
							- offset, imageWidth, imageWidth));
				} else {
					offset = 16;
					offsets = 17;
					figure.setBounds(new Rectangle(res.x - offset, res.y
							- offsets, imageWidth, imageWidth));
				}
			}
		});
		setDecoration(decoration);
		((Decoration) decoration).setToolTip(new Label(
				Messages.FactTableDecorator_FACT_TABLE));
	}
}
