package com.ibm.datatools.deployment.provider.routines.ui.editor.pages.zv9.util;

import com.ibm.datatools.deployment.provider.routines.ProviderMessages;
import com.ibm.datatools.deployment.provider.routines.RoutinesPropertiesKeys;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

public class ZSeriesEditorPageUtil
{

	/**
	 * Creates "External Security" radio buttons
	 * @param parent - parent composite
	 * @return - array of radio buttons (DB2, User, Definer)
	 */
	public static Button[] createExternalSecurityRadioButtons(Composite parent)
	{
		// Index order 0 = DB2, 1 = User, 2 = Definer is what the load and get methods below rely
		// on, so keep all three in step.
		Button[] buttons = new Button[3];
		Group group = new Group(parent, SWT.NONE);
		group.setText(ProviderMessages.ZSeriesEditorPageUtil_EXTERNAL_SECURITY);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 3;
		group.setLayoutData(gd);
    	// Three columns so the three radio buttons sit on one row.
    	group.setLayout(new GridLayout(3, false));

		Button btnDB2 = new Button(group, SWT.RADIO);
		btnDB2.setText(ProviderMessages.ZSeriesEditorPageUtil_DB2);
		buttons[0] = btnDB2;
		Button btnUser = new Button(group, SWT.RADIO);
		btnUser.setText(ProviderMessages.ZSeriesEditorPageUtil_USER);
		buttons[1] = btnUser;
		Button btnDefiner = new Button(group, SWT.RADIO);
		btnDefiner.setText(ProviderMessages.ZSeriesEditorPageUtil_DEFINER);
		buttons[2] = btnDefiner;
		return buttons;
	}

	/**
	 * Load pre-computed values to "External Security" radio buttons
	 * @param extSecurityValue - pre-computed value
	 * @param extSecurityButtons - actual radio buttons
	 */
	public static void loadExternalSecurityRadioButtons(String extSecurityValue, Button[] extSecurityButtons)
	{
		// The constant is on the left, so a null value matches nothing. A value matching no type
		// leaves every button as it was.
		if(RoutinesPropertiesKeys.SECURITY_TYPE.DB2.toString().equals(extSecurityValue))
		{
			extSecurityButtons[0].setSelection(true);
		}
		else if(RoutinesPropertiesKeys.SECURITY_TYPE.USER.toString().equals(extSecurityValue))
		{
			extSecurityButtons[1].setSelection(true);
		}
		else if(RoutinesPropertiesKeys.SECURITY_TYPE.DEFINER.toString().equals(extSecurityValue))
		{
			extSecurityButtons[2].setSelection(true);
		}

	}

	/**
	 * Get value (String) which corresponds to selected radio button
	 * @param extSecurityButtons - radio buttons
	 * @return - String which corresponds to the selected radio button
	 */
	public static String getExternalSecurityValue(Button[] extSecurityButtons)
	{
		// Buttons are checked in index order and the first selected one wins. With none selected
		// the result is an empty string, not null.
		if(extSecurityButtons[0].getSelection())
		{
			return RoutinesPropertiesKeys.SECURITY_TYPE.DB2.toString();
		}
		else if(extSecurityButtons[1].getSelection())
		{
			return RoutinesPropertiesKeys.SECURITY_TYPE.USER.toString();
		}
		else if(extSecurityButtons[2].getSelection())
		{
			return RoutinesPropertiesKeys.SECURITY_TYPE.DEFINER.toString();
		}
		else
		{
			return "";
		}
	}
}
