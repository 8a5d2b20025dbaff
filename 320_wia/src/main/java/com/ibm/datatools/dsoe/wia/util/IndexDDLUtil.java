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
