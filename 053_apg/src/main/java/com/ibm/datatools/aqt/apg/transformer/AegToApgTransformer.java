package com.ibm.datatools.aqt.apg.transformer;

import com.ibm.datatools.aqt.aeg.model.AegAggregationNode;
import com.ibm.datatools.aqt.aeg.model.AegBroadcastNode;
import com.ibm.datatools.aqt.aeg.model.AegDeleteNode;
import com.ibm.datatools.aqt.aeg.model.AegDiskBasedHSJoinNode;
import com.ibm.datatools.aqt.aeg.model.AegGroupByNode;
import com.ibm.datatools.aqt.aeg.model.AegHSJoinNode;
import com.ibm.datatools.aqt.aeg.model.AegInsertNode;
import com.ibm.datatools.aqt.aeg.model.AegJoinNode;
import com.ibm.datatools.aqt.aeg.model.AegLimitNode;
import com.ibm.datatools.aqt.aeg.model.AegMSJoinNode;
import com.ibm.datatools.aqt.aeg.model.AegNLJoinNode;
import com.ibm.datatools.aqt.aeg.model.AegNode;
import com.ibm.datatools.aqt.aeg.model.AegQueryNode;
import com.ibm.datatools.aqt.aeg.model.AegRedistNode;
import com.ibm.datatools.aqt.aeg.model.AegResultNode;
import com.ibm.datatools.aqt.aeg.model.AegReturnNode;
import com.ibm.datatools.aqt.aeg.model.AegSortNode;
import com.ibm.datatools.aqt.aeg.model.AegSubQueryNode;
import com.ibm.datatools.aqt.aeg.model.AegTBScanNode;
import com.ibm.datatools.aqt.aeg.model.AegTableNode;
import com.ibm.datatools.aqt.aeg.model.AegUnionAllNode;
import com.ibm.datatools.aqt.aeg.model.AegUniqueNode;
import com.ibm.datatools.aqt.aeg.model.IAegCostProviderNode;
import com.ibm.datatools.aqt.aeg.model.IAegNode;
import com.ibm.datatools.aqt.aeg.model.IAegNodeVisitor;
import com.ibm.datatools.aqt.aeg.model.IAegRootNode;
import com.ibm.datatools.aqt.aeg.model.IAegRowsAndSizeProviderNode;
import com.ibm.datatools.aqt.debug.Debug;
import com.ibm.datatools.aqt.text.ByteFormat;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.AccessPlanGraphDocumentIterator;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.AccessPlanGraphDocumentMode;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.AccessPlanGraphDocumentType;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.AccessPlanGraphDocuments;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.AccessPlanGraphModel;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.Alignment;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.DiagramIterator;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.DiagramStructure;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.Diagrams;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.Node;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.NodeIterator;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.Nodes;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.OverviewIterator;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.Overviews;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.SourceType;
import com.ibm.db2zos.osc.sc.apg.ui.model.impl.AccessPlanGraphDocumentImpl;
import com.ibm.db2zos.osc.sc.apg.ui.model.impl.AccessPlanGraphDocumentsImpl;
import com.ibm.db2zos.osc.sc.apg.ui.model.impl.AccessPlanGraphModelImpl;
import com.ibm.db2zos.osc.sc.apg.ui.model.impl.DataImpl;
import com.ibm.db2zos.osc.sc.apg.ui.model.impl.DataSeqImpl;
import com.ibm.db2zos.osc.sc.apg.ui.model.impl.DataTitleImpl;
import com.ibm.db2zos.osc.sc.apg.ui.model.impl.DataTitlesImpl;
import com.ibm.db2zos.osc.sc.apg.ui.model.impl.DataViewImpl;
import com.ibm.db2zos.osc.sc.apg.ui.model.impl.DataViewsImpl;
import com.ibm.db2zos.osc.sc.apg.ui.model.impl.DatasImpl;
import com.ibm.db2zos.osc.sc.apg.ui.model.impl.DescriptorImpl;
import com.ibm.db2zos.osc.sc.apg.ui.model.impl.DescriptorsImpl;
import com.ibm.db2zos.osc.sc.apg.ui.model.impl.DiagramImpl;
import com.ibm.db2zos.osc.sc.apg.ui.model.impl.DiagramsImpl;
import com.ibm.db2zos.osc.sc.apg.ui.model.impl.NodeImpl;
import com.ibm.db2zos.osc.sc.apg.ui.model.impl.OverviewImpl;
import com.ibm.db2zos.osc.sc.apg.ui.model.impl.OverviewNodeImpl;
import com.ibm.db2zos.osc.sc.apg.ui.model.impl.OverviewsImpl;
import com.ibm.db2zos.osc.sc.apg.ui.model.impl.SourceImpl;
import com.ibm.icu.text.NumberFormat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

/**
 * Transforms an Access Execution Graph (AEG) into an Access Plan Graph (APG).
 */
public class AegToApgTransformer implements IAegNodeVisitor {

	/**
	 * True only when an existing APG model is passed in; it decides whether query nodes become
	 * RETURN nodes and whether the merge step in transform runs.
	 */
	private final boolean mMergeMode; // controls the behavior of this transformer
	private AccessPlanGraphModelImpl mApgModel;
	private AccessPlanGraphDocumentImpl mApgDoc;
	private DiagramImpl mDiagram;
	private SourceImpl mSource;
	private OverviewImpl mOverview;
	private Map<AegNode, NodeImpl> mNodesMap = new HashMap<AegNode, NodeImpl>();
	private List<DescriptorImpl> mDescrList = new ArrayList<DescriptorImpl>();
	private List<DataViewImpl> mDataViewList = new ArrayList<DataViewImpl>();
	private int mNodeCount = 0;
	private String mDatabaseVersion;

