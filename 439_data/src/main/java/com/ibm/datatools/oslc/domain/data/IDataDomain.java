/*
 * Defines the RDF vocabulary of the OSLC data domain as string constants. Most are full URIs built
 * by appending local names to one of four namespaces declared here (data, naming-standard
 * glossary, logical and physical); the rest are prefix strings, bare predicate names and
 * placeholder tokens. Because the URIs are compile-time concatenations, editing a namespace or a
 * service-provider name changes every term derived from it. The nested Normalize class turns
 * prefixed names written with data:, dcterms: or rdf: into full URIs, using DATA_NAMESPACE for the
 * first and Jena's vocabulary classes for the other two.
 */
package com.ibm.datatools.oslc.domain.data;

import com.hp.hpl.jena.vocabulary.DCTerms;
import com.hp.hpl.jena.vocabulary.RDF;
import com.ibm.datatools.oslc.domain.IOSLCDomain;

/**
 * Fields declared in an interface are implicitly public static final, so the explicit modifiers
 * change nothing and any implementing or importing class sees every constant.
 */
public interface IDataDomain {

	/**
	 * Brace-wrapped tokens, not URIs or namespace terms; nothing in this interface substitutes
	 * them, so here they stay literal strings.
	 */
	public static final String SERVER                 = "{SERVER_NAME}";
	public static final String LINK_REFERENCE         = "{LINK_REF}";
	
	/** Service Provider Resources */
	public static final String SP_CLIENT              = "client";
	public static final String SP_TOOL                = "tool";
	public static final String SP_SYSTEM              = "system";
	public static final String SP_OWNER               = "owner";
	public static final String SP_LOG                 = "log";
	/**
	 * SP_PROJECT, SP_PHYSICAL, SP_LOGICAL, SP_DOMAIN and SP_NAMING double as local names:
	 * PROJECT_TYPE, PHYSICAL_TYPE, LOGICAL_TYPE, DOMAIN_TYPE and NAMING_TYPE append them to
	 * DATA_NAMESPACE, so renaming one also renames that type URI.
	 */
	public static final String SP_PROJECT             = "project";
	public static final String SP_PHYSICAL            = "physicalmodel";
	public static final String SP_LOGICAL             = "logicalmodel";
	public static final String SP_NAMING              = "namingmodel";
	public static final String SP_DOMAIN              = "domainmodel";
	
	/**
	 * Ends in '#', so appending a local name gives a fragment URI; for example
	 * SCRIPT_RESOURCE_TYPE is this string followed directly by SQLScript. Every data term below
	 * and Normalize.getName depend on this exact value.
	 */
	public static final String DATA_NAMESPACE         = "http://datatools.im.ibm.com/ns/oslc/data#";
	/**
	 * Includes the colon and is the exact text Normalize.getName tests for and replaces; the DEF
	 * variant is the same prefix without the colon.
	 */
	public static final String DATA_NAMESPACE_PREFIX  = "data:";
	public static final String DATA_NAMESPACE_PREFIX_DEF  = "data";	
	
	public static final String SCRIPT_RESOURCE_TYPE   = DATA_NAMESPACE + "SQLScript";
	public static final String PDM_RESOURCE_TYPE      = DATA_NAMESPACE + "PhysicalDataModel";
	public static final String LDM_RESOURCE_TYPE      = DATA_NAMESPACE + "LogicalDataModel";
	/**
	 * Lower-case local names, so TABLE_TYPE and ENTITY_TYPE are different URIs from PHYSICAL_TABLE
	 * and LOGICAL_ENTITY, which use other namespaces and capitalised names.
	 */
	public static final String TABLE_TYPE             = DATA_NAMESPACE + "table";
	public static final String ENTITY_TYPE            = DATA_NAMESPACE + "entity";
	
	public static final String CONNECTION_RESOURCE_TYPE = DATA_NAMESPACE + "Connection";
	public static final String PQ_REPOSITORY_RESOURCE_TYPE   = DATA_NAMESPACE + "PureQueryRepository";
	
