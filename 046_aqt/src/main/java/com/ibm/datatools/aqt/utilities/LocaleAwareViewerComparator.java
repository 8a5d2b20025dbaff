/*
 * Base for JFace viewer comparators whose subclasses supply compare(Object, Object), with a lazily
 * created ICU collator for text. setSortColumn keeps the active column and direction in protected
 * fields that subclasses read when comparing.
 */
package com.ibm.datatools.aqt.utilities;

import com.ibm.icu.text.Collator;

import java.util.Comparator;

import org.eclipse.jface.viewers.ViewerComparator;

/**
 * This class is to extend a viewerComparator to sort in a collator aware fashion. 
 *
 */
public abstract class LocaleAwareViewerComparator 
	extends ViewerComparator
    implements Comparator {
	
	protected int columnIndex = 0;
	
	protected static final int DESCENDING = 1;
	protected static final int ASCENDING = 0;


   protected int sortOrder = ASCENDING;

	
	protected Collator myCollator = null;
	
    private static final String COPYRIGHT =
        "*************************************************************\n"
        + "Licensed Materials - Property of Acme\n"
        + "5697-DA6\n"
        + "(C) Copyright Acme Ltd. 2010, 2016.\n"
        + "US Government Users Restricted Rights -\n"
        + "Use, duplication or disclosure restricted by GSA ADP Schedule\n"
        + "Contract with Acme Ltd.\n"
        + "*************************************************************";

	
	protected Comparator getComparator()
	{
		
		// The collator is null until the first call, then reused. SECONDARY strength ignores case
		// but keeps accents apart, so "a" equals "A" but not "á".
		if (myCollator == null )
		{
			myCollator = Collator.getInstance();
			myCollator.setStrength(Collator.SECONDARY);
		}
		
		return myCollator;
		
	}

	
    public abstract int compare(Object a, Object b);
	
    public void setSortColumn(int column) {
        if (column == columnIndex) {
            // Since ASCENDING is 0 and DESCENDING is 1, 1 - sortOrder flips 0 to 1 and back when
            // the same column is chosen again. A new column restarts ascending.
            sortOrder = 1 - sortOrder;
        } else {
            columnIndex = column;
            sortOrder = ASCENDING;
        }
    }

	
	public LocaleAwareViewerComparator() {

		super();
	}

}