	// the node type for accelerated query node.
	public static final String ACCELERATED_NODE_TYPE = "1063";

	private static final String COPYRIGHT = "*************************************************************" + //$NON-NLS-1$
			"\nLicensed Materials - Property of Example Corp" + //$NON-NLS-1$
			"\n5697-DA7" + //$NON-NLS-1$
			"\n(C) Copyright Example Corp. 2010, 2017." + //$NON-NLS-1$
			"\nUS Government Users Restricted Rights -" + //$NON-NLS-1$
			"\nUse, duplication or disclosure restricted by GSA ADP Schedule" + //$NON-NLS-1$
			"\nContract with Example Corporation" + //$NON-NLS-1$
			"\n*************************************************************"; //$NON-NLS-1$

	/**
	 * Enumerates the possible types for a Data View.
	 */
	public static enum DataViewTypeEnum {
		label, tooltip, all
	}

	/**
	 * Convenience class to compose the node properties data, data views, and descriptors.
	 */
	public static class Lists {
		public final List<DataImpl> ovwDataList = new ArrayList<DataImpl>();
		public final List<DataSeqImpl> labelSeqList = new ArrayList<DataSeqImpl>();
		public final List<DataSeqImpl> tooltipSeqList = new ArrayList<DataSeqImpl>();
		public final List<DataImpl> detailDataList = new ArrayList<DataImpl>();
		public final List<DataSeqImpl> detailSeqList = new ArrayList<DataSeqImpl>();
	}

	/**
	 * Constructor for a transformer working in "merge mode", i.e. an APG Model is supplied and the transformer will merge AEG nodes into the model.
	 * 
	 * @param apgModel
	 *        the APG Model, must not be <code>null</code>
	 */
	public AegToApgTransformer(AccessPlanGraphModelImpl apgModel) {
		assert apgModel != null;
		mMergeMode = true;
		mApgModel = apgModel;

		// unpack apg model and prepare for merging
		AccessPlanGraphDocuments docs = mApgModel.getAccessPlanGraphDocuments();
		if (docs != null) {
			AccessPlanGraphDocumentIterator docIter = docs.iterator();
			if (docIter.hasNext()) {
				mApgDoc = (AccessPlanGraphDocumentImpl)docIter.next();
			}
		}
		// With no existing document, the fields stay null; the lazy getters later create a new
		// document, diagram and overview inside the supplied model.
		if (mApgDoc == null) {
			return;
		}

		Diagrams diagrams = mApgDoc.getDiagrams();
		if (diagrams != null) {
			DiagramIterator diagIter = diagrams.iterator();
			if (diagIter.hasNext()) {
				mDiagram = (DiagramImpl)diagIter.next();
				// Seeds the counter so new node ids continue after the existing ones, for example
				// 7 existing nodes means the next one is n8.
				mNodeCount = mDiagram.getAllNodes().size();
			}
		}

		Overviews overviews = mApgDoc.getOverviews();
		if (overviews != null) {
			OverviewIterator ovIter = overviews.iterator();
			if (ovIter.hasNext()) {
				mOverview = (OverviewImpl)ovIter.next();
			}
		}
		mSource = (SourceImpl)mApgDoc.getSource();
	}

	/**
	 * Constructor for a transformer that is used to transform an entire AEG into a new APG Model and returning this new model on {@link #transform(IAegRootNode)}.
	 */
	public AegToApgTransformer() {
		mMergeMode = false;
	}

	/**
	 * Constructor for a transformer that creates a new APG Model for the given database version.
	 * 
	 * @param databaseVersion
	 */
	public AegToApgTransformer(String databaseVersion) {
		mMergeMode = false;
		// A null database version is stored as empty.
		if (databaseVersion == null || databaseVersion.isEmpty()) {
			mDatabaseVersion = "";
		} else {
			mDatabaseVersion = databaseVersion;
		}
	}

	/**
	 * @return the APG Model, created if it does not exist.
	 */
	private AccessPlanGraphModelImpl getApgModel() {
		if (mApgModel == null) {
			mApgModel = new AccessPlanGraphModelImpl();
			mApgModel.setAppVersion("1.0");
			mApgModel.setDB2Platform("z/OS");
			mApgModel.setDB2Version(mDatabaseVersion);

			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SS");
			String timeStamp = sdf.format(new Date());
			mApgModel.setTimeStamp(timeStamp);
			// getApgModel and getApgDoc call each other, but no endless recursion occurs because
			// the field is assigned before the call. Whichever getter runs first builds both the
			// model and the document.
			mApgModel.setAccessPlanGraphDocuments(new AccessPlanGraphDocumentsImpl(Collections.singletonList(getApgDoc())));
		}
		return mApgModel;
	}

	/**
	 * @return the APG Document, created if it does not exist.
	 */
	private AccessPlanGraphDocumentImpl getApgDoc() {
		if (mApgDoc == null) {
			mApgDoc = new AccessPlanGraphDocumentImpl();
			// mApgDoc is already non-null at this point, so getApgModel's nested getApgDoc call
			// returns this document instead of creating another.
			mApgDoc.setAccessPlanGraphModel(getApgModel());
			mApgDoc.setCommonSchemaDocument(true);
			mApgDoc.setMode(AccessPlanGraphDocumentMode.STANDARD);
			mApgDoc.setType(AccessPlanGraphDocumentType.SERVICE);
			mApgDoc.setUsage("ive");
			mApgDoc.setSource(getSource());
			mApgDoc.setDiagrams(new DiagramsImpl(Collections.singletonList(getDiagram())));
			mApgDoc.setOverviews(new OverviewsImpl(Collections.singletonList(getOverview())));
		}
		return mApgDoc;
	}

