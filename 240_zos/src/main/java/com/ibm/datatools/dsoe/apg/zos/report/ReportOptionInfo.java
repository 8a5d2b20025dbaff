package com.ibm.datatools.dsoe.apg.zos.report;

import com.ibm.datatools.dsoe.apg.zos.model.api.APGDocument;

import java.util.List;
import java.util.Properties;

/**
 * What an access plan graph report holds: the document, the query blocks chosen (QBSelection
 * items), whether attribute explanations are shown, which descriptor link types are shown
 * (property "YES"), the attribute view and the folder the report is written to.
 */
public class ReportOptionInfo
{
	private APGDocument doc;

	private boolean showAttrExplain;

	private List arrayOfQBCheckBox;

	private Properties descriptorSelectionList;

	private String attrViewType;

	private String outputPath;

	public ReportOptionInfo(APGDocument doc, boolean showAttrExplain, List arrayOfQBCheckBox, Properties descriptorSelectionList,
			String attrViewType, String outputPath)
	{
		this.doc = doc;
		this.showAttrExplain = showAttrExplain;
		this.arrayOfQBCheckBox = arrayOfQBCheckBox;
		this.descriptorSelectionList = descriptorSelectionList;
		this.attrViewType = attrViewType;
		this.outputPath = outputPath;
	}

	public APGDocument getDoc()
	{
		return doc;
	}

	public boolean isShowAttrExplain()
	{
		return showAttrExplain;
	}

	public List getArrayOfQBCheckBox()
	{
		return arrayOfQBCheckBox;
	}

	public Properties getDescriptorSelectionList()
	{
		return descriptorSelectionList;
	}

	public String getAttrViewType()
	{
		return attrViewType;
	}

	public String getOutputPath()
	{
		return outputPath;
	}
}
