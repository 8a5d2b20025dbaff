/*
 * Keeps a view's hierarchy compartment in step with the show-hierarchy style flag. getChildType
 * and getFeature give the inherited visibility logic the compartment type and the flag, and
 * notifyChanged refreshes visibility when that flag changes.
 */
package com.ibm.datatools.dimensional.diagram.physical.ui.visibilities;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.diagram.internal.er.editpolicies.visibility.nodes.AbstractVisibilityAdapter;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.View;

public class ERHierarchyVisibilityAdapter extends AbstractVisibilityAdapter {
	protected String getChildType(){
		return "ER.Hierarchy.Compartment";
	}
	
	protected EStructuralFeature getFeature(){
		return DatanotationPackage.eINSTANCE.getDataCompartmentStyle_ShowHierarchyCompartment();
	}
	
	public ERHierarchyVisibilityAdapter(View view) {
		super(view);
	}	
	
	public void notifyChanged (final Notification event) {
		final Object feature = event.getFeature();
		final Object notifier = event.getNotifier();
		
		// The identity comparison works because the feature object comes from the package
		// singleton. The refresh runs through the plugin's command manager: a diagram-level style
		// refreshes all nodes, a node-level style refreshes only that node, and the new value is
		// read as a Boolean.
		if (feature == DatanotationPackage.eINSTANCE.getDataCompartmentStyle_ShowHierarchyCompartment()) {
			DataToolsPlugin.getDefault().getCommandManager().runCommand(
					new Runnable() {
						public void run() {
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
