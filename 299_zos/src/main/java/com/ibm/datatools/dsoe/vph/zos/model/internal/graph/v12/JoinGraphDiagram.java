package com.ibm.datatools.dsoe.vph.zos.model.internal.graph.v12;

import com.ibm.datatools.dsoe.vph.core.util.VPHLogTracer;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class JoinGraphDiagram
{

    private static String className = JoinGraphDiagram.class.getName();

    /**
     * The ID of graph
     */
    String id;

    /**
     * The name of the diagram
     */
    String name;

    /**
     * Nodes of the graph
     */
    List nodes;

    /**
     * Edges of the graph
     */
    List edges;

    int width = 0;

    int height = 0;

    /**
     * The constructor of Diagram
     */
    public JoinGraphDiagram()
    {

        // Both lists are created here and never replaced, so the setters and adders always have a
        // list to work on.
        nodes = new ArrayList();
        edges = new ArrayList();

    }

    /**
     * The getter function for diagram ID
     * 
     * @return String the ID of diagram
     */
    public String getId()
    {
        return id;
    }

    /**
     * The setter function for diagram ID
     * 
     * @param id
     *            The new ID of diagram
     * 
     */
    public void setId(String id)
    {
        this.id = id;
    }

    /**
     * The getter function for diagram name
     * 
     * @return String the name of diagram
     */
    public String getName()
    {
        return name;
    }

    /**
     * The setter function for diagram name
     * 
     * @param name
     *            The new name of diagram
     * 
     */
    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * Get all the edges of the graph diagram
     * 
     * @return JoinGraphEdges
     */
    public JoinGraphEdges getEdges()
    {
        return new JoinGraphEdges(this.edges);
    }

    /**
     * Set the edges in the diagram. The old edges would be removed.
     * 
     * @param edges
     *            JoinGraphEdges
     */
    public void setEdges(JoinGraphEdges edges)
    {

        // A null argument leaves the current edges as they are instead of clearing them.
        if (edges != null)
        {
            // The entries are copied into the existing list rather than adopting the caller's
            // list, so the two stay independent.
            this.edges.clear();

            JoinGraphEdgeIterator iterator = edges.iterator();
            while (iterator.hasNext())
                this.edges.add(iterator.next());
        }
    }

    /**
     * Get all the nodes of the graph
     * 
     * @return JoinGraphNodes
     */
    public JoinGraphNodes getNodes()
    {
        return new JoinGraphNodes(this.nodes);
    }

    /**
     * Set the node into the diagram. The old nodes would be deleted.
     * 
     * @param nodes
     */
    public void setNodes(JoinGraphNodes nodes)
    {

        // A null argument keeps the old nodes, the same way setEdges behaves.
        if (nodes != null)
        {
            this.nodes.clear();

            JoinGraphNodeIterator iterator = nodes.iterator();
            while (iterator.hasNext())
            {
                this.nodes.add(iterator.next());
            }
        }
    }

    /**
     * Add a new node to current diagram.
     * 
     * @param node
     *            JoinGraphNode
     */
    public void addNode(JoinGraphNode node)
    {
        if (node != null) nodes.add(node);
    }

    /**
     * Generate the XML element for one graph
     * 
     * @param xmldoc
     *            Document
     * @return Element of the diagram
     */
    public Element toXML(Document xmldoc)
    {
        String methodName = "public String toXML()";
        if (VPHLogTracer.isTraceEnabled()) VPHLogTracer.entryLogTrace(className, methodName, "Began to Generate XML for the JoinGraphDiagram.");

        Element diagramElement = xmldoc.createElement("diagram");
        // width and height are always written, and loadModelFromXMLDOM reads them back.
        diagramElement.setAttribute("id", new StringBuilder().append(this.id).toString());
        diagramElement.setAttribute("name", new StringBuilder().append(this.name).toString());
        diagramElement.setAttribute("width", new StringBuilder().append(this.width).toString());
        diagramElement.setAttribute("height", new StringBuilder().append(this.height).toString());

        // All nodes are written before any edge, which matches the load order; edges resolve their
        // endpoints against nodes that are already loaded.
        if (this.nodes != null && this.nodes.size() > 0)
        {
            int count = this.nodes.size();
            for (int i = 0; i < count; i++)
            {
                JoinGraphNode node = (JoinGraphNode) nodes.get(i);
                Element nodeElement = node.toXML(xmldoc);
                diagramElement.appendChild(nodeElement);
            }
        }

        if (this.edges != null && this.edges.size() > 0)
        {
            int count = this.edges.size();
            for (int i = 0; i < count; i++)
            {
                JoinGraphEdge edge = (JoinGraphEdge) edges.get(i);
                Element edgeElement = edge.toXML(xmldoc);
                diagramElement.appendChild(edgeElement);
            }
        }

        if (VPHLogTracer.isTraceEnabled()) VPHLogTracer.exitLogTrace(className, methodName, "XML is generated successfully.");

        return diagramElement;
    }

    /**
     * The function to get the JoinGraphNode object by the specified ID.
     * 
     * @param id
     *            String as the ID of JoinGraphNode object
     * @return JoinGraphNode if found.
     */
    public JoinGraphNode getNodeByID(String id)
    {
        if (id == null)
            return null;

        // A linear scan that returns the first node whose ID matches, so nodes with duplicate IDs
        // shadow later ones.
        int count = nodes.size();
        for (int i = 0; i < count; i++)
        {
            JoinGraphNode node = (JoinGraphNode) nodes.get(i);

            if (id.equals(node.getId()))
            {
                return node;
            }
        }

        return null;
    }

    /**
     * Add a new JoinGraphEdge into the graph.
     * 
     * @param edge
     */
    public void addEdge(JoinGraphEdge edge)
    {
        if (edge == null)
            return;

        this.edges.add(edge);
    }

    /**
     * The function to search a attribute of JoinGraphNode by the specified type name. This function
     * will call the function getValue() of the Attribute.
     * 
     * @param node
     *            The JoinGraphNode
     * @param type
     *            The name of attribute type
     * @return String as the attribute value
     */
    public static String getAttributeValueFromJoinNode(JoinGraphNode node, String type)
    {
        if (node == null)
            return "";

        Attribute attr = node.getAttributeByType(type);

        if (attr == null)
            return "";

        // A null attribute value turns into the text "null" here, not an empty string.
        return new StringBuilder().append(attr.getValue()).toString();
    }

    /**
     * The function to get the join predicates from a JoinGraphEdge
     * 
     * @param edge
     *            JoinGraphEdge as the edge to be searched
     * @return List, of predicate
     */
    public static List getJoinPredicates(JoinGraphEdge edge)
    {
        List result = new ArrayList();
        if (edge == null)
            return result;

        // The lookup is by attribute name, while getAttributeValueFromJoinNode looks up by type.
        Attribute attr = edge.getAttributes().getAttributeByName("JOIN_PREDICATES");

        if (attr != null)
        {
            Attributes attrs = attr.getCorrelativeAttributes();
            if (attrs != null)
            {
                AttributeIterator its = attrs.iterator();
                while (its.hasNext())
                {
                    Attribute attr_ = its.next();
                    result.add(new StringBuilder().append(attr_.getValue()).toString());
                }
            }
            else
                return result;
        }
        return result;
    }

    /**
     * The function to get the local predicates of specified node.
     * 
     * @param node
     *            JoinGraphNode as the node to be searched.
     * @return List of predicate
     */
    public static List getLocalPredicates(JoinGraphNode node)
    {
        List result = new ArrayList();
        if (node == null)
            return result;

        Attribute attr = node.getAttributes().getAttributeByName("LOCAL_PREDICATES");

        if (attr != null)
        {
            Attributes attrs = attr.getCorrelativeAttributes();
            if (attrs != null)
            {
                AttributeIterator its = attrs.iterator();
                while (its.hasNext())
                {
                    Attribute attr_ = its.next();
                    result.add(new StringBuilder().append(attr_.getValue()).toString());
                }
            }
            else
                return result;
        }
        return result;
    }

    /**
     * The function to search related tables
     * 
     * @param node
     *            JoinGraphNode as the node to be searched
     * @return Map as relationship.
     */
    public Map getRelatedNodes(JoinGraphNode node)
    {
        // A Hashtable rejects null keys and values, so an edge with a null endpoint causes an
        // exception here.
        Map result = new Hashtable();

        if (node == null || this.edges == null)
            return result;

        int count = edges.size();
        for (int i = 0; i < count; i++)
        {
            JoinGraphEdge edge = (JoinGraphEdge) edges.get(i);
            // Both checks run, so a self-loop edge puts the node into its own result. When several
            // edges link the same pair, the last edge's predicates win.
            if (edge.getSource().getId().equals(node.getId())) result.put(edge.getTarget(), getJoinPredicates(edge));

            if (edge.getTarget().getId().equals(node.getId())) result.put(edge.getSource(), getJoinPredicates(edge));
        }

        return result;
    }

    /**
     * Get the height of the diagram
     * 
     * @return int
     */
    public int getHeight()
    {
        return height;
    }

    /**
     * Set the height of the digram
     * 
     * @param height
     *            int
     */
    public void setHeight(int height)
    {
        this.height = height;
    }

    /**
     * Get the width of the diagram
     * 
     * @return int
     */
    public int getWidth()
    {
        return width;
    }

    /**
     * Set the width of the diagram
     * 
     * @param width
     *            int
     */
    public void setWidth(int width)
    {
        this.width = width;
    }

    public static JoinGraphDiagram loadModelFromXMLDOM(Element ele)
    {
        if (ele == null)
            return null;

        JoinGraphDiagram model = new JoinGraphDiagram();
        int count;

        model.setId(ele.getAttribute("id"));
        model.setName(ele.getAttribute("name"));
        String widthValue = ele.getAttribute("width");
        if (widthValue.length() > 0) model.setWidth(Integer.parseInt(widthValue));
        String heightValue = ele.getAttribute("height");
        if (heightValue.length() > 0) model.setHeight(Integer.parseInt(heightValue));

        // Nodes are collected from all descendants, so nodes at any depth inside this diagram are
        // loaded.
        NodeList nodes = ele.getElementsByTagName("node");
        if (nodes != null)
        {

            count = nodes.getLength();
            for (int i = 0; i < count; i++)
            {
                Element nodeEle = (Element) nodes.item(i);

                JoinGraphNode node = JoinGraphNode.loadModelFromXMLDOM(nodeEle);
                if (node != null) model.addNode(node);

            }
        }

        NodeList edgeEles = ele.getElementsByTagName("edge");
        if (edgeEles != null)
        {
            count = edgeEles.getLength();
            for (int i = 0; i < count; i++)
            {
                Element edgeEle = (Element) edgeEles.item(i);

                JoinGraphEdge edgeModel = new JoinGraphEdge();
                edgeModel.setId(edgeEle.getAttribute("id"));

                String source = edgeEle.getAttribute("source");
                String target = edgeEle.getAttribute("target");
                // An ID with no matching node leaves that endpoint null, which getRelatedNodes
                // will later fail on.
                edgeModel.setSource(model.getNodeByID(source));
                edgeModel.setTarget(model.getNodeByID(target));

                // Only the direct attribute children of the edge are read, which skips the
                // attributes nested under correlativeAttributes.
                NodeList attributes = edgeEle.getChildNodes();
                if (attributes != null)
                {
                    int count_ = attributes.getLength();
                    for (int j = 0; j < count_; j++)
                    {

                        Node node = attributes.item(j);
                        if (node == null || !node.getNodeName().equals("attribute"))
                            continue;

                        Element attributeEle = (Element) node;

                        Attribute attr = Attribute.loadModelFromXMLDOM(attributeEle);
                        if (attr != null) edgeModel.addAttribute(attr);

                    }
                }

                model.addEdge(edgeModel);
            }
        }
        else
            return model;
        return model;
    }

}
