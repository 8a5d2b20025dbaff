/*
 * Converts between logical data model domains and XML Schema simple types, in both directions. On
 * export, exportXSDTypes builds one simple type per domain and maps its base or item type name
 * through domainToXSDTypeMap. It turns the domain's constraints into facets with createFacets,
 * writes the description and comments into an annotation, and saves the schema to the given URI.
 * On import, createImportXSDTypesCommand loads a schema and turns each mappable simple type into a
 * domain through createDomain, which adds constraints from setBaseConstraints and then from
 * createConstraints. It returns an AddCommand built over the package and the new domains. The two
 * static maps are filled once in the static initializer and read by both directions.
 */
package com.ibm.datatools.logical.ui.command;

import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.logical.util.DataTypeInstanceHelper;
import com.ibm.db.models.logical.AtomicDomain;
import com.ibm.db.models.logical.DateValueObject;
import com.ibm.db.models.logical.Domain;
import com.ibm.db.models.logical.DomainConstraint;
import com.ibm.db.models.logical.DoubleValueObject;
import com.ibm.db.models.logical.EnumerationConstraint;
import com.ibm.db.models.logical.FractionDigitConstraint;
import com.ibm.db.models.logical.LengthConstraint;
import com.ibm.db.models.logical.ListDomain;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.LongValueObject;
import com.ibm.db.models.logical.MaximumExclusiveConstraint;
import com.ibm.db.models.logical.MaximumInclusiveConstraint;
import com.ibm.db.models.logical.MaximumLengthConstraint;
import com.ibm.db.models.logical.MinimumExclusiveConstraint;
import com.ibm.db.models.logical.MinimumLengthConstraint;
import com.ibm.db.models.logical.MininumInclusiveConstraint;
import com.ibm.db.models.logical.PatternConstraint;
import com.ibm.db.models.logical.TotalDigitsConstraint;
import com.ibm.db.models.logical.Value;
import com.ibm.db.models.logical.ValueObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.datatools.modelbase.sql.schema.Comment;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xml.type.internal.XMLCalendar;
import org.eclipse.emf.ecore.xml.type.internal.XMLDuration;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.xsd.XSDAnnotation;
import org.eclipse.xsd.XSDEnumerationFacet;
import org.eclipse.xsd.XSDFactory;
import org.eclipse.xsd.XSDFractionDigitsFacet;
import org.eclipse.xsd.XSDLengthFacet;
import org.eclipse.xsd.XSDMaxExclusiveFacet;
import org.eclipse.xsd.XSDMaxInclusiveFacet;
import org.eclipse.xsd.XSDMaxLengthFacet;
import org.eclipse.xsd.XSDMinExclusiveFacet;
import org.eclipse.xsd.XSDMinInclusiveFacet;
import org.eclipse.xsd.XSDMinLengthFacet;
import org.eclipse.xsd.XSDPatternFacet;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.XSDSimpleTypeDefinition;
import org.eclipse.xsd.XSDTotalDigitsFacet;
import org.eclipse.xsd.XSDTypeDefinition;
import org.eclipse.xsd.XSDVariety;
import org.eclipse.xsd.util.XSDConstants;
import org.eclipse.xsd.util.XSDResourceImpl;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * This is the factory class for XSD transformation commands in the logical data model plugin.
 *
 */

public class XSDTransformCommandFactory {
   
    /**
     * Singleton instance of <code>XSDTransformCommandFactory</code>. 
     */
    public static XSDTransformCommandFactory INSTANCE = new XSDTransformCommandFactory();;

    // XSD Built-In Datatypes
    private static final String XSD_STRING_TYPE_NAME = "string";
    /**
     * These XSD names are the keys of xsdToDomainTypeMap and the values of domainToXSDTypeMap.
     * setBaseConstraints also compares them with equals against type names taken from a loaded
     * schema, so the match is exact and case-sensitive.
     */
    private static final String XSD_NORMALIZED_STRING_TYPE_NAME = "normalizedString";
    private static final String XSD_TOKEN_TYPE_NAME = "token";
    private static final String XSD_NAME_TYPE_NAME = "name";
    private static final String XSD_NCNAME_TYPE_NAME = "NCName";
    private static final String XSD_LANGUAGE_TYPE_NAME = "language";
    private static final String XSD_FLOAT_TYPE_NAME = "float";
    private static final String XSD_DOUBLE_TYPE_NAME = "double";
    private static final String XSD_DECIMAL_TYPE_NAME = "decimal";
    private static final String XSD_INTEGER_TYPE_NAME = "integer";
    private static final String XSD_POSITIVE_INTEGER_TYPE_NAME = "positiveInteger";
    private static final String XSD_NONPOSITIVE_INTEGER_TYPE_NAME = "nonPositiveInteger";
    private static final String XSD_NEGATIVE_INTEGER_TYPE_NAME = "negativeInteger";
    private static final String XSD_NONNEGATIVE_INTEGER_TYPE_NAME = "nonNegativeInteger";
    private static final String XSD_LONG_TYPE_NAME = "long";
    private static final String XSD_INT_TYPE_NAME = "int";
    private static final String XSD_SHORT_TYPE_NAME = "short";
    private static final String XSD_BYTE_TYPE_NAME = "byte";
    private static final String XSD_UNSIGNED_LONG_TYPE_NAME = "unsignedLong";
    private static final String XSD_UNSIGNED_INT_TYPE_NAME = "unsignedInt";
    private static final String XSD_UNSIGNED_SHORT_TYPE_NAME = "unsignedShort";
    private static final String XSD_UNSIGNED_BYTE_TYPE_NAME = "unsignedByte";
    private static final String XSD_DATE_TYPE_NAME = "date";
    private static final String XSD_TIME_TYPE_NAME = "time";
    private static final String XSD_DATE_TIME_TYPE_NAME = "dateTime";
    private static final String XSD_GYEAR_TYPE_NAME = "gYear";
    private static final String XSD_GYEAR_MONTH_TYPE_NAME = "gYearMonth";
    private static final String XSD_GMONTH_TYPE_NAME = "gMonth";
    private static final String XSD_GMONTH_DAY_TYPE_NAME = "gMonthDay";
    private static final String XSD_GDAY_TYPE_NAME = "gDay";
    private static final String XSD_DURATION_TYPE_NAME = "duration";
    private static final String XSD_ID_TYPE_NAME = "ID";
    private static final String XSD_IDREF_TYPE_NAME = "IDREF";
    private static final String XSD_IDREFS_TYPE_NAME = "IDREFS";
    private static final String XSD_ENTITY_TYPE_NAME = "ENTITY";
    private static final String XSD_ENTITIES_TYPE_NAME = "ENTITIES";
    private static final String XSD_NMTOKEN_TYPE_NAME = "NMTOKEN";
    private static final String XSD_NMTOKENS_TYPE_NAME = "NMTOKENS";
    private static final String XSD_NOTATION_TYPE_NAME = "NOTATION";
    private static final String XSD_QNAME_TYPE_NAME = "QName";
    private static final String XSD_BOOLEAN_TYPE_NAME = "boolean";
    private static final String XSD_HEX_BINARY_TYPE_NAME = "hexBinary";
    private static final String XSD_BASE64_BINARY_TYPE_NAME = "base64Binary";
    private static final String XSD_ANYURI_TYPE_NAME = "anyURI";

