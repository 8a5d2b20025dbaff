/*
 * Builds a collapsible section of five text fields for z/OS thresholds: one uniform threshold,
 * then single- and multi-column values for frequency and for histogram. Each field is registered
 * with the shared ValidationManager using a 0 to 100 integer validator. Each Text carries its
 * preference key as its widget data, and textList keeps the fields in creation order. load,
 * loadDefault, apply and the Properties methods all walk that list and match values by key. The
 * Properties forms use short names: load(Properties) adds the "WSA." prefix and the z/OS suffix,
 * and getProperties removes them.
 */
package com.ibm.datatools.dsoe.preferences.ui.impl;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.util.IntegerValidator;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefValueChangeManager;
import com.ibm.datatools.dsoe.preferences.ui.util.ValidationManager;
import com.ibm.datatools.dsoe.preferences.ui.util.Validator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.Section;

public class WSASpecificParaPanel4Z
{
	private Composite parent;

	private ValidationManager vm;

	private PrefValueChangeManager prefList;

	/**
	 * Filled only by createFieldEditor while the constructor runs, so it is complete before any
	 * load, apply or getProperties call.
	 */
	private List<Text> textList = new ArrayList<Text>();

	public WSASpecificParaPanel4Z(Composite parent, boolean editable, ValidationManager vm,
			PrefValueChangeManager prefList)
	{

		this.parent = parent;
		this.vm = vm;
		this.prefList = prefList;
		createContent(parent, editable);
	}

	private void createContent(Composite parent, boolean editable)
	{
		Section section = new Section(parent, 262);

        // Copies the section's current font description so that only its style is changed, to
        // bold.
        FontData newFontData = section.getFont().getFontData()[0];
        newFontData.setStyle(SWT.BOLD);

        Shell shell = PlatformUI.getWorkbench().getDisplay().getShells()[0];
        
        // An SWT Font holds a system resource that must be disposed explicitly, so the dispose
        // listener below frees it together with the section.
        final Font newFont = new Font(shell.getDisplay(), newFontData);
        section.setFont(newFont);
        section.addListener(SWT.Dispose, new Listener() {
			public void handleEvent(Event e)
			{
				newFont.dispose();
			}
		});
		section.setText(PrefConstants.WSA_SPECIFIC_PARA_PANEL_LABEL);
		section.setLayout(new GridLayout());
		GridData data = PrefUIUtil.createGrabHorizon();
		section.setLayoutData(data);
		section.setExpanded(true);
		// On each resize, such as when the section expands or collapses, the parent is resized to
		// its computed size and laid out again so the surrounding page reflows.
		section.addListener(SWT.Resize, new Listener() {
			public void handleEvent(Event e)
			{
				updateLayout();
			}
		});
		
		PrefUIUtil.setWhiteBackground(section);
		Group generalGroup = new Group(section, SWT.NONE);
		generalGroup.setLayoutData(new GridData(769));
		generalGroup.setLayout(new GridLayout());
		section.setClient(generalGroup);
		PrefUIUtil.setWhiteBackground(generalGroup);
		Label label = new Label(generalGroup, SWT.LEFT | SWT.WRAP);
		GridData LabelData = new GridData(GridData.FILL_HORIZONTAL);
		LabelData.widthHint = -1;
	    label.setLayoutData(LabelData);
	    label.setText(PrefConstants.WSA_PAGE_THRESHOLD_INTRO);
	    PrefUIUtil.setWhiteBackground(label);
		
		Group group = new Group(generalGroup, SWT.NULL);
		group.setText(PrefConstants.WSA_PAGE_THRESHOLD);
		data = new GridData(GridData.FILL_HORIZONTAL);
		group.setLayoutData(data);
		group.setLayout(new GridLayout(2, false));
		PrefUIUtil.setWhiteBackground(group);		
		// Each call adds a label and a text field as one row of the two-column group, and gives
		// the new field an IntegerValidator limited to 0 through 100.
		createFieldEditor(group, PrefConstants.WSA_UNIFORM_THRESHOLD_ZOS,
				PrefConstants.WSA_PAGE_THRESHOLD_UNIFORM, PrefConstants.WSA_PAGE_THRESHOLD_UNIFORM_TOOLTIP, editable,
				new IntegerValidator(0, 100)).setToolTipText(PrefConstants.WSA_PAGE_THRESHOLD_UNIFORM_TOOLTIP);

		group = new Group(generalGroup, SWT.NULL);
		group.setText(PrefConstants.WSA_PAGE_FREQ_THRESHOLD);
		data = new GridData(GridData.FILL_HORIZONTAL);
		group.setLayoutData(data);
		group.setLayout(new GridLayout(2, false));
		PrefUIUtil.setWhiteBackground(group);		
		createFieldEditor(group, PrefConstants.WSA_FREQ_THRESHOLD_FOR_SINGLE_COLUMN_ZOS,
				PrefConstants.WSA_PAGE_FREQ_SINGLE_COLUMN, PrefConstants.WSA_PAGE_FREQ_SINGLE_COLUMN_TOOLTIP,
				editable, new IntegerValidator(0, 100)).setToolTipText(PrefConstants.WSA_PAGE_FREQ_SINGLE_COLUMN_TOOLTIP);
		createFieldEditor(group, PrefConstants.WSA_FREQ_THRESHOLD_FOR_MULTI_COLUMN_ZOS,
				PrefConstants.WSA_PAGE_FREQ_MULTI_COLUMN, PrefConstants.WSA_PAGE_FREQ_MULTI_COLUMN_TOOLTIP,
				editable, new IntegerValidator(0, 100)).setToolTipText(PrefConstants.WSA_PAGE_FREQ_MULTI_COLUMN_TOOLTIP);

		group = new Group(generalGroup, SWT.NULL);
		group.setText(PrefConstants.WSA_PAGE_HIST_THRESHOLD);
		data = new GridData(GridData.FILL_HORIZONTAL);
		group.setLayoutData(data);
		group.setLayout(new GridLayout(2, false));
		PrefUIUtil.setWhiteBackground(group);		
		createFieldEditor(group, PrefConstants.WSA_HIST_THRESHOLD_FOR_SINGLE_COLUMN_ZOS,
				PrefConstants.WSA_PAGE_HIST_SINGLE_COLUMN, PrefConstants.WSA_PAGE_HIST_SINGLE_COLUMN_TOOLTIP,
				editable, new IntegerValidator(0, 100)).setToolTipText(PrefConstants.WSA_PAGE_HIST_SINGLE_COLUMN_TOOLTIP);
		createFieldEditor(group, PrefConstants.WSA_HIST_THRESHOLD_FOR_MULTI_COLUMN_ZOS,
				PrefConstants.WSA_PAGE_HIST_MULTI_COLUMN, PrefConstants.WSA_PAGE_HIST_MULTI_COLUMN_TOOLTIP,
				editable, new IntegerValidator(0, 100)).setToolTipText(PrefConstants.WSA_PAGE_HIST_MULTI_COLUMN_TOOLTIP);

		// Change tracking is optional. When a manager is given, it records each field's text as it
		// stands at construction, before any load has filled it.
		if (prefList != null)
			addPrefChangeListener();
		
	}

