/*
 * Holds one index's catalog statistics as typed fields. The no-argument constructor leaves every
 * field at its -1 or null default; the LUWIndex constructor resets to those defaults and then
 * walks the index's statistic entries, copying each entry whose id equals one of the constants
 * below into the matching field through the reader that suits its type (getInt, getFloat,
 * getString or getBiginteger). Setters let callers overwrite any value afterwards, and the static
 * getters return the same id strings.
 */
package com.ibm.datatools.dsoe.modelhelper.luw;

import com.ibm.datatools.core.dependency.IDatabaseObject;
import com.ibm.datatools.core.re.CatalogStatistics;
import com.ibm.db.models.db2.luw.LUWIndex;

import java.sql.Timestamp;
import java.util.ArrayList;

/**
 * Get/set tbstats information for Index.
 *
 */
public class IndexStats {
	/**
	 * Ids compared exactly, case included, with CatalogStatistics.getId() in the LUWIndex
	 * constructor; the trailing comments give the SQL type, which decides the reader the
	 * constructor uses. Renaming a value stops entries with the old id from being loaded.
	 */
	public static final String STAT_TIME="STATS_TIME";// Timestamp
	public static final String NLEAF="NLEAF";// INTEGER
	public static final String NLEVELS="NLEVELS";// INTEGER
	public static final String FIRST_KEY_CARD="FIRSTKEYCARD";// BIGINT
	public static final String FIRST2_KEY_CARD="FIRST2KEYCARD";// BIGINT
	public static final String FIRST3_KEY_CARD="FIRST3KEYCARD";// BIGINT
	public static final String FIRST4_KEY_CARD="FIRST4KEYCARD";// BIGINT
	public static final String FULLY_KEY_CARD="FULLKEYCARD";// BIGINT
	public static final String CLUSTER_RATIO="CLUSTERRATIO";// INTEGER clusterkey
	public static final String CLUSTER_FACTOR="CLUSTERFACTOR";// REAL clusterkey
	public static final String SEQ_PAGES="SEQUENTIAL_PAGES";// INTEGER clusterkey
	public static final String DENSITY="DENSITY";// INTEGER
	public static final String PAGE_FETCH_PAIRS="PAGE_FETCH_PAIRS";// VARCHAR
	public static final String NUM_RIDS="NUMRIDS";// BIGINT
	public static final String NUM_RIDS_DELETED="NUMRIDS_DELETED";// BIGINT
	public static final String NUM_EMPTY_LEAVES="NUM_EMPTY_LEAFS"; // BIGINT
	public static final String AVG_RANDOM_FETCH_PAGES="AVERAGE_RANDOM_FETCH_PAGES"; // REAL
	/**
	 * Unlike its neighbours this id has no type comment; the constructor reads it with getFloat.
	 */
	public static final String AVG_RANDOM_PAGES="AVERAGE_RANDOM_PAGES";
	public static final String AVG_SEQ_GAP="AVERAGE_SEQUENCE_GAP";// REAL
	public static final String AVG_SEQ_FETCH_GAP="AVERAGE_SEQUENCE_FETCH_GAP";// REAL
	public static final String AVG_SEQ_PAGES="AVERAGE_SEQUENCE_PAGES";// REAL
	public static final String AVG_SEQ_FETCH_PAGES="AVERAGE_SEQUENCE_FETCH_PAGES";// REAL
	public static final String AVG_CLUSTER_RATIO="AVGPARTITION_CLUSTERRATIO";// INTEGER
	public static final String AVG_PARTITION_CLUSTER_FACTOR="AVGPARTITION_CLUSTERFACTOR";// REAL
	public static final String AVG_PARTITION_PAGE_FETCH_PAIRS="AVGPARTITION_PAGE_FETCH_PAIRS";
	public static final String DATA_PARTITION_CLUSTER_FACTOR="DATAPARTITION_CLUSTERFACTOR";// REAL
	/**
	 * Index cardinality id, read with getBiginteger like the other BIGINT ids.
	 */
	public static final String CARDINALITY="INDCARD";//BIGINT

