package com.ibm.datatools.metadata.mapping.ui.viewprovider.xsd;

/**
 * Implementations map a public or system identifier to a location, using relativeTo as the base.
 */
public interface URIResolver {
	/**
	 * Resolve the URI relative to the specified base file.
	 * @param relativeTo String
	 * @param publicId String
	 * @param systemId String
	 * @return String
	 */
	public String resolveURI(String relativeTo, String publicId, String systemId);
}
