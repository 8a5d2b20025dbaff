/*
 * Eclipse view that shows a plan node's descriptor tree above a detail table, inside a
 * forms-toolkit form whose title names the node's type and label. The widgets exist only after
 * createPartControl has run, so the constructor just keeps the properties, and every display,
 * title, enable and clear method needs that call first. displayDescriptor(NodeImpl) disables the
 * detail table when the node has no descriptor. Otherwise it builds the tree through
 * createSubTree, which chooses the IXM or VE_VDB2 layout from the node and carries a per-branch
 * copy of the ancestor ids to stop cycles, then sets icons, retitles the form and loads the table.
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
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.part.ViewPart;

/**
 * View showing the descriptor tree of a node on top and the details of the
 * selected descriptor below, titled with the node type and label.
 */
public class AccessPlanGraphNodeDescriptorPanel extends ViewPart
{
	/**
	 * Created in createPartControl and used by makeTopTree to create the tree, so makeTopTree must
	 * run after it exists.
	 */
	private FormToolkit toolkit; 
	private Form form;
	SashForm sashForm;
	Tree tree;
	APGProperties properties;
	
	/**
	 * Set by displayDescriptor(NodeImpl). createSubTree tests its type at each level, and
	 * setNodeDescriptorTitle reads its type and label, falling back to the default title while it
	 * is null.
	 */
	NodeImpl nodeImpl;
	DescriptorInfoTableComposite panel;
	Descriptor currentDescriptor = null;
	
	/**
	 * The view is built with its properties instead of with a no-argument constructor; no widgets
	 * are created here.
	 */
	public AccessPlanGraphNodeDescriptorPanel(APGProperties properties) 
	{
		super();

		this.properties = properties;
	}
	
	/**
	 * Create the top level form
	 */
	public void createPartControl(Composite parent) {
		toolkit = new FormToolkit(parent.getDisplay());
		form = toolkit.createForm(parent);
		
		this.form.setText("Node Descriptor");
		
		this.form.getBody().setLayout(new FillLayout());
		
		this.sashForm = new SashForm(this.form.getBody(), SWT.VERTICAL | SWT.FLAT);
		// Marks the sash for the toolkit's text-style border painting.
		this.sashForm.setData(FormToolkit.KEY_DRAW_BORDER, FormToolkit.TEXT_BORDER);
		this.sashForm.setLayout(new FillLayout());
		
		makeTopTree();
		
		this.panel = new DescriptorInfoTableComposite(this.sashForm, SWT.FLAT,this.properties, this.toolkit);
		
		// setWeights comes after both sash children exist, since SWT requires one weight per
		// child. The tree gets 30% of the height and the details 70%.
		this.sashForm.setWeights(new int[]{30, 70});
		
		toolkit.paintBordersFor(parent);
		
		
	}
	
	
	public void setUIEnable(boolean b)//enable or disable the descriptor detail panel
	{
		this.panel.setUIEnable(b);
	}
	
	public void setNodeDescriptorTitle()
	{
		if(this.nodeImpl != null)
		{
			// The node type is looked up in the node-type explanation bundle, and the title
			// becomes that text, a colon and the node's A label.
			String type = this.properties.getNodeProperty().getNodeTypeExplanation().getString(this.nodeImpl.getNodeType());
			
			final String display = type+": "+this.nodeImpl.getDisplayedLabel_A();
			form.setText(display+"");
		
		}else
			form.setText("Node Descriptor: ");
		
	}
	
	/**
	 * create the top tree area.
	 */
	private void makeTopTree() {
		// The toolkit-made tree is a direct child of the sash, with no separator or wrapping
		// container.
		this.tree = toolkit.createTree(this.sashForm, SWT.SINGLE
				 | SWT.FLAT);
			this.tree.addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event e) {

					TreeItem[] selectionItems = tree.getSelection();
					// Selecting a link-set heading, which carries no data, passes null on.
					if (selectionItems != null && selectionItems.length != 0) {
						TreeItem selectedItem = selectionItems[0];
						Descriptor descriptor = (Descriptor) selectedItem
								.getData();
						displayDescriptor(descriptor);
					}
				}
			});
	}
	
	
	
	/**
	 * Shows one descriptor in the detail table and refreshes the title from nodeImpl, which is
	 * unchanged, so the title keeps naming the node rather than the selected descriptor.
	 */
	public void displayDescriptor(Descriptor descriptor) {
		this.currentDescriptor = descriptor;
		
		this.panel.displayDescriptorInfo(this.currentDescriptor);
		
		//update the title of the current node.
		this.setNodeDescriptorTitle();
	}
	
	
	/**
	 * Rebuilds the view for the given node. The tree is emptied before the null check, so a node
	 * without a descriptor leaves an empty tree, a disabled table and a null currentDescriptor,
	 * while the title still shows the previous node.
	 */
	public void displayDescriptor(NodeImpl nodeImpl) {
	
		this.nodeImpl = nodeImpl;
		this.tree.removeAll();
		this.tree.update();
		ArrayList parentNodeIdList = new ArrayList();
		DescriptorImpl descriptorImpl = nodeImpl
				.getDescriptorImpl();
		
		if(descriptorImpl == null){
			this.setUIEnable(false);
			this.currentDescriptor = null;
			return;
		}else
		{
			this.setUIEnable(true);
		}

		this.currentDescriptor = descriptorImpl;

		TreeItem top = new TreeItem(this.tree, SWT.NONE);
		top.setText(descriptorImpl.getDescriptorName()+"");
		top.setData(descriptorImpl);

		// add child Tree node
		this.createSubTree(descriptorImpl, top, this
				.cloneParentNodeIdList(parentNodeIdList));
 
		// Only the root is expanded; deeper items stay collapsed until the user opens them.
		top.setExpanded(true); //show top one
		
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
				item.setImage(ImageManager.createImage("attribute.gif"));
			}	
		}
		
		//update the title of the current node.
		this.setNodeDescriptorTitle();
		
		
		// The table receives the node itself, not the root descriptor.
		this.panel.displayDescriptorInfo(nodeImpl);

	}

	
	
	/**
	 * @param descriptorImpl
	 * @param top
	 * @param parentNodeIdList
	 */
	private void createSubTree(Descriptor descriptorImpl, TreeItem top, ArrayList parentNodeIdList) {		
		// The id goes into this call's own copy of the path. The copy handed to the layout method,
		// and each copy that method hands down, keep sibling branches from seeing each other's
		// ids.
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
			
			// Unused_Preds link sets, matched ignoring case, are left out of this layout but still
			// appear in the IXM layout, which has no such filter.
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
				// The heading label comes from the STStrings bundle, keyed by the link-set type.
				// The heading is created even if all its links are later dropped as cycles,
				// leaving a leaf that gets the attribute icon.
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
		// Each ancestor is compared ignoring case. For example, with path [X, Y] a link to "y"
		// returns false, so Y is not nested under itself.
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
				// In this layout links hang directly under top, with no per-type heading. A link
				// back to an ancestor is dropped together with its subtree.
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
	
	//clear all content of the panel.
	public void clearContent()
	{
		// Clears the table and the tree only; nodeImpl, currentDescriptor and the form title keep
		// their last values.
		this.panel.clearContent();
		this.tree.removeAll();
		
	}

	/**
	 * @return the form
	 */
	public Form getForm() {
		return form;
	}

	/**
	 * Focus requests are ignored; no widget is given focus.
	 */
	public void setFocus() {		
	}
	
	/**
	 * Returns a fresh list holding the same id objects in the same order, so additions made by one
	 * recursion branch stay out of the caller's list.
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
