/*
 * Builds a StatisticsAnalysisInfoImpl from a DOM tree by walking its elements from the top down.
 * load checks the root element, then visitElementSAInfo reads the top-level attributes and hands
 * each known child element to its own visitor. Each visitor fills the object it is given and
 * creates tables, indexes, column groups and key target groups as it goes. The conflicts visitor
 * then finds the objects each conflict refers to by searching the table tree that the explanation
 * visitor built. Elements and attributes with unknown names are skipped, and number or timestamp
 * parse failures reach load as IllegalArgumentException, which it wraps.
 */
package com.ibm.datatools.dsoe.sa.zos.impl;

import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.zos.constants.IndexExtensionType;
import com.ibm.datatools.dsoe.explain.zos.constants.TableType;
import com.ibm.datatools.dsoe.sa.zos.ConflictReason;
import com.ibm.datatools.dsoe.sa.zos.ConflictType;
import com.ibm.datatools.dsoe.sa.zos.CorrelationReason;
import com.ibm.datatools.dsoe.sa.zos.PointSkewReason;
import com.ibm.datatools.dsoe.sa.zos.RangeSkewReason;
import com.ibm.datatools.dsoe.sa.zos.SAColgroup;
import com.ibm.datatools.dsoe.sa.zos.SAColgroupIterator;
import com.ibm.datatools.dsoe.sa.zos.SAIndex;
import com.ibm.datatools.dsoe.sa.zos.SAIndexIterator;
import com.ibm.datatools.dsoe.sa.zos.SAIndexes;
import com.ibm.datatools.dsoe.sa.zos.SAKeyTargetGroup;
import com.ibm.datatools.dsoe.sa.zos.SAKeyTargetGroupIterator;
import com.ibm.datatools.dsoe.sa.zos.SATable;
import com.ibm.datatools.dsoe.sa.zos.SATableIterator;
import com.ibm.datatools.dsoe.sa.zos.SATables;
import com.ibm.datatools.dsoe.sa.zos.exception.InvalidSAXMLContentException;
import com.ibm.datatools.dsoe.sa.zos.util.DataTypeCoding;
import com.ibm.datatools.dsoe.sa.zos.util.SAConst;
import com.ibm.datatools.dsoe.sa.zos.util.TypeConstants;
import com.ibm.datatools.dsoe.sa.zos.util.XMLUtil;

import java.sql.Timestamp;
import java.util.LinkedList;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Only static methods: every visitor receives the object it fills as a parameter, and the single
 * static field is only read, so each call to load builds an independent result.
 */
public final class StatisticsAnalysisInfoLoader {
    /**
     * Fully qualified class name passed as the source name in every Tracer entry, exit and trace
     * call below.
     */
    private static String className=StatisticsAnalysisInfoLoader.class.getName();
    /**
     * Private so the class cannot be instantiated; it is used only through the static load method.
     */
    private StatisticsAnalysisInfoLoader() {}
    
    /**
     * Entry point that returns a new StatisticsAnalysisInfoImpl filled from the document; a null
     * document yields that same empty object rather than an error.
     */
    public static StatisticsAnalysisInfoImpl load(Document xmlDocument) throws InvalidSAXMLContentException {
        if(SAConst.isTraceEnabled()) Tracer.entry(7, className, "load", null);
        // Created before the null check so callers always receive a non-null result, even when
        // nothing is loaded.
        StatisticsAnalysisInfoImpl saInfo = new StatisticsAnalysisInfoImpl();
        if (xmlDocument != null) {
            // Timestamp.valueOf, Double.valueOf and Integer.valueOf in the visitors throw
            // IllegalArgumentException (NumberFormatException is a subclass), so this single catch
            // covers every malformed date or number anywhere in the tree.
            try {
               visitDocument(xmlDocument, saInfo);
            } catch (IllegalArgumentException e) {
                // The original exception is kept as the cause, so the failing value can still be
                // traced after rewrapping.
                throw new InvalidSAXMLContentException(e);
            }
        }
        if(SAConst.isTraceEnabled()) Tracer.exit(7, className, "load", null);
        return saInfo;
    }

    /**
     * Gets the root element and starts the descent only when its tag matches; a document with any
     * other root produces an empty result without an exception.
     */
    private static void visitDocument(Document xmlDocument, StatisticsAnalysisInfoImpl saInfo) {
        if(SAConst.isTraceEnabled()) Tracer.entry(7, className, "visitDocument", null);
        Element rootElement = xmlDocument.getDocumentElement();
        // The tag comparison is exact and case-sensitive, so a root named differently in any way
        // is treated as having no content.
        if (rootElement != null && rootElement.getTagName().equals("statisticsanalysisinfo")) {
            visitElementSAInfo(rootElement, saInfo);
        }
        if(SAConst.isTraceEnabled()) Tracer.exit(7, className, "visitDocument", null);
    }

    /**
     * Reads the root's attributes into saInfo and then sends each recognised child element to its
     * visitor in document order.
     */
    private static void visitElementSAInfo(Element eStatistics_Analysis_Info, StatisticsAnalysisInfoImpl saInfo) {
        if(SAConst.isTraceEnabled()) Tracer.entry(7, className, "visitElementSAInfo", null);
        NamedNodeMap attrList = eStatistics_Analysis_Info.getAttributes();
        // NamedNodeMap gives no guaranteed attribute order, so each branch handles one attribute
        // on its own and none depends on another having been read first.
        for (int i = 0; i < attrList.getLength(); i++) {
            Attr attr = (Attr) attrList.item(i);
            // The version is only reported to the trace; it does not change how the rest of the
            // document is parsed.
            if (attr.getName().equals("version")) {
                String ver = attr.getValue();
                // The expected version is traced only when tracing is on.
                if ("3.0".equals(ver)) {
                    if(SAConst.isTraceEnabled()) Tracer.trace(7, className, "visitElementSAInfo", "load an OE 1.2 version saInfo");
                } else {
                    // Any other version, including an empty string, is traced without checking
                    // SAConst.isTraceEnabled, so it always reaches Tracer.
                    Tracer.trace(7, className, "visitElementSAInfo", 
                            "load an saInfo ver." + ver);
                }
            } else if (attr.getName().equals("begintime")) {
                // The literal text "null" marks an unset time and leaves the field as it was; any
                // other value must use the JDBC escape format yyyy-[m]m-[d]d hh:mm:ss[.fffffffff],
                // or Timestamp.valueOf throws IllegalArgumentException, which load rewraps.
                if (!attr.getValue().equals("null")) {
                    Timestamp beginTime = Timestamp.valueOf(attr.getValue());
                    saInfo.setBeginTime(beginTime);
                }
            } else if (attr.getName().equals("endtime")) {
                // Same handling as begintime: "null" leaves the end time unset and any other text
                // must be a valid JDBC timestamp.
                if (!attr.getValue().equals("null")) {
                    Timestamp endTime = Timestamp.valueOf(attr.getValue());
                    saInfo.setEndTime(endTime);
                }
            } else if (attr.getName().equals("status")) {
                // The status is matched against the toString form of four SQLInfoStatus constants;
                // a value matching none of them leaves saInfo's status as it was, with no error.
                String status = attr.getValue();
                if (status.equals(SQLInfoStatus.STARTED.toString())) {
                    saInfo.setStatus(SQLInfoStatus.STARTED);
                } else if (status.equals(SQLInfoStatus.CANCELING.toString())) {
                    saInfo.setStatus(SQLInfoStatus.CANCELING);
                } else if (status.equals(SQLInfoStatus.CANCELLED.toString())) {
                    saInfo.setStatus(SQLInfoStatus.CANCELLED);
                } else if (status.equals(SQLInfoStatus.COMPLETED.toString())) {
                    saInfo.setStatus(SQLInfoStatus.COMPLETED);
                }
            } else if (attr.getName().equals("healthstatus")) {
                // not loaded
            } else if (attr.getName().equals("priority")) {
                // not loaded
            }
        }

        // Text and comment nodes, such as whitespace between elements, fall outside the
        // ELEMENT_NODE case and are skipped.
        NodeList subNodeList = eStatistics_Analysis_Info.getChildNodes();
        for (int i = 0; i < subNodeList.getLength(); i++) {
            Node subNode = subNodeList.item(i);
            switch (subNode.getNodeType()) {
                case Node.ELEMENT_NODE:
                    Element subElement = (Element) subNode;
                    // Each recommendation kind targets a different recommendation object on
                    // saInfo; repeated elements of the same kind append more commands to the same
                    // object.
                    if (subElement.getTagName().equals("repairrecommendation")) {
                        visitElementRepairRecommendation(subElement, saInfo);
                    } else if (subElement.getTagName().equals("completerecommendation")) {
                        visitElementCompleteRecommendation(subElement, saInfo);
                    } else if (subElement.getTagName().equals("repairsetprofilerecommendation")) {
                        visitElementRepairSetProfileRecommendation(subElement, saInfo);
                    } else if (subElement.getTagName().equals("repairupdateprofilerecommendation")) {
                        visitElementRepairUpdateProfileRecommendation(subElement, saInfo);
                    } else if (subElement.getTagName().equals("completesetprofilerecommendation")) {
                        visitElementCompleteSetProfileRecommendation(subElement, saInfo);
                    } else if (subElement.getTagName().equals("completeupdateprofilerecommendation")) {
                        visitElementCompleteUpdateProfileRecommendation(subElement, saInfo);
                    } else if (subElement.getTagName().equals("savedrecommendation")) {
                        visitElementSavedRecommendation(subElement, saInfo);
                    } else if (subElement.getTagName().equals("explanation")) {
                        // The explanation builds the table tree that visitElementConflicts later
                        // searches, so the explanation must come before conflicts in the document
                        // for conflict references to resolve.
                        visitElementExplanation(subElement, saInfo);
                    } else if (subElement.getTagName().equals("conflicts")) {
                        // Conflicts are read last in the dispatch chain but in document order, and
                        // they rely on whatever tables have been loaded by that point.
                        visitElementConflicts(subElement, saInfo);
                    }
                    break;
            }
        }
        if(SAConst.isTraceEnabled()) Tracer.exit(7, className, "visitElementSAInfo", null);
    }

