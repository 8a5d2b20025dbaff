package com.ibm.datatools.aqt.aeg.explain.parser;

import com.ibm.datatools.aqt.aeg.model.AegNode;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ParserContext {
	
	@SuppressWarnings("unused")
	private static final String COPYRIGHT =
				"*************************************************************\n" +
				"Licensed Materials - Property of IBM\n" +
				"5697-DA6\n" +
				"(C) Copyright IBM Corp. 2010, 2016.\n" +
				"US Government Users Restricted Rights -\n" +
				"Use, duplication or disclosure restricted by GSA ADP Schedule\n" +
				"Contract with IBM Corporation\n" +
				"*************************************************************";
	
	/**
	 * Mapping from NodeNo to AegNode, sorted by NodeNo.
	 */
	private final SortedMap<Integer, AegNode> mNodeMap;
	private final Pattern mLinePattern;
	private final BufferedReader mReader;
	
	private int mCurrentIndent;
	private String mCurrentLine;
	private int mCurrentNo;

	public ParserContext(BufferedReader aExplainReader) {

		mNodeMap = new TreeMap<Integer, AegNode>();
		// Group 1 captures the leading whitespace that becomes the indent; ".+" requires at least
		// one character, so empty lines do not match.
		mLinePattern = Pattern.compile("(\\s*)(.+)(\\s*)");
		mCurrentIndent = -1;
		mCurrentNo = -1;
		mReader = aExplainReader;
	}
	
	public SortedMap<Integer, AegNode> _getNodeMap() {
		return mNodeMap;
	}

	/**
	 * @return the currentIndent
	 */
	public int getCurrentIndent() {
		return mCurrentIndent;
	}

	/**
	 * @return the currentLine
	 */
	public String getCurrentLine() {
		return mCurrentLine;
	}

	/**
	 * Reads the next non-empty line from the reader, strips its leading indent and makes it the
	 * current line. A read error is treated as end of input.
	 * 
	 * @return the new line, or null if no more line is available.
	 */
	public String getNextLine() {
		String s;
		Matcher lineMatcher;
		// Empty lines are skipped; a line of whitespace only still matches and becomes an empty
		// current line.
		do {
			s = null;
			try {
				// An IOException leaves s null and is handled exactly like end of input.
				s = mReader.readLine();
			}catch (IOException e) {
			}
			
			if(s == null) {
				// At end of input line, number and indent are all reset to their start values, so
				// callers test getCurrentLine for null.
				mCurrentLine = null;
				mCurrentNo = -1;
				mCurrentIndent = -1;
				
				return null;
			}
			
			lineMatcher = mLinePattern.matcher(s);
		} while (!lineMatcher.matches());
		
		mCurrentIndent = lineMatcher.group(1).length();
		// Because ".+" is greedy, group 2 keeps trailing whitespace and group 3 always matches
		// empty.
		mCurrentLine = lineMatcher.group(2);
		// Counts only the lines returned, starting at 0 for the first.
		mCurrentNo = mCurrentNo + 1;
		
		return mCurrentLine;
	}

	public int getCurrentNo() {
		return mCurrentNo;
	}

	public Integer firstNodeNo() {
		// Throws NoSuchElementException when no nodes are stored.
		return mNodeMap.firstKey();
	}

	public Integer lastNodeNo() {
		return mNodeMap.lastKey();
	}

	public AegNode getNode(final Integer aNodeNo) {
		return mNodeMap.get(aNodeNo);
	}

	public AegNode removeNode(final Integer aNodeNo) {
		return mNodeMap.remove(aNodeNo);
	}
	
	public AegNode putNode(final Integer aNodeNo, final AegNode aNode) {
		return mNodeMap.put(aNodeNo, aNode);
	}
	
	public int sizeOfNodeMap() {
		return mNodeMap.size();
	}
}