	/** New Data Client Types */
	public static final String CLIENT_TYPE      = DATA_NAMESPACE + "client";
	
	// Common Data Client Attributes
	public static final String uuid             = DATA_NAMESPACE + "uuid";
	public static final String referenceId      = DATA_NAMESPACE + "referenceId";	
	public static final String creationTimestamp = DATA_NAMESPACE + "creationTimestamp";
	public static final String lastUpdatedTimestamp = DATA_NAMESPACE + "lastUpdatedTimestamp";
	public static final String deprecated = DATA_NAMESPACE + "deprecated";
	
	
	/** Tool Properties */
	public static final String TOOL_TYPE         = DATA_NAMESPACE + "tool";
	public static final String toolIdentifier    = DATA_NAMESPACE + "toolIdentifier";
	public static final String toolName          = DATA_NAMESPACE + "toolName";
	public static final String toolLabel         = DATA_NAMESPACE + "toolLabel";
	/**
	 * From here the local name drops the tool prefix the field name carries, e.g. toolPackageGroup
	 * ends in packageGroup and toolIcon in icon, so code matching URIs must go by the value, not
	 * the field name.
	 */
	public static final String toolPackageGroup  = DATA_NAMESPACE + "packageGroup";
	public static final String toolBaseVersion   = DATA_NAMESPACE + "baseVersion";
	public static final String toolFixpackVersion = DATA_NAMESPACE + "fixpackVersion";
	public static final String toolOptions       = DATA_NAMESPACE + "options";
	public static final String toolIcon          = DATA_NAMESPACE + "icon";
	
	/** System Properties */
	public static final String SYSTEM_TYPE         = DATA_NAMESPACE + "system";
	public static final String systemIdentifier    = DATA_NAMESPACE + "systemIdentifier";
	public static final String systemIP            = DATA_NAMESPACE + "systemIP";
	public static final String systemHostName      = DATA_NAMESPACE + "systemHostName";	
	public static final String systemJVM           = DATA_NAMESPACE + "systemJVM";
	
	/** Owner Properties */
	public static final String OWNER_TYPE          = DATA_NAMESPACE + "owner";
	/**
	 * The local name is emailIdentifier without any owner prefix; givenName and familyName follow
	 * the same pattern.
	 */
	public static final String ownerEmailIdentifier= DATA_NAMESPACE + "emailIdentifier";
	public static final String ownerGivenName      = DATA_NAMESPACE + "givenName";
	public static final String ownerFamilyName     = DATA_NAMESPACE + "familyName";
	
	/** Logging Properties */
	public static final String LOG_TYPE = DATA_NAMESPACE + "log";
	/**
	 * Log description and title reuse the IOSLCDomain terms instead of data-namespace names, so
	 * their values are whatever that interface defines.
	 */
	public static final String logDescription = IOSLCDomain.DC_DESCRIPTION;
	public static final String logTitle = IOSLCDomain.DC_TITLE;
	/**
	 * Plain timestamp local name, a different URI from creationTimestamp and lastUpdatedTimestamp.
	 */
	public static final String logTimestamp = DATA_NAMESPACE + "timestamp";
	
	/** SQL Script Properties */
	public static final String SQL = DATA_NAMESPACE + "SQL";
	public static final String LOCAL_RESOURCE = DATA_NAMESPACE + "local";
	
	/** Physical Data Model */
	// Column
	public static final String PDM_COLUMN = DATA_NAMESPACE + "column";
	public static final String PDM_DATA_PRIVACY = DATA_NAMESPACE + "dataPrivacy";
	public static final String PRIVACY_CLASSIFICATION = DATA_NAMESPACE + "privacyClassification";
	public static final String PRIVACY_ENFORCEMENT = DATA_NAMESPACE + "privacyEnforcement";
	public static final String PRIVACY_POLICYID = DATA_NAMESPACE + "privacyPolicyId";
	public static final String PRIVACY_POLICYTYPEID = DATA_NAMESPACE + "privatePolicyTypeId";
	
