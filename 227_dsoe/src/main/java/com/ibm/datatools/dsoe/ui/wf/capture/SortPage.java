/*
 * Wizard page that lets the user pick and order the sort columns of the view held by
 * NewViewWizard. It places a step panel beside a SortPageUtil and seeds it with the columns the
 * view type allows, minus those already chosen. For CACHE views it uses an inner subclass whose
 * available-column list is kept either in a fixed sequence or in alphabetical order, chosen by two
 * radio buttons. The subclass tracks which columns are present in a map, so it can rebuild that
 * list in the fixed sequence after each add or remove.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.OSCWizardDialog;
import com.ibm.datatools.dsoe.ui.util.SortPageUtil;
import com.ibm.datatools.dsoe.ui.util.StepPart;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

public class SortPage extends DynamicWizardPage
{
	/**
	 * Set in createSortPart, so it is null before createControl runs.
	 */
	public SortPageUtil sort;

	public SortPage()
	{
		super(OSCUIMessages.VIEW_WIZARD_TITLE, OSCUIMessages.SORT_PAGE_TITLE, ImageEntry
				.createImageDescriptor("sort_page.gif")); //$NON-NLS-1$
		setDescription(OSCUIMessages.SORT_PAGE_DESC);
	}

	public void createControl(Composite parent)
	{

		Composite top = new Composite(parent, SWT.NONE);

		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		// Two columns: the step part on the left and the sort part on the right.
		layout.numColumns = 2;
		top.setLayout(layout);

		// add step part as the left side
		step = new StepPart(top);
		doFillInStep();

		// add the right side
		Composite right = new Composite(top, SWT.NONE);

		createSortPart(right);
		setButtonToolTip();

		setControl(top);

		// The cast throws ClassCastException unless the page runs inside an OSCWizardDialog.
		OSCWizardDialog dialog = (OSCWizardDialog) getContainer();
		PlatformUI.getWorkbench().getHelpSystem()
				.setHelp(dialog.getShell(), "com.ibm.datatools.dsoe.ui.create_view"); //$NON-NLS-1$
	}

	private void createSortPart(Composite parent)
	{
		View view = ((NewViewWizard) getWizard()).view;
		ViewType type = view.type;
		String[] cols = type.getSortColumns();
		SortColumn[] sortColumns = view.sortColumns;

		ArrayList names = new ArrayList();
		for (int i = 0; i < sortColumns.length; i++)
			names.add(sortColumns[i].name);
		// Columns the type allows minus those already sorted on; for example, allowed {A, B, C}
		// with sort column B leaves {A, C} to choose from.
		ArrayList l = new ArrayList();
		for (int i = 0; i < cols.length; i++)
		{
			if (!names.contains(cols[i]))
				l.add(cols[i]);
		}

		// Only the statement cache view gets the fixed-order list.
		if (ViewType.CACHE.equals(type))
			sort = new ViewStatmentSortPage(parent);
		else
			sort = new SortPageUtil(parent);

		// The content must exist before init fills it.
		sort.createContent();
		sort.init((String[]) l.toArray(new String[l.size()]), sortColumns);

	}

	protected void setButtonToolTip()
	{
		OSCWizardDialog dialog = (OSCWizardDialog) getContainer();
		dialog.getButton(14);
	}

	class ViewStatmentSortPage extends SortPageUtil
	{
		/**
		 * The fixed sequence used by IBM-style ordering; only names in this array appear after
		 * sortbyIBMSyle rebuilds the list.
		 */
		private final String[] COL_ORDER = new String[] { "STAT_CPU", //$NON-NLS-1$
				"STAT_ELAP", //$NON-NLS-1$
				"AVG_STAT_CPU", //$NON-NLS-1$
				"AVG_STAT_ELAP", //$NON-NLS-1$
				"STAT_GPAG", //$NON-NLS-1$
				"STAT_EXEC",//$NON-NLS-1$
				"STAT_SORT",//$NON-NLS-1$
				"STAT_RIDLIMT",//$NON-NLS-1$
				"STAT_RIDSTOR",//$NON-NLS-1$
				"STAT_RSCN",//$NON-NLS-1$
				"STMT_ID", //$NON-NLS-1$
				"STMT_TOKEN",//$NON-NLS-1$
				"CACHED_TS",//$NON-NLS-1$
				"USERS",//$NON-NLS-1$
				"COPIES",//$NON-NLS-1$
				"COLLID",//$NON-NLS-1$
				"PROGRAM_NAME", //$NON-NLS-1$
				"EXPLAIN_TS", //$NON-NLS-1$
				"BIND_QUALIFIER", //$NON-NLS-1$
				"BIND_ISO", //$NON-NLS-1$
				"BIND_CDATA", //$NON-NLS-1$
				"BIND_DYNRL", //$NON-NLS-1$
				"BIND_DEGRE", //$NON-NLS-1$
				"BIND_SQLRL", //$NON-NLS-1$
				"BIND_CHOLD", //$NON-NLS-1$
				"STAT_TS", //$NON-NLS-1$
				"STAT_SYNR",//$NON-NLS-1$
				"STAT_WRIT",//$NON-NLS-1$
				"STAT_EROW",//$NON-NLS-1$
				"STAT_PROW",//$NON-NLS-1$
				"STAT_INDX", //$NON-NLS-1$
				"STAT_PGRP",//$NON-NLS-1$
				"STAT_SUS_SYNIO",//$NON-NLS-1$
				"STAT_SUS_LOCK",//$NON-NLS-1$
				"STAT_SUS_SWIT",//$NON-NLS-1$
				"STAT_SUS_GLCK",//$NON-NLS-1$
				"STAT_SUS_OTHR",//$NON-NLS-1$
				"STAT_SUS_OTHW",//$NON-NLS-1$
				"PRIMAUTH",//$NON-NLS-1$
				"CURSQLID",//$NON-NLS-1$
				"LINES",//$NON-NLS-1$
				"INV_DROPALT",//$NON-NLS-1$
				"INV_REVOKE",//$NON-NLS-1$
				"INV_LRU",//$NON-NLS-1$
				"INV_RUNSTATS" //$NON-NLS-1$
		};

		/**
		 * Maps a column name to a Boolean that tells whether it currently belongs in list; entries
		 * stay once added and are only switched off.
		 */
		private Map colMap = new HashMap();

		/**
		 * Matches the radio button that createBottom selects by default.
		 */
		private boolean isIBMStyle = true;

		private List oldItems;

		public ViewStatmentSortPage(Composite parent)
		{
			super(parent);
		}

		public void createBottom(Composite left)
		{
			Button rbIBMSyle = new Button(left, SWT.RADIO);
			rbIBMSyle.setText(OSCUIMessages.FILTER_CACHE_SORT_IBM_STYLE);
			rbIBMSyle.addSelectionListener(new SelectionAdapter()
			{
				public void widgetSelected(SelectionEvent e)
				{
					// SWT sends this event to a radio button on both select and deselect, so the
					// flag is taken from the button's actual state after the rebuild.
					sortbyIBMSyle();
					isIBMStyle = rbIBMSyle.getSelection();
				}
			});
			rbIBMSyle.setSelection(true);
	
			Button rbCharacter = new Button(left, SWT.RADIO);
			rbCharacter.setText(OSCUIMessages.FILTER_CACHE_SORT_CHAR_STYLE);
			rbCharacter.addSelectionListener(new SelectionAdapter()
			{
				public void widgetSelected(SelectionEvent e)
				{
					isIBMStyle = false;
					sortbyCharSyle();
				}
			});
		}

		public void init(String names[], SortColumn[] sortColumns)
		{
			// Every fixed-order name starts as present, then super.init fills the widgets.
			for (int i = 0; i < COL_ORDER.length; i++)
				colMap.put(COL_ORDER[i], true);
			super.init(names, sortColumns);
		}

		public void addItem(String item)
		{
			// Marked before the add so that the rebuild below includes it.
			colMap.put(item, true);
			super.addItem(item);
			if (isIBMStyle)
				sortbyIBMSyle();
			else
				sortbyCharSyle();
		}

		public void removeItem(int[] selectIndexes)
		{
			for (int i = 0; i < selectIndexes.length; i++)
				colMap.put(list.getItem(selectIndexes[i]), false);
			super.removeItem(selectIndexes);
			if (isIBMStyle)
				sortbyIBMSyle();
			else
				sortbyCharSyle();
		}

		public void removeAll()
		{
			// Every known name is switched off but kept as a key.
			for (Iterator iterator = colMap.keySet().iterator(); iterator.hasNext();)
			{
				Object key = iterator.next();
				colMap.put(key, false);
			}
			super.removeAll();
		}

		public void sortbyIBMSyle()
		{
			// Rebuilds from scratch: the list shows the marked names in COL_ORDER sequence,
			// whatever order they were added in.
			list.removeAll();
			for (int i = 0; i < COL_ORDER.length; i++)
			{
				Boolean isInLeftList = (Boolean) colMap.get(COL_ORDER[i]);
				if (isInLeftList != null && isInLeftList.booleanValue())
					list.add(COL_ORDER[i]);
			}
		}

		public void sortbyCharSyle()
		{
			List colList = new ArrayList();
			for (int i = 0; i < list.getItems().length; i++)
			{
				colList.add(list.getItems()[i]);
			}
			// Natural String order compares character codes, so the sort is case-sensitive.
			Collections.sort(colList);
			list.removeAll();
			for (int i = 0; i < colList.size(); i++)
			{
				String item = (String) colList.get(i);
				list.add(item);
			}

		}

	}

}