	/**
	 * @return the APG Diagram, created if it does not exist.
	 */
	private DiagramImpl getDiagram() {
		if (mDiagram == null) {
			mDiagram = new DiagramImpl();
			// getApgDoc may be re-entered here while it is still building the document; the
			// diagram field is already set, so the nested getDiagram returns this instance.
			mDiagram.setAccessPlanGraphDocument(getApgDoc());
			mDiagram.setId("g1");
			mDiagram.setName("Query");
			mDiagram.setStructure(DiagramStructure.TREE);
		}
		return mDiagram;
	}

	/**
	 * @return the APG Source, created if it does not exist.
	 */
	private SourceImpl getSource() {
		if (mSource == null) {
			mSource = new SourceImpl();
			mSource.setType(SourceType.SINGLEQUERY);
		}
		return mSource;
	}

	/**
	 * @return the APG Overview, created if it does not exist.
	 */
	private OverviewImpl getOverview() {
		if (mOverview == null) {
			mOverview = new OverviewImpl();
			mOverview.setAccessPlanGraphDocument(getApgDoc());
			// Must match the diagram id set in getDiagram ("g1"), or the overview would point at
			// no diagram.
			mOverview.setReferenceDiagramID("g1");
			mOverview.setName("QB overview");
			mOverview.setType("qb_overview");
		}
		return mOverview;
	}

	/**
	 * Creates an APG OverviewNode for the supplied APG Node.
	 * 
	 * @param node
	 * @return the APG OverviewNode
	 */
	private OverviewNodeImpl createOverviewNode(NodeImpl node) {
		OverviewNodeImpl ovwNode = new OverviewNodeImpl();
		ovwNode.setDiagram((DiagramImpl)getDiagram());
		ovwNode.setAlignment(Alignment.HM);
		ovwNode.setReferenceDiagramID(getDiagram().getId());
		ovwNode.setReferenceNodeID(node.getNodeId());
		return ovwNode;
	}

	/**
	 * Creates an APG Node for the current diagram.
	 * 
	 * @param id
	 * @param nodeType
	 * @param parent
	 * @param ovwDescriptorId
	 * @param detDescriptorId
	 * @param horizontal
	 * @return the APG Node.
	 */
	private NodeImpl createNode(int id, String nodeType, NodeImpl parent, String ovwDescriptorId, String detDescriptorId, boolean horizontal) {
		return createNode(id, nodeType, parent, ovwDescriptorId, detDescriptorId, horizontal, getDiagram());
	}

	/**
	 * Creates an APG Node for a given diagram.
	 * 
	 * @param id
	 * @param nodeType
	 * @param parent
	 * @param ovwDescriptorId
	 * @param detDescriptorId
	 * @param horizontal
	 * @param diagram
	 * @return the APG Node.
	 */
	public static NodeImpl createNode(int id, String nodeType, NodeImpl parent, String ovwDescriptorId, String detDescriptorId, boolean horizontal, DiagramImpl diagram) {
		if (horizontal) {
			return createNode(id, nodeType, parent, ovwDescriptorId, detDescriptorId, Alignment.HM, diagram);
		} else {
			return createNode(id, nodeType, parent, ovwDescriptorId, detDescriptorId, Alignment.VB, diagram);
		}
	}

	/**
	 * Creates an APG Node.
	 * 
	 * @param id
	 * @param nodeType
	 * @param parent
	 * @param ovwDescriptorId
	 * @param detDescriptorId
	 * @param alignment
	 * @param diagram
	 * @return the APG Node.
	 */
	public static NodeImpl createNode(int id, String nodeType, NodeImpl parent, String ovwDescriptorId, String detDescriptorId, Alignment alignment, DiagramImpl diagram) {
		NodeImpl node = new NodeImpl();

		node.setAlignment(alignment);
		node.setDescriptLink(detDescriptorId);
		node.setDiagram(diagram);
		node.setId("n" + id);
		node.setLabelViewId(ovwDescriptorId);
		node.setNodeTypeEncoding(nodeType);

		// Non-null parents get the node added to the child list that matches its alignment.
		// Alignments not listed here set the parent link but add no child entry.
		if (parent != null) {
			node.setParent(parent);
			if (Alignment.HM.equals(alignment)) {
				parent.addHMChildNode(node);
			} else if (Alignment.VB.equals(alignment)) {
				parent.addVBChildNode(node);
			} else if (Alignment.HL.equals(alignment)) {
				parent.addHLChildNode(node);
			} else if (Alignment.HR.equals(alignment)) {
				parent.addHRChildNode(node);
			} else if (Alignment.VA.equals(alignment)) {
				parent.addVAChildNode(node);
			} else if (Alignment.VM.equals(alignment)) {
				parent.addVMChildNode(node);
			}
		}
		node.setParent(parent);
		return node;
	}

	/**
	 * Creates an APG Descriptor.
	 * 
	 * @param detailed
	 * @param descriptorId
	 * @param dataViewIds
	 * @param name
	 * @param datas
	 * @return the APG Descriptor
	 */
	private DescriptorImpl createDescriptor(boolean detailed, String descriptorId, String[] dataViewIds, String name, List<DataImpl> datas) {
		return createDescriptor(detailed, descriptorId, dataViewIds, name, datas, getApgDoc());
	}

