/*
 * Turns an access plan graph model into an XML document and writes it, indented, to a JAXP result,
 * a byte stream or a character writer. Each serialize call builds a new DOM document whose single
 * root "explain" element holds one "plans" element per graph document. The private create methods
 * each build one element and call one another in the shape of the model, with plan nodes and
 * overview nodes handled recursively. Cross-references such as descriptor links, node links and
 * data view ids are written as id attributes rather than as nested copies. All methods are static
 * and share no state, so separate calls do not affect one another.
 */
package com.ibm.datatools.aqt.apg.serializer;

import com.ibm.db2zos.osc.sc.apg.ui.model.api.AccessPlanGraphDocument;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.AccessPlanGraphDocumentIterator;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.AccessPlanGraphDocuments;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.AccessPlanGraphModel;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.Data;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.DataIterator;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.DataSeq;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.DataTitle;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.DataTitleIterator;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.DataTitles;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.DataView;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.DataViewIterator;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.DataViews;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.Datas;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.Descriptor;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.DescriptorIterator;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.DescriptorLinkSet;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.DescriptorLinkSetIterator;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.DescriptorLinkSets;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.Descriptors;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.Diagram;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.DiagramIterator;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.Diagrams;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.Node;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.NodeIterator;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.NodeLink;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.NodeLinkIterator;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.NodeLinks;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.Nodes;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.Overview;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.OverviewIterator;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.OverviewNode;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.Overviews;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.Source;

import java.io.OutputStream;
import java.io.Writer;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Static-only serializer; the three public serialize overloads are the entry points and every
 * other method is a private element builder.
 */
public class AccessPlanGraphModelXmlSerializer
{
	@SuppressWarnings("unused")
	private static final String COPYRIGHT = ""
		+ "*************************************************************" + "\n"
		+ "Licensed Materials - Property of Acme" + "\n"
		+ "5697-DA7" + "\n"
		+ "(C) Copyright Acme Corp. 2010, 2017." + "\n"
		+ "US Government Users Restricted Rights -" + "\n"
		+ "Use, duplication or disclosure restricted by GSA ADP Schedule" + "\n"
		+ "Contract with Acme Corporation" + "\n"
		+ "*************************************************************";

	/**
	 * Builds the whole DOM tree in memory first and then copies it to the result, so a model error
	 * thrown while building means nothing is written. ParserConfigurationException comes from
	 * creating the builder, TransformerConfigurationException from creating the transformer, and
	 * TransformerException from the write itself.
	 */
	public static void serialize(AccessPlanGraphModel model, Result result)
			throws ParserConfigurationException, TransformerConfigurationException, TransformerException {
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		DocumentBuilder db = dbf.newDocumentBuilder();
		Document document = db.newDocument();

		// A DOM document may hold only one root element, so all content hangs under this single
		// explain element.
		document.appendChild(createExplainElement(document, model));
		// write the xml document to the result
		DOMSource domSource = new DOMSource(document);
		TransformerFactory transformerFactory = TransformerFactory.newInstance();
		// A transformer made without a stylesheet is an identity transform that copies the DOM
		// tree to the result unchanged.
		Transformer transformer = transformerFactory.newTransformer();
		// Asks the transformer to add line breaks between elements so the output is readable; it
		// does not change the tree's content.
		transformer.setOutputProperty(OutputKeys.INDENT, "yes"); //$NON-NLS-1$
		transformer.transform(domSource, result);
	}

	/**
	 * Convenience overload that wraps the stream in a StreamResult and delegates to the Result
	 * version.
	 */
	public static void serialize(AccessPlanGraphModel model, OutputStream outputStream)
			throws ParserConfigurationException, TransformerConfigurationException, TransformerException {
		serialize(model, new StreamResult(outputStream));
	}

	/**
	 * Same as the stream overload, but for character output, where the writer rather than the
	 * transformer decides the encoding of the characters.
	 */
	public static void serialize(AccessPlanGraphModel model, Writer writer)
			throws ParserConfigurationException, TransformerConfigurationException, TransformerException {
		serialize(model, new StreamResult(writer));
	}

