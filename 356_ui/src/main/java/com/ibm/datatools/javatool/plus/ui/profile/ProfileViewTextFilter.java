package com.ibm.datatools.javatool.plus.ui.profile;

import com.ibm.datatools.javatool.plus.ui.nodes.DBRootPkg;
import com.ibm.datatools.javatool.plus.ui.nodes.JRootPkg;
import com.ibm.datatools.javatool.plus.ui.nodes.SQLBaseNode;
import com.ibm.datatools.javatool.plus.ui.nodes.SQLNode;
import com.ibm.datatools.javatool.plus.ui.nodes.SQLRow;
import com.ibm.datatools.javatool.plus.ui.nodes.SchemaRootPkg;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * ProfileViewTextFilter defines a ViewerFilter based on strings.
 * The filter strings are compiled as regular expressions and matched
 * against the SQL text of each node.
 * 
 */

public class ProfileViewTextFilter extends ViewerFilter{
	
	protected List<String> textFilters;
	protected List<Pattern> textRegexPatterns;
	protected boolean isTextFilterExclusion; //false Inclusive
	protected boolean isCaseSensitive; 
	
	public ProfileViewTextFilter(List<String> textFilters, boolean isTextFilterExclusion, boolean isCaseSensitive) {
		super();
		this.textFilters = textFilters;
		this.isTextFilterExclusion = isTextFilterExclusion;
		this.isCaseSensitive = isCaseSensitive;
		// A null or empty filter list leaves textRegexPatterns null, and select then keeps every
		// element. Null entries are skipped, so the pattern list can be shorter than textFilters.
		// An invalid expression makes Pattern.compile throw out of this constructor.
		if(textFilters!=null && textFilters.size()!=0){
			textRegexPatterns =new ArrayList<Pattern>(textFilters.size());
			for (String textFilter:textFilters){
				if(textFilter!=null){
					// Whitespace in the filter is kept, so "SELECT .*" matches a space after SELECT.
					if(isCaseSensitive) textRegexPatterns.add(Pattern.compile(textFilter));
					else textRegexPatterns.add(Pattern.compile(textFilter, Pattern.CASE_INSENSITIVE));
				}
			}
		}
	}

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		boolean isIncluded=true;
		// Root package nodes always pass, because hiding a parent would hide all the SQL beneath
		// it.
		if(element instanceof DBRootPkg)return isIncluded;
		if(element instanceof JRootPkg)return isIncluded;
		if(element instanceof SchemaRootPkg)return isIncluded;	
		if(textRegexPatterns==null || textRegexPatterns.isEmpty()) return isIncluded;
		// An element that is a SQLBaseNode takes this branch even if it is also a SQLNode or
		// SQLRow.
		if(element instanceof SQLBaseNode){
			SQLBaseNode sqlBaseNode;
			Iterator<Pattern> iter = textRegexPatterns.iterator();
			Pattern pattern;
			Matcher matcher;
			while(iter.hasNext()){
				pattern=iter.next();
				sqlBaseNode = (SQLBaseNode) element;
				matcher = pattern.matcher(sqlBaseNode.getSQLForDisplay());
				// matches() needs the whole SQL text to match, so "SELECT" does not keep "SELECT *
				// FROM T". XOR with exclusion means inclusive mode keeps only text that matches
				// every pattern, and exclusive mode keeps only text that matches none.
				isIncluded = (matcher.matches() ^ isTextFilterExclusion);
				if(!isIncluded)return isIncluded; //Keep filtering until false or run out of filters					
			}
		}
		else if(element instanceof SQLNode){
			SQLNode sqlNode;
			Iterator<Pattern> iter = textRegexPatterns.iterator();
			Pattern pattern;
			Matcher matcher;
			while(iter.hasNext()){
				pattern=iter.next();
				sqlNode = (SQLNode) element;
				matcher = pattern.matcher(sqlNode.getSQLForDisplay());
				isIncluded = (matcher.matches() ^ isTextFilterExclusion);
				if(!isIncluded)return isIncluded; //Keep filtering until false or run out of filters					
			}		
		}else if(element instanceof SQLRow){
			SQLRow sqlRow;
			Iterator<Pattern> iter = textRegexPatterns.iterator();
			Pattern pattern;
			Matcher matcher;
			while(iter.hasNext()){
				pattern=iter.next();
				sqlRow = (SQLRow) element;
				matcher = pattern.matcher(sqlRow.getSQLForDisplay());
				isIncluded = (matcher.matches() ^ isTextFilterExclusion);
				if(!isIncluded)return isIncluded; //Keep filtering until false or run out of filters					
			}		
		}
		// Element types not tested above are never filtered out.
		return isIncluded;
	}


	/**
	 * Return the text filters, or null when not set.
	 * Use isExclusive() to know if inclusive or exclusive
	 * @return can be null
	 */
	public List<String> getTextFilters() {
		return textFilters;
	}

	/**
	 * @return false when Inclusive
	 */
	public boolean isExclusive() {
		return isTextFilterExclusion;
	}

	/**
	 * 
	 * @return case sensitive
	 */
	public boolean isCaseSensitive() {
		return isCaseSensitive;
	}

	/**
	 * no filters inside false
	 * @return
	 */
	public boolean hasValue() {
		// Only the first filter string decides, and a null or blank first entry gives false.
		boolean hasValue=false;
		if(textFilters!=null){
			Iterator<String> values=textFilters.iterator();
			if(values.hasNext()){
				String value=values.next();
				if(value!=null && !value.trim().isEmpty())hasValue=true;
			}
		}
		return hasValue;
	}	

}
