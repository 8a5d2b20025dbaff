package com.ibm.datatools.cac.repl.vsam.ui.tables;

import com.ibm.datatools.cac.repl.vsam.internal.ui.util.Messages;
import com.ibm.datatools.cac.repl.vsam.ui.ReplVsamPlugin;
import com.ibm.datatools.cac.repl.vsam.ui.wizards.TablesAndSubsSelectionPage;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import java.util.Vector;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.TableItem;

/**
 * This requests the information from the page to set the data/table/subscription
 * names default for the VsamDataSetObject object. 
 */
public class VsamDataSetCellModifier implements ICellModifier {
	protected TablesAndSubsSelectionPage page;
	protected TableViewer tableViewer = null;
	private String[] columnNames;
	

	/**
	 * Set viewer's handle and set up an array of columnNames.
	 * @param page the page containing the table
	 * @param tableViewer the viewer displaying the table
	 */
	public VsamDataSetCellModifier(TablesAndSubsSelectionPage page, TableViewer tableViewer) {
		this.tableViewer = tableViewer;
		this.columnNames = (String[]) tableViewer.getColumnProperties();
		this.page = page;
	}
	
	
	protected final static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
	
	
	/**
	 * Retrieves data for the editor for a given property. Text fields return the
	 * property value from the VsamDataSetObject object. Combo boxes return the index of
	 * the value in the array for that column.
	 * 
	 * @param element the VsamDataSetObject for the data being edited 
	 * @param property the column being edited
	 */
	public Object getValue(Object element, String property) {
		Object result = null;
		
		VsamDataSetObject row = (VsamDataSetObject) element;

		// Columns are matched by their header text, so the property names set on the viewer must
		// equal these message strings.
		if (property.equals(Messages.TABLES_SUBS_DS)) {
			result = row.getDsName();
		}
		else
		if (property.equals(Messages.TABLES_SUBS_XM)) {
			String propValue = row.getXmURL();

			result = null;
			// Combo cells are edited by index: the value is the position of the row's value in the
			// combo items, or -1 when it is not listed.
			String[] items = page.getXmCombo().getItems();
			for (int i = 0; i < items.length; i++) {
				if (propValue.equals(items[i])) {
					result = Integer.valueOf(i); // index in list
					break;
					}
			}
			if (result == null)
				result = Integer.valueOf(-1);
		}
		else
		if (property.equals(Messages.LOG_SUFFIX_HDR)) {
			String propValue = row.getLogSuffix();
			
			result = null;
			String[] items = page.getLogCombo().getItems();
			for (int i = 0; i < items.length; i++) {
				if (propValue.equals(items[i])) {
					result = Integer.valueOf(i); // index in list
					break;
				}
			}
			if (result == null)
				result = Integer.valueOf(-1);
		}
		else
		if (property.equals(Messages.TABLES_SUBS_TAB)) {
			result = row.getTableName();
		}
		else
		if (property.equals(Messages.TABLES_SUBS_SUB)) {
			result = row.getSubName();
		}
		else
		if (property.equals(Messages.TABLES_SUBS_TDS)) {
			result = row.getDsTargetName();
		}
		else
		if (property.equals(Messages.TABLES_SUBS_FCT)) {
			result = row.getFctName();
		}
		else
		if (property.equals(Messages.TABLES_SUBS_LU)) {
			result = row.getServerLuname();
		}
		else
		if (property.equals(Messages.TABLES_SUBS_APPLID)) {
			result = row.getLuname();
		}
		else
		if (property.equals(Messages.TABLES_SUBS_LOG)) {
			result = row.getLogMode();
		}
		else
		if (property.equals(Messages.TABLES_SUBS_TRAN)) {
			result = row.getTransID();
		}
		
		if (result == null)
			return "";
		return result;
	}
	