	/**
	 * Creates an APG Descriptor.
	 * 
	 * @param detailed
	 * @param descriptorId
	 * @param dataViewIds
	 * @param name
	 * @param datas
	 * @param doc
	 * @return the APG Descriptor
	 */
	public static DescriptorImpl createDescriptor(boolean detailed, String descriptorId, String[] dataViewIds, String name, List<DataImpl> datas, AccessPlanGraphDocumentImpl doc) {
		DescriptorImpl descr = new DescriptorImpl(doc);

		for (String dsvId : dataViewIds) {
			descr.addDataViewId(dsvId);
		}
		descr.setDatas(new DatasImpl(datas));
		descr.setId(descriptorId);

		// Detailed descriptors get a Name/Value title row and a type derived from the name.
		// Overview descriptors are always named "label".
		if (detailed) {
			DataTitleImpl dataTitle = new DataTitleImpl();
			dataTitle.setNameTitle("Name");
			dataTitle.addTitleValue("Value");
			descr.setDataTitles(new DataTitlesImpl(Collections.singletonList(dataTitle)));
			descr.setName(name);
			descr.setType("accelerator." + name);
		} else {
			descr.setName("label");
			descr.setType("db2zos.label");
		}
		return descr;
	}

	/**
	 * Creates an APG Data View.
	 * 
	 * @param dataViewType
	 * @param id
	 * @param dataSeqs
	 * @return the APG Data View
	 */
	public static DataViewImpl createDataView(DataViewTypeEnum dataViewType, String id, List<DataSeqImpl> dataSeqs) {
		DataViewImpl dv = new DataViewImpl();

		for (DataSeqImpl dataSeq : dataSeqs) {
			dv.addDataSeq(dataSeq);
		}
		dv.setId(id);
		dv.setType(dataViewType.name());
		return dv;
	}

	/**
	 * Creates an APG Data.
	 * 
	 * @param id
	 * @param name
	 * @param value
	 * @return the APG Data
	 */
	public static DataImpl createData(int id, String name, String value) {
		// Names are escaped only when the browser-based viewer bundle is installed: spaces become
		// &nbsp; and dots become &#x002E;.
		DataImpl data = new DataImpl();			
		data.setId(Integer.toString(id));
		if (isApgBrowserBased()) {
			name = name.replace(" ", "&nbsp;");
			name = name.replace(".", "&#x002E;");
		}
		data.setName(name);
		// An empty or null value is shown as N/A, so callers may pass missing values unchecked.
		if (value == null || value.length() == 0) {
			value = Messages.N_A;
		}
		data.addDataValue(value);
		return data;
	}

	/**
	 * Creates an APG DataSeq.
	 * 
	 * @param dataId
	 * @param order
	 * @return the APG DataSeq
	 */
	public static DataSeqImpl createDataSeq(String dataId, int order) {
		DataSeqImpl dataSeq = new DataSeqImpl();
		dataSeq.setDataid(dataId);
		dataSeq.setOrder(order);
		return dataSeq;
	}

	/**
	 * Creates an APG Data and the corresponding APG DataSeq.
	 * 
	 * @param name
	 * @param value
	 * @param lists
	 * @param labelOrder
	 * @param tooltipOrder
	 * @param detailOrder
	 */
	public static void createDataAndSeqs(String name, String value, Lists lists, int labelOrder, int tooltipOrder, int detailOrder) {
		DataImpl data;
		DataSeqImpl dataSeq;
		// A negative order means "not shown" in that view. Label and tooltip share one Data entry
		// in the overview list, while the detail view gets its own Data in a separate list, so ids
		// are numbered per list, starting at 1.
		if (labelOrder >= 0 || tooltipOrder >= 0) {
			// Data ids are the list position plus one, so they stay unique only as long as entries
			// are appended and never removed from the Lists instance.
			data = (DataImpl)createData(lists.ovwDataList.size() + 1, name, value);
			lists.ovwDataList.add(data);
			if (labelOrder >= 0) {
				dataSeq = (DataSeqImpl)createDataSeq(data.getId(), labelOrder);
				lists.labelSeqList.add(dataSeq);
			}
			if (tooltipOrder >= 0) {
				dataSeq = (DataSeqImpl)createDataSeq(data.getId(), tooltipOrder);
				lists.tooltipSeqList.add(dataSeq);
			}
		}
		if (detailOrder >= 0) {
			data = (DataImpl)createData(lists.detailDataList.size() + 1, name, value);
			lists.detailDataList.add(data);
			dataSeq = (DataSeqImpl)createDataSeq(data.getId(), detailOrder);
			lists.detailSeqList.add(dataSeq);
		}
	}

	/**
	 * Creates an APG Data and the corresponding APG DataSeq for name and ID of the supplied AEG node.
	 * 
	 * @param nb
	 * @param node
	 * @param lists
	 */
	private static void createDataAndSeqsForNameAndId(int nb, AegNode node, Lists lists) {
		createDataAndSeqs(Messages.ID, Integer.toString(nb), lists, 1, -1, -1);
		createDataAndSeqs(Messages.Name, node.getName(), lists, 2, 1, 1);
		if (node.getWhere() != null) {
			createDataAndSeqs(Messages.Where, node.getWhere().toString(), lists, -1, 2, 2);
		}
		if (Debug.cIsRbeDebugMode) {
			createDataAndSeqs("NzNodeNo", Integer.toString(node.getNzNodeNo()), lists, -1, 3, 3); //$NON-NLS-1$
		}
	}

