/*
 * Holds one index recommendation (identity, DDL, benefit, size statistics, key cardinalities,
 * flags, table, keys, reasons and relevant statements) and converts it to and from XML. toXML
 * writes the scalar fields as attributes of an IndexRecommendation element, followed by Table and
 * Keys children and, when present, RecommendReasons and Statements children. It throws
 * OSCIOException when creator, name, table identity or keys are missing. fromXML reads the
 * attributes back and rebuilds reasons and keys through WIAObjectFactory, but it leaves the table
 * field untouched and the statements empty, so a loaded object needs setTable before toXML can
 * succeed. dispose releases the owned collections and ends by handing the object to
 * WIAObjectFactory.drop.
 */
package com.ibm.datatools.dsoe.ia.zos.impl;

import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.ia.zos.IAIndexRecommendReason;
import com.ibm.datatools.dsoe.ia.zos.IAIndexRecommendReasonIterator;
import com.ibm.datatools.dsoe.ia.zos.IAIndexRecommendReasons;
import com.ibm.datatools.dsoe.ia.zos.IAIndexRecommendation;
import com.ibm.datatools.dsoe.ia.zos.IAKeyIterator;
import com.ibm.datatools.dsoe.ia.zos.IAKeys;
import com.ibm.datatools.dsoe.ia.zos.IATable;
import com.ibm.datatools.dsoe.ia.zos.WIAStatement;
import com.ibm.datatools.dsoe.ia.zos.WIAStatementIterator;
import com.ibm.datatools.dsoe.ia.zos.WIAStatements;
import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;
import com.ibm.datatools.dsoe.wia.util.XMLUtil;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The setters store values without any validation; the only checks on these fields happen when
 * toXML writes them and when fromXML reads them.
 */
public class WIAIndexRecommendationImpl implements IAIndexRecommendation
{
	private String							ddl;
	private String							creator;
	private String							name;
	private double							benefit;

	/**
	 * May be null or empty, and toXML then omits RecommendReasons entirely. fromXML always
	 * replaces it with a new collection, even when the XML has no reasons.
	 */
	private IAIndexRecommendReasons			reasons;
	/**
	 * toXML writes these as Statement/Text children, but fromXML does not read them back and sets
	 * an empty collection instead.
	 */
	private WIAStatements					relevantSQLStatements;

	/**
	 * toXML requires this table and its creator and name to be non-null. fromXML neither reads the
	 * Table child nor changes this field.
	 */
	private IATable							table;
	/**
	 * Each element must be a WIAKeyImpl, because toXML casts every key to call its toXML. fromXML
	 * requires at least one Key element when loading.
	 */
	private IAKeys							keys;
	private int								leafPages;
	private int								levels;
	private int								pageSize;
	private double							size;
	private double							firstKeyCard, fullKeyCard;

	/**
	 * On load, the two derived flags are required attributes, while isExistingIndex and isUnique
	 * may be absent and then become false.
	 */
	private boolean							isFirstKeyCardDerived, isFullKeyCardDerived, isExistingIndex, isUnique;

	/**
	 * Passed as the class name to every trace and log call in this class.
	 */
	private static final String				CLASS_NAME					= WIAIndexRecommendationImpl.class.getName();

	public String getCreator()
	{
		return creator;
	}