	/** Logical Data Model */
	public static final String LDM_ENTITY = "entity";
	
	// Database
	public static final String DATABASE_VENDOR_PREDICATE = "Vendor";
	public static final String DATABASE_VERSION_PREDICATE = "Version";
	
	// Scripts
	public static final String SCRIPT_LAST_EXECUTED = "lastExecuted";
	
	// Connection
	public static final String CONNECTION_SERVER_PREDICATE    = "server";
	/**
	 * Like the database and script predicates above, the connection predicates are bare words with
	 * no namespace; the values do not always echo the field names, e.g.
	 * CONNECTION_VENDOR_PREDICATE is serverType and CONNECTION_DBNAME_PREDICATE is database.
	 */
	public static final String CONNECTION_DBNAME_PREDICATE    = "database";
	public static final String CONNECTION_VENDOR_PREDICATE    = "serverType";
	public static final String CONNECTION_URL_PREDICATE       = "url";
	public static final String CONNECTION_PROFILE 		      = "profile";
	
	/** Update properties */
	public static final String UPDATE_ITEM      = DATA_NAMESPACE + "item";
	public static final String UPDATE_OLD_VALUE = DATA_NAMESPACE + "oldValue";
	public static final String UPDATE_NEW_VALUE = DATA_NAMESPACE + "newValue";
	public static final String UPDATE_PREDICATE = DATA_NAMESPACE + "predicate";
	
	
	/** Wrapper Resource */
	public static final String ROOT_WRAPPER_URI = "/wrapper";
	/**
	 * ROOT_WRAPPER_URI above is a relative path, not a namespace term, while the wrapper type and
	 * its properties are data URIs; WRAPPER_REFERENCE's local name is the plural references.
	 */
	public static final String WRAPPER_TYPE             = DATA_NAMESPACE + "wrapper"; 
	public static final String WRAPPER_PROVIDER         = DATA_NAMESPACE + "providerIdentifier";
	public static final String WRAPPER_REFERENCE        = DATA_NAMESPACE + "references";
	public static final String WRAPPER_REFERENCE_ID     = DATA_NAMESPACE + "referenceIdentifier";
	
	/** Common to all models */
	public static final String CONTAINMENT = DATA_NAMESPACE + "containment";	
	/**
	 * modelName and version are data-namespace properties, whereas VERSION_1_0 is a literal
	 * version value, not a URI.
	 */
	public static final String DATA_MODEL_NAME = DATA_NAMESPACE + "modelName";
	public static final String DATA_MODEL_VERSION = DATA_NAMESPACE + "version";
	public static final String VERSION_1_0 = "1.0";
	