    // Domain Type names
    private static final String DOMAIN_BINARY_TYPE_NAME = "BINARY";
    /**
     * These names are looked up against the type name that DataTypeInstanceHelper extracts from a
     * domain during export. On import they are stored as a domain's base or item type. Lookups go
     * through HashMap keys, so case matters.
     */
    private static final String DOMAIN_BLOB_TYPE_NAME = "BLOB";
    private static final String DOMAIN_BOOLEAN_TYPE_NAME = "BOOLEAN";
    private static final String DOMAIN_CHAR_TYPE_NAME = "CHAR";
    private static final String DOMAIN_CLOB_TYPE_NAME = "CLOB";
    private static final String DOMAIN_CURRENCY_TYPE_NAME = "CURRENCY";
    private static final String DOMAIN_DATALINK_TYPE_NAME = "DATALINK";
    private static final String DOMAIN_DATE_TYPE_NAME = "DATE";
    private static final String DOMAIN_DECIMAL_TYPE_NAME = "DECIMAL";
    private static final String DOMAIN_DOUBLE_TYPE_NAME = "DOUBLE";
    private static final String DOMAIN_FLOAT_TYPE_NAME = "FLOAT";
    private static final String DOMAIN_INTEGER_TYPE_NAME = "INTEGER";
    private static final String DOMAIN_INTERVAL_TYPE_NAME = "INTERVAL";
    private static final String DOMAIN_LONG_TYPE_NAME = "LONG";
    private static final String DOMAIN_NUMERIC_TYPE_NAME = "NUMERIC";
    private static final String DOMAIN_ROWID_TYPE_NAME = "ROWID";
    private static final String DOMAIN_SHORT_TYPE_NAME = "SHORT";
    private static final String DOMAIN_TIME_TYPE_NAME = "TIME";
    private static final String DOMAIN_TIMESTAMP_TYPE_NAME = "TIMESTAMP";
    private static final String DOMAIN_VARBINARY_TYPE_NAME = "VARBINARY";
    private static final String DOMAIN_VARCHAR_TYPE_NAME = "VARCHAR";
    private static final String DOMAIN_XML_TYPE_NAME = "XML";

    // Maps XSD type names to Domain Type names
    private static final Map xsdToDomainTypeMap;

    // Maps Domain type names to XSD type names  
    private static final Map domainToXSDTypeMap;
    
    static {
        // The same local variable is reused for the second map. Each map must be wrapped before
        // the variable is reassigned, because the wrapper keeps a reference to whichever map the
        // variable held at that moment.
        Map typeMap = new HashMap();

        // Many string-derived XSD types collapse to VARCHAR. What set them apart is not kept in
        // the domain type; setBaseConstraints adds it back as a pattern constraint. For example,
        // NCName becomes VARCHAR plus the NCName pattern.
        typeMap.put(XSD_STRING_TYPE_NAME, DOMAIN_VARCHAR_TYPE_NAME);
        typeMap.put(XSD_NORMALIZED_STRING_TYPE_NAME, DOMAIN_VARCHAR_TYPE_NAME);
        typeMap.put(XSD_TOKEN_TYPE_NAME, DOMAIN_VARCHAR_TYPE_NAME);
        typeMap.put(XSD_NAME_TYPE_NAME, DOMAIN_VARCHAR_TYPE_NAME);
        typeMap.put(XSD_NCNAME_TYPE_NAME, DOMAIN_VARCHAR_TYPE_NAME);
        typeMap.put(XSD_LANGUAGE_TYPE_NAME, DOMAIN_VARCHAR_TYPE_NAME);
        typeMap.put(XSD_FLOAT_TYPE_NAME, DOMAIN_FLOAT_TYPE_NAME);
        typeMap.put(XSD_DOUBLE_TYPE_NAME, DOMAIN_DOUBLE_TYPE_NAME);
        typeMap.put(XSD_DECIMAL_TYPE_NAME, DOMAIN_DECIMAL_TYPE_NAME);
        typeMap.put(XSD_INTEGER_TYPE_NAME, DOMAIN_INTEGER_TYPE_NAME);
        typeMap.put(XSD_POSITIVE_INTEGER_TYPE_NAME, DOMAIN_INTEGER_TYPE_NAME); // should we increase precision?
        typeMap.put(XSD_NONPOSITIVE_INTEGER_TYPE_NAME, DOMAIN_INTEGER_TYPE_NAME); // should we increase precision?
        typeMap.put(XSD_NEGATIVE_INTEGER_TYPE_NAME, DOMAIN_INTEGER_TYPE_NAME); // should we increase precision?
        typeMap.put(XSD_NONNEGATIVE_INTEGER_TYPE_NAME, DOMAIN_INTEGER_TYPE_NAME); // should we increase precision?
        typeMap.put(XSD_LONG_TYPE_NAME, DOMAIN_LONG_TYPE_NAME);
        typeMap.put(XSD_INT_TYPE_NAME, DOMAIN_INTEGER_TYPE_NAME);
        typeMap.put(XSD_SHORT_TYPE_NAME, DOMAIN_SHORT_TYPE_NAME);
        // byte maps to SHORT, and its narrower range survives only as the inclusive bounds -128
        // and 127 that setBaseConstraints adds for it.
        typeMap.put(XSD_BYTE_TYPE_NAME, DOMAIN_SHORT_TYPE_NAME); 
        typeMap.put(XSD_UNSIGNED_LONG_TYPE_NAME, DOMAIN_LONG_TYPE_NAME); 
        typeMap.put(XSD_UNSIGNED_INT_TYPE_NAME, DOMAIN_LONG_TYPE_NAME); // longer precision?
        typeMap.put(XSD_UNSIGNED_SHORT_TYPE_NAME, DOMAIN_INTEGER_TYPE_NAME);
        typeMap.put(XSD_UNSIGNED_BYTE_TYPE_NAME, DOMAIN_SHORT_TYPE_NAME);
        // Every calendar type except time lands on DATE. setBaseConstraints tells them apart with
        // one pattern per XSD type, for example a year-month pattern for gYearMonth.
        typeMap.put(XSD_DATE_TYPE_NAME, DOMAIN_DATE_TYPE_NAME);
        typeMap.put(XSD_TIME_TYPE_NAME, DOMAIN_TIME_TYPE_NAME);
        typeMap.put(XSD_DATE_TIME_TYPE_NAME, DOMAIN_DATE_TYPE_NAME); // increase length?
        typeMap.put(XSD_GYEAR_TYPE_NAME, DOMAIN_DATE_TYPE_NAME); // DATE_TYPE?
        typeMap.put(XSD_GYEAR_MONTH_TYPE_NAME, DOMAIN_DATE_TYPE_NAME); // DATE_TYPE?
        typeMap.put(XSD_GMONTH_TYPE_NAME, DOMAIN_DATE_TYPE_NAME); // DATE_TYPE?
        typeMap.put(XSD_GMONTH_DAY_TYPE_NAME, DOMAIN_DATE_TYPE_NAME); // DATE_TYPE?
        typeMap.put(XSD_GDAY_TYPE_NAME, DOMAIN_DATE_TYPE_NAME); // DATE_TYPE?
        typeMap.put(XSD_DURATION_TYPE_NAME, DOMAIN_INTERVAL_TYPE_NAME);
        // ID imports as ROWID, and ROWID exports back as ID, so this pair round trips.
        typeMap.put(XSD_ID_TYPE_NAME, DOMAIN_ROWID_TYPE_NAME);
        typeMap.put(XSD_IDREF_TYPE_NAME, DOMAIN_VARCHAR_TYPE_NAME);
        typeMap.put(XSD_IDREFS_TYPE_NAME, DOMAIN_VARCHAR_TYPE_NAME);
        typeMap.put(XSD_ENTITY_TYPE_NAME, DOMAIN_VARCHAR_TYPE_NAME); 
        typeMap.put(XSD_ENTITIES_TYPE_NAME, DOMAIN_VARCHAR_TYPE_NAME);
        typeMap.put(XSD_NMTOKEN_TYPE_NAME, DOMAIN_VARCHAR_TYPE_NAME);
        typeMap.put(XSD_NMTOKENS_TYPE_NAME, DOMAIN_VARCHAR_TYPE_NAME);
        typeMap.put(XSD_NOTATION_TYPE_NAME, DOMAIN_VARCHAR_TYPE_NAME);
        typeMap.put(XSD_QNAME_TYPE_NAME, DOMAIN_VARCHAR_TYPE_NAME);
        typeMap.put(XSD_BOOLEAN_TYPE_NAME, DOMAIN_BOOLEAN_TYPE_NAME); 
        // hexBinary imports as BLOB and base64Binary as VARBINARY. The export map sends BLOB back
        // to hexBinary and VARBINARY back to base64Binary, so both pairs round trip.
        typeMap.put(XSD_HEX_BINARY_TYPE_NAME, DOMAIN_BLOB_TYPE_NAME); 
        typeMap.put(XSD_BASE64_BINARY_TYPE_NAME, DOMAIN_VARBINARY_TYPE_NAME); 
        typeMap.put(XSD_ANYURI_TYPE_NAME, DOMAIN_VARCHAR_TYPE_NAME);
        
        // Callers only get a read-only view of this map. Importing xsd:decimal gives a DECIMAL
        // domain. CURRENCY has no entry in the reverse map, so exporting it passes the name
        // "CURRENCY" through unchanged.
        xsdToDomainTypeMap = Collections.unmodifiableMap(typeMap);


        // This is the export direction. A domain type name with no entry here is not rejected;
        // exportXSDTypes uses the name unchanged as the XSD type name to resolve.
        typeMap = new HashMap();
        typeMap.put(DOMAIN_VARBINARY_TYPE_NAME , XSD_BASE64_BINARY_TYPE_NAME);
        typeMap.put(DOMAIN_VARCHAR_TYPE_NAME , XSD_STRING_TYPE_NAME);
        typeMap.put(DOMAIN_FLOAT_TYPE_NAME , XSD_FLOAT_TYPE_NAME);
        typeMap.put(DOMAIN_DOUBLE_TYPE_NAME , XSD_DOUBLE_TYPE_NAME);
        typeMap.put(DOMAIN_DECIMAL_TYPE_NAME , XSD_DECIMAL_TYPE_NAME);
        typeMap.put(DOMAIN_INTEGER_TYPE_NAME , XSD_INTEGER_TYPE_NAME);
        typeMap.put(DOMAIN_LONG_TYPE_NAME , XSD_LONG_TYPE_NAME);
        // NUMERIC and DECIMAL both export as decimal, and decimal imports as DECIMAL.
        typeMap.put(DOMAIN_NUMERIC_TYPE_NAME , XSD_DECIMAL_TYPE_NAME);
        typeMap.put(DOMAIN_SHORT_TYPE_NAME , XSD_SHORT_TYPE_NAME);
        typeMap.put(DOMAIN_DATE_TYPE_NAME, XSD_DATE_TYPE_NAME);
        typeMap.put(DOMAIN_TIME_TYPE_NAME, XSD_TIME_TYPE_NAME);
        typeMap.put(DOMAIN_INTERVAL_TYPE_NAME, XSD_DURATION_TYPE_NAME);
        typeMap.put(DOMAIN_BINARY_TYPE_NAME, XSD_BASE64_BINARY_TYPE_NAME);
        typeMap.put(DOMAIN_BOOLEAN_TYPE_NAME , XSD_BOOLEAN_TYPE_NAME);
        typeMap.put(DOMAIN_BLOB_TYPE_NAME , XSD_HEX_BINARY_TYPE_NAME);
        typeMap.put(DOMAIN_CHAR_TYPE_NAME , XSD_STRING_TYPE_NAME);
        // CLOB exports as hexBinary, which the import map turns into BLOB.
        typeMap.put(DOMAIN_CLOB_TYPE_NAME , XSD_HEX_BINARY_TYPE_NAME);
        typeMap.put(DOMAIN_DATALINK_TYPE_NAME , XSD_STRING_TYPE_NAME);
        typeMap.put(DOMAIN_TIMESTAMP_TYPE_NAME , XSD_DATE_TIME_TYPE_NAME);
        typeMap.put(DOMAIN_ROWID_TYPE_NAME , XSD_ID_TYPE_NAME);
        typeMap.put(DOMAIN_XML_TYPE_NAME , XSD_STRING_TYPE_NAME);
        
        // This map is not the inverse of the one above. Several domain types share one XSD type
        // (VARCHAR, CHAR, DATALINK and XML all become string), and TIMESTAMP exports as dateTime,
        // which imports as DATE, so an export followed by an import need not give back the
        // original domain type.
        domainToXSDTypeMap = Collections.unmodifiableMap(typeMap);
    }