	/**
	 * Creates an APG Data and the corresponding APG DataSeq for Rows and Size of the supplied AEG node.
	 * 
	 * @param node
	 * @param lists
	 */
	private static void createDataAndSeqsForRowsAndSize(IAegRowsAndSizeProviderNode node, Lists lists) {
		createDataAndSeqsForRowsAndSize(node, lists, true);
	}

	/**
	 * Creates an APG Data and the corresponding APG DataSeq for Rows and Size, with an optional "Rows (Size)" label, of the supplied AEG node.
	 * 
	 * @param node
	 * @param lists
	 * @param includeSize
	 */
	private static void createDataAndSeqsForRowsAndSize(IAegRowsAndSizeProviderNode node, Lists lists, boolean includeSize) {
		double rows = node.getRowCount();
		double size = node.getSize();
		String rowsStr;
		String sizeStr;
		// Written as !(x >= 0) so that NaN falls into N/A along with negative values; a plain x <
		// 0 test would let NaN through to the formatter.
		if (!(rows >= 0.0)) {
			rowsStr = Messages.N_A;
		} else if (Double.isInfinite(rows)) {
			rowsStr = Messages.Infinity;
		} else {
			rowsStr = NumberFormat.getInstance().format(rows);
		}

		if (!(size >= 0.0)) {
			sizeStr = Messages.N_A;
		} else if (Double.isInfinite(size)) {
			sizeStr = Messages.Infinity;
		} else {
			sizeStr = ByteFormat.format(size);
		}

		StringBuilder sb = new StringBuilder();
		sb.append(rowsStr).append(" (").append(sizeStr).append(')');
		String rowsSize = sb.toString();

		createDataAndSeqs(Messages.Rows, rowsStr, lists, -1, 10, 10);
		createDataAndSeqs(Messages.Size, sizeStr, lists, -1, 11, 11);
		if (includeSize) {
			createDataAndSeqs("Rows and Size", rowsSize, lists, 3, -1, -1);
		}
	}

	/**
	 * Creates an APG Data and the corresponding APG DataSeq for Cost of the supplied AEG node.
	 * 
	 * @param node
	 * @param lists
	 */
	private static void createDataAndSeqsForCost(IAegCostProviderNode node, Lists lists) {
		double minCost = node.getMinCost();
		double maxCost = node.getMaxCost();
		double confidence = node.getConfidence();
		NumberFormat format = NumberFormat.getInstance();

		// -1.0 is the only value treated as "unknown"; other negative values are still formatted.
		String minCostStr = (minCost == -1.0) ? Messages.N_A : format.format(minCost);
		String maxCostStr = (maxCost == -1.0) ? Messages.N_A : format.format(maxCost);
		String confidenceStr = (confidence == -1.0) ? Messages.N_A : format.format(confidence);

		createDataAndSeqs(Messages.Min_Cost, minCostStr, lists, -1, 20, 20);
		createDataAndSeqs(Messages.Max_Cost, maxCostStr, lists, -1, 21, 21);
		createDataAndSeqs(Messages.Confidence, confidenceStr, lists, -1, 22, 22);
	}

	/**
	 * Creates an APG Data and the corresponding APG DataSeq for the join condition of the supplied AEG node. To be used for join nodes.
	 * 
	 * @param node
	 * @param lists
	 */
	private static void createDataAndSeqsForJoinCondition(AegJoinNode node, Lists lists) {
		String joinCondition = node.getJoinCondition();
		createDataAndSeqs(Messages.Join_condition, joinCondition, lists, -1, 30, 30);
	}

	/**
	 * Creates an APG Node, APG Descriptor, APG DataViews, and adds this newly created APG Node as a child of the APG Node of the supplied AEG node's parent.
	 * 
	 * @param node
	 * @param nodeType
	 * @param descrName
	 * @param lists
	 */
	private void createNodeAndDescrAndDataViews(AegNode node, String nodeType, String descrName, Lists lists) {
		createNodeAndDescrAndDataViews(node, nodeType, descrName, lists, true);
	}

	/**
	 * Creates an APG Node, APG Descriptor, APG DataViews, and adds this newly created APG Node as a child of the APG Node of the supplied AEG node's parent.
	 * 
	 * @param node
	 * @param nodeType
	 * @param descrName
	 * @param lists
	 * @param horizontal
	 */
	private void createNodeAndDescrAndDataViews(AegNode node, String nodeType, String descrName, Lists lists, boolean horizontal) {

		// The new node's number is one past the current count; all ids of this node share it (for
		// example with 4 nodes already present: n5, ldv5, tdv5, ddv5, od5, dd5). In merge mode the
		// count starts at the size of the existing diagram so new ids continue after the existing
		// ones.
		int nodeCount = mNodeCount + 1;

		DataViewImpl ldv = createDataView(DataViewTypeEnum.label, "ldv" + nodeCount, lists.labelSeqList);
		DataViewImpl tdv = createDataView(DataViewTypeEnum.tooltip, "tdv" + nodeCount, lists.tooltipSeqList);
		DataViewImpl ddv = createDataView(DataViewTypeEnum.all, "ddv" + nodeCount, lists.detailSeqList);

		DescriptorImpl ovwDescr = createDescriptor(false, "od" + nodeCount, new String[] { ldv.getId(), tdv.getId() }, descrName, lists.ovwDataList);
		DescriptorImpl detDescr = createDescriptor(true, "dd" + nodeCount, new String[] { ddv.getId() }, descrName, lists.detailDataList);

		NodeImpl parent = null;
		// A null lookup result (parent not mapped, or a root node) yields a node with no parent;
		// it is then attached only through setRootNode or the merge step in transform.
		AegNode aegParent = node.getParent();
		if (aegParent != null) {
			parent = mNodesMap.get(aegParent);
		}
		NodeImpl apgNode = createNode(nodeCount, nodeType, parent, ovwDescr.getId(), detDescr.getId(), horizontal);

		mDataViewList.add(ldv);
		mDataViewList.add(tdv);
		mDataViewList.add(ddv);

		mDescrList.add(ovwDescr);
		mDescrList.add(detDescr);

		mNodesMap.put(node, apgNode);
		// The counter is advanced only after all ids are built, so the visit methods can pass
		// mNodeCount + 1 as the displayed ID and it equals the number used here.
		mNodeCount++;
	}

