package com.ibm.datatools.dsoe.wia.util;

import com.ibm.datatools.dsoe.wia.WIAConfiguration;
import com.ibm.datatools.dsoe.wia.WIAIndexRecommendation;
import com.ibm.datatools.dsoe.wia.WIAKey;
import com.ibm.datatools.dsoe.wia.WIAKeyIterator;
import com.ibm.datatools.dsoe.wia.WIAKeys;
import com.ibm.datatools.dsoe.wia.impl.WIAExistingIndexImpl;

import java.util.LinkedList;

/**
 * A utility class for index ddl generation.
 */
public class IndexDDLUtil {

	/**
	 * Used for tracing.
	 */
	private static String CLASS_NAME = IndexDDLUtil.class.getName();

	/**
	 * Returns either ALTER statements that append the new columns to the existing index, or a DROP
	 * of the existing index followed by a CREATE of the recommended one. The drop is always first
	 * in the array.
	 */
	public static String[] generateDDL(WIAIndexRecommendation rix, WIAExistingIndexImpl eix,
			WIAConfiguration config, boolean isV8cm) {
		// modify is only possible if the new index holds all columns of the original index and they
		// hold same ascending/descending rule order already.

		WIAKeys oldkeys = eix.getKeys();
		WIAKeys newkeys = rix.getKeys();
		// The alter path keeps the existing index's creator and name. The recommended index's own
		// creator and name are used only by the create path.
		if (canAlter(oldkeys, newkeys)) {
			String[] alter = generateAlter(eix.getCreator(), eix.getName(), oldkeys, newkeys);
			return alter;
		} else
			return generateCreateDrop(rix, eix, config, isV8cm);
	}

	/**
	 * Alter is possible only when the old keys are a prefix of the new keys: the same count or
	 * fewer, and at each position the same column name and ordering. Equal key lists also pass,
	 * and then no ALTER statement is produced.
	 */
	private static boolean canAlter(WIAKeys oldkeys, WIAKeys newkeys) {
		if (oldkeys.size() > newkeys.size())
			return false;

		// The size check above guarantees nit has an element for every element of oldkeys.
		WIAKeyIterator oit = oldkeys.iterator();
		WIAKeyIterator nit = newkeys.iterator();
		while (oit.hasNext()) {
			WIAKey okey = oit.next();
			WIAKey nkey = nit.next();

			if (okey.getOrdering() != nkey.getOrdering() || !okey.getName().equals(nkey.getName()))
				return false;

		}

		return true;

	}

	private static final java.util.concurrent.atomic.AtomicLong INDEX_NAME_SEQ = new java.util.concurrent.atomic.AtomicLong(
			System.currentTimeMillis() % 10000000000L);

