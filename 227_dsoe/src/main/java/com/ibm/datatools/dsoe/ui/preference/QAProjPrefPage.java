/*
 * Offers the same query advisor option as a project property page, reading and writing the
 * "qr_options" set of the project the page is opened on. createContents resolves the project
 * through ProjectManager by name, loads its properties and builds the button, and then init sets
 * the button's enabled state from QA_SUPPRESS_RULES. performDefaults swaps in the default set,
 * performApply clears the rules when the button is disabled and saves them, and performOk applies
 * and saves before returning. The provider, the properties and the button exist only after
 * createContents has seen a project element.
 */
package com.ibm.datatools.dsoe.ui.preference;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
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

public class QAProjPrefPage extends PropertyPage {
	final static String CLASS_NAME = QAProjPrefPage.class.getName();
	/**
	 * QA option properties
	 */
	private Properties qaProperties;

	/**
	 * Preference provider
	 */
	private IPreferenceProvider provider;
	
	/**
	 * the database type
	 */
	private DatabaseType dbType;

	// Controls
	private Button hideRecommendations;
    
    public QAProjPrefPage() {

    }

	protected Control createContents(Composite parent)
	{
		if (PrefUIUtil.isTraceEnabled())
			PrefUIUtil.entryTraceOnly(CLASS_NAME, "createContents", "Begin to create Project level Query Advisor preference page.  And load preference value"); //$NON-NLS-1$ //$NON-NLS-2$

		Composite top = new Composite(parent, SWT.NONE);
		top.setLayout(new GridLayout());
		top.setLayoutData(GUIUtil.createGrabBoth());

		IProject proj = null;

		Object elem = this.getElement();
		// For an element that is not a project, no controls are built and provider, qaProperties
		// and hideRecommendations stay null; the handlers below rely on their being set in this
		// branch.
		if (elem != null && elem instanceof IProject){
			proj = (IProject) this.getElement();		
			provider = ProjectManager.getProject(proj.getName());
			dbType = ProjectManager.getProject(proj.getName()).getDBType();
			qaProperties = provider.getProperties("qr_options"); //$NON-NLS-1$

			//Label
			Label label = new Label(top, SWT.LEFT);
			label.setText(PrefResource.getText("QA_LEVEL_LABEL")); //$NON-NLS-1$
			PrefUIUtil.createSpacer(5, top);
			hideRecommendations = PrefUIUtil.createButton(top, PrefConstants.QA_HIDDEN_RECOMMENDATION);
			hideRecommendations.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					updateRecommendationStatus();
				}
			});
			GridData data = new GridData();
			data.widthHint = 250;
			hideRecommendations.setLayoutData(data);
			// init runs only after the button exists, because it sets that button's enabled state.
			init();
			setTitle(PrefResource.getText("QA_OPTIONS_DIALOG_TITLE")); //$NON-NLS-1$	
		}
		if (PrefUIUtil.isTraceEnabled())
			PrefUIUtil.entryTraceOnly(CLASS_NAME, "createContents", "Succeeded to create Project level Query Advisor preference page.  And load preference value"); //$NON-NLS-1$ //$NON-NLS-2$

		
		// The help context is set on the parent whether or not a project was found.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.dsoe.preferences.ui.qa_options"); //$NON-NLS-1$
		
		
		return top;

	}

	/***********************************************************************************
	 *  Functions                                                                      *
	 ***********************************************************************************/
	private void init() {

		// A null or empty QA_SUPPRESS_RULES disables the button; a value such as "R1" enables it.
		if ("".equals(qaProperties.getProperty("QA_SUPPRESS_RULES")) || qaProperties.getProperty("QA_SUPPRESS_RULES") == null)  //$NON-NLS-1$ //$NON-NLS-2$
			hideRecommendations.setEnabled(false);
		else
			hideRecommendations.setEnabled(true);

	}

	protected void performApply() {

		// The properties loaded by the page (current or restored defaults) are used; only the
		// button's enabled state is added.
		if (qaProperties == null)
			qaProperties = provider.getProperties("qr_options"); //$NON-NLS-1$
		// When the button is disabled the rules become an empty string, which init later reads as
		// disabled again; when it is enabled the loaded value is kept.
		if (!hideRecommendations.isEnabled())
			qaProperties.put("QA_SUPPRESS_RULES", ""); //$NON-NLS-1$ //$NON-NLS-2$
		provider.saveProperties("qr_options", qaProperties); //$NON-NLS-1$



	}

	public boolean performOk() {
		performApply();
		provider.saveProperties("qr_options", qaProperties); //$NON-NLS-1$ 
		
		// Returning true lets the enclosing dialog go ahead and close.
		return true;
	}

	protected void performDefaults() {

		// Updates only the button; nothing is saved until performApply or performOk.
		qaProperties = provider.getDefaultProperties("qr_options"); //$NON-NLS-1$
		// This is the same test as in init, applied to the default set.
		if ("".equals(qaProperties.getProperty("QA_SUPPRESS_RULES")) || qaProperties.getProperty("QA_SUPPRESS_RULES") == null)  //$NON-NLS-1$ //$NON-NLS-2$
			hideRecommendations.setEnabled(false);
		else
			hideRecommendations.setEnabled(true);

	}

	private void updateRecommendationStatus(){ 

		boolean enabled = false;
		if(enabled)
			hideRecommendations.setEnabled(true);
		else
			hideRecommendations.setEnabled(false);

	}


}
