package com.ibm.datatools.adm.db2.luw.ui.internal.configure;

import com.ibm.datatools.adm.db2.luw.ui.internal.configure.model.ConfigureParameter;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.model.DatabaseParameter;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.util.ConfigureConstants.ColumnIndex;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * Sorts the configuration parameter tree by the chosen column, optionally in reverse.
 */
public class ConfigureSorter extends ViewerSorter
{
	public static String copyright()
	{
		return "Licensed Materials - Property of Example Vendor " +
				"5724-X85 " +
				"\u00a9 Copyright Example Vendor 2005, 2010. All Rights Reserved. " +
				"US Government Users Restricted Rights - Use, duplication or disclosure " +
				"restricted by GSA ADP Schedule Contract with Example Vendor.";
	}

	private ColumnIndex criteria;
	private boolean reverseSort;
	
	public ConfigureSorter(ColumnIndex criteria, boolean reverseSort)
	{
		super();
		this.reverseSort = reverseSort;
		this.criteria = criteria;
	}
	
	/**
	 * The sort function.  First checks whether it was handed strings.
	 * If so, it compares them with the comparator; otherwise, it
	 * checks the sort criteria and calls another function depending on what it
	 * sees, returning the result given by the sub-function.  If it encounters
	 * a criteria that does not have a sub function, it performs no sorting
	 * on the Viewer stuff it was handed.
	 * 
	 * @param viewer
	 * @param o1
	 * @param o2
	 * @return negative, 0, or positive depending on how two things compare
	 */
	public int compare(Viewer viewer, Object o1, Object o2)
	{
		// Assumes both arguments are the same kind; a String paired with a parameter throws
		// ClassCastException.
		if (o1 instanceof String) {
			String s1 = (String) o1;
			String s2 = (String) o2;

			if (!reverseSort)
				return getComparator().compare(s1, s2);
			else
				return getComparator().compare(s2, s1);
		}

		ConfigureParameter parameter1;
		ConfigureParameter parameter2;
		
		// Reversal is done by swapping the operands, so each compare method below only needs to
		// handle ascending order.
		if (!reverseSort)
		{
			parameter1 = (ConfigureParameter) o1;
			parameter2 = (ConfigureParameter) o2;
		}
		else
		{
			parameter1 = (ConfigureParameter) o2;
			parameter2 = (ConfigureParameter) o1;
		}
			
		switch (criteria)
		{
		case NAME:
			return compareNames(parameter1, parameter2);
		case VALUE:
			return compareValues(parameter1, parameter2);
		case DEFERREDVALUE:
				return compareDeferredValues(parameter1, parameter2);
		case AUTOMATIC:
		case IMMEDIATE:
			return compareBooleanValues(parameter1, parameter2);
		default:
			return 0;
		}
	}
	
	/**
	 * Sorts the boolean values.
	 * @param parameter1
	 * @param parameter2
	 * @return
	 */
	public int compareBooleanValues(ConfigureParameter parameter1, ConfigureParameter parameter2)
	{
		boolean value1 = true;
		boolean value2 = true;

		// AUTOMATIC counts as true unless the flag is NONE, ignoring case; dirty parameters use
		// the pending flag and clean ones the current flag. Both must be DatabaseParameter
		// instances.
		if (criteria == ColumnIndex.AUTOMATIC) {
			String valueFlag1 = null;
			String valueFlag2 = null;
			if (parameter1.isDirty())
				valueFlag1 = ((DatabaseParameter) parameter1).getDeferredValueFlag();
			else
				valueFlag1 = ((DatabaseParameter) parameter1).getDefaultValueFlag();
			if (parameter2.isDirty())
				valueFlag2 = ((DatabaseParameter) parameter2).getDeferredValueFlag();
			else
				valueFlag2 = ((DatabaseParameter) parameter2).getDefaultValueFlag();
			
			if (valueFlag1.equalsIgnoreCase("NONE"))
				value1 = false;
			if (valueFlag2.equalsIgnoreCase("NONE"))
				value2 = false;
		}
		
		else
		{
			value1 = parameter1.isImmediate();
			value2 = parameter2.isImmediate();
		}
		
		// Orders true before false, so automatic or immediate parameters come first in ascending
		// order.
		if (value1 == value2)
			return 0;
		else if (value1)  // then value2 is false
			return -1;
		else
			return 1;
	}
	
	/**
	 * Compares the names of two parameters.
	 * @param parameter1
	 * @param parameter2
	 * @return negative, 0, or positive if parameter1 is less than, equal to, or greater than parameter2.
	 */
	public int compareNames(ConfigureParameter parameter1, ConfigureParameter parameter2)
	{
		String name1 = parameter1.getName();
		String name2 = parameter2.getName();
		
		return getComparator().compare(name1, name2);
	}
	
	/**
	 * Compares two values.
	 * @param parameter1
	 * @param parameter2
	 * @return
	 */
	public int compareValues(ConfigureParameter parameter1, ConfigureParameter parameter2)
	{
		return getComparator().compare(parameter1.getValue(),
				parameter2.getValue());
	}
	
	public int compareDeferredValues(ConfigureParameter parameter1, ConfigureParameter parameter2)
	{
		return getComparator().compare(parameter1.getDeferredValue(), parameter2.getDeferredValue());
	}
}
