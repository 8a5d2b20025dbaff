/*
 * Wraps a common Filter as a post filter and keeps the PostFilterType inside that filter's
 * description field, so getType and setPostFilterType just read and write it. The first
 * constructor builds the based filter through the superclass with FilterType.POST_FILTER and
 * starts it as UN_DEFINED. toString joins the name, the description and the conditions.
 */
package com.ibm.datatools.dsoe.wapc.common.filter;

import com.ibm.datatools.dsoe.common.input.Filter;
import com.ibm.datatools.dsoe.common.input.FilterType;
import com.ibm.datatools.dsoe.common.input.exception.FilterCreateFailException;
import com.ibm.datatools.dsoe.wapc.common.api.CompCondition;
import com.ibm.datatools.dsoe.wapc.common.api.PostFilter;
import com.ibm.datatools.dsoe.wapc.common.api.PostFilterType;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PostFilterImpl extends AbstractComparisonFilter implements PostFilter
{

    public PostFilterImpl(String filterName) throws FilterCreateFailException
    {
        super(FilterType.POST_FILTER);
        basedFilter.setName(filterName);
        //set the post filter type
        basedFilter.setDescription(PostFilterType.UN_DEFINED.toString());
    }

    /**
     * Adopts f as it is, through the superclass's no-argument constructor, and keeps f's
     * description; getType then works only if that description already names a PostFilterType
     * constant.
     */
    public PostFilterImpl(String filterName, Filter f)
    {
        basedFilter = f;
        basedFilter.setName(filterName);
    }

    public Filter getBasedFilter()
    {
        return basedFilter;
    }
    
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append(basedFilter.getName());
        sb.append("-");
        sb.append(basedFilter.getDescription());
        sb.append("-");
        List<CompCondition> conds = getConditions();
        // Conditions are sorted by key name first, so the same set of conditions gives the same
        // string whatever order they were added in.
        Collections.sort(conds, new Comparator<CompCondition>() {
            public int compare(CompCondition object1, CompCondition object2)
            {
                return object1.getKey().name().compareTo(object2.getKey().name());
            }
        });
        for (CompCondition cond : conds)
        {
            sb.append(cond.toString()).append("||");
        }
        return sb.toString();
    }
		@Override
		public PostFilterType getType() {
			// valueOf accepts only an exact constant name; setPostFilterType stores name(), so a
			// value written there always reads back.
			return PostFilterType.valueOf(basedFilter.getDescription());
		}

		@Override
		public void setPostFilterType(PostFilterType type) {
			basedFilter.setDescription(type.name());
		}

}
