/*
 * Holds a two-slot comparison of how one table is accessed in an old plan and a new plan. It
 * reports which per-table attributes differ and which of those differences should be highlighted.
 * Each attribute is an array filled through its setter. Getters pick a slot by the ordinal of the
 * given QueryBlock.Type, while the show and highlight methods read slot 0 as old and slot 1 as
 * new. Show methods report any difference between the two slots, highlight methods flag narrower
 * transitions, and isAccessPathChanged combines most of the show checks. Several comparison
 * methods read slots 0 and 1 without checks, so the arrays need two elements before those methods
 * are called.
 */
package com.ibm.datatools.dsoe.wapc.common.result;

import com.ibm.datatools.dsoe.wapc.common.api.QueryBlock;
import com.ibm.datatools.dsoe.wapc.common.api.TableAccessInfo;
import com.ibm.datatools.dsoe.wapc.common.util.CompUtil;

public class TableAccessInfoImpl implements TableAccessInfo {

	/**
	 * Availability flags for each plan, read by isAvailable through the type ordinal.
	 */
	private boolean[] isAvailable;

	private String tableName;

	/**
	 * Schema qualifier for each plan; isShowTableSchema compares the two slots.
	 */
	private String[] tableQualifier;

	private int[] tableNos;

	private int[] planStepIDs;

	private String[] accessMethods;

	private String[] accessTypes;
	
	private int[] accessDegree;

	private String[] columnFNEvals; 

	private String[] indexOnlys; 

	private int[] matchingColumns; 

	private String[] pageRanges; 

	private String[] parallelisms; 

	private String[] prefetches;

	private String[] primaryAccessType; 

	private String[] innerSortChanges;

	private String[] outerSortChanges;

	/**
	 * Cluster ratio for each plan, read by getClusterratiof and compared exactly by
	 * showClusterratiof.
	 */
	private double[] cluterratiof;

	public void setTableQualifier(String[] tableQualifier) {
		// Stores the caller's array itself, not a copy, so later changes to that array show
		// through every getter; every array setter below works the same way.
		this.tableQualifier = tableQualifier;
	}

	public String getAccessMethod(QueryBlock.Type type) {
		// Throws ArrayIndexOutOfBoundsException if the array is shorter than the ordinal requires,
		// and NullPointerException if the setter was never called; every type-indexed getter here
		// behaves the same.
		return accessMethods[type.ordinal()];
	}

	public String getAccessType(QueryBlock.Type type) {
		return accessTypes[type.ordinal()];
	}

	public String getColumnFNEval(QueryBlock.Type type) {
		return columnFNEvals[type.ordinal()];
	}

	public String getIndexOnly(QueryBlock.Type type) {
		return indexOnlys[type.ordinal()];
	}

	public int getMatchingColumns(QueryBlock.Type type) {
		return matchingColumns[type.ordinal()];
	}

	public String getPageRange(QueryBlock.Type type) {
		return pageRanges[type.ordinal()];
	}
	
	public int getAccessDegree(QueryBlock.Type type) {
		return accessDegree[type.ordinal()];
	}

	public String getParallelism(QueryBlock.Type type) {
		return parallelisms[type.ordinal()];
	}

	public int getPlanStepID(QueryBlock.Type type) {
		return planStepIDs[type.ordinal()];
	}

	public String getPreFetch(QueryBlock.Type type) {
		return prefetches[type.ordinal()];
	}

	public String getPrimaryAccessType(QueryBlock.Type type) {
		return primaryAccessType[type.ordinal()];
	}

	public String getTableName() {
		return tableName;
	}

	public int getTableNo(QueryBlock.Type type) {
		return tableNos[type.ordinal()];
	}

	public boolean highlightAccessMethod() {
		// Access method differences are reported by showAccessMethod but are never highlighted.
		return false;
	}

	public boolean highlightAccessType() {
		/*
		 old access type I/IN/I1/N/M/MX/P and new access type R
		 */
		if (this.showAccessType()) {
			if (CompUtil.valueInList(this.accessTypes[0], new String[]{"I","IN","I1","N","M","MX","P"}) &&
					CompUtil.valueInList(this.accessTypes[1], new String[]{"R"})){
				return true;
			}
		} 
		return false;
	}

