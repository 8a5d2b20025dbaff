package com.ibm.datatools.dsoe.tap.ui.model;

import com.ibm.datatools.dsoe.tap.core.model.Property;

/**
 * A group heading row of a properties table: its value (the group's name) is shown across every
 * column of the row.
 */
public class Separator extends Property
{
	public Separator(String name, String value)
	{
		super(name, value);
	}
}