    /**
     * Export XSD types from list of Domains. 
     * 
     * @param domains List of Domains to export to XSD type definitions.
     * @param xsdURI XSD URI to export XSD type definitions to. 
     */
    public void exportXSDTypes(List domains, URI xsdURI){
        // Only the IOException from save is caught. It is rethrown as a RuntimeException with the
        // IOException as its cause, so callers see only unchecked failures.
        try{
            XSDSchema schema = XSDFactory.eINSTANCE.createXSDSchema();
        	// The schema-for-schema prefix is set and bound to the 2001 XML Schema namespace
        	// before any type is added, so references to built-in types are written with the xsd
        	// prefix.
        	schema.setSchemaForSchemaQNamePrefix("xsd");
        	Map qNamePrefixToNamespaceMap = schema.getQNamePrefixToNamespaceMap();
        	qNamePrefixToNamespaceMap.put(schema.getSchemaForSchemaQNamePrefix(), XSDConstants.SCHEMA_FOR_SCHEMA_URI_2001);

        	// Each element of domains is cast to Domain, and any other element makes the cast
        	// throw ClassCastException. An empty list still produces and saves a schema with no
        	// type definitions.
        	Iterator domainsIterator = domains.iterator();
        	// Iterate over domains and create a simple type for each
        	while (domainsIterator.hasNext()) {
        		Domain domain = (Domain) domainsIterator.next();
        		XSDSimpleTypeDefinition xsdSimpleType = XSDFactory.eINSTANCE.createXSDSimpleTypeDefinition();
        		// The simple type takes the domain's name as it is. Two domains with the same name
        		// give two types with the same name, because nothing here checks for clashes.
        		xsdSimpleType.setName(domain.getName());
        		// Only AtomicDomain and ListDomain get a variety and a base or item type. A domain
        		// of any other kind still gets a simple type carrying its name, facets and
        		// annotation.
        		if (domain instanceof AtomicDomain){
        			xsdSimpleType.setVariety(XSDVariety.ATOMIC_LITERAL);
        			AtomicDomain atomicDomain = (AtomicDomain) domain;
        			// The type name comes from the helper, and the map lookup below swaps it for
        			// an XSD name. For example, TIMESTAMP becomes dateTime and CHAR becomes
        			// string.
        			String domainType = DataTypeInstanceHelper.getDefault().extractTypeName(atomicDomain.getBaseType());
        			String xsdType = domainToXSDTypeMap.containsKey(domainType) ? (String)domainToXSDTypeMap.get(domainType) : domainType;
        			// The name is resolved against the schema-for-schema, not against the schema
        			// being built, so the base type is always looked up as an XSD built-in type
        			// and never as another exported domain.
        			XSDSimpleTypeDefinition xsdTypeDef = (XSDSimpleTypeDefinition)schema.getSchemaForSchema().resolveSimpleTypeDefinition(xsdType);
					xsdSimpleType.setBaseTypeDefinition(xsdTypeDef);
        		}else if (domain instanceof ListDomain) {
        			// A list domain sets the item type definition instead of a base type, using
        			// the same map lookup and the same resolution against the built-in types.
        			xsdSimpleType.setVariety(XSDVariety.LIST_LITERAL);
        			ListDomain listDomain = (ListDomain) domain;
        			String domainType = DataTypeInstanceHelper.getDefault().extractTypeName(listDomain.getItemType());
        			String xsdType = domainToXSDTypeMap.containsKey(domainType) ? (String)domainToXSDTypeMap.get(domainType) : domainType;
        			XSDSimpleTypeDefinition xsdTypeDef = (XSDSimpleTypeDefinition)schema.getSchemaForSchema().resolveSimpleTypeDefinition(xsdType);
        			xsdSimpleType.setItemTypeDefinition(xsdTypeDef);
        		}
        		// Create Facets from Domain Constraints
        		createFacets(xsdSimpleType, domain.getConstraints());
        		
        		// The annotation is attached to the type before the documentation elements are
        		// created and appended to it.
        		XSDAnnotation annotation = XSDFactory.eINSTANCE.createXSDAnnotation();
        		xsdSimpleType.setAnnotation(annotation);
        		
    	        // Each domain becomes one top-level simple type, and the types appear in the same
    	        // order as the input list.
    	        schema.getContents().add(xsdSimpleType);
    	        // With a null source, createUserInformation gives a documentation element that has
    	        // no source attribute. That element holds the description. Comments go into
    	        // separate elements that do carry a source, which is how the import tells the two
    	        // apart.
    	        Element documentation = annotation.createUserInformation(null);
    	        // TODO we do not support localizable descriptions for logical data model yet:
    	        documentation.setAttributeNS("http://www.w3.org/XML/1998/namespace", "xml:lang", "en");
    	        
				// A null or empty description leaves the documentation element without text. The
				// element is still appended, so every exported annotation starts with one
				// language-tagged documentation element.
				String domainDescription = domain.getDescription();
    	        if (domainDescription != null && domainDescription.length() > 0)
    	          documentation.appendChild(documentation.getOwnerDocument().createTextNode(domainDescription));
    	        annotation.getElement().appendChild(documentation);
				
				// Each non-empty comment is written as its own documentation element, with the
				// comment text as the source. createImportXSDTypesCommand reads the source
				// attribute back into a Comment, so comments round trip. Comments that are null or
				// empty are dropped.
				for (Iterator commentIter = domain.getComments().iterator(); commentIter.hasNext(); ) {
					Comment comment = (Comment)commentIter.next();
					String commentDescription =  comment.getDescription();
	    	        if (commentDescription != null && commentDescription.length() > 0) {
	    	            Element source = annotation.createUserInformation(commentDescription);
	                    annotation.getElement().appendChild(source);
	    	        }
				}        		
        	}
        	// The resource is created for xsdURI, given the finished schema, and placed in a new
        	// ResourceSet. Saving with an empty option map writes every domain in one call, after
        	// the loop has ended.
        	Resource resource = new XSDResourceImpl(xsdURI);
        	resource.getContents().add(schema);
            ResourceSet set = new ResourceSetImpl();
    		set.getResources().add(resource);
         	resource.save(Collections.EMPTY_MAP);
        }catch (IOException ie) {
            // Wrapping keeps the method free of a checked throws clause. A caller that wants to
            // react to I/O errors must inspect the cause.
            throw new RuntimeException(ie);
        }
    }
    