	/** Naming Dictionary */
	public static final String NAMING_TYPE = DATA_NAMESPACE + SP_NAMING;
	/**
	 * Normalize.getName leaves names with this vocabulary's ndm: prefix unexpanded.
	 */
	public static final String GLOSSARY_NAMESPACE = "http://open-services.net/ns/am/namingstandard#";
	public static final String GLOSSARY_NAMESPACE_PREFIX = "ndm:";
	public static final String GLOSSARY_NAMESPACE_PREFIX_DEF = "ndm";
	/** rdf:type collection */
	public static final String GLOSSARY_NAMING_STANDARD = GLOSSARY_NAMESPACE + "NamingStandard";
	public static final String GLOSSARY_GLOSSARY        = GLOSSARY_NAMESPACE + "Glossary";
	public static final String GLOSSARY_WORD            = GLOSSARY_NAMESPACE + "Word";
	public static final String GLOSSARY_RULE            = GLOSSARY_NAMESPACE + "Rule";
	/**	naming standard relationships */
	public static final String GLOSSARY_GLOSSARIES      = GLOSSARY_NAMESPACE + "glossaries";
	/**	glossary relationships */
	public static final String GLOSSARY_WORDS           = GLOSSARY_NAMESPACE + "words";
	/**	word relationships */
	public static final String GLOSSARY_ABBREVIATION      = GLOSSARY_NAMESPACE + "abbreviation";
	/**
	 * The local name here is alterAbbreviation; the word terms are lower-camel-case properties,
	 * while the rdf:type names above start with a capital.
	 */
	public static final String GLOSSARY_ALTER_ABBREVIATION= GLOSSARY_NAMESPACE + "alterAbbreviation";
	public static final String GLOSSARY_CLASSIFICATION    = GLOSSARY_NAMESPACE + "classification";
	public static final String GLOSSARY_STATUS            = GLOSSARY_NAMESPACE + "status";
	public static final String GLOSSARY_MODIFIER          = GLOSSARY_NAMESPACE + "modifier";
	public static final String GLOSSARY_SUBGLOSSARIES     = GLOSSARY_NAMESPACE + "subGlossaries";
	public static final String GLOSSARY_RELATED_WORDS     = GLOSSARY_NAMESPACE + "relatedWords";
	public static final String GLOSSARY_RULES             = GLOSSARY_NAMESPACE + "rules";
	/**	rule relationship */
	public static final String GLOSSARY_ELEMENT_TYPE      = GLOSSARY_NAMESPACE + "elementType";
	public static final String GLOSSARY_PATTERN           = GLOSSARY_NAMESPACE + "pattern";
	/**	generic elements */
	public static final String GLOSSARY_FULLY_QUALIFIED_NAME    = GLOSSARY_NAMESPACE + "fullQualifiedName";

	/** Logical Dictionary */
	public static final String LOGICAL_NAMESPACE = "http://open-services.net/ns/am/logical#";
	public static final String LOGICAL_NAMESPACE_PREFIX = "ldm:";
	public static final String LOGICAL_NAMESPACE_PREFIX_DEF = "ldm";
	/** rdf:type collection */
	public static final String LOGICAL_DATA_LOGICAL      = LOGICAL_NAMESPACE + "Model";
	public static final String LOGICAL_PACKAGE           = LOGICAL_NAMESPACE + "Package";
	public static final String LOGICAL_ENTITY            = LOGICAL_NAMESPACE + "Entity";
	public static final String LOGICAL_ATTRIBUTE         = LOGICAL_NAMESPACE + "Attribute";
	public static final String LOGICAL_PRIMARY_KEY       = LOGICAL_NAMESPACE + "PrimaryKey";
	public static final String LOGICAL_FOREIGN_KEY       = LOGICAL_NAMESPACE + "ForeignKey";
	public static final String LOGICAL_ALTERNATE_KEY     = LOGICAL_NAMESPACE + "AlternateKey";
	public static final String LOGICAL_RELATIONSHIP      = LOGICAL_NAMESPACE + "Relationship";
	public static final String LOGICAL_GENERALIZATION    = LOGICAL_NAMESPACE + "Generalization";
	public static final String LOGICAL_INVERSION_ENTRY   = LOGICAL_NAMESPACE + "InversionEntry";
	public static final String LOGICAL_ENTITY_CONSTRAINT = LOGICAL_NAMESPACE + "EntityConstraint";	
	/** Generic Properties */
	public static final String LOGICAL_FULLY_QUALIFIED_NAME = LOGICAL_NAMESPACE + "fullQualifiedName";	
	/** Generic Logical Model Properties */
	public static final String LOGICAL_IS_ROOT         = LOGICAL_NAMESPACE + "isRoot";
	/**	Logical Package Properties */
	public static final String LOGICAL_SUB_PACKAGES    = LOGICAL_NAMESPACE + "subPackages";
	public static final String LOGICAL_ABBREVIATION    = LOGICAL_NAMESPACE + "abbreviation";
	public static final String LOGICAL_ENTITIES        = LOGICAL_NAMESPACE + "entities";
	/** Logical Entity Properties */
	public static final String LOGICAL_ATTRIBUTES        = LOGICAL_NAMESPACE + "attributes";
	/** Logical Attribute Properties */
	public static final String LOGICAL_DATATYPE          = LOGICAL_NAMESPACE + "datatype";
	public static final String LOGICAL_SURROGATE_KEY     = LOGICAL_NAMESPACE + "surrogateKey";
	/**
	 * LOGICAL_PK ends in primaryKey and LOGICAL_PRIMARY_KEY in PrimaryKey; the two URIs differ
	 * only in the case of one letter, so comparisons must stay case-sensitive.
	 */
	public static final String LOGICAL_PK                = LOGICAL_NAMESPACE + "primaryKey";
	/** Logical Entity Properties */
	public static final String LOGICAL_FOREIGN_KEYS      = LOGICAL_NAMESPACE + "foreignKeys";
	public static final String LOGICAL_ALTERNATE_KEYS    = LOGICAL_NAMESPACE + "alternateKeys";
	public static final String LOGICAL_RELATIONSHIPS     = LOGICAL_NAMESPACE + "relationships";
	/** Logical Key's Properties */
	public static final String LOGICAL_REL               = LOGICAL_NAMESPACE + "relationship";
	/** Logical Relationship Properties */
	public static final String LOGICAL_SUPER_TYPE        = LOGICAL_NAMESPACE + "superType";
	public static final String LOGICAL_SUB_TYPE          = LOGICAL_NAMESPACE + "subType";
	public static final String LOGICAL_GENERALIZATIONS   = LOGICAL_NAMESPACE + "generalizations";
	public static final String LOGICAL_SPECIALIZATIONS   = LOGICAL_NAMESPACE + "specializations";
	public static final String LOGICAL_INVERSIONS        = LOGICAL_NAMESPACE + "inversions";
	public static final String LOGICAL_CONSTRAINTS       = LOGICAL_NAMESPACE + "constraints";	
	/** Logical Constraint Properties */	
	public static final String LOGICAL_LANGUAGE          = LOGICAL_NAMESPACE + "language";
	public static final String LOGICAL_EXPRESSION        = LOGICAL_NAMESPACE + "expression";
	
