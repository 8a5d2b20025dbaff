/*
 * Attaches per-node visibility adapters to each child of a dimensional ER diagram and reacts to
 * the show-hierarchy flag. The constructor walks the diagram's children, resolves each child's
 * semantic element, and stores a list of adapters keyed by node in the inherited adapters map:
 * five adapters for base tables and three for other supported elements. Changes to the hierarchy
 * flag are refreshed inside a command, and all other notifications go to the superclass.
 */
package com.ibm.datatools.dimensional.diagram.physical.ui.visibilities;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.diagram.internal.er.editpolicies.visibility.nodes.DiagramVisibilityAdapter;
import com.ibm.datatools.dimensional.diagram.visibilities.DimensionalColumnVisibilityAdapter;
import com.ibm.datatools.dimensional.diagram.visibilities.DimensionalIndexVisibilityAdapter;
import com.ibm.datatools.dimensional.diagram.visibilities.DimensionalKeyVisibilityAdapter;
import com.ibm.datatools.dimensional.diagram.visibilities.DimensionalTriggerVisibilityAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.View;

public class DimensionalERDiagramVisibilityAdapter extends DiagramVisibilityAdapter {
	
	/**
	 * Base tables get key, column, index, trigger and hierarchy adapters; the put replaces any
	 * list already stored for this node.
	 */
	private void initializeTableAdapter(Node node) {
		List adaptersList = new ArrayList(5);
		adaptersList.add(new DimensionalKeyVisibilityAdapter(node));
		adaptersList.add(new DimensionalColumnVisibilityAdapter(node));
		adaptersList.add(new DimensionalIndexVisibilityAdapter(node));
		adaptersList.add(new DimensionalTriggerVisibilityAdapter(node));
		adaptersList.add(new ERHierarchyVisibilityAdapter(node));
		adapters.put(node, adaptersList);
	}
	
	/**
	 * Used for supported elements that are not base tables; only column, trigger and hierarchy
	 * adapters are attached.
	 */
	private void initializeViewAdapter(Node node) {
		List adaptersList = new ArrayList(3);
		adaptersList.add(new DimensionalColumnVisibilityAdapter (node));
		adaptersList.add(new DimensionalTriggerVisibilityAdapter(node));
		adaptersList.add(new ERHierarchyVisibilityAdapter(node));
		adapters.put(node, adaptersList);
	}
	
	private void initializeAdapters () {
		// Reads the diagram field after the superclass constructor has run; every child is cast to
		// Node, so a child that is not a Node throws ClassCastException.
		Iterator itr = this.diagram.getChildren().iterator();
		while(itr.hasNext()) {
			Node node = (Node)itr.next();
			adapt(node);
		}		
	}
	
	private void adapt(Node node) {
		adapt(node, ViewUtil.resolveSemanticElement(node));
	}

	protected void adapt(Node node, EObject object) {
		if (isSupported(object)) {
			// isSuperTypeOf also matches subclasses of BaseTable, so any class derived from it
			// takes the five-adapter path.
			if (SQLTablesPackage.eINSTANCE.getBaseTable().isSuperTypeOf(object.eClass())) {
				initializeTableAdapter(node);
			} else {
				initializeViewAdapter(node);
			}
		}
	}
	
	public DimensionalERDiagramVisibilityAdapter(View view) {
		super(view);
		initializeAdapters();
	}
	
	public void notifyChanged (final Notification event) {
		final Object feature = event.getFeature();
		final Object notifier = event.getNotifier();
		
		if (feature == DatanotationPackage.eINSTANCE.getDataCompartmentStyle_ShowHierarchyCompartment()) {
			DataToolsPlugin.getDefault().getCommandManager().runCommand(
					new Runnable() {
						public void run() {
							// The notifier is the changed style and its container is the view that
							// owns it. A diagram-level style refreshes every node, a node-level
							// style refreshes only that node, and any other container is ignored.
							EObject eObject = ((EObject)notifier).eContainer();
							if (eObject instanceof Diagram) {
								refreshDiagramVisibility((Diagram)eObject, feature, (Boolean)event.getNewValue());
							} else if (eObject instanceof Node) {
								refreshNodeVisibility((View)eObject, feature, 
										(Boolean)event.getNewValue());
							}
						}
					});
		} else {
			super.notifyChanged(event);
		}
	}
}
