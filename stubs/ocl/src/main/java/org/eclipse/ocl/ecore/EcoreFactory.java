// Stand-in for org.eclipse.ocl.ecore.EcoreFactory of Eclipse OCL (not served): makes the variables of an
// environment.
package org.eclipse.ocl.ecore;

import org.eclipse.ocl.expressions.Variable;

public class EcoreFactory {

	public static final EcoreFactory eINSTANCE = new EcoreFactory();

	public Variable createVariable() {
		return new Variable();
	}
}
