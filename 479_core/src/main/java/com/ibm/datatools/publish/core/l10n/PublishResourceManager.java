/*
 * Supplies the publish core's user-visible text as public static String fields that Eclipse's NLS
 * fills from the messages properties bundle. The class is initialized on the first read of any
 * field. That runs the field initializers in the order written and then the static block, so every
 * message is loaded before its first use. Each field name is the key looked up in the bundle. A
 * single instance is also kept for callers that want an object, though the messages are read
 * through the class itself.
 */
package com.ibm.datatools.publish.core.l10n;

import com.ibm.datatools.publish.core.DataModelPublishPlugin;

import org.eclipse.osgi.util.NLS;

/**
 * Localized messages of the publish core, loaded from the messages bundle.
 * 
 */
public class PublishResourceManager extends NLS {
	/**
	 * Evaluated once, during class initialization and ahead of the bundle loading in the static
	 * block, so the first read of any message also makes this call.
	 */
	private static final DataModelPublishPlugin plugin = DataModelPublishPlugin.getDefault ();

    /**
     * NLS resolves this dotted name as a resource path, messages.properties in the l10n package,
     * and picks a locale-specific variant of that file when one exists for the current locale.
     */
    private static final String BUNDLE_NAME = "com.ibm.datatools.publish.core.l10n.messages";  //$NON-NLS-1$

    /**
     * Created during static initialization, after the fields above but before the static block, so
     * at construction time every message field is still null. The empty constructor reads none of
     * them; code added there would see nulls.
     */
    private static final PublishResourceManager instance = new PublishResourceManager();

    // publish core messages
    public static String PROGRESS_TRANSFORMING_DATABASE;
    /**
     * NLS assigns only public, static, non-final String fields. Making any of these final or
     * private would stop it from filling them.
     */
    public static String PROGRESS_TRANSFORMING_SCHEMA;
    public static String PROGRESS_ITEM_DETAILS;
    public static String PROGRESS_GENERATING_CONTENTS;
    public static String PUBLISHCORE_OVERVIEWTEXT;
    public static String PUBLISHCORE_NAMELESSOBJECT;
    
