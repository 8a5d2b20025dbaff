/*
 * Filter built from a list of conditions and a SourceType, with a name, a description and
 * Properties. getType converts the source type's integer code through SourceType.getFilterType.
 * The condition map is filled either from the Condition entries in the list or from a map supplied
 * by the caller.
 */
package com.ibm.datatools.dsoe.wcc.impl;

import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.input.FilterType;
import com.ibm.datatools.dsoe.wcc.SourceType;
import com.ibm.datatools.dsoe.wcc.WCCFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class WCCFilterImpl implements WCCFilter {

	/**
	 * The list passed in is stored as is, so addConditions and removeConditions change the
	 * caller's list. A null list makes those methods throw NullPointerException.
	 */
	public WCCFilterImpl(List conditions, SourceType type) {
		this.conditions = conditions;
		this.type = type;

		this.parameters = new Properties();
	}

	public String getName() {
		return this.name;
	}

	/**
	 * Requires a non-null type; a null type throws NullPointerException here.
	 */
	public FilterType getType() {
		return SourceType.getFilterType(this.type.toInt());
	}

	public Properties getProperties() {
		return this.parameters;
	}

	public List getConditions() {
		return this.conditions;
	}

	public String getDescription() {
		return this.description;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setDescription(String desc) {
		this.description = desc;
	}

	public void setProperties(Properties newParameters) {
		this.parameters = newParameters;
	}

	public void addConditions(List conditionList) {
		Iterator iterator = conditionList.iterator();
		while (iterator.hasNext())
			this.conditions.add(iterator.next());
	}

	/**
	 * List.remove(Object) removes only the first equal element for each entry given.
	 */
	public void removeConditions(List conditionList) {
		Iterator iterator = conditionList.iterator();
		while (iterator.hasNext())
			this.conditions.remove(iterator.next());
	}

	/**
	 * With null, the map is built from the Condition elements of the list, mapping lhs to rhs.
	 * Other element types are skipped, and for a repeated lhs the later rhs wins. The map is never
	 * cleared, so entries from earlier calls remain.
	 */
	public void setConditionMap(Map conditions) {
		if (conditions == null) {
			Iterator iterator = this.conditions.iterator();

			Object condition = null;
			while (iterator.hasNext())
				if ((condition = iterator.next()) instanceof Condition)
					this.conditionMap.put(((Condition) condition).getLhs(),
							((Condition) condition).getRhs());
		} else {
			this.conditionMap.putAll(conditions);
		}
	}

	public Map getConditionMap() {
		return this.conditionMap;
	}

	private List conditions = new ArrayList();

	private SourceType type = null;

	private String name = null;

	private String description = null;

	private Properties parameters = null;

	private Map conditionMap = new HashMap();
}
