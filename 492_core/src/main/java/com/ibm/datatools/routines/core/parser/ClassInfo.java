/*
 * Holds what the parser found for one Java class or interface: its name, its methods, its inner
 * classes and a result-set count, with language fixed to Java and parameter style to JAVA.
 * updateModel reconciles a DB2 procedure with a parsed file. It copies over any differing file,
 * package and class names, then gathers the file's public static void methods as entry candidates.
 * It narrows them to those named like the procedure's Java method and hands the chosen one the
 * routine, leaving bShowParamsChange set when parameters do not line up.
 */
package com.ibm.datatools.routines.core.parser;

import com.ibm.datatools.routines.core.RoutinesCoreMessages;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;

import java.util.Vector;

import org.eclipse.osgi.util.NLS;

public class ClassInfo extends RoutineInfo {

	public static final int TYPE_CLASS = 0;
	public static final int TYPE_INTERFACE = 1;

	protected String className = null;
	protected int resultSets = 0;
	protected Vector methods;
	protected Vector innerClasses;
	/**
	 * Holds TYPE_CLASS or TYPE_INTERFACE as passed in; the options-only constructor never assigns
	 * it, so it stays 0, which is TYPE_CLASS.
	 */
	protected int classType;
	protected boolean bShowParamsChange;

	protected int sourceBeginIndex = 1;
	protected int sourceLength = -1;

	public ClassInfo(RoutineParserOptions parserOptions) {
		super(1, 1, "", 0, parserOptions); //$NON-NLS-1$
		className = null;
		resultSets = 0;
		methods = new Vector();
		innerClasses = new Vector();
		setLanguage("Java"); //$NON-NLS-1$
		setParameterStyle("JAVA"); //$NON-NLS-1$
	}

	public ClassInfo(String className, int beginLine, int classType, RoutineParserOptions parserOptions) {
		super(1, 1, className, beginLine, parserOptions);
		setLanguage("Java"); //$NON-NLS-1$
		setParameterStyle("JAVA"); //$NON-NLS-1$
		this.className = className;
		resultSets = 0;
		methods = new Vector();
		innerClasses = new Vector();
		this.classType = classType;
	}

	public ClassInfo(ClassInfo classInfo, RoutineParserOptions parserOptions) {
		super(classInfo, parserOptions);
		className = classInfo.getClassName();
		classType = classInfo.getClassType();
		resultSets = classInfo.getResultSets();
		implicitSchema = classInfo.isImplicitSchema();
		methods = new Vector();
		Vector classInfoMethods = classInfo.getMethods();
		// Copies element by element into a fresh Vector, so later adds to either object's list
		// stay separate while the MethodInfo objects themselves are shared.
		for (int i = 0; i < classInfoMethods.size(); methods.add(classInfoMethods.elementAt(i++)));
		innerClasses = new Vector();
		classInfoMethods = classInfo.getInnerClasses();
		for (int i = 0; i < classInfoMethods.size(); innerClasses.add(classInfoMethods.elementAt(i++)));
		language = classInfo.getLanguage();
		parameterStyle = classInfo.getParameterStyle();
	}

	public void addMethod(MethodInfo methodInfo) {
		methods.addElement(methodInfo);
	}

