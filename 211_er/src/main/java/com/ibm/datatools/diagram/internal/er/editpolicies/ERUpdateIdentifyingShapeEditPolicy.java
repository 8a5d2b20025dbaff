package com.ibm.datatools.diagram.internal.er.editpolicies;

import com.ibm.datatools.diagram.internal.er.draw2d.TableNodeFigure;
import com.ibm.datatools.diagram.internal.er.editparts.EditPartAdapter;
import com.ibm.datatools.diagram.internal.er.editpolicies.requests.AbstractUpdateShapeRequest;
import com.ibm.datatools.diagram.internal.er.editpolicies.requests.RequestConstants;

import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;

/**
 * Keeps the shape of a table rounded while it is the child of an identifying relationship: it
 * hears the table, its foreign keys and their relationship annotations, and on each change sets
 * the figure's identifying look from the foreign keys.
 */
public class ERUpdateIdentifyingShapeEditPolicy extends AbstractItemEditPolicy {

	public void activate() {
		super.activate();
		registerForeignKeys();
		updateShape();
	}

	private void registerForeignKeys() {
		EObject element = resolveSemanticElement();
		if (element instanceof BaseTable) {
			for (Iterator it = ((BaseTable) element).getForeignKeys().iterator(); it.hasNext();) {
				ForeignKey fk = (ForeignKey) it.next();
				EditPartAdapter.registerAdapter(this, fk);
				EAnnotation annotation = fk.getEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
				if (annotation != null) {
					EditPartAdapter.registerAdapter(this, annotation);
					for (Iterator e = annotation.getDetails().iterator(); e.hasNext();) {
						EditPartAdapter.registerAdapter(this, (EObject) e.next());
					}
				}
			}
		}
	}

	public void notifyChanged(Notification notification) {
		if (notification == null || resolveSemanticElement() == null) {
			return;
		}
		registerForeignKeys();
		updateShape();
	}

	/**
	 * A relationship shown or changed asks the table at its end for the command that gives the table the look
	 * the request carries (ERForeignKeyRelationshipEditPart runs it at once).
	 */
	public Command getCommand(Request request) {
		if (!RequestConstants.REQ_UPDATE_IDENTIFYING_SHAPE.equals(request.getType())
				|| !(request instanceof AbstractUpdateShapeRequest)) {
			return null;
		}
		final boolean identifying = ((AbstractUpdateShapeRequest) request).isIdentifierDependentShape();
		return new Command() {
			public void execute() {
				IFigure figure = host().getFigure();
				if (figure instanceof TableNodeFigure && identifying != ((TableNodeFigure) figure).isIdentifying()) {
					((TableNodeFigure) figure).setIdentifying(identifying);
					figure.repaint();
				}
			}
		};
	}

	/** Sets the figure's identifying look from the table's foreign keys. */
	protected void updateShape() {
		IFigure figure = host().getFigure();
		EObject element = resolveSemanticElement();
		if (figure instanceof TableNodeFigure && element instanceof BaseTable) {
			boolean identifying = TableNodeFigure.hasIdentifyingForeignKey((BaseTable) element);
			if (identifying != ((TableNodeFigure) figure).isIdentifying()) {
				((TableNodeFigure) figure).setIdentifying(identifying);
				figure.repaint();
			}
		}
	}
}
