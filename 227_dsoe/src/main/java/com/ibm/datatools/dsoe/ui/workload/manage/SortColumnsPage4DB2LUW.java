/*
 * Sorting step of a wizard for DB2 LUW workloads: the user picks which statement columns to sort
 * by and in which direction. createControl builds a scrollable page around a SortPageUtil, whose
 * table holds the chosen sort columns, and offers every DB2 LUW display column at first. update
 * loads saved Condition objects back into that table, while getConditions and getSortColumns read
 * the table rows back out in their current order. update, getConditions and getSortColumns all use
 * state that is set only in createControl, so they must run after it.
 */
package com.ibm.datatools.dsoe.ui.workload.manage;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.SortPageUtil;
import com.ibm.datatools.dsoe.ui.wf.capture.SortColumn;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.PlatformUI;

public class SortColumnsPage4DB2LUW extends WizardPage
{

	public static final String CLASS_NAME = SortColumnsPage4DB2LUW.class.getName();
	
	public static final String SORT_COLUMNS_PAGE_NAME = "sortColumnsPage";

	private SortPageUtil sort;

	/**
	 * Starts empty in createControl. update builds its own local list rather than writing this
	 * field.
	 */
	private SortColumn[] sortCols;

	/**
	 * Full set of column names offered for sorting. update uses it both to match incoming
	 * conditions and to work out which columns are still unused.
	 */
	private String[] allDisplayColumns;
	
	/**
	 * Replaced by a new list on every getConditions call, so callers never see entries from an
	 * earlier call.
	 */
	private ArrayList<Condition> sortCondition; 

	private static final String HELP_ID = "subset_db2luw_sortcols";

	/**
	 * The constructor
	 */
	public SortColumnsPage4DB2LUW()
	{
		super(SORT_COLUMNS_PAGE_NAME, OSCUIMessages.REFINE_WIZARD_STEP5_TITLE,
				ImageEntry.createImageDescriptor("filter_rows.gif"));
		this.setDescription(OSCUIMessages.REFINE_WIZARD_STEP5_DESCRIPTION);
	}

	public void createControl(Composite parent)
	{
		ScrolledComposite scrolledComposite = null;
		Composite settingComposite = null;
		scrolledComposite = new ScrolledComposite(parent, SWT.V_SCROLL | SWT.H_SCROLL);
		final GridData scrolledCompositeLayoutData = GUIUtil.createGrabBoth();
		scrolledComposite.setLayoutData(scrolledCompositeLayoutData);

		scrolledComposite.setLayout(new GridLayout());
		settingComposite = new Composite(scrolledComposite, SWT.NONE);
		scrolledComposite.setContent(settingComposite);

		final GridData settingCompositeLayoutData = new GridData(GridData.FILL_BOTH);
		settingComposite.setLayoutData(settingCompositeLayoutData);
		final GridLayout sqlSubsetSettingWizardLayout = new GridLayout();
		settingComposite.setLayout(sqlSubsetSettingWizardLayout);

		this.sort = new SortPageUtil(settingComposite);
		sort.createContent();
		((GridData) sort.sortTable.getLayoutData()).widthHint = 120;
		this.allDisplayColumns = GUIUtil.getColumns(OSCUIMessages.WORKLOAD_STMTTAB_ALL_TAB, DatabaseType.DB2LUW);
		sortCols = new SortColumn[0];

		sort.init(allDisplayColumns, sortCols);
		// The content is sized to its preferred size before the minimum size is set, so the
		// scrolled composite shows scroll bars once the page is smaller than its content.
		settingComposite.setSize(settingComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT));

		settingComposite.layout();

		scrolledComposite.setMinSize(settingComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		scrolledComposite.setExpandVertical(true);
		scrolledComposite.setExpandHorizontal(true);
		setControl(scrolledComposite);

		PlatformUI.getWorkbench().getHelpSystem()
				.setHelp(scrolledComposite, "com.ibm.datatools.dsoe.ui." + HELP_ID);

	}

	public void performHelp()
	{
		PlatformUI.getWorkbench().getHelpSystem().displayHelp("com.ibm.datatools.dsoe.ui." + HELP_ID);
	}

	/**
	 * A condition's right-hand side is matched case-insensitively against the display columns, and
	 * the first match wins. Its operator gives the direction: "ASC" in any case is ascending, and
	 * anything else is descending. Conditions that match no column are dropped. Matched columns
	 * are removed from the available list. When nothing matches, the page resets to all columns
	 * with no sort columns.
	 */
	public void update(Condition[] cons)
	{
		List<SortColumn> sortCols = new ArrayList<SortColumn>();

		List<String> sortColNames = new ArrayList<String>();

		for (int i = 0; i < cons.length; i++)
		{
			String value = cons[i].getRhs();

			for (int j = 0; j < allDisplayColumns.length; j++)
			{

				if (value.equalsIgnoreCase(allDisplayColumns[j]))
				{
					SortColumn sortColumn = new SortColumn();

					sortColumn.name = allDisplayColumns[j];
					sortColumn.asc = cons[i].getOp().equalsIgnoreCase("ASC");

					sortCols.add(sortColumn);

					sortColNames.add(allDisplayColumns[j]);

					// Stops at the first match, so each condition adds at most one sort column.
					break;
				}

			}
		}

		if (sortCols.size() != 0)
		{
			List<String> availableColumns = new ArrayList<String>();

			for (int j = 0; j < allDisplayColumns.length; j++)
			{
				// The list holds the exact display names stored above, so a case-sensitive
				// contains is enough to exclude them.
				if (!sortColNames.contains(allDisplayColumns[j]))
					availableColumns.add(allDisplayColumns[j]);

			}
			sort.init(availableColumns.toArray(new String[availableColumns.size()]), sortCols
					.toArray(new SortColumn[sortCols.size()]));
		}
		else
		{
			sort.init(allDisplayColumns, new SortColumn[0]);
		}

	}

	/**
	 * Each table row becomes a condition whose first argument is the row index, which keeps the
	 * sort priority. For example, rows A ascending and B descending give ("0","ASC","A") and
	 * ("1","DESC","B").
	 */
	public ArrayList<Condition> getConditions()
	{
		TableItem[] sortCols = sort.sortTable.getItems();
		sortCondition = new ArrayList<Condition>();
		for(int i=0;i<sortCols.length;i++){
			// Each table item must carry a Boolean as its data; a non-Boolean value fails the
			// cast, and null fails on unboxing.
			boolean asc = (Boolean)sortCols[i].getData();
			SortColumn sortColumn = new SortColumn(sortCols[i].getText(),asc);
			if (sortColumn.asc){
				sortCondition.add(new Condition(String.valueOf(i),"ASC",sortColumn.name));
			}else{
				sortCondition.add(new Condition(String.valueOf(i),"DESC",sortColumn.name));
			}
		}
		
		return sortCondition;
	}
	
	
	/**
	 * Same table read as getConditions, but returned as SortColumn objects in row order.
	 */
	public SortColumn[] getSortColumns(){
		TableItem[] sortCols = sort.sortTable.getItems();
		SortColumn[] sortColumns = new SortColumn[sortCols.length];
		for(int i=0;i<sortCols.length;i++){
			boolean asc = (Boolean)sortCols[i].getData();
			SortColumn sortColumn = new SortColumn(sortCols[i].getText(),asc);
			sortColumns[i] = sortColumn;
		}
		
		return sortColumns;
	}
}