    /**
     * Adds a RunstatsCommandImpl to saInfo's repair recommendation for each command child element;
     * other children are ignored.
     */
    private static void visitElementRepairRecommendation(Element repairRecommendationElement, StatisticsAnalysisInfoImpl saInfo) {
        if(SAConst.isTraceEnabled()) Tracer.entry(7, className, "visitElementRepairRecommendation", null);
        // The returned recommendation is filled in place, so commands reach saInfo through this
        // shared reference rather than through a setter.
        RecommendationImpl repairRecommendation = saInfo.getRepairRecommendation();
        NodeList subNodeList = repairRecommendationElement.getChildNodes();
        for (int i = 0; i < subNodeList.getLength(); i++) {
            Node subNode = subNodeList.item(i);
            switch (subNode.getNodeType()) {
                case Node.ELEMENT_NODE:
                    Element subElement = (Element) subNode;
                    if (subElement.getTagName().equals("command")) {
                        visitElementCommand(subElement, repairRecommendation);
                    }
                    break;
            }
        }
        if(SAConst.isTraceEnabled()) Tracer.exit(7, className, "visitElementRepairRecommendation", null);
    }

    /**
     * Reads the completerecommendation element into the object saInfo returns from
     * getConsolidateRecommendation, one command per command child.
     */
    private static void visitElementCompleteRecommendation(Element completeRecommendationElement, StatisticsAnalysisInfoImpl saInfo) {
        if(SAConst.isTraceEnabled()) Tracer.entry(7, className, "visitElementCompleteRecommendation", null);
        RecommendationImpl completeRecommendation = saInfo.getConsolidateRecommendation();
        NodeList subNodeList = completeRecommendationElement.getChildNodes();
        for (int i = 0; i < subNodeList.getLength(); i++) {
            Node subNode = subNodeList.item(i);
            switch (subNode.getNodeType()) {
                case Node.ELEMENT_NODE:
                    Element subElement = (Element) subNode;
                    if (subElement.getTagName().equals("command")) {
                        visitElementCommand(subElement, completeRecommendation);
                    }
                    break;
            }
        }
        if(SAConst.isTraceEnabled()) Tracer.exit(7, className, "visitElementCompleteRecommendation", null);
    }

    /**
     * Set-profile commands for repair go into the same profile recommendation as the
     * update-profile commands below, but through addSetProfileCommand, so the two kinds stay in
     * separate lists on one object.
     */
    private static void visitElementRepairSetProfileRecommendation(Element repairSetProfileRecommendationElement, StatisticsAnalysisInfoImpl saInfo) {
        if(SAConst.isTraceEnabled()) Tracer.entry(7, className, "visitElementRepairSetProfileRecommendation", null);
        RunstatsProfileRecommendationImpl repairProfileRecommendation = saInfo.getRepairRunstatsProfileRecommendation();
        NodeList subNodeList = repairSetProfileRecommendationElement.getChildNodes();
        for (int i = 0; i < subNodeList.getLength(); i++) {
            Node subNode = subNodeList.item(i);
            switch (subNode.getNodeType()) {
                case Node.ELEMENT_NODE:
                    Element subElement = (Element) subNode;
                    if (subElement.getTagName().equals("command")) {
                        visitSetProfileElementCommand(subElement, repairProfileRecommendation);
                    }
                    break;
            }
        }
        if(SAConst.isTraceEnabled()) Tracer.exit(7, className, "visitElementRepairSetProfileRecommendation", null);
    }

    /**
     * Uses the same repair profile recommendation object as the set-profile visitor, adding
     * through addUpdateProfileCommand instead.
     */
    private static void visitElementRepairUpdateProfileRecommendation(Element repairUpdateProfileRecommendationElement, StatisticsAnalysisInfoImpl saInfo) {
        if(SAConst.isTraceEnabled()) Tracer.entry(7, className, "visitElementRepairUpdateProfileRecommendation", null);
        RunstatsProfileRecommendationImpl repairProfileRecommendation = saInfo.getRepairRunstatsProfileRecommendation();
        NodeList subNodeList = repairUpdateProfileRecommendationElement.getChildNodes();
        for (int i = 0; i < subNodeList.getLength(); i++) {
            Node subNode = subNodeList.item(i);
            switch (subNode.getNodeType()) {
                case Node.ELEMENT_NODE:
                    Element subElement = (Element) subNode;
                    if (subElement.getTagName().equals("command")) {
                        visitUpdateProfileElementCommand(subElement, repairProfileRecommendation);
                    }
                    break;
            }
        }
        if(SAConst.isTraceEnabled()) Tracer.exit(7, className, "visitElementRepairUpdateProfileRecommendation", null);
    }

    /**
     * The complete variant targets the consolidate profile recommendation and stores set-profile
     * commands.
     */
    private static void visitElementCompleteSetProfileRecommendation(Element completeSetProfileRecommendationElement, StatisticsAnalysisInfoImpl saInfo) {
        if(SAConst.isTraceEnabled()) Tracer.entry(7, className, "visitElementCompleteSetProfileRecommendation", null);
        RunstatsProfileRecommendationImpl completeProfileRecommendation = saInfo.getConsolidateRunstatsProfileRecommendation();
        NodeList subNodeList = completeSetProfileRecommendationElement.getChildNodes();
        for (int i = 0; i < subNodeList.getLength(); i++) {
            Node subNode = subNodeList.item(i);
            switch (subNode.getNodeType()) {
                case Node.ELEMENT_NODE:
                    Element subElement = (Element) subNode;
                    if (subElement.getTagName().equals("command")) {
                        visitSetProfileElementCommand(subElement, completeProfileRecommendation);
                    }
                    break;
            }
        }
        if(SAConst.isTraceEnabled()) Tracer.exit(7, className, "visitElementCompleteSetProfileRecommendation", null);
    }

    /**
     * Shares the consolidate profile recommendation with the complete set-profile visitor and adds
     * update-profile commands to it.
     */
    private static void visitElementCompleteUpdateProfileRecommendation(Element completeUpdateProfileRecommendationElement, StatisticsAnalysisInfoImpl saInfo) {
        if(SAConst.isTraceEnabled()) Tracer.entry(7, className, "visitElementCompleteUpdateProfileRecommendation", null);
        RunstatsProfileRecommendationImpl completeProfileRecommendation = saInfo.getConsolidateRunstatsProfileRecommendation();
        NodeList subNodeList = completeUpdateProfileRecommendationElement.getChildNodes();
        for (int i = 0; i < subNodeList.getLength(); i++) {
            Node subNode = subNodeList.item(i);
            switch (subNode.getNodeType()) {
                case Node.ELEMENT_NODE:
                    Element subElement = (Element) subNode;
                    if (subElement.getTagName().equals("command")) {
                        visitUpdateProfileElementCommand(subElement, completeProfileRecommendation);
                    }
                    break;
            }
        }
        if(SAConst.isTraceEnabled()) Tracer.exit(7, className, "visitElementCompleteUpdateProfileRecommendation", null);
    }

    /**
     * getSavedRecommendation's result is cast to RecommendationImpl so that visitElementCommand
     * can append commands to it like the other plain recommendations.
     */
    private static void visitElementSavedRecommendation(Element savedRecommendationElement, StatisticsAnalysisInfoImpl saInfo) {
        if(SAConst.isTraceEnabled()) Tracer.entry(7, className, "visitElementSavedRecommendation", null);
        RecommendationImpl savedRecommendation = (RecommendationImpl) saInfo.getSavedRecommendation();
        NodeList subNodeList = savedRecommendationElement.getChildNodes();
        for (int i = 0; i < subNodeList.getLength(); i++) {
            Node subNode = subNodeList.item(i);
            switch (subNode.getNodeType()) {
                case Node.ELEMENT_NODE:
                    Element subElement = (Element) subNode;
                    if (subElement.getTagName().equals("command")) {
                        visitElementCommand(subElement, savedRecommendation);
                    }
                    break;
            }
        }
        if(SAConst.isTraceEnabled()) Tracer.exit(7, className, "visitElementSavedRecommendation", null);
    }

