package com.ibm.datatools.appmgmt.metadata.source;

import com.ibm.datatools.appmgmt.common.all.metadata.SourceInfo;
import com.ibm.datatools.appmgmt.util.ExpandableIntArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A cache to help preserve uniqueness in the SRCINFO table.  Given a project,
 * source path and line number (or a stack of them), the SourceTableCache will
 * provide a unique key value for the source.
 */
public class SourceTableCache {

	/** The next key value to use */
	private int nextKey;

	/** Temporary object for use when searching for a key for a source item. */
	private List<SourceInfo> tempList = null;

	/**
	 * Index of class names (prefixed by the project name) to collections of
	 * line numbers (not necessarily distinct values).
	 */
	private HashMap<String, ExpandableIntArray> classToLineNumbers = new HashMap<String, ExpandableIntArray>();

	/**
	 * Index of class names (prefixed by the project name) to collections of
	 * keys.
	 * Each entry in classToKeys shadows the entry in classToLineNumbers and vice versa.
	 */
	private HashMap<String, ExpandableIntArray> classToKeys = new HashMap<String, ExpandableIntArray>();

	/** 	
	 * Mapping from stack trace keys (prefixed with the project name)
	 * to the corresponding primary key [STACK_ID] value.
	 */
	private HashMap<String, Integer> stackTraceToKey = new HashMap<String, Integer>();

	/**
	 * Construct a new instance.
	 * @param nextSourceKey A unique value that can be used as a source key.
	 */
	public SourceTableCache(int nextSourceKey) {

		this.nextKey = nextSourceKey;
		tempList = new ArrayList<SourceInfo>();
	}

	/**
	 * Add a new source to the search index.
	 * @param si The source item.
	 * @return A new source key value for it.
	 */
	public int add(SourceInfo si) {
		// Keys are handed out in ascending order from the constructor value, and the source is
		// indexed like a one-element stack trace.
		int key = nextKey++;
		tempList.clear();
		tempList.add(si);
		loadCache(key, tempList);
		// Cleared again so the shared list keeps no reference between calls.
		tempList.clear();
		return key;
	}

	/**
	 * Search for an existing unique key that can be used as a
	 * reference to the specified sources.
	 * If the source (or source stack) is not yet defined and makeNew is false
	 * the key value will be 0.
	 * If makeNew is true and no key exists yet, a new key is established and
	 * returned negated.
	 * @param stackTrace The source stack trace.
	 * @param makeNew true if a new key value should be established for stackTrace.
	 * @return A unique key corresponding to the specified source, the negated new
	 * key if one was just established, or 0 if no key is defined for stackTrace.
	 */
	public int searchFor(List<SourceInfo> stackTrace, boolean makeNew) {
		
		// Zero means not found, so key values must start above 0. A new key is negated so callers
		// can tell it from an existing one: with nextKey 5 and an unknown stack, 5 is cached, -5
		// is returned and nextKey becomes 6.
		int key = 0;

		if (stackTrace.size() == 1) {
			SourceInfo si = stackTrace.get(0);
			key = searchFor(si);
			if (key == 0 && makeNew) {
				key = nextKey++;
				loadCache(key, stackTrace);
				key *= -1;
			}

		} else {
			// An empty list reaches this branch and fails in getKeyFor when the first element is
			// read.
			String pk = getKeyFor(stackTrace);
			Integer iKey = this.stackTraceToKey.get(pk);
			if (iKey == null) {
				if (makeNew) {
					key = nextKey++;
					loadCache(key, stackTrace);
					key *= -1;
				}
			} else {
				key = iKey.intValue();
			}
		}
		return key;

	}

	/**
	 * Search for an existing unique key that can be used as a reference to the
	 * specified single-stack-trace source
	 * If the source is not yet defined, the key value will be 0.
	 * 
	 * @param si The source information.
	 * @return A unique key corresponding to the specified source or 0
	 * if a key has not been defined for specified source.
	 */
	public int searchFor(SourceInfo si) {
		int key = 0;
		String pk = getKeyFor(si);
		// Single sources are grouped by project and path, and the line number selects the key by
		// its index in the parallel keys array.
		ExpandableIntArray lineNumbers = this.classToLineNumbers.get(pk);
		if (lineNumbers != null) {
			int index = lineNumbers.searchFor(si.getLineNumber());
			// A non-negative index is taken as a match; classToKeys holds the key at the same
			// index.
			if (index >= 0) {
				ExpandableIntArray keys = this.classToKeys.get(pk);
				key = keys.get(index);
			}
		}
		return key;
	}

	/**
	 * Map a source key to the corresponding source information.
	 * A single-element stack trace is indexed by its path and line number,
	 * a longer one by its whole key string.
	 * @param key The source key.
	 * @param stackTrace The stack trace.
	 */
	public void loadCache(int key, List<SourceInfo> stackTrace) {

		if (stackTrace.size() == 1) {
			SourceInfo si = stackTrace.get(0);
			// Get key string that uniquely identifies the source info
			String pk = getKeyFor(si);
			ExpandableIntArray lineNumbers = this.classToLineNumbers.get(pk);
			ExpandableIntArray keys = this.classToKeys.get(pk);
			// Both arrays are created together so they stay parallel.
			if (lineNumbers == null) {
				lineNumbers = new ExpandableIntArray();
				this.classToLineNumbers.put(pk, lineNumbers);
				keys = new ExpandableIntArray();
				this.classToKeys.put(pk, keys);
			}

			// Appended without a duplicate check; the line and key must be added together to keep
			// indices aligned.
			lineNumbers.add(si.getLineNumber());
			keys.add(key);

		} else {
			String pk = getKeyFor(stackTrace);
			this.stackTraceToKey.put(pk, key);
		}

	}

	/**
	 * Get the key string corresponding to the specified source.
	 * @param stackTrace The source.
	 * @return key string used to uniquely identify the source.
	 */
	private String getKeyFor(List<SourceInfo> stackTrace) {

		// Only the first element's project is used. A two-frame stack in project P gives
		// "P:a/B.java:12:c/D.java:40".
		StringBuilder sb = new StringBuilder(stackTrace.get(0).getProjectName());

		for (SourceInfo si : stackTrace) {

			sb.append(':');
			sb.append(si.getPath());
			sb.append(':');
			sb.append(si.getLineNumber());

		}

		return sb.toString();
	}

	/**
	 * Get the key string corresponding to the specified source information.
	 * This method is for individual source items defined for single-line sources.
	 * If the stack trace involves multiple lines use the other method for getting a key value.
	 * @param si The source reference.
	 * @return key string identifying the source's project and path, without line number.
	 */
	private String getKeyFor(SourceInfo si) {

		// The line number is left out, so project P and path a/B.java give "P:a/B.java".
		StringBuilder sb = new StringBuilder(si.getProjectName());

		sb.append(':');
		sb.append(si.getPath());
		return sb.toString();

	}

}
