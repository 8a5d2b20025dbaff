package com.ibm.db.parsers.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Cuts a script into statements at its terminator, which counts only outside string literals,
 * quoted names and comments (-- to the end of the line, and slash-star blocks). A terminator made
 * of letters (such as GO) must stand as a word. Each statement starts at its first character that
 * is neither blank nor comment, and ends before the terminator with its trailing blanks cut.
 */
class ScriptScanner {

	/** A statement, or an unclosed string, name or comment (offset only). */
	static class Segment {
		String text;
		int offset;
		int line;
		int column;
		int endLine;
		int endColumn;
		boolean terminated;
		List<String> leadingWords = new ArrayList<String>();
	}

	private static final int MAX_LEADING_WORDS = 6;

	private final String source;
	private final String terminator;
	private final boolean wordTerminator;
	private final int[] lineStarts;
	private final List<Segment> segments = new ArrayList<Segment>();
	private final List<Segment> unclosed = new ArrayList<Segment>();

	ScriptScanner(String source, String terminator) {
		this.source = source;
		this.terminator = terminator;
		this.wordTerminator = Character.isLetter(terminator.charAt(0));
		List<Integer> starts = new ArrayList<Integer>();
		starts.add(0);
		for (int i = 0; i < source.length(); i++) {
			if (source.charAt(i) == '\n') {
				starts.add(i + 1);
			}
		}
		lineStarts = new int[starts.size()];
		for (int i = 0; i < lineStarts.length; i++) {
			lineStarts[i] = starts.get(i);
		}
		scan();
	}

	List<Segment> getSegments() {
		return segments;
	}

	List<Segment> getUnclosed() {
		return unclosed;
	}

	/** The line (from 1) of an offset. */
	int lineOf(int offset) {
		int i = Arrays.binarySearch(lineStarts, offset);
		return i >= 0 ? i + 1 : -i - 1;
	}

	/** The column (from 1) of an offset. */
	int columnOf(int offset) {
		return offset - lineStarts[lineOf(offset) - 1] + 1;
	}

	private boolean terminatorAt(int i) {
		if (!source.regionMatches(wordTerminator, i, terminator, 0, terminator.length())) {
			return false;
		}
		if (!wordTerminator) {
			return true;
		}
		int after = i + terminator.length();
		return (i == 0 || !isWordChar(source.charAt(i - 1))) && (after >= source.length() || !isWordChar(source.charAt(after)));
	}

	private static boolean isWordChar(char c) {
		return Character.isLetterOrDigit(c) || c == '_' || c == '$' || c == '#' || c == '@';
	}

	private void scan() {
		int n = source.length();
		int start = -1; // first character of the statement being read
		int lastNonBlank = -1;
		int i = 0;
		while (i < n) {
			char c = source.charAt(i);
			if (c == '-' && i + 1 < n && source.charAt(i + 1) == '-') {
				int eol = source.indexOf('\n', i);
				i = eol < 0 ? n : eol;
				continue;
			}
			if (c == '/' && i + 1 < n && source.charAt(i + 1) == '*') {
				int close = source.indexOf("*/", i + 2); //$NON-NLS-1$
				if (close < 0) {
					addUnclosed(i);
					i = n;
				}
				else {
					i = close + 2;
				}
				continue;
			}
			if (terminatorAt(i)) {
				if (start >= 0) {
					addStatement(start, lastNonBlank + 1).terminated = true;
				}
				start = -1;
				i += terminator.length();
				continue;
			}
			if (Character.isWhitespace(c)) {
				i++;
				continue;
			}
			if (start < 0) {
				start = i;
			}
			if (c == '\'' || c == '"') {
				int close = closingQuote(i, c);
				if (close < 0) {
					addUnclosed(i);
					lastNonBlank = n - 1;
					i = n;
					break;
				}
				lastNonBlank = close;
				i = close + 1;
				continue;
			}
			lastNonBlank = i;
			i++;
		}
		if (start >= 0) {
			addStatement(start, lastNonBlank + 1);
		}
	}

	/** The offset of the quote closing the one at open (a doubled quote stays inside), or -1. */
	private int closingQuote(int open, char quote) {
		int i = open + 1;
		while (i < source.length()) {
			if (source.charAt(i) == quote) {
				if (i + 1 < source.length() && source.charAt(i + 1) == quote) {
					i += 2;
					continue;
				}
				return i;
			}
			i++;
		}
		return -1;
	}

	private void addUnclosed(int offset) {
		Segment seg = new Segment();
		seg.offset = offset;
		unclosed.add(seg);
	}

	private Segment addStatement(int start, int end) {
		Segment seg = new Segment();
		seg.text = source.substring(start, end);
		seg.offset = start;
		seg.line = lineOf(start);
		seg.column = columnOf(start);
		seg.endLine = lineOf(end - 1);
		seg.endColumn = columnOf(end - 1);
		collectLeadingWords(seg);
		segments.add(seg);
		return seg;
	}

	/** The statement's first words in upper case, comments skipped; an opening parenthesis counts as a word. */
	private static void collectLeadingWords(Segment seg) {
		String text = seg.text;
		int i = 0;
		while (i < text.length() && seg.leadingWords.size() < MAX_LEADING_WORDS) {
			char c = text.charAt(i);
			if (c == '-' && i + 1 < text.length() && text.charAt(i + 1) == '-') {
				int eol = text.indexOf('\n', i);
				i = eol < 0 ? text.length() : eol;
			}
			else if (c == '/' && i + 1 < text.length() && text.charAt(i + 1) == '*') {
				int close = text.indexOf("*/", i + 2); //$NON-NLS-1$
				i = close < 0 ? text.length() : close + 2;
			}
			else if (Character.isLetter(c) || c == '_') {
				int j = i;
				while (j < text.length() && (Character.isLetterOrDigit(text.charAt(j)) || text.charAt(j) == '_')) {
					j++;
				}
				seg.leadingWords.add(text.substring(i, j).toUpperCase());
				i = j;
			}
			else if (Character.isWhitespace(c)) {
				i++;
			}
			else {
				if (c == '(' && seg.leadingWords.isEmpty()) {
					seg.leadingWords.add("("); //$NON-NLS-1$
				}
				break;
			}
		}
	}
}