	/**
	 * The id is stored with setData and becomes the key that every load, apply and properties
	 * method reads back. With editable false the field is disabled, but it is still validated and
	 * listed.
	 */
	private Text createFieldEditor(Composite parent, String id, String str, String tooltip, boolean editable,
			Validator validator)
	{
		Label label = new Label(parent, SWT.NULL);
		label.setFont(parent.getFont());
		label.setText(str);
		PrefUIUtil.setWhiteBackground(label);
		Text text = new Text(parent, SWT.SINGLE | SWT.BORDER);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		text.setLayoutData(data);
		text.setFont(parent.getFont());
		text.setData(id);
		text.setToolTipText(tooltip);
		textList.add(text);
		vm.addValidator(text, validator);

		text.setEnabled(editable);

		return text;

	}

	private void updateLayout()
	{
		// Resizes the parent to the size it computes for itself rather than a fixed size, so it
		// grows or shrinks with the section's content.
		parent.setSize(parent.computeSize(-1, -1));
		parent.layout();
	}

	private void addPrefChangeListener()
	{
		for (int i = 0; i < textList.size(); i++)
		{
			Text text = textList.get(i);
			prefList.addFocusListener(text, text.getText().trim());
		}
	}

	/**
	 * Reads each field's value from the store as a string, under the key held in the field's data.
	 */
	public void load(IPreferenceStore store)
	{

		for (int i = 0; i < textList.size(); i++)
		{
			Text text = textList.get(i);
			String id = (String) text.getData();
			String value = store.getString(id);
			text.setText(value);
		}
	}

	/**
	 * Same walk as load, but it takes each key's default string instead of its current value.
	 */
	public void loadDefault(IPreferenceStore store)
	{
		for (int i = 0; i < textList.size(); i++)
		{
			Text text = textList.get(i);
			String id = (String) text.getData();
			String value = store.getDefaultString(id);
			text.setText(value);
		}
	}

	/**
	 * Writes the trimmed text of each field as a string; any range checking is left to the
	 * ValidationManager.
	 */
	public void apply(IPreferenceStore store)
	{
		for (int i = 0; i < textList.size(); i++)
		{
			Text text = textList.get(i);
			String id = (String) text.getData();
			String value = text.getText().trim();
			store.setValue(id, value);
		}
	}

	/**
	 * Turns short keys into full keys. For example, a key "X" becomes "WSA.X" followed by
	 * SUFFIX_ZOS. Entries that match no field are ignored.
	 */
	public void load(Properties properties)
	{
		Properties props = new Properties();
		Iterator<Map.Entry<Object, Object>> itor = properties.entrySet().iterator();
		while (itor.hasNext())
		{
			Map.Entry<Object, Object> entry = itor.next();
			String key = "WSA." + entry.getKey().toString() + PrefConstants.SUFFIX_ZOS;
			props.put(key, entry.getValue());
		}
		for (int i = 0; i < textList.size(); i++)
		{
			Text text = textList.get(i);
			String id = (String) text.getData();
			// getProperty returns null when a key is missing or its value is not a String, so such
			// fields keep their current text.
			String value = props.getProperty(id);
			if (value != null)
				text.setText(value);
		}
	}

	/**
	 * Collects the trimmed text of every field under its full key, then uses PrefConfiguration to
	 * drop the DB2ZOS suffix and the "WSA." prefix. This gives the short key form that
	 * load(Properties) accepts.
	 */
	public Properties getProperties()
	{
		Properties props = new Properties();
		for (int i = 0; i < textList.size(); i++)
		{
			Text text = textList.get(i);
			String id = (String) text.getData();
			String value = text.getText().trim();
			props.setProperty(id, value);
		}
		props = PrefConfiguration.removeSuffix(props, DatabaseType.DB2ZOS);
		props = PrefConfiguration.removePerfix(props, "WSA.");
		return props;
	}
}
