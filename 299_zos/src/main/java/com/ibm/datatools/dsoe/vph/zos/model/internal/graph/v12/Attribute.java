package com.ibm.datatools.dsoe.vph.zos.model.internal.graph.v12;

import com.ibm.datatools.dsoe.vph.core.util.VPHLogTracer;
import com.ibm.datatools.dsoe.vph.zos.model.ModelUtility;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Class <code>Attribute</code> This class encapsulates an Attribute (a property of an element in
 * VPH model) in VPH.
 * 
 * 
 */
public class Attribute
{

    private static String className = Attribute.class.getName();

    /**
     * The unique ID of attribute. The ID is unique within one Attribute List object.
     */
    String id;

    /**
     * The name of attribute
     */
    String name;

    /**
     * The type of attribute
     */
    String type;

    /**
     * The value of attribute
     */
    String value;

    /**
     * Never null and only ever holds non-null entries, because addCorrelativeAttribute drops
     * nulls.
     */
    private List correlativeAttributes = new ArrayList();

    public Attribute()
    {

    }

    /**
     * The getter function for attribute ID
     * 
     * @return String the ID of attribute
     */
    public String getId()
    {
        return id;
    }

    /**
     * The setter function for attribute ID
     * 
     * @param id
     *            The new ID of attribute
     * 
     */
    public void setId(String id)
    {
        this.id = id;
    }

    /**
     * The getter function for attribute name
     * 
     * @return String name of attribute
     */
    public String getName()
    {
        return name;
    }

    /**
     * The setter function for attribute name
     * 
     * @param name
     *            String
     */
    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * The getter function for attribute type
     * 
     * @return String type of attribute
     */
    public String getType()
    {
        return type;
    }

    /**
     * The setter function for attribute type
     * 
     * @param type
     *            String
     */
    public void setType(String type)
    {
        this.type = type;
    }

    /**
     * Get all the correlative attributes
     * 
     * @return Attributes
     */
    public Attributes getCorrelativeAttributes()
    {
        // The wrapper is built over the live list, so the returned Attributes reflect later
        // additions and deletions made here.
        return new Attributes(this.correlativeAttributes);
    }

    /**
     * Add a new correlative attribute
     * 
     * @param attr
     *            Attribute
     */
    public void addCorrelativeAttribute(Attribute attr)
    {
        if (attr != null)
            correlativeAttributes.add(attr);
    }

    /**
     * Delete a correlative attribute from this attribute
     * 
     * @param attr
     *            Attribute
     */
    public void deleteCorrelativeAttribute(Attribute attr)
    {
        // Removes only the first equal entry, so an attribute added twice stays once.
        if (correlativeAttributes.contains(attr))
            correlativeAttributes.remove(attr);
    }

    /**
     * Generate the XML element for this attribute
     * 
     * @return Element
     */
    public Element toXML(Document xmldoc)
    {
        String methodName = "public String toXML()";
        if (VPHLogTracer.isTraceEnabled())
            VPHLogTracer.entryLogTrace(className, methodName, "Began to Generate XML for the Attribute.");

        Element attributeElement = xmldoc.createElement("attribute");

        // An invalid field is only traced here; it does not stop the element from being written.
        if (!ModelUtility.isValidXMLString(id) || !ModelUtility.isValidXMLString(name) || !ModelUtility.isValidXMLString(type)
                || !ModelUtility.isValidXMLString(value))
        {
            if (VPHLogTracer.isTraceEnabled())
            {
                VPHLogTracer.errorLogTrace(className, methodName, new StringBuilder("Attribute (").append(name).append(",").append(value).append(")")
                        .toString());
            }
        }

        // Only the value is blanked when it is not valid XML, and the blank is stored back into
        // this object. An invalid id, name or type is still written unchanged.
        value = ModelUtility.isValidXMLString(value) ? value : "";

        // Appending to a StringBuilder turns a null field into the text "null" instead of failing.
        attributeElement.setAttribute("id", new StringBuilder().append(this.id).toString());
        attributeElement.setAttribute("name", new StringBuilder().append(this.name).toString());
        attributeElement.setAttribute("type", new StringBuilder().append(this.type).toString());
        attributeElement.setAttribute("value", new StringBuilder().append(this.value).toString());

        // The wrapper element is written only when at least one correlative attribute exists, so
        // an empty list leaves no trace in the XML.
        if (this.correlativeAttributes != null && this.correlativeAttributes.size() > 0)
        {

            Element correlativeAttributesElement = xmldoc.createElement("correlativeAttributes");

            for (int i = 0; i < this.correlativeAttributes.size(); i++)
            {

                Attribute attr = (Attribute) this.correlativeAttributes.get(i);
                Element childElement = attr.toXML(xmldoc);
                correlativeAttributesElement.appendChild(childElement);
            }

            attributeElement.appendChild(correlativeAttributesElement);
        }

        if (VPHLogTracer.isTraceEnabled())
            VPHLogTracer.exitLogTrace(className, methodName, "XML is generated successfully.");

        return attributeElement;
    }

    /**
     * The getter function for attribute value
     * 
     * @return String value of the attribute
     */
    public String getValue()
    {
        return this.value;
    }

    /**
     * The setter function for attribute value
     * 
     * @param value
     *            String as the new value
     */
    public void setValue(String value)
    {
        this.value = value;
    }

    /**
     * Missing XML attributes come back as empty strings from getAttribute, not null, so a loaded
     * attribute never has null fields.
     */
    public static Attribute loadModelFromXMLDOM(Element ele)
    {
        if (ele == null)
            return null;

        Attribute attribute = new Attribute();

        attribute.setId(ele.getAttribute("id"));
        attribute.setName(ele.getAttribute("name"));
        attribute.setType(ele.getAttribute("type"));
        attribute.setValue(ele.getAttribute("value"));

        // getElementsByTagName searches every descendant, so a correlativeAttributes block nested
        // at any depth is found, not only a direct child.
        NodeList attributes = ele.getElementsByTagName("correlativeAttributes");
        if (attributes != null)
        {
            int count;
            List attrs = new ArrayList();

            count = attributes.getLength();
            for (int i = 0; i < count; i++)
            {

                Element correlatedAttributeEle = (Element) attributes.item(i);

                // Correlative attributes are read flat with no further nesting, so a nested chain
                // written by toXML comes back as siblings on this attribute.
                NodeList attributes_ = correlatedAttributeEle.getElementsByTagName("attribute");
                int count_ = attributes_.getLength();
                for (int j = 0; j < count_; j++)
                {

                    Element ele_ = (Element) attributes_.item(j);

                    Attribute attribute_ = new Attribute();

                    attribute_.setId(ele_.getAttribute("id"));
                    attribute_.setName(ele_.getAttribute("name"));
                    attribute_.setType(ele_.getAttribute("type"));
                    attribute_.setValue(ele_.getAttribute("value"));

                    attribute.addCorrelativeAttribute(attribute_);
                }

            }

            return attribute;

        }
        else
            return attribute;
    }

}
