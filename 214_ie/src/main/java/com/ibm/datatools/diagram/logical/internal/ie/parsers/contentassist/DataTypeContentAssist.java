/*
 * Supplies completion proposals for the data type of a logical entity attribute. The constructor
 * passes the delimiters to the base class and fills the inherited dataTypes collection from the
 * DataTypeHelper singleton. buildMatchingElements filters that collection by the typed prefix.
 * buildCompletionProposals turns each matched name into a proposal that replaces text from the
 * point where the prefix began. The comparator orders names in natural String order.
 */
package com.ibm.datatools.diagram.logical.internal.ie.parsers.contentassist;

import com.ibm.datatools.diagram.internal.er.parsers.contentassist.AbstractDataTypeContentAssist;
import com.ibm.datatools.logical.util.DataTypeHelper;
import com.ibm.db.models.logical.Attribute;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.text.contentassist.CompletionProposal;
import org.eclipse.jface.text.contentassist.ICompletionProposal;

/**
 * The content assist class for Entity Attributes
 * 
 *
 */
public class DataTypeContentAssist extends AbstractDataTypeContentAssist  {

	/* (non-Javadoc)
	 * @see com.ibm.datatools.diagram.internal.er.parsers.contentassist.AbstractDataTypeContentAssist#getComparator()
	 */
	protected java.util.Comparator getComparator() {
		// Both arguments are cast to String, so a non-string element throws ClassCastException;
		// the ordering is case-sensitive, e.g. "BLOB" sorts before "Binary" because 'L' (76) is
		// less than 'i' (105).
		return new Comparator(){
			public int compare(Object o1, Object o2) {
				String s1=(String)o1;
				String s2=(String)o2;
				return s1.compareTo(s2);
			}};
	}
	
	protected void initializeDataTypes(Attribute attribute){		
		// The attribute argument is ignored, so every attribute is offered the same list of types
		// from the helper.
		dataTypes.addAll(Arrays.asList(DataTypeHelper.getInstance().getDataTypes()));
	}
	
	
	/**
	 * Constructor
	 * 
	 * @param attribute
	 * @param delimiters
	 */
	public DataTypeContentAssist(Attribute attribute,String[] delimiters) {
		super(delimiters);
		// Runs once per instance, after the base constructor has taken the delimiters, so the type
		// list is filled before any matching is requested.
		initializeDataTypes(attribute);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.diagram.internal.er.parsers.contentassist.AbstractDataTypeContentAssist#buildMatchingElements(java.lang.String, java.util.Set)
	 */
	protected void buildMatchingElements(String prefix, Set matchingElements) {
		// An empty prefix matches every type; otherwise the match is a case-sensitive startsWith,
		// so "CH" would match "CHAR" but "ch" would not, and because the target is a Set, repeated
		// names collapse into one entry.
		if (prefix.equals("")) {
			matchingElements.addAll(dataTypes); }
		else {
			Iterator iter = dataTypes.iterator();
			while (iter.hasNext()) {
				String current = (String)iter.next();
				if (current.startsWith(prefix)) {
					matchingElements.add(current);	
				}					
			}
		}
		
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.diagram.internal.er.parsers.contentassist.AbstractDataTypeContentAssist#buildCompletionProposals(java.lang.String, int, java.util.List, java.lang.String)
	 */
	protected ICompletionProposal[] buildCompletionProposals(String contents, int position, List elements, String match) {
		// The array is sized to the element list, and each element fills exactly one slot in
		// iteration order, so no slot is left null.
		ICompletionProposal[] result = new ICompletionProposal[elements.size()];
		int i = 0;
		String displayString;
		for (Iterator it = elements.iterator(); it.hasNext();) {
			displayString  = (String)it.next();
			String replacementString = displayString;
			// The replacement offset is the cursor minus the length of the text already typed,
			// e.g. cursor 10 with match "VA" gives offset 8; getReplacementLength decides how much
			// existing text from that offset is overwritten.
			int replacementLength = getReplacementLength(contents, position-match.length());
			StringBuffer boldReplacement= new StringBuffer(replacementString);
			boldReplacement.insert(0,"<b>");
			boldReplacement.append("</b>");
			// The last argument is the cursor position relative to the replacement offset, so
			// after insertion the cursor lands just past the inserted type name.
			ICompletionProposal proposal = new CompletionProposal(replacementString, position-match.length(), replacementLength, replacementString.length());
			result[i++] = proposal;
		}				
		return result;
	}

	
}
