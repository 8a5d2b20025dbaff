package com.ibm.datatools.dsoe.ape.web.adaptor.model;

/**
 * A node of an access plan graph as the web view shows it: its identifier and the label of its operator (NLJOIN,
 * IXSCAN, TBSCAN ...).
 */
public class Node
{
	private String identifier;

	private String nameLabel;

	public String getIdentifier()
	{
		return identifier;
	}

	public void setIdentifier(String identifier)
	{
		this.identifier = identifier;
	}

	public String getNameLabel()
	{
		return nameLabel;
	}

	public void setNameLabel(String nameLabel)
	{
		this.nameLabel = nameLabel;
	}
}
