/*
 * Wraps another content source and republishes its rows in sorted order. It re-sorts on every
 * source change and whenever the sort keys change. The keys are an ordered array of SortInfo
 * entries, each pairing a property with a direction, and rows are compared key by key using values
 * loaded through PropertyValueLoaderImpl for the current context. The key array is remembered per
 * container type, so switching lists and back restores the earlier sorting. contextChanged must
 * install a property set before sortOnProperty or getPropertySortOrder is called.
 */
package com.ibm.datatools.uom.internal.objectlist.prop;

import com.ibm.datatools.dse.ui.internal.objectlist.prop.CustomPropertyException;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.PropertyType;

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
 * Sorting specification for use with ObjectList
 */
public class ObjectListSorter extends ObjectListContentSource implements ObjectListContentListener
{
	public enum SortDirection {SORT_NONE, SORT_ASCENDING, SORT_DESCENDING}

	/**
	 * Shared empty key array meaning unsorted, used when nothing is stored for a container type.
	 */
	private static final SortInfo[] NO_SORTING = new SortInfo[0];

	private PropertySet propset;
	private SortInfo[] sortInfo = new SortInfo[0];
	/**
	 * Contexts with a null or empty container type are never stored here, so they always start
	 * unsorted.
	 */
	private final Map<String, SortInfo[]> sortingForContainer = new HashMap<String, SortInfo[]>();
	/**
	 * Tertiary strength makes string comparisons count case and accent differences, not only base
	 * letters.
	 */
	private RuleBasedCollator collator;

	public ObjectListSorter(ObjectListContentSource source)
	{
		super(source);
		// A null source is accepted, but the sorter then gets no change notifications.
		if (source != null) source.addContentListener(this);
		collator = (RuleBasedCollator) Collator.getInstance();
		collator.setStrength(Collator.TERTIARY);
    }

	@Override
	public void dispose()
	{
		propset = null;
		sortInfo = null;
		sortingForContainer.clear();
		super.dispose();
	}

	@Override
	public void contextChanged(ObjectListContext newContext)
	{
		// From here newContext must be non-null, since restoreSortingForContext reads its
		// container type.
		if (context != null && context.equals(newContext)) return;

		// Keep different sorting for all different tables (if explicitly set, otherwise reverts to default sorting)
		restoreSortingForContext(newContext);

		// Saving runs after setContext so that the entry is filed under the new context's
		// container type.
		propset = PropertyRegistry.getPropertiesForContext(newContext);
		setContext(newContext);

		saveSortingForCurrentContext();
	}

	@Override
	public void contentChanged(ObjectListContentSource src)
	{
		// re-sort whenever source contents change
		sortContents();
	}

	private void saveSortingForCurrentContext()
	{
		if (context != null && context.containerType != null && context.containerType.length() > 0)
		{
			sortingForContainer.put(context.containerType, sortInfo);
		}
	}

	private void restoreSortingForContext(ObjectListContext newContext)
	{
		SortInfo[] newsorting = null;
		if (newContext.containerType != null && newContext.containerType.length() > 0)
		{
			newsorting = sortingForContainer.get(newContext.containerType);
		}
		if (newsorting == null) newsorting = NO_SORTING;
		sortInfo = newsorting;
	}

	/**
	 * A null source array counts as empty, and with no keys or fewer than two rows the source
	 * order passes through unchanged.
	 */
	private void sortContents() {
		Object[] unsortedContents = source.getContents();
		if (unsortedContents == null) unsortedContents = new Object[0];

		if (this.sortInfo == null || this.sortInfo.length == 0 || unsortedContents.length < 2)
		{
			// no sorting, we keep the contents untouched
			setContents(unsortedContents);
			return;
		}

		List<Object> sortedContents = new ArrayList<Object>(unsortedContents.length);
		for (Object o : unsortedContents)
			sortedContents.add(o);
		Comparator<Object> comp = new Comparator<Object>() {
					public int compare(Object o1, Object o2) {
						return compareObjects(o1, o2);
					}
		};
		// Collections.sort is stable, so rows that tie on every key keep their source order.
		Collections.sort(sortedContents, comp);
		setContents(sortedContents.toArray());
	}

	public SortInfo[] getSortInfo()
	{
		return sortInfo;
	}

	/**
	 * A null or empty array clears sorting, and any other array is copied so that later edits to
	 * the caller's array do not change the keys.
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

	public SortInfo getPropertySortInfo(PropertyInfo propinfo)
	{
		if (this.sortInfo == null || propinfo == null) return null;
		for (SortInfo sinfo : sortInfo)
		{
			// Matching is by identity, so an equal but distinct PropertyInfo instance is not
			// found.
			if (sinfo.propinfo == propinfo) return sinfo;
		}
		return null;
	}

	public SortDirection getPropertySortDirection(String propid)
	{
		SortInfo sinfo = null;
		if (propset != null)
		{
			PropertyInfo propinfo = propset.getProperty(propid);
			sinfo = getPropertySortInfo(propinfo);
		}
		// SORT_NONE covers a missing property set, an unknown ID and a property that is not a key.
		return sinfo == null ? SortDirection.SORT_NONE : sinfo.getDirection();
	}

	/**
	 * Returns the 1-based position among the keys, for example 2 for the second key, or 0 when the
	 * property is not a key.
	 */
	public int getPropertySortOrder(String propid)
	{
		PropertyInfo propinfo = propset.getProperty(propid);
		SortInfo sinfo = getPropertySortInfo(propinfo);

		if (sinfo != null)
		{
			for (int ii = 0; ii < sortInfo.length; ii++)
			{
				if (sortInfo[ii] == sinfo)
					return ii + 1;
			}
			return 0;
		}
		else
			return 0;
	}

