/*
 * Turns a workload statistics analysis result into one XML document built up in a StringBuffer.
 * The public save method writes the root start tag and then a fixed series of sections: warnings,
 * four lists of runstats commands and four lists of profile commands, an explanation tree,
 * conflicts and optional parameters. Each private method appends one element and passes its
 * children down one level, so the explanation descends from database to tablespace to table, and
 * then to columns, indexes (keys, key targets, key target groups) and column groups, where each
 * group carries frequency and histogram rows. The only shared state is the buffer handed down, and
 * the order of the appends is the order of the elements in the output.
 */
package com.ibm.datatools.dsoe.wsa.generate;

import com.ibm.datatools.dsoe.common.XMLUtil;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.sa.zos.CorrelationReason;
import com.ibm.datatools.dsoe.sa.zos.PointSkewReason;
import com.ibm.datatools.dsoe.sa.zos.RangeSkewReason;
import com.ibm.datatools.dsoe.sa.zos.Recommendation;
import com.ibm.datatools.dsoe.sa.zos.RunstatsCommand;
import com.ibm.datatools.dsoe.sa.zos.RunstatsCommandsIterator;
import com.ibm.datatools.dsoe.sa.zos.RunstatsProfileCommand;
import com.ibm.datatools.dsoe.sa.zos.RunstatsProfileCommandsIterator;
import com.ibm.datatools.dsoe.sa.zos.RunstatsProfileRecommendation;
import com.ibm.datatools.dsoe.sa.zos.util.DataTypeCoding;
import com.ibm.datatools.dsoe.sa.zos.util.TypeConstants;
import com.ibm.datatools.dsoe.wsa.WLStatisticsAnalysisInfo;
import com.ibm.datatools.dsoe.wsa.WSAColgroup;
import com.ibm.datatools.dsoe.wsa.WSAColgroupIterator;
import com.ibm.datatools.dsoe.wsa.WSAColgroups;
import com.ibm.datatools.dsoe.wsa.WSAConflict;
import com.ibm.datatools.dsoe.wsa.WSAConflictIterator;
import com.ibm.datatools.dsoe.wsa.WSAConflicts;
import com.ibm.datatools.dsoe.wsa.WSADatabase;
import com.ibm.datatools.dsoe.wsa.WSADatabaseIterator;
import com.ibm.datatools.dsoe.wsa.WSADatabases;
import com.ibm.datatools.dsoe.wsa.WSAExplanation;
import com.ibm.datatools.dsoe.wsa.WSAIndex;
import com.ibm.datatools.dsoe.wsa.WSAIndexIterator;
import com.ibm.datatools.dsoe.wsa.WSAIndexes;
import com.ibm.datatools.dsoe.wsa.WSAKeyTargetGroup;
import com.ibm.datatools.dsoe.wsa.WSAKeyTargetGroupIterator;
import com.ibm.datatools.dsoe.wsa.WSAKeyTargetGroups;
import com.ibm.datatools.dsoe.wsa.WSATable;
import com.ibm.datatools.dsoe.wsa.WSATableIterator;
import com.ibm.datatools.dsoe.wsa.WSATables;
import com.ibm.datatools.dsoe.wsa.WSATablespace;
import com.ibm.datatools.dsoe.wsa.WSATablespaceIterator;
import com.ibm.datatools.dsoe.wsa.WSATablespaces;
import com.ibm.datatools.dsoe.wsa.util.WSAConst;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

/**
 * Holds only static members and a private constructor, so it is never instantiated and keeps no
 * per-call state; each call to save builds and returns its own buffer.
 */
public final class WLStatisticsAnalysisInfoSaver {

	/**
	 * Source class name given to Tracer for every trace line written below.
	 */
	private static String className = WLStatisticsAnalysisInfoSaver.class.getName();

	/**
	 * Private so the class can only be used through its static save method.
	 */
	private WLStatisticsAnalysisInfoSaver() {

	}

	/**
	 * Generate the XML representation of the workload statistics analysis information from the
	 * WLStatisticsAnalysisInfo object
	 * 
	 * @param wsaInfo
	 *            - the object that holds the information to be saved in XML
	 * 
	 * @return - the XML representation of the workload statistics analysis info
	 * 
	 * @throws IOException
	 */
	public static StringBuffer save(WLStatisticsAnalysisInfo wsaInfo) throws IOException {

		// The buffer is returned as is when wsaInfo is null, so the caller gets an empty buffer
		// rather than a partial document.
		StringBuffer xmlContent = new StringBuffer();
		if (wsaInfo != null) {

			// The root start tag has to come first, because every section below is appended inside
			// it and postprocessing closes it. Sections follow in a fixed order: warnings, repair
			// commands, complete commands, repair set and update profile commands, complete set
			// and update profile commands, explanation, conflicts, then parameters.
			preprocessing(xmlContent, wsaInfo);

			// process warnings
			processWarnings(xmlContent, wsaInfo.getWarnings());

			// process repairrecommendation
			processRepairRecommendation(xmlContent, wsaInfo.getRepairRecommendation());

			// process completerecommendation
			processCompleteRecommendation(xmlContent, wsaInfo.getConsolidateRecommendation());

			// process repairsetprofilerecommendation
			processRepairSetRrofileRecommendation(xmlContent,
					wsaInfo.getRepairRunstatsProfileRecommendation());

			// process repairupdateprofilerecommendation
			processRepairUpdateProfileRecommendation(xmlContent,
					wsaInfo.getRepairRunstatsProfileRecommendation());

			// process completesetprofilerecommendation
			processCompleteSetProfileRecommendation(xmlContent,
					wsaInfo.getConsolidateRunstatsProfileRecommendation());

			// process completeupdateprofilerecommendation
			processCompleteUpdateProfileRecommendation(xmlContent,
					wsaInfo.getConsolidateRunstatsProfileRecommendation());

			// process explanation
			processExplanation(xmlContent, wsaInfo.getExplanation());

			// process conflicts
			processConflicts(xmlContent, wsaInfo.getConflicts());

			// process parameters
			Properties configProp = wsaInfo.getParameters();
			// Parameters are the only optional section: a null or empty Properties writes nothing.
			// Every other section writes its wrapper element even when it holds no entries.
			if (configProp != null && configProp.size() > 0) {
				// This is the only call to the common XMLUtil. Every other value in the class goes
				// through the fully qualified sa.zos.util XMLUtil instead.
				XMLUtil.saveParametersToXML(configProp, xmlContent, "WSA Parameters");
			}

			// Closes the root. It must stay the last append so that the conflicts and parameters
			// stay inside the root element.
			postprocessing(xmlContent);
		}
		return xmlContent;
	}

