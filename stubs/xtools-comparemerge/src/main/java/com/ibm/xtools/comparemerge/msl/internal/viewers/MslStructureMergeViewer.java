// Stand-in for com.ibm.xtools.comparemerge.msl.internal.viewers.MslStructureMergeViewer of the compare-merge framework
// (another product, not served): the structure merge viewer of EMF model sessions.
package com.ibm.xtools.comparemerge.msl.internal.viewers;

import org.eclipse.swt.widgets.Composite;

import com.ibm.xtools.comparemerge.emf.viewers.EmfContentMergeViewer;
import com.ibm.xtools.comparemerge.emf.viewers.EmfStructureMergeViewer;

public class MslStructureMergeViewer extends EmfStructureMergeViewer {

	public MslStructureMergeViewer(Composite parent, EmfContentMergeViewer parentContentMergeViewer) {
		super(parent, parentContentMergeViewer);
	}
}
