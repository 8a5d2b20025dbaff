package com.ibm.datatools.dsoe.ia.zos.impl;

import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.explain.zos.Index;
import com.ibm.datatools.dsoe.explain.zos.Key;
import com.ibm.datatools.dsoe.explain.zos.list.KeyIterator;
import com.ibm.datatools.dsoe.ia.zos.IAKeyOrder;
import com.ibm.datatools.dsoe.ia.zos.VirtualIndex;
import com.ibm.datatools.dsoe.ia.zos.WIAConfiguration;
import com.ibm.datatools.dsoe.ia.zos.util.ColGroupColNoUtil;
import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;
import com.ibm.datatools.dsoe.ia.zos.vic.VICIndex;
import com.ibm.datatools.dsoe.ia.zos.wia.WiaTableRef;

public class WIFAIndex extends VICIndex
{
	private static final String className = WIFAIndex.class.getName();
	private String ixcreator;			// creator of the virtual index

	private String ixname;				// [ixname] name of the virtual index

	private String enable = null;		//[enable] you could simulate a virtual index as created (Y) or dropped (N), default value is Y.
	private String mode = null;		//[mode] The mode is not used now and only value C should be used. Keep it here for the 
	//compatible concern.
	private String clustering; 			// [clustering] 'Y' if this virtual index is a clustering index. It is only meaningful 
										// for tables(DB2 V9) that are not partitioned. If INDEXTYPE field has value D - pureXML, 
										// then the value for this field will be N.
	private String indextype;   		// [indextype, vi_indextype] It can be 2 for a DB2 index or D for a DB2 XML index. Default is 2.
	private double clusterratiof; 		// [clusterratiof] See FULLKEYCARDF
	private String padded; 				// [padded] See NLEAF
	private WIFAIndexKey[] keys;		// the index key columns of virtual index
	private boolean isExistingIndex;
	private WiaTableRef chosenTabRef;	
	
	String getClustering() {
		return clustering;
	}
	void setClustering(String clustering) {
		this.clustering = clustering;
	}
	double getClusterratiof() {
		return clusterratiof;
	}
	void setClusterratiof(double clusterratiof) {
		this.clusterratiof = clusterratiof;
	}
	
	int getColcount() {
		return keys != null ? keys.length : 0;
	}
		
	int[] getColnos() {
		int len = keys != null ? keys.length : 0;
		int[] colnos = new int[len];
		for (int i =0 ; i < len; i++) {
			colnos[i] = keys[i].getColNo();
		}
		return colnos;
	}	
	
	String getEnable() {
		return enable;
	}
	void setEnable(String enable) {
		this.enable = enable;
	}
	
	String getIndextype() {
		return indextype;
	}
	void setIndextype(String indextype) {
		String methodName = "setIndextype";
		if(!"2".equals(indextype) && !"D".equals(indextype))
		{
			if(WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceEntry(className,methodName,"WARNING: VI_INDEXTYPE="+indextype+" is not valid, valid vlues: '2' or 'D'"); // unsupported type

			this.indextype = "2";
		}else this.indextype = indextype;
	}
	
	String getIxcreator() {
		return ixcreator;
	}
	
	void setIxcreator(String ixcreator) {
		this.ixcreator = ixcreator;
	}
	
    String getIxname() {
		return ixname;
	}
	
	void setIxname(String ixname) {
		this.ixname = ixname;
	}

	String getMode() {
		return mode;
	}
	
	void setMode(String mode) {
		this.mode = mode;
	}	
	
	String[] getOrderings() {
		int len = keys != null ? keys.length : 0;
		String[] orderings = new String[len];
		for (int i =0 ; i < len; i++) {
			orderings[i] = keys[i].getOrdering().equals(IAKeyOrder.DESC) ?  "D" : "A";
		}
		return orderings;
	}
	
	String getPadded() {
		return padded;
	}
	void setPadded(String padded) {
		this.padded = padded;
	}

	
	/**
	 * The sum of the total room the index keys take up. 
	 */
	@Override
	public int getLength()
	{
		if(length <= 0)
		{
			// [length] will be calculated with length of all of the columns there.
			for (int i = 0; i < keys.length; i++) {
				length += keys[i].getLength();
			}
		}
		return length;
	}	
	
    String getFullTbname() {
    	return tabCreator + "." + tabName;
    }
    
    String getFullIxname() {
    	return getFullTbname() + "." + ixname;
    }
    
	public WIFAIndexKey[] getKeys() {
		return keys;
	}
	public void setKeys(WIFAIndexKey[] keys) {
		this.keys = keys;
	}
	
	public boolean isExistingIndex() {
		return isExistingIndex;
	}
	
	public void setExistingIndex(boolean isExistingIndex) {
		this.isExistingIndex = isExistingIndex;
	}	
	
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
		
		if(keys != null)
		{
			for(int i = 0; i < keys.length; i++)
			{
				keys[i].dispsoe();
			}		
		}
		keys = null;
		chosenTabRef = null;
	}
	