	/**
	 * Updates the value for the property being edited, refreshes the row on the page
	 * and adds a new row when the last row has been filled in.
	 * 
	 * @param element the table item for the data being edited 
	 * @param property the column being edited
	 */
	public void modify(Object element, String property, Object value) {
		try {
			TableItem item = (TableItem) element;
			VsamDataSetObject row = (VsamDataSetObject) item.getData();

			if (property.equals(Messages.TABLES_SUBS_DS)) {
				// Setting the data set name regenerates the other names, so it runs only when the
				// name really changes, ignoring case and surrounding blanks.
				if (!row.getDsName().trim().equalsIgnoreCase(((String) value).trim())){
					row.setDsName((String) value);
					page.processNameGeneration(row);
				}
			}
			else
			if (property.equals(Messages.TABLES_SUBS_XM)) {
				// Text typed into the combo takes precedence over the selected index; typed text
				// is upper-cased and formatted, otherwise a non-negative index picks an existing
				// item.
				String newValue = page.getXmCombo().getText();
				if (!newValue.equals(""))
					newValue = ClassicConstants.formatXmURLString(newValue.toUpperCase(), false);
				else
				if (newValue.equals("") && (((Integer)value).intValue() >= 0))
					newValue = page.getXmCombo().getItems()[((Integer)value).intValue()];
				row.setXmURL((String) newValue);
				page.getXmCombo().getSelectionIndex();
				// The value is added to the combo list so it can be chosen on later rows.
				page.addXmValue((String)newValue);
			}
			else
			if (property.equals(Messages.LOG_SUFFIX_HDR)) {
				// Same rule as the exchange URL column: typed text is formatted, otherwise a
				// non-negative index selects an item.
				String newValue = page.getLogCombo().getText();
				if (!newValue.equals(""))
					newValue = ClassicConstants.formatLogStreamSuffix(newValue);
				else
				if (newValue.equals("") && (((Integer)value).intValue() >= 0))
					newValue = page.getLogCombo().getItems()[((Integer)value).intValue()];
				row.setLogSuffix((String) newValue);
				page.getLogCombo().getSelectionIndex();
				page.addLogValue((String)newValue);
			}
			else
			if (property.equals(Messages.TABLES_SUBS_TAB)) {
				row.setTableName((String) value);
			}
			else
			if (property.equals(Messages.TABLES_SUBS_SUB)) {
				row.setSubName((String) value);
			}
			else
			if (property.equals(Messages.TABLES_SUBS_TDS)) {
				row.setDsTargetName((String) value);
			}
			else
			if (property.equals(Messages.TABLES_SUBS_FCT)) {
				row.setFctName((String) value);
			}
			else
			if (property.equals(Messages.TABLES_SUBS_LU)) {
				row.setServerLuname((String) value);
			}
			else
			if (property.equals(Messages.TABLES_SUBS_APPLID)) {
				row.setLuname((String) value);
			}
			else
			if (property.equals(Messages.TABLES_SUBS_LOG)) {
				row.setLogMode((String) value);
			}
			else
			if (property.equals(Messages.TABLES_SUBS_TRAN)) {
				row.setTransID((String) value);
			}
			
			page.updateTableRow(row, new String[] { property });
			// Runs after every edit so a filled-in last row always gets an empty row added after
			// it.
			checkIfLastRow(row);
		} catch (Exception ex){
			ReplVsamPlugin.getDefault().writeLog(IStatus.ERROR, 0,ex.getMessage(), ex);
		}
	}
			

	/**
	 * Check if the row input is the last row in the table.  If so, add the new row to the table.
	 * @param row the VsamDataSetObject object being entered
	 */
	private void checkIfLastRow(VsamDataSetObject row) {
		// The viewer input must be a Vector of rows; any other input type makes the cast fail.
		Vector vRows = (Vector) tableViewer.getInput();
		int numRows = vRows.size();

		// The non-short-circuit | evaluates both sides, so vRows.get(-1) throws when the table is
		// empty, and the exception is logged by modify.
		if (numRows ==0 | row == vRows.get(vRows.size()-1)) {
			// A row with no entered data adds nothing, so at most one empty row stays at the end.
			if (!row.isEmptyObject())
				page.addNewRow();
		}
	}


	/**
	 * Editing is allowed for all tables.
	 */
	public boolean canModify(Object element, String property) {
		return true;
	}

}
