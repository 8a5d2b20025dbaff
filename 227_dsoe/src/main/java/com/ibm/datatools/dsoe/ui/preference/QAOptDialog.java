/*
 * Presents the query advisor option dialog, which edits a preference provider's "qr_options"
 * property set through a single button whose enabled state stands for whether QA_SUPPRESS_RULES
 * holds a value. The constructor loads the current properties, createOptionArea builds the
 * controls and calls init to reflect them, and restore swaps in the provider's defaults. apply
 * writes an empty QA_SUPPRESS_RULES when the button is disabled, and save passes the whole set
 * back to the provider under the same key.
 */
package com.ibm.datatools.dsoe.ui.preference;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.PrefResource;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;
import com.ibm.datatools.dsoe.ui.project.model.IDBTypeProvider;
import com.ibm.datatools.dsoe.ui.project.model.IPreferenceProvider;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import java.util.Properties;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * The dialog for QA advisor options
 */

public class QAOptDialog extends BasePreferenceOptionDialog
{
	final static String CLASS_NAME = QAOptDialog.class.getName();

	/**
	 * QA option properties
	 */
	private Properties qaProperties;
	
	private DatabaseType dbType;

	public QAOptDialog(Shell parentShell, IPreferenceProvider provider)
	{
		super(parentShell, provider);
		// The provider must also implement IDBTypeProvider, or the cast below throws
		// ClassCastException; a null from getProperties would make init fail when it reads the
		// set.
		this.qaProperties = provider.getProperties("qr_options"); //$NON-NLS-1$
		this.dbType = ((IDBTypeProvider)provider).getDBType();
	}


	public void createOptionArea(Composite parent)
	{
		if (PrefUIUtil.isTraceEnabled())
			PrefUIUtil.entryTraceOnly(CLASS_NAME, "createContents", "Begin to create Query Group level Query Advisor preference page.  And load preference value"); //$NON-NLS-1$ //$NON-NLS-2$


		Composite top = new Composite(parent, SWT.NONE);
		top.setLayout(new GridLayout());
		top.setLayoutData(GUIUtil.createGrabBoth());		

		//Label
		Label label = new Label(top, SWT.LEFT);
		label.setText(PrefResource.getText("QA_LEVEL_LABEL")); //$NON-NLS-1$

		Composite composite = new Composite(top, SWT.NONE);
		composite.setLayoutData(GUIUtil.createGrabBoth());
		composite.setLayout(new GridLayout(2, false));

		hideRecommendations = PrefUIUtil.createButton(top, PrefConstants.QA_HIDDEN_RECOMMENDATION);
		hideRecommendations.addSelectionListener(new SelectionAdapter() {      	
			public void widgetSelected(SelectionEvent e) {
				updateRecommendationStatus();
			}
		});
		GridData data = new GridData();
		data.widthHint = 250;
		hideRecommendations.setLayoutData(data);


		// init must come after the button is created because it sets that button's enabled state
		// from qaProperties.
		init();

		setTitle(PrefResource.getText("QA_OPTIONS_DIALOG_TITLE")); //$NON-NLS-1$		

		PlatformUI.getWorkbench().getHelpSystem().setHelp(getShell(), "com.ibm.datatools.dsoe.preferences.ui.qa_options"); //$NON-NLS-1$

		if (PrefUIUtil.isTraceEnabled())
			PrefUIUtil.entryTraceOnly(CLASS_NAME, "createContents", "Succeeded to create Query Group level Query Advisor preference page.  And load preference value"); //$NON-NLS-1$ //$NON-NLS-2$

	}

	private void updateRecommendationStatus() {

		boolean enabled = false;
		if (enabled)
			hideRecommendations.setEnabled(true);
		else
			hideRecommendations.setEnabled(false);

	}

	public void init() {

		// An absent or empty QA_SUPPRESS_RULES disables the button; any other value, for example
		// "R1", enables it. Putting the empty-string test first is harmless for null, since
		// "".equals(null) is simply false.
		if ("".equals(qaProperties.getProperty("QA_SUPPRESS_RULES")) || qaProperties.getProperty("QA_SUPPRESS_RULES") == null)  //$NON-NLS-1$ //$NON-NLS-2$
			hideRecommendations.setEnabled(false);
		else
			hideRecommendations.setEnabled(true);


	}

	public void apply() {

		// Starts from the properties loaded by the dialog (current or restored by restore()).
		if (qaProperties == null)
			qaProperties = getProvider().getProperties("qr_options"); //$NON-NLS-1$
		// A disabled button clears the rules to an empty string; an enabled one leaves whatever
		// value was loaded untouched.
		if (!hideRecommendations.isEnabled())
			qaProperties.put("QA_SUPPRESS_RULES", ""); //$NON-NLS-1$ //$NON-NLS-2$



	}


	public void restore() {

		// Loads the defaults and updates the button but saves nothing; apply() starts from them.
		qaProperties = getProvider().getDefaultProperties("qr_options"); //$NON-NLS-1$
		if ("".equals(qaProperties.getProperty("QA_SUPPRESS_RULES")) || qaProperties.getProperty("QA_SUPPRESS_RULES") == null)  //$NON-NLS-1$ //$NON-NLS-2$
			hideRecommendations.setEnabled(false);
		else
			hideRecommendations.setEnabled(true);


	}

	public void save() {
		// The whole property set is passed back under "qr_options", including keys this dialog
		// never touches.
		this.getProvider().saveProperties("qr_options", this.qaProperties); //$NON-NLS-1$

	}
}
