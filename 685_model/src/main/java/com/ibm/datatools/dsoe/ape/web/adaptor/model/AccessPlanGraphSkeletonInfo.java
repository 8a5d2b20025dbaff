package com.ibm.datatools.dsoe.ape.web.adaptor.model;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.xml.sax.InputSource;

/**
 * Written (no part held it), so far what the plan hint components use: the skeleton of one access
 * plan the explorer shows, kept as its access plan graph XML. An adaptor gives it for a cached plan
 * (IAdaptor.getAccessPlanGraphSkeleton); a saved one is loaded back from that XML.
 */
public class AccessPlanGraphSkeletonInfo
{
	private String xml;

	/**
	 * Loads the skeleton from its XML form; XML that does not parse is refused and leaves the
	 * skeleton as it was.
	 */
	public void load(String xml) throws Exception
	{
		DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new InputSource(new StringReader(xml)));
		this.xml = xml;
	}

	/** The skeleton's XML form, as load reads it; null before one is loaded. */
	public String toXML()
	{
		return xml;
	}
}
