/*
 * Builds a small panel for the option that shows or hides recommendations, in one of two modes: an
 * editable mode with a button, or a dialog mode with a read-only label. createContents must run
 * before load, because load updates whichever widget that mode created. The
 * isShowingAllRecommendations flag is shared state: load sets it from properties and a button
 * click sets it to true. apply writes the flag to a preference store, and getUpdatedQAPrefs writes
 * it to a new Properties. Each method catches any exception, prints it and traces it instead of
 * rethrowing.
 */
package com.ibm.datatools.dsoe.preferences.ui.impl;

import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.PrefResource;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefValueChangeManager;

import java.util.Properties;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class QQueryAdvisorDialog {

	public static final String className = QQueryAdvisorDialog.class.getName();

	private Button showAllBtn;

	/**
	 * Starts as true, so apply and getUpdatedQAPrefs report true when load never ran or found no
	 * usable value.
	 */
	private boolean isShowingAllRecommendations = true;
	/**
	 * Picks the widget set: false creates only showAllBtn, true creates only isShowingAllRecLabel,
	 * and load reads the field that matches.
	 */
	private boolean isDialog = false;
	private Label isShowingAllRecLabel;
	private PrefValueChangeManager prefList = null;

	public QQueryAdvisorDialog() {
	}

	/**
	 * The manager and the mode are stored before any widget is built, so the listener and a later
	 * load see them; if building fails, the exception is swallowed and the mode's widget can stay
	 * null.
	 */
	public void createContents(Composite parent, PrefValueChangeManager vcPrefList, boolean isDialog) {

		if (PrefUIUtil.isTraceEnabled())
			PrefUIUtil.entryTraceOnly(className, "createContents", "enter");
		prefList = vcPrefList;
		this.isDialog = isDialog;

		try {
			PrefUIUtil.setWhiteBackground(parent);

			// top composite
			Composite top = new Composite(parent, SWT.TOP);
			GridLayout layout = new GridLayout(1, false);
			top.setLayout(layout);
			GridData data = new GridData(GridData.FILL_BOTH);
			top.setLayoutData(data);

			if (!this.isDialog) {
				Label label = new Label(top, SWT.LEFT);
				label.setText(PrefResource.getText("QA_LEVEL_LABEL"));
				PrefUIUtil.createSpacer(2, top);
				showAllBtn = PrefUIUtil.createButton(top, PrefConstants.QA_HIDDEN_RECOMMENDATION);
				data = new GridData();
				data.widthHint = -1;
				showAllBtn.setLayoutData(data);
				// A click sets the flag back to true and disables the button, so the button can
				// only restore showing all; load enables it again only when the loaded flag is
				// false.
				showAllBtn.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent e) {
						isShowingAllRecommendations = true;
						showAllBtn.setEnabled(!isShowingAllRecommendations);
					}
				});
				PrefUIUtil.addPrefChangeListener(prefList, showAllBtn);
			} else {
				isShowingAllRecLabel = new Label(top, SWT.LEFT_TO_RIGHT);
				data = new GridData(GridData.FILL_BOTH);
				isShowingAllRecLabel.setLayoutData(data);
			}

			PrefUIUtil.createSpacer(2, top);

			PrefUIUtil.setWhiteBackgroundForAll(top);
		} catch (Exception e) {
			e.printStackTrace();
			if (PrefUIUtil.isTraceEnabled())
				PrefUIUtil.exceptionTraceOnly(e, className, "createContents", "Failed in create QA Option Preference panel.");
		}
		if (PrefUIUtil.isTraceEnabled())
			PrefUIUtil.exitTraceOnly(className, "createContents", "exit");
	}

	public void load(Properties qaProperties) {
		if (PrefUIUtil.isTraceEnabled())
			PrefUIUtil.entryTraceOnly(className, "load", "enter");

		try {
			// The value is accepted as a String or a Boolean; Boolean.valueOf is true only for
			// "true" in any case, so "yes" gives false, and a missing key or another type leaves
			// the flag unchanged.
			if (qaProperties.get("QA_IS_SHOW_ALL_RECOMMENDATIONS") instanceof String) {
				this.isShowingAllRecommendations = Boolean.valueOf((String) qaProperties.get("QA_IS_SHOW_ALL_RECOMMENDATIONS"));

			} else if (qaProperties.get("QA_IS_SHOW_ALL_RECOMMENDATIONS") instanceof Boolean) {
				this.isShowingAllRecommendations = (Boolean) qaProperties.get("QA_IS_SHOW_ALL_RECOMMENDATIONS");

			}

			// Needs createContents to have run with the same mode, otherwise the field used here
			// is null and the resulting exception is caught below; for example, a loaded false
			// enables the button or shows the hide text.
			if (!isDialog) {
				showAllBtn.setEnabled(!isShowingAllRecommendations);
			} else {
				if (isShowingAllRecommendations) {
					isShowingAllRecLabel.setText(PrefResource.getText("QA_SHOW_ALL_RECOMMENDATION"));
				} else {
					isShowingAllRecLabel.setText(PrefResource.getText("QA_HIDE_RECOMMENDATION"));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (PrefUIUtil.isTraceEnabled())
				PrefUIUtil.exceptionTraceOnly(e, className, "load", "Failed in load QA Option Preference panel.");
		}
		if (PrefUIUtil.isTraceEnabled())
			PrefUIUtil.exitTraceOnly(className, "load", "exit");
	}

	public void apply(IPreferenceStore store) {
		if (PrefUIUtil.isTraceEnabled())
			PrefUIUtil.entryTraceOnly(className, "apply", "enter");

		try {
			// The flag is stored as a boolean preference under the same key that load reads.
			if (isShowingAllRecommendations) {
				store.setValue("QA_IS_SHOW_ALL_RECOMMENDATIONS", true);
			} else {
				store.setValue("QA_IS_SHOW_ALL_RECOMMENDATIONS", false);
			}

		} catch (Exception e) {
			e.printStackTrace();
			if (PrefUIUtil.isTraceEnabled())
				PrefUIUtil.exceptionTraceOnly(e, className, "apply", "Failed in apply QA Option Preference panel.");
		}
		if (PrefUIUtil.isTraceEnabled())
			PrefUIUtil.exitTraceOnly(className, "apply", "exit");
	}

	public Properties getUpdatedQAPrefs() {
		if (PrefUIUtil.isTraceEnabled())
			PrefUIUtil.entryTraceOnly(className, "getUpdatedSAPrefs", "enter");

		// A fresh Properties is built on each call and holds a Boolean object rather than a
		// String, a form that load also accepts.
		Properties updatedProps = new Properties();
		try {
			if (isShowingAllRecommendations) {
				updatedProps.put("QA_IS_SHOW_ALL_RECOMMENDATIONS", true);
			} else {
				updatedProps.put("QA_IS_SHOW_ALL_RECOMMENDATIONS", false);
			}

		} catch (Exception e) {
			e.printStackTrace();
			if (PrefUIUtil.isTraceEnabled())
				PrefUIUtil.exceptionTraceOnly(e, className, "getUpdatedSAPrefs", "Failed in getUpdatedSAPrefs QA Option Preference panel.");
		}
		if (PrefUIUtil.isTraceEnabled())
			PrefUIUtil.exitTraceOnly(className, "getUpdatedSAPrefs", "exit");
		return updatedProps;
	}

}
