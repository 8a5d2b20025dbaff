package com.ibm.datatools.compare.ui.ldm.extensions.filter;

import org.eclipse.osgi.util.NLS;

/**
 * NLS-backed constants; each public static String is filled from the bundle properties by field
 * name at class load, so renaming a field needs the matching property key renamed too.
 */
public class Messages extends NLS {
	/**
	 * Base name of the properties file whose keys must match the field names below, since the
	 * filter providers also resolve strings by these field names.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.compare.ui.ldm.extensions.filter.messages"; //$NON-NLS-1$

	/**
	 * Model type for logical data model
	 */
	public static String LOGICAL_DATA_MODEL;
	
	/**
	 * Model type for domain model
	 */
	public static String DOMAIN_MODEL;
	
	
	
	/**
	 * Category for package
	 */
	public static String PACKAGES;
	
	/**
	 * Category for entity type
	 */
	public static String ENTITIES;
	
	/**
	 * Category for attribute
	 */
	public static String ATTRIBUTES;
	
	/**
	 * Category for constraint
	 */
	public static String CONSTRAINTS;
	
	/**
	 * Category for alternate key
	 */
	public static String ALTERNATE_KEYS;
	
	/**
	 * Category for primary key
	 */
	public static String PRIMARY_KEYS;
	
	/**
	 * Category for inversion entries
	 */
	public static String INVERSION_ENTRIES;
	
	/**
	 * Category for relationship
	 */
	public static String RELATIONSHIPS;
	
	/**
	 * Category for union domain
	 */
	public static String UNION_DOMAINS;
	
	/**
	 * Category for list domain
	 */
	public static String LIST_DOMAINS;
	
	/**
	 * Category for atomic domain
	 */
	public static String ATOMIC_DOMAINS;
	
	/** 
	 * Category for minimum exclusive constraints
	 */
	public static String MINIMUM_EXCLUSIVE_CONSTRAINTS;
	
	/**
	 * Category for maximum exclusive constraints
	 */
	public static String MAXIMUM_EXCLUSIVE_CONSTRAINTS;
	
	/**
	 * Category for minimum inclusive constraints
	 */
	public static String MINIMUM_INCLUSIVE_CONSTRAINTS;
	
	/**
	 * Category for maximum inclusive constraints
	 */
	public static String MAXIMUM_INCLUSIVE_CONSTRAINTS;
	
	/**
	 * Category for total digits constraints
	 */
	public static String TOTAL_DIGITS_CONSTRAINTS;
	
	/**
	 * Category for fraction digit constraints
	 */
	public static String FRACTION_DIGIT_CONSTRAINTS;
	
	/**
	 * Category for pattern constraints
	 */
	public static String PATTERN_CONSTRAINTS;
	
	/**
	 * Category for minimum length constraints
	 */
	public static String MINIMUM_LENGTH_CONSTRAINTS;
	
	/**
	 * Category for maximum length constraints
	 */
	public static String MAXIMUM_LENGTH_CONSTRAINTS;
	
	/**
	 * Category for length constraints
	 */
	public static String LENGTH_CONSTRAINTS;
	
	/**
	 * Category for enumeration constraints
	 */
	public static String ENUMERATION_CONSTRAINTS;
	
	/**
	 * Category for values
	 */
	public static String VALUES;
	
	/**
	 * Category for dependency
	 */
	public static String DEPENDENCIES;
	
	/**
	 * Category for attribute group
	 */
	public static String ATTRIBUTE_GROUPS;
	
	/**
	 * Category for group attribute
	 */
	public static String GROUP_ATTRIBUTES;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so the class is used only through its static fields, never instantiated.
	 */
	private Messages() {
	}
}
