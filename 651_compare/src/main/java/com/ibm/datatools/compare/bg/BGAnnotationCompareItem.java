package com.ibm.datatools.compare.bg;

import com.ibm.datatools.internal.compare.AbstractCompareItem;

import org.eclipse.emf.ecore.EObject;

/**
 * A business glossary term assigned on one side only or with other values on the two sides;
 * left and right are the annotated objects. Its side values are "" where the side lacks the term.
 */
public class BGAnnotationCompareItem extends AbstractCompareItem {

	public BGAnnotationCompareItem(BGAnnotationItemDescriptor desc, EObject left, EObject right, EObject ancestor) {
		super(desc, left, right, ancestor);
	}

	private BGAnnotationItemDescriptor bg() {
		return (BGAnnotationItemDescriptor) descriptor;
	}

	/** @return the annotation's source, "BG_ASSIGN" or "BG_GOVERNS_ASSIGN" */
	public String getSource() {
		return bg().getSource();
	}

	public Object getLeftValue() {
		return bg().getValue(getLeft(), bg().getLeftKey());
	}

	public Object getRightValue() {
		return bg().getValue(getRight(), bg().getRightKey());
	}

	public String getName() {
		String value = (String) getLeftValue();
		if (value.length() == 0) {
			value = (String) getRightValue();
		}
		return value.length() == 0 ? getSource() : value;
	}

	public boolean isLeaf() {
		return true;
	}
}
