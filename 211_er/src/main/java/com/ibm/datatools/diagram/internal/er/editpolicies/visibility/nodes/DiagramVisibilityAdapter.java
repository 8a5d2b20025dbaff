/*
 * Attaches, through the base class, to a diagram and its style, then creates child visibility
 * adapters for each top-level node whose semantic element is a base table, view table or derived
 * table. Child adapters are kept per node in a map. Changes to the diagram's persisted children
 * add or dispose child adapters later on the UI thread; all other notifications go to the base
 * class. Dispose detaches this adapter, disposes every child adapter and nulls the map, which
 * queued runnables check before acting.
 */
package com.ibm.datatools.diagram.internal.er.editpolicies.visibility.nodes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.widgets.Display;

public class DiagramVisibilityAdapter extends AbstractVisibilityAdapter {

	/**
	 * Maps each adapted Node to its list of child adapters; null after dispose.
	 */
	protected Map adapters = new HashMap();
	
	/**
	 * Base tables get four adapters, one each for the key, column, index and trigger compartments.
	 */
	private void initializeTableAdapter (Node node) {
		List adaptersList = new ArrayList(5);
		adaptersList.add(new KeyVisibilityAdapter(node));
		adaptersList.add(new ColumnVisibilityAdapter(node));
		adaptersList.add(new IndexVisibilityAdapter(node));
		adaptersList.add(new TriggerVisibilityAdapter(node));
		adapters.put(node, adaptersList);
	}
	
	/**
	 * Views get only column and trigger adapters.
	 */
	private void initializeViewAdapter (Node node) {
		List adaptersList = new ArrayList(3);
		adaptersList.add(new ColumnVisibilityAdapter(node));
		adaptersList.add(new TriggerVisibilityAdapter(node));
		adapters.put(node, adaptersList);		
	}
	
	/**
	 * Derived tables get only column and index adapters.
	 */
	private void initializeDerivedTableAdapter (Node node) {
		List adaptersList = new ArrayList(4);
		adaptersList.add(new ColumnVisibilityAdapter(node));
		adaptersList.add(new IndexVisibilityAdapter(node));
		adapters.put(node, adaptersList);
	}
	
	private void initializeAdapters () {
		// Only direct children of the diagram are adapted, and each must be a Node.
		for (Iterator iter = diagram.getChildren().iterator(); iter.hasNext(); ) {
			Node node = (Node)iter.next();
			adapt(node);
		}
	}

	private void adapt(Node node) {
		adapt(node, ViewUtil.resolveSemanticElement(node));
	}

	/**
	 * cleanMap is false during full dispose, so the key set can be iterated without the map
	 * changing underneath.
	 */
	private void dispose(Node node, boolean cleanMap) {
		if ((adapters!=null) && adapters.containsKey(node)) {
			List list = (List)adapters.get(node);
			for (Iterator iter= list.iterator(); iter.hasNext(); ) {
				Object next = iter.next();
				if (next instanceof AbstractVisibilityAdapter) {
					((AbstractVisibilityAdapter)next).dispose();
				}
			}
			if (cleanMap) {
				adapters.remove(node);
			}
		}
	}

	
	/**
	 * Base table is tested first, so that branch wins for any class that matches more than one
	 * type.
	 */
	protected void adapt (Node node, EObject obj) {
		if (isSupported(obj)){
			if (SQLTablesPackage.eINSTANCE.getBaseTable().isSuperTypeOf(obj.eClass())){
				initializeTableAdapter(node);
			} else if (SQLTablesPackage.eINSTANCE.getViewTable().isSuperTypeOf(obj.eClass())){
				initializeViewAdapter(node);
			} else if (SQLTablesPackage.eINSTANCE.getDerivedTable().isSuperTypeOf(obj.eClass())){
				initializeDerivedTableAdapter(node);
			}
		}
	}
	
	/**
	 * A null semantic element returns false, so such nodes get no adapters.
	 */
	protected boolean isSupported (EObject obj) {
		if ((obj != null) && 
				((SQLTablesPackage.eINSTANCE.getBaseTable().isSuperTypeOf(obj.eClass()))||
				(SQLTablesPackage.eINSTANCE.getViewTable().isSuperTypeOf(obj.eClass()))||
				(SQLTablesPackage.eINSTANCE.getDerivedTable().isSuperTypeOf(obj.eClass())))) {
					return true;
				}
		return false;
	}
	
	public DiagramVisibilityAdapter(View view) {
		super(view);
		// Must follow super, which sets the diagram field that initializeAdapters reads.
		initializeAdapters();
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.diagram.internal.er.editpolicies.visibility.nodes.AbstractVisibilityAdapter#getChildType()
	 */
	protected String getChildType() {
		// Never used, because the diagram path does not call findChild.
		return null;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.diagram.internal.er.editpolicies.visibility.nodes.AbstractVisibilityAdapter#getFeature()
	 */
	protected EStructuralFeature getFeature() {
		// Null keeps refreshNodeVisibility from matching any feature for this adapter.
		return null;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.diagram.internal.er.editpolicies.visibility.nodes.AbstractVisibilityAdapter#notifyChanged(org.eclipse.emf.common.notify.Notification)
	 */
	public void notifyChanged(final Notification event) {
		Object feature = event.getFeature();
		Object notifier = event.getNotifier();
		// Only changes to this diagram's own persisted children are handled here, e.g. adding a
		// node for a base table creates four adapters.
		if(diagram == notifier && NotationPackage.eINSTANCE.getView_PersistedChildren().equals(feature)) {
			// The work is deferred to the UI thread, so it runs after the current change
			// completes.
			Display.getDefault().asyncExec(new Runnable() {

				public void run() {
					// Dispose may run before the queued runnable, leaving the map null.
					if (adapters == null) {
						return;
					}
					switch (event.getEventType()) {
					  case Notification.ADD:
						  adapt((Node)event.getNewValue());
						  break;
					  case Notification.REMOVE:
							// Nodes that were never adapted are skipped by the containsKey test in
							// dispose.
							dispose((Node)event.getOldValue(), true);
						  break;
					  case Notification.ADD_MANY: 
						  for (Iterator iter = ((List)event.getNewValue()).iterator(); iter.hasNext(); ) {
							  adapt((Node)iter.next());
						  }
						  break;
					  case Notification.REMOVE_MANY:
						  for (Iterator iter = ((List)event.getOldValue()).iterator(); iter.hasNext(); ) {
							  dispose((Node)iter.next(), true);
						  }
						  break;
					}
				}});
		} else {
			super.notifyChanged(event);
		}
	}
	
	public void dispose () {
		// Detaches this adapter first and sets diagram to null, then releases the children.
		super.dispose();
		for (Iterator iter = adapters.keySet().iterator(); iter.hasNext(); ) {
			dispose ((Node)iter.next(), false);
		}
		adapters.clear();
		// Null marks the adapter as disposed for any runnable still queued.
		adapters = null;
	}
}
