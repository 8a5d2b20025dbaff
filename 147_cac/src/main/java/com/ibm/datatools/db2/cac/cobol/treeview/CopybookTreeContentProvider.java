package com.ibm.datatools.db2.cac.cobol.treeview;

import com.ibm.datatools.cac.cobol.parser.CopybookElement;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class CopybookTreeContentProvider implements ITreeContentProvider{
	
	// the children of a given element
	
	public Object[] getChildren(Object parent){
		if (parent instanceof CopybookElement){
			return ((CopybookElement) parent).getCopybookObjects().toArray();
		}
		
		return null;
	}
	
	// the parent of a given element
	
	public Object getParent(Object child){
		if(child instanceof CopybookElement){
			return ((CopybookElement) child).getParent();
		}
		
		return null;
	}

	// Does this element have children ?
	
	public boolean hasChildren(Object parent){
		if (getChildren(parent).length > 0){
			return true;
		}
		else {
			return false;
		}
	}

	// the elements for this viewer 
	//when the viewer's input is the copybook
	
	public Object[] getElements(Object inputElement){
		return getChildren(inputElement);
	}

	// nothing to dispose

	public void dispose(){
	}

	// input changed

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput){
	}
}