	/**
	 * Writes the XML declaration and the root start tag. Timestamps, failed count and status are
	 * joined by string concatenation, so a null timestamp or status appears as the text null. The
	 * weight policy is handled explicitly: null gives "null", and otherwise its toInteger result
	 * is written, so a policy whose toInteger returns 2 yields weightpolicy="2".
	 */
	private static void preprocessing(StringBuffer xmlContent, WLStatisticsAnalysisInfo wsaInfo) {

		xmlContent.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
		// Application name, version and platform are fixed literals; they are not read from
		// wsaInfo.
		xmlContent.append(
				"<workloadstatisticsanalysisinfo appname=\"Workload-based Statistics Advisor\" ");
		xmlContent.append("version=\"4.1.2\" ");
		xmlContent.append("db2platform=\"db2zos\" ");
		xmlContent.append("begintime=\"" + wsaInfo.getBeginTS() + "\" ");
		xmlContent.append("endtime=\"" + wsaInfo.getEndTS() + "\" ");
		xmlContent.append("weightpolicy=\""
				+ (wsaInfo.getQueryWeightPolicy() == null ? "null"
						: String.valueOf(wsaInfo.getQueryWeightPolicy().toInteger()))
				+ "\" ");
		xmlContent.append("failedsqlcount=\"" + wsaInfo.getFailedSQLCount() + "\" ");
		// The status attribute ends the start tag with ">", so every later section becomes a child
		// of the root.
		xmlContent.append("status=\"" + wsaInfo.getStatus() + "\">\n");
	}

	/**
	 * Counterpart of preprocessing; it must run exactly once, after every section has been
	 * appended.
	 */
	private static void postprocessing(StringBuffer xmlContent) {

		xmlContent.append("</workloadstatisticsanalysisinfo>\n");
	}

	/**
	 * Writes each OSCMessage as a warning element in list order. The list is iterated directly, so
	 * it must be non-null, and an empty list yields an empty warnings element.
	 */
	private static void processWarnings(StringBuffer xmlContent, List<OSCMessage> warnings) {

		Iterator<OSCMessage> it = warnings.iterator();
		xmlContent.append("<warnings>\n");
		while (it.hasNext()) {
			OSCMessage warning = it.next();
			processWarning(xmlContent, warning);
		}
		xmlContent.append("</warnings>\n");
	}

	/**
	 * Writes one warning element carrying the resource ID, with one token child for each entry in
	 * the message's token array.
	 */
	private static void processWarning(StringBuffer xmlContent, OSCMessage warning) {

		String resourceID = warning.getResourceID();
		// getToken is cast to String[], so the message's tokens must be a String array or the cast
		// throws ClassCastException. A null array gives a warning with no token children.
		String[] tokens = (String[]) warning.getToken();
		xmlContent.append("<warning resourceid=\"" + resourceID + "\">\n");
		if (tokens != null) {
			for (int i = 0; i < tokens.length; i++) {
				xmlContent.append("<token text=\"");
				// Each token goes through replaceStringToXMLString before it is placed in the
				// quoted text attribute. A token array of length 2 gives two token children, in
				// array order.
				xmlContent.append(com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceStringToXMLString(tokens[i]));
				xmlContent.append("\"/>\n");
			}
		}
		xmlContent.append("</warning>\n");
	}

	/**
	 * Writes the repair recommendation's runstats commands as command elements, in iterator order.
	 * The recommendation is dereferenced directly, so save relies on getRepairRecommendation
	 * returning a non-null object.
	 */
	private static void processRepairRecommendation(StringBuffer xmlContent,
			Recommendation repairRecommendation) {

		RunstatsCommandsIterator it = repairRecommendation.getRunstatsCommands().iterator();
		xmlContent.append("<repairrecommendation>\n");
		while (it.hasNext()) {
			RunstatsCommand command = it.next();
			processRunstatsCommand(xmlContent, command);
		}
		xmlContent.append("</repairrecommendation>\n");
	}

	/**
	 * Same layout as the repair section, but wrapped in completerecommendation and fed the
	 * consolidate recommendation from save.
	 */
	private static void processCompleteRecommendation(StringBuffer xmlContent,
			Recommendation completeRecommendation) {

		xmlContent.append("<completerecommendation>\n");
		RunstatsCommandsIterator it = completeRecommendation.getRunstatsCommands().iterator();
		while (it.hasNext()) {
			RunstatsCommand command = it.next();
			processRunstatsCommand(xmlContent, command);
		}
		xmlContent.append("</completerecommendation>\n");
	}

	/**
	 * Writes only the set-profile commands of the repair profile recommendation. save passes the
	 * same object to processRepairUpdateProfileRecommendation, which writes its update-profile
	 * commands into a sibling element.
	 */
	private static void processRepairSetRrofileRecommendation(StringBuffer xmlContent,
			RunstatsProfileRecommendation repairProfileRecomm) {

		xmlContent.append("<repairsetprofilerecommendation>\n");
		RunstatsProfileCommandsIterator it = repairProfileRecomm.getSetProfileCommands().iterator();
		while (it.hasNext()) {
			RunstatsProfileCommand command = it.next();
			processRunstatsProfileCommand(xmlContent, command);
		}
		xmlContent.append("</repairsetprofilerecommendation>\n");
	}

	/**
	 * Writes only the update-profile list of the repair profile recommendation, so the set and
	 * update lists of one recommendation end up in two separate elements.
	 */
	private static void processRepairUpdateProfileRecommendation(StringBuffer xmlContent,
			RunstatsProfileRecommendation repairProfileRecomm) {

		xmlContent.append("<repairupdateprofilerecommendation>\n");
		RunstatsProfileCommandsIterator it = repairProfileRecomm.getUpdateProfileCommands()
				.iterator();
		while (it.hasNext()) {
			RunstatsProfileCommand command = it.next();
			processRunstatsProfileCommand(xmlContent, command);
		}
		xmlContent.append("</repairupdateprofilerecommendation>\n");
	}

	/**
	 * Complete-side counterpart of the repair set-profile method; it reads getSetProfileCommands
	 * from the consolidate profile recommendation.
	 */
	private static void processCompleteSetProfileRecommendation(StringBuffer xmlContent,
			RunstatsProfileRecommendation completeProfileRecomm) {

		xmlContent.append("<completesetprofilerecommendation>\n");
		RunstatsProfileCommandsIterator it = completeProfileRecomm.getSetProfileCommands()
				.iterator();
		while (it.hasNext()) {
			RunstatsProfileCommand command = it.next();
			processRunstatsProfileCommand(xmlContent, command);
		}
		xmlContent.append("</completesetprofilerecommendation>\n");
	}

	/**
	 * Complete-side counterpart of the repair update-profile method; it reads
	 * getUpdateProfileCommands from the consolidate profile recommendation.
	 */
	private static void processCompleteUpdateProfileRecommendation(StringBuffer xmlContent,
			RunstatsProfileRecommendation completeProfileRecomm) {

		xmlContent.append("<completeupdateprofilerecommendation>\n");
		RunstatsProfileCommandsIterator it = completeProfileRecomm.getUpdateProfileCommands()
				.iterator();
		while (it.hasNext()) {
			RunstatsProfileCommand command = it.next();
			processRunstatsProfileCommand(xmlContent, command);
		}
		xmlContent.append("</completeupdateprofilerecommendation>\n");
	}

