package com.ibm.datatools.dimensional.diagram.logical.ui.providers;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.diagram.internal.er.editparts.textitems.relationships.ERFKRINameEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.textitems.relationships.ERFKRelationshipNameCompartmentEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.textitems.relationships.ERFKRoleNameEditPart;
import com.ibm.datatools.diagram.logical.internal.ie.editparts.generalizations.IEDiscriminatorLabelEditPart;
import com.ibm.datatools.diagram.logical.internal.ie.editparts.generalizations.IEDiscriminatorNameEditPart;
import com.ibm.datatools.diagram.logical.internal.ie.editparts.generalizations.IEGeneralizationEditPart;
import com.ibm.datatools.diagram.logical.internal.ie.editparts.listcompartments.IEKeyListCompartmentEditPart;
import com.ibm.datatools.diagram.logical.internal.ie.editparts.listcompartments.IENonKeyListCompartmentEditPart;
import com.ibm.datatools.diagram.logical.internal.ie.editparts.relationships.IEChildRoleEditPart;
import com.ibm.datatools.diagram.logical.internal.ie.editparts.relationships.IEParentRoleEditPart;
import com.ibm.datatools.diagram.logical.internal.ie.editparts.relationships.IERIEditPart;
import com.ibm.datatools.diagram.logical.internal.ie.editparts.relationships.IERelationshipEditPart;
import com.ibm.datatools.diagram.logical.internal.ie.editparts.relationships.IERelationshipNameLabelEditPart;
import com.ibm.datatools.dimensional.diagram.logical.ui.editpart.DimensionalIEEntityEditPart;
import com.ibm.datatools.dimensional.diagram.logical.ui.editparts.compartments.HierarchyIEListCompartmentEditPart;
import com.ibm.datatools.dimensional.diagram.logical.ui.editparts.textitems.DimensionalIEEntityNameEditPart;
import com.ibm.datatools.dimensional.diagram.logical.ui.editparts.textitems.DimensionalIEKeyListItemEditPart;
import com.ibm.datatools.dimensional.diagram.logical.ui.editparts.textitems.DimensionalIEMeasureListItemEditPart;
import com.ibm.datatools.dimensional.diagram.logical.ui.editparts.textitems.HierarchyIEListItemEditPart;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.Relationship;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.internal.editparts.DefaultCompartmentEditPart;
import org.eclipse.gmf.runtime.diagram.ui.services.editpart.AbstractEditPartProvider;
import org.eclipse.gmf.runtime.notation.View;

public class DimensionalIEEditPartProvider extends AbstractEditPartProvider {

	/**
	 * Looked up once, when the class is initialized, and shared by all instances. The RDB core
	 * plug-in must already be available at that point.
	 */
	private static final ContainmentService containment = RDBCorePlugin.getDefault().getContainmentService();

	/**
	 * Field initializers run before this body, so textCompartmentMap already exists here, while
	 * the other three maps are created below.
	 */
	public DimensionalIEEditPartProvider() {
		textCompartmentMap.put("IEEntityName", DimensionalIEEntityNameEditPart.class);
		textCompartmentMap.put("IEEntityKey", DimensionalIEKeyListItemEditPart.class);
		textCompartmentMap.put("IE.Hierarchy", HierarchyIEListItemEditPart.class);
		
		textCompartmentMap.put("IEEntityNonKey", DimensionalIEMeasureListItemEditPart.class);
		textCompartmentMap.put("IERelationship.name", ERFKRelationshipNameCompartmentEditPart.class);
		textCompartmentMap.put("IERelationship.ri", ERFKRINameEditPart.class);
		textCompartmentMap.put("IERelationship.childname", ERFKRoleNameEditPart.class);
		// Child and parent role names share one edit part class; only the hint tells them apart.
		textCompartmentMap.put("IERelationship.parentname", ERFKRoleNameEditPart.class);
		textCompartmentMap.put("IEDiscriminator.name", IEDiscriminatorNameEditPart.class);


		labelMap = new HashMap();
		labelMap.put("relationship.ie.discriminator", IEDiscriminatorLabelEditPart.class);
		labelMap.put("relationship.ie.name", IERelationshipNameLabelEditPart.class);
		labelMap.put("relationship.ie.child.name",IEChildRoleEditPart.class);
		labelMap.put("relationship.ie.parent.name",IEParentRoleEditPart.class);
		labelMap.put("relationship.ie.ri",IERIEditPart.class);

		listCompartmentMap = new HashMap();
		listCompartmentMap.put("entity.ie.key.compartment",IEKeyListCompartmentEditPart.class);
		listCompartmentMap.put("entity.ie.nonkey.compartment", IENonKeyListCompartmentEditPart.class);
		listCompartmentMap.put("IE.Hierarchy.Compartment",HierarchyIEListCompartmentEditPart.class);

		shapeMap = new HashMap();
		// Keyed by the Entity EClass rather than by a hint string; it is read only in the final
		// branch of getNodeEditPartClass.
		shapeMap.put(LogicalDataModelPackage.eINSTANCE.getEntity(), DimensionalIEEntityEditPart.class);
	}
	
