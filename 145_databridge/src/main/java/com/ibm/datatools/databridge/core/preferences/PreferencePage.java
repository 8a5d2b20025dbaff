/*
 * Shows a grid-layout preferences page with one checkbox, bound to the auto-start-server key in
 * the plugin's preference store, which the field editor framework loads and saves.
 */
package com.ibm.datatools.databridge.core.preferences;

import com.ibm.datatools.databridge.core.Activator;
import com.ibm.datatools.databridge.core.Messages;

import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class PreferencePage extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {

	private IWorkbench workbench;
	private PreferenceManager preferenceManager;

	public PreferencePage() {
		super(FieldEditorPreferencePage.GRID);
		// Requires the plugin to be started, since getDefault returns null before start and after
		// stop.
		setPreferenceStore(Activator.getDefault().getPreferenceStore());
		setDescription(Messages.db_de_it_DSDBIntro);
	}

	public void createFieldEditors() {
		
		TooltipBooleanFieldEditor fieldEditor = new TooltipBooleanFieldEditor(PreferenceConstants.AUTO_START_SERVER, Messages.db_de_lb_AtStartSvr, getFieldEditorParent());
		addField(fieldEditor);
		// The tooltip goes on the checkbox the editor built under the same field-editor parent.
		fieldEditor.setTooltipText(Messages.db_de_lb_AtStartSvrTooltip, getFieldEditorParent());
		
	}

	/**
	 * Called by the workbench; until then getPreferenceManager returns null.
	 */
	public void init(IWorkbench workbench) {
		this.workbench = workbench;
		this.preferenceManager = this.workbench.getPreferenceManager();
	}

	public PreferenceManager getPreferenceManager() {
		return preferenceManager;
	}
}
