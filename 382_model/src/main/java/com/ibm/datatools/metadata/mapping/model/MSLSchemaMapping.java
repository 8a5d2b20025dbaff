package com.ibm.datatools.metadata.mapping.model;

/**
 * MSL Schema Mapping
 * 
 * @description
 * 
 * Represents a schema mapping specification.
 */
public interface MSLSchemaMapping extends MSLMappingSpecification {
	/**
	 * Adds no features, so its feature count of 8 equals MSLMappingSpecification's.
	 */
	public static final String copyright = "Copyright (c)2004 by Example Software Company.  All rights reserved.";
}
