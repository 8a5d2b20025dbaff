package com.ibm.datatools.common.ui.widgets;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

import com.ibm.datatools.common.ui.Messages;
import com.ibm.datatools.common.ui.controls.SmartCombo;
import com.ibm.datatools.common.ui.diagnoser.util.Diagnosis;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisHandler;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisListener;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstants;
import com.ibm.datatools.common.ui.diagnoser.util.SmartUtil;
import com.ibm.datatools.common.util.ConnectionProfileUtility;

/**
 * Chooses the current schema of a connection: one of its schemas, or a name typed in; with the
 * option to omit it (the server's default then applies).
 */
public class CurrentSchemaComposite extends Composite {

	private final Label label;
	private final SmartCombo schema;
	private final Button omit;

	public CurrentSchemaComposite(Composite parent, int style) {
		this(parent, style, true, true);
	}

	/** With the check box that omits the current schema where withOmit is set, and the field's label where withLabel is. */
	public CurrentSchemaComposite(Composite parent, int style, boolean withOmit, boolean withLabel) {
		this(parent, style, withOmit, withLabel ? Messages.CURRENT_SCHEMA : null);
	}

	/** With the field's label the text given (none where null). */
	public CurrentSchemaComposite(Composite parent, int style, boolean withOmit, String labelText) {
		super(parent, style);
		setLayout(new GridLayout(labelText == null ? 1 : 2, false));
		label = labelText == null ? null : new Label(this, SWT.NONE);
		if (label != null) {
			label.setText(labelText);
		}
		schema = new SmartCombo(this, SWT.DROP_DOWN | SWT.BORDER, SmartConstants.SQL_SCHEMA);
		schema.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		schema.getConstraints().setDescription(labelText == null ? SmartUtil.stripMnemonic(Messages.CURRENT_SCHEMA) : SmartUtil.stripMnemonic(labelText));
		if (withOmit) {
			omit = new Button(this, SWT.CHECK);
			omit.setText(Messages.OMIT_CURRENT_SCHEMA);
			GridData g = new GridData();
			g.horizontalSpan = labelText == null ? 1 : 2;
			omit.setLayoutData(g);
			omit.addListener(SWT.Selection, e -> schema.setEnabled(!omit.getSelection()));
		} else {
			omit = null;
		}
	}

	/** Shows "owner" or "schema" as the field's label (IBM Informix names the schema the owner). */
	public void setownerVSschemaLabel(String text) {
		if (label != null) {
			label.setText(text);
			layout();
		}
	}

	public void ownerVSschema(boolean owner) {
		setownerVSschemaLabel(owner ? Messages.CURRENT_OWNER : Messages.CURRENT_SCHEMA);
	}

	/** Lists the schemas of the profile's database and chooses its default schema. */
	public void populateFromConnection(IConnectionProfile profile) {
		populateFromConnection(profile, true);
	}

	/** Lists the schemas of the profile's database; with selectDefault, chooses its default schema. */
	public void populateFromConnection(IConnectionProfile profile, boolean selectDefault) {
		List<String> names = new ArrayList<String>();
		Database db = profile == null ? null : ConnectionProfileUtility.getDatabase(profile);
		if (db != null) {
			for (Iterator it = db.getSchemas().iterator(); it.hasNext();) {
				names.add(((Schema) it.next()).getName());
			}
		}
		schema.setItems(names.toArray(new String[names.size()]));
		schema.getConstraints().setConnectionProfile(profile);
		if (selectDefault && profile != null) {
			String def = ConnectionProfileUtility.getDefaultSchema(profile);
			schema.setText(def == null ? "" : def); //$NON-NLS-1$
		}
	}

	public void populateFromListOfSchemas(String[] schemas) {
		schema.setItems(schemas == null ? new String[0] : schemas);
	}

	/** Shows the schema given and whether it is omitted. */
	public void setSelectionValues(String currentSchema, boolean omitted) {
		schema.setText(currentSchema);
		if (omit != null) {
			omit.setSelection(omitted);
			schema.setEnabled(!omitted);
		}
	}

	public void resetSelections() {
		setSelectionValues("", false); //$NON-NLS-1$
	}

	public String getCurrentSchema() {
		return schema.getText().trim();
	}

	public boolean getOmitSelection() {
		return omit != null && omit.getSelection();
	}

	/** Whether the schema is omitted or a valid name. */
	public boolean isSelectionValid() {
		return getOmitSelection() || schema.isValueValid();
	}

	public Diagnosis getDiagnosis() {
		return schema.getDiagnosis();
	}

	public void addDiagnosisListener(DiagnosisListener listener, Object context) {
		schema.addDiagnosisListener(listener, context);
	}

	/** Lets the handler keep the diagnoses of the schema field. */
	public void addDiagnosisListener(DiagnosisHandler handler) {
		schema.addDiagnosisListener(handler, Integer.valueOf(handler.handleDiagnosis(this)));
	}

	public void addSelectionListener(SelectionListener l) {
		schema.addSelectionListener(l);
		if (omit != null) {
			omit.addSelectionListener(l);
		}
	}

	public void removeSelectionListener(SelectionListener l) {
		schema.getChild().removeSelectionListener(l);
		if (omit != null) {
			omit.removeSelectionListener(l);
		}
	}

	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		schema.setEnabled(enabled && !getOmitSelection());
		if (omit != null) {
			omit.setEnabled(enabled);
		}
	}
}
