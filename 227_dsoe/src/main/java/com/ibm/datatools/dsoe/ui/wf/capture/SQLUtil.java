/*
 * Formats SQL statement attributes for display and strips comments from statement text. getAttr
 * formats Float and Double values with a DecimalFormat whose fraction-digit count comes from a
 * preference, and it rebuilds the shared formatter when that preference changes. Other values go
 * through getConsistAttr, which remaps attribute names for plan-sourced statements and translates
 * SOURCE with convertSource. getCompareAttr follows the same path but keeps numbers unformatted.
 * The static decimal and df fields are shared by getAttr and getPrefDecimalFormat.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.wcc.SourceType;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jface.preference.IPreferenceStore;

public class SQLUtil {

	/**
	 * The starting pattern shows up to six fraction digits and drops trailing zeros, so 3.1415926
	 * becomes "3.141593"; it stays in use while the preference is not positive.
	 */
	private static DecimalFormat df = new DecimalFormat("#.######");

	static Pattern COMMENT_FLAG_ONE_LINE = Pattern.compile("--.*");

	static Pattern COMMENT_FLAG_NEW_LINE = Pattern.compile("\n");

	static Pattern COMMENT_FLAG_MULIT_LINE_SQL = Pattern.compile("/\\*[\\s\\S]*?\\*/");

	static Pattern COMMENT_FLAG_MULIT_LINE_XQUERY = Pattern.compile("<!--[\\s\\S]*?-->");

	/**
	 * Number of fraction digits shown; if decimal <= 0 the current format is kept.
	 */
	private static int decimal = 6;
	static {
		// Read once when the class initializes; later calls compare the stored preference with
		// decimal and rebuild df only when the two differ.
		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();

		decimal = store.getInt("6");
		StringBuilder sb = new StringBuilder();
		// Example: a preference of 2 builds "#.##", which formats 3.1415926 as "3.14".
		sb.append("#.");
		if (decimal > 0) {
			for (int i = 0; i < decimal; i++) {
				sb.append("#");
			}
			df = new DecimalFormat(sb.toString());
		}
	}

	/**
	 * A null attribute becomes an empty string, so callers always get text back.
	 */
	public static String getAttrInString(SQL sql, String name) {
		Object obj = getAttr(sql, name);
		return obj == null ? "" : obj.toString();
	}

	public static Object getAttr(SQL sql, String name) {

		// Statement text comes from the SQL object itself, not from its attribute map.
		if (name.equals("STMT_TEXT"))
			return sql.getText();

		Object obj = sql.getAttr(name);
		if (obj instanceof Float || obj instanceof Double) {
			IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
			int dno = store.getInt("6");
			// Rebuilds only when the preference changed since the last call; decimal is updated
			// even when the new value is not positive, so the old format stays in place and the
			// rebuild is not attempted again.
			if (dno != decimal) {
				decimal = dno;
				StringBuilder sb = new StringBuilder();
				sb.append("#.");
				if (decimal > 0) {
					for (int i = 0; i < decimal; i++)
						sb.append("#");

					df = new DecimalFormat(sb.toString());
				}
			}

			if (obj instanceof Double) {
				return df.format(((Double) obj).doubleValue());
			} else if (obj instanceof Float) {
				return df.format(((Float) obj).doubleValue());
			} else {
				return "";
			}
		} else {
			return getConsistAttr(sql, name);
		}
	}

	/**
	 * Like getAttr, but Float and Double values come back as numbers, so callers can compare them
	 * numerically rather than as formatted text.
	 */
	public static Object getCompareAttr(SQL sql, String name) {

		if (name.equals("STMT_TEXT"))
			return sql.getText();

		Object obj = sql.getAttr(name);
		if (obj instanceof Float || obj instanceof Double) {
			return obj;
		} else {
			return getConsistAttr(sql, name);
		}
	}

	private static Object getConsistAttr(SQL sql, String name) {
		// For statements whose SOURCE is "PLAN", OWNER and BINDTIME are read from CREATOR and
		// BOUNDTS instead; a request for SOURCE returns the converted display name.
		String source = (String) sql.getAttr("SOURCE");
		if ("PLAN".equals(source)) {
			if ("OWNER".equals(name)) {
				return sql.getAttr("CREATOR");
			} else if ("BINDTIME".equals(name)) {
				return sql.getAttr("BOUNDTS");
			}
		}
		if ("SOURCE".equals(name)) {
			return convertSource(source);
		} else {
			return sql.getAttr(name);
		}
	}

	/**
	 * Maps a source name to a ViewType name. PACKAGE and PLAN both map to CATALOG, and the two
	 * query-monitor sources both map to QM. Unknown or null input returns an empty string, because
	 * equals on a constant's name never matches null.
	 */
	public static String convertSource(String source) {
		ViewType type = null;
		if (SourceType.CACHE.toString().equals(source)) {
			type = ViewType.CACHE;
		} else if (SourceType.PACKAGE.toString().equals(source)
				|| SourceType.PLAN.toString().equals(source)) {
			type = ViewType.CATALOG;
		} else if (SourceType.QMF.toString().equals(source)) {
			type = ViewType.QMF;
		} else if (SourceType.QMFHPO.toString().equals(source)) {
			type = ViewType.QMFHPO;
		} else if (SourceType.FILEDIR.toString().equals(source)) {
			type = ViewType.FILE;
		} else if (SourceType.CATEGORY.toString().equals(source)) {
			type = ViewType.CATEGORY;
		} else if (SourceType.INPUT.toString().equals(source)) {
			type = ViewType.TEXT;
		} else if (SourceType.WORKLOAD.toString().equals(source)) {
			type = ViewType.WORKLOAD;
		} else if (SourceType.MONITOR.toString().equals(source)) {
			type = ViewType.MONITOR;
		} else if (SourceType.LUWPACKAGE.toString().equals(source)) {
			type = ViewType.LUWPACKAGE;
		} else if (SourceType.LUWEXPLAINTABLE.toString().equals(source)) {
			type = ViewType.LUWEXPLAINTABLE;
		} else if (SourceType.EVENTMONITORTABLE.toString().equals(source)) {
			type = ViewType.EVENTMONITORTABLE;
		} else if (SourceType.LUWPACKAGECACHE.toString().equals(source)) {
			type = ViewType.LUWPACKAGECACHE;
		} else if (SourceType.LUWPACKAGECACHE4v95.toString().equals(source)) {
			type = ViewType.LUWPACKAGECACHE4v95;
		} else if (SourceType.LUWSQLPROC.toString().equals(source)) {
			type = ViewType.LUWSQLPROC;
		} else if (SourceType.QUERYMONITORSTATICSQL.toString().equals(source)
				|| SourceType.QUERYMONITORDYNAMICSQL.toString().equals(source)) {
			type = ViewType.QM;
		} else if (SourceType.APPLSRC.toString().equals(source)) {
			type = ViewType.APPLSRC;
		} else if (SourceType.STAGINGTABLE.toString().equals(source)) {
			type = ViewType.STAGINGTABLE;
		} else if (SourceType.STAGINGTABLE_ZOS.toString().equals(source)) {
			type = ViewType.STAGINGTABLE_ZOS;
		}

		if (type == null)
			return ""; //will be empty

		return type.toString();
	}

	public static void main(String[] args) {
		SQL sql = SQLManager.create("select * from emp", new HashMap());
		sql.setAttr("APP", 3.1415926);
		System.out.println(getAttrInString(sql, "APP"));
	}

	/**
	 * Formats with the preference-driven pattern, refreshing df the same way getAttr does.
	 */
	public static String getPrefDecimalFormat(double number) {
		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();

		int dno = store.getInt("6");
		if (dno != decimal) {
			decimal = dno;
			StringBuilder sb = new StringBuilder();
			sb.append("#.");
			if (decimal > 0) {
				for (int i = 0; i < decimal; i++) {
					sb.append("#");
				}
				df = new DecimalFormat(sb.toString());
			}
		}
		return df.format(new Double(number).doubleValue());
	}

	/**
	 * The order of the passes matters. XQuery comments go first because "<!--" contains "--",
	 * which would otherwise trigger the line-comment pass. Line comments go before newlines are
	 * replaced, since "--.*" stops at the end of the line. Example: "select 1 -- note\nfrom t"
	 * becomes "select 1   from t" before trimming.
	 */
	public static String cleanupComments(String statement) {
		if (statement == null || statement.equals("")) {
			return "";
		}

		Matcher matcher = null;

		/**
		 * clean up the xquery comment, e.g. <!-- ... -->
		 */
		if (statement.indexOf("<!--") != -1) {
			if (statement.indexOf("-->") != -1) {
				// The non-greedy pattern removes each comment separately, so text between two
				// comments survives; the indexOf checks skip the regex when no complete pair can
				// exist.
				matcher = COMMENT_FLAG_MULIT_LINE_XQUERY.matcher(statement);
				statement = matcher.replaceAll(" ");
			}
		}

		if (statement.indexOf("/*") != -1) {
			if (statement.indexOf("*/") != -1) {
				matcher = COMMENT_FLAG_MULIT_LINE_SQL.matcher(statement);
				statement = matcher.replaceAll(" ");
			}
		}

		if (statement.indexOf("--") != -1) {
			matcher = COMMENT_FLAG_ONE_LINE.matcher(statement);
			statement = matcher.replaceAll(" "); //replace line comments by " "
		}

		if (statement.indexOf("\n") != -1) {
			matcher = COMMENT_FLAG_NEW_LINE.matcher(statement);
			statement = matcher.replaceAll(" ");
		}

		if (statement.indexOf("*/") != -1) {
			statement = statement.replace("*/", "");
		}
		return statement.trim();

	}
}