	/**
	 * True only after the LUWIndex constructor found at least one statistic entry, or after
	 * setHasStats.
	 */
	private boolean hasStats;
	/**
	 * Kept as text on both paths: the constructor copies the entry's string and setStatTime stores
	 * Timestamp.toString().
	 */
	private String statTime;// Timestamp
	/**
	 * Declared long though the id is INTEGER; the constructor widens getInt() into it without
	 * loss.
	 */
	private long nLeafPages;// INTEGER
	private int nLevels;// INTEGER
	private long firstKeyCard;// BIGINT
	private long first2KeyCard;// BIGINT
	private long first3KeyCard;// BIGINT
	private long first4KeyCard;// BIGINT
	private long fullKeyCard;// BIGINT
	private int clusterRatio;// INTEGER clusterkey
	private float clusterFactor;// REAL
	/**
	 * Also long for an INTEGER id, filled by widening getInt().
	 */
	private long sequentialPages;// INTEGER
	private int density;// INTEGER
	private String pageFetchPairs;// VARCHAR
	private long nRIDs;// BIGINT
	private long nRIDsDeleted;// BIGINT
	private long nEmptyLeaves;//BIGINT
	/**
	 * These float fields start at -1.0f and keep it when their id is absent from the entry list.
	 */
	private float avgRandomFetchPages; // REAL for range clustered table
	private float avgRandomPages; // REAL for range clustered table
	private float avgSequenceGap;// REAL for range clustered table
	private float avgSequenceFetchGap;// REAL for range clustered table
	private float avgSequencePages;// REAL for range clustered table
	private float avgSequenceFetchPages;// REAL for range clustered table
	private int avgPartitionClusterRatio;// integer,　partition level
	private float avgPartitionClusterFactor;// real,　partition level
	private String avgPartitionPageFetchPairs;// partition level
	private float dataPartitionClusterFactor;// REAL
	private long cardinality;//bigint
	