    /**
     * Column property labels. A field whose name has no matching key in the bundle is given a
     * placeholder missing-message text by NLS rather than left null, so a typo in a key shows up
     * as odd text instead of an exception.
     */
    public static String PUBLISHCOLUMN_DATATYPE;
    /**
     * The lookup key is exactly this name, prefix included. Renaming only the field, or only the
     * properties entry, breaks the match.
     */
    public static String NonePUBLISHCOLUMN_NONE;
    public static String PUBLISHCOLUMN_DEFAULTVALUE;
    public static String PUBLISHCOLUMN_ISPRIMARYKEY;
    public static String PUBLISHCOLUMN_ISIDENTITY;
    public static String PUBLISHCOLUMN_ISNULLABLE;
    public static String PUBLISHCOLUMN_ISGENERATED;
    public static String PUBLISHVIEW_QUERYEXPRESSION;
    public static String PUBLISHCHECKCONSTRAINT_EXPRESSION;
    public static String PUBLISHDEPENDENCY_TARGETNAME;
    public static String PUBLISHDEPENDENCY_TARGETTYPE;
    public static String PUBLISHDEPENDENCY_DEFAULTNAME;
    public static String PUBLISHINDEX_IS_UNIQUE;
    public static String PUBLISHINDEX_IS_CLUSTERED;
    public static String PUBLISHINDEX_ASCENDING;
    public static String PUBLISHINDEX_DESCENDING;
    /**
     * Foreign-key labels are kept separate from the relationship labels below. Each field maps to
     * its own bundle key even where the wording may be alike.
     */
    public static String PUBLISHFOREIGNKEY_ON_UPDATE;
    public static String PUBLISHFOREIGNKEY_ON_INSERT;
    public static String PUBLISHFOREIGNKEY_ON_DELETE;
    public static String PUBLISHFOREIGNKEY_CHILD_TABLE;
    public static String PUBLISHFOREIGNKEY_PARENT_TABLE;
    public static String PUBLISHFOREIGNKEY_CHILD_ROLE_NAME;
    public static String PUBLISHFOREIGNKEY_PARENT_ROLE_NAME;
    public static String PUBLISHFOREIGNKEY_CHILD_MULTIPLICITY;
    public static String PUBLISHFOREIGNKEY_PARENT_MULTIPLICITY;
    public static String PUBLISHFOREIGNKEY_ISIDENTIFYING_RELATIONSHIP;
    public static String PUBLISHFOREIGNKEY_KEY_COLUMN;
    public static String PUBLISHFOREIGNKEY_UNIQUE_CONSTRAINT;
    /**
     * Child-side and parent-side actions for update, insert and delete are six distinct keys, each
     * needing its own entry in every translated bundle.
     */
    public static String PUBLISHRELATIONSHIP_CHILD_ON_UPDATE;
    public static String PUBLISHRELATIONSHIP_CHILD_ON_INSERT;
    public static String PUBLISHRELATIONSHIP_CHILD_ON_DELETE;
    public static String PUBLISHRELATIONSHIP_PARENT_ON_UPDATE;
    public static String PUBLISHRELATIONSHIP_PARENT_ON_INSERT;
    public static String PUBLISHRELATIONSHIP_PARENT_ON_DELETE;
    public static String PUBLISHRELATIONSHIP_CHILD_TABLE;
    public static String PUBLISHRELATIONSHIP_PARENT_TABLE;
    public static String PUBLISHRELATIONSHIP_CHILD_ROLE_NAME;
    public static String PUBLISHRELATIONSHIP_PARENT_ROLE_NAME;
    public static String PUBLISHRELATIONSHIP_CHILD_MULTIPLICITY;
    public static String PUBLISHRELATIONSHIP_PARENT_MULTIPLICITY;
    public static String PUBLISHRELATIONSHIP_ISIDENTIFYING_RELATIONSHIP;
    public static String PUBLISHRELATIONSHIP_GENERALIZATION_SUPERTYPE;
    public static String PUBLISHRELATIONSHIP_GENERALIZATION_SUBTYPE;
    public static String PUBLISHRELATIONSHIP_GENERALIZATION_TRANSFORM_AS;
    public static String PUBLISHRELATIONSHIP_GENERALIZATION_DEFINING_ATTRIBUTE;
    /**
     * Trigger labels. Key matching is case-sensitive, so the bundle must use these names in the
     * same upper-case form.
     */
    public static String PUBLISHTRIGGER_ACTIONGRANULARITY;
    public static String PUBLISHTRIGGER_ACTIONTIME;
    public static String PUBLISHTRIGGER_DELETE;
    public static String PUBLISHTRIGGER_UPDATE;
    public static String PUBLISHTRIGGER_INSERT;
    public static String PUBLISHTRIGGER_EVENTTYPE;
    public static String PUBLISHTRIGGER_WHENCLAUSE;
    public static String PUBLISHTRIGGER_ACTIONBODY;

    /**
     * Labels shared across object types rather than tied to one kind of model element.
     */
    public static String PUBLISHCOMMON_LABEL;
    public static String PUBLISHCOMMON_DESCRIPTION;
    public static String PUBLISHCOMMON_URL;
    public static String PUBLISHCOMMON_MEMBER;
    public static String PUBLISHDATABASE_VENDOR;
    public static String PUBLISHDATABASE_VERSION;
    public static String PUBLISHDATABASE_CONNECTION_URL;
    public static String PUBLISHDATABASE_IP_AUTHOR;
    public static String PUBLISHDATABASE_IP_COMPANY;
    public static String PUBLISHDATABASE_IP_VERSION;
    public static String PUBLISHDATABASE_IP_COPYRIGHT;
    public static String PUBLISHDATABASE_DOCUMENTATION;

    /**
     * Model file properties. Values such as size or last-modified dates are not part of these
     * strings; only the labels come from the bundle.
     */
    public static String PUBLISHDATABASE_MODELFILE_NAME;
    public static String PUBLISHDATABASE_MODELFILE_LOCATION;
    public static String PUBLISHDATABASE_MODELFILE_SIZE;
    public static String PUBLISHDATABASE_MODELFILE_LAST_MODIFIED;
    public static String PUBLISHDATABASE_MODELFILE_EDITABLE;
    
