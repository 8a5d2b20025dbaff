/*
 * Provides the project-level property page for the Access Path Advisor option, showing one button
 * whose enabled state reflects whether the project's "apa_options" properties hold a non-empty
 * APA_SUPPRESS_RULES value. createContents resolves the page element to a project, fetches its
 * preference provider and properties, builds the button and calls init to set its state.
 * performDefaults swaps in the provider's default properties and resets the button, and
 * performApply writes the properties back, first clearing the suppress rules when the button is
 * disabled; performOk runs performApply. The provider and properties fields are filled only by
 * createContents, which the later handlers rely on.
 */
package com.ibm.datatools.dsoe.ui.preference;

import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.PrefResource;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;
import com.ibm.datatools.dsoe.ui.project.ProjectManager;
import com.ibm.datatools.dsoe.ui.project.model.IPreferenceProvider;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import java.util.Properties;

import org.eclipse.core.resources.IProject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.PropertyPage;

/**
 * The project level property page for Access Path Advisor options.
 */
public class APAProjPrefPage extends PropertyPage {
	/**
	 * Current or default "apa_options" properties; this is the object performApply saves.
	 */
	private Properties apaProperties;

	static final String CLASS_NAME = APAProjPrefPage.class.getName();

	/**
	 * Preference provider of the project behind the page, looked up in createContents.
	 */
	private IPreferenceProvider provider;

	private Button hideRecommendations_apa;

	/**
	 * The constructor of the Access Path Advisor property page
	 */
	public APAProjPrefPage() {
		super();

	}

	/*
	 * @see org.eclipse.jface.preference.PreferencePage#createContents(org.eclipse.swt.widgets .Composite)
	 */
	protected Control createContents(Composite parent) {

		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil.entryTraceOnly(CLASS_NAME, "createContents", "Begin to create Project level Access Path Advisor preference page. "
					+ " And load preference value");
		}

		Composite top = new Composite(parent, SWT.NONE);

		GridLayout layout = new GridLayout();
		top.setLayout(layout);
		top.setLayoutData(GUIUtil.createGrabBoth());

		IProject proj;

		Object elem = getElement();

		// Widgets and fields are set up only when the page element is a project; for any other
		// element the returned composite is empty and provider, apaProperties and the button
		// remain null.
		if (elem != null && elem instanceof IProject) {

			proj = (IProject) getElement();

			// The project's name is the key ProjectManager uses to return its preference provider.
			provider = ProjectManager.getProject(proj.getName());
			this.apaProperties = provider.getProperties("apa_options");

			Label label = new Label(top, SWT.LEFT);
			label.setText(PrefResource.getText("APA_LEVEL_LABEL"));

			PrefUIUtil.createSpacer(5, top);
			hideRecommendations_apa = PrefUIUtil.createButton(top, PrefConstants.QA_HIDDEN_RECOMMENDATION);

			hideRecommendations_apa.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {

					updateRecommendationStatus();
				}
			});

			GridData data = new GridData();
			data.widthHint = 250;

			hideRecommendations_apa.setLayoutData(data);

			// Called after the button is created, because it sets the button's enabled state.
			init();

			this.setTitle(PrefResource.getText("APA_OPTIONS_DIALOG_TITLE"));
		}

		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil.entryTraceOnly(CLASS_NAME, "createContents", "Succeeded to create Project level Access Path Advisor preference page. "
					+ " And load preference value");
		}

		// Attaches the help context to the parent composite so the workbench help shows the APA
		// options topic.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.dsoe.preferences.ui.apa_options");

		return top;
	}

	private void init() {
		// Enabled only when the value is non-null and non-empty: "R1" enables the button, while ""
		// or a missing key disables it.
		if (!"".equals(apaProperties.getProperty("APA_SUPPRESS_RULES")) && apaProperties.getProperty("APA_SUPPRESS_RULES") != null) {
			hideRecommendations_apa.setEnabled(true);
		} else {
			hideRecommendations_apa.setEnabled(false);
		}
	}

	/**
	 * apply the changes
	 */
	protected void performApply() {

		// The properties loaded by the page (current or restored defaults) are used, so only the
		// suppress rules change, and only when the button is disabled.
		if (apaProperties == null)
			apaProperties = this.provider.getProperties("apa_options");
		if (!hideRecommendations_apa.isEnabled())
			apaProperties.put("APA_SUPPRESS_RULES", "");
		// Unlike the dialog, which saves in a separate step, the page writes the properties to the
		// provider here.
		this.provider.saveProperties("apa_options", apaProperties);

	}

	/**
	 * apply and save the changes
	 */
	public boolean performOk() {
		performApply();
		this.provider.saveProperties("apa_options", apaProperties);

		return true;
	}

	/**
	 * set the default value for the preference page
	 */
	protected void performDefaults() {

		// Replacing the field means the next performApply saves the defaults rather than the
		// properties loaded earlier.
		apaProperties = provider.getDefaultProperties("apa_options");
		// Here only an empty value disables the button; a value such as "R1" enables it.
		if ("".equals(apaProperties.getProperty("APA_SUPPRESS_RULES"))) {
			hideRecommendations_apa.setEnabled(false);
		} else {
			hideRecommendations_apa.setEnabled(true);
		}
		

	}

	private void updateRecommendationStatus() {
		boolean enabled = false;
		if (enabled) {
			hideRecommendations_apa.setEnabled(true);
		} else {
			hideRecommendations_apa.setEnabled(false);
		}

	}

}
