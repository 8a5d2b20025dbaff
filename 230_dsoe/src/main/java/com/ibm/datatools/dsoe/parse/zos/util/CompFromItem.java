/*
 * Comparator that orders FROM items by their table-qualified-rows annotation. Items carrying the
 * annotation sort before items without it. Two annotated items run through a signed sort-key loop
 * whose key is fixed to 6, which orders them by qualified row value in ascending order.
 */
package com.ibm.datatools.dsoe.parse.zos.util;

import com.ibm.datatools.dsoe.parse.zos.FromItem;
import com.ibm.datatools.dsoe.parse.zos.dataType.AnnotationName;
import com.ibm.datatools.dsoe.parse.zos.impl.TabRefImpl;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

public final class CompFromItem implements Comparator {

	/* (non-Javadoc)
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	public int compare(Object element1, Object element2) {

		// Both arguments must be FromItem. When both carry the annotation they are also cast to
		// TabRefImpl below.
		FromItem t1 = (FromItem) element1;
		FromItem t2 = (FromItem) element2;
		
		if ((t1.getAnnotation(AnnotationName.TABLE_QUALIFIED_ROWS) != null) && (t2.getAnnotation(AnnotationName.TABLE_QUALIFIED_ROWS) != null)) {
			String sortKey="6";
			
			if (sortKey.equals(""))
				return -1;
			
			
			List keys = new ArrayList();
			StringTokenizer sToken = new StringTokenizer(sortKey,",",false);
			for (; sToken.hasMoreTokens();) {
				String token = sToken.nextToken();
				keys.add(token);
			}
			
			HashSet hSet = new HashSet();
			// Each absolute key value is applied once. For example, values 10.0 against 4.0 return
			// 1*6 = 6, so t1 sorts after t2. Equal values end the loop and return 0, and a
			// negative key would flip the sign.
			for(Iterator iter = keys.iterator(); iter.hasNext();) {
				int key = Integer.parseInt((String)iter.next());
				if (hSet.contains(new Integer(Math.abs(key))))
					continue;
				else
					hSet.add(new Integer(Math.abs(key)));
				
				//ascending order
				if (Math.abs(key) == 6) {
					// 6:table qualified rows
					double qR1 = ((TabRefImpl) t1).getQualifiedrowAnnotation();
					double qR2 = ((TabRefImpl) t2).getQualifiedrowAnnotation();
					if (qR1 > qR2)
						return 1*key;
					else if (qR1 < qR2)
						return -1*key;
					else
						continue;
				} 
			} //end of for ----every sort factor
			
			return 0;

		}
		else if ((t1.getAnnotation(AnnotationName.TABLE_QUALIFIED_ROWS) == null) && (t2.getAnnotation(AnnotationName.TABLE_QUALIFIED_ROWS) == null))
			return 0;
		else if (t2.getAnnotation(AnnotationName.TABLE_QUALIFIED_ROWS) == null)
			return -1;
		
		// Reached only when t1 lacks the annotation and t2 has it, so t1 goes after. The branches
		// above return 0 when neither has it and -1 when only t2 lacks it.
		return 1;
	}

}