	/** Physical Dictionary */
	public static final String PHYSICAL_NAMESPACE = "http://open-services.net/ns/am/sql#";
	public static final String PHYSICAL_NAMESPACE_PREFIX = "pdm:";
	public static final String PHYSICAL_NAMESPACE_PREFIX_DEF = "pdm";	
	/** rdf:type collection */
	public static final String PHYSICAL_DATABASE = PHYSICAL_NAMESPACE + "DatabaseCatalog";
	public static final String PHYSICAL_SCHEMA = PHYSICAL_NAMESPACE + "Schema";
	public static final String PHYSICAL_TABLE = PHYSICAL_NAMESPACE + "Table";
	public static final String PHYSICAL_VIEW = PHYSICAL_NAMESPACE + "View";
	public static final String PHYSICAL_COLUMN = PHYSICAL_NAMESPACE + "Column";
	public static final String PHYSICAL_INDEX = PHYSICAL_NAMESPACE + "Index";
	public static final String PHYSICAL_UNIQUE_CONSTRAINT = PHYSICAL_NAMESPACE + "UniqueConstraint";
	public static final String PHYSICAL_FOREIGN_KEY = PHYSICAL_NAMESPACE + "ForeignKey";
	/**
	 * The field name ends in CONSTRAIN but the local name is the full CheckConstraint;
	 * PHYSICAL_REFERENCED_CONSTRAIN likewise ends in referencedConstraint.
	 */
	public static final String PHYSICAL_CHECK_CONSTRAIN = PHYSICAL_NAMESPACE + "CheckConstraint";
	public static final String PHYSICAL_TRIGGER = PHYSICAL_NAMESPACE + "Trigger";
	/** Generic Properties */
	public static final String PHYSICAL_VERSION    = PHYSICAL_NAMESPACE + "version";
	public static final String PHYSICAL_VENDOR     = PHYSICAL_NAMESPACE + "vendor";
	/** Database Properties */
	public static final String PHYSICAL_SCHEMAS    = PHYSICAL_NAMESPACE + "schemas";
	public static final String PHYSICAL_TABLES     = PHYSICAL_NAMESPACE + "tables";	
	/** Table Properties */
	public static final String PHYSICAL_COLUMNS    = PHYSICAL_NAMESPACE + "columns";
	/** Column Properties */
	public static final String PHYSICAL_DATATYPE   = PHYSICAL_NAMESPACE + "datatype";
	/**
	 * Shares the local name primaryKey with LOGICAL_PK, but the namespaces differ, so the two are
	 * distinct URIs.
	 */
	public static final String PHYSICAL_IS_PRIMARYKEY = PHYSICAL_NAMESPACE + "primaryKey";
	/** Table and View Properties */
	public static final String PHYSICAL_CONSTRAINTS = PHYSICAL_NAMESPACE + "constraints";
	public static final String PHYSICAL_INDEXES     = PHYSICAL_NAMESPACE + "indexes";
	/** Constraint Properties */
	public static final String PHYSICAL_REFERENCED_TABLE = PHYSICAL_NAMESPACE + "referencedTable";
	public static final String PHYSICAL_REFERENCED_CONSTRAIN = PHYSICAL_NAMESPACE + "referencedConstraint";
	public static final String PHYSICAL_REFERENCED_INDEX = PHYSICAL_NAMESPACE + "referencedIndex";
	public static final String PHYSICAL_PREDICATE = PHYSICAL_NAMESPACE + "predicate";
	/** Trigger Properties */
	public static final String PHYSICAL_BODY  = PHYSICAL_NAMESPACE + "body";
	public static final String PHYSICAL_TRIGGERS = PHYSICAL_NAMESPACE + "triggers";

	
	/** Project */
	public static final String PROJECT_TYPE = DATA_NAMESPACE + SP_PROJECT;	
	/** Physical Model */
	public static final String PHYSICAL_TYPE = DATA_NAMESPACE + SP_PHYSICAL;	
	/** Logical Model */
	public static final String LOGICAL_TYPE = DATA_NAMESPACE + SP_LOGICAL;	
	/** Domain Model */
	public static final String DOMAIN_TYPE = DATA_NAMESPACE + SP_DOMAIN;
	
