/*
 * Defines the string group IDs that the logical containment providers return from getGroupId. Each
 * kind of element they handle, such as attributes, domains, entities and packages, has its own
 * constant.
 */
package com.ibm.datatools.logical.containment;

/**
 * The fields are compile-time constants, so Java copies their values into the classes that use
 * them. After changing one, every provider that returns it must be recompiled.
 */
public interface LogicalGroupID {

	public static final String ATTRIBUTE = "core.logical.Attribute"; //$NON-NLS-1$

	public static final String DOMAIN = "core.logical.Domain"; //$NON-NLS-1$

	public static final String DOMAIN_CONSTRAINT = "core.logical.DomainConstraint"; //$NON-NLS-1$

	public static final String ENTITY = "core.logical.Entity"; //$NON-NLS-1$

	public static final String PACKAGE = "core.logical.Package"; //$NON-NLS-1$

	public static final String VALUE = "core.logical.Value"; //$NON-NLS-1$

	public static final String KEY = "core.logical.Key"; //$NON-NLS-1$
	
	public static final String RELATIONSHIP = "core.logical.Relationship"; //$NON-NLS-1$

    public static final String ENTITY_CONSTRAINT = "core.logical.EntityConstraint"; //$NON-NLS-1$

    public static final String GENERALIZATION = "core.logical.Generalization"; //$NON-NLS-1$

    public static final String LINKED_PACKAGE = "core.logical.LinkedPackage";
	
	public static final String ATTRIBUTE_GROUP = "core.logical.AttributeGroup";

	public static final String GROUP_ATTRIBUTE = "core.logical.GroupAttribute";
	
	public static final String ATTRIBUTE_REFERENCE = "core.logical.AttributeReference";

}
