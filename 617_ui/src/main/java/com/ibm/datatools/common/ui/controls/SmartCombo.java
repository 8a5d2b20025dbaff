/*
 * Wraps an SWT combo in its own composite so it can sit in a layout like the other smart controls,
 * and diagnoses its text against its constraints at every modification. The modify listener set in
 * the constructor runs verify, which stores the diagnosis and hands one event to each diagnosis
 * listener; getDiagnosis and isValueValid only read that stored result, so before the first change
 * the value counts as valid.
 */
package com.ibm.datatools.common.ui.controls;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

import com.ibm.datatools.common.ui.diagnoser.ValueDiagnoser;
import com.ibm.datatools.common.ui.diagnoser.util.Diagnosis;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisEvent;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisListener;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstants;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstraints;

/**
 * A combo box that checks the value chosen or typed against its constraints.
 */
public class SmartCombo extends Composite {

	private final Combo combo;
	private final SmartConstraints constraints;
	/**
	 * Kept in order of registration; adding a listener again keeps one entry with the newest
	 * context.
	 */
	private final Map<DiagnosisListener, Object> listeners = new LinkedHashMap<DiagnosisListener, Object>();
	private Diagnosis diagnosis;

	public SmartCombo(Composite parent, int style, int kind) {
		super(parent, SWT.NONE);
		setLayout(new FillLayout());
		combo = new Combo(this, style);
		constraints = new SmartConstraints(kind);
		// Added before any listener given through addModifyListener, so those run after verify and
		// already see the new diagnosis.
		combo.addModifyListener(e -> verify());
	}

	public SmartCombo(Composite parent, int style) {
		// Without a kind the value is checked as a plain string.
		this(parent, style, SmartConstants.VALUE_STRING);
	}

	private void verify() {
		diagnosis = ValueDiagnoser.diagnose(constraints, combo.getText());
		DiagnosisEvent event = new DiagnosisEvent(this, diagnosis, listeners);
		// Looping over a copy lets a listener register further listeners while being told, without
		// breaking the iteration.
		for (DiagnosisListener l : listeners.keySet().toArray(new DiagnosisListener[0])) {
			l.diagnosisChanged(event);
		}
	}

	public Combo getChild() {
		return combo;
	}

	public SmartConstraints getConstraints() {
		return constraints;
	}

	public String getText() {
		return combo.getText();
	}

	public void setText(String s) {
		// SWT's Combo.setText rejects null, so null is shown as empty text.
		combo.setText(s == null ? "" : s); //$NON-NLS-1$
	}

	public String getItem(int index) {
		return combo.getItem(index);
	}

	public String[] getItems() {
		return combo.getItems();
	}

	public void setItems(String[] items) {
		combo.setItems(items);
	}

	public void add(String item) {
		combo.add(item);
	}

	public void removeAll() {
		combo.removeAll();
	}

	public void select(int index) {
		combo.select(index);
	}

	public int getSelectionIndex() {
		return combo.getSelectionIndex();
	}

	public void addSelectionListener(SelectionListener l) {
		combo.addSelectionListener(l);
	}

	public void addModifyListener(ModifyListener l) {
		combo.addModifyListener(l);
	}

	public void addDiagnosisListener(DiagnosisListener listener, Object context) {
		listeners.put(listener, context);
	}

	public Diagnosis getDiagnosis() {
		return diagnosis;
	}

	public boolean isValueValid() {
		// Valid just when the last check found no fault, since the stored diagnosis is null then.
		return diagnosis == null;
	}
}
