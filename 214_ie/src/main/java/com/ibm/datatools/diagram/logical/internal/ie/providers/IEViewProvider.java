/*
 * Picks the view factory class for nodes and connectors on logical data diagrams and returns null
 * anywhere else, so those requests are left to other providers. Connectors are chosen by the
 * semantic element (relationship or generalization), else by the IE element type being created.
 * Nodes are chosen by semantic hint first, then by an adapted entity, then by the element type's
 * EClass. The hint strings must match those that IEEntityView and the connector views pass when
 * they create child nodes.
 */
package com.ibm.datatools.diagram.logical.internal.ie.providers;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.diagram.internal.er.views.compartments.ERColumnListCompartmentView;
import com.ibm.datatools.diagram.internal.er.views.compartments.ERKeyListCompartmentView;
import com.ibm.datatools.diagram.internal.er.views.compartments.ERTextCompartmentView;
import com.ibm.datatools.diagram.logical.internal.ie.util.IELogicalType;
import com.ibm.datatools.diagram.logical.internal.ie.views.IEAttributeTextViewProvider;
import com.ibm.datatools.diagram.logical.internal.ie.views.IEEntityView;
import com.ibm.datatools.diagram.logical.internal.ie.views.generalizations.IEDiscriminatorView;
import com.ibm.datatools.diagram.logical.internal.ie.views.generalizations.IEGeneralizationConnectorView;
import com.ibm.datatools.diagram.logical.internal.ie.views.relationships.IEChildCardinalityView;
import com.ibm.datatools.diagram.logical.internal.ie.views.relationships.IEChildRoleNameView;
import com.ibm.datatools.diagram.logical.internal.ie.views.relationships.IEParentRoleNameView;
import com.ibm.datatools.diagram.logical.internal.ie.views.relationships.IERIView;
import com.ibm.datatools.diagram.logical.internal.ie.views.relationships.IERelationshipConnectorView;
import com.ibm.datatools.diagram.logical.internal.ie.views.relationships.IERelationshipNameLabelView;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.Relationship;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.diagram.core.providers.AbstractViewProvider;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The views of logical IE diagrams: entity shapes (name, key, non-key and description compartments and their
 * items), relationship connectors with their name, role, referential integrity and cardinality labels,
 * generalization connectors and the discriminators of generalization sets, by semantic hint, else by the
 * element (an entity, relationship or generalization) or the element type being created.
 */
public class IEViewProvider extends AbstractViewProvider {

	/**
	 * Keys are mostly hint strings, plus one EClass key (Entity) used when no hint is given.
	 */
	private final Map nodeMap = new HashMap();

	/**
	 * Keyed by two internal names, not by semantic hints, since edge lookup never reads the hint.
	 */
	private final Map connectorMap = new HashMap();

	public IEViewProvider() {
		connectorMap.put("IERelationship", IERelationshipConnectorView.class); //$NON-NLS-1$
		connectorMap.put("IEGeneralization", IEGeneralizationConnectorView.class); //$NON-NLS-1$

		// Entity parts: the hints IEEntityView creates, plus the key and non-key item hints that
		// IEAttributeTextViewProvider serves.
		nodeMap.put("IEEntityName", ERTextCompartmentView.class); //$NON-NLS-1$
		nodeMap.put("IEEntityKey", IEAttributeTextViewProvider.class); //$NON-NLS-1$
		nodeMap.put("IEEntityNonKey", IEAttributeTextViewProvider.class); //$NON-NLS-1$
		nodeMap.put("IEEntityDescription", ERTextCompartmentView.class); //$NON-NLS-1$
		nodeMap.put("entity.ie.key.compartment", ERKeyListCompartmentView.class); //$NON-NLS-1$
		nodeMap.put("entity.ie.nonkey.compartment", ERColumnListCompartmentView.class); //$NON-NLS-1$
		nodeMap.put("entity.ie.description.compartment", ERColumnListCompartmentView.class); //$NON-NLS-1$

		// Each relationship label has two hints: the label view itself and its text compartment.
		nodeMap.put("relationship.ie.name", IERelationshipNameLabelView.class); //$NON-NLS-1$
		nodeMap.put("relationship.ie.child.name", IEChildRoleNameView.class); //$NON-NLS-1$
		nodeMap.put("relationship.ie.parent.name", IEParentRoleNameView.class); //$NON-NLS-1$
		nodeMap.put("relationship.ie.ri", IERIView.class); //$NON-NLS-1$
		nodeMap.put("relationship.ie.child.cardinality.name", IEChildCardinalityView.class); //$NON-NLS-1$
		nodeMap.put("IERelationship.name", ERTextCompartmentView.class); //$NON-NLS-1$
		nodeMap.put("IERelationship.childname", ERTextCompartmentView.class); //$NON-NLS-1$
		nodeMap.put("IERelationship.parentname", ERTextCompartmentView.class); //$NON-NLS-1$
		nodeMap.put("IERelationship.ri", ERTextCompartmentView.class); //$NON-NLS-1$
		nodeMap.put("IERelationship.childcardinalityname", ERTextCompartmentView.class); //$NON-NLS-1$

		// The discriminator of a generalization set and its name text.
		nodeMap.put("relationship.ie.discriminator", IEDiscriminatorView.class); //$NON-NLS-1$
		nodeMap.put("IEDiscriminator.name", ERTextCompartmentView.class); //$NON-NLS-1$

		nodeMap.put(LogicalDataModelPackage.eINSTANCE.getEntity(), IEEntityView.class);
	}

