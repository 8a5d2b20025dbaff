package com.ibm.datatools.cac.preferences;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.preference.FieldEditor;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * A preference page of field editors that the subclass lays out itself (in groups, with other
 * controls): it adds them with addField in createPageContents, and the page loads, checks, stores
 * and restores their values like a field editor page.
 */
public abstract class FieldLayoutPreferencePage extends PreferencePage implements IPropertyChangeListener {
	private final List fields = new ArrayList();
	protected FieldEditor invalidFieldEditor = null;

	/** The page's controls; the field editors in them are added with addField. */
	protected abstract Control createPageContents(Composite parent);

	protected Control createContents(Composite parent) {
		Control contents = createPageContents(parent);
		initialize();
		checkState();
		return contents;
	}

	protected void addField(FieldEditor editor) {
		fields.add(editor);
	}

	protected void initialize() {
		for (Object o : fields) {
			FieldEditor f = (FieldEditor) o;
			f.setPage(this);
			f.setPropertyChangeListener(this);
			f.setPreferenceStore(getPreferenceStore());
			f.load();
		}
	}

	/** Valid when every field editor is; the first invalid one's message shows. */
	protected void checkState() {
		boolean valid = true;
		invalidFieldEditor = null;
		for (Object o : fields) {
			FieldEditor f = (FieldEditor) o;
			if (!f.isValid()) {
				valid = false;
				invalidFieldEditor = f;
				break;
			}
		}
		setValid(valid);
		if (valid)
			setErrorMessage(null);
	}

	public void propertyChange(PropertyChangeEvent event) {
		if (event.getProperty().equals(FieldEditor.IS_VALID)) {
			boolean newValue = ((Boolean) event.getNewValue()).booleanValue();
			if (newValue)
				checkState();
			else {
				invalidFieldEditor = (FieldEditor) event.getSource();
				setValid(false);
			}
		}
	}

	protected void performDefaults() {
		for (Object o : fields)
			((FieldEditor) o).loadDefault();
		checkState();
		super.performDefaults();
	}

	public boolean performOk() {
		for (Object o : fields)
			((FieldEditor) o).store();
		return true;
	}

	public void setVisible(boolean visible) {
		super.setVisible(visible);
		if (visible && invalidFieldEditor != null)
			invalidFieldEditor.setFocus();
	}

	public void dispose() {
		super.dispose();
		for (Object o : fields) {
			FieldEditor f = (FieldEditor) o;
			f.setPage(null);
			f.setPropertyChangeListener(null);
			f.setPreferenceStore(null);
		}
	}
}
