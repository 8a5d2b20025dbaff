package com.ibm.datatools.db2.cac.ui.properties.table.ims;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

import com.ibm.db.models.db2.cac.CACIMSSegment;

/**
 * Rows of the IMS segment table: the table's segment path, from the segment the table holds
 * along its next segments.
 */
public class SegmentTableContentProvider implements IStructuredContentProvider {

	public Object[] getElements(Object inputElement) {
		List segments = new ArrayList();
		for (CACIMSSegment segment = inputElement instanceof CACIMSSegment ? (CACIMSSegment) inputElement : null;
				segment != null && !segments.contains(segment); segment = segment.getNextSegment())
			segments.add(segment);
		return segments.toArray();
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
