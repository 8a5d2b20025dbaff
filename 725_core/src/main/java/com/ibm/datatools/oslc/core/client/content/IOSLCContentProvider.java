package com.ibm.datatools.oslc.core.client.content;

import com.ibm.datatools.oslc.core.client.model.Item;

/**
 * Describes items in RDF (extension point com.ibm.datatools.oslc.core.contentProvider, by the
 * content provider ID items name).
 */
public interface IOSLCContentProvider {

	/** The item's whole description as RDF/XML, or null when there is none. */
	String getContent(Item item);

	/** The item's identity (IDs, reference ID) as RDF/XML. */
	String getStub(Item item);
}
