package com.ibm.datatools.dsoe.sa.zos.impl;

import com.ibm.datatools.dsoe.explain.zos.Index;
import com.ibm.datatools.dsoe.explain.zos.KeyTarget;
import com.ibm.datatools.dsoe.explain.zos.constants.IndexExtensionType;
import com.ibm.datatools.dsoe.explain.zos.constants.OrderType;
import com.ibm.datatools.dsoe.explain.zos.list.KeyIterator;
import com.ibm.datatools.dsoe.explain.zos.list.KeyTargetIterator;

import java.sql.Timestamp;
import java.util.LinkedList;

/**
 * <p>
 * Advisor index for Statistics Advisor
 * <p>
 */
public class CSIndex {

	/**
	 * Explain index
	 */
	private Index index;

	/**
	 * Index creator
	 */
	private String creator;

	/**
	 * Index name
	 */
	private String name;

	/**
	 * Index extension type
	 */
	private IndexExtensionType extensionType;

	/**
	 * Key list
	 */
	private LinkedList<Key> keys = new LinkedList<Key>();

	/**
	 * Key target group list
	 */
	private LinkedList<CSKeyTargetGroup> keyTargetGroups = new LinkedList<CSKeyTargetGroup>();

	/**
	 * True if index is clustering index
	 */
	private boolean clustering;

	/**
	 * True if index is unique
	 */
	private boolean unique;

	/**
	 * True if index requires uniqueness where not null
	 */
	private boolean uniqueWhereNotNull = false;

	/**
	 * Statistics
	 */
	private Statistics statistics = new Statistics();

	/**
	 * Flag to indicate index has conflicting statistics
	 */
	private boolean conflicting = false;

	/**
	 * Boolean to indicate if conflicting statistics is tolerable
	 */
	private boolean tolerant = true;

	/**
	 * Flag to indicate index has obsolete statistics
	 */
	private boolean obsolete = false;

	/**
	 * Advisor index implementation
	 */
	private SAIndexImpl saIndexImpl;

	/**
	 * Index Key Class
	 */
	public class Key {
		/**
		 * Column name
		 */
		private String colName;

		/**
		 * Ordering
		 */
		private OrderType ordering;

		/**
		 * Column
		 */
		private CSColumn column;

		/**
		 * Gets column name
		 */
		public String getName() {
			return colName;
		}

		/**
		 * Gets ordering of this key
		 */
		public OrderType getOrdering() {
			return ordering;
		}

		/**
		 * Returns column
		 */
		public CSColumn getColumn() {
			return column;
		}

		/**
		 * Sets column name
		 */
		void setName(String name) {
			this.colName = name;
		}

		/**
		 * Sets ordering between 'asc' and 'desc'
		 */
		void setOrdering(OrderType ordering) {
			this.ordering = ordering;
		}

		/**
		 * Sets column object
		 */
		void setColumn(CSColumn col) {
			this.column = col;
		}

	}

	/**
	 * Advisor index statistics
	 */
	public class Statistics {

		// -1 means the cardinality was not collected
		private double firstKeyCardinality = -1;

		private double fullKeyCardinality = -1;

		private double clusterRatio;

		// -1 means the DRF was not collected
		private double DRF = -1;

		private int nLeaf;

		private int nLevel;

		private String statclus;

		private int version;

		private boolean drfDisabled = false;

		private Timestamp statstime;

		/**
		 * Gets firstkey card
		 */
		public double getFirstKeyCardinality() {
			return firstKeyCardinality;
		}

		/**
		 * Gets fullkey card
		 */
		public double getFullKeyCardinality() {
			return fullKeyCardinality;
		}

		/**
		 * Gets cluster raio
		 */
		public double getClusterRatio() {
			return clusterRatio;
		}

		/**
		 * Gets DRF
		 */
		public double getDRF() {
			return DRF;
		}

		/**
		 * Gets number of leaf pages
		 */
		public int getNumberOfLeafPages() {
			return nLeaf;
		}

		/**
		 * Gets number of levels
		 */
		public int getNumberOfLevels() {
			return nLevel;
		}

		/**
		 * Gets statistics collection time
		 */
		public Timestamp getCollectionTime() {
			return statstime;
		}

