package com.ibm.datatools.dsoe.vph.zos.model.internal.graph.v12;

import com.ibm.datatools.dsoe.vph.core.util.VPHLogTracer;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The join graph node for join graph, it can represent 2 kinds of node: one is a normal table node, another is a joint node, 
 * which actually a joinning type for two tables.
 * For example, '{LEFT OUTER JOIN} is a joint node.
 * By joint node, the representation can be more brief.
 */
public class JoinGraphNode
{
  /**
   * Node fields are written to XML as strings and parsed back with Integer.parseInt when loaded.
   */
  private static String className = JoinGraphNode.class.getName();
  /**
   * The list of attributes of the join graph node. Different node type may have different attributes.
   */
	List attributes;
	/**
	 * The x coordinate of the join graph node, it should >=0.  
	 */
	int x = 0;
	/**
	 * The y coordinate of the join graph node, it should >=0.
	 */
	int y = 0;
	/**
	 * The width of the join graph node, it should >=0.
	 */
	int width = 0;
	/**
	 * The height of the join graph node, it should >=0.
	 */
	int height = 0;
	/**
	 *  The unique id of the join graph node in the join graph.
	 */
	String id;
	/**
	 * 	The type of the join graph node.
	 */
	NodeType type;
	
	/**
	 * 	Constructs a join graph node. 
	 */
	public JoinGraphNode()
	{
	  // The list is created here, so the add, remove and lookup methods never see a null list.
	  attributes = new ArrayList();
	}
	
	/**
	 * 	Gets the id of the join graph node. 
	 * 	
	 * 	@return the id of the join graph node. 
	 */
	public String getId()
	{
		return id;
	}
	
	/**
	 * 	Sets the id of the join graph node.
	 * 	
	 * 	@param id the id of the join graph node.
	 */
	public void setId(String id)
	{
		this.id = id;
	}
	
	/**
	 * 	Gets the type of the join graph node.
	 * 	
	 * 	@return the type of the join graph node.
	 */
	public NodeType getType()
	{
		return type;
	}
	
	/**
	 * 	Sets the type of the join graph node.
	 * 	
	 * 	@param type the type of the join graph node.
	 */
	public void setType(NodeType type)
	{
		this.type = type;
	}
	
  /**
   * 	Gets the attributes of this join graph node.
   * 
   * 	@return the attributes of this join graph node.
   */
  public Attributes getAttributes()
  {
    return new Attributes(attributes);
  }
  
  /**
   * 	Adds a new attribute to this join graph node.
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
   * 	Sets the attributes of this join graph node.
   * 
   * 	@param atrributes the attributes of this join graph node.
   */
  public void setAttributes(Attributes atrributes)
  {
    if (atrributes == null){
      return;
    }
    this.attributes.clear();
    for (AttributeIterator iterator = atrributes.iterator();iterator.hasNext();){
      this.attributes.add(iterator.next());
    }
  }
  
  /**
   * Gets an attribute with the requested type.
   * @param type
   * @return the requested attribute.
   */
  public Attribute getAttributeByType(String type){
    // Returns the first attribute whose type equals the argument; attributes without a type are
    // skipped.
    if (type == null) return null;
    if (attributes == null) return null;
    for(AttributeIterator attributeIterator = this.getAttributes().iterator();attributeIterator.hasNext();){
      Attribute attr = attributeIterator.next();
      if (attr.getType() == null) continue;
      if (attr.getType().equals(type)){
        return attr;
      }
    }
    return null;
  }
  
  /**
   * 	Gets the height of this join graph node.
   * 	
   * 	@return the height of this join graph node.
   */
  public int getHeight()
  {
    return height;
  }
  
  /**
   * 	Sets the height of this join graph node.
   * 	
   * 	@param height the height of this join graph node.
   */
  public void setHeight(int height)
  {
    this.height = height;
  }
  
  /**
   * 	Gets the width of this join graph node.
   * 	
   * 	@return the width of this join graph node.
   */
  public int getWidth()
  {
    return width;
  }
  
  /**
   * 	Sets the width of this join graph node.
   * 	
   * 	@param width the width of this join graph node.
   */
  public void setWidth(int width)
  {
    this.width = width;
  }
  
