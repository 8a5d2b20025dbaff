package com.ibm.datatools.dsoe.vph.zos.model.internal.graph.v12;

import com.ibm.datatools.dsoe.vph.core.util.VPHLogTracer;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The model of the join graph, it contains multiple <code>JoinGraphDiagram</code>. 
 */
public class JoinGraphModel
{
  private static String className = JoinGraphModel.class.getName();
  /**
	 * 	The list of diagrams of the join graph. 
	 */
	private List<JoinGraphDiagram> diagrams = new ArrayList<JoinGraphDiagram>();
	/**
	 * 	The time stamp of the join graph. 
	 */
  private Timestamp timestamp;
	
	/**
	 * 	Gets the diagrams of the join graph.
	 * 
	 *	@return the diagrams of the join graph.
	 */
	public JoinGraphDiagrams getDiagrams()
	{
	  // The wrapper is built on the internal list, so changes made through it may affect this
	  // model.
	  return new JoinGraphDiagrams(diagrams);
	}
	
	/**
	 * 	Sets the diagrams of the join graph.
	 * 	
	 * 	@param diagrams the diagrams of the join graph.
	 */
	public void setDiagrams(JoinGraphDiagrams diagrams)
	{
	  // A null argument keeps the existing diagrams; anything else replaces them completely.
	  if (diagrams == null)
	    return;
	  this.diagrams.clear();
	  JoinGraphDiagramIterator it = diagrams.iterator();
	  while(it.hasNext())
	  {
	    this.diagrams.add(it.next());
	  }
	}
	
	/**
	 * Gets a join graph node by a queryblock no and a node id.
	 * @param qbno
	 * @param nodeid
	 * @return the join graph node
	 */
	public JoinGraphNode findJoinGraphNode(String qbno, String nodeid){
	  // Only the first diagram whose id equals qbno is searched, and its result is returned even
	  // if it is null.
	  if (qbno == null || nodeid == null) return null;
	  for(Iterator iterator = this.diagrams.iterator();iterator.hasNext();){
	    JoinGraphDiagram diagram = (JoinGraphDiagram) iterator.next();
	    if (qbno.equals(diagram.getId())){
	      return diagram.getNodeByID(nodeid);
	    }
	  }
	  return null;
	}
	
	/**
	 * Adds a new join graph diagram to the join graph model.
	 * @param diagram join graph diagram.
	 */
	public void addDiagram(JoinGraphDiagram diagram){
	  // Null diagrams are dropped so that toXML never has to skip null entries.
	  if (diagram == null) return;
	  diagrams.add(diagram);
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
   * 	Generate the xml presentation for the join graph model.
   * 	
   * 	@return the xml presentation for the join graph model.
   */
  public Element toXML(Document xmldoc)
  {
    String methodName = "public String toXML()";
    
    if (VPHLogTracer.isTraceEnabled())
      VPHLogTracer.entryLogTrace(className, methodName, "Began to Generate XML for the data model of join graph.");
    Element joinGraphElement = xmldoc.createElement("join_graph");
    // A null timestamp is written as the text "null", which the loader reads back as no
    // timestamp.
    joinGraphElement.setAttribute("timestamp", this.timestamp + "");
    if (diagrams != null && diagrams.size() > 0)
    {
      int count = diagrams.size();
      for (int i = 0; i < count; i++)
      {
        JoinGraphDiagram diagram = (JoinGraphDiagram) diagrams.get(i);
        Element diagramElement = diagram.toXML(xmldoc);
        joinGraphElement.appendChild(diagramElement);
      }
    }
    if (VPHLogTracer.isTraceEnabled())
      VPHLogTracer.exitLogTrace(className, methodName, "XML is generated successfully.");
    return joinGraphElement;
  }
  
  /**
   * 	Load a JoinGraphModel from a DOM Element.
   * 	
   * 	@param ele the DOM Element.
   * 	@return a JoinGraphModel from a DOM Element.
   */
  public static JoinGraphModel loadJoinGraphModelFromDOMElement(Element ele)
  {
    if (ele == null)
      return null;
    JoinGraphModel model = new JoinGraphModel();
    String timestamp = ele.getAttribute("timestamp");
    // Timestamp.valueOf needs the JDBC escape form, for example "2020-01-02 03:04:05.0"; a missing,
    // empty or "null" attribute leaves the timestamp unset.
    if (timestamp != null && timestamp.length() > 0 && !"null".equals(timestamp))
      model.setTimestamp(Timestamp.valueOf(timestamp));
    // getElementsByTagName matches at any depth, so "diagram" elements nested further down are
    // picked up as well.
    NodeList diagrams = ele.getElementsByTagName("diagram");
    if (diagrams == null)
      return model;
    List lst = new ArrayList();
    for (int i = 0, count = diagrams.getLength(); i < count; i++)
    {
      Element diagramEle = (Element) diagrams.item(i);
      JoinGraphDiagram diagramModel = JoinGraphDiagram.loadModelFromXMLDOM(diagramEle);
      model.addDiagram(diagramModel);
    }
    return model;
  }
}
