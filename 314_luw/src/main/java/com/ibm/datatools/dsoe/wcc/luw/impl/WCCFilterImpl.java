/*
 * Holds a filter's name, description, source type, properties and conditions. The conditions are
 * kept as the caller's list and can also be mirrored into a map from left-hand to right-hand side.
 * addConditions and removeConditions edit that list in place. setConditionMap either merges a
 * given map or, when passed null, builds entries from the Condition elements of the list.
 */
package com.ibm.datatools.dsoe.wcc.luw.impl;

import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.input.FilterType;
import com.ibm.datatools.dsoe.wcc.SourceType;
import com.ibm.datatools.dsoe.wcc.luw.WCCFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * A class implements WCCFilter to store the conditions of a filter. Conditions will be stored as
 * a list
 */
public class WCCFilterImpl implements WCCFilter
{

    /**
     * Keeps the given list itself rather than a copy, so later add and remove calls change the
     * caller's list; properties start out empty.
     */
    public WCCFilterImpl(List conditions, SourceType type)
    {
        this.conditions = conditions;
        this.type = type;
        this.parameters = new Properties();

    }

    public String getName()
    {
        return name;
    }

    /**
     * Converts the stored SourceType to a FilterType through its integer code.
     */
    public FilterType getType()
    {
        return SourceType.getFilterType(type.toInt());
    }

    public Properties getProperties()
    {
        return this.parameters;
    }

    public List getConditions()
    {
        return this.conditions;
    }

    public String getDescription()
    {
        return description;
    }

    public void setName(String name)
    {
        this.name = name;

    }

    public void setDescription(String desc)
    {

        this.description = desc;

    }

    /**
     * Replaces the properties object; getProperties then returns the object passed in.
     */
    public void setProperties(Properties newParameters)
    {

        this.parameters = newParameters;

    }

    public void addConditions(List conditionList)
    {
        Iterator iterator = conditionList.iterator();
        while (iterator.hasNext())
        {
            conditions.add(iterator.next());
        }
    }

    /**
     * List.remove drops only the first equal element for each entry, so a condition added twice
     * must be removed twice.
     */
    public void removeConditions(List conditionList)
    {
        Iterator iterator = conditionList.iterator();
        while (iterator.hasNext())
        {
            conditions.remove(iterator.next());
        }
    }

    /**
     * With null, the map is filled from the current list: each Condition adds lhs to rhs, other
     * elements are skipped, and a repeated lhs keeps the last rhs. Entries already in the map are
     * kept; a non-null map is merged, overwriting equal keys.
     */
    public void setConditionMap(Map conditions)
    {
        if (conditions == null)
        {
            // convert condition list to map
            Iterator iterator = this.conditions.iterator();
            Object condition = null;
            while (iterator.hasNext())
            {
                condition = iterator.next();
                if (condition instanceof Condition)
                {
                    conditionMap.put(((Condition) condition).getLhs(),
                            ((Condition) condition).getRhs());
                }
            }
            return;
        }

        this.conditionMap.putAll(conditions);
    }

    public Map getConditionMap()
    {
        return this.conditionMap;
    }

    private List conditions = new ArrayList();

    private SourceType type = null;

    private String name = null;

    private String description = null;

    private Properties parameters = null;

    private Map conditionMap = new HashMap();

}
