/*
 * Holds fixed string keys for the IE logical notation's key and non-key entity compartments and
 * its relationship labels (name, discriminator, child and parent role names, RI), which callers
 * must match by exact text.
 */
package com.ibm.datatools.diagram.logical.internal.ie.util;

public class IELogicalProperties {

	public static final String ENTITY_KEY_COMPARTMENT = "entity.ie.key.compartment";
	public static final String ENTITY_NONKEY_COMPARTMENT = "entity.ie.nonkey.compartment";
	public static final String DISCRIMINATOR_NAME = "relationship.ie.discriminator";
	public static final String RELATIONSHIP_NAME = "relationship.ie.name";
	public static final String RELATIONSHIP_CHILD_ROLE_NAME = "relationship.ie.child.name";
	public static final String RELATIONSHIP_PARENT_ROLE_NAME = "relationship.ie.parent.name";
	public static final String RELATIONSHIP_RI = "relationship.ie.ri";
	
	public IELogicalProperties() {
		super();
	}

	
}
