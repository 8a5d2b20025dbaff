/*
 * Feeds the partition viewer a flat list drawn from the partitioned instance given at
 * construction, so the tree has no nesting. Elements come from that instance rather than from the
 * viewer's input object, and the provider registers and unregisters itself as a change listener on
 * that same instance. updatePart redraws one partition's row in the stored viewer.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.widget.partition;

import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.Partition;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.PartitionedInstance;

import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;

/**
 * Content provider for the partition viewer.
 */
public class PartitionContentProvider implements ITreeContentProvider {
	
	/**
	 * Static method to identify the java file.
	 * 
	 * @return the string
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}
	

	private PartitionedInstance instance;
	private TreeViewer viewer;

	public PartitionContentProvider(PartitionedInstance instance, TreeViewer viewer){
		this.instance = instance;
		this.viewer = viewer;
	}
	
	public Object[] getChildren(Object parentElement) {
		// Returning null is acceptable because hasChildren reports false for every element.
		return null;  // no children
	}


	public Object getParent(Object element) {
		return null; // no parent
	}


	public boolean hasChildren(Object element) {
		return false; // not a parent
	}


	public Object[] getElements(Object inputElement) {
		// Copies the current parts list into an array, so later list changes show only when the
		// viewer asks again.
		return instance.getParts().toArray();
	}


	public void dispose() {
		instance.removeChangeListener(this);		
	}

    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		if (newInput != null)
			instance.addChangeListener(this);
		if (oldInput != null)
			instance.removeChangeListener(this);		
	}
    
    public void updatePart(Partition part){
    	// A null property list makes the viewer refresh every label of that row.
    	viewer.update(part, null);
    }
    
    public List<Partition> getPartitions(){
    	return instance.getParts();
    }

}
