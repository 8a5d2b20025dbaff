package com.ibm.datatools.dsoe.vph.zos.ui;

/**
 * A choice of a plan hint setting (a join method, an access type): the value kept in the hint, the
 * name shown for it and its tooltip.
 */
public class VPHCustomizationPropertyInfo
{

	private final String key;

	private final String displayName;

	private final String tooltip;

	public VPHCustomizationPropertyInfo(String key, String displayName, String tooltip)
	{
		this.key = key;
		this.displayName = displayName;
		this.tooltip = tooltip;
	}

	/**
	 * The value the hint keeps for the choice.
	 */
	public String getKey()
	{
		return key;
	}

	public String getDisplayName()
	{
		return displayName;
	}

	public String getTooltip()
	{
		return tooltip;
	}
}