	/**
	 * Writes one runstats command: its unformatted text in a CDATA section, the tablespace full
	 * name as an empty tablespace element, and then one table element for each creator and name
	 * pair.
	 */
	private static void processRunstatsCommand(StringBuffer xmlContent, RunstatsCommand command) {

		// The CDATA section is opened and closed around the command text only; the tablespace and
		// table children follow it inside the same command element.
		xmlContent.append("<command><![CDATA[");
		xmlContent.append(
				com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceStringToXMLString(command.getUnformattedText()));
		xmlContent.append("]]>\n");
		// getTSFullName exists only on RunstatsCommandImpl, so every command that reaches this
		// method must be that implementation, or the cast throws ClassCastException.
		xmlContent.append("<tablespace fullname=\"" + com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceStringToXMLString(
				((RunstatsCommandImpl) command).getTSFullName()) + "\"/>\n");
		// the table list holds creator and name pairs
		Iterator<String> it = command.getTables().iterator();
		// Each pass of the loop calls next() twice and so consumes one pair, which means the list
		// length must be even. For ["A", "T1", "B", "T2"] the loop runs twice and writes tables
		// A/T1 and B/T2. With an odd length, the second next() on the last pass throws
		// NoSuchElementException.
		while (it.hasNext()) {
			String creator = it.next();
			String name = it.next();
			processTableInCommand(xmlContent, creator, name);
		}
		xmlContent.append("</command>\n");
	}

	/**
	 * Writes a self-closing table element with creator and name attributes, each passed through
	 * replaceStringToXMLString.
	 */
	private static void processTableInCommand(StringBuffer xmlContent, String creator, String name) {

		xmlContent.append("<table creator=\"" + com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceStringToXMLString(creator) + "\" ");
		xmlContent.append("name=\"" + com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceStringToXMLString(name) + "\"/>\n");
	}

	/**
	 * A profile command carries only text, so unlike processRunstatsCommand no tablespace or table
	 * children are written. The CDATA layout is the same.
	 */
	private static void processRunstatsProfileCommand(StringBuffer xmlContent,
			RunstatsProfileCommand command) {

		xmlContent.append("<command><![CDATA[");
		xmlContent.append(com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceStringToXMLString(command
				.getText()));
		xmlContent.append("]]>\n");
		xmlContent.append("</command>\n");
	}

	/**
	 * The explanation element holds only the database tree. The explanation object is dereferenced
	 * directly, so it must be non-null.
	 */
	private static void processExplanation(StringBuffer xmlContent, WSAExplanation explanation) {
		xmlContent.append("<explanation>\n");
		processDatabases(xmlContent, explanation.getDatabases());
		xmlContent.append("</explanation>\n");
	}

	/**
	 * Databases are written one after another with no wrapper element, directly inside
	 * explanation.
	 */
	private static void processDatabases(StringBuffer xmlContent, WSADatabases databases) {
		WSADatabaseIterator it = databases.iterator();
		while (it.hasNext()) {
			WSADatabase database = it.next();
			processDatabase(xmlContent, database);
		}
	}

	/**
	 * Writes one database element and nests its referenced tablespaces inside it.
	 */
	private static void processDatabase(StringBuffer xmlContent, WSADatabase database) {

		// A null database name writes the opening tag without a name attribute, so the closing
		// "</database>" always has a matching opening tag.
		if (database.getName() != null) {
			xmlContent.append("<database name=\"");
			xmlContent.append(com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceStringToXMLString(database.getName()));
			xmlContent.append("\">\n");
			// A present name is traced only when WSAConst.isTraceEnabled() is true.
			if (WSAConst.isTraceEnabled()) {
				Tracer.trace(19, className, "processDatabase",
						"database.getName(): " + database.getName());
			}
		} else {
			// The null case is traced without the WSAConst.isTraceEnabled() check, unlike the
			// branch above.
			Tracer.trace(19, className, "processDatabase", "database.getName() is null.");
			xmlContent.append("<database>\n");
		}
		// Only the tablespaces this database references are written, in iterator order, before the
		// closing tag.
		processTablespaces(xmlContent, database.getReferencedTablespaces());
		xmlContent.append("</database>\n");
	}

	/**
	 * As with databases, tablespaces are written one after another with no wrapper element.
	 */
	private static void processTablespaces(StringBuffer xmlContent, WSATablespaces tablespaces) {

		WSATablespaceIterator it = tablespaces.iterator();
		while (it.hasNext()) {
			WSATablespace tablespace = it.next();
			processTablespace(xmlContent, tablespace);
		}
	}

	/**
	 * Writes one tablespace element around the tables it references.
	 */
	private static void processTablespace(StringBuffer xmlContent, WSATablespace tablespace) {

		// A null tablespace name likewise writes the opening tag without a name attribute, so
		// "</tablespace>" always has a matching opening tag.
		if (tablespace.getName() != null) {
			xmlContent.append("<tablespace name=\"");
			xmlContent.append(com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceStringToXMLString(tablespace.getName()));
			xmlContent.append("\">\n");
			if (WSAConst.isTraceEnabled()) {
				Tracer.trace(19, className, "processTablespace",
						"tablespace.getName(): " + tablespace.getName());
			}
		} else {
			// Traced unconditionally, just like the null branch in processDatabase.
			Tracer.trace(19, className, "processTablespace", "tablespace.getName() is null.");
			xmlContent.append("<tablespace>\n");
		}
		// Only referenced tables are nested here, in iterator order.
		processTables(xmlContent, tablespace.getReferencedTables());
		xmlContent.append("</tablespace>\n");
	}

	/**
	 * Tables go directly inside the tablespace element, with no wrapper.
	 */
	private static void processTables(StringBuffer xmlContent, WSATables tables) {
		WSATableIterator it = tables.iterator();
		while (it.hasNext()) {
			WSATable table = it.next();
			processTable(xmlContent, table);
		}
	}

