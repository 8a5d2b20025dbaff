/*
 * Turns groups of candidate key columns for one table reference into candidate index records for
 * index recommendation. buildIndex is the entry point for subclasses: it builds or reuses a
 * WIAIndexData through generateIndexAndKeyData, attaches a WIATabRefIndexData that summarises how
 * the keys are used, and registers both in the shared CIGDataPool. Before building, subclasses can
 * call needTrim to test the configured key limit and reorderByBasicIndexes to order equally
 * weighted keys like an existing primary or basic index. getMinFfColRef picks the most selective
 * predicate column of chosen types. The pool, the runtime context and its table cache are shared
 * state across every generator built on the same objects.
 */
package com.ibm.datatools.dsoe.wia.cig;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.wia.common.WIAIndexRecommendReason;
import com.ibm.datatools.dsoe.wia.common.WIAKeyOrder;
import com.ibm.datatools.dsoe.wia.db.CandidateIndexType;
import com.ibm.datatools.dsoe.wia.db.ColumnRefType;
import com.ibm.datatools.dsoe.wia.db.WIAColumnData;
import com.ibm.datatools.dsoe.wia.db.WIAColumnRefData;
import com.ibm.datatools.dsoe.wia.db.WIAGBOBDistData;
import com.ibm.datatools.dsoe.wia.db.WIAIndexData;
import com.ibm.datatools.dsoe.wia.db.WIAIndexDataManager;
import com.ibm.datatools.dsoe.wia.db.WIAIndexType;
import com.ibm.datatools.dsoe.wia.db.WIAIndexUniqueRule;
import com.ibm.datatools.dsoe.wia.db.WIAKeyData;
import com.ibm.datatools.dsoe.wia.db.WIAPredicateData;
import com.ibm.datatools.dsoe.wia.db.WIAPredicateType;
import com.ibm.datatools.dsoe.wia.db.WIATabRefIndexData;
import com.ibm.datatools.dsoe.wia.db.WIATableData;
import com.ibm.datatools.dsoe.wia.db.WIATableRefData;
import com.ibm.datatools.dsoe.wia.exception.WIAInternalException;
import com.ibm.datatools.dsoe.wia.impl.RuntimeContext;
import com.ibm.datatools.dsoe.wia.util.IndexDDLUtil;
import com.ibm.datatools.dsoe.wia.util.MathUtil;
import com.ibm.datatools.dsoe.wia.util.WIAObjectFactory;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

import java.sql.SQLException;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.TreeSet;

/**
 * Subclasses implement generate for one query block and use the protected helpers to turn chosen
 * key columns into candidates registered in the shared data pool.
 */
abstract class AbstractIndexGenerator
{
	/**
	 * Gives access to the table cache (session ID, unique checks), the configuration (key limit,
	 * default index properties) and the SQL executor used to load basic indexes.
	 */
	protected RuntimeContext context;

	/**
	 * Read from the table cache once at construction and stamped on every index and
	 * table-reference-index record built here.
	 */
	protected final Integer sessionID;

	/**
	 * Shared store of candidate indexes and cached basic indexes, keyed by table creator and name.
	 */
	protected CIGDataPool dataPool;
	
	/**
	 * Label passed to WIATraceLogger in every trace call of this class.
	 */
	protected String CLASS_NAME;
	
	protected AbstractIndexGenerator(RuntimeContext config, CIGDataPool dataPool)
	{
		this.sessionID = config.tableCache.getCurrentSessionID();
		this.context = config;
		this.dataPool = dataPool;
	}

	/**
	 * Called with a query block number; any checked database or internal exception propagates to
	 * the caller.
	 */
	abstract void generate(int blockNo) throws StaticSQLExecutorException, ConnectionFailException,
			OSCSQLException, SQLException, WIAInternalException;

