package com.ibm.datatools.naming.ui.editors_old;

import com.ibm.db.models.naming.Word;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * This class provides the sorting of the glossary words in the viewer
 */
public class GlossarySorter extends ViewerSorter {
	/**
	 * Sort keys; TYPE has no case in compare and so leaves the viewer's order unchanged.
	 */
	public final static int NAME = 1;
	public final static int ABBREVIATION = 2;
	public final static int ALT_ABBREVIATION = 3;
	public final static int TYPE = 4;
	
	private int criteria;

	/**
	 * @param criteria
	 */
	public GlossarySorter(int criteria) {
		super();
		this.criteria = criteria;
	}
	
	/**
	 * @see ViewerSorter#compare(Viewer, Object, Object)
	 */
	public int compare(Viewer viewer, Object o1, Object o2) {
		// Every element must be a Word, or the cast fails.
		Word w1 = (Word)o1;
		Word w2 = (Word)o2;

		switch (criteria) {
		case NAME:
			return compareNames(w1, w2);
		case ABBREVIATION:
			return compareAbbreviations(w1, w2);
		case ALT_ABBREVIATION:
			return compareAlterAbbreviations(w1, w2);
		// Returning 0 for every pair keeps the viewer's order unchanged.
		default: //Default to no sorting
			return 0; // same order
		}
	}
	
	/**
	 * @param w1 (Word)
	 * @param w2 (Word)
	 * @return <0 if w1 name < w2 name, >0 if w1 name > w2 name, or 0 if they are equal
	 */
	protected int compareNames(Word w1, Word w2) {
		// The inherited collator compares by locale rules, not by raw char codes.
		return collator.compare(w1.getName(), w2.getName());
	}
	
	/**
	 * @param w1 (Word)
	 * @param w2 (Word)
	 * @return <0 if w1 abbreviation < w2 abbreviation, >0 if w1 abbreviation > w2 abbreviation, or 0 if they are equal
	 */
	protected int compareAbbreviations(Word w1, Word w2) {
		// The same locale-based collator is used here, so abbreviations sort consistently with
		// names.
		return collator.compare(w1.getAbbreviation(), w2.getAbbreviation());
	}
	
	/**
	 * @param w1 (Word)
	 * @param w2 (Word)
	 * @return <0 if w1 alternate abbreviation < w2 alternate abbreviation, >0 if w1 alternate abbreviation > w2 alternate abbreviation, or 0 if they are equal
	 */
	protected int compareAlterAbbreviations(Word w1, Word w2) {
		return collator.compare(w1.getAlternateAbbreviation(), w2.getAlternateAbbreviation());
	}

	
	/**
	 * returns the criteria.
	 * 
	 * @return int
	 */
	public int getCriteria() {
		return criteria;
	}
	
}
