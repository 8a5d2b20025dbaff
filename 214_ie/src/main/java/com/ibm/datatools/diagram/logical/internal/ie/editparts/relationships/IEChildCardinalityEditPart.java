/*
 * A label on a relationship's child end that shows cardinality. It turns the label's raw text into
 * an accessible description built from localized phrases, which are loaded once into static fields
 * when the class is initialized. getAccessibleText maps four common notations to fixed phrases and
 * splits any other "a..b" text into a lower and an upper bound. createDefaultEditPolicies adds the
 * cardinality editing policy on top of the inherited ones.
 */
package com.ibm.datatools.diagram.logical.internal.ie.editparts.relationships;

import com.ibm.datatools.diagram.logical.internal.ie.editparts.IELabelEditPart;
import com.ibm.datatools.diagram.logical.internal.ie.editpolicies.relationships.IERelationshipCardinalityEditPolicy;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;

import org.eclipse.gmf.runtime.notation.View;

public class IEChildCardinalityEditPart extends IELabelEditPart {
    public IEChildCardinalityEditPart(final View view) {
        super(view);
    }

    /** Resource Loader */
	private static ResourceLoader resourceLoader = ResourceLoader
			.getResourceLoader();
	
    /** Cardinality */
	private static String cardinality = resourceLoader
		.queryString("CARDINALITY_TEXT"); //$NON-NLS-1$
    /** Zero Or More */
	private static String zeroOrMore = resourceLoader
		.queryString("ZERO_OR_MORE_TEXT"); //$NON-NLS-1$
    /** One Or More */
	private static String oneOrMore = resourceLoader
		.queryString("ONE_OR_MORE_TEXT"); //$NON-NLS-1$
    /** Zero Or One */
	private static String zeroOrOne = resourceLoader
		.queryString("ZERO_OR_ONE_TEXT"); //$NON-NLS-1$
    /** Exactly One */
	private static String one = resourceLoader
		.queryString("EXACTLY_ONE_TEXT"); //$NON-NLS-1$
    /** Range */
	private static String range = resourceLoader
		.queryString("RANGE_TEXT"); //$NON-NLS-1$
    /** At Least */
	private static String atLeast = resourceLoader
		.queryString("ATLEAST_TEXT"); //$NON-NLS-1$
    /** At Most */
	private static String atMost = resourceLoader
		.queryString("ATMOST_TEXT"); //$NON-NLS-1$

	/**
	 * The result always starts with the cardinality phrase, followed by either a fixed phrase, a
	 * bound-by-bound range or the raw text. For example, "2..5" splits into ["2", "5"] and yields
	 * cardinality + range + atLeast + "2" + atMost + "5".
	 */
	protected String getAccessibleText() {
	    StringBuffer sb = new StringBuffer();
	    sb.append(cardinality);
	    String text = super.getAccessibleText();
	    // Trimming lets label text padded with spaces still match the exact notations below.
	    text = text.trim();
	    
	    if ("0..*".equals(text)) { //$NON-NLS-1$
	        sb.append(zeroOrMore);
	    }
	    else if ("1..*".equals(text)) { //$NON-NLS-1$
	        sb.append(oneOrMore);
	    }
	    else if ("0..1".equals(text)) { //$NON-NLS-1$
	        sb.append(zeroOrOne);
	    }
	    else if ("1".equals(text)) { //$NON-NLS-1$
	        sb.append(one);
	    }
	    else {
	        // The dots are escaped so the split happens on the literal "..", not on any two
	        // characters.
	        String[] rangeNum = text.split("\\.\\."); //$NON-NLS-1$
	        // String.split drops trailing empty strings, so "2.." gives one element, and "3" or
	        // "1..2..3" also miss the length of two. Each of these is appended as raw text.
	        if (rangeNum.length != 2) {
	            sb.append(text);
	        }
	        else { 
	            sb.append(range)
	            	.append(atLeast)
	            	.append(rangeNum[0])
	            	.append(atMost)	
	            	.append(rangeNum[1]);
	        }
	    }
	            
	    return sb.toString();
	}

	protected void createDefaultEditPolicies() {
        super.createDefaultEditPolicies();        
		// The "updateItemEditing" role key is the same one the other relationship and attribute
		// edit parts use for their item editing policies.
		installEditPolicy("updateItemEditing", new IERelationshipCardinalityEditPolicy()); //$NON-NLS-1$
	}
}
