/*
 * Holds one existing index of a table: its creator and name, key columns, drop DDL, creation and
 * last-used times, the IDs and texts of related SQL statements, and flags for whether it is
 * recommended, used originally, a foreign key index, or proposed for dropping by CPU or total
 * cost. toXML writes the object as an ExistingIndex element with attributes and Table, Keys and
 * Statements children. fromXML reads such an element back, building new key and statement
 * collections through WIAObjectFactory. fromXML restores only the attributes, keys and statement
 * IDs, so the table must be given through setTable before toXML can succeed on a loaded object.
 * dispose releases the owned collections and passes the object to WIAObjectFactory.drop.
 */
package com.ibm.datatools.dsoe.wia.impl;

import com.ibm.datatools.dsoe.wia.util.WIAObjectFactory;
import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wia.WIAExistingIndex;
import com.ibm.datatools.dsoe.wia.WIAKeyIterator;
import com.ibm.datatools.dsoe.wia.WIAKeys;
import com.ibm.datatools.dsoe.wia.WIAStatement;
import com.ibm.datatools.dsoe.wia.WIAStatementIterator;
import com.ibm.datatools.dsoe.wia.WIAStatements;
import com.ibm.datatools.dsoe.wia.WIATable;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;
import com.ibm.datatools.dsoe.wia.util.XMLUtil;

import java.sql.Date;
import java.sql.Timestamp;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Apart from the XML methods this is a plain property holder; no setter checks its argument, so a
 * null creator, name, table or keys is only caught when toXML runs.
 */
public class WIAExistingIndexImpl implements WIAExistingIndex {

	// define the index info
	private String creator;
	private String name;
	
	// define the table info
	private WIATable table;
	
	// define index keys
	private WIAKeys keys;

	// define the relevant SQL statements
	private WIAStatements relevantStatements;

	// define the attributes
	private boolean isForeignKeyIndex;
	private boolean isRecommended;
	private boolean isOriginalUsed;
	// the indexes that cost model recommended to be deleted
	private boolean recommendToBeDeletedByCPUCost = false;
	/**
	 * Both drop flags start false and only the recommendDeleted methods change them, always to
	 * true; nothing in this class sets them back to false.
	 */
	private boolean recommendToBeDeletedByTotalCost = false;
	
	/**
	 * Set and read only through its accessors; neither toXML nor fromXML carries it, so it is lost
	 * in an XML round trip.
	 */
	private int indexSize;

	// drop DDL
	private String dropDDL;
	
	// creation time
	private Timestamp creationTime = null;
	
	// last used
	private Date lastUsed = null;

	// define the relative SQL statement IDs
	private int[] relevantSQLInstanceIDs;

	// define the trace variables
	private final static String CLASS_NAME = WIAExistingIndexImpl.class
			.getName();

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
	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	@Override
	public WIATable getTable()
	{
		return table;
	}

	public void setTable(WIATable table)
	{
		this.table = table;
	}

	@Override
	public WIAKeys getKeys()
	{
		return keys;
	}

	public void setKeys(WIAKeys keys)
	{
		this.keys = keys;
	}

	@Override
	public WIAStatements getRelevantSQLStatements()
	{
		return relevantStatements;
	}

	public void setRelevantSQLStatements(WIAStatements relevantStatements)
	{
		this.relevantStatements = relevantStatements;
	}

	@Override
	public boolean isForeignKeyIndex()
	{
		return isForeignKeyIndex;
	}

	public void setForeignKeyIndex(boolean isForeignKeyIndex)
	{
		this.isForeignKeyIndex = isForeignKeyIndex;
	}

	@Override
	public boolean isRecommended()
	{
		return isRecommended;
	}

	public void setRecommended(boolean isRecommended)
	{
		this.isRecommended = isRecommended;
	}

	@Override
	public boolean isOriginalUsed()
	{
		return isOriginalUsed;
	}

	/**
	 * The argument is stored in isOriginalUsed, whatever the parameter is called.
	 */
	public void setOriginalUsed(boolean isReplacedByVirtualIndex)
	{
		this.isOriginalUsed = isReplacedByVirtualIndex;
	}

