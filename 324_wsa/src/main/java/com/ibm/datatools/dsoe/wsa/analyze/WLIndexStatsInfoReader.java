/*
 * Turns each index of a workload table into a new WSA index element and adds it to that table,
 * filling in its identity, uniqueness, clustering and statistics from the explain index and the
 * call parameters. XML indexes are skipped when XML support is disabled. Simple indexes take their
 * keys from their key columns. Other extension types take their keys from key targets and then
 * have their key target groups read by a separate reader.
 */
package com.ibm.datatools.dsoe.wsa.analyze;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.zos.Index;
import com.ibm.datatools.dsoe.explain.zos.Key;
import com.ibm.datatools.dsoe.explain.zos.KeyTarget;
import com.ibm.datatools.dsoe.explain.zos.constants.IndexExtensionType;
import com.ibm.datatools.dsoe.explain.zos.constants.OrderType;
import com.ibm.datatools.dsoe.explain.zos.list.IndexIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Indexes;
import com.ibm.datatools.dsoe.explain.zos.list.KeyIterator;
import com.ibm.datatools.dsoe.explain.zos.list.KeyTargetIterator;
import com.ibm.datatools.dsoe.explain.zos.list.KeyTargets;
import com.ibm.datatools.dsoe.explain.zos.list.Keys;
import com.ibm.datatools.dsoe.wsa.exception.InvalidExplainInfoException;
import com.ibm.datatools.dsoe.wsa.generate.WSAElementFactory;
import com.ibm.datatools.dsoe.wsa.util.WSAConst;

/**
 * Reads the index statistics of a table and populates the WSA index elements.
 */
public final class WLIndexStatsInfoReader {
	/**
	 * Passed to every trace call in this class as the source class name.
	 */
	private static String className = WLIndexStatsInfoReader.class.getName();

	/**
	 * Only static members are used, so no instances are created.
	 */
	private WLIndexStatsInfoReader() {
	}

	/**
	 * The same statclus value and DRF flag are stored in the statistics of every index read from
	 * the table.
	 */
	static void read(WLCSTable table, WSAParameters parameters, String statclus)
			throws InvalidExplainInfoException {

		if (WSAConst.isTraceEnabled())
			Tracer.entry(19, className, "read", null);

		Indexes indexes = table.getTable().getIndexes();

		IndexIterator iter = indexes.iterator();

		while (iter.hasNext()) {

			Index index = iter.next();

			IndexExtensionType extensionType = index.getExtensionType();

			// Skip XML indexes when XML support is disabled.
			if (parameters.isXMLDisabled()) {
				if (IndexExtensionType.XML_INDEX == extensionType
						|| IndexExtensionType.XML_NODEID_INDEX == extensionType)
					continue;
			}

			//Create the WSA index element.
			WLCSIndex wlcsIndex = (WLCSIndex) WSAElementFactory
					.generate(WLCSIndex.class.getName());

			wlcsIndex.setIndex(index);

			wlcsIndex.setCreator(index.getCreator());
			wlcsIndex.setName(index.getName());
			// The element is attached before its cardinalities are checked. If a check below
			// throws, the table keeps this partly filled element and any earlier ones.
			table.addIndex(wlcsIndex);

			wlcsIndex.setExtensionType(index.getExtensionType());
			wlcsIndex.setUnique(index.isUnique());
			wlcsIndex.setClustering(index.getClustering());

			//Set statistics information.
			WLCSIndex.Statistics stats = wlcsIndex.getStatistics();
			stats.setClusterRatio(index.getClusterRatio());
			stats.setDRF(index.getDRF());
			stats.setStatclus(statclus);
			stats.setDRFEnabled(parameters.isDRFEnabled());
			stats.setCollectionTime(index.getStatsTime());

			// Among negative values, only -1 is accepted and stored unchanged. For example, 0 and
			// -1 pass, while -2 throws with message 19010301.
			if (index.getFirstKeyCard() < 0 && index.getFirstKeyCard() != -1) {
				InvalidExplainInfoException e = new InvalidExplainInfoException(
						null, new OSCMessage("19010301"));
				if (WSAConst.isTraceEnabled())
					Tracer.exception(19, className, "read",
							e);
				throw e;
			}
			stats.setFirstKeyCardinality(index.getFirstKeyCard());

			// Same rule as for the first key cardinality, checked only after that one has been
			// stored.
			if (index.getFullKeyCard() < 0 && index.getFullKeyCard() != -1) {
				InvalidExplainInfoException e = new InvalidExplainInfoException(
						null, new OSCMessage("19010301"));
				if (WSAConst.isTraceEnabled())
					Tracer.exception(19, className, "read",
							e);
				throw e;
			}
			stats.setFullKeyCardinality(index.getFullKeyCard());

			stats.setNumberOfLeafPages(index.getLeafPages());
			stats.setNumberOfLevels(index.getLevels());

			// Only SIMPLE_INDEX uses the plain key list. Every other type, including XML indexes
			// kept when XML is enabled, goes through key targets.
			if (IndexExtensionType.SIMPLE_INDEX == extensionType) {
				populateKeys(wlcsIndex);
			} else {
				populateKeyTargetGroups(wlcsIndex);
			}
		}

		if (WSAConst.isTraceEnabled())
			Tracer.exit(19, className, "read", null);
	}

	private static void populateKeys(WLCSIndex idx) {

		if (WSAConst.isTraceEnabled())
			Tracer
					.entry(19, className, "populateKeys",
							null);

		Index index = idx.getIndex();

		Keys indexKeys = index.getKeys();

		KeyIterator iter = indexKeys.iterator();

		while (iter.hasNext()) {

			Key key = iter.next();

			String name = key.getColumn().getName();
			// Any ordering other than ASCENDING is recorded as 'D'.
			char ordering = (key.getOrdering() == OrderType.ASCENDING) ? 'A'
					: 'D';

			idx.addKey(name, ordering);
		}
		if (WSAConst.isTraceEnabled())
			Tracer.exit(19, className, "populateKeys", null);
	}

	/**
	 * Adds one key per key target, then has WLKeyTargetGroupStatsInfoReader fill the same element.
	 * Its exceptions pass up through read.
	 */
	private static void populateKeyTargetGroups(WLCSIndex idx)
			throws InvalidExplainInfoException {

		if (WSAConst.isTraceEnabled())
			Tracer.entry(19, className,
					"populateKeyTargetGroups", null);

		//Populate the index keys.
		Index index = idx.getIndex();

		KeyTargets keyTargets = index.getKeyTargets();

		KeyTargetIterator iter = keyTargets.iterator();

		while (iter.hasNext()) {

			KeyTarget keyTarget = iter.next();

			// The key name is the target's derived-from text, not a column name as in
			// populateKeys.
			String name = keyTarget.getDerivedFrom();

			char ordering = (keyTarget.getOrdering() == OrderType.ASCENDING) ? 'A'
					: 'D';

			idx.addKey(name, ordering);
		}

		//Populate the index key target groups.
		WLKeyTargetGroupStatsInfoReader.read(idx);

		if (WSAConst.isTraceEnabled())
			Tracer.exit(19, className,
					"populateKeyTargetGroups", null);
	}
}