    /**
     * Builds one runstats command from a command element: its text comes from the text attribute
     * if present, otherwise from the element's text content, and any table children are recorded
     * on it afterwards.
     */
    private static void visitElementCommand(Element commandElement, RecommendationImpl recommendation) {
        if(SAConst.isTraceEnabled()) Tracer.entry(7, className, "visitElementCommand", null);
        // A new command per element, so each command element produces exactly one entry in the
        // recommendation.
        RunstatsCommandImpl command = new RunstatsCommandImpl();
        boolean hasTextAttribute = false;
        NamedNodeMap attrList = commandElement.getAttributes();
        for (int i = 0; i < attrList.getLength(); i++) {
            Attr attr = (Attr) attrList.item(i);
            // XML forbids duplicate attribute names on one element, so this branch runs at most
            // once and the command is added at most once here.
            if (attr.getName().equals("text")) {
                hasTextAttribute = true;
                // "#break" markers are turned into newlines before replaceXMLStringToString is
                // applied; for example "RUNSTATS ...#breakTABLE(...)" becomes two lines of text.
                command.setText(XMLUtil.replaceXMLStringToString(attr.getValue().replaceAll("#break", "\n")));
                // Added before its tables are read; the tables added later still appear because
                // the recommendation holds the same command object.
                recommendation.addRunstatsCommand(command);
            }
        }
        // Without a text attribute the element's text content is used, so the command is added in
        // either case, even if that content is empty.
        if (!hasTextAttribute) {
            command.setText(XMLUtil.replaceXMLStringToString(XMLUtil.getText(commandElement)));
            recommendation.addRunstatsCommand(command);
        }

        // Table children are read after the text is set, in document order, and each becomes one
        // table entry on this command.
        NodeList subNodeList = commandElement.getChildNodes();
        for (int i = 0; i < subNodeList.getLength(); i++) {
            Node subNode = subNodeList.item(i);
            switch (subNode.getNodeType()) {
                case Node.ELEMENT_NODE:
                    Element subElement = (Element) subNode;
                    if (subElement.getTagName().equals("table")) {
                        visitElementTableInCommand(subElement, command);
                    }
                    break;
            }
        }
        if(SAConst.isTraceEnabled()) Tracer.exit(7, className, "visitElementCommand", null);
    }

    /**
     * Same two-source text handling as visitElementCommand, but builds a
     * RunstatsProfileCommandImpl and adds it to the set-profile list of the given profile
     * recommendation.
     */
    private static void visitSetProfileElementCommand(Element commandElement, RunstatsProfileRecommendationImpl profileRecomm) {
        if(SAConst.isTraceEnabled()) Tracer.entry(7, className, "visitSetProfileElementCommand", null);
        RunstatsProfileCommandImpl command = new RunstatsProfileCommandImpl();
        boolean hasTextAttribute = false;
        NamedNodeMap attrList = commandElement.getAttributes();
        for (int i = 0; i < attrList.getLength(); i++) {
            Attr attr = (Attr) attrList.item(i);
            if (attr.getName().equals("text")) {
                hasTextAttribute = true;
                // Applies the same "#break" to newline conversion as plain commands before the XML
                // string conversion.
                command.setText(XMLUtil.replaceXMLStringToString(attr.getValue().replaceAll("#break", "\n")));
                profileRecomm.addSetProfileCommand(command);
            }
        }
        // Element text content is the fallback when the text attribute is absent, so every command
        // element adds one set-profile command.
        if (!hasTextAttribute) {
            command.setText(XMLUtil.replaceXMLStringToString(XMLUtil.getText(commandElement)));
            profileRecomm.addSetProfileCommand(command);
        }
        // Table children go through the profile-command table visitor because this command is a
        // RunstatsProfileCommandImpl.
        NodeList subNodeList = commandElement.getChildNodes();
        for (int i = 0; i < subNodeList.getLength(); i++) {
            Node subNode = subNodeList.item(i);
            switch (subNode.getNodeType()) {
                case Node.ELEMENT_NODE:
                    Element subElement = (Element) subNode;
                    if (subElement.getTagName().equals("table")) {
                        visitElementTableInProfileCommand(subElement, command);
                    }
                    break;
            }
        }
        if(SAConst.isTraceEnabled()) Tracer.exit(7, className, "visitSetProfileElementCommand", null);
    }

    /**
     * Identical to the set-profile visitor except that the command is stored through
     * addUpdateProfileCommand.
     */
    private static void visitUpdateProfileElementCommand(Element commandElement, RunstatsProfileRecommendationImpl profileRecomm) {
        if(SAConst.isTraceEnabled()) Tracer.entry(7, className, "visitUpdateProfileElementCommand", null);
        RunstatsProfileCommandImpl command = new RunstatsProfileCommandImpl();
        boolean hasTextAttribute = false;
        NamedNodeMap attrList = commandElement.getAttributes();
        for (int i = 0; i < attrList.getLength(); i++) {
            Attr attr = (Attr) attrList.item(i);
            if (attr.getName().equals("text")) {
                hasTextAttribute = true;
                command.setText(XMLUtil.replaceXMLStringToString(attr.getValue().replaceAll("#break", "\n")));
                profileRecomm.addUpdateProfileCommand(command);
            }
        }
        // Falls back to element text so that one update-profile command is added whether or not
        // the text attribute is present.
        if (!hasTextAttribute) {
            command.setText(XMLUtil.replaceXMLStringToString(XMLUtil.getText(commandElement)));
            profileRecomm.addUpdateProfileCommand(command);
        }
        NodeList subNodeList = commandElement.getChildNodes();
        for (int i = 0; i < subNodeList.getLength(); i++) {
            Node subNode = subNodeList.item(i);
            switch (subNode.getNodeType()) {
                case Node.ELEMENT_NODE:
                    Element subElement = (Element) subNode;
                    if (subElement.getTagName().equals("table")) {
                        visitElementTableInProfileCommand(subElement, command);
                    }
                    break;
            }
        }
        if(SAConst.isTraceEnabled()) Tracer.exit(7, className, "visitUpdateProfileElementCommand", null);
    }

    /**
     * Records a creator and name pair on a plain command; an attribute that is missing is passed
     * to addTable as null.
     */
    private static void visitElementTableInCommand(Element tableElement, RunstatsCommandImpl command) {
        if(SAConst.isTraceEnabled()) Tracer.entry(7, className, "visitElementTableInCommand", null);
        String creator = null;
        String name = null;
        NamedNodeMap attrList = tableElement.getAttributes();
        for (int i = 0; i < attrList.getLength(); i++) {
            Attr attr = (Attr) attrList.item(i);
            if (attr.getName().equals("creator")) {
                creator = XMLUtil.replaceXMLStringToString(attr.getValue());
            } else if (attr.getName().equals("name")) {
                name = XMLUtil.replaceXMLStringToString(attr.getValue());
            }
        }
        // Called once per table element, even when neither attribute is present.
        command.addTable(creator, name);
        if(SAConst.isTraceEnabled()) Tracer.exit(7, className, "visitElementTableInCommand", null);
    }

    /**
     * Same creator and name extraction as visitElementTableInCommand, but for profile commands.
     */
    private static void visitElementTableInProfileCommand(Element tableElement, RunstatsProfileCommandImpl command) {
        if(SAConst.isTraceEnabled()) Tracer.entry(7, className, "visitElementTableInProfileCommand", null);
        String creator = null;
        String name = null;
        NamedNodeMap attrList = tableElement.getAttributes();
        for (int i = 0; i < attrList.getLength(); i++) {
            Attr attr = (Attr) attrList.item(i);
            if (attr.getName().equals("creator")) {
                creator = XMLUtil.replaceXMLStringToString(attr.getValue());
            } else if (attr.getName().equals("name")) {
                name = XMLUtil.replaceXMLStringToString(attr.getValue());
            }
        }
        // Each table element adds one pair to the profile command, with null for any attribute
        // that is missing.
        command.addTable(creator, name);
        if(SAConst.isTraceEnabled()) Tracer.exit(7, className, "visitElementTableInProfileCommand", null);
    }

    /**
     * Fills saInfo's explanation in place: first the reoptvarsuggested flag, then the predicate
     * names and the table tree from its children.
     */
    private static void visitElementExplanation(Element explanationElement, StatisticsAnalysisInfoImpl saInfo) {
        if(SAConst.isTraceEnabled()) Tracer.entry(7, className, "visitElementExplanation", null);
        ExplanationImpl explanation = saInfo.getExplanation();
        NamedNodeMap attrList = explanationElement.getAttributes();
        for (int i = 0; i < attrList.getLength(); i++) {
            Attr attr = (Attr) attrList.item(i);
            if (attr.getName().equals("reoptvarsuggested")) {
                // Boolean.valueOf gives true only for "true" in any letter case, and false for
                // anything else, so this attribute never causes a parse error.
                explanation.setReoptVarSuggested(Boolean.valueOf(attr.getValue()));
            }
        }
        NodeList subNodeList = explanationElement.getChildNodes();
        for (int i = 0; i < subNodeList.getLength(); i++) {
            Node subNode = subNodeList.item(i);
            switch (subNode.getNodeType()) {
                case Node.ELEMENT_NODE:
                    Element subElement = (Element) subNode;
                    // A second predicatesforreoptvar element replaces the earlier array, since
                    // visitElementPredicates sets rather than appends.
                    if (subElement.getTagName().equals("predicatesforreoptvar")) {
                        visitElementPredicates(subElement, explanation);
                    } else if (subElement.getTagName().equals("tables")) {
                        visitElementTables(subElement, explanation);
                    }
                    break;
            }
        }
        if(SAConst.isTraceEnabled()) Tracer.exit(7, className, "visitElementExplanation", null);
    }

