package com.ibm.datatools.dsws.tooling.ui.wizards.shared.parameter;

import com.ibm.datatools.dsws.shared.DSWSException;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUI;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUIMessages;
import com.ibm.datatools.dsws.tooling.ui.properties.WebServicesPreferenceStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import org.eclipse.osgi.util.NLS;

/**
 * <p>
 * Wrapper for a simple list of rows, with validation support.
 * </p>
 */

public class ParameterList {

	/** The list of rows in this object. */
	private ArrayList<ParameterRow> rows = new ArrayList<ParameterRow>();

	/**
	 * the names of everything that has ever been in this parameter list --
	 * including all default values and not-display parms. Consists of key/value combos.
	 */
	private HashMap<String, ParameterRow> allRowsMap = new HashMap<String, ParameterRow>();

	/** Connection to the viewer that is managing this ParameterList. */
	private HashSet changeListeners = new HashSet();

	/** Boolean represents whether rows that are empty are ignored by the rows array manipulator. */
	public static final boolean isIgnoringEmptyRows = false;

	/** Parameters are listed here if the rows array manipulator should ignore them. */
	private String[] ignoreList = new String[0];

	/**
	 * Standard getter
	 * @return the rows in this parameter list.
	 */
	public ArrayList<ParameterRow> getRows() {
		// This is the live list. Changing it directly bypasses the listeners and allRowsMap.
		return rows;
	}

	/**
	 * Adds a row to the parameter list.  If the row is already in the list, this method
	 * just replaces the value
	 * @param row the row to add
	 */
	public void addRow(ParameterRow row) {
		// Ignored keys are dropped without notifying any listener.
		if (Arrays.asList(this.getIgnoreList()).contains(row.getKey())) {
			return;
		}

		ParameterRow existingRow = null;

		existingRow = getRow(row.getKey());

		// A key not shown now but seen before is shown again as its stored row object. That row is
		// then updated in place, so listeners get updateRow rather than addRow.
		if (existingRow == null) {
			existingRow = allRowsMap.get(row.getKey());
			if (existingRow != null)
				rows.add(existingRow);
		}

		Iterator iterator = changeListeners.iterator();

		// Rows with an empty key never merge. Each one is added as a new row.
		if (existingRow != null && !row.getKey().equals("")) { //$NON-NLS-1$
			existingRow.setValue(row.getValue());
			existingRow.setValid(row.isValid());
			existingRow.setRequired(row.isRequired());
			existingRow.setMessage(row.getMessage());
			rowChanged(existingRow);
			// Listeners get existingRow through rowChanged first, then the incoming row object.
			while (iterator.hasNext()) {
				((IRowViewer) iterator.next()).updateRow(row);
			}
		} else {
			rows.add(row);
			// Rows with blank key and value are shown but are not remembered in allRowsMap.
			if (!row.isEmpty())
				allRowsMap.put(row.getKey(), row);
			while (iterator.hasNext()) {
				((IRowViewer) iterator.next()).addRow(row);
			}
		}
	}

	public void removeAllRows() {
		ArrayList<ParameterRow> rows = this.getRows();

		// Walks backwards because removeRow removes from this same list, so lower indexes stay
		// valid.
		for (int i = this.getRows().size() - 1; i >= 0; i--) {
			this.removeRow(rows.get(i));
		}

		rows.clear();
	}

	/** Removes the rows whose keys start with the prefix (a group of parameters no longer used). */
	public void removeRowsLike(String keyPrefix) {
		for (int i = this.getRows().size() - 1; i >= 0; i--) {
			ParameterRow row = this.getRows().get(i);
			if (row.getKey() != null && row.getKey().startsWith(keyPrefix)) {
				this.removeRow(row);
			}
		}
	}

	protected void removeRow(ParameterRow row) {
		// When this exact object is not listed, the first row with the same key is removed
		// instead. That row is then used for the map and the listeners.
		if (!this.getRows().contains(row)) {
			for (int j = 0; j < this.getRows().size(); j++) {
				ParameterRow temp = this.getRows().get(j);
				if (temp.getKey().equals(row.getKey())) {
					row = temp;
					this.getRows().remove(j);
					break;
				}
			}
		} else {
			this.getRows().remove(row);
		}

		// The key is forgotten here too, so a later addRow with this key will not bring the old
		// row back.
		if (allRowsMap.containsKey(row.getKey())) {
			allRowsMap.remove(row.getKey());
		}

		Iterator iterator = changeListeners.iterator();
		while (iterator.hasNext()) {
			((IRowViewer) iterator.next()).removeRow(row);
		}
	}

