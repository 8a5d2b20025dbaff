package com.ibm.datatools.diagram.internal.er.providers;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagram;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.common.ui.services.dnd.drop.AbstractDropTargetListener;
import org.eclipse.gmf.runtime.diagram.ui.commands.CommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.requests.DropObjectsRequest;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.graphics.Point;

/**
 * The drop of model objects from the explorers on a data diagram of the kind a subclass names: the dragged objects
 * of the kinds the diagram shows (as the subclass tells them and what each stands for) are shown where they are
 * dropped, through the diagram's drop request; a subclass may refuse objects of a model of another database vendor.
 */
public abstract class ERDiagramDropListener extends AbstractDropTargetListener {

	protected ERDiagramDropListener(String[] acceptedTypeIdentifiers) {
		super(acceptedTypeIdentifiers);
	}

	/** The kind of the diagrams this listener drops on. */
	protected abstract DataDiagramKind getSupportedKind();

	/** Whether the dragged object can be shown. */
	protected abstract boolean isSupportedType(Object current);

	/** Whether the diagram node stands for a data diagram of the supported kind. */
	protected boolean isSupportedDiagram(IDiagram diagram) {
		Diagram shown = diagram.getDiagram();
		return shown instanceof DataDiagram && ((DataDiagram) shown).getKind() == getSupportedKind();
	}

	/** The objects a dropped model object is shown as. */
	protected abstract List addSQLObjectSelection(SQLObject obj);

	/** Whether every dropped object is of a database of the same vendor as the diagram's. */
	protected abstract boolean isCrossModelReferenceDBVendorSame(IStructuredSelection sSelection, DiagramEditPart editPart);

	private DiagramEditPart target() {
		Object target = getContext() == null ? null : getContext().getCurrentTarget();
		return target instanceof DiagramEditPart ? (DiagramEditPart) target : null;
	}

	private IStructuredSelection dragged() {
		ISelection selection = getCurrentAgent().getSelection(null);
		return selection instanceof IStructuredSelection ? (IStructuredSelection) selection : StructuredSelection.EMPTY;
	}

	/** The drop goes on a diagram of the supported kind, of objects it shows. */
	public boolean canSupport() {
		DiagramEditPart diagram = target();
		if (diagram == null || !(diagram.getModel() instanceof DataDiagram)
				|| ((DataDiagram) diagram.getModel()).getKind() != getSupportedKind()) {
			return false;
		}
		IStructuredSelection selection = dragged();
		if (selection.isEmpty()) {
			return false;
		}
		for (Iterator it = selection.iterator(); it.hasNext();) {
			if (!isSupportedType(it.next())) {
				return false;
			}
		}
		return true;
	}

	public ICommand getExecutableContext(DropTargetEvent event) {
		DiagramEditPart diagram = target();
		IStructuredSelection selection = dragged();
		if (diagram == null || selection.isEmpty() || !isCrossModelReferenceDBVendorSame(selection, diagram)) {
			return null;
		}
		List objects = new ArrayList();
		for (Iterator it = selection.iterator(); it.hasNext();) {
			Object next = it.next();
			if (next instanceof SQLObject) {
				objects.addAll(addSQLObjectSelection((SQLObject) next));
			}
		}
		if (objects.isEmpty()) {
			return null;
		}
		Point location = getContext().getCurrentLocation();
		DropObjectsRequest request = new DropObjectsRequest();
		request.setObjects(objects);
		request.setAllowedDetail(DND.DROP_COPY);
		request.setLocation(new org.eclipse.draw2d.geometry.Point(location.x, location.y));
		Command command = diagram.getCommand(request);
		return command == null ? null : new CommandProxy(command);
	}
}
