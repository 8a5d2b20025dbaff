/*
 * Decides which capture-file tree nodes a tree viewer shows by testing their SQL text against
 * regular expressions compiled once by the constructor; the viewer calls select for each node.
 * Folder group nodes and package elements always pass, statement elements are tested on their
 * prepareSql text and processedSql elements on their own text. In exclusion mode the result is
 * inverted, so matching nodes are hidden. A failing query statement can be kept if a
 * cursor-related statement found through the viewer's content provider matches the same pattern.
 */
package com.ibm.datatools.javatool.plus.ui.editors.capturefile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class CaptureTreeTextFilter extends ViewerFilter {

	protected List<String> textFilters;
	protected List<Pattern> textRegexPatterns;  //list only includes the not null filters
	protected boolean isTextFilterExclusion;
	protected boolean isCaseSensitive;
	
	public CaptureTreeTextFilter(List<String> textFilters, boolean isTextFilterExclusion, boolean isCaseSensitive) {

		this.textFilters = textFilters;
		this.isTextFilterExclusion = isTextFilterExclusion;
		this.isCaseSensitive = isCaseSensitive;
		// A null or empty list leaves textRegexPatterns null, which select treats as no filtering,
		// so every node passes.
		if(textFilters==null ||  textFilters.size()==0 ) return;
		textRegexPatterns = new ArrayList<Pattern>(textFilters.size());
		for( String textFilter : textFilters ) {
			if ( textFilter != null ) {
				if(isCaseSensitive){
					// With COMMENTS, whitespace in a filter is ignored and # starts a comment, so
					// "select .*" compiles as "select.*".
					textRegexPatterns.add(Pattern.compile(textFilter, Pattern.COMMENTS));
				}else{
					textRegexPatterns.add(Pattern.compile(textFilter, Pattern.COMMENTS|Pattern.CASE_INSENSITIVE));
				}
			}
		}
	}

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		boolean isIncluded = true;

		if(element instanceof CaptureContentProvider.FolderGroupNode ) return true;
		if( element instanceof Element) {
			Element xmlElem = (Element) element;
			// package node will always be shown
			if(xmlElem.getNodeName().equals("package")){
				return true;
			}
			// check for both sql statement and processed sql node
			if( textRegexPatterns != null && !textRegexPatterns.isEmpty() ) {
				// get sql, either from sql element, or its processedSql element (depending on what type of element passed in)
				if( xmlElem.getNodeName().equals("statement") ) {
					// Every pattern must pass: the loop stops at the first pattern that still
					// fails after the cursor check.
					for( Pattern pattern : textRegexPatterns ) {
				    	String strSQL = getPreparedSql(xmlElem);
						Matcher m = pattern.matcher(strSQL);
						// matches() needs the whole text to match; "select.*" without case
						// sensitivity against "SELECT * FROM T" is true, kept when not exclusive
						// and hidden when exclusive.
						isIncluded = (m.matches() ^ isTextFilterExclusion);
				    	if( isIncluded==false ) {
				    		// if the cursor is closed, the cursor open stmt should be filtered out together
				    		CaptureContentProvider provider = (CaptureContentProvider) ((TreeViewer)viewer).getContentProvider();
							// The statements the provider ties to this query's cursor name are
							// tried with the same pattern, and one passing match keeps the query.
							if(provider.isQuery(xmlElem)&& !provider.hasCursorRelation(xmlElem)){
								  String cursorName = provider.getCursorName(xmlElem);
								  // Without a usable cursor name the statement stays excluded and
								  // no further patterns are checked.
								  if(cursorName==null||cursorName.trim().isEmpty()) break;
								  List<Element> childrenElem = provider.getCursorRelatedStmts(cursorName,xmlElem);
								  if(childrenElem==null) break;
							      for(Iterator<Element> childrenElemIterator = childrenElem.iterator();childrenElemIterator.hasNext();){
							    	  Element childElem = childrenElemIterator.next();
							    	  strSQL = getPreparedSql(childElem);
									  m = pattern.matcher(strSQL);
			    					  if(m.matches() ^ isTextFilterExclusion){
										  isIncluded=true;
			    						  break;
			    					  }
							      }

							}
						   if( isIncluded==false ) break;
				    	}


				    }				
				}
				else if ( xmlElem.getNodeName().equals("processedSql") ) {
					for( Pattern pattern : textRegexPatterns ) {
				    	String strSQL = getProcessedSql(xmlElem);
						Matcher m = pattern.matcher(strSQL);
						isIncluded = (m.matches() ^ isTextFilterExclusion);
				    	// Same all-patterns rule as for statements, without the cursor check.
				    	if( isIncluded==false ) break;
				    }
				}
			}
		}
		
		return isIncluded;
	}

	public List<String> getTextFilters() {
		return textFilters;
	}

	public boolean isExclusive() {
		return isTextFilterExclusion;
	}

	public boolean isCaseSensitive() {
		return isCaseSensitive;
	}
	
	/**
	 * Only the first filter string is examined, because the loop breaks after one pass; an empty
	 * list gives false.
	 */
	public boolean hasValue() {
		boolean hasValue = false;
		if(textFilters == null){
			return hasValue;
		}else{
			for(Iterator<String> values = textFilters.iterator();values.hasNext();){
				String value = values.next();
				if(value!=null && !value.trim().isEmpty()) {
					hasValue = true;
				}
				break;
			}
		}
		return hasValue;
	}
	
	/**
	 * Returns the value of the first child node, or an empty string when the element has no
	 * children.
	 */
	private String getProcessedSql(Element processedElem) {
		Node firstChild = processedElem.getFirstChild();
		String processedSql = "";
		if(firstChild!= null){
			processedSql = firstChild.getNodeValue();
		}
		return processedSql;
	}
	
	/**
	 * Reads the first descendant prepareSql element; when it is absent or empty the result is the
	 * empty string, which a pattern such as ".*" still matches.
	 */
	private String getPreparedSql(Element statement) {
		String strSQL = "";
		NodeList nl = statement.getElementsByTagName("prepareSql");
		if( nl.getLength()>0 ) {
			Node firstChild = nl.item(0).getFirstChild();
			if(firstChild!=null){
				strSQL = firstChild.getNodeValue();
			}
		}
		return strSQL;
	}
	
	
}