	@Override
	public int[] getRelevantSQLStatementIDs()
	{
		// Returns the internal array, not a copy, so a caller's writes change what toXML later
		// saves.
		return relevantSQLInstanceIDs;
	}

	public void setRelevantSQLStatementIDs(int[] instanceIDs)
	{
		// Keeps the caller's array reference; a null here makes the Statements element depend on
		// relevantStatements alone.
		this.relevantSQLInstanceIDs = instanceIDs;
	}

	/**
	 * Reads the attributes in a fixed order and throws OSCIOException at the first bad one,
	 * leaving fields set before it already changed; for example, a bad IsRecommended leaves
	 * creator, name, both times and DDL already replaced.
	 */
	public void fromXML(Element existingIdxRoot) throws OSCIOException
	{

		final String METHOD_NAME = "fromXML(Element)";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to load existing index from XML");

		// initialize the creator
		String idxCreator = existingIdxRoot.getAttribute("Creator");
		// DOM getAttribute returns an empty string for an absent attribute, so the length test is
		// what rejects a missing Creator.
		if (idxCreator == null || idxCreator.length() == 0) {
			String[] tokens = { "Creator", idxCreator };
			OSCMessage msg = new OSCMessage("24010802".toString(), tokens);
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
				WIATraceLogger
						.logError(CLASS_NAME, METHOD_NAME,
								"Error: Cannot load XML because of null index creator");
			throw new OSCIOException(null, msg);
		}
		creator = idxCreator;

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get creator: "
					+ creator);