	/**
	 * Generate a WIATabRefIndexData object.
	 */
	private WIATabRefIndexData generateTabRefIdxData(
		WIATableRefData tabRefData, WIAIndexData indexData, WIAGBOBDistData gbObDistData,
		Collection<CIGIndexKey> keys)
	{
		WIATabRefIndexData tabRefIdxData = (WIATabRefIndexData) WIAObjectFactory.generate(WIATabRefIndexData.class.getName());
		tabRefIdxData.setID(-1); // not initialized yet;
		tabRefIdxData.setSessionID(this.sessionID);

		tabRefIdxData.setTableRefData(tabRefData);
		tabRefIdxData.setTableRefID(tabRefData.getID());

		tabRefIdxData.setIndexData(indexData);
		tabRefIdxData.setIndexID(indexData.getID());

		if (gbObDistData != null) {
			tabRefIdxData.setGBOBDistData(gbObDistData);
			tabRefIdxData.setGBOBDistID(gbObDistData.getID());
		}
		// Key positions below are 1-based in iteration order, and -1 means no such key. For keys
		// whose predicate types are EQUAL, EQUAL, IN, RANGE this yields noEqual=2, inLoc=3,
		// rangeLoc=4. If several keys are IN or RANGE, the last one's position is kept.
		int noEqual = 0;
		int inLoc = -1;
		int rangeLoc = -1;
		int pos=1;
		int noSaCol = 0;
		for (CIGIndexKey key : keys) {
			WIAPredicateType predicateType = key.getPredicateType();
			if(predicateType!=null){
				if(predicateType == WIAPredicateType.LOCAL_EQUAL){
					noEqual++;
				}else if(predicateType == WIAPredicateType.LOCAL_IN||
						predicateType ==WIAPredicateType.LOCAL_IN_NONCORR_SUBQ){
					inLoc = pos;
				}else if(predicateType ==WIAPredicateType.LOCAL_RANGE){
					rangeLoc = pos;
				}
			}
			// This count is independent of the predicate type, so a key can count both as a local
			// predicate column and as a sort-avoidance column.
			if(key.getColumnRefType()==ColumnRefType.GB_OB_DISTINCT){
				noSaCol++;
			}
			pos++;
		}
		tabRefIdxData.setNumberOfLocalEqualCols(noEqual);
		tabRefIdxData.setInColLoc(inLoc);
		tabRefIdxData.setRangeColLoc(rangeLoc);
		tabRefIdxData.setNumberOfSortAvoidCols(noSaCol);
		// No screening columns are derived here; the count is always 0 when built by this method.
		tabRefIdxData.setNumberOfScreeningCols(0);
		
		return tabRefIdxData;
	}
	
	/**
	 * Creates one key entry linking a column to the index; callers pass a 1-based sequence that
	 * gives the key's position in the index. The session ID is read again from the table cache
	 * instead of the sessionID field.
	 */
	private WIAKeyData generateKeyData(int sequence,
			WIAKeyOrder keyOrder,WIAColumnData columnData, WIAIndexData indexData){
		WIAKeyData keyData = (WIAKeyData) WIAObjectFactory.generate(WIAKeyData.class.getName());
		keyData.setSessionID(this.context.tableCache.getCurrentSessionID());
		keyData.setIndexData(indexData);
		keyData.setIndexID(indexData.getID());
		keyData.setColumnData(columnData);
		keyData.setColumnID(columnData.getID());
		keyData.setSequence(sequence);
		keyData.setOrder(keyOrder);
		return keyData;
	}

