/*
 * Holds what the parser gathers about one Java class (its name, whether it is a class or
 * interface, result set count, methods, nested classes and source offsets) and writes it into a
 * DB2 routine model. Every constructor sets language Java and parameter style JAVA. updateModel
 * first lets the parent update the routine, then copies file name, package and class name from a
 * FileInfo, then picks an entry method among that FileInfo's public static void methods and lets
 * it update the routine. Change state 2 is set on the routine whenever one of these steps alters
 * it.
 */
package com.ibm.datatools.routines.core.parser;

import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;

import java.util.Vector;

/**
 * This object contains information about a class for updating the model
 * It is also used to store information gathered during parsing.
 */

public class ClassInfo extends RoutineInfo {

	/**
	 * Values for classType; the options-only constructor never sets classType, so it stays 0,
	 * which is TYPE_CLASS.
	 */
	static public final int TYPE_CLASS = 0;
	static public final int TYPE_INTERFACE = 1;

	protected String className = null;
	protected int resultSets = 0;
	protected Vector<MethodInfo> methods = new Vector<MethodInfo>();
	protected Vector<ClassInfo> innerClasses = new Vector<ClassInfo>();
	protected int classType;

	protected boolean bShowParamsChange;
	
	protected int sourceBeginIndex = 1;
	protected int sourceLength = -1;

	public ClassInfo(RoutineParserOptions options) {
		super(1, 1, "", 0, options);
		setLanguage("Java");
		setParameterStyle("JAVA");
	}

	public ClassInfo(String className, int beginLine, int classType, RoutineParserOptions options) {
		super(1, 1, className, beginLine, options);
		setLanguage("Java");
		setParameterStyle("JAVA");
		this.className = className;
		this.classType = classType;
	}

	/**
	 * Copies into fresh vectors, so adding to this copy's lists leaves the original's lists alone,
	 * but the MethodInfo and ClassInfo elements are the same objects in both.
	 */
	public ClassInfo(ClassInfo classInfo, RoutineParserOptions options) {
		super(classInfo, options);
		this.className = classInfo.getClassName();
		this.classType = classInfo.getClassType();
		resultSets = classInfo.getResultSets();
		implicitSchema = classInfo.isImplicitSchema();
		Vector<MethodInfo> m = classInfo.getMethods();
		int i = 0;
		while (i < m.size()) {
			MethodInfo pInfo = m.elementAt(i);
			methods.add(pInfo);
			i++;
		}
		Vector<ClassInfo> ic = classInfo.getInnerClasses();
		i = 0;
		while (i < ic.size()) {
			ClassInfo cInfo = ic.elementAt(i);
			innerClasses.add(cInfo);
			i++;
		}
		this.language = classInfo.getLanguage();
		this.parameterStyle = classInfo.getParameterStyle();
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

	public void setResultSets(int i) {
		resultSets = i;
	}

	public int getResultSets() {
		return resultSets;
	}

	public Vector<MethodInfo> getMethods() {
		return methods;
	}

	public int getClassType() {
		return classType;
	}

	public Vector<ClassInfo> getInnerClasses() {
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
	 * Despite its name, this stores the flag that getShowParamsChange() returns; updateModel also
	 * overwrites it on each call that gets past the no-entry-method return.
	 */
	public void getShowParamsChange(boolean bShowParamsChange) {
		this.bShowParamsChange = bShowParamsChange;
	}

	public void updateModel(DB2Routine routineObject, FileInfo fileInfo) {
		super.updateModel(routineObject);

		int i;
		MethodInfo methodInfo = null;
		MethodInfo foundMethod = null;
		MethodInfo matchedMethod = null;
		int iFoundMethods = 0;

		DB2Source source;
		source = (DB2Source) routineObject.getSource();

		if (!fileInfo.getFileName().equals(source.getFileName())) {
			source.setFileName(fileInfo.getFileName());
			routineObject.setChangeState(2);
		}

		if (!fileInfo.getPackageName().equals(source.getPackageName())) {
			source.setPackageName(fileInfo.getPackageName());
			routineObject.setChangeState(2);
		}

		if (getClassName() != null && routineObject instanceof DB2Procedure && !getClassName().equals(((DB2Procedure)routineObject).getJavaOptions().getClassName())) {
			((DB2Procedure)routineObject).getJavaOptions().setClassName(getClassName());
			routineObject.setChangeState(2);
		}

		// Candidate entry points are public static void methods
		Vector<MethodInfo> methods = fileInfo.getMethods();
		// Candidates come from the FileInfo's method list, not from this class's own methods
		// vector.
		Vector<MethodInfo> entryMethods = new Vector<MethodInfo>();
		for (i = 0; i < methods.size(); i++) {
			methodInfo = methods.elementAt(i);
			if (methodInfo.isMethodStatic() && methodInfo.isMethodPublic() && methodInfo.getReturnType().getTypeName().equals("void")) {
				entryMethods.add(methodInfo);
			}
		}
		
		// With no candidate, a procedure loses its method name and the routine is marked changed;
		// the return skips parameter matching and leaves bShowParamsChange as it was.
		if (entryMethods.size() == 0) {
			if (routineObject instanceof DB2Procedure)
				((DB2Procedure)routineObject).getJavaOptions().setMethodName(null);
			routineObject.setChangeState(2);
			return;
		}

		// Counts candidates whose name equals the procedure's method name; foundMethod ends as the
		// last such candidate and matchedMethod as the last whose full signature also matches. For
		// a routine that is not a DB2Procedure nothing is counted, so both stay null.
		for (i = 0; i < entryMethods.size(); i++) {
			methodInfo = entryMethods.elementAt(i);
			if (routineObject instanceof DB2Procedure && methodInfo.getMethodName().equals(((DB2Procedure)routineObject).getJavaOptions().getMethodName())) {
				iFoundMethods++;
				foundMethod = methodInfo;
				if (methodInfo.methodSignatureMatching(routineObject)) {
					matchedMethod = methodInfo;
				}
			}
		}
		
		bShowParamsChange = false;
		// A single name match is used even if its signature differs; the flag is raised only when
		// neither the signature nor compareParameters agree. With overloads such as run(int) and
		// run(String), only the one whose signature matches updates the routine; with no signature
		// match or no name match, nothing more happens.
		if (iFoundMethods == 1) {
			if (matchedMethod == null && !foundMethod.compareParameters(routineObject)) {
				bShowParamsChange = true;
				routineObject.setChangeState(2);
			}
			foundMethod.updateModel(routineObject);
		} else if (matchedMethod != null) {
			matchedMethod.updateModel(routineObject);
			routineObject.setChangeState(2);
		}
	}

	/**
	 * Returns null when the routine's source has a different file name, so callers must check
	 * the result before using it.
	 */
	public static DB2Source getSourceObject(DB2Routine routineObject, FileInfo fileInfo) {
		DB2Source source;
		source = (DB2Source) routineObject.getSource();
		String filename = source.getFileName();
		if (!filename.equals(fileInfo.getFileName())) {
			source = null;
		}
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
