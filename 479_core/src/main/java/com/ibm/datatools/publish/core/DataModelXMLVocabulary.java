/*
 * Gathers the namespace URIs, namespace-declaration attribute names, and element and attribute
 * names that the Data Model publisher writes into its XML report. Each name is a public constant,
 * so callers can use it directly. The constructor also copies most of them into a lookup map, and
 * getToken reads from that map. A caller can hold only a name string and still get back the
 * registered value through the IXMLVocabulary interface. The map is filled once during
 * construction and is not changed afterwards by the code shown.
 */
package com.ibm.datatools.publish.core;

import com.ibm.ccl.erf.core.internal.IXMLVocabulary;

import java.util.HashMap;

/**
 * Defines the vocabulary for the XML used in the Data Model publisher. This is
 * done so that information about the XML vocabulary is located in a single
 * location.
 */
public class DataModelXMLVocabulary implements IXMLVocabulary {

	/**
	 * A raw-typed map from a name string to its token string; because it is untyped, getToken has
	 * to cast the result. It is protected, so subclasses can read it or add entries after calling
	 * this constructor.
	 */
	protected HashMap _vocabulary = new HashMap();

	/**
	 * This is the namespace URI that the W3C DOM reserves for xmlns declarations, which is why the
	 * xmlns:prefix attributes below belong to it.
	 */
	public static final String W3_NS = "http://www.w3.org/2000/xmlns/";

	public static final String XSI_NS = "http://www.w3.org/2001/XMLSchema-instance";

	/**
	 * Each *_NS_ATTR constant is the declaration attribute for the namespace URI defined just
	 * before it, for example xmlns:xsi for XSI_NS. The prefix after the colon has to match the
	 * prefix used in the qualified names further down, such as xsi:type.
	 */
	public static final String XSI_NS_ATTR = "xmlns:xsi";

	public static final String XMI_NS = "http://www.omg.org/XMI";

	public static final String XMI_NS_ATTR = "xmlns:xmi";

	/**
	 * This URI is bound to the publish prefix that the publish:* element and attribute names below
	 * depend on.
	 */
	public static final String PUBLISH_NS = "http://www.ibm.com/Rational/XTools/Publish";

	public static final String PUBLISH_NS_ATTR = "xmlns:publish";

	public static final String NOTATION_NS = "http:///com/ibm/xtools/notation.ecore";

	public static final String NOTATION_NS_ATTR = "xmlns:com.ibm.xtools.notation";

	public static final String UML2_NS = "http://www.eclipse.org/uml2/1.0.0/UML";

	public static final String UML2_NS_ATTR = "xmlns:uml";
	
	// -- attribute
	public static final String NAME_ATTR           = "name";

    /**
     * These attributes have no namespace prefix, so they are written as plain attribute names.
     */
    public static final String URL_ATTR           = "url_link";
	public static final String DATE_TIME_ATTR      = "publishDateTime";
	public static final String AUTHOR_ATTR         = "publishAuthor";
	public static final String COMPANY_ATTR        = "publishCompany";
	public static final String BANNER_PATH_ATTR    = "publishBannerPath";


	// -- elements
	public static final String PUBLISH_REPORT_ELMT = "publish:report";

	// -- attributes
	public static final String PUBLISH_TOPLEVELELEMENTGUID_ATTR  = "publish:toplevelguid";
	/**
	 * Despite the _ATTR and _ELMT suffixes, both kinds share this block; the suffix is the only
	 * thing that tells an attribute name from an element name.
	 */
	public static final String PUBLISH_DIAGRAMFORMAT_ATTR        = "publish:diagramFormat";
	public static final String PUBLISH_ICON_ATTR                 = "publish:icon";
	public static final String PUBLISH_LINK                      = "publish:link";
	public static final String PUBLISH_FILENAME_ATTR             = "publish:filename";
	public static final String PUBLISH_VALUE_ATTR                = "publish:value";
	public static final String PUBLISH_DESCRIPTION_ATTR          = "publish:description";
	public static final String PUBLISH_CATEGORY_ATTR             = "publish:category";
	public static final String PUBLISH_QUALIFIEDNAME_ATTR        = "publish:qualifiedname";
	public static final String PUBLISH_PROPERTIES_ELMT           = "publish:properties";
	public static final String PUBLISH_PROPERTY_ELMT             = "publish:property";
	public static final String PUBLISH_MODELNAME_ATTR            = "publish:modelname";

