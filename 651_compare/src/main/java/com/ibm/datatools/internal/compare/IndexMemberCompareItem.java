package com.ibm.datatools.internal.compare;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.CompareItemDescriptor;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.emf.ecore.EObject;

/**
 * The members of two indexes differ (columns or expressions, their order or their increment
 * type); left and right are the indexes.
 */
public class IndexMemberCompareItem extends AbstractCompareItem {

	/** The value of an index is its members as text, e.g. "A ASC, B DESC". */
	public static class Descriptor implements CompareItemDescriptor {
		public Object getValue(EObject data) {
			if (!(data instanceof Index)) {
				return null;
			}
			StringBuffer buf = new StringBuffer();
			for (Iterator it = ((Index) data).getMembers().iterator(); it.hasNext();) {
				IndexMember member = (IndexMember) it.next();
				if (buf.length() > 0) {
					buf.append(", "); //$NON-NLS-1$
				}
				if (member.getColumn() != null) {
					buf.append(member.getColumn().getName());
				} else if (member.getExpression() != null) {
					buf.append(member.getExpression().getSql());
				}
				buf.append(' ').append(member.getIncrementType().getName());
			}
			return buf.toString();
		}

		public CompareItem createCompareItem(EObject left, EObject right, EObject ancestor) {
			return new IndexMemberCompareItem(this, left, right, ancestor);
		}
	}

	public IndexMemberCompareItem(CompareItemDescriptor desc, EObject left, EObject right, EObject ancestor) {
		super(desc, left, right, ancestor);
	}

	public String getName() {
		return Messages.INDEX_MEMBERS;
	}

	public boolean isLeaf() {
		return true;
	}
}
