package com.ibm.datatools.internal.compare;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.CompareItemDescriptor;

import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.EObject;

/**
 * One detail entry (key) of an annotation (user defined properties "UDP", column domains) whose
 * value differs or that exists on one side only; left and right are the annotated objects.
 */
public class EAnnotationCompareItem extends AbstractCompareItem {

	/** Reads the value of one detail key of the annotation with the given source. */
	public static class Descriptor implements CompareItemDescriptor {
		private final String source;
		private final String key;

		public Descriptor(String source, String key) {
			this.source = source;
			this.key = key;
		}

		public Object getValue(EObject data) {
			if (!(data instanceof EModelElement)) {
				return null;
			}
			EAnnotation annotation = ((EModelElement) data).getEAnnotation(source);
			return annotation == null ? null : annotation.getDetails().get(key);
		}

		public CompareItem createCompareItem(EObject left, EObject right, EObject ancestor) {
			return new EAnnotationCompareItem(this, left, right, ancestor);
		}
	}

	public EAnnotationCompareItem(Descriptor desc, EObject left, EObject right, EObject ancestor) {
		super(desc, left, right, ancestor);
	}

	/** @return the annotation's source */
	public String getSource() {
		return ((Descriptor) descriptor).source;
	}

	/** @return the detail key */
	public String getKey() {
		return ((Descriptor) descriptor).key;
	}

	public String getName() {
		return getKey();
	}

	public boolean isLeaf() {
		return true;
	}
}
