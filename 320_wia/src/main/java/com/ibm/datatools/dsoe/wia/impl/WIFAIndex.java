package com.ibm.datatools.dsoe.wia.impl;

import com.ibm.datatools.dsoe.wia.util.WIAObjectFactory;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.explain.zos.Index;
import com.ibm.datatools.dsoe.explain.zos.Key;
import com.ibm.datatools.dsoe.explain.zos.list.KeyIterator;
import com.ibm.datatools.dsoe.wia.WIAKeyOrder;
import com.ibm.datatools.dsoe.wia.WIAVirtualIndex;
import com.ibm.datatools.dsoe.wia.util.ColGroupColNoUtil;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;
import com.ibm.datatools.dsoe.wia.vic.VICIndex;
import com.ibm.datatools.dsoe.wia.wia.WiaTableRef;

/**
 * Index description built either from a user-supplied virtual index or from an existing catalog
 * index. Flag-like columns are stored as one-letter strings ("Y"/"N", "2"/"D", "A"/"D").
 */
public class WIFAIndex extends VICIndex {
	private static final String className = WIFAIndex.class.getName();

	/**
	 * The creator of the Index.
	 */
	private String ixcreator;

	/**
	 * The name of the Index.
	 */
	private String ixname;

	/**
	 * This column indicates whether a CREATE INDEX statement is simulated.
	 */
	private String enable;

	/**
	 * This column indicates how each index is to be processed during the EXPLAIN phase.
	 */
	private String mode;

	/**
	 * Indicates whether the index is clustered.
	 */
	private String clustering;

	/**
	 * Index type.
	 */
	private String indextype; // the setter accepts '2' or 'D'

	/**
	 * Cluster ratio.
	 */
	private double clusterratiof;

	/**
	 * Indicates whether index is padded.
	 */
	private String padded;

	/**
	 * All index keys.
	 */
	private WIFAIndexKey[] keys;

	/**
	 * A flag to indicate if this index is an existing index
	 */
	private boolean isExistingIndex;

	/**
	 * Reference to table in WIAWorkload related to this index
	 */
	private WiaTableRef chosenTabRef;

	/**
	 * @see WIFAIndex#clustering
	 */
	String getClustering() {
		return clustering;
	}

	/**
	 * @see WIFAIndex#clustering
	 */
	void setClustering(String clustering) {
		this.clustering = clustering;
	}

	/**
	 * @see WIFAIndex#clusterratiof
	 */
	double getClusterratiof() {
		return clusterratiof;
	}

	/**
	 * @see WIFAIndex#clusterratiof
	 */
	void setClusterratiof(double clusterratiof) {
		this.clusterratiof = clusterratiof;
	}

	/**
	 * The number of columns in the index key.
	 */
	int getColcount() {
		// Zero when keys were never set or were cleared.
		return keys != null ? keys.length : 0;
	}

	/** All columns number of the index key. */
	int[] getColnos() {
		// Returns an empty array rather than null when keys are unset. The entries follow key
		// order.
		int len = keys != null ? keys.length : 0;
		int[] colnos = new int[len];

		for (int i = 0; i < len; i++)
			colnos[i] = keys[i].getColNo();

		return colnos;
	}

	/**
	 * @see WIFAIndex#enable
	 */
	String getEnable() {
		return enable;
	}

	/**
	 * @see WIFAIndex#enable
	 */
	void setEnable(String enable) {
		this.enable = enable;
	}

	/**
	 * @see WIFAIndex#indextype
	 */
	String getIndextype() {
		return indextype;
	}

