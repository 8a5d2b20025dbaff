package com.ibm.datatools.dsoe.ia.luw.impl;

import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.ia.luw.IAIndexRecommendationIterator;
import com.ibm.datatools.dsoe.ia.luw.IAIndexRecommendations;
import com.ibm.datatools.dsoe.ia.luw.IATable;
import com.ibm.datatools.dsoe.ia.luw.util.IATraceLogger;
import com.ibm.datatools.dsoe.ia.luw.util.XMLUtil;

import org.w3c.dom.Element;

/**
 * A table identified by creator and name, with the index recommendations made for it; toXML and
 * fromXML carry only these values, and fromXML never sets the recommendations.
 */
public class IATableImpl implements IATable

{
	private String creator; //table creator
	private String name; //name of table
	private IAIndexRecommendations indexRecommendations;
	
	private static final String CLASS_NAME = IATableImpl.class.getName();

	@Override
	public String getCreator()
	{
		return creator;
	}

	public void setCreator(String creator)
	{
		this.creator = creator;
	}

	@Override
	public IAIndexRecommendations getIndexRecommendations()
	{
		return indexRecommendations;
	}

	public void setIndexRecommendations(IAIndexRecommendations indexRecommendations)
	{
		this.indexRecommendations = indexRecommendations;
	}

	@Override
	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	/**
	 * 
	 * Generate XML segment for an IATable based on its properties
	 * 
	 * @param workloadName The name of the workload this table instance belongs to
	 * 
	 * @return Return the XML based on the state of this IATable
	 * 
	 * @exception OSCIOException
	 */

	public String toXML(String workloadName) throws OSCIOException
	{
		final String METHOD_NAME = "toXML(String)";

		if (IATraceLogger.isTraceEnabled())
			IATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to generate XML for a table in workload " + workloadName);

		StringBuffer xml = new StringBuffer();

		xml.append("<Table ");

		// The creator is checked before anything is written, so a failure throws and the partial
		// buffer is discarded rather than returned.
		if (creator == null) //neither the table creator nor the table name can be null
		{
			String[] token = new String[] { workloadName };
			OSCMessage msg = new OSCMessage("08010902", token); //Generating XML encounters error tokens

			if (IATraceLogger.isTraceEnabled())
				IATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Cannot save XML with null creator, throwing exception ...");

			throw new OSCIOException(null, msg);
		}

		xml.append("Creator = \"");
		// Attribute values are escaped so a quote or angle bracket in a name cannot break the
		// surrounding XML.
		xml.append(XMLUtil.replaceSpecialCharacters(creator));
		xml.append("\" ");

		if (name == null) //neither the table creator nor the table name can be null
		{
			String[] token = new String[] { workloadName };
			OSCMessage msg = new OSCMessage("08010902", token); //Generating XML encounters error tokens

			if (IATraceLogger.isTraceEnabled())
				IATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Cannot save XML with null name, throwing exception ...");

			throw new OSCIOException(null, msg);
		}

		xml.append("Name = \"");
		xml.append(XMLUtil.replaceSpecialCharacters(name));
		xml.append("\" >");

		// A null or empty recommendation set writes no IndexRecommendations element at all, giving
		// for example <Table Creator = "A" Name = "B" ></Table>.
		if (indexRecommendations != null && indexRecommendations.size() > 0)
		{
			xml.append("<IndexRecommendations>");

			IAIndexRecommendationIterator itr = indexRecommendations.iterator();

			while (itr.hasNext())
			{
				// The cast assumes every element is an IAIndexRecommendationImpl; any other
				// IAIndexRecommendation implementation throws ClassCastException here.
				IAIndexRecommendationImpl idx = (IAIndexRecommendationImpl) itr.next();
				xml.append("<IndexRecommendation "); //open tag of index recommendation

				// A null index creator or name aborts the whole table, even if earlier indexes
				// were already appended.
				if (idx.getCreator() == null || idx.getName() == null) //neither the schema name nor the index name can be null
				{
					String[] token = new String[] { workloadName };
					OSCMessage msg = new OSCMessage("08010902", token); //Generating XML encounters error tokens

					if (IATraceLogger.isTraceEnabled())
						IATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Cannot save XML with null index creator or null index name, throwing exception ...");

					throw new OSCIOException(null, msg);
				}

				xml.append("Creator = \"");

				xml.append(XMLUtil.replaceSpecialCharacters(idx.getCreator()));

				xml.append("\" ");

				xml.append("Name = \"");

				xml.append(XMLUtil.replaceSpecialCharacters(idx.getName()));

				xml.append("\" />");
			}

			xml.append("</IndexRecommendations>");

			if (IATraceLogger.isTraceEnabled())
				IATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "add " + indexRecommendations.size() + " index recommendations");
		}

		xml.append("</Table>");

		if (IATraceLogger.isTraceEnabled())
			IATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns XML for table " + creator + "." + name);

		return xml.toString();
	}

	/**
	 * 
	 * Load data from a given XML element, which contains information for a table
	 * 
	 * @param tableRoot
	 *            The XML element describing a table
	 * 
	 * @exception OSCIOException
	 */

	public void fromXML(Element tableRoot) throws OSCIOException
	{
		final String METHOD_NAME = "fromXML(Element)";

		if (IATraceLogger.isTraceEnabled())
			IATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to load table from XML");

		String tbcreator, tbname;

		// DOM getAttribute returns an empty string for a missing attribute, so the length check is
		// what rejects an absent Creator.
		tbcreator = tableRoot.getAttribute("Creator");

		if (tbcreator == null || tbcreator.length() == 0)
		{
			String[] tokens = new String[] { "Creator", tbcreator };
			OSCMessage msg = new OSCMessage("08010802", tokens);

			if (IATraceLogger.isTraceEnabled() || IATraceLogger.isLogEnabled())
			{
				IATraceLogger.logError(CLASS_NAME, METHOD_NAME, "Error: Cannot load XML because of null table creator");
			}

			throw new OSCIOException(null, msg);
		}
		else
		{
			// Fields are assigned one at a time, so a missing Name throws after creator has
			// already been overwritten.
			creator = tbcreator;

		}

		tbname = tableRoot.getAttribute("Name");

		if (tbname == null || tbname.length() == 0)
		{
			String[] tokens = new String[] { "Name", tbname };
			OSCMessage msg = new OSCMessage("08010802", tokens);

			if (IATraceLogger.isTraceEnabled() || IATraceLogger.isLogEnabled())
			{
				IATraceLogger.logError(CLASS_NAME, METHOD_NAME, "Error: Cannot load XML because of null table name");
			}

			throw new OSCIOException(null, msg);
		}
		else
		{
			name = tbname;

		}

		if (IATraceLogger.isTraceEnabled())
			IATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finish loading from XML for table " + creator + "." + name);

	}

	/**
	 * Clears all state and hands this instance back to IAObjectFactory; the object should not be
	 * used after this call.
	 */
	public void dispose()
	{
		creator = null; //table creator
		name = null; //name of table

		if (indexRecommendations != null)
		{
			((IAIndexRecommendationsImpl) indexRecommendations).disposeCollection(); //dispose the collection
			indexRecommendations = null;//dispose the collection
		}

		IAObjectFactory.drop(this);
	}

}
