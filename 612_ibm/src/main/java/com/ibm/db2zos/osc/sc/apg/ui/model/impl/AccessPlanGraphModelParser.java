/*
 * Turns an XML string into the access plan graph model by walking its DOM. parse builds the DOM
 * tree, parseAccessPlanGraphModel reads the explain root, and parseDocument builds each plans
 * document from its source, data views, diagrams, descriptors and overviews, in that order. Node
 * and overview-node trees are built recursively, and addChild files each child into the parent's
 * list for its alignment. The helpers children and values look only at direct child elements, so
 * no deeper nesting is searched. The DOM returns a missing attribute as an empty string, so most
 * model fields read "" rather than null.
 */
package com.ibm.db2zos.osc.sc.apg.ui.model.impl;

import com.ibm.db2zos.osc.sc.apg.ui.exception.FailedToParseXMLException;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.AccessPlanGraphDocumentMode;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.AccessPlanGraphDocumentType;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.AccessPlanGraphModel;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.Alignment;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.DiagramStructure;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.IAccessPlanGraphModelParser;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.SourceType;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Reads an access plan graph from its XML form, as the graph's serializer writes it: an "explain"
 * root (application and database version, platform, time stamp) with one "plans" document each
 * (its source and queries, data views, diagrams of nested "node" elements, descriptors with their
 * titles and data, and overviews of "overviewnode" elements). A node's "alignment" places it among
 * its parent's children (hleft, hmid, hright beside it; vabove, vmid, vbelow above or below; hmid
 * when it has none). Node links and the
 * descriptors' link lists are not read: the model keeps none.
 */