	/**
	 * Build the candidate index and its key data, or reuse an existing candidate.
	 * Returns null if the key columns are covered by a unique constraint.
	 */
	private WIAIndexData generateIndexAndKeyData(Collection<CIGIndexKey> keyColList,WIATableRefData tabRefData, boolean trim,
		WIAIndexType ixType)
	{
		WIATableData tableData = tabRefData.getTableData();

		// Both strings are concatenations in key order, so the same columns in a different order
		// or with different orderings form a different signature.
		StringBuffer orderings = new StringBuffer();
		StringBuffer colNos = new StringBuffer();
		for (CIGIndexKey key : keyColList) {
			orderings.append(key.getOrdering());
			colNos.append(key.getColNoStr());
		}
		// The unique-constraint check runs before the pool lookup, so a column group covered by a
		// unique constraint yields null even if a matching candidate already exists in the pool.
		if (this.context.tableCache.checkUniqueConstrain(tableData.getCreator(), tableData
				.getName(), colNos.toString())) {
			// cannot build the index because it contains in a unique constrain.
			return null;
		}
		// A hit returns the pooled object untouched; the trim flag and default properties passed
		// for this call are not applied to it.
		WIAIndexData indexData  = this.dataPool.getCandidateIndex(tableData.getCreator(), tableData.getName(), 
				colNos.toString(),orderings.toString(), ixType);
		if(indexData != null){
			return indexData;
		}

		indexData = (WIAIndexData) WIAObjectFactory.generate(WIAIndexData.class.getName());
		indexData.setID(-1);// int - not initialized.
		indexData.setSessionID(this.sessionID);

		indexData.setTableData(tableData);
		indexData.setTableID(tableData.getID());
		indexData.setWeight(0.0);

		indexData.setCandidateIndexType(CandidateIndexType.NORMAL_CANDIDATE_INDEX);
		// Every new candidate is tagged as a normal candidate with this fixed creator.
		indexData.setCreator("DB2OE");

		// The unique rule follows whether the table cache reports the exact column-number string
		// as a unique index.
		boolean isUnique = this.context.tableCache.isUniqueIndex(tableData.getCreator(), tableData.getName(),
				colNos.toString());
		indexData.setUniqueRule(isUnique ? WIAIndexUniqueRule.UNIQUE : WIAIndexUniqueRule.DUPLICATE);

		// The name is derived only from the table name by IndexDDLUtil.
		String indexName = IndexDDLUtil.generateIndexName(tableData.getName());
		indexData.setName(indexName);
		indexData.setNumberOfKeys(keyColList.size());

		// add key data
		int sequence = 0;
		for (CIGIndexKey key : keyColList) {
			sequence++;
			WIAKeyData keyData = this.generateKeyData(sequence,WIAKeyOrder.parse(key.getOrdering()),key.getColumn(),indexData);
			indexData.addKeyData(keyData);
		}

		indexData.setKeyColumnNos(colNos.toString());
		indexData.setKeyColumnOrder(orderings.toString());
		indexData.setRefCount(0);

		indexData.setCluster(false);
		// Statistics such as leaf count, levels, page size, cardinalities and size are set to -1
		// because none are known for a candidate that does not exist yet.
		indexData.setNumberOfLeafs(-1);
		indexData.setNumberOfLevels(-1);
		// Always TYPE_2 here; buildIndex switches it to DPSI afterwards when the reason requires
		// it.
		indexData.setIndexType(WIAIndexType.TYPE_2);

		indexData.setPageSize(-1);
		indexData.setFirstKeyCard(-1.0);
		indexData.setFullKeyCard(-1.0);
		indexData.setIndexSize(-1);

		indexData.setTrimmed(trim);
		// Remaining index properties are taken from the configuration after the key fields are
		// set.
		indexData.setDefaultPreoperties(this.context.config);

		return indexData;
	}