	/**
	 * @see WIFAIndex#indextype
	 */
	void setIndextype(String indextype) {
		String methodName = "setIndextype";
		// Only '2' and 'D' are kept. Any other value, including null, falls back to '2', and the
		// warning appears only when tracing is on.
		if (("2").equals(indextype) || ("D").equals(indextype)) {
			this.indextype = indextype;
		} else {
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceEntry(className, methodName, //
						"WARNING: VI_INDEXTYPE=" + indextype + " is not valid, valid vlues: '2' or 'D'");
			}
			this.indextype = "2";
		}
	}

	/**
	 * @see WIFAIndex#ixcreator
	 */
	String getIxcreator() {
		return ixcreator;
	}

	/**
	 * @see WIFAIndex#ixcreator
	 */
	void setIxcreator(String ixcreator) {
		this.ixcreator = ixcreator;
	}

	/**
	 * @see WIFAIndex#ixname
	 */
	String getIxname() {
		return ixname;
	}

	/**
	 * @see WIFAIndex#ixname
	 */
	void setIxname(String ixname) {
		this.ixname = ixname;
	}

	/**
	 * @see WIFAIndex#mode
	 */
	String getMode() {
		return mode;
	}

	/**
	 * @see WIFAIndex#mode
	 */
	void setMode(String mode) {
		this.mode = mode;
	}

	/**
	 * All index key orderings.
	 */
	String[] getOrderings() {
		int len = keys != null ? keys.length : 0;
		String[] orderings = new String[len];

		for (int i = 0; i < len; i++)
			orderings[i] = (keys[i].getOrdering().equals(WIAKeyOrder.DESC) ? "D" : "A");

		return orderings;
	}

	/**
	 * @see WIFAIndex#padded
	 */
	String getPadded() {
		return padded;
	}

	/**
	 * @see WIFAIndex#padded
	 */
	void setPadded(String padded) {
		this.padded = padded;
	}

	/**
	 * @see VICIndex#length
	 */
	@Override
	public int getLength() {
		// The length is computed lazily and cached in length. Any value of 0 or less triggers
		// summing the key lengths, e.g. keys of 4 and 8 give 12. Virtual keys carry length 0, so
		// their sum stays 0 and is recomputed on every call.
		if (length <= 0)
			for (int i = 0; i < keys.length; i++)
				length += keys[i].getLength();

		return length;
	}

	/**
	 * Full table name: creator.name.
	 * 
	 * @return String.
	 */
	String getFullTbname() {
		return tabCreator + "." + tabName;
	}

	/**
	 * Full index name: creator.tbname.name.
	 * 
	 * @return String
	 */
	String getFullIxname() {
		// The index creator is not part of this name: table creator "C", table "T" and index "IX"
		// give "C.T.IX".
		return getFullTbname() + "." + ixname;
	}

	/**
	 * @see WIFAIndex#keys
	 */
	public WIFAIndexKey[] getKeys() {
		return keys;
	}

	/**
	 * @see WIFAIndex#keys
	 */
	public void setKeys(WIFAIndexKey[] keys) {
		this.keys = keys;
	}

	/**
	 * @see WIFAIndex#isExistingIndex
	 */
	public boolean isExistingIndex() {
		return isExistingIndex;
	}

	/**
	 * @see WIFAIndex#isExistingIndex
	 */
	public void setExistingIndex(boolean isExistingIndex) {
		this.isExistingIndex = isExistingIndex;
	}

	/**
	 * Clear all internal data.
	 */
	public void clear() {
		tabCreator = null;
		tabName = null;
		ixcreator = null;
		ixname = null;
		enable = null;
		mode = null;
		isUnique = false;
		clustering = null;
		nLeaf = 0;
		nLevels = 0;
		indextype = null;
		pgsize = 0;
		firstKeyCard = 0.0;
		fullKeyCard = 0.0;
		clusterratiof = 0.0;
		padded = null;
		length = 0;
		tableCard = 0.0;
		freePage = 0.0;
		pctFree = 0.0;
		ridLength = 0;
		nNonleaf = 0;
		isVolatileTable = false;
		isFirstKeyCardDerived = false;
		isFullKeyCardDerived = false;
		size = 0;
		keyColNos = null;
		isExistingIndex = false;
		colCardsMap.clear();
		if (keys != null) {
			for (int i = 0; i < keys.length; i++) {
				keys[i].dispsoe();
			}
		}
		keys = null;
		chosenTabRef = null;
	}

	/**
	 * Dispose.
	 */
	public void dispsoe() {
		// Clears the state and then hands this object back to WIAObjectFactory, so the caller must
		// not use it afterwards.
		clear();
		WIAObjectFactory.drop(this);
	}

	/**
	 * Initialize from a WIAVirtualIndex object.
	 */
	public void initialize(WIAVirtualIndex virtualIndex) throws InvalidConfigurationException {
		// Validation runs before clear(), so rejected input throws while the current contents are
		// still intact.
		virtualIndex.validateInput();

		clear();
		tabCreator = virtualIndex.getTableCreator();
		tabName = virtualIndex.getTableName();
		ixcreator = virtualIndex.getCreator();
		ixname = virtualIndex.getName();
		// A virtual index is always enabled with mode "C", type '2' and not padded. The table
		// statistics and size stay 0.
		enable = "Y";
		mode = "C";
		isUnique = virtualIndex.isUnique();
		clustering = (virtualIndex.isClustering() ? "Y" : "N");
		nLeaf = virtualIndex.getLeafPages();
		nLevels = virtualIndex.getLevels();
		indextype = "2";
		pgsize = virtualIndex.getPageSize();
		firstKeyCard = virtualIndex.getFirstKeyCard();
		fullKeyCard = virtualIndex.getFullKeyCard();
		clusterratiof = virtualIndex.getClusterRatio();
		padded = "N";
		length = 0;
		tableCard = 0;
		freePage = 0;
		pctFree = 0;
		ridLength = 0;
		nNonleaf = 0;
		isVolatileTable = false;
		isFirstKeyCardDerived = false;
		isFullKeyCardDerived = false;
		size = 0;
		// One key per virtual key. Column number, cardinality and length stay 0 because a virtual
		// key supplies only the name and ordering.
		keys = new WIFAIndexKey[virtualIndex.getKeys().length];
		for (int i = 0; i < keys.length; i++) {
			keys[i] = new WIFAIndexKey();
			keys[i].inialize(virtualIndex.getKeys()[i]);
		}
		isExistingIndex = false;

	}

	/**
	 * Initialize from an existing Index object.
	 * 
	 * @param index
	 */
	public void initialize(Index index) {
		// Unlike the virtual path, this path takes table cardinality, volatility and space from
		// the catalog objects.
		clear();
		tabCreator = index.getTable().getCreator();
		tabName = index.getTable().getName();
		ixcreator = index.getCreator();
		ixname = index.getName();
		enable = "Y";
		mode = "C";
		isUnique = index.isUnique();
		clustering = (index.getClustering() ? "Y" : "N");
		nLeaf = index.getLeafPages();
		nLevels = index.getLevels();
		indextype = index.getType().toString();
		pgsize = index.getLeafPageSize();
		firstKeyCard = index.getFirstKeyCard();
		fullKeyCard = index.getFullKeyCard();
		clusterratiof = index.getClusterRatio();
		padded = index.getPadded().toString();
		length = 0;
		tableCard = index.getTable().getCardinality();
		freePage = 0;
		pctFree = 0;
		ridLength = 0;
		nNonleaf = 0;
		isVolatileTable = index.getTable().getVolatile();
		isFirstKeyCardDerived = false;
		isFullKeyCardDerived = false;
		size = index.getSpace();

		KeyIterator keyIter = index.getKeys().iterator();
		keys = new WIFAIndexKey[index.getKeys().size()];
		// loc starts at -1 so the pre-increment fills the array from slot 0. The array is sized
		// from the key list, so the iterator must yield exactly that many keys.
		int loc = -1;
		while (keyIter.hasNext()) {
			keys[++loc] = new WIFAIndexKey();
			Key keyEp = keyIter.next();
			keys[loc].inialize(keyEp);
		}

		isExistingIndex = true;
	}

	/**
	 * Returns the related table Ref in WIAWorkload which selected while forming the index
	 */
	public WiaTableRef getChosenTabRef() {
		return chosenTabRef;
	}

	/**
	 * Sets the related table Ref in WIAWorkload which selected while forming the index
	 * 
	 * @param chosenTabRef
	 */
	public void setChosenTabRef(WiaTableRef chosenTabRef) {
		this.chosenTabRef = chosenTabRef;
	}

	@Override
	public String getKeyColNos() {
		// The hex string is built once from the key column numbers and cached in keyColNos. It
		// stays null while keys is unset.
		if (keyColNos == null && keys != null) {
			int[] tColNos = new int[keys.length];
			for (int i = 0; i < tColNos.length; i++) {
				tColNos[i] = keys[i].getColNo();
			}
			keyColNos = ColGroupColNoUtil.getHexStr(tColNos);
		}
		return keyColNos;
	}
}
