package com.ibm.datatools.core.ui.preferences;

import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * The base of the data tools' workbench preference pages: a JFace preference page that the
 * workbench's Preferences dialog can show; pages that need the workbench override init.
 */
public abstract class PreferencePage extends org.eclipse.jface.preference.PreferencePage implements IWorkbenchPreferencePage {

	public void init(IWorkbench workbench) {
	}
}