	public void setCreator(String creator)
	{
		this.creator = creator;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public double getBenefit()
	{
		return benefit;
	}

	public void setBenefit(double benefit)
	{
		this.benefit = benefit;
	}

	public String getDDL()
	{
		return ddl;
	}

	public void setDDL(String ddl)
	{
		this.ddl = ddl;
	}

	public double getFirstKeyCard()
	{
		return firstKeyCard;
	}

	public void setFirstKeyCard(double firstKeyCard)
	{
		this.firstKeyCard = firstKeyCard;
	}

	public double getFullKeyCard()
	{
		return fullKeyCard;
	}

	public void setFullKeyCard(double fullKeyCard)
	{
		this.fullKeyCard = fullKeyCard;
	}

	public boolean isFirstKeyCardDerived()
	{
		return isFirstKeyCardDerived;
	}

	public void setFirstKeyCardDerived(boolean isFirstKeyCardDerived)
	{
		this.isFirstKeyCardDerived = isFirstKeyCardDerived;
	}

	public boolean isFullKeyCardDerived()
	{
		return isFullKeyCardDerived;
	}

	public void setFullKeyCardDerived(boolean isFullKeyCardDerived)
	{
		this.isFullKeyCardDerived = isFullKeyCardDerived;
	}

	public IAKeys getKeys()
	{
		return keys;
	}

	public void setKeys(IAKeys keys)
	{
		this.keys = keys;
	}

	public int getLeafPages()
	{
		return leafPages;
	}

	public void setLeafPages(int leafPages)
	{
		this.leafPages = leafPages;
	}

	public int getLevels()
	{
		return levels;
	}

	public void setLevels(int levels)
	{
		this.levels = levels;
	}

	public int getPageSize()
	{
		return pageSize;
	}

	public void setPageSize(int pageSize)
	{
		this.pageSize = pageSize;
	}

	public IAIndexRecommendReasons getReasons()
	{
		return reasons;
	}

	public void setReasons(IAIndexRecommendReasons reasons)
	{
		this.reasons = reasons;
	}

	public WIAStatements getRelevantSQLStatements()
	{
		return this.relevantSQLStatements;
	}

	public void setRelevantSQLStatements(WIAStatements relevantSQLStatements)
	{
		this.relevantSQLStatements = relevantSQLStatements;
	}

	public double getSize()
	{
		return size;
	}

	public void setSize(double size)
	{
		this.size = size;
	}

	public IATable getTable()
	{
		return table;
	}

	public void setTable(IATable table)
	{
		this.table = table;
	}

	/**
	 * Builds the whole element in one StringBuffer and returns it only if every check passes. The
	 * checks are interleaved with writing: creator and name are tested before their attributes,
	 * the table before the Table child, and keys before Keys. Each failing check throws
	 * OSCIOException with message 08010902 and workloadName as its only token, and the partly
	 * built buffer is simply discarded.
	 */
	public String toXML(String workloadName) throws OSCIOException
	{
		final String METHOD_NAME = "toXML(String)";

		// Each trace call is guarded so the message strings are concatenated only when tracing is
		// on.
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger
					.traceEntry(CLASS_NAME, METHOD_NAME,
							"Starts to generate XML for index recommendation in workload "
									+ workloadName);
		}

		StringBuffer xml = new StringBuffer();

		xml.append("<IndexRecommendation ");

		// Creator and name are escaped like DDL, so quotes or markup characters in them keep the
		// attributes well-formed.
		if (creator == null)
		{
			// Every missing-field case in this method uses the same message id and token; only the
			// trace text tells the cases apart.
			String[] token = new String[]
			{ workloadName };
			OSCMessage msg = new OSCMessage("08010902", token);

			if (WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger
						.traceExit(
								CLASS_NAME,
								METHOD_NAME,
								"Cannot save XML with null creator, throwing exception ...");
			}

			throw new OSCIOException(null, msg);
		}

		xml.append("Creator = \"");
		xml.append(XMLUtil.ReplaceSpecialCharacters(creator));
		xml.append("\" ");

		if (name == null)
		{
			String[] token = new String[]
			{ workloadName };
			OSCMessage msg = new OSCMessage("08010902", token);

			if (WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger
						.traceExit(CLASS_NAME, METHOD_NAME,
								"Cannot save XML with null name, throwing exception ...");
			}

			throw new OSCIOException(null, msg);
		}

		xml.append("Name = \"");
		xml.append(XMLUtil.ReplaceSpecialCharacters(name));
		xml.append("\" ");

		// DDL is written without a null or empty check. On the load side, fromXML is what rejects
		// an empty DDL attribute.
		xml.append("DDL = \"");
		xml.append(XMLUtil.ReplaceSpecialCharacters(ddl));
		xml.append("\" ");

		// StringBuffer.append(double) writes Double.toString text, such as 1234.5 or 1.0E7, and
		// fromXML reads both forms back with Double.parseDouble.
		xml.append("Benefit = \"");
		xml.append(benefit);
		xml.append("\" ");

		// The int fields are written as plain digits, for example 120, which Integer.parseInt in
		// fromXML accepts. A value with a decimal point would not load.
		xml.append("LeafPages = \"");
		xml.append(leafPages);
		xml.append("\" ");

		xml.append("Levels = \"");
		xml.append(levels);
		xml.append("\" ");

		xml.append("PageSize = \"");
		xml.append(pageSize);
		xml.append("\" ");

		xml.append("IndexSize = \"");
		xml.append(size);
		xml.append("\" ");

		xml.append("FirstKeyCard = \"");
		xml.append(firstKeyCard);
		xml.append("\" ");

		xml.append("FullKeyCard = \"");
		xml.append(fullKeyCard);
		xml.append("\" ");

		// Booleans are appended as the words true or false, the only values fromXML's
		// case-insensitive checks accept for these flags.
		xml.append("IsFirstKeyCardDerived = \"");
		xml.append(isFirstKeyCardDerived);
		xml.append("\" ");

		xml.append("IsFullKeyCardDerived = \"");
		xml.append(isFullKeyCardDerived);
		xml.append("\" ");

		xml.append("IsUnique = \"");
		xml.append(isUnique);
		xml.append("\" ");

		xml.append("IsExisting = \"");
		xml.append(isExistingIndex);
		// This closes the opening tag. Everything after it is child elements, which is why the
		// table check can come after the attributes.
		xml.append("\" >");

		// A table that is present but has a null creator or name is treated the same as a missing
		// table, since both parts form the Table element's attributes.
		if (table == null || table.getCreator() == null || table.getName() == null)
		{
			String[] token = new String[]
			{ workloadName };
			OSCMessage msg = new OSCMessage("08010902", token);

			if (WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger
						.traceExit(CLASS_NAME, METHOD_NAME,
								"Cannot save XML with null table creator or null table name, throwing exception ...");
			}

			throw new OSCIOException(null, msg);
		}

		xml.append("<Table ");
		xml.append("Creator = \"");
		xml.append(XMLUtil.ReplaceSpecialCharacters(table.getCreator()));
		xml.append("\" ");
		xml.append("Name = \"");
		xml.append(XMLUtil.ReplaceSpecialCharacters(table.getName()));
		xml.append("\" />");

		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "add table " + table.getCreator()
					+ "." + table.getName());
		}

		// Only a null keys collection is rejected here. An empty collection writes an empty Keys
		// element, which fromXML would later reject because it needs at least one Key.
		if (keys == null)
		{
			String[] token = new String[]
			{ workloadName };
			OSCMessage msg = new OSCMessage("08010902", token);

			if (WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Cannot save XML with null keys, throwing exception ...");
			}

			throw new OSCIOException(null, msg);
		}

		xml.append("<Keys>");

		IAKeyIterator keyItr = keys.iterator();

		while (keyItr.hasNext())
		{
			// The cast fails with ClassCastException if the collection holds any other IAKey
			// implementation.
			WIAKeyImpl key = (WIAKeyImpl) keyItr.next();
			xml.append(key.toXML(workloadName));
		}

		xml.append("</Keys>");

		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "add " + keys.size() + " keys");
		}

		// Null and empty collections are treated alike: no RecommendReasons element is written,
		// and fromXML then loads an empty reasons collection.
		if (reasons != null && reasons.size() > 0)
		{
			xml.append("<RecommendReasons>");

			IAIndexRecommendReasonIterator reasonItr = reasons.iterator();

			while (reasonItr.hasNext())
			{
				IAIndexRecommendReason reason = reasonItr.next();

				xml.append("<RecommendReason>");
				// The reason is written with toString and without escaping, and fromXML reads it
				// back with IAIndexRecommendReason.valueOf. A round trip therefore works only when
				// toString yields text that valueOf maps back to the same reason.
				xml.append(reason.toString());
				xml.append("</RecommendReason>");
			}

			xml.append("</RecommendReasons>");

			if (WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "add " + reasons.size()
						+ " recommend reasons");
			}
		}

		if (relevantSQLStatements != null && relevantSQLStatements.size() > 0)
		{
			xml.append("<Statements>");

			WIAStatementIterator stmtItr = relevantSQLStatements.iterator();

			while (stmtItr.hasNext())
			{
				WIAStatement stmt = stmtItr.next();

				xml.append("<Statement>");

				xml.append("<Text>");
				// Statement text is SQL that may contain quotes, ampersands or angle brackets, so
				// it is escaped before it becomes element content.
				xml.append(XMLUtil.ReplaceSpecialCharacters(stmt.getText()));
				xml.append("</Text>");

				xml.append("</Statement>");
			}

			xml.append("</Statements>");

			if (WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "add "
						+ relevantSQLStatements.size() + " relevant statements");
			}
		}

		xml.append("</IndexRecommendation>");

		if (WIATraceLogger.isTraceEnabled())
		{
			// table and its creator and name are known to be non-null here because of the earlier
			// check.
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Returns XML for index recommendation " + creator + "." + name + " in table "
							+ table.getCreator() + "." + table.getName());
		}

		return xml.toString();
	}

	/**
	 * Reads the element in a fixed order: the string attributes, the numeric attributes, the four
	 * flags, then the RecommendReasons and Keys children. Each field is assigned as soon as its
	 * value validates, so if a later check throws OSCIOException, the fields read before it
	 * already hold the new values. Failures use message 08010802, with the attribute or element
	 * name and the offending value as tokens. The table field is not touched.
	 */
	public void fromXML(Element idxRecommendationRoot) throws OSCIOException
	{
		final String METHOD_NAME = "fromXML(Element)";

		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to load index recommendation from XML");
		}

		// DOM getAttribute returns an empty string for an absent attribute, so the length test is
		// what rejects a missing Creator; Name and DDL follow the same pattern.
		String idxCreator = idxRecommendationRoot.getAttribute("Creator");

		if (idxCreator == null || idxCreator.length() == 0)
		{
			String[] tokens = new String[]
			{ "Creator", idxCreator };
			OSCMessage msg = new OSCMessage("08010802", tokens);

			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
			{
				WIATraceLogger.logError(CLASS_NAME, METHOD_NAME,
						"Error: Cannot load XML because of null index creator");
			}

			throw new OSCIOException(null, msg);
		}

		creator = idxCreator;

		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get creator: " + creator);
		}

		String idxName = idxRecommendationRoot.getAttribute("Name");

		if (idxName == null || idxName.length() == 0)
		{
			String[] tokens = new String[]
			{ "Name", idxName };
			OSCMessage msg = new OSCMessage("08010802", tokens);

			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
			{
				WIATraceLogger.logError(CLASS_NAME, METHOD_NAME,
						"Error: Cannot load XML because of null index name");
			}

			throw new OSCIOException(null, msg);
		}

		name = idxName;

		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get name: " + name);
		}

		String idxDDL = idxRecommendationRoot.getAttribute("DDL");

		if (idxDDL == null || idxDDL.length() == 0)
		{
			String[] tokens = new String[]
			{ "DDL", idxDDL };
			OSCMessage msg = new OSCMessage("08010802", tokens);

			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
			{
				WIATraceLogger.logError(CLASS_NAME, METHOD_NAME,
						"Error: Cannot load XML because of null DDL");
			}

			throw new OSCIOException(null, msg);
		}

		ddl = idxDDL;

		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get DDL: " + ddl);
		}

		// Double.parseDouble throws NumberFormatException for an absent (empty) attribute or
		// non-numeric text. It trims surrounding whitespace and accepts exponent forms, so "1.0E7"
		// loads as 10000000.0.
		String strBenefit = idxRecommendationRoot.getAttribute("Benefit");

		try
		{
			benefit = Double.parseDouble(strBenefit);
		}
		catch (NumberFormatException nfe)
		{
			// The NumberFormatException is traced and then replaced by OSCIOException, so callers
			// only see the checked exception.
			if (WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME,
						"Invalid index benefit, exception caught: " + nfe.getMessage());
			}

			String[] tokens = new String[]
			{ "Benefit", strBenefit };
			OSCMessage msg = new OSCMessage("08010802", tokens);

			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
			{
				WIATraceLogger.logError(CLASS_NAME, METHOD_NAME,
						"Error: Cannot load XML because of wrong index benefit: " + strBenefit);
			}

			throw new OSCIOException(null, msg);
		}

		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get benefit: " + benefit);
		}

		// Integer.parseInt accepts only optional sign and digits, so "12" loads but "12.0" or "
		// 12" throws, which ends in OSCIOException.
		String strNleaf = idxRecommendationRoot.getAttribute("LeafPages");

		try
		{
			leafPages = Integer.parseInt(strNleaf);
		}
		catch (NumberFormatException nfe)
		{
			if (WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME,
						"Invalid number of leaf pages, exception caught: " + nfe.getMessage());
			}

			String[] tokens = new String[]
			{ "LeafPages", strNleaf };
			OSCMessage msg = new OSCMessage("08010802", tokens);

			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
			{
				WIATraceLogger.logError(CLASS_NAME, METHOD_NAME,
						"Error: Cannot load XML because of wrong number of leaf pages: " + strNleaf);
			}

			throw new OSCIOException(null, msg);
		}

		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get nleaf: " + leafPages);
		}

		String strNlevels = idxRecommendationRoot.getAttribute("Levels");

		try
		{
			levels = Integer.parseInt(strNlevels);
		}
		catch (NumberFormatException nfe)
		{
			if (WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME,
						"Invalid number of levels, exception caught: " + nfe.getMessage());
			}

			String[] tokens = new String[]
			{ "Levels", strNlevels };
			OSCMessage msg = new OSCMessage("08010802", tokens);

			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
			{
				WIATraceLogger.logError(CLASS_NAME, METHOD_NAME,
						"Error: Cannot load XML because of wrong number of levels: " + strNlevels);
			}

			throw new OSCIOException(null, msg);
		}

		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get nlevel: " + levels);
		}

		String strPageSize = idxRecommendationRoot.getAttribute("PageSize");

		try
		{
			pageSize = Integer.parseInt(strPageSize);
		}
		catch (NumberFormatException nfe)
		{
			if (WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME,
						"Invalid page size, exception caught: " + nfe.getMessage());
			}

			String[] tokens = new String[]
			{ "PageSize", strPageSize };
			OSCMessage msg = new OSCMessage("08010802", tokens);

			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
			{
				WIATraceLogger.logError(CLASS_NAME, METHOD_NAME,
						"Error: Cannot load XML because of wrong page size: " + strPageSize);
			}

			throw new OSCIOException(null, msg);
		}

		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get page size: " + pageSize);
		}

		// The attribute is named IndexSize, but it fills the size field, matching what toXML
		// writes.
		String strSize = idxRecommendationRoot.getAttribute("IndexSize");

		try
		{
			size = Double.parseDouble(strSize);
		}
		catch (NumberFormatException nfe)
		{
			if (WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME,
						"Invalid index size, exception caught: " + nfe.getMessage());
			}

			String[] tokens = new String[]
			{ "IndexSize", strSize };
			OSCMessage msg = new OSCMessage("08010802", tokens);

			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
			{
				WIATraceLogger.logError(CLASS_NAME, METHOD_NAME,
						"Error: Cannot load XML because of wrong index size: " + strSize);
			}

			throw new OSCIOException(null, msg);
		}

		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get index size: " + size);
		}

		// The cardinalities are doubles, so the same rules as Benefit apply: for example, "5000.0"
		// loads as 5000.0.
		String strFirstKeyCard = idxRecommendationRoot.getAttribute("FirstKeyCard");

		try
		{
			firstKeyCard = Double.parseDouble(strFirstKeyCard);
		}
		catch (NumberFormatException nfe)
		{
			if (WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME,
						"Invalid index first key cardinality, exception caught: "
								+ nfe.getMessage());
			}

			String[] tokens = new String[]
			{ "FirstKeyCard", strFirstKeyCard };
			OSCMessage msg = new OSCMessage("08010802", tokens);

			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
			{
				WIATraceLogger
						.logError(
								CLASS_NAME,
								METHOD_NAME,
								"Error: Cannot load XML because of wrong index first key cardinality: "
										+ strFirstKeyCard);
			}

			throw new OSCIOException(null, msg);
		}

		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get first key cardinality: "
					+ firstKeyCard);
		}

		String strFullKeyCard = idxRecommendationRoot.getAttribute("FullKeyCard");

		try
		{
			fullKeyCard = Double.parseDouble(strFullKeyCard);
		}
		catch (NumberFormatException nfe)
		{
			if (WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME,
						"Invalid index full key cardinality, exception caught: "
								+ nfe.getMessage());
			}

			String[] tokens = new String[]
			{ "FullKeyCard", strFullKeyCard };
			OSCMessage msg = new OSCMessage("08010802", tokens);

			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
			{
				WIATraceLogger
						.logError(
								CLASS_NAME,
								METHOD_NAME,
								"Error: Cannot load XML because of wrong index full key cardinality: "
										+ strFullKeyCard);
			}

			throw new OSCIOException(null, msg);
		}

		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get full key cardinality: "
					+ fullKeyCard);
		}

		// This flag is required. An absent attribute gives an empty string, which equals neither
		// true nor false and is rejected. The comparison ignores case, and so does
		// Boolean.valueOf, so "TRUE" is accepted and loads as true.
		String value = idxRecommendationRoot.getAttribute("IsFirstKeyCardDerived");

		if (!value.equalsIgnoreCase(Boolean.TRUE.toString())
				&& !value.equalsIgnoreCase(Boolean.FALSE.toString()))
		{
			String[] tokens = new String[]
			{ "IsFirstKeyCardDerived", value };
			OSCMessage msg = new OSCMessage("08010802", tokens);

			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
			{
				WIATraceLogger
						.logError(
								CLASS_NAME,
								METHOD_NAME,
								"Error: Cannot load XML because of wrong index first key cardinality derived: "
										+ value);
			}

			throw new OSCIOException(null, msg);
		}

		// Boolean.valueOf returns a Boolean that is unboxed into the primitive field.
		isFirstKeyCardDerived = Boolean.valueOf(value);

		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					"get is first key cardinality derived: " + isFirstKeyCardDerived);
		}

		// Validated the same way as IsFirstKeyCardDerived: the attribute must be present and spell
		// true or false in any case.
		value = idxRecommendationRoot.getAttribute("IsFullKeyCardDerived");

		if (!value.equalsIgnoreCase(Boolean.TRUE.toString())
				&& !value.equalsIgnoreCase(Boolean.FALSE.toString()))
		{
			String[] tokens = new String[]
			{ "IsFullKeyCardDerived", value };
			OSCMessage msg = new OSCMessage("08010802", tokens);

			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
			{
				WIATraceLogger
						.logError(
								CLASS_NAME,
								METHOD_NAME,
								"Error: Cannot load XML because of wrong index full key cardinality derived: "
										+ value);
			}

			throw new OSCIOException(null, msg);
		}

		isFullKeyCardDerived = Boolean.valueOf(value);

		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					"get is full key cardinality derived: " + isFullKeyCardDerived);
		}

		// Unlike the derived flags, IsUnique is optional. An empty value skips the check, and
		// Boolean.valueOf of an empty string gives false, so a missing attribute loads as false.
		value = idxRecommendationRoot.getAttribute("IsUnique");

		if (value != null && value.length() > 0 && !value.equalsIgnoreCase(Boolean.TRUE.toString())
				&& !value.equalsIgnoreCase(Boolean.FALSE.toString()))
		{
			String[] tokens = new String[]
			{ "IsUnique", value };
			OSCMessage msg = new OSCMessage("08010802", tokens);

			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
			{
				WIATraceLogger.logError(CLASS_NAME, METHOD_NAME,
						"Error: Cannot load XML because of wrong isUnique: " + value);
			}

			throw new OSCIOException(null, msg);
		}

		isUnique = Boolean.valueOf(value);

		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get isUnique: " + isUnique);
		}

		// Optional in the same way as IsUnique: absent means false, and any other text except true
		// or false in any case is rejected.
		value = idxRecommendationRoot.getAttribute("IsExisting");

		if (value != null && value.length() > 0
				&& !value.equalsIgnoreCase(Boolean.TRUE.toString())
				&& !value.equalsIgnoreCase(Boolean.FALSE.toString()))
		{
			String[] tokens = new String[]
			{ "IsExisting", value };
			OSCMessage msg = new OSCMessage("08010802", tokens);

			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
			{
				WIATraceLogger.logError(CLASS_NAME, METHOD_NAME,
						"Error: Cannot load XML because of wrong isExisting: " + value);
			}

			throw new OSCIOException(null, msg);
		}

		isExistingIndex = Boolean.valueOf(value);

		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					"get is full key cardinality derived: " + isExistingIndex);
		}

		// The reasons collection is always replaced, so a missing RecommendReasons element yields
		// an empty collection, never null. The cast relies on the factory returning the class
		// named in the call.
		reasons = (WIAIndexRecommendReasonsImpl) WIAObjectFactory
				.generate(WIAIndexRecommendReasonsImpl.class.getName());

		// getElementsByTagName searches all descendants in document order, and only the first
		// RecommendReasons element found is used.
		NodeList nodeList = idxRecommendationRoot.getElementsByTagName("RecommendReasons");

		if (nodeList != null && nodeList.getLength() > 0)
		{
			Element collElem = (Element) nodeList.item(0);

			NodeList reasonList = collElem.getElementsByTagName("RecommendReason");

			if (reasonList != null && reasonList.getLength() > 0)
			{
				for (int i = 0; i < reasonList.getLength(); i++)
				{
					Element reasonElem = (Element) reasonList.item(i);

					// The node name is compared ignoring case. A mismatch is reported with an
					// empty value token, because the bad content is in the name rather than the
					// text.
					if (!reasonElem.getNodeName().equalsIgnoreCase("RecommendReason"))
					{
						String[] tokens = new String[]
						{ "RecommendReason", "" };
						OSCMessage msg = new OSCMessage("08010802", tokens);

						if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
						{
							WIATraceLogger
									.logError(
											CLASS_NAME,
											METHOD_NAME,
											"Error: Cannot load XML because of wrong recommend reason node: "
													+ reasonElem.getNodeName());
						}

						throw new OSCIOException(null, msg);
					}

					// an empty element has no text child
					Node reasonText = reasonElem.getFirstChild();
					// Only the first child's value is used, so the reason name must be the
					// element's first child.
					value = reasonText == null ? null : reasonText.getNodeValue();

					// An empty RecommendReason element is rejected here rather than passed to
					// valueOf.
					if (value == null)
					{
						String[] tokens = new String[]
						{ "RecommendReason", "" };
						OSCMessage msg = new OSCMessage("08010802", tokens);

						if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
						{
							WIATraceLogger.logError(CLASS_NAME, METHOD_NAME,
									"Error: Cannot load XML because of wrong recommend reason: "
											+ value);
						}

						throw new OSCIOException(null, msg);
					}

					// Each reason is looked up by its text. A null result is turned into
					// OSCIOException with the unrecognised text as the token.
					IAIndexRecommendReason reason = IAIndexRecommendReason.valueOf(value);

					if (reason == null)
					{
						String[] tokens = new String[]
						{ "RecommendReason", value };
						OSCMessage msg = new OSCMessage("08010802", tokens);

						if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
						{
							WIATraceLogger.logError(CLASS_NAME, METHOD_NAME,
									"Error: Cannot load XML because of wrong recommend reason: "
											+ value);
						}

						throw new OSCIOException(null, msg);
					}

					((WIAIndexRecommendReasonsImpl) reasons).add(reason);

					if (WIATraceLogger.isTraceEnabled())
					{
						WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "add reason: "
								+ reason.toString());
					}
				}
			}
		}

		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "add " + reasons.size() + " reasons");
		}

		// A Keys element is required, unlike RecommendReasons, and the first one found anywhere
		// below the root is used.
		nodeList = idxRecommendationRoot.getElementsByTagName("Keys");

		if (nodeList == null || nodeList.getLength() == 0)
		{
			String[] tokens = new String[]
			{ "Keys", "" };
			OSCMessage msg = new OSCMessage("08010802", tokens);

			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
			{
				WIATraceLogger.logError(CLASS_NAME, METHOD_NAME,
						"Error: Cannot load XML because of wrong keys node");
			}

			throw new OSCIOException(null, msg);
		}

		Element collElem = (Element) nodeList.item(0);

		// Key elements are collected at any depth under that Keys element, and at least one must
		// exist.
		NodeList keyList = collElem.getElementsByTagName("Key");

		if (keyList == null || keyList.getLength() == 0)
		{
			String[] tokens = new String[]
			{ "Key", "" };
			OSCMessage msg = new OSCMessage("08010802", tokens);

			if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
			{
				WIATraceLogger.logError(CLASS_NAME, METHOD_NAME,
						"Error: Cannot load XML because of null keys in index " + creator + "."
								+ name);
			}

			throw new OSCIOException(null, msg);
		}

		// The previous keys collection is replaced only after the presence checks pass. A failure
		// above leaves the old keys in place even though earlier fields were already overwritten.
		keys = (WIAKeysImpl) WIAObjectFactory.generate(WIAKeysImpl.class.getName());

		for (int i = 0; i < keyList.getLength(); i++)
		{
			Element keyElem = (Element) keyList.item(i);

			if (!keyElem.getNodeName().equalsIgnoreCase("Key"))
			{
				String[] tokens = new String[]
				{ "Key", "" };
				OSCMessage msg = new OSCMessage("08010802", tokens);

				if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
				{
					WIATraceLogger.logError(CLASS_NAME, METHOD_NAME,
							"Error: Cannot load XML because of wrong index key node: "
									+ keyElem.getNodeName());
				}

				throw new OSCIOException(null, msg);
			}

			WIAKeyImpl key = (WIAKeyImpl) WIAObjectFactory.generate(WIAKeyImpl.class.getName());
			// Each key parses its own element and may throw OSCIOException. In that case, keys
			// holds only the keys added before the failing one.
			key.fromXML(keyElem);

			((WIAKeysImpl) keys).add(key);

			if (WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "add key: " + key.getName());
			}
		}

		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "add " + keys.size() + " keys");
		}

		// Statements are never loaded from XML; this always leaves an empty collection, so a later
		// toXML writes no Statements element.
		relevantSQLStatements = (WIAStatementsImpl) WIAObjectFactory
				.generate(WIAStatementsImpl.class.getName());

		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					"generate an empty relevant statements collection");
		}

		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Finish loading from XML for index recommendation " + creator + "." + name
							+ " with " + keys.size() + " keys");
		}
	}

	/**
	 * Clears the string references and disposes the reasons, statements and keys collections
	 * before dropping them. The table is only unreferenced, not disposed. The numeric fields and
	 * both derived flags keep their values. The final step passes this object to
	 * WIAObjectFactory.drop.
	 */
	public void dispose()
	{
		ddl = null;
		creator = null;
		name = null;

		if (reasons != null)
		{
			((WIAIndexRecommendReasonsImpl) reasons).dispose();
			reasons = null;
		}

		if (relevantSQLStatements != null)
		{
			((WIAStatementsImpl) relevantSQLStatements).disposeCollection();
			relevantSQLStatements = null;
		}

		if (table != null)
		{
			table = null;
		}

		if (keys != null)
		{
			((WIAKeysImpl) keys).dispose();
			keys = null;
		}

		// Only these two flags are reset; the cardinality-derived flags are left as they were.
		isExistingIndex = false;
		isUnique = false;

		WIAObjectFactory.drop(this);
	}

	public boolean isExistingIndex()
	{
		return isExistingIndex;
	}

	public void setExistingIndex(boolean isExistingIndex)
	{
		this.isExistingIndex = isExistingIndex;
	}

	public boolean isUnique()
	{
		return isUnique;
	}

	public void setUnique(boolean isUnique)
	{
		this.isUnique = isUnique;
	}
}
