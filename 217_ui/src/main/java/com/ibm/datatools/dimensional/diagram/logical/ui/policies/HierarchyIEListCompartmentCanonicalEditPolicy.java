/*
 * Lists as compartment rows the hierarchies of the dimension that the shape's entity adapts to
 * through the platform adapter manager. On activation it adds a registration on that dimension to
 * the key registrations of the base class, so changes to the hierarchies reach
 * handleNotificationEvent and trigger a refresh. When a Dimension is added later as an extension,
 * the registration is made at that point.
 */
package com.ibm.datatools.dimensional.diagram.logical.ui.policies;

import com.ibm.datatools.diagram.internal.er.editparts.EditPartAdapter;
import com.ibm.db.models.dimensional.Dimension;
import com.ibm.db.models.dimensional.DimensionalPackage;
import com.ibm.db.models.logical.Entity;

import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;

/**
 * List compartment policy that shows the hierarchies of the dimension adapted
 * from the entity and refreshes when they change.
 */
public class HierarchyIEListCompartmentCanonicalEditPolicy extends AbstractListCompartmentCanonicalEditPolicy {
	
	protected void doActivate() {
		
		super.doActivate();
		
		Object element = resolveSemanticElement();
		Entity entity = (Entity) element;
		if (entity != null){
		
			// The dimension is found through the adapter manager, not by casting; when the entity
			// does not adapt to Dimension, the result is null and no registration is made.
			Dimension dimension= (Dimension) Platform
			.getAdapterManager().getAdapter(
					entity, Dimension.class);
		
			if (dimension != null){
				EditPartAdapter.registerAdapter(this, dimension);
				}
		}
	}
	
	protected List getSemanticChildrenList() {
		EObject eObject = resolveSemanticElement();		
		if (eObject == null) {
			// A null element, a non-Entity element, or an entity that does not adapt to Dimension
			// all give an empty list, so the compartment shows no rows.
			return Collections.EMPTY_LIST; 
		}
		if (eObject instanceof Entity) {
			Dimension dim = ((Dimension) Platform
					.getAdapterManager().getAdapter(
							eObject, Dimension.class));

			if (dim != null){
				return dim.getHierarchies();
			}


		}
		return Collections.EMPTY_LIST;
	}

	protected String getFactoryHint(IAdaptable elementAdapter, String defaultHint) {
		// The caller's default hint is ignored and "IE.Hierarchy" is always passed, so every child
		// view is created as a hierarchy view.
		return super.getFactoryHint(elementAdapter,"IE.Hierarchy");//$NON-NLS-1$
	}

	/**
	 * process notification event
	 * 
	 * @param notification notification event
	 */
	public void handleNotificationEvent(Notification notification) {
		
		// The superclass runs first, so key and key-attribute notifications are still handled
		// before the checks specific to dimensions.
		super.handleNotificationEvent(notification);
		
		if (notification != null) {
			Object feature = notification.getFeature();
			if (feature == SQLSchemaPackage.eINSTANCE.getSQLObject_Extensions()) {
				// Only an added value that is itself a Dimension triggers this step; the dimension
				// is then looked up again from the semantic element rather than taken from the
				// notification.
				Object val = notification.getNewValue();
				if (val instanceof Dimension) {
					EObject element = resolveSemanticElement();
					Dimension dimension = (Dimension) Platform
					.getAdapterManager().getAdapter(
							element, Dimension.class);

					if (dimension != null){
						EditPartAdapter.registerAdapter(this, dimension);
					}
				
				}
			} else if (feature == DimensionalPackage.eINSTANCE.getDimension_Hierarchies()){
				// A change to the dimension's hierarchy list refreshes the compartment, so its
				// rows match getSemanticChildrenList.
				refresh();
			}
		}
	}
	
}