	/**
	 * Writes one table element in this order: optional identity attributes, a problematic flag
	 * that closes the start tag, a self-closing status element, two saved profile texts in CDATA,
	 * and then the columns, indexes and column groups.
	 */
	private static void processTable(StringBuffer xmlContent, WSATable table) {

		// When creator, name or type is null the attribute is left out, and only a trace line
		// records it. If the creator is null the "<table " opening is written on its own, so the
		// attributes that follow still belong to the element.
		if (table.getCreator() != null) {
			// Each attribute ends with a trailing space, so the next attribute can follow directly
			// whichever optional ones were skipped.
			xmlContent.append("<table creator=\""
					+ com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceStringToXMLString(table.getCreator()) + "\" ");
			if (WSAConst.isTraceEnabled())
				Tracer.trace(19, className, "processTable",
						"table.getCreator(): " + table.getCreator());
		} else {
			Tracer.trace(19, className, "processTable", "table.getCreator() is null.");
			xmlContent.append("<table ");
		}

		if (table.getName() != null) {
			xmlContent.append(
					"name=\"" + com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceStringToXMLString(table.getName()) + "\" ");
			if (WSAConst.isTraceEnabled())
				Tracer.trace(19, className, "processTable", "table.getName(): " + table.getName());
		} else {
			Tracer.trace(19, className, "processTable", "table.getName() is null.");
		}

		if (table.getType() != null) {
			// The type is first turned into text by TypeConstants.tableTypeToString and only then
			// passed through replaceStringToXMLString.
			xmlContent.append("type=\""
					+ com.ibm.datatools.dsoe.sa.zos.util.XMLUtil
							.replaceStringToXMLString(TypeConstants.tableTypeToString(table.getType()))
					+ "\" ");
			if (WSAConst.isTraceEnabled())
				Tracer.trace(19, className, "processTable", "table.getType(): " + table.getType());
		} else {
			Tracer.trace(19, className, "processTable", "table.getType() is null.");
		}

		// problematic is always written and closes the start tag, so the element stays well formed
		// even when creator, name and type are all missing. With all three null, the tag reads
		// "<table problematic=" followed by the flag.
		xmlContent.append("problematic=\"");
		xmlContent.append(table.isProblematic());
		xmlContent.append("\">\n");

		// The table's statistics go on a single empty status element. Numeric values are written
		// in their plain String.valueOf or concatenated form.
		xmlContent.append("<status cardinality=\"");
		xmlContent.append(String.valueOf(table.getCardinality()) + "\" ");

		xmlContent.append("referencecount=\"");
		xmlContent.append(table.getReferenceCount() + "\" ");

		xmlContent.append("weightedreferencecount=\"");
		xmlContent.append(table.getWeightedReferenceCount() + "\" ");

		xmlContent.append("statstime=\"");
		// statstime is concatenated, so a null value is written as the text null here.
		xmlContent.append(table.getStatsTime() + "\" ");

		xmlContent.append("pages=\"");
		xmlContent.append(String.valueOf(table.getPages()) + "\" ");

		xmlContent.append("missing=\"");
		xmlContent.append(table.getMissing());
		xmlContent.append("\" ");

		xmlContent.append("conflicting=\"");
		xmlContent.append(table.getConflicting());
		xmlContent.append("\" ");

		xmlContent.append("tolerant=\"");
		// The tolerant flag is read through WSATableImpl, so the table must be that implementation
		// or the cast throws ClassCastException.
		xmlContent.append(((WSATableImpl) table).getConflictTolerant());
		xmlContent.append("\" ");

		xmlContent.append("obsolete=\"");
		xmlContent.append(table.getObsolete());
		xmlContent.append("\" ");

		xmlContent.append("norow=\"");
		xmlContent.append(table.getNoRow());
		// norow closes the status element with "/>", so the saved profiles and child collections
		// that follow are siblings of status inside table.
		xmlContent.append("\"/>\n");

		// <savedConsolidateRecommendation>
		WSATableImpl tblImpl = (WSATableImpl) table;
		// Both saved profile texts come from the same WSATableImpl, and each gets its own CDATA
		// element: consolidate first, then repair.
		xmlContent.append("<savedConsolidateRecommendation><![CDATA[");
		xmlContent.append(com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceStringToXMLString(tblImpl.getConsolidateStatsProfile()));
		xmlContent.append("]]>\n");
		xmlContent.append("</savedConsolidateRecommendation>\n");
		// </savedConsolidateRecommendation>

		// <savedRepairRecommendation>
		xmlContent.append("<savedRepairRecommendation><![CDATA[");
		xmlContent.append(com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceStringToXMLString(tblImpl.getRepairStatsProfile()));
		xmlContent.append("]]>\n");
		xmlContent.append("</savedRepairRecommendation>\n");
		// </savedRepairRecommendation>

		processColumns(xmlContent, ((WSATableImpl) table).getColumns());
		// Children follow status and the saved profiles in a fixed order: columns (read just above
		// through the WSATableImpl cast), then indexes, then column groups. Each writes its
		// wrapper even when it is empty.
		processIndexes(xmlContent, table.getIndexes());
		processColgroups(xmlContent, table.getColgroups());

		xmlContent.append("</table>\n");
	}

	/**
	 * Wraps every column in a columns element; an empty collection writes an empty wrapper.
	 */
	private static void processColumns(StringBuffer xmlContent, WSAColumns columns) {

		xmlContent.append("<columns>\n");
		WSAColumnIterator it = columns.iterator();
		while (it.hasNext()) {
			WSAColumn column = it.next();
			processColumn(xmlContent, column);
		}
		xmlContent.append("</columns>\n");
	}

	/**
	 * Writes one column as an empty element. Only name and type go through
	 * replaceStringToXMLString, and the type is taken from toString, so getType must return a
	 * non-null value.
	 */
	private static void processColumn(StringBuffer xmlContent, WSAColumn column) {

		xmlContent.append("<column no=\"" + column.getNo() + "\" ");
		xmlContent.append(
				"name=\"" + com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceStringToXMLString(column.getName()) + "\" ");
		xmlContent.append("type=\""
				+ com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceStringToXMLString(column.getType().toString()) + "\" ");
		xmlContent.append("length=\"" + column.getLength() + "\" ");
		xmlContent.append("scale=\"" + column.getScale() + "\" ");
		xmlContent.append("nullable=\"" + column.getNullable() + "\" ");
		// CCSID is the last attribute, so its closing quote is joined to the ">" of the start tag
		// by the next append.
		xmlContent.append("CCSID=\"" + column.getCCSID());
		xmlContent.append("\">\n");
		xmlContent.append("</column>\n");
	}

	/**
	 * Opens indexes with the collection's own problematic flag, then writes each index in iterator
	 * order.
	 */
	private static void processIndexes(StringBuffer xmlContent, WSAIndexes indexes) {

		xmlContent.append("<indexes problematic=\"");
		xmlContent.append(indexes.isProblematic());
		xmlContent.append("\">\n");
		WSAIndexIterator it = indexes.iterator();
		while (it.hasNext()) {
			WSAIndex index = it.next();
			processIndex(xmlContent, index);
		}
		xmlContent.append("</indexes>\n");
	}

