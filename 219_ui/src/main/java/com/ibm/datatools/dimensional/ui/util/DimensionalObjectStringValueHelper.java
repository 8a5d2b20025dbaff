package com.ibm.datatools.dimensional.ui.util;

import com.ibm.db.models.dimensional.Bridge;
import com.ibm.db.models.dimensional.Dimension;
import com.ibm.db.models.dimensional.Fact;
import com.ibm.db.models.dimensional.Measure;
import com.ibm.db.models.dimensional.Outrigger;
import com.ibm.db.models.dimensional.util.DimensionalSwitch;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * Utility class to display the Dimensional objects with a meaningful text
 *
 */
public class DimensionalObjectStringValueHelper extends DimensionalSwitch<String> {
	
	private static final DimensionalObjectStringValueHelper SWITCHER = new DimensionalObjectStringValueHelper();

	/**
	 * Shared buffer on a single static instance, so valueOf is not safe to call from several
	 * threads at once.
	 */
	private StringBuilder buff = new StringBuilder();
	
	// Singleton implementation
	private DimensionalObjectStringValueHelper() {
		super();
	}
	
	@Override
	public String caseDimension(Dimension object) {
		// Each case clears the shared buffer first so text from an earlier call does not leak in.
		buff.setLength(0);
		toString(object, buff);
		return buff.toString();
	}

	@Override
	public String caseFact(Fact object) {
		buff.setLength(0);
		toString(object, buff);
		return buff.toString();
	}

	@Override
	public String caseBridge(Bridge object) {
		buff.setLength(0);
		toString(object, buff);
		return buff.toString();
	}

	@Override
	public String caseOutrigger(Outrigger object) {
		buff.setLength(0);
		toString(object, buff);
		return buff.toString();
	}

	@Override
	public String caseMeasure(Measure object) {
		buff.setLength(0);
		toString(object, buff);
		return buff.toString();
	}

	/**
	 * Appends "EClassName {attr:value, child:[...]}" using only non-derived, set attributes and
	 * containment references, recursing into contained objects. Values that are not EObjects,
	 * including null, are appended as String.valueOf.
	 */
	private void toString(Object object, StringBuilder builder) {
		if (object instanceof EObject) {
			EObject eObject = (EObject)object;
			builder.append(eObject.eClass().getName());
			builder.append(" {");
			for (EAttribute eAttribute : eObject.eClass().getEAttributes()) {
				if (eObject.eIsSet(eAttribute) && !eAttribute.isDerived()) {
					builder.append(eAttribute.getName());
					builder.append(':');
					builder.append(eObject.eGet(eAttribute));
					builder.append(", ");
				}
			}
			int length = builder.length();
			// Removes the trailing ", " left by the attribute loop. With no attributes the text
			// ends in " {" and nothing is cut.
			if (length > 1 && builder.lastIndexOf(", ", length-2) == length - 2) {
				// trim the last comma
				builder.setLength(length - 2);
			}
			
			for (EReference ref : eObject.eClass().getEReferences()) {
				if (eObject.eIsSet(ref) && !ref.isDerived() && ref.isContainment()) {
					builder.append(ref.getName());
					builder.append(':');
					if (ref.isMany()) {
						EList<? extends EObject> list = (EList<? extends EObject>)eObject.eGet(ref);
						builder.append('[');
						// length marks the position just after '[' so an empty list can be
						// detected and its bracket removed.
						length = builder.length();
						for (EObject child : list) {
							toString(child, builder);
							builder.append(", ");
						}
						if (builder.length() > length) {
							// trim the comma and close the square bracket
							builder.setLength(builder.length() - 2);
							builder.append(']');
						} else {
							// drop the opening square bracket
							builder.setLength(length - 1);
						}
					} else {
						toString(eObject.eGet(ref), builder);
					}
				}
			}
			builder.append("}");
		} else {
			builder.append(String.valueOf(object));
		}
	}
	
	/**
	 * Returns a human display text for the given EObject. It is different from the
	 * EObject#toString implementation as this negates all the derived properties.
	 * 
	 * @param object Object to display
	 * @return Human display text of the given object
	 */
	public static String valueOf(EObject object) {
		// Types with no matching case fall through to the switch's default, which may return null.
		return SWITCHER.doSwitch(object);
	}

}
