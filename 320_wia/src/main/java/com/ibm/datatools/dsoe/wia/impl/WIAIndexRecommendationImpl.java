/*
 * Stores one recommended index (creator, name, DDL, size and cardinality figures, benefit, costs,
 * keys, reasons and the IDs of the statements it serves) and turns it into XML text and back.
 * toXML writes a fixed sequence of attributes and child elements and throws OSCIOException when
 * the creator, name, table or keys are missing. fromXML reads the same attributes and child
 * elements back, checking each required value as it goes. Four protected hooks let a subclass
 * change the element tag, add attributes and child nodes, and read extra content, and the two XML
 * methods call them at fixed points. Only statement IDs are persisted, so getCPUCostSaving, which
 * weighs each statement's CPU cost by its frequency, works only on statements supplied through the
 * setter.
 */
package com.ibm.datatools.dsoe.wia.impl;

import com.ibm.datatools.dsoe.wia.util.WIAObjectFactory;
import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wia.WIAIndexRecommendReason;
import com.ibm.datatools.dsoe.wia.WIAIndexRecommendReasonIterator;
import com.ibm.datatools.dsoe.wia.WIAIndexRecommendReasons;
import com.ibm.datatools.dsoe.wia.WIAIndexRecommendation;
import com.ibm.datatools.dsoe.wia.WIAKeyIterator;
import com.ibm.datatools.dsoe.wia.WIAKeys;
import com.ibm.datatools.dsoe.wia.WIAStatement;
import com.ibm.datatools.dsoe.wia.WIAStatementIterator;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;
import com.ibm.datatools.dsoe.wia.util.XMLUtil;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * An implementation of an index recommendation.
 * 
 */
public class WIAIndexRecommendationImpl implements WIAIndexRecommendation
{
    /**
     * Required by toXML, which throws OSCIOException when it is null; fromXML rejects a missing or
     * empty Creator attribute.
     */
    private String creator; // creator of the index

    /**
     * Required in the same way as creator, on both write and read.
     */
    private String name; // name of the index

    /**
     * Written as the Benefit attribute and required on read: an absent attribute gives an empty
     * string, which Double.parseDouble rejects, so fromXML throws.
     */
    private double benefit; // estimated benefit of the index

    /**
     * Written only when non-empty. fromXML and dispose cast it to WIAIndexRecommendReasonsImpl, so
     * any other implementation set here fails at those points.
     */
    private WIAIndexRecommendReasons reasons; // reasons why the index is suggested

    /**
     * Not written to XML; only the ID array below is persisted. getCPUCostSaving iterates this
     * collection, and dispose calls disposeCollection on it.
     */
    private WIAStatementsImpl relevantSQLStatements; // relevant statements of the index

    /**
     * toXML needs it with a non-null creator and name. fromXML never reads the Table child, so
     * after a load it must be set through setTable before the object can be written again.
     */
    private WIATableImpl table; // the table in which the index is defined

    /**
     * Must be non-null for toXML, which casts each element to WIAKeyImpl; dispose casts the
     * collection to WIAKeysImpl.
     */
    private WIAKeys keys; // keys of the index

    /**
     * leafPages, levels and pageSize are written as plain integers and read back with
     * Integer.parseInt, so each is required and must be an integer string such as "4096", not
     * "4096.0".
     */
    private int leafPages; // number of leaf pages of the index

    private int levels; // number of levels of the index

    private int pageSize; // page size of the index

    /**
     * Persisted under the attribute name IndexSize rather than Size.
     */
    private double size; // estimated size of the index

    private double firstKeyCard; // cardinality of its first key

    private double fullKeyCard; // cardinality of all keys

    /**
     * This flag and the one below must read true or false, ignoring case, when loaded; any other
     * text, including an absent attribute, makes fromXML throw.
     */
    private boolean isFirstKeyCardDerived; // if the first key cardinality is derived

    private boolean isFullKeyCardDerived; // if the full key cardinality is derived

    /**
     * Always written, but optional on read: when the attribute is absent or empty, the current
     * value stays, which is 0.0 on a new object. It is not derived by this class.
     */
    private double performanceImprovement;

    private double originalRelatedTotalCost; // original total cost of all related statements

    private double finalRelatedTotalCost; // final total cost of all related statements

    /**
     * Optional: toXML writes it only when non-null, passing it through
     * XMLUtil.ReplaceSpecialCharacters first; a missing DDL on read is only logged.
     */
    private String ddl;

    /**
     * Persisted link to the relevant statements. When fromXML finds no Statements element, it sets
     * this to an empty array.
     */
    private int[] relevantSQLInstanceIDs;

    /**
     * Always written as IUDCost, but skipped on read when the attribute is absent, which leaves
     * the current value.
     */
    private double iudCost; // cost for IUD statements

    private boolean isUnique;

    /**
     * Class label passed to every trace and log call in this class.
     */
    private static final String CLASS_NAME = WIAIndexRecommendationImpl.class.getName();

    public String getCreator()
    {
        return this.creator;
    }

    /**
     * A null creator makes any later toXML call throw.
     */
    public void setCreator(String creator)
    {
        this.creator = creator;
    }

    public String getName()
    {
        return this.name;
    }

