package com.ibm.datatools.sqlxeditor.util;

import java.util.ArrayDeque;
import java.util.Deque;

import org.eclipse.jface.text.rules.ICharacterScanner;
import org.eclipse.jface.text.rules.IPredicateRule;
import org.eclipse.jface.text.rules.IToken;
import org.eclipse.jface.text.rules.Token;

/**
 * A rule for a statement partition: it starts at a keyword, matched in any case as a whole word, and runs to the
 * end sequence (";"), or to the end of the input when the statement has no terminator. An end sequence inside a
 * quoted literal, a delimited identifier or a comment does not end it. When one of the inner block commands
 * (e.g. "trigger") appears in the statement, its blocks (e.g. "begin" ... "end") are followed, and an end sequence
 * inside a block does not end the statement either.
 */
public class CaseControlledMultiLineRule implements IPredicateRule {

	private final String fStartSequence;
	private final String fEndSequence;
	private final IToken fToken;
	private String[] fIncludeInnerBlockCommands = new String[0];
	private String[] fInnerBlocksStartSequence = new String[0];
	private String[] fInnerBlocksEndSequence = new String[0];

	public CaseControlledMultiLineRule(String startSequence, String endSequence, IToken token) {
		fStartSequence = startSequence;
		fEndSequence = endSequence;
		fToken = token;
	}

	public void setIncludeInnerBlockCommands(String[] commands) {
		fIncludeInnerBlockCommands = commands;
	}

	public void setInnerBlocksStartSequence(String[] startTags) {
		fInnerBlocksStartSequence = startTags;
	}

	public void setInnerBlocksEndSequence(String[] endTags) {
		fInnerBlocksEndSequence = endTags;
	}

	public IToken getSuccessToken() {
		return fToken;
	}

	public IToken evaluate(ICharacterScanner scanner) {
		return evaluate(scanner, false);
	}

	public IToken evaluate(ICharacterScanner scanner, boolean resume) {
		if (!resume) {
			if (scanner.getColumn() > 0) {
				scanner.unread();
				int prev = scanner.read();
				if (isWordPart(prev)) {
					return Token.UNDEFINED;
				}
			}
			int read = 0;
			for (int i = 0; i < fStartSequence.length(); i++) {
				int c = scanner.read();
				read++;
				if (c == ICharacterScanner.EOF || Character.toLowerCase((char) c) != Character.toLowerCase(fStartSequence.charAt(i))) {
					unread(scanner, read);
					return Token.UNDEFINED;
				}
			}
			int next = scanner.read();
			scanner.unread();
			if (next != ICharacterScanner.EOF && isWordPart(next)) {
				unread(scanner, read);
				return Token.UNDEFINED;
			}
		}
		scanToEnd(scanner);
		return fToken;
	}

	private void scanToEnd(ICharacterScanner scanner) {
		boolean followBlocks = false;
		Deque<String> openBlocks = new ArrayDeque<String>();
		StringBuilder word = new StringBuilder();
		int c;
		while ((c = scanner.read()) != ICharacterScanner.EOF) {
			if (isWordPart(c)) {
				word.append((char) c);
				continue;
			}
			if (word.length() > 0) {
				String w = word.toString().toLowerCase();
				word.setLength(0);
				if (!followBlocks && contains(fIncludeInnerBlockCommands, w)) {
					followBlocks = true;
				} else if (followBlocks) {
					int start = indexOf(fInnerBlocksStartSequence, w);
					int end = indexOf(fInnerBlocksEndSequence, w);
					if (start >= 0) {
						// a block that starts right inside a declaration part belongs to it: one end closes both
						boolean inDeclaration = !openBlocks.isEmpty() && indexOf(fInnerBlocksStartSequence, openBlocks.peek()) != start
							&& fInnerBlocksEndSequence[indexOf(fInnerBlocksStartSequence, openBlocks.peek())].equals(fInnerBlocksEndSequence[start]);
						if (inDeclaration) {
							openBlocks.pop();
						}
						openBlocks.push(w);
					} else if (end >= 0 && !openBlocks.isEmpty()) {
						openBlocks.pop();
					}
				}
			}
			if (c == '\'' || c == '"') {
				skipTo(scanner, String.valueOf((char) c));
			} else if (c == '-' && peek(scanner) == '-') {
				skipTo(scanner, "\n"); //$NON-NLS-1$
			} else if (c == '/' && peek(scanner) == '*') {
				scanner.read();
				skipTo(scanner, "*/"); //$NON-NLS-1$
			} else if (openBlocks.isEmpty() && c == fEndSequence.charAt(0) && matchRest(scanner, fEndSequence)) {
				return;
			}
		}
	}

	private static int peek(ICharacterScanner scanner) {
		int c = scanner.read();
		scanner.unread();
		return c;
	}

	private static boolean matchRest(ICharacterScanner scanner, String sequence) {
		for (int i = 1; i < sequence.length(); i++) {
			int c = scanner.read();
			if (c != sequence.charAt(i)) {
				unread(scanner, i);
				return false;
			}
		}
		return true;
	}

	private static void skipTo(ICharacterScanner scanner, String end) {
		int c;
		while ((c = scanner.read()) != ICharacterScanner.EOF) {
			if (c == end.charAt(0) && matchRest(scanner, end)) {
				return;
			}
		}
	}

	private static void unread(ICharacterScanner scanner, int count) {
		for (int i = 0; i < count; i++) {
			scanner.unread();
		}
	}

	private static boolean isWordPart(int c) {
		return Character.isLetterOrDigit((char) c) || c == '_';
	}

	private static boolean contains(String[] words, String word) {
		return indexOf(words, word) >= 0;
	}

	private static int indexOf(String[] words, String word) {
		for (int i = 0; i < words.length; i++) {
			if (words[i].equalsIgnoreCase(word)) {
				return i;
			}
		}
		return -1;
	}
}