	/**
	 * Build XSD Facets from DomainConstraints.
	 * 
	 * @param xsdSimpleType XSD SimpleType to apply Constraints to
	 * @param iConstraints list of Domain Constraints that are to be converted to XSD facets.
	 */
    private void createFacets(XSDSimpleTypeDefinition xsdSimpleType, List iConstraints) {
        // Each constraint is handled by the first instanceof branch it matches. A constraint of
        // any other kind adds no facet and raises no error.
        Iterator constraintsIterator = iConstraints.iterator();
		while (constraintsIterator.hasNext()) {
    		DomainConstraint constraint = (DomainConstraint) constraintsIterator.next();
    		
    		if (constraint instanceof PatternConstraint) {
    			// A single PatternConstraint can hold several strings. Each one becomes its own
    			// pattern facet, in list order.
    			Iterator patternsIterator = ((PatternConstraint)constraint).getValue().iterator();
    			
    			while(patternsIterator.hasNext()) {
    				String pattern = (String) patternsIterator.next();	
    				XSDPatternFacet patternFacet = XSDFactory.eINSTANCE.createXSDPatternFacet();
    				patternFacet.setLexicalValue(pattern);
    				xsdSimpleType.getFacetContents().add(patternFacet);
    			}
    		}else if (constraint instanceof EnumerationConstraint) {
    			Iterator enumerationsIterator = ((EnumerationConstraint)constraint).getValue().iterator();
    			
    			while(enumerationsIterator.hasNext()) {
    				// Only the name of each Value is exported. For example, values named A and B
    				// give two enumeration facets with the lexical values A and B.
    				String enumeration = ((Value)enumerationsIterator.next()).getName();
    				XSDEnumerationFacet enumerationFacet = XSDFactory.eINSTANCE.createXSDEnumerationFacet();
    				enumerationFacet.setLexicalValue(enumeration);
    				xsdSimpleType.getFacetContents().add(enumerationFacet);
    			}
    		}else if (constraint instanceof FractionDigitConstraint) {
    			XSDFractionDigitsFacet fractionDigitsFacet = XSDFactory.eINSTANCE.createXSDFractionDigitsFacet();  
    			// Digit and length counts are written as decimal text from the int value; a value
    			// of 2 gives the lexical value "2".
    			fractionDigitsFacet.setLexicalValue(Integer.toString(((FractionDigitConstraint)constraint).getValue()));
				xsdSimpleType.getFacetContents().add(fractionDigitsFacet);
    		}else if (constraint instanceof LengthConstraint) {
    			XSDLengthFacet lengthFacet = XSDFactory.eINSTANCE.createXSDLengthFacet(); 
    			lengthFacet.setLexicalValue(Integer.toString(((LengthConstraint)constraint).getValue()));
				xsdSimpleType.getFacetContents().add(lengthFacet);
    		}else if (constraint instanceof MaximumExclusiveConstraint){
    			XSDMaxExclusiveFacet maxEclusiveFacet = XSDFactory.eINSTANCE.createXSDMaxExclusiveFacet(); 
    			// The bound is printed through toString of the wrapped value, with a branch for
    			// each of the double, long and date value kinds. A null value, or a value of any
    			// other kind, sets no lexical value, yet the facet is still added on the next
    			// statement.
    			ValueObject value = ((MaximumExclusiveConstraint)constraint).getValue();
    			if (value instanceof DoubleValueObject) 
    				maxEclusiveFacet.setLexicalValue(((DoubleValueObject)value).getValue().toString());
    			else if (value instanceof LongValueObject)
    				maxEclusiveFacet.setLexicalValue(((LongValueObject)value).getValue().toString());
    			else if (value instanceof DateValueObject)
    				maxEclusiveFacet.setLexicalValue(((DateValueObject)value).getValue().toString());				
    			xsdSimpleType.getFacetContents().add(maxEclusiveFacet);
    		}else if (constraint instanceof MaximumInclusiveConstraint){
    			XSDMaxInclusiveFacet maxInclusiveFacet = XSDFactory.eINSTANCE.createXSDMaxInclusiveFacet(); 
    			// This follows the same three-way printing as the exclusive maximum. The
    			// LongValueObject branch is the one used by the bounds that
    			// addMaxInclusiveConstraint creates on import.
    			ValueObject value = ((MaximumInclusiveConstraint)constraint).getValue();
    			if (value instanceof DoubleValueObject) 
    				maxInclusiveFacet.setLexicalValue(((DoubleValueObject)value).getValue().toString());
    			else if (value instanceof LongValueObject)
    				maxInclusiveFacet.setLexicalValue(((LongValueObject)value).getValue().toString());
    			else if (value instanceof DateValueObject)
    				maxInclusiveFacet.setLexicalValue(((DateValueObject)value).getValue().toString());
    			xsdSimpleType.getFacetContents().add(maxInclusiveFacet);
    		}else if (constraint instanceof MaximumLengthConstraint) {
    			XSDMaxLengthFacet maxLengthFacet = XSDFactory.eINSTANCE.createXSDMaxLengthFacet();  
    			// This follows the same integer-to-text rule as the length facet, and it is the
    			// reverse of the MaximumLengthConstraint that createConstraints builds from an XSD
    			// maxLength facet.
    			maxLengthFacet.setLexicalValue(Integer.toString(((MaximumLengthConstraint)constraint).getValue()));
				xsdSimpleType.getFacetContents().add(maxLengthFacet);
    		}else if (constraint instanceof MinimumExclusiveConstraint){
    			XSDMinExclusiveFacet minExclusiveFacet = XSDFactory.eINSTANCE.createXSDMinExclusiveFacet(); 
    			// This follows the same three-way printing as the maximum facets. A value built by
    			// createValueObject from an integral facet takes the LongValueObject branch.
    			ValueObject value = ((MinimumExclusiveConstraint)constraint).getValue();
    			if (value instanceof DoubleValueObject) 
    				minExclusiveFacet.setLexicalValue(((DoubleValueObject)value).getValue().toString());
    			else if (value instanceof LongValueObject)
    				minExclusiveFacet.setLexicalValue(((LongValueObject)value).getValue().toString());
    			else if (value instanceof DateValueObject)
    				minExclusiveFacet.setLexicalValue(((DateValueObject)value).getValue().toString());
    			xsdSimpleType.getFacetContents().add(minExclusiveFacet);
    		}else if (constraint instanceof MinimumLengthConstraint) {
    			XSDMinLengthFacet minLengthFacet = XSDFactory.eINSTANCE.createXSDMinLengthFacet();  
    			minLengthFacet.setLexicalValue(Integer.toString(((MinimumLengthConstraint)constraint).getValue()));
				xsdSimpleType.getFacetContents().add(minLengthFacet);
    		}	else if (constraint instanceof MininumInclusiveConstraint){
    			XSDMinInclusiveFacet minInclusiveFacet = XSDFactory.eINSTANCE.createXSDMinInclusiveFacet(); 
    			// The minimum inclusive bounds that setBaseConstraints adds for types such as byte
    			// or positiveInteger are exported here through the LongValueObject branch.
    			ValueObject value = ((MininumInclusiveConstraint)constraint).getValue();
    			if (value instanceof DoubleValueObject) 
    				minInclusiveFacet.setLexicalValue(((DoubleValueObject)value).getValue().toString());
    			else if (value instanceof LongValueObject)
    				minInclusiveFacet.setLexicalValue(((LongValueObject)value).getValue().toString());
    			else if (value instanceof DateValueObject)
    				minInclusiveFacet.setLexicalValue(((DateValueObject)value).getValue().toString());
    			xsdSimpleType.getFacetContents().add(minInclusiveFacet);
    		}	else if (constraint instanceof TotalDigitsConstraint){
    			XSDTotalDigitsFacet totalDigitsFacet = XSDFactory.eINSTANCE.createXSDTotalDigitsFacet(); 
    			// The total digits value is written as decimal text, like the other integer-valued
    			// facets.
    			totalDigitsFacet.setLexicalValue(Integer.toString(((TotalDigitsConstraint)constraint).getValue()));
				xsdSimpleType.getFacetContents().add(totalDigitsFacet);
    		}
    	}//while
    	
    } // end createFacets()
     
