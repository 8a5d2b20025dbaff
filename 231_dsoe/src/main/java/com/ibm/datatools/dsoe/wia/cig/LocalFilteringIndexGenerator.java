/*
 * For each table reference with a positive table ID, builds local-filtering candidate indexes. The
 * keys are the local equal-predicate columns, ordered by reorderByBasicIndexes, then the key
 * getMinFfColRef picks for the IN types, then the key it picks for the range type. These pieces
 * are recorded in the data pool for the query block and table reference before any index is built.
 * A second candidate without the IN key is built only when the first key list is non-empty and an
 * IN key exists.
 */
package com.ibm.datatools.dsoe.wia.cig;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.wia.common.WIAIndexRecommendReason;
import com.ibm.datatools.dsoe.wia.db.ColumnRefType;
import com.ibm.datatools.dsoe.wia.db.WIAColumnRefData;
import com.ibm.datatools.dsoe.wia.db.WIAIndexData;
import com.ibm.datatools.dsoe.wia.db.WIAPredicateData;
import com.ibm.datatools.dsoe.wia.db.WIAPredicateType;
import com.ibm.datatools.dsoe.wia.db.WIATableRefData;
import com.ibm.datatools.dsoe.wia.exception.WIAInternalException;
import com.ibm.datatools.dsoe.wia.impl.RuntimeContext;

import java.sql.SQLException;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.TreeSet;

/** 
 * Generates candidate indexes from local equal, IN and range predicates.
 * The IN predicate is considered in two cases, included or not included.
 */
class LocalFilteringIndexGenerator extends AbstractIndexGenerator {	
	
	/**
	 * Both plain local IN and IN with a non-correlated subquery count as IN when getMinFfColRef
	 * picks the IN key.
	 */
	private final HashSet<WIAPredicateType> inTypes;
	private final HashSet<WIAPredicateType> rangeTypes;
		
	LocalFilteringIndexGenerator(RuntimeContext context, CIGDataPool dataPool) {
		super(context, dataPool);
		CLASS_NAME = LocalFilteringIndexGenerator.class.getName();
		inTypes = new HashSet<WIAPredicateType>();
		inTypes.add( WIAPredicateType.LOCAL_IN);
		inTypes.add( WIAPredicateType.LOCAL_IN_NONCORR_SUBQ);
		rangeTypes = new HashSet<WIAPredicateType>();
		rangeTypes.add( WIAPredicateType.LOCAL_RANGE);

	}
	
	@Override
	void generate(int statementID) throws StaticSQLExecutorException,
			ConnectionFailException, OSCSQLException, SQLException,
			WIAInternalException {
		for( WIATableRefData tabRef: dataPool.getTableRefs(statementID)){
			// Only references with a positive table ID are processed.
			if( tabRef.getTableID() > 0){
				// Either key may be null. A null IN key makes the second candidate unnecessary, so
				// generate builds only one index.
				CIGIndexKey inColRef = getMinFfColRef( tabRef, inTypes);
				CIGIndexKey rangeColRef = getMinFfColRef( tabRef, rangeTypes);
				//The set of index key columns from local equal predicates
				TreeSet<CIGIndexKey> equalKeys = getAllEqualIndexKeys( tabRef);
				dataPool.addLocalFilterlKeyColList( tabRef.getQBlockNo(), 
						tabRef.getTabRefNo(), equalKeys, inColRef, rangeColRef);
				//Candidate indexes considering both IN and range predicates
				LinkedList<CIGIndexKey> keys = buildLocalIndex(equalKeys, inColRef, rangeColRef, tabRef);
				//Candidate indexes without the IN predicate
				if( !keys.isEmpty() && inColRef != null)  buildLocalIndex(equalKeys, null, rangeColRef, tabRef);
			}
		}
	}
	
	private LinkedList<CIGIndexKey> buildLocalIndex(Collection<CIGIndexKey> equalKeys, CIGIndexKey inColRef, CIGIndexKey rangeColRef, WIATableRefData tabRef) 
	throws WIAInternalException, StaticSQLExecutorException,
	ConnectionFailException, OSCSQLException, SQLException{
		// A fresh TreeSet goes to reorderByBasicIndexes, so generate's equalKeys set is never the
		// object passed to it, and generate reuses that set for the second call.
		TreeSet<CIGIndexKey> equalInKeys = new TreeSet<CIGIndexKey>(equalKeys);
		LinkedList<CIGIndexKey> indexKeys = reorderByBasicIndexes(tabRef.getTableData(), equalInKeys);

		if( inColRef != null) indexKeys.add( inColRef);
		// The range key is not appended when the list already contains an equal key for it.
		if( rangeColRef != null && !indexKeys.contains( rangeColRef))
			indexKeys.add( rangeColRef);
		//Drop trailing keys until the key constraint is satisfied
		boolean trim = false;
		// Keys are dropped from the end until needTrim is false. For example, with five keys where
		// needTrim is true at five and four but false at three, the last two keys go and trim is
		// passed as true.
		while( needTrim( indexKeys)) { indexKeys.removeLast(); trim = true; }
		WIAIndexData candiateIndex = buildIndex(indexKeys, tabRef, WIAIndexRecommendReason.LOCAL_FILTERING, trim);
		// DPSI registration needs an index that was actually built, a range key, and a table the
		// cache marks as a DPSI candidate.
		if( candiateIndex != null && rangeColRef != null && 
				context.tableCache.isCandidateDPSITable( tabRef.getTableID())){
			dataPool.addCandidateDPSIIndex4Table( tabRef.getTableID(), candiateIndex, indexKeys);
		}
		// The possibly trimmed list is returned. generate only checks whether it is empty.
		return indexKeys;
	}
	
	private TreeSet<CIGIndexKey> getAllEqualIndexKeys(WIATableRefData tableRef) throws WIAInternalException{
		TreeSet<CIGIndexKey> equalCols = new TreeSet<CIGIndexKey>();
		for( WIAColumnRefData colRef: tableRef.getColRefDatas()){
			if( colRef.getType() == ColumnRefType.PREDICATE || 
					colRef.getType() == ColumnRefType.PREDICATE_LOCAL_IN_NONCORR_SUBQ){
				WIAPredicateData pred = colRef.getPredicateData();
				// Only LOCAL_EQUAL predicates become keys. The TreeSet drops keys that compare as
				// equal.
				if( pred != null && pred.getType() == WIAPredicateType.LOCAL_EQUAL){
					CIGIndexKey key = new CIGIndexKey( colRef);
					equalCols.add( key);
				}
			}
		}
		return equalCols;
	}
	
}
