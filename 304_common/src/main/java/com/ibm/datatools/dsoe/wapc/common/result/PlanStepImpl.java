/*
 * Holds one step of an access plan as a map of column names to values, along with its query block
 * type, highlight flag and plan number.
 */
package com.ibm.datatools.dsoe.wapc.common.result;

import com.ibm.datatools.dsoe.wapc.common.api.PlanStep;
import com.ibm.datatools.dsoe.wapc.common.api.QueryBlock;

import java.util.Map;

public class PlanStepImpl implements PlanStep {
	private QueryBlock.Type type;
	private Map<String, String> columnKeyValueMap;
	private boolean isHighlighted;
	private int planNo;

	@Override
	public Map<String, String> getColumnKeyValueMap() {
		return columnKeyValueMap;
	}

	@Override
	public String getColumnValue(String key) {
		// The map must be set first; a key that is not present gives null.
		return columnKeyValueMap.get(key);
	}

	@Override
	public QueryBlock.Type getType() {
		return type;
	}

	@Override
	public boolean isHighlighted() {
		return isHighlighted;
	}

	public void setType(QueryBlock.Type type) {
		this.type = type;
	}

	public void setColumnKeyValueMap(Map<String, String> columnKeyValueMap) {
		this.columnKeyValueMap = columnKeyValueMap;
	}

	public void setHighlighted(boolean isHighlighted) {
		this.isHighlighted = isHighlighted;
	}

	public void setPlanNo(int planNo) {
		this.planNo = planNo;
	}

	@Override
	public int getPlanNo() {
		return this.planNo;
	}

	@Override
	public void release() {
		// Clears the map in place, so a caller still holding it from getColumnKeyValueMap sees it
		// empty. The map must be non-null when this is called.
		this.columnKeyValueMap.clear();
		this.columnKeyValueMap = null;
		this.type = null;
	}
}
