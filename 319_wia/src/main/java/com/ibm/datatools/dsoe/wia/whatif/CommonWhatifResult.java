package com.ibm.datatools.dsoe.wia.whatif;

import java.util.LinkedList;
import java.util.List;

/**
 * What a what-if explain of a statement gave: its total and CPU cost with the virtual indexes and
 * the access of each table reference.
 */
public class CommonWhatifResult {
	protected double totalCost;

	protected double cpuCost;

	protected List<CommonWhatifTableRef> tabRefList = new LinkedList<CommonWhatifTableRef>();

	public double getTotalCost() {
		return totalCost;
	}

	public void setTotalCost(double totalCost) {
		this.totalCost = totalCost;
	}

	public double getCpuCost() {
		return cpuCost;
	}

	public void setCpuCost(double cpuCost) {
		this.cpuCost = cpuCost;
	}

	public List<CommonWhatifTableRef> getTabRefList() {
		return tabRefList;
	}
}
