package com.ibm.datatools.dse.ui.internal.objectlist.prop;

import com.ibm.datatools.uom.internal.objectlist.prop.SortInfo;
import com.ibm.datatools.uom.internal.objectlist.prop.ObjectListSorter.SortDirection;

import com.ibm.datatools.dse.ui.internal.objectlist.editor.ObjectListContentListener;
import com.ibm.datatools.dse.ui.internal.objectlist.editor.ObjectListContentSource;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.impl.ObjectListContext;
import com.ibm.datatools.uom.internal.objectlist.prop.impl.PropertyInfo;
import com.ibm.datatools.uom.internal.objectlist.prop.impl.PropertyRegistry;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.impl.PropertySet;
import com.ibm.datatools.uom.internal.objectlist.prop.impl.PropertyValueLoaderImpl;
import com.ibm.icu.text.Collator;
import com.ibm.icu.text.RuleBasedCollator;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ObjectListSorter manages the sorting defined on a tree.
 *
 */
public class ObjectListSorter extends ObjectListContentSource implements ObjectListContentListener
{


    /**
     * Empty sorting info list. Use to prevent multiple creation of empty lists.
     */
    private static final SortInfo[] NO_SORTING = new SortInfo[0];
    
   
    /**
     * PropertySet to use for determining property sort order. Set during the contextChanged notification.
     */
    private PropertySet propset;
    
    /**
     * SortInfo for current sort. There can be one or more sorting elements applied. May be null to apply no sorting.
     */
    private SortInfo[] sortInfo = NO_SORTING;
    
    /**
     * Map of all sorting currently specified. Map from container type string (for the tab) to list of SortInfo
     * objects specifying the sort order.
     */
    private final Map<String, SortInfo[]> sortingForContainer = new HashMap<String, SortInfo[]>();
    
    /**
     * Collator to use for comparing strings.
     */
    private RuleBasedCollator collator;
    
    
    /**
     * Creates a content sorter.
     * @param src object list content source that is source of notifications that model object changed. 
     */
    public ObjectListSorter(ObjectListContentSource src)
    {
        super(src);
        if (src != null)
            src.addContentListener(this);
        
        // use ICU to get and prepare collator to do correct string compare.
        collator = (RuleBasedCollator)Collator.getInstance();
        collator.setStrength(Collator.TERTIARY);
    }
    
    /* (non-Javadoc)
     * @see com.ibm.datatools.dse.ui.internal.objectlist.editor.ObjectListContentSource#dispose()
     */
    public void dispose()
    {
        propset = null;
        sortInfo = null;
        sortingForContainer.clear();
        super.dispose();
    }
    
    /**
     * Receive notification that the context has changed (when the current tab has changed). The names of the tabs are
     * used as the keys for storing the sorting. Therefore, sorting should be restored if returning to a previously
     * visited tab.
     * @param newContext the new context
     */
    public void contextChanged(ObjectListContext newContext)
    {
        // Re-entering the same context keeps the current sortInfo instead of replacing it with the
        // stored copy.
        if (this.context != null && this.context.equals(newContext))
            return;
        
        // Restore must read newContext before setContext replaces this.context. The save
        // afterwards then files the restored sorting under the new container type, giving a tab
        // with no history an entry of NO_SORTING.
        restoreSortingForContext(newContext);
        
        this.propset = PropertyRegistry.getPropertiesForContext(newContext);
        setContext(newContext);

        saveSortingForCurrentContext();
    }

    /**
     * Receive notification that the content has changed.  The content needs to be resorted.
     */
    public void contentChanged(ObjectListContentSource src)
    {
        sortContents();
    }


    /**
     * Save the current sorting for the current tab (if any).
     */
    private void saveSortingForCurrentContext()
    {
        // Sorting is only remembered for a non-empty container type. Contexts without one start
        // with no sorting each time.
        if (this.context != null && this.context.containerType != null && this.context.containerType.length() > 0)
        {
            this.sortingForContainer.put(this.context.containerType, this.sortInfo);
        }
    }
    
    
    /**
     * Restore the sorting for the current tab. If there is no previous sorting stored for
     * the tab, an empty SortInfo list is  used. If multiple trees are created for the same tab, the same
     * sorting applies to all trees (there is one Sorter instance for each tree).
     * @param newContext the new context
     */
    private void restoreSortingForContext(ObjectListContext newContext)
    {
        SortInfo[] newsorting = (SortInfo[])null;
        if (newContext.containerType != null && newContext.containerType.length() > 0)
        {
            newsorting = this.sortingForContainer.get(newContext.containerType);
        }

        if (newsorting == null)
            newsorting = NO_SORTING;

        // The stored array is shared, not copied. Any tree switching to this tab sees the same
        // SortInfo objects.
        this.sortInfo = newsorting;
    }

    
    /**
     * Get the current sorted objects.
     */
    private void sortContents()
    {
        Object[] unsortedContents = source.getContents();
        if (unsortedContents == null)
            unsortedContents = new Object[0];

        // no sorting or nothing to sort ... return unsorted list
        if (this.sortInfo == null || this.sortInfo.length == 0 || unsortedContents.length < 2)
        {
            setContents(unsortedContents);
            return;
        }

        List<Object> sortedContents = new ArrayList<Object>(unsortedContents.length);
        for (Object o : unsortedContents)
            sortedContents.add(o);
        
        Comparator<Object> comp = new Comparator<Object>()
        {
            @Override
            public int compare(Object o1, Object o2)
            {
                return compareObjects(o1, o2);
            }
        };
        
        // Collections.sort is stable, so objects whose keys all compare equal keep their order
        // from the source.
        Collections.sort(sortedContents, comp);
        
        // replace the content with sorted contents
        setContents(sortedContents.toArray());
    }