	/**
	 * Create an IndexStats object with default values.
	 */
	public IndexStats()
	{
		initialize();
	}
	/**
	 * Set default values for all attributes
	 */
	public void initialize()
	{
		// statTime is not assigned in initialize, so a later call keeps whatever time was already
		// stored; after either constructor it is null unless a STATS_TIME entry supplied one.
		this.hasStats=Boolean.FALSE;
		// -1 (-1.0f for floats, null for strings) marks a statistic that was not found, so it can
		// be told apart from a real zero count.
		this.nLeafPages = -1;// INTEGER
		this.nLevels = -1;// INTEGER
		this.firstKeyCard = -1;// BIGINT
		this.first2KeyCard = -1;// BIGINT
		this.first3KeyCard = -1;// BIGINT
		this.first4KeyCard = -1;// BIGINT
		this.fullKeyCard = -1;// BIGINT
		this.clusterRatio = -1;// INTEGER clusterkey
		this.clusterFactor = -1;// REAL
		this.sequentialPages = -1;// INTEGER
		this.density = -1;// INTEGER
		this.pageFetchPairs = null;// VARCHAR
		this.nRIDs =-1;// BIGINT
		this.nRIDsDeleted =-1;// BIGINT	
		this.nEmptyLeaves = -1; //BIGINT
		this.avgRandomFetchPages = -1; // REAL
		this.avgRandomPages = -1; // REAL
		this.avgSequenceGap = -1;// REAL
		this.avgSequenceFetchGap = -1;// REAL
		this.avgSequencePages = -1;// REAL
		this.avgSequenceFetchPages = -1;// REAL
		this.avgPartitionClusterRatio = -1;// integer,　partition level
		this.avgPartitionClusterFactor = -1;// real,　partition level
		this.avgPartitionPageFetchPairs = null;// partition level
		this.dataPartitionClusterFactor = -1;// real
		this.cardinality = -1;//bigint
	}
	/**
	 * Create an IndexStats Object from base catalog table
	 * @param luwInd
	 */
	public IndexStats(LUWIndex luwInd )
	{

		// Defaults are set first so any statistic missing from the list keeps its -1 or null
		// marker.
		this.initialize();
		ArrayList<CatalogStatistics> statList = new ArrayList<CatalogStatistics>();
		// Only IDatabaseObject indexes supply statistics; any other index keeps the empty list, so
		// hasStats stays false and no field changes.
		if (luwInd instanceof IDatabaseObject)
		{
			// The returned list is cast to ArrayList; a list of another class would make this cast
			// throw ClassCastException.
			statList = (ArrayList<CatalogStatistics>) ((IDatabaseObject)luwInd).getStatistics();
		}
		if (statList.size() > 0 )
		{
			this.hasStats = Boolean.TRUE;
		}
		// Each entry lands in at most one branch; ids matching no constant are ignored and a
		// repeated id overwrites the earlier value. Example: entries NLEAF=120, NLEVELS=3 and
		// FULLKEYCARD=9000 leave nLeafPages 120, nLevels 3, fullKeyCard 9000, every other field at
		// -1 or null, and hasStats true.
		for (int i = 0; i < statList.size(); i++) 
		{
			CatalogStatistics statistics = statList.get(i);
			// The id AVGPARTITION_CLUSTERRATIO is held in AVG_CLUSTER_RATIO but fills
			// avgPartitionClusterRatio.
			if (statistics.getId().compareTo(IndexStats.AVG_CLUSTER_RATIO) == 0)
			{
				avgPartitionClusterRatio = statistics.getInt();
			}
			else if (statistics.getId().compareTo(IndexStats.AVG_PARTITION_CLUSTER_FACTOR) == 0)
			{
				avgPartitionClusterFactor = statistics.getFloat();
			}
			else if (statistics.getId().compareTo(IndexStats.AVG_PARTITION_PAGE_FETCH_PAIRS) == 0)
			{
				avgPartitionPageFetchPairs = statistics.getString();
			}
			else if (statistics.getId().compareTo(IndexStats.AVG_RANDOM_FETCH_PAGES) == 0)
			{
				avgRandomFetchPages = statistics.getFloat();
			}
			else if (statistics.getId().compareTo(IndexStats.AVG_RANDOM_PAGES) == 0)
			{
				avgRandomPages = statistics.getFloat();
			}
			else if(statistics.getId().compareTo(IndexStats.AVG_SEQ_FETCH_GAP)==0)
			{
				avgSequenceFetchGap= statistics.getFloat();
			}
			else if(statistics.getId().compareTo(IndexStats.AVG_SEQ_FETCH_PAGES)==0)
			{
				avgSequenceFetchPages= statistics.getFloat();
			}
			else if(statistics.getId().compareTo(IndexStats.AVG_SEQ_GAP)==0)
			{
				avgSequenceGap= statistics.getFloat();
			}
			else if(statistics.getId().compareTo(IndexStats.AVG_SEQ_PAGES)==0)
			{
				avgSequencePages= statistics.getFloat();
			}
			else if(statistics.getId().compareTo(IndexStats.CARDINALITY)==0)
			{
				// BigInteger.longValue keeps only the low 64 bits, so a value outside the long
				// range would wrap; the same holds for every getBiginteger branch below.
				cardinality=statistics.getBiginteger().longValue();
			}
			else if(statistics.getId().compareTo(IndexStats.CLUSTER_FACTOR)==0)
			{
				clusterFactor=statistics.getFloat();
			}
			else if(statistics.getId().compareTo(IndexStats.CLUSTER_RATIO)==0)
			{
				clusterRatio=statistics.getInt();
			}
			else if(statistics.getId().compareTo(IndexStats.DATA_PARTITION_CLUSTER_FACTOR)==0)
			{
				dataPartitionClusterFactor=statistics.getFloat();
			}
			else if(statistics.getId().compareTo(IndexStats.DENSITY)==0)
			{
				density=statistics.getInt();
			}
			else if(statistics.getId().compareTo(IndexStats.FIRST2_KEY_CARD)==0)
			{
				first2KeyCard=statistics.getBiginteger().longValue();
			}
			else if(statistics.getId().compareTo(IndexStats.FIRST3_KEY_CARD)==0)
			{
				first3KeyCard=statistics.getBiginteger().longValue();
			}
			else if(statistics.getId().compareTo(IndexStats.FIRST4_KEY_CARD)==0)
			{
				first4KeyCard=statistics.getBiginteger().longValue();
			}
			else if(statistics.getId().compareTo(IndexStats.FIRST_KEY_CARD)==0)
			{
				firstKeyCard=statistics.getBiginteger().longValue();
			}
			else if(statistics.getId().compareTo(IndexStats.FULLY_KEY_CARD)==0)
			{
				fullKeyCard=statistics.getBiginteger().longValue();
			}
			else if(statistics.getId().compareTo(IndexStats.NLEAF)==0)
			{
				// getInt() widens into the long nLeafPages field.
				nLeafPages = statistics.getInt();
			}
			else if(statistics.getId().compareTo(IndexStats.NLEVELS)==0)
			{
				nLevels=statistics.getInt();
			}
			else if(statistics.getId().compareTo(IndexStats.NUM_EMPTY_LEAVES)==0)
			{
				nEmptyLeaves=statistics.getBiginteger().longValue();
			}
			else if(statistics.getId().compareTo(IndexStats.NUM_RIDS)==0)
			{
				nRIDs=statistics.getBiginteger().longValue();
			}
			else if(statistics.getId().compareTo(IndexStats.NUM_RIDS_DELETED)==0)
			{
				nRIDsDeleted=statistics.getBiginteger().longValue();
			}
			else if(statistics.getId().compareTo(IndexStats.PAGE_FETCH_PAIRS)==0)
			{
				pageFetchPairs=statistics.getString();
			}
			else if(statistics.getId().compareTo(IndexStats.SEQ_PAGES)==0)
			{
				// getInt() widens into the long sequentialPages field.
				sequentialPages=statistics.getInt();
			}
			else if(statistics.getId().compareTo(IndexStats.STAT_TIME)==0)
			{
				// The text is stored exactly as getString returns it; it is neither parsed nor
				// checked.
				statTime=statistics.getString();
			}
		}
	}

