/*
 * Converts a property's raw data into a display label chosen by substrings of the property name.
 * convert tests the name against a fixed chain of substrings and hands the data to one private
 * formatter; the first match wins. Properties with a null name, or with no matching substring,
 * keep their value. Most formatters build a key from PREFIX, a fixed stem and the data text, while
 * some return the raw text or an empty string.
 */
package com.ibm.datatools.dsoe.tap.core.internal;

import com.ibm.datatools.dsoe.tap.core.model.IData;
import com.ibm.datatools.dsoe.tap.core.model.Property;

public class PropertyLabelConverter implements IConverter {

	/**
	 * Marker put in front of generated keys; the subclasses in this package also build their own
	 * keys with it.
	 */
	protected String PREFIX = "%";

	public IData convert(IData data) {

		if (data instanceof Property) {
			Property p = (Property) data;
			// The order of the tests matters because a name can match several substrings. For
			// example, predicate.RELOP_TYPE is taken by its own branch and never reaches the
			// general TYPE test below.
			if (p.getName() != null && p.getName().indexOf("STATS_SOURCE") > -1) {
				p.setValue(toStatsSourceLabel(p.getData()));
			} else if (p.getName() != null && p.getName().indexOf("ORDERING") > -1) {
				p.setValue(toOrderingLabel(p.getData()));
			} else if (p.getName() != null && p.getName().indexOf("SUBQPREDID") > -1) {
				p.setValue(toSubqpredidLabel(p.getData()));
			} else if (p.getName() != null && p.getName().indexOf("predicate.RELOP_TYPE") > -1) {
				p.setValue(toRelopType(p.getData()));
			} else if (p.getName() != null && p.getName().indexOf("UPDATABLE") > -1) {
				p.setValue(toBooleanFormate(p.getData()));
			} else if (p.getName() != null && p.getName().indexOf("DELETABLE") > -1) {
				p.setValue(toBooleanFormate(p.getData()));
			} else if (p.getName() != null && p.getName().indexOf("OPERATORTYPE") > -1) {
				p.setValue(toOperatorType(p.getData()));
			} else if (p.getName() != null
					&& (p.getName().indexOf("CREATE_TIME") > -1 || p.getName().indexOf(
							"STATS_TIME") > -1)) {
				// Creation and statistics times share one formatter. STATS_TIME does not contain
				// STATS_SOURCE, so the first branch does not take it.
				p.setValue(toTimeFormate(p.getData()));
			} else if (p.getName() != null && p.getName().indexOf("STATEMENTTYPE") > -1) {
				p.setValue(toStmtTypes(p.getData()));
			} else if (p.getName() != null && p.getName().indexOf("predicate.SUBQUERY") > -1) {
				p.setValue(toBooleanFormate(p.getData()));
			} else if (p.getName() != null && p.getName().indexOf("predicate.HOW_APPLIED") > -1) {
				p.setValue(toHowApply(p.getData()));
			} else if (p.getName() != null && p.getName().indexOf("predicate.WHEN_APPLIED") > -1) {
				p.setValue(toWhenApply(p.getData()));
			} else if (p.getName() != null && p.getName().indexOf("SQLTYPE") > -1) {
				p.setValue(toSQLType(p.getData()));
			} else if (p.getName() != null && p.getName().indexOf("environment.BLOCKING") > -1) {
				p.setValue(toEvnBlocking(p.getData()));
			} else if (p.getName() != null && p.getName().indexOf("environment.ISOLATION") > -1) {
				p.setValue(toIsolationLevel(p.getData()));
			} else if (p.getName() != null
					&& p.getName().indexOf("db2zos.paralleltask.KEYDATATYPE") > -1) {
				p.setValue(toDataType(p.getData()));
			} else if (p.getName() != null && p.getName().indexOf("TYPE") > -1) {
				p.setValue(toTypeLabel(p.getName(), p.getData()));
			} else if (p.getName() != null
					&& p.getName().indexOf("db2luw.environment.QUERYDEGREE") > -1) {
				// Reached only for names without TYPE, since the test above takes those first.
				p.setValue(toQueryDegree(p.getData()));
			}

			return p;
		} else {
			return data;
		}
	}

	/**
	 * Null gives an empty value; any other value becomes PREFIX plus its text, so SCAN gives
	 * %SCAN.
	 */
	private String toOperatorType(Object value) {
		if (value == null)
			return "";

		return new StringBuilder(PREFIX).append(value).toString();
	}

	/**
	 * Only the text 1 is mapped, to %SINGLE_NODE. Any other value is returned as its string form,
	 * and a null value appends as the text null.
	 */
	private String toStatsSourceLabel(Object value) {
		String data = new StringBuilder().append(value).toString();
		if (data.equals("1")) {
			return new StringBuilder(PREFIX).append("SINGLE_NODE").toString();
		}

		return new StringBuilder().append(value).toString();

	}

	private String toOrderingLabel(Object value) {
		String data = new StringBuilder().append(value).toString();
		if (data.equals("A")) {

			return new StringBuilder(PREFIX).append("ASC").toString();
		} else if (data.equals("D")) {

			return new StringBuilder(PREFIX).append("DESC").toString();
		} else if (data.equals("I")) {

			return new StringBuilder(PREFIX).append("INCLUDE").toString();
		}
		return new StringBuilder().append(value).toString();

	}

	/**
	 * Non-blank text is returned as is. Empty or whitespace-only text becomes %NOT_APPLICABLE.
	 */
	private String toSubqpredidLabel(Object value) {
		String data = new StringBuilder().append(value).toString();
		if (data != "" && !data.equals("") && !data.trim().equals("")) {
			return new StringBuilder().append(value).toString();
		} else {
			return new StringBuilder(PREFIX).append("NOT_APPLICABLE").toString();
		}
	}

