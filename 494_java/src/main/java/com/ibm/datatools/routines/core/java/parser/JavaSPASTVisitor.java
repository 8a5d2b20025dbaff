/*
 * Turns a parsed Java compilation unit into ClassInfo and MethodInfo records describing candidate
 * stored-procedure classes. The walk must start at a CompilationUnit: that visit records the
 * package name, creates fresh class and problem lists, and copies the compiler problems. Each
 * visited top-level type then becomes one ClassInfo holding a MethodInfo per declared method, with
 * modifiers, source range, return type and parameters. Each parameter is built by the two-argument
 * visit, which picks the in or out mode from the array depth of its type.
 */
package com.ibm.datatools.routines.core.java.parser;

import com.ibm.datatools.routines.core.parser.ClassInfo;
import com.ibm.datatools.routines.core.parser.DataTypeInfo;
import com.ibm.datatools.routines.core.parser.MethodInfo;
import com.ibm.datatools.routines.core.parser.ParameterInfoFactory;
import com.ibm.datatools.routines.core.parser.RoutineParserOptions;
import com.ibm.datatools.routines.core.parser.SPParameterInfo;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.jdt.core.compiler.IProblem;
import org.eclipse.jdt.core.dom.ASTVisitor;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.MethodDeclaration;
import org.eclipse.jdt.core.dom.Modifier;
import org.eclipse.jdt.core.dom.PrimitiveType;
import org.eclipse.jdt.core.dom.SingleVariableDeclaration;
import org.eclipse.jdt.core.dom.Type;
import org.eclipse.jdt.core.dom.TypeDeclaration;

public class JavaSPASTVisitor extends ASTVisitor {

	/**
	 * Stays null until a CompilationUnit has been visited, so getClasses returns null before then.
	 */
	protected ArrayList<ClassInfo> classInfoList = null;
	protected String packageName = "";
	protected ArrayList<IProblem> parseErrors; 

	public JavaSPASTVisitor() {
		super();
	}
	
	public ArrayList<ClassInfo> getClasses() {
		return classInfoList;
	}

	@Override
	public boolean visit(CompilationUnit node) {
		if (node.getPackage() != null) {
			packageName = node.getPackage().getName().toString();
		} else {
			packageName = "";
		}
		// New lists for each compilation unit, so a reused visitor does not pile up results from
		// earlier units.
		classInfoList = new ArrayList<ClassInfo>();
		parseErrors = new ArrayList<IProblem>();
		for (int i = 0; i < node.getProblems().length; i++) {
			parseErrors.add(node.getProblems()[i]);
		}
		return true;
	}

	@Override
	public boolean visit(TypeDeclaration node) {
		
		ClassInfo classInfo = new ClassInfo(new RoutineParserOptions());
		classInfo.setClassName(node.getName().getFullyQualifiedName());		
		classInfo.setSourceBeginIndex(node.getStartPosition());
		classInfo.setSourceLength(node.getLength());
		MethodDeclaration methods[] = node.getMethods();
		for (int i = 0; i < methods.length; i++) {
			MethodDeclaration methodParsed = methods[i];
			MethodInfo methodInfo = new MethodInfo();
			methodInfo.setMethodName(methodParsed.getName().getFullyQualifiedName());
			int modifiers = methodParsed.getModifiers();
			methodInfo.setIsFinal(Modifier.isFinal(modifiers));
			methodInfo.setIsPublic(Modifier.isPublic(modifiers));
			methodInfo.setIsStatic(Modifier.isStatic(modifiers));
			methodInfo.setSourceBeginIndex(methodParsed.getStartPosition());
			methodInfo.setSourceLength(methodParsed.getLength());
			Type returnType = methodParsed.getReturnType();
			// The type name is set only for primitive returns, such as "int" or "void"; for
			// reference types like String it keeps whatever DataTypeInfo starts with.
			DataTypeInfo resultType = new DataTypeInfo(1);
			if (returnType instanceof PrimitiveType) {
				resultType.setTypeName(((PrimitiveType) returnType).getPrimitiveTypeCode().toString());
			}
			methodInfo.setReturnType(resultType);
			Iterator itParameters = methodParsed.parameters().iterator();
			while (itParameters.hasNext()) {
				Object aParameter = itParameters.next();
				if (aParameter instanceof SingleVariableDeclaration) {
					visit((SingleVariableDeclaration)aParameter, methodInfo);
				}
			}
			
			classInfo.addMethod(methodInfo);
		}
		classInfoList.add(classInfo);
		// Returning false stops the descent into this type, so its member types never get a
		// ClassInfo of their own.
		return false;
	}

	/**
	 * The extra argument means this does not override an ASTVisitor method; it is called only from
	 * the method loop above, and its return value is ignored.
	 */
	public boolean visit(SingleVariableDeclaration node, MethodInfo methodInfo) {
		
		SPParameterInfo parmInfo = (SPParameterInfo) (ParameterInfoFactory.createParameterInfo(3));

		// set Parm name
		parmInfo.setName(node.getName().getFullyQualifiedName());
		
		// set DataType
		
		DataTypeInfo typeInfo = new DataTypeInfo(1);
		// Uses the type as written in the source, dimensions included, for example "int[]".
		typeInfo.setTypeName(node.getType().toString());
		
		// set mode based on type.  
		//    type == byte[]    = IN
		//    type == byte[][]  = OUT
		//    type == int  	= IN
		//    type == int[]   	= OUT
		String typename = typeInfo.getTypeName();
		// The byte[] check comes first because a plain byte[] is an input value. For example,
		// "byte[][]" has another '[' at index 6 and becomes out, while "byte[]" becomes in.
		if (typename.startsWith("byte[]")) {
			if (typename.indexOf('[', "byte[]".length()) >= 0) {
				parmInfo.setMode("out");
			}
			else {
				parmInfo.setMode("in");
			}
		}
		else {
			// Outside byte[], any array is out: "int[]" and "String[]" are out, while "int" is in.
			if (typename.indexOf('[') >= 0) {
				parmInfo.setMode("out");
			}
			else {
				parmInfo.setMode("in");
			}
		}

		parmInfo.setType(typeInfo);

		methodInfo.addParameter(parmInfo);

		return false;			
	}
	
	
}
