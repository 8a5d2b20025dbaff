/*
 * Adapts the common-input Filter held in basedFilter to the comparison-condition API. Each
 * CompCondition is stored in it as a Condition whose left side is the key's enum name, with the
 * operator mapped by CompConditionOpMapper, and is read back the opposite way. That filter's
 * condition list is the only state, and adding, listing and removing all go through it. When
 * basedFilter is null, as after the no-arg constructor, the condition methods do nothing or return
 * null.
 */
package com.ibm.datatools.dsoe.wapc.common.filter;

import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.input.Filter;
import com.ibm.datatools.dsoe.common.input.FilterManager;
import com.ibm.datatools.dsoe.common.input.FilterType;
import com.ibm.datatools.dsoe.common.input.exception.FilterCreateFailException;
import com.ibm.datatools.dsoe.wapc.common.api.CompCondition;
import com.ibm.datatools.dsoe.wapc.common.api.CompFilterKeys;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonFilter;
import com.ibm.datatools.dsoe.wapc.common.util.CompConditionOpMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>AbstractComparisonFilter used Filter as based filter.
 *
 *
 */
public abstract class AbstractComparisonFilter implements ComparisonFilter {
	/**
	 * Stays null unless the typed constructor or a subclass sets it; the condition methods below
	 * check for null first.
	 */
	protected Filter basedFilter;

	
	/**
     * Constructor 
     */
	public AbstractComparisonFilter() {
	}
	
	public AbstractComparisonFilter(FilterType filterType) throws FilterCreateFailException {
		// Starts with an empty condition list, so a new filter holds no conditions until
		// addCondition or addConditions is called.
		basedFilter = FilterManager.createFilter(filterType, new ArrayList<Condition>());
	}

	@Override
	public Filter getBasedFilter() {
		return basedFilter;
	}

	@Override
	public void addCondition(CompCondition condition) {
		if (basedFilter == null)
			return;
		List<Condition> conds = new ArrayList<Condition>();
		conds.add(transCompCondition(condition));
		basedFilter.addConditions(conds);
	}
	
	@Override
	public void addConditions(List<CompCondition> conditions) {
		if (basedFilter == null)
			return;
		List<Condition> conds = new ArrayList<Condition>();
		for (CompCondition cond : conditions) {
			conds.add(transCompCondition(cond));
		}
		basedFilter.addConditions(conds);
	}
	
	@Override
	public List<CompCondition> getConditions() {
		if (basedFilter == null)
			return null;
		List<CompCondition> result = new ArrayList<CompCondition>();
		for ( Object obj : basedFilter.getConditions()) {
			Condition cond = (Condition) obj;
			CompCondition cc = transFilterCondition(cond);
			if (cc != null)
				result.add(cc);
		}
		// An empty list is never returned: having no convertible conditions gives null, the same
		// as having no filter.
		if (result.size() > 0)
			return result;
		return null;
	}

	@Override
	public void removeCondition(CompFilterKeys key) {
		if (basedFilter == null)
			return;
		List<Condition> toRemove = new ArrayList<Condition>();
		for ( Object obj : basedFilter.getConditions()) {
			Condition cond = (Condition) obj;
			// Matches on the left side only, so all conditions for that key are removed, whatever
			// their operator or value.
			if (cond.getLhs().equals(key.name()))
				toRemove.add(cond);
		}
		basedFilter.removeConditions(toRemove);
	}
	
	public static Condition transCompCondition(CompCondition condition) {
		if (condition == null)
			return null;
		return new Condition(condition.getKey().name(), CompConditionOpMapper.getCommonFilterOperator(condition.getOp()), condition.getRhs());
	}

	public static CompCondition transFilterCondition(Condition cond) {
		if (cond == null)
			return null;
		try {
			CompCondition cc = new CompCondition(CompFilterKeys.valueOf(cond.getLhs()), CompConditionOpMapper.getCompConditionOperator(cond.getOp()), cond.getRhs());
			return cc;
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
