/*
 * Keeps the diagram nodes of one model element in the explorers, and attaches itself to that
 * element as an EMF adapter when the parent is a notifier. Adding the folder to the element's
 * adapter list sets target. Detach removes the folder again, and the removal notice clears target,
 * so target is null whenever the folder is not attached.
 */
package com.ibm.datatools.diagram.internal.core.explorer.virtual;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;

import com.ibm.datatools.diagram.core.explorer.virtual.IDiagram;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagramFolder;
import com.ibm.datatools.diagram.core.explorer.virtual.IGroupIDNode;

/**
 * The navigator folder of the diagrams of a model element. The folder is an adapter of that
 * element, so the explorers find the element's folder again among its adapters.
 */
public class DiagramFolder extends VirtualNode implements IDiagramFolder, Adapter {
	private Notifier target;

	public DiagramFolder(String name, String displayName, Object parent) {
		super(name, displayName, parent);
		if (parent instanceof Notifier) {
			((Notifier) parent).eAdapters().add(this);
		}
	}

	/**
	 * Compares by identity, so an equal but distinct diagram object is not found; only children
	 * that are IDiagram nodes count.
	 */
	public boolean hasDiagram(org.eclipse.gmf.runtime.notation.Diagram d) {
		Object[] children = getChildrenArray();
		for (int i = 0; i < children.length; i++) {
			if (children[i] instanceof IDiagram && ((IDiagram) children[i]).getDiagram() == d) {
				return true;
			}
		}
		return false;
	}

	public void detach() {
		if (target != null) {
			target.eAdapters().remove(this);
		}
	}

	public String getGroupID() {
		return IGroupIDNode.ROOT_DIAGRAM_FOLDER;
	}

	public Notifier getTarget() {
		return target;
	}

	public void setTarget(Notifier newTarget) {
		this.target = newTarget;
	}

	/**
	 * Matches any class or interface the folder is an instance of, such as IDiagramFolder, so a
	 * type lookup among the element's adapters returns this folder; keys that are not a Class
	 * never match.
	 */
	public boolean isAdapterForType(Object type) {
		return type instanceof Class && ((Class) type).isInstance(this);
	}

	public void notifyChanged(Notification notification) {
		if (notification.getEventType() == Notification.REMOVING_ADAPTER && notification.getOldValue() == this) {
			target = null;
		}
	}
}
