package com.ibm.datatools.dsoe.waqtbe.impl;

import com.ibm.datatools.aqt.aqtdefs.AqtType;
import com.ibm.datatools.aqt.aqtdefs.DocumentRoot;
import com.ibm.datatools.aqt.aqtdefs.MartType;
import com.ibm.datatools.aqt.aqtdefs.util.AqtDefsXMLProcessor;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

import java.io.IOException;
import java.io.StringReader;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;

import org.eclipse.emf.ecore.resource.Resource;
import org.xml.sax.InputSource;

/**
 * The virtual AQTs of one mart: reads the AQT definitions the AQT creator made for the mart (its
 * martModel document: the mart and, for each AQT, its id and SQL expression) and adds to the
 * session's map, keyed "SCHEMA.NAME", a virtual AQT for each: a deferred, user-maintained query
 * table on its SQL expression, enabled for query optimization, in the connection's current schema
 * and named after the session's virtual accelerator, the mart and the AQT.
 */
public class VirtualAQTCreator
{
	private static final String CLASS_NAME = VirtualAQTCreator.class.getName();

	private final String aqtXML;
	private final String acceleratorName;
	private final HashMap<String, VirtualAQT> virtualAQTHash;
	private final Connection conn;

	public VirtualAQTCreator(String aqtXML, String acceleratorName, HashMap<String, VirtualAQT> virtualAQTHash,
			Connection conn)
	{
		this.aqtXML = aqtXML;
		this.acceleratorName = acceleratorName;
		this.virtualAQTHash = virtualAQTHash;
		this.conn = conn;
	}

	/**
	 * adds the mart's virtual AQTs (their CREATE TABLE statements) to the session's map; none when
	 * the document can't be read or the current schema not found (traced)
	 */
	public void createDDLs()
	{
		if (aqtXML == null || aqtXML.trim().isEmpty())
			return;
		MartType mart;
		String schema;
		try
		{
			Resource resource = new AqtDefsXMLProcessor().load(new InputSource(new StringReader(aqtXML)), null);
			mart = ((DocumentRoot) resource.getContents().get(0)).getMartModel().getMart();
			schema = conn.getSchema();
		}
		catch (IOException | SQLException e)
		{
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(e, CLASS_NAME, "createDDLs", "No virtual AQTs: " + e.getMessage());
			return;
		}
		schema = schema == null ? "" : schema.trim();
		for (AqtType aqt : mart.getAqt())
		{
			VirtualAQT v = new VirtualAQT();
			v.setSchema(schema);
			v.setName(acceleratorName + "_M" + mart.getId() + "_A" + aqt.getId());
			v.setAqtDefinition("CREATE TABLE " + schema + "." + v.getName() + " AS (" + aqt.getSqlExpression()
					+ ") DATA INITIALLY DEFERRED REFRESH DEFERRED MAINTAINED BY USER ENABLE QUERY OPTIMIZATION");
			virtualAQTHash.put(schema + "." + v.getName(), v);
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, "createDDLs", "Virtual AQT " + v);
		}
	}
}
