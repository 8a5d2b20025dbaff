package com.ibm.datatools.dsoe.ape.web.adaptor.model;

import com.ibm.db2zos.osc.sc.apg.ui.model.api.AccessPlanGraphDocument;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.AccessPlanGraphDocumentIterator;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.AccessPlanGraphModel;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.DiagramIterator;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.Label;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.LabelIterator;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.NodeIterator;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.NodeLinkIterator;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.Nodes;
import com.ibm.db2zos.osc.sc.apg.ui.model.impl.AccessPlanGraphModelParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Written (no part held it): the skeleton of one access plan the explorer shows, kept as its access
 * plan graph XML. An adaptor gives it for a cached plan (IAdaptor.getAccessPlanGraphSkeleton); a
 * saved one is loaded back from that XML, which gives its platform, version, explain time, the
 * statement and the diagrams (one a query block) the web layout lays out.
 */
public class AccessPlanGraphSkeletonInfo
{
	private String xml;

	private String dbPlatform;

	private String dbVersion;

	private String explainTimestamp;

	private String orginalSQLStatement;

	private String optimizedSQLStatement;

	private List<String> diagnosticMessages = new ArrayList<String>();

	private ExplainOptions explainOptions;

	private List<Diagram> diagrams = new ArrayList<Diagram>();

	private boolean licensed;

	private TabularStyleAccessPlan tabularStylePlans;

	private TreeStyleAccessPlan treeStylePlans;

	private MiniplanStyleAccessPlan miniplanStylePlans;

	/**
	 * Loads the skeleton from its access plan graph XML; XML that is no access plan graph is refused
	 * and leaves the skeleton as it was.
	 */
	public void load(String xml) throws Exception
	{
		AccessPlanGraphModel model = new AccessPlanGraphModelParser().parse(xml);
		List<Diagram> loaded = new ArrayList<Diagram>();
		String statement = null;
		for (AccessPlanGraphDocumentIterator docs = model.getAccessPlanGraphDocuments().iterator(); docs.hasNext();)
		{
			AccessPlanGraphDocument doc = docs.next();
			if (statement == null && doc.getSource() != null && doc.getSource().getQueryList() != null
					&& !doc.getSource().getQueryList().isEmpty())
				statement = (String) doc.getSource().getQueryList().get(0);
			if (doc.getDiagrams() == null)
				continue;
			for (DiagramIterator it = doc.getDiagrams().iterator(); it.hasNext();)
			{
				com.ibm.db2zos.osc.sc.apg.ui.model.api.Diagram graph = it.next();
				Diagram diagram = new Diagram();
				diagram.setName(graph.getName());
				if (graph.getRootNode() != null)
					diagram.setRootNode(toNode(graph.getRootNode()));
				loaded.add(diagram);
			}
		}
		this.xml = xml;
		this.dbPlatform = model.getDB2Platform() == null ? null : model.getDB2Platform().getType();
		this.dbVersion = model.getDB2Version();
		this.explainTimestamp = model.getTimeStamp();
		this.orginalSQLStatement = statement;
		this.diagrams = loaded;
	}

	/** A graph node as the web view's node: its labels, encoding, tooltip, links and children. */
	private static Node toNode(com.ibm.db2zos.osc.sc.apg.ui.model.api.Node graphNode)
	{
		Node node = new Node();
		node.setIdentifier(graphNode.getNodeId());
		node.setNameLabel(graphNode.getDisplayedLabel_A());
		node.setSubheadingLabel(graphNode.getDisplayedLabel_B());
		node.setNumberLabel(graphNode.getDisplayedNumber());
		node.setEncodingCode(graphNode.getNodeTypeEncoding());
		if (graphNode.getTipLabels() != null)
		{
			for (LabelIterator it = graphNode.getTipLabels().iterator(); it.hasNext();)
			{
				Label label = it.next();
				AtomicProperty tip = new AtomicProperty();
				tip.setName(label.getName());
				tip.setValue(label.getValue());
				tip.setGroup(label.getGroup());
				node.getTooltips().add(tip);
			}
		}
		if (graphNode.getNodeLinks() != null)
		{
			for (NodeLinkIterator it = graphNode.getNodeLinks().iterator(); it.hasNext();)
				node.getCorrelatedNodeIds().add(it.next().getLinkTo());
		}
		addChildren(node.getHorizontalChildren(), graphNode.getHLChildNodes());
		addChildren(node.getHorizontalChildren(), graphNode.getHMChildNodes());
		addChildren(node.getHorizontalChildren(), graphNode.getHRChildNodes());
		addChildren(node.getVerticalChildren(), graphNode.getVAChildNodes());
		addChildren(node.getVerticalChildren(), graphNode.getVMChildNodes());
		addChildren(node.getVerticalChildren(), graphNode.getVBChildNodes());
		return node;
	}

	private static void addChildren(List<Node> children, Nodes graphNodes)
	{
		if (graphNodes == null)
			return;
		for (NodeIterator it = graphNodes.iterator(); it.hasNext();)
			children.add(toNode(it.next()));
	}

	/** The skeleton's XML form, as load reads it; null before one is loaded. */
	public String toXML()
	{
		return xml;
	}

	public String getDbPlatform()
	{
		return dbPlatform;
	}

	public String getDbVersion()
	{
		return dbVersion;
	}

	/** When the plan was explained, as the graph gives it; null when not known. */
	public String getExplainTimestamp()
	{
		return explainTimestamp;
	}

	/** The statement as it was explained. */
	public String getOrginalSQLStatement()
	{
		return orginalSQLStatement;
	}

	/** The statement as the optimizer rewrote it; null when the plan does not give it. */
	public String getOptimizedSQLStatement()
	{
		return optimizedSQLStatement;
	}

	/** The explain's diagnostic messages; empty when it gave none. */
	public List<String> getDiagnosticMessages()
	{
		return diagnosticMessages;
	}

	/** The options the plan was explained with; null when the plan does not give them. */
	public ExplainOptions getExplainOptions()
	{
		return explainOptions;
	}

	/** The plan's diagrams, one a query block, in the graph's order. */
	public List<Diagram> getDiagrams()
	{
		return diagrams;
	}

	/**
	 * The product's licence covers the plan's table and tree views and the advisors'
	 * recommendations (the adaptor tells); without it the explorer shows the diagrams and mini plans.
	 */
	public boolean isLicensed()
	{
		return licensed;
	}

	public void setLicensed(boolean licensed)
	{
		this.licensed = licensed;
	}

	/** The plan as a table; null when the adaptor gives none. */
	public TabularStyleAccessPlan getTabularStylePlans()
	{
		return tabularStylePlans;
	}

	public void setTabularStylePlans(TabularStyleAccessPlan tabularStylePlans)
	{
		this.tabularStylePlans = tabularStylePlans;
	}

	/** The plan as a tree table; null when the adaptor gives none. */
	public TreeStyleAccessPlan getTreeStylePlans()
	{
		return treeStylePlans;
	}

	public void setTreeStylePlans(TreeStyleAccessPlan treeStylePlans)
	{
		this.treeStylePlans = treeStylePlans;
	}

	/** The plan as mini plans; null when the adaptor gives none. */
	public MiniplanStyleAccessPlan getMiniplanStylePlans()
	{
		return miniplanStylePlans;
	}

	public void setMiniplanStylePlans(MiniplanStyleAccessPlan miniplanStylePlans)
	{
		this.miniplanStylePlans = miniplanStylePlans;
	}
}
