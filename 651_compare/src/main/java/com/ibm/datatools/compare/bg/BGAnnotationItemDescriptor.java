package com.ibm.datatools.compare.bg;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.CompareItemDescriptor;

import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.EObject;

/**
 * One business glossary term of a BG annotation, found on each side under its own key ("RID&lt;n&gt;",
 * "" when the side lacks the term); a synchronization that copies the term records the key it got.
 */
public class BGAnnotationItemDescriptor implements CompareItemDescriptor {

	private final String source;
	private String leftKey;
	private String rightKey;

	public BGAnnotationItemDescriptor(String source, String leftKey, String rightKey) {
		this.source = source;
		this.leftKey = leftKey == null ? "" : leftKey; //$NON-NLS-1$
		this.rightKey = rightKey == null ? "" : rightKey; //$NON-NLS-1$
	}

	public String getSource() {
		return source;
	}

	public String getLeftKey() {
		return leftKey;
	}

	public void setLeftKey(String leftKey) {
		this.leftKey = leftKey;
	}

	public String getRightKey() {
		return rightKey;
	}

	public void setRightKey(String rightKey) {
		this.rightKey = rightKey;
	}

	/** @return the value of the term under key in data's annotation, "" when there is none */
	public String getValue(EObject data, String key) {
		if (!(data instanceof EModelElement)) {
			return ""; //$NON-NLS-1$
		}
		return BGUtilities.INSTANCE.getBGTermValue(((EModelElement) data).getEAnnotation(source), key,
				"BG_ASSIGN".equals(source)); //$NON-NLS-1$
	}

	/** @return the term's value on data, read under the left key, or the right key when that is empty */
	public Object getValue(EObject data) {
		return getValue(data, leftKey.length() > 0 ? leftKey : rightKey);
	}

	public CompareItem createCompareItem(EObject left, EObject right, EObject ancestor) {
		return new BGAnnotationCompareItem(this, left, right, ancestor);
	}
}