	public void addInnerClass(ClassInfo innerClass) {
		innerClasses.add(innerClass);
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public void setResultSets(int resultSets) {
		this.resultSets = resultSets;
	}

	public int getResultSets() {
		return resultSets;
	}

	/**
	 * Returns the live Vector, so a caller's changes alter this object's methods.
	 */
	public Vector getMethods() {
		return methods;
	}

	public int getClassType() {
		return classType;
	}

	public Vector getInnerClasses() {
		return innerClasses;
	}

	public String toString() {
		return getClassName();
	}

	public void dump() {
	}

	public boolean getShowParamsChange() {
		return bShowParamsChange;
	}

	/**
	 * Despite the get prefix this stores the flag; updateModel overwrites it whenever entry
	 * candidates exist.
	 */
	public void getShowParamsChange(boolean value) {
		bShowParamsChange = value;
	}

	/**
	 * Pushes the parsed file's name, package and class name into the procedure model, marking
	 * change state 2 whenever a value differs. Assumes routine is a DB2Procedure whose source is
	 * set, since the source is dereferenced right away.
	 */
	public void updateModel(DB2Routine routine, FileInfo fileInfo) {
		super.updateModel(routine);
		MethodInfo methodInfo = null;
		MethodInfo matchedMethod = null;
		MethodInfo foundMethod = null;
		int iFoundMethods = 0;
		DB2Source source = (DB2Source) routine.getSource();
		// equals is called on the file's names, so fileInfo must carry a non-null file name and
		// package name; a null on the model side just counts as different and is overwritten.
		if (fileInfo.getFileName().equals(source.getFileName()) == false) {
			source.setFileName(fileInfo.getFileName());
			routine.setChangeState((short) 2);
		}
		if (fileInfo.getPackageName().equals(source.getPackageName()) == false) {
			source.setPackageName(fileInfo.getPackageName());
			routine.setChangeState((short) 2);
		}
		// A null parsed class name leaves the procedure's Java class name as it is.
		if (getClassName() != null &&
			getClassName().equals(((DB2Procedure)routine).getJavaOptions().getClassName()) == false) {
			((DB2Procedure)routine).getJavaOptions().setClassName(getClassName());
			routine.setChangeState((short)2);
		}

		Vector methods = fileInfo.getMethods();
		Vector entryMethods = new Vector();
		for (int i = 0; i < methods.size(); i++) {
			methodInfo = (MethodInfo) methods.elementAt(i);
			Vector parms = new Vector();

			// Only public static methods returning void qualify; a public static int method or a
			// public void instance method is skipped.
			if (methodInfo.isMethodStatic() == true &&
				methodInfo.isMethodPublic() == true &&
				methodInfo.getReturnType().getTypeName().equals("void") == true) //$NON-NLS-1$
				entryMethods.add(methodInfo);
		}
		// With no candidate the Java method name is cleared and the routine is marked changed.
		if (entryMethods.size() == 0) {
			((DB2Procedure)routine).getJavaOptions().setMethodName(null);
			String args[] = {routine.getName()};
			NLS.bind(RoutinesCoreMessages.WARNING, args);
			NLS.bind(RoutinesCoreMessages.NO_STATIC_PUBLIC_VOID_METHOD, args);
			routine.setChangeState((short)2);
		} else {
			// Several overloads can share the name; matchedMethod ends up as the last of them
			// whose signature matches the routine.
			for (int i = 0; i < entryMethods.size(); i++) {
				methodInfo = (MethodInfo) entryMethods.elementAt(i);
				if (methodInfo.getMethodName().equals(((DB2Procedure)routine).getJavaOptions().getMethodName())) {
					iFoundMethods++;
					foundMethod = methodInfo;
					if (methodInfo.methodSignatureMatching(routine))
						matchedMethod = methodInfo;
				}
			}
			bShowParamsChange = false;
			// A single same-name method is used even when its signature does not match; the flag
			// is raised only if compareParameters also reports a difference, e.g. procedure method
			// run with no parameters while the file has only run(int).
			if (iFoundMethods == 1) {
				if (matchedMethod == null)
					if (foundMethod.compareParameters(routine) == false) {
						bShowParamsChange = true;
						routine.setChangeState((short)2);
					}
				foundMethod.updateModel(routine);
				return;
			} else if (matchedMethod == null) {
				Object[] args = new Object[2];
				args[0] = routine.getName();
				args[1] = ((DB2Procedure)routine).getJavaOptions().getMethodName();
				// no method gets selected here, so the routine is left unchanged
				int retcode = -1;
				bShowParamsChange = true;
				if (retcode < 0) return;
				MethodInfo selectedMethod = (MethodInfo)entryMethods.elementAt(retcode);
				selectedMethod.updateModel(routine);
			} else
				matchedMethod.updateModel(routine);
			// Reached only when two or more methods share the name and one matches, after the last
			// matching one has updated the routine.
			routine.setChangeState((short)2);
		}
	}

	/**
	 * Returns the routine's source only when its file name equals the parsed file's, otherwise
	 * null; the source and its file name must be non-null.
	 */
	public static DB2Source getSourceObject(DB2Routine routine, FileInfo fileInfo) {
		DB2Source source = (DB2Source) routine.getSource();
		if (source.getFileName().equals(fileInfo.getFileName()) == false) source = null;
		return source;
	}

	public int getSourceBeginIndex() {
		return sourceBeginIndex;
	}

	public void setSourceBeginIndex(int sourceBeginIndex) {
		this.sourceBeginIndex = sourceBeginIndex;
	}

	public int getSourceLength() {
		return sourceLength;
	}

	public void setSourceLength(int sourceLength) {
		this.sourceLength = sourceLength;
	}

}
