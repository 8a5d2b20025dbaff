/*
 * Provides the shared base for node managers that build browser nodes from EMF objects and answer
 * navigation queries over them. initialize binds the manager to a diagram, then getNode creates a
 * collapsed, shown node through createNode. getNode also registers the node in the diagram's
 * original-to-node map and its list of nodes at position 0,0. getChildren and getPeers read a
 * node's hierarchy and relationship links into fresh lists. findAndSelectEObject walks the SWT
 * tree given through setTree, expanding items as it goes, and selects the first item whose data
 * equals the object. Several members return fixed defaults that subclasses may override.
 */
package com.ibm.datatools.metadata.server.browser.core.model.impl;

import com.ibm.datatools.metadata.server.browser.core.ServerBrowserPlugin;
import com.ibm.datatools.metadata.server.browser.core.model.Diagram;
import com.ibm.datatools.metadata.server.browser.core.model.HierarchyLink;
import com.ibm.datatools.metadata.server.browser.core.model.ModelFactory;
import com.ibm.datatools.metadata.server.browser.core.model.ModelPackage;
import com.ibm.datatools.metadata.server.browser.core.model.Node;
import com.ibm.datatools.metadata.server.browser.core.model.NodeManager;
import com.ibm.datatools.metadata.server.browser.core.model.RelationshipLink;

import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IPersistableElement;

public abstract class NodeManagerImpl extends EObjectImpl implements NodeManager {
	/**
	 * Only read by getRootNode here; nothing in this class assigns it, so it stays null unless a
	 * subclass sets it.
	 */
	protected Node root = null;
	/**
	 * Must be set through setTree before findAndSelectEObject, which calls getItems on it
	 * directly.
	 */
	protected Tree tree = null;
	protected EObject originalObject = null;
	/**
	 * Shared with initialize, which keeps an existing value and only adopts its argument while
	 * this is still null.
	 */
	protected Diagram diagram = null;

	protected NodeManagerImpl() {
		super();
	}
	
	/**
	 * Records the source object only; root, tree and diagram stay null.
	 */
	protected NodeManagerImpl(EObject obj) {
		this.setOriginalObject(obj);
	}


	protected EClass eStaticClass() {
		return ModelPackage.eINSTANCE
				.getNodeManager();
	}

	/**
	 * Create the node for the given object, register it with the diagram and
	 * mark it as shown.
	 */
	public Node getNode(EObject obj, Diagram diagram) {
		ServerBrowserPlugin.getDefault().trace("Entering");
		Node node = createNode(obj);
		node.setDiagram(diagram);
		// Keys the node by the source object, so a second call with the same object repoints the
		// mapping at the newer node.
		diagram.getOriginalToNode().put(obj, node);
		diagram.getNodesAtPostion00().add(node);
		node.setShown(true);

		ServerBrowserPlugin.getDefault().trace("Exiting");
		return node;
	}

	/*
	 * @see NodeManager.getChildren(Node)
	 */
	public EList getChildren(Node node) {
		ServerBrowserPlugin.getDefault().trace("Entering");
		// A new list on each call, in child-link order; an empty link list yields an empty list.
		EList childrenList = new BasicEList();
		EList links = node.getChildLinks();
		Iterator itrLinks = links.iterator();
		while (itrLinks.hasNext()) {
			HierarchyLink link = (HierarchyLink) itrLinks.next();
			childrenList.add(link.getChildNode());
		}
		ServerBrowserPlugin.getDefault().trace("Exiting");
		return childrenList;

	}

	/*
	 * @see NodeManager.getPeers(Node)
	 */
	public EList getPeers(Node node) {
		ServerBrowserPlugin.getDefault().trace("Entering");
		// Target-link nodes come first, then source-link nodes; a node reached by several links
		// appears once per link.
		EList allPeerToPeerNodes = new BasicEList(); 

		// get all targets relationships
		EList  targetList = node.getRelationshipTargetLinks();
		Iterator itrTargetList = targetList.iterator();
		while(itrTargetList.hasNext()){
			RelationshipLink link = (RelationshipLink)itrTargetList.next();
			allPeerToPeerNodes.add(link.getRelationshipTargetNode());
		}
		// get all source relationships
		EList sourceList = node.getRelationshipSourceLinks();
		Iterator itrSourceList = sourceList.iterator();
		while(itrSourceList.hasNext()){
			RelationshipLink link = (RelationshipLink)itrSourceList.next();
			allPeerToPeerNodes.add(link.getRelationshipSourceNode());
		}
		
		
		ServerBrowserPlugin.getDefault().trace("Exiting");
		return allPeerToPeerNodes;
	}

