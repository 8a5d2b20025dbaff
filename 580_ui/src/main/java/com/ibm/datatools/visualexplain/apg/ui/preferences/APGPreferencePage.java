package com.ibm.datatools.visualexplain.apg.ui.preferences;

import com.ibm.datatools.visualexplain.apg.ui.UIResource;
import com.ibm.datatools.visualexplain.apg.ui.VisualExplainAPGUIPlugin;
import com.ibm.datatools.visualexplain.apg.ui.util.APGConstants;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.DirectoryFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.StringFieldEditor;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * The general visual explain preferences: whether explaining a statement opens the visual
 * explain wizard first, the statement delimiter, the tracing of the explain procedure and of the
 * viewer with the folder their traces go to, keeping the explain records and the legacy explain.
 * The explain procedure's special registers are on SPPreferencePage. PREFERENCE_STORE is the
 * plug-in's store, which the wizard and the action read.
 */
public class APGPreferencePage extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {

	public static final IPreferenceStore PREFERENCE_STORE = VisualExplainAPGUIPlugin.getDefault() == null ? null
			: VisualExplainAPGUIPlugin.getDefault().getPreferenceStore();

	public APGPreferencePage() {
		super(GRID);
		setPreferenceStore(PREFERENCE_STORE);
		setDescription(UIResource.getText("VE_WIZARD_GENERAL_OPTION_TITLE")); //$NON-NLS-1$
	}

	protected void createFieldEditors() {
		addField(new BooleanFieldEditor(APGConstants.P_LAUNCH_VE_WIZARD,
				UIResource.getText("VE_PREF_LAUNCH_WIZARD"), getFieldEditorParent())); //$NON-NLS-1$
		addField(new StringFieldEditor(APGConstants.P_QUERY_DELIMITER,
				UIResource.getText("VE_PREF_QUERY_DELIMITER"), 5, getFieldEditorParent())); //$NON-NLS-1$
		addField(new BooleanFieldEditor(APGConstants.P_RETAIN,
				UIResource.getText("VE_PREF_RETAIN_EXPLAIN_RECORD"), getFieldEditorParent())); //$NON-NLS-1$
		addField(new BooleanFieldEditor(APGConstants.P_LEGACY_EXPLAIN,
				UIResource.getText("VE_PREF_LEGACY_EXPLAIN"), getFieldEditorParent())); //$NON-NLS-1$
		addField(new BooleanFieldEditor(APGConstants.P_TRACE_SP,
				UIResource.getText("VE_PREF_TRACE_SP"), getFieldEditorParent())); //$NON-NLS-1$
		addField(new BooleanFieldEditor(APGConstants.P_TRACE_VIEWER,
				UIResource.getText("VE_PREF_TRACE_VIEWER"), getFieldEditorParent())); //$NON-NLS-1$
		addField(new DirectoryFieldEditor(APGConstants.P_WORKPATH,
				UIResource.getText("VE_WIZARD_SP_TRACE_PATH"), getFieldEditorParent())); //$NON-NLS-1$
	}

	public void init(IWorkbench workbench) {
	}
}