    /**
     * Buffer pool labels, including the two create-type choices used alongside the create-type
     * label.
     */
    public static String PUBLISHBUFFERPOOL_DEFERRED;
    public static String PUBLISHBUFFERPOOL_IMMEDIATE;
    public static String PUBLISHBUFFERPOOL_CREATE_TYPE;
    public static String PUBLISHBUFFERPOOL_SIZE;
    public static String PUBLISHBUFFERPOOL_PAGE_SIZE;
    public static String PUBLISHBUFFERPOOL_BLOCK_SIZE;
    public static String PUBLISHBUFFERPOOL_EXTENDED_STORAGE;
    public static String PUBLISHBUFFERPOOL_NUM_SEGMENTS;
    public static String PUBLISHBUFFERPOOL_SEGMENT_SIZE;

    /**
     * Table space type and property labels. The four type names sit alongside the generic type and
     * management-type labels.
     */
    public static String PUBLISHTABLESPACE_LARGE;
    public static String PUBLISHTABLESPACE_REGULAR;
    public static String PUBLISHTABLESPACE_SYSTEM_TEMP;
    public static String PUBLISHTABLESPACE_USER_TEMP;
    public static String PUBLISHTABLESPACE_EXTENTSIZE;
    public static String PUBLISHTABLESPACE_PREFETCH_SIZE;
    public static String PUBLISHTABLESPACE_TABLESPACETYPE;
    public static String PUBLISHTABLESPACE_MANAGEMENTTYPE;
    public static String PUBLISHTABLESPACE_OVERHEAD;
    public static String PUBLISHTABLESPACE_RECOVERDROPPEDTABLE;
    public static String PUBLISHTABLESPACE_BUFFERPOOL;
    public static String PUBLISHTABLESPACE_GROUP;
    
    public static String PUBLISHNICKNAME_SERVER;
    public static String PUBLISHNICKNAME_SCHEMA;

    public static String PUBLISHALIAS_ALIASEDTABLE;
    
    /**
     * Entity and logical attribute labels begin here. The key-attribute label keeps the common
     * prefix but is looked up like any other field.
     */
    public static String PUBLISHENTITY_ABBREVIATION;
    public static String PUBLISHCOMMON_KEY_ATTRIBUTE;
    public static String PUBLISHENTITYCONSTRAINT_LANGUAGE;
    public static String PUBLISHENTITYCONSTRAINT_EXPRESSION;

    public static String PUBLISHATTRIBUTE_IS_REQUIRED;
    public static String PUBLISHATTRIBUTE_IS_DERIVED;
    public static String PUBLISHATTRIBUTE_IS_SURROGATEKEY;
    public static String PUBLISHATTRIBUTE_IS_PARTOF_PRIMARYKEY;
    public static String PUBLISHATTRIBUTE_DATATYPE;
    public static String PUBLISHATTRIBUTE_DEFAULT_VALUE;
    public static String PUBLISHATTRIBUTE_DERIVED_EXPRESSION;
    
    public static String PUBLISHMQT_EXPRESSION;
    public static String PUBLISHMQT_REFRESH;
    public static String PUBLISHMQT_OPTIMIZE_QUERY;
    public static String PUBLISHMQT_MAINTAINED_BY;
    
    public static String PUBLISHATOMICDOMAIN_BASETYPE;
    public static String PUBLISHATOMICDOMAIN_ABBREVIATION;
    /**
     * As with the other fields, this name and the next one are the bundle keys exactly as spelled,
     * so entries in every locale file must repeat that spelling.
     */
    public static String PUBLISHLISTDOMAN_ITEMTYPE;
    public static String PUBLISHUNIONDOMAN_MEMBERTYPE;

    /**
     * Labels for facet-style constraints on domains, one field per constraint kind.
     */
    public static String PUBLISHLENGTHCONSTRAINT_LENGTH;
    public static String PUBLISHMAXIMUMLENGTHCONSTRAINT_MAXIMUM_LENGTH;
    public static String PUBLISHMINIMUMLENGTHCONSTRAINT_MINIMUM_LENGTH;
    public static String PUBLISHTOTALDIGITSCONSTRAINT_TOTAL_DIGITS;
    public static String PUBLISHFRACTIONDIGITCONSTRAINT_FRACTION_DIGITS;
    public static String PUBLISHPATTERNCONSTRAINT_PATTERN;
    public static String PUBLISHMAXIMUMEXCLUSIVECONSTRAINT_MAXIMUMEXCLUSIVE;
    public static String PUBLISHMAXIMUMINCLUSIVECONSTRAINT_MAXIMUMINCLUSIVE;
    public static String PUBLISHMINIMUMEXCLUSIVECONSTRAINT_MINIMUMEXCLUSIVE;
    public static String PUBLISHMINIMUMINCLUSIVECONSTRAINT_MINIMUMINCLUSIVE;
    
