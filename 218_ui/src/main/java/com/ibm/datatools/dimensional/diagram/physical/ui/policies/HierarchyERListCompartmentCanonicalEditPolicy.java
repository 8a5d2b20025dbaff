package com.ibm.datatools.dimensional.diagram.physical.ui.policies;

import com.ibm.datatools.diagram.internal.er.editparts.EditPartAdapter;
import com.ibm.datatools.diagram.internal.er.editpolicies.listcompartments.AbstractListCompartmentEditPolicy;
import com.ibm.db.models.dimensional.Dimension;
import com.ibm.db.models.dimensional.DimensionalPackage;

import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;

/**
 * 
 * HierarchyERListCompartmentCanonicalEditPolicy keeps the hierarchy list
 * compartment of a table in sync with the hierarchies of its dimension.
 * 
 */
public class HierarchyERListCompartmentCanonicalEditPolicy extends
		AbstractListCompartmentEditPolicy {

	/**
	 * Override to register an adapter in the EditPartAdapter to listen to
	 * the Dimension in order to make sure new hierarchies
	 * are added to the compartment.
	 */
	protected void doActivate() {
		super.doActivate();
		// The host's semantic element must be a Table here, or the cast throws;
		// getSemanticChildrenList instead tests with instanceof.
		Table table = (Table) resolveSemanticElement();
		if(table != null) {
			Dimension dimension = 
			    (Dimension)Platform.getAdapterManager().getAdapter(
			    		table, Dimension.class);
	    	// A table without a dimension gets no listener now. The listener is registered later
	    	// by handleNotificationEvent, once a Dimension is added to the table's extensions.
	    	if(dimension != null)
	    		EditPartAdapter.registerAdapter(this, dimension);
		}
	}

	/**
	 * Override to provide a list of children from the Dimension
	 * 
	 * @return List of hierarchy children for this compartment
	 */
	protected List getSemanticChildrenList() {		
		EObject hostElement = resolveSemanticElement();
		if (hostElement == null)
			return Collections.EMPTY_LIST;
		List children = null;
		if(hostElement instanceof Table) {
			Dimension dimension = 
			    (Dimension)Platform.getAdapterManager().getAdapter(
			    		hostElement, Dimension.class);
			if(dimension != null) {
				// This is the dimension's own hierarchy list; the empty branches return the shared
				// immutable empty list.
				children = dimension.getHierarchies();
			} else {
				children = Collections.EMPTY_LIST;
			}
		} else {
			children = Collections.EMPTY_LIST;
		}
		return children;
	}

	/**
	 * Returns the hierarchy list item hint as the factory hint.
	 */
	protected String getFactoryHint(IAdaptable elementAdapter, String defaultHint) {
		// The caller's default hint is ignored. "ER.Hierarchy" is the text compartment key that
		// DimensionalEREditPartProvider maps to HierarchyERListItemEditPart.
		return super.getFactoryHint(elementAdapter, "ER.Hierarchy");
	}

	/**
	 * Overridden to handle adding/removing hierarchies
	 * 
	 * @param notification is the EMF notification to handle
	 */
	public void handleNotificationEvent(Notification notification) {
		super.handleNotificationEvent(notification);
		if(notification != null) {
			Object feature = notification.getFeature();
			if(feature ==
					SQLSchemaPackage.eINSTANCE.getSQLObject_Extensions()) {
				Object newValue = notification.getNewValue();
				// Only an added Dimension carries it as the new value; removing an extension
				// neither registers nor unregisters anything here.
				if(newValue instanceof Dimension) {
					EObject hostElement =  resolveSemanticElement();
					Dimension dimension = 
					    (Dimension)Platform.getAdapterManager().
					    getAdapter(hostElement, Dimension.class);
					if(dimension != null) {
						EditPartAdapter.registerAdapter(this, dimension);
					}
				}
			} else if(feature ==
					DimensionalPackage.eINSTANCE.getDimension_Hierarchies()) {
				// A change to the dimension's hierarchies rebuilds the compartment, so list items
				// are created or deleted to match.
				refresh(); // add/remove pending
			}
		}
	}
}