    public static final String PUBLISH_ISMODELLINK_ATTR          = "publish:ismodellink";
	//--------------------------------------------------------------------

	public static final String VERSION_ATTR                        = "xmi:version";
	/**
	 * This is the value written into the xmi:version attribute, not an attribute name.
	 */
	public static final String VERSION                             = "2.0";
	
	public static final String XSI_TYPE_ATTR                       = "xsi:type";
	public static final String XMI_ID_ATTR                         = "xmi:id";
	
	/**
	 * The NON-NLS marker tells Eclipse externalization tooling that this literal is a fixed XML
	 * name and should not be translated.
	 */
	public static final String PACKAGE_ELEM                        = "publish:package"; //$NON-NLS-1$

	// Node elements and attributes
	public static final String CONSTRAINED_ELEM_ATTR             = "constrainedElement";
	
	public static final String BODY_ATTR                         = "body";
	
	public static final String IS_DOCUMENTATION_ATTR             = "isDocumentation";
	
	public static final String IS_URL_ATTR                       = "isURL";
	
	public static final String ANNOTATED_ELEM_ATTR               = "annotatedElement";
	
	public static final String OWNED_COMMENT_ELEM                = "ownedComment";
	
	/**
	 * These names are used to describe each published model element: publish:element is the node,
	 * and publish:type and publish:typeid record what kind of element it is.
	 */
	public static final String ELEMENT_NODE                      = "publish:element";
	
	public static final String TYPE_ATTR                         = "publish:type";
	
	public static final String ID_ATTR                           = "publish:typeid";
	
	public static final String IS_ASSOCIATION_ATTR               = "publish:is_association";

