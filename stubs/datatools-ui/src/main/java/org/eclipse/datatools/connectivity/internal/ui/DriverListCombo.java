// Stands in for the data tools DriverListCombo (connectivity.ui): a labelled combo of the driver definitions
// of a driver category (served DriverManager), telling its listeners when the choice changes.
package org.eclipse.datatools.connectivity.internal.ui;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.eclipse.datatools.connectivity.drivers.DriverInstance;
import org.eclipse.datatools.connectivity.drivers.DriverManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class DriverListCombo {
	private final List<ChangeListener> listeners = new ArrayList<ChangeListener>();
	private DriverInstance[] drivers = new DriverInstance[0];
	private String category;
	private String labelText = ""; //$NON-NLS-1$
	private boolean nullDriverIsValid;
	private String errorMessage;
	private Combo combo;

	/** This stand-in shows no edit, new or generic driver buttons. */
	public void setShowEditButton(boolean show) {
	}

	public void setShowNewDriverButton(boolean show) {
	}

	public void setShowGenericDriverButton(boolean show) {
	}

	public void setLabelText(String text) {
		labelText = text;
	}

	public void setNullDriverIsValid(boolean valid) {
		nullDriverIsValid = valid;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void createContents(Composite parent) {
		new Label(parent, SWT.NONE).setText(labelText);
		combo = new Combo(parent, SWT.DROP_DOWN | SWT.READ_ONLY);
		combo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		combo.addListener(SWT.Selection, e -> fireChanged());
		refreshCombo();
	}

	/** Lists the category's drivers again; the first one is chosen when there are any. */
	public void refreshCombo() {
		DriverInstance[] found = category == null ? null : DriverManager.getInstance().getDriverInstancesByCategory(category);
		drivers = found == null ? new DriverInstance[0] : found;
		if (combo != null && !combo.isDisposed()) {
			combo.removeAll();
			for (DriverInstance driver : drivers) {
				combo.add(driver.getName());
			}
			if (drivers.length > 0) {
				combo.select(0);
			}
		}
		fireChanged();
	}

	public Combo getCombo() {
		return combo;
	}

	public DriverInstance getSelectedDriverInstance() {
		int index = combo == null || combo.isDisposed() ? -1 : combo.getSelectionIndex();
		return index >= 0 && index < drivers.length ? drivers[index] : null;
	}

	public String getSelectedDriverID() {
		DriverInstance driver = getSelectedDriverInstance();
		return driver == null ? null : driver.getId();
	}

	/** Null, or why the choice is not valid (no driver where one is needed). */
	public String getErrorMessage() {
		return errorMessage;
	}

	public void addChangeListener(ChangeListener listener) {
		listeners.add(listener);
	}

	private void fireChanged() {
		errorMessage = getSelectedDriverInstance() == null && !nullDriverIsValid ? "Select a driver." : null; //$NON-NLS-1$
		ChangeEvent event = new ChangeEvent(this);
		for (ChangeListener listener : new ArrayList<ChangeListener>(listeners)) {
			listener.stateChanged(event);
		}
	}
}