	public void dispsoe()
	{
		clear();
		WIAObjectFactory.drop(this);
	}
	

	//	 initialize the wia index based on the virtual index
	public void initialize(VirtualIndex virtualIndex, WIAConfiguration wiaConfiguration)
	throws InvalidConfigurationException {
		virtualIndex.validateInput();
		
		clear();
		
		tabCreator = virtualIndex.getTableCreator();
		tabName = virtualIndex.getTableName();
		ixcreator = virtualIndex.getCreator();
		ixname = virtualIndex.getName();
		enable = "Y";
		mode = "C";
		isUnique = virtualIndex.isUnique();
		clustering = virtualIndex.isClustering() ? "Y" : "N";
		nLeaf = virtualIndex.getLeafPages();
		nLevels = virtualIndex.getLevels();
		indextype = "2"; // 2 is Db2 index's value
		pgsize = virtualIndex.getPageSize();
		firstKeyCard = virtualIndex.getFirstKeyCard();
		fullKeyCard = virtualIndex.getFullKeyCard();
		clusterratiof = virtualIndex.getClusterRatio();
		padded = "N"; // the input variable not have this field
		length = 0;
	
		tableCard = 0;
		freePage = 0;
		pctFree = 0;
		ridLength = 0;
		nNonleaf = 0;
		this.isVolatileTable = false;		
		isFirstKeyCardDerived = false;
		isFullKeyCardDerived = false;
		size = 0;
		keys = new WIFAIndexKey[virtualIndex.getKeys().length];
		for(int i = 0;i < keys.length;i++)
		{
			keys[i]=new WIFAIndexKey();
			keys[i].inialize(virtualIndex.getKeys()[i]);
		}
		isExistingIndex = false;
	}	
	
	
	public void initialize(Index index) {
		clear();
		
		tabCreator = index.getTable().getCreator();
		tabName = index.getTable().getName();
		ixcreator = index.getCreator();
		ixname = index.getName();
		enable = "Y";
		mode = "C";
		isUnique = index.isUnique();
		clustering = index.getClustering() ? "Y" : "N";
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
		this.isVolatileTable = index.getTable().getVolatile();		
		isFirstKeyCardDerived = false;
		isFullKeyCardDerived = false;
		size = index.getSpace();
		
	    KeyIterator keyIter = index.getKeys().iterator();
		keys = new WIFAIndexKey[ index.getKeys().size()];
		int loc = -1;
		while ( keyIter.hasNext())
		{
			keys[++loc]=new WIFAIndexKey();
			Key keyEp = keyIter.next();
			keys[loc].inialize(keyEp);
		}
		isExistingIndex = true;
		
	}

	public WiaTableRef getChosenTabRef() {
		return chosenTabRef;
	}

	public void setChosenTabRef(WiaTableRef chosenTabRef) {
		this.chosenTabRef = chosenTabRef;
	}
	
	@Override
	public String getKeyColNos()
	{
		if(keyColNos == null && keys != null)
		{
			int[] tColNos = new int[keys.length];
			
			for(int i =0; i< tColNos.length;i++)
			{
				tColNos[i] = keys[i].getColNo();
			}
			keyColNos = ColGroupColNoUtil.getHexStr(tColNos);
		}
		return keyColNos;
	}	
	
}
