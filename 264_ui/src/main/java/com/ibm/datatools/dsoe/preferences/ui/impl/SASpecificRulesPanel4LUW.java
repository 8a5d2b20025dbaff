/*
 * Builds a collapsible section with a bold title and one check box, and copies its boolean state
 * to and from an Eclipse preference store or a Properties map. createCheckButtonLUW stores the
 * preference key as the button's data and appends the button to btnList. Both load methods,
 * loadDefault, apply and getProperties iterate btnList, so another check box made through that
 * helper joins all of those paths. The constructor only builds the widgets; stored values appear
 * after load or loadDefault.
 */
package com.ibm.datatools.dsoe.preferences.ui.impl;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.PrefResource;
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
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.Section;

public class SASpecificRulesPanel4LUW
{

	/**
	 * Check boxes in creation order; each holds its preference key as widget data.
	 */
	private List<Button> btnList = new ArrayList<Button>();

	/**
	 * Kept so the resize listener can resize and lay out the enclosing composite.
	 */
	private Composite parent;

	private ValidationManager vm;

	private PrefValueChangeManager prefList;

	public SASpecificRulesPanel4LUW(Composite parent, boolean editable, ValidationManager vm,
			PrefValueChangeManager prefList)
	{
		this.parent = parent;
		this.vm = vm;
		this.prefList = prefList;
		createContent(parent, editable);
	}

	public void createContent(final Composite parent, boolean editable)
	{
		Section section = new Section(parent, Section.TWISTIE | Section.TREE_NODE | Section.TITLE_BAR);
		FontData newFontData = section.getFont().getFontData()[0];
		newFontData.setStyle(SWT.BOLD);

		Shell shell = PlatformUI.getWorkbench().getDisplay().getShells()[0];
		final Font newFont = new Font(shell.getDisplay(), newFontData);
		section.setFont(newFont);
		// SWT does not free fonts with their widget, so the bold font is disposed when the section
		// is.
		section.addListener(SWT.Dispose, new Listener()
		{
			public void handleEvent(Event e)
			{
				newFont.dispose();
			}
		});
		section.setText(PrefConstants.SA_SPECRULES_PANEL_TITLE_TEXT);

		section.setLayout(new GridLayout());
		GridData data = PrefUIUtil.createGrabHorizon();

		section.setLayoutData(data);
		section.setExpanded(true);	

		PrefUIUtil.setWhiteBackground(section);

		// Expanding or collapsing the section changes its height; updateLayout makes the parent
		// follow.
		section.addListener(SWT.Resize, new Listener()
		{
			public void handleEvent(Event e)
			{
				updateLayout();
			}
		});

		Group group_LUW = new Group(section, SWT.NONE);
		group_LUW.setLayoutData(new GridData(SWT.BEGINNING | GridData.FILL_HORIZONTAL));
		group_LUW.setLayout(new GridLayout());
		section.setClient(group_LUW);

		PrefUIUtil.setWhiteBackground(group_LUW);

		// The returned button is used only to set its tooltip; its preference key is
		// SA_CHECK_INCONSISTENT_STATS_LUW while its label is looked up through a resource key.
		createCheckButtonLUW(group_LUW, PrefConstants.SA_CHECK_INCONSISTENT_STATS_LUW,
				PrefResource.getText("SA_CHECK_CONFLICTS_ZOS"), editable).setToolTipText
				(PrefConstants.SA_CHECK_CONFLICTS_TOOLTIP);

		if (prefList != null)
		{
			addPrefChangeListener();
		}
	}

	private Button createCheckButtonLUW(Composite general, String id, String text, boolean editable)
	{
		Button button_LUW = new Button(general, SWT.CHECK);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		button_LUW.setLayoutData(data);
		button_LUW.setText(text);
		button_LUW.setData(id);
		// A non-editable panel still shows loaded values, but the user cannot change them.
		button_LUW.setEnabled(editable);
		btnList.add(button_LUW);
		PrefUIUtil.setWhiteBackground(button_LUW);
		return button_LUW;
	}

	private void updateLayout()
	{
		// The parent is resized to its preferred size before layout so that the section's new
		// height is taken into account.
		parent.setSize(parent.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		parent.layout();
	}

	private void addPrefChangeListener()
	{
		for (int i = 0; i < btnList.size(); i++)
		{
			Button button = btnList.get(i);
			// The button's label text is passed, not its checked state.
			prefList.addFocusListener(button, button.getText());
		}
	}

	public void load(IPreferenceStore store)
	{

		for (int i = 0; i < btnList.size(); i++)
		{
			Button button = btnList.get(i);
			String id = (String) button.getData();
			// JFace returns false for a key the store does not know.
			boolean value = store.getBoolean(id);
			button.setSelection(value);
		}
	}

	public void loadDefault(IPreferenceStore store)
	{

		for (int i = 0; i < btnList.size(); i++)
		{
			Button button = btnList.get(i);
			String id = (String) button.getData();
			boolean value = store.getDefaultBoolean(id);
			button.setSelection(value);
		}
	}

	public void apply(IPreferenceStore store)
	{

		for (int i = 0; i < btnList.size(); i++)
		{
			Button button = btnList.get(i);
			String id = (String) button.getData();
			boolean value = button.getSelection();
			store.setValue(id, value);
		}
	}

	public void load(Properties properties)
	{
		Properties props = new Properties();
		for (Map.Entry<Object, Object> entry : properties.entrySet())
		{
			// Short incoming keys are rebuilt into full button ids: key K becomes "QSA." + K +
			// SUFFIX_LUW.
			String key = "QSA." + entry.getKey().toString() + PrefConstants.SUFFIX_LUW;
			props.put(key, entry.getValue());
		}
		for (int i = 0; i < btnList.size(); i++)
		{
			Button button = btnList.get(i);
			String id = (String) button.getData();
			// props.get(id) must not be null for any button id. parseBoolean gives true only for
			// "true" in any case, so "yes" or "1" become false.
			boolean value = Boolean.parseBoolean(props.get(id).toString());
			button.setSelection(value);
		}
	}

	
	public Properties getProperties()
	{
		Properties props = new Properties();

		for (int i = 0; i < btnList.size(); i++)
		{
			Button button = btnList.get(i);
			String id = (String) button.getData();
			boolean value = button.getSelection();
			// String.valueOf writes "true" or "false", the form that parseBoolean in
			// load(Properties) reads back.
			props.setProperty(id, String.valueOf(value));
		}
		// The full ids go through removeSuffix for DB2LUW and then removePerfix with "QSA."; the
		// returned map is the result.
		props = PrefConfiguration.removeSuffix(props, DatabaseType.DB2LUW);
		props = PrefConfiguration.removePerfix(props, "QSA.");
		return props;
	}
}
