/*
 * Shows the Access Path Advisor option for a query group inside the base option dialog, as a
 * single button whose enabled state stands for whether the "apa_options" properties hold a
 * non-empty APA_SUPPRESS_RULES value. The constructor loads those properties from the provider,
 * createOptionArea builds the button and calls init to set its state, restore swaps in the
 * provider's defaults, and apply then save write the properties back. The base dialog calls apply
 * before save both on OK and from its Save button, so the clearing done in apply always precedes
 * the write.
 */
package com.ibm.datatools.dsoe.ui.preference;

import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.PrefResource;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;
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
 * This dialog will be used for the query group preference page
 */
public class APAOptDialog extends BasePreferenceOptionDialog {

	/**
	 * Class name passed to the trace calls as the logging source.
	 */
	static final String CLASS_NAME = APAOptDialog.class.getName();

	private Properties apaProperties;

	/**
	 * The constructor of the dialog
	 * @param parentShell
	 *            parent shell
	 * @param provider
	 *            the user input source
	 */

	public APAOptDialog(Shell parentShell, IPreferenceProvider provider) {
		super(parentShell, provider);
		// Loaded here, before the dialog area is built, because init reads these properties when
		// createOptionArea runs.
		this.apaProperties = provider.getProperties("apa_options");

	}

	public void createOptionArea(Composite parent) {

		if (PrefUIUtil.isTraceEnabled())
			PrefUIUtil.entryTraceOnly(CLASS_NAME, "createContents", "Begin to create Query Group level Access Path Advisor preference page.  And load preference value");

		Composite top = new Composite(parent, SWT.NONE);

		GridLayout mainLayout = new GridLayout();
		top.setLayout(mainLayout);
		top.setLayoutData(GUIUtil.createGrabBoth());

		Label label = new Label(top, SWT.LEFT);
		label.setText(PrefResource.getText("APA_LEVEL_LABEL"));

		Composite composite = new Composite(top, SWT.NONE);
		composite.setLayoutData(GUIUtil.createGrabBoth());
		GridLayout layout = new GridLayout(2, false);
		composite.setLayout(layout);
		PrefUIUtil.createSpacer(5, top);
		// The button is the inherited hideRecommendations_apa field, so init, apply and restore in
		// this class all act on this same widget.
		hideRecommendations_apa = PrefUIUtil.createButton(top, PrefConstants.QA_HIDDEN_RECOMMENDATION);

		hideRecommendations_apa.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				updateRecommendationStatus_apa();
			}
		});

		GridData data = new GridData();
		data.widthHint = 250;
		hideRecommendations_apa.setLayoutData(data);

		// Must come after the button exists, since init sets its enabled state from the loaded
		// properties.
		init();

		this.setTitle(PrefResource.getText("APA_OPTIONS_DIALOG_TITLE"));

		// Attaches the help context to the dialog shell so the workbench help shows the APA
		// options topic.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(getShell(), "com.ibm.datatools.dsoe.preferences.ui.apa_options");
		if (PrefUIUtil.isTraceEnabled())
			PrefUIUtil.entryTraceOnly(CLASS_NAME, "createContents", "Succeeded to create Query Group level Access Path Advisor preference page.  And load preference value");

	}

	private void updateRecommendationStatus_apa() {
		boolean enabled = false;
		if (enabled) {
			hideRecommendations_apa.setEnabled(true);
		} else {
			hideRecommendations_apa.setEnabled(false);
		}

	}

	public void init() {

		// Enabled only for a non-null, non-empty value: "R1" enables the button, while "" or a
		// missing key disables it.
		if (!"".equals(apaProperties.getProperty("APA_SUPPRESS_RULES")) && apaProperties.getProperty("APA_SUPPRESS_RULES") != null) {
			hideRecommendations_apa.setEnabled(true);
		} else {
			hideRecommendations_apa.setEnabled(false);
		}

	}

	public void apply() {
		// The properties loaded by the dialog (current or restored defaults) are saved, with the
		// suppress rules cleared when the button is disabled.
		if (apaProperties == null)
			apaProperties = getProvider().getProperties("apa_options");
		if (!hideRecommendations_apa.isEnabled())
			apaProperties.put("APA_SUPPRESS_RULES", "");

	}

	public void restore() {
		// Defaults are loaded here; they set the button state and are what apply saves.
		apaProperties = getProvider().getDefaultProperties("apa_options");
		if (!"".equals(apaProperties.getProperty("APA_SUPPRESS_RULES")) && apaProperties.getProperty("APA_SUPPRESS_RULES") != null) {
			hideRecommendations_apa.setEnabled(true);
		} else {
			hideRecommendations_apa.setEnabled(false);
		}
	}

	public void save() {
		// Writes whatever apaProperties holds, so after restore this persists the defaults
		// together with any rule clearing apply made.
		getProvider().saveProperties("apa_options", apaProperties);
	}

}
