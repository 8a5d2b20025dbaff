/*
 * Holds one subsystem parameter row built from an eight-element string array in fixed positional
 * order, with its description document built lazily on the first getDesc call.
 */
package com.ibm.datatools.dsoe.common.admin;

/**
 * 
 * The retrieved ZPARM structure
 * 
 */
public class ZPARM
{
	private String internal_field_name;
	private String macro_name;
	private String parameter_name;
	private String install_panel_name;
	private String install_panel_field_number;
	private String install_panel_field_name;
	private String value;
	private String description;
	/**
	 * Stays null until getDesc is first called.
	 */
	private DescDocument desc;

	/**
	 * Needs at least eight entries; index 7 is the description text, and the rest follow the field
	 * order above.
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
		description = param[7];
	}

	public String getFieldName()
	{
		return internal_field_name;
	}

	public String getMacroName()
	{
		return macro_name;
	}

	public String getParamName()
	{
		return parameter_name;
	}

	public String getPanelName()
	{
		return install_panel_name;
	}

	public String getPanelFieldNum()
	{
		return install_panel_field_number;
	}

	public String getPanelFieldName()
	{
		return install_panel_field_name;
	}

	public String getValue()
	{
		return value;
	}

	public String getDescription()
	{
		return description;
	}

	/**
	 * Builds the document from the description once and returns the cached instance after that;
	 * the check is not synchronized.
	 */
	public DescDocument getDesc()
	{
		if (desc == null)
		{
			desc = new DescDocument(description);
		}
		return desc;
	}
}
