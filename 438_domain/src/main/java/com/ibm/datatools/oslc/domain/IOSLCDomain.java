/*
 * Constants for describing OSLC service-provider catalogs in RDF. Most values are full URIs built
 * by joining the OSLC core namespace, or a Jena vocabulary namespace (Dublin Core terms, FOAF,
 * RDF, RDFS), with a local name. The rest are short prefixes, a catalog URL template and a media
 * type.
 */
package com.ibm.datatools.oslc.domain;

import com.hp.hpl.jena.sparql.vocabulary.FOAF;
import com.hp.hpl.jena.vocabulary.DCTerms;
import com.hp.hpl.jena.vocabulary.RDF;
import com.hp.hpl.jena.vocabulary.RDFS;

public interface IOSLCDomain {
	String URI_OSLC_CORE = "http://open-services.net/ns/core#";

	// OSLC Domain Namespace Prefixes
	String DCTERMS_PREFIX = "dcterms:";
	String RDF_PREFIX = "rdf:";

	// OSLC Catalog Constant
	String CATALOG_PROVIDER_URI = "{SERVER_NAME}/rep/tool/serviceprovidercatalog";

	String SERVICE_PROVIDER_NAME = "serviceProvider";

	/**
	 * Lowercase local names here are property URIs, and the matching *_TYPE constant with a
	 * capitalized name is the class URI.
	 */
	String CATALOG = URI_OSLC_CORE + "serviceProviderCatalog";
	String CATALOG_TYPE = URI_OSLC_CORE + "ServiceProviderCatalog";
	String SERVICE_PROVIDER = URI_OSLC_CORE + "serviceProvider";
	String SERVICE_PROVIDER_TYPE = URI_OSLC_CORE + "ServiceProvider";
	String SERVICE = URI_OSLC_CORE + "service";
	String SERVICE_TYPE = URI_OSLC_CORE + "Service";

	String PREFIX_DEFINITION = URI_OSLC_CORE + "prefixDefinition";
	String PREFIX_DEFINITION_TYPE = URI_OSLC_CORE + "PrefixDefinition";
	String PREFIX = URI_OSLC_CORE + "prefix";
	String PREFIX_BASE = URI_OSLC_CORE + "prefixBase";
	String QUERY_BASE = URI_OSLC_CORE + "queryBase";
	String QUERY_CAPABILITY = URI_OSLC_CORE + "queryCapability";
	String QUERY_CAPABILITY_TYPE = URI_OSLC_CORE + "QueryCapability";

	String SELECTION_DIALOG = URI_OSLC_CORE + "selectionDialog";

	String RESOURCE_TYPE = URI_OSLC_CORE + "resourceType";

	String PROP_OSLC_DOMAIN = URI_OSLC_CORE + "domain";

	String LABEL = URI_OSLC_CORE + "label";
	String ICON = URI_OSLC_CORE + "icon";
	String DIALOG_TYPE = URI_OSLC_CORE + "Dialog";
	String DIALOG = URI_OSLC_CORE + "dialog";
	String HINT_WITDH = URI_OSLC_CORE + "hintWidth";
	String HINT_HEIGHT = URI_OSLC_CORE + "hintHeight";

	String USAGE = URI_OSLC_CORE + "usage";
	String DEFAULT_USAGE = URI_OSLC_CORE + "default";
	/**
	 * A media type string, not a URI.
	 */
	String CT_OSLC_COMPACT = "application/x-oslc-compact+xml";

	/**
	 * Bare prefixes without the trailing colon, unlike DCTERMS_PREFIX and RDF_PREFIX above.
	 */
	String NS_PREFIX_RDFS = "rdfs";
	String NS_PREFIX_DC = "dcterms";
	String NS_PREFIX_RDF = "rdf";
	String NS_PREFIX_OSLC = "oslc";

	// dublin core
	String DC_PUBLISHER = DCTerms.getURI() + "publisher";
	String DC_TITLE = DCTerms.getURI() + "title";
	String DC_DESCRIPTION = DCTerms.getURI() + "description";
	String IDENTIFIER = DCTerms.getURI() + "identifier";
	String CREATED = DCTerms.getURI() + "created";
	/**
	 * TITLE holds the same URI as DC_TITLE, and DESCRIPTION the same as DC_DESCRIPTION.
	 */
	String TITLE = DCTerms.getURI() + "title";
	String CREATOR = DCTerms.getURI() + "creator";
	String CONTRIBUTOR = DCTerms.getURI() + "contributor";
	String MODIFIED = DCTerms.getURI() + "modified";
	String DESCRIPTION = DCTerms.getURI() + "description";

	String PERSON = FOAF.getURI() + "Person";
	/**
	 * Bare local names, not full URIs like PERSON.
	 */
	String FIRST_NAME = "givenName";
	String LAST_NAME = "familyName";

	String TYPE = RDF.getURI() + "type";

	String MEMBER = RDFS.getURI() + "member";
}
