/*
 * Mirrors the show-compartment flags of a DataCompartmentStyle onto notation views. Built for a
 * Diagram, it listens to the diagram and its style; built for a Node, it listens to the node's
 * style and to the child compartment whose type matches getChildType. When a show flag changes,
 * the refresh runs through the command manager: a diagram-level change is copied onto every
 * child's style, and a node-level change sets the matching compartment's visibility. Dispose
 * detaches in the mode chosen at construction.
 */
package com.ibm.datatools.diagram.internal.er.editpolicies.visibility.nodes;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.datanotation.DatanotationPackage;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.Style;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Abstract class for all adapters what keep visibility in sync
 *
 */
public abstract class AbstractVisibilityAdapter implements Adapter {

	private Node container;
	private Node node;
	protected Diagram diagram;
	
	/**
	 * Copying the value into each child's style fires that style's own notifications, which the
	 * node-level adapters then turn into compartment visibility; children without a style are
	 * skipped.
	 */
	protected void refreshDiagramVisibility (Diagram view, Object feature, Boolean value) {
		for (Iterator iter = view.getChildren().iterator(); iter.hasNext(); ) {
			View next = (View)iter.next();
			Style style = next.getStyle(DatanotationPackage.eINSTANCE.getDataCompartmentStyle());
			if (style != null) {
				style.eSet((EStructuralFeature)feature, value);
			}
		}
	}
	
	protected void refreshNodeVisibility (View view, Object feature, Boolean value) {
		// Only the subclass whose feature matches acts, e.g. ShowKeyCompartment set to true makes
		// only the key adapter show its compartment; node is null when the container has no such
		// compartment.
		if ((getFeature() == feature) && (node!=null)) {
			node.setVisible(value.booleanValue());
		}
	}
	
	private void removeNodeAdapters () {
		Style  style = container.getStyle(DatanotationPackage.eINSTANCE.getDataCompartmentStyle());
		// The membership check makes removal a no-op for a style this adapter never joined.
		if (style != null && style.eAdapters().contains(this)) {
			style.eAdapters().remove(this);	
		}
		if (node!=null) {
			node.eAdapters().remove(this);
		}
		container = null;
		node = null;
	}
	
	private void removeDiagramAdapter () {
		// The adapter is removed from the style and the diagram only when the style exists;
		// diagram is cleared either way.
		Style  style = diagram.getStyle(DatanotationPackage.eINSTANCE.getDataCompartmentStyle());
		if (style != null) {
			style.eAdapters().remove(this);
			diagram.eAdapters().remove(this);
		}
		diagram = null;
	}
	
	/**
	 * Returns the first child whose type equals getChildType, or null; it is used only on the Node
	 * path.
	 */
	private Node findChild (List children) {
		for (Iterator iter = children.iterator(); iter.hasNext(); ) {
			Node next = (Node)iter.next();
			if (getChildType().equals(next.getType())) {
				return next;
			}
		}
		return null;
		
	}
	protected abstract String getChildType();
	
	
	protected abstract EStructuralFeature getFeature ();
	
	private void initialize (Diagram view) {
		this.diagram = view;
		// Assumes the diagram carries a compartment style, since the call chains directly on the
		// result.
		this.diagram.getStyle(DatanotationPackage.eINSTANCE.getDataCompartmentStyle()).eAdapters().add(this);
		this.diagram.eAdapters().add(this);
	}
	
	private void initialize (Node container) {
		this.container = container;
		this.node = findChild(this.container.getChildren());
		// Same assumption for the container node; the compartment node is watched only when it was
		// found.
		this.container.getStyle(DatanotationPackage.eINSTANCE.getDataCompartmentStyle()).eAdapters().add(this);
		if (this.node!=null) {
			this.node.eAdapters().add(this);
		}
	}
	
	protected AbstractVisibilityAdapter (View view) {
		// Dispatch is by EClass: any view that is not a Diagram subtype is cast to Node.
		if (NotationPackage.eINSTANCE.getDiagram().isSuperTypeOf(view.eClass())) {
			initialize((Diagram)view);
		} else {
			initialize((Node)view);
		}		
	}
	
	public void dispose () {
		// diagram is null exactly when the adapter was built for a node.
		if (diagram==null) {
			removeNodeAdapters();
		} else {
			removeDiagramAdapter();
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.emf.common.notify.Adapter#notifyChanged(org.eclipse.emf.common.notify.Notification)
	 */
	public void notifyChanged(final Notification event) {
		final Object feature = event.getFeature();
		final Object notifier = event.getNotifier();
		// Only the five show-compartment features are handled here; the notifier is the style, so
		// its container is the view that owns it.
		if ((feature == DatanotationPackage.eINSTANCE.getDataCompartmentStyle_ShowIndexCompartment()) ||
				(feature == DatanotationPackage.eINSTANCE.getDataCompartmentStyle_ShowTriggerCompartment()) ||
				(feature == DatanotationPackage.eINSTANCE.getDataCompartmentStyle_ShowKeyCompartment()) ||
				(feature == DatanotationPackage.eINSTANCE.getDataCompartmentStyle_ShowNonKeyCompartment()) ||
				(feature == DatanotationPackage.eINSTANCE.getDataCompartmentStyle_ShowDescriptionCompartment())) {
			
			DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable(){

				public void run() {
					// A diagram container means the diagram-wide path; a node container means the
					// per-compartment path.
					EObject container = ((EObject)notifier).eContainer();
					if (container instanceof Diagram) {
						refreshDiagramVisibility((Diagram)container, feature,  (Boolean)event.getNewValue());
					} else if (container instanceof Node) {
						refreshNodeVisibility((View)container, feature, (Boolean)event.getNewValue());
					}
				}
				
			});
		} else if (NotationPackage.eINSTANCE.getView_Visible().equals(event.getFeature())) {
			refreshNodeVisibility((View) notifier, feature, (Boolean)event.getNewValue());
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.emf.common.notify.Adapter#getTarget()
	 */
	public Notifier getTarget() {
		// No single target is kept, since one adapter listens to several notifiers at once.
		return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.emf.common.notify.Adapter#setTarget(org.eclipse.emf.common.notify.Notifier)
	 */
	public void setTarget(Notifier newTarget) {
		
	}

	/* (non-Javadoc)
	 * @see org.eclipse.emf.common.notify.Adapter#isAdapterForType(java.lang.Object)
	 */
	public boolean isAdapterForType(Object type) {
		// Returning false keeps EMF adapter lookups by type from ever returning this adapter.
		return false;
	}

}
