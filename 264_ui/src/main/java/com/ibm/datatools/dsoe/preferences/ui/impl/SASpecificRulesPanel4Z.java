/*
 * Builds a collapsible section with a bold title and six check boxes, and copies their boolean
 * states to and from an Eclipse preference store or a Properties map. basicCHB governs two
 * indented check boxes, rangeCHB and likeCHB. These two are enabled only while basicCHB is checked
 * and the panel is editable. A selection listener keeps this rule for user clicks, and
 * updateFields restores it after each load. Every check box is also appended to btnList, which the
 * load, apply and export methods walk in creation order.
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
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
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

public class SASpecificRulesPanel4Z
{
	/**
	 * Kept so the resize listener can resize and lay out the enclosing composite.
	 */
	private Composite parent;

	private Button basicCHB;

	private Button rangeCHB;

	private Button likeCHB;

	private Button inconsistentCHB;

	private Button basicColumnCHB;

	private Button reoptCHB;

	/**
	 * Stored so updateFields can combine it with basicCHB's state after construction.
	 */
	private boolean editable;

	/**
	 * All six check boxes; the named fields above point to the same widgets and are used only for
	 * the basicCHB dependency.
	 */
	private List<Button> btnList = new ArrayList<Button>();

	private PrefValueChangeManager prefList;

	public SASpecificRulesPanel4Z(Composite parent, boolean editable, ValidationManager vm,
			PrefValueChangeManager prefList)
	{
		this.parent = parent;
		this.prefList = prefList;
		this.editable = editable;
		this.createContent(parent, editable, vm);
	}

	private void createContent(final Composite parent, final boolean editable, ValidationManager vm)
	{
		Section section = new Section(parent, Section.TWISTIE | Section.TREE_NODE | Section.TITLE_BAR);
		FontData newFontData = section.getFont().getFontData()[0];
		newFontData.setStyle(SWT.BOLD);

		Shell shell = PlatformUI.getWorkbench().getDisplay().getShells()[0];
		final Font newFont = new Font(shell.getDisplay(), newFontData);
		section.setFont(newFont);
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
		// Gives the section a fixed height hint of 100 in addition to grabbing horizontal space.
		data.heightHint = 100;
		section.setLayoutData(data);
		section.setExpanded(true);
		PrefUIUtil.setWhiteBackground(section);

		section.addListener(SWT.Resize, new Listener()
		{
			public void handleEvent(Event e)
			{
				updateLayout();
			}
		});

		Group group = PrefUIUtil.createGroup(section, "", 1);
		section.setClient(group);
		PrefUIUtil.setWhiteBackground(group);

		// load and apply cast getData() to the preference key, so this button must come back from
		// the helper carrying the key passed here.
		basicCHB = PrefUIUtil.createCheckBoxButton(group, PrefConstants.SA_DISTRIBUTION_STATS_ZOS,
				PrefConstants.SA_BASIC_CHB_TEXT);
		basicCHB.setToolTipText(PrefConstants.SA_BASIC_CHB_TOOLTIP);
		basicCHB.setEnabled(editable);
		PrefUIUtil.setWhiteBackground(basicCHB);
		btnList.add(basicCHB);

		// the histogram options depend on the distribution statistics option
		basicCHB.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				// The listener is added before rangeCHB and likeCHB are created, hence the null
				// checks; when the panel is not editable both stay disabled whatever basicCHB
				// shows.
				if (rangeCHB != null)
				{
					rangeCHB.setEnabled(basicCHB.getSelection() && editable);
				}
				if (likeCHB != null)
				{
					likeCHB.setEnabled(basicCHB.getSelection() && editable);
				}
			}
		});

		Composite basicComposite = PrefUIUtil.createIdentedComposite(group, group, 1, 2, 8);
		PrefUIUtil.setWhiteBackground(basicComposite);

		// Like likeCHB, this starts enabled whenever the panel is editable, regardless of
		// basicCHB, until load or loadDefault calls updateFields.
		rangeCHB = PrefUIUtil.createCheckBoxButton(basicComposite, PrefConstants.SA_COLLECT_HISTOGRAM_FOR_RANGE_OP_ZOS,
				PrefConstants.SA_COLLECT_HISTOGRAM_FOR_RANGE_OP);
		rangeCHB.setToolTipText(PrefConstants.SA_COLLECT_HISTOGRAM_FOR_RANGE_OP_TOOLTIP);
		rangeCHB.setEnabled(editable);
		PrefUIUtil.setWhiteBackground(rangeCHB);
		btnList.add(rangeCHB);

		likeCHB = PrefUIUtil.createCheckBoxButton(basicComposite, PrefConstants.SA_COLLECT_HISTOGRAM_FOR_LIKE_OP_ZOS,
				PrefConstants.SA_COLLECT_HISTOGRAM_FOR_LIKE_OP);
		likeCHB.setToolTipText(PrefConstants.SA_COLLECT_HISTOGRAM_FOR_LIKE_OP_TOOLTIP);
		likeCHB.setEnabled(editable);
		PrefUIUtil.setWhiteBackground(likeCHB);
		btnList.add(likeCHB);

		inconsistentCHB = PrefUIUtil.createCheckBoxButton(group, PrefConstants.SA_CHECK_CONFILCT_ZOS,
				PrefConstants.SA_INCONSISTENT_CHB_TEXT);
		inconsistentCHB.setToolTipText(PrefConstants.SA_CHECK_CONFLICTS_ZOS_TOOLTIP);
		inconsistentCHB.setEnabled(editable);
		PrefUIUtil.setWhiteBackground(inconsistentCHB);
		btnList.add(inconsistentCHB);

		basicColumnCHB = PrefUIUtil.createCheckBoxButton(group, PrefConstants.SA_CHECK_CORRELATION_ZOS,
				PrefConstants.SA_CHECK_BASIC_CHB_TEXT);
		basicColumnCHB.setToolTipText(PrefConstants.SA_CHECK_BASIC_CHB_TOOLTIP);
		basicColumnCHB.setEnabled(editable);
		PrefUIUtil.setWhiteBackground(basicColumnCHB);
		btnList.add(basicColumnCHB);
		reoptCHB = PrefUIUtil.createCheckBoxButton(group, PrefConstants.SA_ENABLE_REOPT_ZOS,
				PrefConstants.SA_CHECK_REOPT_CHB_TEXT);
		reoptCHB.setEnabled(editable);
		PrefUIUtil.setWhiteBackground(reoptCHB);
		btnList.add(reoptCHB);
		// Listeners are registered only when a change manager was supplied.
		if (prefList != null)
		{
			addPrefChangeListener();
		}
	}

	private void updateLayout()
	{
		// The parent is resized to its preferred size and laid out again so the section's new
		// height after expand or collapse is taken into account.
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
			boolean value = store.getBoolean(id);
			button.setSelection(value);
		}
		// setSelection made in code fires no selection event, so the basicCHB listener does not
		// run here; updateFields applies the dependency to the loaded values.
		updateFields();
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
		// updateFields applies the dependency to the default values, for the same reason as in
		// load.
		updateFields();
	}

	public void apply(IPreferenceStore store)
	{

		for (int i = 0; i < btnList.size(); i++)
		{
			Button button = btnList.get(i);
			String id = (String) button.getData();
			boolean value = button.getSelection();
			// Disabled range and like boxes are stored as well, so their checked state is kept
			// while basicCHB is unchecked.
			store.setValue(id, value);
		}
	}

	public void load(Properties properties)
	{
		Properties props = new Properties();
		for (Map.Entry<Object, Object> entry : properties.entrySet())
		{
			// Short incoming keys are rebuilt into full button ids: key K becomes "QSA." + K +
			// SUFFIX_ZOS.
			String key = "QSA." + entry.getKey().toString() + PrefConstants.SUFFIX_ZOS;
			props.put(key, entry.getValue());
		}
		for (int i = 0; i < btnList.size(); i++)
		{
			Button button = btnList.get(i);
			String id = (String) button.getData();
			// props.get(id) must not be null for any button id; parseBoolean gives true only for
			// "true" in any case.
			boolean value = Boolean.parseBoolean(props.get(id).toString());
			button.setSelection(value);
		}

		props = PrefConfiguration.removeSuffix(props, DatabaseType.DB2ZOS);
		props = PrefConfiguration.removePerfix(props, "QSA.");

		// Runs after all selections are set, so it reads the loaded basicCHB value.
		updateFields();
	}

	public Properties getProperties()
	{
		Properties props = new Properties();

		for (int i = 0; i < btnList.size(); i++)
		{
			Button button = btnList.get(i);
			String id = (String) button.getData();
			boolean value = button.getSelection();
			// String.valueOf writes "true" or "false", which load(Properties) reads back with
			// parseBoolean.
			props.setProperty(id, String.valueOf(value));
		}
		// The full ids go through removeSuffix for DB2ZOS and then removePerfix with "QSA."; the
		// returned map is the result.
		props = PrefConfiguration.removeSuffix(props, DatabaseType.DB2ZOS);
		props = PrefConfiguration.removePerfix(props, "QSA.");
		return props;
	}

	/**
	 * Enables the histogram options only when distribution statistics are selected.
	 */
	private void updateFields()
	{
		// With basicCHB checked and editable true, both boxes are enabled; if either is false,
		// both are disabled and keep their checked state.
		rangeCHB.setEnabled(basicCHB.getSelection() && editable);
		likeCHB.setEnabled(basicCHB.getSelection() && editable);
	}
}
