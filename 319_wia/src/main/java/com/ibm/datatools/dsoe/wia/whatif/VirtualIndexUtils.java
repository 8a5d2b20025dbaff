package com.ibm.datatools.dsoe.wia.whatif;

import com.ibm.datatools.dsoe.wia.common.imp.AbstractRcommendatation;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collection;
import java.util.List;

public class VirtualIndexUtils {

	private static final String className = VirtualIndexUtils.class.getName();

	private static int DEFAULT_FREEPAGE = 0;

	private static int DEFAULT_FCPTFREE = 10;

	public static class IndexStats {

		public double sizeInKB = -1;

		public long nLeaf = -1; // number of leaf pages

		public int pgsize = 4;

		public long nNonLeaf = -1; // number of non-leaf pages

		public int nLevels = -1; // number of levels

		public boolean isDefault = false;
	}

	public static IndexStats calculateIndexStats(int length, int includeColumnLength,
			double tableCard, int pctFree, int freePage, int ridLength, double fullKeyCard,
			boolean isUnique, long nLeaf, boolean isEnableLargeIndexPage) {
		String methodName = "buildStatsInfo";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName, "Start...");

		if (pctFree < 0)
			pctFree = DEFAULT_FCPTFREE;

		if (freePage < 0)
			freePage = DEFAULT_FREEPAGE;

		// e.g., 4K page -> 4032 bytes for entries & key map & end of page flag
		int pgSizeConst_1, pgSizeConst_2, pgSizeConst_3;
		int pgsize = -1;
		long nLeaf1 = -1;
		int nNonLeaf = -1;
		int nLevels = -1;

		double size = -1;

		double useableSpacePerPageLeaf_4K = 4096 - 64; // -PageHeader
		double useableSpacePerPageLeaf_8K = 8192 - 64;
		double useableSpacePerPageLeaf_16K = 16384 - 64;
		double useableSpacePerPageLeaf_32K = 32768 - 64;

		// without large index pages, only 4K is considered
		if (((isEnableLargeIndexPage) && (useableSpacePerPageLeaf_4K >= 4 * length))
				|| ((!isEnableLargeIndexPage) && (useableSpacePerPageLeaf_4K >= 2 * length))) {
			pgsize = 4;
			pgSizeConst_1 = 4096 - 64; // -PageHeader
			pgSizeConst_2 = 4096 - 50;
			pgSizeConst_3 = 8131;
		} else if (isEnableLargeIndexPage && useableSpacePerPageLeaf_8K >= 4 * length) {
			pgsize = 8;
			pgSizeConst_1 = 8192 - 64; // -PageHeader
			pgSizeConst_2 = 8192 - 50;
			pgSizeConst_3 = 16323;

		} else if (isEnableLargeIndexPage && useableSpacePerPageLeaf_16K >= 4 * length) {
			pgsize = 16;
			pgSizeConst_1 = 16384 - 64; // -PageHeader
			pgSizeConst_2 = 16384 - 50;
			pgSizeConst_3 = 32707;
		} else if (isEnableLargeIndexPage && useableSpacePerPageLeaf_32K >= 2 * length) {
			pgsize = 32;
			pgSizeConst_1 = 32768 - 64; // -PageHeader
			pgSizeConst_2 = 32768 - 50;
			pgSizeConst_3 = 65475;
		} else {
			IndexStats indexStats = new IndexStats();
			indexStats.isDefault = true;
			return indexStats;
		}
		if (tableCard <= 0)
			tableCard = 10000;
		if (fullKeyCard <= 0)
			fullKeyCard = tableCard;
		double spacePerKeyNonLeaf = -1;
		// Average rows per distinct key; 10000 rows over 2500 keys gives 4, which sizes the RID
		// list of a non-unique leaf entry.
		double avgRowPerKey = tableCard / fullKeyCard;
		double entriesPerPageNonLeaf = 0;
		double minimumChildPages = 0;
		// Leaf space honours PCTFREE; with pctFree 10 on a 4K page, floor(90 * 4032 / 100) = 3628
		// bytes.
		double useableSpacePerPageLeaf = Math.floor((100 - pctFree) * pgSizeConst_1 / 100);
		// max nonLeaf entries in a page
		double useableSpacePerPageNonLeaf = Math
				.floor(pgSizeConst_2 * Math.max(90, (100 - pctFree)) / 100);