	/**
	 * Copies the application version, database platform type, database version and timestamp onto
	 * the root element. If the model has no graph documents, the root is returned with attributes
	 * only.
	 */
	private static Element createExplainElement(Document document, AccessPlanGraphModel model) {
		Element explainElement = document.createElement("explain"); //$NON-NLS-1$
		document.adoptNode(explainElement);
		explainElement.setAttribute("appversion", model.getAppVersion()); //$NON-NLS-1$
		explainElement.setAttribute("dbplatform", model.getDB2Platform().getType()); //$NON-NLS-1$
		explainElement.setAttribute("dbversion", model.getDB2Version()); //$NON-NLS-1$
		explainElement.setAttribute("timestamp", model.getTimeStamp()); //$NON-NLS-1$
		AccessPlanGraphDocuments apgDocuments = model.getAccessPlanGraphDocuments();
		if (apgDocuments == null) {
			return explainElement;
		}
		for (AccessPlanGraphDocumentIterator it = apgDocuments.iterator(); it.hasNext();) {
			explainElement.appendChild(createPlansElement(document, it.next()));
		}
		return explainElement;
	}

	/**
	 * Children are appended in a fixed order: source, data views, diagrams, descriptors, then
	 * overviews. Any collection that is null is skipped, so a document with none of them yields a
	 * plans element carrying only its type, mode and usage attributes.
	 */
	private static Element createPlansElement(Document document, AccessPlanGraphDocument document2) {
		Element plansElement = document.createElement("plans"); //$NON-NLS-1$
		plansElement.setAttribute("type", document2.getType().toString()); //$NON-NLS-1$
		plansElement.setAttribute("mode", document2.getMode().toString()); //$NON-NLS-1$
		plansElement.setAttribute("usage", document2.getUsage()); //$NON-NLS-1$
		Source source = document2.getSource();
		if (source != null) {
			plansElement.appendChild(createSourceElement(document, source));
		}
		DataViews dataViews = document2.getDataViews();
		if (dataViews != null) {
			for (DataViewIterator it = dataViews.iterator(); it.hasNext();) {
				plansElement.appendChild(createDataviewElement(document, it.next()));
			}
		}
		Diagrams diagrams = document2.getDiagrams();
		if (diagrams != null) {
			for (DiagramIterator it = diagrams.iterator(); it.hasNext();) {
				plansElement.appendChild(createDiagramElement(document, it.next()));
			}
		}
		Descriptors descriptors = document2.getDescriptors();
		if (descriptors != null) {
			for (DescriptorIterator it = descriptors.iterator(); it.hasNext();) {
				plansElement.appendChild(createDescriptorElement(document, it.next()));
			}
		}
		Overviews overviews = document2.getOverviews();
		if (overviews != null) {
			for (OverviewIterator it = overviews.iterator(); it.hasNext();) {
				plansElement.appendChild(createOverviewElement(document, it.next()));
			}
		}
		return plansElement;
	}

	private static Element createSourceElement(Document document, Source source) {
		Element sourceElement = document.createElement("source"); //$NON-NLS-1$
		sourceElement.setAttribute("type", source.getType().toString()); //$NON-NLS-1$
		// The name attribute is written only when the name is non-null and non-empty, so an empty
		// name and a missing one give the same output.
		if (source.getName() != null) {
			if (source.getName().length() > 0) {
				sourceElement.setAttribute("name", source.getName()); //$NON-NLS-1$
			}
		}
		// Each query entry is converted with toString and placed in its own query element as a
		// CDATA section, so characters such as < and & in SQL text appear as written instead of as
		// entity references.
		List queryList = source.getQueryList();
		if (queryList != null) {
			for (int i = 0, li = queryList.size(); i < li; ++i) {
				String query = queryList.get(i).toString();
				Element queryElement = document.createElement("query"); //$NON-NLS-1$
				sourceElement.appendChild(queryElement);
				queryElement.appendChild(document.createCDATASection(query));
			}
		}
		return sourceElement;
	}

