/*
 * Carries the parse results and editing state for one source file tied to a DB2Source: its name
 * and package, the parsed classes, methods and routines, the current selection, element and
 * position, and debug flags. ClassInfo.updateModel reads the file name, package and methods from
 * it when syncing a procedure. Getters hand out the stored collections themselves and setters
 * replace them by reference, so edits through either are shared with every holder.
 */
package com.ibm.datatools.routines.core.parser;

import com.ibm.db.models.db2.DB2Source;

import java.util.ArrayList;
import java.util.Vector;

public class FileInfo {

	protected DB2Source source = null;
	protected String fileName = null;
	/**
	 * Stays null until setPackageName runs, and ClassInfo.updateModel calls equals on it, so it
	 * must be set before that.
	 */
	protected String packageName = null;
	protected String lastModeified = null;

	protected ArrayList classes = new ArrayList();
	/**
	 * ClassInfo.updateModel casts each element to MethodInfo, so only MethodInfo objects belong
	 * here.
	 */
	protected Vector methods = new Vector(); 			// Vector of MethodInfo's
	protected Vector routines = new Vector(); 			// Vector of RoutineInfo's
	protected ClassInfo selectedClassInfo = null;
	protected MethodInfo selectedMethodInfo = null;
	protected RoutineInfo selectedRoutineInfo = null;
	/**
	 * Both counters start at 1 rather than 0.
	 */
	protected int currentElement = 1;
	protected int currentPosition = 1;
	protected int lastChanges = 0;
	protected boolean inDebugMode = false;
	protected boolean showDebugViews = false;

	/**
	 * src must be non-null; the file name is copied now, so a later setSource leaves it unchanged
	 * and setFileName must be called separately.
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

	public ArrayList getClasses() {
		return classes;
	}

	public Vector getMethods() {
		return methods;
	}

	public String getPackageName() {
		return packageName;
	}

	public Vector getRoutines() {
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

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setClasses(ArrayList classes) {
		this.classes = classes;
	}

	public void setMethods(Vector methods) {
		this.methods = methods;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setRoutines(Vector routines) {
		this.routines = routines;
	}

	public void setSelectedClassInfo(ClassInfo info) {
		selectedClassInfo = info;
	}

	public void setSelectedMethodInfo(MethodInfo info) {
		selectedMethodInfo = info;
	}

	public void setSelectedRoutineInfo(RoutineInfo info) {
		selectedRoutineInfo = info;
	}

	public void setCurrentElement(int element) {
		currentElement = element;
	}

	public void setCurrentPosition(int position) {
		currentPosition = position;
	}

	public void setLastChanges(int changes) {
		lastChanges = changes;
	}

	public void setInDebugMode(boolean mode) {
		inDebugMode = mode;
	}

	public void setShowDebugViews(boolean showDebugViews) {
		this.showDebugViews = showDebugViews;
	}

	public String toString() {
		return fileName;
	}

}
