// Stand-in for org.eclipse.ocl.expressions.Variable of Eclipse OCL (not served): a variable of an
// environment: its name and type.
package org.eclipse.ocl.expressions;

public class Variable {

	private String name;

	private Object type;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Object getType() {
		return type;
	}

	public void setType(Object type) {
		this.type = type;
	}
}
