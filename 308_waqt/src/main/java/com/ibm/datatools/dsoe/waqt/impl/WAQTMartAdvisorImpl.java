package com.ibm.datatools.dsoe.waqt.impl;

import com.ibm.datatools.dsoe.waqt.WAQTMart;
import com.ibm.datatools.dsoe.waqt.WAQTMartAdvisor;

import java.util.ArrayList;
import java.util.List;

/**
 * The marts of a saved accelerator analysis, in the order they were read.
 */
public class WAQTMartAdvisorImpl implements WAQTMartAdvisor
{
	private final List<WAQTMart> marts = new ArrayList<WAQTMart>();

	public List<WAQTMart> getMarts()
	{
		return marts;
	}

	public void addMart(WAQTMart mart)
	{
		marts.add(mart);
	}
}
