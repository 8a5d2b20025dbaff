/*
 * Builds a collapsible section with a bold title and four read-only drop-down lists, and moves
 * their values between the widgets and either an Eclipse preference store or a Properties map.
 * Each combo carries its preference key as widget data. Each combo is also kept in runstatsCombos,
 * the list that every load, apply and export method walks in creation order. The constructor
 * builds the widgets at once, so callers then use load or loadDefault to fill them and apply or
 * getProperties to read them back.
 */
package com.ibm.datatools.dsoe.preferences.ui.impl;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefValueChangeManager;
import com.ibm.datatools.dsoe.preferences.ui.util.ValidationManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.Section;

public class SASpecificParaPanel4Z
{

	private ValidationManager vm;

	private PrefValueChangeManager prefList;

	/**
	 * Every combo made by createDropdownCombo, in creation order; this list is the only way the
	 * load, apply and getProperties loops find their widgets.
	 */
	private List<Combo> runstatsCombos = new ArrayList<Combo>();

	public SASpecificParaPanel4Z(Composite parent, boolean editable, ValidationManager vm,
			PrefValueChangeManager prefList)
	{
		this.vm = vm;
		this.prefList = prefList;
		this.createContent(parent, editable);
	}

	private void createContent(final Composite parent, boolean editable)
	{
		Section section = new Section(parent, Section.TWISTIE | Section.TREE_NODE | Section.TITLE_BAR);
		FontData newFontData = section.getFont().getFontData()[0];
		newFontData.setStyle(SWT.BOLD);

		// The first workbench shell is used only to reach the Display for the new Font, so at
		// least one shell must exist when the panel is built.
		Shell shell = PlatformUI.getWorkbench().getDisplay().getShells()[0];
		final Font newFont = new Font(shell.getDisplay(), newFontData);
		section.setFont(newFont);
		// SWT fonts are system resources that are not freed along with the widget, so the bold
		// font is disposed together with the section.
		section.addListener(SWT.Dispose, new Listener()
		{
			public void handleEvent(Event e)
			{
				newFont.dispose();
			}
		});
		section.setText(PrefConstants.SA_SPECIFIC_PARA_PANEL_LABEL);

		section.setLayout(new GridLayout());
		GridData data = PrefUIUtil.createGrabHorizon();
		section.setLayoutData(data);
		section.setExpanded(true);

		// Expanding or collapsing changes the section's size, so the parent is resized to its
		// preferred size and laid out again for the surrounding content to follow.
		section.addListener(SWT.Resize, new Listener()
		{
			public void handleEvent(Event e)
			{
				parent.setSize(parent.computeSize(SWT.DEFAULT, SWT.DEFAULT));
				parent.layout();
			}
		});
		PrefUIUtil.setWhiteBackground(section);

		Composite specificParaComposite = new Composite(section, SWT.NONE);
		specificParaComposite.setLayout(new GridLayout());
		specificParaComposite.setLayoutData(new GridData(GridData.FILL_BOTH));
		section.setClient(specificParaComposite);
		PrefUIUtil.setWhiteBackground(specificParaComposite);
		// Two columns, so each createDropdownCombo call puts its label on the left and its combo
		// on the right.
		Group group = PrefUIUtil.createGroup(specificParaComposite, "", 2);
		PrefUIUtil.setWhiteBackground(group);

		createDropdownCombo(
				group,
				PrefConstants.SA_ACCESS_OPTIONS_ZOS,
				PrefConstants.SA_ACCESS_OPTIONS_ZOS_TOOLTIP,
				PrefConstants.SA_TS_ACCESS_OPTIONS_ZOS,
				new String[] { PrefConstants.SA_ACCESS_OPTIONS_SHRLEVEL_REFERENCE,
						PrefConstants.SA_ACCESS_OPTIONS_SHRLEVEL_CHANGE }, editable);
		createDropdownCombo(group, PrefConstants.SA_UPDATE, PrefConstants.SA_UPDATE_TOOLTIP,
				PrefConstants.SA_UPDATE_ZOS, new String[] { PrefConstants.SA_ALL,
				PrefConstants.SA_UPDATE_ACCESS_PATH, PrefConstants.SA_NONE, PrefConstants.SA_UPDATE_SPACE },
				editable);
		createDropdownCombo(
				group,
				PrefConstants.SA_HISTORY,
				PrefConstants.SA_HISTORY_TOOLTIP,
				PrefConstants.SA_HISTORY_ZOS,
				new String[] { PrefConstants.SA_NONE, PrefConstants.SA_ALL, PrefConstants.SA_HISTORY_ACCESS_PATH,
						PrefConstants.SA_HISTORY_SPACE }, editable);
		createDropdownCombo(group, PrefConstants.SA_FORCE_ROLLUP, PrefConstants.SA_FORCE_ROLLUP_TOOLTIP,
				PrefConstants.SA_FORCEROLLUP_ZOS,
				new String[] { PrefConstants.SA_YES, PrefConstants.SA_NO }, editable);

		// Change listeners are registered only when a change manager was supplied; with null the
		// panel still loads and applies values but reports no edits.
		if (prefList != null)
		{
			addPrefChangeListener();
		}
	}