    /**
	* Creates Import XSD Types command.
	* 
	* @param logicalPackage package to import types into.
	* @param xsdURI XSD URI to import XSD type definitions from.
	*/
    public ICommand createImportXSDTypesCommand(com.ibm.db.models.logical.Package logicalPackage, URI xsdURI) {
				
		// A fresh ResourceSet is used for each call. Passing true to getResource loads the schema
		// immediately, so a bad URI or a malformed file fails here, before any domain is built.
		ResourceSet resources = new ResourceSetImpl();
		resources.getResource(xsdURI, true);
		// Every resource the set holds is visited, not only the one requested. Any other resources
		// loaded into the set are scanned as well, and only XSDResourceImpl resources are read.
		Iterator resourcesIterator = resources.getResources().iterator();
		List domains = new ArrayList();
		
		// Iterate over all XSD schemas accessible in the specified URI
		while (resourcesIterator.hasNext()){
			Resource resource = (Resource) resourcesIterator.next();
			if (resource instanceof XSDResourceImpl) {
				XSDSchema schema = ((XSDResourceImpl)resource).getSchema();
				// Only the schema's top-level type definitions are visited. Complex types fail the
				// simple-type check below and are skipped.
				Iterator typeDefinitionsIterator = schema.getTypeDefinitions().iterator();

				while(typeDefinitionsIterator.hasNext()) {
					XSDTypeDefinition typeDefinition = (XSDTypeDefinition) typeDefinitionsIterator.next();
					
					// If the XSD definition is a SimpleType definition, create a Domain for it:
					if(typeDefinition instanceof XSDSimpleTypeDefinition) {
						// createDomain returns null for union types and for atomic types whose
						// base is not in the map. Such types are left out, along with their
						// annotations.
						Domain domain = createDomain((XSDSimpleTypeDefinition) typeDefinition); 
						if (domain == null) {
							continue;
						}
						domains.add(domain);
						
						//check for annotations
						for (Iterator annotationsIter = typeDefinition.getAnnotations().iterator(); annotationsIter.hasNext(); ) {
							XSDAnnotation annotation = (XSDAnnotation) annotationsIter.next();
							Element documentation;
							for (Iterator documentationIter = annotation.getUserInformation().iterator(); documentationIter.hasNext(); ) {
								documentation =  (Element) documentationIter.next();
								// Only the first child of each documentation element is read, and
								// only when it is a text node. Text from several documentation
								// elements is joined with no separator, in order. For example,
								// "Order" followed by " id" gives "Order id".
								Node node = documentation.getFirstChild();
								if (node != null && node.getNodeType() == Node.TEXT_NODE) {
									//some descriptions are contained in multiple text nodes
									String existingDescription = domain.getDescription();
									if(existingDescription != null && existingDescription.length()>0) {
										domain.setDescription(existingDescription+node.getNodeValue());
									}
									else  domain.setDescription(node.getNodeValue());
								}
								// DOM getAttribute returns an empty string for an absent
								// attribute, so the length check is what skips documentation
								// elements that have no source. The description element written by
								// export has no source and so adds no Comment.
								String source = documentation.getAttribute("source");
								if (source != null && source.length() > 0) {
									Comment comment = SQLSchemaFactory.eINSTANCE.createComment();
									comment.setDescription(source);
									domain.getComments().add(comment);
								}
							}
						}
					}
				}
			}
		}	
		
		// The domains are not attached to logicalPackage here. They are handed to the returned
		// AddCommand together with the package and its contents feature, under a label looked up
		// through ResourceLoader. A schema with no usable simple types gives a command over an
		// empty list.
		return new AddCommand(ResourceLoader.getResourceLoader().queryString("command.XSDTransformCommandFactory.ImportXSDTypes.commandLabel"), logicalPackage, LogicalDataModelPackage.eINSTANCE.getPackage_Contents(), domains);

    } // end createImportXSDTypesCommand()

     /**
      * Create Domain based on supplied simpleTypeDefinition and nested facets.
      * 
      * @param typeDefinition simpleTypeDefintion to create Domain for
      * @return Domain created Domain, or null if none can be created
      */
    private Domain createDomain(XSDSimpleTypeDefinition typeDefinition) {

    	String xsdTypeName;
		Domain domain = null;
				
		// Look at the SimpleTypeDefinition's Variety:
		switch(typeDefinition.getVariety().getValue()) {
		// For an atomic type, the domain type comes from the name of the direct base type. A type
		// restricting int gets INTEGER and no base constraints. One restricting byte gets SHORT
		// plus the bounds -128 and 127. One restricting another named user type is not found in
		// the map, so the method returns null.
		case XSDVariety.ATOMIC:
			xsdTypeName = typeDefinition.getBaseTypeDefinition().getName();
			// ignore if base datatype is not mapped to a domain type
			if (!xsdToDomainTypeMap.containsKey(xsdTypeName))
				return null;
			domain =  LogicalDataModelFactory.eINSTANCE.createAtomicDomain();
			((AtomicDomain)domain).setBaseType(xsdToDomainTypeMap.containsKey(xsdTypeName) ? (String)xsdToDomainTypeMap.get(xsdTypeName) : xsdTypeName );
			setBaseConstraints(xsdTypeName, domain);
			break;
		// Unlike an atomic base, a list item type that is missing from the map is kept under its
		// own XSD name. An anonymous item type has a null name, which setBaseConstraints ignores
		// through its null check.
		case XSDVariety.LIST:
			domain =  LogicalDataModelFactory.eINSTANCE.createListDomain();
			xsdTypeName = ((XSDTypeDefinition) typeDefinition.getItemTypeDefinition()).getName();
			((ListDomain)domain).setItemType(xsdToDomainTypeMap.containsKey(xsdTypeName) ? (String)xsdToDomainTypeMap.get(xsdTypeName) : xsdTypeName );
			setBaseConstraints(xsdTypeName, domain);
			break;
		// Returning null here makes the caller skip the type, so union types produce no domain.
		case XSDVariety.UNION:
			// TODO import union types
			return null;
		}

			// The domain name is copied from the XSD type. The constraints built from the type's
			// facets are appended after any base constraints.
			domain.setName(typeDefinition.getName());
			domain.getConstraints().addAll(createConstraints(typeDefinition));

			return domain;
	}
    
