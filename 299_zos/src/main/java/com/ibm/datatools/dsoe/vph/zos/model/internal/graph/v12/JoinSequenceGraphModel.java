package com.ibm.datatools.dsoe.vph.zos.model.internal.graph.v12;

import com.ibm.datatools.dsoe.vph.core.util.VPHLogTracer;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The model of the join sequence graph, it contains multiple join sequence diagrams, each made of nodes. The node can be a TABLE NODE, or a JOIN NODE. 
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
 *        (TABLE Q3)  (TABLE Q5)  
 * </pre>
 *  
 *  The above join tree is expressed as (Q3, Q5, Q2, Q1, Q4) in the list. But notice, for a bushy tree, this kind of expression is not appropriate.
 */
public class JoinSequenceGraphModel
{
  private static String className = JoinSequenceGraphModel.class.getName();
  /**
   * 	The time stamp of the join sequence graph. 
   */
  Timestamp timestamp;
  /**
   * 	The diagrams of the join sequence graph. 
   */
  JoinSequenceDiagrams diagrams;
  
  /**
   * 	Gets the diagrams of this join sequence graph.
   * 	
   * 	@return the diagrams of this join sequence graph.
   */
  public JoinSequenceDiagrams getDiagrams()
  {
    return diagrams;
  }
  
  /**
   * 	Sets the diagrams of this join sequence graph.
   * 	
   * 	@param diagrams the diagrams of this join sequence graph.
   */
  public void setDiagrams(JoinSequenceDiagrams diagrams)
  {
    // The collection is kept by reference with no copy, and null is allowed; toXML then writes no
    // diagrams.
    this.diagrams = diagrams;
  }
  
  public Timestamp getTimestamp()
  {
    return timestamp;
  }
  
  public void setTimestamp(Timestamp timestamp)
  {
    this.timestamp = timestamp;
  }
  
  /**
   * 	Generate the xml presentation for the join sequence graph model.
   * 	
   * 	@return the xml presentation for the join sequence graph model.
   */
  public Element toXML(Document xmldoc)
  {
    String methodName = "public String toXML()";
    
    if (VPHLogTracer.isTraceEnabled())
      VPHLogTracer.entryLogTrace(className, methodName, "Began to Generate XML for the data model of join graph.");
    Element joinSequenceElement = xmldoc.createElement("join_sequence_graph");
    // A null timestamp is written as "null", which loadJoinGraphModelFromDOMElement reads back as
    // no timestamp.
    joinSequenceElement.setAttribute("timestamp", this.timestamp + "");
    if (diagrams != null && diagrams.size() > 0)
    {
      JoinSequenceDiagramIterator diagramIterator = diagrams.iterator();
      while(diagramIterator.hasNext()){
        JoinSequenceDiagram diagram = (JoinSequenceDiagram) diagramIterator.next();
        Element diagramElement = diagram.toXML(xmldoc);
        joinSequenceElement.appendChild(diagramElement);
      }
    }
    if (VPHLogTracer.isTraceEnabled())
      VPHLogTracer.exitLogTrace(className, methodName, "XML is generated successfully.");
    return joinSequenceElement;
  }
  
  /**
   * 	Load a JoinSequenceGraphModel from a DOM Element.
   * 	
   * 	@param ele the DOM Element.
   * 	@return a JoinSequenceGraphModel from a DOM Element.
   */
  public static JoinSequenceGraphModel loadJoinGraphModelFromDOMElement(Element ele)
  {
    if (ele == null)
      return null;
    JoinSequenceGraphModel model = new JoinSequenceGraphModel();
    String timestamp = ele.getAttribute("timestamp");
    // Timestamp.valueOf throws IllegalArgumentException when the attribute is not in JDBC escape
    // form; a missing, empty or "null" attribute leaves the timestamp unset.
    if (timestamp != null && timestamp.length() > 0 && !"null".equals(timestamp))
      model.setTimestamp(Timestamp.valueOf(timestamp));
    // Matches join_sequence_diagram elements at any depth below ele.
    NodeList diagrams = ele.getElementsByTagName("join_sequence_diagram");
    if (diagrams == null)
      return model;
    List lst = new ArrayList();
    for (int i = 0, count = diagrams.getLength(); i < count; i++)
    {
      Element diagramEle = (Element) diagrams.item(i);
      JoinSequenceDiagram diagramModel = JoinSequenceDiagram.loadModelFromXMLDOM(diagramEle);
      if (diagramModel != null) lst.add(diagramModel);
    }
    // Diagrams are always set, even when empty, so getDiagrams is non-null after loading.
    model.setDiagrams(new JoinSequenceDiagrams(lst));
    return model;
  }

}