	private Combo createDropdownCombo(Composite parent, String labelstr, String tooltip, String id,
			String[] values, boolean editable)
	{
		Label label = new Label(parent, SWT.LEFT);
		label.setText(labelstr);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalAlignment = SWT.BEGINNING;
		data.verticalAlignment = GridData.CENTER;
		data.horizontalSpan = 1;
		label.setLayoutData(data);
		PrefUIUtil.setWhiteBackground(label);

		// READ_ONLY keeps the user to the listed values.
		Combo combo = new Combo(parent, SWT.DROP_DOWN | SWT.READ_ONLY);
		combo.setToolTipText(tooltip);
		// the preference key is kept on the combo for load/apply
		combo.setData(id);
		for (int i = 0; i < values.length; i++)
		{
			combo.add(values[i]);
		}
		// Adding the combo here is what puts it into the load, apply and getProperties loops.
		runstatsCombos.add(combo);
		combo.setEnabled(editable);
		return combo;
	}

	private void addPrefChangeListener()
	{
		for (int i = 0; i < runstatsCombos.size(); i++)
		{
			Combo combo = runstatsCombos.get(i);
			// This runs from createContent before any load, so the text passed is the combo's text
			// at creation, not a stored value.
			prefList.addFocusListener(combo, combo.getText());
		}
	}

	public void load(IPreferenceStore store)
	{
		for (int i = 0; i < runstatsCombos.size(); i++)
		{
			Combo combo = runstatsCombos.get(i);
			String id = (String) combo.getData();
			// JFace returns an empty string for a key the store does not know.
			String value = store.getString(id);
			combo.setText(value);
		}
	}

	public void loadDefault(IPreferenceStore store)
	{
		for (int i = 0; i < runstatsCombos.size(); i++)
		{
			Combo combo = runstatsCombos.get(i);
			String id = (String) combo.getData();
			String value = store.getDefaultString(id);
			combo.setText(value);
		}
	}

	public void apply(IPreferenceStore store)
	{
		for (int i = 0; i < runstatsCombos.size(); i++)
		{
			Combo combo = runstatsCombos.get(i);
			String id = (String) combo.getData();
			// Trimmed before storing; getProperties trims the same way.
			String value = combo.getText().trim();
			store.setValue(id, value);
		}
	}

	public void load(Properties properties)
	{
		// Incoming keys are in short form, so each is rebuilt into a full combo id to match
		// combo.getData(): key K becomes "QSA." + K + SUFFIX_ZOS.
		Properties props = new Properties();
		for (Map.Entry<Object, Object> entry : properties.entrySet())
		{
			String key = "QSA." + entry.getKey().toString() + PrefConstants.SUFFIX_ZOS;
			props.put(key, entry.getValue());
		}
		for (int i = 0; i < runstatsCombos.size(); i++)
		{
			Combo combo = runstatsCombos.get(i);
			String id = (String) combo.getData();
			// Every combo id must be present in the rebuilt map, because getProperty returns null
			// for an absent key.
			String value = props.getProperty(id);
			combo.setText(value);
		}
	}

	public Properties getProperties()
	{
		Properties props = new Properties();

		for (int i = 0; i < runstatsCombos.size(); i++)
		{
			Combo combo = runstatsCombos.get(i);
			String id = (String) combo.getData();
			String value = combo.getText().trim();
			props.setProperty(id, value);
		}
		// The map is first filled under full ids and then passed through removeSuffix for DB2ZOS
		// and removePerfix with "QSA.", the opposite direction of the key building in
		// load(Properties); the map those helpers return is the result.
		props = PrefConfiguration.removeSuffix(props, DatabaseType.DB2ZOS);
		props = PrefConfiguration.removePerfix(props, "QSA.");
		return props;
	}
}
