// Stands in for the data tools' DDL generation wizard's FESelectObjectsWizardPage (sqltools.ddlgen.ui,
// not served): the base of a database vendor's page choosing which objects and statements the DDL
// holds; the vendor's page builds the controls on the options it is given and tells the wizard's
// listener of each change.
package org.eclipse.datatools.sqltools.ddlgen.internal.ui.wizards;

import java.util.Vector;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;

public abstract class FESelectObjectsWizardPage extends WizardPage {

	protected static final String FE_SELECT_OBJECTS_PAGE_HEADER_TITLE = "Options"; //$NON-NLS-1$

	protected static final String FE_SELECT_OBJECTS_PAGE_HEADER_SUBTITLE = "Choose the objects and statements the DDL holds."; //$NON-NLS-1$

	protected static final String GENERATE_NO_MNEMONIC_LABEL_TEXT = "Generate:"; //$NON-NLS-1$

	protected static final String SELECT_ALL = "Select All"; //$NON-NLS-1$

	protected static final String DESELECT_ALL = "Deselect All"; //$NON-NLS-1$

	protected static final String RESTORE_DEFAULTS = "Restore Defaults"; //$NON-NLS-1$

	protected FEConfigurationData configurationData;

	/** The options the page shows, and their defaults (set by the page when it builds its controls). */
	protected FEConfigurationData filteredConfigurationData;

	protected FEConfigurationData filteredDefaultConfigurationData;

	/** Told of every change of the options (null: nobody listens). */
	protected Listener eventListener;

	protected Label m_label;

	protected Button m_selectAll;

	protected Button m_deselectAll;

	protected Button m_restoreDefaults;

	/** The options' check boxes, and their default states at the same index. */
	protected Vector m_Buttons = new Vector();

	protected Vector m_Default = new Vector();

	public FESelectObjectsWizardPage(String pageName, FEConfigurationData configurationData) {
		super(pageName);
		this.configurationData = configurationData;
	}

	public FESelectObjectsWizardPage(String pageName, FEConfigurationData configurationData, Listener eventListener) {
		this(pageName, configurationData);
		this.eventListener = eventListener;
	}

	/** The options this page sets. */
	public FEConfigurationData getOptions() {
		return configurationData;
	}
}