	/**
	 * Map the hints to the classes for Text Compartments.
	 */
	private Map textCompartmentMap = new HashMap();
	/**
	 * Used to map the hints to the classes for Labels.
	 */
	private Map labelMap = null;

	/**
	 * Used to map the hints to the classes for List Compartments.
	 */
	private Map listCompartmentMap = null;
	private Map shapeMap;
	/**
	 * Returns the class that should be used to create an edit part for the
	 * given edge view.
	 * 
	 * @param view
	 *            the edge view
	 */
	protected Class getEdgeEditPartClass(View view) {
		// retrieve the semantic element from the view
		EObject eObject = ViewUtil.resolveSemanticElement(view);
		// Generalization is tested first, so it wins over Relationship. A null result means this
		// provider supplies no edit part for the edge.
		if (eObject != null && eObject instanceof Generalization)
			return IEGeneralizationEditPart.class;
		else if (eObject != null && eObject instanceof Relationship)
			return IERelationshipEditPart.class;
		// unrecognized edge, do not provide an edit part
		return null;
	}

	/**
	 * Returns the class that should be used to create an edit part for the
	 * given node view.
	 * 
	 * @param view
	 *            the node view
	 */
	protected Class getNodeEditPartClass(View view) {
		// This works out to "a data diagram whose kind is dimensional logical". Every other
		// diagram falls through to the null at the end.
		if (DatanotationPackage.eINSTANCE.getDataDiagram().isSuperTypeOf(
				view.getDiagram().eClass())
				&& (!DatanotationPackage.eINSTANCE.getDataDiagram()
						.isSuperTypeOf(view.getDiagram().eClass()) || ((DataDiagram) view
						.getDiagram()).getKind() == DataDiagramKind.DIMENSIONAL_LOGICAL_LITERAL)) {

			// retrieve the semantic element from the view
			EObject eObject = ViewUtil.resolveSemanticElement(view);

			// Lookup order is list compartments, then text compartments, then labels, then the
			// entity shape. A hint is resolved by the first map that holds it.
			Class returnedClass = null;
			String type = view.getType();

			// try to find map class first
			if ((returnedClass = (Class) listCompartmentMap.get(type)) != null) { // return corresponding edit part if this view
														// class is among the expected view classes
				// for list containers
				if (eObject == null) {
					// A list compartment with no semantic element gets the generic compartment
					// edit part instead of the mapped class.
					return DefaultCompartmentEditPart.class;
				}
				return returnedClass;
			} else if ((returnedClass = (Class) textCompartmentMap.get(type)) != null) { // return corresponding edit part if this view
															// class is among the expected view classes
				if (eObject == null) {
					// when the compartment is outside of any container, there is no list item.
					if ( (returnedClass == com.ibm.datatools.dimensional.diagram.logical.ui.editparts.textitems.DimensionalIEKeyListItemEditPart.class)
							|| (returnedClass == com.ibm.datatools.dimensional.diagram.logical.ui.editparts.textitems.DimensionalIEMeasureListItemEditPart.class)
							|| (returnedClass == com.ibm.datatools.dimensional.diagram.logical.ui.editparts.textitems.DimensionalIEEntityNameEditPart.class) 
							|| (returnedClass == com.ibm.datatools.dimensional.diagram.logical.ui.editparts.textitems.HierarchyIEListItemEditPart.class) 
					) {
						// With no semantic element there is no list item, so these four fall back
						// to the generic compartment. Relationship and discriminator text hints
						// keep their mapped class even without an element.
						return DefaultCompartmentEditPart.class;
					} 
				} else if (eObject != null && LogicalDataModelPackage.eINSTANCE.getEntity().isSuperTypeOf(eObject.eClass())) {
			   		// When the element is the Entity itself rather than one of its items, the list
			   		// item edit parts do not apply. The entity name edit part is not in this list
			   		// and is kept.
			   		if ( (returnedClass == com.ibm.datatools.dimensional.diagram.logical.ui.editparts.textitems.DimensionalIEKeyListItemEditPart.class)
			   				|| (returnedClass == com.ibm.datatools.dimensional.diagram.logical.ui.editparts.textitems.DimensionalIEMeasureListItemEditPart.class)
			   				|| (returnedClass == com.ibm.datatools.dimensional.diagram.logical.ui.editparts.textitems.HierarchyIEListItemEditPart.class) 
			   		) {
			   			return DefaultCompartmentEditPart.class;
			   		}
				}						
				return returnedClass;
			} else if ((returnedClass = (Class) labelMap.get(type)) != null) { // return corresponding edit part if this view
														// class is among the expected view classes
				// for labels
				return returnedClass;
			} else if (eObject != null && LogicalDataModelPackage.eINSTANCE.getEntity().isSuperTypeOf(eObject.eClass()) && containment.getContainer(eObject)!=null) {
		   		// An entity gets the shape edit part only if the containment service reports a
		   		// container for it. An entity without a container gets null.
		   		return (Class) shapeMap.get(LogicalDataModelPackage.eINSTANCE.getEntity());
			}
				
		}
		return null;
	}

}