	private static Element createDataviewElement(Document document, DataView dataView) {
		Element dataviewElement = document.createElement("dataview"); //$NON-NLS-1$
		dataviewElement.setAttribute("id", dataView.getId()); //$NON-NLS-1$
		dataviewElement.setAttribute("type", dataView.getType()); //$NON-NLS-1$
		// The dataseq children must appear in ascending getOrder order, so the list is sorted in
		// place before it is written.
		List dataSeqs = dataView.getDataSeqs();
		if (dataSeqs != null) {
			Collections.sort(dataSeqs, new Comparator<Object>() {
				@Override
				public int compare(Object arg0, Object arg1) {
					// Negative, zero or positive by the difference of the two orders; for orders
					// 3, 1 and 2 the list becomes 1, 2, 3 and the dataseq elements follow that
					// order.
					return ((DataSeq)arg0).getOrder() - ((DataSeq)arg1).getOrder();
				}
			});
			for (int i = 0, li = dataSeqs.size(); i < li; ++i) {
				DataSeq dataSeq = ((DataSeq)dataSeqs.get(i));
				Element dataseqElement = document.createElement("dataseq"); //$NON-NLS-1$
				// Only the data id is written; the referenced data element itself is emitted under
				// its descriptor.
				dataseqElement.setAttribute("dataid", dataSeq.getDataid()); //$NON-NLS-1$
				dataviewElement.appendChild(dataseqElement);
			}
		}
		return dataviewElement;
	}

	private static Element createDiagramElement(Document document, Diagram diagram) {
		Element diagramElement = document.createElement("diagram"); //$NON-NLS-1$
		diagramElement.setAttribute("id", diagram.getId()); //$NON-NLS-1$
		diagramElement.setAttribute("name", diagram.getName()); //$NON-NLS-1$
		diagramElement.setAttribute("structure", diagram.getStructure().toString()); //$NON-NLS-1$
		// The diagram's tree is written by recursing from its root node; without a root the
		// diagram element has only its id, name and structure attributes.
		Node rootNode = diagram.getRootNode();
		if (rootNode != null) {
			diagramElement.appendChild(createNodeElement(document, rootNode));
		}
		return diagramElement;
	}

	/**
	 * Writes a node's attributes, then its node links, then its optional descriptor link, and only
	 * then its child nodes recursively, so the XML nesting depth equals the depth of the node
	 * tree.
	 */
	private static Element createNodeElement(Document document, Node node) {
		Element nodeElement = document.createElement("node"); //$NON-NLS-1$
		nodeElement.setAttribute("id", node.getNodeId()); //$NON-NLS-1$
		nodeElement.setAttribute("type", node.getNodeTypeEncoding()); //$NON-NLS-1$
        // Any failure in this block, such as a missing field or a denied access, is caught and
        // printed to standard error, and the node is still written, just without a labelviewid
        // attribute.
        try {
            // the label view id has no accessor, so it is read from the private field
            Class nodeClass = node.getClass();
            // getDeclaredField searches only the node's runtime class, not its superclasses, so a
            // node type that inherits the field lands in the catch block.
            Field labelViewIdField = nodeClass.getDeclaredField("labelViewId"); //$NON-NLS-1$
            if (!labelViewIdField.isAccessible()) {
                // Access is opened only when the field is not already accessible, since the field
                // is read directly rather than through a method.
                labelViewIdField.setAccessible(true);
            }
            String labelViewId = (String) labelViewIdField.get(node);
            nodeElement.setAttribute("labelviewid", labelViewId); //$NON-NLS-1$
        } catch (Exception e) {
            System.err.println(e.toString());
        }
		// Alignment is optional on plan nodes and is written only when it is set.
		if (node.getAlignment() != null) {
			nodeElement.setAttribute("alignment", node.getAlignment().toString()); //$NON-NLS-1$
		}
		NodeLinks nodeLinks = node.getNodeLinks();
		if (nodeLinks != null) {
			for (NodeLinkIterator it = nodeLinks.iterator(); it.hasNext();) {
				NodeLink nodeLink = it.next();
				Element nodelinkElement = document.createElement("nodelink"); //$NON-NLS-1$
				nodelinkElement.setAttribute("linkto", nodeLink.getLinkTo()); //$NON-NLS-1$
				// The link target is written as an id, and the link type as the string returned by
				// its getType method.
				nodelinkElement.setAttribute("linktype", nodeLink.getLinkType().getType()); //$NON-NLS-1$
				nodeElement.appendChild(nodelinkElement);
			}
		}
		// The descriptor link is a descriptor id, written as a child element only when it is
		// non-null and non-empty.
		String descriptorLink = node.getDescriptLink();
		if (descriptorLink != null) {
			if (descriptorLink.length() > 0) {
				Element descriptorlinkElement = document.createElement("descriptorlink"); //$NON-NLS-1$
				descriptorlinkElement.setAttribute("descriptorid", descriptorLink); //$NON-NLS-1$
				nodeElement.appendChild(descriptorlinkElement);
			}
		}
		Nodes childNodes = node.getChildNodes();
		if (childNodes != null) {
			for (NodeIterator it = childNodes.iterator(); it.hasNext();) {
				nodeElement.appendChild(createNodeElement(document, it.next()));
			}
		}
		return nodeElement;
	}

