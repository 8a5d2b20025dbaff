package com.ibm.datatools.common.ui.controls;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

import com.ibm.datatools.common.ui.diagnoser.ISmartDiagnoser;
import com.ibm.datatools.common.ui.diagnoser.ValueDiagnoser;
import com.ibm.datatools.common.ui.diagnoser.util.Diagnosis;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisEvent;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisListener;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstants;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstraints;
import com.ibm.datatools.common.ui.diagnoser.util.SmartManager;

/**
 * A text field that checks its value as it is typed against its constraints (and any further
 * diagnosers), and tells its diagnosis listeners the result.
 */
public class SmartText extends Composite {

	protected final Text text;
	protected final SmartConstraints constraints;
	private final Map<DiagnosisListener, Object> listeners = new LinkedHashMap<DiagnosisListener, Object>();
	private final List<ISmartDiagnoser> diagnosers = new ArrayList<ISmartDiagnoser>();
	private Diagnosis diagnosis;
	private boolean valueValid = true;
	private boolean immediate = true;
	private boolean contentAssistance;
	private final Map<String, Object> policyOverrides = new java.util.HashMap<String, Object>();
	private boolean faultShown;
	private String ownToolTip;

	public SmartText(Composite parent, int style) {
		this(parent, style, SmartConstants.VALUE_STRING);
	}

	public SmartText(Composite parent, int style, int kind) {
		super(parent, SWT.NONE);
		setLayout(new FillLayout());
		text = new Text(this, style);
		constraints = new SmartConstraints(kind);
		text.addModifyListener(e -> {
			if (immediate) {
				verify();
			}
		});
	}

	/** The text field itself. */
	public Text getChild() {
		return text;
	}

	public SmartConstraints getConstraints() {
		return constraints;
	}

	public String getText() {
		return text.getText();
	}

	public void setText(String s) {
		text.setText(s == null ? "" : s); //$NON-NLS-1$
	}

	public void setEditable(boolean editable) {
		text.setEditable(editable);
	}

	public boolean getEditable() {
		return text.getEditable();
	}

	public void selectAll() {
		text.selectAll();
	}

	public void setTextLimit(int limit) {
		text.setTextLimit(limit);
	}

	public void setRequired(boolean required) {
		constraints.setRequired(required);
		verify();
	}

	public void addModifyListener(ModifyListener listener) {
		text.addModifyListener(listener);
	}

	public void removeModifyListener(ModifyListener listener) {
		text.removeModifyListener(listener);
	}

	/** Registers a listener; the events it gets carry the context given here. */
	public void addDiagnosisListener(DiagnosisListener listener, Object context) {
		listeners.put(listener, context);
	}

	public void removeDiagnosisListener(DiagnosisListener listener) {
		listeners.remove(listener);
	}

	public void addSmartDiagnoser(ISmartDiagnoser diagnoser) {
		diagnosers.add(diagnoser);
	}

	/** Whether the value is checked at each change (the default) or only when {@link #verify()} is called. */
	public void verifyImmediately(boolean on) {
		immediate = on;
	}

	public void toggleContentAssistance(boolean on) {
		contentAssistance = on;
	}

	public boolean isContentAssistance() {
		return contentAssistance;
	}

	/** Puts back the default value (none: the text is emptied). */
	public void setToDefault() {
		setText(""); //$NON-NLS-1$
	}

	public Diagnosis getDiagnosis() {
		return diagnosis;
	}

	public boolean isValueValid() {
		return valueValid;
	}

	/** Marks the value valid or not from outside, telling the listeners. */
	public void setValueValid(boolean valid) {
		valueValid = valid;
		if (valid) {
			diagnosis = null;
		}
		fire();
	}

	/**
	 * A disabled field's value is not checked: it is valid while disabled and checked again once enabled (its
	 * listeners hear of a change of state only, as pages set the state again while they are asked whether complete).
	 */
	public void setEnabled(boolean enabled) {
		boolean changed = enabled != getEnabled();
		super.setEnabled(enabled);
		if (changed) {
			verify();
		}
	}

	/** Checks the value now and tells the listeners. */
	public void verify() {
		String value = getText();
		Diagnosis d = getEnabled() ? ValueDiagnoser.diagnose(constraints, value) : null;
		for (ISmartDiagnoser extra : getEnabled() ? diagnosers : new ArrayList<ISmartDiagnoser>()) {
			String fault = extra.diagnose(constraints, value);
			if (fault != null) {
				if (d == null) {
					d = new Diagnosis(constraints.getDescription());
				}
				d.add(Diagnosis.OTHER, fault);
			}
		}
		diagnosis = d;
		valueValid = d == null;
		fire();
	}

	/** Overrides a policy of the smart controls (SmartManager) for this control. */
	public void overridePolicy(String policy, Object value) {
		policyOverrides.put(policy, value);
	}

	private Object getPolicy(String policy) {
		return policyOverrides.containsKey(policy) ? policyOverrides.get(policy) : SmartManager.getPolicy(policy);
	}

	private void fire() {
		if (Boolean.TRUE.equals(getPolicy(SmartManager.ERROR_INDICATORS_POLICY)) && !text.isDisposed()) {
			// the fault replaces the text's own tool tip while the value is invalid
			if (diagnosis != null) {
				if (!faultShown) {
					ownToolTip = text.getToolTipText();
					faultShown = true;
				}
				text.setToolTipText(diagnosis.getDescriptionWithFirstDiagnosis());
			} else if (faultShown) {
				text.setToolTipText(ownToolTip);
				faultShown = false;
			}
		}
		DiagnosisEvent event = new DiagnosisEvent(this, diagnosis, listeners);
		for (DiagnosisListener l : new ArrayList<DiagnosisListener>(listeners.keySet())) {
			l.diagnosisChanged(event);
		}
	}

	public boolean setFocus() {
		return text.setFocus();
	}

	/** Key listeners hear the text field, which takes the keys. */
	public void addKeyListener(KeyListener listener) {
		text.addKeyListener(listener);
	}

	/** Focus listeners hear the text field, which takes the focus. */
	public void addFocusListener(FocusListener listener) {
		text.addFocusListener(listener);
	}
}
