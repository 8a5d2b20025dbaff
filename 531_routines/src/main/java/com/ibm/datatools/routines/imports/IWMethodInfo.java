/*
 * Captures a parsed method's name, return type, parameters, exceptions and modifiers from a
 * MethodInfo and renders them as one display line in toString. The constructor must run first,
 * since toString reads only these fields.
 */
package com.ibm.datatools.routines.imports;

import com.ibm.datatools.routines.core.parser.DataTypeInfo;
import com.ibm.datatools.routines.core.parser.ExceptionInfo;
import com.ibm.datatools.routines.core.parser.MethodInfo;
import com.ibm.datatools.routines.core.parser.ParameterInfo;

import java.util.Vector;

public class IWMethodInfo extends MethodInfo {
	
	protected String methodName;
	protected DataTypeInfo returnType;
	protected Vector parameters;
	protected Vector exceptions;
	protected boolean isFinal;
	protected boolean isStatic;
	protected boolean isPublic;
		
	
	
	/**
	 * Fills each field from the source's getters after the superclass constructor runs. The
	 * parameters and exceptions vectors must be non-null for toString to work.
	 */
	public IWMethodInfo(MethodInfo methodInfo) {
		super(methodInfo);
		this.methodName = methodInfo.getMethodName();
		this.returnType = methodInfo.getReturnType();
		this.parameters = methodInfo.getParameters();
		this.exceptions = methodInfo.getExceptions(); 
		this.isFinal = methodInfo.isMethodFinal();
		this.isStatic = methodInfo.isMethodStatic();
		this.isPublic = methodInfo.isMethodPublic();
		
	}


	public String toString() {
	
		DataTypeInfo dataType;
		ParameterInfo parm;
		String parms = "";
		String excepts = "";
		// With no parameters, parms stays empty and the method name is followed by two spaces.
		if (!parameters.isEmpty()) {
			parms = parms + "( ";
			String comma = "";
			for (int i = 0; i < parameters.size(); i++) {
				
				
				parm = (ParameterInfo) parameters.elementAt(i);
				
				
				dataType = parm.getType();
				
				parms = parms + comma + dataType.getTypeName();
				// AS LOCATOR wins over FOR BIT DATA when both flags are set.
				if (dataType.getAsLocator()) {
					parms = parms + " AS LOCATOR";
				} else if (dataType.getForBitData()) {
					parms = parms + " FOR BIT DATA";
				}
				comma = ", ";
				
			}
			parms = parms + " )";
		}
	
		if (!exceptions.isEmpty()) {
		excepts = "";
		excepts = excepts + "throws ";
		String comma = "";
		for (int i = 0; i < exceptions.size(); i++) {
			excepts = excepts + comma + ((ExceptionInfo) exceptions.elementAt(i)).getName();
			comma = ", ";
		}
		}
		// Example: public static void run with one INTEGER parameter and exception SQLException
		// gives "public static void run ( INTEGER ) throws SQLException".
		return (isFinal ? "final " : "") + (isPublic ? "public " : "") + (isStatic ? "static " : "") 
			+ (returnType == null ? "" : (returnType.getTypeName() + " ")) + methodName + " " + parms 
			+ " " + excepts;
	}
}
