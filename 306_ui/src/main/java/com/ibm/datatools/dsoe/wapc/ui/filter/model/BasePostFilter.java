package com.ibm.datatools.dsoe.wapc.ui.filter.model;

/**
 * A post filter of a comparison result as its wizard pages edit it: its name, which statements it
 * keeps (access path changed, cost increased, both, either, access path unchanged; the estimated cost
 * increase in percent a statement must exceed, where above 0) and, for access path changes, whether
 * every change counts or only those chosen (index scan to table scan, matching to screening, fewer
 * indexes, nested loop to sort merge join, hash access or parallelism no longer used). Workload and
 * package post filters add their own conditions.
 */
public class BasePostFilter extends Filter {

	private String name;

	private boolean withAccessPathChanged;

	private boolean withCostIncreased;

	private boolean withAccessPathChangedAndCostIncreased;

	private boolean withAccessPathChangedOrCostIncreased;

	private boolean withAccessPathNOChange;

	private int displayEstimatedCostThreshold;

	private boolean showAllAccessPathChange;

	private boolean iScan2rScan;

	private boolean match2screen;

	private boolean indexNumberDecrease;

	private boolean nestedLoop2SortMerge;

	private boolean hashAccess;

	private boolean parallelism;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isWithAccessPathChanged() {
		return withAccessPathChanged;
	}

	public void setWithAccessPathChanged(boolean withAccessPathChanged) {
		this.withAccessPathChanged = withAccessPathChanged;
	}

	public boolean isWithCostIncreased() {
		return withCostIncreased;
	}

	public void setWithCostIncreased(boolean withCostIncreased) {
		this.withCostIncreased = withCostIncreased;
	}

	public boolean isWithAccessPathChangedAndCostIncreased() {
		return withAccessPathChangedAndCostIncreased;
	}

	public void setWithAccessPathChangedAndCostIncreased(boolean withAccessPathChangedAndCostIncreased) {
		this.withAccessPathChangedAndCostIncreased = withAccessPathChangedAndCostIncreased;
	}

	public boolean isWithAccessPathChangedOrCostIncreased() {
		return withAccessPathChangedOrCostIncreased;
	}

	public void setWithAccessPathChangedOrCostIncreased(boolean withAccessPathChangedOrCostIncreased) {
		this.withAccessPathChangedOrCostIncreased = withAccessPathChangedOrCostIncreased;
	}

	public boolean isWithAccessPathNOChange() {
		return withAccessPathNOChange;
	}

	public void setWithAccessPathNOChange(boolean withAccessPathNOChange) {
		this.withAccessPathNOChange = withAccessPathNOChange;
	}

	public int getDisplayEstimatedCostThreshold() {
		return displayEstimatedCostThreshold;
	}

	public void setDisplayEstimatedCostThreshold(int displayEstimatedCostThreshold) {
		this.displayEstimatedCostThreshold = displayEstimatedCostThreshold;
	}

	public boolean isShowAllAccessPathChange() {
		return showAllAccessPathChange;
	}

	public void setShowAllAccessPathChange(boolean showAllAccessPathChange) {
		this.showAllAccessPathChange = showAllAccessPathChange;
	}

	public boolean isIScan2rScan() {
		return iScan2rScan;
	}

	public void setIScan2rScan(boolean iScan2rScan) {
		this.iScan2rScan = iScan2rScan;
	}

	public boolean isMatch2screen() {
		return match2screen;
	}

	public void setMatch2screen(boolean match2screen) {
		this.match2screen = match2screen;
	}

	public boolean isIndexNumberDecrease() {
		return indexNumberDecrease;
	}

	public void setIndexNumberDecrease(boolean indexNumberDecrease) {
		this.indexNumberDecrease = indexNumberDecrease;
	}

	public boolean isNestedLoop2SortMerge() {
		return nestedLoop2SortMerge;
	}

	public void setNestedLoop2SortMerge(boolean nestedLoop2SortMerge) {
		this.nestedLoop2SortMerge = nestedLoop2SortMerge;
	}

	public boolean isHashAccess() {
		return hashAccess;
	}

	public void setHashAccess(boolean hashAccess) {
		this.hashAccess = hashAccess;
	}

	public boolean isParallelism() {
		return parallelism;
	}

	public void setParallelism(boolean parallelism) {
		this.parallelism = parallelism;
	}

	private AccessPathFilter accessPathFilter = new AccessPathFilter();

	public AccessPathFilter getAccessPathFilter() {
		return accessPathFilter;
	}

	protected void setAccessPathFilter(AccessPathFilter accessPathFilter) {
		this.accessPathFilter = accessPathFilter;
	}

	/**
	 * The checked access types of a column group of the access path filter (-1 for the LUW one).
	 */
	public void setGroupProperties(boolean[] values, int group) {
		accessPathFilter.setGroupProperties(values, group);
	}

	public boolean[] getGroupPropertis(int group) {
		return accessPathFilter.getGroupProperties(group);
	}
}
