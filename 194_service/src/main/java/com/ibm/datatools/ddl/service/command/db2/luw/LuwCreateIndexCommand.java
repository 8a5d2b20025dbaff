/*
 * Builds a CREATE [UNIQUE] INDEX ... ON table statement from an LUWIndex that is taken out of a
 * Change. getDDL_internal writes the header, the key column list and the partitioning clauses,
 * then branches. A nickname gets only SPECIFICATION ONLY, while any other table gets a long chain
 * of optional clauses: INCLUDE, XML pattern, CLUSTER, free-space percentages, reverse scans, page
 * split, statistics and compression. Most clauses are written only when the model value differs
 * from a default or lies in a valid range. Some clauses also depend on the database version or on
 * LuwIndexUtility support checks. The protected helpers are written to be reused by subclasses.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.db2.luw.util.LuwIndexUtility;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;
import com.ibm.db.models.db2.DB2Index;
import com.ibm.db.models.db2.DB2IndexType;
import com.ibm.db.models.db2.DB2MultidimensionalIndex;
import com.ibm.db.models.db2.luw.LUWIndex;
import com.ibm.db.models.db2.luw.LUWIndexCompressType;
import com.ibm.db.models.db2.luw.LUWIndexPageSplitType;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWStorageTable;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.constraints.IncrementType;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;

public class LuwCreateIndexCommand extends LUWSQLCreateCommand  {

	/**
	 * A PCTFREE equal to this value is treated as the default and is left out of the statement.
	 */
	private final static int DEFAULT_PCTFREE      = 10;
	private final static int DEFAULT_MINPCTUSED   = 0;
	private final static int MIN_PCT              = 0;
	/**
	 * Upper bound of the accepted range MIN_PCT..MAX_PCT, used by both PCTFREE checks; the
	 * MINPCTUSED check pairs it with a literal lower bound of 0.
	 */
	private final static int MAX_PCT              = 99;

	protected final LUWIndex		index;
	protected final Table          table;

	protected final static String CREATE                 = "CREATE";
	protected final static String UNIQUE                 = "UNIQUE";
	protected final static String INDEX                  = "INDEX";
	protected final static String ON                     = "ON";
	protected final static String SPECIFICATION_ONLY     = "SPECIFICATION ONLY";
	protected final static String INCLUDE                = "INCLUDE";
	protected final static String CLUSTER                = "CLUSTER";
	protected final static String PCTFREE                = "PCTFREE";
	protected final static String NOT_PARTITIONED        = "NOT PARTITIONED";
	protected final static String GENERATE_XML_PATTERN   = "GENERATE KEY USING XMLPATTERN";
	protected final static String ALLOW                  = "ALLOW";
	protected final static String DISALLOW               = "DISALLOW";
	protected final static String REVERSE_SCANS          = "REVERSE SCANS";
	protected final static String MINPCTUSED             = "MINPCTUSED";
	protected final static String LEVEL2                 = "LEVEL2";
	protected final static String PAGE_SPLIT             = "PAGE SPLIT";
	protected final static String SYMMETRIC              = "SYMMETRIC";
	protected final static String HIGH                   = "HIGH";
	protected final static String LOW                    = "LOW";
	protected final static String COLLECT                = "COLLECT";
	protected final static String DETAILED               = "DETAILED";
	protected final static String SAMPLED                = "SAMPLED";
	protected final static String UNSAMPLED              = "UNSAMPLED";
	protected final static String STATISTICS             = "STATISTICS";
	protected final static String COMPRESS               = "COMPRESS";
	protected final static String YES                    = "YES";
	protected final static String NO                     = "NO";
	protected final static String AS_SQL                 = "AS SQL";
	protected final static String VARCHAR                = "VARCHAR";
	protected final static String HASHED                 = "HASHED";
	protected final static String IGNORE                 = "IGNORE";
	protected final static String REJECT                 = "REJECT";
	protected final static String INVALID_VALUES         = "INVALID VALUES";
	protected final static String BUSINESS_TIME_WITHOUT_OVERLAPS = "BUSINESS_TIME WITHOUT OVERLAPS";


	/**
	 * The constructor for create index command
	 * @param indexChange The change object used to create a create index command
	 */
	public LuwCreateIndexCommand(Change indexChange) {

		super(indexChange);

		// The change object must be an LUWIndex, or the cast throws ClassCastException; the table
		// is taken from the index once and reused by every membership and partition check.
		this.index = (LUWIndex) getChangeObject();
		this.table = index.getTable();
	}

	@Override
	protected void getDDL_internal() {

		appendWithSpace(
			CREATE,
			uniqueOrNot(),
			INDEX,
			getQualifiedName(index),
			ON,
			getQualifiedName(table));

		// The key member list is filtered against the table's columns inside appendColumnList.
		@SuppressWarnings("unchecked")
		List<IndexMember> memberList = index.getMembers();
		appendColumnList(memberList);

		// Partition clauses come right after the key columns and before the nickname branch, so
		// they are considered for both kinds of table.
		appendPartitionMode();

		if (table instanceof LUWNickname) {

			appendNicknameSyntax();
		}
		else {

			appendNonNicknameSyntax();
		}
	}

	/**
	 *  Appends syntax for Nickname index
	 *
	 *
	 */
	protected void appendNicknameSyntax() {

		// 	Add a specification-only index to an existing nickname.
		appendWithSpace(SPECIFICATION_ONLY);

	}

	protected String uniqueOrNot() {
		return index.isUnique() ? UNIQUE : "";
	}

	/**
	 *  Appends syntax for supported non-Nickname table
	 *
	 *
	 */
	protected void appendNonNicknameSyntax(){

		// INCLUDE clause is appended for only "UNIQUE" index.
		appendIncludedMembers();

		// Emits anything only for XML indexes; the order of XML pattern, AS SQL type and INVALID
		// VALUES inside it is fixed.
		appendXMLIndexClauses();

		appendCluster();

		appendPCTFree();

		appendLevel2PCTFree();

		appendMinPCTUsed();

		appendReverseScansClause();

		appendPageSplitType();

		appendCollectStatistics();

		appendCompression();

	}


	/**
	 * Writes nothing unless LuwIndexUtility reports compression support. With support, a YES value
	 * gives COMPRESS YES, a NO value gives COMPRESS NO, and any other value writes nothing.
	 */
	protected void appendCompression() {

		if (LuwIndexUtility.supportsCompression(index)) {
			if (index.getCompress().equals(LUWIndexCompressType.YES_LITERAL)) {
				appendWithSpace(
					COMPRESS,
					YES);
			}
			else if (index.getCompress().equals(LUWIndexCompressType.NO_LITERAL)) {
				appendWithSpace(
					COMPRESS,
					NO);
			}
		}
	}


	/**
	 * Returns early when none of the three flags is set. The flags then select one of three forms:
	 * collect only gives COLLECT STATISTICS; collect plus detailed gives COLLECT [UNSAMPLED]
	 * DETAILED STATISTICS; all three give COLLECT SAMPLED DETAILED STATISTICS. Combinations such
	 * as detailed without collect pass the first check but match no branch, so nothing is written.
	 */
	private void appendCollectStatistics() {
		if (! (index.isCollectStats()
			|| index.isDetailedStats()
			|| index.isSampledStats())
		) {
			// No collect statistics.
			return;
		}

		if ( index.isCollectStats()
			&& (! index.isDetailedStats())
			&& (! index.isSampledStats())
		) {
			// COLLECT STATISTICS
			appendWithSpace( COLLECT );
			appendWithSpace( STATISTICS );
		}
		else if (index.isCollectStats() && index.isDetailedStats() && (! index.isSampledStats()) ) {
			// COLLECT UNSAMPLED DETAILED STATISTICS,
			// COLLECT DETAILED STATISTICS,
			appendWithSpace( COLLECT );

			// UNSAMPLED is added only when the model's database version is 10.1 or higher; for
			// example, version 9.7 gives COLLECT DETAILED STATISTICS.
			if( ModelPrimitives.getDatabaseVersionAsFloat(index) >= 10.1f ) {
				appendWithSpace( UNSAMPLED );
			}
			appendWithSpace( DETAILED );
			appendWithSpace( STATISTICS );
		}
		else if (index.isCollectStats() && index.isDetailedStats() && index.isSampledStats()) {
			// COLLECT SAMPLED DETAILED STATISTICS
			appendWithSpace( COLLECT );
			appendWithSpace( SAMPLED );
			appendWithSpace( DETAILED );
			appendWithSpace( STATISTICS );
		}

	}

	private void appendPageSplitType() {

		LUWIndexPageSplitType pageSplitType = index.getPageSplitType();

		// NO_SELECTION means no PAGE SPLIT clause at all; SYMMETRIC, HIGH and LOW each add their
		// keyword after PAGE SPLIT.
		if (pageSplitType.equals(LUWIndexPageSplitType.NO_SELECTION_LITERAL)) return;

		appendWithSpace( PAGE_SPLIT );

		if (pageSplitType.equals(LUWIndexPageSplitType.SYMMETRIC_LITERAL)) {
			appendWithSpace( SYMMETRIC );
		}
		else if (pageSplitType.equals(LUWIndexPageSplitType.HIGH_LITERAL)) {
			appendWithSpace( HIGH );
		}
		else if (pageSplitType.equals(LUWIndexPageSplitType.LOW_LITERAL)) {
			appendWithSpace( LOW );
		}

	}

	private void appendReverseScansClause() {
		// Always written, unlike the other options: ALLOW when reverse scan is set, DISALLOW
		// otherwise.
		appendWithSpace((index.isReverseScan() ? ALLOW : DISALLOW), REVERSE_SCANS);
	}

	private void appendPCTFree() {
		// The effective value is compared with the default, so 20 gives PCTFREE 20, while 10 or an
		// out-of-range value such as -1 or 150 writes nothing.
		int pctfree = getEffectivePCTFree();

		if (pctfree != DEFAULT_PCTFREE) {
			appendWithSpace(PCTFREE, Integer.toString(pctfree));
		}
	}

	/**
	 * Values outside 0..99 are replaced by DEFAULT_PCTFREE, which then suppresses the clause in
	 * appendPCTFree.
	 */
	private int getEffectivePCTFree( ) {
		int pctfree = index.getPCTFree();
		return ((pctfree >= MIN_PCT) && (pctfree <= MAX_PCT)) ?
			pctfree : DEFAULT_PCTFREE;
	}

	private void appendLevel2PCTFree() {
		int pctfree = index.getLevel2PctFree();

		// Unlike PCTFREE, there is no default comparison: any value in 0..99, including 0, gives
		// LEVEL2 PCTFREE n, and anything outside that range writes nothing.
		if ((pctfree >= MIN_PCT) && (pctfree <= MAX_PCT)) {
			appendWithSpace(LEVEL2, PCTFREE, Integer.toString(pctfree));
		}
	}

	private void appendMinPCTUsed() {
		int pctused = index.getMinPctUsed();

		// Written only for values from 1 to 99; 0 matches DEFAULT_MINPCTUSED and is left out, as
		// is anything outside the range.
		if ((pctused >= 0) && (pctused <= MAX_PCT)) {
			if(pctused != 0) {
				appendWithSpace(MINPCTUSED, Integer.toString(pctused));
			}
		}
	}

	private void appendCluster() {
		// CLUSTER is suppressed whenever the table already has a multidimensional or dimension
		// index, even if this index is marked clustered.
		if (index.isClustered() && !indexTableContainsMDC()) {
			appendWithSpace( CLUSTER );
		}
	}




	private void appendXMLIndexClauses() {
		if (isXMLIndex()) {
			appendXMLPattern();
			appendXMLType();
			appendInvalidValues();
		}

	}

	private boolean isXMLIndex() {
		// Only indexes of type XMLCOLUMN_LOGICAL count as XML indexes.
		return index.getIndexType().equals(DB2IndexType.XMLCOLUMN_LOGICAL_LITERAL);
	}

	private void appendXMLPattern() {
		String xmlPattern = index.getXmlPattern();
		// A null pattern is written as an empty character constant, so the GENERATE KEY USING
		// XMLPATTERN clause is always present for XML indexes.
		xmlPattern = xmlPattern != null ? xmlPattern : "";
		appendWithSpace(
			GENERATE_XML_PATTERN,
			makeCharacterConstant(xmlPattern));
	}

	private void appendXMLType() {

		// If index doesn't specify data type, then it takes default
		PredefinedDataType dataType = index.getAsSQLDataType();

		// With no AS SQL type set, the whole AS SQL clause is omitted.
		if (dataType == null) return;

		appendWithSpace( AS_SQL);

		// A VARCHAR type writes HASHED when the hashed flag is set, and otherwise its length in
		// parentheses, for example VARCHAR ( 50 ). This path assumes the type is a
		// CharacterStringDataType for the cast. Any other type is written by its model name alone.
		if (isVarcharDataType(dataType)) {
			appendWithSpace( VARCHAR );

			if (index.isAsSQLDataTypeHashed()) {
				appendWithSpace( HASHED );
			}
			else {
			   appendWithSpace(
				   "(",
				   Integer.toString(((CharacterStringDataType) dataType).getLength()),
				   ")");
			}
		}
		else {
			appendWithSpace(dataType.getName());
		}
	}

	private static boolean isVarcharDataType(PredefinedDataType dataType) {
		return dataType.getPrimitiveType().equals(PrimitiveType.CHARACTER_VARYING_LITERAL);
	}

	private void appendInvalidValues() {
		// Written only where LuwIndexUtility allows the clause: IGNORE INVALID VALUES when the
		// ignore flag is set, REJECT INVALID VALUES otherwise.
		if (LuwIndexUtility.supportsInvalidValuesClause(index)) {
			appendWithSpace(
				index.isIgnoreInvalidValues() ? IGNORE : REJECT,
				INVALID_VALUES);
		}
	}


	protected void appendIncludedMembers() {
		// INCLUDE needs both a unique index and at least one included member; the included list
		// goes through the same filtered appendColumnList as the key columns.
		if ((index.getIncludedMembers().size() > 0) && index.isUnique()) {
			@SuppressWarnings("unchecked")
			EList<IndexMember> includedMemberList = index.getIncludedMembers();
			appendWithSpace(INCLUDE);
			appendColumnList(includedMemberList);
		}
	}

	public String getObjectFullyQualifiedName() {

        // Schema name and index name are each delimited separately, then joined with a dot.
        return new StringBuilder(String.valueOf(makeDelimitedID(index.getSchema().getName())))
                .append(".").append(makeDelimitedID(index.getName())).toString();
    }


	/**
	 * Shared by the key column list and the INCLUDE list. Members whose column is not in the table
	 * are skipped, and needComma puts a comma before every written member except the first. For
	 * example, members A, B, C with B missing from the table write A and C with one comma between
	 * them.
	 */
	protected void appendColumnList( List<IndexMember> indexColumnList ) {

		appendWithSpace( "(");

		boolean needComma = false;

		for( IndexMember member : indexColumnList ) {

			if ( ! this.tableContainsMemberColumn( member ) ) {
				// Skip members whose column is not part of the table
				continue;
			}

			if( needComma ) {
				append( "," );
			}

			appendColumnName( member );

			needComma = true;
		}

		// The business-time clause goes inside the parentheses after the columns, so it is part of
		// the same list.
		appendBussinessTime( indexColumnList );

		appendWithSpace( ")");
	}

	protected void appendColumnName( IndexMember member ){

		// Sort order follows the name only when it is not ASC, so ascending members appear bare
		// and descending ones carry their keyword.
		appendWithSpace(makeDelimitedID(member.getColumn().getName()));

		if( ! isIncrementTypeDefault( member ) ) {
			appendWithSpace(member.getIncrementType().getName());
		}

	}

	protected void appendBussinessTime( List<IndexMember> indexColumnList ){

		// Requires both a unique index and the business-period flag. The leading comma depends on
		// the passed list being non-empty, not on how many members appendColumnList actually
		// wrote.
		if ( index.isUnique() && index.isBusPeriodWithoutOverlap() ) {
			if( indexColumnList.isEmpty() == false ) {
				append( "," );
			}
			appendWithSpace(BUSINESS_TIME_WITHOUT_OVERLAPS);
		}
	}

	protected static boolean isIncrementTypeDefault( IndexMember member ) {

		// If set, omit "ASC" (default)
		if( member.getIncrementType() == IncrementType.ASC_LITERAL ) {
			return true;
		}
		else {
			return false;
		}

	}

	protected boolean tableContainsMemberColumn( IndexMember member ) {
		// Membership is tested with List.contains on the table's own column list, so a column
		// object from another table does not match.
		return table.getColumns().contains(member.getColumn());
	}

	/**
	 * Append the partition mode.
	 */
	protected void appendPartitionMode() {

		// Both NOT PARTITIONED and the IN tablespace clause are written only for partitioned
		// tables.
		if (!isPartitionedEnvironment()) return;

		if (index.isNotPartitioned()) {
			appendWithSpace(NOT_PARTITIONED);
		}

		// The tablespace clause does not depend on the NOT PARTITIONED flag; it is added whenever
		// a tablespace is set.
		LUWTableSpace luwtbspace = index.getTablespace();
		if(luwtbspace != null) {
			appendWithSpace(
				"IN",
				makeDelimitedID(luwtbspace.getName())
			);
		}


	}

	/**
	 * Checks to see whether we are in a partitioned environment.
	 */
	private boolean isPartitionedEnvironment() {
		// Only an LUWStorageTable with at least one data partition counts as partitioned; a null
		// partition list, an empty one, or any other table type does not.
		if (table instanceof LUWStorageTable) {
			LUWStorageTable storageTable = (LUWStorageTable) table;
			if (storageTable.getDataPartitions() != null && storageTable.getDataPartitions().size() > 0 ) {
				return true;
			}
			return false;
		}
		return false;
	}

	private boolean indexTableContainsMDC(){
		// Stops at the first index that is a DB2MultidimensionalIndex or a DB2Index of type
		// DIMENSION.
		for(Object o : table.getIndex()){
			if(o instanceof DB2MultidimensionalIndex)
				return true;
			else if(o instanceof DB2Index){
				DB2Index idx = (DB2Index)o;
				if(DB2IndexType.DIMENSION_LITERAL==idx.getIndexType())
					return true;
			}
		}
		return false;
	}

	@Override
	public void accept(LuwChangeCommandVisitor v) {
		// Double dispatch: the visitor's overload for this concrete command type handles it.
		v.visit(this);
	}

	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 " +
		"\ufffd Copyright Example Vendor Inc. 2014. All Rights Reserved. " +
		"US Government Users Restricted Rights - Use, duplication or disclosure " +
		"restricted by GSA ADP Schedule Contract with Example Vendor Inc.";
	}
}
