/*
 * Holds one table's state while a row-to-column organization change is worked out: its schema and
 * name, statistics, current and recommended organization, the statements that touch it, its
 * tablespaces, the views that depend on it and a possible shadow table. toString writes this state
 * as a Table XML element, and fromXML reads the same attributes and child elements back, so the
 * two must change together. setConversionScript turns the state into three script lists. It takes
 * one of two paths: a move into column organization, or a shadow-table build and load. It also
 * adds steps before and after for dependent views, and appends to lists shared across tables so
 * that each view is scripted once. Most collections are created only on first add, so their
 * getters can return null.
 */
package com.ibm.datatools.dsoe.wtsa.luw.impl;

import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.tam.common.TAMTable;
import com.ibm.datatools.dsoe.wsa.luw.WSATable;
import com.ibm.datatools.dsoe.wtsa.luw.WTSATable;
import com.ibm.datatools.dsoe.wtsa.luw.util.WTSAXMLUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class WTSATableImpl implements WTSATable, Comparable<WTSATableImpl>
{

	private TAMTable tamTable;

	private WSATable wsaTable;

	private String tabName;

	private String tabSchema;

	/**
	 * Starts as an empty string rather than null, as newCreateDDL does; clone copies both.
	 */
	private String originalCreateDDL = "";

	/**
	 * Null until the first setOriginalAlterDDLs call. The DDL lists below follow the same rule
	 * through their add methods.
	 */
	private List<String> originalAlterDDLs = null;

	private String newCreateDDL = "";

	private List<String> newAlterDDLs = null;

	private List<String> dropConstraintDDLs = null;

	private List<String> addConstraintDDLs = null;

	/**
	 * The three script lists are created together by setConversionScript when conversionScript is
	 * null. fromXML replaces all three with lists that are never null.
	 */
	private List<String> conversionScript = null;

	private List<String> preConversionScript = null;

	private List<String> postConversionScript = null;

	private String runstatsStr = null;

	private long cardinality = 0;

	private int refCount;
	
	private double cumulativeTotalCost;

	/**
	 * Catalog flag strings read by getConstClauseEnd. Only "N" and "Y" are tested there, and null
	 * leaves that part of the clause out.
	 */
	private String enforced = null;

	private String trusted = null;
	
	private String enableQueryOpt = null;

	private boolean isFact = false;

	private boolean isDimension = false;

	private List<WTSATable> dimensionTables = null;

	private List<WTSATable> factTables = null;

	/**
	 * A set, so adding the same warning ID twice keeps one entry; null until addWarning or fromXML
	 * runs.
	 */
	private HashSet<String> warnings = null;

	private boolean isValid = true;
	
	private boolean isTbspaceChanged = false;
	
	private boolean isCreatedAsVirtual = false;
	
	private boolean isRenamed = false;

	/**
	 * Holds ROW_ORGANIZED or COLUMN_ORGANIZED, as recommendOrganization does; isRecommend compares
	 * the pair.
	 */
	private int currentOrganization;

	private int recommendOrganization;
	
	public static final int ROW_ORGANIZED = 1;

	public static final int COLUMN_ORGANIZED = 2;

	/**
	 * Created at construction and returned as the live set by its getter, so callers fill it
	 * directly. The IUD set below works the same way.
	 */
	private Collection<Integer> relatedStmtIDs = new HashSet<Integer>();

	private Collection<Integer> relatedIUDStmtIDs = new HashSet<Integer>();
	
	private String reason = null;

	private List<ViewInfo> viewsDepOnTable = null;

	//Object properties
	private boolean hasMQTs = false;
	
	private boolean hasNonUserMQTs = false;
	
	private boolean hasShadow = false;

	/**
	 * tryConvert and tryShadow select the recommendation. toString writes convert as type 1 and
	 * shadow as type 2, and convert wins when both are set. setConversionScript takes the shadow
	 * path only when convert is false.
	 */
	private boolean tryConvert = false;
	
	private boolean tryShadow = false;
	
	private WTSATable shadowTable = null;
	
	/**
	 * Quoted and joined into the column list of the shadow INSERT ... SELECT. It must be non-null
	 * whenever setConversionScript takes the shadow path, because it is iterated there.
	 */
	private LinkedList<String> shadowColumnList = null;
	
	/**
	 * Selected by the type code in getTableSpaceInfo and setTableSpaceInfo: 2 is the index
	 * tablespace, 3 the long tablespace, and any other code, such as 1, this field.
	 */
	private TableSpaceInfo tbspInfo = null;
	
	private TableSpaceInfo index_tbspInfo = null;

	private TableSpaceInfo long_tbspInfo = null;

	private Collection<Integer> columnsAccessed = new HashSet<Integer>();

	public void setTamTable(TAMTable tamTable)
	{
		this.tamTable = tamTable;
	}

	public void setTabName(String tabName)
	{
		this.tabName = tabName;
	}

	public void setTabSchema(String tabSchema)
	{
		this.tabSchema = tabSchema;
	}

	public WSATable getWSATable()
	{
		return wsaTable;
	}
	
	public void setWSATable(WSATable wsatable)
	{
		wsaTable = wsatable;
	}

	public String getRunstatsStr()
	{
		return runstatsStr;
	}

	public void setRunstatsStr(String runstatsStr)
	{
		this.runstatsStr = runstatsStr;
	}	
	
	public TAMTable getTamTable()
	{
		return tamTable;
	}

	public String getTabName()
	{
		return tabName;
	}

	public String getTabSchema()
	{
		return tabSchema;
	}

	@Override
	public Collection<Integer> getRelatedStmtIDs()
	{

		return relatedStmtIDs;
	}

	/**
	 * Counts distinct IUD statement IDs, since the collection behind it is a HashSet.
	 */
	@Override
	public int getRelatedIUDMStmtCount()
	{
		return this.relatedIUDStmtIDs.size();
	}

	public Collection<Integer> getRelatedIUDStmtIDs()
	{
		return relatedIUDStmtIDs;
	}

	public Collection<Integer> getColumnsAccessed()
	{
		return columnsAccessed;
	}

	/**
	 * True only for a change from row to column organization. For example, current 1 with
	 * recommended 2 gives true, while current 1 with recommended 1, or current 2 with recommended
	 * 2, gives false.
	 */
	public boolean isRecommend()
	{
		if(currentOrganization == ROW_ORGANIZED && recommendOrganization == COLUMN_ORGANIZED)
			return true;
		else
			return false;
	}

	/**
	 * Equality is decided by compareTo, so two objects with the same schema and name are equal
	 * whatever their other state.
	 */
	public boolean equals(WTSATableImpl o)
	{
		if (o == null)
		{
			return false;
		}
		if (this.compareTo(o) == 0)
		{
			return true;
		}
		else
		{
			return false;
		}

	}

	/**
	 * Orders by the joined "schema.name" string, compared case-sensitively; for example "S.ORDERS"
	 * sorts before "S.SALES".
	 */
	public int compareTo(WTSATableImpl o)
	{
		String name1 = tabSchema + "." + tabName;
		String name2 = o.tabSchema + "." + o.tabName;
		return name1.compareTo(name2);
	}

	public String toString()
	{
		// Script text is escaped; warnings are written between tags unescaped, so they go out as
		// raw XML content.
		StringBuffer xml = new StringBuffer();
		xml.append("<Table ");
		xml.append(WTSAXMLUtil.getAttributeXML(tabSchema, "Creator"));
		xml.append(WTSAXMLUtil.getAttributeXML(tabName, "Name"));
		// The boolean argument is false for the related statement IDs and true for the IUD
		// statement IDs.
		xml.append(WTSAXMLUtil.getAttributeXML(relatedStmtIDs, false));
		xml.append(WTSAXMLUtil.getAttributeXML(relatedIUDStmtIDs, true));
		xml.append(WTSAXMLUtil.getAttributeXML(cardinality, "Cardinality"));
		xml.append(WTSAXMLUtil.getAttributeXML(refCount, "ReferenceCount"));
		xml.append(WTSAXMLUtil.getAttributeXML(cumulativeTotalCost, "CumulativeTotalCost"));
		xml.append(WTSAXMLUtil.getAttributeXML(currentOrganization, "CurrentOrganization"));
		xml.append(WTSAXMLUtil.getAttributeXML(recommendOrganization, "RecommendOrganization"));
		// RecommendationType is 0 for none, 1 for convert and 2 for shadow. Convert is checked
		// first, so a table with both flags set is written as 1, and fromXML then restores only
		// tryConvert.
		int recommended_type = 0;
		if (this.getConvert())
		{
			recommended_type = 1;
		}
		else if (this.getTryShadow())
		{
			recommended_type = 2;
		}

		xml.append(WTSAXMLUtil.getAttributeXML(recommended_type, "RecommendationType"));	
		// Each tablespace attribute is written only when its info object exists, and it holds the
		// tablespace name, not a number, which is what fromXML reads back.
		if(tbspInfo!=null)
		{
			xml.append(WTSAXMLUtil.getAttributeXML(tbspInfo.getTbspName(), "TBSPACEID"));			
		}
		if(index_tbspInfo!=null)
		{
			xml.append(WTSAXMLUtil.getAttributeXML(index_tbspInfo.getTbspName(), "INDEX_TBSPACEID"));			
		}
		if(long_tbspInfo!=null)
		{
			xml.append(WTSAXMLUtil.getAttributeXML(long_tbspInfo.getTbspName(), "LONG_TBSPACEID"));			
		}
		if (reason != null)
		{
			xml.append(WTSAXMLUtil.getAttributeXML(reason, "RecommendReason"));
		}
		xml.append(">");

		xml.append("\r\n");
		// Each script group is written only when it has entries, so an empty list and a null list
		// give the same XML. All three groups use ConversionScript children and differ only in
		// their wrapper tag.
		if (conversionScript != null && conversionScript.size() > 0)
		{
			xml.append("<ConversionScripts>");
			for (String ddl : conversionScript)
			{
				xml.append("<ConversionScript>");
				xml.append(WTSAXMLUtil.replaceSpecialCharacters(ddl));
				xml.append("</ConversionScript>");
			}
			xml.append("</ConversionScripts>");
			xml.append("\r\n");
		}

		if (preConversionScript != null && preConversionScript.size() > 0)
		{
			xml.append("<PreConversionScripts>");
			for (String ddl : preConversionScript)
			{
				xml.append("<ConversionScript>");
				xml.append(WTSAXMLUtil.replaceSpecialCharacters(ddl));
				xml.append("</ConversionScript>");
			}
			xml.append("</PreConversionScripts>");
			xml.append("\r\n");
		}

		if (postConversionScript != null && postConversionScript.size() > 0)
		{
			xml.append("<PostConversionScripts>");
			for (String ddl : postConversionScript)
			{
				xml.append("<ConversionScript>");
				xml.append(WTSAXMLUtil.replaceSpecialCharacters(ddl));
				xml.append("</ConversionScript>");
			}
			xml.append("</PostConversionScripts>");
			xml.append("\r\n");
		}

		if (warnings != null && warnings.size() > 0)
		{
			xml.append("<WarningMessages>");
			for (String warning : warnings)
			{
				xml.append("<WarningMessage>");
				xml.append(warning);
				xml.append("</WarningMessage>");
			}
			xml.append("</WarningMessages>");
			xml.append("\r\n");
		}
		xml.append("</Table>");

		return xml.toString();
	}

	/**
	 * Rebuilds state from a Table element written by toString. Statement IDs are not read here;
	 * readRelatedStmtID and readRelatedIUDStmtID read them. Fields that toString does not write,
	 * such as the DDLs, views and shadow table, keep their current values.
	 */
	public void fromXML(Element tableRoot) throws OSCIOException
	{
		tabSchema = WTSAXMLUtil.readStringAttribute(tableRoot, "Creator");
		tabName = WTSAXMLUtil.readStringAttribute(tableRoot, "Name");
		// Cardinality is read as a double and truncated, so a value of 12.9 becomes 12.
		cardinality = (new Double(WTSAXMLUtil.readDoubleAttribute(tableRoot, "Cardinality"))).longValue();
		refCount = WTSAXMLUtil.readIntAttribute(tableRoot, "ReferenceCount");
		cumulativeTotalCost = WTSAXMLUtil.readDoubleAttribute(tableRoot, "CumulativeTotalCost");
		currentOrganization = WTSAXMLUtil.readIntAttribute(tableRoot, "CurrentOrganization");
		recommendOrganization = WTSAXMLUtil.readIntAttribute(tableRoot, "RecommendOrganization");
		int recommended_type = WTSAXMLUtil.readIntAttribute(tableRoot, "RecommendationType");
		// This only sets a flag to true and never clears one, so an object that already has
		// tryConvert set keeps it; type 0 changes nothing.
		if(recommended_type == 1)
		{
			this.setConvert(true);
		}
		else if (recommended_type == 2)
		{
			this.setTryShadow(true);
		}
		String tbspace_name = WTSAXMLUtil.readStringAttribute(tableRoot, "TBSPACEID");
		if (tbspace_name != null)
		{
			// The XML carries only the name, so each rebuilt info gets -1 as its second argument.
			// The codes 1, 2 and 3 send it to the table, index and long tablespace fields.
			TableSpaceInfo info = new TableSpaceInfo(tbspace_name, -1);
			this.setTableSpaceInfo(info, 1);
		}
		String index_tbspace_name = WTSAXMLUtil.readStringAttribute(tableRoot, "INDEX_TBSPACEID");
		if (index_tbspace_name != null)
		{
			TableSpaceInfo info = new TableSpaceInfo(index_tbspace_name, -1);
			this.setTableSpaceInfo(info, 2);
		}
		String long_tbspace_name = WTSAXMLUtil.readStringAttribute(tableRoot, "LONG_TBSPACEID");
		if (long_tbspace_name != null)
		{
			TableSpaceInfo info = new TableSpaceInfo(long_tbspace_name, -1);
			this.setTableSpaceInfo(info, 3);
		}
		reason = WTSAXMLUtil.readStringAttribute(tableRoot, "RecommendReason");

		conversionScript = readConversionScript(tableRoot, "ConversionScripts");
		preConversionScript = readConversionScript(tableRoot, "PreConversionScripts");
		postConversionScript = readConversionScript(tableRoot, "PostConversionScripts");

		// Replaces the warning set outright, so warnings added before this call are dropped.
		warnings = readWarnings(tableRoot);
	}

	/**
	 * Reads only the first WarningMessages element found anywhere under tableRoot, deeper
	 * descendants included, and takes the first child node's value of each WarningMessage. The
	 * values are then copied into a set, so duplicates collapse to one and input order is not
	 * kept.
	 */
	public static HashSet<String> readWarnings(Element tableRoot)
	{
		NodeList nodeList = tableRoot.getElementsByTagName("WarningMessages");

		List<String> warnings = new ArrayList<String>();

		if (nodeList != null && nodeList.getLength() > 0)
		{
			Element colElem = (Element) nodeList.item(0);
			NodeList warningList = colElem.getElementsByTagName("WarningMessage");
			if (warningList != null && warningList.getLength() > 0)
			{
				for (int i = 0; i < warningList.getLength(); i++)
				{
					Element warningElem = (Element) warningList.item(i);
					String value = warningElem.getFirstChild().getNodeValue();
					warnings.add(value);
				}
			}

		}
		HashSet<String> warnSet = new HashSet<String>();
		for(String warn : warnings)
		{
			warnSet.add(warn);
		}
		return warnSet;
	}

	/**
	 * Returns an empty list, never null, when the tag is missing, so after fromXML the script
	 * lists are non-null. An empty script element reads as an empty string.
	 */
	public static List<String> readConversionScript(Element tableRoot, String scriptsTag)
	{
		NodeList nodeList = tableRoot.getElementsByTagName(scriptsTag);

		List<String> conversions = new ArrayList<String>();

		if (nodeList != null && nodeList.getLength() > 0)
		{
			// Only the first element with the wrapper tag is used. getElementsByTagName searches
			// all descendants, so an element of the same name nested deeper can also match.
			Element colElem = (Element) nodeList.item(0);
			NodeList conversionList = colElem.getElementsByTagName("ConversionScript");
			if (conversionList != null && conversionList.getLength() > 0)
			{
				for (int i = 0; i < conversionList.getLength(); i++)
				{
					Element conversionElem = (Element) conversionList.item(i);
					// getTextContent returns the text after the parser has resolved entities, so
					// escaped characters come back as plain characters.
					String value = conversionElem.getTextContent();
					conversions.add(value);
				}
			}
		}

		return conversions;
	}

	/**
	 * WTSAXMLUtil parses the statement IDs from tableRoot. fromXML calls neither this method nor
	 * the IUD one, so callers must call them after it.
	 */
	public Collection<Integer> readRelatedStmtID(Element tableRoot) throws OSCIOException
	{
		return WTSAXMLUtil.readIDsAttribute(tableRoot);
	}

	public Collection<Integer> readRelatedIUDStmtID(Element tableRoot) throws OSCIOException
	{
		return WTSAXMLUtil.readIUDIDsAttribute(tableRoot);
	}

	/**
	 * Exact, case-sensitive match on "schema.name": for schema S and name T only "S.T" matches,
	 * not "s.t".
	 */
	public boolean withName(String fullName)
	{
		boolean found = false;
		String name1 = tabSchema + "." + tabName;

		if (name1.equals(fullName))
		{
			found = true;
		}
		return found;
	}

	public String getOriginalCreateDDL()
	{
		return originalCreateDDL;
	}

	public void setOriginalCreateDDL(String originalCreateDDL)
	{
		this.originalCreateDDL = originalCreateDDL;
	}

	public List<String> getOriginalAlterDDLs()
	{
		return originalAlterDDLs;
	}

	/**
	 * Despite its name, this appends one statement per call and never replaces the list.
	 */
	public void setOriginalAlterDDLs(String originalAlterDDL)
	{
		if (this.originalAlterDDLs == null)
		{
			originalAlterDDLs = new ArrayList<String>();
		}
		originalAlterDDLs.add(originalAlterDDL);

	}

	public String getNewCreateDDL()
	{
		return newCreateDDL;
	}

	public void setNewCreateDDL(String newCreateDDL)
	{
		this.newCreateDDL = newCreateDDL;
	}

	public List<String> getNewAlterDDLs()
	{
		return newAlterDDLs;
	}

	public void addNewAlterDDLs(String newAlterDDL)
	{
		if (newAlterDDLs == null)
		{
			newAlterDDLs = new ArrayList<String>();
		}
		newAlterDDLs.add(newAlterDDL);
	}

	public List<String> getDropConstraintDDLs()
	{
		return dropConstraintDDLs;
	}

	public void addDropConstraintDDL(String ddl)
	{
		if (dropConstraintDDLs == null)
		{
			dropConstraintDDLs = new ArrayList<String>();
		}
		dropConstraintDDLs.add(ddl);
	}

	public List<String> getAddConstraintDDLs()
	{
		return addConstraintDDLs;
	}

	public void addAddConstraintDDL(String ddl)
	{
		if (addConstraintDDLs == null)
		{
			addConstraintDDLs = new ArrayList<String>();
		}
		addConstraintDDLs.add(ddl);
	}

	public void setEnforced(String e)
	{
		enforced = e;
	}

	public void setTrusted(String t)
	{
		trusted = t;
	}
	
	public void setEnableQueryOpt(String e)
	{
		enableQueryOpt = e;
	}
	
	/**
	 * Builds the constraint attribute clause that ends a statement. When virtual is true, the
	 * clause always starts with NOT ENFORCED and enforced and trusted are ignored. Otherwise
	 * enforced "N" gives NOT ENFORCED, followed by TRUSTED or NOT TRUSTED when trusted is "Y" or
	 * "N", and any other non-null enforced value gives ENFORCED. For example, enforced "N",
	 * trusted "Y" and enableQueryOpt "N" give " NOT ENFORCED \nTRUSTED \n DISABLE QUERY
	 * OPTIMIZATION \n".
	 */
	public String getConstClauseEnd(boolean virtual)
	{
		String clause = "";
		if(virtual)
		{
			clause += " NOT ENFORCED \n";
		}
		else if (enforced != null)
		{
			if (enforced.equals("N"))
			{
				clause += " NOT ENFORCED \n";

				if (trusted != null)
				{
					if (trusted.equals("N"))
					{
						clause += "NOT TRUSTED \n";
					}
					else if (trusted.equals("Y"))
					{
						clause += "TRUSTED \n";
					}
				}
			}
			else
			{
				clause += " ENFORCED \n";
			}
		}
		// Any non-null value other than "Y", such as "N" or "X", disables query optimization.
		if (enableQueryOpt != null)
		{
			if (enableQueryOpt.equals("Y"))
			{
				clause += " ENABLE QUERY OPTIMIZATION \n";
			}
			else
			{
				clause += " DISABLE QUERY OPTIMIZATION \n";
			}			
		}
		return clause;

	}
	
	public String getReason()
	{
		return reason;
	}

	public void setReason(String reasonCode)
	{
		reason = reasonCode;
	}

	public int getReferenceCount()
	{
		return refCount;
	}
	
	public void setReferenceCount(int refCount)
	{
		this.refCount = refCount;
	}
	
	public void addOneReferenceCount()
	{
		refCount++;
	}

	
	public long getCardinality()
	{
		return cardinality;
	}

	public void setCardinality(long card)
	{
		cardinality = card;
	}

	public int getCurrentOrganization()
	{
		return currentOrganization;
	}

	public int getRecommendOrganization()
	{
		return recommendOrganization;
	}

	public void setCurrentOrganization(int co)
	{
		currentOrganization = co;
	}

	public void setRecommendOrganization(int ro)
	{
		recommendOrganization = ro;
	}
	
	public void setCumulativeTotalCost(double ctc)
	{
		cumulativeTotalCost = ctc;
	}

	public double getCumulativeTotalCost()
	{
		return cumulativeTotalCost;
	}
	
	@Override
	public HashSet<String> getWarnings()
	{
		return warnings;
	}

	/**
	 * Creates the set on first use; a warning ID already present is not added again.
	 */
	public void addWarning(String warningMsgID)
	{
		if (this.warnings == null)
		{
			warnings = new HashSet<String>();
		}
		this.warnings.add(warningMsgID);
	}

	@Override
	public List<String> getConversionScript()
	{
		return this.conversionScript;
	}

	public List<String> getPreConversionScript()
	{
		return this.preConversionScript;
	}

	public List<String> getPostConversionScript()
	{
		return this.postConversionScript;
	}

	// Set preConvertionScript and postConvertionScript as well.
	public boolean setConversionScript(String dbName, LinkedList<WTSATable> recommendedTableList,
			boolean db2rel1054orhigher,
					List<String> preConvScript,
				List<String> postConvScript,
				List<String> preConversionNames,
				List<String> postConversionNames)
	{
		// Appends this table's conversion steps to its own three script lists and to the caller's
		// shared preConvScript and postConvScript. preConversionNames and postConversionNames make
		// sure each dependent view enters the shared lists only once across tables, so the caller
		// must pass the same lists for every table in a run. The steps run in three phases:
		// disable or drop the dependent views, then either build a shadow table or move the table
		// into column organization, then re-enable the views and rebuild user-maintained MQTs.
		// Returns true only if at least one user-maintained MQT was rewritten.
		boolean mqtConversion = false;
		String convertStr = "/* Conversion script for table: " + this.tabSchema + "." + this.tabName + " */";

		// All three lists are created together. A call after fromXML therefore appends to the
		// content read back, and a second call appends every step again.
		if (this.conversionScript == null)
		{
			this.conversionScript = new ArrayList<String>();
			this.preConversionScript = new ArrayList<String>();
			this.postConversionScript = new ArrayList<String>();
		}

		this.conversionScript.add(convertStr);
		// Pre-conversion pass: each dependent statistics view has query optimization disabled, and
		// each view of type "S" is dropped as a table. Other view types produce nothing here.
		if (this.getViewsDepOnTable() != null)
		{
			Iterator itt = this.getViewsDepOnTable().iterator();
			while (itt.hasNext())
			{
				ViewInfo view = (ViewInfo) itt.next();
				if (db2rel1054orhigher)
				{

					// When db2rel1054orhigher is set, a shadow-only table skips every dependent
					// view; the post-conversion pass below uses the same test.
					if (!this.getConvert() && this.getTryShadow())
					{
						continue;
					}
				}
				if (view.isStatsView())
				{
					//STATS, disable enable optimization
					convertStr = "ALTER VIEW " + view.getFullViewName() + " DISABLE QUERY OPTIMIZATION";
				}
				else if (view.getType().equals("S"))
				{
					convertStr = "DROP TABLE " + view.getFullViewName();
				}
				else
				{
					continue;
				}
				convertStr += ";";
				// The table's own list always receives the statement, but the shared list receives
				// it only the first time this schema.name key is seen. The key is built from
				// getSchema and getName, while the statement text uses getFullViewName.
				preConversionScript.add(convertStr);
				String fullViewName = view.getSchema() + "." + view.getName();
				if (!preConversionNames.contains(fullViewName))
				{
					preConvScript.add(convertStr);
					preConversionNames.add(fullViewName);
				}

			}
		}
		//Create the conversion script
		if (db2rel1054orhigher && !this.getConvert() && this.getTryShadow() && this.getShadowTable() != null)
		{
			// The cast requires the shadow table to be a WTSATableImpl. Its create DDL, alter DDLs
			// and runstats string supply the statements.
			WTSATableImpl wtsaShadow = (WTSATableImpl) (this.getShadowTable());
			convertStr = "/*  -- NOTE: Before creating shadow tables, ensure that \n    -- InfoSphere Change Data Capture (CDC) replication is installed \n    -- and configured on the connected database. Also, ensure that all \n    -- shadow tables in that database are managed by a single subscription in CDC.*/";
			conversionScript.add(convertStr);

			convertStr = wtsaShadow.getNewCreateDDL();
			conversionScript.add(convertStr);
			postConversionScript.add(convertStr);
			convertStr = "SET INTEGRITY FOR \"" + wtsaShadow.getTabSchema() + "\".\"" + wtsaShadow.getTabName()
					+ "\" ALL FULL ACCESS IMMEDIATE UNCHECKED";
			conversionScript.add(convertStr);
			postConversionScript.add(convertStr);

			//loop alter
			if ((wtsaShadow.getNewAlterDDLs() != null) && !(wtsaShadow.getNewAlterDDLs().isEmpty()))
			{
				Iterator<String> it = wtsaShadow.getNewAlterDDLs().iterator();
				while (it.hasNext())
				{
					String alterStmt = it.next();
					// Null entries in the shadow table's alter list are skipped rather than
					// written.
					if (alterStmt == null)
					{
						continue;
					}
					convertStr = alterStmt;
					conversionScript.add(convertStr);
					postConversionScript.add(convertStr);
				}
			}
			
			// Builds a comma-separated list of quoted names that starts with a space. For columns
			// A and B it gives  "A", "B", so the INSERT reads SELECT  "A", "B" FROM. An empty
			// column list leaves only the single space.
			String colStr = " ";
			boolean first = true;
			//columns
			for (String colName : this.getShadowColumnList())
			{
				if (!first)
				{
					colStr += ", ";
				}
				else
				{
					first = false;
				}
				colStr += "\"" + colName + "\"";
			}

			convertStr = "INSERT INTO \"" + wtsaShadow.getTabSchema() + "\".\"" + wtsaShadow.getTabName()
					+ "\" SELECT " + colStr + " FROM \"" + this.getTabSchema() + "\".\"" + this.getTabName() + "\"";

			conversionScript.add(convertStr);
			postConversionScript.add(convertStr);

			convertStr = wtsaShadow.getRunstatsStr();
			conversionScript.add(convertStr);
			postConversionScript.add(convertStr);
		}
		else
		{
			// Move path: a missing tablespace info or name becomes an empty string, so that
			// argument of the move call is ''. For schema S, table T and only a table tablespace
			// TS, the call begins ADMIN_MOVE_TABLE( 'S','T','TS','','','ORGANIZE BY COLUMN'. This
			// call goes only to conversionScript.
			String tbspaceName = "";
			if (tbspInfo != null)
			{
				if (tbspInfo.getTbspName() != null)
				{
					tbspaceName = tbspInfo.getTbspName();
				}
			}				
			String index_tbspaceName = "";

			if (index_tbspInfo != null)
			{
				if (index_tbspInfo.getTbspName() != null)
				{
					index_tbspaceName = index_tbspInfo.getTbspName();
				}
			}
			String long_tbspaceName = "";

			if (long_tbspInfo != null)
			{
				if (long_tbspInfo.getTbspName() != null)
				{
					long_tbspaceName = long_tbspInfo.getTbspName();
				}
			}
			convertStr =
			"CALL SYSPROC.ADMIN_MOVE_TABLE( '" + this.tabSchema + "','" + this.tabName + "','" + tbspaceName + "','" + index_tbspaceName + "','" +long_tbspaceName +
			"','ORGANIZE BY COLUMN','','','',"
						+ "'COPY_USE_LOAD, NOT_ENFORCED','MOVE' )";
			conversionScript.add(convertStr);

		}

		// Create MQT conversion scripts if needed.  If statistical view create disable enable optimization
		if (this.getViewsDepOnTable() != null)
		{
			// Post-conversion pass. The schema.name strings of all recommended tables are
			// collected first, so that a user MQT can check whether each of its base tables is
			// being changed.
			LinkedList<String> recTableNames = new LinkedList<String>();
			Iterator<WTSATable> it_wtsat = recommendedTableList.iterator();
			while (it_wtsat.hasNext())
			{
				WTSATable recTab = it_wtsat.next();
				String fullTabName = recTab.getTabSchema() + "." + recTab.getTabName();
				recTableNames.add(fullTabName);
			}
			Iterator itt = this.getViewsDepOnTable().iterator();

			while (itt.hasNext())
			{
				ViewInfo view = (ViewInfo) itt.next();
				boolean allTabsRecommended = true;
				if (db2rel1054orhigher)
				{
					if (!this.getConvert() && this.getTryShadow())
					{
						continue;
					}
				}
				String fullViewName = view.getSchema() + "." + view.getName();
				boolean newName = false;
				// The name is recorded before the view type is checked, so even a view that
				// produces no statements blocks later tables from adding it to the shared list.
				// newName is true only for the first table that reaches this view.
				if(!postConversionNames.contains(fullViewName))
				{
					newName = true;
					postConversionNames.add(fullViewName);
				}
				// A statistics view has query optimization enabled again, followed by an ADMIN_CMD
				// call wrapping the view's runstats text when it has one.
				if (view.isStatsView())
				{
					//STATS, disable enable optimization
					convertStr = "ALTER VIEW " + view.getFullViewName() + " ENABLE QUERY OPTIMIZATION";
					postConversionScript.add(convertStr);
					if(newName)
					{
						postConvScript.add(convertStr);
					}
					if (view.getRunstats() != null)
					{
						convertStr = "CALL ADMIN_CMD( '" + view.getRunstats() + "' )";
						postConversionScript.add(convertStr);
						if(newName)
						{
							postConvScript.add(convertStr);
						}
					}
				}
				//User MQT
				else if (view.isUserMaintained && view.getRunstats() != null && view.getCreateText() != null)
				{
					// A user-maintained MQT is rebuilt only when every name from getTabNames
					// appears in the recommended list and is not shadow-only there. The names must
					// match the "schema.name" form exactly, and the first missing or shadow-only
					// table ends the scan.
					allTabsRecommended = true;
					for (String tabName : view.getTabNames())
					{
						if (!recTableNames.contains(tabName))
						{
							allTabsRecommended = false;
							break;
						}
						else
						{
							Iterator<WTSATable> it2 = recommendedTableList.iterator();
							while (it2.hasNext())
							{
								WTSATable recTab = it2.next();
								String recTabName = recTab.getTabSchema() + "." + recTab.getTabName();
								WTSATableImpl recTabImpl = (WTSATableImpl) recTab;
								if (recTabName.equals(tabName))
								{
									if (!recTabImpl.getConvert() && recTabImpl.getTryShadow())
									{
										allTabsRecommended = false;
									}									
									break;
								}
							}
							if (allTabsRecommended == false)
							{
								break;
							}

						}
					}
					if (allTabsRecommended)
					{
						// A space is appended, then any text before the first CREATE (found in any
						// case) is dropped, and control whitespace becomes spaces so the searches
						// below see one line. With no CREATE, the text becomes a single space, the
						// keyword checks fail, and nothing is written.
						String origCreateText = view.getCreateText() + " ";
						String createText;

						int startofCreate = origCreateText.toUpperCase().indexOf("CREATE");
						//parse out the Create string
						if (startofCreate >= 0)
						{
							createText = origCreateText.substring(startofCreate);
						}
						else
						{
							createText = " ";
						}
						createText = createText.replace('\n', ' ');
						createText = createText.replace('\t', ' ');
						createText = createText.replace('\b', ' ');
						createText = createText.replace('\f', ' ');
						createText = createText.replace('\r', ' ');
						// Keywords are searched on an upper-cased copy, and the positions found
						// are used on the original text. end() - 4 is the index of the U in USER,
						// and end() - 3 the index of the R in ROW. DATA INITIALLY is taken from
						// its last occurrence and AS from its first.
						Matcher userMatcher = Pattern.compile("\\bMAINTAINED\\s+BY\\s+USER\\b").matcher(createText.toUpperCase());
						int startofUser = userMatcher.find() ? userMatcher.end() - 4 : -1;
						Matcher organizeMatcher = Pattern.compile("\\bORGANIZE\\s+BY\\s+ROW\\b").matcher(createText.toUpperCase());
						int startofOrganize = organizeMatcher.find() ? organizeMatcher.end() - 3 : -1;
						int startofData = createText.toUpperCase().lastIndexOf(" DATA INITIALLY");
						int startofAs = createText.toUpperCase().indexOf(" AS ");
						// The rewrite needs MAINTAINED BY USER, DATA INITIALLY and AS all present.
						// If any is missing, the view produces no statements and mqtConversion is
						// not set.
						if (startofUser >= 0 && startofData >= 0 && startofAs >= 0)
						{
							String substColumn = " ORGANIZE BY COLUMN ";
							// When an ORGANIZE BY ROW clause is present, only its "ROW" is
							// replaced.
							if (startofOrganize >= 0)
							{
								//replace ORGANIZE BY ROW with ORGANIZE BY COLUMN
								startofUser = startofOrganize - 1;
								substColumn = " COLUMN ";
							}
							else
							{
								//insert ORGANIZE BY COLUMN after USER
								startofUser += 3;
							}
							// A non-blank qualifier is put first as SET CURRENT SCHEMA, so
							// unqualified names in the create text resolve against that schema.
							if (view.qualifier.trim().length() > 0)
							{
								convertStr = "SET CURRENT SCHEMA " + view.qualifier;
								postConversionScript.add(convertStr);
								if(newName)
								{
									postConvScript.add(convertStr);
								}
							}
							// endStr is the text after ROW when that clause exists, otherwise the
							// text after USER. It stays a single space when nothing follows.
							String endStr = " ";
							if (startofOrganize >= 0 && startofOrganize + 3 < createText.length())
							{
								endStr = createText.substring(startofOrganize + 3);
							}
							else if (startofUser + 1 < createText.length())
							{
								endStr = createText.substring(startofUser + 1);
							}
							// Example: for "... MAINTAINED BY USER ORGANIZE BY ROW ..." the prefix
							// ends with the space before ROW, and " COLUMN " plus the rest follow,
							// giving "ORGANIZE BY  COLUMN ". Without ORGANIZE BY ROW, the prefix
							// ends at the R of USER, and " ORGANIZE BY COLUMN " is inserted before
							// the rest.
							convertStr = createText.substring(0, startofUser + 1) + substColumn + endStr;
							postConversionScript.add(convertStr);
							if(newName)
							{
								postConvScript.add(convertStr);
							}
							convertStr = "SET INTEGRITY FOR " + view.getFullViewName()
									+ " ALL FULL ACCESS IMMEDIATE UNCHECKED";
							postConversionScript.add(convertStr);
							if(newName)
							{
								postConvScript.add(convertStr);
							}
							// The populating query is the text from AS up to DATA INITIALLY, cut
							// to what lies between its first "(" and last ")". For AS (SELECT C1
							// FROM T) DATA INITIALLY DEFERRED, the statement becomes INSERT INTO
							// followed by the view's full name and SELECT C1 FROM T.
							String queryStr = createText.substring(startofAs, startofData);

							// find beginning and ending ()
							int startBrack = queryStr.indexOf("(");
							int endBrack = queryStr.lastIndexOf(")");
							queryStr = queryStr.substring(startBrack + 1, endBrack);
							convertStr = "INSERT INTO " + view.getFullViewName() + " " + queryStr;
							postConversionScript.add(convertStr);
							if(newName)
							{
								postConvScript.add(convertStr);
							}
							convertStr = "CALL ADMIN_CMD( '" + view.getRunstats() + "' )";
							postConversionScript.add(convertStr);
							if(newName)
							{
								postConvScript.add(convertStr);
							}
							// Set only after all the rebuild statements for one MQT have been
							// added.
							mqtConversion = true;
						}
					}
				}
			}
		}
		return mqtConversion;
	}

	public List<ViewInfo> getViewsDepOnTable()
	{
		return viewsDepOnTable;
	}

	public void setViewsDepOnTable(List<ViewInfo> viewsDepOnTable)
	{
		this.viewsDepOnTable = viewsDepOnTable;
	}

	public boolean isFact()
	{
		return isFact;
	}

	public boolean isDimension()
	{

		return isDimension;
	}

	@Override
	public List<WTSATable> getDimensionTables()
	{
		return dimensionTables;
	}

	public void setIsFact(boolean isFact)
	{
		this.isFact = isFact;
	}

	public void setIsDimension(boolean isDimension)
	{
		this.isDimension = isDimension;
	}

	/**
	 * Adds each table once, using the list's contains check, so repeated calls with the same table
	 * keep one entry; addFactTable follows the same rule.
	 */
	public void addDimensionTable(WTSATable table)
	{
		if (dimensionTables == null)
		{
			dimensionTables = new ArrayList<WTSATable>();
		}
		if (dimensionTables.contains(table) == false)
		{
			dimensionTables.add(table);
		}

	}

	public void addFactTable(WTSATable table)
	{
		if (factTables == null)
		{
			factTables = new ArrayList<WTSATable>();
		}
		if (factTables.contains(table) == false)
		{
			factTables.add(table);
		}

	}

	public List<WTSATable> getFactTables()
	{
		return factTables;
	}

	@Override
	public boolean isValid()
	{
		return this.isValid;
	}

	public void setValid(boolean v)
	{
		this.isValid = v;
	}

	public boolean isTbspaceChanged()
	{
		return this.isTbspaceChanged;
	}
	
	public void setTbspaceChanged(boolean v)
	{
		this.isTbspaceChanged = v;
	}
	
	public boolean isCreateVirtual()
	{
		return isCreatedAsVirtual;
	}
	
	public void setCreateVirtual(boolean v)
	{
		this.isCreatedAsVirtual = v;
	}
	
	public boolean isRenamed()
	{
		return isRenamed;
	}
	
	public void setRenamed(boolean v)
	{
		this.isRenamed = v;
	}
	
	/**
	 * Type code 2 returns the index tablespace, 3 the long tablespace, and any other code, 1 and 0
	 * included, the table tablespace; setTableSpaceInfo uses the same mapping.
	 */
	public TableSpaceInfo getTableSpaceInfo(int tbspaceType)
	{
		if (tbspaceType == 2)
		{
			return index_tbspInfo;

		}
		else if (tbspaceType == 3)
		{
			return long_tbspInfo;

		}
		else
		{
			return tbspInfo;
		}
	}
	
	public void setTableSpaceInfo(TableSpaceInfo info, int tbspaceType)
	{
		if (tbspaceType == 2)
		{
			index_tbspInfo = info;
		}
		else if (tbspaceType == 3)
		{
			long_tbspInfo = info;
		}
		else
		{
			tbspInfo = info;
		}
	}	

	
	public boolean getHasMQTs()
	{
		return hasMQTs;
	}
	public void setHasMQTs(boolean v)
	{
		hasMQTs = v;
	}
	public boolean getNonUserHasMQTs()
	{
		return hasNonUserMQTs;
	}
	public void setNonUserHasMQTs(boolean v)
	{
		hasNonUserMQTs = v;
	}
	public boolean getHasShadow()
	{
		return hasShadow;
	}
	public void setHasShadow(boolean v)
	{
		hasShadow = v;
	}
	public boolean getConvert()
	{
		return tryConvert;
	}
	public void setConvert(boolean v)
	{
		tryConvert = v;
	}
	public boolean getTryShadow()
	{
		return tryShadow;
	}
	public void setTryShadow(boolean v)
	{
		tryShadow = v;
	}
	public WTSATable getShadowTable()
	{
		return this.shadowTable;
	}
	public void setShadowTable(WTSATable shadowTab)
	{
		this.shadowTable = shadowTab;
	}
	
	public LinkedList<String> getShadowColumnList()
	{
		return this.shadowColumnList;
	}
	
	public void setShadowColumnList(LinkedList<String> columnList)
	{
		this.shadowColumnList = columnList;
	}
	
    /**
     * Copies the scalar fields and shares, rather than copies, the shadow column list, the
     * dependent view list, the shadow table and the other referenced objects. The statement ID
     * sets, accessed columns, warnings, script and DDL lists, tablespace infos, constraint flags
     * and fact and dimension links are not carried over and keep their default values.
     */
    public WTSATableImpl clone() {
           WTSATableImpl table = new WTSATableImpl();
           table.setCardinality(this.getCardinality());
           table.setConvert(this.getConvert());
           table.setCreateVirtual(this.isCreateVirtual());
           table.setCumulativeTotalCost(this.getCumulativeTotalCost());
           table.setCurrentOrganization(this.getCurrentOrganization());
           table.setHasMQTs(this.getHasMQTs());
           table.setNonUserHasMQTs(this.getNonUserHasMQTs());
           table.setHasShadow(this.getHasShadow());
           table.setIsDimension(this.isDimension());
           table.setIsFact(this.isFact());
           table.setNewCreateDDL(this.getNewCreateDDL());
           table.setOriginalCreateDDL(this.getOriginalCreateDDL());
           table.setReason(this.getReason());
           table.setRecommendOrganization(this.getRecommendOrganization());
           table.setRenamed(this.isRenamed());
           table.setRunstatsStr(this.getRunstatsStr());
           table.setShadowColumnList(this.getShadowColumnList());
           table.setShadowTable(this.getShadowTable());
           table.setTabName(this.getTabName());
           table.setTabSchema(this.getTabSchema());
           table.setTamTable(this.getTamTable());
           table.setTbspaceChanged(this.isTbspaceChanged());
           table.setTryShadow(this.getTryShadow());
           table.setValid(this.isValid());
           table.setViewsDepOnTable(this.getViewsDepOnTable());
           table.setWSATable(this.getWSATable());
           table.setReferenceCount(this.getReferenceCount());
           return table;
    }

}