		if (includeColumnLength > 0) {
			// consider include column
			double spacePerKeyLeaf = length + ridLength + 3; // key, RID and prefix length, free
			// have to include include-column in non-leaf for CROSS
			double entriesPerPageLeaf = Math.floor(useableSpacePerPageLeaf / spacePerKeyLeaf);
			nLeaf1 = (int) Math.ceil(tableCard / entriesPerPageLeaf);
			// non-leaf type 3
			spacePerKeyNonLeaf = length + includeColumnLength + ridLength + 7; // key, include-column, RID, pageNUm,
																				// prefix length, free
		} else if (isUnique) {
			// leaf
			double spacePerKeyLeaf = length + ridLength + 3; // key, RID and prefix length, free
			// have to include include-column in non-leaf for CROSS
			double entriesPerPageLeaf = Math.floor(useableSpacePerPageLeaf / spacePerKeyLeaf);
			nLeaf1 = (int) Math.ceil(tableCard / entriesPerPageLeaf);
			// non-leaf type 2
			spacePerKeyNonLeaf = length + 7; // key, pageNUm, prefix length, free, LSN
		} else {
			// leaf
			double spacePerKeyLeaf = 4 + length + (avgRowPerKey * (ridLength + 1)); // RID and prefix length, free + RID
			// Key entries that fit whole on a page, counted in rows; a key whose RID list
			// overflows is covered by the partial-entry terms below.
			double keyEntriesPerPage = avgRowPerKey
					* Math.floor(useableSpacePerPageLeaf / spacePerKeyLeaf);
			// Space left after the whole entries, less one key header, divided by 5 bytes per RID
			// slot.
			double recordsPerPartialEntry = Math.floor(
					(useableSpacePerPageLeaf - (keyEntriesPerPage / avgRowPerKey) * spacePerKeyLeaf
							- (length + 4)) / 5);
			double partialEntriesPerPage = recordsPerPartialEntry >= 1
					? avgRowPerKey / Math.ceil(avgRowPerKey / recordsPerPartialEntry)
					: 0;
			// At least one entry per page, so the leaf page count stays finite when entries are
			// very wide.
			double entriesPerPageLeaf = Math.max(1, keyEntriesPerPage + partialEntriesPerPage);
			nLeaf1 = (int) Math.ceil(tableCard / entriesPerPageLeaf);
			// non-leaf type 2
			spacePerKeyNonLeaf = length + ridLength + 7; // key, pageNUm, prefix length, free, LSN
		}

		entriesPerPageNonLeaf = Math.floor(useableSpacePerPageNonLeaf / spacePerKeyNonLeaf); // max
																								// nonLeaf
																								// entries
																								// in
																								// a
																								// page
		minimumChildPages = Math.max(2, entriesPerPageNonLeaf + 1);
		// estimate non-leaf pages from leaf pages
		if (nLeaf > 0)
			nLeaf1 = nLeaf;
		if (nLeaf1 > 1) {
			nNonLeaf = 0;
			double levelXPages = nLeaf1;
			nLevels = 1;
			// Each pass adds one non-leaf level; 1000 leaves with fan-out 100 give 10 then 1
			// pages, so nNonLeaf 11 and nLevels 3.
			while (levelXPages != 1) {
				levelXPages = Math.ceil(levelXPages / minimumChildPages);
				nNonLeaf += levelXPages;
				nLevels++;
			}
		} else {
			// A single leaf page is still counted as a two-level tree with one root page.
			nNonLeaf = 1;
			nLevels = 2;
		}

		double freePages = 0.0;
		double treePages = -1;
		double spaceMapPages = -1;
		double totalPases = -1;
		// free pages are only counted when a FREEPAGE interval is given
		if (freePage != 0) {
			// One empty page per freePage leaf pages; the guard keeps the division away from zero.
			freePages = Math.floor(nLeaf1 / freePage); // estimated number of empty pages due to free
		}
		treePages = Math.max(2, nLeaf1 + nNonLeaf);
		// pgSizeConst_3 is the number of pages one space map page covers for this page size.
		spaceMapPages = Math.ceil((treePages + freePages) / pgSizeConst_3);
		totalPases = Math.max(4, (1 + treePages + freePages + spaceMapPages));
		// Size in KB: page size in KB times all pages, with 2 pages added on top.
		size = pgsize * (totalPases + 2);

