/*
 * Builds the DB2 LUW statistics panel as a tab folder with a Rules tab and a Parameters tab, each
 * backed by its own tab object. Every load, default and apply call is passed to those two tabs in
 * turn. The configuration getters merge the tabs' properties into new Properties objects. No
 * conflict tab exists here, so the conflict getter returns null. The flags and change manager
 * given to the constructor choose the help setup and are passed on to both tabs.
 */
package com.ibm.datatools.dsoe.preferences.ui.impl;

import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefValueChangeManager;
import com.ibm.datatools.dsoe.preferences.ui.util.ValidationManager;

import java.util.Properties;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

public class StatisticsRecommendationPanel4LUW implements StatisticsRecommendationPanel {
	private SRRulesTab4LUW rulesTab4LUW;
	private SRParaTab4LUW paraTab4LUW;

	/**
	 * Each panel instance creates its own Color on the null device, and the dispose listener in
	 * createContent releases it.
	 */
	private Color tabColor = new Color(null, 207, 227, 250);

	public StatisticsRecommendationPanel4LUW(Composite parent, boolean isSA, boolean isWSA,
			boolean editable, ValidationManager vm, PrefValueChangeManager prefList)
	{
		createContent(parent, isSA, isWSA, editable, vm, prefList);
	}

	private void createContent(Composite parent, boolean isSA, boolean isWSA, boolean editable,
			ValidationManager vm, PrefValueChangeManager prefList)
	{
		// With a change manager and editable set, the WSA help id wins over the SA id, and if
		// neither flag is set no help is attached; otherwise the preference-page help context is
		// used, as when the preference page passes null.
		if (prefList != null && editable) {
			if (isWSA) {
				PrefUIUtil.addHelpIcon(parent, "com.ibm.datatools.dsoe.ui.inv_sng_optswsaluw");//$NON-NLS-1$
				PrefUIUtil.setHelp(parent, "com.ibm.datatools.dsoe.ui.inv_sng_optswsaluw");//$NON-NLS-1$
			} else if (isSA) {
				PrefUIUtil.addHelpIcon(parent, "com.ibm.datatools.dsoe.ui.inv_sng_optssaluw");//$NON-NLS-1$
				PrefUIUtil.setHelp(parent, "com.ibm.datatools.dsoe.ui.inv_sng_optssaluw");//$NON-NLS-1$
			}
		} else {
			PlatformUI.getWorkbench().getHelpSystem()
					.setHelp(parent, "com.ibm.datatools.dsoe.preferences.ui.gp_stats_db2luw"); //$NON-NLS-1$
		}
		PrefUIUtil.setWhiteBackground(parent);
		CTabFolder luwParent = new CTabFolder(parent, SWT.FLAT | SWT.BORDER | SWT.TOP);
		luwParent.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		PrefUIUtil.setWhiteBackground(luwParent);

		// Tab - Rules
		CTabItem statRulesTab4LUW = new CTabItem(luwParent, 778);
		// Both tab items take their titles from the shared SA constants.
		statRulesTab4LUW.setText(PrefConstants.SA_RULES_TAB_TITLE_TEXT);
		Composite statRulesComposite = new Composite(luwParent, SWT.NONE);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		statRulesComposite.setLayoutData(gd);
		statRulesComposite.setLayout(new GridLayout(1, true));
		statRulesTab4LUW.setControl(statRulesComposite);
		PrefUIUtil.setWhiteBackground(statRulesComposite);
		rulesTab4LUW =
				new SRRulesTab4LUW(statRulesComposite, isSA, isWSA, editable, vm, prefList);

		// Tab - Parameters
		CTabItem statParametersTab4Z = new CTabItem(luwParent, 778);
		statParametersTab4Z.setText(PrefConstants.SA_PARA_TAB_TITLE_TEXT);
		Composite statParaComposite = new Composite(luwParent, SWT.NONE);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		statParaComposite.setLayoutData(gd);
		statParaComposite.setLayout(new GridLayout(1, true));
		statParametersTab4Z.setControl(statParaComposite);
		PrefUIUtil.setWhiteBackground(statParaComposite);
		paraTab4LUW = new SRParaTab4LUW(statParaComposite, isSA, isWSA, editable, vm, prefList);

		// Opens on the Rules tab, which is index 0 because it was added first.
		luwParent.setSelection(0);
		luwParent.setFocus();
		luwParent.setSimple(false);
		luwParent.setSelectionBackground(tabColor);
		// The Color holds an operating-system resource, so it is freed together with the folder
		// that uses it.
		luwParent.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				tabColor.dispose();
			}
		});
	}

	public void load(IPreferenceStore store)
	{
		rulesTab4LUW.load(store);
		paraTab4LUW.load(store);
	}

	public void loadDefault(IPreferenceStore store)
	{
		rulesTab4LUW.loadDefault(store);
		paraTab4LUW.loadDefault(store);
	}

	public void apply(IPreferenceStore store)
	{
		// apply checks each tab for null, while load, loadDefault and load(Properties) call the
		// tabs without any check.
		if (rulesTab4LUW != null) { rulesTab4LUW.apply(store); }
		if (paraTab4LUW != null) { paraTab4LUW.apply(store); }
	}

	public void load(Properties properties) {
		rulesTab4LUW.load(properties);
		paraTab4LUW.load(properties);
	}

	/**
	 * Parameter-tab entries are added after rule-tab entries, so when a key appears in both, the
	 * parameter tab's value is kept.
	 */
	public Properties getSACommonConfiguration() {
		Properties props = new Properties();
		props.putAll(rulesTab4LUW.getSACommonProperties());
		props.putAll(paraTab4LUW.getSACommonProperties());

		return props;
	}

	/**
	 * Only the rules tab supplies SA and WSA settings here, while the z/OS panel also adds its
	 * parameters tab.
	 */
	public Properties getSAConfiguration() {
		Properties props = new Properties();
		props.putAll(rulesTab4LUW.getSAProperties());
		return props;
	}

	public Properties getWSAConfiguration() {
		Properties props = new Properties();
		props.putAll(rulesTab4LUW.getWSAProperties());
		return props;
	}

	public Properties getWSAConflictConfiguration() {
		// Always null for LUW, so callers must check for null before using the result.
		return null;
	}
}