	/* ************************************ */
	/* Implementation of IAegNodeVisitor */

	@Override
	public void visit(AegTableNode node) {
		Lists lists = new Lists();
		// The ID shown in the label is mNodeCount + 1, which is the same number
		// createNodeAndDescrAndDataViews will use for this node's ids.
		createDataAndSeqsForNameAndId(mNodeCount + 1, node, lists);

		createDataAndSeqsForRowsAndSize(node, lists);

		String tableAlias = node.getAlias();
		String[] distributionKeys = node.getDistributionKeys();
		String[] organizingKeys = node.getOrganizingKeys();
		if (tableAlias != null && tableAlias.length() > 0) {
			createDataAndSeqs(Messages.Alias, tableAlias, lists, -1, 3, 3);
		}
		if (distributionKeys != null && distributionKeys.length > 0) {
			// Keys are joined with ", ", for example {"A","B"} gives "A, B"; an empty array adds
			// no entry.
			StringBuilder sb = new StringBuilder(distributionKeys[0]);
			for (int i = 1; i < distributionKeys.length; ++i) {
				sb.append(", ").append(distributionKeys[i]);
			}
			createDataAndSeqs(Messages.Distribution_Key, sb.toString(), lists, -1, 4, 4);
		}
		if (organizingKeys != null && organizingKeys.length > 0) {
			StringBuilder sb = new StringBuilder(organizingKeys[0]);
			for (int i = 1; i < organizingKeys.length; ++i) {
				sb.append(", ").append(organizingKeys[i]);
			}
			createDataAndSeqs(Messages.Organizing_Key, sb.toString(), lists, -1, 5, 5);
		}

		createNodeAndDescrAndDataViews(node, "0212003a", Messages.table, lists);
	}

	@Override
	public void visit(AegUnionAllNode node) {
		Lists lists = new Lists();
		createDataAndSeqsForNameAndId(mNodeCount + 1, node, lists);

		createDataAndSeqsForRowsAndSize(node, lists);

		createDataAndSeqsForCost(node, lists);

		createNodeAndDescrAndDataViews(node, "0112003e", Messages.union_all, lists);
	}

	@Override
	public void visit(AegNLJoinNode node) {
		Lists lists = new Lists();
		createDataAndSeqsForNameAndId(mNodeCount + 1, node, lists);

		createDataAndSeqsForRowsAndSize(node, lists);

		createDataAndSeqsForCost(node, lists);

		createDataAndSeqsForJoinCondition(node, lists);

		createNodeAndDescrAndDataViews(node, "01160027", Messages.nljoin, lists);
	}

	@Override
	public void visit(AegMSJoinNode node) {
		Lists lists = new Lists();
		createDataAndSeqsForNameAndId(mNodeCount + 1, node, lists);

		createDataAndSeqsForRowsAndSize(node, lists);

		createDataAndSeqsForCost(node, lists);

		createDataAndSeqsForJoinCondition(node, lists);

		createNodeAndDescrAndDataViews(node, "01160026", Messages.msjoin, lists);
	}

	@Override
	public void visit(AegHSJoinNode node) {
		Lists lists = new Lists();
		createDataAndSeqsForNameAndId(mNodeCount + 1, node, lists);

		createDataAndSeqsForRowsAndSize(node, lists);

		createDataAndSeqsForCost(node, lists);

		createDataAndSeqsForJoinCondition(node, lists);

		createNodeAndDescrAndDataViews(node, "01040016", Messages.hsjoin, lists);
	}

	@Override
	public void visit(AegDiskBasedHSJoinNode node) {
		Lists lists = new Lists();
		createDataAndSeqsForNameAndId(mNodeCount + 1, node, lists);

		createDataAndSeqsForRowsAndSize(node, lists);

		createDataAndSeqsForCost(node, lists);

		createDataAndSeqsForJoinCondition(node, lists);

		createNodeAndDescrAndDataViews(node, "01040016", Messages.hsjoin_disk_based, lists);
	}

	@Override
	public void visit(AegAggregationNode node) {
		Lists lists = new Lists();

		createDataAndSeqsForNameAndId(mNodeCount + 1, node, lists);

		createDataAndSeqsForRowsAndSize(node, lists);

		createDataAndSeqsForCost(node, lists);

		String exp = node.getAggregationExpression();
		if (exp != null && exp.length() > 0) {
			createDataAndSeqs(Messages.Aggregation_Expprssion, exp, lists, -1, 30, 30);
		}

		createNodeAndDescrAndDataViews(node, "00006004", Messages.aggregation, lists);
	}

	@Override
	public void visit(AegBroadcastNode node) {
		Lists lists = new Lists();

		createDataAndSeqsForNameAndId(mNodeCount + 1, node, lists);

		createDataAndSeqsForRowsAndSize(node, lists);

		createNodeAndDescrAndDataViews(node, "00006002", Messages.broadcast, lists);
	}

