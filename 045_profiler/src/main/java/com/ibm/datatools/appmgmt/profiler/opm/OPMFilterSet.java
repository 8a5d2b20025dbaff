/*
 * Groups an ordered list of application values, writes them through an XMLTagger as a filterSet
 * element wrapping an appList element, and registers the parser rules that rebuild them. While
 * parsing, each app_value element makes the parser call newApplicationValue on the current filter
 * set, which appends a fresh value and hands it back to be filled. The monitored database is kept
 * only in memory and is not part of the XML.
 */
package com.ibm.datatools.appmgmt.profiler.opm;

import com.ibm.datatools.appmgmt.profiler.opm.api.OPMMonitoredDatabase;
import com.ibm.datatools.appmgmt.util.XMLParser;
import com.ibm.datatools.appmgmt.common.all.util.XMLTagger;

import java.util.ArrayList;
import java.util.List;

public class OPMFilterSet {
	protected static final String FilterSetKey = "filterSet";
	protected static final String ApplicationValuesListKey = "appList";

	private OPMMonitoredDatabase monitoredDatabase = null;

	// Application values in this filter set.
	private List<OPMApplicationValue> applicationValues = null;

	
	public OPMFilterSet() {
		applicationValues = new ArrayList<OPMApplicationValue>();
	}
	
	public OPMMonitoredDatabase getMonitoredDatabase() {
		return monitoredDatabase;
	}

	public void setMonitoredDatabase(OPMMonitoredDatabase monitoredDatabase) {
		this.monitoredDatabase = monitoredDatabase;
	}

	public List<OPMApplicationValue> getApplicationValues() {
		return applicationValues;
	}

	/**
	 * Appends before returning, so the list keeps the order in which values were created or
	 * parsed.
	 */
	public OPMApplicationValue newApplicationValue() {
		OPMApplicationValue appValue = new OPMApplicationValue();
		applicationValues.add(appValue);
		return appValue;
	}
	
	public void writeTo(XMLTagger tagger) {
		tagger.startElement(FilterSetKey);

		tagger.startElement(ApplicationValuesListKey);
		for (OPMApplicationValue av : applicationValues) {
			av.writeTo(tagger);
		}
		tagger.endElement(ApplicationValuesListKey);

		tagger.endElement(FilterSetKey);
	}

	/**
	 * parentPath is the path of the element enclosing filterSet, such as
	 * "/OPMDataSet/projectMap/mappedProject" in OPMDataSet.loadFrom.
	 */
	public static void InitParser(String parentPath, XMLParser xmlParser) {
		xmlParser.addCallMethodCreateObject(
				parentPath + '/' + FilterSetKey + '/' + ApplicationValuesListKey + '/' + "app_value",
				"newApplicationValue");
		OPMApplicationValue.InitParser(
				parentPath + '/' + FilterSetKey + '/' + ApplicationValuesListKey,
				xmlParser);
	}
}
