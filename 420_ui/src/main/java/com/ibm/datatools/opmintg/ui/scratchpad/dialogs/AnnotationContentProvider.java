package com.ibm.datatools.opmintg.ui.scratchpad.dialogs;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * 
 * The AnnotationContentProvider manages the data in the annotation table.
 *
 */
class AnnotationContentProvider implements IStructuredContentProvider {
	protected List<SQLAnnotation> annotationList;

	/*
	 * Constructor.
	 */
	public AnnotationContentProvider(List<SQLAnnotation> annotationList) {
		this.annotationList = annotationList;
	}

	/*
	 * This method creates an AnnotationElement for each table element/row.
	 */
	public Object[] getElements(Object property) {
		// Input that is not an ArrayList gives an empty table.
		List<AnnotationElement> tableElements = new ArrayList<AnnotationElement>();
		if (property instanceof ArrayList) {
			ArrayList<?>  propertyVec = (ArrayList<?>) property;
			Iterator<?> propertyVecIter = propertyVec.iterator();
			Vector<SQLAnnotation> annotationVec = new Vector<SQLAnnotation>();
			while (propertyVecIter.hasNext()) {
				Object obj = propertyVecIter.next();
				if (obj instanceof SQLAnnotation) {
					annotationVec.add((SQLAnnotation) obj);
				}
			}
			// The row count comes from the list given to the constructor, while rows read from the
			// filtered input. The two must have the same length.
			for (int i = 0; i < annotationList.size(); i++) {
				tableElements.add(new AnnotationElement(annotationVec, i));	
			}
		}
		return tableElements.toArray();
	}

	public void dispose() {
		// do nothing on dispose
	}

	public void inputChanged(Viewer viewer, Object old, Object newobj) {
		// no input so no changes
	}
}