    /**
     * Converts predicate children into a String array in two passes: the first counts them so the
     * array can be sized exactly, the second fills it.
     */
    private static void visitElementPredicates(Element predicatesElement, ExplanationImpl explanation) {
        if(SAConst.isTraceEnabled()) Tracer.entry(7, className, "visitElementPredicates", null);
        NodeList subNodeList = predicatesElement.getChildNodes();

        // Only predicate elements are counted; for example three predicate elements separated by
        // whitespace text nodes give predicateNo 3, not the full child count.
        int predicateNo = 0;
        for (int i = 0; i < subNodeList.getLength(); i++) {
            Node subNode = subNodeList.item(i);
            switch (subNode.getNodeType()) {
                case Node.ELEMENT_NODE:
                    Element subElement = (Element) subNode;
                    if (subElement.getTagName().equals("predicate")) {
                        predicateNo++;
                    }
                    break;
            }
        }
        // An element with no predicate children yields an empty array, not null.
        String[] predicates = new String[predicateNo];

        // j moves only on predicate elements, so it ends equal to predicateNo and stays within the
        // array in the second pass.
        int j = 0;
        for (int i = 0; i < subNodeList.getLength(); i++) {
            Node subNode = subNodeList.item(i);
            switch (subNode.getNodeType()) {
                case Node.ELEMENT_NODE:
                    Element subElement = (Element) subNode;
                    if (subElement.getTagName().equals("predicate")) {
                        // A predicate without a name attribute leaves a null entry at its
                        // position, keeping the array aligned with document order.
                        predicates[j++] = visitElementPredicate(subElement);
                    }
                    break;
            }
        }
        // The whole array replaces any earlier predicate list on the explanation.
        explanation.setPredicatesForReoptVar(predicates);
        if(SAConst.isTraceEnabled()) Tracer.exit(7, className, "visitElementPredicates", null);
    }

    /**
     * Returns the converted value of the name attribute, or null when there is none; the exit
     * trace runs before either return.
     */
    private static String visitElementPredicate(Element predicateElement) {
        if(SAConst.isTraceEnabled()) Tracer.entry(7, className, "visitElementPredicate", null);
        NamedNodeMap attrList = predicateElement.getAttributes();
        for (int i = 0; i < attrList.getLength(); i++) {
            Attr attr = (Attr) attrList.item(i);
            if (attr.getName().equals("name")) {
                if(SAConst.isTraceEnabled()) Tracer.exit(7, className, "visitElementPredicate", null);
                return XMLUtil.replaceXMLStringToString(attr.getValue());
            }
        }
        if(SAConst.isTraceEnabled()) Tracer.exit(7, className, "visitElementPredicate", null);
        return null;
    }

    /**
     * Hands every table child to visitElementTable; each one adds a new table to the explanation.
     */
    private static void visitElementTables(Element tablesElement, ExplanationImpl explanation) {
        if(SAConst.isTraceEnabled()) Tracer.entry(7, className, "visitElementTables", null);
        NodeList subNodeList = tablesElement.getChildNodes();
        for (int i = 0; i < subNodeList.getLength(); i++) {
            Node subNode = subNodeList.item(i);
            switch (subNode.getNodeType()) {
                case Node.ELEMENT_NODE:
                    Element subElement = (Element) subNode;
                    if (subElement.getTagName().equals("table")) {
                        visitElementTable(subElement, explanation);
                    }
                    break;
            }
        }
        if(SAConst.isTraceEnabled()) Tracer.exit(7, className, "visitElementTables", null);
    }

    /**
     * Builds one SATableImpl with its attributes, status, profiles, indexes and column groups.
     */
    private static void visitElementTable(Element tableElement, ExplanationImpl explanation) {
        if(SAConst.isTraceEnabled()) Tracer.entry(7, className, "visitElementTable", null);
        SATableImpl table = new SATableImpl();
        // The table joins the explanation before its contents are read, and later visitors fill
        // the same object through this reference.
        explanation.addTable(table);
        NamedNodeMap attrList = tableElement.getAttributes();
        for (int i = 0; i < attrList.getLength(); i++) {
            Attr attr = (Attr) attrList.item(i);
            if (attr.getName().equals("creator")) {
                table.setCreator(XMLUtil.replaceXMLStringToString(attr.getValue()));
            } else if (attr.getName().equals("name")) {
                table.setName(XMLUtil.replaceXMLStringToString(attr.getValue()));
            } else if (attr.getName().equals("type")) {
                // The converted type string is mapped by TableType.getType; the result is stored
                // as returned.
                table.setType(TableType.getType(XMLUtil.replaceXMLStringToString(attr.getValue())));
            }
        }
        // Children are processed in document order; a repeated status element applies its
        // attributes again on top of earlier ones.
        NodeList subNodeList = tableElement.getChildNodes();
        for (int i = 0; i < subNodeList.getLength(); i++) {
            Node subNode = subNodeList.item(i);
            switch (subNode.getNodeType()) {
                case Node.ELEMENT_NODE:
                    Element subElement = (Element) subNode;
                    if (subElement.getTagName().equals("status")) {
                        visitElementTableStatus(subElement, table);
                    } else if (subElement.getTagName().equals("repairprofile")) {
                        visitElementRepairProfile(subElement, table);
                    } else if (subElement.getTagName().equals("consolidateprofile")) {
                        visitElementConsolidateProfile(subElement, table);
                    } else if (subElement.getTagName().equals("indexes")) {
                        visitElementIndexes(subElement, table);
                    } else if (subElement.getTagName().equals("columngroups")) {
                        visitElementColgroups(subElement, table);
                    }
                    break;
            }
        }
        if(SAConst.isTraceEnabled()) Tracer.exit(7, className, "visitElementTable", null);
    }

    /**
     * Copies status attributes onto the table; unknown names are ignored, and missing is read but
     * not stored.
     */
    private static void visitElementTableStatus(Element tableStatusElement, SATableImpl table) {
        if(SAConst.isTraceEnabled()) Tracer.entry(7, className, "visitElementTableStatus", null);
        NamedNodeMap attrList = tableStatusElement.getAttributes();
        for (int i = 0; i < attrList.getLength(); i++) {
            Attr attr = (Attr) attrList.item(i);
            if (attr.getName().equals("cardinality")) {
                // Double.valueOf accepts forms like "1234", "1.5E3" or "NaN"; non-numeric text
                // throws NumberFormatException, which load rewraps.
                table.setCardinality(Double.valueOf(attr.getValue()));
            } else if (attr.getName().equals("statstime")) {
                // Only the literal "null" skips the statistics time; any other text must be a
                // valid JDBC timestamp.
                if (!attr.getValue().equals("null")) {
                    table.setStatsTime(Timestamp.valueOf(attr.getValue()));
                }
            } else if (attr.getName().equals("pages")) {
                table.setPages(Double.valueOf(attr.getValue()));
            } else if (attr.getName().equals("missing")) {
                // not loaded
            } else if (attr.getName().equals("conflicting")) {
                // conflicting and tolerant share one setter, so each branch passes back the value
                // currently held for the other; because of this the result is the same whatever
                // order the two attributes come in.
                table.setConflicting(Boolean.valueOf(attr.getValue()), table.getConflictTolerant());
            } else if (attr.getName().equals("tolerant")) {
                // For example, conflicting="true" then tolerant="true" ends as (true, true), and
                // the reverse order gives the same pair.
                table.setConflicting(table.getConflicting(), Boolean.valueOf(attr.getValue()));
            } else if (attr.getName().equals("obsolete")) {
                table.setObsolete(Boolean.valueOf(attr.getValue()));
            } else if (attr.getName().equals("norow")) {
                table.setNoRow(Boolean.valueOf(attr.getValue()));
            }
        }
        if(SAConst.isTraceEnabled()) Tracer.exit(7, className, "visitElementTableStatus", null);
    }

    /**
     * The element's text content, after XML string conversion, becomes the table's repair
     * statistics profile.
     */
    private static void visitElementRepairProfile(Element repairProfileElement, SATableImpl table) {
        if(SAConst.isTraceEnabled()) Tracer.entry(7, className, "visitElementRepairProfile", null);
        table.setRepairStatsProfile(XMLUtil.replaceXMLStringToString(XMLUtil.getText(repairProfileElement)));
        if(SAConst.isTraceEnabled()) Tracer.exit(7, className, "visitElementRepairProfile", null);
    }

    /**
     * Same as the repair profile, but stored as the consolidate statistics profile.
     */
    private static void visitElementConsolidateProfile(Element consolidateProfileElement, SATableImpl table) {
        if(SAConst.isTraceEnabled()) Tracer.entry(7, className, "visitElementConsolidateProfile", null);
        table.setConsolidateStatsProfile(XMLUtil.replaceXMLStringToString(XMLUtil.getText(consolidateProfileElement)));
        if(SAConst.isTraceEnabled()) Tracer.exit(7, className, "visitElementConsolidateProfile", null);
    }

    /**
     * Each index child creates one new SAIndexImpl under the table.
     */
    private static void visitElementIndexes(Element indexesElement, SATableImpl table) {
        if(SAConst.isTraceEnabled()) Tracer.entry(7, className, "visitElementIndexes", null);
        NodeList subNodeList = indexesElement.getChildNodes();
        for (int i = 0; i < subNodeList.getLength(); i++) {
            Node subNode = subNodeList.item(i);
            switch (subNode.getNodeType()) {
                case Node.ELEMENT_NODE:
                    Element subElement = (Element) subNode;
                    if (subElement.getTagName().equals("index")) {
                        visitElementIndex(subElement, table);
                    }
                    break;
            }
        }
        if(SAConst.isTraceEnabled()) Tracer.exit(7, className, "visitElementIndexes", null);
    }

