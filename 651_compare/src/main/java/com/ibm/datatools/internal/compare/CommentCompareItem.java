/*
 * Labels a comment pair by its description text, left side first; a non-Comment object or a null
 * description falls back to EClassCompareItem's naming.
 */
package com.ibm.datatools.internal.compare;

import com.ibm.datatools.compare.CompareItemDescriptor;

import org.eclipse.datatools.modelbase.sql.schema.Comment;
import org.eclipse.emf.ecore.EObject;

/**
 * A pair of comments of an SQL object; named by the comment's text.
 */
public class CommentCompareItem extends EClassCompareItem {

	public CommentCompareItem(CompareItemDescriptor desc, EObject left, EObject right, EObject ancestor) {
		super(desc, left, right, ancestor);
	}

	public String getName() {
		EObject obj = getLeft() != null ? getLeft() : getRight();
		// The description may be null, so it is tested before use rather than returning null as
		// the name.
		if (obj instanceof Comment && ((Comment) obj).getDescription() != null) {
			return ((Comment) obj).getDescription();
		}
		return super.getName();
	}
}