		// initialize the name
		String idxName = existingIdxRoot.getAttribute("Name");
		// Same rule as Creator: Name is required and non-empty.
		if (idxName == null || idxName.length() == 0) {
			String[] tokens = { "Name", idxName };
			OSCMessage msg = new OSCMessage("24010802".toString(), tokens);
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
				WIATraceLogger
						.logError(CLASS_NAME, METHOD_NAME,
								"Error: Cannot load XML because of null index name");
			throw new OSCIOException(null, msg);
		}
		name = idxName;

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get name: "
					+ name);
		
		// initialize the creation time
		final String creationTimeString = existingIdxRoot.getAttribute("CreationTime");
		// A blank or missing CreationTime clears the field. Otherwise the text must be in the form
		// yyyy-[m]m-[d]d hh:mm:ss[.f...] that Timestamp.toString gives and toXML writes; other
		// text makes Timestamp.valueOf throw IllegalArgumentException, which is not turned into an
		// OSCIOException.
		if (creationTimeString == null || creationTimeString.trim().length() <= 0){
			creationTime = null;
		} else {
			creationTime = Timestamp.valueOf(creationTimeString);
		}
		
		// initialize the last used
		final String lastUsedString = existingIdxRoot.getAttribute("LastUsed");
		// LastUsed holds epoch milliseconds, as toXML writes lastUsed.getTime(); non-numeric text
		// makes Long.parseLong throw NumberFormatException.
		if (lastUsedString == null || lastUsedString.trim().length() <= 0){
			lastUsed = null;
		} else {
			lastUsed = new Date(Long.parseLong(lastUsedString));
		}

		// initialize the DDL
		String idxDDL = existingIdxRoot.getAttribute("DDL");
		// An absent or empty DDL attribute leaves dropDDL as it was rather than clearing it.
		if (idxDDL != null && idxDDL.length() != 0) {
			dropDDL = idxDDL;
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get DDL: "
						+ dropDDL);
		}

		// initialize the is recommended flag
		String value = existingIdxRoot.getAttribute("IsRecommended");
		// Required flag: a missing attribute reads as an empty string, matches neither true nor
		// false, and so throws. The test ignores case, so TRUE is accepted and Boolean.valueOf
		// gives true for it.
		if (value.equalsIgnoreCase(Boolean.TRUE.toString())
				|| value.equalsIgnoreCase(Boolean.FALSE.toString())) {
			isRecommended = Boolean.valueOf(value);
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"get is recommended: " + isRecommended);
		} else {
			String[] tokens = { "IsRecommended", value };
			OSCMessage msg = new OSCMessage("24010802".toString(), tokens);
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
				WIATraceLogger
						.logError(
								CLASS_NAME,
								METHOD_NAME,
								"Error: Cannot load XML because of wrong recommended: "
										+ value);
			throw new OSCIOException(null, msg);
		}
		
		
		// initialize the is recommended to be deleted by CPU cost flag
		value = existingIdxRoot.getAttribute("IsRecommendedDropByCPU");
		// Optional, unlike IsRecommended: an empty value is skipped. A value of false is accepted
		// but changes nothing, because recommendDeletedByCPUCost can only set the flag.
		if (value != null && value.length() > 0) {
			if (value.equalsIgnoreCase(Boolean.TRUE.toString())
					|| value.equalsIgnoreCase(Boolean.FALSE.toString())) {
				if(Boolean.valueOf(value)) recommendDeletedByCPUCost();
			} else {
				String[] tokens = { "IsRecommendedDropByCPU", value };
				OSCMessage msg = new OSCMessage("24010802".toString(), tokens);
				if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
					WIATraceLogger
							.logError(
									CLASS_NAME,
									METHOD_NAME,
									"Error: Cannot load XML because of wrong recommended: "
											+ value);
				throw new OSCIOException(null, msg);
			}
		} 
		
		
		// initialize the is recommended to be deleted by total cost flag
		value = existingIdxRoot.getAttribute("IsRecommendedDropByTotal");
		// Same rules as the CPU drop flag.
		if (value != null && value.length() > 0) {
			if (value.equalsIgnoreCase(Boolean.TRUE.toString())
					|| value.equalsIgnoreCase(Boolean.FALSE.toString())) {
				if(Boolean.valueOf(value)) recommendDeletedByTotalCost();
			} else {
				String[] tokens = { "IsRecommendedDropByTotal", value };
				OSCMessage msg = new OSCMessage("24010802".toString(), tokens);
				if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
					WIATraceLogger
							.logError(
									CLASS_NAME,
									METHOD_NAME,
									"Error: Cannot load XML because of wrong recommended: "
											+ value);
				throw new OSCIOException(null, msg);
			}
		} 

		// initialize the is original used flag
		value = existingIdxRoot.getAttribute("IsOriginalUsed");
		// Required in the same way as IsRecommended.
		if (value.equalsIgnoreCase(Boolean.TRUE.toString())
				|| value.equalsIgnoreCase(Boolean.FALSE.toString())) {
			isOriginalUsed = Boolean.valueOf(value);
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"get is original used: " + isOriginalUsed);
		} else {
			String[] tokens = { "IsOriginalUsed", value };
			OSCMessage msg = new OSCMessage("24010802".toString(), tokens);
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
				WIATraceLogger
						.logError(
								CLASS_NAME,
								METHOD_NAME,
								"Error: Cannot load XML because of wrong original used: "
										+ value);
			throw new OSCIOException(null, msg);
		}

		// initialize the foreign key index flag
		value = existingIdxRoot.getAttribute("IsForeignKeyIndex");
		// Required as well; any text other than true or false in any case throws.
		if (value.equalsIgnoreCase(Boolean.TRUE.toString())
				|| value.equalsIgnoreCase(Boolean.FALSE.toString())) {
			isForeignKeyIndex = Boolean.valueOf(value);
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"get is foreign key index: " + isForeignKeyIndex);
		} else {
			String[] tokens = { "IsForeignKeyIndex", value };
			OSCMessage msg = new OSCMessage("24010802".toString(), tokens);
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
				WIATraceLogger
						.logError(
								CLASS_NAME,
								METHOD_NAME,
								"Error: Cannot load XML because of wrong foreign key index: "
										+ value);
			throw new OSCIOException(null, msg);
		}

		// initialize the keys
		NodeList nodeList = existingIdxRoot.getElementsByTagName("Keys");
		// getElementsByTagName searches all descendants, so a deeper Keys element is found too;
		// only the first match in document order is used.
		if (nodeList == null || nodeList.getLength() == 0) {
			String[] tokens = { "Keys", "" };
			OSCMessage msg = new OSCMessage("24010802".toString(), tokens);
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
				WIATraceLogger.logError(CLASS_NAME, METHOD_NAME,
						"Error: Cannot load XML because of wrong keys node");
			throw new OSCIOException(null, msg);
		}

		Element collElem = (Element) nodeList.item(0);
		NodeList keyList = collElem.getElementsByTagName("Key");
		// An index must have at least one Key element under that Keys element.
		if (keyList == null || keyList.getLength() == 0) {
			String[] tokens = { "Key", "" };
			OSCMessage msg = new OSCMessage("24010802".toString(), tokens);
			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
				WIATraceLogger
						.logError(CLASS_NAME, METHOD_NAME,
								"Error: Cannot load XML because of null keys in index "
										+ creator + "." + name);
			throw new OSCIOException(null, msg);
		}

		// Each load puts a new factory-made collection in keys, so keys from an earlier load are
		// not merged in.
		keys = (WIAKeysImpl) WIAObjectFactory.generate(WIAKeysImpl.class
				.getName());

		for (int i = 0; i < keyList.getLength(); i++) {
			Element keyElem = (Element) keyList.item(i);
			if (!keyElem.getNodeName().equalsIgnoreCase("Key")) {
				String[] tokens = { "Key", "" };
				OSCMessage msg = new OSCMessage("24010802".toString(), tokens);
				if (WIATraceLogger.isTraceEnabled()
						|| WIATraceLogger.isLogEnabled())
					WIATraceLogger
							.logError(
									CLASS_NAME,
									METHOD_NAME,
									"Error: Cannot load XML because of wrong index key node: "
											+ keyElem.getNodeName());
				throw new OSCIOException(null, msg);
			}
			WIAKeyImpl key = (WIAKeyImpl) WIAObjectFactory
					.generate(WIAKeyImpl.class.getName());
			// Each key parses its own element; an exception from it stops the load with only the
			// keys added so far in the new collection.
			key.fromXML(keyElem);
			((WIAKeysImpl) keys).add(key);
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "add key: "
						+ key.getName());
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "add "
					+ keys.size() + " keys");

		// Statement texts written by toXML are not read back, so relevantStatements is always an
		// empty collection after fromXML and only the IDs carry over.
		relevantStatements = (WIAStatementsImpl) WIAObjectFactory
				.generate(WIAStatementsImpl.class.getName());
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					"generate an empty relevant statements collection");
		}

		// load relevant statements IDs
		nodeList = existingIdxRoot.getElementsByTagName("Statements");
		// Statements is optional; without it the IDs keep their earlier value, or become empty
		// below if they were null.
		if (nodeList != null && nodeList.getLength() > 0) {
			collElem = (Element) nodeList.item(0);
			value = collElem.getAttribute("IDs");
			// IDs are '#'-separated and toXML adds a trailing '#', e.g. "3#7#" gives [3, 7],
			// because split drops trailing empty strings. An empty IDs attribute gives an empty
			// array.
			String[] ids = value.length() == 0 ? new String[0] : value.split("#");
			relevantSQLInstanceIDs = new int[ids.length];
			for (int i = 0; i < ids.length; i++) {
				// A non-numeric piece makes Integer.valueOf throw NumberFormatException; for
				// example "3##7" splits into "3", "" and "7", and the empty piece fails.
				relevantSQLInstanceIDs[i] = Integer.valueOf(ids[i]);
			}
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get "
						+ relevantSQLInstanceIDs.length
						+ " relevant statement IDs");
		}

		// Ensures that getRelevantSQLStatementIDs and toXML see an empty array, not null, after a
		// load with no Statements element and no IDs set before.
		if (relevantSQLInstanceIDs == null)
			relevantSQLInstanceIDs = new int[0];

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Finish loading from XML for index recommendation "
							+ creator + "." + name + " with " + keys.size()
							+ " keys");

	}

	/**
	 * Builds the XML by hand in a StringBuffer. The workload name appears only in trace text and
	 * as the message token of thrown exceptions, and is passed to each key's toXML.
	 */
	public String toXML(String workloadName) throws OSCIOException
	{

		final String METHOD_NAME = "toXML(String)";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger
					.traceEntry(
							CLASS_NAME,
							METHOD_NAME,
							"Starts to generate XML for existing indexes in workload "
									+ workloadName);

		StringBuffer xml = new StringBuffer();

		xml.append("<ExistingIndex ");

		// Checks run while the text is built, so a null creator fails before name, table or keys
		// are looked at and the partial buffer is dropped.
		if (creator == null) {
			final String[] token = { workloadName };
			OSCMessage msg = new OSCMessage("24010902", token);
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Cannot save XML with null creator, "
								+ "throwing exception ...");
			throw new OSCIOException(null, msg);
		}

		xml.append("Creator = \"");
		xml.append(creator);
		xml.append("\" ");

		if (name == null) {
			final String[] token = { workloadName };
			OSCMessage msg = new OSCMessage("24010902", token);
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Cannot save XML with null name, "
								+ "throwing exception ...");
			throw new OSCIOException(null, msg);
		}

		xml.append("Name = \"");
		xml.append(name);
		xml.append("\" ");
		
		// CreationTime and LastUsed are left out when null, which fromXML reads back as null.
		if (creationTime != null) {
			xml.append("CreationTime = \"");
			xml.append(creationTime.toString());
			xml.append("\" ");
		}
		
		if (lastUsed != null) {
			xml.append("LastUsed = \"");
			xml.append(lastUsed.getTime());
			xml.append("\" ");
		}

		// The DDL text goes through XMLUtil.ReplaceSpecialCharacters before it is placed in the
		// attribute, as the statement texts do below.
		if (dropDDL != null) {
			xml.append("DDL = \"");
			xml.append(XMLUtil.ReplaceSpecialCharacters(dropDDL));
			xml.append("\" ");
		}

		xml.append("IsRecommended = \"");
		xml.append(isRecommended);
		xml.append("\" ");
		
		// Both drop flags are always written as true or false, though fromXML treats them as
		// optional.
		xml.append("IsRecommendedDropByCPU = \"");
		xml.append(isRecommendToBeDeletedByCPUCost());
		xml.append("\" ");
		
		xml.append("IsRecommendedDropByTotal = \"");
		xml.append(isRecommendToBeDeletedByTotalCost());
		xml.append("\" ");

		xml.append("IsOriginalUsed = \"");
		xml.append(isOriginalUsed);
		xml.append("\" ");

		xml.append("IsForeignKeyIndex = \"");
		xml.append(isForeignKeyIndex);
		// Closes the ExistingIndex start tag; the Table, Keys and Statements children follow.
		xml.append("\" >");

		// The table is checked only here, after all index attributes; fromXML never sets it, so a
		// loaded object needs setTable before it can be saved again.
		if (table == null || table.getCreator() == null
				|| table.getName() == null) {
			final String[] token = { workloadName };
			OSCMessage msg = new OSCMessage("24010902", token);
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger
						.traceExit(
								CLASS_NAME,
								METHOD_NAME,
								"Cannot save XML with null table creator or null table name, "
										+ "throwing exception ...");
			throw new OSCIOException(null, msg);
		}

		xml.append("<Table ");
		xml.append("Creator = \"");
		xml.append(table.getCreator());
		xml.append("\" ");
		xml.append("Name = \"");
		xml.append(table.getName());
		xml.append("\" />");

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "add table "
					+ table.getCreator() + "." + table.getName());

		if (keys == null) {
			final String[] token = { workloadName };
			OSCMessage msg = new OSCMessage("24010902", token);
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Cannot save XML with null keys, "
								+ "throwing exception ...");
			throw new OSCIOException(null, msg);
		}

		xml.append("<Keys>");
		// Each key is cast to WIAKeyImpl so that its own toXML can be called.
		WIAKeyIterator keyItr = keys.iterator();
		while (keyItr.hasNext()) {
			WIAKeyImpl key = (WIAKeyImpl) keyItr.next();
			xml.append(key.toXML(workloadName));
		}

		xml.append("</Keys>");

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "add "
					+ keys.size() + " keys");

		// The Statements element is written when statements or IDs are present, so IDs loaded
		// without their statements are kept. The IDs are read from relevantSQLInstanceIDs, which
		// must be non-null at that point, and they need not match the statements one for one.
		if ((relevantStatements != null && relevantStatements.size() > 0)
				|| (relevantSQLInstanceIDs != null && relevantSQLInstanceIDs.length > 0)) {

			xml.append("<Statements ");

			xml.append("IDs =\"");

			// Each ID is followed by '#', for example [3, 7] is written as 3#7#, the form that the
			// split in fromXML expects.
			for (int i = 0; i < relevantSQLInstanceIDs.length; i++) {
				xml.append(relevantSQLInstanceIDs[i] + "#");
			}

			xml.append("\" >");

			WIAStatementIterator stmtItr = relevantStatements.iterator();
			while (stmtItr.hasNext()) {

				WIAStatement stmt = stmtItr.next();

				// Only the statement text is written for each statement; nothing else about it is
				// kept.
				xml.append("<Statement>");

				xml.append("<Text>");
				xml.append(XMLUtil.ReplaceSpecialCharacters(stmt.getText()));
				xml.append("</Text>");

				xml.append("</Statement>");

			}

			xml.append("</Statements>");

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "add "
						+ relevantStatements.size() + " relevant statements");

		}

		xml.append("</ExistingIndex>");

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Returns XML for index recommendation " + creator + "."
							+ name + " in table " + table.getCreator() + "."
							+ table.getName());

		return xml.toString();

	}

	/**
	 * Clears the references and disposes the owned key and statement collections; the table is
	 * only dereferenced, not disposed. Afterwards creator, name, table, keys, statements and IDs
	 * read as null, while the flags, times, DDL and size keep their values.
	 */
	public void dispose()
	{

		creator = null;
		name = null;

		relevantSQLInstanceIDs = null;

		if (relevantStatements != null) {
			((WIAStatementsImpl) relevantStatements).disposeCollection();
			relevantStatements = null;
		}

		if (table != null) {
			table = null;
		}

		if (keys != null) {
			((WIAKeysImpl) keys).dispose();
			keys = null;
		}

		// Called last, after the fields are cleared.
		WIAObjectFactory.drop(this);

	}

	@Override
	public boolean isRecommendToBeDeletedByCPUCost()
	{
		return recommendToBeDeletedByCPUCost;
	}
	
	@Override
	public boolean isRecommendToBeDeletedByTotalCost()
	{
		return recommendToBeDeletedByTotalCost;
	}
	
	/**
	 * One-way: sets the CPU drop flag to true, and fromXML uses it only for a true attribute
	 * value.
	 */
	public void recommendDeletedByCPUCost(){
		recommendToBeDeletedByCPUCost = true;
	}
	
	/**
	 * One-way like the CPU variant; only a true IsRecommendedDropByTotal in fromXML calls it
	 * there.
	 */
	public void recommendDeletedByTotalCost(){
		recommendToBeDeletedByTotalCost = true;
	}

	public void setIndexSize(int indexSize) {
		this.indexSize = indexSize;
	}

	public int getIndexSize() {
		return indexSize;
	}

	@Override
	public String getDropDDL() {
		return dropDDL;
	}
	
	public void setDropDDL(String dropDDL){
		this.dropDDL = dropDDL;
	}

	@Override
	public Timestamp getCreationTime() {
		return this.creationTime;
	}

	public void setCreationTime(Timestamp creationTime) {
		this.creationTime = creationTime;		
	}

	@Override
	public Date getLastUsed() {
		return this.lastUsed;
	}

	public void setLastUsed(Date lastUsed) {
		this.lastUsed = lastUsed;		
	}

}