	/** Whether the view is on a logical diagram. */
	private static boolean isLogicalDiagram(View containerView) {
		// A null container has no diagram, so no view is offered.
		View diagram = containerView == null ? null : containerView.getDiagram();
		return diagram instanceof DataDiagram && ((DataDiagram) diagram).getKind() == DataDiagramKind.LOGICAL_LITERAL;
	}

	/**
	 * An existing element decides before the element type, and a relationship is checked before a
	 * generalization. Any element type not listed gives null.
	 */
	protected Class getEdgeViewClass(IAdaptable semanticAdapter, View containerView, String semanticHint) {
		if (!isLogicalDiagram(containerView) || semanticAdapter == null) {
			return null;
		}
		if (semanticAdapter.getAdapter(Relationship.class) != null) {
			return (Class) connectorMap.get("IERelationship"); //$NON-NLS-1$
		}
		if (semanticAdapter.getAdapter(Generalization.class) != null) {
			return (Class) connectorMap.get("IEGeneralization"); //$NON-NLS-1$
		}
		IElementType elementType = (IElementType) semanticAdapter.getAdapter(IELogicalType.class);
		if (elementType == IELogicalType.GENERALIZATION) {
			return (Class) connectorMap.get("IEGeneralization"); //$NON-NLS-1$
		}
		// All five relationship kinds share one connector view, so identifying and non-identifying
		// relationships differ only below the view factory.
		if (elementType == IELogicalType.IDENTIFYING || elementType == IELogicalType.NON_IDEN_OPTIONAL
				|| elementType == IELogicalType.NON_IDEN_ONE2ONE || elementType == IELogicalType.NON_IDEN_MANDATORY
				|| elementType == IELogicalType.NON_SPECIFIC) {
			return (Class) connectorMap.get("IERelationship"); //$NON-NLS-1$
		}
		return null;
	}

	protected Class getNodeViewClass(IAdaptable semanticAdapter, View containerView, String semanticHint) {
		if (!isLogicalDiagram(containerView)) {
			return null;
		}
		// A non-empty hint decides alone: an unknown hint returns null even when the adapter holds
		// an entity.
		if (semanticHint != null && semanticHint.length() > 0) {
			return (Class) nodeMap.get(semanticHint);
		}
		if (semanticAdapter == null) {
			return null;
		}
		if (semanticAdapter.getAdapter(Entity.class) != null) {
			return (Class) nodeMap.get(LogicalDataModelPackage.eINSTANCE.getEntity());
		}
		IElementType elementType = (IElementType) semanticAdapter.getAdapter(IELogicalType.class);
		// Only the Entity EClass is stored as a non-string key, so only element types whose EClass
		// is Entity find a view here.
		return elementType == null ? null : (Class) nodeMap.get(elementType.getEClass());
	}
}
