/*
 * Holds the settings of one view: its name, row limit, type, filter conditions, sort columns,
 * shown columns and per-column widths, plus state flags. The constructors read the row limit and
 * the stored-procedure flag from the preference store. makeFilters turns the conditions into
 * Filter objects according to the view type: one filter per catalog group for CATALOG, and a
 * single filter for the cache, QMF and LUW package types.
 */
package com.ibm.datatools.dsoe.ui.capture;

import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.input.Filter;
import com.ibm.datatools.dsoe.common.input.FilterManager;
import com.ibm.datatools.dsoe.common.input.FilterType;
import com.ibm.datatools.dsoe.common.input.exception.FilterCreateFailException;
import com.ibm.datatools.dsoe.common.input.plantables.PlanTableFilterElement;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class View
{
	public final static String CLASS_NAME = View.class.getName();

	public String name = ""; //$NON-NLS-1$

	public int limit = 0;

	public ViewType type;

	public Condition[] conditions;

	public SortColumn[] sortColumns;

	public String[] viewColumns;

	/**
	 * Maps a column name to its width; getColumnWidth reports -1 for any column not stored here.
	 */
	HashMap<String, Integer> widths;

	public boolean refresh = false;

	public boolean modified = false;

	public boolean newCreated = false;

	public String qualifier;

	/**
	 * Set only by the plan-table constructor, which leaves conditions empty.
	 */
	PlanTableFilterElement[] elements;

	public boolean useSP = false;
	
	public boolean predefined = false;

	public View(ViewType type)
	{
		this(type, new Condition[0], new SortColumn[0], new String[0]);

	}

	public View(ViewType type, Condition[] cons, SortColumn[] sortColumns, String[] viewColumns)
	{
		// parseInt throws NumberFormatException if the preference holds no integer text, and
		// construction fails then.
		limit = Integer.parseInt(PrefUIPlugin.getDefault().getPreferenceStore().getString(
				"MAXIMUM_ROW_NUMBER")); //$NON-NLS-1$
		useSP = PrefUIPlugin.getDefault().getPreferenceStore().getBoolean(
				"EXPLAIN_STMTCACHE_SP"); //$NON-NLS-1$
		this.type = type;
		this.conditions = cons;
		this.sortColumns = sortColumns;
		this.viewColumns = viewColumns;
		widths = new HashMap<String, Integer>();
	}

	public int getColumnWidth(String name)
	{
		if (widths == null)
			return -1;
		Integer value = (Integer) widths.get(name);
		if (value == null)
			return -1;
		return value.intValue();
	}

	public void setColumnWidth(String name, int width)
	{
		// Created on demand in case the map is null, so a width can always be stored.
		if (widths == null)
			widths = new HashMap<String, Integer>();
		widths.put(name, new Integer(width));
	}

	public View(ViewType type, PlanTableFilterElement[] elements, SortColumn[] sortColumns,
			String[] viewColumns)
	{
		// With no conditions, makeFilters yields no filter for CATALOG and a filter with an empty
		// condition list for the cache, QMF and LUW package types.
		this(type, new Condition[0], sortColumns, viewColumns);
		this.elements = elements;
	}

	public List<Filter> makeFilters()
	{
		List<Filter> filters = new ArrayList<Filter>();
		// Catalog conditions are split by the table prefix of their left-hand side, so the plan
		// and package filters each get their own conditions.
		if (type == ViewType.CATALOG)
		{
			List<Condition> packageConditions = new ArrayList<Condition>();
			List<Condition> planConditions = new ArrayList<Condition>();
			List<Condition> otherConditions = new ArrayList<Condition>();

			for (int i = 0; i < conditions.length; i++)
			{
				// This local name shadows the view's name field only inside the loop; the setName
				// calls below use the field.
				String name = conditions[i].getLhs();

				if (name.startsWith("SYSIBM.SYSPLAN.") || name.startsWith("SYSIBM.SYSSTMT.")
						|| name.startsWith("SYSIBM.SYSPLANDEP."))
					planConditions.add(conditions[i]);
				else if (name.startsWith("SYSIBM.SYSPACKAGE.")
						|| name.startsWith("SYSIBM.SYSPACKSTMT.")
						|| name.startsWith("SYSIBM.SYSPACKDEP."))
					packageConditions.add(conditions[i]);
				else
				{
					// Both dependency markers are renamed to MEETALLANDDEP and sent to the
					// matching group, keeping their operator and right-hand side.
					if ("MEETPACKDEPALL".equalsIgnoreCase(name)) //$NON-NLS-1$
					{
						Condition cond = new Condition("MEETALLANDDEP", conditions[i].getOp(),
								conditions[i].getRhs());
						packageConditions.add(cond);
					}
					else if ("MEETPLANDEPALL".equalsIgnoreCase(name)) //$NON-NLS-1$
					{
						Condition cond = new Condition("MEETALLANDDEP", conditions[i].getOp(),
								conditions[i].getRhs());
						planConditions.add(cond);
					}
					else
						otherConditions.add(conditions[i]);
				}
			}

			// Conditions that belong to no table group are appended to each group that exists; if
			// neither group has a condition, no filter is made. Example: left-hand sides
			// SYSIBM.SYSPACKAGE.COLLID, SYSIBM.SYSPLAN.NAME and X give a package filter and a plan
			// filter, each also holding X.
			if (packageConditions.size() > 0)
			{
				packageConditions.addAll(otherConditions);
				try
				{
					Filter filter = FilterManager.createFilter(FilterType.PACKAGE, packageConditions);
					filter.setName(name);
					filters.add(filter);
				}
				catch (FilterCreateFailException e)
				{
					// A filter that fails to build is left out of the result; the error is traced
					// only when tracing is on.
					if (GUIUtil.isTraceEnabled())
						GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "makeFilters", "Failed to create filter for view."); //$NON-NLS-1$
				}
			}

			if (planConditions.size() > 0)
			{
				planConditions.addAll(otherConditions);
				try
				{
					Filter filter = FilterManager.createFilter(FilterType.PLAN, planConditions);
					filter.setName(name);
					filters.add(filter);
				}
				catch (FilterCreateFailException e)
				{
					if (GUIUtil.isTraceEnabled())
						GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "makeFilters",
								"Failed to create filter for view."); //$NON-NLS-1$
				}
			}

		}
		else if (type == ViewType.CACHE || type == ViewType.QMF || type == ViewType.QMFHPO
				|| type == ViewType.LUWPACKAGE)
		{
			// Every condition goes into one filter whose type comes from the view type.
			List<Condition> conds = new ArrayList<Condition>();
			for (int i = 0; i < conditions.length; i++)
			{
				conds.add(conditions[i]);
			}

			try
			{
				Filter filter = FilterManager.createFilter(type.getFilterType(), conds);
				filter.setName(name);
				filters.add(filter);
			}
			catch (FilterCreateFailException e)
			{
				if (GUIUtil.isTraceEnabled())
					GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "makeFilters", "Failed to create filter for view."); //$NON-NLS-1$
			}
		}

		// Empty for any other view type.
		return filters;
	}

	public List<Filter> getFilters()
	{
		// Builds a fresh list on each call, so later changes to conditions show up at once.
		return makeFilters();
	}
}
