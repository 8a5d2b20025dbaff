/*
 * SWT helpers for editor pages, plus lookups that choose between an overriding and a default
 * option value from a properties map. The widget helpers assume a three-column GridLayout.
 */
package com.ibm.datatools.deployment.provider.routines.ui.util;

import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class EditorPageUtil
{

	/**
	 * The checkbox spans all three columns and starts unchecked.
	 */
	public static Button createStandardCheckbox(Composite parent, final String label)
	{
		Button btn = new Button(parent, SWT.CHECK);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 3;
		btn.setLayoutData(gd);
		btn.setText(label);
		btn.setSelection(false);
		
        return btn;
	}

	/**
	 * The label takes one column and the text box the remaining two, filling a three-column row.
	 */
	public static Text createStandardLabelAndText(Composite parent, final String labelText)
	{
		// Label
		Label label = new Label(parent, SWT.LEFT);
		label.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING));
		label.setText(labelText);

		// Text box
		Text text = new Text(parent, SWT.BORDER);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		text.setLayoutData(gd);
		return text;
	}

	public static String getDefaultStringIfNull(String actualString, String defaultString)
	{
		assert defaultString != null;
		if(actualString != null)
		{
			return actualString;
		}
		else
		{
			return defaultString;
		}
	}
	
	/**
	 * parseBoolean is false for a missing key or for any value other than true in any letter case.
	 * The option therefore counts as overridden unless the no-override flag is explicitly true.
	 */
	public static boolean isRoutineOptionValueOverriden(Map<String, String> props, String noOverrideKey)
	{
		String noOverrideString = props.get(noOverrideKey);
		return !(Boolean.parseBoolean(noOverrideString));
	}
	
	/**
	 * Example: a no-override flag of TRUE returns defaultValue, while an absent flag returns
	 * overrideValue.
	 */
	public static String getRoutineOptionStringValue(Map<String, String> props, String noOverrideKey, String overrideValue, String defaultValue)
	{
		if(isRoutineOptionValueOverriden(props, noOverrideKey))
		{
			return overrideValue;
		}
		else
		{
			return defaultValue;
		}
	}

}