	/**
	 * @return the sortInfo
	 */
	public SortInfo[] getSortInfo()
	{
		return this.sortInfo;
	}
    
	/**
	 * @param sortinfo the sorting information that defines the sort
	 */
	public void setSortInfo(SortInfo[] sortinfo)
	{
		if (sortinfo == null || sortinfo.length < 1)
			this.sortInfo = NO_SORTING;
		else
		    this.sortInfo = Arrays.copyOf(sortinfo, sortinfo.length);
		
		saveSortingForCurrentContext();
		sortContents();
	}
    
    /**
     * Get the sorting information on the specified property.
     * @param propinfo The property of interest.
     * @return sorting information for the specified property. If the property is not being sorted, null is returned.
     */
    public SortInfo getPropertySortInfo(PropertyInfo propinfo)
    {
        if (this.sortInfo == null || propinfo == null)
            return null;
        
        for (SortInfo sinfo : this.sortInfo)
        {
        	// Matches by identity, so propinfo must be the instance taken from the current
        	// propset.
        	if (sinfo.propinfo == propinfo)
        		return sinfo;
        }
        
        return null;
    }

    /**
     * Get the sorting direction currently applied to the specified property.
     * @param propid Property id of interest.
     * @return direction in which the specified property is sorted. If the property is not currently specified for
     *         sorting, {@link SortDirection#SORT_NONE} is returned. 
     */
    public SortDirection getPropertySortDirection(String propid)
    {
        SortInfo sinfo = null;
        if (this.propset != null)
        {
            PropertyInfo propinfo = this.propset.getProperty(propid);
            sinfo = getPropertySortInfo(propinfo);
        }
        
        return (sinfo == null) ? SortDirection.SORT_NONE : sinfo.getDirection();
    }

    /**
     * Get the order in which the property is sorted, relative to other applied sorting. If the property is not currently
     * specified for sorting, 0 is returned.
     * @param propid Property id of interest.
     * @return the 1-based sort order of the property, or 0 if the property is not sorted.
     */
    public int getPropertySortOrder(String propid)
    {
        PropertyInfo propinfo = this.propset.getProperty(propid);
        SortInfo sinfo = getPropertySortInfo(propinfo);

        if (sinfo != null)
        {
            // determine the order of the sorting element
            for (int ii=0; ii<this.sortInfo.length; ++ii)
            {
                if (this.sortInfo[ii] == sinfo)
                    return ii+1;
            }
            
            // this shouldn't ever happen.
            return 0;
        }
        
        // no sorting currently applied to this property
        return 0;
    }
    
