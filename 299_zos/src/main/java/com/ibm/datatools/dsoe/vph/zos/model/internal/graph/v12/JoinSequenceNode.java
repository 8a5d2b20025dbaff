package com.ibm.datatools.dsoe.vph.zos.model.internal.graph.v12;

import com.ibm.datatools.dsoe.vph.core.util.VPHLogTracer;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Represents join sequence graph node model
 * 
 */
public class JoinSequenceNode {
	private static String className = JoinSequenceNode.class.getName();

	String id;

	NodeType type;

	Attributes attributes;

	JoinSequenceNode leftNode;

	JoinSequenceNode rightNode;

	/**
	 * @return the attributes
	 */
	public Attributes getAttributes() {
		return attributes;
	}

	/**
	 * @param attributes
	 *            the attributes to set
	 */
	public void setAttributes(Attributes attributes) {
		this.attributes = attributes;
	}

	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @return the type
	 */
	public NodeType getType() {
		return type;
	}

	/**
	 * @param type
	 *            the type to set
	 */
	public void setType(NodeType type) {
		this.type = type;
	}

	/**
	 * @return the leftNode
	 */
	public JoinSequenceNode getLeftNode() {
		return leftNode;
	}

	/**
	 * @param leftNode
	 *            the leftNode to set
	 */
	public void setLeftNode(JoinSequenceNode leftNode) {
		this.leftNode = leftNode;
	}

	/**
	 * @return the rightNode
	 */
	public JoinSequenceNode getRightNode() {
		return rightNode;
	}

	/**
	 * @param rightNode
	 *            the rightNode to set
	 */
	public void setRightNode(JoinSequenceNode rightNode) {
		this.rightNode = rightNode;
	}

	/**
	 * Get the XML representation of this model instance.
	 * 
	 * @return The XML representation of this model instance.
	 */
	public Element toXML(Document xmldoc) {
		String methodName = "public String toXML()";
		if (VPHLogTracer.isTraceEnabled())
			VPHLogTracer.entryLogTrace(className, methodName,
					"Began to Generate XML for the join sequence graph node.");
		// generate the XML DOM
		Element nodeElement = xmldoc.createElement("join_sequence_node");
		// Concatenating with "" turns a null id or type into the text "null" instead of failing,
		// so the element always carries both attributes.
		nodeElement.setAttribute("id", id + "");
		nodeElement.setAttribute("type", type + "");
		// Children are written recursively, so the depth of the output follows the depth of the
		// tree; a node that reaches itself through left or right would never finish.
		if (leftNode != null) {
			Element leftElement = xmldoc.createElement("left");
			Element leftNodeElement = leftNode.toXML(xmldoc);
			leftElement.appendChild(leftNodeElement);
			nodeElement.appendChild(leftElement);
		}
		if (rightNode != null) {
			Element rightElement = xmldoc.createElement("right");
			Element rightNodeElement = rightNode.toXML(xmldoc);
			rightElement.appendChild(rightNodeElement);
			nodeElement.appendChild(rightElement);
		}
		// Attribute elements come after the left and right wrappers; the reader matches children
		// by name, so this order is not needed to read the element back.
		if (attributes != null && attributes.size() > 0) {
			AttributeIterator attriIterator = attributes.iterator();
			while (attriIterator.hasNext()) {
				Attribute attr = attriIterator.next();
				Element attributeElement = attr.toXML(xmldoc);
				nodeElement.appendChild(attributeElement);
			}

		}

		if (VPHLogTracer.isTraceEnabled())
			VPHLogTracer.exitLogTrace(className, methodName,
					"XML is generated successfully.");

		return nodeElement;
	}

	/**
	 * Create the join sequence node model instance from an XML instance.
	 * 
	 * @param ele
	 *            The DOM representation of this model instance.
	 * @return The reference of the newly created instance, or null when the
	 *         element is null.
	 */
	public static JoinSequenceNode getModelFromXMLDOM(Element ele) {
		if (ele == null) {
			return null;
		}
		JoinSequenceNode node = new JoinSequenceNode();
		node.setId(ele.getAttribute("id"));
		// An unknown or missing type string yields a null type, not an error.
		node.setType(NodeType.getType(ele.getAttribute("type")));
		NodeList children = ele.getChildNodes();

		// Even an element with no children gets an empty Attributes collection below unless this
		// early return fires.
		if (children == null)
			return node;

		List lst = new ArrayList();
		int count = children.getLength();
		for (int i = 0; i < count; i++) {
			Node child = children.item(i);
			if (child != null && child.getNodeName().equals("attribute")) {
				Attribute attr = Attribute.loadModelFromXMLDOM((Element) child);
				lst.add(attr);
			} else if (child != null && child.getNodeName().equals("left")) {
				// Only the join_sequence_node children inside the wrapper are read; if there are
				// several, the last one wins because each call replaces the left node.
				Element leftEle = (Element) child;
				if (leftEle == null
						|| leftEle.getChildNodes() == null
						|| leftEle.getChildNodes().getLength() <= 0)
					continue;

				NodeList leftChildren = leftEle.getChildNodes();
				for (int j = 0, count1 = leftChildren.getLength(); j < count1; j++) {
					Node leftChild = leftChildren.item(j);
					if (leftChild != null
							&& leftChild.getNodeName().equals(
									"join_sequence_node")) {
						Element leftNodeEle = (Element) leftChild;
						JoinSequenceNode left = JoinSequenceNode
								.getModelFromXMLDOM(leftNodeEle);
						node.setLeftNode(left);
					}
				}

			} else if (child != null && child.getNodeName().equals("right")) {
				// Same rule as the left branch: the last join_sequence_node inside the right
				// wrapper becomes the right node.
				Element rightEle = (Element) child;
				if (rightEle == null
						|| rightEle.getChildNodes() == null
						|| rightEle.getChildNodes().getLength() <= 0)
					continue;

				NodeList rightChildren = rightEle.getChildNodes();
				for (int j = 0, count1 = rightChildren.getLength(); j < count1; j++) {
					Node rightChild = rightChildren.item(j);
					if (rightChild != null
							&& rightChild.getNodeName().equals(
									"join_sequence_node")) {
						Element rightNodeEle = (Element) rightChild;
						JoinSequenceNode right = JoinSequenceNode
								.getModelFromXMLDOM(rightNodeEle);
						node.setRightNode(right);
					}
				}

			}

		}
		// Attributes are always replaced by a new collection, which is empty when the element has
		// no attribute children.
		node.setAttributes(new Attributes(lst));
		return node;
	}

}
