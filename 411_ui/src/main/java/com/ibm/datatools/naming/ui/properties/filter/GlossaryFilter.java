/*
 * Accepts only Glossary instances; null and every other type give false.
 */
package com.ibm.datatools.naming.ui.properties.filter;

import com.ibm.db.models.naming.Glossary;

import org.eclipse.jface.viewers.IFilter;

/**
 * GlossaryFilter.java
 * 
 * Displays a Glossary
 * 
 */
public class GlossaryFilter implements IFilter {
	
	public boolean select(Object toTest) {
		if (toTest instanceof Glossary) {
			return true;
		}
		
		return false;
	}

}
