package com.ibm.datatools.diagram.internal.er.providers;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagram;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;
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
 * The drop of model objects from the explorers on a data diagram (physical by default; subclasses name their
 * diagram kind): the dragged objects of the kinds the diagram shows (tables and views, the tables of a schema, the
 * relationships between them, view dependencies) are shown where they are dropped, through the diagram's drop
 * request; objects of a model of another database vendor than the diagram's are refused.
 */
public class ERDiagramDropListener extends AbstractDropTargetListener {

	private final ViewDependencyDiagramDropListenerHelper dependencies = new ViewDependencyDiagramDropListenerHelper();

	protected ERDiagramDropListener(String[] acceptedTypeIdentifiers) {
		super(acceptedTypeIdentifiers);
	}

	/** The kind of the diagrams this listener drops on. */
	protected DataDiagramKind getSupportedKind() {
		return DataDiagramKind.PHYSICAL_LITERAL;
	}

	/** Whether the dragged object can be shown: a table or view, a schema holding tables, a view dependency, a diagram of the kind. */
	protected boolean isSupportedType(Object current) {
		return current instanceof Table || (current instanceof Schema && !((Schema) current).getTables().isEmpty())
				|| dependencies.isSupported(current) || (current instanceof IDiagram && isSupportedDiagram((IDiagram) current));
	}

	/** Whether the diagram node stands for a data diagram of the supported kind. */
	protected boolean isSupportedDiagram(IDiagram diagram) {
		Diagram shown = diagram.getDiagram();
		return shown instanceof DataDiagram && ((DataDiagram) shown).getKind() == getSupportedKind();
	}

	/** The objects a dropped model object is shown as: a schema's tables, else the object. */
	protected List addSQLObjectSelection(SQLObject obj) {
		List list = new ArrayList();
		if (obj instanceof Schema) {
			list.addAll(((Schema) obj).getTables());
		} else {
			list.add(obj);
		}
		return list;
	}

	/** Whether every dropped object is of a database of the same vendor as the diagram's. */
	protected boolean isCrossModelReferenceDBVendorSame(IStructuredSelection sSelection, DiagramEditPart editPart) {
		String vendor = vendorOf(((org.eclipse.gmf.runtime.notation.View) editPart.getModel()).getElement());
		if (vendor == null) {
			return true;
		}
		for (Iterator it = sSelection.iterator(); it.hasNext();) {
			String other = vendorOf(it.next());
			if (other != null && !vendor.equals(other)) {
				return false;
			}
		}
		return true;
	}

	private static String vendorOf(Object object) {
		if (!(object instanceof EObject)) {
			return null;
		}
		ContainmentService containment = DataToolsPlugin.getDefault().getContainmentService();
		EObject root = containment.getRootElement((EObject) object);
		return root instanceof Database ? ((Database) root).getVendor() : null;
	}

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
			} else if (dependencies.isSupported(next)) {
				objects.add(next);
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