	/**
	 * know if we need to trim the columns group.
	 */
	protected boolean needTrim(LinkedList<CIGIndexKey> keyColList)
	{
		final String METHOD_NAME = "needTrim(LinkedList)";
		if(WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(this.CLASS_NAME, METHOD_NAME, new StringBuilder("Starts to " +
					"check whether the index containing ").append(keyColList.size()).append(" keys " +
							"need to be trimmed").toString());
		// A maximum of zero or less disables the limit. With a maximum of 4, five keys return true
		// and four keys return false.
		if ((this.context.config.getMaxKeyPerIndex() > 0 && keyColList.size() > this.context.config.getMaxKeyPerIndex())) {
			if(WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(this.CLASS_NAME, METHOD_NAME, new StringBuilder("Returns true " +
					"to indicate the index need to be trimmed since number of keys ").append(keyColList.size()).
					append(" is greater than configured maximum number of keys per index: ").append(this.context.config.getMaxKeyPerIndex()).toString());
			return true;
		}
		return false;
	}

	/**
	 * Build index
	 * @param allCols
	 * @param tbRef
	 * @param reason
	 * @param trim if it is trimmed 
	 * @return the candidate index, or null if none could be built
	 */
	protected WIAIndexData buildIndex(
		Collection<CIGIndexKey> allCols, WIATableRefData tbRef, WIAIndexRecommendReason reason,
		boolean trim)
	{
		// An empty key group never produces an index, so callers get null as they do for a
		// unique-constraint conflict.
		if(allCols.isEmpty())
			return null;
		// The reason decides the index type used both for the pool lookup and for a new index, so
		// a DPSI and a TYPE_2 candidate on the same columns are looked up separately.
		WIAIndexType ixType = (reason.equals(WIAIndexRecommendReason.DPSI)) ? 
				WIAIndexType.DPSI : WIAIndexType.TYPE_2;
		WIAIndexData index = generateIndexAndKeyData(allCols, tbRef, trim, ixType);
		if (index != null) {
			if(reason.equals(WIAIndexRecommendReason.DPSI)){
				index.setIndexType(WIAIndexType.DPSI);
			}
			// A fresh table-reference record is attached on every call, also when the index came
			// from the pool, so one candidate can collect records for several table references.
			WIATabRefIndexData trIx = generateTabRefIdxData(tbRef, index, null, allCols);
			trIx.setRecommendIndexType(reason);
			index.addTabRefIdxData(trIx);
			// The index is passed to the pool again and linked to this table reference ID even
			// when it was found there.
			this.dataPool.addCandidateIndex(index);
			this.dataPool.addTableRefID(index, tbRef.getID());
			
			if(WIATraceLogger.isTraceEnabled())
		      	WIATraceLogger.traceInfo(this.CLASS_NAME, "buildIndex", new StringBuilder("generated for table reference no.").append(
		      			tbRef.getTabRefNo()).append(" in query block no.").append(tbRef.getQBlockNo()).append(" reason : ").append(
		      			reason).append(" keys:").append(allCols.toString()).toString());
		}
		return index;
	}
	
	/**
	 * restring the key columns group based on the columns sequence in basic indexes
	 * @param table
	 * @param keyColList
	 * @return the reordered key column list
	 * @throws StaticSQLExecutorException
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 * @throws SQLException
	 */
	protected LinkedList<CIGIndexKey> reorderByBasicIndexes(WIATableData table, Collection<CIGIndexKey> keyColList)
    throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException{
		// Returns a copy rather than the argument, so callers always get a new LinkedList.
		if(keyColList.isEmpty()){
			return new LinkedList<CIGIndexKey>(keyColList);
		}	
		
		final String METHOD_NAME = "reorderByBasicIndexes(WIATableData,LinkedList,LinkedList)";
		if(WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(this.CLASS_NAME, METHOD_NAME, new StringBuilder("Starts to " +
					"reorder key column list as per basic indexes in table ").append(
							table.getCreator()).append(".").append(table.getName()).append(
									" for ").append(keyColList.size()).append(" keys").toString());

		// Basic indexes are loaded from the database at most once per table while the pool keeps
		// them; later calls for the same creator and name reuse the cached array.
		WIAIndexData[] indexes = this.dataPool.getBasicIndexes(table.getCreator(), table.getName());
		if(indexes==null){
			WIAIndexDataManager idxManager =  new WIAIndexDataManager(this.context.getExecutor("cig"));
	        indexes= idxManager.selectBasicIndexesByTableID(table.getID());
	        this.dataPool.addBasicIndex(table.getCreator(), table.getName(), indexes);
	        
	        if(WIATraceLogger.isTraceEnabled())
	        	WIATraceLogger.traceInfo(this.CLASS_NAME, METHOD_NAME, 
	        		new StringBuilder("retrieved and stored basic indexes in table ").append(table.getCreator()).append(".").append(table.getName()).toString());
		}
        // Expects keys in descending weight order and walks them once, collecting runs of equal
        // weight in tieColList and copying finished runs into reorgKeyColList.
        LinkedList<CIGIndexKey> reorgKeyColList = new LinkedList<CIGIndexKey>();
        
        LinkedList<CIGIndexKey> tieColList = new LinkedList<CIGIndexKey>();
        // Seeding with the first key's weight makes the first key always start the first tie
        // group.
        double prevColWeight = (keyColList.iterator().next()).getWeight();
        Iterator<CIGIndexKey> keyColItr = keyColList.iterator();
        while(keyColItr.hasNext()){
        	CIGIndexKey keyCol = keyColItr.next();
        	double colWeight = keyCol.getWeight();
        	if(colWeight == prevColWeight){
        		tieColList.add(keyCol);
        		if(WIATraceLogger.isTraceEnabled())
        			WIATraceLogger.traceInfo(this.CLASS_NAME, METHOD_NAME, 
        				new StringBuilder("find a key column no.").append(keyCol.getColNo()).append(" with same weight ").append(colWeight).toString());
        	}
        	
        	// Only a drop in weight or the last key closes a tie group. With weights 5,5,3,3,1 the
        	// output is [k1,k2] reordered, then [k3,k4] reordered, then k5. A key whose weight falls
        	// below its predecessor starts a new tie group in tieColList.
        	if(colWeight < prevColWeight || !keyColItr.hasNext() ){
        		if(!tieColList.isEmpty()){
	        		// Only groups of two or more are reordered by index; a single key is copied as
	        		// is.
	        		if(tieColList.size()>1){
	        			Collection<CIGIndexKey> newColList = this.reorderAsIndex(tieColList,indexes);
	        			reorgKeyColList.addAll(newColList);
	        		}else
	        			reorgKeyColList.addAll(tieColList);
	        		tieColList.clear();
        		}
        		// When the last key has the same weight as its predecessor it was already added to
        		// the tie group and flushed above, so only a lower-weight last key is appended
        		// here.
        		if(colWeight < prevColWeight){
        			if(keyColItr.hasNext())
        				tieColList.add(keyCol);
        			else
        				reorgKeyColList.add(keyCol);
        			if(WIATraceLogger.isTraceEnabled())
            			WIATraceLogger.traceInfo(this.CLASS_NAME, METHOD_NAME, 
            				new StringBuilder("add key column no.").append(keyCol.getColNo()).append(" with weight ").append(colWeight).toString());
        		}
        	}
        	prevColWeight = colWeight;
        }
        if(WIATraceLogger.isTraceEnabled())
        	WIATraceLogger.traceExit(this.CLASS_NAME, METHOD_NAME, new StringBuilder("Returns reordered key column " +
        			"list in table ").append(table.getCreator()).append(".").append(table.getName()).append(
        					" for ").append(reorgKeyColList.size()).append(" keys").toString());
        // A final copy is returned, so the working list is not shared with the caller.
        return new LinkedList<CIGIndexKey>(reorgKeyColList);
	}

	/**
	 * Reorder tied key columns as in the primary index, else as in a basic index
	 * containing all of them, else keep the original order.
	 */
	private Collection<CIGIndexKey> reorderAsIndex(LinkedList<CIGIndexKey> keyColList, WIAIndexData[] basicIndexes){
		final String METHOD_NAME = "reorderAsIndex(LinkedList,WIAIndexData[])";
		if(WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(this.CLASS_NAME, METHOD_NAME, new StringBuilder("Starts to " +
					"reorder ").append(keyColList.size()).append(" key columns as ").append(
							basicIndexes.length).append(" basic indexes").toString());
		// Holds the first full reordering found from a basic index; it is used only if no primary
		// index covers all tied keys.
		TreeSet<CIGIndexKey> nonPrimaryKeyColList = null;
		for(int i=0;i<basicIndexes.length; i++){
			boolean primaryIndex = basicIndexes[i].getCandidateIndexType() == CandidateIndexType.EXISTING_INDEX &&
				basicIndexes[i].getUniqueRule() == WIAIndexUniqueRule.PRIMARY;
			boolean basicIndex = basicIndexes[i].getCandidateIndexType() == CandidateIndexType.BASIC_INDEX;
			// Operator precedence makes this "primary OR (basic AND none kept yet)": primary
			// indexes are checked on every pass, but only the first basic index covering all keys
			// is kept.
			if(primaryIndex || basicIndex && nonPrimaryKeyColList==null){
				int[] keyColNos = MathUtil.convertColGroupColNo(basicIndexes[i].getKeyColumnNos());
				// Maps each tied key to its 0-based position in the index key column list, for
				// example columns 7,3,5 give column 3 position 1.
				final HashMap<CIGIndexKey, Integer> keySeqMap = new HashMap<CIGIndexKey, Integer>(); 
				for(CIGIndexKey key : keyColList){
					for(int j=0;j<keyColNos.length;j++){
						if(keyColNos[j]==key.getColNo()){
							keySeqMap.put(key, j);
						}
					}
				}
				Comparator<CIGIndexKey> comparator = new Comparator<CIGIndexKey>()
			    {
			      public int compare(CIGIndexKey key1, CIGIndexKey key2)
			      {
			        Integer pos0 = (Integer)keySeqMap.get(key1);
			        Integer pos1 = (Integer)keySeqMap.get(key2);
			        return pos0.compareTo(pos1);
			      }
			    };
			    // Only when every tied key appears in the index is the map complete; the
			    // comparator is used only then, so each lookup finds a position.
			    if(keySeqMap.size()==keyColList.size()){
			    	// The TreeSet sorts keys by their index position, so keys 5 and 3 tied against
			    	// an index on 7,3,5 come out as 3 then 5.
			    	TreeSet<CIGIndexKey> reorgKeyColList = new TreeSet<CIGIndexKey>(comparator);
			    	reorgKeyColList.addAll(keySeqMap.keySet());
			    	// A primary index wins immediately, even if a basic index matched earlier in
			    	// the array.
			    	if(primaryIndex){
			    		if(WIATraceLogger.isTraceEnabled())
			    			WIATraceLogger.traceExit(this.CLASS_NAME, METHOD_NAME, new StringBuilder("Returns " +
			    				"reordered key column list as per primary index ID ").append(basicIndexes[i].getID()).
			    				toString());
			    			return reorgKeyColList;
			    	}else{
			    		nonPrimaryKeyColList = reorgKeyColList;
			    		if(WIATraceLogger.isTraceEnabled())
			    			WIATraceLogger.traceInfo(this.CLASS_NAME, METHOD_NAME, new StringBuilder("keep a " +
			    					"foreign key index ID ").append(basicIndexes[i].getID()).append(" containing " +
			    							"all reordered key columns but continue to find primary index ...").toString());
			    	}
			    }
			}
		}
		if(nonPrimaryKeyColList !=null){
			if(WIATraceLogger.isTraceEnabled())
    			WIATraceLogger.traceExit(this.CLASS_NAME, METHOD_NAME, new StringBuilder("Returns " +
    					"reordered key column list for ").append(nonPrimaryKeyColList.size()).append(" key columns").
    					toString());
    		return nonPrimaryKeyColList;
		}
		if(WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(this.CLASS_NAME, METHOD_NAME, new StringBuilder("Returns " +
				"original key column list without reordering for ").append(keyColList.size()).
				append(" key columns").toString());
		// With no covering primary or basic index, the tied keys keep their incoming order.
		return keyColList;
	}
	
	/**
	 * Scans the table reference's column references and returns a new key for the one whose
	 * predicate type is in types and whose filter factor is lowest; null when none qualify.
	 */
	protected CIGIndexKey getMinFfColRef(WIATableRefData tableRef, HashSet<WIAPredicateType> types) throws WIAInternalException {
		CIGIndexKey retColRef = null;
		double minFF = Double.MAX_VALUE;

		for (WIAColumnRefData colRef : tableRef.getColRefDatas()) {
			WIAPredicateData predicate = colRef.getPredicateData();
			// Column references without a predicate cannot be ranked and are skipped.
			if (predicate == null) {
				continue;
			}
			if (types.contains(predicate.getType())) {
				if (predicate.getFilterFactor() < minFF) {
					retColRef = new CIGIndexKey(colRef);
					minFF = predicate.getFilterFactor();
				}else if(predicate.getFilterFactor() == minFF){
					CIGIndexKey tempKey = new CIGIndexKey(colRef);
					if(tempKey.compareTo(retColRef)>0){
						retColRef = tempKey;						
					}
				}
			}
		}
		return retColRef;
	}
	

}
