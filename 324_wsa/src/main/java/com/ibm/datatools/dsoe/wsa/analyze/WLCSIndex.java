package com.ibm.datatools.dsoe.wsa.analyze;

import com.ibm.datatools.dsoe.explain.zos.Index;
import com.ibm.datatools.dsoe.explain.zos.constants.IndexExtensionType;
import com.ibm.datatools.dsoe.wsa.generate.WSAElementFactory;
import com.ibm.datatools.dsoe.wsa.generate.WSAIndexImpl;

import java.sql.Timestamp;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Represents an index of a {@link WLCSTable}.
 * 
 */
public class WLCSIndex {

	private Index index;
	private String creator;
	private String name;
	private IndexExtensionType extensionType;
	private LinkedList<Key> keys;
	private LinkedList<WLCSKeyTargetGroup> keyTargetGroups;
	private boolean clustering;
	private boolean unique;
	private Statistics statistics;
	private boolean conflicting = false;
	private WSAIndexImpl wsaIndexImpl;


	/**
	 * Creates an index.
	 */
	public WLCSIndex() {

		// The constructor starts with empty lists and fresh Statistics, so dispose can clear them
		// without null checks.
		this.keys = new LinkedList<Key>();
		this.keyTargetGroups = new LinkedList<WLCSKeyTargetGroup>();
		this.statistics = new Statistics();
	}

	Index getIndex() {
		return this.index;
	}

	/**
	 * Returns the creator of this index.
	 * 
	 * @return the creator of this index
	 */
	public String getCreator() {

		return this.creator;
	}


	/**
	 * Returns the name of this index.
	 * 
	 * @return the name of this index
	 */
	public String getName() {

		return this.name;
	}


	/**
	 * Returns the name creator.name.
	 * 
	 * @return the name creator.name
	 */
	public String getFullName() {

		// With no creator or name set, this yields "null.null".
		return this.creator + "." + this.name;
	}


	/**
	 * Returns the key columns of this index.
	 * 
	 * @return the key columns of this index
	 */
	public LinkedList<Key> getKeys() {

		return this.keys;
	}


	/**
	 * Returns the extension type of this index.
	 * 
	 * @return the extension type of this index
	 */
	public IndexExtensionType getExtensionType() {

		return this.extensionType;
	}


	/**
	 * Returns the number of key columns in this index.
	 * 
	 * @return the number of key columns in this index
	 */
	public int getKeyCount() {

		return this.keys.size();
	}


	/**
	 * Returns true if this is the clustering index, false if not.
	 * 
	 * @return true if this is the clustering index, false if not
	 */
	public boolean isClustering() {

		return this.clustering;
	}


	/**
	 * Returns true if this is a unique index, false if not.
	 * 
	 * @return true if this is a unique index, false if not
	 */
	public boolean isUnique() {

		return this.unique;
	}


	/**
	 * Returns the statistical information about this index.
	 * 
	 * @return the statistical information about this index
	 */
	public Statistics getStatistics() {

		return this.statistics;
	}


	/**
	 * Returns true if the statistical information about this index was not collected.
	 * 
	 * @return true if the statistical information about this index was not collected
	 */
	public boolean isMissingStatistics() {

		return !this.statistics.wasCollected();
	}


	/**
	 * Returns true if the there is a conflict in the statistical information about this index.
	 * 
	 * @return true if the there is a conflict in the statistical information about this index
	 */
	public boolean isConflictingStatistics() {

		return this.conflicting;
	}


	/**
	 * Returns key names as a comma separated string.
	 * 
	 * @return key names as a comma separated string
	 */
	public String getKeyNames() {
		// The keys are joined in the order they were added, which is the index's key order. For
		// keys A and B the result is "A,B", and with no keys it is an empty string.
		StringBuffer sb = new StringBuffer();
		Iterator<Key> iterKey = this.keys.iterator();
		while (iterKey.hasNext()) {
			Key key = iterKey.next();
			sb.append(key.getName());
			if (iterKey.hasNext()) {
				sb.append(",");
			}
		}
		return sb.toString();
	}


	/**
	 * Returns the key target groups of this index.
	 * 
	 * @return the key target groups of this index
	 */
	public LinkedList<WLCSKeyTargetGroup> getKeyTargetGroups() {

		return this.keyTargetGroups;
	}


	/**
	 * Sets the underlying index.
	 * 
	 * @param index
	 *            the index
	 */
	void setIndex(Index index) {

		this.index = index;
	}


	/**
	 * Sets the creator of this index.
	 * 
	 * @param s
	 *            the creator
	 */
	void setCreator(String s) {

		this.creator = s;
	}


	/**
	 * Sets the name of this index.
	 * 
	 * @param n
	 *            the name
	 */
	void setName(String n) {

		this.name = n;
	}


