/*
 * Holds the string keys for table, index, key, column, join and predicate attributes, plus the
 * access-type values such as TBSCAN and IXSCAN. Every member is a public static final String with
 * no behavior. Several constants hold the same text, so equals() cannot tell those pairs apart.
 */
package com.ibm.datatools.dsoe.vph.luw;

public class AttributeConstant {

	public static final String TABID = "TABID";
	/**
	 * The key text is TABLE_CREATOR, which does not match the constant's own name.
	 */
	public static final String TBSCHEMA = "TABLE_CREATOR";
	public static final String TBNAME = "TABLE_NAME";
	public static final String TBTYPE = "TBTYPE";
	public static final String COLUMN_ORGANIZED = "COLUMN_ORGANIZED";
	public static final String CARDF = "CARDF";
	public static final String ACCESS_TYPE = "ACCESS_TYPE";
	/**
	 * Aliases TABID, so a table correlation name and a table ID use the same key string, TABID.
	 */
	public static final String TBCORRNAME = TABID;
	public static final String REFINDEXES = "REFINDEXES";
	public static final String JOIN_TYPE = "JOIN_TYPE";
	public static final String JOIN_METHOD = "JOIN_METHOD";
	public static final String OPERATOR_ID = "OPERATOR_ID";
	public static final String OPERATOR_TYPE = "OPERATOR_TYPE";

	public static final String FILTER_FACTOR = "FILTER_FACTOR";
	public static final String INDEXES = "INDEXES";
	public static final String INDEX = "INDEX";
	public static final String INDEXCREATOR = "CREATOR";
	/**
	 * Same string as KEYNAME below. Likewise, KEYTYPE and PREDICATE_TYPE both hold TYPE.
	 */
	public static final String INDEXNAME = "NAME";
	public static final String KEY = "KEY";
	public static final String SEQUENCE = "SEQUENCE";
	public static final String ORDERING = "ORDERING";

	public static final String KEYNAME = "NAME";
	public static final String KEYTYPE = "TYPE";

	public static final String COLUMNS = "COLUMNS";
	public static final String COLUMN = "COLUMN";
	public static final String COLUMN_NAME = "COLNAME";

	/**
	 * These are access-type values rather than attribute keys, and each matches its name suffix.
	 */
	public static final String ACCESS_TYPE_TBSCAN = "TBSCAN";
	public static final String ACCESS_TYPE_IXSCAN = "IXSCAN";
	public static final String ACCESS_TYPE_LPREFETCH = "LPREFETCH";
	public static final String ACCESS_TYPE_IXAND = "IXAND";
	public static final String ACCESS_TYPE_IXOR = "IXOR";
	public static final String ACCESS_TYPE_XISCAN = "XISCAN";
	public static final String ACCESS_TYPE_XANDOR = "XANDOR";
	public static final String ACCESS_TYPE_ACCESS = "ACCESS";

	public static final String LOCAL_PREDICATES = "LOCAL_PREDICATES";
	public static final String JOIN_PREDICATES = "JOIN_PREDICATES";
	public static final String PREDICATE = "PREDICATE";
	public static final String PREDICATE_TEXT = "PREDICATE_TEXT";
	/**
	 * Same string as FILTER_FACTOR above.
	 */
	public static final String PREDICATE_FILTER_FACTOR = "FILTER_FACTOR";
	public static final String PREDICATE_TYPE = "TYPE";

	public static final String PREDICATE_TYPE_LOCAL = "LOCAL";
	/**
	 * Equal to JOIN_PREDICATE at the end of the class, while PREDICATE_TYPE_LOCAL holds just
	 * LOCAL.
	 */
	public static final String PREDICATE_TYPE_JOIN = "JOIN_PREDICATE";

	public static final String JOIN_PREDICATE_TEXT = "JOIN_PREDICATE_TEXT";
	public static final String JOIN_PREDICATE = "JOIN_PREDICATE";

}