		/**
		 * Indicates whether statistics was collected
		 */
		public boolean wasCollected() {
			// Cardinality is collected only when both values differ from -1. DRF is then required
			// only when the clustering kind is ENHANCED, the version is not 8 and DRF is not
			// disabled.
			if (firstKeyCardinality != -1 && fullKeyCardinality != -1) {
				// if version==8, no DRF is required;
				// if clus==ENHANCED AND drf is disabled, then no DRF;
				// if clus==ENHANCED AND drfCollected, then has DRF;
				if (8 == version
						|| statclus == null
						|| !statclus.equals("ENHANCED")
						|| (statclus.equals("ENHANCED") && this.drfDisabled)
						|| (statclus.equals("ENHANCED") && this.DRF != -1)) {
					return true;
				} else
					return false;
			} else
				return false;
		}

		/**
		 * Indicates whether non-DRF statistics was collected, instead of
		 * using wasCollected
		 * 
		 * @return
		 */
		public boolean wasCardCollected() {
			// Both cardinalities must differ from the -1 sentinel, so a single one alone is not
			// enough.
			if (firstKeyCardinality != -1 && fullKeyCardinality != -1)
				return true;
			else
				return false;
		}

		/**
		 * Indicates whether DRF statistics was collected, instead of using
		 * wasCollected
		 * 
		 * @return
		 */
		public boolean wasDRFCollected() {
			// version 8 is always treated as having DRF
			if (8 == version) {
				return true;
			}
			// Only ENHANCED clustering needs a DRF value, so any other kind, including null,
			// counts as collected. Unlike wasCollected, a disabled DRF is not accepted here.
			if ("ENHANCED".equals(statclus))
				if (this.DRF == -1)
					return false;
				else
					return true;
			else
				return true;
		}

		/**
		 * Sets firstkey card
		 */
		public void setFirstKeyCardinality(double card) {
			firstKeyCardinality = card;
		}

		/**
		 * Sets fullkey card
		 */
		public void setFullKeyCardinality(double card) {
			fullKeyCardinality = card;
		}

		/**
		 * Sets cluster ratio
		 */
		public void setClusterRatio(double ratio) {
			clusterRatio = ratio;
		}

		/**
		 * Sets DRF
		 */
		public void setDRF(double DRF) {
			this.DRF = DRF;
		}

		/**
		 * Sets nLeaf
		 */
		public void setNumberOfLeafPages(int leafPages) {
			nLeaf = leafPages;
		}

		/**
		 * Sets nLevel
		 */
		public void setNumberOfLevels(int levels) {
			nLevel = levels;
		}

		/**
		 * Sets stats collection time
		 */
		public void setCollectionTime(Timestamp ts) {
			statstime = ts;
		}

		public void setStatclus(String statclus) {
			this.statclus = statclus;
		}

		public void setDRFDisabled(boolean disabled) {
			this.drfDisabled = disabled;
		}

		public boolean isDrfDisabled() {
			return drfDisabled;
		}

		public String getStatclus() {
			return statclus;
		}

		public int getVersion() {
			return version;
		}

		public void setVersion(int version) {
			this.version = version;
		}
	}

	/**
	 * Creates Advisor index
	 */
	CSIndex(Index index) {
		this.index = index;
		// Creator and name are copied at construction, so a later setCreator or setName changes
		// getFullName without changing the wrapped explain index.
		this.creator = index.getCreator();
		this.name = index.getName();
	}

	/**
	 * Gets explain index
	 */
	Index getIndex() {
		return index;
	}

	/**
	 * Gets creator
	 */
	public String getCreator() {
		return creator;
	}

	/**
	 * Gets name
	 */
	public String getName() {
		return name;
	}

	/**
	 * Gets full name
	 */
	public String getFullName() {
		return creator + "." + name;
	}

	/**
	 * Gets key list
	 */
	public LinkedList<Key> getKeys() {
		return keys;
	}

	/**
	 * Gets extension type
	 */
	public IndexExtensionType getExtensionType() {
		return extensionType;
	}

	/**
	 * Gets number of keys in index
	 */
	public int getKeyCount() {
		return keys.size();
	}

	/**
	 * Indicates if index is clustering index
	 */
	public boolean isClustering() {
		return clustering;
	}

	/**
	 * Indicates if index is unique index
	 */
	public boolean isUnique() {
		return unique;
	}

	/**
	 * Indicates if index requires uniqueness where not null
	 */
	public boolean isUniqueWhereNotNull() {
		return uniqueWhereNotNull;
	}

