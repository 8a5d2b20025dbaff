/*
 * Accepts an object when GlossaryFilter or WordFilter accepts it, so Glossaries and Words both
 * pass. A new pair of filters is built on each call.
 */
package com.ibm.datatools.naming.ui.properties.filter;

import org.eclipse.jface.viewers.IFilter;

/**
 * GlossaryWordFilter.java
 * 
 * Accepts Glossaries and Words
 * 
 */
public class GlossaryWordFilter implements IFilter {

	public boolean select(Object toTest) {
		if (new GlossaryFilter().select(toTest) || new WordFilter().select(toTest)) {
			return true;
		} 
		return false;		
	}

}