    /**
     * Builds one index, links it to its table in both directions, then reads its name attributes
     * and its children.
     */
    private static void visitElementIndex(Element indexElement, SATableImpl table) {
        if(SAConst.isTraceEnabled()) Tracer.entry(7, className, "visitElementIndex", null);
        SAIndexImpl index = new SAIndexImpl();
        // Added to the table and given its back-reference before any attribute is parsed, so the
        // link exists even if a later parse throws.
        table.addIndex(index);
        index.setTable(table);
        NamedNodeMap attrList = indexElement.getAttributes();
        for (int i = 0; i < attrList.getLength(); i++) {
            Attr attr = (Attr) attrList.item(i);
            if (attr.getName().equals("creator")) {
                index.setCreator(XMLUtil.replaceXMLStringToString(attr.getValue()));
            } else if (attr.getName().equals("name")) {
                index.setName(XMLUtil.replaceXMLStringToString(attr.getValue()));
            }
        }
        NodeList subNodeList = indexElement.getChildNodes();
        for (int i = 0; i < subNodeList.getLength(); i++) {
            Node subNode = subNodeList.item(i);
            switch (subNode.getNodeType()) {
                case Node.ELEMENT_NODE:
                    Element subElement = (Element) subNode;
                    // The status and keytargetgroups children may come in either order, since each
                    // writes different fields.
                    if (subElement.getTagName().equals("status")) {
                        visitElementIndexStatus(subElement, index);
                    } else if (subElement.getTagName().equals("keytargetgroups")) {
                        visitElementKeytargetgroups(subElement, index);
                    }
                    break;
            }
        }
        if(SAConst.isTraceEnabled()) Tracer.exit(7, className, "visitElementIndex", null);
    }

    /**
     * Copies index status attributes; numeric ones use Double.valueOf or Integer.valueOf and can
     * throw on bad text.
     */
    private static void visitElementIndexStatus(Element indexStatusElement, SAIndexImpl index) {
        if(SAConst.isTraceEnabled()) Tracer.entry(7, className, "visitElementIndexStatus", null);
        NamedNodeMap attrList = indexStatusElement.getAttributes();
        for (int i = 0; i < attrList.getLength(); i++) {
            Attr attr = (Attr) attrList.item(i);
            if (attr.getName().equals("extensiontype")) {
                String str = attr.getValue();
                // The raw extension type string is mapped by TypeConstants and stored as returned.
                IndexExtensionType type = TypeConstants.getIndexExtensionType(str);
                index.setExtensionType(type);
            } else if (attr.getName().equals("keys")) {
                index.setKeys(XMLUtil.replaceXMLStringToString(attr.getValue()));
            } else if (attr.getName().equals("firstkeycardinality")) {
                index.setFirstKeyCard(Double.valueOf(attr.getValue()));
            } else if (attr.getName().equals("fullkeycardinality")) {
                index.setFullKeyCard(Double.valueOf(attr.getValue()));
            } else if (attr.getName().equals("drf")) {
                index.setDRF(Double.valueOf(attr.getValue()));
            } else if (attr.getName().equals("statclus")) {
                index.setStatclus(XMLUtil.replaceXMLStringToString(attr.getValue()));
            } else if (attr.getName().equals("version")) {
                // version must be a plain decimal integer, since Integer.valueOf rejects "1.0"
                // with NumberFormatException.
                index.setVersion(Integer.valueOf(attr.getValue()));
            } else if (attr.getName().equals("drfdisabled")) {
                index.setDrfDisabled(Boolean.valueOf(attr.getValue()));
            } else if (attr.getName().equals("statstime")) {
                if (!attr.getValue().equals("null")) {
                    index.setStatsTime(Timestamp.valueOf(attr.getValue()));
                }
            } else if (attr.getName().equals("missing")) {
                // not loaded
            } else if (attr.getName().equals("conflicting")) {
                // Same paired-setter pattern as tables: the current tolerant value is kept while
                // conflicting is set.
                index.setConflicting(Boolean.valueOf(attr.getValue()), index.getConflictTolerant());
            } else if (attr.getName().equals("tolerant")) {
                // Keeps the current conflicting value while setting tolerant, so attribute order
                // does not change the outcome.
                index.setConflicting(index.getConflicting(),Boolean.valueOf(attr.getValue()));
            } else if (attr.getName().equals("obsolete")) {
                index.setObsolete(Boolean.valueOf(attr.getValue()));
            }
        }
        if(SAConst.isTraceEnabled()) Tracer.exit(7, className, "visitElementIndexStatus", null);
    }

    /**
     * Each keytargetgroup child becomes one key target group on the index.
     */
    private static void visitElementKeytargetgroups(Element keytargetgroupsElement, SAIndexImpl index) {
        if(SAConst.isTraceEnabled()) Tracer.entry(7, className, "visitElementKeytargetgroups", null);
        NodeList subNodeList = keytargetgroupsElement.getChildNodes();
        for (int i = 0; i < subNodeList.getLength(); i++) {
            Node subNode = subNodeList.item(i);
            switch (subNode.getNodeType()) {
                case Node.ELEMENT_NODE:
                    Element subElement = (Element) subNode;
                    if (subElement.getTagName().equals("keytargetgroup")) {
                        visitElementKeytargetgroup(subElement, index);
                    }
                    break;
            }
        }
        if(SAConst.isTraceEnabled()) Tracer.exit(7, className, "visitElementKeytargetgroups", null);
    }

    /**
     * Builds one key target group, registers it on the index and sets its back-reference first,
     * then reads its name and its status, frequency and histogram children.
     */
    private static void visitElementKeytargetgroup(Element keytargetgroupElement, SAIndexImpl index) {
        if(SAConst.isTraceEnabled()) Tracer.entry(7, className, "visitElementKeytargetgroup", null);
        SAKeyTargetGroupImpl ktgroup = new SAKeyTargetGroupImpl();
        index.addKeyTargetGroup(ktgroup);
        ktgroup.setIndex(index);
        NamedNodeMap attrList = keytargetgroupElement.getAttributes();
        for (int i = 0; i < attrList.getLength(); i++) {
            Attr attr = (Attr) attrList.item(i);
            if (attr.getName().equals("name")) {
                ktgroup.setName(XMLUtil.replaceXMLStringToString(attr.getValue()));
            }
        }
        NodeList subNodeList = keytargetgroupElement.getChildNodes();
        for (int i = 0; i < subNodeList.getLength(); i++) {
            Node subNode = subNodeList.item(i);
            switch (subNode.getNodeType()) {
                case Node.ELEMENT_NODE:
                    Element subElement = (Element) subNode;
                    // A group may have many frequency and histogram children; each one adds an
                    // entry rather than replacing earlier ones.
                    if (subElement.getTagName().equals("status")) {
                        visitElementKeytargetgroupStatus(subElement, ktgroup);
                    } else if (subElement.getTagName().equals("frequency")) {
                        visitElementKeytargetgroupFrequency(subElement, ktgroup);
                    } else if (subElement.getTagName().equals("histogram")) {
                        visitElementKeytargetgroupHistogram(subElement, ktgroup);
                    }
                    break;
            }
        }
        if(SAConst.isTraceEnabled()) Tracer.exit(7, className, "visitElementKeytargetgroup", null);
    }

    /**
     * Copies key target group status flags; the three missing-statistics attributes are recognised
     * but not stored.
     */
    private static void visitElementKeytargetgroupStatus(Element keytargetgroupStatusElement, SAKeyTargetGroupImpl ktgroup) {
        if(SAConst.isTraceEnabled()) Tracer.entry(7, className, "visitElementKeytargetgroupStatus", null);
        NamedNodeMap attrList = keytargetgroupStatusElement.getAttributes();
        for (int i = 0; i < attrList.getLength(); i++) {
            Attr attr = (Attr) attrList.item(i);
            if (attr.getName().equals("cardinality")) {
                ktgroup.setCardinality(Double.valueOf(attr.getValue()));
            } else if (attr.getName().equals("uniformstatstime")) {
                // Each of the three statistics times is skipped when the value is the literal
                // "null" and otherwise parsed with Timestamp.valueOf.
                if (!attr.getValue().equals("null")) {
                    ktgroup.setUniformStatsTime(Timestamp.valueOf(attr.getValue()));
                }
            } else if (attr.getName().equals("freqstatstime")) {
                if (!attr.getValue().equals("null")) {
                    ktgroup.setFreqStatsTime(Timestamp.valueOf(attr.getValue()));
                }
            } else if (attr.getName().equals("histstatstime")) {
                if (!attr.getValue().equals("null")) {
                    ktgroup.setHistStatsTime(Timestamp.valueOf(attr.getValue()));
                }
            } else if (attr.getName().equals("missinguniformstats")) {
                // not loaded
            } else if (attr.getName().equals("missingfreqstats")) {
                // not loaded
            } else if (attr.getName().equals("missinghiststats")) {
                // not loaded
            } else if (attr.getName().equals("conflictinguniformstats")) {
                // Each conflicting-statistics kind pairs a flag with a tolerant flag in one
                // setter, so each branch passes back the other's current value to keep the result
                // independent of attribute order.
                ktgroup.setConflictingUniformStats(Boolean.valueOf(attr.getValue()), ktgroup.getConflictingUniformStatisticsTolerant());
            } else if (attr.getName().equals("conflictinguniformstatstolerant")) {
                ktgroup.setConflictingUniformStats(ktgroup.getConflictingUniformStats(), Boolean.valueOf(attr.getValue()));
            } else if (attr.getName().equals("conflictingfreqstats")) {
                ktgroup.setConflictingFreqStats(Boolean.valueOf(attr.getValue()), ktgroup.getConflictingFrequencyStatisticsTolerant());
            } else if (attr.getName().equals("conflictingfreqstatstolerant")) {
                ktgroup.setConflictingFreqStats(ktgroup.getConflictingFreqStats(), Boolean.valueOf(attr.getValue()));
            } else if (attr.getName().equals("conflictinghiststats")) {
                ktgroup.setConflictingHistStats(Boolean.valueOf(attr.getValue()), ktgroup.getConflictingHistogramStatisticsTolerant());
            } else if (attr.getName().equals("conflictinghiststatstolerant")) {
                ktgroup.setConflictingHistStats(ktgroup.getConflictingHistStats(), Boolean.valueOf(attr.getValue()));
            } else if (attr.getName().equals("obsoleteuniformstats")) {
                ktgroup.setObsoleteUniformStats(Boolean.valueOf(attr.getValue()));
            } else if (attr.getName().equals("obsoletefreqstats")) {
                ktgroup.setObsoleteFreqStats(Boolean.valueOf(attr.getValue()));
            } else if (attr.getName().equals("obsoletehiststats")) {
                ktgroup.setObsoleteHistStats(Boolean.valueOf(attr.getValue()));
            } else if (attr.getName().equals("invalidfreqstats")) {
                // invalidfreqstats and invalidhiststats use Boolean.valueOf, so any text other
                // than a case-insensitive "true" stores false.
                ktgroup.setInvalidFreqStats(Boolean.valueOf(attr.getValue()));
            } else if (attr.getName().equals("invalidhiststats")) {
                ktgroup.setInvalidHistStats(Boolean.valueOf(attr.getValue()));
            }
        }
        if(SAConst.isTraceEnabled()) Tracer.exit(7, className, "visitElementKeytargetgroupStatus", null);
    }