	/**
	 * Only names containing table.TYPE or index.TYPE get a key, so data T gives %EXPLAIN_OBJECT_T.
	 * Other TYPE names keep the value's text, and null gives an empty string.
	 */
	private String toTypeLabel(String name, Object value) {
		if (value == null)
			return "";

		String data = new StringBuilder().append(value).toString();
		if (name != null && (name.indexOf("table.TYPE") > -1 || name.indexOf("index.TYPE") > -1)) {
			return new StringBuilder(PREFIX).append("EXPLAIN_OBJECT_").append(data).toString();
		} else {
			return new StringBuilder().append(value).toString();
		}
	}

	/**
	 * Null is shown through %TIMESTAMP_NULL. Otherwise the value's own text is kept, with no date
	 * formatting.
	 */
	private String toTimeFormate(Object value) {
		if (value == null) {
			return new StringBuilder(PREFIX).append("TIMESTAMP_NULL").toString();
		}
		return new StringBuilder().append(value).toString();
	}

	/**
	 * Blank text gives %NOT_APPLICABLE. Y or a case-insensitive TRUE gives %BOOLEAN_Y, and N or a
	 * case-insensitive FALSE gives %BOOLEAN_N. Any other text, lowercase y included, is returned
	 * unchanged.
	 */
	private String toBooleanFormate(Object value) {
		String data = new StringBuilder().append(value).toString();
		if (data != "" && !data.equals("") && !data.trim().equals("")) {
			if (data.equals("Y") || data.toUpperCase().equals("TRUE")) {
				return new StringBuilder(PREFIX).append("BOOLEAN_Y").toString();
			} else if (data.equals("N") || data.toUpperCase().equals("FALSE")) {
				return new StringBuilder(PREFIX).append("BOOLEAN_N").toString();
			}
			return data;
		} else {
			return new StringBuilder(PREFIX).append("NOT_APPLICABLE").toString();
		}
	}

	/**
	 * Always adds the stem, so data Q gives %EXPLAIN_STATEMENT_TYPE_Q.
	 */
	private String toStmtTypes(Object value) {
		String data = new StringBuilder().append(value).toString();

		return new StringBuilder(PREFIX).append("EXPLAIN_STATEMENT_TYPE_").append(data).toString();
	}

	/**
	 * Null gives an empty string; data X gives %EXPLAIN_PREDICATE_RELOP_TYPE_X.
	 */
	private String toRelopType(Object value) {
		if (value == null)
			return "";

		String data = value.toString();
		return new StringBuilder(PREFIX).append("EXPLAIN_PREDICATE_RELOP_TYPE_").append(data)
				.toString();
	}

	/**
	 * Unlike the other formatters, null returns the literal text NULL rather than an empty string
	 * or a key.
	 */
	private String toHowApply(Object value) {
		if (value == null)
			return "NULL";

		String data = new StringBuilder().append(value).toString();
		return new StringBuilder(PREFIX).append("EXPLAIN_PREDICATE_HOW_APPLIED_").append(data)
				.toString();
	}

	/**
	 * Blank text yields an empty string; any other text becomes the prefixed WHEN_APPLIED key.
	 */
	private String toWhenApply(Object value) {

		String data = new StringBuilder().append(value).toString();

		if (data != "" && !data.equals("") && !data.trim().equals("")) {
			return new StringBuilder(PREFIX).append("EXPLAIN_PREDICATE_WHEN_APPLIED_").append(data)
					.toString();
		} else {
			return "";
		}

	}

	/**
	 * Follows the same blank-to-empty rule with the isolation stem, so CS gives
	 * %EXPLAIN_INSTANCE_ISOLATION_CS.
	 */
	private String toIsolationLevel(Object value) {

		String data = new StringBuilder().append(value).toString();

		if (data != "" && !data.equals("") && !data.trim().equals("")) {
			return new StringBuilder(PREFIX).append("EXPLAIN_INSTANCE_ISOLATION_").append(data)
					.toString();
		} else {
			return "";
		}
	}

	private String toEvnBlocking(Object value) {

		String data = new StringBuilder().append(value).toString();

		if (data != "" && !data.equals("") && !data.trim().equals("")) {
			return new StringBuilder(PREFIX).append("EXPLAIN_INSTANCE_BLOCK_").append(data)
					.toString();
		} else {
			return "";
		}
	}

	private String toSQLType(Object value) {

		String data = new StringBuilder().append(value).toString();

		if (data != "" && !data.equals("") && !data.trim().equals("")) {
			return new StringBuilder(PREFIX).append("EXPLAIN_INSTANCE_SQLTYPE_").append(data)
					.toString();
		} else {
			return "";
		}
		
	}

	/**
	 * The value -1 maps to the QUERYDEGREE_ANY key; any other degree, such as 4, stays as its
	 * plain text.
	 */
	private String toQueryDegree(Object value) 
	{
	
		String data = new StringBuilder().append(value).toString();

		if (data.equals("-1")) {
			return new StringBuilder(PREFIX).append("db2luw.environment.QUERYDEGREE_ANY").toString();
		} else {
			return data;
		}
	}
	
	/**
	 * Every value gets the paralleltask KEYDATATYPE stem, so data 1 ends in KEYDATATYPE_1.
	 */
	private String toDataType(Object value) 
	{
		String data = new StringBuilder().append(value).toString();
		return new StringBuilder(PREFIX).append("db2zos.paralleltask.KEYDATATYPE_").append(data)
				.toString();
		
	}
}
