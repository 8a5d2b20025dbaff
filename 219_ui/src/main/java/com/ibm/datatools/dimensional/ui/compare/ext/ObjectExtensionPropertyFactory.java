package com.ibm.datatools.dimensional.ui.compare.ext;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.CompareItemDescriptor;
import com.ibm.datatools.compare.CompareItemDescriptorFactory;
import com.ibm.datatools.compare.ComparePlugin;
import com.ibm.datatools.compare.DataModelComparator;
import com.ibm.datatools.dimensional.ui.util.resources.ResourceLoader;
import com.ibm.datatools.internal.compare.AbstractCompareItem;
import com.ibm.db.models.dimensional.Bridge;
import com.ibm.db.models.dimensional.Classification;
import com.ibm.db.models.dimensional.Dimension;
import com.ibm.db.models.dimensional.Fact;
import com.ibm.db.models.dimensional.Measure;
import com.ibm.db.models.dimensional.Outrigger;
import com.ibm.db.models.dimensional.util.DimensionalHelper;
import com.ibm.db.models.dimensional.util.DimensionalSwitch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * Provides compare item for ObjectExtension concept from model compare viewer.
 * 
 */
public class ObjectExtensionPropertyFactory implements CompareItemDescriptorFactory {
	
	/**
	 * Static container of the descriptor for Dimension Type.
	 */
	 static private final CompareItemDescriptor[] desc = 
	 	{ new ClassificationCompareItemDescriptor() };

	/**
	 * Top level package switch, allowing us to distinguish between 
	 *  {@link Dimension}, {@link Fact}, {@link Bridge}, {@link Outrigger} or {@link Measure} 
	 */
	private static final DimensionalSwitch<String> VALUES = 
			new DimensionalSwitch<String>() {
		// One buffer is shared by every case method and reset on entry, so the switch is not
		// reentrant and two threads rendering at once would mix their output.
		StringBuilder buff = new StringBuilder ();

		@Override
		public String caseDimension(Dimension object) {
			buff.setLength(0);
			
			toString (object, buff);
			
			return buff.toString();
		}

		@Override
		public String caseFact(Fact object) {
			buff.setLength(0);
			
			toString (object, buff);
			
			return buff.toString();
		}

		@Override
		public String caseBridge(Bridge object) {
			buff.setLength(0);
			
			toString (object, buff);
			
			return buff.toString();
		}

		@Override
		public String caseOutrigger(Outrigger object) {
			buff.setLength(0);
			
			toString (object, buff);
			
			return buff.toString();
		}

		@Override
		public String caseMeasure(Measure object) {
			buff.setLength(0);
			
			toString (object, buff);
			
			return buff.toString();
		}

		/**
		 * Recursively builds the string representation of this thing
		 * 
		 * @param obj Object to render
		 * @param aBuff appendable to receive string data
		 */
		private void toString (Object obj, StringBuilder aBuff) {
			 
			// Objects that are not EObjects, including null from an unset single reference, fall
			// through to String.valueOf, so null prints as "null".
			if(obj instanceof EObject) {
				EObject t = (EObject) obj; 
				
				aBuff.append(t.eClass().getName());
				aBuff.append(" {");
				
				for (EAttribute attr : t.eClass().getEAttributes()) {
					// Only attributes explicitly set and stored are printed, so defaulted and
					// computed values never make two classifications look different.
					if (t.eIsSet(attr) && !attr.isDerived()) {
						aBuff.append(attr.getName());
						aBuff.append(':');
						aBuff.append(t.eGet(attr));
						aBuff.append(", ");
					}
				}
				
				// With at least one attribute written the buffer ends in ", ", for example "Fact
				// {a:1, b:2, " becomes "Fact {a:1, b:2".
				int idx = aBuff.length();

				// remove trailing ", "
				if(idx > 1 && aBuff.lastIndexOf(", ", idx -2) == idx -2) {
					aBuff.setLength(idx -2);
				}
				
				// Only containment references are followed, so the recursion stays inside the
				// owned tree and cannot loop through cross references.
				for (EReference ref : t.eClass().getEReferences()) {
					if (t.eIsSet(ref) && !ref.isDerived() && ref.isContainment()) {
						aBuff.append(ref.getName());
						aBuff.append(':');

						// Children are written as "name:[A {..}, B {..}]" and the trailing ", "
						// after the last child is removed before the bracket closes.
						if(ref.isMany()) {
							EList<? extends EObject> list = 
									(EList<? extends EObject>) t.eGet(ref);
  						
							aBuff.append('[');
							idx = aBuff.length();

							for (EObject obj2 : list) {
								toString (obj2, aBuff);
								
								aBuff.append(", ");
							}
								
							if(aBuff.length() > idx) {
								aBuff.setLength(aBuff.length() -2);
								aBuff.append (']');
							} else {
								// An empty list leaves only "[", so cutting back to idx - 1 drops
								// it and leaves "name:" with no brackets.
								aBuff.setLength(idx -1);
							}
		    			} else {
		    				toString (t.eGet(ref), aBuff);
		    			}
					}
				}
				
				aBuff.append("}");	
			} else {
				aBuff.append(String.valueOf(obj));
			}
		}
	};