    /**
     * A null name makes any later toXML call throw.
     */
    public void setName(String name)
    {
        this.name = name;
    }

    public double getBenefit()
    {
        return this.benefit;
    }

    public void setBenefit(double benefit)
    {
        this.benefit = benefit;
    }

    public String getDDL()
    {
        return this.ddl;
    }

    public void setDDL(String ddl)
    {
        this.ddl = ddl;
    }

    public double getFirstKeyCard()
    {
        return this.firstKeyCard;
    }

    public void setFirstKeyCard(double firstKeyCard)
    {
        this.firstKeyCard = firstKeyCard;
    }

    public double getFullKeyCard()
    {
        return this.fullKeyCard;
    }

    public void setFullKeyCard(double fullKeyCard)
    {
        this.fullKeyCard = fullKeyCard;
    }

    public boolean isFirstKeyCardDerived()
    {
        return this.isFirstKeyCardDerived;
    }

    public void setFirstKeyCardDerived(boolean isFirstKeyCardDerived)
    {
        this.isFirstKeyCardDerived = isFirstKeyCardDerived;
    }

    public boolean isFullKeyCardDerived()
    {
        return this.isFullKeyCardDerived;
    }

    public void setFullKeyCardDerived(boolean isFullKeyCardDerived)
    {
        this.isFullKeyCardDerived = isFullKeyCardDerived;
    }

    public WIAKeys getKeys()
    {
        return this.keys;
    }

    /**
     * fromXML replaces whatever is set here with a new collection built by readKeys.
     */
    public void setKeys(WIAKeys keys)
    {
        this.keys = keys;
    }

    public int getLeafPages()
    {
        return this.leafPages;
    }

    public void setLeafPages(int leafPages)
    {
        this.leafPages = leafPages;
    }

    public int getLevels()
    {
        return this.levels;
    }

    public void setLevels(int levels)
    {
        this.levels = levels;
    }

    public int getPageSize()
    {
        return this.pageSize;
    }

    public void setPageSize(int pageSize)
    {
        this.pageSize = pageSize;
    }

    public WIAIndexRecommendReasons getReasons()
    {
        return this.reasons;
    }

    /**
     * dispose casts this value to WIAIndexRecommendReasonsImpl, so pass that type or null.
     */
    public void setReasons(WIAIndexRecommendReasons reasons)
    {
        this.reasons = reasons;
    }

    public WIAStatementsImpl getRelevantSQLStatements()
    {
        return this.relevantSQLStatements;
    }

    /**
     * The collection is used by getCPUCostSaving; dispose calls disposeCollection on it and then
     * drops the reference.
     */
    public void setRelevantSQLStatements(WIAStatementsImpl relevantSQLStatements)
    {
        this.relevantSQLStatements = relevantSQLStatements;
    }

    public double getSize()
    {
        return this.size;
    }

    public void setSize(double size)
    {
        this.size = size;
    }

    public WIATableImpl getTable()
    {
        return this.table;
    }

    /**
     * toXML requires this table to have a non-null creator and name.
     */
    public void setTable(WIATableImpl table)
    {
        this.table = table;
    }

    public double getPerformanceImprovement()
    {
        return this.performanceImprovement;
    }

    public void setPerformanceImprovement(double performanceImprovement)
    {
        this.performanceImprovement = performanceImprovement;
    }

    public double getOriginalRelatedTotalCost()
    {
        return originalRelatedTotalCost;
    }

    public void setOriginalRelatedTotalCost(double originalRelatedTotalCost)
    {
        this.originalRelatedTotalCost = originalRelatedTotalCost;
    }

    public double getFinalRelatedTotalCost()
    {
        return finalRelatedTotalCost;
    }

    public void setFinalRelatedTotalCost(double finalRelatedTotalCost)
    {
        this.finalRelatedTotalCost = finalRelatedTotalCost;
    }

    /**
     * Returns the stored array itself, not a copy, so changes a caller makes to it also change
     * what toXML writes.
     */
    public int[] getRelevantSQLStatementIDs()
    {
        return this.relevantSQLInstanceIDs;
    }

    /**
     * Keeps the caller's array by reference. A null or empty array means toXML writes no
     * Statements element.
     */
    public void setRelevantSQLStatementIDs(int[] instanceIDs)
    {
        this.relevantSQLInstanceIDs = instanceIDs;
    }

    /**
     * Builds the whole element as one string in a fixed order: required attributes, the subclass
     * attribute hook, the numeric and flag attributes, then the Table, Keys, subclass nodes,
     * RecommendReasons and Statements children. Each check that fails throws OSCIOException, with
     * the workload name as the message token, and the caller gets no partial text.
     */
    public String toXML(String workloadName) throws OSCIOException
    {
        // Method label for the trace calls below.
        final String METHOD_NAME = "toXML(String)";
        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceEntry(
                CLASS_NAME,
                METHOD_NAME,
                "Starts to generate XML for index recommendation in workload " + workloadName);

        // Every attribute appended below ends with a quote and a space, so the next attribute
        // always starts after whitespace.
        StringBuffer xml = new StringBuffer();

        // <IndexRecommendation
        xml.append("<" + getIndexTag() + " ");

        // Creator="..."
        if (this.creator == null)
        {
            // The opening tag is already in the buffer, but the buffer is local and is discarded
            // when the exception propagates.
            String[] token = new String[] { workloadName };
            OSCMessage msg = new OSCMessage("24010902", token);
            if (WIATraceLogger.isTraceEnabled())
                WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                    "Cannot save XML with null creator, throwing exception ...");

            // No cause is attached; the message object carries the error identifier and the
            // workload name.
            throw new OSCIOException(null, msg);
        }
        xml.append("Creator = \"");
        xml.append(this.creator);
        xml.append("\" ");

