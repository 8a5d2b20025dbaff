package com.ibm.datatools.dsoe.explain.luw.impl;

import com.ibm.datatools.dsoe.explain.luw.IndexPart;
import com.ibm.datatools.dsoe.explain.luw.Tablespace;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * Represents index partition in explain.
 * 
 */
public class IndexPartImpl extends CatalogTableElement implements IndexPart{
	/**
	 * Index-partition statistics read from one row of the SYSCAT.INDEXPARTITIONS query. The
	 * Tablespace object is attached afterwards, not loaded with the row.
	 */
	static final String className = "IndexPartImpl"; //$NON-NLS-1$
	
	/**
	 * Set only through setTablespace; it stays null until then. This object owns it: dispose drops
	 * it and clone copies it, so one TablespaceImpl should not be given to two parts.
	 */
	private TablespaceImpl tablespace;
	private int indPartitionTablespceID;
	private int dataPartitionID;
	private long indCard;
	private long nleaf;
	private long num_Empty_Leafs;
	private long numRIDs;
	private long numRIDs_Deleted;
	private long fullKeyCard;
	private short nLevels;
	private short clusterRatio;
	private double clusterFactor;
	private long firstKeyCard;
	private long first2KeyCard;
	private long first3KeyCard;
	private long first4KeyCard;
	private int avgLeafKeySize;
	private int avgNLeafKeySize;
	private short pctFree;
	private long sequentialPages;
	private int densty;
	private Timestamp statsTime;

	/**
	 * Resets every statistic to zero and releases the owned tablespace. The tablespace reference
	 * is cleared here, so a repeated dispose does not release it again.
	 */
	void dispose() {	
		indPartitionTablespceID = 0;
		dataPartitionID = 0;
		indCard = 0l;
		nleaf = 0l;
		num_Empty_Leafs = 0l;
		numRIDs = 0l;
		numRIDs_Deleted = 0l;
		fullKeyCard = 0l;
		nLevels = 0;
		clusterRatio = 0;
		clusterFactor = 0.00d;
		indCard = 0l;
		firstKeyCard = 0l;
		first2KeyCard = 0l;
		first3KeyCard = 0l;
		first4KeyCard = 0l;
		avgLeafKeySize = 0;
		avgNLeafKeySize = 0;
		pctFree = 0;
		sequentialPages = 0l;
		densty = 0;
		statsTime = null;
		// The tablespace is disposed before being returned to the factory, so no one may use it
		// after this call.
		if (this.tablespace != null) {
			this.tablespace.dispose();
			EPElementFactory.drop(this.tablespace);
			this.tablespace = null;
		}
	}
	
	/**
	 * @see CatalogTableElement
	 *
	 * {@inheritDoc}
	 */
	boolean loadData(ResultSet data, ExplainInfoImpl epInfo) throws SQLException {
		
		// Each label matches a column of query 22 in ExplainerSQLs. getInt, getLong, getShort and
		// getDouble return 0 for SQL NULL, so missing statistics show up as 0. STATS_TIME stays
		// null when NULL.
		indPartitionTablespceID  = data.getInt("INDPARTITIONTBSPACEID");   // Index partition table space identifier//$NON-NLS-1$
		dataPartitionID			 = data.getInt("DATAPARTITIONID");  // Data partition identifier//$NON-NLS-1$
		indCard					 = data.getLong("INDCARD");  // Index cardinality//$NON-NLS-1$
		nleaf					 = data.getLong("NLEAF");  // Number of leaf pages//$NON-NLS-1$
		num_Empty_Leafs			 = data.getLong("NUM_EMPTY_LEAFS");  // Number of empty leaf pages//$NON-NLS-1$
		numRIDs					 = data.getLong("NUMRIDS");  // Number of record identifiers//$NON-NLS-1$
		numRIDs_Deleted	 		 = data.getLong("NUMRIDS_DELETED");  // Number of record identifiers marked deleted//$NON-NLS-1$
		fullKeyCard 			 = data.getLong("FULLKEYCARD");  // Full key card//$NON-NLS-1$
		// NLEVELS, CLUSTERRATIO and PCTFREE are read as short; getNLevels widens its value to int.
		nLevels					 = data.getShort("NLEVELS");  // Number of index levels//$NON-NLS-1$
		clusterRatio 			 = data.getShort("CLUSTERRATIO");  // Cluster ratio//$NON-NLS-1$
		clusterFactor			 = data.getDouble("CLUSTERFACTOR");  // Cluster factor//$NON-NLS-1$
		indCard					 = data.getLong("INDCARD");  // Index cardinality//$NON-NLS-1$
		firstKeyCard			 = data.getLong("FIRSTKEYCARD");  // First key card//$NON-NLS-1$
		first2KeyCard			 = data.getLong("FIRST2KEYCARD");  // First two key columns card//$NON-NLS-1$
		first3KeyCard			 = data.getLong("FIRST3KEYCARD");  // First three key columns card//$NON-NLS-1$
		first4KeyCard			 = data.getLong("FIRST4KEYCARD");  // First four key columns card//$NON-NLS-1$
		avgLeafKeySize			 = data.getInt("AVGLEAFKEYSIZE");  // Average leaf key size//$NON-NLS-1$
		avgNLeafKeySize			 = data.getInt("AVGNLEAFKEYSIZE");  // Average non leaf key size//$NON-NLS-1$
		pctFree					 = data.getShort("PCTFREE");  // PCTFREE of index when built//$NON-NLS-1$
		sequentialPages			 = data.getLong("SEQUENTIAL_PAGES");  // Number of sequential pages//$NON-NLS-1$
		densty					 = data.getInt("DENSITY");  // Density//$NON-NLS-1$
		statsTime				 = data.getTimestamp("STATS_TIME");  // Timestamp of statistics //$NON-NLS-1$
	
		return true;
	}