  /**
   * 	Gets the x coordinate of this join graph node.
   * 	
   * 	@return the x coordinate of this join graph node.
   */
  public int getX()
  {
    return x;
  }
  
  /**
   * 	Sets the x coordinate of this join graph node.
   * 	
   * 	@param x the x coordinate of this join graph node.
   */
  public void setX(int x)
  {
    this.x = x;
  }
  
  /**
   * 	Gets the y coordinate of this join graph node.
   * 	
   * 	@return the y coordinate of this join graph node.
   */
  public int getY()
  {
    return y;
  }
  
  /**
   * 	Sets the y coordinate of this join graph node.
   * 	
   * 	@param y the y coordinate of this join graph node.
   */
  public void setY(int y)
  {
    this.y = y;
  }
	
	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString(){
	  // Uses the TABLE_NAME attribute when present; without one, the node type is shown
	  // instead.
	  Attribute nameAttr = this.getAttributeByType("TABLE_NAME");
	  return (nameAttr == null ? String.valueOf(type) : nameAttr.getName()) + "(" + this.getId() + ")";
	}
	
	/**
	 * Generate the xml presentation for the join graph node.
	 * 	
	 * 	@return the xml presentation for the join graph node.
	 */
	public Element toXML(Document xmldoc)
	{
    String methodName = "public String toXML()";
    
    if (VPHLogTracer.isTraceEnabled())
      VPHLogTracer.entryLogTrace(className, methodName, "Began to Generate XML for the join graph node.");
    
    Element nodeElement = xmldoc.createElement("node");
    nodeElement.setAttribute("id", id + "");
    // A null type is written as the text "null", and NodeType.getType has to handle that text when
    // the node is loaded.
    nodeElement.setAttribute("type", type + "");
    nodeElement.setAttribute("width", width + "");
    nodeElement.setAttribute("height", height + "");
    nodeElement.setAttribute("x", x + "");
    nodeElement.setAttribute("y", y + "");
    if (attributes != null && attributes.size() > 0)
    {
      int count = attributes.size();
      for (int i = 0; i < count; i++)
      {
        Attribute attr = (Attribute) attributes.get(i);
        Element attributeElement = attr.toXML(xmldoc);
        nodeElement.appendChild(attributeElement);
      }
    }
    if (VPHLogTracer.isTraceEnabled())
      VPHLogTracer.exitLogTrace(className, methodName, "XML is generated successfully.");
    return nodeElement;
	}
	
	/**
	 * 	Load JoinGraphNode from a DOM Element.
	 * 	
	 * 	@param ele the DOM Element.
	 * 	@return JoinGraphNode from a DOM Element.
	 */
	public static JoinGraphNode loadModelFromXMLDOM(Element ele){
	  if (ele == null) return null;
	  JoinGraphNode model = new JoinGraphNode();
	  model.setId(ele.getAttribute("id"));
	  model.setType(NodeType.getType(ele.getAttribute("type")));
	  String x = ele.getAttribute("x");
	  // DOM getAttribute returns an empty string rather than null for a missing attribute, so this
	  // check does not prevent parseInt from throwing NumberFormatException.
	  if (x != null){
	    model.setX(Integer.parseInt(x));
	  }
	  String y = ele.getAttribute("y");
	  if (y != null){
      model.setY(Integer.parseInt(y));
    }
	  String w = ele.getAttribute("width");
	  if (w != null){
      model.setWidth(Integer.parseInt(w));
    }
	  String h = ele.getAttribute("height");
	  if (h != null){
      model.setHeight(Integer.parseInt(h));
    }
	  // Only direct children named "attribute" are read; text nodes from whitespace, and any other
	  // elements, are skipped.
	  NodeList attributes = ele.getChildNodes();
	  if (attributes == null) return model;
	  for(int i = 0, count = attributes.getLength();i < count;i++){
	    Node node = attributes.item(i);
	    if (node == null) continue;
	    if (!node.getNodeName().equals("attribute")) continue;
	    Element attributeEle = (Element) node;
	    Attribute attr = Attribute.loadModelFromXMLDOM(attributeEle);
	    // Attributes that fail to load as null are left out instead of being added.
	    if (attr != null){
	      model.addAttribute(attr);
	    }
	  }
	  return model;
	}
}