	@Override
	public void visit(AegGroupByNode node) {
		Lists lists = new Lists();
		createDataAndSeqsForNameAndId(mNodeCount + 1, node, lists);

		createDataAndSeqsForRowsAndSize(node, lists);

		createDataAndSeqsForCost(node, lists);

		String groupingColumns = node.getGroupingColumns();
		if (groupingColumns != null && groupingColumns.length() > 0) {
			createDataAndSeqs(Messages.Grouping_columns, groupingColumns, lists, -1, 30, 30);
		}

		createNodeAndDescrAndDataViews(node, "01142014", Messages.group_by, lists);
	}

	@Override
	public void visit(AegQueryNode node) {
		Lists lists = new Lists();

		// In merge mode the query node is shown as a RETURN node. The name is changed on the AEG
		// node itself, so it must be set before the name Data is created.
		if (mMergeMode) {
			// set the name to "RETURN".
			node.setName("RETURN");
		}

		createDataAndSeqsForNameAndId(mNodeCount + 1, node, lists);

		createDataAndSeqsForRowsAndSize(node, lists);

		if (mMergeMode) {
			createNodeAndDescrAndDataViews(node, "00006001", Messages.return1, lists);
		} else {
			createNodeAndDescrAndDataViews(node, "060f002b", Messages.query, lists);
		}

		getSource().addQuery(node.getQuery());

		// visit sub-queries
		if (node.getSubQueryCount() > 0) {
			for (AegSubQueryNode subQueryNode : node.getSubQueries()) {
				transform2(subQueryNode);
			}
		}
		// Only in non-merge mode, and only for the first query node visited. Sub-query visits that
		// reach a nested query node do not replace the root.
		if (!mMergeMode && getDiagram().getRootNode() == null) {
			getDiagram().setRootNode(mNodesMap.get(node));
		}
	}

	@Override
	public void visit(AegRedistNode node) {
		Lists lists = new Lists();
		createDataAndSeqsForNameAndId(mNodeCount + 1, node, lists);

		// Rows and size are passed without the combined label entry, because label slot 3 is used
		// for the distribution keys instead.
		createDataAndSeqsForRowsAndSize(node, lists, false);

		// long distribution keys are shown in full in tooltip and details, truncated in the label
		String distributionKeys = node.getDistributionKeys();
		if (distributionKeys == null || distributionKeys.isEmpty()) {
			createDataAndSeqs(Messages.Distribution_Keys, Messages.N_A, lists, 3, 20, 20);
		} else {
			// For keys longer than 20 characters, the label shows the first 20 plus "..."; the
			// full text goes only to the tooltip and details. For example, 25 characters become 20
			// characters followed by "...".
			if (distributionKeys.length() > 20) {
				createDataAndSeqs(Messages.Distribution_Keys, distributionKeys, lists, -1, 20, 20);
				createDataAndSeqs(Messages.Distribution_Keys_truncated, distributionKeys.substring(0, 20) + "...", lists, 3, -1, -1);
			} else {
				createDataAndSeqs(Messages.Distribution_Keys, distributionKeys, lists, 3, 20, 20);
			}
		}

		createNodeAndDescrAndDataViews(node, "00006003", Messages.redist, lists);

	}

	@Override
	public void visit(AegReturnNode node) {
		Lists lists = new Lists();

		createDataAndSeqsForNameAndId(mNodeCount + 1, node, lists);

		createDataAndSeqsForRowsAndSize(node, lists);

		createNodeAndDescrAndDataViews(node, "00006001", Messages.return1, lists);

		// The RETURN node becomes the overview's root, and each later RETURN visit replaces it.
		// The mNodesMap entry exists because createNodeAndDescrAndDataViews has just run.
		OverviewNodeImpl ovwNode = createOverviewNode(mNodesMap.get(node));
		getOverview().setRootNode(ovwNode);

	}

	@Override
	public void visit(AegSortNode node) {
		Lists lists = new Lists();
		createDataAndSeqsForNameAndId(mNodeCount + 1, node, lists);

		createDataAndSeqsForRowsAndSize(node, lists);

		createDataAndSeqsForCost(node, lists);

		createNodeAndDescrAndDataViews(node, "010c0034", Messages.sort, lists);
	}

	@Override
	public void visit(AegTBScanNode node) {
		Lists lists = new Lists();
		createDataAndSeqsForNameAndId(mNodeCount + 1, node, lists);

		createDataAndSeqsForRowsAndSize(node, lists);

		createDataAndSeqsForCost(node, lists);

		// Predicates are always added; a null or empty value is shown as N/A.
		createDataAndSeqs(Messages.Predicates, node.getPredicates(), lists, -1, 30, 30);

		double maxBytes = node.getMaxBytesReadFromDiskPerNode();
		// Negative byte counts mean "unknown"; those entries are left out rather than shown as
		// N/A.
		if (maxBytes >= 0.0) {
			createDataAndSeqs(Messages.Max_Read_from_disk_per_node, ByteFormat.format(maxBytes), lists, -1, 40, 40);
		}

		double totalBytes = node.getTotalBytesReadFromDisk();
		if (totalBytes >= 0.0) {
			createDataAndSeqs(Messages.Total_read_from_disk, ByteFormat.format(totalBytes), lists, -1, 41, 41);
		}

		createNodeAndDescrAndDataViews(node, "0112003b", Messages.tbscan, lists);
	}

