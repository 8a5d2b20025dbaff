/*
 * Keeps a list of statement tables and, when rows are selected in one, selects the rows with the
 * same INSTID in each other table and scrolls to the first match. An optional combo switches this
 * off: when it is set and not on its first entry, a selection in one table only clears the
 * selection of the others. Matching uses the string form of each row's INSTID attribute, and rows
 * whose data is not an SQL object are ignored.
 */
package com.ibm.datatools.dsoe.ui.workload;

import com.ibm.datatools.dsoe.common.input.SQL;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

/**
 * The class supports the feature that: when in compare mode, if one of the sql
 * statement tables was selected by user, the corresponding statements should be highlighted
 * in other tables
 */
public class TableSelectionHighlighter 
{
	private List<Table> allStatementTables = new ArrayList<Table>();
	private Combo displayRowNumber;
	/**
	 * Each registered table gets its own listener, so a selection in any of them updates all the
	 * rest.
	 */
	public void addTableToRepository(Table table)
	{
		table.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e) 
			{
				updateHighLightStatement( (Table)e.getSource() );
			}
		});
		allStatementTables.add(table);
	}

	public void addDisplayRowNumberCombo(Combo displayRowNumber)
	{
		this.displayRowNumber = displayRowNumber;
	}

	private void updateHighLightStatement(Table table)
	{
		// when the combo is not at its first entry, only clear the selection of the other tables
		if (displayRowNumber != null && displayRowNumber.getSelectionIndex()!=0)
		{
			for (Table curTable : allStatementTables)
			{
				if (curTable != table)
				{
					curTable.deselectAll();
				}
			}
			return;
		}
		// An empty selection gives an empty ID set, so the other tables end up with nothing
		// selected.
		Set<String> stmtIDs = getHighligtStmtIDs(table.getSelection());
		for (Table curTable : allStatementTables)
		{
			if (curTable != table)
			{
				// Each other table is cleared first so rows left from an earlier highlight do not
				// stay selected.
				curTable.deselectAll();

				ArrayList<Integer> toBeSelectedItemList = new ArrayList<Integer>(); 
				for (TableItem curTableItem : curTable.getItems())
				{
					if (curTableItem.getData() instanceof SQL)
					{
						SQL tempSQL = (SQL)curTableItem.getData();
						if (tempSQL.getAttr("INSTID") != null && stmtIDs.contains(tempSQL.getAttr("INSTID").toString()))
						{
							toBeSelectedItemList.add(Integer.valueOf(curTable.indexOf(curTableItem)));
						}
					}
				} // for curTableItem

				if (toBeSelectedItemList.size() > 0)
				{
					int[] toBeSelectedItemArray = new int[toBeSelectedItemList.size()];
					for (int i = 0; i < toBeSelectedItemList.size(); i++)
					{
						toBeSelectedItemArray[i] = toBeSelectedItemList.get(i).intValue();
					}
					
					// Programmatic setSelection does not fire SWT selection events, so this does
					// not trigger another round of highlighting in the target table.
					curTable.setSelection(toBeSelectedItemArray);
					curTable.setTopIndex(toBeSelectedItemArray[0]); 
					curTable.redraw();
				}
			}
		} // for table

	}
	
	/**
	 * IDs are compared by toString, so an INSTID stored as the number 42 in one table matches the
	 * string "42" in another.
	 */
	private static Set<String> getHighligtStmtIDs(TableItem[] selectItems)
	{
		Set<String> ret = new HashSet<String>();
		for (int i = 0; i < selectItems.length; i++)
		{
			if (selectItems[i].getData() instanceof SQL)
			{
				SQL tempSQL = (SQL)selectItems[i].getData();
				if (tempSQL.getAttr("INSTID") != null)
				{
					ret.add(tempSQL.getAttr("INSTID").toString());
				}
			}
		}
		
		return ret; 
		
	}
}
