/*
 * Holds a join graph model and a join sequence graph model, together with schema version, DB2
 * version and platform strings, and turns the whole set into one XML string and back.
 * genModelFromXML parses the text, copies the three root attributes and hands the first join_graph
 * and join_sequence_graph elements to each model's own loader. toXML reverses this: it builds a
 * DOM with a vph root that carries the three strings and the two models' elements, then serializes
 * it as indented UTF-8. Both directions catch every Throwable, log it and rethrow it wrapped in a
 * DSOEException. The old plans list is only stored and is never written to or read from XML.
 */
package com.ibm.datatools.dsoe.vph.zos.model.internal.graph.v12;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.vph.core.util.VPHLogTracer;
import com.ibm.datatools.dsoe.vph.core.util.VPHXMLParser;

import java.io.StringWriter;
import java.util.List;

import org.apache.xerces.dom.DocumentImpl;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class JoinGraphAndJoinSequenceGraphModel
{

    private static String className = JoinGraphAndJoinSequenceGraphModel.class.getName();
    /**
     * Kept only through getOldPlans and setOldPlans. Neither XML method touches it, so it is lost
     * after a toXML and genModelFromXML round trip.
     */
    private List oldPlans = null;
    private JoinGraphModel joinGraphModel;
    private JoinSequenceGraphModel joinSequenceGraphModel;
    String db2version;
    String db2platform;

    String schemaversion;

    /**
     * Default constructor
     */
    public JoinGraphAndJoinSequenceGraphModel()
    {

    }

    /**
     * The getter function of the db2version
     * 
     * @return String as the db2version
     */
    public String getDb2version()
    {
        return db2version;
    }

    /**
     * The setter function of the db2version
     * 
     * @param db2version
     */
    public void setDb2version(String db2version)
    {
        this.db2version = db2version;
    }

    /**
     * A null string returns null rather than throwing. Any parse or load failure surfaces as a
     * DSOEException.
     */
    public static JoinGraphAndJoinSequenceGraphModel genModelFromXML(String xml) throws DSOEException
    {
        String methodName = "public static JoinGraphAndJoinSequenceGraphModel genModelFromXML( ... )";
        if (VPHLogTracer.isTraceEnabled()) VPHLogTracer.entryLogTrace(className, methodName, "Began to Generate model from the given XML");

        try
        {
            if (xml == null) return null;

            Document doc = VPHXMLParser.parseFromString(xml);
            JoinGraphAndJoinSequenceGraphModel model = new JoinGraphAndJoinSequenceGraphModel();

            Element rootElement = doc.getDocumentElement();
            // Under the DOM standard, getAttribute returns an empty string for an absent
            // attribute, so a missing attribute is stored as "" rather than null.
            String db2platform = rootElement.getAttribute("db2platform");
            String db2version = rootElement.getAttribute("db2version");
            String schemaversion = rootElement.getAttribute("schemaversion");
            model.setDb2platform(db2platform);
            model.setDb2version(db2version);
            model.setSchemaversion(schemaversion);

            // getElementsByTagName searches all descendants, not only direct children, and only
            // the first hit is loaded. If the element is absent, the join graph field stays null,
            // and toXML then leaves it out.
            NodeList lst = rootElement.getElementsByTagName("join_graph");
            if (lst != null && lst.getLength() > 0)
            {
                Element joinGraphEle = (Element) lst.item(0);
                JoinGraphModel joinGraphModel = JoinGraphModel.loadJoinGraphModelFromDOMElement(joinGraphEle);
                model.setJoinGraphModel(joinGraphModel);
            }

            lst = rootElement.getElementsByTagName("join_sequence_graph");
            if (lst != null && lst.getLength() > 0)
            {
                Element sequenceGraphEle = (Element) lst.item(0);
                // Same first-match rule as for the join graph. The loader is called with the
                // method name exactly as it stands on JoinSequenceGraphModel.
                JoinSequenceGraphModel sequenceGraphModel = JoinSequenceGraphModel.loadJoinGraphModelFromDOMElement(sequenceGraphEle);
                model.setJoinSequenceGraphModel(sequenceGraphModel);
            }

            return model;
        }
        catch (Throwable e)
        {
            // The stack trace goes to standard error before wrapping, so callers only ever see a
            // DSOEException, even for Errors.
            e.printStackTrace();
            if (VPHLogTracer.isTraceEnabled()) VPHLogTracer.exceptionLogTrace(e, className, methodName, e.getMessage());
            throw new DSOEException(e);
        }
    }

    /**
     * The function to serialize the whole model as an XML format
     * 
     * @return String
     * @throws DSOEException
     */
    public String toXML() throws DSOEException
    {
        String methodName = "public String toXML()";
        if (VPHLogTracer.isTraceEnabled()) VPHLogTracer.entryLogTrace(className, methodName, "Began to Generate XML for the data model of join graph and join sequence graph.");

        try
        {
            Document xmldoc = new DocumentImpl();
            // The root is created in the vph namespace, but every child element is created without
            // a namespace by the submodels' own toXML methods.
            Element root = xmldoc.createElementNS("http://schemas.example/db2zos/osc/vph", "vph");
            // StringBuilder.append(null) gives the text "null". An unset field is therefore
            // written as the literal "null", and genModelFromXML later reads it back as the string
            // "null", not as null.
            root.setAttribute("schemaversion", new StringBuilder().append(schemaversion).toString());
            root.setAttribute("db2version", new StringBuilder().append(db2version).toString());
            root.setAttribute("db2platform", new StringBuilder().append(db2platform).toString());

            // Null submodels are skipped, which matches genModelFromXML leaving a field null when
            // its element is absent.
            if (this.joinGraphModel != null)
            {
                Element joinGraphElement = joinGraphModel.toXML(xmldoc);
                root.appendChild(joinGraphElement);
            }

            if (this.joinSequenceGraphModel != null)
            {
                Element joinSequenceGraphElement = this.joinSequenceGraphModel.toXML(xmldoc);
                root.appendChild(joinSequenceGraphElement);
            }

            // The root is attached to the document only after its children are built, so the
            // document holds exactly one element root.
            xmldoc.appendChild(root);

            StringWriter fos = new StringWriter();
            // Passing true as the third argument turns on indenting. setIndent(1) then nests each
            // level by one space.
            OutputFormat of = new OutputFormat("XML", "UTF-8", true);
            of.setIndent(1);
            of.setIndenting(true);
            XMLSerializer serializer = new XMLSerializer(fos, of);
            serializer.asDOMSerializer();
            serializer.serialize(xmldoc.getDocumentElement());

            if (VPHLogTracer.isTraceEnabled()) VPHLogTracer.exitLogTrace(className, methodName, "XML is generated successfully.");
            return fos.getBuffer().toString();
        }
        catch (Throwable e)
        {
            e.printStackTrace();
            if (VPHLogTracer.isTraceEnabled()) VPHLogTracer.exceptionLogTrace(e, className, methodName, e.getMessage());
            throw new DSOEException(e);
        }

    }

    /**
     * Get the join graph model.
     * 
     * @return JoinGraphModel
     */
    public JoinGraphModel getJoinGraphModel()
    {
        return this.joinGraphModel;
    }

    /**
     * Get the join sequence graph model.
     * 
     * @return JoinSequenceGraphModel
     */
    public JoinSequenceGraphModel getJoinSequenceGraphModel()
    {
        return this.joinSequenceGraphModel;
    }

    /**
     * Get the db2platform
     * 
     * @return String as the db2platform
     */
    public String getDb2platform()
    {
        return db2platform;
    }

    /**
     * Set the db2platform
     * 
     * @param db2platform
     */
    public void setDb2platform(String db2platform)
    {
        this.db2platform = db2platform;
    }

    /**
     * Loading a JoinSequenceGraphModel from an XML DOM is not supported.
     * 
     * @param doc
     *            Document as the XML DOM
     * @throws UnsupportedOperationException
     *             always
     */
    public static JoinSequenceGraphModel loadJoinSequenceGraphModelFromXMLDom(Document doc)
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Set the new JoinGraphModel.
     * 
     * @param joinGraphModel
     */
    public void setJoinGraphModel(JoinGraphModel joinGraphModel)
    {
        this.joinGraphModel = joinGraphModel;
    }

    /**
     * The setter function to update the join sequence graph.
     * 
     * @param joinSequenceGraphModel
     *            JoinSequenceGraphModel
     */
    public void setJoinSequenceGraphModel(JoinSequenceGraphModel joinSequenceGraphModel)
    {
        this.joinSequenceGraphModel = joinSequenceGraphModel;
    }

    /**
     * Return the schema version of the join graph XML
     * 
     * @return the schema version
     */
    public String getSchemaversion()
    {
        return schemaversion;
    }

    /**
     * Set the schema version
     * 
     * @param schemaversion
     */
    public void setSchemaversion(String schemaversion)
    {
        this.schemaversion = schemaversion;
    }

    /**
     * Returns the same list object handed to setOldPlans. No copy is made here, so changes a
     * caller makes through either reference are shared.
     */
    public List getOldPlans()
    {
        return oldPlans;
    }

    public void setOldPlans(List oldPlans)
    {
        this.oldPlans = oldPlans;
    }

}