	/**
	 * 
	 * @return hasStats
	 */
	public boolean isHasStats() {
		// Reports whether the LUWIndex constructor saw any statistic entry, unless setHasStats
		// changed it since.
		return hasStats;
	}

	/**
	 * set hasStats
	 * @param hasStats
	 */
	public void setHasStats(boolean hasStats) {
		// Overrides the flag on its own; no other field is reset or checked.
		this.hasStats = hasStats;
	}

	/**
	 * 
	 * @return statTime
	 */
	public String getStatTime() {
		return statTime;
	}

	/**
	 * set statTime
	 * @param statTime
	 */
	public void setStatTime(Timestamp statTime) {
		// Stores the JDBC escape form yyyy-mm-dd hh:mm:ss.fffffffff from Timestamp.toString(); a
		// null argument throws NullPointerException.
		this.statTime=statTime.toString();
	}

	/**
	 * 
	 * @return NLeafPages
	 */
	public long getNLeafPages() {
		// -1 means no NLEAF entry was loaded.
		return nLeafPages;
	}

	/**
	 * set NLEAF
	 * @param leafPages
	 */
	public void setNLeafPages(long leafPages) {
		this.nLeafPages = leafPages;
	}

	/**
	 * 
	 * @return NLevels
	 */
	public int getNLevels() {
		// -1 means no NLEVELS entry was loaded.
		return nLevels;
	}

	/**
	 * set NLEVELS
	 * @param levels
	 */
	public void setNLevels(int levels) {
		this.nLevels = levels;
	}

	/**
	 * @return FirstKeyCard
	 */
	public long getFirstKeyCard() {
		// -1 means no FIRSTKEYCARD entry; each FIRSTnKEYCARD field is filled from its own entry,
		// none derived from another.
		return firstKeyCard;
	}

	/**
	 * set FIRSTKEYCARD
	 * @param firstKeyCard
	 */
	public void setFirstKeyCard(long firstKeyCard) {
		this.firstKeyCard = firstKeyCard;
	}

	/**
	 * @return First2KeyCard
	 */
	public long getFirst2KeyCard() {
		return first2KeyCard;
	}

	/**
	 * set FIRST2KEYCARD
	 * @param first2KeyCard
	 */
	public void setFirst2KeyCard(long first2KeyCard) {
		this.first2KeyCard = first2KeyCard;
	}