	/**
	 * Called from the view or wherever to record that something's been changed
	 * @param row the row that changed
	 */
	public void rowChanged(ParameterRow row) {
		Iterator iterator = changeListeners.iterator();
		while (iterator.hasNext()) {
			((IRowViewer) iterator.next()).updateRow(row);
		}
	}

	/**
	 * Removes a change listener from this object.
	 * @param viewer the {@link IRowViewer} to remove.
	 */
	public void removeChangeListener(IRowViewer viewer) {
		changeListeners.remove(viewer);
	}

	/**
	 * Adds a change listener to this object.
	 * @param viewer the {@link IRowViewer} to add.
	 */
	public void addChangeListener(IRowViewer viewer) {
		changeListeners.add(viewer);
	}

	/**
	 * Gets a row by a given key.
	 * @param key the key to query by.
	 * @return the row, or null if not found.
	 */
	public ParameterRow getRow(String key) {
		for (int i = 0; i < rows.size(); i++) {
			ParameterRow row = rows.get(i);
			if (row.getKey().equals(key)) {
				return row;
			}
		}
		return null;
	}

	/**
	 * Returns whether or not a given key is present in the list.
	 * @param key the key to check
	 * @return true if present, false otherwise.
	 */
	public boolean contains(String key) {
		if (this.getRow(key) == null) {
			return false;
		}
		return true;
	}

	/**
	 * This is an instance method so that we can report warnings when we're missing a
	 * required value or have a bad value.
	 * @return an ArrayList of the invalid rows
	 */
	public ArrayList<ParameterRow> validate() {
		ArrayList<String> keys = new ArrayList<String>();
		ArrayList<ParameterRow> badRows = new ArrayList<ParameterRow>();
		for (int i = 0; i < rows.size(); i++) {
			ParameterRow r = rows.get(i);
			// Reset on each pass so errors from an earlier validation do not linger.
			r.setValid(true); // reset

			String key = r.getKey();
			try {
				r.validate();
			} catch (DSWSException exc) {
				r.setValid(false);
				r.setMessage(DSWSToolingUI.toString(exc));
				badRows.add(r);
			}

			// another condition that marks an empty row as bad, one that's
			// not required.
			if (r.isEmpty() && !r.isRequired()) {
				r.setValid(false);
				r.setMessage(DSWSToolingUIMessages.PARAMETER_ROW_EMPTY);
				badRows.add(r);
			}
			// check whether current key being processed is not unique
			if (keys.contains(key)) {
				r.setValid(false);
				r.setMessage(NLS.bind(DSWSToolingUIMessages.INVALID_NAME_NOT_UNIQUE, new Object[] { key }));
				badRows.add(r);
			} else {
				keys.add(key);
			}
		}

		return badRows;
	}

	public void sort() {
		Collections.sort(this.rows);
	}

	/**
	 * Rows a=1 and b=2 give "a=1,b=2". A soap engine directory holding the default-directory text
	 * is written as an empty value.
	 */
	public String toProperty() {
		String property = ""; //$NON-NLS-1$
		for (int i = 0; i < rows.size(); i++) {
			ParameterRow r = rows.get(i);
			String key = r.getKey();
			String value = r.getValue();
			if (key.equals(WebServicesPreferenceStore.KEY_SOAP_ENGINE_DIRECTORY)) {
				if (value.equals(DSWSToolingUIMessages.DEFAULT_SOAP_ENGINE_DIRECTORY)) {
					value = ""; //$NON-NLS-1$
				}

			}
			property += key + "=" + value; //$NON-NLS-1$
			if (i < rows.size() - 1) {
				property += ","; //$NON-NLS-1$

			}
		}
		return property;

	}

	/**
	 * @return the ignoreList
	 */
	private String[] getIgnoreList() {
		return ignoreList;
	}

	/**
	 * @param ignoreList the ignoreList to set
	 */
	public void setIgnoreList(String[] ignoreList) {
		// Null becomes an empty array so addRow can always search the list.
		if (ignoreList == null) {
			ignoreList = new String[0];
		}
		this.ignoreList = ignoreList;
	}

	/**
	 * The live map is returned, not a copy.
	 */
	public HashMap<String, ParameterRow> getAllRowsMap() {
		return this.allRowsMap;
	}
}