public class AccessPlanGraphModelParser implements IAccessPlanGraphModelParser
{
	/** The graph of an XML text. */
	public AccessPlanGraphModel parse(String xml) throws FailedToParseXMLException
	{
		try
		{
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// Entity references stay in the tree as reference nodes instead of being replaced by
			// their text.
			dbf.setExpandEntityReferences(false);
			// With this Xerces feature, any document carrying a DOCTYPE declaration is rejected,
			// so no DTD or external entity is loaded. A parser that does not know the feature
			// throws ParserConfigurationException, and the generic catch below wraps it.
			dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true); //$NON-NLS-1$
			// The text is read through a StringReader, so the encoding declaration in the XML
			// plays no part. A null xml makes the StringReader constructor throw
			// NullPointerException, which is wrapped as well.
			return parseAccessPlanGraphModel(dbf.newDocumentBuilder().parse(new InputSource(new StringReader(xml))).getDocumentElement());
		}
		catch (FailedToParseXMLException e)
		{
			// Rethrown as is, so the not-an-explain error keeps its own message instead of being
			// wrapped a second time.
			throw e;
		}
		catch (Exception e)
		{
			// Every other failure becomes a FailedToParseXMLException carrying the original as its
			// cause, including malformed XML, configuration errors and runtime errors while
			// building the model.
			throw new FailedToParseXMLException(e.getMessage(), e);
		}
	}

	public AccessPlanGraphModel parseAccessPlanGraphModel(Element root) throws FailedToParseXMLException
	{
		// Only an element named exactly explain is accepted; for an html root the message reads
		// "Not an access plan graph: html".
		if (root == null || !"explain".equals(root.getNodeName())) //$NON-NLS-1$
			throw new FailedToParseXMLException("Not an access plan graph: " + (root == null ? null : root.getNodeName()), null); //$NON-NLS-1$
		AccessPlanGraphModelImpl model = new AccessPlanGraphModelImpl();
		// getAttribute returns an empty string for a missing attribute, so these header values are
		// never null, and the platform is always wrapped in a new DB2Platform.
		model.setAppVersion(root.getAttribute("appversion")); //$NON-NLS-1$
		model.setDB2Platform(root.getAttribute("dbplatform")); //$NON-NLS-1$
		model.setDB2Version(root.getAttribute("dbversion")); //$NON-NLS-1$
		model.setTimeStamp(root.getAttribute("timestamp")); //$NON-NLS-1$
		List<AccessPlanGraphDocumentImpl> documents = new ArrayList<AccessPlanGraphDocumentImpl>();
		for (Element plans : children(root, "plans")) //$NON-NLS-1$
			documents.add(parseDocument(plans, model));
		model.setAccessPlanGraphDocuments(new AccessPlanGraphDocumentsImpl(documents));
		// Runs only after every document is attached, because each diagram's node list is gathered
		// from the node trees built during parsing.
		model.rebuildModel();
		return model;
	}

	private AccessPlanGraphDocumentImpl parseDocument(Element plans, AccessPlanGraphModelImpl model)
	{
		AccessPlanGraphDocumentImpl doc = new AccessPlanGraphDocumentImpl();
		doc.setAccessPlanGraphModel(model);
		doc.setType(AccessPlanGraphDocumentType.toAccessPlanGraphDocumentType(plans.getAttribute("type"))); //$NON-NLS-1$
		doc.setMode(AccessPlanGraphDocumentMode.toAccessPlanGraphDocumentMode(plans.getAttribute("mode"))); //$NON-NLS-1$
		doc.setUsage(plans.getAttribute("usage")); //$NON-NLS-1$
		// When several source elements are present, each replaces the one before, so the document
		// keeps the last.
		for (Element s : children(plans, "source")) //$NON-NLS-1$
		{
			SourceImpl source = new SourceImpl();
			source.setType(SourceType.toSourceType(s.getAttribute("type"))); //$NON-NLS-1$
			// The name is set only when the attribute exists; otherwise the source's name is left
			// untouched.
			if (s.hasAttribute("name")) //$NON-NLS-1$
				source.setName(s.getAttribute("name")); //$NON-NLS-1$
			for (Element q : children(s, "query")) //$NON-NLS-1$
				source.addQuery(q.getTextContent());
			doc.setSource(source);
		}
		List<DataViewImpl> views = new ArrayList<DataViewImpl>();
		for (Element v : children(plans, "dataview")) //$NON-NLS-1$
			views.add(parseDataView(v));
		doc.setDataViews(new DataViewsImpl(views));
		List<DiagramImpl> diagrams = new ArrayList<DiagramImpl>();
		for (Element d : children(plans, "diagram")) //$NON-NLS-1$
		{
			DiagramImpl diagram = new DiagramImpl();
			diagram.setAccessPlanGraphDocument(doc);
			diagram.setId(d.getAttribute("id")); //$NON-NLS-1$
			diagram.setName(d.getAttribute("name")); //$NON-NLS-1$
			diagram.setStructure(DiagramStructure.toDiagramStructure(d.getAttribute("structure"))); //$NON-NLS-1$
			// Each top-level node element becomes the root in turn, so with several the last one
			// is the root; nested nodes are attached inside parseNode.
			for (Element n : children(d, "node")) //$NON-NLS-1$
				diagram.setRootNode(parseNode(n, diagram, null));
			diagrams.add(diagram);
		}
		// The diagrams must be on the document before the overviews are read, because
		// parseOverviewNode resolves its diagram through doc.getDiagramByID.
		doc.setDiagrams(new DiagramsImpl(diagrams));
		List<DescriptorImpl> descriptors = new ArrayList<DescriptorImpl>();
		for (Element d : children(plans, "descriptor")) //$NON-NLS-1$
			descriptors.add(parseDescriptor(d, doc));
		doc.setDescriptors(new DescriptorsImpl(descriptors));
		List<OverviewImpl> overviews = new ArrayList<OverviewImpl>();
		for (Element o : children(plans, "overview")) //$NON-NLS-1$
		{
			OverviewImpl overview = new OverviewImpl();
			overview.setAccessPlanGraphDocument(doc);
			overview.setReferenceDiagramID(o.getAttribute("diagramid")); //$NON-NLS-1$
			overview.setName(o.getAttribute("name")); //$NON-NLS-1$
			overview.setType(o.getAttribute("type")); //$NON-NLS-1$
			for (Element n : children(o, "overviewnode")) //$NON-NLS-1$
				overview.setRootNode(parseOverviewNode(n, doc, null));
			overviews.add(overview);
		}
		doc.setOverviews(new OverviewsImpl(overviews));
		return doc;
	}

	private DataViewImpl parseDataView(Element v)
	{
		DataViewImpl view = new DataViewImpl();
		view.setId(v.getAttribute("id")); //$NON-NLS-1$
		view.setType(v.getAttribute("type")); //$NON-NLS-1$
		// Entries get orders 0, 1, 2 and so on in document order, and
		// DescriptorImpl.getDatasByDataView sorts on this number.
		int order = 0;
		for (Element s : children(v, "dataseq")) //$NON-NLS-1$
		{
			DataSeqImpl seq = new DataSeqImpl();
			seq.setDataid(s.getAttribute("dataid")); //$NON-NLS-1$
			seq.setOrder(order++);
			view.addDataSeq(seq);
		}
		return view;
	}

	private NodeImpl parseNode(Element n, DiagramImpl diagram, NodeImpl parent)
	{
		NodeImpl node = new NodeImpl();
		node.setId(n.getAttribute("id")); //$NON-NLS-1$
		node.setNodeTypeEncoding(n.getAttribute("type")); //$NON-NLS-1$
		// Set only when present, so the node's own value is left as it is otherwise.
		if (n.hasAttribute("labelviewid")) //$NON-NLS-1$
			node.setLabelViewId(n.getAttribute("labelviewid")); //$NON-NLS-1$
		// A missing alignment is passed on as null. Whatever toAlignment returns for it, addChild
		// files any value other than HL, HR, VA, VM or VB under HM.
		Alignment alignment = Alignment.toAlignment(n.hasAttribute("alignment") ? n.getAttribute("alignment") : null); //$NON-NLS-1$ //$NON-NLS-2$
		node.setAlignment(alignment);
		// With several descriptorlink children, each call replaces the one before, so the node
		// keeps the final descriptor id.
		for (Element l : children(n, "descriptorlink")) //$NON-NLS-1$
			node.setDescriptLink(l.getAttribute("descriptorid")); //$NON-NLS-1$
		node.setDiagram(diagram);
		// The node is linked to its parent before its own children are read, so the tree is built
		// top-down and the recursive calls' return values are not needed.
		if (parent != null)
			addChild(parent, node, alignment);
		for (Element c : children(n, "node")) //$NON-NLS-1$
			parseNode(c, diagram, node);
		return node;
	}

	private OverviewNodeImpl parseOverviewNode(Element n, AccessPlanGraphDocumentImpl doc, OverviewNodeImpl parent)
	{
		OverviewNodeImpl node = new OverviewNodeImpl();
		String diagramId = n.getAttribute("diagramid"); //$NON-NLS-1$
		node.setReferenceDiagramID(diagramId);
		node.setReferenceNodeID(n.getAttribute("nodeid")); //$NON-NLS-1$
		// Unlike parseNode, a missing alignment arrives here as an empty string, not null.
		Alignment alignment = Alignment.toAlignment(n.getAttribute("alignment")); //$NON-NLS-1$
		node.setAlignment(alignment);
		// Resolves the referenced diagram within this document, which works only because the
		// diagrams were set before the overviews.
		node.setDiagram(doc.getDiagramByID(diagramId));
		if (parent != null)
			addChild(parent, node, alignment);
		for (Element c : children(n, "overviewnode")) //$NON-NLS-1$
			parseOverviewNode(c, doc, node);
		return node;
	}

	private static void addChild(NodeImpl parent, NodeImpl child, Alignment alignment)
	{
		child.setParent(parent);
		// For example, alignment VB puts the child in the parent's below list, while null, HM or
		// any other value falls through to the last branch.
		if (alignment == Alignment.HL)
			parent.addHLChildNode(child);
		else if (alignment == Alignment.HR)
			parent.addHRChildNode(child);
		else if (alignment == Alignment.VA)
			parent.addVAChildNode(child);
		else if (alignment == Alignment.VM)
			parent.addVMChildNode(child);
		else if (alignment == Alignment.VB)
			parent.addVBChildNode(child);
		else
			parent.addHMChildNode(child);
	}

	private DescriptorImpl parseDescriptor(Element d, AccessPlanGraphDocumentImpl doc)
	{
		// The descriptor keeps the document so that it can later resolve its data view ids.
		DescriptorImpl descriptor = new DescriptorImpl(doc);
		descriptor.setId(d.getAttribute("id")); //$NON-NLS-1$
		descriptor.setName(d.getAttribute("name")); //$NON-NLS-1$
		descriptor.setType(d.getAttribute("type")); //$NON-NLS-1$
		List<DataTitleImpl> titles = new ArrayList<DataTitleImpl>();
		for (Element t : children(d, "datatitle")) //$NON-NLS-1$
		{
			DataTitleImpl title = new DataTitleImpl();
			title.setNameTitle(t.getAttribute("nametitle")); //$NON-NLS-1$
			// titlevalue children give one title each; with none, the datatitle's own direct text
			// becomes the single title.
			for (String value : values(t, "titlevalue")) //$NON-NLS-1$
				title.addTitleValue(value);
			titles.add(title);
		}
		descriptor.setDataTitles(new DataTitlesImpl(titles));
		List<DataImpl> datas = new ArrayList<DataImpl>();
		for (Element e : children(d, "data")) //$NON-NLS-1$
		{
			DataImpl data = new DataImpl();
			data.setId(e.getAttribute("id")); //$NON-NLS-1$
			data.setName(e.getAttribute("name")); //$NON-NLS-1$
			// A missing group reads as an empty string, which matches DataImpl's default.
			data.setGroup(e.getAttribute("group")); //$NON-NLS-1$
			// With several links, each replaces the one before, so the data keeps the last
			// descriptor id.
			for (Element l : children(e, "descriptorlink")) //$NON-NLS-1$
				data.setDescriptorLink(l.getAttribute("descriptorid")); //$NON-NLS-1$
			for (String value : values(e, "datavalue")) //$NON-NLS-1$
				data.addDataValue(value);
			datas.add(data);
		}
		descriptor.setDatas(new DatasImpl(datas));
		// The ids are stored as written and resolved later by DescriptorImpl.getDataViews, which
		// skips ids the document does not hold.
		for (Element v : children(d, "dataviewid")) //$NON-NLS-1$
			descriptor.addDataViewId(v.getAttribute("id")); //$NON-NLS-1$
		return descriptor;
	}

	/** The element's values: one per child element of the name, else its own text (one value). */
	private static List<String> values(Element e, String name)
	{
		// For example, a data element with datavalue children 1 and 2 gives [1, 2], while a data
		// element whose own text is " 12 " gives [12].
		List<String> values = new ArrayList<String>();
		for (Element v : children(e, name))
			values.add(v.getTextContent());
		if (values.isEmpty())
		{
			StringBuilder text = new StringBuilder();
			// Only direct text and CDATA children count, so text inside other child elements is
			// ignored; the text is trimmed, and whitespace-only text leaves the list empty.
			for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling())
				if (c.getNodeType() == Node.TEXT_NODE || c.getNodeType() == Node.CDATA_SECTION_NODE)
					text.append(c.getNodeValue());
			if (text.toString().trim().length() > 0)
				values.add(text.toString().trim());
		}
		return values;
	}

	private static List<Element> children(Element e, String name)
	{
		List<Element> children = new ArrayList<Element>();
		// Only direct children are taken, in document order; unlike getElementsByTagName, this
		// never picks up deeper descendants such as a nested node's own node children.
		for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling())
			if (c.getNodeType() == Node.ELEMENT_NODE && name.equals(c.getNodeName()))
				children.add((Element) c);
		return children;
	}
}
