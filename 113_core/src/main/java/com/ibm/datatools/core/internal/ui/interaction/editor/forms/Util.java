package com.ibm.datatools.core.internal.ui.interaction.editor.forms;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;

public class Util {
	private static final String BLANK = ""; //$NON-NLS-1$
	
	/**
	 * Returns true when writing newValue under key would change the annotation; a null or empty
	 * value never creates an entry, but any value differing from a stored one does, including null
	 * or empty.
	 */
	public static boolean shouldUpdate(SQLObject root, String annotationName, String key, String newValue) {
		EAnnotation annotation = root.getEAnnotation(annotationName); 
		if (annotation != null) { // if annotation exists
			if (!annotation.getDetails().containsKey(key)) { // if annotation does not have a value
				if (newValue != null && !newValue.equals(BLANK)) // if new value for annotation is not null or empty string 
					return true; // set the new annotation value
				else return false; // annotation has no value and the new value is null or empty string, so do nothing
			} else { // if annotation already has a value
				EStringToStringMapEntryImpl mapEntry = (EStringToStringMapEntryImpl)annotation.getDetails().get(annotation.getDetails().indexOfKey(key));
				// A stored null value never counts as equal, so this returns true even when
				// newValue is also null.
				if (mapEntry.getTypedValue() != null && mapEntry.getTypedValue().equals(newValue)) {
					return false; // new value is the same as the old one
				} else {
					return true;
				}
			}
		} else { // if annotation doesn't exist
			if (newValue == null || newValue.equals(BLANK)) // if new annotation value does not exist
				return false; // do nothing
			else return true; // else add the annotation			 
		}
	}

}