		IndexStats indexStats = new IndexStats();
		indexStats.nLeaf = nLeaf1;
		indexStats.nLevels = nLevels;
		indexStats.nNonLeaf = nNonLeaf;
		indexStats.pgsize = pgsize;
		indexStats.sizeInKB = size;

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "size:" + size);

		return indexStats;
	}

	public static double calculateIndexSizeInKB(int length, int includeColumnLength,
			double tableCard, int pctFree, int freePage, int ridLength, double fullKeyCard,
			boolean isUnique, int nLeaf, boolean isEnableLargeIndexPage) {

		return calculateIndexStats(length, includeColumnLength, tableCard, pctFree, freePage,
				ridLength, fullKeyCard, isUnique, nLeaf, isEnableLargeIndexPage).sizeInKB;
	}

	public static double calculateIndexSizeInMB(int length, int includeColumnLength,
			double tableCard, int pctFree, int freePage, int ridLength, double fullKeyCard,
			boolean isUnique, long nLeaf, boolean isEnableLargeIndexPage) {

		return calculateIndexStats(length, includeColumnLength, tableCard, pctFree, freePage,
				ridLength, fullKeyCard, isUnique, nLeaf, isEnableLargeIndexPage).sizeInKB / 1024;
	}

	public static double calculateIndexSizeInMB(VirtualIndex index,
			boolean isEnableLargeIndexPage) {
		// A RID length of 4 bytes is assumed.
		return calculateIndexSizeInMB(index.getLength(), index.getIncludeColumnLength(),
				index.getTableCard(), index.getPctfree(), index.getFreepage(), 4,
				index.getFullKeyCard(), index.isUnique(), index.getLeafPages(),
				isEnableLargeIndexPage);
	}

	// Calculate the index size from the table cardinality and full key cardinality of the recommendation
	public static double calculateIndexSizeInMB(AbstractRcommendatation index, int length,
			int includeColumnLength, boolean isEnableLargeIndexPage) {
		// The FREEPAGE default of 0 is passed, so no free pages are counted here.
		return calculateIndexSizeInMB(length, includeColumnLength, index.getTable().getCardinality(),
				index.getPctFree(), DEFAULT_FREEPAGE, 4, index.getFullKeyCard(), index.isUnique(),
				index.getLeafPages(), isEnableLargeIndexPage);
	}

	/**
	 * Return true if there is a matching unique keys set in the allExistingUniqueIxes set, return
	 * false if not.
	 * 
	 * @param uvi
	 * @param allExistingUniqueIxes
	 * @return
	 */
	public static boolean findMatchingUniqueKeySet(VirtualIndex uvi,
			List<List<String>> allExistingUniqueIxes) {
		// True if any subset of the virtual index keys holds only columns of one existing unique
		// index; null entries in the list are skipped.
		VirtualIndexKey[] uviKeys = uvi.getKeys();
		for (int i = 0; i < allExistingUniqueIxes.size(); i++) {
			List<String> existingUniqueIx = allExistingUniqueIxes.get(i);
			if (existingUniqueIx != null) {
				if (isCompatibleKeySet(uviKeys, existingUniqueIx))
					return true;
			}
		}
		return false;
	}

	/**
	 * Whether the subset of uviKeys is compatible with the given existingUniqueIx; If yes, return
	 * true; Otherwise, return false.
	 * 
	 * @param uviKeys
	 * @param existingUniqueIx
	 * @return
	 */
	private static boolean isCompatibleKeySet(VirtualIndexKey[] uviKeys, List<String> existingUniqueIx) {
		// Every non-empty subset is built up front, 2^n - 1 lists for n keys.
		List<List<VirtualIndexKey>> allSubsetKeys = getAllSubSetKeys(uviKeys);
		for (int i = 0; i < allSubsetKeys.size(); i++) {
			List<VirtualIndexKey> subsetKeys = allSubsetKeys.get(i);
			if (isUniqueKeySet(subsetKeys, existingUniqueIx))
				return true;
		}
		return false;
	}

	private static List<List<VirtualIndexKey>> getAllSubSetKeys(VirtualIndexKey[] uviKeys) {
		List<List<VirtualIndexKey>> allSubsetKeys = new ArrayList<>();
		for (int i = 0; i < uviKeys.length; i++) {
			int capacity = i + 1;
			allSubsetKeys.addAll(getSubSetKeys(uviKeys, capacity));
		}

		return allSubsetKeys;
	}

	/**
	 * Return true, if keySet contains the same columnNames as the existingUniqueIx; otherwise
	 * return false.
	 * 
	 * @param keySet
	 * @param existingUniqueIx
	 * @return
	 */
	private static boolean isUniqueKeySet(List<VirtualIndexKey> keySet,
			List<String> existingUniqueIx) {
		// assume the columnNames in existingUniqueIx are unique,
		// that is, one column name only appears once

		// if the size of keySet < the size of existingUniqueIx,
		// it means the columNames in keySet can't appear in the uniqueIx
		// because there are less columns
		if (keySet.size() < existingUniqueIx.size())
			return false;

		for (int i = 0; i < keySet.size(); i++) {
			VirtualIndexKey uviKey = keySet.get(i);
			// Names are trimmed and compared without case.
			String uviColName = uviKey.getColumnName().trim();
			boolean currentKeyMatched = false;
			for (int j = 0; j < existingUniqueIx.size(); j++) {
				String existingUKey = existingUniqueIx.get(j).trim();
				if (uviColName.equalsIgnoreCase(existingUKey)) {
					currentKeyMatched = true;
					continue;
				}
			}
			// uviCol can not find matching in existingUniqueIx,
			// so the keySet can't match the existingUniqueIx
			if (!currentKeyMatched)
				return false;
		}
		return true;
	}

	// Enumerates all n-element subsets of uviKeys, using a bit set as the combination marker

	private static List<List<VirtualIndexKey>> getSubSetKeys(VirtualIndexKey[] uviKeys, int n) {
		List<List<VirtualIndexKey>> allSubsetNKeys = new ArrayList<>();

		int m = uviKeys.length;
		// assert capacity <= m
		if (m < n) {
			throw new IllegalArgumentException("Error uviKeys.length  <  capacity");
		}

		// Bits mark chosen positions; the lowest n bits form the first combination.
		BitSet bs = new BitSet(m);
		// Initialize the first n elements to true, this holds our first combination
		for (int i = 0; i < n; i++) {
			bs.set(i, true);
		}
		// Move over all combinations until moveNext() returns false
		do {
			allSubsetNKeys.add(getOneSetKeys(uviKeys, bs));
		} while (moveNext(bs, m));

		return allSubsetNKeys;
	}

	private static List<VirtualIndexKey> getOneSetKeys(VirtualIndexKey[] array, BitSet bs) {
		List<VirtualIndexKey> subsetKeys = new ArrayList<>();
		for (int i = 0; i < array.length; i++) {
			// For each bit set in the combination, add the key at that position to the
			// output
			if (bs.get(i)) {
				subsetKeys.add(array[i]);
			}
		}
		return subsetKeys;
	}

	/**
	 * Advances the bit set to the next n-bit combination; returns false when the set bits already
	 * sit at the top end.
	 */
	private static boolean moveNext(BitSet bs, int m) {
		// Find the first set bit
		int start = -1;
		while (start < m) {
			start++;
			if (bs.get(start)) {
				break;
			}
		}
		// We didn't find a start element, so we have produced all combinations
		if (start >= m) {
			return false;
		}
		// Find the next unset bit
		int end = start;
		while (end < m) {
			end++;
			if (!bs.get(end)) {
				break;
			}
		}
		/*
		 * We didn't find an end element, therefore we are at a combo like 0b11110000 in this case,
		 * there isn't a next combination, return false
		 */
		if (end >= m) {
			return false;
		}

		// Unset all elements from start up to end
		for (int i = start; i < end; i++) {
			bs.set(i, false);
		}
		// ... and set bits from 0 up to end - start - 1
		for (int i = 0; i < end - start - 1; i++) {
			bs.set(i);
		}
		// We still need to set the end bit
		bs.set(end);
		return true;
	}

	public static double estimateFullKeyCard(Collection<Double> cardList) {
		double total = 1;
		for (Double card : cardList) {
			if (card <= 0) {
				// A column with unknown cardinality (zero or less) counts as 25.
				total = total * 25;
			} else {
				total = total * card;
			}
		}
		// if more than 1 col, total card should be discounted
		total = total * Math.pow(0.25, cardList.size() - 1);
		return total;
	}
}