	/**
	 * Children are appended as data titles, data entries, data view references and descriptor link
	 * lists, in that order. Data views appear here only as dataviewid elements holding their id,
	 * unlike under plans where each full dataview is written.
	 */
	private static Element createDescriptorElement(Document document, Descriptor descriptor) {
		Element descriptorElement = document.createElement("descriptor"); //$NON-NLS-1$
		descriptorElement.setAttribute("id", descriptor.getId()); //$NON-NLS-1$
		descriptorElement.setAttribute("name", descriptor.getName()); //$NON-NLS-1$
		descriptorElement.setAttribute("type", descriptor.getType()); //$NON-NLS-1$
		DataTitles dataTitles = descriptor.getDataTitles();
		if (dataTitles != null) {
			for (DataTitleIterator it = dataTitles.iterator(); it.hasNext();) {
				descriptorElement.appendChild(createDatatitleElement(document, it.next()));
			}
		}
		Datas datas = descriptor.getDatas();
		if (datas != null) {
			for (DataIterator it = datas.iterator(); it.hasNext();) {
				descriptorElement.appendChild(createDataElement(document, it.next()));
			}
		}
		DataViews dataviews = descriptor.getDataViews();
		if (dataviews != null) {
			for (DataViewIterator it = dataviews.iterator(); it.hasNext();) {
				DataView dataview = it.next();
				Element dataviewidElement = document.createElement("dataviewid"); //$NON-NLS-1$
				dataviewidElement.setAttribute("id", dataview.getId()); //$NON-NLS-1$
				descriptorElement.appendChild(dataviewidElement);
			}
		}
		DescriptorLinkSets descriptorLinkSets = descriptor.getDescriptorLinkSets();
		if (descriptorLinkSets != null) {
			for (DescriptorLinkSetIterator it = descriptorLinkSets.iterator(); it.hasNext();) {
				descriptorElement.appendChild(createDescriptorlinklistElement(document, it.next()));
			}
		}
		return descriptorElement;
	}

	private static Element createDatatitleElement(Document document, DataTitle dataTitle) {
		Element datatitleElement = document.createElement("datatitle"); //$NON-NLS-1$
		datatitleElement.setAttribute("nametitle", dataTitle.getNameTitle()); //$NON-NLS-1$
		List titleValues = dataTitle.getTitleValues();
		if (titleValues != null) {
			int numTitleValues = titleValues.size();
			// A single title value becomes plain text inside datatitle; any other count, including
			// zero, goes through the loop, so two values give two titlevalue children and zero
			// values give an empty datatitle element.
			if (numTitleValues == 1) {
				datatitleElement.appendChild(
						document.createTextNode(titleValues.get(0).toString()));
			} else {
				for (int i = 0; i < numTitleValues; ++i) {
					String titleValue = titleValues.get(i).toString();
					Element titlevalueElement = document.createElement("titlevalue"); //$NON-NLS-1$
					datatitleElement.appendChild(titlevalueElement);
					titlevalueElement.appendChild(document.createTextNode(titleValue));
				}
			}
		}
		return datatitleElement;
	}