	/**
	 * Writes one index: identity attributes, a problematic flag that closes the start tag, a
	 * self-closing status element, and then keys, key targets and key target groups.
	 */
	private static void processIndex(StringBuffer xmlContent, WSAIndex index) {

		// The same rule holds for an index: if the creator is null the "<index " opening is
		// written on its own, so the attributes that follow still belong to the element.
		if (index.getCreator() != null) {
			xmlContent.append("<index creator=\""
					+ com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceStringToXMLString(index.getCreator()) + "\" ");
			if (WSAConst.isTraceEnabled())
				Tracer.trace(19, className, "processIndex",
						"index.getCreator(): " + index.getCreator());
		} else {
			Tracer.trace(19, className, "processIndex", "index.getCreator() is null.");
			xmlContent.append("<index ");
		}

		if (index.getName() != null) {
			xmlContent.append(
					"name=\"" + com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceStringToXMLString(index.getName()) + "\" ");
			if (WSAConst.isTraceEnabled())
				Tracer.trace(19, className, "processIndex", "index.getName(): " + index.getName());
		} else {
			Tracer.trace(19, className, "processIndex", "index.getName() is null.");
		}

		xmlContent.append("problematic=\"");
		xmlContent.append(index.isProblematic());
		xmlContent.append("\">\n");

		// The status element is opened together with extensiontype. If the extension type is
		// null, it is opened without that attribute.
		if (index.getExtensionType() != null) {
			xmlContent.append("<status extensiontype=\"");
			// The extension type is written from its toString text.
			xmlContent.append(String.valueOf(index.getExtensionType().toString()) + "\" ");
			if (WSAConst.isTraceEnabled())
				Tracer.trace(19, className, "processIndex",
						"index.getExtensionType(): " + index.getExtensionType());
		} else {
			Tracer.trace(19, className, "processIndex", "index.getExtensionType() is null.");
			xmlContent.append("<status ");
		}

		// keys is an optional attribute, like the identity fields: when null it is left out and
		// only a trace line records that.
		if (index.getKeys() != null) {
			xmlContent
					.append("keys=\"" + com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceStringToXMLString(index.getKeys()) + "\" ");
			if (WSAConst.isTraceEnabled())
				Tracer.trace(19, className, "processIndex", "index.getKeys(): " + index.getKeys());
		} else {
			Tracer.trace(19, className, "processIndex", "index.getKeys() is null.");
		}

		xmlContent.append("firstkeycardinality=\"");
		xmlContent.append(String.valueOf(index.getFirstKeyCard()) + "\" ");

		xmlContent.append("fullkeycardinality=\"");
		xmlContent.append(String.valueOf(index.getFullKeyCard()) + "\" ");

		xmlContent.append("drf=\"");
		xmlContent.append(String.valueOf(index.getDRF()) + "\" ");

		// statclus, version and drfenabled are reached through WSAIndexImpl, so any index passed
		// here must be that implementation. statclus is left out when null; otherwise its
		// String.valueOf text goes through replaceStringToXMLString.
		if (((WSAIndexImpl) index).getStatclus() != null) {
			xmlContent.append("statclus=\"");
			xmlContent.append(
					com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceStringToXMLString(String.valueOf(((WSAIndexImpl) index).getStatclus()))
							+ "\" ");
			if (WSAConst.isTraceEnabled())
				Tracer.trace(19, className, "processIndex",
						"index.getStatclus(): " + ((WSAIndexImpl) index).getStatclus());
		} else {
			Tracer.trace(19, className, "processIndex", "index.getStatclus() is null.");
		}

		xmlContent.append("version=\"");
		xmlContent.append(String.valueOf(((WSAIndexImpl) index).getVersion()) + "\" ");

		xmlContent.append("drfenabled=\"");
		xmlContent.append(String.valueOf(((WSAIndexImpl) index).isDrfEnabled()) + "\" ");

		// Unlike the table's status, a null index statstime is left out here instead of being
		// written as the text null.
		if (index.getStatsTime() != null) {
			xmlContent.append("statstime=\"");
			xmlContent.append(index.getStatsTime() + "\" ");
			if (WSAConst.isTraceEnabled())
				Tracer.trace(19, className, "processIndex",
						"index.getStatsTime(): " + index.getStatsTime());
		} else {
			Tracer.trace(19, className, "processIndex", "index.getStatsTime() is null ");
		}

		xmlContent.append("missing=\"");
		xmlContent.append(index.getMissing());
		xmlContent.append("\" ");

		xmlContent.append("conflicting=\"");
		xmlContent.append(index.getConflicting());
		xmlContent.append("\" ");

		xmlContent.append("tolerant=\"");
		xmlContent.append(((WSAIndexImpl) index).getConflictTolerant());
		xmlContent.append("\" ");

		xmlContent.append("obsolete=\"");
		xmlContent.append(index.getObsolete());
		// obsolete is always written and closes status with "/>", so keys, key targets and key
		// target groups become siblings of status.
		xmlContent.append("\"/>\n");

		// Keys and key targets come from WSAIndexImpl, and key target groups from the WSAIndex
		// interface. The three wrappers are always written in this order before the index closes.
		processKeys(xmlContent, ((WSAIndexImpl) index).getTheKeys());
		processKeyTargets(xmlContent, ((WSAIndexImpl) index).getKeyTargets());
		processKeytargetgroups(xmlContent, index.getKeyTargetGroups());

		xmlContent.append("</index>\n");
	}

	/**
	 * Writes every key inside a keys wrapper; the wrapper is empty when the index has no keys.
	 */
	private static void processKeys(StringBuffer xmlContent, WSAKeys keys) {

		xmlContent.append("<keys>\n");
		WSAKeyIterator it = keys.iterator();
		while (it.hasNext()) {
			WSAKey key = it.next();
			processKey(xmlContent, key);
		}
		xmlContent.append("</keys>\n");
	}

	/**
	 * Writes one key as an empty element with its sequence and column number, both concatenated as
	 * text.
	 */
	private static void processKey(StringBuffer xmlContent, WSAKey key) {

		xmlContent.append("<key sequence=\"" + key.getKeySeq() + "\" ");
		xmlContent.append("colno=\"" + key.getColNo());
		xmlContent.append("\">\n");
		xmlContent.append("</key>\n");
	}

	/**
	 * Writes every key target inside a keytargets wrapper, in iterator order.
	 */
	private static void processKeyTargets(StringBuffer xmlContent, WSAKeyTargets keyTargets) {

		xmlContent.append("<keytargets>\n");
		WSAKeyTargetIterator it = keyTargets.iterator();
		while (it.hasNext()) {
			WSAKeyTarget key = it.next();
			processKeyTarget(xmlContent, key);
		}
		xmlContent.append("</keytargets>\n");
	}

	/**
	 * Writes one key target with sequence, derivedfrom (through replaceStringToXMLString), type
	 * from toString, and then length, scale, nullable and CCSID. The layout mirrors processColumn.
	 */
	private static void processKeyTarget(StringBuffer xmlContent, WSAKeyTarget keyTarget) {

		xmlContent.append("<keytarget sequence=\"" + keyTarget.getKeySeq() + "\" ");
		xmlContent.append("derivedfrom=\""
				+ com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceStringToXMLString(keyTarget.getDerivedFrom()) + "\" ");
		xmlContent.append("type=\""
				+ com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceStringToXMLString(keyTarget.getType().toString()) + "\" ");
		xmlContent.append("length=\"" + keyTarget.getLength() + "\" ");
		xmlContent.append("scale=\"" + keyTarget.getScale() + "\" ");
		xmlContent.append("nullable=\"" + keyTarget.getNullable() + "\" ");
		xmlContent.append("CCSID=\"" + keyTarget.getCCSID());
		xmlContent.append("\">\n");
		xmlContent.append("</keytarget>\n");
	}

	/**
	 * Opens the wrapper with the collection's problematic flag before writing each group.
	 */
	private static void processKeytargetgroups(StringBuffer xmlContent,
			WSAKeyTargetGroups keytargetgroups) {

		xmlContent.append("<keytargetgroups problematic=\"");
		xmlContent.append(keytargetgroups.isProblematic());
		xmlContent.append("\">\n");
		WSAKeyTargetGroupIterator it = keytargetgroups.iterator();
		while (it.hasNext()) {
			WSAKeyTargetGroup keytargetgroup = it.next();
			processKeytargetgroup(xmlContent, keytargetgroup);
		}
		xmlContent.append("</keytargetgroups>\n");
	}

