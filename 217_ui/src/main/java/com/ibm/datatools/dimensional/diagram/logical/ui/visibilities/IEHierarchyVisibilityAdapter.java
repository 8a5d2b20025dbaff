/*
 * Reacts to changes in a view's show-hierarchy-compartment style flag and refreshes the visibility
 * of the hierarchy compartment. When that feature changes, the refresh runs through the DataTools
 * command manager and covers the whole diagram or a single node, depending on what contains the
 * notifier. Any other notification is passed to the base adapter.
 */
package com.ibm.datatools.dimensional.diagram.logical.ui.visibilities;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.diagram.internal.er.editpolicies.visibility.nodes.AbstractVisibilityAdapter;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.View;

public class IEHierarchyVisibilityAdapter extends AbstractVisibilityAdapter{

	public IEHierarchyVisibilityAdapter(View view) {
		super(view);
	}

	/**
	 * View type string of the compartment whose visibility this adapter toggles.
	 */
	protected String getChildType(){
		return "IE.Hierarchy.Compartment"; //$NON-NLS-1$
	}

	protected EStructuralFeature getFeature(){
		return DatanotationPackage.eINSTANCE.getDataCompartmentStyle_ShowHierarchyCompartment();
	}

	public void notifyChanged(final Notification event) {
		final Object feature = event.getFeature();
		final Object notifier = event.getNotifier();
		// Identity comparison against the EMF feature singleton.
		if (feature == DatanotationPackage.eINSTANCE.getDataCompartmentStyle_ShowHierarchyCompartment()) {
			DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {

				public void run() {
					// The notifier is the style object, so its container is the view that owns it,
					// which decides the scope of the refresh.
					EObject container = ((EObject) notifier).eContainer();
					if (container instanceof Diagram) {
						// The new value is cast to Boolean, so the feature is expected to hold a
						// boolean flag.
						refreshDiagramVisibility((Diagram) container, feature, (Boolean)event.getNewValue());
					} else if (container instanceof Node) {
						refreshNodeVisibility((View) container, feature, (Boolean)event.getNewValue());
					}
				}
			});
		}
		else{
			super.notifyChanged(event);
		}
	}

	
}