    /**
     * Adds one value and frequency pair to the group; a missing value attribute passes null, and a
     * missing frequency passes 0.
     */
    private static void visitElementKeytargetgroupFrequency(Element keytargetgroupFrequencyElement, SAKeyTargetGroupImpl ktgroup) {
        if(SAConst.isTraceEnabled()) Tracer.entry(7, className, "visitElementKeytargetgroupFrequency", null);
        String value = null;
        double frequency = 0;

        NamedNodeMap attrList = keytargetgroupFrequencyElement.getAttributes();
        for (int i = 0; i < attrList.getLength(); i++) {
            Attr attr = (Attr) attrList.item(i);
            if (attr.getName().equals("value")) {
                value = XMLUtil.replaceXMLStringToString(attr.getValue());
            } else if (attr.getName().equals("frequency")) {
                // Double.valueOf is unboxed into the primitive frequency, so a non-numeric string
                // throws before addFrequency is called.
                frequency = Double.valueOf(attr.getValue());
            }
        }
        ktgroup.addFrequency(value, frequency);
        if(SAConst.isTraceEnabled()) Tracer.exit(7, className, "visitElementKeytargetgroupFrequency", null);
    }

    /**
     * Adds one histogram entry from its number, low and high values, frequency and cardinality;
     * the entry and exit trace names differ in letter case from the method name.
     */
    private static void visitElementKeytargetgroupHistogram(Element keytargetgroupHistogramElement, SAKeyTargetGroupImpl ktgroup) {
        if(SAConst.isTraceEnabled()) Tracer.entry(7, className, "visitElementKeytargetGroupHistogram", null);
        // -1 is the number passed when the element has no "no" attribute; frequency and
        // cardinality default to 0.
        int no = -1;
        String lowValue = null;
        String highValue = null;
        double cardinality = 0;
        double frequency = 0;
        NamedNodeMap attrList = keytargetgroupHistogramElement.getAttributes();
        for (int i = 0; i < attrList.getLength(); i++) {
            Attr attr = (Attr) attrList.item(i);
            if (attr.getName().equals("no")) {
                no = Integer.valueOf(attr.getValue());
            } else if (attr.getName().equals("lowvalue")) {
                lowValue = XMLUtil.replaceXMLStringToString(attr.getValue());
            } else if (attr.getName().equals("highvalue")) {
                highValue = XMLUtil.replaceXMLStringToString(attr.getValue());
            } else if (attr.getName().equals("frequency")) {
                frequency = Double.valueOf(attr.getValue());
            } else if (attr.getName().equals("cardinality")) {
                cardinality = Double.valueOf(attr.getValue());
            }
        }
        // lowValue and highValue are converted from hex text to bytes by DataTypeCoding.hexToBytes
        // before they are stored; frequency comes before cardinality in this argument list.
        ktgroup.addHistogram(no, DataTypeCoding.hexToBytes(lowValue), DataTypeCoding.hexToBytes(highValue), frequency, cardinality);
        if(SAConst.isTraceEnabled()) Tracer.exit(7, className, "visitElementKeytargetGroupHistogram", null);
    }

    /**
     * Each columngroup child becomes one new column group on the table.
     */
    private static void visitElementColgroups(Element colgroupsElement, SATableImpl table) {
        if(SAConst.isTraceEnabled()) Tracer.entry(7, className, "visitElementColgroups", null);
        NodeList subNodeList = colgroupsElement.getChildNodes();
        for (int i = 0; i < subNodeList.getLength(); i++) {
            Node subNode = subNodeList.item(i);
            switch (subNode.getNodeType()) {
                case Node.ELEMENT_NODE:
                    Element subElement = (Element) subNode;
                    if (subElement.getTagName().equals("columngroup")) {
                        visitElementColgroup(subElement, table);
                    }
                    break;
            }
        }
        if(SAConst.isTraceEnabled()) Tracer.exit(7, className, "visitElementColgroups", null);
    }

    /**
     * Builds one column group, registers it on the table and sets its back-reference before
     * reading its name and its status, frequency and histogram children.
     */
    private static void visitElementColgroup(Element colgroupElement, SATableImpl table) {
        if(SAConst.isTraceEnabled()) Tracer.entry(7, className, "visitElementColgroup", null);
        SAColgroupImpl colgroup = new SAColgroupImpl();
        table.addColgroup(colgroup);
        colgroup.setTable(table);
        NamedNodeMap attrList = colgroupElement.getAttributes();
        for (int i = 0; i < attrList.getLength(); i++) {
            Attr attr = (Attr) attrList.item(i);
            if (attr.getName().equals("name")) {
                colgroup.setName(XMLUtil.replaceXMLStringToString(attr.getValue()));
            }
        }
        NodeList subNodeList = colgroupElement.getChildNodes();
        for (int i = 0; i < subNodeList.getLength(); i++) {
            Node subNode = subNodeList.item(i);
            switch (subNode.getNodeType()) {
                case Node.ELEMENT_NODE:
                    Element subElement = (Element) subNode;
                    if (subElement.getTagName().equals("status")) {
                        visitElementColgroupStatus(subElement, colgroup);
                    } else if (subElement.getTagName().equals("frequency")) {
                        visitElementColgroupFrequency(subElement, colgroup);
                    } else if (subElement.getTagName().equals("histogram")) {
                        visitElementColgroupHistogram(subElement, colgroup);
                    }
                    break;
            }
        }
        if(SAConst.isTraceEnabled()) Tracer.exit(7, className, "visitElementColgroup", null);
    }