	/**
	 * @see IndexPart
	 *
	 * {@inheritDoc}
	 */
	public int getAVGLeafKeySize() {
		return avgLeafKeySize;
	}

	/**
	 * @see IndexPart
	 *
	 * {@inheritDoc}
	 */
	public int getAVGNLeafKeySize() {
		return avgNLeafKeySize;
	}

	/**
	 * @see IndexPart
	 *
	 * {@inheritDoc}
	 */
	public long getINDCard() {
		return indCard;
	}

	/**
	 * @see IndexPart
	 *
	 * {@inheritDoc}
	 */
	public double getClusterFactor() {
		return clusterFactor;
	}

	/**
	 * @see IndexPart
	 *
	 * {@inheritDoc}
	 */
	public short getClusterRatio() {
		return clusterRatio;
	}

	/**
	 * @see IndexPart
	 *
	 * {@inheritDoc}
	 */
	public int getDensity() {
		return densty;
	}

	/**
	 * @see IndexPart
	 *
	 * {@inheritDoc}
	 */
	public long getEmptyNLeafs() {
		return num_Empty_Leafs;
	}

	/**
	 * @see IndexPart
	 *
	 * {@inheritDoc}
	 */
	public long getFirst2KeyCard() {
		return first2KeyCard;
	}

	/**
	 * @see IndexPart
	 *
	 * {@inheritDoc}
	 */
	public long getFirst3KeyCard() {
		return first3KeyCard;
	}

	/**
	 * @see IndexPart
	 *
	 * {@inheritDoc}
	 */
	public long getFirst4KeyCard() {
		return first4KeyCard;
	}

	/**
	 * @see IndexPart
	 *
	 * {@inheritDoc}
	 */
	public long getFirstKeyCard() {
		return firstKeyCard;
	}

	/**
	 * @see IndexPart
	 *
	 * {@inheritDoc}
	 */
	public long getFullKeyCard() {
		return fullKeyCard;
	}

	/**
	 * @see IndexPart
	 *
	 * {@inheritDoc}
	 */
	public int getDataPartitionID() {
		return this.dataPartitionID;
	}

	/**
	 * @see IndexPart
	 *
	 * {@inheritDoc}
	 */
	public long getNLeafs() {
		return nleaf;
	}

	/**
	 * @see IndexPart
	 *
	 * {@inheritDoc}
	 */
	public int getNLevels() {
		return nLevels;
	}

	/**
	 * @see IndexPart
	 *
	 * {@inheritDoc}
	 */
	public short getPCTFree() {
		return pctFree;
	}

	/**
	 * @see IndexPart
	 *
	 * {@inheritDoc}
	 */
	public long getRIDs() {
		return numRIDs;
	}

	/**
	 * @see IndexPart
	 *
	 * {@inheritDoc}
	 */
	public long getRIDsDeleted() {
		return numRIDs_Deleted;
	}

	/**
	 * @see IndexPart
	 *
	 * {@inheritDoc}
	 */
	public long getSequentialPages() {
		return sequentialPages;
	}

	/**
	 * @see IndexPart
	 *
	 * {@inheritDoc}
	 */
	public Timestamp getStatsTime() {
		return statsTime;
	}

	/**
	 * @see IndexPart
	 *
	 * {@inheritDoc}
	 */
	public Tablespace getTablespace() {
		return tablespace;
	}

	/**
	 * The raw INDPARTITIONTBSPACEID value. It stays available when no Tablespace object has been
	 * attached.
	 */
	int getTablespaceID() {
		return indPartitionTablespceID;
	}
	
	void setTablespace(TablespaceImpl tablespace) {
		this.tablespace = tablespace;
	}

	/**
	 * @see Object#clone()
	 */
	public Object clone() throws CloneNotSupportedException{
		// Makes a deep copy so the copy and the original can be disposed independently.
		IndexPartImpl newObj = null;
		newObj = (IndexPartImpl)EPElementFactory.generate(IndexPartImpl.class.getName());

		newObj.indPartitionTablespceID = this.indPartitionTablespceID;
		newObj.dataPartitionID = this.dataPartitionID;
		newObj.indCard = this.indCard;
		newObj.nleaf = this.nleaf;
		newObj.num_Empty_Leafs = this.num_Empty_Leafs;
		newObj.numRIDs = this.numRIDs;
		newObj.numRIDs_Deleted = this.numRIDs_Deleted;
		newObj.fullKeyCard = this.fullKeyCard;
		newObj.nLevels = this.nLevels;
		newObj.clusterRatio = this.clusterRatio;
		newObj.clusterFactor = this.clusterFactor;
		newObj.indCard = this.indCard;
		newObj.firstKeyCard = this.firstKeyCard;
		newObj.first2KeyCard = this.first2KeyCard;
		newObj.first3KeyCard = this.first3KeyCard;
		newObj.first4KeyCard = this.first4KeyCard;
		newObj.avgLeafKeySize = this.avgLeafKeySize;
		newObj.avgNLeafKeySize = this.avgNLeafKeySize;
		newObj.pctFree = this.pctFree;
		newObj.sequentialPages = this.sequentialPages;
		newObj.densty = this.densty;
		// Timestamp is mutable, so it is cloned rather than shared. The null check covers a NULL
		// STATS_TIME.
		if(this.statsTime != null) {
			newObj.statsTime = (Timestamp)this.statsTime.clone();
		}
		
		// The tablespace is cloned, so disposing the copy never disposes or drops the original's
		// tablespace.
		if(this.tablespace != null) {
			newObj.tablespace = (TablespaceImpl)this.tablespace.clone();
		}
		
		return newObj;
	}
}
