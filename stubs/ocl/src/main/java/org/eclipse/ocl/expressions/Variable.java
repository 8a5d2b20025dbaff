// Stand-in for org.eclipse.ocl.expressions.Variable of Eclipse OCL (not served): a variable of an
// environment, declared with a name and type (the parser here types no variable: neither is read back).
package org.eclipse.ocl.expressions;

public class Variable {

	public void setName(String name) {
	}

	public void setType(Object type) {
	}
}