    /**
     * Copies column group status attributes, including three reason attributes that each set both
     * a flag and, when recognised, a reason.
     */
    private static void visitElementColgroupStatus(Element colgroupStatusElement, SAColgroupImpl colgroup) {
        if(SAConst.isTraceEnabled()) Tracer.entry(7, className, "visitElementColgroupStatus", null);
        NamedNodeMap attrList = colgroupStatusElement.getAttributes();
        for (int i = 0; i < attrList.getLength(); i++) {
            Attr attr = (Attr) attrList.item(i);
            if (attr.getName().equals("cardinality")) {
                colgroup.setCardinality(Double.valueOf(attr.getValue()));
            } else if (attr.getName().equals("uniformstatstime")) {
                if (!attr.getValue().equals("null")) {
                    colgroup.setUniformStatsTime(Timestamp.valueOf(attr.getValue()));
                }
            } else if (attr.getName().equals("freqstatstime")) {
                if (!attr.getValue().equals("null")) {
                    colgroup.setFreqStatsTime(Timestamp.valueOf(attr.getValue()));
                }
            } else if (attr.getName().equals("histstatstime")) {
                if (!attr.getValue().equals("null")) {
                    colgroup.setHistStatsTime(Timestamp.valueOf(attr.getValue()));
                }
            } else if (attr.getName().equals("missinguniformstats")) {
                // not loaded
            } else if (attr.getName().equals("missingfreqstats")) {
                // not loaded
            } else if (attr.getName().equals("missinghiststats")) {
                // not loaded
            } else if (attr.getName().equals("conflictinguniformstats")) {
                // Same paired-setter handling as key target groups, keeping the tolerant value of
                // the other attribute of the pair.
                colgroup.setConflictingUniformStats(Boolean.valueOf(attr.getValue()), colgroup.getConflictingUniformStatisticsTolerant());
            } else if (attr.getName().equals("conflictinguniformstatstolerant")) {
                colgroup.setConflictingUniformStats(colgroup.getConflictingUniformStats(), Boolean.valueOf(attr.getValue()));
            } else if (attr.getName().equals("conflictingfreqstats")) {
                colgroup.setConflictingFreqStats(Boolean.valueOf(attr.getValue()), colgroup.getConflictingFrequencyStatisticsTolerant());
            } else if (attr.getName().equals("conflictingfreqstatstolerant")) {
                colgroup.setConflictingFreqStats(colgroup.getConflictingFreqStats(), Boolean.valueOf(attr.getValue()));
            } else if (attr.getName().equals("conflictinghiststats")) {
                colgroup.setConflictingHistStats(Boolean.valueOf(attr.getValue()), colgroup.getConflictingHistogramStatisticsTolerant());
            } else if (attr.getName().equals("conflictinghiststatstolerant")) {
                colgroup.setConflictingHistStats(colgroup.getConflictingHistStats(), Boolean.valueOf(attr.getValue()));
            } else if (attr.getName().equals("obsoleteuniformstats")) {
                colgroup.setObsoleteUniformStats(Boolean.valueOf(attr.getValue()));
            } else if (attr.getName().equals("obsoletefreqstats")) {
                colgroup.setObsoleteFreqStats(Boolean.valueOf(attr.getValue()));
            } else if (attr.getName().equals("obsoletehiststats")) {
                colgroup.setObsoleteHistStats(Boolean.valueOf(attr.getValue()));
            } else if (attr.getName().equals("invalidfreqstats")) {
                colgroup.setInvalidFreqStats(Boolean.valueOf(attr.getValue()));
            } else if (attr.getName().equals("invalidhiststats")) {
                colgroup.setInvalidHistStats(Boolean.valueOf(attr.getValue()));
            } else if (attr.getName().equals("highconfident")) {
                // highconfident and underflowed are plain booleans, with false for anything other
                // than "true" in any letter case.
                colgroup.setHighConfident(Boolean.valueOf(attr.getValue()));
            } else if (attr.getName().equals("underflowed")) {
                colgroup.setUnderflowed(Boolean.valueOf(attr.getValue()));
            } else if (attr.getName().equals("correlation")) {
                // TypeConstants.getCorrelationReason returns null for a value it does not map; in
                // that case the group is marked not correlated and its reason is left as it was.
                String correlation = attr.getValue();
                CorrelationReason reason = TypeConstants.getCorrelationReason(correlation);
                if (reason != null) {
                    colgroup.setCorrelated(true);
                    colgroup.setCorrReason(reason);
                } else {
                    colgroup.setCorrelated(false);
                }
            } else if (attr.getName().equals("skew")) {
                // Point skew follows the correlation rule: a mapped reason sets the flag to true
                // and stores the reason, and an unmapped value sets the flag to false only.
                String skew = attr.getValue();
                PointSkewReason reason = TypeConstants.getPointSkewReason(skew);
                if (reason != null) {
                    colgroup.setPointSkew(true);
                    colgroup.setPointSkewReason(reason);
                } else {
                    colgroup.setPointSkew(false);
                }
            } else if (attr.getName().equals("rangeskew")) {
                // Range skew uses the same mapped-or-false rule through
                // TypeConstants.getRangeSkewReason.
                String rangeSkew = attr.getValue();
                RangeSkewReason reason = TypeConstants.getRangeSkewReason(rangeSkew);
                if (reason != null) {
                    colgroup.setRangeSkew(true);
                    colgroup.setRangeSkewReason(reason);
                } else {
                    colgroup.setRangeSkew(false);
                }
            }
        }
        if(SAConst.isTraceEnabled()) Tracer.exit(7, className, "visitElementColgroupStatus", null);
    }

    /**
     * Same as the key target group frequency visitor: null value and frequency 0 when the
     * attributes are missing.
     */
    private static void visitElementColgroupFrequency(Element colgroupFrequencyElement, SAColgroupImpl colgroup) {
        if(SAConst.isTraceEnabled()) Tracer.entry(7, className, "visitElementColgroupFrequency", null);
        String value = null;
        double frequency = 0;
        NamedNodeMap attrList = colgroupFrequencyElement.getAttributes();
        for (int i = 0; i < attrList.getLength(); i++) {
            Attr attr = (Attr) attrList.item(i);
            if (attr.getName().equals("value")) {
                value = XMLUtil.replaceXMLStringToString(attr.getValue());
            } else if (attr.getName().equals("frequency")) {
                frequency = Double.valueOf(attr.getValue());
            }
        }
        colgroup.addFrequency(value, frequency);
        if(SAConst.isTraceEnabled()) Tracer.exit(7, className, "visitElementColgroupFrequency", null);
    }

    /**
     * Mirrors the key target group histogram: number defaults to -1, the bounds are hex text
     * converted to bytes, and frequency comes before cardinality in the call.
     */
    private static void visitElementColgroupHistogram(Element colgroupHistogramElement, SAColgroupImpl colgroup) {
        if(SAConst.isTraceEnabled()) Tracer.entry(7, className, "visitElementColgroupHistogram", null);
        int no = -1;
        String lowValue = null;
        String highValue = null;
        double cardinality = 0;
        double frequency = 0;
        NamedNodeMap attrList = colgroupHistogramElement.getAttributes();
        for (int i = 0; i < attrList.getLength(); i++) {
            Attr attr = (Attr) attrList.item(i);
            if (attr.getName().equals("no")) {
                no = Integer.valueOf(attr.getValue());
            } else if (attr.getName().equals("lowvalue")) {
                lowValue = XMLUtil.replaceXMLStringToString(attr.getValue());
            } else if (attr.getName().equals("highvalue")) {
                highValue = XMLUtil.replaceXMLStringToString(attr.getValue());
            } else if (attr.getName().equals("frequency")) {
                frequency = Double.valueOf(attr.getValue());
            } else if (attr.getName().equals("cardinality")) {
                cardinality = Double.valueOf(attr.getValue());
            }
        }
        colgroup.addHistogram(no, DataTypeCoding.hexToBytes(lowValue), DataTypeCoding.hexToBytes(highValue), frequency, cardinality);
        if(SAConst.isTraceEnabled()) Tracer.exit(7, className, "visitElementColgroupHistogram", null);
    }

    /**
     * Adds one conflict per conflict child, resolving its references against the tables the
     * explanation has loaded so far.
     */
    private static void visitElementConflicts(Element conflictsElement, StatisticsAnalysisInfoImpl saInfo) {
        if(SAConst.isTraceEnabled()) Tracer.entry(7, className, "visitElementConflicts", null);
        ConflictsImpl conflicts = saInfo.getConflicts();
        NodeList subNodeList = conflictsElement.getChildNodes();
        for (int i = 0; i < subNodeList.getLength(); i++) {
            Node subNode = subNodeList.item(i);
            switch (subNode.getNodeType()) {
                case Node.ELEMENT_NODE:
                    Element subElement = (Element) subNode;
                    if (subElement.getTagName().equals("conflict")) {
                        // getTables is read for each conflict, so it sees every table added by
                        // explanation elements that came earlier in the document.
                        visitElementConflict(subElement, conflicts, saInfo.getExplanation().getTables());
                    }
                    break;
            }
        }
        if(SAConst.isTraceEnabled()) Tracer.exit(7, className, "visitElementConflicts", null);
    }

    /**
     * Gathers a conflict's attributes, the objects it refers to and its detail texts, then builds
     * one ConflictImpl and adds it; the conflict is added even when some references do not
     * resolve.
     */
    private static void visitElementConflict(Element conflictElement, ConflictsImpl conflicts, SATables tables) {
        if(SAConst.isTraceEnabled()) Tracer.entry(7, className, "visitElementConflict", null);
        // Defaults used when an attribute or child is missing: null references, threshold 0.0,
        // tolerant false and no details.
        ConflictReason reason = null;
        ConflictType type = null;
        double threshold = 0.0;
        boolean tolerant = false;
        SATableImpl table = null;
        SAIndexImpl index = null;
        SAColgroupImpl colgroup1 = null;
        SAColgroupImpl colgroup2 = null;
        SAKeyTargetGroupImpl ktgroup1 = null;
        SAKeyTargetGroupImpl ktgroup2 = null;
        LinkedList<String> details = new LinkedList<String>();
        NamedNodeMap attrList = conflictElement.getAttributes();
        for (int i = 0; i < attrList.getLength(); i++) {
            Attr attr = (Attr) attrList.item(i);
            if (attr.getName().equals("type")) {
                String str = attr.getValue();
                // The conflict type is mapped from the raw value, while the reason below is first
                // passed through the XML string conversion.
                type = TypeConstants.getConflictType(str);
            } else if (attr.getName().equals("reason")) {
                String str = attr.getValue();
                reason = TypeConstants.getConflictReason(XMLUtil.replaceXMLStringToString(str));
            } else if (attr.getName().equals("threshold")) {
                String str = attr.getValue();
                // Unboxed into a primitive double, so a non-numeric threshold throws
                // NumberFormatException, which load rewraps.
                threshold = Double.valueOf(str);
            } else if (attr.getName().equals("tolerant")) {
                String str = attr.getValue();
                tolerant = Boolean.valueOf(str);
            }
        }
        NodeList subNodeList = conflictElement.getChildNodes();
        for (int i = 0; i < subNodeList.getLength(); i++) {
            Node subNode = subNodeList.item(i);
            switch (subNode.getNodeType()) {
                case Node.ELEMENT_NODE:
                    Element subElement = (Element) subNode;
                    if (subElement.getTagName().equals("table")) {
                        // The cast relies on the table tree holding the Impl classes that
                        // visitElementTable creates; a null result casts to null and is stored as
                        // an unresolved reference.
                        table = (SATableImpl) findConflictingTable(subElement, tables);
                    } else if (subElement.getTagName().equals("index")) {
                        index = (SAIndexImpl) findConflictingIndex(subElement, tables);
                    } else if (subElement.getTagName().equals("columngroup1")) {
                        // Two column group references are kept apart by element name, columngroup1
                        // and columngroup2, and each is resolved on its own.
                        colgroup1 = (SAColgroupImpl) findConflictingColgroup(subElement, tables);
                    } else if (subElement.getTagName().equals("columngroup2")) {
                        colgroup2 = (SAColgroupImpl) findConflictingColgroup(subElement, tables);
                    } else if (subElement.getTagName().equals("keytargetgroup1")) {
                        // Key target group references follow the same two-slot pattern as column
                        // groups.
                        ktgroup1 = (SAKeyTargetGroupImpl) findConflictingKeytargetgroup(subElement, tables);
                    } else if (subElement.getTagName().equals("keytargetgroup2")) {
                        ktgroup2 = (SAKeyTargetGroupImpl) findConflictingKeytargetgroup(subElement, tables);
                    } else if (subElement.getTagName().equals("detail")) {
                        // Details are collected in document order; a detail without a text
                        // attribute adds nothing.
                        visitElementConflictDetail(subElement, details);
                    }
                    break;
            }
        }
        ConflictImpl conflict = new ConflictImpl();
        // Copies the list into a String array through an Object array; for example two detail
        // elements give strDetails of length 2 in document order.
        Object[] objects = (details.toArray());
        String[] strDetails = new String[objects.length];
        for (int i = 0; i < objects.length; i++) {
            strDetails[i] = (String) objects[i];
        }
        // All fields are set in one call once every child has been read, so references resolved
        // late in the element are still included.
        conflict.set(type, reason, threshold, tolerant, table, index, colgroup1, colgroup2, ktgroup1, ktgroup2,
                strDetails);
        conflicts.addConflict(conflict);
        if(SAConst.isTraceEnabled()) Tracer.exit(7, className, "visitElementConflict", null);
    }
    