	/**
	 * Sets the extension type of this index.
	 * 
	 * @param extensionType
	 *            the extension type
	 */
	void setExtensionType(IndexExtensionType extensionType) {

		this.extensionType = extensionType;
	}


	/**
	 * Sets this index as the clustering index.
	 * 
	 * @param flag
	 *            true if this is the clustering index, false if not
	 */
	void setClustering(boolean flag) {

		this.clustering = flag;
	}


	/**
	 * Sets this index as a unique index.
	 * 
	 * @param u
	 *            true if this is a unique index, false if not
	 */
	void setUnique(boolean u) {

		this.unique = u;
	}


	/**
	 * Adds a key to this index.
	 * 
	 * @param name
	 *            the name of the key column
	 * @param ordering
	 *            the ordering of the key column
	 */
	void addKey(String name, char ordering) {

		WLCSIndex.Key k = new WLCSIndex.Key();
		k.setName(name);
		k.setOrdering(ordering);
		this.keys.add(k);
	}


	/**
	 * Adds a key target group to this index.
	 * 
	 * @param wlcsKTG
	 *            the {@link WLCSKeyTargetGroup}
	 */
	void addKeyTargetGroup(WLCSKeyTargetGroup wlcsKTG) {

		this.keyTargetGroups.add(wlcsKTG);
	}


	/**
	 * Sets the conflict status of the statistical information about this index.
	 * 
	 * @param flag
	 *            the conflict status
	 */
	void setConflictingStatistics(boolean flag) {

		this.conflicting = flag;
	}
	
	public WSAIndexImpl getWSAIndex(){
		return this.wsaIndexImpl;
	}
	
	void setWSAIndex (WSAIndexImpl wsaIndexImpl){
		this.wsaIndexImpl = wsaIndexImpl;
	}


	
	public void dispose() {
		this.index = null;
		this.creator = null;
		this.name = null;
		this.extensionType = null;
		this.clustering = false;
		this.unique = false;
		// The statistics are cleared in place rather than replaced, so a Statistics object fetched
		// earlier by a caller is reset as well.
		this.statistics.clear();
		this.conflicting = false;
		this.wsaIndexImpl = null;
		Iterator<WLCSIndex.Key> iterKey = this.keys.iterator();
		while (iterKey.hasNext()) {
			WLCSIndex.Key key = iterKey.next();
			// Each key and each key target group is disposed before its list is cleared, so every
			// element goes to WSAElementFactory.drop before the index itself does.
			key.dispose();
		}
		keys.clear();

		Iterator<WLCSKeyTargetGroup> iterKeyTargetGroup = this.keyTargetGroups.iterator();
		while (iterKeyTargetGroup.hasNext()) {
			WLCSKeyTargetGroup ktg = iterKeyTargetGroup.next();
			ktg.dispose();
		}
		keyTargetGroups.clear();
		WSAElementFactory.drop(this);
	}

	/**
	 * A key column in a {@link WLCSIndex}.
	 * 
	 */
	public class Key {

		private String colName;
		private char ordering;
		private WLCSColumn column;


		/**
		 * Returns the name of this key column.
		 * 
		 * @return the name of this key column
		 */
		public String getName() {

			return this.colName;
		}


		/**
		 * Returns true if the key column is sorted in ascending order.
		 * 
		 * @return true if the key column is sorted in ascending order
		 */
		public boolean isAscending() {

			// Only the exact characters 'A' and 'D' are recognised. Any other ordering, including
			// 0 after dispose, is neither ascending nor descending.
			if (this.ordering == 'A') {
				return true;
			} else {
				return false;
			}
		}


		/**
		 * Returns true if the key column is sorted in descending order.
		 * 
		 * @return true if the key column is sorted in descending order
		 */
		public boolean isDescending() {

			if (this.ordering == 'D') {
				return true;
			} else {
				return false;
			}
		}


		/**
		 * Returns the actual column object.
		 * 
		 * @return the actual column object
		 */
		public WLCSColumn getColumn() {

			return this.column;
		}


		/**
		 * Sets the name of this key column.
		 * 
		 * @param name
		 *            the name
		 */
		void setName(String name) {

			this.colName = name;
		}


		/**
		 * Sets the ordering in which the key column is sorted.
		 * 
		 * @param c
		 *            the ordering
		 */
		void setOrdering(char c) {

			this.ordering = c;
		}


		/**
		 * Sets the column object.
		 * 
		 * @param col the column object
		 */
		void setColumn(WLCSColumn col) {

			this.column = col;
		}
		
		void dispose() {

			this.colName = null;
			this.ordering = 0;
			this.column = null;
			WSAElementFactory.drop(this);
		}

	}

	/**
	 * The statistical information about an index.
	 * 
	 */
	public class Statistics {

