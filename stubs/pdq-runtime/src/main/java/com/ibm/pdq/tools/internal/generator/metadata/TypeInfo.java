// Stand-in for the data access generator's com.ibm.pdq.tools.internal.generator.metadata.TypeInfo (the database
// maker's, not to be used): the Java type of a method's parameter.
package com.ibm.pdq.tools.internal.generator.metadata;

import com.ibm.pdq.runtime.statement.JavaType;

/** The type of a parameter of a data interface method: its kind of Java type. */
public class TypeInfo {

	private final JavaType javaType;

	public TypeInfo(JavaType javaType) {
		this.javaType = javaType;
	}

	public JavaType getJavaType() {
		return javaType;
	}
}
