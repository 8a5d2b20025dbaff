/*
 * Comparator that orders line values by ascending line number, for either FormatLineValue or
 * AnnotateLineValue elements.
 */
package com.ibm.datatools.dsoe.parse.zos.util;

import com.ibm.datatools.dsoe.annotation.zos.AnnotateLineValue;
import com.ibm.datatools.dsoe.parse.zos.FormatLineValue;
import com.ibm.datatools.dsoe.parse.zos.impl.FormatLineValueImpl;

import java.util.Comparator;

public final class CompLineValue implements Comparator {

	/* (non-Javadoc)
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	public int compare(Object element1, Object element2) {
		int  q1 = 0, q2 = 0;
		// Only element1's type is tested, and element2 is cast to the same class. Pairs of any
		// other type compare as 0.
		if(element1 instanceof FormatLineValue) {
			q1 = ((FormatLineValueImpl)element1).getLineNo();
			q2 = ((FormatLineValueImpl)element2).getLineNo();
		} else if(element1 instanceof AnnotateLineValue) {
			q1 = ((AnnotateLineValue)element1).getLineNo();
			q2 = ((AnnotateLineValue)element2).getLineNo();
		}
		return q1-q2;
	}

}