	/**
	 * A new index name for a candidate on the table: up to 8 letters or digits of the table name
	 * and a sequence number that no other name of this run has.
	 */
	public static String generateIndexName(String tableName) {
		StringBuilder prefix = new StringBuilder();
		if (tableName != null) {
			for (char c : tableName.toUpperCase(java.util.Locale.ENGLISH).toCharArray()) {
				if (prefix.length() == 8)
					break;
				if ((c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || (c == '_' && prefix.length() > 0))
					prefix.append(c);
			}
		}
		if (prefix.length() == 0 || !Character.isLetter(prefix.charAt(0)))
			prefix.insert(0, "IX");
		return prefix.append(String.format("%010d", INDEX_NAME_SEQ.incrementAndGet() % 10000000000L)).toString();
	}

	/**
	 * The key of a unique index for matching another one: its key column numbers (4 hex digits
	 * each) in ascending order, the include columns (ordering "I") left out, since only the key
	 * columns make the rows unique.
	 */
	public static String buildUniKeyOrder(String orderings, String colnos) {
		if (colnos == null)
			return null;
		int[] nos = MathUtil.convertColGroupColNo(colnos);
		java.util.List<Integer> keyNos = new java.util.ArrayList<Integer>();
		for (int i = 0; i < nos.length; i++) {
			if (orderings != null && i < orderings.length()
					&& orderings.charAt(i) == com.ibm.datatools.dsoe.wia.common.WIAKeyOrder.INCLUDE.toShortString().charAt(0))
				continue;
			keyNos.add(nos[i]);
		}
		java.util.Collections.sort(keyNos);
		StringBuilder sb = new StringBuilder();
		for (int no : keyNos)
			sb.append(MathUtil.toHexStringWithLeadingZeros(no));
		return sb.toString();
	}

	/**
	 * The columns of the index as one text, "NAME ORDER" each, include columns after "INCLUDE";
	 * two indexes on the same columns in the same order give the same text.
	 */
	public static String generateColNameString(com.ibm.datatools.dsoe.wia.common.CommonIndex ix) {
		StringBuilder sb = new StringBuilder("(");
		for (com.ibm.datatools.dsoe.wia.common.WIAKey key : ix.getKeys()) {
			if (sb.length() > 1)
				sb.append(",");
			sb.append(key.getName()).append(" ").append(key.getOrdering());
		}
		if (ix.getIncludeKeys() != null && !ix.getIncludeKeys().isEmpty()) {
			sb.append(" INCLUDE");
			for (com.ibm.datatools.dsoe.wia.common.WIAKey key : ix.getIncludeKeys())
				sb.append(" ").append(key.getName());
		}
		return sb.append(")").toString();
	}

	/**
	 * The CREATE INDEX statement of the recommended index on its table: UNIQUE if it is, its key
	 * columns with their orderings, its include columns, then the given options.
	 */
	public static String generateCreateDDL(com.ibm.datatools.dsoe.wia.common.imp.WIARecommendedIndexImpl index,
			String appendix) {
		StringBuffer ddl = new StringBuffer();
		ddl.append(index.isUnique() ? "CREATE UNIQUE INDEX " : "CREATE INDEX ");
		ddl.append("\"" + index.getCreator() + "\"").append(".").append("\"" + index.getName() + "\"");
		ddl.append(" ON ");
		ddl.append("\"" + index.getTable().getCreator() + "\"").append(".").append("\"" + index.getTable().getName() + "\"");
		ddl.append(" (");
		boolean first = true;
		for (com.ibm.datatools.dsoe.wia.common.WIAKey key : index.getKeys()) {
			ddl.append(first ? " " : ", ");
			ddl.append("\"" + key.getName() + "\"");
			if (key.getOrdering() == com.ibm.datatools.dsoe.wia.common.WIAKeyOrder.ASC
					|| key.getOrdering() == com.ibm.datatools.dsoe.wia.common.WIAKeyOrder.DESC)
				ddl.append(" ").append(key.getOrdering());
			first = false;
		}
		ddl.append(" )");
		if (!index.getIncludeKeys().isEmpty()) {
			ddl.append(" INCLUDE (");
			first = true;
			for (com.ibm.datatools.dsoe.wia.common.WIAKey key : index.getIncludeKeys()) {
				ddl.append(first ? " " : ", ").append("\"" + key.getName() + "\"");
				first = false;
			}
			ddl.append(" )");
		}
		if (appendix != null)
			ddl.append(appendix);
		return ddl.toString();
	}

	/**
	 * Whether the existing index can be altered into the recommended one: both on the same table,
	 * and the existing keys the leading keys of the recommended index, by name and ordering.
	 */
	public static boolean canALter(com.ibm.datatools.dsoe.wia.common.imp.WIAExistingIndexImpl eix,
			com.ibm.datatools.dsoe.wia.common.CommonIndex rix) {
		if (eix.getTable() != rix.getTable()) {
			return false;
		}
		java.util.List<com.ibm.datatools.dsoe.wia.common.WIAKey> oldkeys = eix.getKeys();
		java.util.List<com.ibm.datatools.dsoe.wia.common.WIAKey> newkeys = rix.getKeys();
		if (oldkeys.size() > newkeys.size())
			return false;
		for (int i = 0; i < oldkeys.size(); i++) {
			com.ibm.datatools.dsoe.wia.common.WIAKey okey = oldkeys.get(i);
			com.ibm.datatools.dsoe.wia.common.WIAKey nkey = newkeys.get(i);
			if (okey.getOrdering() != nkey.getOrdering() || !okey.getName().equals(nkey.getName()))
				return false;
		}
		return true;
	}

	/**
	 * @param index
	 *            recommended index
	 * @param config
	 * @param isV8cm
	 * @return the create index DDL based on the recommended index
	 */
	public static String generateDDL(WIAIndexRecommendation index, WIAConfiguration config,
			boolean isV8cm) {
		String tbcreator = index.getTable().getCreator();
		String tbname = index.getTable().getName();
		String ixcreator = index.getCreator();
		String ixname = index.getName();
		WIAKeys keys = index.getKeys();

		return generateCreate(tbcreator, tbname, ixcreator, ixname, keys, config, isV8cm);
	}

	/**
	 * Identifiers are put in double quotes as given, so they keep their case as delimited
	 * identifiers. Keys are listed in iteration order, each followed by its ordering and separated
	 * by ", ".
	 */
	private static String generateCreate(String tbcreator, String tbname, String ixcreator,
			String ixname, WIAKeys keys, WIAConfiguration config, boolean isV8cm) {
		final String METHOD_NAME = "generateCreate(String, String, String, String, WIAKeys, WIAConfiguration, boolean)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to generate DDL for recommended index " + ixcreator + "." + ixname);
		StringBuffer ddl = new StringBuffer();
		ddl.append("CREATE INDEX ");
		ddl.append("\"" + ixcreator + "\"");
		ddl.append(".");
		ddl.append("\"" + ixname + "\"");
		ddl.append(" ON ");
		ddl.append("\"" + tbcreator + "\"");
		ddl.append(".");
		ddl.append("\"" + tbname + "\"");
		ddl.append(" ( ");
		WIAKeyIterator keyItr = keys.iterator();
		while (keyItr.hasNext()) {
			WIAKey key = keyItr.next();
			ddl.append("\"" + key.getName() + "\"");
			ddl.append(" ");
			ddl.append(key.getOrdering().toString());
			if (keyItr.hasNext()) {
				ddl.append(", ");
			}
		}
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "add " + keys.size() + " keys");
		ddl.append(" )");
		if (!isV8cm)
			ddl.append(" NOT PADDED ");
		ddl.append(" FREEPAGE ");
		ddl.append(config.getFreePage());
		ddl.append(" PCTFREE ");
		ddl.append(config.getPCTFree());

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Returns DDL " + ddl.toString() + " for recommended index " + ixcreator + "."
							+ ixname);
		return ddl.toString();
	}

	/**
	 * @param existingIndex
	 *            existing index
	 * @return the drop index DDL based on the existing index
	 */
	public static String generateDropDDL(WIAExistingIndexImpl existingIndex) {
		return generateDrop(existingIndex.getCreator(), existingIndex.getName());
	}

	private static String[] generateAlter(String ixcreator, String ixname, WIAKeys oldkeys,
			WIAKeys newkeys) {
		final String METHOD_NAME = "generateAlter(WIAModifiedIndexImpl)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to generate DDL for modified index " + ixcreator + "." + ixname);

		// This skips the columns the existing index already has. canAlter ensured these match the
		// leading new keys.
		WIAKeyIterator nit = newkeys.iterator();
		for (int i = 0; i < oldkeys.size(); i++)
			nit.next();

		// There is one ALTER statement per added column, in key order. For example, 2 old and 4
		// new keys give 2 statements.
		LinkedList<String> ddlList = new LinkedList<String>();
		while (nit.hasNext()) {
			WIAKey key = nit.next();
			StringBuffer ddl = new StringBuffer();
			ddl.append("ALTER INDEX ");
			ddl.append("\"" + ixcreator + "\"");
			ddl.append(".");
			ddl.append("\"" + ixname + "\"");
			ddl.append(" ADD COLUMN ( ");
			ddl.append("\"" + key.getName() + "\"");
			ddl.append(" ");
			ddl.append(key.getOrdering().toString());
			ddl.append(" )");

			ddlList.add(ddl.toString());
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Returns DDL " + ddlList.size() + " for modified index " + ixcreator + "."
							+ ixname);
		return ddlList.toArray(new String[0]);
	}

	/**
	 * The drop uses the existing index's creator and name. The create uses the recommended index's
	 * names and its table.
	 */
	private static String[] generateCreateDrop(WIAIndexRecommendation rix, WIAExistingIndexImpl eix,
			WIAConfiguration config, boolean isV8cm) {
		String ixcreator = eix.getCreator();
		String ixname = eix.getName();
		String drop = generateDrop(ixcreator, ixname);

		String nixcreator = rix.getCreator();
		String nixname = rix.getName();
		String tbcreator = rix.getTable().getCreator();
		String tbname = rix.getTable().getName();
		WIAKeys keys = rix.getKeys();

		String create = generateCreate(tbcreator, tbname, nixcreator, nixname, keys, config, isV8cm);

		return new String[] { drop, create };

	}

	private static String generateDrop(String creator, String name) {
		final String METHOD_NAME = "generateDrop(String, String)";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to generate DDL for recommended index " + creator + "." + name);
		StringBuffer ddl = new StringBuffer();
		ddl.append("DROP INDEX ");
		ddl.append("\"" + creator + "\"");
		ddl.append(".");
		ddl.append("\"" + name + "\"");

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Returns DDL " + ddl.toString() + " for recommended index " + creator + "."
							+ name);
		return ddl.toString();

	}
}
