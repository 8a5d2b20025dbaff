// Stand-in for org.eclipse.ocl.Environment of Eclipse OCL (not served): the variables an OCL text may
// name, the reflection of the model's types and the standard library.
package org.eclipse.ocl;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.ocl.expressions.Variable;

public class Environment {

	/** The value OCL gives for an invalid result. */
	public static final Object OCL_INVALID = new Object() {
		public String toString() {
			return "OclInvalid"; //$NON-NLS-1$
		}
	};

	private final Map<String, Variable> variables = new LinkedHashMap<String, Variable>();

	/** Declares a variable under the name. */
	public boolean addElement(String name, Variable variable, boolean explicit) {
		if (variables.containsKey(name)) {
			return false;
		}
		variables.put(name, variable);
		return true;
	}

	public UMLReflection getUMLReflection() {
		return new UMLReflection();
	}

	public StandardLibrary getOCLStandardLibrary() {
		return new StandardLibrary();
	}

	/** The model's types as OCL sees them: an EMF classifier is its own OCL type. */
	public static class UMLReflection {
		public Object getOCLType(Object metaElement) {
			return metaElement;
		}
	}

	/** The OCL standard library: its invalid value. */
	public static class StandardLibrary {
		public Object getOclInvalid() {
			return OCL_INVALID;
		}
	}
}