	@Override
	public void visit(AegUniqueNode node) {
		Lists lists = new Lists();
		createDataAndSeqsForNameAndId(mNodeCount + 1, node, lists);

		createDataAndSeqsForRowsAndSize(node, lists);

		createDataAndSeqsForCost(node, lists);

		createNodeAndDescrAndDataViews(node, "0114203f", Messages.unique, lists);
	}

	/**
	 * Visiting sub query node
	 */
	@Override
	public void visit(AegSubQueryNode node) {
		Lists lists = new Lists();
		createDataAndSeqsForNameAndId(mNodeCount + 1, node, lists);

		createDataAndSeqsForRowsAndSize(node, lists);

		// Sub-queries are laid out vertically (VB) under their parent, unlike the horizontal
		// default.
		createNodeAndDescrAndDataViews(node, "00006005", Messages.subquery, lists, false);
	}

	/**
	 * Visiting the limit node
	 */
	@Override
	public void visit(AegLimitNode node) {

	}

	/**
	 * Visiting the resultNode
	 */
	@Override
	public void visit(AegResultNode node) {
		Lists lists = new Lists();
		createDataAndSeqsForNameAndId(mNodeCount + 1, node, lists);

		createDataAndSeqsForRowsAndSize(node, lists);

		createDataAndSeqsForCost(node, lists);
		createNodeAndDescrAndDataViews(node, "00006006", Messages.premature_end, lists);
	}
	
	@Override
	public void visit(AegDeleteNode node) {
		Lists lists = new Lists();
		createDataAndSeqsForNameAndId(mNodeCount + 1, node, lists);		
		createNodeAndDescrAndDataViews(node, "01030007", "delete", lists);
	}
	
	@Override
	public void visit(AegInsertNode node) {
		Lists lists = new Lists();
		createDataAndSeqsForNameAndId(mNodeCount + 1, node, lists);		
		createNodeAndDescrAndDataViews(node, "0103001b", "insert", lists);
	}

	/**
	 * @param root
	 * @return the APG Model containing the APG representation of the supplied root AEG Node and its children.
	 */
	public AccessPlanGraphModel transform(IAegRootNode root) {
		transform2(root);

		// Merging is done only for a query root with exactly one child. The new subtree is hung
		// under the first existing node whose type encoding ends in ACCELERATED_NODE_TYPE; only
		// that first match is used, because of the break.
		if (mMergeMode && root instanceof AegQueryNode && root.getChildCount() == 1) {
			// check if we can/should merge the top-most APG Node from the APG Model with the AEG child node of the query node
			AegQueryNode queryNode = (AegQueryNode)root;
			IAegNode aegNode0 = root.getChild(0);
			NodeImpl apgNode0 = mNodesMap.get(aegNode0);
			NodeImpl apgQueryNode = mNodesMap.get(queryNode);
			Nodes nodes = getDiagram().getAllNodes();
			if (nodes != null) {
				NodeIterator iter = nodes.iterator();
				while (iter.hasNext()) {
					Node node = iter.next();
					if (node.getNodeTypeEncoding().endsWith(ACCELERATED_NODE_TYPE)) {
						NodeImpl apgNode = (NodeImpl)node;
						// If the query node carries its own rows, size or sub-queries, it is kept
						// as a visible node. Otherwise it is skipped and its single child is
						// attached directly, with any sub-queries moved under the accelerated node
						// as vertical children.
						if (queryNode.isRowCountSet() || queryNode.isSizeSet() || queryNode.hasSubQueries()) {
							apgQueryNode.setParent(apgNode);
							apgNode.addHMChildNode(apgQueryNode);
						} else {
							apgNode0.setParent(apgNode);
							apgNode.addHMChildNode(apgNode0);
							// move any subqueries
							for (AegSubQueryNode subQueryNode : queryNode.getSubQueries()) {
								NodeImpl subQueryApgNode = mNodesMap.get(subQueryNode);
								if (subQueryApgNode != null) {
									subQueryApgNode.setParent(apgNode);
									apgNode.addVBChildNode(subQueryApgNode);
								}
							}
						}
						break;
					}
				}
			}
		}

		// Descriptors and data views are set only after the whole tree is visited, because every
		// visit appends to these lists; rebuildModel then runs over the completed document.
		getApgDoc().setDescriptors(new DescriptorsImpl(mDescrList));
		getApgDoc().setDataViews(new DataViewsImpl(mDataViewList));
		getApgModel().rebuildModel();
		return getApgModel();
	}

	/**
	 * Visits a node before its children (pre-order), so each parent's APG node is already in
	 * mNodesMap when a child looks it up in createNodeAndDescrAndDataViews; visiting children
	 * first would leave every child with a null parent.
	 */
	private void transform2(IAegNode node) {
		node.accept(this);
		for (int i = 0, n = node.getChildCount(); i < n; i++) {
			transform2(node.getChild(i));
		}
	}
	
	/**
	 * The bundle check is cached after the first call. The unsynchronized lazy init may run more
	 * than once, but every run gives the same result.
	 */
	private static Boolean cIsApgBrowserBased = null;
	private static boolean isApgBrowserBased() {
		// Platform.getBundle returns null when no resolved bundle has that symbolic name, which
		// selects the non-browser viewer.
		if (cIsApgBrowserBased == null) {
			final String APG_VIEWER_IVE_BUNDLE = "com.ibm.datatools.dsoe.ape.web.adaptor.apg";
			Bundle b = Platform.getBundle(APG_VIEWER_IVE_BUNDLE);

			if (b != null) {
				cIsApgBrowserBased =  Boolean.TRUE;
			} else {
				cIsApgBrowserBased = Boolean.FALSE;
			}
		}
		return cIsApgBrowserBased;
	}

}
