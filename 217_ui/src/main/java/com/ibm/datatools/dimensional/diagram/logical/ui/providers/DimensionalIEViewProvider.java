/*
 * Chooses the notation view class to create for nodes and connectors on dimensional logical
 * diagrams. The constructor fills connectorMap with the relationship and generalization connector
 * views, and nodeMap with text, label, compartment and entity views. getNodeViewClass tries the
 * semantic hint first, then the adapter's SQLObject through getSQLObjectViewClass, then its IE
 * logical element type. getEdgeViewClass tries a Relationship adapter, then a Generalization, then
 * the element type. Both first check the diagram that holds the container view, and both return
 * null for any other diagram kind or when nothing matches.
 */
package com.ibm.datatools.dimensional.diagram.logical.ui.providers;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.diagram.internal.er.views.compartments.ERColumnListCompartmentView;
import com.ibm.datatools.diagram.internal.er.views.compartments.ERKeyListCompartmentView;
import com.ibm.datatools.diagram.internal.er.views.compartments.ERTextCompartmentView;
import com.ibm.datatools.diagram.logical.internal.ie.util.IELogicalType;
import com.ibm.datatools.diagram.logical.internal.ie.views.IEAttributeTextViewProvider;
import com.ibm.datatools.diagram.logical.internal.ie.views.generalizations.IEDiscriminatorView;
import com.ibm.datatools.diagram.logical.internal.ie.views.relationships.IEChildRoleNameView;
import com.ibm.datatools.diagram.logical.internal.ie.views.relationships.IEParentRoleNameView;
import com.ibm.datatools.diagram.logical.internal.ie.views.relationships.IERIView;
import com.ibm.datatools.diagram.logical.internal.ie.views.relationships.IERelationshipNameLabelView;
import com.ibm.datatools.dimensional.diagram.logical.ui.views.DimensionalIEEntityView;
import com.ibm.datatools.dimensional.diagram.logical.ui.views.DimensionalIEGeneralizationConnectorView;
import com.ibm.datatools.dimensional.diagram.logical.ui.views.DimensionalIERelationshipConnectorView;
import com.ibm.datatools.dimensional.diagram.utils.DimensionalTypeUtils;
import com.ibm.datatools.dimensional.diagram.views.HierarchyListCompartmentView;
import com.ibm.datatools.dimensional.diagram.views.HierarchyTextViewProvider;
import com.ibm.db.models.dimensional.DimensionalPackage;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.Relationship;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.gmf.runtime.diagram.core.providers.AbstractViewProvider;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.notation.View;

/**
 * A View Provider for dimensional logical diagrams in IE notation.
 * 
 */
public class DimensionalIEViewProvider extends AbstractViewProvider {
	/**
	 * connectorMap is already built by its field initializer when this body runs, so these puts
	 * work; nodeMap is created just below.
	 */
	public DimensionalIEViewProvider() {
		connectorMap.put("IERelationship", DimensionalIERelationshipConnectorView.class);
		connectorMap.put("IEGeneralization", DimensionalIEGeneralizationConnectorView.class);

		nodeMap = new HashMap();
		nodeMap.put("IEEntityKey", IEAttributeTextViewProvider.class);
		nodeMap.put("IEEntityNonKey", IEAttributeTextViewProvider.class);
		nodeMap.put("IEEntityName", ERTextCompartmentView.class);
		nodeMap.put("IE.Hierarchy", HierarchyTextViewProvider.class);
		
		nodeMap.put("relationship.ie.child.name", IEChildRoleNameView.class);
		nodeMap.put("relationship.ie.name", IERelationshipNameLabelView.class);
		nodeMap.put("relationship.ie.parent.name", IEParentRoleNameView.class);
		nodeMap.put("relationship.ie.ri", IERIView.class);
		nodeMap.put("IERelationship.name", ERTextCompartmentView.class);
		nodeMap.put("IERelationship.childname", ERTextCompartmentView.class);
		nodeMap.put("IERelationship.parentname", ERTextCompartmentView.class);
		nodeMap.put("IERelationship.ri", ERTextCompartmentView.class);
		
		nodeMap.put("relationship.ie.discriminator", IEDiscriminatorView.class);
		nodeMap.put("IEDiscriminator.name", ERTextCompartmentView.class);
		
		nodeMap.put("entity.ie.key.compartment", ERKeyListCompartmentView.class);
		nodeMap.put("entity.ie.nonkey.compartment", ERColumnListCompartmentView.class);
		nodeMap.put("IE.Hierarchy.Compartment", HierarchyListCompartmentView.class);

		// nodeMap holds two kinds of keys: the hint strings above, looked up by getNodeViewClass,
		// and the EClass objects here, looked up by getSQLObjectViewClass and by element type; all
		// five EClasses give the same entity view.
		nodeMap.put(LogicalDataModelPackage.eINSTANCE.getEntity(), DimensionalIEEntityView.class);
		nodeMap.put(DimensionalPackage.eINSTANCE.getFact(), DimensionalIEEntityView.class);
		nodeMap.put(DimensionalPackage.eINSTANCE.getBridge(), DimensionalIEEntityView.class);
		nodeMap.put(DimensionalPackage.eINSTANCE.getDimension(), DimensionalIEEntityView.class);
		nodeMap.put(DimensionalPackage.eINSTANCE.getOutrigger(), DimensionalIEEntityView.class);
		
	}

