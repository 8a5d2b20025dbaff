/*
 * Builds the DB2 z/OS statistics panel as a tab folder with Rules and Parameters tabs. A Conflict
 * tab is added only when a debug option is on and isWSA is true. Each load, default and apply call
 * goes to the rules tab, then the parameters tab, then the conflict tab if it exists. The
 * configuration getters merge the tab properties into new Properties objects. The constructor's
 * flags and change manager choose the help setup and are passed on to every tab.
 */
package com.ibm.datatools.dsoe.preferences.ui.impl;

import com.ibm.datatools.dsoe.common.util.EnvUtils;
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

public class StatisticsRecommendationPanel4Z implements StatisticsRecommendationPanel {
	private SRRulesTab4Z rulesTab4Z;
	private SRParaTab4Z paraTab4Z;
	/**
	 * Stays null unless the Conflict tab is built, and each method that uses it checks for null
	 * first.
	 */
	private SRConflictTab4Z conflictTab4Z;

	// initialize color for Tab
	private Color tabColor = new Color(null, 207, 227, 250);

	public StatisticsRecommendationPanel4Z(Composite parent, boolean isSA, boolean isWSA,
			boolean editable, ValidationManager vm, PrefValueChangeManager prefList)
	{
		createContent(parent, isSA, isWSA, editable, vm, prefList);
	}

	private void createContent(Composite parent, boolean isSA, boolean isWSA, boolean editable,
			ValidationManager vm, PrefValueChangeManager prefList)
	{
		// With a change manager and editable set, the WSA help id takes priority over SA, and
		// neither flag means no help; otherwise the preference-page help context is set.
		if (prefList != null && editable) {
			if (isWSA) {
				PrefUIUtil.addHelpIcon(parent, "com.ibm.datatools.dsoe.ui.inv_sng_optswsazos");//$NON-NLS-1$
				PrefUIUtil.setHelp(parent, "com.ibm.datatools.dsoe.ui.inv_sng_optswsazos");//$NON-NLS-1$
			} else if (isSA) {
				PrefUIUtil.addHelpIcon(parent, "com.ibm.datatools.dsoe.ui.inv_sng_optssazos");//$NON-NLS-1$
				PrefUIUtil.setHelp(parent, "com.ibm.datatools.dsoe.ui.inv_sng_optssazos");//$NON-NLS-1$
			}
		} else {
			PlatformUI.getWorkbench().getHelpSystem()
					.setHelp(parent, "com.ibm.datatools.dsoe.preferences.ui.gp_stats_db2zos"); //$NON-NLS-1$
		}

		PrefUIUtil.setWhiteBackground(parent);
		CTabFolder zOSparent = new CTabFolder(parent, SWT.FLAT | SWT.BORDER | SWT.TOP);
		zOSparent.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		PrefUIUtil.setWhiteBackground(zOSparent);

		// Tab - Rules
		CTabItem statRulesTab4Z = new CTabItem(zOSparent, 778);
		statRulesTab4Z.setText(PrefConstants.SA_RULES_TAB_TITLE_TEXT);
		Composite statRulesComposite = new Composite(zOSparent, SWT.NONE);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		statRulesComposite.setLayoutData(gd);
		statRulesComposite.setLayout(new GridLayout(1, true));
		statRulesTab4Z.setControl(statRulesComposite);
		PrefUIUtil.setWhiteBackground(statRulesComposite);
		rulesTab4Z = new SRRulesTab4Z(statRulesComposite, isSA, isWSA, editable, vm, prefList);

		// Tab end

		// Tab - Parameters
		CTabItem statParametersTab4Z = new CTabItem(zOSparent, 778);
		statParametersTab4Z.setText(PrefConstants.SA_PARA_TAB_TITLE_TEXT);
		Composite statParaComposite = new Composite(zOSparent, SWT.NONE);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		statParaComposite.setLayoutData(gd);
		statParaComposite.setLayout(new GridLayout(1, true));
		statParametersTab4Z.setControl(statParaComposite);
		PrefUIUtil.setWhiteBackground(statParaComposite);
		paraTab4Z = new SRParaTab4Z(statParaComposite, isSA, isWSA, editable, vm, prefList);
		// Tab end

		if (EnvUtils.isOptionEnabled(EnvUtils.DebugOptions.OPEN_WSA_CONFILCT_THRESHOLD_PERF_PAGE)
				&& isWSA) {
			// Tab - Conflict
			CTabItem conflictTab = new CTabItem(zOSparent, 778);
			// Reached only when the debug option is enabled and isWSA is true, for example the
			// preference page, which passes isWSA as true.
			conflictTab.setText(PrefConstants.SA_CONFLICT);
			// Unlike the other tab composites, this one gets a two-column grid and no layout data.
			Composite conflictComposite = new Composite(zOSparent, SWT.FILL);
			conflictComposite.setLayout(new GridLayout(2, true));
			conflictTab.setControl(conflictComposite);
			// The conflict tab takes no isSA or isWSA flags, only editable, the validation manager
			// and the change manager.
			conflictTab4Z = new SRConflictTab4Z(conflictComposite, editable, vm, prefList);
			// Tab end
		}

		// Opens on the Rules tab at index 0, whether or not the Conflict tab was added.
		zOSparent.setSelection(0);
		zOSparent.setFocus();
		zOSparent.setSimple(false);
		// The Color set here is disposed by the listener below when the folder is disposed.
		zOSparent.setSelectionBackground(tabColor);
		zOSparent.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				tabColor.dispose();
			}
		});
	}

	public void load(IPreferenceStore store)
	{
		rulesTab4Z.load(store);
		paraTab4Z.load(store);
		// The null check covers panels built without the Conflict tab.
		if (conflictTab4Z != null) conflictTab4Z.load(store);
	}

	public void loadDefault(IPreferenceStore store)
	{
		rulesTab4Z.loadDefault(store);
		paraTab4Z.loadDefault(store);
		if (conflictTab4Z != null) conflictTab4Z.loadDefault(store);
	}

	public void apply(IPreferenceStore store)
	{
		rulesTab4Z.apply(store);
		paraTab4Z.apply(store);
		if (conflictTab4Z != null) conflictTab4Z.apply(store);
	}

	public void load(Properties properties) {
		rulesTab4Z.load(properties);
		paraTab4Z.load(properties);
		if (conflictTab4Z != null) conflictTab4Z.load(properties);
	}

	public Properties getSACommonConfiguration() {
		Properties props = new Properties();
		props.putAll(rulesTab4Z.getSACommonProperties());
		// Parameter entries are merged last, so a key shared with the rules tab takes the
		// parameter tab's value.
		props.putAll(paraTab4Z.getSACommonProperties());

		return props;
	}

	public Properties getSAConfiguration() {
		Properties props = new Properties();
		props.putAll(rulesTab4Z.getSAProperties());
		// SA settings come from both tabs, with parameter values replacing rule values on
		// duplicate keys.
		props.putAll(paraTab4Z.getSAProperties());

		return props;
	}

	public Properties getWSAConfiguration() {
		Properties props = new Properties();
		props.putAll(rulesTab4Z.getWSAProperties());
		// WSA settings merge the same way, with parameter values replacing rule values on
		// duplicate keys.
		props.putAll(paraTab4Z.getWSAProperties());

		return props;
	}

	public Properties getWSAConflictConfiguration() {
		// Unlike the LUW panel, this returns an empty set rather than null when there is no
		// Conflict tab.
		Properties props = new Properties();

		if (conflictTab4Z != null) props.putAll(conflictTab4Z.getProperties());

		return props;
	}
}