    /**
     * Appends the converted text attribute of a detail element to the shared list, which the
     * caller turns into the conflict's detail array.
     */
    private static void visitElementConflictDetail(Element detailElement, LinkedList<String> details) {
        if(SAConst.isTraceEnabled()) Tracer.entry(7, className, "visitElementConflictDetail", null);
        NamedNodeMap attrList = detailElement.getAttributes();
        for (int i = 0; i < attrList.getLength(); i++) {
            Attr attr = (Attr) attrList.item(i);
            if (attr.getName().equals("text")) {
                details.add(XMLUtil.replaceXMLStringToString(attr.getValue()));
            }
        }
        if(SAConst.isTraceEnabled()) Tracer.exit(7, className, "visitElementConflictDetail", null);
    }
    
    /**
     * Finds the first table in iteration order whose creator and name both equal the element's
     * attributes, or returns null when none matches.
     */
    private static SATable findConflictingTable(Element tableElement, SATables tables) {
        if(SAConst.isTraceEnabled()) Tracer.entry(7, className, "findConflictingTable", null);
        String creator = null;
        String name = null;
        NamedNodeMap attrList = tableElement.getAttributes();
        for (int i = 0; i < attrList.getLength(); i++) {
            Attr attr = (Attr) attrList.item(i);
            if (attr.getName().equals("creator")) {
                creator = XMLUtil.replaceXMLStringToString(attr.getValue());
            } else if (attr.getName().equals("name")) {
                name = XMLUtil.replaceXMLStringToString(attr.getValue());
            }
        }
        SATable table = null;
        SATableIterator tableIt = tables.iterator();
        while (tableIt.hasNext()) {
            table = tableIt.next();
            // The match is exact and case-sensitive, applied to values after XML string
            // conversion.
            if (creator.equals(table.getCreator()) && name.equals(table.getName())) {
                if(SAConst.isTraceEnabled()) Tracer.exit(7, className, "findConflictingTable", null);
                return table;
            }
        }
        if(SAConst.isTraceEnabled()) Tracer.exit(7, className, "findConflictingTable", null);
        return null;
    }

    /**
     * Searches every table's indexes in turn and returns the first index whose creator and name
     * match; the index does not need to belong to any particular table.
     */
    private static SAIndex findConflictingIndex(Element indexElement, SATables tables) {
        if(SAConst.isTraceEnabled()) Tracer.entry(7, className, "findConflictingIndex", null);
        String creator = null;
        String name = null;
        NamedNodeMap attrList = indexElement.getAttributes();
        for (int i = 0; i < attrList.getLength(); i++) {
            Attr attr = (Attr) attrList.item(i);
            if (attr.getName().equals("creator")) {
                creator = XMLUtil.replaceXMLStringToString(attr.getValue());
            } else if (attr.getName().equals("name")) {
                name = XMLUtil.replaceXMLStringToString(attr.getValue());
            }
        }
        SATable table = null;
        SAIndex index = null;
        SATableIterator tableIt = tables.iterator();
        while (tableIt.hasNext()) {
            table = tableIt.next();
            SAIndexIterator indexIt = table.getIndexes().iterator();
            while (indexIt.hasNext()) {
                index = indexIt.next();
                // Matching uses only the index's own creator and name, so the first match across
                // all tables is the one returned.
                if (creator.equals(index.getCreator()) && name.equals(index.getName())) {
                    if(SAConst.isTraceEnabled()) Tracer.exit(7, className, "findConflictingIndex", null);
                    return index;
                }
            }
        }
        if(SAConst.isTraceEnabled()) Tracer.exit(7, className, "findConflictingIndex", null);
        return null;
    }

    /**
     * Finds a column group in two steps: first the table named by tablecreator and tablename, then
     * a group with the given name inside that table only.
     */
    private static SAColgroup findConflictingColgroup(Element colgroupElement, SATables tables) {
        if(SAConst.isTraceEnabled()) Tracer.entry(7, className, "findConflictingColgroup", null);
        String name = null;
        String tableCreator = null;
        String tableName = null;
        SATable table = null;
        NamedNodeMap attrList = colgroupElement.getAttributes();
        for (int i = 0; i < attrList.getLength(); i++) {
            Attr attr = (Attr) attrList.item(i);
            if (attr.getName().equals("name")) {
                name = XMLUtil.replaceXMLStringToString(attr.getValue());
            } else if (attr.getName().equals("tablecreator")) {
                tableCreator = XMLUtil.replaceXMLStringToString(attr.getValue());
            } else if (attr.getName().equals("tablename")) {
                tableName = XMLUtil.replaceXMLStringToString(attr.getValue());
            }
        }
        // Stops at the first matching table, so column groups of any later table with the same
        // creator and name are never searched.
        SATableIterator tableIt = tables.iterator();
        while (tableIt.hasNext()) {
            SATable candidate = tableIt.next();
            if (tableCreator.equals(candidate.getCreator()) && tableName.equals(candidate.getName())) {
                table = candidate;
                break;
            }
        }
        
        // When no table matches, null is returned without looking at any column groups.
        if (table != null) {
            SAColgroupIterator colgroupIt = table.getColgroups().iterator();
            while (colgroupIt.hasNext()) {
                SAColgroup colgroup = colgroupIt.next();
                // Column groups are matched by name alone, within the table found above.
                if (name.equals(colgroup.getName())) {
                    if(SAConst.isTraceEnabled()) Tracer.exit(7, className, "findConflictingColgroup", null);
                    return colgroup;
                }
            }
        }
        if(SAConst.isTraceEnabled()) Tracer.exit(7, className, "findConflictingColgroup", null);
        return null;
    }

    /**
     * Finds a key target group by the creator and name of its index and then by its own name,
     * across all tables.
     */
    private static SAKeyTargetGroup findConflictingKeytargetgroup(Element ktgroupElement, SATables tables) {
        if(SAConst.isTraceEnabled()) Tracer.entry(7, className, "findConflictingKeytargetgroup", null);
        String name = null;
        String indexCreator = null;
        String indexName = null;
        SATable table = null;
        SAIndex index = null;
        NamedNodeMap attrList = ktgroupElement.getAttributes();
        for (int i = 0; i < attrList.getLength(); i++) {
            Attr attr = (Attr) attrList.item(i);
            if (attr.getName().equals("name")) {
                name = XMLUtil.replaceXMLStringToString(attr.getValue());
            } else if (attr.getName().equals("indexcreator")) {
                indexCreator = XMLUtil.replaceXMLStringToString(attr.getValue());
            } else if (attr.getName().equals("indexname")) {
                indexName = XMLUtil.replaceXMLStringToString(attr.getValue());
            }
        }
        SATableIterator tableIt = tables.iterator();
        while (tableIt.hasNext()) {
            table = tableIt.next();
            SAIndexes indexes = table.getIndexes();
            SAIndexIterator idxIt = indexes.iterator();
            while (idxIt.hasNext()) {
                index = idxIt.next();
                // When an index matches but has no group with the name, the search goes on to
                // later indexes and tables rather than stopping.
                if (indexCreator.equals(index.getCreator()) && indexName.equals(index.getName())) {
                    SAKeyTargetGroupIterator ktgroupIt = index.getKeyTargetGroups().iterator();
                    while (ktgroupIt.hasNext()) {
                        SAKeyTargetGroup ktgroup = ktgroupIt.next();
                        // Group names are compared only within matching indexes, and the first
                        // match found is returned.
                        if (name.equals(ktgroup.getName())) {
                            if(SAConst.isTraceEnabled()) Tracer.exit(7, className, "findConflictingKeytargetgroup", null);
                            return ktgroup;
                        }
                    }
                }
            }
        }
        if(SAConst.isTraceEnabled()) Tracer.exit(7, className, "findConflictingKeytargetgroup", null);
        return null;
    }
}
