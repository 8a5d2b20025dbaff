/*
 * Holds the state of a set of tables under one qualifier, namely a status type, a table type,
 * alias details and four collections of existing, missing, unknown and old-version tables, and
 * converts it to and from a TABLE_STATUS DOM element. The Node constructor reads the element's
 * attributes and its EXISTING, MISSING, UNKNOWN and OLDVERSION children. toXML writes the same
 * layout back and leaves out empty collections. Only existing tables keep full TableProperties;
 * the other three keep table names, and old-version entries map a name to a version id. After
 * drop, the collection getters return null, and toXML and getExistingTableNames throw.
 */
package com.ibm.datatools.dsoe.common.admin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/*
 * 
 * @ibm-api
 *
 * TableStatus
 *
 * Property Name Multiplicity 0..n
 * ---------------------------------------------------
 * statusType Status Type 1..1
 * tableType Table Type 1..1
 * qualifier String 1..1
 * isAlias boolean/Y or N 1..1
 * baseQualifier String 0..1
 * baseTableStatus TableStatus 0..1
 */

public class TableStatus
// end-ibm-api
{
	// begin-ibm-api
	/**
	 * The status type
	 *
	 * @ibm-api
	 */
	// end-ibm-api
	TableStatusType statusType;

	// begin-ibm-api
	/**
	 * Gets the status type
	 *
	 * @ibm-api
	 */
	// end-ibm-api
	public TableStatusType getStatusType() {
		return statusType;
	}

	// begin-ibm-api
	/**
	 * Sets the status type
	 *
	 * @ibm-api
	 */
	// end-ibm-api
	public void setStatusType(TableStatusType statusType) {
		this.statusType = statusType;
	}

	// begin-ibm-api
	/**
	 * The table type
	 *
	 * @ibm-api
	 */
	// end-ibm-api
	TableType tableType;

	// begin-ibm-api
	/**
	 * Gets the table type
	 *
	 * @ibm-api
	 */
	// end-ibm-api
	public TableType getTableType() {
		return tableType;
	}

	// begin-ibm-api
	/**
	 * Sets the table type
	 *
	 * @ibm-api
	 */
	// end-ibm-api
	public void setTableType(TableType tableType) {
		this.tableType = tableType;
	}

	// begin-ibm-api
	/**
	 * The qualifier
	 *
	 * @ibm-api
	 */
	// end-ibm-api
	String qualifier;

	// begin-ibm-api
	/**
	 * Gets the qualifier
	 *
	 * @ibm-api
	 */
	// end-ibm-api
	public String getQualifier() {
		return qualifier;
	}

	// begin-ibm-api
	/**
	 * Sets the qualifier
	 *
	 * @ibm-api
	 */
	// end-ibm-api
	public void setQualifier(String qualifier) {
		this.qualifier = qualifier;
	}

	boolean isAlias;

	public boolean isAlias() {
		return isAlias;
	}

	public void setAlias(boolean isAlias) {
		this.isAlias = isAlias;
	}

	String baseQualifier;

	public String getBaseQualifier() {
		return baseQualifier;
	}

	public void setBaseQualifier(String baseQualifier) {
		this.baseQualifier = baseQualifier;
	}

	/**
	 * Only the Node constructor sets this, when ALIAS is Y. toXML does not write it, because
	 * parsing rebuilds it from BASETBCREATOR.
	 */
	TableStatus baseTableStatus;

	public TableStatus getBaseTableStatus() {
		return baseTableStatus;
	}

	public void setBaseTableStatus(TableStatus baseTableStatus) {
		this.baseTableStatus = baseTableStatus;
	}

	/**
	 * The collections start empty, so a status built by the two-argument constructor serializes
	 * with no child elements; drop sets them to null.
	 */
	ArrayList<String> missingTables = new ArrayList<String>();

	ArrayList<TableProperties> existingTables = new ArrayList<TableProperties>();

	ArrayList<String> unknownTables = new ArrayList<String>();

	/**
	 * Maps a table name to its version id, so a name holds one id, the last one read.
	 */
	HashMap<String, Integer> oldVersionTables = new HashMap<String, Integer>();

	/**
	 * Returns the live list, not a copy, so changes made by callers show up in this status and in
	 * later toXML output; the same holds for the other collection getters.
	 */
	public ArrayList<String> getMissingTables() {
		return missingTables;
	}

	public ArrayList<String> getUnknownTables() {
		return unknownTables;
	}

	public HashMap<String, Integer> getOldVersionTables() {
		return oldVersionTables;
	}

	/**
	 * Leaves the status type null and isAlias false, so toXML then writes no STATUSTYPE attribute;
	 * the Node constructor uses this to build the base status of an alias.
	 */
	public TableStatus(TableType type, String qualifier) {
		this.tableType = type;
		this.qualifier = qualifier;
	}

	/**
	 * @param statusElement
	 *            the xml element that contains table status information.
	 */
	public TableStatus(Node statusElement) {
		// Any other node name leaves every field at its default: null status type, table type and
		// qualifier, and empty collections.
		if (statusElement.getNodeName() != null
				&& statusElement.getNodeName().equals("TABLE_STATUS")) {
			NamedNodeMap nmp = statusElement.getAttributes();
			// STATUSTYPE, QUALIFIER and TABLETYPE must all be present; if one is absent,
			// getNamedItem returns null and the call on it throws NullPointerException.
			String stType = nmp.getNamedItem("STATUSTYPE").getNodeValue();
			this.statusType = new TableStatusType(stType);

			qualifier = nmp.getNamedItem("QUALIFIER").getNodeValue();
			if (qualifier != null)
				qualifier = qualifier.trim();

			String type = nmp.getNamedItem("TABLETYPE").getNodeValue();
			this.tableType = new TableType(type);

			if (nmp.getNamedItem("ALIAS") != null) {
				// Only an ALIAS value of "Y" marks the status as an alias. When ALIAS is absent,
				// isAlias keeps its default of false.
				String aliasValue = nmp.getNamedItem("ALIAS").getNodeValue();
				isAlias = (aliasValue != null && aliasValue.trim().equalsIgnoreCase("Y"));
			}

			if (isAlias) {
				// BASETBCREATOR is required when ALIAS is "Y", or getNamedItem returns null
				// and this throws. The base status gets the same table type and no status type.
				baseQualifier = nmp.getNamedItem("BASETBCREATOR").getNodeValue();
				baseTableStatus = new TableStatus(tableType, baseQualifier);
			}

			// Parse the children to get the existing, missing, unknown and old version tables
			NodeList nList = statusElement.getChildNodes();
			Node node = null;
			String nodeName = null;
			String nodeValue = null;
			NamedNodeMap attrs = null;

			ArrayList<String> tbNameList = null;
			ArrayList<TableProperties> tbList = null;
			HashMap tbHashMap = null;

			// Only element children are read; text nodes such as whitespace between tags are
			// skipped.
			for (int i = 0; i < nList.getLength(); i++) {
				node = nList.item(i);
				if (node instanceof Element) {
					attrs = node.getAttributes();
					nodeName = node.getNodeName().trim();
					// Every element child needs a numeric SIZE, even one whose name matches no
					// branch below, or Integer.valueOf throws NumberFormatException.
					nodeValue = attrs.getNamedItem("SIZE").getNodeValue();
					if (nodeValue != null) {
						nodeValue = nodeValue.trim();
					}
					// SIZE is only an initial capacity and is not checked against the number of
					// TABLE children, so SIZE="3" with five children still gives five entries.
					int size = Integer.valueOf(nodeValue);
					if (nodeName.equals("EXISTING")) {

						// A second EXISTING element replaces the list built from the first rather
						// than adding to it; the other three sections behave the same way.
						this.existingTables = new ArrayList<TableProperties>(size);
						tbList = this.existingTables;
						NodeList tbPropList = node.getChildNodes();
						for (int m = 0; m < tbPropList.getLength(); m++) {
							Node tbPropNode = tbPropList.item(m);
							if (tbPropNode instanceof Element) {
								NamedNodeMap tbPropAttrs = tbPropNode.getAttributes();
								// Each TABLE needs NAME and CREATOR, and, when it has ALIAS, also
								// BASE_NAME and BASE_CREATOR; all values are trimmed.
								String tbName = tbPropAttrs.getNamedItem("NAME").getNodeValue().trim();
								String tbCreator = tbPropAttrs.getNamedItem("CREATOR").getNodeValue().trim();
								TableProperties tbProp = new TableProperties();
								tbProp.setName(tbName);
								tbProp.setQualifier(tbCreator);
								// Here ALIAS marks an alias by being present, whatever its value,
								// unlike the status-level ALIAS, which must be Y.
								if (tbPropAttrs.getNamedItem("ALIAS") != null) {
									tbProp.setAlias(true);
									String bTbName = tbPropAttrs.getNamedItem("BASE_NAME").getNodeValue().trim();
									String bTbCreator = tbPropAttrs.getNamedItem("BASE_CREATOR").getNodeValue().trim();
									tbProp.setBaseName(bTbName);
									tbProp.setBaseQualifier(bTbCreator);
								}
								tbList.add(tbProp);
								this.existingTables = tbList;
							}
						}

					} else if (nodeName.equals("MISSING")) {
						// Missing tables are kept by name only, in document order, but each child
						// still needs the same attributes the existing-table branch reads, since
						// they are fetched before the name is stored.
						this.missingTables = new ArrayList<String>(size);
						tbNameList = this.missingTables;
						NodeList tbPropList = node.getChildNodes();
						for (int m = 0; m < tbPropList.getLength(); m++) {
							Node tbPropNode = tbPropList.item(m);
							if (tbPropNode instanceof Element) {
								NamedNodeMap tbPropAttrs = tbPropNode.getAttributes();
								String tbName = tbPropAttrs.getNamedItem("NAME").getNodeValue().trim();
								String tbCreator = tbPropAttrs.getNamedItem("CREATOR").getNodeValue().trim();
								TableProperties tbProp = new TableProperties();
								tbProp.setName(tbName);
								tbProp.setQualifier(tbCreator);
								if (tbPropAttrs.getNamedItem("ALIAS") != null) {
									tbProp.setAlias(true);
									String bTbName = tbPropAttrs.getNamedItem("BASE_NAME").getNodeValue().trim();
									String bTbCreator = tbPropAttrs.getNamedItem("BASE_CREATOR").getNodeValue().trim();
									tbProp.setBaseName(bTbName);
									tbProp.setBaseQualifier(bTbCreator);
								}
								tbNameList.add(tbProp.getName());
								this.missingTables = tbNameList;
							}
						}

					} else if (nodeName.equals("UNKNOWN")) {
						// As with missing tables, only names are kept, in document order, with the
						// same attribute requirements.
						this.unknownTables = new ArrayList<String>(size);
						tbNameList = this.unknownTables;
						NodeList tbPropList = node.getChildNodes();
						for (int m = 0; m < tbPropList.getLength(); m++) {
							Node tbPropNode = tbPropList.item(m);
							if (tbPropNode instanceof Element) {
								NamedNodeMap tbPropAttrs = tbPropNode.getAttributes();
								String tbName = tbPropAttrs.getNamedItem("NAME").getNodeValue().trim();
								String tbCreator = tbPropAttrs.getNamedItem("CREATOR").getNodeValue().trim();
								TableProperties tbProp = new TableProperties();
								tbProp.setName(tbName);
								tbProp.setQualifier(tbCreator);
								if (tbPropAttrs.getNamedItem("ALIAS") != null) {
									tbProp.setAlias(true);
									String bTbName = tbPropAttrs.getNamedItem("BASE_NAME").getNodeValue().trim();
									String bTbCreator = tbPropAttrs.getNamedItem("BASE_CREATOR").getNodeValue().trim();
									tbProp.setBaseName(bTbName);
									tbProp.setBaseQualifier(bTbCreator);
								}
								tbNameList.add(tbProp.getName());
								this.unknownTables = tbNameList;
							}
						}

					} else if (nodeName.equals("OLDVERSION")) {
						this.oldVersionTables = new HashMap<String, Integer>(size);
						tbHashMap = this.oldVersionTables;
						NodeList tbPropList = node.getChildNodes();
						for (int m = 0; m < tbPropList.getLength(); m++) {
							Node tbPropNode = tbPropList.item(m);
							if (tbPropNode instanceof Element) {
								NamedNodeMap tbPropAttrs = tbPropNode.getAttributes();
								String tbName = tbPropAttrs.getNamedItem("NAME").getNodeValue().trim();
								String tbCreator = tbPropAttrs.getNamedItem("CREATOR").getNodeValue().trim();
								// VERSIONID must be a decimal integer after trimming; for example,
								// VERSIONID=" 7 " is stored as 7.
								String tbVersionIDStr = tbPropAttrs.getNamedItem("VERSIONID").getNodeValue().trim();
								Integer tbVersionID = Integer.valueOf(tbVersionIDStr);
								TableProperties tbProp = new TableProperties();
								tbProp.setName(tbName);
								tbProp.setQualifier(tbCreator);
								if (tbPropAttrs.getNamedItem("ALIAS") != null) {
									tbProp.setAlias(true);
									String bTbName = tbPropAttrs.getNamedItem("BASE_NAME").getNodeValue().trim();
									String bTbCreator = tbPropAttrs.getNamedItem("BASE_CREATOR").getNodeValue().trim();
									tbProp.setBaseName(bTbName);
									tbProp.setBaseQualifier(bTbCreator);
								}
								// The key is the name alone, so two TABLE children with the same
								// NAME but different CREATORs keep only the later version id.
								tbHashMap.put(tbProp.getName(), tbVersionID);
								this.oldVersionTables = tbHashMap;
							}
						}
					}
				}
			}
		}

	}

	// begin-ibm-api
	/**
	 * Gets existing table property collections
	 *
	 * @ibm-api
	 */
	// end-ibm-api
	public ArrayList<TableProperties> getExistingTables() {
		return this.existingTables;
	}

	// begin-ibm-api
	/**
	 * Gets existing tables names
	 *
	 * @ibm-api
	 */
	// end-ibm-api
	public ArrayList<String> getExistingTableNames() {
		// Builds a new list on each call, in the order of the existing tables; after drop the
		// source list is null and this throws NullPointerException.
		ArrayList<String> existingTableNames = new ArrayList<String>();
		Iterator<TableProperties> tables = this.existingTables.iterator();
		while (tables.hasNext()) {
			TableProperties table = tables.next();
			existingTableNames.add(table.getName());
		}
		return existingTableNames;
	}

	/**
	 * Clears and then nulls each collection and recursively drops the base status, while isAlias
	 * keeps its value. Clearing also empties any list a caller got earlier through a getter.
	 */
	void drop() {
		this.statusType = null;
		this.tableType = null;
		this.qualifier = null;
		this.baseQualifier = null;

		if (this.baseTableStatus != null) {
			this.baseTableStatus.drop();
		}

		if (missingTables != null) {
			this.missingTables.clear();
			this.missingTables = null;
		}

		if (existingTables != null) {
			this.existingTables.clear();
			this.existingTables = null;
		}

		if (unknownTables != null) {
			this.unknownTables.clear();
			this.unknownTables = null;
		}

		if (oldVersionTables != null) {
			this.oldVersionTables.clear();
			this.oldVersionTables = null;
		}
	}

	/**
	 * Mirrors the Node constructor, so a parsed element can be written back in the same layout. It
	 * needs a table type: a null one, as after drop, throws NullPointerException when TABLETYPE is
	 * written.
	 */
	Node toXML(Document doc) {
		// This qualifier is reused as the CREATOR of every missing, unknown and old-version table,
		// because those collections keep only names.
		String qualifier = this.getQualifier();

		Element authIdElement = doc.createElement("TABLE_STATUS");

		if (this.getStatusType() != null)
			authIdElement.setAttribute("STATUSTYPE", this.getStatusType().toString());

		authIdElement.setAttribute("QUALIFIER", qualifier);

		authIdElement.setAttribute("TABLETYPE", this.getTableType().toString());

		if (this.isAlias()) {
			authIdElement.setAttribute("ALIAS", "Y");
			authIdElement.setAttribute("BASETBCREATOR", this.getBaseQualifier());
		}

		ArrayList<TableProperties> tablesExisting = this.getExistingTables();
		// A null or empty collection produces no child element, and parsing then leaves the
		// matching field as a fresh empty collection.
		if (tablesExisting != null && tablesExisting.size() > 0) {
			int existingSize = tablesExisting.size();
			Element tableProp;
			TableProperties tbPro;
			Element existingTables = doc.createElement("EXISTING");
			existingTables.setAttribute("SIZE", String.valueOf(existingSize));
			authIdElement.appendChild(existingTables);
			for (int i = 0; i < existingSize; i++) {
				tableProp = doc.createElement("TABLE");
				tbPro = tablesExisting.get(i);
				tableProp.setAttribute("NAME", tbPro.getName());
				tableProp.setAttribute("CREATOR", tbPro.getQualifier());
				// Existing tables keep their own creator and alias data, so unlike the other
				// sections each of them round-trips with its own CREATOR.
				if (tbPro.isAlias()) {
					tableProp.setAttribute("ALIAS", "Y");
					tableProp.setAttribute("BASE_NAME", tbPro.getBaseName());
					tableProp.setAttribute("BASE_CREATOR", tbPro.getBaseQualifier());
				}
				existingTables.appendChild(tableProp);
			}
		}

		ArrayList<String> tablesMissing = this.getMissingTables();
		if (tablesMissing != null && tablesMissing.size() > 0) {
			int missingSize = tablesMissing.size();
			Element tableProp;
			String tbName;
			Element missingTables = doc.createElement("MISSING");
			missingTables.setAttribute("SIZE", String.valueOf(missingSize));
			authIdElement.appendChild(missingTables);
			for (int i = 0; i < missingSize; i++) {
				tableProp = doc.createElement("TABLE");
				tbName = tablesMissing.get(i);
				tableProp.setAttribute("NAME", tbName);
				tableProp.setAttribute("CREATOR", qualifier);
				missingTables.appendChild(tableProp);
			}
		}

		ArrayList<String> tablesUnknown = this.getUnknownTables();
		if (tablesUnknown != null && tablesUnknown.size() > 0) {
			int unknownSize = tablesUnknown.size();
			Element tableProp;
			String tbName;
			Element unknownTables = doc.createElement("UNKNOWN");
			unknownTables.setAttribute("SIZE", String.valueOf(unknownSize));
			authIdElement.appendChild(unknownTables);
			for (int i = 0; i < unknownSize; i++) {
				tableProp = doc.createElement("TABLE");
				tbName = tablesUnknown.get(i);
				tableProp.setAttribute("NAME", tbName);
				tableProp.setAttribute("CREATOR", qualifier);
				unknownTables.appendChild(tableProp);
			}
		}

		HashMap<String, Integer> tablesOldVer = this.getOldVersionTables();
		if (tablesOldVer != null && tablesOldVer.size() > 0) {
			Element oldversionTables = doc.createElement("OLDVERSION");
			oldversionTables.setAttribute("SIZE", String.valueOf(tablesOldVer.size()));
			authIdElement.appendChild(oldversionTables);

			// HashMap iteration order sets the order of the TABLE children, so it can differ from
			// the order in which they were parsed.
			Iterator itr = tablesOldVer.entrySet().iterator();
			while (itr.hasNext()) {
				Map.Entry entry = (Map.Entry) itr.next();
				String tbName = (String) entry.getKey();
				Integer oldversionID = (Integer) entry.getValue();
				Element tableProp = doc.createElement("TABLE");
				tableProp.setAttribute("NAME", tbName);
				tableProp.setAttribute("CREATOR", qualifier);
				tableProp.setAttribute("VERSIONID", Integer.toString(oldversionID.intValue()));
				oldversionTables.appendChild(tableProp);
			}
		}

		return authIdElement;
	}
}