    /**
     * Add base Constraints corresponding to base XSD types to Domain.
     *   
     * @param xsdTypeName Name of XSD base XSD type to add base Constraints for
     * @param domain Domain to add base Constraints to.
     */
    private void setBaseConstraints(String xsdTypeName, Domain domain){
    	
		// A null name can arrive from an anonymous list item type. It adds no constraint.
		if (xsdTypeName == null)
			return;
		// At most one branch runs. Names with no branch, such as string, int, long or boolean, add
		// nothing, and their domain carries only the facet constraints.
		if (xsdTypeName.equals(XSD_NAME_TYPE_NAME)){
			addPatternConstraint(domain, NAME_REGEXP);
		}else if (xsdTypeName.equals(XSD_NCNAME_TYPE_NAME) || xsdTypeName.equals(XSD_ID_TYPE_NAME) || xsdTypeName.equals(XSD_IDREF_TYPE_NAME) || xsdTypeName.equals(XSD_ENTITY_TYPE_NAME)){
			// NCName, ID, IDREF and ENTITY share the NCName pattern. The plural forms IDREFS,
			// ENTITIES and NMTOKENS have no branch and get no pattern.
			addPatternConstraint(domain, NCNAME_REGEXP);
		}else if (xsdTypeName.equals(XSD_LANGUAGE_TYPE_NAME)){
			addPatternConstraint(domain, LANGUAGE_REGEXP);
		}else if (xsdTypeName.equals(XSD_POSITIVE_INTEGER_TYPE_NAME)){
			// Each of the four sign-restricted integer types gets a single inclusive bound:
			// positiveInteger a minimum of 1, nonPositiveInteger a maximum of 0, negativeInteger a
			// maximum of -1 and nonNegativeInteger a minimum of 0.
			addMinInclusiveConstraint(domain, POSITIVE_INTEGER_MIN);
		}else if (xsdTypeName.equals(XSD_NONPOSITIVE_INTEGER_TYPE_NAME)){
			addMaxInclusiveConstraint(domain, NONPOSITIVE_INTEGER_MAX);
		}else if (xsdTypeName.equals(XSD_NEGATIVE_INTEGER_TYPE_NAME)){
			addMaxInclusiveConstraint(domain, NEGATIVE_INTEGER_MAX);
		}else if (xsdTypeName.equals(XSD_NONNEGATIVE_INTEGER_TYPE_NAME)){
			addMinInclusiveConstraint(domain, NONNEGATIVE_INTEGER_MIN);
		}else if (xsdTypeName.equals(XSD_BYTE_TYPE_NAME)){
			// byte gets both an inclusive minimum and an inclusive maximum, stored as longs
			// through the helper methods below.
			addMinInclusiveConstraint(domain, BYTE_MIN);
			addMaxInclusiveConstraint(domain, BYTE_MAX);
		}else if (xsdTypeName.equals(XSD_UNSIGNED_LONG_TYPE_NAME)){
			// The unsigned types take a lower bound of 0. For unsignedLong the upper bound is
			// Long.MAX_VALUE, the largest value the long-typed helpers can hold.
			addMinInclusiveConstraint(domain, UNSIGNED_LONG_MIN);
			addMaxInclusiveConstraint(domain, UNSIGNED_LONG_MAX);
		}else if (xsdTypeName.equals(XSD_UNSIGNED_INT_TYPE_NAME)){
			addMinInclusiveConstraint(domain, UNSIGNED_INT_MIN);
			addMaxInclusiveConstraint(domain, UNSIGNED_INT_MAX);
		}else if (xsdTypeName.equals(XSD_UNSIGNED_SHORT_TYPE_NAME)){
			addMinInclusiveConstraint(domain, UNSIGNED_SHORT_MIN);
			addMaxInclusiveConstraint(domain, UNSIGNED_SHORT_MAX);
		}else if (xsdTypeName.equals(XSD_UNSIGNED_BYTE_TYPE_NAME)){
			addMinInclusiveConstraint(domain, UNSIGNED_BYTE_MIN);
			addMaxInclusiveConstraint(domain, UNSIGNED_BYTE_MAX);
		}else if (xsdTypeName.equals(XSD_DATE_TYPE_NAME)){
			// The calendar patterns are built from the year, month, day, hour, minute, second and
			// timezone pieces defined at the bottom of the class.
			addPatternConstraint(domain, DATE_REGEXP);
		}else if (xsdTypeName.equals(XSD_TIME_TYPE_NAME)){
			addPatternConstraint(domain, TIME_REGEXP);
		}else if (xsdTypeName.equals(XSD_DATE_TIME_TYPE_NAME)){
			addPatternConstraint(domain, DATE_TIME_REGEXP);
		}else if (xsdTypeName.equals(XSD_GYEAR_TYPE_NAME)){
			addPatternConstraint(domain, GYEAR_REGEXP);
		}else if (xsdTypeName.equals(XSD_GYEAR_MONTH_TYPE_NAME)){
			addPatternConstraint(domain, GYEAR_MONTH_REGEXP);
		}else if (xsdTypeName.equals(XSD_GMONTH_TYPE_NAME)){
			addPatternConstraint(domain, GMONTH_REGEXP);
		}else if (xsdTypeName.equals(XSD_GMONTH_DAY_TYPE_NAME)){
			addPatternConstraint(domain, GMONTH_DAY_REGEXP);
		}else if (xsdTypeName.equals(XSD_GDAY_TYPE_NAME)){
			addPatternConstraint(domain, GDAY_REGEXP);
		}else if (xsdTypeName.equals(XSD_DURATION_TYPE_NAME)){
			addPatternConstraint(domain, DURATION_REGEXP);
		}else if (xsdTypeName.equals(XSD_NMTOKEN_TYPE_NAME)){
			addPatternConstraint(domain, NMTOKEN_REGEXP);
		}else if (xsdTypeName.equals(XSD_QNAME_TYPE_NAME) || xsdTypeName.equals(XSD_NOTATION_TYPE_NAME)){
			// QName and NOTATION share the prefixed-name pattern, which needs a colon between two
			// colon-free names.
			addPatternConstraint(domain, QNAME_REGEXP);
		}else if (xsdTypeName.equals(XSD_ANYURI_TYPE_NAME)){
			//TODO investigate xsd:anyURI restriction
		} 
    } //end setBaseConstraints(Domain domain)
    