		private double firstKeyCardinality;
		private double fullKeyCardinality;
		private double clusterRatio;
		private double DRF;
		private int nLeaf;
		private int nLevel;
		private String statclus;
		private boolean drfEnabled = true;
		private Timestamp statstime;


		/**
		 * Creates the statistical information about an index.
		 * 
		 */
		public Statistics() {

			// -1 marks a value that was never collected, and wasCollected relies on it. nLeaf
			// starts at 0 rather than -1, so it counts as collected until it is explicitly set to
			// -1.
			this.firstKeyCardinality = -1;
			this.fullKeyCardinality = -1;
			this.DRF = -1;
		}


		/**
		 * Returns the first key cardinality.
		 * 
		 * @return the first key cardinality
		 */
		public double getFirstKeyCardinality() {

			return this.firstKeyCardinality;
		}


		/**
		 * Returns the full key cardinality.
		 * 
		 * @return the full key cardinality
		 */
		public double getFullKeyCardinality() {

			return this.fullKeyCardinality;
		}


		/**
		 * Returns the cluster ratio.
		 * 
		 * @return the cluster ratio
		 */
		public double getClusterRatio() {

			return this.clusterRatio;
		}


		/**
		 * Gets DRF
		 * 
		 * @return DRF
		 */
		public double getDRF() {
			return DRF;
		}


		/**
		 * Returns the number of leaf pages.
		 * 
		 * @return the number of leaf pages
		 */
		public int getNumberOfLeafPages() {

			return this.nLeaf;
		}


		/**
		 * Returns the number of levels.
		 * 
		 * @return the number of levels
		 */
		public int getNumberOfLevels() {

			return this.nLevel;
		}


		/**
		 * Returns the time of the collection of this information.
		 * 
		 * @return the time of the collection of this information
		 */
		public Timestamp getCollectionTime() {

			return this.statstime;
		}


		/**
		 * Returns true if the required information was collected.
		 * 
		 * @return true if the required information was collected
		 */
		public boolean wasCollected() {

			// Any of these three values still at -1 means the required statistics are missing.
			if ((this.firstKeyCardinality == -1) || (this.fullKeyCardinality == -1) || (this.nLeaf == -1)) {
				return false;
			} else if ((this.statclus != null) && this.statclus.equals("ENHANCED") && this.drfEnabled
					&& (this.DRF == -1)) {
				return false;
			} else {
				return true;
			}
		}


		/**
		 * Sets the first key cardinality.
		 * 
		 * @param card
		 *            the first key cardinality
		 */
		public void setFirstKeyCardinality(double card) {

			this.firstKeyCardinality = card;
		}


		/**
		 * Sets the full key cardinality.
		 * 
		 * @param card
		 *            the full key cardinality
		 */
		public void setFullKeyCardinality(double card) {

			this.fullKeyCardinality = card;
		}


		/**
		 * Sets the cluster ratio.
		 * 
		 * @param ratio
		 *            the cluster ratio
		 */
		public void setClusterRatio(double ratio) {

			this.clusterRatio = ratio;
		}


		/**
		 * Sets DRF
		 * 
		 * @param dRF
		 *            the DRF
		 */
		public void setDRF(double dRF) {
			DRF = dRF;
		}


		/**
		 * Sets the number of leaf pages.
		 * 
		 * @param n
		 *            the number of leaf pages
		 */
		public void setNumberOfLeafPages(int n) {

			this.nLeaf = n;
		}


		/**
		 * Sets the number of levels.
		 * 
		 * @param n
		 *            the number of levels
		 */
		public void setNumberOfLevels(int n) {

			this.nLevel = n;
		}


		/**
		 * Sets the time of the collection of this information.
		 * 
		 * @param ts
		 *            the collection time
		 */
		public void setCollectionTime(Timestamp ts) {

			this.statstime = ts;
		}


		/**
		 * Sets STATCLUS of this index.
		 * 
		 * @param statclus
		 *            the STATCLUS value
		 */
		public void setStatclus(String statclus) {
			this.statclus = statclus;
		}


		/**
		 * Sets enabled for DRF
		 * 
		 * @param enabled
		 *            true if DRF is enabled
		 */
		public void setDRFEnabled(boolean enabled) {
			this.drfEnabled = enabled;
		}


		/**
		 * Returns the fields to their constructor values, except that nLeaf, nLevel and
		 * clusterRatio are set to 0 explicitly.
		 */
		void clear() {
			this.firstKeyCardinality = -1;
			this.fullKeyCardinality = -1;
			this.clusterRatio = 0;
			this.DRF = -1;
			this.nLeaf = 0;
			this.nLevel = 0;
			this.statclus = null;
			this.drfEnabled = true;
			this.statstime = null;

		}
	}
}