	/*
	 * @see NodeManager.initialize(EObject,Diagram)
	 */
	public Node initialize(EObject obj, Diagram d) {
		ServerBrowserPlugin.getDefault().trace("Entering");
		// Once set, the diagram is kept: a later call with a different d still registers the node
		// in the first diagram.
		if(diagram==null){
			diagram = d;
		}
		// Claims the diagram only if no manager owns it yet, so the first initialising manager
		// stays its manager.
		if(diagram.getManager()==null){
			diagram.setManager(this);
		}
		Node node = getNode(obj, diagram);
		ServerBrowserPlugin.getDefault().trace("Exiting");
		return node;
	}

	protected Node createNode(EObject object) {
		ServerBrowserPlugin.getDefault().trace("Entering");
		Node node = ModelFactory.eINSTANCE.createNode();
		if (node != null) {
			node.setShown(true);
			node.setEObject(object);
			node.setCollapsed(true);
			ServerBrowserPlugin.getDefault().trace("Created node " + node.getLabel());
			return node;
		}
		ServerBrowserPlugin.getDefault().trace("Exiting");
		return null;
	}

	public Node getRootNode() {
		return this.root;
	}

	/**
	 * Simple setter.
	 */
	public void setOriginalObject(EObject obj) {
		this.originalObject = obj;
	}

	/**
	 * Simple getter.
	 */
	public EObject getOriginalObject() {
		return this.originalObject;
	}

	public boolean belongsInBrowser(EObject obj) {
		return false;
	}

	public void addToTree(EObject obj) {
	}

	public boolean exists() {
		return false;
	}

	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	public String getName() {
		return null;
	}

	public IPersistableElement getPersistable() {
		return null;
	}

	public String getToolTipText() {
		return "";
	}

	public BasicEList sortChildren(BasicEList nodeList, Node parentNode) {
		return null;
	}

	public void fixDecendents(ICatalogObject dmElement) {
		//do nothing
	}
	public void findAndSelectEObject(EObject eObj){
		ServerBrowserPlugin.getDefault().trace("Entering");
		// Searches top-level items in order and stops at the first match; when nothing matches,
		// the selection is left unchanged.
		TreeItem[] treeNodes = this.getTree().getItems();
		for (int i = 0; i < treeNodes.length; i++) {
			if(this.recusiveFindTreeItem(treeNodes[i],eObj)){
				ServerBrowserPlugin.getDefault().trace("call recursivly.");
				return;
			}
		}
		ServerBrowserPlugin.getDefault().trace("Exiting");
	}
	
	/**
	 * Depth-first search that returns true as soon as an item whose data equals eObj has been
	 * selected.
	 */
	private boolean recusiveFindTreeItem(TreeItem treeItem,EObject eObj){
		ServerBrowserPlugin.getDefault().trace("Entering");
		Object o = treeItem.getData();
		if(o instanceof EObject){
			// Calls equals on eObj, so eObj must be non-null; items with non-EObject data are
			// never matched, but their children are still searched.
			if(eObj.equals(o)){
				TreeItem[] selectItem = new TreeItem[1];
				selectItem[0] = treeItem;
				this.getTree().setSelection(selectItem);
				ServerBrowserPlugin.getDefault().trace("EObject found.");
				return true;
			}
		}
		TreeItem[] treeNodes = treeItem.getItems();
		for (int i = 0; i < treeNodes.length; i++) {
			// Each child is expanded before it is searched, so visited branches stay expanded even
			// without a match; e.g. a match in the third child leaves the first two expanded.
			treeNodes[i].setExpanded(true);
			if(this.recusiveFindTreeItem(treeNodes[i],eObj)){
				ServerBrowserPlugin.getDefault().trace("Found item.");
				return true;
			}
		}
		ServerBrowserPlugin.getDefault().trace("Exiting");
		return false;
	}

	public void setTree(Tree t){
		tree = t;
	}
	
	public Tree getTree(){
		return tree;
	}
	
	public void setDiagram(Diagram d){
		diagram = d;
	}
	
	public Diagram getDiagram(){
		return diagram;
	}
}
