package com.ibm.datatools.dsoe.tap.ui.model;

/**
 * A pod UI template, read by PodTemplateManager from templates/<name>.xml: the pod type, its title
 * and tooltip, whether its size is kept by the container, and its top section.
 */
public class PodTemplateUIInfo
{
	private String type = "";
	private String title = "";
	private String tooltip = "";
	private boolean sizeAutoMaintained = true;
	private SectionInfo section = null;

	public String getType()
	{
		return this.type;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public String getTitle()
	{
		return this.title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public String getTooltip()
	{
		return this.tooltip;
	}

	public void setTooltip(String tooltip)
	{
		this.tooltip = tooltip;
	}

	public void setSizeAutoMaintained(boolean sizeAutoMaintained)
	{
		this.sizeAutoMaintained = sizeAutoMaintained;
	}

	public SectionInfo getSection()
	{
		return this.section;
	}

	public void setSection(SectionInfo section)
	{
		this.section = section;
	}
}
