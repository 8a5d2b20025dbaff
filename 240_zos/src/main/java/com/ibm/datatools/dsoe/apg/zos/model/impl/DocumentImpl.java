package com.ibm.datatools.dsoe.apg.zos.model.impl;

import com.ibm.datatools.dsoe.apg.zos.InputConst;
import com.ibm.datatools.dsoe.apg.zos.model.api.APGDocument;
import com.ibm.datatools.dsoe.apg.zos.model.api.AttrView;
import com.ibm.datatools.dsoe.apg.zos.model.api.Descriptor;
import com.ibm.datatools.dsoe.apg.zos.model.api.Diagram;
import com.ibm.datatools.dsoe.apg.zos.model.api.DiagramIterator;
import com.ibm.datatools.dsoe.apg.zos.model.api.Diagrams;
import com.ibm.datatools.dsoe.apg.zos.model.api.Node;
import com.ibm.datatools.dsoe.apg.zos.model.api.NodeIterator;
import com.ibm.datatools.dsoe.apg.zos.model.api.Nodes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * The Java class DocumentImpl will be used to create an object of DVNDocument.
 */
public class DocumentImpl implements APGDocument {
	/**
	 * The name of the class.
	 */
	private static String className = DocumentImpl.class.getSimpleName();

	/**
	 * The SQL Text of the EXPLAIN data.
	 */
	private String sqlText;

	/**
	 * The type of the document.
	 */
	private int type;
	/**
	 * Records the usage of the document.
	 */
	private String usage;

	/**
	 * This ArrayList stores the collection of DVNDiagramImpl objects.
	 */
	private ArrayList diagrams;

	/**
	 * The collection of descriptors. The key is the global id of the
	 * descriptor. The value is the descriptor
	 */
	private HashMap descriptors;

	/**
	 * The collection of attrview.
	 * key:viewId
	 */
	private HashMap attrviews;

	/**
	 * The parameter loadFactory is set to 0.75.
	 * 
	 * 
	 * A load factor of 0.75 offers a good tradeoff between time and space
	 * costs.
	 */
	private static final float loadFactor = 0.75f;

	/**
	 * The overview diagram of branch explain data.
	 */
	private QueryBlockOverviewDiagramImpl overviewDiagram;