    /**
     * Creates constraints from a XSDSimpleTypeDefinition
     *   
     * @param typeDefinition XSD type definition to generate constraints for
     * @return constraints created constraints
     */
    // Unhandled facets: XSD_MINSCALE, XSD_MAXSCALE, XSD_WHITESPACE
    private List createConstraints(XSDSimpleTypeDefinition typeDefinition) {

    	// The facet count is only a capacity hint. The list can end up shorter, because all
    	// pattern facets fold into one constraint and all enumeration facets into another.
    	List constraints = new ArrayList(typeDefinition.getFacetContents().size());
    	Iterator patternFacetsListIterator = typeDefinition.getPatternFacets().iterator();
    	
    	// A PatternConstraint is made only when at least one pattern facet exists. Two pattern
    	// facets give one constraint that holds both strings in order, which createFacets later
    	// splits back into two facets.
    	if(patternFacetsListIterator.hasNext()) {
    		PatternConstraint patternConstraint = LogicalDataModelFactory.eINSTANCE.createPatternConstraint();
    		while(patternFacetsListIterator.hasNext()) {
    			XSDPatternFacet xsdPatternFacet = (XSDPatternFacet) patternFacetsListIterator.next();
    			patternConstraint.getValue().add(xsdPatternFacet.getLexicalValue());
    		}
    		constraints.add(patternConstraint);
    	}
    	
    	Iterator enumerationFacetsListIterator = typeDefinition.getEnumerationFacets().iterator();
    	
    	if(enumerationFacetsListIterator.hasNext()) {
    		EnumerationConstraint enumerationConstraint = LogicalDataModelFactory.eINSTANCE.createEnumerationConstraint();
    		while(enumerationFacetsListIterator.hasNext()) {
    			// Each enumeration literal becomes a Value named by its lexical text, which is the
    			// field createFacets exports.
    			Value enumerationValue = LogicalDataModelFactory.eINSTANCE.createValue();
    			enumerationValue.setName(((XSDEnumerationFacet) enumerationFacetsListIterator.next()).getLexicalValue());
    			enumerationConstraint.getValue().add(enumerationValue);
    		}
    		constraints.add(enumerationConstraint);
    	}
    	
    	// Each single-valued facet that is present becomes exactly one constraint carrying the
    	// facet's value. An absent facet adds nothing.
    	XSDLengthFacet lengthFacet = typeDefinition.getLengthFacet();
    	if (lengthFacet !=null){
    		LengthConstraint lengthConstraint = LogicalDataModelFactory.eINSTANCE.createLengthConstraint();
    		lengthConstraint.setValue(lengthFacet.getValue());
    		constraints.add(lengthConstraint);
    	}
    	
    	XSDMaxLengthFacet maxLengthFacet = typeDefinition.getMaxLengthFacet();
    	if (maxLengthFacet !=null){
    		MaximumLengthConstraint maxLengthConstraint = LogicalDataModelFactory.eINSTANCE.createMaximumLengthConstraint();
    		maxLengthConstraint.setValue(maxLengthFacet.getValue());
    		constraints.add(maxLengthConstraint);
    	}
    	
    	XSDMinLengthFacet minLengthFacet = typeDefinition.getMinLengthFacet();
    	if (minLengthFacet !=null){
    		MinimumLengthConstraint minLengthConstraint = LogicalDataModelFactory.eINSTANCE.createMinimumLengthConstraint();
    		minLengthConstraint.setValue(minLengthFacet.getValue());
    		constraints.add(minLengthConstraint);
    	}

    	XSDTotalDigitsFacet totalDigitsFacet = typeDefinition.getTotalDigitsFacet(); 
    	if (totalDigitsFacet !=null) {
    		TotalDigitsConstraint totalDigitsConstraint = LogicalDataModelFactory.eINSTANCE.createTotalDigitsConstraint();
    		totalDigitsConstraint.setValue(totalDigitsFacet.getValue());
    		constraints.add(totalDigitsConstraint);
    	}

    	XSDFractionDigitsFacet fractionDigitsFacet = typeDefinition.getFractionDigitsFacet();
    	if (fractionDigitsFacet !=null) {
    		FractionDigitConstraint fractionDigitConstraint = LogicalDataModelFactory.eINSTANCE.createFractionDigitConstraint();
    		fractionDigitConstraint.setValue(fractionDigitsFacet.getValue());
    		constraints.add(fractionDigitConstraint);
    	}

    	// The value of each bound facet goes through createValueObject, which chooses a long,
    	// double or date holder from the runtime type of the value.
    	XSDMinExclusiveFacet minExclusiveFacet = typeDefinition.getMinExclusiveFacet();
    	if (minExclusiveFacet !=null) {
    		MinimumExclusiveConstraint minExclusiveConstraint = LogicalDataModelFactory.eINSTANCE.createMinimumExclusiveConstraint();
    		minExclusiveConstraint.setValue(createValueObject(minExclusiveFacet.getValue()));
    		constraints.add(minExclusiveConstraint);
    	}

    	XSDMaxExclusiveFacet maxExclusiveFacet = typeDefinition.getMaxExclusiveFacet();
    	if (maxExclusiveFacet !=null){
    		MaximumExclusiveConstraint maxExclusiveConstraint = LogicalDataModelFactory.eINSTANCE.createMaximumExclusiveConstraint();
    		maxExclusiveConstraint.setValue(createValueObject(maxExclusiveFacet.getValue()));
    		constraints.add(maxExclusiveConstraint);
    	}
    	
    	XSDMinInclusiveFacet minInclusiveFacet = typeDefinition.getMinInclusiveFacet();
    	if (minInclusiveFacet !=null) {
    		MininumInclusiveConstraint minInclusiveConstraint = LogicalDataModelFactory.eINSTANCE.createMininumInclusiveConstraint();
    		minInclusiveConstraint.setValue(createValueObject(minInclusiveFacet.getValue()));
    		constraints.add(minInclusiveConstraint);
    	}

    	XSDMaxInclusiveFacet maxInclusiveFacet = typeDefinition.getMaxInclusiveFacet();
    	if (maxInclusiveFacet !=null) {
    		MaximumInclusiveConstraint maxInclusiveConstraint = LogicalDataModelFactory.eINSTANCE.createMaximumInclusiveConstraint();
    		maxInclusiveConstraint.setValue(createValueObject(maxInclusiveFacet.getValue()));
    		constraints.add(maxInclusiveConstraint);
    	}
    	
    	// The order is fixed: patterns, then enumerations, lengths, digit counts and the four
    	// bounds. It does not depend on the order of the facets in the schema.
    	return constraints;
    } //end createConstraints(XSDSimpleTypeDefinition typeDefinition)

    /** 
     * Add pattern Constraint to domain with name of metaeClass 
     * 
     * @param domain Domain to add Pattern constraint for
     * @param pattern String to add as LEX pattern to PattenConstraint
     */
    private void addPatternConstraint(Domain domain, String pattern) {
		PatternConstraint patternConstraint = LogicalDataModelFactory.eINSTANCE.createPatternConstraint();
		patternConstraint.getValue().add(pattern);
		// The unique name is computed from the constraints already on the domain, before the new
		// constraint is added. That way the new constraint is not counted as an existing name when
		// the name is chosen.
		String name = LogicalCommandFactory.INSTANCE.createUniqueName(domain.getConstraints(), patternConstraint.eClass().getName());
		patternConstraint.setName(name);
		domain.getConstraints().add(patternConstraint);
	}
    
   /**
    * Add Min Value Constraints to Domain 
    * 
    * @param domain Domain to add minimum inclusive value Constraint for
    * @param min the minimum value 
    */
    private void addMinInclusiveConstraint(Domain domain, long min) {
    	// The bound is stored as a LongValueObject, so a later export prints it through the long
    	// branch in createFacets.
    	MininumInclusiveConstraint minInclusiveConstraint = LogicalDataModelFactory.eINSTANCE.createMininumInclusiveConstraint();
    	LongValueObject valueObject = LogicalDataModelFactory.eINSTANCE.createLongValueObject();
    	// The primitive is boxed; for example, the byte minimum becomes Long -128.
    	valueObject.setValue(new Long(min));
    	minInclusiveConstraint.setValue(valueObject);
    	domain.getConstraints().add(minInclusiveConstraint);
    }

    /**
     * Add Max Value Constraints to Domain 
     * 
     * @param domain Domain to add maximum inclusive value Constraint for
     * @param max the maximum value 
     */
    private void addMaxInclusiveConstraint(Domain domain, long max) {
    	// This mirrors addMinInclusiveConstraint for upper bounds, such as 255 for unsignedByte.
    	MaximumInclusiveConstraint maxInclusiveConstraint = LogicalDataModelFactory.eINSTANCE.createMaximumInclusiveConstraint();
    	LongValueObject valueObject = LogicalDataModelFactory.eINSTANCE.createLongValueObject();
    	valueObject.setValue(new Long(max));
    	maxInclusiveConstraint.setValue(valueObject);
    	domain.getConstraints().add(maxInclusiveConstraint);
    }
    
