/*
 * Keeps a JFace checkbox tree consistent. A user check change is pushed down to every descendant,
 * then each ancestor is recomputed as checked, grayed or unchecked from its subtree, and finally
 * the optional caller callback runs. DSOEPackage nodes have their checked field set alongside the
 * viewer state, so the model follows the tree.
 */
package com.ibm.datatools.dsoe.preferences.ui.util;

import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ITreeContentProvider;

public class CheckboxTreeViewerManager {

	private CheckboxTreeViewer tv;
	private ITreeContentProvider fTreeContentProvider;
	ICheckboxTreeViewerCaller caller;
	
	public CheckboxTreeViewerManager(CheckboxTreeViewer tv, ICheckboxTreeViewerCaller cl){
		this.tv = tv;
		this.caller = cl;
		// The viewer's content provider must already be set and must be an ITreeContentProvider,
		// because it is read once here and used for every parent and child lookup.
		this.fTreeContentProvider= (ITreeContentProvider)this.tv.getContentProvider();
		tv.addCheckStateListener(new ICheckStateListener(){
			public void checkStateChanged(CheckStateChangedEvent event) {
				// Propagation runs before the callback, so the callback sees the updated tree.
				stateChanged(event.getElement(),event.getChecked());
				if(CheckboxTreeViewerManager.this.caller!=null){
					CheckboxTreeViewerManager.this.caller.callback(event);
				}
			}
		});
	}
	
	public CheckboxTreeViewerManager(CheckboxTreeViewer tv){
		this(tv, null);
	}
	
	/**
	 * Children are set first because the state of each ancestor is computed from its children.
	 */
	public void stateChanged(Object element, boolean checked)
	{
		//select all the children
		setTreeChecked(element,checked);
		//select the parents
		updateHierarchy(fTreeContentProvider.getParent(element));
	}

	private void setTreeChecked(Object treeElement,boolean state)
	{
		tv.setChecked(treeElement,state);
		if(treeElement instanceof DSOEPackage)
		{
			DSOEPackage pp = (DSOEPackage)treeElement;
			pp.checked = state;
		}
		// Nodes set directly are never grayed; only ancestors recomputed by updateHierarchy can
		// be.
		tv.setGrayed(treeElement,false);
		Object []children=fTreeContentProvider.getChildren(treeElement);
		if (children!=null){
			for(int i=0; i<children.length; i++)
			{
				setTreeChecked(children[i], state);
			}
		}else{
			return;
		}
	}
    
	private void updateHierarchy(Object treeElement)
	{
		// The walk up the tree ends when getParent yields null above the root.
		if(treeElement==null)
			return;
		Object []children=fTreeContentProvider.getChildren(treeElement);
		//tree is a white check tree
		boolean whiteChecked=true;
		for(int i=0; i<children.length; i++)
		{
			if(!isTreeWhiteChecked(children[i])) {
				whiteChecked=false;
				break;
			}
		}
		//tree is a gray check tree
		boolean grayChecked=false;
		for(int i=0; i<children.length; i++)
		{
			if(isTreeGrayChecked(children[i])) {
				grayChecked=true;	
				break;
			}
		}
		// Children A checked and B unchecked give whiteChecked false and grayChecked true, so the
		// parent is checked and grayed. Both checked gives checked and not grayed; neither gives
		// unchecked.
		tv.setChecked(treeElement,whiteChecked || grayChecked);
		
		if(treeElement instanceof DSOEPackage){
			DSOEPackage pp = (DSOEPackage)treeElement;
			pp.checked =  (whiteChecked || grayChecked);
		}
	
		if (whiteChecked)
		{
			tv.setGrayed(treeElement,false);
		}else{
			tv.setGrayed(treeElement,grayChecked);
		}
		//update the parent
		updateHierarchy(fTreeContentProvider.getParent(treeElement));
	}

	/**
	 * judge whether any node of a tree is checked
	 * @param root tree
	 * @return some node checked:true others:false
	 */
	private boolean isTreeGrayChecked(Object root){
		// A grayed node is also checked, so a partly checked subtree counts here.
		if(tv.getChecked(root)) return true;
		Object []children=fTreeContentProvider.getChildren(root);
		if(children!=null){
			for (int i=0;i<children.length;i++)
			{
				if(isTreeGrayChecked(children[i])) return true;
			}
			return false;
		}else{
			return false;
		}
	}

	/**
	 * judge whether a tree is white and  check
	 * @param root tree
	 * @return white checked tree:true others:false
	 */
	private boolean isTreeWhiteChecked(Object root){
		
		if(!tv.getChecked(root)) return false;
		
		Object []children=fTreeContentProvider.getChildren(root);
		
		if(children!=null){
			
			for (int i=0;i<children.length;i++)
			{
				if(!isTreeWhiteChecked(children[i])) return false;
			}
			return true;
			
		}else{	
			return true;
		}
		
	
	}
}