	/**
	 * @return First3KeyCard
	 */
	public long getFirst3KeyCard() {
		return first3KeyCard;
	}

	/**
	 * set FIRST3KEYCARD
	 * @param first3KeyCard
	 */
	public void setFirst3KeyCard(long first3KeyCard) {
		this.first3KeyCard = first3KeyCard;
	}

	/**
	 * @return First4KeyCard
	 */
	public long getFirst4KeyCard() {
		return first4KeyCard;
	}

	/**
	 * set FIRST4KEYCARD
	 * @param first4KeyCard
	 */
	public void setFirst4KeyCard(long first4KeyCard) {
		this.first4KeyCard = first4KeyCard;
	}

	/**
	 * @return FullKeyCard
	 */
	public long getFullKeyCard() {
		// -1 means no FULLKEYCARD entry was loaded.
		return fullKeyCard;
	}

	/**
	 * set FULLKEYCARD
	 * @param fullKeyCard
	 */
	public void setFullKeyCard(long fullKeyCard) {
		this.fullKeyCard = fullKeyCard;
	}

	/**
	 * @return ClusterRatio
	 */
	public int getClusterRatio() {
		return clusterRatio;
	}

	/**
	 * set CLUSTERRATIO
	 * @param clusterRatio
	 */
	public void setClusterRatio(int clusterRatio) {
		this.clusterRatio = clusterRatio;
	}

	/**
	 * @return ClusterFactor
	 */
	public float getClusterFactor() {
		// -1.0f when no CLUSTERFACTOR entry was loaded; clusterRatio and clusterFactor are filled
		// independently, so either, both or neither may be set.
		return clusterFactor;
	}

	/**
	 * set CLUSTERFACTOR
	 * @param clusterFactor
	 */
	public void setClusterFactor(float clusterFactor) {
		this.clusterFactor = clusterFactor;
	}

	/**
	 * @return SequentialPages
	 */
	public long getSequentialPages() {
		return sequentialPages;
	}

	/**
	 * set SEQUENTIAL_PAGES
	 * @param sequentialPages
	 */
	public void setSequentialPages(long sequentialPages) {
		this.sequentialPages = sequentialPages;
	}

	/**
	 * @return Density
	 */
	public int getDensity() {
		// -1 means no DENSITY entry was loaded.
		return density;
	}

	/**
	 * set DENSITY
	 * @param density
	 */
	public void setDensity(int density) {
		this.density = density;
	}

	/**
	 * @return PageFetchPairs
	 */
	public String getPageFetchPairs() {
		// Null when no PAGE_FETCH_PAIRS entry was loaded; the string is returned as stored,
		// unparsed.
		return pageFetchPairs;
	}

	/**
	 * set PAGE_FETCH_PAIRS
	 * @param pageFetchPairs
	 */
	public void setPageFetchPairs(String pageFetchPairs) {
		this.pageFetchPairs = pageFetchPairs;
	}

	/**
	 * @return NRIDs
	 */
	public long getNRIDs() {
		// -1 means no NUMRIDS entry was loaded.
		return nRIDs;
	}

	/**
	 * set NUMRIDS
	 * @param nRIDs
	 */
	public void setNRIDs(long nRIDs) {
		this.nRIDs = nRIDs;
	}

	/**
	 * @return NRIDsDeleted
	 */
	public long getNRIDsDeleted() {
		// -1 means no NUMRIDS_DELETED entry was loaded.
		return nRIDsDeleted;
	}

	/**
	 * set NUMRIDS_DELETED
	 * @param nRIDsDeleted
	 */
	public void setNRIDsDeleted(long nRIDsDeleted) {
		this.nRIDsDeleted = nRIDsDeleted;
	}

	/**
	 * @return  NEmptyLeaves
	 */
	public long getNEmptyLeaves() {
		// -1 means no NUM_EMPTY_LEAFS entry; note the id string differs from the constant name
		// NUM_EMPTY_LEAVES.
		return nEmptyLeaves;
	}

	/**
	 * set NUM_EMPTY_LEAVES
	 * @param emptyLeaves
	 */
	public void setNEmptyLeaves(long emptyLeaves) {
		this.nEmptyLeaves = emptyLeaves;
	}