	/**
	 * Finishes initializing the underlying vocabulary map.
	 * 
	 */
	public DataModelXMLVocabulary() {
		// Most entries map a string to itself, so getToken confirms that a name is known and
		// returns the same text, for example getToken("xmi:id") returns "xmi:id". Lookup uses
		// String.equals, so any equal string matches, not just these constant instances.
		_vocabulary.put(W3_NS, W3_NS);
		_vocabulary.put(XSI_NS, XSI_NS);
		_vocabulary.put(XSI_NS_ATTR, XSI_NS_ATTR);
		_vocabulary.put(XMI_NS, XMI_NS);
		_vocabulary.put(XMI_NS_ATTR, XMI_NS_ATTR);
		_vocabulary.put(PUBLISH_NS, PUBLISH_NS);
		_vocabulary.put(PUBLISH_NS_ATTR, PUBLISH_NS_ATTR);
		_vocabulary.put(NOTATION_NS, NOTATION_NS);
		_vocabulary.put(NOTATION_NS_ATTR, NOTATION_NS_ATTR);
		_vocabulary.put(UML2_NS, UML2_NS);
		_vocabulary.put(UML2_NS_ATTR, UML2_NS_ATTR);

		// -- attribute
		_vocabulary.put(NAME_ATTR,       NAME_ATTR);
		_vocabulary.put(URL_ATTR,         URL_ATTR);
        _vocabulary.put(DATE_TIME_ATTR,   DATE_TIME_ATTR);
        _vocabulary.put(AUTHOR_ATTR,      AUTHOR_ATTR);
        _vocabulary.put(COMPANY_ATTR,     COMPANY_ATTR);
        _vocabulary.put(BANNER_PATH_ATTR, BANNER_PATH_ATTR);

		// -- elements
		_vocabulary.put(PUBLISH_REPORT_ELMT,                        PUBLISH_REPORT_ELMT);

		// -- attributes
		_vocabulary.put(PUBLISH_TOPLEVELELEMENTGUID_ATTR,           PUBLISH_TOPLEVELELEMENTGUID_ATTR);
		_vocabulary.put(PUBLISH_DIAGRAMFORMAT_ATTR,                 PUBLISH_DIAGRAMFORMAT_ATTR);
		_vocabulary.put(PUBLISH_ICON_ATTR,                          PUBLISH_ICON_ATTR);
        _vocabulary.put(PUBLISH_LINK,                               PUBLISH_LINK);
        _vocabulary.put(PUBLISH_FILENAME_ATTR,                      PUBLISH_FILENAME_ATTR);
        _vocabulary.put(PUBLISH_VALUE_ATTR,                         PUBLISH_VALUE_ATTR);
        _vocabulary.put(PUBLISH_DESCRIPTION_ATTR,                   PUBLISH_DESCRIPTION_ATTR);
        _vocabulary.put(PUBLISH_CATEGORY_ATTR,                      PUBLISH_CATEGORY_ATTR);
        _vocabulary.put(PUBLISH_QUALIFIEDNAME_ATTR,                 PUBLISH_QUALIFIEDNAME_ATTR);
        _vocabulary.put(PUBLISH_PROPERTIES_ELMT,                    PUBLISH_PROPERTIES_ELMT);
        _vocabulary.put(PUBLISH_PROPERTY_ELMT,                      PUBLISH_PROPERTY_ELMT);
        _vocabulary.put(PUBLISH_MODELNAME_ATTR,                      PUBLISH_MODELNAME_ATTR);

		// VERSION_ATTR and VERSION are registered as two separate keys, so the attribute name
		// "xmi:version" and the value "2.0" can each be looked up.
		_vocabulary.put(VERSION_ATTR,                               VERSION_ATTR);

		_vocabulary.put(VERSION,                                    VERSION);
		_vocabulary.put(XSI_TYPE_ATTR,                              XSI_TYPE_ATTR);
		_vocabulary.put(XMI_ID_ATTR,                                XMI_ID_ATTR);
        _vocabulary.put(PACKAGE_ELEM,      							UML2_NS_ATTR);

		// These are unprefixed names taken from the UML vocabulary, such as ownedComment and
		// annotatedElement, and they are registered like the prefixed names.
		_vocabulary.put(CONSTRAINED_ELEM_ATTR,                      CONSTRAINED_ELEM_ATTR);
		_vocabulary.put(BODY_ATTR,                                  BODY_ATTR);
		_vocabulary.put(IS_DOCUMENTATION_ATTR,                      IS_DOCUMENTATION_ATTR);
		_vocabulary.put(IS_URL_ATTR,                                IS_URL_ATTR);
		_vocabulary.put(ANNOTATED_ELEM_ATTR,                        ANNOTATED_ELEM_ATTR);
		_vocabulary.put(OWNED_COMMENT_ELEM,                         OWNED_COMMENT_ELEM);

		// These three entries let lookups of the per-element names succeed in the same way as the
		// entries above.
		_vocabulary.put(ELEMENT_NODE,                               ELEMENT_NODE);
		_vocabulary.put(TYPE_ATTR,                                  TYPE_ATTR);
		_vocabulary.put(ID_ATTR,                                    ID_ATTR);
	}

	/**
	 * Gets the well known token (if any) for the given string.
	 * 
	 * @param name string name for which a token is to be obtained
	 * 
	 * @return the constant value of the tag
	 */
	public String getToken(String name) {
		// HashMap.get returns null for any string that was never put into the map, so callers must
		// handle null when the name is unknown. Calling this with a null name also returns null,
		// because HashMap accepts a null key.
		return (String) _vocabulary.get(name);
	}

}
