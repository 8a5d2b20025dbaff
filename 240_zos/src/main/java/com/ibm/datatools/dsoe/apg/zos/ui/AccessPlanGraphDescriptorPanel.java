/*
 * Shows a plan node's descriptor graph as a tree in the upper part of a vertical sash, with a
 * DescriptorInfoTableComposite below it for the details. displayDescriptor(NodeImpl) rebuilds the
 * tree from the node's root descriptor by recursing through createSubTree. That method picks the
 * IXM or VE_VDB2 layout from the node and gives each branch its own copy of the ancestor id path,
 * so cyclic links stop. Once the tree is built, icons are assigned and the detail table is loaded
 * with the node. Later tree selections pass the clicked item's descriptor to
 * displayDescriptor(Descriptor).
 */
package com.ibm.datatools.dsoe.apg.zos.ui;

import com.ibm.datatools.dsoe.apg.zos.APGProperties;
import com.ibm.datatools.dsoe.apg.zos.model.api.Descriptor;
import com.ibm.datatools.dsoe.apg.zos.model.api.DescriptorLinkInfo;
import com.ibm.datatools.dsoe.apg.zos.model.api.DescriptorLinkSet;
import com.ibm.datatools.dsoe.apg.zos.model.impl.DescriptorImpl;
import com.ibm.datatools.dsoe.apg.zos.model.impl.NodeImpl;
import com.ibm.datatools.dsoe.apg.zos.ui.util.ImageManager;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Panel showing the descriptor tree of a node on top and the details of the
 * selected descriptor below.
 */
public class AccessPlanGraphDescriptorPanel extends Composite
{
	SashForm sashForm;
	Tree tree;
	
	/**
	 * Node last passed to displayDescriptor(NodeImpl). createSubTree reads its type at every
	 * recursion level, so it must be set before the tree is built.
	 */
	NodeImpl nodeImpl;
	APGProperties properties;
	
	DescriptorInfoTableComposite panel;
	/**
	 * Descriptor most recently shown: the node's root after a rebuild, then whichever item the
	 * user selects.
	 */
	Descriptor currentDescriptor = null;
	
	public AccessPlanGraphDescriptorPanel(Composite parent, int style, APGProperties properties) 
	{
		super(parent, style);
		this.properties = properties;

		this.setLayout(new FillLayout());
		
		this.sashForm = new SashForm(this, SWT.VERTICAL | SWT.FLAT);
		this.sashForm.setLayout(new FillLayout());
		
		makeTopTree();
		
		this.panel = new DescriptorInfoTableComposite(this.sashForm, SWT.FLAT,properties, null);
		
		// Weights are applied last because a SashForm needs one weight per child, and the tree
		// container and the detail table must both exist by now. This gives the tree 30% of the
		// height and the details 70%.
		this.sashForm.setWeights(new int[]{30, 70});
		
	}
	