	/**
	 * Writes one key target group: name, problematic flag and key numbers in hex on the start tag,
	 * a self-closing status element, then every frequency row and after them every histogram row.
	 */
	private static void processKeytargetgroup(StringBuffer xmlContent, WSAKeyTargetGroup ktgroup) {

		xmlContent.append("<keytargetgroup name=\""
				+ com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceStringToXMLString(ktgroup.getName()) + "\" ");
		xmlContent.append("problematic=\"" + ktgroup.isProblematic() + "\" ");
		// getKeygroupkeyno returns raw bytes. convertBytes turns them into hex text before it goes
		// through replaceStringToXMLString.
		xmlContent.append("keygroupkeyno=\""
				+ com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceStringToXMLString(
						convertBytes(((WSAKeyTargetGroupImpl) ktgroup).getKeygroupkeyno()))
				+ "\">\n");

		// After the three timestamps, the flags for uniform, frequency and histogram statistics
		// come in this order: missing, then conflicting (each followed by its tolerant flag), then
		// obsolete, then invalid frequency and histogram.
		xmlContent.append("<status cardinality=\"");
		xmlContent.append(String.valueOf(ktgroup.getCardinality()) + "\" ");

		xmlContent.append("uniformstatstime=\"");
		xmlContent.append(String.valueOf(ktgroup.getUniformStatsTime()) + "\" ");

		xmlContent.append("freqstatstime=\"");
		xmlContent.append(String.valueOf(ktgroup.getFreqStatsTime()) + "\" ");

		xmlContent.append("histstatstime=\"");
		xmlContent.append(String.valueOf(ktgroup.getHistStatsTime()) + "\" ");

		xmlContent.append("missinguniformstats=\"");
		xmlContent.append(ktgroup.getMissingUniformStats());
		xmlContent.append("\" ");

		xmlContent.append("missingfreqstats=\"");
		xmlContent.append(ktgroup.getMissingFreqStats());
		xmlContent.append("\" ");

		xmlContent.append("missinghiststats=\"");
		xmlContent.append(ktgroup.getMissingHistStats());
		xmlContent.append("\" ");

		xmlContent.append("conflictinguniformstats=\"");
		xmlContent.append(ktgroup.getConflictingUniformStats());
		xmlContent.append("\" ");

		xmlContent.append("conflictinguniformstatstolerant=\"");
		// The three tolerant flags exist only on WSAKeyTargetGroupImpl, so the group must be that
		// implementation or the cast throws ClassCastException.
		xmlContent.append(((WSAKeyTargetGroupImpl) ktgroup).getConflictingUniformStatisticsTolerant());
		xmlContent.append("\" ");

		xmlContent.append("conflictingfreqstats=\"");
		xmlContent.append(ktgroup.getConflictingFreqStats());
		xmlContent.append("\" ");

		xmlContent.append("conflictingfreqstatstolerant=\"");
		xmlContent.append(((WSAKeyTargetGroupImpl) ktgroup).getConflictingFrequencyStatisticsTolerant());
		xmlContent.append("\" ");

		xmlContent.append("conflictinghiststats=\"");
		xmlContent.append(ktgroup.getConflictingHistStats());
		xmlContent.append("\" ");

		xmlContent.append("conflictinghiststatstolerant=\"");
		xmlContent.append(((WSAKeyTargetGroupImpl) ktgroup).getConflictingHistogramStatisticsTolerant());
		xmlContent.append("\" ");

		xmlContent.append("obsoleteuniformstats=\"");
		xmlContent.append(ktgroup.getObsoleteUniformStats());
		xmlContent.append("\" ");

		xmlContent.append("obsoletefreqstats=\"");
		xmlContent.append(ktgroup.getObsoleteFreqStats());
		xmlContent.append("\" ");

		xmlContent.append("obsoletehiststats=\"");
		xmlContent.append(ktgroup.getObsoleteHistStats());
		xmlContent.append("\" ");

		xmlContent.append("invalidfreqstats=\"");
		xmlContent.append(ktgroup.getInvalidFreqStats());
		xmlContent.append("\" ");

		xmlContent.append("invalidhiststats=\"");
		xmlContent.append(ktgroup.getInvalidHistStats());
		// invalidhiststats closes status with "/>", so the frequency and histogram rows that
		// follow are its siblings.
		xmlContent.append("\"/>\n");

		// Every frequency row is written before any histogram row. The static type
		// WSAKeyTargetGroupImpl.Frequency picks the matching processFrequency overload below.
		Iterator<WSAKeyTargetGroupImpl.Frequency> freqIt = ((WSAKeyTargetGroupImpl) ktgroup).getFrequencies()
				.iterator();
		while (freqIt.hasNext()) {
			WSAKeyTargetGroupImpl.Frequency frequency = freqIt.next();
			processFrequency(xmlContent, frequency);
		}
		Iterator<WSAKeyTargetGroupImpl.Histogram> histIt = ((WSAKeyTargetGroupImpl) ktgroup).getHistograms()
				.iterator();
		while (histIt.hasNext()) {
			WSAKeyTargetGroupImpl.Histogram histogram = histIt.next();
			processHistogram(xmlContent, histogram);
		}

		xmlContent.append("</keytargetgroup>\n");
	}

	/**
	 * Overload for key target group frequency rows. The value goes through
	 * replaceStringToXMLString directly, not through convertBytes as the histogram bounds do.
	 */
	private static void processFrequency(StringBuffer xmlContent,
			WSAKeyTargetGroupImpl.Frequency frequency) {

		xmlContent.append("<frequency value=\""
				+ com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceStringToXMLString(frequency.getValue()) + "\" ");
		xmlContent.append("frequency=\"" + frequency.getFrequency() + "\">\n");
		xmlContent.append("</frequency>\n");
	}

	/**
	 * Key target group histogram row. Low and high bounds are byte arrays turned into hex by
	 * convertBytes; number, frequency and cardinality are concatenated, so a row numbered 3 starts
	 * with no="3".
	 */
	private static void processHistogram(StringBuffer xmlContent,
			WSAKeyTargetGroupImpl.Histogram histogram) {

		xmlContent.append("<histogram no=\"" + histogram.getNo() + "\" ");
		xmlContent.append("lowvalue=\""
				+ com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceStringToXMLString(convertBytes(histogram.getLowValue()))
				+ "\" ");
		xmlContent.append("highvalue=\""
				+ com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceStringToXMLString(convertBytes(histogram.getHighValue()))
				+ "\" ");
		xmlContent.append("frequency=\"" + histogram.getFrequency() + "\" ");
		xmlContent.append("cardinality=\"" + histogram.getCardinality() + "\">\n");
		xmlContent.append("</histogram>\n");
	}

	/**
	 * Each column group is cast to WSAColgroupImpl because processColgroup takes that type. A
	 * group of any other class throws ClassCastException.
	 */
	private static void processColgroups(StringBuffer xmlContent, WSAColgroups colgroups) {

		xmlContent.append("<columngroups>\n");
		WSAColgroupIterator it = colgroups.iterator();
		while (it.hasNext()) {
			WSAColgroup colgroup = it.next();
			processColgroup(xmlContent, (WSAColgroupImpl) colgroup);
		}
		xmlContent.append("</columngroups>\n");
	}

