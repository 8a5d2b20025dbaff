/*
 * Accepts only Word instances; null fails the instanceof test and is rejected.
 */
package com.ibm.datatools.naming.ui.properties.filter;

import com.ibm.db.models.naming.Word;

import org.eclipse.jface.viewers.IFilter;

/**
 * WordFilter.java
 * 
 * Accepts Words
 *
 */
public class WordFilter implements IFilter {	
	
	public boolean select(Object toTest) {
		if (toTest instanceof Word) {
			return true;
		}
		return false;
	}
}
