/*
 * Builds a list of query rewrite rules, each with a checkbox and a severity, and moves their
 * settings between the widgets and either a preference store or a Properties object.
 * createContents makes one checkbox and one read-only combo for each entry of
 * PrefConstants.QUERY_REWRITE_RULES and keeps them in two lists that match by index. Each checkbox
 * carries two keys as widget data: its default data names the on/off setting, and data "combo"+i
 * names the severity setting. The load, loadDefault and apply methods all find their keys through
 * these. The selection listener and the load methods enable a combo exactly when its checkbox is
 * checked.
 */
package com.ibm.datatools.dsoe.preferences.ui.impl;

import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;
import com.ibm.datatools.dsoe.preferences.ui.util.TranslateDataTypes;
import com.ibm.datatools.dsoe.preferences.ui.util.ValidationManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

public class WQADialog {
	final static String CLASS_NAME = WQADialog.class.getName();
	/**
	 * Parallel to combos: the same index refers to the same rule row in both lists.
	 */
	private List buttons = new ArrayList();
	private List combos = new ArrayList();

	public Control createContents(Composite parent, ValidationManager vm) {
		Composite top = new Composite(parent, SWT.TOP);
		GridData data = new GridData(GridData.FILL_BOTH);
		top.setLayoutData(data);
		
		GridLayout layout = new GridLayout();
		top.setLayout(layout);
		
		Label label = new Label(top, SWT.LEFT);
		label.setText(PrefConstants.QA_PAGE_LABEL);
		
		/*
		 * Create the main settings group
		 */
		Composite composite = new Composite(top, SWT.NONE);
		composite.setLayoutData(PrefUIUtil.createGrabBoth());
		composite.setLayout(new GridLayout(2, false));
		
		PrefUIUtil.createSpacer(composite);
		
		label = new Label(composite, SWT.LEFT);
		label.setText(PrefConstants.IA_PREFERENCE_SERVERITY);
		
		Dialog.applyDialogFont(top);
		String[] rules = PrefConstants.QUERY_REWRITE_RULES;
		String[] ss = PrefConstants.WORKLOAD_QUERY_REWRITE_RULES;
		// The rule index is also used on WORKLOAD_QUERY_REWRITE_RULE_CLICKS and
		// WORKLOAD_QUERY_REWRITE_RULE_SELECTIONS, so both arrays need at least as many entries as
		// QUERY_REWRITE_RULES.
		for (int i = 0; i < rules.length; i++) {
			final Button button = PrefUIUtil.createButton(composite, QueryAdvisorPage.getDisplayedName(rules[i]), SWT.CHECK);
			button.setToolTipText(QueryAdvisorPage.getDisplayedName(rules[i] + "_WORKLOAD_TOOLTIP"));
			button.setData(PrefConstants.WORKLOAD_QUERY_REWRITE_RULE_CLICKS[i]);
			button.setData("combo" + i, PrefConstants.WORKLOAD_QUERY_REWRITE_RULE_SELECTIONS[i]);
			buttons.add(button);

			final Combo combo = new Combo(composite, SWT.BORDER | SWT.READ_ONLY);
			combo.add(PrefConstants.IA_PREFERENCE_DEFAULT);
			combo.add(PrefConstants.IA_PREFERENCE_HIGH);
			combo.add(PrefConstants.IA_PREFERENCE_MEDIUM);
			combo.add(PrefConstants.IA_PREFERENCE_LOW);
			// Index 0 is the default entry. The combo stays enabled until load or a click on the
			// checkbox syncs it.
			combo.select(0);
			combos.add(combo);
			// The captured final references tie this listener to the combo in its own row.
			button.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					combo.setEnabled(button.getSelection());					
				}	
			});
		}

		Dialog.applyDialogFont(parent);

		return top;
	}

	/**
	 * Load the stored/default values into the UI widgets
	 * @param store
	 */
	
	public void load(IPreferenceStore store) {
		for (int i = 0; i < buttons.size(); i++) {
			Button button = (Button) buttons.get(i);
			button.setSelection(store.getBoolean((String) button.getData()));
			Combo combo = (Combo) combos.get(i);
			combo.setEnabled(button.getSelection());			
		}
		for (int i = 0; i < combos.size(); i++) {
			Combo combo = (Combo) combos.get(i);
			Button button = (Button) buttons.get(i);
			// transSelection maps the stored severity string to a combo index.
			combo.select(QueryAdvisorPage.transSelection(store.getString((String) button.getData("combo" + i))));
			combo.setEnabled(button.getSelection());
		}
	}
	
	public void load(Properties wqaParameters) {
		for (int i = 0; i < buttons.size(); i++) {
			Button button = (Button) buttons.get(i);
			// get is used rather than getProperty, so values that are not Strings still reach
			// transBoolean.
			button.setSelection(TranslateDataTypes.transBoolean(wqaParameters.get((String) button.getData())));
		}
		for (int i = 0; i < combos.size(); i++) {
			Combo combo = (Combo) combos.get(i);
			Button button = (Button) buttons.get(i);
			combo.select(QueryAdvisorPage.transSelection(wqaParameters.getProperty((String) button.getData("combo" + i))));
			combo.setEnabled(button.getSelection());
		}
	}
	
	/**
	 * Returns the part after the first "WQA." wherever it occurs, or the name unchanged when it is
	 * absent. For example, "WQA.RULE" gives "RULE" and "X.WQA.Y" gives "Y".
	 */
	private static String getWQAConfiguration(String name) {
		int pos = name.indexOf("WQA.");
		if (pos >= 0) {
			return name.substring(pos + "WQA.".length());
		}
		return name;
	}

	public void loadDefault(IPreferenceStore store) {
		for (int i = 0; i < buttons.size(); i++) {
			Button button = (Button) buttons.get(i);
			// Only the defaults of the on/off keys are read from the store.
			button.setSelection(store.getDefaultBoolean((String) button.getData()));
		}
		// Every combo goes back to index 0 and is enabled only while its checkbox is checked.
		for (int i = 0; i < combos.size(); i++) {
			Combo combo = (Combo) combos.get(i);
			combo.select(0);
			combo.setEnabled(((Button) buttons.get(i)).getSelection());
		}
	}

	public void apply(IPreferenceStore store) {
		for (int i = 0; i < buttons.size(); i++) {
			Button button = (Button) buttons.get(i);
			Combo combo = (Combo) combos.get(i);
			// Writes both keys of each row straight into the store. Nothing here saves the store
			// to disk.
			store.setValue((String) button.getData(), button.getSelection());
			store.setValue((String) button.getData("combo" + i), QueryAdvisorPage.transSelection(combo.getSelectionIndex()));
		}
	}

	/**
	 * First copies each row as text ("true" or "false" and the translated severity), then reads
	 * those entries back to build one summary entry per workload rule.
	 */
	public void apply(Properties store) {
		for (int i = 0; i < buttons.size(); i++) {
			Button button = (Button) buttons.get(i);
			Combo combo = (Combo) combos.get(i);
			String key = (String) button.getData();
			store.put(key, Boolean.toString(button.getSelection()));
			store.put((String) button.getData("combo" + i), QueryAdvisorPage.transSelection(combo.getSelectionIndex()));
		}
		for (int i = 0; i < PrefConstants.WORKLOAD_QUERY_REWRITE_RULES.length; i++) {
			// For rule i, if its click entry reads true, the summary key (the rule name without
			// its "WQA." prefix) gets the stored severity. Otherwise it gets "NO". For example, a
			// rule "WQA.R" whose box is unchecked yields R=NO.
			if (TranslateDataTypes.transBoolean(store.get(PrefConstants.WORKLOAD_QUERY_REWRITE_RULE_CLICKS[i]))) {
				store.put(getWQAConfiguration(PrefConstants.WORKLOAD_QUERY_REWRITE_RULES[i]), store.get(PrefConstants.WORKLOAD_QUERY_REWRITE_RULE_SELECTIONS[i]));
			} else {
				store.put(getWQAConfiguration(PrefConstants.WORKLOAD_QUERY_REWRITE_RULES[i]), "NO");
			}
		}
	}
	
}