    /**
     * Mapping text: one error message followed by the target, source and root header labels, each
     * in column, attribute, table, entity and generic forms where they apply.
     */
    public static String PUBLISH_MSL_ERROR_CREATEMSLFILEINFO;
    public static String PUBLISH_MSL_MAPPING_TARGET_HEADER_COLUMN;
    public static String PUBLISH_MSL_MAPPING_TARGET_HEADER_ATTRIBUTE;
    public static String PUBLISH_MSL_MAPPING_TARGET_HEADER_TABLE;
    public static String PUBLISH_MSL_MAPPING_TARGET_HEADER_ENTITY;
    public static String PUBLISH_MSL_MAPPING_TARGET_HEADER_GENERIC;
    public static String PUBLISH_MSL_MAPPING_SOURCE_HEADER_COLUMN;
    public static String PUBLISH_MSL_MAPPING_SOURCE_HEADER_ATTRIBUTE;
    public static String PUBLISH_MSL_MAPPING_SOURCE_HEADER_TABLE;
    public static String PUBLISH_MSL_MAPPING_SOURCE_HEADER_ENTITY;
    public static String PUBLISH_MSL_MAPPING_SOURCE_HEADER_GENERIC;
    public static String PUBLISH_MSL_MAPPING_ROOT_HEADER_SCHEMA;
    public static String PUBLISH_MSL_MAPPING_ROOT_HEADER_PACKAGE;
    public static String PUBLISH_MSL_MAPPING_ROOT_HEADER_ELEMENT;
    public static String PUBLISH_MSL_MAPPING_ROOT_HEADER_GENERIC;

    public static String PROGRESS_TRANSFORMING_MAPPING;

    /**
     * Glossary labels, including the word property labels and the two modifier values shown for
     * true and false.
     */
    public static String PUBLISH_NDM_GLOSSARY;
    public static String PUBLISH_NDM_SUBGLOSSARY;
    public static String PUBLISH_NDM_SUBGLOSSARIES;
    public static String PUBLISH_NDM_WORD;
    public static String PUBLISH_NDM_RELATEDWORDS;
    public static String PUBLISH_NDM_REFERENCEDWORDS;
    public static String PUBLISH_NDM_SYNONYMS;
    public static String PUBLISH_NDM_ABSTRACT;
    public static String PUBLISH_NDM_WORD_PROP_ABBREVIATION;
    public static String PUBLISH_NDM_WORD_PROP_ALTABBREVIATION;
    public static String PUBLISH_NDM_WORD_PROP_TYPE;
    public static String PUBLISH_NDM_WORD_PROP_MODIFIER;
    public static String PUBLISH_NDM_WORD_PROP_USAGE;
    public static String PUBLISH_NDM_WORD_PROP_EXAMPLE;
    public static String PUBLISH_NDM_WORD_PROP_MODIFIER_TRUE;
    public static String PUBLISH_NDM_WORD_PROP_MODIFIER_FALSE;
    public static String PUBLISH_NDM_WORD_PROP_DESCRIPTION;
    public static String PUBLISH_NDM_WORD_PROP_STATUS;
    public static String PUBLISH_NDM_DOCUMENTATION;

    public static String PROGRESS_TRANSFORMING_GLOSSARY;

    /**
     * Last message field. A new message needs both a field here and a matching key in the
     * properties files, because NLS maps them by name.
     */
    public static String PUBLISH_ERROR_CANNOT_ENCODE_PATH;
    

    

    static {
        // initialize resource bundles
        NLS.initializeMessages(BUNDLE_NAME, PublishResourceManager.class);
    }

    /**
     * Private, so no instances exist beyond the one created for the instance field.
     */
    private PublishResourceManager() {
    	
    }
    /**
     * Returns the instance built during class initialization; by the time a caller can reach this
     * method, the static block has already loaded the messages.
     */
    public static PublishResourceManager getInstance(){
    	return instance;
    }

}