	/**
	 * Three root types, one per vocabulary: the naming standard, the physical database catalog and
	 * the logical package, not the logical Model type.
	 */
	public static final String[] SUPPORTED_MODEL_TYPE = new String[] {
			GLOSSARY_NAMING_STANDARD,
			PHYSICAL_DATABASE,
			LOGICAL_PACKAGE
	};
	
	/** Expands the data:, dcterms: and rdf: prefixes of a predicate to their full namespace URIs */ 
	public static class Normalize {	
		/**
		 * Holds no state, so every instance gives the same results and one can be shared.
		 */
		public Normalize() {
			
		}
		
		/**
		 * Tests data:, dcterms: and rdf: in that order and expands only the first match.
		 * startsWith makes the check case-sensitive and anchored at the start, so "Data:x" or "x
		 * data:y" comes back unchanged. replaceFirst takes a regular expression, but each prefix
		 * holds only letters and a colon, so it matches literally. Example: "data:toolName"
		 * becomes DATA_NAMESPACE followed by toolName, while "pdm:Table" is returned as given. A
		 * null argument throws NullPointerException from startsWith.
		 */
		public String getName(String a_str) {
    		if(a_str.startsWith(DATA_NAMESPACE_PREFIX))
    			return a_str.replaceFirst(DATA_NAMESPACE_PREFIX, DATA_NAMESPACE);
    		else if(a_str.startsWith("dcterms:"))
    			return a_str.replaceFirst("dcterms:", DCTerms.getURI());
    		else if(a_str.startsWith("rdf:"))
    			return a_str.replaceFirst("rdf:", RDF.getURI());
    		else
    			return a_str;
    	}
	}
	
}