        // Name="..."
        if (this.name == null)
        {
            // Same failure path as for a null creator, checked only after the creator passed.
            String[] token = new String[] { workloadName };
            OSCMessage msg = new OSCMessage("24010902", token);
            if (WIATraceLogger.isTraceEnabled())
                WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                    "Cannot save XML with null name, throwing exception ...");

            throw new OSCIOException(null, msg);
        }
        xml.append("Name = \"");
        xml.append(this.name);
        xml.append("\" ");

        // DDL may hold quotes or angle brackets, so it is escaped before it goes inside the quoted
        // attribute. The creator and name are appended as they are.
        if (this.ddl != null)
        {
            xml.append("DDL = \"");
            xml.append(XMLUtil.ReplaceSpecialCharacters(this.ddl));
            xml.append("\" ");
        }
        // Subclass attributes go between DDL and Benefit. Text returned by the hook must end with
        // a space, as each attribute here does, or it will run into the Benefit attribute.
        xml.append(this.getOtherAttribXML());
        // Benefit="..."
        xml.append("Benefit = \"");
        // StringBuffer.append(double) uses Double.toString, so 12.5 becomes "12.5" and 12000000.0
        // becomes "1.2E7"; Double.parseDouble in fromXML accepts both forms.
        xml.append(this.benefit);
        xml.append("\" ");

        // PerformanceImprovement="..."
        xml.append("PerformanceImprovement = \"");
        xml.append(this.performanceImprovement);
        xml.append("\" ");

        // LeafPages="..."
        xml.append("LeafPages = \"");
        // Integers are written in plain decimal, which matches the Integer.parseInt call on read.
        xml.append(this.leafPages);
        xml.append("\" ");

        // Levels="..."
        xml.append("Levels = \"");
        xml.append(this.levels);
        xml.append("\" ");

        // PageSize="..."
        xml.append("PageSize = \"");
        xml.append(this.pageSize);
        xml.append("\" ");

        // IndexSize="..."
        xml.append("IndexSize = \"");
        xml.append(this.size);
        xml.append("\" ");

        // index IUD cost
        xml.append("IUDCost = \"");
        // Written even when zero; fromXML treats this attribute as optional, so older text without
        // it still loads.
        xml.append(this.iudCost);
        xml.append("\" ");

        // first key cardinality
        xml.append("FirstKeyCard = \"");
        xml.append(this.firstKeyCard);
        xml.append("\" ");

        // full key cardinality
        xml.append("FullKeyCard = \"");
        xml.append(this.fullKeyCard);
        xml.append("\" ");

        // first key cardinality derived
        xml.append("IsFirstKeyCardDerived = \"");
        // append(boolean) writes "true" or "false", the only values fromXML accepts for this flag.
        xml.append(this.isFirstKeyCardDerived);
        xml.append("\" ");

        // full key cardinality derived
        xml.append("IsFullKeyCardDerived = \"");
        xml.append(this.isFullKeyCardDerived);

        // Closes the start tag; child elements follow.
        xml.append("\" >");

        // <Table Creator="..." Name="..." />
        if (this.table != null && this.table.getCreator() != null && this.table.getName() != null)
        {
            // The Table child is written but not read back by fromXML.
            xml.append("<Table ");
            xml.append("Creator = \"");
            xml.append(this.table.getCreator());
            xml.append("\" ");
            xml.append("Name = \"");
            xml.append(this.table.getName());
            xml.append("\" />");
            if (WIATraceLogger.isTraceEnabled())
                WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                    "add table " + this.table.getCreator() + "." + this.table.getName());
        }
        else
        {
            // A missing table, or a table without creator or name, stops the whole write.
            String[] token = new String[] { workloadName };
            OSCMessage msg = new OSCMessage("24010902", token);
            if (WIATraceLogger.isTraceEnabled())
                WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                    "Cannot save XML with null table creator or null table name, throwing exception ...");

            throw new OSCIOException(null, msg);
        }

        // <Keys>...</Keys>
        if (this.keys == null)
        {
            // Keys are required, but an empty collection passes this check and writes an empty
            // Keys element.
            String[] token = new String[] { workloadName };
            OSCMessage msg = new OSCMessage("24010902", token);
            if (WIATraceLogger.isTraceEnabled())
                WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                    "Cannot save XML with null keys, throwing exception ...");

            throw new OSCIOException(null, msg);
        }
        else
        {
            // Key elements are nested under Keys, which is where readKeys looks for them.
            xml.append("<Keys>");
            WIAKeyIterator keyItr = this.keys.iterator();
            while (keyItr.hasNext())
            {
                // The cast limits this collection to WIAKeyImpl elements; any other element type
                // throws ClassCastException here.
                WIAKeyImpl key = (WIAKeyImpl) keyItr.next();
                xml.append(key.toXML(workloadName));
            }
            xml.append("</Keys>");
            if (WIATraceLogger.isTraceEnabled())
                WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "add " + this.keys.size()
                    + " keys");
        }

        // Subclass child nodes go after Keys and before RecommendReasons.
        xml.append(this.getOtherNodeXML(workloadName));

        // <RecommendReasons>...</RecommendReasons>
        if (this.reasons != null && this.reasons.size() > 0)
        {
            // An empty or null reason collection writes nothing, and on read that yields an empty
            // collection.
            xml.append("<RecommendReasons>");
            WIAIndexRecommendReasonIterator reasonItr = this.reasons.iterator();
            while (reasonItr.hasNext())
            {
                WIAIndexRecommendReason reason = (WIAIndexRecommendReason) reasonItr.next();
                xml.append("<RecommendReason>");
                // Each reason's toString text becomes element content; fromXML turns it back
                // through WIAIndexRecommendReason.valueOf and throws if that returns null.
                xml.append(reason.toString());
                xml.append("</RecommendReason>");
            }
            xml.append("</RecommendReasons>");
            if (WIATraceLogger.isTraceEnabled())
                WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "add " + this.reasons.size()
                    + " recommend reasons");
        }

        // <Statements>...</Statements>
        if (this.relevantSQLInstanceIDs != null && this.relevantSQLInstanceIDs.length > 0)
        {
            // Only the IDs attribute is written; the element carries no child content.
            xml.append("<Statements ");
            // IDs="...#...#...#...#...#"
            xml.append("IDs =\"");
            // The element is emitted only when the ID array is non-empty, and its content comes
            // from the ID array. Every ID is followed by '#', so IDs {3, 7} are
            // written as IDs ="3#7#".
            for (int i = 0; i < this.relevantSQLInstanceIDs.length; i++)
            {
                xml.append(this.relevantSQLInstanceIDs[i] + "#");
            }
            xml.append("\" >");
            xml.append("</Statements>");
            if (WIATraceLogger.isTraceEnabled())
                WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "add "
                    + this.relevantSQLInstanceIDs.length + " relevant statements");
        }

        // </IndexRecommendation>
        xml.append("</" + getIndexTag() + ">");

        // table is non-null here because the earlier check would have thrown otherwise.
        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                "Returns XML for index recommendation " + this.creator + "." + this.name
                    + " in table " + this.table.getCreator() + "." + this.table.getName());

        return xml.toString();
    }

    /**
     * Hook for extra start-tag attributes; the base class adds none.
     */
    protected String getOtherAttribXML() throws OSCIOException
    {
        return "";
    }

    /**
     * Hook for extra child elements after Keys; the base class adds none.
     */
    protected String getOtherNodeXML(String workloadName) throws OSCIOException
    {
        return "";
    }

    /**
     * Hook called at the very end of fromXML, after all base fields are set; the base class reads
     * nothing.
     */
    protected void readOtherInElement(Element idxRecommendationRoot) throws OSCIOException
    {
    }

    /**
     * The tag is used for both the opening and the closing tag, so an override changes both
     * together.
     */
    protected String getIndexTag()
    {
        return "IndexRecommendation";
    }

    /**
     * Finds the first element named keyTag below root and builds a new key collection from every
     * Key element under it. It throws OSCIOException when the container or its Key elements are
     * missing, so a loaded index always has at least one key.
     */
    protected WIAKeysImpl readKeys(Element root, String keyTag) throws OSCIOException
    {
        final String METHOD_NAME = "readKeys(NodeList, String)";
        // getElementsByTagName searches all descendants in document order, so with several matches
        // only the first is used.
        NodeList nodeList = root.getElementsByTagName(keyTag);
        if (nodeList == null || nodeList.getLength() == 0)
        {
            String[] tokens = new String[] { keyTag, "" };
            OSCMessage msg = new OSCMessage("24010802", tokens);

            if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
                WIATraceLogger.logError(CLASS_NAME, METHOD_NAME,
                    "Error: Cannot load XML because of wrong keys node");
            throw new OSCIOException(null, msg);
        }

        Element collElem = (Element) nodeList.item(0);
        // Also matches Key elements nested more deeply under the container, not only its direct
        // children.
        NodeList keyList = collElem.getElementsByTagName("Key");
        if (keyList == null || keyList.getLength() == 0)
        {
            String[] tokens = new String[] { "Key", "" };
            OSCMessage msg = new OSCMessage("24010802", tokens);

            if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
                WIATraceLogger.logError(CLASS_NAME, METHOD_NAME,
                    "Error: Cannot load XML because of null keys in index " + this.creator + "."
                        + this.name);
            throw new OSCIOException(null, msg);
        }

        // The collection comes from WIAObjectFactory rather than a constructor, as do the keys
        // below.
        WIAKeysImpl keys = (WIAKeysImpl) WIAObjectFactory.generate(WIAKeysImpl.class.getName());

        // <Key ...> ... </Key>
        for (int i = 0; i < keyList.getLength(); i++)
        {
            Element keyElem = (Element) keyList.item(i);
            // Every node in this list is an element named Key, so this check is a guard only.
            if (!keyElem.getNodeName().equalsIgnoreCase("Key"))
            {
                String[] tokens = new String[] { "Key", "" };
                OSCMessage msg = new OSCMessage("24010802", tokens);

                if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
                    WIATraceLogger.logError(CLASS_NAME, METHOD_NAME,
                        "Error: Cannot load XML because of wrong index key node: "
                            + keyElem.getNodeName());
                throw new OSCIOException(null, msg);
            }
            WIAKeyImpl key = (WIAKeyImpl) WIAObjectFactory.generate(WIAKeyImpl.class.getName());
            // The key fills itself from its element; any failure there propagates out of readKeys.
            key.fromXML(keyElem);
            keys.add(key);
            if (WIATraceLogger.isTraceEnabled())
                WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "add key: " + key.getName());
        }

        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "add " + keys.size() + " keys");

        // Returned to fromXML, which replaces this.keys with it.
        return keys;
    }

    /**
     * Loads attributes in this order: creator, name, DDL, benefit, leaf pages, levels, page size,
     * index size, IUD cost, both cardinalities, both derived flags, and performance improvement.
     * It then loads reasons, keys and statement IDs, and finally calls the subclass hook. Fields
     * are assigned as each value passes its check, so a failure part-way leaves the earlier fields
     * already replaced.
     */
    public void fromXML(Element idxRecommendationRoot) throws OSCIOException
    {
        final String METHOD_NAME = "fromXML(Element)";
        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
                "Starts to load index recommendation from XML");

        // Creator="..."
        String idxCreator = idxRecommendationRoot.getAttribute("Creator");
        // Under DOM, getAttribute returns an empty string for an absent attribute, so the length
        // test is the one that rejects a missing creator.
        if (idxCreator == null || idxCreator.length() == 0)
        {
            String[] tokens = new String[] { "Creator", idxCreator };
            OSCMessage msg = new OSCMessage("24010802", tokens);

            if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
                WIATraceLogger.logError(CLASS_NAME, METHOD_NAME,
                    "Error: Cannot load XML because of null index creator");
            throw new OSCIOException(null, msg);
        }

        // Only a non-empty value reaches this assignment.
        this.creator = idxCreator;
        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get creator: " + this.creator);

        // Name="..."
        String idxName = idxRecommendationRoot.getAttribute("Name");
        if (idxName == null || idxName.length() == 0)
        {
            String[] tokens = new String[] { "Name", idxName };
            OSCMessage msg = new OSCMessage("24010802", tokens);

            if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
                WIATraceLogger.logError(CLASS_NAME, METHOD_NAME,
                    "Error: Cannot load XML because of null index name");
            throw new OSCIOException(null, msg);
        }

        this.name = idxName;
        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get name: " + this.name);

        // DDL="..."
        String idxDDL = idxRecommendationRoot.getAttribute("DDL");
        // DDL is optional: when it is absent or empty the field keeps its old value and the load
        // continues.
        if (idxDDL != null && idxDDL.length() != 0)
        {
            this.ddl = idxDDL;
            if (WIATraceLogger.isTraceEnabled())
                WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get DDL: " + this.ddl);
        }
        else
        {
            // This is logged as an error but does not stop the load.
            if (WIATraceLogger.isLogEnabled())
                WIATraceLogger.logError(CLASS_NAME, METHOD_NAME,
                    "Error: Cannot load XML because of null DDL");
        }

        // Benefit="..."
        String strBenefit = idxRecommendationRoot.getAttribute("Benefit");
        try
        {
            // Required: an empty or non-numeric value such as "abc" throws NumberFormatException,
            // which is turned into OSCIOException with the attribute name and raw text as tokens.
            this.benefit = Double.parseDouble(strBenefit);
        }
        catch (NumberFormatException nfe)
        {
            if (WIATraceLogger.isTraceEnabled())
                WIATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME,
                    "Invalid index benefit, exception caught: " + nfe.getMessage());
            String[] tokens = new String[] { "Benefit", strBenefit };
            OSCMessage msg = new OSCMessage("24010802", tokens);

            if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
                WIATraceLogger.logError(CLASS_NAME, METHOD_NAME,
                    "Error: Cannot load XML because of wrong index benefit: " + strBenefit);
            throw new OSCIOException(null, msg);
        }

        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get benefit: " + this.benefit);

        // LeafPages="..."
        String strNleaf = idxRecommendationRoot.getAttribute("LeafPages");
        try
        {
            // Integer.parseInt accepts only integer text, so "12" loads but "12.0" fails and stops
            // the load.
            this.leafPages = Integer.parseInt(strNleaf);
        }
        catch (NumberFormatException nfe)
        {
            if (WIATraceLogger.isTraceEnabled())
                WIATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME,
                    "Invalid number of leaf pages, exception caught: " + nfe.getMessage());
            String[] tokens = new String[] { "LeafPages", strNleaf };
            OSCMessage msg = new OSCMessage("24010802", tokens);

            if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
                WIATraceLogger.logError(CLASS_NAME, METHOD_NAME,
                    "Error: Cannot load XML because of wrong number of leaf pages: " + strNleaf);
            throw new OSCIOException(null, msg);
        }

        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get nleaf: " + this.leafPages);

        // Levels="..."
        String strNlevels = idxRecommendationRoot.getAttribute("Levels");
        try
        {
            this.levels = Integer.parseInt(strNlevels);
        }
        catch (NumberFormatException nfe)
        {
            if (WIATraceLogger.isTraceEnabled())
                WIATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME,
                    "Invalid number of levels, exception caught: " + nfe.getMessage());
            String[] tokens = new String[] { "Levels", strNlevels };
            OSCMessage msg = new OSCMessage("24010802", tokens);

            if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
                WIATraceLogger.logError(CLASS_NAME, METHOD_NAME,
                    "Error: Cannot load XML because of wrong number of levels: " + strNlevels);
            throw new OSCIOException(null, msg);
        }

        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get nlevel: " + this.levels);

        // PageSize="..."
        String strPageSize = idxRecommendationRoot.getAttribute("PageSize");
        try
        {
            this.pageSize = Integer.parseInt(strPageSize);
        }
        catch (NumberFormatException nfe)
        {
            if (WIATraceLogger.isTraceEnabled())
                WIATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME,
                    "Invalid page size, exception caught: " + nfe.getMessage());
            String[] tokens = new String[] { "PageSize", strPageSize };
            OSCMessage msg = new OSCMessage("24010802", tokens);

            if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
                WIATraceLogger.logError(CLASS_NAME, METHOD_NAME,
                    "Error: Cannot load XML because of wrong page size: " + strPageSize);
            throw new OSCIOException(null, msg);
        }

        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get page size: " + this.pageSize);

        // IndexSize="..."
        String strSize = idxRecommendationRoot.getAttribute("IndexSize");
        try
        {
            // Read from IndexSize, the name toXML uses for the size field.
            this.size = Double.parseDouble(strSize);
        }
        catch (NumberFormatException nfe)
        {
            if (WIATraceLogger.isTraceEnabled())
                WIATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME,
                    "Invalid index size, exception caught: " + nfe.getMessage());
            String[] tokens = new String[] { "IndexSize", strSize };
            OSCMessage msg = new OSCMessage("24010802", tokens);

            if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
                WIATraceLogger.logError(CLASS_NAME, METHOD_NAME,
                    "Error: Cannot load XML because of wrong index size: " + strSize);
            throw new OSCIOException(null, msg);
        }

        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get index size: " + this.size);

        // IUDCost="..." is optional
        String strIUD = idxRecommendationRoot.getAttribute("IUDCost");
        // An absent IUDCost gives an empty string and skips parsing, while a present but
        // non-numeric value still throws.
        if (!"".equals(strIUD.toString()))
        {

            try
            {
                this.iudCost = Double.parseDouble(strIUD);
            }
            catch (NumberFormatException nfe)
            {
                if (WIATraceLogger.isTraceEnabled())
                    WIATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME,
                        "Invalid index IUD cost, exception caught: " + nfe.getMessage());
                String[] tokens = new String[] { "IUDCost", strIUD };
                OSCMessage msg = new OSCMessage("24010802", tokens);

                if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
                    WIATraceLogger.logError(CLASS_NAME, METHOD_NAME,
                        "Error: Cannot load XML because of wrong index IUD cost: " + strIUD);
                throw new OSCIOException(null, msg);
            }
            if (WIATraceLogger.isTraceEnabled())
                WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get index IUD cost: "
                    + this.iudCost);
        }

        // FirstKeyCard="..."
        String strFirstKeyCard = idxRecommendationRoot.getAttribute("FirstKeyCard");
        try
        {
            // Required in the same way as Benefit.
            this.firstKeyCard = Double.parseDouble(strFirstKeyCard);
        }
        catch (NumberFormatException nfe)
        {
            if (WIATraceLogger.isTraceEnabled())
                WIATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME,
                    "Invalid index first key cardinality, exception caught: " + nfe.getMessage());
            String[] tokens = new String[] { "FirstKeyCard", strFirstKeyCard };
            OSCMessage msg = new OSCMessage("24010802", tokens);

            if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
                WIATraceLogger
                    .logError(
                        CLASS_NAME,
                        METHOD_NAME,
                        "Error: Cannot load XML because of wrong index first key cardinality: "
                            + strFirstKeyCard);
            throw new OSCIOException(null, msg);
        }

        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get first key cardinality: "
                + this.firstKeyCard);

        // FullKeyCard="..."
        String strFullKeyCard = idxRecommendationRoot.getAttribute("FullKeyCard");
        try
        {
            // Required in the same way as Benefit.
            this.fullKeyCard = Double.parseDouble(strFullKeyCard);
        }
        catch (NumberFormatException nfe)
        {
            if (WIATraceLogger.isTraceEnabled())
                WIATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME,
                    "Invalid index full key cardinality, exception caught: " + nfe.getMessage());
            String[] tokens = new String[] { "FullKeyCard", strFullKeyCard };
            OSCMessage msg = new OSCMessage("24010802", tokens);

            if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
                WIATraceLogger
                    .logError(CLASS_NAME, METHOD_NAME,
                        "Error: Cannot load XML because of wrong index full key cardinality: "
                            + strFullKeyCard);
            throw new OSCIOException(null, msg);
        }

        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get full key cardinality: "
                + this.fullKeyCard);

        // IsFirstKeyCardDerived="..."
        String value = idxRecommendationRoot.getAttribute("IsFirstKeyCardDerived");
        // Accepts only true or false, ignoring case, so "TRUE" loads as true while "yes" or an
        // empty value throws.
        if (!value.equalsIgnoreCase(Boolean.TRUE.toString())
            && !value.equalsIgnoreCase(Boolean.FALSE.toString()))
        {
            String[] tokens = new String[] { "IsFirstKeyCardDerived", value };
            OSCMessage msg = new OSCMessage("24010802", tokens);

            if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
                WIATraceLogger
                    .logError(
                        CLASS_NAME,
                        METHOD_NAME,
                        "Error: Cannot load XML because of wrong index first key cardinality derived: "
                            + value);
            throw new OSCIOException(null, msg);
        }
        // Boolean.valueOf also ignores case, so it agrees with the check above.
        this.isFirstKeyCardDerived = Boolean.valueOf(value);

        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                "get is first key cardinality derived: " + this.isFirstKeyCardDerived);

        // IsFullKeyCardDerived="..."
        value = idxRecommendationRoot.getAttribute("IsFullKeyCardDerived");
        if (!value.equalsIgnoreCase(Boolean.TRUE.toString())
            && !value.equalsIgnoreCase(Boolean.FALSE.toString()))
        {
            String[] tokens = new String[] { "IsFullKeyCardDerived", value };
            OSCMessage msg = new OSCMessage("24010802", tokens);

            if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
                WIATraceLogger
                    .logError(
                        CLASS_NAME,
                        METHOD_NAME,
                        "Error: Cannot load XML because of wrong index full key cardinality derived: "
                            + value);
            throw new OSCIOException(null, msg);
        }
        this.isFullKeyCardDerived = Boolean.valueOf(value);

        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get is full key cardinality derived: "
                + this.isFullKeyCardDerived);

        // PerformanceImprovement = "..."
        value = idxRecommendationRoot.getAttribute("PerformanceImprovement");
        // Optional: parsed only when present and non-empty, so older text without the attribute
        // keeps the current value.
        if (value != null && value.length() > 0)
        {
            try
            {
                this.performanceImprovement = Double.parseDouble(value.toString());
            }
            catch (NumberFormatException nfe)
            {
                if (WIATraceLogger.isTraceEnabled())
                    WIATraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME,
                        "Invalid index performance improvement, exception caught: "
                            + nfe.getMessage());
                String[] tokens = new String[] { "PerformanceImprovement", value };
                OSCMessage msg = new OSCMessage("24010802", tokens);

                if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
                    WIATraceLogger
                        .logError(
                            CLASS_NAME,
                            METHOD_NAME,
                            "Error: Cannot load XML because of wrong index performance improvement: "
                                + value);
                throw new OSCIOException(null, msg);
            }

        }
        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get performance improvement: "
                + this.performanceImprovement);
        // <RecommendReasons> ... </RecommendReasons>
        this.reasons = (WIAIndexRecommendReasonsImpl) WIAObjectFactory
            .generate(WIAIndexRecommendReasonsImpl.class.getName());
        // reasons was just replaced by a new empty collection, so reasons from any earlier load or
        // setter are dropped even when this element is absent.
        NodeList nodeList = idxRecommendationRoot.getElementsByTagName("RecommendReasons");
        if (nodeList != null && nodeList.getLength() > 0)
        {
            Element collElem = (Element) nodeList.item(0);
            // As with keys, only the first RecommendReasons container is read, and its descendant
            // RecommendReason elements are collected.
            NodeList reasonList = collElem.getElementsByTagName("RecommendReason");
            if (reasonList != null && reasonList.getLength() > 0)
            {
                for (int i = 0; i < reasonList.getLength(); i++)
                {
                    Element reasonElem = (Element) reasonList.item(i);
                    // The list holds only elements with this tag, so this check is a guard only.
                    if (!reasonElem.getNodeName().equalsIgnoreCase("RecommendReason"))
                    {
                        String[] tokens = new String[] { "RecommendReason", "" };
                        OSCMessage msg = new OSCMessage("24010802", tokens);

                        if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
                            WIATraceLogger
                                .logError(
                                    CLASS_NAME,
                                    METHOD_NAME,
                                    "Error: Cannot load XML because of wrong recommend reason node: "
                                        + reasonElem.getNodeName());
                        throw new OSCIOException(null, msg);
                    }
                    // The reason text is the element's first child node; that child's value must
                    // not be null.
                    value = reasonElem.getFirstChild().getNodeValue();
                    if (value == null)
                    {
                        String[] tokens = new String[] { "RecommendReason", "" };
                        OSCMessage msg = new OSCMessage("24010802", tokens);

                        if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
                            WIATraceLogger.logError(CLASS_NAME, METHOD_NAME,
                                "Error: Cannot load XML because of wrong recommend reason: "
                                    + value);
                        throw new OSCIOException(null, msg);
                    }
                    // A null result from valueOf means the text is not a known reason, and the
                    // load stops.
                    WIAIndexRecommendReason reason = WIAIndexRecommendReason.valueOf(value);
                    if (reason == null)
                    {
                        String[] tokens = new String[] { "RecommendReason", value };
                        OSCMessage msg = new OSCMessage("24010802", tokens);

                        if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
                            WIATraceLogger.logError(CLASS_NAME, METHOD_NAME,
                                "Error: Cannot load XML because of wrong recommend reason: "
                                    + value);
                        throw new OSCIOException(null, msg);
                    }
                    ((WIAIndexRecommendReasonsImpl) this.reasons).add(reason);
                    if (WIATraceLogger.isTraceEnabled())
                        WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "add reason: "
                            + reason.toString());
                }
            }
        }

        // The reason collection may end up empty; keys, read next by readKeys, must have at least
        // one entry or the load throws.
        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "add " + this.reasons.size()
                + " reasons");

        // Keys...
        this.keys = this.readKeys(idxRecommendationRoot, "Keys");

        // <Statements IDs="..." />
        this.relevantSQLStatements = (WIAStatementsImpl) WIAObjectFactory
            .generate(WIAStatementsImpl.class.getName());
        // The collection is new and empty; no statement objects are restored here.
        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                "generate an empty relevant statements collection");
        // The statement collection was created empty above, and only the IDs are restored from
        // XML. Until statements are added, getCPUCostSaving returns 0.
        nodeList = idxRecommendationRoot.getElementsByTagName("Statements");
        // Only the first Statements element is used.
        if (nodeList != null && nodeList.getLength() > 0)
        {
            Element collElem = (Element) nodeList.item(0);
            value = collElem.getAttribute("IDs");
            if (value != null && value.length() > 0)
            {
                // String.split drops trailing empty strings, so "3#7#" gives ["3", "7"] and an
                // array of length 2. A present but empty IDs attribute skips this block and leaves
                // the array unchanged.
                String[] ids = value.split("#");
                this.relevantSQLInstanceIDs = new int[ids.length];
                for (int i = 0; i < ids.length; i++)
                    this.relevantSQLInstanceIDs[i] = Integer.valueOf(ids[i]);

                if (WIATraceLogger.isTraceEnabled())
                    WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get "
                        + this.relevantSQLInstanceIDs.length + " relevant statement IDs");
            }
        }
        else
        {
            // An absent Statements element yields an empty array rather than null, matching how
            // toXML writes no element for an empty array.
            this.relevantSQLInstanceIDs = new int[0];
        }

        // Runs last, so a subclass sees every base field already loaded.
        this.readOtherInElement(idxRecommendationRoot);
        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                "Finish loading from XML for index recommendation " + this.creator + "."
                    + this.name + " with " + this.keys.size() + " keys");
    }

    /**
     * Releases owned state and then passes this object to WIAObjectFactory.drop. Getters return
     * null or the old primitive values afterwards, so the object should not be used again.
     */
    public void dispose()
    {
        this.ddl = null;
        this.creator = null;
        this.name = null;
        this.relevantSQLInstanceIDs = null;
        // reasons, statements and keys are asked to release their own contents before the
        // references are cleared.
        if (this.reasons != null)
        {
            ((WIAIndexRecommendReasonsImpl) this.reasons).dispose();
            this.reasons = null;
        }
        if (this.relevantSQLStatements != null)
        {
            this.relevantSQLStatements.disposeCollection();
            this.relevantSQLStatements = null;
        }
        // The table is only unreferenced, not disposed, so whoever supplied it keeps ownership.
        if (this.table != null)
        {
            this.table = null;
        }
        if (this.keys != null)
        {
            ((WIAKeysImpl) this.keys).dispose();
            this.keys = null;
        }
        // Called last, after every owned collection has been released.
        WIAObjectFactory.drop(this);
    }

    public double getIUDCost()
    {
        return iudCost;
    }

    public void setIUDCost(double cost)
    {
        this.iudCost = cost;
    }

    public boolean isUnique()
    {
        return isUnique;
    }

    public void setUnique(boolean isUnique)
    {
        this.isUnique = isUnique;	
    }

    /**
     * Returns the percentage of frequency-weighted CPU cost saved across the relevant statements,
     * or 0 when there are no statements or no original cost.
     */
    public double getCPUCostSaving()
    {
        // After fromXML this collection exists but is empty, so the loop adds nothing and the
        // method returns 0.
        if (relevantSQLStatements == null)
        {
            return 0;
        }

        double origCPUCost = 0;
        double estCPUCost = 0;
        WIAStatementIterator stmtIt = relevantSQLStatements.iterator();
        while (stmtIt.hasNext())
        {
            WIAStatement stmt = stmtIt.next();
            // Weighting by frequency makes a statement run ten times count ten times as much as
            // one run once.
            origCPUCost += stmt.getOriginalCPUCost() * stmt.getFrequency();
            estCPUCost += stmt.getFinalCPUCost() * stmt.getFrequency();
        }

        // Guards against dividing by zero when there are no statements or every original cost is
        // zero.
        if (origCPUCost > 0)
        {
            // Example: statements (orig 100, final 60, frequency 2) and (orig 50, final 50,
            // frequency 1) give orig 250 and est 170, so (250 - 170) / 250 * 100 = 32. A final
            // cost above the original gives a negative result.
            return ((origCPUCost - estCPUCost) / origCPUCost) * 100;
        }
        else
        {
            return 0;
        }
    }
}