	/**
	 * Same layout as processKeytargetgroup. The status element also carries underflow, the three
	 * reason lists, and plain and weighted reference counts for each confidence level.
	 */
	private static void processColgroup(StringBuffer xmlContent, WSAColgroupImpl colgroup) {

		xmlContent.append(
				"<columngroup name=\"" + com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceStringToXMLString(colgroup.getName()) + "\" ");
		xmlContent.append("problematic=\"" + colgroup.isProblematic() + "\" ");
		// Column numbers arrive as bytes and are written as hex through convertBytes.
		xmlContent.append("colgroupcolno=\""
				+ com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceStringToXMLString(convertBytes(colgroup.getColgroupcolno()))
				+ "\">\n");

		xmlContent.append("<status cardinality=\"");
		xmlContent.append(String.valueOf(colgroup.getCardinality()) + "\" ");

		xmlContent.append("uniformstatstime=\"");
		xmlContent.append(String.valueOf(colgroup.getUniformStatsTime()) + "\" ");

		xmlContent.append("freqstatstime=\"");
		xmlContent.append(String.valueOf(colgroup.getFreqStatsTime()) + "\" ");

		xmlContent.append("histstatstime=\"");
		xmlContent.append(String.valueOf(colgroup.getHistStatsTime()) + "\" ");

		xmlContent.append("missinguniformstats=\"");
		xmlContent.append(colgroup.getMissingUniformStats());
		xmlContent.append("\" ");

		xmlContent.append("missingfreqstats=\"");
		xmlContent.append(colgroup.getMissingFreqStats());
		xmlContent.append("\" ");

		xmlContent.append("missinghiststats=\"");
		xmlContent.append(colgroup.getMissingHistStats());
		xmlContent.append("\" ");

		xmlContent.append("conflictinguniformstats=\"");
		xmlContent.append(colgroup.getConflictingUniformStats());
		xmlContent.append("\" ");

		xmlContent.append("conflictinguniformstatstolerant=\"");
		xmlContent.append(colgroup.getConflictingUniformStatisticsTolerant());
		xmlContent.append("\" ");

		xmlContent.append("conflictingfreqstats=\"");
		xmlContent.append(colgroup.getConflictingFreqStats());
		xmlContent.append("\" ");

		xmlContent.append("conflictingfreqstatstolerant=\"");
		xmlContent.append(colgroup.getConflictingFrequencyStatisticsTolerant());
		xmlContent.append("\" ");

		xmlContent.append("conflictinghiststats=\"");
		xmlContent.append(colgroup.getConflictingHistStats());
		xmlContent.append("\" ");

		xmlContent.append("conflictinghiststatstolerant=\"");
		xmlContent.append(colgroup.getConflictingHistogramStatisticsTolerant());
		xmlContent.append("\" ");

		xmlContent.append("obsoleteuniformstats=\"");
		xmlContent.append(colgroup.getObsoleteUniformStats());
		xmlContent.append("\" ");

		xmlContent.append("obsoletefreqstats=\"");
		xmlContent.append(colgroup.getObsoleteFreqStats());
		xmlContent.append("\" ");

		xmlContent.append("obsoletehiststats=\"");
		xmlContent.append(colgroup.getObsoleteHistStats());
		xmlContent.append("\" ");

		xmlContent.append("invalidfreqstats=\"");
		xmlContent.append(colgroup.getInvalidFreqStats());
		xmlContent.append("\" ");

		xmlContent.append("invalidhiststats=\"");
		xmlContent.append(colgroup.getInvalidHistStats());
		xmlContent.append("\" ");

		xmlContent.append("underflowed=\"");
		xmlContent.append(colgroup.getUnderflowed());
		xmlContent.append("\" ");

		// Each reason array is joined into one attribute, with ";" between entries and none before
		// the first. For three reasons r0, r1, r2 the loop writes r0 at i=0 and then ";r1" and
		// ";r2", giving "r0;r1;r2". A null or empty array writes an empty attribute.
		CorrelationReason[] corrReasons = colgroup.getCorrReasons();
		xmlContent.append("correlationreasons=\"");
		if (corrReasons != null && corrReasons.length != 0) {
			for (int i = 0; i < corrReasons.length; i++) {
				if (i != 0) {
					xmlContent.append(";");
				}
				xmlContent.append(corrReasons[i]);
			}
		}
		xmlContent.append("\" ");

		// Point skew reasons use the same ";" join. A single reason gives just that reason, with
		// no separator.
		PointSkewReason[] psReasons = colgroup.getPointSkewReasons();
		xmlContent.append("pointskewreasons=\"");
		if (psReasons != null && psReasons.length != 0) {
			for (int i = 0; i < psReasons.length; i++) {
				if (i != 0) {
					xmlContent.append(";");
				}
				xmlContent.append(psReasons[i]);
			}
		}
		xmlContent.append("\" ");

		// Range skew reasons are joined the same way; a null array gives correlation-style empty
		// quotes.
		RangeSkewReason[] rsReasons = colgroup.getRangeSkewReasons();
		xmlContent.append("rangeskewreasons=\"");

		if (rsReasons != null && rsReasons.length != 0) {
			for (int i = 0; i < rsReasons.length; i++) {
				if (i != 0) {
					xmlContent.append(";");
				}
				xmlContent.append(rsReasons[i]);
			}
		}
		xmlContent.append("\" ");

		// The reference counts follow, plain and then weighted. The last one closes status with
		// "/>".
		xmlContent.append("mediumconfrefcount=\"");
		xmlContent.append(colgroup.getMediumConfRefCount());
		xmlContent.append("\" ");

		xmlContent.append("highconfrefcount=\"");
		xmlContent.append(colgroup.getHighConfRefCount());
		xmlContent.append("\" ");

		xmlContent.append("histconfrefcount=\"");
		xmlContent.append(colgroup.getHistConfRefCount());
		xmlContent.append("\" ");

		xmlContent.append("weightedmediumconfrefcount=\"");
		xmlContent.append(colgroup.getWeightedMediumConfRefCount());
		xmlContent.append("\" ");

		xmlContent.append("weightedhighconfrefcount=\"");
		xmlContent.append(colgroup.getWeightedHighConfRefCount());
		xmlContent.append("\" ");

		xmlContent.append("weightedhistconfrefcount=\"");
		xmlContent.append(colgroup.getWeightedHistConfRefCount());
		xmlContent.append("\"/>\n");

		// Frequencies come before histograms, and each is sent to the WSAColgroupImpl overloads by
		// its static type.
		Iterator<WSAColgroupImpl.Frequency> freqIt = colgroup.getFrequencies().iterator();
		while (freqIt.hasNext()) {
			WSAColgroupImpl.Frequency frequency = freqIt.next();
			processFrequency(xmlContent, frequency);
		}
		Iterator<WSAColgroupImpl.Histogram> histIt = colgroup.getHistograms().iterator();
		while (histIt.hasNext()) {
			WSAColgroupImpl.Histogram histogram = histIt.next();
			processHistogram(xmlContent, histogram);
		}

		xmlContent.append("</columngroup>\n");
	}

