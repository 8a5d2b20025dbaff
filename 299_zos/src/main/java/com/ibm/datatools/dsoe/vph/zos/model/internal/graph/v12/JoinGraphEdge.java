package com.ibm.datatools.dsoe.vph.zos.model.internal.graph.v12;

import com.ibm.datatools.dsoe.vph.core.util.VPHLogTracer;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Directed edge between two JoinGraphNode instances, carrying an ordered list of Attribute objects
 * that are written out as child elements in insertion order.
 */
public class JoinGraphEdge
{
  private static String className = JoinGraphEdge.class.getName();
  /**
   * 	The unique id of the join graph edge.  
   */
  String id;
  /**
	 *  The list of attributes of the join graph edge.
	 */
	List attributes = new ArrayList();
	/**
	 *  The source node of this join graph edge. 
	 */
	JoinGraphNode source;
	/**
	 * 	The target node of this join graph edge.
	 */
	JoinGraphNode target;
	
	/**
	 * 	Gets the id of the join graph edge.
	 * 	
	 * 	@return the id of the join graph edge.
	 */
	public String getId()
	{
		return id;
	}
	
	/**
	 * 	Sets the id of the join graph edge.
	 * 	
	 * 	@param id the id of the join graph edge.
	 */
	public void setId(String id)
	{
		this.id = id;
	}
	
	/**
	 * 	Gets the attributes of this join graph edge.
	 * 
	 * 	@return the attributes of this join graph edge.
	 */
	public Attributes getAttributes()
	{
		// The wrapper receives the live list, so changes made through it may show up in this edge.
		return new Attributes(attributes);
	}
	
	/**
	 * 	Adds a new attribute to this join graph edge.
	 * 
	 * 	@param attr a new attribute.
	 */
	public void addAttribute(Attribute attr){
	  attributes.add(attr);
	}
	
	/**
	 * 	Remove an old attribute from the attribute list.
	 * 
	 * 	@param old an old attribute. 
	 */
	public void removeAattribute(Attribute old){
	  attributes.remove(old);
	}
	
	/**
	 * 	Sets the attributes of this join graph edge.
	 * 
	 * 	@param atrributes the attributes of this join graph edge.
	 */
	public void setAttributes(Attributes atrributes)
	{
	  // A null argument leaves the current attributes untouched rather than clearing them.
	  if (atrributes == null){
      return;
    }
    this.attributes.clear();
    // Entries are copied one by one, so later changes to the passed collection do not reach this
    // edge's list.
    for (AttributeIterator iterator = atrributes.iterator();iterator.hasNext();){
      this.attributes.add(iterator.next());
    }
	}
	
	/**
	 * 	Gets the source node of the join graph edge.
	 * 	
	 * 	@return the source node of the join graph edge.
	 */
	public JoinGraphNode getSource()
	{
		return source;
	}
	
	/**
	 * 	Sets the source node of the join graph edge.
	 * 
	 *	@param source the source node of the join graph edge. 
	 */
	public void setSource(JoinGraphNode source)
	{
		this.source = source;
	}
	
	/**
	 * 	Gets the target node of the join graph edge.
	 * 	
	 * 	@return the target node of the join graph edge.
	 */
	public JoinGraphNode getTarget()
	{
		return target;
	}
	
	/**
	 * 	Sets the target node of the join graph edge.
	 * 	
	 * 	@param target the target node of the join graph edge.
	 */
	public void setTarget(JoinGraphNode target)
	{
		this.target = target;
	}
	
	/**
	 * 	Generate the xml presentation for the join graph edge.
	 * 	
	 * 	@return the xml presentation for the join graph edge.
	 */
	public Element toXML(Document xmldoc)
	{
    String methodName = "public String toXML()";
    
    if (VPHLogTracer.isTraceEnabled())
      VPHLogTracer.entryLogTrace(className, methodName, "Began to Generate XML for the join graph edge.");
    // Both endpoints are required because the XML refers to them by id; a half-built edge throws
    // instead of writing out an incomplete reference.
    if (source == null || target == null)
    {
      if (VPHLogTracer.isTraceEnabled())
        VPHLogTracer.errorLogTrace(className, methodName, "At least one node of the edge is null.");
      throw new RuntimeException("At least one node of the edge is null.");
    }
    
    Element edgeElement = xmldoc.createElement("edge");
    // Concatenating with an empty string turns a null id into the text "null" instead of failing.
    edgeElement.setAttribute("id", id + "");
    edgeElement.setAttribute("source", source.getId() + "");
    edgeElement.setAttribute("target", target.getId() + "");
    if (attributes == null || attributes.size() <= 0)
    {
      return edgeElement;
    }
    int count = attributes.size();
    for (int i = 0; i < count; i++)
    {
      Attribute attr = (Attribute) attributes.get(i);
      Element attributeElement = attr.toXML(xmldoc);
      edgeElement.appendChild(attributeElement);
    }
    return edgeElement;
	}

}
