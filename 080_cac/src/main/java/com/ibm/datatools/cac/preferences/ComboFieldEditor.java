package com.ibm.datatools.cac.preferences;

import org.eclipse.jface.preference.FieldEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Field editor that presents a label and a combo box filled with
 * predefined entry values.
 */
public class ComboFieldEditor extends FieldEditor
{

	/**
	 * Combo box holding the entry values
	 */
	Combo fCombo;

	/**
	 * Last value reported to listeners. It is updated on load and on list selection, but not by
	 * doLoadDefault.
	 */
	String oldValue = "";

	/**
	 * Current value selected in the combo box
	 */
	private String curValue = "";

	private String[] fEntryValues;

	/**
	 * @param name
	 * @param labelText
	 * @param entryValues
	 * @param parent
	 */
	public ComboFieldEditor(String name, String labelText,
			String[] entryValues, Composite parent)
	{
		// fEntryValues must be assigned before createControl, because createControl reaches
		// getComboBoxControl, which reads it to fill the list.
		init(name, labelText);
		this.fEntryValues = entryValues;
		createControl(parent);
	}

	/**
	 * The editor consists of a label and a combo box.
	 * 
	 * @see org.eclipse.jface.preference.FieldEditor#adjustForNumColumns(int)
	 */
	protected void adjustForNumColumns(int numColumns)
	{

		if (numColumns > 1)
		{
			Control control = getLabelControl();
			// With numColumns 3, the label spans 1 column and the combo spans the remaining 2.
			int leftSpan = numColumns;
			if (control != null)
			{
				((GridData) control.getLayoutData()).horizontalSpan = 1;
				leftSpan = leftSpan - 1;
			}
			((GridData) fCombo.getLayoutData()).horizontalSpan = leftSpan;
		}
		else
		{
			Control control = getLabelControl();
			if (control != null)
			{
				((GridData) control.getLayoutData()).horizontalSpan = 1;
			}
			((GridData) fCombo.getLayoutData()).horizontalSpan = 1;
		}
	}

	/**
	 * @see org.eclipse.jface.preference.FieldEditor#doFillIntoGrid(org.eclipse.swt.widgets.Composite,
	 *      int)
	 */
	protected void doFillIntoGrid(Composite parent, int numColumns)
	{
		// With a single column, the label and combo each span one column, so they sit on separate
		// rows.
		int textWidth = 1;

		if (numColumns > 1)
		{
			textWidth = numColumns - 1;
		}
		Control control = getLabelControl(parent);
		GridData gd = new GridData();
		gd.horizontalSpan = 1;
		control.setLayoutData(gd);
		control = getComboBoxControl(parent);
		gd = new GridData();
		gd.horizontalSpan = textWidth;
		gd.horizontalAlignment = GridData.FILL;
		control.setLayoutData(gd);
		control.setFont(parent.getFont());
	}

	/**
	 * @see org.eclipse.jface.preference.FieldEditor#doLoad()
	 */
	protected void doLoad()
	{
		curValue = getPreferenceStore().getString(getPreferenceName());
		oldValue = curValue;
		// The combo is editable (DROP_DOWN), so a stored value not in the entry list is still
		// shown as text.
		fCombo.setText(curValue);
	}

	/**
	 * @see org.eclipse.jface.preference.FieldEditor#doLoadDefault()
	 */
	protected void doLoadDefault()
	{
		curValue = getPreferenceStore()
				.getDefaultString(getPreferenceName());
		// oldValue is left unchanged, so the next selection event reports the value from before
		// defaults were restored as the old value.
		fCombo.setText(curValue);
	}

	/**
	 * @see org.eclipse.jface.preference.FieldEditor#doStore()
	 */
	protected void doStore()
	{
		// Text typed into the combo is stored too, even though only list selections fire change
		// events.
		String s = fCombo.getText();

		// A blank selection resets the preference to its default
		if (s == null || s.trim().length() == 0)
		{
			getPreferenceStore().setToDefault(getPreferenceName());
		}
		else
		{
			getPreferenceStore().setValue(getPreferenceName(), s);
		}
	}

	/*
	 * (non-Javadoc) Method declared on FieldEditor.
	 */
	public int getNumberOfControls()
	{
		return 1;
	}

	/**
	 * Creates the combo box on first use and fills it with the entry values.
	 */
	public Combo getComboBoxControl(Composite parent)
	{
		// The combo is built only once. Later calls return it and ignore the parent argument.
		if (fCombo == null)
		{
			fCombo = new Combo(parent, SWT.DROP_DOWN);
			fCombo.setFont(parent.getFont());

			for (int i = 0; i < fEntryValues.length; ++i)
			{
				fCombo.add(fEntryValues[i]);
			}

			fCombo.addSelectionListener(new SelectionAdapter()
			{

				public void widgetSelected(SelectionEvent e)
				{
					String newValue = fCombo.getText();
					// Clearing the default flag marks the field as user-set rather than showing
					// the default.
					setPresentsDefaultValue(false);
					fireValueChanged(VALUE, oldValue, newValue);
					oldValue = newValue;
				}
			});
		}
		return fCombo;
	}
}
