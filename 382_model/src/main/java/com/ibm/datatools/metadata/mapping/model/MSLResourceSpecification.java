package com.ibm.datatools.metadata.mapping.model;

/**
 * MSL Resource Specification
 * 
 * @description
 * 
 * Specifies a set of external resources within the specification.
 */
public interface MSLResourceSpecification extends MSLContent {
	public static final String copyright = "Copyright (c)2004 by Example Software Company.  All rights reserved.";

	/**
	 * Location, root and namespaces are single strings, features 3, 4 and 5 after the three
	 * MSLContent features.
	 */
	public String getLocation();

	public void setLocation(String value);

	public String getRoot();

	public void setRoot(String value);

	public String getNamespaces();

	public void setNamespaces(String value);

}
