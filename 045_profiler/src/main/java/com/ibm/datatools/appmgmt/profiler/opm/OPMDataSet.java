package com.ibm.datatools.appmgmt.profiler.opm;

import com.ibm.datatools.appmgmt.util.XMLParser;
import com.ibm.datatools.appmgmt.common.all.util.StreamUtils;
import com.ibm.datatools.appmgmt.common.all.util.XMLTagger;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;

import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;

/**
 * Holds one data source's settings and its project-to-filter-set mapping, and round-trips them
 * through XML with writeTo and loadFrom.
 */
public class OPMDataSet {
	protected static final String OPMDataSetKey = "OPMDataSet";
	protected static final String ConnectionNameKey = "connectionName";
	protected static final String RequireExactMatchKey = "exactMatch";
	protected static final String ProjectMap = "projectMap";
	protected static final String MappedProjectKey = "mappedProject";
	protected static final String ProjectNameKey = "name";

	// The name of this data source, used to identify the data set.
	private String name = null;

	// The connection to use when collecting data from the source.
	private Connection connection = null;
	/**
	 * Only this name is written by writeTo and restored by loadFrom; the connection object itself
	 * is never serialized.
	 */
	private String connectionName = null;

	// Whether an application value must exactly match a mapped application.
	private boolean requireExactMatch = true;
	
	// Map projects onto filter sets.
	private Map<String, OPMFilterSet> projectToFilterMap = null;
	
	// Temporary variable used to map between project and filter sets during XML parsing.
	private String tempProjectName = null;
	

	/**
	 * The map starts empty rather than null, so writeTo and newFilterSet can use it without a null
	 * check.
	 */
	public OPMDataSet() {
		projectToFilterMap = new HashMap<String, OPMFilterSet>();
	}
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Connection getConnection() {
		return connection;
	}

	public void setConnection(Connection connection) {
		this.connection = connection;
	}

	public String getConnectionName() {
		return connectionName;
	}

	public void setConnectionName(String connectionName) {
		this.connectionName = connectionName;
	}

	public boolean isRequireExactMatch() {
		return requireExactMatch;
	}

	/**
	 * Takes a Boolean so the XML parser can pass the parsed element value; a null argument would
	 * throw on unboxing.
	 */
	public void setRequireExactMatch(Boolean requireExactMatch) {
		this.requireExactMatch = requireExactMatch;
	}

	public Map<String, OPMFilterSet> getProjectToFilterMap() {
		return projectToFilterMap;
	}
	
	public void writeTo(OutputStream os)
			throws IOException {
		XMLTagger tagger = new XMLTagger(
				true,
				true);
		tagger.startElement(OPMDataSetKey);
		
		// A null connection name is omitted entirely, and loadFrom then leaves the field null.
		if (connectionName != null) {
			tagger.startElement(ConnectionNameKey);
			tagger.writeText(this.connectionName);
			tagger.endElement(ConnectionNameKey);
		}
		
		tagger.startElement(RequireExactMatchKey);
		tagger.writeText(String.valueOf(this.requireExactMatch));
		tagger.endElement(RequireExactMatchKey);

		tagger.startElement(ProjectMap);
		// Each entry becomes one mappedProject element holding its project name followed by its
		// filter set, the order loadFrom relies on.
		for (Map.Entry<String, OPMFilterSet> entry : projectToFilterMap.entrySet()) {
			tagger.startElement(MappedProjectKey);
			tagger.startElement(ProjectNameKey);
			tagger.writeText(entry.getKey());
			tagger.endElement(ProjectNameKey);

			// Write out the application values.
			entry.getValue().writeTo(tagger);
			
			tagger.endElement(MappedProjectKey);
		}
		tagger.endElement(ProjectMap);

		tagger.endElement(OPMDataSetKey);
		
		// The whole document is built in memory, then copied to the stream as UTF-8 bytes.
		String xml = tagger.getXML();
		InputStream is = new ByteArrayInputStream(xml.getBytes("UTF-8"));
		StreamUtils.copyStream(is, os);
	}

	/**
	 * Returns the OPMDataSet read from the specified input stream.
	 * @param is Inputstream containing xml of OPMDataSet
	 * @return
	 * @throws SAXNotRecognizedException 
	 * @throws SAXNotSupportedException 
	 * @throws Exception
	 */
	public static OPMDataSet loadFrom(InputStream is)
			throws SAXNotRecognizedException, SAXNotSupportedException, Exception {
		// The parser calls the setters and factory methods below on this instance as matching
		// elements are read.
		OPMDataSet ds = new OPMDataSet();
	
		// Setup an OPMDataSet object ready to be built by the XML parser.
		XMLParser xmlParser = new XMLParser();
		xmlParser.addCallMethod(
				'/' + OPMDataSetKey + '/' + ConnectionNameKey,
				"setConnectionName");
		xmlParser.addCallMethod(
				'/' + OPMDataSetKey + '/' + RequireExactMatchKey,
				"setRequireExactMatch",
				Boolean.class);
		// The name must be read before its sibling filterSet element, because newFilterSet keys
		// the new set by the last name seen.
		xmlParser.addCallMethod(
				'/' + OPMDataSetKey + '/' + ProjectMap + '/' + MappedProjectKey + '/' + ProjectNameKey,
				"setTempProjectName");
		xmlParser.addCallMethodCreateObject(
				'/' + OPMDataSetKey + '/' + ProjectMap + '/' + MappedProjectKey + '/' + OPMFilterSet.FilterSetKey,
				"newFilterSet");
		OPMFilterSet.InitParser(
				'/' + OPMDataSetKey + '/' + ProjectMap + '/' + MappedProjectKey,
				xmlParser);

		xmlParser.parse(is, ds);
		return ds;
	}

	/**
	 * Temporary method used during the parsing of application value XML.
	 * Saves the name of the project in a temporary variable.
	 * @param projName Name of project to map with application values that will follow in XML.
	 */
	public void setTempProjectName(String projName) {
		// Only meaningful between reading a project name and its filter set; it is overwritten by
		// each later project.
		tempProjectName = projName;
	}
	
	/**
	 * Temporary method called during XML parsing to create a filter set
	 * mapped to the most recently read project name.
	 * @return
	 */
	public OPMFilterSet newFilterSet() {
		OPMFilterSet filterSet = new OPMFilterSet();
		// If no name preceded this filter set, it is stored under a null key; a repeated name
		// replaces the earlier set.
		projectToFilterMap.put(tempProjectName, filterSet);
		return filterSet;
	}
}