	/**
	 * create the top tree area.
	 */
	private void makeTopTree() {
		// The tree sits in its own GridLayout container so that a separator can be drawn above it
		// while the tree takes all the remaining space.
		Composite treeContainer = new Composite(this.sashForm, SWT.FLAT);
		{
			GridLayout layout = new GridLayout();
			layout.marginWidth=0;
			layout.marginHeight=0;
			treeContainer.setLayout( layout );
					
			// add a separator above the tree
			Label sep = new Label(treeContainer, SWT.SEPARATOR | SWT.HORIZONTAL);
			GridData gd = new GridData();
			gd.horizontalAlignment = GridData.FILL;
			sep.setLayoutData(gd);
			
			tree = new Tree(treeContainer, SWT.BORDER | SWT.SINGLE | SWT.FLAT);
			gd = new GridData();
			gd.grabExcessHorizontalSpace = true;
			gd.grabExcessVerticalSpace = true;
			gd.horizontalAlignment = GridData.FILL;
			gd.verticalAlignment = GridData.FILL;
			tree.setLayoutData(gd);
			
			tree.setLinesVisible(true);
			tree.addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event e) {

					// Link-set heading items are created without data, so selecting one passes
					// null to displayDescriptor.
					TreeItem[] selectionItems = tree.getSelection();
					if (selectionItems != null && selectionItems.length != 0) {
						TreeItem selectedItem = selectionItems[0];
						Descriptor descriptor = (Descriptor) selectedItem
								.getData();
						displayDescriptor(descriptor);
					}
				}
			});

		}
	}
	
	
	
	/**
	 * Shows a single descriptor in the detail table without touching the tree; the selection
	 * listener calls this.
	 */
	public void displayDescriptor(Descriptor descriptor) {
		this.currentDescriptor = descriptor;
		
		panel.displayDescriptorInfo(this.currentDescriptor);
	}
	
	
	/**
	 * Rebuilds the tree from scratch for the given node. nodeImpl is stored first because
	 * createSubTree consults it, then existing items are dropped and the root item is made from
	 * the node's descriptor.
	 */
	public void displayDescriptor(NodeImpl nodeImpl) {
	
		this.nodeImpl = nodeImpl;
		this.tree.removeAll();
		this.tree.update();
		ArrayList parentNodeIdList = new ArrayList();
		DescriptorImpl descriptorImpl = nodeImpl
				.getDescriptorImpl();

		this.currentDescriptor = descriptorImpl;

		TreeItem top = new TreeItem(this.tree, SWT.NONE);
		// Concatenating an empty string turns a null name into the text "null", since SWT's
		// setText rejects null.
		top.setText(descriptorImpl.getDescriptorName()+"");
		top.setData(descriptorImpl);

		// add child Tree node
		this.createSubTree(descriptorImpl, top, this
				.cloneParentNodeIdList(parentNodeIdList));

		// walk the tree breadth-first: items with children get a folder icon, leaves an attribute icon
		ArrayList stack = new ArrayList();
		stack.add(top);
		
		while( !stack.isEmpty() ){
			
			TreeItem item = (TreeItem)stack.get(0);
			stack.remove(0);
			
			if(item.getItemCount()>0){
				item.setImage(ImageManager.createImage("folder.gif"));
				TreeItem[] childs = item.getItems();
				for(int i=0; i<childs.length; i++){
					stack.add(childs[i]);

				}	
			}else{
				// A link-set heading whose every link was filtered out as a cycle also ends up
				// here as a leaf and gets the attribute icon.
				item.setImage(ImageManager.createImage("attribute.gif"));
			}
			
			
		}
		
		// The detail table gets the whole node rather than the root descriptor that
		// currentDescriptor holds.
		panel.displayDescriptorInfo(nodeImpl);

	}
	
	
	/**
	 * @param descriptorImpl
	 * @param top
	 * @param parentNodeIdList
	 */
	private void createSubTree(Descriptor descriptorImpl, TreeItem top, ArrayList parentNodeIdList) {		
		// Adding this descriptor's id to the caller's copy makes it an ancestor of everything
		// built beneath it. Each layout call receives yet another copy, so siblings never see each
		// other's ids.
		parentNodeIdList.add(descriptorImpl.getDescriptorId());
		if(this.nodeImpl.isIXMNode()){
			createSubTreeForIXM(descriptorImpl, top, this.cloneParentNodeIdList(parentNodeIdList));
		}else{
			createSubTreeForVE_VDB2(descriptorImpl, top, this.cloneParentNodeIdList(parentNodeIdList));
		}
	}
	
	private void createSubTreeForVE_VDB2(Descriptor descriptorImpl, TreeItem top, ArrayList parentNodeIdList){
		String[] descriptorLinkSetTypes = descriptorImpl.getDescriptorLinkSetTypes();
		for (int i = 0; i < descriptorLinkSetTypes.length; i++) {
			// Link sets of the Unused_Preds type, matched ignoring case, are never shown in this
			// layout.
			if(descriptorLinkSetTypes[i].compareToIgnoreCase("Unused_Preds")==0){
				continue;
			}
			
			DescriptorLinkSet descriptorLinkSet = descriptorImpl
					.getDescriptorLinkSetByType(descriptorLinkSetTypes[i]);

			DescriptorLinkInfo[] listOfDescriptorLinkInfo = descriptorLinkSet.getLinks();
			if (listOfDescriptorLinkInfo.length == 0) {
				continue;
			}
			// process descriptor list
			if((this.nodeImpl.isVDB2Node()||this.nodeImpl.isVDB2RNode()) && listOfDescriptorLinkInfo.length == 1){
				//only one descriptor link in VDB2/VDB2R, so need not create a intermediate treenode for the link.
				Descriptor descriptor = listOfDescriptorLinkInfo[0].getDescriptor();
				
				if (this.notExist(descriptor.getDescriptorId(), parentNodeIdList)) {
					TreeItem childTreeNodeInfo = new TreeItem(top, SWT.NONE);
					childTreeNodeInfo.setText(descriptor.getDescriptorName());
					childTreeNodeInfo.setData(descriptor);
					this.createSubTree(descriptor, childTreeNodeInfo,
							this.cloneParentNodeIdList(parentNodeIdList));
				}	
			}else{
				// For any other node type, or when there are two or more links, a heading labelled
				// from the STStrings bundle by link-set type holds the links. It is added before
				// the links are checked, so it stays even if every link points back to an
				// ancestor.
				TreeItem treeNodeInfo = new TreeItem(top, SWT.NONE);
				treeNodeInfo.setText(this.properties.getSTStrings().getString(descriptorLinkSetTypes[i])+"");
				
				for (int j = 0; j < listOfDescriptorLinkInfo.length; j++) {
	
					Descriptor descriptor = listOfDescriptorLinkInfo[j].getDescriptor();
					if (this.notExist(descriptor.getDescriptorId(), parentNodeIdList)) {
						TreeItem childTreeNodeInfo = new TreeItem(treeNodeInfo, SWT.NONE);
						childTreeNodeInfo.setText(descriptor.getDescriptorName());
						childTreeNodeInfo.setData(descriptor);
						this.createSubTree(descriptor, childTreeNodeInfo,
								this.cloneParentNodeIdList(parentNodeIdList));
					}
	
				}
			}
			
		}
	}
	
	// true if the id is not among the ancestors' ids, which keeps cyclic links from recursing
	private boolean notExist(String id, ArrayList list) {
		// Matching ignores case, so ids that differ only in case count as the same descriptor.
		// Example: with path [A, B], a link from B to "a" returns false, so A is not repeated
		// under B.
		for (int i = 0; i < list.size(); i++) {
			String str = (String) list.get(i);
			if (str.compareToIgnoreCase(id) == 0)
				return false;
		}
		return true;
	}
	
	private void createSubTreeForIXM(Descriptor descriptorImpl, TreeItem top, ArrayList parentNodeIdList){
		String[] descriptorLinkSetTypes = descriptorImpl.getDescriptorLinkSetTypes();
		for (int i = 0; i < descriptorLinkSetTypes.length; i++) {

			DescriptorLinkSet descriptorLinkSet = descriptorImpl
					.getDescriptorLinkSetByType(descriptorLinkSetTypes[i]);

			DescriptorLinkInfo[] listOfDescriptorLinkInfo = descriptorLinkSet
					.getLinks();
			if (listOfDescriptorLinkInfo.length == 0) {
				continue;
			}
			// process descriptor list
			for (int j = 0; j < listOfDescriptorLinkInfo.length; j++) {

				Descriptor descriptor = listOfDescriptorLinkInfo[j]
						.getDescriptor();
				// In this layout every link becomes a direct child of top, with no heading per
				// link-set type. A link back to an ancestor is dropped, along with its subtree.
				if (this.notExist(descriptor.getDescriptorId(), parentNodeIdList)) {
					TreeItem childTreeNodeInfo = new TreeItem(top, SWT.NONE);
					childTreeNodeInfo.setText(descriptor.getDescriptorName());
					childTreeNodeInfo.setData(descriptor);
					this.createSubTree(descriptor, childTreeNodeInfo, this
							.cloneParentNodeIdList(parentNodeIdList));
				}

			}

		}
	}
	
	/**
	 * Copies element by element into a new list that holds the same id objects in the same order.
	 * The recursion relies on this so that additions in one branch do not leak into the path its
	 * siblings see.
	 */
	public ArrayList cloneParentNodeIdList(ArrayList parentNodeIdList) {
		ArrayList newParentNodeIdList = new ArrayList();
		Iterator iter = parentNodeIdList.iterator();
		while (iter.hasNext()) {
			Object parentNodeId = iter.next();
			newParentNodeIdList.add(parentNodeId);
		}
		return newParentNodeIdList;
	}
}