	public boolean highlightMatchingColumns() {
		// Unlike the other highlight checks, this one does not go through showMatchingColumns, and
		// any drop counts. For example, 3 old and 1 new gives true, while 1 to 3 or two equal
		// values give false.
		if (matchingColumns[0] > matchingColumns[1]) {
			return true;
		} 
		return false;
	}

	public boolean highlightParallelism() {
		if (this.showParallelism()) {
			if (CompUtil.valueInList(this.parallelisms[0], new String[]{"C", "I", "X"}) &&
					CompUtil.valueInList(this.parallelisms[1], new String[]{""})) {
				return true;
			}
		}
		return false;
	}

	public boolean highlightPreFetch() {
		// Prefetch differences are reported by showPreFetch but are never highlighted.
		return false;
	}

	public boolean showAccessMethod() {
		// Needs exactly two slots with different values; a null array or any other length shows no
		// change. The comparison is a case-sensitive equals called on slot 0, as in the other
		// string show methods.
		if (accessMethods != null && accessMethods.length == 2
				&& !accessMethods[0].equals(accessMethods[1])) {
			return true;
		} else {
			return false;
		}
	}

	public boolean showAccessType() {
		if (accessTypes != null && accessTypes.length == 2
				&& !accessTypes[0].equals(accessTypes[1])) {
			return true;
		} else {
			return false;
		}
	}

	public boolean showColumnFNEval() {
		if (columnFNEvals != null && columnFNEvals.length == 2
				&& !columnFNEvals[0].equals(columnFNEvals[1])) {
			return true;
		} else {
			return false;
		}
	}

	public boolean showIndexOnly() {
		if (indexOnlys != null && indexOnlys.length == 2
				&& !indexOnlys[0].equals(indexOnlys[1])) {
			return true;
		} else {
			return false;
		}
	}

	public boolean showMatchingColumns() {
		// Numeric slots are compared with != rather than equals.
		if (matchingColumns != null && matchingColumns.length == 2
				&& matchingColumns[0] != matchingColumns[1]) {
			return true;
		} else {
			return false;
		}
	}

	public boolean showPageRange() {
		if (pageRanges != null && pageRanges.length == 2
				&& !pageRanges[0].equals(pageRanges[1])) {
			return true;
		} else {
			return false;
		}
	}

	public boolean showParallelism() {
		if (parallelisms != null && parallelisms.length == 2
				&& !parallelisms[0].equals(parallelisms[1])) {
			return true;
		} else {
			return false;
		}
	}

	public boolean showPreFetch() {
		if (prefetches != null && prefetches.length == 2
				&& !prefetches[0].equals(prefetches[1])) {
			return true;
		} else {
			return false;
		}
	}