	/**
	 * @see com.ibm.datatools.compare.CompareItemDescriptorFactory#getCompareItemDescriptor(org.eclipse.emf.ecore.EObject, org.eclipse.emf.ecore.EObject, org.eclipse.emf.ecore.EObject)
	 */
	public CompareItemDescriptor[] getCompareItemDescriptor(EObject ancestor,
			EObject left, EObject right) {
		// The same shared descriptor array is returned for every object pair, whatever the
		// arguments.
		return desc;
	}

	/**
	 * Inner descriptor class
	 */
	static private class ClassificationCompareItemDescriptor 
		implements CompareItemDescriptor {

		// (non-Javadoc)
		// @see com.ibm.datatools.compare.CompareItemDescriptor#getValue(
		//			org.eclipse.emf.ecore.EObject)
		public Object getValue(EObject data) {
	       	// When the dimensional notation option is set, returning null means no compare value
	       	// is produced for the classification.
	       	boolean ignoreVolumetrics = 
	       			ComparePlugin.isCompareOption("ignore_dimensional_notation");
	       	
	       	// Do not create a compare item when this option is set
	       	if (ignoreVolumetrics) {
	       		return null;
	       	}

			// The caller must pass an SQLObject; any other EObject fails with a ClassCastException
			// here.
			SQLObject sqlObj = (SQLObject) data;
			
			// Only the first Classification extension is rendered; any later ones are ignored.
			for (Object extension : sqlObj.getExtensions()) {
				ObjectExtension ext = (ObjectExtension) extension;
				if(ext instanceof Classification) {

					return VALUES.doSwitch(ext);
				}
			}
			return null;
		}

		// (non-Javadoc)
		// @see com.ibm.datatools.compare.CompareItemDescriptor#createCompareItem
		//			(org.eclipse.emf.ecore.EObject, org.eclipse.emf.ecore.EObject, org.eclipse.emf.ecore.EObject)
		public CompareItem createCompareItem(EObject left, 
				EObject right, EObject ancestor) {
			
			
			return new ClassificationCompareItem (this, left, right, ancestor);
		}
	}

	/**
	 * Compare item which extends the node value.
	 */
	static private class ClassificationCompareItem extends AbstractCompareItem {

		/**
		 * Default constructor
		 * 
		 * @param desc a reference to the descriptor
		 * @param left left DM Class
		 * @param right right DM Class
		 * @param ancestor original DM Class
		 */
		protected ClassificationCompareItem(CompareItemDescriptor desc,
				EObject left, EObject right, EObject ancestor) {
			super(desc, left, right, ancestor);
			// Starts with an empty child list; the real children are computed on each getChildren
			// call.
			children = new ArrayList ();
		}

		// (non-Javadoc)
		// @see com.ibm.datatools.compare.CompareItem#getName()
		public String getName() {

			return ResourceLoader.DIMENSION_TYPE;
		}

		// (non-Javadoc)
		// @see com.ibm.datatools.compare.CompareItem#isLeaf()
		public boolean isLeaf() {
			
			// Leaf status is derived by running the full nested comparison, so each call repeats
			// that work.
			return getChildren().isEmpty();
		}
		
		// (non-Javadoc)
		// @see com.ibm.datatools.compare.CompareItem#getChildren()
		@SuppressWarnings("unchecked")
		public List<?> getChildren() {
			// retrieve class corresponding to classification, then compare!
			Classification left = DimensionalHelper.getClassification((SQLObject) getLeft());
			Classification right = DimensionalHelper.getClassification((SQLObject) getRight());
			Classification ancestor = getAncestor() != null
					? DimensionalHelper.getClassification((SQLObject) getAncestor()) : null;
			
    		// Compares the classifications of the two sides directly; either may be null if a side
    		// has none.
    		CompareItem out = DataModelComparator.getInstance(null).compare(left, right, ancestor);
    		
			// A missing or leaf result gives no children, so this item then reports itself as a
			// leaf.
			return (out != null && !out.isLeaf() ? out.getChildren() : Collections.emptyList() );
		}
	}
}
