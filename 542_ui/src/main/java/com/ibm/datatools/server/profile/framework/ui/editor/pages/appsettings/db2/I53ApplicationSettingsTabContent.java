/*
 * Adds nothing to the base DB2 tab and only forwards its constructor arguments, so it shows the
 * same schema and path fields and reads and writes the same keys.
 */
package com.ibm.datatools.server.profile.framework.ui.editor.pages.appsettings.db2;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class I53ApplicationSettingsTabContent extends BaseDB2ApplicationSettingsTabContent {

	public I53ApplicationSettingsTabContent(FormToolkit toolkit,
			IManagedForm managedForm, Composite parent, int style) {
		super(toolkit, managedForm, parent, style);
	}

}
