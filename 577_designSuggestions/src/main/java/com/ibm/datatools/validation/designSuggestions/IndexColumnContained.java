/*
 * Finds indexes on a table whose column list equals, or is a leading part of, another index's
 * column list on the same table. hasExcessiveIndexes first copies each index's columns into
 * allIndexCols in table order. It then checks each index against every other list through
 * contains, passing the index's position so it is not compared with itself. Flagged indexes
 * collect in m_elements, and validate reports the table and those indexes, with a comma-separated
 * index list and the table name as failure arguments. Two indexes with identical columns are both
 * flagged.
 */
package com.ibm.datatools.validation.designSuggestions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;

public class IndexColumnContained extends AbstractModelConstraint {
	private List m_elements = new ArrayList();
	private Table m_table;
	public IStatus validate(IValidationContext ctx) {
		m_elements.clear();
		EObject target = ctx.getTarget();
		// The target must be a Table; any other type raises ClassCastException here.
		m_table = (Table)target;
		if (hasExcessiveIndexes()) {			
			String indexNames = "";
			ctx.addResult(m_table);
			ctx.addResults(m_elements);
			Iterator itor = m_elements.iterator();
			while(itor.hasNext()) {
				Index idx = (Index)itor.next();
				if(indexNames.length() != 0)
					indexNames += ", ";
				indexNames += idx.getName();				
			}
			return ctx.createFailureStatus(new Object[] { indexNames, m_table.getName() });
		}
		return ctx.createSuccessStatus();
	}
	
	protected boolean hasExcessiveIndexes() {
		boolean hasExcessiveIndexes = false;
		Iterator itor = m_table.getIndex().iterator();
		Vector allIndexCols = new Vector();
		while(itor.hasNext()) {
			Index index = (Index)itor.next();
			Iterator colItor = index.getMembers().iterator();
			LinkedList indexCols = new LinkedList();
			while(colItor.hasNext()) {
				Object obj = colItor.next();
				Column col = ((IndexMember)obj).getColumn();
				indexCols.add(col);
			}
			allIndexCols.add(indexCols);
		}
		itor = m_table.getIndex().iterator();
		// The second pass walks the same index list in the same order, so i matches the position
		// of this index's columns in allIndexCols.
		int i = 0;
		while (itor.hasNext()) {
			Index index = (Index) itor.next();
			if (contains(allIndexCols, index, i)){
				m_elements.add(index);				
				hasExcessiveIndexes = true;
			}
			i++;
		}
		
		return hasExcessiveIndexes;
	}
	protected boolean contains(Vector collection, Index theIndex, int selfIndex) {
		
		  // An index with no members is never flagged, since it would otherwise match every other
		  // index.
		  if (theIndex.getMembers().isEmpty()) {
		   return false;
		  }
		  for (int i = 0; i < collection.size(); i++) {
		   boolean doesContain = true;
		   if (i != selfIndex) {
		    LinkedList theCols = (LinkedList) collection.elementAt(i);
		    Iterator aItor = theCols.iterator();
		    Iterator theItor = theIndex.getMembers().iterator();
		    while (theItor.hasNext()) {
		     Column col = ((IndexMember) theItor.next()).getColumn();
		     // Example: an index on (A, B) compared with one on (A) does not match, since B has no
		     // counterpart.
		     if (!aItor.hasNext()) {
		      doesContain = false;
		      break;
		     }
		     // Example: an index on (A) checked against one on (A, B) matches A and then runs out
		     // of its own columns, so it counts as contained and true is returned.
		     Column aCol = (Column) aItor.next();
		     if (!col.equals(aCol)) {
		      doesContain = false;
		      break;
		     }
		    }
		    if (doesContain) {
		     return doesContain;
		    }
		   }
		  }
		  return false;
	 }
}