    /**
     * Create a case typesafe LME valueObject to return based on facetValue value type
     *  
     * @param facetValue
     * @return valueObject matching type of facetValue or null if not matching type is found
     */
    private ValueObject createValueObject(Object facetValue) {
    	
    	// Integral boxes of any width are widened to long. For example, an Integer 5 becomes a
    	// LongValueObject holding 5.
    	if (facetValue instanceof Long || 
    			facetValue instanceof Integer || 
    			facetValue instanceof Short || 
    			facetValue instanceof Byte){
    		
    		LongValueObject longValue = LogicalDataModelFactory.eINSTANCE.createLongValueObject();
    		longValue.setValue(new Long(((Number)facetValue).longValue()));
    		return longValue;

    	}else if (facetValue instanceof BigDecimal ||
    			facetValue instanceof Double||
    			facetValue instanceof Float){
    		
    		// BigDecimal, Double and Float values all become doubles, so a BigDecimal with more
    		// significant digits than a double can hold is rounded to the nearest double.
    		DoubleValueObject doubleValue = LogicalDataModelFactory.eINSTANCE.createDoubleValueObject();
    		// The value goes through toString() and is not converted numerically, so the printed
    		// digits are kept. For example, Float 0.1f prints as "0.1" and becomes the double 0.1,
    		// not the long binary expansion of the float.
    		doubleValue.setValue(new BigDecimal(((Number)facetValue).toString()).doubleValue());
    		return doubleValue;
    		
    	} else if (facetValue instanceof XMLCalendar){
    		DateValueObject dateValue = LogicalDataModelFactory.eINSTANCE.createDateValueObject();
    		//TODO complete mapping of Dateformats
    		return dateValue;
    	}else if (facetValue instanceof XMLDuration){
    		DateValueObject dateValue = LogicalDataModelFactory.eINSTANCE.createDateValueObject();
    		//TODO complete mapping of duration format to intervalDateValueObject
    		return dateValue;
    	}
    	// Any other value type, null included, gives null, and the caller stores that null as the
    	// constraint's value.
    	return null;
    } //end createValueObject

    /**
     * The constructor is private, so INSTANCE is the only instance this class creates. It must not
     * touch the static maps, because INSTANCE is initialized before the static block runs.
     */
    private XSDTransformCommandFactory() {}

	/**
	 * These patterns use XML Schema regex syntax, not java.util.regex. In that syntax \i is a
	 * name-start character, \c is a name character, and [x-[y]] subtracts one class from another.
	 */
	private static final String NAME_REGEXP = "\\i\\c*";
	/**
	 * NCName is the name pattern with the colon subtracted from both the first-character class and
	 * the following-character class.
	 */
	private static final String NCNAME_REGEXP = "[\\i-[:]][\\c-[:]]*";
	/**
	 * A language tag is two letters, or an i- or x- prefix followed by letters, optionally
	 * followed by hyphen-separated subtags of one to eight letters. For example, en-US matches.
	 */
	private static final String LANGUAGE_REGEXP = "([a-zA-Z]{2}|[iI]-[a-zA-Z]+|[xX]-[a-zA-Z]{1,8})(-[a-zA-Z]{1,8})*";
	/**
	 * The integer bounds are long literals, so addMinInclusiveConstraint and
	 * addMaxInclusiveConstraint can take them directly.
	 */
	private static final long POSITIVE_INTEGER_MIN = 1;
	private static final long NONPOSITIVE_INTEGER_MAX = 0;
	private static final long NEGATIVE_INTEGER_MAX = -1;
	private static final long NONNEGATIVE_INTEGER_MIN = 0;
	private static final long BYTE_MIN = -128;
	private static final long BYTE_MAX = 127;
	private static final long UNSIGNED_LONG_MIN = 0;
	private static final long UNSIGNED_LONG_MAX = Long.MAX_VALUE;
	private static final long UNSIGNED_INT_MIN = 0;
	/**
	 * 4294967295 is 2 to the 32nd minus 1. It needs the L suffix because it is larger than any
	 * int.
	 */
	private static final long UNSIGNED_INT_MAX = 4294967295L;
	private static final long UNSIGNED_SHORT_MIN = 0;
	private static final long UNSIGNED_SHORT_MAX = 65535;
	private static final long UNSIGNED_BYTE_MIN = 0;
	private static final long UNSIGNED_BYTE_MAX = 255;
	/**
	 * A year is an optional minus sign followed by four or more digits.
	 */
	private static final String YEAR_REGEXP = "(-?\\d{4}\\d*)";
	private static final String MONTH_REGEXP = "(0[1-9]|1[0-2])";
	private static final String DAY_REGEXP = "(0[1-9]|[12]\\d|3[01])";	
	/**
	 * An hour is 00 to 24, and a minute is 00 to 59.
	 */
	private static final String HOUR_REGEXP = "([01]\\d|2[0-4])";
	private static final String MINUTE_REGEXP = "([0-5]\\d)";
	/**
	 * Seconds are 00 to 59, with an optional fraction of exactly four digits, so 05.1234 matches.
	 */
	private static final String SECOND_REGEXP = "([0-5]\\d(\\.\\d{4})?)";
	/**
	 * The timezone is optional: either Z, or a plus or minus sign followed by hh:mm built from the
	 * hour and minute pieces.
	 */
	private static final String TIMEZONE_REGEXP = "(Z|[\\-+]"+HOUR_REGEXP+":"+MINUTE_REGEXP+")?";
	/**
	 * A date is year-month-day with an optional timezone, joined by literal hyphens.
	 */
	private static final String DATE_REGEXP = YEAR_REGEXP+"-"+MONTH_REGEXP+"-"+DAY_REGEXP+TIMEZONE_REGEXP;
	private static final String TIME_REGEXP = HOUR_REGEXP+":"+MINUTE_REGEXP+":"+SECOND_REGEXP+TIMEZONE_REGEXP;
	/**
	 * dateTime joins the date and time pieces with a literal T and allows only one timezone, at
	 * the end.
	 */
	private static final String DATE_TIME_REGEXP = YEAR_REGEXP+"-"+MONTH_REGEXP+"-"+DAY_REGEXP+"T"+HOUR_REGEXP+":"+MINUTE_REGEXP+":"+SECOND_REGEXP+TIMEZONE_REGEXP;
	private static final String GYEAR_REGEXP = YEAR_REGEXP+TIMEZONE_REGEXP;
	private static final String GYEAR_MONTH_REGEXP = YEAR_REGEXP+"-"+MONTH_REGEXP+TIMEZONE_REGEXP;
	/**
	 * The g types use leading hyphens in place of the missing parts: gMonth is --MM, gMonthDay is
	 * --MM-DD and gDay is ---DD.
	 */
	private static final String GMONTH_REGEXP = "--"+MONTH_REGEXP+TIMEZONE_REGEXP;
	private static final String GMONTH_DAY_REGEXP = "--"+MONTH_REGEXP+"-"+DAY_REGEXP+TIMEZONE_REGEXP;
	private static final String GDAY_REGEXP = "---"+DAY_REGEXP+TIMEZONE_REGEXP;
	/**
	 * Every part of a duration is optional, so P1Y2MT3H matches, and so does a bare P.
	 */
	private static final String DURATION_REGEXP = "-?P(\\d+Y)?(\\d+M)?(\\d+D)?(T(\\d+H)?(\\d+M)?(\\d+(\\.\\d+)?S)?)?";
	/**
	 * NMTOKEN is one or more name characters, with no rule for the first character.
	 */
	private static final String NMTOKEN_REGEXP = "\\c+";
	/**
	 * A QName here must contain the colon, so an unprefixed name such as item does not match.
	 */
	private static final String QNAME_REGEXP = "[\\i-[:]][\\c-[:]]*:[\\i-[:]][\\c-[:]]*";
}