	/**
	 * Constructor.
	 * 
	 * @param tempSQLText
	 *            The SQL text.
	 * @param tempType
	 *            The type of the document.
	 * @param numOfDiagrams
	 *            The number of diagrams.
	 * @param numOfDescriptors
	 *            The number of descriptors.
	 * @param numOfAttrViews
	 *            The number of attrViews
	 */
	public DocumentImpl(String tempSQLText, int tempType, int numOfDiagrams, int numOfDescriptors, int numOfAttrViews) {
		String methodName = "public DocumentImpl(...)";
		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName, "Constructor with the initial values.");
		}

		this.sqlText = tempSQLText;

		this.type = tempType;
		if (InputConst.isTraceEnabled()) {
			InputConst.infoTraceOnly(className, methodName, new StringBuilder().append("SQL Text:").append(tempSQLText).toString());
		}
		if (InputConst.isTraceEnabled()) {
			InputConst.infoTraceOnly(className, methodName, new StringBuilder().append("type:").append(tempType).toString());
		}
		if (InputConst.isTraceEnabled()) {
			InputConst.infoTraceOnly(className, methodName, new StringBuilder().append("numOfDiagrams:").append(numOfDiagrams).toString());
		}
		if (InputConst.isTraceEnabled()) {
			InputConst.infoTraceOnly(className, methodName, new StringBuilder().append("numOfDescriptors:").append(numOfDescriptors).toString());
		}
		if (InputConst.isTraceEnabled()) {
			InputConst.infoTraceOnly(className, methodName, new StringBuilder().append("numOfAttrViews:").append(numOfAttrViews).toString());
		}

		// Each count is checked on its own, in order. A negative diagram count therefore throws
		// before the descriptor or view maps are built, and the message names only the first bad
		// count.
		if (numOfDiagrams < 0) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.errorLogTrace(className, methodName, new StringBuilder().append("Illegal Number of Diagrams :").append(numOfDiagrams).toString());
			}

			throw new IllegalArgumentException(new StringBuilder().append("Illegal Number of Diagrams : ").append(numOfDiagrams).toString());
		} else {
			// A count of zero is accepted. The capacity is only a hint, so more diagrams than
			// numOfDiagrams may still be added later.
			this.diagrams = new ArrayList(numOfDiagrams);
		}

		if (numOfDescriptors < 0) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.errorLogTrace(className, methodName, new StringBuilder().append("Illegal Number of Descriptors : ").append(numOfDescriptors).toString());
			}
			throw new IllegalArgumentException(new StringBuilder().append("Illegal Number of Descriptors : ").append(numOfDescriptors).toString());
		} else {
			// Capacity is chosen so numOfDescriptors entries fit without a rehash: with 6
			// descriptors, (int)(6 / 0.75) + 1 = 9 buckets, and 9 * 0.75 = 6.75 covers 6. The + 1
			// also keeps the capacity at 1 when the count is 0.
			this.descriptors = new HashMap((int) (numOfDescriptors / loadFactor) + 1, loadFactor);
		}

		if (numOfAttrViews < 0) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.errorLogTrace(className, methodName, new StringBuilder().append("Illegal Number of AttrViews :  ").append(numOfAttrViews).toString());
			}

			throw new IllegalArgumentException(new StringBuilder().append("Illegal Number of AttrViews : ").append(numOfAttrViews).toString());
		} else {
			// Same sizing rule as the descriptor map. For example, 3 views give (int)(3 / 0.75) +
			// 1 = 5, so 3 views stay under the resize threshold of 3.75.
			this.attrviews = new HashMap((int) (numOfAttrViews / loadFactor) + 1, loadFactor);
		}
		if (InputConst.isTraceEnabled()) {
			InputConst.exitTraceOnly(className, methodName, "Constructor");
		}
	}

	void setUsage(String realType) {
		this.usage = realType;
	}

	String getUsage() {
		return this.usage;
	}

	/**
	 * Retrieves the type of the document.
	 * 
	 * @return The type of this docuemnt.
	 */
	public int getType() {
		return type;
	}

	/**
	 * Retrieves the SQL Text of the EXPLAIN data.
	 * 
	 * @return The String object holding the SQL Text of the EXPLAIN data.
	 */
	public String getSqlText() {
		return sqlText;
	}

	/**
	 * <p>
	 * Retrieves all the Descriptor objects included in this document. </p>
	 * 
	 * @return A Descriptor array holding the all the Descriptor objects
	 *         included in this document. If there are not any Descriptor
	 *         objects, it returns an empty array.
	 */
	public Descriptor[] getDescriptors() {
		String methodName = "public Descriptor[] getDescriptors()";
		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName, "Began to return all the Descriptor objects included in this document");
		}
		DescriptorImpl[] descriptorImpls = getDescriptorImpls();
		Descriptor[] descriptors = new Descriptor[descriptorImpls.length];
		for (int i = 0; i < descriptors.length; i++) {
			descriptors[i] = (Descriptor) descriptorImpls[i];
		}

		if (InputConst.isTraceEnabled()) {
			InputConst.exitTraceOnly(className, methodName, "Returns all the Descriptor objects");
		}
		return descriptors;
	}

	/**
	 * Retrieves the descriptor object with the given descriptor id.
	 * 
	 * @param descriptorID
	 *            The id specifies the Descriptor object desired to be returned.
	 * @return A Descriptor object will be returned if the descriptor id is a
	 *         valid descriptor ID. If an invalid descriptor id is passed in,
	 *         the method returns null.
	 */
	public Descriptor getDescriptorById(String descriptorID) {
		return (Descriptor) this.getDescriptorImplById(descriptorID);
	}

	/**
	 * <p>
	 * Retrieves all the diagram objects included in this docuemnt.
	 * </p>
	 * 
	 * @return A Diagram array will be returned. The array holds all the Diagram
	 *         objects included in this document. If there are not any diagram,
	 *         it returns an empty array.
	 */
	public Diagram[] getDiagrams() {
		String methodName = "public Diagram[] getDiagrams()";
		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName, "Began to return all the Diagram objects inside this document.");
		}
		DiagramImpl[] diagramImpl = this.getDiagramImpls();
		Diagram[] diagrams = new Diagram[diagramImpl.length];
		for (int i = 0; i < diagramImpl.length; i++) {

			diagrams[i] = (Diagram) diagramImpl[i];
		}
		if (InputConst.isTraceEnabled()) {
			InputConst.exitTraceOnly(className, methodName, "Returns all the Diagram objects inside this document.");
		}
		return diagrams;
	}

	/**
	 * Retrieves the diagram object with the given diagram name.
	 * 
	 * @param diagramName
	 *            The String object specifies the Diagram object desired to be
	 *            returned
	 * @return A Diagram object is returned if the diagram name is a valid
	 *         diagram name. If an invalid diagram name is passed in, the method
	 *         returns null.
	 */
	public Diagram getDiagramByName(String diagramName) {
		return (Diagram) this.getDiagramImplByName(diagramName);
	}

	/**
	 * Retrieves the diagram object with the given diagram id.
	 * 
	 * @param diagramId
	 *            The String object specifies the diagram object desired to be
	 *            returned
	 * @return A Diagram object is returned if the diagram id is a valid diagram
	 *         id. If an invalid diagram id is passed in, the method returns
	 *         null.
	 */
	public Diagram getDiagramById(String diagramId) {
		return (Diagram) this.getDiagramImplById(diagramId);
	}

	/**
	 * Retrieves all the nodes included in all diagrams inside the DVNDocument
	 * object.
	 * 
	 * @return An array of Node objects. This array holds all the nodes included
	 *         in all diagrams inside the current DVNDocument object. If there
	 *         are not any nodes, it returns an empty array.
	 */
	public Node[] getNodes() {
		NodeImpl[] nodeImpls = this.getNodeImpls();

		Node[] nodes = new Node[nodeImpls.length];
		for (int i = 0; i < nodeImpls.length; i++) {
			nodes[i] = (Node) nodeImpls[i];
		}
		return nodes;
	}

	/**
	 * Retrieves all the nodes from all diagrams inside the DVNDocument object
	 * with the given node type. If there are nodes diagrams inside the
	 * DVNDocument who do not have the given node type, they will not be
	 * returned.
	 * 
	 * @param nodeType
	 *            A String specifies the type of Node object desired to be
	 *            returned
	 * @return An array of Node objects are returned. This array will hold all
	 *         the nodes with the passed in node type included in all diagrams
	 *         inside the current DVNDocument object. If there are not any node
	 *         with the given node type, it returns an empty array.
	 */
	public Node[] getNodesByType(String nodeType) {
		NodeImpl[] nodeImpls = this.getNodeImplsByType(nodeType);

		Node[] nodes = new Node[nodeImpls.length];
		for (int i = 0; i < nodes.length; i++) {
			nodes[i] = (Node) nodeImpls[i];
		}
		return nodes;
	}

	/**
	 * Retrieves the target node with the given node id.
	 * 
	 * @param nodeId
	 *            A String specifies the Node object desired to be returned
	 * @return If an invalid node id is specified, it will return Null. If the
	 *         target node is found, it will be returned.
	 */
	public Node getNodeById(String nodeId) {
		return (Node) this.getNodeImplById(nodeId);
	}

	/**
	 * Add the DVNDiagramImpl object in the ArrayList object.
	 * 
	 * @param tempDVNDiagramImpl
	 *            A DiagramImpl object.
	 */
	public void addDiagramImpl(DiagramImpl tempDVNDiagramImpl) {
		this.diagrams.add(tempDVNDiagramImpl);
	}

	/**
	 * <p>
	 * Add the DVNDescriptorImpl objects in the descriptors. The key is the
	 * unique descriptor id, the value is the descriptor.
	 * </p>
	 * 
	 * @param tempDVNDescriptorImpl
	 *            DVNDescriptorImpl which is added to HashMap.
	 */
	public void addDescriptorImpl(DescriptorImpl tempDVNDescriptorImpl) {

		if (tempDVNDescriptorImpl != null) {

			String descriptorId = tempDVNDescriptorImpl.getDescriptorId();

			// Descriptors are keyed by their id, so adding a second descriptor with the same id
			// replaces the first. A null descriptor is ignored without an error.
			this.descriptors.put(descriptorId, tempDVNDescriptorImpl);

		}

	}

	/**
	 * <p>
	 * Add the AttrView objects in the attrviews. The key is the unique
	 * viewId, the value is the AttrView.
	 * </p>
	 * 
	 * @param attrView
	 */
	public void addAttrView(AttrView attrView) {
		if (attrView != null) {
			String viewId = attrView.getViewId();
			// Views are keyed by viewId, so a later view with the same id replaces the earlier
			// one. A null view is ignored.
			this.attrviews.put(viewId, attrView);
		}
	}

	public AttrView getAttrView(String viewId) {
		return (AttrView) this.attrviews.get(viewId);
	}

	/**
	 * <p>
	 * Retrieves the full attribute view type objects included in this document.
	 * there is no duplication.
	 * </p>
	 * and return str array
	 */
	public String[] getAttrViewTypes() {
		String methodName = "public String[] getAttrViewTypes()";
		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName, "Began to all the attribute view type of current diagram.");
		}

		Collection collectionOfValuesAttrView = this.attrviews.values();

		Object[] objects = collectionOfValuesAttrView.toArray();

		ArrayList attrViewTypeList = new ArrayList();
		// Types are de-duplicated ignoring case. The first spelling seen is kept, and that depends
		// on the HashMap's iteration order, so the order of the result is not fixed. The inner
		// scan makes this quadratic in the number of views.
		for (int i = 0; i < objects.length; i++) {
			AttrView attrViewTmp = (AttrView) objects[i];

			String tmpViewType = attrViewTmp.getViewType();

			boolean Repeat = false;

			for (int j = 0; j < attrViewTypeList.size(); j++) {

				if (((String) (attrViewTypeList.get(j))).compareToIgnoreCase(tmpViewType) == 0) {
					Repeat = true;
					break;
				}
			}
			if (!Repeat) {
				attrViewTypeList.add(tmpViewType);
			}
		}

		objects = attrViewTypeList.toArray();

		String[] str = new String[objects.length];

		for (int i = 0; i < objects.length; i++) {
			str[i] = (String) (objects[i]);
		}

		if (InputConst.isTraceEnabled()) {
			InputConst.exitTraceOnly(className, methodName, "Returns all the attribute view type of current diagram.");
		}
		return str;
	}

	/**
	 * Retrieves all the DVNDescriptorImpl objects from the descriptors.
	 * 
	 * @return A DVNDescriptorImpl array will be returned. The array holds all
	 *         the DVNDescriptorImpl objects included in this document. If there
	 *         are not any DVNDescriptorImpl objects, it returns an empty array.
	 */
	DescriptorImpl[] getDescriptorImpls() {
		String methodName = "";
		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName, "Began to all the DescriptorImpl objects in an array.");
		}

		Collection collectionOfValues = this.descriptors.values();

		Object[] objects = collectionOfValues.toArray();

		DescriptorImpl[] descriptorImpls = new DescriptorImpl[objects.length];
		for (int i = 0; i < objects.length; i++)
			descriptorImpls[i] = (DescriptorImpl) objects[i];
		if (InputConst.isTraceEnabled()) {
			InputConst.exitTraceOnly(className, methodName, "Returns all the DescriptorImpl objects in an array.");
		}
		return descriptorImpls;

	}

	/**
	 * Retrieves a DescriptorImpl object from the descriptors with the given
	 * descriptor type.
	 * 
	 * @return A DescriptorImpl array is returned. This array will hold all the
	 *         DescriptorImpl objects with the given descriptor type included in
	 *         this document. If there are not any DescriptorImpl object with
	 *         the give type, it returns an empty array.
	 */
	public DescriptorImpl[] getDescriptorImplsByType(String type) {
		String methodName = "public DescriptorImpl[] getDescriptorImplsByType(String type)";
		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName, "Returns all the descriptor object with the given type.");
		}
		Collection collectionOfValues = this.descriptors.values();

		Object[] objects = collectionOfValues.toArray();
		ArrayList list = new ArrayList();
		for (int i = 0; i < objects.length; i++) {
			DescriptorImpl tempDescriptor = (DescriptorImpl) objects[i];
			// The match ignores case, so "Table" and "TABLE" select the same descriptors. A null
			// type, or a descriptor whose type is null, throws here.
			if (tempDescriptor.getDescriptorType().compareToIgnoreCase(type) == 0) {
				list.add(tempDescriptor);
			}
		}
		if (list.size() > 0) {
			objects = list.toArray();
			DescriptorImpl[] dfs = new DescriptorImpl[objects.length];
			for (int i = 0; i < objects.length; i++)
				dfs[i] = (DescriptorImpl) objects[i];
			if (InputConst.isTraceEnabled()) {
				InputConst.exitTraceOnly(className, methodName, "Returns all the descriptor object with the given type.");
			}
			return dfs;
		}
		if (InputConst.isTraceEnabled()) {
			InputConst.exitTraceOnly(className, methodName, "An empty array is returned.");
		}
		return new DescriptorImpl[0];
	}

	/**
	 * Retrieves a DVNDescriptorImpl object with the given descriptor id from
	 * the descriptors.
	 * 
	 * @return null If an invalid descriptor id is passed in, the method returns
	 *         null.
	 * @return A DVNDescriptorImpl object is returned if the descriptor id is a
	 *         valid descriptor id.
	 */
	DescriptorImpl getDescriptorImplById(String descriptorId) {
		return (DescriptorImpl) this.descriptors.get(descriptorId);

	}

	/**
	 * Set a overview diagram of branch explain.
	 * 
	 * @param overviewDiagram
	 *            The overview diagram of branch explain data.
	 */
	void setQBOverviewDiagramImpl(QueryBlockOverviewDiagramImpl overviewDiagram) {
		this.overviewDiagram = overviewDiagram;
	}

	/**
	 * Get the overview diagram of branch explain.
	 * 
	 * @return qbOverviewDiagram the overview diagram of branch explain data.
	 */
	public QueryBlockOverviewDiagramImpl getQBOverviewDiagramImpl() {
		return this.overviewDiagram;
	}

	/**
	 * <p>
	 * Retrieves the diagram object with the given diagram id.
	 * </p>
	 * 
	 * @param diagramId
	 *            The String object specifies the diagram object desired to be
	 *            returned
	 * @return The diagram object.
	 */
	DiagramImpl getDiagramImplById(String diagramId) {
		String methodName = "DiagramImpl getDiagramImplById(String diagramId)";
		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName, "Began to returns the diagram object with the given diagram id.");

		}
		DiagramImpl tempDVNDiagramImpl;
		for (int i = 0; i < this.diagrams.size(); i++) {
			tempDVNDiagramImpl = (DiagramImpl) this.diagrams.get(i);
			// Ids are compared ignoring case, and the first match in insertion order wins. Null
			// entries in the list are skipped, and a null diagramId throws when compared.
			if ((tempDVNDiagramImpl != null) && (tempDVNDiagramImpl.getDiagramId().compareToIgnoreCase(diagramId) == 0)) {
				return tempDVNDiagramImpl;
			}
		}
		if (InputConst.isTraceEnabled()) {
			InputConst.exitTraceOnly(className, methodName, "Returns the diagram object with the given diagram id.");
		}
		// The exit trace is written only when nothing matches. A successful match returns earlier
		// without tracing its exit.
		return null;
	}

	/**
	 * <p>
	 * Retrieves all the diagram objects included in this document.
	 * </p>
	 * 
	 * @return A DiagramImpl array will be returned. This array hold all the
	 *         DiagramImpl objects included in this document. If there are not
	 *         any diagram objects, it returns an empty array.
	 */
	public DiagramImpl[] getDiagramImpls() {
		Object[] objects = this.diagrams.toArray();
		DiagramImpl[] diagrams = new DiagramImpl[objects.length];

		for (int i = 0; i < objects.length; i++)
			diagrams[i] = (DiagramImpl) objects[i];

		return diagrams;

	}

	/**
	 * <p>
	 * Retrieves the diagram object with the given diagram name.
	 * </p>
	 * 
	 * @param diagramName
	 *            The name of the diagram desired to be returned.
	 */
	DiagramImpl getDiagramImplByName(String diagramName) {

		DiagramImpl tempDVNDiagramImpl;
		for (int i = 0; i < this.diagrams.size(); i++) {
			tempDVNDiagramImpl = (DiagramImpl) this.diagrams.get(i);

			if ((tempDVNDiagramImpl != null)
					&& (tempDVNDiagramImpl.getDiagramName().compareToIgnoreCase(diagramName) == 0)) {
				return tempDVNDiagramImpl;
			}
		}
		return null;
	}

	/**
	 * <p>
	 * Retrieves all the nodes included in all diagrams inside the DVNDocument
	 * object.
	 * </p>
	 * 
	 * @return A DVNNodeImpl array will be returned. The arrays holds all the
	 *         DVNNodeImpl objects included in all diagrams inside the DVNDocument
	 *         object.
	 */
	public NodeImpl[] getNodeImpls() {
		// The initial size is only a guess. trimToSize is called before copying so the list does
		// not keep spare capacity.
		ArrayList listOfNodes = new ArrayList(50);

		DiagramImpl tempDVNTSDiagramImpl;

		for (int i = 0; i < this.diagrams.size(); i++) {
			tempDVNTSDiagramImpl = (DiagramImpl) this.diagrams.get(i);

			if (tempDVNTSDiagramImpl != null) {
				// Nodes are gathered diagram by diagram in insertion order. A node held by two
				// diagrams appears twice in the result.
				listOfNodes.addAll(tempDVNTSDiagramImpl.getNodeCollection());

			}

		}

		listOfNodes.trimToSize();

		Object[] objects = listOfNodes.toArray();

		NodeImpl[] nodeImpls = new NodeImpl[objects.length];

		for (int i = 0; i < objects.length; i++)
			nodeImpls[i] = (NodeImpl) objects[i];

		return nodeImpls;
	}

	/**
	 * <p>
	 * Retrieves a DVNNodeImpl array with the given node type included in all
	 * diagrams inside the DVNDocument object.
	 * </p>
	 * 
	 * @param nodeType
	 *            The node type of the node desired to be returned
	 * @return A DVNNodeImpl array is returned. The array holds all the DVNNodeImpl
	 *         objects with the given node type.
	 */
	public NodeImpl[] getNodeImplsByType(String nodeType) {
		String methodName = "public NodeImpl[] getNodeImplsByType(String nodeType)";
		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName, "Began to  get all the NodeImpl objects with the given type");

		}
		ArrayList listOfNodes = new ArrayList(10);

		DiagramImpl tempDVNSTDiagramImpl;

		for (int i = 0; i < this.diagrams.size(); i++) {
			NodeImpl[] nodesPerDiagram;

			tempDVNSTDiagramImpl = (DiagramImpl) this.diagrams.get(i);

			if (tempDVNSTDiagramImpl != null) {
				nodesPerDiagram = tempDVNSTDiagramImpl.getNodeImplsByType(nodeType);

				for (int j = 0; j < nodesPerDiagram.length; j++) {

					listOfNodes.add(nodesPerDiagram[j]);

				}

			}

		}
		listOfNodes.trimToSize();

		Object[] objects = listOfNodes.toArray();

		NodeImpl[] nodeImpls = new NodeImpl[objects.length];

		for (int i = 0; i < objects.length; i++)
			nodeImpls[i] = (NodeImpl) objects[i];

		if (InputConst.isTraceEnabled()) {
			InputConst.exitTraceOnly(className, methodName, "Returns all the NodeImpl objects with the given type");

		}
		return nodeImpls;
	}

	/**
	 * <p>
	 * Retrieves the target node with the given node id.
	 * </p>
	 * 
	 * @param nodeId
	 *            The node id of the node desired to be returned
	 * @return A DVNNodeImpl object will be returned.
	 */
	NodeImpl getNodeImplById(String nodeId) {
		DiagramImpl diagramImpl;
		NodeImpl nodeImpl;
		for (int i = 0; i < this.diagrams.size(); i++) {
			diagramImpl = (DiagramImpl) this.diagrams.get(i);

			if (diagramImpl != null) {
				// Only the first diagram that holds a node with this id is consulted, so a
				// duplicate id in a later diagram is never reached.
				nodeImpl = diagramImpl.getNodeImplById(nodeId);
				if (nodeImpl != null) {
					return nodeImpl;
				}
			}
		}
		return null;

	}

	/**
	 * <p>
	 * This method will set all the descriptor objects to corresponding node
	 * objects.
	 * </p>
	 * 
	 */
	void setDescriptorToLink() {

		/*
		 * Collection's toArray will return the array in the same order as the
		 * iterator's returned. Also set's toArray will return the array in the
		 * same order as the iterator's returned
		 */

		Collection collectionOfDescriptors = this.descriptors.values();

		Iterator iteratorForDescriptors = collectionOfDescriptors.iterator();

		Object descriptorObject;
		DescriptorImpl descriptor;

		while (iteratorForDescriptors.hasNext()) {
			descriptorObject = iteratorForDescriptors.next();

			descriptor = (DescriptorImpl) descriptorObject;

			// Every descriptor receives this document so it can resolve its links. This should run
			// only after all diagrams and descriptors have been added, or links to later entries
			// cannot be found.
			descriptor.setDescriptorToLink(this);
		}

	}

	public AttrView[] getAttrView() {
		Collection collectionOfValuesAttrView = this.attrviews.values();

		Object[] objects = collectionOfValuesAttrView.toArray();

		AttrView[] s = new AttrView[objects.length];
		for (int i = 0; i < objects.length; i++) {
			s[i] = (AttrView) objects[i];
		}

		return s;
	}

	public Diagrams getAllDiagrams() {
		String methodName = "public Diagrams getAllDiagrams()";
		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName, "Returns all the Diagram objects inside this document");
		}
		DiagramImpl[] diagramImpl = this.getDiagramImpls();
		// getDiagramImpls always returns an array, so this branch never runs and the method never
		// returns null.
		if (diagramImpl == null) {
			if (InputConst.isTraceEnabled()) {
				InputConst.exitTraceOnly(className, methodName, "The returned the Diagram objects inside this document is null.");
			}
			return null;
		}
		ArrayList lst = new ArrayList();
		for (int i = 0; i < diagramImpl.length; i++) {
			lst.add(diagramImpl[i]);
		}
		if (InputConst.isTraceEnabled()) {
			InputConst.exitTraceOnly(className, methodName, "Returns all the Diagram objects inside this document");
		}

		return new DiagramsImpl(lst);
	}

	public Nodes getAllNodes() {
		String methodName = "public Nodes getAllNodes()";
		if (InputConst.isTraceEnabled()) {
			InputConst.entryTraceOnly(className, methodName, "Returns all Node objects inside this document");
		}
		NodeImpl[] nodes = this.getNodeImpls();
		// getNodeImpls always returns an array, so this null branch never runs either.
		if (nodes == null) {
			if (InputConst.isTraceEnabled()) {
				InputConst.exitTraceOnly(className, methodName, "The returned Node objects inside this document is null.");
			}
			return null;
		}
		ArrayList lst = new ArrayList();
		for (int i = 0; i < nodes.length; i++) {
			lst.add(nodes[i]);
		}
		if (InputConst.isTraceEnabled()) {
			InputConst.exitTraceOnly(className, methodName, "Returns all Node objects inside this document");
		}

		return new NodesImpl(lst);
	}

	public List getRightSiblingNodes(Node node, Diagram currentDiagram) {
		List result = new ArrayList();
		//find QABlockOverview Diagram
		QueryBlockOverviewDiagramImpl qbOverviewDiagramImpl = this.getQBOverviewDiagramImpl();
		if (qbOverviewDiagramImpl != null) {
			//find the Root node
			QueryBlockOverviewNodeImpl qbOverviewNodeImpl = (QueryBlockOverviewNodeImpl) qbOverviewDiagramImpl.getRootNode();
			List qbs = new ArrayList();
			// The diagram referenced from each overview node is collected, and any diagram not in
			// that set is treated as the full plan diagram.
			makeQBDiagramSelection(qbs, qbOverviewNodeImpl);
			DiagramIterator diagrams = this.getAllDiagrams().iterator();
			Diagram total = null;
			// If several diagrams fall outside the query-block set, the last one in iteration
			// order is used.
			while (diagrams.hasNext()) {
				Object obj = diagrams.next();
				if (qbs.contains(obj) == false) {
					total = (Diagram) obj;
					//In theory, only one diagram left
				}
			}
			Node sameNode = null;
			if (total != null) {
				// Nodes are matched across diagrams by their "ID" label text rather than by object
				// identity. A node without that label never matches.
				String nodeid = (String) node.getLabelTextByType("ID");
				NodeIterator nodes = total.getAllNodes().iterator();
				while (nodes.hasNext()) {
					Node node_ = (Node) nodes.next();
					String nodeid_ = (String) node_.getLabelTextByType("ID");
					if (nodeid != null && nodeid.equals(nodeid_)) {
						sameNode = node_;
						break;
					}
				}
			}
			if (sameNode != null) {
				NodeImpl[] nodes = ((NodeImpl) sameNode).getVChildNodeImpls();
				for (int i = 0; nodes != null && i < nodes.length; i++) {
					result.add(nodes[i]);
				}
			}
			// When an overview exists, the result comes from the matched node in the full diagram
			// only. It is empty if no diagram or no matching node is found.
			return result;
		}
		//Not qb, so simply get vertical child nodes
		NodeImpl[] nodes = ((NodeImpl) node).getVChildNodeImpls();
		for (int i = 0; nodes != null && i < nodes.length; i++) {
			result.add(nodes[i]);
		}
		return result;
	}

	//if is qb diagram, return the the highest level nodes for the diagram who is not qb
	public List getLeftSiblingNodes(Node node, Diagram currentDiagram) {
		List result = new ArrayList();
		//find QABlockOverview Diagram
		QueryBlockOverviewDiagramImpl qbOverviewDiagramImpl = this.getQBOverviewDiagramImpl();
		if (qbOverviewDiagramImpl != null) {
			//find the Root node
			QueryBlockOverviewNodeImpl qbOverviewNodeImpl = (QueryBlockOverviewNodeImpl) qbOverviewDiagramImpl.getRootNode();
			List qbs = new ArrayList();
			makeQBDiagramSelection(qbs, qbOverviewNodeImpl);
			DiagramIterator diagrams = this.getAllDiagrams().iterator();
			Diagram total = null;
			while (diagrams.hasNext()) {
				Object obj = diagrams.next();
				if (qbs.contains(obj) == false) {
					total = (Diagram) obj;
					//In theory, only one diagram left
				}
			}
			Node sameNode = null;
			if (total != null) {
				String nodeid = (String) node.getLabelTextByType("ID");
				NodeIterator nodes = total.getAllNodes().iterator();
				while (nodes.hasNext()) {
					Node node_ = (Node) nodes.next();
					String nodeid_ = (String) node_.getLabelTextByType("ID");
					if (nodeid != null && nodeid.equals(nodeid_)) {
						sameNode = node_;
						break;
					}
				}
			}
			if (sameNode != null) {
				//Find all vicinity nodes
				NodeIterator iterator = total.getAllNodes().iterator();
				while (iterator.hasNext()) {
					NodeImpl node_ = (NodeImpl) iterator.next();
					// Identity comparison is used here, so only the exact object found by ID
					// matching counts. The node itself is never listed as its own parent.
					if (node_ == sameNode) {
						//ignore the same
						continue;
					}
					NodeImpl[] vnodes = node_.getVChildNodeImpls();
					//TODO: should HNode be also included?
					for (int i = 0; i < vnodes.length; i++) {
						NodeImpl vnode = vnodes[i];
						if (vnode != sameNode) {
							continue;
						}
						result.add(node_);
						break;
					}
				}
			} else {
				return result;
			}
			return result;
		}
		//Find all vicinity nodes
		NodeIterator iterator = currentDiagram.getAllNodes().iterator();
		while (iterator.hasNext()) {
			NodeImpl node_ = (NodeImpl) iterator.next();
			if (node_ == node) {
				//ignore the same
				continue;
			}
			NodeImpl[] vnodes = node_.getVChildNodeImpls();
			//TODO: should HNode be also included?
			for (int i = 0; i < vnodes.length; i++) {
				NodeImpl vnode = vnodes[i];
				if (vnode != node) {
					continue;
				}
				result.add(node_);
				break;
			}
		}
		//Find all vertical child nodes
		NodeImpl[] nodes = ((NodeImpl) node).getVChildNodeImpls();
		for (int i = 0; nodes != null && i < nodes.length; i++) {
			result.add(nodes[i]);
		}
		return result;
	}

	/**
	 * The overview tree is walked depth-first, vertical children before horizontal children. Every
	 * non-null referenced diagram is collected, so a diagram shared by several nodes is added more
	 * than once. getVChildNodes and getHChildNodes must return non-null arrays.
	 */
	private void makeQBDiagramSelection(List nameList, QueryBlockOverviewNodeImpl qbOverviewNodeImpl) {
		DiagramImpl diagram = qbOverviewNodeImpl.getRefDiagramImpl();
		if (diagram != null) {
			nameList.add(diagram);
		}
		Node[] vChildNodes = qbOverviewNodeImpl.getVChildNodes();
		for (int i = 0; i < vChildNodes.length; i++) {
			QueryBlockOverviewNodeImpl childNode = (QueryBlockOverviewNodeImpl) vChildNodes[i];
			if (childNode != null) {
				makeQBDiagramSelection(nameList, childNode);
			}
		}
		Node[] hChildNodes = qbOverviewNodeImpl.getHChildNodes();
		for (int i = 0; i < hChildNodes.length; i++) {
			QueryBlockOverviewNodeImpl childNode = (QueryBlockOverviewNodeImpl) hChildNodes[i];
			if (childNode != null) {
				makeQBDiagramSelection(nameList, childNode);
			}
		}
	}
}
