/*
 * Base class that holds per-element formatting state: named annotation texts, the SQL text, start
 * and end positions, and the line numbers written. It also keeps references to shared parse
 * context maps. Annotations live in a lazily created HashMap keyed by AnnotationName. Subclasses
 * fill text, positions and lines while formatting. dispose resets the element, calls disposeOnce
 * to release the context maps, and finally hands the object to FormatObjectFactory.drop.
 */
package com.ibm.datatools.dsoe.parse.zos.impl;

import com.ibm.datatools.dsoe.parse.zos.Annotation;
import com.ibm.datatools.dsoe.parse.zos.dataType.AnnotationName;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
import com.ibm.datatools.dsoe.parse.zos.list.impl.FMColumnsImpl;
import com.ibm.datatools.dsoe.parse.zos.util.FormatConst;
import com.ibm.datatools.dsoe.parse.zos.util.FormatTraceLogger;
import com.ibm.datatools.dsoe.parse.zos.util.TabRefHashMap;
import com.ibm.datatools.dsoe.parse.zos.util.WorkfileHashMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * The class AnnotationImpl implements the root abstract interface Annotation
 * for all other interface classes in this package
 * 
 * 
 */
public class AnnotationImpl implements Annotation {
	/**
	 * Class name used as the source tag in trace entry and exit calls.
	 */
	private static String CLASS_NAME = AnnotationImpl.class.getName();

	private HashMap annotationMap; // all the annotations are stored in this map
									// and can be searched by annotationName
	FMColumns distinctColumns;
	List columnList;
	HashMap cteHash;
	protected HashMap etnoTabRefHash;
	HashSet predicateSet;
	protected int endPosition;
	/**
	 * Array built afresh by each getLineNumbers call and dropped by dispose.
	 */
	private int[] lineNumbers;
	/**
	 * May hold the same line number more than once; getLineNumbers removes the repeats.
	 */
	protected ArrayList lines = new ArrayList();
	HashMap qblockHash;
	protected int startLine;
	protected int startPosition;
	HashMap subqueryHash;
	HashMap tabColHash;
	Set tabRefSet = new HashSet();
	TabRefHashMap tabRefHash;
	HashMap tnoQBNOHash;
	/**
	 * Starts as "" and is reset to "" by dispose, never to null.
	 */
	protected String text = "";
	public HashMap viewDefHash;
	protected boolean withinSelect;
	WorkfileHashMap workfileHash;

