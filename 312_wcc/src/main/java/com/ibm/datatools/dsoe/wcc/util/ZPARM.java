/*
 * Holds one parameter description as seven strings taken in a fixed order from an array. The
 * constructor and most getters are package-private, and only getValue is public.
 */
package com.ibm.datatools.dsoe.wcc.util;

public class ZPARM
{
	private String internal_field_name;
	private String macro_name;
	private String parameter_name;
	private String install_panel_name;
	private String install_panel_field_number;
	private String install_panel_field_name;
	private String value;

	/**
	 * param must have at least seven elements; positions 0 to 6 fill the fields in declaration
	 * order, and any extra elements are ignored.
	 */
	ZPARM(String[] param)
	{
		internal_field_name = param[0];
		macro_name = param[1];
		parameter_name = param[2];
		install_panel_name = param[3];
		install_panel_field_number = param[4];
		install_panel_field_name = param[5];
		value = param[6];
	}

	String getFieldName()
	{
		return internal_field_name;
	}

	String getMacroName()
	{
		return macro_name;
	}

	String getParamName()
	{
		return parameter_name;
	}

	String getPanelName()
	{
		return install_panel_name;
	}

	String getPanelFieldNum()
	{
		return install_panel_field_number;
	}

	String getPanelFieldName()
	{
		return install_panel_field_name;
	}

	public String getValue()
	{
		return value;
	}
}
