/*
 * Holds one attribute's id, name, value, two further values, type and descriptor link info, all
 * set by the constructor. The explanation is the one field the constructor does not take. Public
 * getters expose the values, while most setters are package-private, so only code in this package
 * can change them after construction.
 */
package com.ibm.datatools.dsoe.apg.zos.model.impl;

import com.ibm.datatools.dsoe.apg.zos.model.api.Attribute;
import com.ibm.datatools.dsoe.apg.zos.model.api.DescriptorLinkInfo;

public class AttributeImpl implements Attribute
{
	private String attrId;
	private String attrName;
	private String attrValue;
	private String attrOtherValue1;
	private String attrOtherValue2;
	/**
	 * Starts as an empty string, so getAttrExplanation returns "" rather than null until
	 * setAttrExplanation is called.
	 */
	private String attrExplanation;
	private String attrType;
	private DescriptorLinkInfo attrDescriptorLinkInfo;
	public AttributeImpl(String attrId, String attrName, String attrValue, 
			String attrOtherValue1, String attrOtherValue2, 
			String attrType,DescriptorLinkInfo info)
	{
		this.attrId = attrId;
		this.attrName = attrName;
		this.attrValue = attrValue;
		this.attrOtherValue1 = attrOtherValue1;
		this.attrOtherValue2 = attrOtherValue2;
		this.attrType = attrType;
		attrExplanation = "";
		attrDescriptorLinkInfo = info;
	}
	
	public String getName()
	{
		return attrName;
	}
	
	public String getValue()
	{
		return attrValue;
	}
	
	public String getOtherValue1()
	{
		return attrOtherValue1;
	}
	
	public String getOtherValue2()
	{
		return attrOtherValue2;
	}
	
	public String getType()
	{
		return attrType;
	}
	
	
	public DescriptorLinkInfo getDescriptorLinkInfo()
	{
		return attrDescriptorLinkInfo;
	}
	
	void setAttrExplanation(String expla)
	{
		attrExplanation = expla;
	}
	
	String getAttrExplanation()
	{
		return attrExplanation;
	}

	void setAttrId(String id)
	{
		this.attrId = id;
	}

	public String getAttrId()
	{
		return attrId;
	}

	/**
	 * Unlike the other setters, this one is public, so code outside the package can replace the
	 * value.
	 */
	public void setAttrValue(String value)
	{
		this.attrValue = value;
	}

	void setAttrOtherValue1(String value)
	{
		this.attrOtherValue1 = value;
	}
	void setAttrOtherValue2(String value)
	{
		this.attrOtherValue2 = value;
	}
	void setAttrName(String name)
	{
		this.attrName = name;
	}
	void setAttrType(String type)
	{
		this.attrType = type;
	}
	
	
}
