package com.ibm.datatools.dsoe.apg.zos.ui;

/**
 * An item of a settings list: its data type (the key the settings are kept by) and the text shown.
 */
public class APGListData
{
	private String dataType;

	private String dataDisplay;

	public APGListData(String dataType, String dataDisplay)
	{
		this.dataType = dataType;
		this.dataDisplay = dataDisplay;
	}

	public String getDataType()
	{
		return dataType;
	}

	public String getDataDisplay()
	{
		return dataDisplay;
	}
}
