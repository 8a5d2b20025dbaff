/*
 * Supplies the connection assistant with fixed choices for IE logical diagrams. Any source, any
 * target or any pair offers the same six relationship types, and either end of a relationship
 * offers only the entity type. Every argument is ignored, so the results never depend on the
 * element under the pointer.
 */
package com.ibm.datatools.diagram.logical.ie.internal.ui.providers;

import com.ibm.datatools.diagram.er.internal.ui.providers.AbstractAssistantProvider;
import com.ibm.datatools.diagram.logical.internal.ie.util.IELogicalType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;

public class EntityAssistantProvider extends AbstractAssistantProvider {
/**
 * Both lists are filled once by the static block below. Their initial capacities match the six
 * entries and the one entry added there.
 */
private static final List relationshipTypes = new ArrayList(6);
private static final List entityTypes = new ArrayList(1);

static {
	relationshipTypes.add(IELogicalType.GENERALIZATION);
	relationshipTypes.add(IELogicalType.IDENTIFYING);
	relationshipTypes.add(IELogicalType.NON_IDEN_MANDATORY);
	relationshipTypes.add(IELogicalType.NON_IDEN_ONE2ONE);
	relationshipTypes.add(IELogicalType.NON_IDEN_OPTIONAL);
	relationshipTypes.add(IELogicalType.NON_SPECIFIC);
	
	entityTypes.add(IELogicalType.ENTITY);
}

/**
 * Returns the same list instance on every call, as do the other four methods with their own list.
 */
public List getRelTypesOnSource(IAdaptable source) {
	return relationshipTypes;
}

public List getRelTypesOnTarget(IAdaptable target) {
	return relationshipTypes;
}

public List getRelTypesOnSourceAndTarget(IAdaptable source, IAdaptable target) {
	return relationshipTypes;
}

public List getTypesForSource(IAdaptable target, IElementType relationshipType) {
	return entityTypes;
}

public List getTypesForTarget(IAdaptable source, IElementType relationshipType) {
	return entityTypes;
}
}