	private Map connectorMap = new HashMap();

	private Map nodeMap;
	
	/**
	 * Picks the view class for a semantic SQL object: for an Entity the dimensional type tests run
	 * in the order fact, bridge, dimension, outrigger, the first true one chooses the key, and
	 * plain entity comes last. Example: a dimension entity fails isFacts and isBridge, passes
	 * isDimension, and yields DimensionalIEEntityView, which every branch returns.
	 */
	private Class getSQLObjectViewClass(SQLObject semanticAdapter) {
		if (((SQLObject) semanticAdapter) instanceof Entity){
			if (DimensionalTypeUtils.isFacts((Entity) semanticAdapter))
				return (Class) nodeMap.get(DimensionalPackage.eINSTANCE.getFact());
			else
				if (DimensionalTypeUtils.isBridge((Entity) semanticAdapter))
					return (Class) nodeMap.get(DimensionalPackage.eINSTANCE.getBridge());
				else
					if (DimensionalTypeUtils.isDimension((Entity) semanticAdapter))
						return (Class) nodeMap.get(DimensionalPackage.eINSTANCE.getDimension());
					else
						if (DimensionalTypeUtils.isOutrigger((Entity) semanticAdapter))
							return (Class) nodeMap.get(DimensionalPackage.eINSTANCE.getOutrigger());
						else
							return (Class) nodeMap.get(LogicalDataModelPackage.eINSTANCE.getEntity());
		}
		// Any SQLObject that is not an Entity gets no view class.
		return null;
	}

	protected Class getEdgeViewClass(IAdaptable semanticAdapter, View containerView, String semanticHint) {
		Class viewClass = null;
		final View topView = containerView.getDiagram();
		// The test passes only for a DataDiagram whose kind is dimensional logical: once the first
		// part holds, the negated check is false and the kind comparison decides; other diagrams
		// return null.
		if (DatanotationPackage.eINSTANCE.getDataDiagram().isSuperTypeOf(topView.eClass())
				&& (!DatanotationPackage.eINSTANCE.getDataDiagram().isSuperTypeOf(topView.eClass()) || ((DataDiagram) topView)
						.getKind() == DataDiagramKind.DIMENSIONAL_LOGICAL_LITERAL)) {
			// A null adapter leaves viewClass null; semanticHint is not read in this method.
			if (semanticAdapter != null) {
				Object relationship = semanticAdapter
						.getAdapter(Relationship.class);
				// A Relationship adapter is checked before Generalization is tried, so an object
				// adapting to both gets the relationship connector.
				if (relationship != null) {
					viewClass = (Class) connectorMap.get("IERelationship");
				} else {
					Object generalization = semanticAdapter
							.getAdapter(Generalization.class);
					if (generalization != null) {
						viewClass = (Class) connectorMap.get("IEGeneralization");
					} else {
						// Without a relationship or generalization object, the IE element type
						// decides: the generalization type, or one of five relationship types; any
						// other type leaves null.
						IElementType elementType = (IElementType) semanticAdapter
								.getAdapter(IELogicalType.class);
						if (elementType != null) {
							if (elementType == IELogicalType.GENERALIZATION) {
								viewClass = (Class) connectorMap.get("IEGeneralization");
							} else if (elementType == IELogicalType.IDENTIFYING
									|| elementType == IELogicalType.NON_IDEN_OPTIONAL
									|| elementType == IELogicalType.NON_IDEN_ONE2ONE
									|| elementType == IELogicalType.NON_IDEN_MANDATORY
									|| elementType == IELogicalType.NON_SPECIFIC) {
								viewClass = (Class) connectorMap.get("IERelationship");
							}
						}
					}
				}
			}
		} else {
			return null;
		}
		return viewClass;
	}

	protected Class getNodeViewClass(IAdaptable semanticAdapter, View containerView, String semanticHint) {
		Class viewClass = null;
		final View topView = containerView.getDiagram();
		if (DatanotationPackage.eINSTANCE.getDataDiagram().isSuperTypeOf(topView.eClass())
				&& (!DatanotationPackage.eINSTANCE.getDataDiagram().isSuperTypeOf(topView.eClass()) || ((DataDiagram) topView)
						.getKind() == DataDiagramKind.DIMENSIONAL_LOGICAL_LITERAL)) {
			// A non-empty hint takes priority and is final: an unknown hint gives null without
			// falling back to the adapter, while a null or empty hint uses the semantic adapter
			// instead.
			if (semanticHint != null && semanticHint.length() > 0) {
				viewClass = (Class) nodeMap.get(semanticHint);
			} else if (semanticAdapter != null) {
				Object sqlObject = semanticAdapter.getAdapter(SQLObject.class);
				if (sqlObject != null) {
					viewClass = getSQLObjectViewClass((SQLObject) sqlObject);
				} else {
					IElementType elementType = (IElementType) semanticAdapter
							.getAdapter(IELogicalType.class);
					if (elementType != null) {
						// This finds a class only when the element type's EClass is one of the
						// five EClass keys in nodeMap; otherwise viewClass stays null.
						viewClass = (Class) nodeMap.get(elementType.getEClass());
					}
				}
			}
		} else {
			return null;
		}
		return viewClass;
	}
}
