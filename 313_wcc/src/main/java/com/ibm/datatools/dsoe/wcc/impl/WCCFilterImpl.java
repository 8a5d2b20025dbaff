/*
 * Holds a filter's source type, name, description, a Properties bag, a list of conditions and a
 * map built from those conditions. The list is the one the caller passed in, and addConditions and
 * removeConditions edit it in place. setConditionMap copies entries into the map, and later edits
 * to the list do not update it.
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

/**
 * @see WCCFilter
 *  
 */
public class WCCFilterImpl implements WCCFilter {

	/**
	 * The constructor replaces this with its argument, so the empty list is discarded and edits
	 * reach the caller's list.
	 */
	private List conditions = new ArrayList();

	private SourceType type = null;

	private String name = null;

	private String description = null;

	private Properties parameters = null;

    /**
     * Maps each condition's lhs to its rhs; only setConditionMap fills it.
     */
    private Map conditionMap = new HashMap();
    
	public WCCFilterImpl(List conditions, SourceType type) {
		super();
		this.conditions = conditions;
		this.type = type;
		this.parameters = new Properties();
	}

	/**
	 * @see com.ibm.datatools.dsoe.wcc.WCCFilter#getName()
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * @see com.ibm.datatools.dsoe.wcc.WCCFilter#getType()
	 */
	public FilterType getType() {
		// Converts the stored SourceType through its int code; a filter built with a null type
		// throws NullPointerException here.
		return SourceType.getFilterType(this.type.toInt());
	}

	public Properties getProperties() {
		return this.parameters;
	}

	/**
	 * @see com.ibm.datatools.dsoe.wcc.WCCFilter#getConditions()
	 */
	public List getConditions() {
		return this.conditions;
	}

	/**
	 * @see WCCFilter#getDescription()
	 */
	public String getDescription() {
		return this.description;
	}

	/**
	 * @see WCCFilter#setName(java.lang.String)
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
     * @see WCCFilter#setDescription(java.lang.String)
     */
	public void setDescription(String desc) {
		this.description = desc;
	}

	public void setProperties(Properties newParameters) {
		this.parameters = newParameters;
	}

	public void addConditions(List conditionList) {
		Iterator iterator = conditionList.iterator();
		while (iterator.hasNext()) {
			conditions.add(iterator.next());
		}
	}

	public void removeConditions(List conditionList) {
		Iterator iterator = conditionList.iterator();
		while (iterator.hasNext()) {
			// List.remove drops only the first equal element for each entry, so a condition added
			// twice must be removed twice.
			conditions.remove(iterator.next());
		}

	}


	/**
	 * Fills the condition map from the given map, or from this filter's
	 * conditions when the given map is null.
	 */
	public void setConditionMap(Map conditions) {
		if (conditions == null) {
		    Iterator iterator = this.conditions.iterator();
		    Object condition = null;
		    while (iterator.hasNext()) {
		       condition = iterator.next();
               // Elements that are not Condition are skipped, and a repeated lhs keeps the last
               // rhs; the map is never cleared, so repeated calls add to it.
               if (condition instanceof Condition)
               this.conditionMap.put(((Condition)condition).getLhs(), (((Condition)condition).getRhs()));
		    }
		}
		else {
		    this.conditionMap.putAll(conditions);
		}
	}

	
    public Map getConditionMap() {
        return this.conditionMap;
    }
	
	
}
