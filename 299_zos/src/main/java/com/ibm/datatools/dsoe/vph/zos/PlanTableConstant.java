/*
 * Holds the catalogue of plan-table hint columns and, for each column, a constraint object that
 * checks a value and converts it between the raw code stored in a table row and a readable uniform
 * form. The single instance, created in the static field at the bottom, fills a map from column
 * key to constraint and an ordered list of the same nineteen keys. getUniformValue turns a raw
 * value such as access type "I" into "IXSCAN". getColumnValue runs isValid first and then renders
 * a uniform value for the chosen hint type, and getColumnName gives the column that value belongs
 * to. The text "NULL" marks an absent value in uniform form throughout. Six columns support only
 * FULL_HINT; the other thirteen support FULL_HINT, EXTERNAL_PARTIAL_HINT and INLINE_PARTIAL_HINT,
 * and any other non-null hint type throws.
 */
package com.ibm.datatools.dsoe.vph.zos;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.vph.core.exception.VPHCoreException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PlanTableConstant {
	/**
	 * Column keys used as map keys and list entries. The six FULL_HINT-only constraints also
	 * return their key as the column name. PLANNO and TABLE_TYPE are defined here but have no
	 * constraint in the map, so looking them up returns null.
	 */
	public static final String QBLOCKNO = "QBLOCKNO";
	public static final String TABNO = "TABNO";
	public static final String TABLE_CREATOR = "TABLE_CREATOR";
	public static final String TABLE_NAME = "TABLE_NAME";
	public static final String CORRELATION_NAME = "CORRELATION_NAME";
	public static final String ACCESS_TYPE = "ACCESS_TYPE";
	public static final String ACCESS_CREATOR = "ACCESS_CREATOR";
	public static final String ACCESS_NAME = "ACCESS_NAME";
	public static final String JOIN_SEQ = "JOIN_SEQ";
	public static final String PLANNO = "PLANNO";
	public static final String JOIN_METHOD = "JOIN_METHOD";
	public static final String PARALLELISM_MODE = "PARALLELISM_MODE";
	public static final String ACCESS_DEGREE = "ACCESS_DEGREE";
	public static final String JOIN_DEGREE = "JOIN_DEGREE";

	public static final String TABLE_TYPE = "TABLE_TYPE";
	public static final String SORTN_JOIN = "SORTN_JOIN";
	public static final String SORTC_JOIN = "SORTC_JOIN";
	public static final String PREFETCH = "PREFETCH";
	public static final String PAGE_RANGE = "PAGE_RANGE";
	public static final String WHEN_OPTIMIZE = "WHEN_OPTIMIZE";
	public static final String PRIMARY_ACCESSTYPE = "PRIMARY_ACCESSTYPE";

	public static final String HYBRID_JOIN_METHOD = "HYBRID";
	public static final String TBSCAN_ACCESS_TYPE = "TBSCAN";
	public static final String IXSCAN_ACCESS_TYPE = "IXSCAN";
	public static final String LIST_PREFETCH = "L";
	/**
	 * Sentinel for an absent value in uniform form. Every test against it uses equals, so only the
	 * exact upper-case text matches. The name-like columns' getUniformValue folds null, blank and
	 * any-case "null" into it.
	 */
	public static final String EMPTY = "NULL";

	/**
	 * Columns that identify which table reference a hint row is about. isTableReferenceColumn
	 * matches them exactly and case-sensitively.
	 */
	private static String[] TABLE_REFERENCE_COLUMNS = { "QBLOCKNO", "TABLE_CREATOR",
			"TABLE_NAME", "CORRELATION_NAME", "TABNO" };

	/**
	 * Keyed by the column constants. It is filled once in the constructor and read by
	 * getHintColumnValueConstraintByName.
	 */
	private HashMap<String, IHintColumnValueConstraint> map = null;
	/**
	 * Holds the same nineteen keys as map, in the order the constructor adds them, with TABNO last
	 * rather than next to QBLOCKNO.
	 */
	private List<String> hintColumns = null;

	/**
	 * Scans the five names in a linear loop. Because the test is name.equals(columnName), a null
	 * argument returns false instead of throwing. Example: "TABNO" gives true, while "tabno" or
	 * "ACCESS_TYPE" gives false.
	 */
	public static boolean isTableReferenceColumn(String columnName) {
		for (int i = 0; i < TABLE_REFERENCE_COLUMNS.length; i++) {
			String name = TABLE_REFERENCE_COLUMNS[i];
			if (name.equals(columnName))
				return true;
		}

		return false;
	}

	/**
	 * Private, so the static field instance is the only object. The constraint classes are inner
	 * (non-static) classes, so each one is created here bound to this object.
	 */
	private PlanTableConstant() {
		map = new HashMap<String, IHintColumnValueConstraint>();
		map.put(QBLOCKNO, new QBLOCKNO_ColumnValueConstraintImpl());
		map.put(TABNO, new TABNO_ColumnValueConstraintImpl());
		map.put(TABLE_CREATOR, new TABLE_CREATOR_ColumnValueConstraintImpl());
		map.put(TABLE_NAME, new TABLE_NAME_ColumnValueConstraintImpl());
		map.put(CORRELATION_NAME, new CORRELATION_NAME_ColumnValueConstraintImpl());
		map.put(ACCESS_TYPE, new ACCESS_TYPE_ColumnValueConstraintImpl());
		map.put(ACCESS_CREATOR, new ACCESS_CREATOR_ColumnValueConstraintImpl());
		map.put(ACCESS_NAME, new ACCESS_NAME_ColumnValueConstraintImpl());
		map.put(JOIN_SEQ, new JOIN_SEQ_ColumnValueConstraintImpl());
		map.put(JOIN_METHOD, new JOIN_METHOD_ColumnValueConstraintImpl());
		map.put(PARALLELISM_MODE, new PARALLELISM_MODE_ColumnValueConstraintImpl());
		map.put(ACCESS_DEGREE, new ACCESS_DEGREE_ColumnValueConstraintImpl());
		map.put(JOIN_DEGREE, new JOIN_DEGREE_ColumnValueConstraintImpl());
		map.put(PREFETCH, new PREFETCH_ColumnValueConstraintImpl());
		map.put(SORTN_JOIN, new SORTN_JOIN_ColumnValueConstraintImpl());
		map.put(SORTC_JOIN, new SORTC_JOIN_ColumnValueConstraintImpl());
		map.put(PAGE_RANGE, new PAGE_RANGE_ColumnValueConstraintImpl());
		map.put(WHEN_OPTIMIZE, new WHEN_OPTIMIZE_ColumnValueConstraintImpl());
		map.put(PRIMARY_ACCESSTYPE, new PRIMARY_ACCESSTYPE_ColumnValueConstraintImpl());

		// Callers that iterate getAllHintColumnList see this order: table-reference columns first,
		// then access columns, join columns, degree and sort options, with TABNO appended at the
		// end.
		hintColumns = new ArrayList<String>();
		hintColumns.add(QBLOCKNO);
		hintColumns.add(TABLE_CREATOR);
		hintColumns.add(TABLE_NAME);
		hintColumns.add(CORRELATION_NAME);

		hintColumns.add(ACCESS_TYPE);
		hintColumns.add(ACCESS_CREATOR);
		hintColumns.add(ACCESS_NAME);

		hintColumns.add(JOIN_SEQ);
		hintColumns.add(JOIN_METHOD);

		hintColumns.add(PARALLELISM_MODE);
		hintColumns.add(ACCESS_DEGREE);
		hintColumns.add(JOIN_DEGREE);
		hintColumns.add(PREFETCH);

		hintColumns.add(SORTN_JOIN);
		hintColumns.add(SORTC_JOIN);
		hintColumns.add(PAGE_RANGE);
		hintColumns.add(WHEN_OPTIMIZE);
		hintColumns.add(PRIMARY_ACCESSTYPE);
		hintColumns.add(TABNO);
	}

	/**
	 * Plain HashMap lookup. An unknown key, a key in another case, PLANNO or TABLE_TYPE returns
	 * null, so the caller must check the result before use.
	 */
	public IHintColumnValueConstraint getHintColumnValueConstraintByName(String name) {
		return this.map.get(name);
	}

	/**
	 * Returns the field itself, not a copy, so any change a caller makes is seen by every later
	 * caller of the shared instance.
	 */
	public List<String> getAllHintColumnList() {
		return hintColumns;
	}

	/**
	 * Query block number, held as int text or the sentinel. It needs no translation between raw
	 * and uniform form.
	 */
	class QBLOCKNO_ColumnValueConstraintImpl implements IHintColumnValueConstraint {

		/**
		 * Integer.parseInt decides validity. "3" and "-1" pass, while "3.0", " 3", "" and values
		 * past the int range such as "2147483648" fail.
		 */
		public boolean isValid(String value) {
			if (value == null) {
				return false;
			}

			// The sentinel counts as valid here, so an absent number can be carried along;
			// getColumnValue then decides per hint type whether that is allowed.
			if (value.equals(EMPTY)) {
				return true;
			}

			try {
				Integer.parseInt(value);
			} catch (NumberFormatException ex) {
				return false;
			}
			return true;
		}

		/**
		 * Returns the value unchanged for all three hint types. Unlike the name columns, a null
		 * value is returned as null rather than folded into the sentinel.
		 */
		public String getUniformValue(String value, HintType hintType)
				throws VPHCoreException {
			if (hintType == null) {
				throw new RuntimeException("The given hint type is null.");
			}

			if (hintType == HintType.FULL_HINT) {
				return value;
			} else if (hintType == HintType.EXTERNAL_PARTIAL_HINT) {
				return value;
			} else if (hintType == HintType.INLINE_PARTIAL_HINT) {
				return value;
			} else {
				throw new RuntimeException(Messages.UNSUPPORT_HINT_TYPE);
			}
		}

		/**
		 * Validation runs before the hint type is examined, so a null or non-numeric value raises
		 * VPHCoreException even for a supported hint type. The hint type only decides how the
		 * sentinel is rendered.
		 */
		public String getColumnValue(String value, HintType hintType)
				throws VPHCoreException {
			if (hintType == null) {
				throw new RuntimeException("The given hint type is null.");
			}

			// The token carries column-specific text into the OSCMessage. Each validation failure
			// in this file builds its message with the same id and a different token.
			if (!this.isValid(value)) {
				String[] tokens = new String[1];
				tokens[0] = Messages.INVALID_VALUE_FOR_QBLOCKNO;
				OSCMessage msg = new OSCMessage("12000009", tokens);
				throw new VPHCoreException(null, msg);
			}

			if (hintType == HintType.FULL_HINT) {
				// A full hint needs a concrete block number, so the sentinel is rejected here even
				// though isValid accepted it.
				if (value.equals(EMPTY)) {
					String[] tokens = new String[1];
					tokens[0] = "This value can't be NULL for FULL HINT.";
					OSCMessage msg = new OSCMessage("12000009", tokens);
					throw new VPHCoreException(null, msg);
				}

				return value;
			} else if (hintType == HintType.EXTERNAL_PARTIAL_HINT) {
				// An external partial hint writes 0 in place of an absent number.
				if (value.equals(EMPTY)) {
					return "0";
				}

				return value;
			} else if (hintType == HintType.INLINE_PARTIAL_HINT) {
				// An inline hint keeps the sentinel text as it is, and numbers are written without
				// quotes.
				if (value.equals(EMPTY)) {
					return EMPTY;
				}

				return value;
			} else {
				throw new RuntimeException(Messages.UNSUPPORT_HINT_TYPE);
			}
		}

		/**
		 * Returns the same column name for each of the three supported hint types.
		 */
		public String getColumnName(HintType hintType) throws VPHCoreException {
			if (hintType == null) {
				throw new RuntimeException("The given hint type is null.");
			}

			if (hintType == HintType.FULL_HINT) {
				return "QBLOCKNO";
			} else if (hintType == HintType.EXTERNAL_PARTIAL_HINT) {
				return "QBLOCKNO";
			} else if (hintType == HintType.INLINE_PARTIAL_HINT) {
				return "QBLOCKNO";
			}

			throw new RuntimeException(Messages.UNSUPPORT_HINT_TYPE);
		}

	}

	/**
	 * Table creator: any string shorter than 128 characters, or the sentinel.
	 */
	class TABLE_CREATOR_ColumnValueConstraintImpl implements IHintColumnValueConstraint {

		public boolean isValid(String value) {
			if (value == null) {
				return false;
			}

			if (value.equals(EMPTY)) {
				return true;
			}

			// The test is strictly less than 128, so a 127-character value passes and a
			// 128-character value fails. The empty string passes.
			if (value.length() < 128) {
				return true;
			}

			return false;
		}

		public String getUniformValue(String value, HintType hintType)
				throws VPHCoreException {
			if (hintType == null) {
				throw new RuntimeException("The given hint type is null.");
			}

			// Null, whitespace-only and any-case "null" all become the sentinel, so "  " and
			// "Null" both give NULL. Any other value is returned untrimmed.
			if (hintType == HintType.FULL_HINT) {
				if ((value == null) || (value.trim().equals(""))
						|| value.trim().equalsIgnoreCase("null")) {
					return EMPTY;
				}
				return value;
			} else if (hintType == HintType.EXTERNAL_PARTIAL_HINT) {
				if ((value == null) || (value.trim().equals(""))
						|| value.trim().equalsIgnoreCase("null")) {
					return EMPTY;
				}
				return value;
			} else if (hintType == HintType.INLINE_PARTIAL_HINT) {
				// Inline values pass through unchanged, including null.
				return value;
			} else {
				throw new RuntimeException(Messages.UNSUPPORT_HINT_TYPE);
			}

		}

		public String getColumnValue(String value, HintType hintType)
				throws VPHCoreException {
			if (hintType == null) {
				throw new RuntimeException("The given hint type is null.");
			}

			if (!this.isValid(value)) {
				String[] tokens = new String[1];
				tokens[0] = Messages.INVALID_VALUE_FOR_TABLE_CREATOR;
				OSCMessage msg = new OSCMessage("12000009", tokens);
				throw new VPHCoreException(null, msg);
			}

			// For a full hint the sentinel becomes an empty string, and any other value is
			// returned as it is.
			if (hintType == HintType.FULL_HINT) {
				if (value.equals(EMPTY)) {
					return "";
				}

				return value + "";
			} else if (hintType == HintType.EXTERNAL_PARTIAL_HINT) {
				// For an external partial hint the sentinel becomes two single-quote characters.
				// The other name columns return an empty string in this case.
				if (value.equals(EMPTY)) {
					return "''";
				}

				return value + "";
			} else if (hintType == HintType.INLINE_PARTIAL_HINT) {
				if (value.equals(EMPTY)) {
					return EMPTY;
				}

				// Inline values are wrapped in single quotes, so MYSCHEMA becomes 'MYSCHEMA'.
				// Values are not trimmed first.
				return ("\'" + value + "\'");
			} else {
				throw new RuntimeException(Messages.UNSUPPORT_HINT_TYPE);
			}
		}

		/**
		 * Full and external hints target CREATOR, while inline hints target TABLE_CREATOR.
		 */
		public String getColumnName(HintType hintType) throws VPHCoreException {
			if (hintType == null) {
				throw new RuntimeException("The given hint type is null.");
			}

			if (hintType == HintType.FULL_HINT) {
				return "CREATOR";
			} else if (hintType == HintType.EXTERNAL_PARTIAL_HINT) {
				return "CREATOR";
			} else if (hintType == HintType.INLINE_PARTIAL_HINT) {
				return "TABLE_CREATOR";
			} else {
				throw new RuntimeException(Messages.UNSUPPORT_HINT_TYPE);
			}
		}

	}

	/**
	 * Table name: same validation and conversions as TABLE_CREATOR, except that an external
	 * partial hint renders the sentinel as an empty string. The target column is TNAME for full
	 * and external hints.
	 */
	class TABLE_NAME_ColumnValueConstraintImpl implements IHintColumnValueConstraint {

		public boolean isValid(String value) {
			if (value == null) {
				return false;
			}

			if (value.equals(EMPTY)) {
				return true;
			}

			if (value.length() < 128) {
				return true;
			}

			return false;
		}

		public String getUniformValue(String value, HintType hintType)
				throws VPHCoreException {
			if (hintType == null) {
				throw new RuntimeException("The given hint type is null.");
			}

			// Full and external hints fold missing or "null" text into the sentinel in the same
			// way as the creator column.
			if (hintType == HintType.FULL_HINT) {
				if ((value == null) || (value.trim().equals(""))
						|| value.trim().equalsIgnoreCase("null")) {
					return EMPTY;
				}
				return value;
			} else if (hintType == HintType.EXTERNAL_PARTIAL_HINT) {
				if ((value == null) || (value.trim().equals(""))
						|| value.trim().equalsIgnoreCase("null")) {
					return EMPTY;
				}
				return value;
			} else if (hintType == HintType.INLINE_PARTIAL_HINT) {
				return value;
			} else {
				throw new RuntimeException(Messages.UNSUPPORT_HINT_TYPE);
			}

		}

		public String getColumnValue(String value, HintType hintType)
				throws VPHCoreException {
			if (hintType == null) {
				throw new RuntimeException("The given hint type is null.");
			}

			if (!this.isValid(value)) {
				String[] tokens = new String[1];
				tokens[0] = Messages.INVALID_VALUE_FOR_TABLE_NAME;
				OSCMessage msg = new OSCMessage("12000009", tokens);
				throw new VPHCoreException(null, msg);
			}

			// The sentinel becomes an empty string for both full and external hints.
			if (hintType == HintType.FULL_HINT) {
				if (value.equals(EMPTY)) {
					return "";
				}

				return value + "";

			} else if (hintType == HintType.EXTERNAL_PARTIAL_HINT) {
				if (value.equals(EMPTY)) {
					return "";
				}

				return value + "";
			} else if (hintType == HintType.INLINE_PARTIAL_HINT) {
				if (value.equals(EMPTY)) {
					return EMPTY;
				}

				// Example: inline ORDERS becomes 'ORDERS', while the sentinel stays unquoted as
				// NULL.
				return ("\'" + value + "\'");
			} else {
				throw new RuntimeException(Messages.UNSUPPORT_HINT_TYPE);
			}
		}

		public String getColumnName(HintType hintType) throws VPHCoreException {
			if (hintType == null) {
				throw new RuntimeException("The given hint type is null.");
			}

			if (hintType == HintType.FULL_HINT) {
				return "TNAME";
			} else if (hintType == HintType.EXTERNAL_PARTIAL_HINT) {
				return "TNAME";
			} else if (hintType == HintType.INLINE_PARTIAL_HINT) {
				return "TABLE_NAME";
			} else {
				throw new RuntimeException(Messages.UNSUPPORT_HINT_TYPE);
			}
		}
	}

	/**
	 * Correlation name: same 127-character limit and conversions as TABLE_NAME. The column is
	 * named CORRELATION_NAME for every hint type.
	 */
	class CORRELATION_NAME_ColumnValueConstraintImpl implements
			IHintColumnValueConstraint {

		public boolean isValid(String value) {
			if (value == null) {
				return false;
			}

			if (value.equals(EMPTY)) {
				return true;
			}

			if (value.length() < 128) {
				return true;
			}

			return false;
		}

		public String getUniformValue(String value, HintType hintType)
				throws VPHCoreException {
			if (hintType == null) {
				throw new RuntimeException("The given hint type is null.");
			}

			if (hintType == HintType.FULL_HINT) {
				if ((value == null) || (value.trim().equals(""))
						|| value.trim().equalsIgnoreCase("null")) {
					return EMPTY;
				}
				return value;
			} else if (hintType == HintType.EXTERNAL_PARTIAL_HINT) {
				if ((value == null) || (value.trim().equals(""))
						|| value.trim().equalsIgnoreCase("null")) {
					return EMPTY;
				}
				return value;
			} else if (hintType == HintType.INLINE_PARTIAL_HINT) {
				return value;
			} else {
				throw new RuntimeException(Messages.UNSUPPORT_HINT_TYPE);
			}

		}

		public String getColumnValue(String value, HintType hintType)
				throws VPHCoreException {
			if (hintType == null) {
				throw new RuntimeException("The given hint type is null.");
			}

			if (!this.isValid(value)) {
				String[] tokens = new String[1];
				tokens[0] = Messages.INVALID_VALUE_FOR_CORRELATION_NAME;
				OSCMessage msg = new OSCMessage("12000009", tokens);
				throw new VPHCoreException(null, msg);
			}

			// Full and external hints write the name bare, or an empty string for the sentinel.
			if (hintType == HintType.FULL_HINT) {
				if (value.equals(EMPTY)) {
					return "";
				}

				return value + "";
			} else if (hintType == HintType.EXTERNAL_PARTIAL_HINT) {
				if (value.equals(EMPTY)) {
					return "";
				}

				return value + "";
			} else if (hintType == HintType.INLINE_PARTIAL_HINT) {
				if (value.equals(EMPTY)) {
					return EMPTY;
				}

				return ("\'" + value + "\'");
			} else {
				throw new RuntimeException(Messages.UNSUPPORT_HINT_TYPE);
			}
		}

		public String getColumnName(HintType hintType) throws VPHCoreException {
			if (hintType == null) {
				throw new RuntimeException("The given hint type is null.");
			}

			if (hintType == HintType.FULL_HINT) {
				return "CORRELATION_NAME";
			} else if (hintType == HintType.EXTERNAL_PARTIAL_HINT) {
				return "CORRELATION_NAME";
			} else if (hintType == HintType.INLINE_PARTIAL_HINT) {
				return "CORRELATION_NAME";
			} else {
				throw new RuntimeException(Messages.UNSUPPORT_HINT_TYPE);
			}
		}

	}

	/**
	 * Access type: the plan table stores short codes, the uniform form uses seven names, and
	 * getColumnValue maps the names back to codes.
	 */
	class ACCESS_TYPE_ColumnValueConstraintImpl implements IHintColumnValueConstraint {

		/**
		 * Accepts only the seven uniform names, in exact case, or the sentinel. A raw code such as
		 * "I" fails here and must go through getUniformValue first.
		 */
		public boolean isValid(String value) {
			if (value == null) {
				return false;
			}

			if (value.equals(EMPTY)) {
				return true;
			}

			if (value.equals(TBSCAN_ACCESS_TYPE) == false
					&& value.equals(IXSCAN_ACCESS_TYPE) == false
					&& value.equals("INLIST") == false
					&& value.equals("MIXSCAN") == false && value.equals("HSSCAN") == false
					&& value.equals("RGLIST") == false && value.equals("IN_MEMORY") == false) {
				return false;
			}

			return true;
		}

		// Maps plan table access type codes to their readable names.
		public String getUniformValue(String value, HintType hintType)
				throws VPHCoreException {
			// Null or a single blank means no access type. For full hints, codes are trimmed
			// before matching, so "I " still becomes IXSCAN. For external hints, codes are also
			// trimmed before matching. Any unknown code becomes the sentinel instead of
			// raising an error.
			if (hintType == null) {
				throw new RuntimeException("The given hint type is null.");
			}

			// The blank test compares with a single space only. An empty string or several spaces
			// fall through to the trim-based matching, match no code, and also end as NULL.
			if (hintType == HintType.FULL_HINT) {
				if (value == null || value.equals(" ")) {
					return EMPTY;
				}
				if (value.trim().equals("I")) {
					return IXSCAN_ACCESS_TYPE;
				} else if (value.trim().equals("R")) {
					return TBSCAN_ACCESS_TYPE;
				} else if (value.trim().equals("N")) {
					return "INLIST";
				} else if (value.trim().equals("M")) {
					return "MIXSCAN";
				} else if (value.trim().equals("H")) {
					return "HSSCAN";
				} else if (value.trim().equals("NR")) {
					return "RGLIST";
				} else if (value.trim().equals("IN")) {
					return "IN_MEMORY";
				} else {
					return EMPTY;
				}
			} else if (hintType == HintType.EXTERNAL_PARTIAL_HINT) {
				if (value == null || value.equals(" ")) {
					return EMPTY;
				}
				if (value.trim().equals("I")) {
					return IXSCAN_ACCESS_TYPE;
				} else if (value.trim().equals("R")) {
					return TBSCAN_ACCESS_TYPE;
				} else if (value.trim().equals("N")) {
					return "INLIST";
				} else if (value.trim().equals("M")) {
					return "MIXSCAN";
				} else if (value.trim().equals("H")) {
					return "HSSCAN";
				} else if (value.trim().equals("NR")) {
					return "RGLIST";
				} else if (value.trim().equals("IN")) {
					return "IN_MEMORY";
				} else {
					return EMPTY;
				}
			} else if (hintType == HintType.INLINE_PARTIAL_HINT) {
				// Inline values are already uniform names and pass through unchanged.
				return value;
			} else {
				throw new RuntimeException(Messages.UNSUPPORT_HINT_TYPE);
			}

		}

		public String getColumnValue(String value, HintType hintType)
				throws VPHCoreException {
			if (hintType == null) {
				throw new RuntimeException("The given hint type is null.");
			}

			if (!this.isValid(value)) {
				String[] tokens = new String[1];
				tokens[0] = Messages.INVALID_VALUE_FOR_ACCESS_TYPE;
				OSCMessage msg = new OSCMessage("12000009", tokens);
				throw new VPHCoreException(null, msg);
			}

			if (hintType == HintType.FULL_HINT) {
				// For a full hint the sentinel becomes an empty string.
				if (value.equals(EMPTY)) {
					return "";
				}

				if (value.equals(TBSCAN_ACCESS_TYPE)) {
					return "R";
				}

				if (value.equals(IXSCAN_ACCESS_TYPE)) {
					return "I";
				}

				if (value.equals("INLIST")) {
					return "N";
				}

				if (value.equals("MIXSCAN")) {
					return "M";
				}

				if (value.equals("RGLIST")) {
					return "NR";
				}

				if (value.equals("HSSCAN")) {
					return "H";
				}

				if (value.equals("IN_MEMORY")) {
					return "IN";
				}

				String[] tokens = new String[1];
				tokens[0] = Messages.INVALID_VALUE_FOR_ACCESS_TYPE;
				OSCMessage msg = new OSCMessage("12000009", tokens);
				throw new VPHCoreException(null, msg);
			} else if (hintType == HintType.EXTERNAL_PARTIAL_HINT) {
				// External partial hints use the same name-to-code mapping and the same empty
				// string for the sentinel as full hints.
				if (value.equals(EMPTY)) {
					return "";
				}

				if (value.equals(TBSCAN_ACCESS_TYPE)) {
					return "R";
				}

				if (value.equals(IXSCAN_ACCESS_TYPE)) {
					return "I";
				}

				if (value.equals("INLIST")) {
					return "N";
				}

				if (value.equals("MIXSCAN")) {
					return "M";
				}

				if (value.equals("RGLIST")) {
					return "NR";
				}

				if (value.equals("HSSCAN")) {
					return "H";
				}

				if (value.equals("IN_MEMORY")) {
					return "IN";
				}

				String[] tokens = new String[1];
				tokens[0] = Messages.INVALID_VALUE_FOR_ACCESS_TYPE;
				OSCMessage msg = new OSCMessage("12000009", tokens);
				throw new VPHCoreException(null, msg);
			} else if (hintType == HintType.INLINE_PARTIAL_HINT) {
				if (value.equals(EMPTY)) {
					return EMPTY;
				}

				return ("\'" + value + "\'");
			} else {
				throw new RuntimeException(Messages.UNSUPPORT_HINT_TYPE);
			}
		}

		/**
		 * Full and external hints target ACCESSTYPE, and inline hints target ACCESS_TYPE.
		 */
		public String getColumnName(HintType hintType) throws VPHCoreException {
			if (hintType == null) {
				throw new RuntimeException("The given hint type is null.");
			}

			if (hintType == HintType.FULL_HINT) {
				return "ACCESSTYPE";
			} else if (hintType == HintType.EXTERNAL_PARTIAL_HINT) {
				return "ACCESSTYPE";
			} else if (hintType == HintType.INLINE_PARTIAL_HINT) {
				return "ACCESS_TYPE";
			} else {
				throw new RuntimeException(Messages.UNSUPPORT_HINT_TYPE);
			}
		}

	}

	/**
	 * Access creator: same 127-character limit and conversions as TABLE_NAME. The column is
	 * ACCESSCREATOR for full and external hints and ACCESS_CREATOR inline.
	 */
	class ACCESS_CREATOR_ColumnValueConstraintImpl implements
			IHintColumnValueConstraint {

		public boolean isValid(String value) {
			if (value == null) {
				return false;
			}

			if (value.equals(EMPTY)) {
				return true;
			}

			if (value.length() < 128) {
				return true;
			}

			return false;
		}

		public String getUniformValue(String value, HintType hintType)
				throws VPHCoreException {
			if (hintType == null) {
				throw new RuntimeException("The given hint type is null.");
			}

			// Missing, blank or any-case "null" becomes the sentinel, and any other value keeps
			// its surrounding spaces.
			if (hintType == HintType.FULL_HINT) {
				if ((value == null) || (value.trim().equals(""))
						|| value.trim().equalsIgnoreCase("null")) {
					return EMPTY;
				}
				return value;
			} else if (hintType == HintType.EXTERNAL_PARTIAL_HINT) {
				if ((value == null) || (value.trim().equals(""))
						|| value.trim().equalsIgnoreCase("null")) {
					return EMPTY;
				}
				return value;
			} else if (hintType == HintType.INLINE_PARTIAL_HINT) {
				return value;
			} else {
				throw new RuntimeException(Messages.UNSUPPORT_HINT_TYPE);
			}

		}

		public String getColumnValue(String value, HintType hintType)
				throws VPHCoreException {
			if (hintType == null) {
				throw new RuntimeException("The given hint type is null.");
			}

			if (!this.isValid(value)) {
				String[] tokens = new String[1];
				tokens[0] = Messages.INVALID_VALUE_FOR_ACCESS_CREATOR;
				OSCMessage msg = new OSCMessage("12000009", tokens);
				throw new VPHCoreException(null, msg);
			}

			if (hintType == HintType.FULL_HINT) {
				if (value.equals(EMPTY)) {
					return "";
				}

				return value + "";
			} else if (hintType == HintType.EXTERNAL_PARTIAL_HINT) {
				if (value.equals(EMPTY)) {
					return "";
				}

				return value + "";
			} else if (hintType == HintType.INLINE_PARTIAL_HINT) {
				// Inline keeps the sentinel unquoted and quotes any real creator name.
				if (value.equals(EMPTY)) {
					return EMPTY;
				}

				return ("\'" + value + "\'");
			} else {
				throw new RuntimeException(Messages.UNSUPPORT_HINT_TYPE);
			}
		}

		public String getColumnName(HintType hintType) throws VPHCoreException {
			if (hintType == null) {
				throw new RuntimeException("The given hint type is null.");
			}

			if (hintType == HintType.FULL_HINT) {
				return "ACCESSCREATOR";
			} else if (hintType == HintType.EXTERNAL_PARTIAL_HINT) {
				return "ACCESSCREATOR";
			} else if (hintType == HintType.INLINE_PARTIAL_HINT) {
				return "ACCESS_CREATOR";
			} else {
				throw new RuntimeException(Messages.UNSUPPORT_HINT_TYPE);
			}
		}

	}

	/**
	 * Access name: same 127-character limit and conversions as ACCESS_CREATOR. The column is
	 * ACCESSNAME for full and external hints and ACCESS_NAME inline.
	 */
	class ACCESS_NAME_ColumnValueConstraintImpl implements IHintColumnValueConstraint {

		public boolean isValid(String value) {
			if (value == null) {
				return false;
			}

			if (value.equals(EMPTY)) {
				return true;
			}

			if (value.length() < 128) {
				return true;
			}

			return false;
		}

		public String getUniformValue(String value, HintType hintType)
				throws VPHCoreException {
			if (hintType == null) {
				throw new RuntimeException("The given hint type is null.");
			}

			if (hintType == HintType.FULL_HINT) {
				if ((value == null) || (value.trim().equals(""))
						|| value.trim().equalsIgnoreCase("null")) {
					return EMPTY;
				}
				return value;
			} else if (hintType == HintType.EXTERNAL_PARTIAL_HINT) {
				if ((value == null) || (value.trim().equals(""))
						|| value.trim().equalsIgnoreCase("null")) {
					return EMPTY;
				}
				return value;
			} else if (hintType == HintType.INLINE_PARTIAL_HINT) {
				return value;
			} else {
				throw new RuntimeException(Messages.UNSUPPORT_HINT_TYPE);
			}

		}

		public String getColumnValue(String value, HintType hintType)
				throws VPHCoreException {
			if (hintType == null) {
				throw new RuntimeException("The given hint type is null.");
			}

			if (!this.isValid(value)) {
				String[] tokens = new String[1];
				tokens[0] = Messages.INVALID_VALUE_FOR_ACCESS_NAME;
				OSCMessage msg = new OSCMessage("12000009", tokens);
				throw new VPHCoreException(null, msg);
			}

			// Full and external hints render the sentinel as an empty string and other names
			// unchanged.
			if (hintType == HintType.FULL_HINT) {
				if (value.equals(EMPTY)) {
					return "";
				}

				return value + "";
			} else if (hintType == HintType.EXTERNAL_PARTIAL_HINT) {
				if (value.equals(EMPTY)) {
					return "";
				}

				return value + "";
			} else if (hintType == HintType.INLINE_PARTIAL_HINT) {
				if (value.equals(EMPTY)) {
					return EMPTY;
				}

				return ("\'" + value + "\'");
			} else {
				throw new RuntimeException(Messages.UNSUPPORT_HINT_TYPE);
			}
		}

		public String getColumnName(HintType hintType) {
			if (hintType == null) {
				throw new RuntimeException("The given hint type is null.");
			}

			if (hintType == HintType.FULL_HINT) {
				return "ACCESSNAME";
			} else if (hintType == HintType.EXTERNAL_PARTIAL_HINT) {
				return "ACCESSNAME";
			} else if (hintType == HintType.INLINE_PARTIAL_HINT) {
				return "ACCESS_NAME";
			} else {
				throw new RuntimeException(Messages.UNSUPPORT_HINT_TYPE);
			}
		}
	}

	/**
	 * Join sequence: validated as an int in the same way as QBLOCKNO. It is written to PLANNO for
	 * full and external hints and to JOIN_SEQ inline.
	 */
	class JOIN_SEQ_ColumnValueConstraintImpl implements IHintColumnValueConstraint {

		public boolean isValid(String value) {
			if (value == null) {
				return false;
			}

			if (value.equals(EMPTY)) {
				return true;
			}

			try {
				Integer.parseInt(value);
			} catch (NumberFormatException ex) {
				return false;
			}

			return true;
		}

		/**
		 * Passes the value through for each supported hint type, because the number needs no
		 * translation.
		 */
		public String getUniformValue(String value, HintType hintType) {
			if (hintType == null) {
				throw new RuntimeException("The given hint type is null.");
			}

			if (hintType == HintType.FULL_HINT) {
				return value;
			} else if (hintType == HintType.EXTERNAL_PARTIAL_HINT) {
				return value;
			} else if (hintType == HintType.INLINE_PARTIAL_HINT) {
				return value;
			} else {
				throw new RuntimeException(Messages.UNSUPPORT_HINT_TYPE);
			}
		}

		public String getColumnValue(String value, HintType hintType)
				throws VPHCoreException {
			if (hintType == null) {
				throw new RuntimeException("The given hint type is null.");
			}

			if (!this.isValid(value)) {
				String[] tokens = new String[1];
				tokens[0] = Messages.INVALID_VALUE_FOR_SEQ_NO;
				OSCMessage msg = new OSCMessage("12000009", tokens);
				throw new VPHCoreException(null, msg);
			}

			// A full hint rejects the sentinel, so each full-hint row must carry a concrete
			// sequence number.
			if (hintType == HintType.FULL_HINT) {
				if (value.equals(EMPTY)) {
					String[] tokens = new String[1];
					tokens[0] = "This value can't be NULL for FULL HINT.";
					OSCMessage msg = new OSCMessage("12000009", tokens);
					throw new VPHCoreException(null, msg);
				}

				return value;
			} else if (hintType == HintType.EXTERNAL_PARTIAL_HINT) {
				// External partial hints substitute 0 for an absent sequence number.
				if (value.equals(EMPTY)) {
					return "0";
				}

				return value;
			} else if (hintType == HintType.INLINE_PARTIAL_HINT) {
				if (value.equals(EMPTY)) {
					return EMPTY;
				}

				return value;
			} else {
				throw new RuntimeException(Messages.UNSUPPORT_HINT_TYPE);
			}
		}

		public String getColumnName(HintType hintType) throws VPHCoreException {
			if (hintType == null) {
				throw new RuntimeException("The given hint type is null.");
			}

			if (hintType == HintType.FULL_HINT) {
				return "PLANNO";
			} else if (hintType == HintType.EXTERNAL_PARTIAL_HINT) {
				return "PLANNO";
			} else if (hintType == HintType.INLINE_PARTIAL_HINT) {
				return "JOIN_SEQ";
			} else {
				throw new RuntimeException(Messages.UNSUPPORT_HINT_TYPE);
			}
		}

	}

	/**
	 * Join method: raw numeric codes in the plan table, readable names in uniform form.
	 */
	class JOIN_METHOD_ColumnValueConstraintImpl implements IHintColumnValueConstraint {

		/**
		 * Accepts only NLJOIN, MSJOIN, HYBRID or the sentinel, so a raw code such as "1" fails
		 * here.
		 */
		public boolean isValid(String value) {
			if (value == null) {
				return false;
			}

			if (value.equals(EMPTY)) {
				return true;
			}

			if (value.equals("NLJOIN") == false && value.equals("MSJOIN") == false
					&& value.equals(HYBRID_JOIN_METHOD) == false) {
				return false;
			}

			return true;
		}

		// Maps numeric plan table join method codes to their readable names.
		public String getUniformValue(String value, HintType hintType)
				throws VPHCoreException {
			if (hintType == null) {
				throw new RuntimeException("The given hint type is null.");
			}

			if (hintType == HintType.FULL_HINT) {
				// The empty test is not trimmed, but "  " trims to nothing, matches no code and
				// also becomes NULL. Codes 0 and unlisted values such as "3" both become NULL, so
				// after a round trip both come back as "0".
				if ((value == null) || (value.equals(""))) {
					return EMPTY;
				}
				if (value.trim().equals("0")) {
					return EMPTY;
				}
				if (value.trim().equals("1")) {
					return "NLJOIN";
				}
				if (value.trim().equals("2")) {
					return "MSJOIN";
				}
				if (value.trim().equals("4")) {
					return "HYBRID";
				}
				return EMPTY;
			} else if (hintType == HintType.EXTERNAL_PARTIAL_HINT) {
				if ((value == null) || (value.equals(""))) {
					return EMPTY;
				}
				if (value.trim().equals("0")) {
					return EMPTY;
				}
				if (value.trim().equals("1")) {
					return "NLJOIN";
				}
				if (value.trim().equals("2")) {
					return "MSJOIN";
				}
				if (value.trim().equals("4")) {
					return "HYBRID";
				}
				return EMPTY;
			} else if (hintType == HintType.INLINE_PARTIAL_HINT) {
				// Inline values are already names and pass through unchanged.
				return value;
			} else {
				throw new RuntimeException(Messages.UNSUPPORT_HINT_TYPE);
			}

		}

		public String getColumnValue(String value, HintType hintType)
				throws VPHCoreException {
			if (hintType == null) {
				throw new RuntimeException("The given hint type is null.");
			}

			if (!this.isValid(value)) {
				String[] tokens = new String[1];
				tokens[0] = Messages.INVALID_VALUE_FOR_ACCESS_TYPE;
				OSCMessage msg = new OSCMessage("12000009", tokens);
				throw new VPHCoreException(null, msg);
			}

			// For a full hint the sentinel becomes 0 and the names map back to codes, so MSJOIN
			// becomes 2 and HYBRID becomes 4.
			if (hintType == HintType.FULL_HINT) {
				if (value.equals(EMPTY)) {
					return "0";
				}

				if (value.equals("NLJOIN")) {
					return "1";
				}

				if (value.equals("MSJOIN")) {
					return "2";
				}

				if (value.equals(HYBRID_JOIN_METHOD)) {
					return "4";
				}

				String[] tokens = new String[1];
				tokens[0] = Messages.INVALID_VALUE_FOR_ACCESS_TYPE;
				OSCMessage msg = new OSCMessage("12000009", tokens);
				throw new VPHCoreException(null, msg);
			} else if (hintType == HintType.EXTERNAL_PARTIAL_HINT) {
				// External partial hints use the same code mapping as full hints, including 0 for
				// the sentinel.
				if (value.equals(EMPTY)) {
					return "0";
				}

				if (value.equals("NLJOIN")) {
					return "1";
				}

				if (value.equals("MSJOIN")) {
					return "2";
				}

				if (value.equals(HYBRID_JOIN_METHOD)) {
					return "4";
				}

				String[] tokens = new String[1];
				tokens[0] = Messages.INVALID_VALUE_FOR_ACCESS_TYPE;
				OSCMessage msg = new OSCMessage("12000009", tokens);
				throw new VPHCoreException(null, msg);
			} else if (hintType == HintType.INLINE_PARTIAL_HINT) {
				if (value.equals(EMPTY)) {
					return EMPTY;
				}

				// Inline hints get the quoted name, such as 'NLJOIN', and the sentinel stays
				// unquoted.
				return ("\'" + value + "\'");
			} else {
				throw new RuntimeException(Messages.UNSUPPORT_HINT_TYPE);
			}
		}

		public String getColumnName(HintType hintType) throws VPHCoreException {
			if (hintType == null) {
				throw new RuntimeException("The given hint type is null.");
			}

			// Full and external hints target METHOD, and inline hints target JOIN_METHOD.
			if (hintType == HintType.FULL_HINT) {
				return "METHOD";
			} else if (hintType == HintType.EXTERNAL_PARTIAL_HINT) {
				return "METHOD";
			} else if (hintType == HintType.INLINE_PARTIAL_HINT) {
				return "JOIN_METHOD";
			} else {
				throw new RuntimeException(Messages.UNSUPPORT_HINT_TYPE);
			}

		}
	}

	class PARALLELISM_MODE_ColumnValueConstraintImpl implements
			IHintColumnValueConstraint {

		/**
		 * Exact matches only: Blank, CPU, IO, SYSPLEX or the sentinel. Lower-case "cpu" fails.
		 */
		public boolean isValid(String value) {
			if (value == null) {
				return false;
			}

			if (value.equals(EMPTY)) {
				return true;
			}

			if (value.equals("Blank") == false && value.equals("CPU") == false
					&& value.equals("IO") == false && value.equals("SYSPLEX") == false) {
				return false;
			}

			return true;
		}

		public String getUniformValue(String value, HintType hintType)
				throws VPHCoreException {
			if (hintType == null) {
				throw new RuntimeException("The given hint type is null.");
			}

			if (hintType == HintType.FULL_HINT) {
				// For a full hint, whitespace-only input becomes NULL, the literal Blank becomes
				// the lower-case text "null" (which differs from the sentinel), and any other
				// unknown code becomes NULL.
				if ((value == null) || (value.trim().equals(""))) {
					return EMPTY;
				}
				if (value.trim().equals("Blank")) {
					return "null";
				}
				if (value.trim().equals("C")) {
					return "CPU";
				}
				if (value.trim().equals("I")) {
					return "IO";
				}
				if (value.trim().equals("X")) {
					return "SYSPLEX";
				}
				return EMPTY;
			} else if (hintType == HintType.EXTERNAL_PARTIAL_HINT) {
				// The external partial hint differs from the full hint: any non-blank unknown code
				// becomes Blank rather than NULL, so "Z" gives Blank.
				if ((value == null) || (value.trim().equals(""))) {
					return EMPTY;
				}
				if (value.trim().equals("C")) {
					return "CPU";
				}
				if (value.trim().equals("I")) {
					return "IO";
				}
				if (value.trim().equals("X")) {
					return "SYSPLEX";
				}
				return "Blank";
			} else if (hintType == HintType.INLINE_PARTIAL_HINT) {
				return value;
			} else {
				throw new RuntimeException(Messages.UNSUPPORT_HINT_TYPE);
			}

		}

		public String getColumnValue(String value, HintType hintType)
				throws VPHCoreException {
			if (hintType == null) {
				throw new RuntimeException("The given hint type is null.");
			}

			if (!this.isValid(value)) {
				String[] tokens = new String[1];
				tokens[0] = Messages.INVALID_VALUE_FOR_PARALLELISM_MODE;
				OSCMessage msg = new OSCMessage("12000009", tokens);
				throw new VPHCoreException(null, msg);
			}

			if (hintType == HintType.FULL_HINT) {
				if (value.equals(EMPTY)) {
					return EMPTY;
				}

				if (value.trim().equals("Blank")) {
					return "null";
				}

				if (value.equals("CPU")) {
					return "C";
				}

				if (value.equals("IO")) {
					return "I";
				}

				if (value.equals("SYSPLEX")) {
					return "X";
				}

				String[] tokens = new String[1];
				tokens[0] = Messages.INVALID_VALUE_FOR_PARALLELISM_MODE;
				OSCMessage msg = new OSCMessage("12000009", tokens);
				throw new VPHCoreException(null, msg);
			} else if (hintType == HintType.EXTERNAL_PARTIAL_HINT) {
				// The external partial hint maps only CPU, IO and SYSPLEX and keeps the sentinel.
				// Any other valid value, Blank included, raises VPHCoreException below.
				if (value.equals(EMPTY)) {
					return EMPTY;
				}

				if (value.equals("CPU")) {
					return "C";
				}

				if (value.equals("IO")) {
					return "I";
				}

				if (value.equals("SYSPLEX")) {
					return "X";
				}

				String[] tokens = new String[1];
				tokens[0] = Messages.INVALID_VALUE_FOR_PARALLELISM_MODE;
				OSCMessage msg = new OSCMessage("12000009", tokens);
				throw new VPHCoreException(null, msg);
			} else if (hintType == HintType.INLINE_PARTIAL_HINT) {
				if (value.equals(EMPTY)) {
					return EMPTY;
				}

				// Inline hints quote the uniform name, such as 'CPU'.
				return ("\'" + value + "\'");
			} else {
				throw new RuntimeException(Messages.UNSUPPORT_HINT_TYPE);
			}
		}

		public String getColumnName(HintType hintType) throws VPHCoreException {
			if (hintType == null) {
				throw new RuntimeException("The given hint type is null.");
			}

			if (hintType == HintType.FULL_HINT) {
				return "PARALLELISM_MODE";
			} else if (hintType == HintType.EXTERNAL_PARTIAL_HINT) {
				return "PARALLELISM_MODE";
			} else if (hintType == HintType.INLINE_PARTIAL_HINT) {
				return "PARALLELISM_MODE";
			} else {
				throw new RuntimeException(Messages.UNSUPPORT_HINT_TYPE);
			}
		}
	}

	/**
	 * Access degree: an int value or the sentinel. It is never quoted and keeps the same column
	 * name for all three hint types.
	 */
	class ACCESS_DEGREE_ColumnValueConstraintImpl implements IHintColumnValueConstraint {

		public boolean isValid(String value) {
			if (value == null) {
				return false;
			}

			if (value.equals(EMPTY)) {
				return true;
			}

			try {
				Integer.parseInt(value);
			} catch (NumberFormatException ex) {
				return false;
			}

			return true;
		}

		public String getUniformValue(String value, HintType hintType)
				throws VPHCoreException {
			if (hintType == null) {
				throw new RuntimeException("The given hint type is null.");
			}

			if (hintType == HintType.FULL_HINT) {
				// Missing, blank or any-case "null" becomes the sentinel. Other values are
				// returned untrimmed, so " 4 " later fails isValid because parseInt does not
				// accept spaces.
				if ((value == null) || (value.trim().equals(""))
						|| value.trim().equalsIgnoreCase("null")) {
					return EMPTY;
				}
				return value;
			} else if (hintType == HintType.EXTERNAL_PARTIAL_HINT) {
				if ((value == null) || (value.trim().equals(""))
						|| value.trim().equalsIgnoreCase("null")) {
					return EMPTY;
				}
				return value;
			} else if (hintType == HintType.INLINE_PARTIAL_HINT) {
				return value;
			} else {
				throw new RuntimeException(Messages.UNSUPPORT_HINT_TYPE);
			}

		}

		public String getColumnValue(String value, HintType hintType)
				throws VPHCoreException {
			if (hintType == null) {
				throw new RuntimeException("The given hint type is null.");
			}

			if (!this.isValid(value)) {
				String[] tokens = new String[1];
				tokens[0] = Messages.INVALID_VALUE_FOR_ACCESS_DEGREE;
				OSCMessage msg = new OSCMessage("12000009", tokens);
				throw new VPHCoreException(null, msg);
			}

			// Unlike QBLOCKNO and TABNO, the sentinel is passed on as NULL for every hint type,
			// full hints included.
			if (hintType == HintType.FULL_HINT) {
				if (value.equals(EMPTY)) {
					return EMPTY;
				}

				return value;
			} else if (hintType == HintType.EXTERNAL_PARTIAL_HINT) {
				if (value.equals(EMPTY)) {
					return EMPTY;
				}

				return value;
			} else if (hintType == HintType.INLINE_PARTIAL_HINT) {
				if (value.equals(EMPTY)) {
					return EMPTY;
				}

				return value;
			} else {
				throw new RuntimeException(Messages.UNSUPPORT_HINT_TYPE);
			}
		}

		public String getColumnName(HintType hintType) throws VPHCoreException {
			if (hintType == null) {
				throw new RuntimeException("The given hint type is null.");
			}

			if (hintType == HintType.FULL_HINT) {
				return "ACCESS_DEGREE";
			} else if (hintType == HintType.EXTERNAL_PARTIAL_HINT) {
				return "ACCESS_DEGREE";
			} else if (hintType == HintType.INLINE_PARTIAL_HINT) {
				return "ACCESS_DEGREE";
			} else {
				throw new RuntimeException(Messages.UNSUPPORT_HINT_TYPE);
			}
		}

	}

	/**
	 * Join degree: same rules as ACCESS_DEGREE, including the untrimmed pass-through and the
	 * unquoted output.
	 */
	class JOIN_DEGREE_ColumnValueConstraintImpl implements IHintColumnValueConstraint {

		public boolean isValid(String value) {
			if (value == null) {
				return false;
			}

			if (value.equals(EMPTY)) {
				return true;
			}

			try {
				Integer.parseInt(value);
			} catch (NumberFormatException ex) {
				return false;
			}
			return true;
		}

		public String getUniformValue(String value, HintType hintType)
				throws VPHCoreException {
			if (hintType == null) {
				throw new RuntimeException("The given hint type is null.");
			}

			// Blank, null or "null" input becomes the sentinel, and a number such as "2" passes
			// through unchanged.
			if (hintType == HintType.FULL_HINT) {
				if ((value == null) || (value.trim().equals(""))
						|| value.trim().equalsIgnoreCase("null")) {
					return EMPTY;
				}
				return value;
			} else if (hintType == HintType.EXTERNAL_PARTIAL_HINT) {
				if ((value == null) || (value.trim().equals(""))
						|| value.trim().equalsIgnoreCase("null")) {
					return EMPTY;
				}
				return value;
			} else if (hintType == HintType.INLINE_PARTIAL_HINT) {
				return value;
			} else {
				throw new RuntimeException(Messages.UNSUPPORT_HINT_TYPE);
			}

		}

		public String getColumnValue(String value, HintType hintType)
				throws VPHCoreException {
			if (hintType == null) {
				throw new RuntimeException("The given hint type is null.");
			}

			if (!this.isValid(value)) {
				String[] tokens = new String[1];
				tokens[0] = Messages.INVALID_VALUE_FOR_JOIN_DEGREE;
				OSCMessage msg = new OSCMessage("12000009", tokens);
				throw new VPHCoreException(null, msg);
			}

			// The value, or the sentinel, is returned as it is for all three hint types.
			if (hintType == HintType.FULL_HINT) {
				if (value.equals(EMPTY)) {
					return EMPTY;
				}

				return value;
			} else if (hintType == HintType.EXTERNAL_PARTIAL_HINT) {
				if (value.equals(EMPTY)) {
					return EMPTY;
				}

				return value;
			} else if (hintType == HintType.INLINE_PARTIAL_HINT) {
				if (value.equals(EMPTY)) {
					return EMPTY;
				}

				return value;
			} else {
				throw new RuntimeException(Messages.UNSUPPORT_HINT_TYPE);
			}
		}

		public String getColumnName(HintType hintType) throws VPHCoreException {
			if (hintType == null) {
				throw new RuntimeException("The given hint type is null.");
			}

			if (hintType == HintType.FULL_HINT) {
				return "JOIN_DEGREE";
			} else if (hintType == HintType.EXTERNAL_PARTIAL_HINT) {
				return "JOIN_DEGREE";
			} else if (hintType == HintType.INLINE_PARTIAL_HINT) {
				return "JOIN_DEGREE";
			} else {
				throw new RuntimeException(Messages.UNSUPPORT_HINT_TYPE);
			}
		}

	}

	/**
	 * Table number: int text or the sentinel. It passes through getUniformValue unchanged.
	 */
	class TABNO_ColumnValueConstraintImpl implements IHintColumnValueConstraint {

		public boolean isValid(String value) {
			if (value == null) {
				return false;
			}

			if (value.equals(EMPTY)) {
				return true;
			}

			try {
				Integer.parseInt(value);
			} catch (NumberFormatException ex) {
				return false;
			}
			return true;
		}

		public String getUniformValue(String value, HintType hintType)
				throws VPHCoreException {
			if (hintType == null) {
				throw new RuntimeException("The given hint type is null.");
			}

			if (hintType == HintType.FULL_HINT) {
				return value;
			} else if (hintType == HintType.EXTERNAL_PARTIAL_HINT) {
				return value;
			} else if (hintType == HintType.INLINE_PARTIAL_HINT) {
				return value;
			} else {
				throw new RuntimeException(Messages.UNSUPPORT_HINT_TYPE);
			}
		}

		public String getColumnValue(String value, HintType hintType)
				throws VPHCoreException {
			if (hintType == null) {
				throw new RuntimeException("The given hint type is null.");
			}

			if (!this.isValid(value)) {
				String[] tokens = new String[1];
				tokens[0] = Messages.INVALID_VALUE_FOR_TABNO;
				OSCMessage msg = new OSCMessage("12000009", tokens);
				throw new VPHCoreException(null, msg);
			}

			// Unlike QBLOCKNO, a full hint accepts the sentinel and writes 0 for it.
			if (hintType == HintType.FULL_HINT) {
				if (value.equals(EMPTY)) {
					return "0";
				}

				return value;
			} else if (hintType == HintType.EXTERNAL_PARTIAL_HINT) {
				if (value.equals(EMPTY)) {
					return "0";
				}

				return value;
			} else if (hintType == HintType.INLINE_PARTIAL_HINT) {
				// Inline hints keep the sentinel text rather than substituting 0.
				if (value.equals(EMPTY)) {
					return EMPTY;
				}
				return value;
			} else {
				throw new RuntimeException(Messages.UNSUPPORT_HINT_TYPE);
			}
		}

		public String getColumnName(HintType hintType) throws VPHCoreException {
			if (hintType == null) {
				throw new RuntimeException("The given hint type is null.");
			}

			if (hintType == HintType.FULL_HINT) {
				return "TABNO";
			} else if (hintType == HintType.EXTERNAL_PARTIAL_HINT) {
				return "TABNO";
			} else if (hintType == HintType.INLINE_PARTIAL_HINT) {
				return "TABNO";
			} else {
				throw new RuntimeException(Messages.UNSUPPORT_HINT_TYPE);
			}
		}

	}

	/**
	 * Prefetch: supported for full hints only. Valid uniform values are S, L, Blank or the
	 * sentinel.
	 */
	class PREFETCH_ColumnValueConstraintImpl implements IHintColumnValueConstraint {

		/**
		 * Returns a fixed name without inspecting the hint type, so even a null hint type does not
		 * throw here.
		 */
		public String getColumnName(HintType hintType) throws VPHCoreException {
			return PREFETCH;
		}

		public String getColumnValue(String value, HintType hintType)
				throws VPHCoreException {
			if (hintType == null) {
				throw new RuntimeException("The given hint type is null.");
			}

			if (!this.isValid(value)) {
				String[] tokens = new String[1];
				tokens[0] = Messages.INVALID_VALUE_FOR_PREFETCH;
				OSCMessage msg = new OSCMessage("12000009", tokens);
				throw new VPHCoreException(null, msg);
			}

			// Matching ignores case and surrounding blanks, but isValid has already required exact
			// S, L, Blank or NULL. Blank and NULL therefore both come out as an empty string.
			if (hintType == HintType.FULL_HINT) {
				if (value.trim().equalsIgnoreCase("L")) {
					return "L";
				} else if (value.trim().equalsIgnoreCase("S")) {
					return "S";
				} else {
					return "";
				}

			} else {
				// Any non-full hint type is rejected with the checked VPHCoreException here, while
				// getUniformValue throws RuntimeException for the same case.
				String[] tokens = new String[1];
				tokens[0] = Messages.UNSUPPORT_HINT_TYPE;
				OSCMessage msg = new OSCMessage("12000009", tokens);
				throw new VPHCoreException(null, msg);
			}
		}

		public String getUniformValue(String value, HintType hintType)
				throws VPHCoreException {
			if (hintType == null) {
				throw new RuntimeException("The given hint type is null.");
			}

			// The value must be non-null because trim() is called without a check. Example: " l"
			// becomes L, while " " or "X" becomes Blank.
			if (hintType == HintType.FULL_HINT) {
				if (value.trim().equalsIgnoreCase("L")) {
					return "L";
				} else if (value.trim().equalsIgnoreCase("S")) {
					return "S";
				} else {
					return "Blank";
				}

			} else {
				throw new RuntimeException(Messages.UNSUPPORT_HINT_TYPE);
			}
		}

		/**
		 * Comparison is case-sensitive, so "s" fails here even though the conversion methods
		 * ignore case.
		 */
		public boolean isValid(String value) {
			if (value == null) {
				return false;
			}

			if (value.equals(EMPTY)) {
				return true;
			}

			if (value.equals("S") == false && value.equals("L") == false
					&& value.equals("Blank") == false) {
				return false;
			}

			return true;
		}
	}

	/**
	 * Sort flag with the same shape as PREFETCH: full hints only, using Y and N as the flags.
	 */
	class SORTN_JOIN_ColumnValueConstraintImpl implements IHintColumnValueConstraint {

		public String getColumnName(HintType hintType) throws VPHCoreException {
			return SORTN_JOIN;
		}

		public String getColumnValue(String value, HintType hintType)
				throws VPHCoreException {
			if (hintType == null) {
				throw new RuntimeException("The given hint type is null.");
			}

			if (!this.isValid(value)) {
				String[] tokens = new String[1];
				tokens[0] = Messages.INVALID_VALUE_FOR_SORTN_JOIN;
				OSCMessage msg = new OSCMessage("12000009", tokens);
				throw new VPHCoreException(null, msg);
			}

			// Y and N pass through, and Blank and the sentinel both become an empty string.
			if (hintType == HintType.FULL_HINT) {
				if (value.trim().equalsIgnoreCase("Y")) {
					return "Y";
				} else if (value.trim().equalsIgnoreCase("N")) {
					return "N";
				} else {
					return "";
				}
			} else {
				String[] tokens = new String[1];
				tokens[0] = Messages.UNSUPPORT_HINT_TYPE;
				OSCMessage msg = new OSCMessage("12000009", tokens);
				throw new VPHCoreException(null, msg);
			}
		}

		public String getUniformValue(String value, HintType hintType)
				throws VPHCoreException {
			if (hintType == null) {
				throw new RuntimeException("The given hint type is null.");
			}

			// A raw Y or N in any case, with surrounding blanks, is normalised to upper case.
			// Anything else becomes Blank, and a null value fails at trim().
			if (hintType == HintType.FULL_HINT) {
				if (value.trim().equalsIgnoreCase("Y")) {
					return "Y";
				} else if (value.trim().equalsIgnoreCase("N")) {
					return "N";
				} else {
					return "Blank";
				}
			} else {
				throw new RuntimeException(Messages.UNSUPPORT_HINT_TYPE);
			}
		}

		public boolean isValid(String value) {
			if (value == null) {
				return false;
			}

			if (value.equals(EMPTY)) {
				return true;
			}

			// Only the exact texts Y, N, Blank or the sentinel are accepted.
			if (value.equals("Y") == false && value.equals("N") == false
					&& value.equals("Blank") == false) {
				return false;
			}

			return true;
		}
	}

	/**
	 * Same rules as SORTN_JOIN, differing only in the column name and the error token.
	 */
	class SORTC_JOIN_ColumnValueConstraintImpl implements IHintColumnValueConstraint {

		public String getColumnName(HintType hintType) throws VPHCoreException {
			return SORTC_JOIN;
		}

		public String getColumnValue(String value, HintType hintType)
				throws VPHCoreException {
			if (hintType == null) {
				throw new RuntimeException("The given hint type is null.");
			}

			if (!this.isValid(value)) {
				String[] tokens = new String[1];
				tokens[0] = Messages.INVALID_VALUE_FOR_SORTC_JOIN;
				OSCMessage msg = new OSCMessage("12000009", tokens);
				throw new VPHCoreException(null, msg);
			}

			if (hintType == HintType.FULL_HINT) {
				if (value.trim().equalsIgnoreCase("Y")) {
					return "Y";
				} else if (value.trim().equalsIgnoreCase("N")) {
					return "N";
				} else {
					return "";
				}
			} else {
				String[] tokens = new String[1];
				tokens[0] = Messages.UNSUPPORT_HINT_TYPE;
				OSCMessage msg = new OSCMessage("12000009", tokens);
				throw new VPHCoreException(null, msg);
			}
		}

		public String getUniformValue(String value, HintType hintType)
				throws VPHCoreException {
			if (hintType == null) {
				throw new RuntimeException("The given hint type is null.");
			}

			if (hintType == HintType.FULL_HINT) {
				if (value.trim().equalsIgnoreCase("Y")) {
					return "Y";
				} else if (value.trim().equalsIgnoreCase("N")) {
					return "N";
				} else {
					return "Blank";
				}
			} else {
				throw new RuntimeException(Messages.UNSUPPORT_HINT_TYPE);
			}
		}

		public boolean isValid(String value) {
			if (value == null) {
				return false;
			}

			if (value.equals(EMPTY)) {
				return true;
			}

			if (value.equals("Y") == false && value.equals("N") == false
					&& value.equals("Blank") == false) {
				return false;
			}

			return true;
		}
	}

	/**
	 * Page range flag: the same Y, N and Blank rules and the same full-hint-only restriction as
	 * the sort flags.
	 */
	class PAGE_RANGE_ColumnValueConstraintImpl implements IHintColumnValueConstraint {

		public String getColumnName(HintType hintType) throws VPHCoreException {
			return PAGE_RANGE;
		}

		public String getColumnValue(String value, HintType hintType)
				throws VPHCoreException {
			if (hintType == null) {
				throw new RuntimeException("The given hint type is null.");
			}

			if (!this.isValid(value)) {
				String[] tokens = new String[1];
				tokens[0] = Messages.INVALID_VALUE_FOR_PAGE_RANGE;
				OSCMessage msg = new OSCMessage("12000009", tokens);
				throw new VPHCoreException(null, msg);
			}

			if (hintType == HintType.FULL_HINT) {
				if (value.trim().equalsIgnoreCase("Y")) {
					return "Y";
				} else if (value.trim().equalsIgnoreCase("N")) {
					return "N";
				} else {
					return "";
				}
			} else {
				String[] tokens = new String[1];
				tokens[0] = Messages.UNSUPPORT_HINT_TYPE;
				OSCMessage msg = new OSCMessage("12000009", tokens);
				throw new VPHCoreException(null, msg);
			}
		}

		public String getUniformValue(String value, HintType hintType)
				throws VPHCoreException {
			if (hintType == null) {
				throw new RuntimeException("The given hint type is null.");
			}

			if (hintType == HintType.FULL_HINT) {
				if (value.trim().equalsIgnoreCase("Y")) {
					return "Y";
				} else if (value.trim().equalsIgnoreCase("N")) {
					return "N";
				} else {
					return "Blank";
				}
			} else {
				throw new RuntimeException(Messages.UNSUPPORT_HINT_TYPE);
			}
		}

		public boolean isValid(String value) {
			if (value == null) {
				return false;
			}

			if (value.equals(EMPTY)) {
				return true;
			}

			if (value.equals("Y") == false && value.equals("N") == false
					&& value.equals("Blank") == false) {
				return false;
			}

			return true;
		}
	}

	/**
	 * Full-hint-only flag with R and B as its values. Blank and the sentinel render as an empty
	 * string.
	 */
	class WHEN_OPTIMIZE_ColumnValueConstraintImpl implements IHintColumnValueConstraint {

		public String getColumnName(HintType hintType) throws VPHCoreException {
			return WHEN_OPTIMIZE;
		}

		public String getColumnValue(String value, HintType hintType)
				throws VPHCoreException {
			if (hintType == null) {
				throw new RuntimeException("The given hint type is null.");
			}

			if (!this.isValid(value)) {
				String[] tokens = new String[1];
				tokens[0] = Messages.INVALID_VALUE_FOR_WHEN_OPTIMIZE;
				OSCMessage msg = new OSCMessage("12000009", tokens);
				throw new VPHCoreException(null, msg);
			}

			if (hintType == HintType.FULL_HINT) {
				if (value.trim().equalsIgnoreCase("R")) {
					return "R";
				} else if (value.trim().equalsIgnoreCase("B")) {
					return "B";
				} else {
					return "";
				}
			} else {
				String[] tokens = new String[1];
				tokens[0] = Messages.UNSUPPORT_HINT_TYPE;
				OSCMessage msg = new OSCMessage("12000009", tokens);
				throw new VPHCoreException(null, msg);
			}
		}

		public String getUniformValue(String value, HintType hintType)
				throws VPHCoreException {
			if (hintType == null) {
				throw new RuntimeException("The given hint type is null.");
			}

			if (hintType == HintType.FULL_HINT) {
				// Example: " b" becomes B, and an empty or unrecognised raw value becomes Blank.
				if (value.trim().equalsIgnoreCase("R")) {
					return "R";
				} else if (value.trim().equalsIgnoreCase("B")) {
					return "B";
				} else {
					return "Blank";
				}
			} else {
				throw new RuntimeException(Messages.UNSUPPORT_HINT_TYPE);
			}
		}

		public boolean isValid(String value) {
			if (value == null) {
				return false;
			}

			if (value.equals(EMPTY)) {
				return true;
			}

			if (value.equals("R") == false && value.equals("B") == false
					&& value.equals("Blank") == false) {
				return false;
			}

			return true;
		}
	}

	/**
	 * Full-hint-only flag with the single value D. Any other raw value becomes Blank, and any
	 * valid value other than D renders as an empty string.
	 */
	class PRIMARY_ACCESSTYPE_ColumnValueConstraintImpl implements
			IHintColumnValueConstraint {

		public String getColumnName(HintType hintType) throws VPHCoreException {
			return PRIMARY_ACCESSTYPE;
		}

		public String getColumnValue(String value, HintType hintType)
				throws VPHCoreException {
			if (hintType == null) {
				throw new RuntimeException("The given hint type is null.");
			}

			if (!this.isValid(value)) {
				String[] tokens = new String[1];
				tokens[0] = Messages.INVALID_VALUE_FOR_PRIMARY_ACCESSTYPE;
				OSCMessage msg = new OSCMessage("12000009", tokens);
				throw new VPHCoreException(null, msg);
			}

			if (hintType == HintType.FULL_HINT) {
				if (value.trim().equalsIgnoreCase("D")) {
					return "D";
				} else {
					return "";
				}
			} else {
				String[] tokens = new String[1];
				tokens[0] = Messages.UNSUPPORT_HINT_TYPE;
				OSCMessage msg = new OSCMessage("12000009", tokens);
				throw new VPHCoreException(null, msg);
			}
		}

		public String getUniformValue(String value, HintType hintType)
				throws VPHCoreException {
			if (hintType == null) {
				throw new RuntimeException("The given hint type is null.");
			}

			if (hintType == HintType.FULL_HINT) {
				if (value.trim().equalsIgnoreCase("D")) {
					return "D";
				} else {
					return "Blank";
				}
			} else {
				throw new RuntimeException(Messages.UNSUPPORT_HINT_TYPE);
			}
		}

		public boolean isValid(String value) {
			if (value == null) {
				return false;
			}

			if (value.equals(EMPTY)) {
				return true;
			}

			// Accepts D, Blank or the sentinel, in exact case only.
			if (value.equals("D") == false && value.equals("Blank") == false) {
				return false;
			}

			return true;
		}

	}

	/**
	 * Contract shared by all nineteen constraints: isValid checks a uniform value, getUniformValue
	 * turns a raw value into uniform form, getColumnValue validates and renders a uniform value
	 * for a hint type, and getColumnName names the target column for that hint type.
	 */
	public interface IHintColumnValueConstraint {
		public boolean isValid(String value);

		public String getColumnValue(String value, HintType hintType)
				throws VPHCoreException;

		public String getColumnName(HintType hintType) throws VPHCoreException;

		public String getUniformValue(String value, HintType hintType)
				throws VPHCoreException;
	}

	/**
	 * Created during class initialisation. It is declared after the static array, so
	 * TABLE_REFERENCE_COLUMNS is already set when the constructor runs.
	 */
	public static PlanTableConstant instance = new PlanTableConstant();
}
