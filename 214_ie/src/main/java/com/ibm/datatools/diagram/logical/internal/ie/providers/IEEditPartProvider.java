/*
 * Maps notation views on logical diagrams to the edit part classes that draw them. The constructor
 * fills five lookup tables, keyed by view type string, by the entity EClass, or by the
 * note-attachment view type. getNodeEditPartClass first rejects views that are not on a logical
 * data diagram. It then tries list compartments, text compartments, labels, contained entities,
 * generalization sets and diagram notes, in that order. It falls back to
 * DefaultCompartmentEditPart when the semantic element is missing or unsuitable.
 * getEdgeEditPartClass chooses edges by the type of the semantic element. A null result from
 * either method means this provider offers no edit part for the view.
 */
package com.ibm.datatools.diagram.logical.internal.ie.providers;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.diagram.internal.er.editparts.diagram.ERDiagramNameEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.diagram.ERDiagramNoteAttachmentEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.diagram.ERDiagramNoteEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.textitems.relationships.ERFKRINameEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.textitems.relationships.ERFKRelationshipNameCompartmentEditPart;
import com.ibm.datatools.diagram.internal.er.editparts.textitems.relationships.ERFKRoleNameEditPart;
import com.ibm.datatools.diagram.logical.internal.ie.editparts.IEEntityEditPart;
import com.ibm.datatools.diagram.logical.internal.ie.editparts.generalizations.IEDiscriminatorLabelEditPart;
import com.ibm.datatools.diagram.logical.internal.ie.editparts.generalizations.IEDiscriminatorNameEditPart;
import com.ibm.datatools.diagram.logical.internal.ie.editparts.generalizations.IEGeneralizationEditPart;
import com.ibm.datatools.diagram.logical.internal.ie.editparts.listcompartments.IEDescriptionCompartmentEditPart;
import com.ibm.datatools.diagram.logical.internal.ie.editparts.listcompartments.IEKeyListCompartmentEditPart;
import com.ibm.datatools.diagram.logical.internal.ie.editparts.listcompartments.IENonKeyListCompartmentEditPart;
import com.ibm.datatools.diagram.logical.internal.ie.editparts.relationships.IEChildCardinalityEditPart;
import com.ibm.datatools.diagram.logical.internal.ie.editparts.relationships.IEChildRoleEditPart;
import com.ibm.datatools.diagram.logical.internal.ie.editparts.relationships.IEParentRoleEditPart;
import com.ibm.datatools.diagram.logical.internal.ie.editparts.relationships.IERIEditPart;
import com.ibm.datatools.diagram.logical.internal.ie.editparts.relationships.IERelationshipEditPart;
import com.ibm.datatools.diagram.logical.internal.ie.editparts.relationships.IERelationshipNameLabelEditPart;
import com.ibm.datatools.diagram.logical.internal.ie.editparts.textitems.IEDescriptionEditPart;
import com.ibm.datatools.diagram.logical.internal.ie.editparts.textitems.IEEntityNameEditPart;
import com.ibm.datatools.diagram.logical.internal.ie.editparts.textitems.IEKeyListItemEditPart;
import com.ibm.datatools.diagram.logical.internal.ie.editparts.textitems.IENonKeyListItemEditPart;
import com.ibm.datatools.diagram.logical.internal.ie.editparts.textitems.relationships.IERelationshipCardinalityNameEditPart;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.GeneralizationSet;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.Relationship;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.core.util.ViewType;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.internal.editparts.DefaultCompartmentEditPart;
import org.eclipse.gmf.runtime.diagram.ui.services.editpart.AbstractEditPartProvider;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Provides the edit parts for logical IE diagrams.
 * 
 *
 */
public class IEEditPartProvider extends AbstractEditPartProvider{

	/**
	 * Shared by all instances and fetched when the class loads, so the RDB core plugin must be
	 * available at that point.
	 */
	private static final ContainmentService containment =
			RDBCorePlugin.getDefault().getContainmentService();

	/**
	 * Constructor
	 */
	public IEEditPartProvider() {
		// textCompartmentMap can be filled here because field initializers run before the
		// constructor body, even though the field is declared further down.
		textCompartmentMap.put("IEEntityName",IEEntityNameEditPart.class);
		textCompartmentMap.put("IEEntityKey",IEKeyListItemEditPart.class);
		textCompartmentMap.put("IEEntityNonKey",IENonKeyListItemEditPart.class);
		textCompartmentMap.put("IEEntityDescription",IEDescriptionEditPart.class);
		textCompartmentMap.put("IERelationship.name",ERFKRelationshipNameCompartmentEditPart.class);
		textCompartmentMap.put("IERelationship.ri",ERFKRINameEditPart.class);
		// The child and parent role names share one edit part class; only the view type string
		// tells them apart.
		textCompartmentMap.put("IERelationship.childname",ERFKRoleNameEditPart.class);
		textCompartmentMap.put("IERelationship.parentname",ERFKRoleNameEditPart.class);
		textCompartmentMap.put("IEDiscriminator.name",IEDiscriminatorNameEditPart.class);
	textCompartmentMap.put("ie.diagram.name",ERDiagramNameEditPart.class);
		textCompartmentMap.put("IERelationship.childcardinalityname",IERelationshipCardinalityNameEditPart.class);
		
		// The other four maps have no initializer, so they are null until assigned here, and
		// getNodeEditPartClass relies on all of them being set.
		labelMap= new HashMap();
		labelMap.put("relationship.ie.discriminator",IEDiscriminatorLabelEditPart.class);
		labelMap.put("relationship.ie.name",IERelationshipNameLabelEditPart.class);
		labelMap.put("relationship.ie.child.name",IEChildRoleEditPart.class);
		labelMap.put("relationship.ie.parent.name",IEParentRoleEditPart.class);
		labelMap.put("relationship.ie.ri",IERIEditPart.class);
		labelMap.put("relationship.ie.child.cardinality.name",IEChildCardinalityEditPart.class);

		listCompartmentMap = new HashMap();
		listCompartmentMap.put("entity.ie.key.compartment",IEKeyListCompartmentEditPart.class);
		listCompartmentMap.put("entity.ie.nonkey.compartment",IENonKeyListCompartmentEditPart.class);
		listCompartmentMap.put("entity.ie.description.compartment",IEDescriptionCompartmentEditPart.class);

		shapeMap = new HashMap();
		// Keyed by the Entity EClass rather than a string; it is read only in the contained-entity
		// branch of getNodeEditPartClass.
		shapeMap.put(LogicalDataModelPackage.eINSTANCE.getEntity(),IEEntityEditPart.class);

		connectionMap=new HashMap();
		// Holds the only entry that getEdgeEditPartClass reads from this map.
		connectionMap.put(ViewType.NOTEATTACHMENT,ERDiagramNoteAttachmentEditPart.class);

		
	}