	/**
	 * Add annotation which contains the name and text
	 * 
	 * @param annotationName
	 * @param annotationText
	 * 
	 */
	public void addAnnotation(AnnotationName annotationName, String annotationText) {
		// A second call with the same name replaces the earlier text, because HashMap.put keeps
		// one value per key.
		String METHOD_NAME = "public void addAnnotation(AnnotationName, String)";
		if (FormatConst.isTraceEnabled()) {
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Add annotation with name=" + annotationName + "and text="
							+ annotationText);
		}
		// The map is created only on the first add, so getAnnotation and deleteAnnotation must
		// cope with a null map.
		if (annotationMap == null)
			annotationMap = new HashMap();
		annotationMap.put(annotationName, annotationText);
		if (FormatConst.isTraceEnabled()) {
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Finished to add annotation with name=" + annotationName + "and text="
							+ annotationText);
		}
	}

	public void deleteAnnotation(AnnotationName annotationName) {
		String METHOD_NAME = "public void deleteAnnotation(AnnotationName)";
		if (FormatConst.isTraceEnabled()) {
			FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Delete annotation with name=" + annotationName);
		}
		// With no map there is nothing to remove, and the method returns before the trace exit
		// call.
		if (annotationMap == null)
			return;
		annotationMap.remove(annotationName);
		if (FormatConst.isTraceEnabled()) {
			FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Delete annotation with name=" + annotationName);
		}
	}

	/**
	 * Retrieve annotation text by annotation name
	 * 
	 * @param annotationName
	 * @return the AnnotationText
	 */
	public String getAnnotation(AnnotationName annotationName) {
		if (annotationMap == null)
			return null;
		// Returns null both when the name is absent and when it was added with null text.
		if (annotationMap.containsKey(annotationName)) {
			return (String) annotationMap.get(annotationName);
		} else
			return null;
	}

	public int getEndPosition() {
		return this.endPosition;
	}

	/**
	 * Return the distinct line numbers in the order they were first added
	 */
	public int[] getLineNumbers() {
		// Takes two passes over lines: the first counts distinct values to size the array, the
		// second fills it. For example, lines [3, 3, 5, 3, 4] gives the array [3, 5, 4].
		int i = 0;
		HashSet hSet = new HashSet();
		Iterator iter = this.lines.iterator();
		while (iter.hasNext()) {
			Integer I = (Integer) iter.next();
			if (hSet.contains(I)) {
				continue;
			} else {
				i++;
				hSet.add(I);
			}
		}
		lineNumbers = new int[i];
		i = 0;
		hSet = new HashSet();
		iter = this.lines.iterator();
		while (iter.hasNext()) {
			Integer I = (Integer) iter.next();
			if (hSet.contains(I)) {
				continue;
			} else {
				lineNumbers[i] = I.intValue();
				i++;
				hSet.add(I);
			}
		}
		return lineNumbers;
	}

	/**
	 * Returns the field itself rather than a copy, so callers that add to it change this element's
	 * state.
	 */
	public ArrayList getLines() {
		return lines;
	}

	public int getStartLine() {
		return startLine;
	}

	public int getStartPosition() {
		return this.startPosition;
	}

	public Set getTabRefSet() {
		return tabRefSet;
	}

	public String getText() {
		return text;
	}

	/**
	 * Set the set of table references
	 * 
	 * @param tableNameSet
	 */
	public void setTabRefSet(Set tableNameSet) {
		// Keeps the caller's set by reference, so a later dispose clears that same set.
		this.tabRefSet = tableNameSet;
	}

	/**
	 * Set the formatted SQL text of this object (can be a Subquery,
	 * PredicateBasicOperator or any other type)
	 * 
	 * @param text
	 */
	public void setText(String text) {
		this.text = text;
	}

	public boolean isWithinSelect() {
		return withinSelect;
	}

	public void setWithinSelect(boolean withinSelect) {
		this.withinSelect = withinSelect;
	}

	/**
	 * Resets positions, text and flags, then releases the shared maps through disposeOnce. It
	 * calls FormatObjectFactory.drop last, after all fields are reset.
	 */
	public void dispose() {

		if (this.annotationMap != null) {
			annotationMap.clear();
			annotationMap = null;
		}

		if (this.distinctColumns != null) {
			((FMColumnsImpl) distinctColumns).dispose();
			distinctColumns = null;
		}

		this.endPosition = 0;

		if (this.lineNumbers != null) {
			lineNumbers = null;
		}

		if (this.lines != null) {
			// lines is cleared but not nulled, so the element stays usable for another formatting
			// pass.
			this.lines.clear();
		}

		this.startLine = 0;

		this.startPosition = 0;

		if (this.tabRefSet != null) {
			// Clears the set object itself, which may be a set the caller gave to setTabRefSet.
			tabRefSet.clear();
		}

		this.text = "";
		this.withinSelect = false;
		
		disposeOnce();
		
		FormatObjectFactory.drop(this);
	}
	
	/**
	 * Releases the shared context collections. Each is cleared, or disposed for the two custom map
	 * types, and then set to null, so a second call finds nothing to do.
	 */
	public void disposeOnce() {

		if (this.columnList != null) {
			columnList.clear();
			columnList = null;
		}
		

		if(this.cteHash!=null){
			cteHash.clear();
			cteHash = null;
		}
		

		if(this.etnoTabRefHash!=null){
			etnoTabRefHash.clear();
			etnoTabRefHash = null;
		}
		

		if(this.predicateSet!=null){
			predicateSet.clear();
			predicateSet = null;
		}
		

		if(this.qblockHash!=null){
			// Each value must be a SubqueryImpl; each one is disposed before the map itself is
			// cleared.
			Iterator iter = qblockHash.values().iterator();
			while(iter.hasNext()){
				((SubqueryImpl)iter.next()).dispose();
			}
			qblockHash.clear();
			qblockHash = null;
		}
		

		if(this.subqueryHash!=null){
			subqueryHash.clear();
			subqueryHash = null;
		}
		

		if(this.tabColHash!=null){
			tabColHash.clear();
			tabColHash = null;
		}
		

		// TabRefHashMap and WorkfileHashMap are released through their own dispose methods rather
		// than clear.
		if(this.tabRefHash!=null){
			tabRefHash.dispose();
			tabRefHash = null;
		}
		

		if(this.tnoQBNOHash!=null){
			tnoQBNOHash.clear();
			tnoQBNOHash = null;
		}
		

		if(this.viewDefHash!=null){
			viewDefHash.clear();
			viewDefHash = null;
		}
		

		if(this.workfileHash!=null){
			workfileHash.dispose();
			workfileHash = null;
		}
	}
}