	/**
	 * Column group counterpart of the key target group frequency overload, with identical output
	 * layout.
	 */
	private static void processFrequency(StringBuffer xmlContent,
			WSAColgroupImpl.Frequency frequency) {

		xmlContent.append("<frequency value=\""
				+ com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceStringToXMLString(frequency.getValue()) + "\" ");
		xmlContent.append("frequency=\"" + frequency.getFrequency() + "\">\n");
		xmlContent.append("</frequency>\n");
	}

	/**
	 * Column group histogram overload. It has the same element layout as the key target group
	 * version, with bounds hex-encoded by convertBytes.
	 */
	private static void processHistogram(StringBuffer xmlContent,
			WSAColgroupImpl.Histogram histogram) {

		xmlContent.append("<histogram no=\"" + histogram.getNo() + "\" ");
		xmlContent.append("lowvalue=\""
				+ com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceStringToXMLString(convertBytes(histogram.getLowValue()))
				+ "\" ");
		xmlContent.append("highvalue=\""
				+ com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceStringToXMLString(convertBytes(histogram.getHighValue()))
				+ "\" ");
		xmlContent.append("frequency=\"" + histogram.getFrequency() + "\" ");
		xmlContent.append("cardinality=\"" + histogram.getCardinality() + "\">\n");
		xmlContent.append("</histogram>\n");
	}

	/**
	 * Wraps every conflict in a conflicts element; an empty collection writes an empty wrapper.
	 */
	private static void processConflicts(StringBuffer xmlContent, WSAConflicts conflicts) {

		xmlContent.append("<conflicts>\n");
		WSAConflictIterator it = conflicts.iterator();
		while (it.hasNext()) {
			WSAConflict conflict = it.next();
			processConflict(xmlContent, conflict);
		}
		xmlContent.append("</conflicts>\n");
	}

	/**
	 * Writes one conflict: reason, type, threshold and period-tolerant flag on the start tag. Then
	 * come short reference elements for whichever of table, index, the two column groups and the
	 * two key target groups are non-null, followed by one detail for each detail string.
	 */
	private static void processConflict(StringBuffer xmlContent, WSAConflict conflict) {

		// toString is called on the reason, so getReason must be non-null. Type, threshold and the
		// tolerant flag are concatenated as text.
		xmlContent.append("<conflict reason=\""
				+ com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceStringToXMLString(conflict.getReason().toString()) + "\" ");
		xmlContent.append("type=\"" + conflict.getType() + "\" ");
		xmlContent.append("threshold=\"" + conflict.getThreshold() + "\" ");
		xmlContent.append("tolerant=\"" + conflict.isPeriodTolerant() + "\">\n");

		// The table is referenced only by creator and name; its full statistics are written in the
		// explanation section.
		WSATable table = conflict.getTable();
		if (table != null) {
			xmlContent.append("<table creator=\""
					+ com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceStringToXMLString(table.getCreator()) + "\" ");
			xmlContent
					.append("name=\"" + com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceStringToXMLString(table.getName()) + "\"/>\n");
		}

		WSAIndex index = conflict.getIndex();
		if (index != null) {
			xmlContent.append("<index creator=\""
					+ com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceStringToXMLString(index.getCreator()) + "\" ");
			xmlContent.append("name=\"" + com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceStringToXMLString(index.getName()) + "\"/>\n");
		}

		// A column group is identified by its name plus the creator and name of its owning table,
		// so getTable must be non-null whenever the group is.
		WSAColgroup colgroup1 = conflict.getColgroup1();
		if (colgroup1 != null) {
			xmlContent.append("<columngroup1 name=\""
					+ com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceStringToXMLString(colgroup1.getName()) + "\" ");
			xmlContent.append("tablecreator=\""
					+ com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceStringToXMLString(colgroup1.getTable().getCreator()) + "\" ");
			xmlContent.append("tablename=\""
					+ com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceStringToXMLString(colgroup1.getTable().getName()) + "\"/>\n");
		}

		WSAColgroup colgroup2 = conflict.getColgroup2();
		if (colgroup2 != null) {
			xmlContent.append("<columngroup2 name=\""
					+ com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceStringToXMLString(colgroup2.getName()) + "\" ");
			xmlContent.append("tablecreator=\""
					+ com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceStringToXMLString(colgroup2.getTable().getCreator()) + "\" ");
			xmlContent.append("tablename=\""
					+ com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceStringToXMLString(colgroup2.getTable().getName()) + "\"/>\n");
		}

		// A key target group is identified through its owning index, which must be non-null
		// whenever the group is present.
		WSAKeyTargetGroup ktgroup1 = conflict.getKeyTargetGroup1();
		if (ktgroup1 != null) {
			xmlContent.append("<keytargetgroup1 name=\""
					+ com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceStringToXMLString(ktgroup1.getName()) + "\" ");
			xmlContent.append("indexcreator=\""
					+ com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceStringToXMLString(ktgroup1.getIndex().getCreator()) + "\" ");
			xmlContent.append("indexname=\""
					+ com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceStringToXMLString(ktgroup1.getIndex().getName()) + "\"/>\n");
		}

		WSAKeyTargetGroup ktgroup2 = conflict.getKeyTargetGroup2();
		if (ktgroup2 != null) {
			xmlContent.append("<keytargetgroup2 name=\""
					+ com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceStringToXMLString(ktgroup2.getName()) + "\" ");
			xmlContent.append("indexcreator=\""
					+ com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceStringToXMLString(ktgroup2.getIndex().getCreator()) + "\" ");
			xmlContent.append("indexname=\""
					+ com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceStringToXMLString(ktgroup2.getIndex().getName()) + "\"/>\n");
		}

		// A null details array writes no detail children. A null entry inside the array still
		// produces a detail element, with empty text.
		String[] details = conflict.getDetails();
		if (details != null) {
			for (int i = 0; i < details.length; i++) {
				String detail = details[i];
				processConflictDetail(xmlContent, detail);
			}
		}

		xmlContent.append("</conflict>\n");
	}

	/**
	 * Writes one detail element. A null detail becomes text="", and a non-null detail goes through
	 * replaceStringToXMLString, so details {"x", null} give one detail for "x" and then one empty
	 * one.
	 */
	private static void processConflictDetail(StringBuffer xmlContent, String detail) {

		xmlContent.append("<detail text=\"");
		xmlContent.append(detail == null ? "" : com.ibm.datatools.dsoe.sa.zos.util.XMLUtil.replaceStringToXMLString(detail));
		xmlContent.append("\"/>\n");
	}

	/**
	 * Returns DataTypeCoding.bytesToHex of the array. The empty-string starting value is always
	 * overwritten by that result.
	 */
	private static String convertBytes(byte[] bytes) {
		String result = "";
		result = DataTypeCoding.bytesToHex(bytes);
		return result;
	}

}