	/**
	 * Gets index statistics
	 */
	public Statistics getStatistics() {
		return statistics;
	}

	/**
	 * Indicates if index is missing statistics
	 */
	public boolean isMissingStatistics() {
		// This uses the combined check, so an index with cardinalities but a missing required DRF
		// still counts as missing statistics.
		return !statistics.wasCollected();
	}

	/**
	 * Indicates if index is missing cardinality statistics
	 */
	public boolean isMissingCardStatistics() {
		return !statistics.wasCardCollected();
	}

	/**
	 * Indicates if index is missing DRF statistics
	 */
	public boolean isMissingDRFStatistics() {
		return !statistics.wasDRFCollected();
	}

	/**
	 * Indicates if index has conflicting statistics in another index
	 */
	public boolean isConflictingStatistics() {
		return conflicting;
	}

	/**
	 * Return true when conflicting statistics are tolerable
	 */
	public boolean isConflictingStatisticsTolerant() {
		return tolerant;
	}

	/**
	 * Indicates if index has obsolete statistics
	 */
	public boolean isObsoleteStatistics() {
		return obsolete;
	}

	/**
	 * Returns comma-separated list of index keys used by Visual Explain to
	 * display significant indexes
	 */
	public String getKeyNames() {
		StringBuffer sb = new StringBuffer();

		// Expression indexes list the expression each key target is derived from; other indexes
		// list column names. Either way the result has no trailing comma, for example "A,B,C".
		if (index.getExtensionType() == IndexExtensionType.IDX_ON_EXPRESSION) {
			KeyTargetIterator it = index.getKeyTargets().iterator();
			while (it.hasNext()) {
				KeyTarget keyTarget = it.next();
				sb.append(keyTarget.getDerivedFrom());
				if (it.hasNext())
					sb.append(",");
			}
		} else {
			KeyIterator it = index.getKeys().iterator();
			while (it.hasNext()) {
				com.ibm.datatools.dsoe.explain.zos.Key key = it.next();
				sb.append(key.getColumn().getName());
				if (it.hasNext())
					sb.append(",");
			}
		}
		return sb.toString();
	}

	/**
	 * Return key target group list
	 */
	public LinkedList<CSKeyTargetGroup> getKeyTargetGroups() {
		return keyTargetGroups;
	}

	/**
	 * Sets index creator
	 */
	void setCreator(String creator) {
		this.creator = creator;
	}

	/**
	 * Sets index name
	 */
	void setName(String name) {
		this.name = name;
	}

	/**
	 * Sets extension type
	 */
	void setExtensionType(IndexExtensionType extensionType) {
		this.extensionType = extensionType;
	}

	/**
	 * Sets clustering flag
	 */
	void setClustering(boolean flag) {
		this.clustering = flag;
	}

	/**
	 * Sets unique flag
	 */
	void setUnique(boolean unique) {
		this.unique = unique;
	}

	/**
	 * Sets uniqueWhereNotNull flag
	 */
	void setUniqueWhereNotNull(boolean uniqueWhereNotNull) {
		this.uniqueWhereNotNull = uniqueWhereNotNull;
	}

	/**
	 * Adds a key to index
	 */
	void addKey(String name, OrderType ordering) {
		Key k = new Key();
		k.setName(name);
		k.setOrdering(ordering);
		keys.add(k);
	}

	/**
	 * Adds key target group
	 */
	void addKeyTargetGroup(CSKeyTargetGroup csKTG) {
		keyTargetGroups.add(csKTG);
	}

	/**
	 * Set conflicting statistics
	 */
	void setConflictingStatistics(boolean flag, boolean tolerant) {
		this.conflicting = flag;
		// The tolerant flag only moves from true to false. Once any call passes false, later calls
		// cannot restore it, although the conflicting flag is overwritten every time.
		if (!tolerant) {
			this.tolerant = false;
		}
	}

	/**
	 * Sets obsolete statistics
	 */
	void setObsoleteStatistics(boolean flag) {
		this.obsolete = flag;
	}

	/**
	 * Gets SA index
	 */
	public SAIndexImpl getSAIndex()

	{
		return saIndexImpl;
	}

	/**
	 * Sets SA index
	 */
	void setSAIndex(SAIndexImpl saIndexImpl) {
		this.saIndexImpl = saIndexImpl;
	}

}