	private Map textCompartmentMap = new HashMap();
	private Map labelMap;
	private Map listCompartmentMap;
	private Map shapeMap;
	private Map connectionMap;
	
	
	/**
	 * @see org.eclipse.gmf.runtime.diagram.ui.services.editpart.AbstractEditPartProvider#getEdgeEditPartClass(org.eclipse.gmf.runtime.notation.View)
	 */
	protected Class getEdgeEditPartClass(View view) {
		
		// Null when the view has no semantic element, which sends the lookup to the view-type
		// branch.
		EObject domainElement =  ViewUtil.resolveSemanticElement(view);
		
		if(domainElement != null && domainElement instanceof Generalization){
			return IEGeneralizationEditPart.class;
		}else if(domainElement != null && domainElement instanceof Relationship){
				return IERelationshipEditPart.class;
		}else if(view.getType() == ViewType.NOTEATTACHMENT){
				return (Class)connectionMap.get(view.getType());
		}
		// Any other edge gets no edit part from this provider.
		return null;
	}
	
	
	/**
	 * @see org.eclipse.gmf.runtime.diagram.ui.services.editpart.AbstractEditPartProvider#getNodeEditPartClass(org.eclipse.gmf.runtime.notation.View)
	 */
	protected Class getNodeEditPartClass(View primaryView) {
		
		// The condition reduces to: continue only if the view's diagram is a DataDiagram of kind
		// LOGICAL_LITERAL; every other diagram returns null before any table lookup.
		if (!DatanotationPackage.eINSTANCE.getDataDiagram().isSuperTypeOf(primaryView.getDiagram().eClass()) || 
				(DatanotationPackage.eINSTANCE.getDataDiagram().isSuperTypeOf(primaryView.getDiagram().eClass()) &&
				((DataDiagram) primaryView.getDiagram()).getKind() != DataDiagramKind.LOGICAL_LITERAL)) {
			return null;
		}
		
		
		// May be null; several branches below choose a different class when it is.
		EObject domainElement =  ViewUtil.resolveSemanticElement(primaryView);
		
		
		Class returnedClass=null;
		String type=primaryView.getType();
		
		// List compartments are checked first, and a compartment with no semantic element still
		// gets DefaultCompartmentEditPart instead of null, so it can be shown.
		if((returnedClass = (Class) listCompartmentMap.get(type))!=null)
		{
			if (domainElement == null) {
				return DefaultCompartmentEditPart.class;
			}
			return returnedClass;
		}if((returnedClass = (Class) textCompartmentMap.get(type))!=null)
		{
			// Key, non-key and entity-name items with no element fall back to the default part,
			// e.g. an "IEEntityKey" view with no element; key and non-key items whose element is
			// an Entity rather than an attribute also fall back. Description, relationship and
			// discriminator text items always get their mapped class.
			if (domainElement == null && (
				returnedClass == IEKeyListItemEditPart.class || 
				returnedClass == IENonKeyListItemEditPart.class || 
				returnedClass == IEEntityNameEditPart.class)) {
				return DefaultCompartmentEditPart.class;
			}
			else if (domainElement != null && LogicalDataModelPackage.eINSTANCE.getEntity().isSuperTypeOf(domainElement.eClass()) && 
						(returnedClass == IEKeyListItemEditPart.class || returnedClass == IENonKeyListItemEditPart.class))
				return DefaultCompartmentEditPart.class;
				
			return returnedClass;
		}else if((returnedClass = (Class) labelMap.get(type))!=null)
		{
			// Label views get their mapped class whether or not a semantic element exists.
			return returnedClass;
		}else if(domainElement!=null && LogicalDataModelPackage.eINSTANCE.getEntity().isSuperTypeOf(domainElement.eClass()) && 
				containment.getContainer(domainElement)!=null )
		{
			return (Class) shapeMap.get(LogicalDataModelPackage.eINSTANCE.getEntity());
		}else if(domainElement!=null && domainElement instanceof GeneralizationSet )
		{
			// A GeneralizationSet is drawn with the discriminator label class, reused from the
			// label table.
			return (Class) labelMap.get("relationship.ie.discriminator");
		}else if(ViewUtil.resolveSemanticElement(primaryView) instanceof DataDiagram){
			return ERDiagramNoteEditPart.class;
		}
		
		// Views matched by none of the branches get no edit part from this provider.
		return null;
	}
}