	/**
	 * @return AvgRandomFetchPages
	 */
	public float getAvgRandomFetchPages() {
		// -1.0f means no AVERAGE_RANDOM_FETCH_PAGES entry was loaded.
		return avgRandomFetchPages;
	}

	/**
	 * set AVERAGE_RANDOM_FETCH_PAGES
	 * @param avgRandomFetchPages
	 */
	public void setAvgRandomFetchPages(float avgRandomFetchPages) {
		this.avgRandomFetchPages = avgRandomFetchPages;
	}

	/**
	 * @return AvgRandomPages
	 */
	public float getAvgRandomPages() {
		return avgRandomPages;
	}

	/**
	 * set AVERAGE_RANDOM_PAGES
	 * @param avgRandomPages
	 */
	public void setAvgRandomPages(float avgRandomPages) {
		this.avgRandomPages = avgRandomPages;
	}

	/**
	 * @return  AvgSequenceGap
	 */
	public float getAvgSequenceGap() {
		return avgSequenceGap;
	}

	/**
	 * set AVERAGE_SEQUENCE_GAP
	 * @param avgSequenceGap
	 */
	public void setAvgSequenceGap(float avgSequenceGap) {
		this.avgSequenceGap = avgSequenceGap;
	}

	/**
	 * @return AvgSequenceFetchGap
	 */
	public float getAvgSequenceFetchGap() {
		return avgSequenceFetchGap;
	}

	/**
	 * set AVERAGE_SEQUENCE_FETCH_GAP
	 * @param avgSequenceFetchGap
	 */
	public void setAvgSequenceFetchGap(float avgSequenceFetchGap) {
		this.avgSequenceFetchGap = avgSequenceFetchGap;
	}

	/**
	 * @return AvgSequencePages
	 */
	public float getAvgSequencePages() {
		return avgSequencePages;
	}

	/**
	 * set AVERAGE_SEQUENCE_PAGES
	 * @param avgSequencePages
	 */
	public void setAvgSequencePages(float avgSequencePages) {
		this.avgSequencePages = avgSequencePages;
	}

	/**
	 * @return AvgSequenceFetchPages
	 */
	public float getAvgSequenceFetchPages() {
		return avgSequenceFetchPages;
	}

	/**
	 * set AVERAGE_SEQUENCE_FETCH_PAGES
	 * @param avgSequenceFetchPages
	 */
	public void setAvgSequenceFetchPages(float avgSequenceFetchPages) {
		this.avgSequenceFetchPages = avgSequenceFetchPages;
	}

	/**
	 * @return AvgPartitionClusterRatio
	 */
	public int getAvgPartitionClusterRatio() {
		// -1 means no AVGPARTITION_CLUSTERRATIO entry was loaded.
		return avgPartitionClusterRatio;
	}

	/**
	 * set AVGPARTITION_CLUSTERRATIO
	 * @param avgPartitionClusterRatio
	 */
	public void setAvgPartitionClusterRatio(int avgPartitionClusterRatio) {
		this.avgPartitionClusterRatio = avgPartitionClusterRatio;
	}

	/**
	 * @return AvgPartitionClusterFactor
	 */
	public float getAvgPartitionClusterFactor() {
		return avgPartitionClusterFactor;
	}

	/**
	 * set AVGPARTITION_CLUSTERFACTOR
	 * @param avgPartitionClusterFactor
	 */
	public void setAvgPartitionClusterFactor(float avgPartitionClusterFactor) {
		this.avgPartitionClusterFactor = avgPartitionClusterFactor;
	}

	/**
	 * @return AvgPartitionPageFetchPairs
	 */
	public String getAvgPartitionPageFetchPairs() {
		// Null when no AVGPARTITION_PAGE_FETCH_PAIRS entry was loaded; returned unparsed.
		return avgPartitionPageFetchPairs;
	}

	/**
	 * set AVGPARTITION_PAGE_FETCH_PAIRS
	 * @param avgPartitionPageFetchPairs
	 */
	public void setAvgPartitionPageFetchPairs(String avgPartitionPageFetchPairs) {
		this.avgPartitionPageFetchPairs = avgPartitionPageFetchPairs;
	}