    /**
     * Change the direction being sorted on for specified property.
     * @param propid the property being sorted.
     * @param append whether this property is being sorted first (false) or in addition to (appending) other sorts.
     */
    public void sortOnProperty(String propid, boolean append)
    {
        PropertyInfo propinfo = this.propset.getProperty(propid);
        if (propinfo == null || !propinfo.isSortable())
            return;

        List<SortInfo> newSortinfo = new ArrayList<SortInfo>();
        // Without append, only the clicked property is kept when a new key is added. With append,
        // the new key goes at the end, so it has the lowest priority.
        if (append)
        {
        	if(this.sortInfo != null && this.sortInfo.length >0) {
        		newSortinfo.addAll(Arrays.asList(this.sortInfo));
        	}
        }
        
        // sorting in addition to (append) other sorting, so use current property-sortinfo association (if any).
        // must be able to find sortinfo and will be able to modify it to change sort direction, so don't
        // have to have special handling to re-associate sorting with the property
        SortInfo so = getPropertySortInfo(propinfo);
        if (so == null)
        {
            so = new SortInfo(propinfo, SortDirection.SORT_ASCENDING);
            newSortinfo.add(so);
            this.sortInfo = newSortinfo.toArray(new SortInfo[0]);
        }
        else
        {
        	// Changes the existing SortInfo in place, so the current sortInfo array already
        	// reflects the new direction without being rebuilt.
        	switch (so.getDirection())
        	{
        		case SORT_NONE:
        			// change to sort ascending
        			so.setDirection(SortDirection.SORT_ASCENDING);
        			break;
        		case SORT_ASCENDING:
        			// change to sort descending
        			so.setDirection(SortDirection.SORT_DESCENDING);
        			break;
        		case SORT_DESCENDING:
        		{
        			// change to no sort. If there is any other sorting, remove the sort element.
        			// otherwise, drop the sort info.
        			if (this.sortInfo.length == 1)
        			    this.sortInfo = null;
        			else
        			{
        				// remove the specified sort info
        				newSortinfo = new ArrayList<SortInfo>(Arrays.asList(this.sortInfo));
        				newSortinfo.remove(so);
        				this.sortInfo = newSortinfo.toArray(new SortInfo[0]);
        			}
        	        break;	
        		}
        	}
        }

        // Results are sorted before they are saved, so the tab's stored entry is the array now in
        // force.
        sortContents();
        saveSortingForCurrentContext();
    }
    
    
    /**
     * Compare two objects, returning how the are ordered.
     * 
     * @param obj1 object to compare
     * @param obj2 object to compare
     * @return 0 if the objects are equal, or obj1 equals obj2 (the objects are equal when using the current sort parameters), &gt; 0 if
     *         obj1 is later in the sorted order, and &lt; 0 if obj1 is earlier in the sorted order.
     */
    public int compareObjects(Object obj1, Object obj2)
    {
        // Null after dispose or after the last key is removed in sortOnProperty. Every pair then
        // compares equal, which leaves the source order unchanged.
        if (sortInfo == null)
            return 0;
        
        // Keys are applied in array order: the first key that tells the objects apart decides, and
        // later keys only break ties.
        for (SortInfo sinfo : sortInfo)
        {
            if (sinfo.getDirection() == SortDirection.SORT_NONE)
                continue;
            
            // fetch the values of the property being sorted on
            Object ov1;
            Object ov2;
            // Catching the exception returns 0 for the whole comparison, not just this key. Any
            // later sort keys are therefore ignored for this pair.
            try
            {
                PropertyValueLoaderImpl pvloader = new PropertyValueLoaderImpl(this.context);
                ov1 = pvloader.getPropertyValue(obj1, sinfo.propinfo.simpleID);
                ov1 = PropertyValueLoaderImpl.forceType(ov1, sinfo.propinfo.type);
                ov2 = pvloader.getPropertyValue(obj2, sinfo.propinfo.simpleID);
                ov2 = PropertyValueLoaderImpl.forceType(ov2, sinfo.propinfo.type);
            }
            catch (CustomPropertyException cpe)
            {
                // cannot sort on custom property values when not supported ... return 0 to make
                // it look like values were equal.
                return 0;
            }

            // image values are not sorted
            if (sinfo.propinfo.type == PropertyType.IMAGE)
                return 0;
            
            int diff = 0;
            
           diff = compareValues(ov1, ov2);

            if (diff != 0)
            {
                // this is thesorting property that defines the order of these 2 objects. Use the
                // direction for this property.
                if (sinfo.getDirection() == SortDirection.SORT_DESCENDING)
                    diff = -diff;

                return diff;
            }
        }

        // all values equal, so the objects are sorted the same
        return 0;
    }

    /**
     * Orders two property values of the same forced type. A null value sorts before any non-null
     * value, so nulls come first ascending and last once compareObjects negates the result for
     * descending. Types other than String, Boolean, Long and BigInteger compare as equal, so the
     * next sort key decides.
     */
    public int compareValues(Object objectLHS, Object objectRHS)
    {
    	// deal with null values
        if (objectLHS == null && objectRHS == null)
            return 0;
        else if (objectLHS == null && objectRHS != null)
            return -1;
        else if (objectLHS != null && objectRHS == null)
            return 1;
        
        /*
         * Could have done separate class
         * for each type or some other framework, but this is quick and dirty. stick close to the actual
         * values to be sorted, using natural ordering of each type. 
         */
        if (objectLHS instanceof String)
        {
            assert (objectRHS instanceof String);

            // use ICU locale-sensitive collator to do string compare. Currently initialized to use default locale-sensitive
            // collation.
            // see RuleBasedCollator
            return collator.compare((String) objectLHS, (String)objectRHS); 
        }
        else if (objectLHS instanceof Boolean)
        {
            assert (objectRHS instanceof Boolean);
            
            // true sorts after false
            boolean b1 = (Boolean)objectLHS;
            boolean b2 = (Boolean)objectRHS;
            
            if (b1 == b2)
                return 0;
            else
                return b1 ? 1 : -1;
        }
        else if (objectLHS instanceof Long)
        {
            assert (objectRHS instanceof Long);
            
            long diff = ((Long)objectLHS).compareTo((Long)objectRHS);

            if (diff != 0)
                return diff > 0 ? 1 : -1;
            else
                return 0;
        }
        else if (objectLHS instanceof BigInteger)
        {
            assert (objectRHS instanceof BigInteger);
            
            return  ((BigInteger)objectLHS).compareTo((BigInteger)objectRHS);
        }
        
        // don't know how to sort the 2 objects
        return 0;
    }

    public static String copyright()
    {
        return "Licensed Materials - Property of Example Vendor 5724-X85 \u00a9 Copyright Example Vendor Inc. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.";
    }
}
