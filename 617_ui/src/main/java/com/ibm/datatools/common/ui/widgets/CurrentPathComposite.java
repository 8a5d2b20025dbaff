package com.ibm.datatools.common.ui.widgets;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

import com.ibm.datatools.common.ui.Messages;
import com.ibm.datatools.common.ui.controls.SmartText;
import com.ibm.datatools.common.ui.diagnoser.util.Diagnosis;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisHandler;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisListener;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstants;
import com.ibm.datatools.common.ui.diagnoser.util.SmartUtil;
import com.ibm.datatools.common.util.ConnectionProfileUtility;

/**
 * Sets the current SQL path of a connection: the schemas, separated by commas, in which the
 * server looks for routines and types; by default the connection's default path.
 */
public class CurrentPathComposite extends Composite {

	private final SmartText path;
	private IConnectionProfile profile;

	public CurrentPathComposite(Composite parent, int style) {
		this(parent, style, Messages.CURRENT_PATH);
	}

	/** With a label of its own in place of "Current path". */
	public CurrentPathComposite(Composite parent, int style, String label) {
		super(parent, style);
		setLayout(new GridLayout(2, false));
		new Label(this, SWT.NONE).setText(label);
		path = new SmartText(this, SWT.SINGLE | SWT.BORDER, SmartConstants.VALUE_STRING);
		path.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		path.getConstraints().setDescription(SmartUtil.stripMnemonic(label));
	}

	public void setConnnectionProfile(IConnectionProfile profile) {
		this.profile = profile;
	}

	/** Shows the default path of the profile's connection. */
	public void performDefaults(IConnectionProfile profile) {
		this.profile = profile;
		String def = profile == null ? null : ConnectionProfileUtility.getDefaultPath(profile);
		path.setText(def == null ? "" : def); //$NON-NLS-1$
	}

	public void setCurrentPath(String currentPath) {
		path.setText(currentPath);
	}

	public String getCurrentPath() {
		return path.getText().trim();
	}

	/** Whether the path is empty or a list of names separated by commas, none of them empty. */
	public boolean isSelectionValid() {
		String p = getCurrentPath();
		if (p.length() == 0) {
			return true;
		}
		for (String part : p.split(",", -1)) { //$NON-NLS-1$
			if (part.trim().length() == 0) {
				return false;
			}
		}
		return path.isValueValid();
	}

	public Diagnosis getDiagnosis() {
		return path.getDiagnosis();
	}

	public void addDiagnosisListener(DiagnosisListener listener, Object context) {
		path.addDiagnosisListener(listener, context);
	}

	public void addDiagnosisListener(DiagnosisHandler handler) {
		handler.handleDiagnosis(path);
	}

	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		path.setEnabled(enabled);
	}
}
