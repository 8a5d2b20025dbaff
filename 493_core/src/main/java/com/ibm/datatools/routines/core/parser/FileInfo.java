/*
 * Keeps one source file's parse state between parser calls: the DB2Source, file name, package,
 * parsed classes, methods and routines, the class, method and routine currently selected, position
 * counters, a change count and debug flags. Getters return the live collections, so callers that
 * add to them change this object, and the collection setters store the caller's list itself rather
 * than a copy. ClassInfo.updateModel reads the file name, package name and method list from here.
 */
package com.ibm.datatools.routines.core.parser;

import com.ibm.db.models.db2.DB2Source;

import java.util.ArrayList;
import java.util.Vector;

/**
 * Holds the data about a source file that is kept between calls to the parser.
 *
 */
public class FileInfo {
	protected DB2Source source = null;
	protected String fileName = null;
	protected String packageName = null;
	protected String lastModeified = null;
	protected ArrayList<ClassInfo> classes = new ArrayList<ClassInfo>();
	protected Vector<MethodInfo> methods = new Vector<MethodInfo>();
	protected Vector<RoutineInfo> routines = new Vector<RoutineInfo>();
	protected ClassInfo selectedClassInfo = null;
	protected MethodInfo selectedMethodInfo = null;
	protected RoutineInfo selectedRoutineInfo = null;
	/**
	 * Counters start at 1 and lastChanges at 0; packageName and the three selections stay null
	 * until set.
	 */
	protected int currentElement = 1;
	protected int currentPosition = 1;
	protected int lastChanges = 0;

	protected boolean inDebugMode = false;
	protected boolean showDebugViews = false;

	/**
	 * The file name is taken from src only here; setSource later replaces the source without
	 * touching fileName, so the two can differ until setFileName is called.
	 */
	public FileInfo(DB2Source src) {
		fileName = src.getFileName();
		source = src;
	}

	public DB2Source getSource() {
		return source;
	}

	public String getFileName() {
		return fileName;
	}

	public ArrayList<ClassInfo> getClasses() {
		return classes;
	}

	/**
	 * Returns the list that ClassInfo.updateModel filters for public static void entry methods.
	 */
	public Vector<MethodInfo> getMethods() {
		return methods;
	}

	public String getPackageName() {
		return packageName;
	}

	public Vector<RoutineInfo> getRoutines() {
		return routines;
	}

	public ClassInfo getSelectedClassInfo() {
		return selectedClassInfo;
	}

	public MethodInfo getSelectedMethodInfo() {
		return selectedMethodInfo;
	}

	public RoutineInfo getSelectedRoutineInfo() {
		return selectedRoutineInfo;
	}

	public int getCurrentElement() {
		return currentElement;
	}

	public int getCurrentPosition() {
		return currentPosition;
	}

	public int getLastChanges() {
		return lastChanges;
	}

	public boolean getInDebugMode() {
		return inDebugMode;
	}

	public boolean getShowDebugViews() {
		return showDebugViews;
	}

	public void setSource(DB2Source src) {
		source = src;
	}
	
	public void setFileName(String fn) {
		fileName = fn;
	}

	public void setClasses(ArrayList<ClassInfo> classes) {
		this.classes = classes;
	}

	public void setMethods(Vector<MethodInfo> methods) {
		this.methods = methods;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setRoutines(Vector<RoutineInfo> routines) {
		this.routines = routines;
	}

	public void setSelectedClassInfo(ClassInfo selectedClassInfo) {
		this.selectedClassInfo = selectedClassInfo;
	}

	public void setSelectedMethodInfo(MethodInfo selectedMethodInfo) {
		this.selectedMethodInfo = selectedMethodInfo;
	}

	public void setSelectedRoutineInfo(RoutineInfo selectedRoutineInfo) {
		this.selectedRoutineInfo = selectedRoutineInfo;
	}

	public void setCurrentElement(int currentElement) {
		this.currentElement = currentElement;
	}

	public void setCurrentPosition(int currentPosition) {
		this.currentPosition = currentPosition;
	}

	public void setLastChanges(int changes) {
		lastChanges = changes;
	}

	public void setInDebugMode(boolean inDebugMode) {
		this.inDebugMode = inDebugMode;
	}

	public void setShowDebugViews(boolean showDebugViews) {
		this.showDebugViews = showDebugViews;
	}

	public String toString() {
		return fileName;
	}

}
