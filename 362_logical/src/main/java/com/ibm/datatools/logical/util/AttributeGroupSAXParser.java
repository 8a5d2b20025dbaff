package com.ibm.datatools.logical.util;

import java.io.InputStream;
import java.util.Collections;

/**
 * Finds whether a logical model file holds an attribute group, without loading the model (see
 * {@link DomainSAXParser}).
 */
public class AttributeGroupSAXParser {

	/** Whether the model read from the stream holds the attribute group; the stream is closed. */
	public static boolean search(String attributeGroupName, InputStream contents) throws Exception {
		return DomainSAXParser.search(attributeGroupName, contents, Collections.singleton("AttributeGroup")); //$NON-NLS-1$
	}
}
