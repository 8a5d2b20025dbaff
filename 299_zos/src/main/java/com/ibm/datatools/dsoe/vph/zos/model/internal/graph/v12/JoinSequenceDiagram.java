package com.ibm.datatools.dsoe.vph.zos.model.internal.graph.v12;

import com.ibm.datatools.dsoe.vph.core.util.VPHLogTracer;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The model of the join sequence diagram, it contains multiple node. The node can be a TABLE NODE, or a JOIN NODE. 
 * For an example, 
 * 
 * <pre>
 *                                    (NL)
 *                                   /    \
 *                                (NL)   (TABLE Q4)
 *                               /    \
 *                     (NL)              (TABLE Q1)
 *                    /    \
 *                (NL)     (TABLE Q2)
 *               /    \
 *        (TABLE Q11)  (TABLE Q12)
 * </pre>
 */
public class JoinSequenceDiagram
{
  private static String className = JoinSequenceDiagram.class.getName();
  /**
   * 	The unique id of the join sequence diagram.  
   */
  String id;
  /**
   * 	The name of the join sequence diagram.  
   */
  String name;
  /**
	 *  The root node of the join sequence graph. 
	 */
	JoinSequenceNode root = null;
	
	/**
	 * 	Gets the id of the join sequence diagram. 
	 * 	
	 * 	@return the id of the join sequence diagram. 
	 */
	public String getId()
	{
		return id;
	}
	
	/**
	 * 	Sets the id of the join sequence diagram.
	 * 	
	 * 	@param id the id of the join sequence diagram.
	 */
	public void setId(String id)
	{
		this.id = id;
	}
	
	/**
	 * 	Gets the name of the join sequence diagram. 
	 * 	
	 * 	@return the name of the join sequence diagram. 
	 */
	public String getName()
	{
		return name;
	}
	
	/**
	 * 	Sets the name of the join sequence diagram.
	 * 	
	 * 	@param name the name of the join sequence diagram.
	 */
	public void setName(String name)
	{
		this.name = name;
	}
	
	public void setRootJoinSequenceNode(JoinSequenceNode root){
	  this.root = root;
	}
	
	public JoinSequenceNode getRootJoinSequenceNode(){
	  return this.root;
	}
	
	
	/**
	 * 	Generate the xml presentation for the join sequence diagram.
	 * 	
	 * 	@return the xml presentation for the join sequence diagram.
	 */
	public Element toXML(Document xmldoc)
	{
    String methodName = "public String toXML()";
    
    if (VPHLogTracer.isTraceEnabled())
      VPHLogTracer.entryLogTrace(className, methodName, "Began to Generate XML for the join_sequence_diagram.");
    
    Element diagramElement = xmldoc.createElement("join_sequence_diagram");
    diagramElement.setAttribute("id", id + "");
    diagramElement.setAttribute("name", name + "");
    
    // A diagram without a root is written with only its id and name.
    if (root != null){
      Element rootNodeElement = root.toXML(xmldoc);
      diagramElement.appendChild(rootNodeElement);
    }
    
    if (VPHLogTracer.isTraceEnabled())
      VPHLogTracer.exitLogTrace(className, methodName, "XML is generated successfully.");
    return diagramElement;
	}
	
	/**
	 * 	Load a JoinSequenceDiagram from a DOM Element.
	 * 	
	 * 	@param ele the DOM Element.
	 * 	@return a JoinSequenceDiagram from a DOM Element.
	 */
	public static JoinSequenceDiagram loadModelFromXMLDOM(Element ele)
	{
	  if (ele == null) return null;
    JoinSequenceDiagram model = new JoinSequenceDiagram();
    model.setId(ele.getAttribute("id"));
    model.setName(ele.getAttribute("name"));
    NodeList children = ele.getChildNodes();
    // If several direct join_sequence_node children exist, the last one becomes the root.
    if (children == null || children.getLength() <= 0) return model;
    for (int i = 0, count = children.getLength(); i < count; i++)
    {
      Node child = children.item(i);
      if(child != null && child.getNodeName().equals("join_sequence_node")){
        Element rootNodeEle = (Element) child;
        model.setRootJoinSequenceNode(JoinSequenceNode.getModelFromXMLDOM(rootNodeEle));
      }      
    }
    return model;
	}
	
	/**
	 * Only works for the left-deep tree.
	 * Returns a list of tables in join sequence. 
	 * @return a list of tables in join sequence.
	 */
	public List<String> getJoinSequenceInListForLeftDeepTree(){
	  // Walks down the left spine and records each right child's NODE value, then the leftmost
	  // table's value, and reverses the result. For root NL(NL(T3,T5),T4) the order is T4, T5, T3,
	  // reversed to T3, T5, T4.
	  List<String> result = new ArrayList<String>();
	  if (root == null) return result;
	  List<String> temp = new ArrayList<String>();
	  JoinSequenceNode current = root;
	  // A root that is itself a TABLE skips the loop and produces a one-element list.
	  while(current != null && current.getType() != NodeType.TABLE){
	    JoinSequenceNode right = current.getRightNode();
	    if (right != null){
        // Assumes each right child has a NODE attribute; if it is missing, getValue is called on
        // null and throws.
        Attribute attr = right.getAttributes().getAttributeByName("NODE");
        temp.add(attr.getValue() + "");
      }
	    current = current.leftNode;
	  }
	  if (current != null && current.getType() == NodeType.TABLE){
	    if (current != null){
        Attribute attr = current.getAttributes().getAttributeByName("NODE");
        temp.add(attr.getValue() + "");
      }
	  }
	  
	  // Reversing puts the innermost join first, which is the join order.
	  for (int i = temp.size() - 1; i >= 0; i--){
	    result.add(temp.get(i));
	  }
	  return result;
	}
}