	/**
	 * @return DataPartitionClusterFactor
	 */
	public float getDataPartitionClusterFactor() {
		// -1.0f means no DATAPARTITION_CLUSTERFACTOR entry was loaded.
		return dataPartitionClusterFactor;
	}

	/**
	 * set DATAPARTITION_CLUSTERFACTOR
	 * @param dataPartitionClusterFactor
	 */
	public void setDataPartitionClusterFactor(float dataPartitionClusterFactor) {
		this.dataPartitionClusterFactor = dataPartitionClusterFactor;
	}

	public long getCardinality() {
		// Index cardinality from the INDCARD entry, or -1 if absent.
		return cardinality;
	}

	public void setCardinality(long cardinality) {
		this.cardinality = cardinality;
	}

	/**
	 * Static accessors returning the id constants matched in the LUWIndex constructor; each
	 * returns the same string as the public field of the same name, so callers may use either.
	 */
	public static String getSTAT_TIME() {
		return STAT_TIME;
	}

	public static String getNLEAF() {
		return NLEAF;
	}

	public static String getNLEVELS() {
		return NLEVELS;
	}

	public static String getFIRST_KEY_CARD() {
		return FIRST_KEY_CARD;
	}

	public static String getFIRST2_KEY_CARD() {
		return FIRST2_KEY_CARD;
	}

	public static String getFIRST3_KEY_CARD() {
		return FIRST3_KEY_CARD;
	}

	public static String getFIRST4_KEY_CARD() {
		return FIRST4_KEY_CARD;
	}

	public static String getFULLY_KEY_CARD() {
		return FULLY_KEY_CARD;
	}

	public static String getCLUSTER_RATIO() {
		return CLUSTER_RATIO;
	}

	public static String getCLUSTER_FACTOR() {
		return CLUSTER_FACTOR;
	}

	public static String getSEQ_PAGES() {
		return SEQ_PAGES;
	}

	public static String getDENSITY() {
		return DENSITY;
	}

	public static String getPAGE_FETCH_PAIRS() {
		return PAGE_FETCH_PAIRS;
	}

	public static String getNUM_RIDS() {
		return NUM_RIDS;
	}

	public static String getNUM_RIDS_DELETED() {
		return NUM_RIDS_DELETED;
	}

	/**
	 * Returns NUM_EMPTY_LEAFS, the id that fills nEmptyLeaves.
	 */
	public static String getNUM_EMPTY_LEAVES() {
		return NUM_EMPTY_LEAVES;
	}

	public static String getAVG_RANDOM_FETCH_PAGES() {
		return AVG_RANDOM_FETCH_PAGES;
	}

	public static String getAVG_RANDOM_PAGES() {
		return AVG_RANDOM_PAGES;
	}

	public static String getAVG_SEQ_GAP() {
		return AVG_SEQ_GAP;
	}

	public static String getAVG_SEQ_FETCH_GAP() {
		return AVG_SEQ_FETCH_GAP;
	}

	public static String getAVG_SEQ_PAGES() {
		return AVG_SEQ_PAGES;
	}

	public static String getAVG_SEQ_FETCH_PAGES() {
		return AVG_SEQ_FETCH_PAGES;
	}

	/**
	 * Returns AVGPARTITION_CLUSTERRATIO, the id that fills avgPartitionClusterRatio.
	 */
	public static String getAVG_CLUSTER_RATIO() {
		return AVG_CLUSTER_RATIO;
	}

	public static String getAVG_PARTITION_CLUSTER_FACTOR() {
		return AVG_PARTITION_CLUSTER_FACTOR;
	}

	public static String getAVG_PARTITION_PAGE_FETCH_PAIRS() {
		return AVG_PARTITION_PAGE_FETCH_PAIRS;
	}

	public static String getDATA_PARTITION_CLUSTER_FACTOR() {
		return DATA_PARTITION_CLUSTER_FACTOR;
	}

	/**
	 * Returns INDCARD, the id that fills cardinality; ColumnStats uses a different id, COLCARD,
	 * for its own cardinality.
	 */
	public static String getCARDINALITY() {
		return CARDINALITY;
	}
	

}
