/*
 * Holds the catalog statistics of one table in plain fields, filled either through the setters or
 * by the constructor that reads the statistics attached to an LUWTable. Both constructors first
 * call initialize, which sets hasStats to false and every numeric field to -1. The LUWTable
 * constructor then copies each statistic whose id matches one of the string constants into its
 * field. A numeric field still holding -1 therefore had no matching statistic, and statTime stays
 * null unless a STATS_TIME entry is seen.
 */
package com.ibm.datatools.dsoe.modelhelper.luw;

import com.ibm.datatools.core.dependency.IDatabaseObject;
import com.ibm.datatools.core.re.CatalogStatistics;
import com.ibm.db.models.db2.luw.LUWTable;

import java.sql.Timestamp;
import java.util.ArrayList;

/**
 * Access functions for catalog statistics on a model table.
 */
public class TableStats {

	/**
	 * Each constant is compared exactly and case-sensitively, via compareTo returning 0, against
	 * CatalogStatistics ids in the constructor below.
	 */
	public static final String STATTIME = "STATS_TIME";

	public static final String CARD = "CARD";

	public static final String NPAGES = "NPAGES";

	public static final String FPAGES = "FPAGES";

	public static final String OVERFLOW = "OVERFLOW";

	public static final String ACTIVE_BLOCKS = "ACTIVE_BLOCKS";

	public static final String AVG_COMP_ROWS_SIZE = "AVGCOMPRESSEDROWSIZE";

	public static final String AVG_ROW_COMP_RATIO = "AVGROWCOMPRESSIONRATIO";

	public static final String AVG_ROW_SIZE = "AVGROWSIZE";

	public static final String PCT_ROW_COMP = "PCTROWSCOMPRESSED";

	public static final String PCT_PAGE_SAVED = "PCTPAGESSAVED";

	private boolean hasStats;

	private Timestamp statTime;

	private long cardinality;

	private long nPages;

	private long fPages;

	private long overflow;

	private long activeBlocks;

	private int avgCompRowSize;

	private int avgRowSize;

	private float pctPagesSaved;

	private float avgRowCompRatio;

	private float pctRowsComp;

	public TableStats() {
		initialize();
	}

	/**
	 * Resets hasStats and the numeric fields, but leaves statTime unchanged, so calling it on a
	 * populated object keeps the earlier timestamp.
	 */
	public void initialize() {
		this.hasStats = Boolean.FALSE;
		this.cardinality = -1;
		this.nPages = -1; //-1 is Catalog not populated with runstats
		this.fPages = -1;
		this.overflow = -1;
		this.activeBlocks = -1;
		this.avgCompRowSize = -1;
		this.avgRowSize = -1;
		this.pctPagesSaved = -1;
		this.avgRowCompRatio = -1;
		this.pctRowsComp = -1;
	}

	/**
	 * The cast of getStatistics() to ArrayList<CatalogStatistics> is unchecked, which is why this
	 * annotation sits on the constructor.
	 */
	@SuppressWarnings("unchecked")
	public TableStats(LUWTable luwBaseTable) {
		initialize();

		ArrayList<CatalogStatistics> statList = new ArrayList<CatalogStatistics>();

		// statList stays empty when the table is not an IDatabaseObject.
		if (luwBaseTable instanceof IDatabaseObject) {
			statList = (ArrayList<CatalogStatistics>) ((IDatabaseObject) luwBaseTable).getStatistics();
		}

		// hasStats becomes true for any non-empty list, even one whose ids match none of the
		// constants, in which case every field keeps its -1 default.
		if (statList.size() > 0) {
			this.hasStats = Boolean.TRUE;
		}

		for (int i = 0; i < statList.size(); i++) {
			CatalogStatistics statistics = statList.get(i);
			// Entries with unknown ids are skipped. If an id repeats, the later entry overwrites
			// the earlier one. BigInteger values are narrowed with longValue, which keeps only the
			// low 64 bits of a larger number.
			if (statistics.getId().compareTo(ACTIVE_BLOCKS) == 0)
				this.activeBlocks = statistics.getBiginteger().longValue();
			else if (statistics.getId().compareTo(AVG_COMP_ROWS_SIZE) == 0)
				this.avgCompRowSize = statistics.getInt();
			else if (statistics.getId().compareTo(AVG_ROW_SIZE) == 0)
				this.avgRowSize = statistics.getInt();
			else if (statistics.getId().compareTo(AVG_ROW_COMP_RATIO) == 0)
				this.avgRowCompRatio = statistics.getFloat();
			else if (statistics.getId().compareTo(CARD) == 0)
				this.cardinality = statistics.getBiginteger().longValue();
			else if (statistics.getId().compareTo(FPAGES) == 0)
				this.fPages = statistics.getBiginteger().longValue();
			else if (statistics.getId().compareTo(NPAGES) == 0)
				this.nPages = statistics.getBiginteger().longValue();
			else if (statistics.getId().compareTo(OVERFLOW) == 0)
				this.overflow = statistics.getBiginteger().longValue();
			else if (statistics.getId().compareTo(PCT_PAGE_SAVED) == 0)
				this.pctPagesSaved = statistics.getFloat();
			else if (statistics.getId().compareTo(PCT_ROW_COMP) == 0)
				this.pctRowsComp = statistics.getFloat();
			else if (statistics.getId().compareTo(STATTIME) == 0)
				this.statTime = statistics.getTimestamp();
		}
	}

	/**
	 * Only the LUWTable constructor and setHasStats change this flag; the per-value setters leave
	 * it as it was.
	 */
	public boolean isHasStats() {
		return hasStats;
	}

	public void setHasStats(boolean hasStats) {
		this.hasStats = hasStats;
	}

	public Timestamp getStatTime() {
		return statTime;
	}

	public void setStatTime(Timestamp statTime) {
		this.statTime = statTime;
	}

	public long getCardinality() {
		return cardinality;
	}

	public void setCardinality(long cardinality) {
		this.cardinality = cardinality;
	}

	public long getNPages() {
		return nPages;
	}

	public void setNPages(long pages) {
		nPages = pages;
	}

	public long getFPages() {
		return fPages;
	}

	public void setFPages(long pages) {
		fPages = pages;
	}

	public long getOverflow() {
		return overflow;
	}

	public void setOverflow(long overflow) {
		this.overflow = overflow;
	}

	public long getActiveBlocks() {
		return activeBlocks;
	}

	public void setActiveBlocks(long activeBlocks) {
		this.activeBlocks = activeBlocks;
	}

	public int getAvgCompRowSize() {
		return avgCompRowSize;
	}

	public void setAvgCompRowSize(int avgCompRowSize) {
		this.avgCompRowSize = avgCompRowSize;
	}

	public int getAvgRowSize() {
		return avgRowSize;
	}

	public void setAvgRowSize(int avgRowSize) {
		this.avgRowSize = avgRowSize;
	}

	public float getPctPagesSaved() {
		return pctPagesSaved;
	}

	public void setPctPagesSaved(float pctPagesSaved) {
		this.pctPagesSaved = pctPagesSaved;
	}

	public float getAvgRowCompRatio() {
		return avgRowCompRatio;
	}

	public void setAvgRowCompRatio(float avgRowCompRatio) {
		this.avgRowCompRatio = avgRowCompRatio;
	}

	public float getPctRowsComp() {
		return pctRowsComp;
	}

	public void setPctRowsComp(float pctRowsComp) {
		this.pctRowsComp = pctRowsComp;
	}
}