	private static Element createDataElement(Document document, Data data) {
		Element dataElement = document.createElement("data"); //$NON-NLS-1$
		dataElement.setAttribute("id", data.getId()); //$NON-NLS-1$
		dataElement.setAttribute("name", data.getName()); //$NON-NLS-1$
		dataElement.setAttribute("group", data.getGroup()); //$NON-NLS-1$
		String descriptorLink = data.getDescriptorLink();
		if (descriptorLink != null) {
			if (descriptorLink.length() > 0) {
				Element descriptorlinkElement = document.createElement("descriptorlink"); //$NON-NLS-1$
				// Reads the descriptor link from the data again; the value is the same one checked
				// above.
				descriptorlinkElement.setAttribute("descriptorid", data.getDescriptorLink()); //$NON-NLS-1$
				dataElement.appendChild(descriptorlinkElement);
			}
		}
		List dataValues = data.getDataValues();
		if (dataValues != null) {
			int numDataValues = dataValues.size();
			// Same layout rule as data titles: one value is written as direct text, while two or
			// more become datavalue children and an empty list leaves the data element with no
			// value content.
			if (numDataValues == 1) {
				dataElement.appendChild(
						document.createTextNode(dataValues.get(0).toString()));
			} else {
				for (int i = 0; i < numDataValues; ++i) {
					String dataValue = dataValues.get(i).toString();
					Element datavalueElement = document.createElement("datavalue"); //$NON-NLS-1$
					datavalueElement.appendChild(document.createTextNode(dataValue));
					dataElement.appendChild(datavalueElement);
				}
			}
		}
		return dataElement;
	}

	/**
	 * Each entry in the link set is converted with toString and written as a descriptorlink whose
	 * descriptorid holds that text, in list order.
	 */
	private static Element createDescriptorlinklistElement(Document document, DescriptorLinkSet descriptorLinkSet) {
		Element descriptorlinklistElement = document.createElement("descriptorlinklist"); //$NON-NLS-1$
		descriptorlinklistElement.setAttribute("name", descriptorLinkSet.getName()); //$NON-NLS-1$
		List descriptorLinks = descriptorLinkSet.getLinks();
		if (descriptorLinks != null) {
			int numDescriptorLinks = descriptorLinks.size();
			for (int i = 0; i < numDescriptorLinks; ++i) {
				String descriptorLink = descriptorLinks.get(i).toString();
				Element descriptorlinkElement = document.createElement("descriptorlink"); //$NON-NLS-1$
				descriptorlinkElement.setAttribute("descriptorid", descriptorLink); //$NON-NLS-1$
				descriptorlinklistElement.appendChild(descriptorlinkElement);
			}
		}
		return descriptorlinklistElement;
	}

	private static Element createOverviewElement(Document document, Overview overview) {
		Element overviewElement = document.createElement("overview"); //$NON-NLS-1$
		// The overview refers to its diagram only by that diagram's id; the diagram itself is
		// written separately under plans.
		overviewElement.setAttribute("diagramid", overview.getReferenceDiagram().getId()); //$NON-NLS-1$
		overviewElement.setAttribute("name", overview.getName()); //$NON-NLS-1$
		overviewElement.setAttribute("type", overview.getType()); //$NON-NLS-1$
		Node rootNode = overview.getRootNode();
		// Only an OverviewNode root is written; a null root or a plain Node fails the instanceof
		// check and leaves the overview with attributes only.
		if (rootNode instanceof OverviewNode) {
			overviewElement.appendChild(createOverviewnodeElement(document, (OverviewNode)rootNode));
		}
		return overviewElement;
	}

	/**
	 * Each overview node records which diagram and which node it points at by id, plus its
	 * alignment, then recurses into its children.
	 */
	private static Element createOverviewnodeElement(Document document, OverviewNode overviewNode) {
		Element overviewnodeElement = document.createElement("overviewnode"); //$NON-NLS-1$
		overviewnodeElement.setAttribute("diagramid", overviewNode.getReferenceDiagram().getId()); //$NON-NLS-1$
		overviewnodeElement.setAttribute("nodeid", overviewNode.getReferenceNode().getNodeId()); //$NON-NLS-1$
		overviewnodeElement.setAttribute("alignment", overviewNode.getAlignment().toString()); //$NON-NLS-1$
		Nodes overviewChildNodes = overviewNode.getChildNodes();
		if (overviewChildNodes != null) {
			for (NodeIterator it = overviewChildNodes.iterator(); it.hasNext();) {
				Node node = it.next();
				// Children that are not OverviewNode instances are skipped along with their entire
				// subtrees, since the recursion never reaches them.
				if (node instanceof OverviewNode) {
					overviewnodeElement.appendChild(createOverviewnodeElement(document, (OverviewNode)node));
				}
			}
		}
		return overviewnodeElement;
	}

}
