/*
 * Contract for a path element that is content with a string value and a separate XMI-id string,
 * plus two getters returning a full XPath string and an IXPath object.
 */
package com.ibm.datatools.metadata.mapping.model;

import com.ibm.datatools.metadata.mapping.model.impl.IXPath;

/**
 * MSL Path
 * 
 * @description
 * 
 * Defines a path statement.
 */
public interface MSLPath extends MSLContent {
	public static final String copyright = "Copyright (c)2004 by Example Software Company.  All rights reserved.";

	public String getValue();

	public void setValue(String value);

	public String getValueXmiId();

	public void setValueXmiId(String value);

	public String getFullXPath();

	public IXPath getXPath();

}