	public boolean showPrimaryAccessType() {
		if (primaryAccessType != null && primaryAccessType.length == 2
				&& !primaryAccessType[0].equals(primaryAccessType[1])) {
			return true;
		} else {
			return false;
		}
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public void setTableNos(int[] tableNos) {
		this.tableNos = tableNos;
	}

	public void setPlanStepIDs(int[] planStepIDs) {
		this.planStepIDs = planStepIDs;
	}

	public void setAccessMethods(String[] accessMethods) {
		this.accessMethods = accessMethods;
	}

	public void setAccessTypes(String[] accessTypes) {
		this.accessTypes = accessTypes;
	}

	public void setColumnFNEvals(String[] columnFNEvals) {
		this.columnFNEvals = columnFNEvals;
	}

	public void setIndexOnlys(String[] indexOnlys) {
		this.indexOnlys = indexOnlys;
	}

	public void setMatchingColumns(int[] matchingColumns) {
		this.matchingColumns = matchingColumns;
	}

	public void setPageRanges(String[] pageRanges) {
		this.pageRanges = pageRanges;
	}

	public void setParallelisms(String[] parallelisms) {
		this.parallelisms = parallelisms;
	}

	public void setPrefetches(String[] prefetches) {
		this.prefetches = prefetches;
	}

	public void setPrimaryAccessType(String[] primaryAccessType) {
		this.primaryAccessType = primaryAccessType;
	}

	public boolean isAvailable(QueryBlock.Type type) {
		return isAvailable[type.ordinal()];
	}

	public void setIsAvailable(boolean[] isAvailable) {
		this.isAvailable = isAvailable;
	}

	public double getClusterratiof(QueryBlock.Type type) {
		return cluterratiof[type.ordinal()];
	}

	public void setCluterratiof(double[] cluterratiof) {
		this.cluterratiof = cluterratiof;
	}
    
	public boolean isAccessPathChanged(){
		// Covers eleven show checks. Differences in access degree, cluster ratio and table
		// qualifier do not make the access path count as changed.
		if(this.showAccessMethod() || this.showAccessType() || this.showColumnFNEval() || this.showIndexOnly() || this.showMatchingColumns() 
				 || this.showPageRange() || this.showParallelism() || this.showPreFetch() || this.showPrimaryAccessType() || 	this.showInnerSortChange() || this.showOuterSortChange()){
			return true;
		}
		return false;
	}

	@Override
	public String getInnerSortChange(QueryBlock.Type type) {
		return innerSortChanges[type.ordinal()];
	}

	@Override
	public String getOuterSortChange(QueryBlock.Type type) {
		return outerSortChanges[type.ordinal()];
	}
	
	/**
	 * return description string about sort result
	 */
	@Override
	public String getInnerSortReasonString(QueryBlock.Type type) {
		// The stored flag string is turned into readable words by getSortResult.
		return getSortResult(innerSortChanges[type.ordinal()]);
	}

	/**
	 * return description string about sort result
	 */
	@Override
	public String getOuterSortReasonString(QueryBlock.Type type) {
		return getSortResult(outerSortChanges[type.ordinal()]);
	}

	/**
	 * return description string about sort result
	 */
	private String getSortResult(String sort) {
		StringBuilder sb = new StringBuilder();
		sb.append("");
		  /* Bit filter  The function of each bit is:
		   *    0     UNIQUE sort
		   *    1      JOIN sort
		   *    2      ORDER BY sort
		   *    3      GROUP BY sort */
		//[N,Y,N,N)--> (JOIN)
		        
		if(sort != null){
				// Each character is a flag at a fixed position, and only positions 0 to 3 are
				// mapped; later positions fall to the default branch. For example, NYNY yields
				// JOIN GROUP_BY and YYYY yields UNIQUE JOIN ORDER_BY GROUP_BY.
				for(int i=0;i<sort.length();i++){
					// Only an uppercase Y sets a flag; any other character, including a lowercase
					// y, is skipped.
					if("Y".equals(String.valueOf(sort.charAt(i)))){
						switch(i){
						case 0 : sb.append("UNIQUE "); break;
						case 1 : sb.append("JOIN "); break;
						case 2 : sb.append("ORDER_BY "); break;
						case 3 : sb.append("GROUP_BY"); break;
						default: break;
						}
					}
				}
		}
		
		// A null string or one with no Y, such as NNNN, produces the placeholder dash.
		if(sb.length() == 0){
			sb.append("-");
		}
		return sb.toString(); 
	}

	/**
	 * highlight when the inner sort changes from no sort to some sort
	 */
	@Override
	public boolean highlightInnerSortChange() {
		//[N,N,N,N]-->[N,Y,N,N]
		//[N,N,N,N]-->[Y,N,N,N]
		if(showInnerSortChange()){
			// The old value must be exactly NNNN and the new value must contain a Y. For example,
			// NNNN to NYNN gives true, while NYNN to YYNN gives false because the old side already
			// had a sort.
			if(innerSortChanges[0].equals("NNNN") && innerSortChanges[1] != null && innerSortChanges[1].indexOf("Y")!=-1){
				return true;
			}
			return false;
		}
		return false;
	}
	
	/**
	 * highlight when the outer sort changes from no sort to some sort
	 */
	@Override
	public boolean highlightOuterSortChange() {
		//[N,N,N,N]-->[N,Y,N,N]
		//[N,N,N,N]-->[Y,N,N,N]
		if(showOuterSortChange()){
			// Like the inner check, a null new value is not highlighted.
			if(outerSortChanges[0].equals("NNNN") && outerSortChanges[1] != null && outerSortChanges[1].indexOf("Y")!=-1){
				return true;
			}
			return false;
		}
		return false;
	}

	@Override
	public boolean showInnerSortChange() {
		if (innerSortChanges != null && innerSortChanges.length == 2
				&& !innerSortChanges[0].equals(innerSortChanges[1])) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean showOuterSortChange() {
		if (outerSortChanges != null && outerSortChanges.length == 2
				&& !outerSortChanges[0].equals(outerSortChanges[1])) {
			return true;
		} else {
			return false;
		}
	}

	public void setInnerSortChanges(String[] innerSortChanges) {
		this.innerSortChanges = innerSortChanges;
	}

	public void setOuterSortChanges(String[] outerSortChanges) {
		this.outerSortChanges = outerSortChanges;
	}

	/**
	 * highlight when the access type changes from hash to non-hash
	 */
	@Override
	public boolean highlightHashToNonHash() {
		//if(ACCESS_TYPE new is not H/HN AND ACCESS_TYPE old is H/HN
		if(this.showAccessType()){
			if(CompUtil.valueInList(this.accessTypes[0], new String[]{"H","HN"}) && !CompUtil.valueInList(this.accessTypes[1], new String[]{"H","HN"})){
				return true;
			}
		} 
		return false;
	}
	
	/**
	 * highlight when matching columns change to non-matching
	 */
	@Override
	public boolean highlightMatchingToNonMatching() {
		//Display "MATCHING_COLUMNS" pattern highlighting if MATCHING_COLUMNS_new = 0 and MATCHING_COLUMNS_old > 0 
		if(this.showMatchingColumns()){
			// Only a drop to exactly zero counts. For example, 2 to 0 gives true while 2 to 1
			// gives false.
			if(matchingColumns[0] > 0 && matchingColumns[1] == 0){
				return true;
			}
		}
		return false;
	}
	
	public boolean showAccessDegree() {
		// Reads both slots directly, so setAccessDegree must first have been given an array of at
		// least two elements.
		if (accessDegree[0] != accessDegree[1]) {
			return true;
		} else {
			return false;
		}
	}

	public void setAccessDegree(int[] accessDegree) {
		this.accessDegree = accessDegree;
	}

	/**
	 * cluster ratio changes are never highlighted
	 */
	@Override
	public boolean highlightClusterratiof() {
		return false;
	}

	@Override
	public boolean showClusterratiof() {
		// Doubles are compared exactly, so any nonzero difference, however small, counts as a
		// change; both slots must be set first.
		if(cluterratiof[0] !=  cluterratiof[1]){
				return true;
		}
		return false;
	}
	
	/**
	 * highlight when index-only access changes to non-index-only
	 */
	@Override
	public boolean highlightIndexOnlyToNonIndexOnly() {
		//if(INDEX_ONLY_new is not Y AND index_only_old is Y) then
		if(this.showIndexOnly()){
			// The old value must be Y and the new value must be N or the empty string. Any other
			// new value gives false, including null, because each equals call is made on the
			// constant.
			if("Y".equals(indexOnlys[0]) && ("N".equals(indexOnlys[1]) || "".equals(indexOnlys[1]))){
				return true;
			} 
		return false;
		}
		return false;
	}
	
	/**
	 * return table qualifier name
	 */
	@Override
	public String getTableQualifier(QueryBlock.Type type) {
		return tableQualifier[type.ordinal()];
	}
	
	/**
	 * return whether show table qualifier row with new color or not
	 */
	@Override
	public boolean isShowTableSchema() {
		// Returns false when the array or either qualifier is null; otherwise it returns true when
		// the two qualifiers differ.
		if(tableQualifier != null && tableQualifier[0] != null && tableQualifier[1] != null){
			return !tableQualifier[0].equals(tableQualifier[1]);
		}else{
			return false;
		}
	}
}
