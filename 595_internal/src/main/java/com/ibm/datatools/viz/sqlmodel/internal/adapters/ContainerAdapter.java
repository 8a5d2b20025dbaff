/*
 * Watches the container of a SQL element and keeps diagrams in step when that element leaves it.
 * When the container reports removal of the watched child and the containment service then finds
 * no container for it, every view of the diagram element in the diagrams registered for the
 * container's resource is deleted, the listener detaches, and its fields are cleared. When the
 * removed child already has a new container, the listener moves there instead.
 */
package com.ibm.datatools.viz.sqlmodel.internal.adapters;

import com.ibm.datatools.diagram.core.explorer.virtual.IDiagram;
import com.ibm.datatools.diagram.core.services.IRegistrationManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.core.commands.DeleteCommand;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Monitor a sql element's container; on a delete, will clean up appropriately.
 * 
 *
 */
public class ContainerAdapter extends AdapterImpl {

	private static final ContainmentService containment = RDBCorePlugin.getDefault()
			.getContainmentService();
	private EObject diagramElement;
	private EObject child;
	private EObject parent;

	private void cleanup() {
		diagramElement = null;
		child = null;
		parent = null;
	}

	/**
	 * Returns the first view whose resolved semantic element equals the diagram element, or null
	 * when none matches.
	 */
	private View getView(Collection views) {
		// search for diagram in the specified container
		Iterator children = views.iterator();
		while (children.hasNext()) {
			View node = (View) children.next();
			if (node != null) {
				// return this view if it is associated with the specified
				// element
				EObject check = ViewUtil.resolveSemanticElement(node);
				if (diagramElement.equals(check))
					return node;
			}
		}
		return null;
	}

	/**
	 * Looks at each diagram's child nodes first and at its edges only if no node matched, so each
	 * diagram adds at most one view.
	 */
	private List getView() {
		List list = new ArrayList();
		IDiagram[] diagrams = IRegistrationManager.INSTANCE.getDiagrams(parent
				.eResource());
		for (IDiagram diagram : diagrams) {
			View view = getView(diagram.getDiagram().getChildren());
			view = view != null ? view : getView(diagram.getDiagram()
					.getEdges());

			if (view != null)
				list.add(view);
		}
		return list;
	}

	public ContainerAdapter(EObject child, EObject diagramElement) {
		// The container comes from the containment service; if it is null, no listener is
		// attached.
		this(child, diagramElement, containment.getContainer(child));
	}

	public ContainerAdapter(EObject child, EObject diagramElement,
			EObject container) {
		this.diagramElement = diagramElement;
		this.child = child;
		this.parent = container;
		if (container != null) {
			this.parent.eAdapters().add(this);
		}
	}

	public void notifyChanged(Notification notification) {
		if (notification != null && notification.getEventType() == Notification.REMOVE ) {
			Object object = notification.getOldValue();
			EObject newContainer = null;
			// The container lookup runs only for the watched child: no container means deletion,
			// while a non-null one means a move.
			if (object != null && object.equals(child) && ((newContainer = containment.getContainer(child)) == null)) {
					List viewList = getView();
					try {
						if (!viewList.isEmpty()) {
							try {
								for (Iterator iter = viewList.iterator(); iter
										.hasNext();) {
									View view = (View) iter.next();
									DeleteCommand cmd = new DeleteCommand(view);
									cmd.execute(new NullProgressMonitor(), null); 
											
								}
							} catch (Exception e) {
							}
						}
					} finally {
						// Detaching in the finally block happens even if finding or deleting views
						// throws.
						parent.eAdapters().remove(this);
					}
					cleanup();
			} else if (newContainer!=null){
				// Moving the listener to the new container lets a later removal from there still
				// be seen.
				parent.eAdapters().remove(this);
				parent = newContainer;
				parent.eAdapters().add(this);
				}
		}
	}
}