	/**
	 * Repeated calls step one property through ascending, descending and removed. A new key is
	 * added after the existing keys when append is true, or as the only key otherwise. An existing
	 * key changes direction in place whatever append is. Example: keys [name ascending],
	 * sortOnProperty("table", true) gives [name ascending, table ascending], the next call gives
	 * table descending, and a third call gives [name ascending].
	 */
	public void sortOnProperty(String propid, boolean append)
	{
		PropertyInfo propinfo = propset.getProperty(propid);
		if (propinfo == null || !propinfo.isSortable()) return;

		List<SortInfo> newSortinfo = new ArrayList<SortInfo>();
		if (append && sortInfo != null && sortInfo.length > 0)
		{
			newSortinfo.addAll(Arrays.asList(sortInfo));
		}


		SortInfo so = getPropertySortInfo(propinfo);
		if (so == null)
		{
			so = new SortInfo(propinfo, SortDirection.SORT_ASCENDING);
			newSortinfo.add(so);
			sortInfo = newSortinfo.toArray(new SortInfo[0]);
		}
		else
		{
			switch (so.getDirection())
			{
			case SORT_NONE:
				so.setDirection(SortDirection.SORT_ASCENDING);
				break;

			case SORT_ASCENDING:
				so.setDirection(SortDirection.SORT_DESCENDING);
				break;

			case SORT_DESCENDING:
				// The null array this leaves is treated as unsorted here and is read back as
				// NO_SORTING on restore.
				if (sortInfo.length == 1)
					// this is the only sorting direction, remove entire sorting
					sortInfo = null;
				else
				{
					// remove this sorting direction, but keep all others
					newSortinfo = new ArrayList<SortInfo>(Arrays.asList(sortInfo));
					newSortinfo.remove(so);
					sortInfo = newSortinfo.toArray(new SortInfo[0]);
				}
				break;
			}
		}

		sortContents();
		saveSortingForCurrentContext();
	}

	/**
	 * Keys are tried in order and the first non-zero difference decides. Ties move on to the next
	 * key, and SORT_NONE keys are skipped.
	 */
	public int compareObjects(Object obj1, Object obj2)
	{
		if (sortInfo == null)
			return 0;

		for (SortInfo sinfo : sortInfo)
		{
			if (sinfo.getDirection() != SortDirection.SORT_NONE)
			{
				Object ov1, ov2;
				// Both values are coerced to the property's declared type so that compareValues
				// sees matching classes. If a load fails, the rows count as equal and no later key
				// is tried.
				try {
	                PropertyValueLoaderImpl pvloader = new PropertyValueLoaderImpl(context);
	                ov1 = pvloader.getPropertyValue(obj1, sinfo.propinfo.simpleID);
	                ov1 = PropertyValueLoaderImpl.forceType(ov1, sinfo.propinfo.type);
	                ov2 = pvloader.getPropertyValue(obj2, sinfo.propinfo.simpleID);
	                ov2 = PropertyValueLoaderImpl.forceType(ov2, sinfo.propinfo.type);
                } catch (CustomPropertyException e) {
                	return 0;
                }

				// An IMAGE key returns 0 at once, so any keys after it are not consulted.
				if (sinfo.propinfo.type == PropertyType.IMAGE)
					return 0;

				int diff = 0;
				diff = compareValues(ov1, ov2);
				if (diff != 0)
				{
					// Descending just negates the ascending result, so 1 becomes -1.
					if (sinfo.getDirection() == SortDirection.SORT_DESCENDING)
						diff = -diff;
					return diff;
				}
			}
		}
		return 0;
	}

	/**
	 * Null sorts before any value, so (null, "a") gives -1. The right operand must share the left
	 * one's class. The asserts check this only when assertions are enabled, and otherwise a
	 * mismatch fails in the cast. Unlisted types compare as equal.
	 */
	public int compareValues(Object objectLHS, Object objectRHS)
	{
		if (objectLHS == null && objectRHS == null)
			return 0;
		else if (objectLHS == null || objectRHS == null)
			return objectLHS != null ? 1 : -1;

		if (objectLHS instanceof String)
		{
			assert (objectRHS instanceof String);
			return collator.compare((String)objectLHS, (String)objectRHS);
		}
		else if (objectLHS instanceof Boolean)
		{
			assert (objectRHS instanceof Boolean);
			boolean b1 = (Boolean)objectLHS;
			boolean b2 = (Boolean)objectRHS;
			// false orders before true.
			if (b1 == b2)
				return 0;
			else
				return b1 ? 1 : -1;
		}
		else if (objectLHS instanceof Long)
		{
			assert (objectRHS instanceof Long);
			// The result is normalized to -1, 0 or 1.
			long diff = ((Long)objectLHS).compareTo((Long)objectRHS);
			if (diff != 0)
				return diff > 0 ? 1 : -1;
			else
				return 0;
		}
		else if (objectLHS instanceof BigInteger)
		{
			assert (objectRHS instanceof BigInteger);
			return ((BigInteger)objectLHS).compareTo((BigInteger)objectRHS);
		}
		else
			return 0;
	}

	 /**
     * Returns a string, which gives information about the copyright.
     */
	public static String copyright() {
		return "Licensed Materials - Property of Sample Vendor 5724-X85 \ufffd Copyright Sample Vendor Inc. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Inc.";
    }
}
