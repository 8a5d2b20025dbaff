package com.ibm.datatools.dsoe.tuningservice.ctrl;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * The text of an annotated query from its tree (AnnotationInfoAnalyserLUW): its lines, each followed,
 * unless only the query is asked for, by a comment with the chosen annotations of the line ("--CARD=10
 * NPAGES=2"), two a comment line, all comments starting in one column after the longest line. Where
 * asked (separateViewBlocks), the blocks of views and materialized views are written after the query,
 * each headed by a comment with its name and taken out of its indentation.
 */
public class AnnotationStringBuilder {

	private static final int SPACE = 4;

	private static final String NEW_LINE = "\r\n"; //$NON-NLS-1$

	private final List<AnnotationNode> root;

	private final boolean separateViewBlocks;

	private final String[] annotations;

	private int max;

	private int oddTokenMaxLen;

	public AnnotationStringBuilder(List<AnnotationNode> root, boolean separateViewBlocks, String annotations) {
		this.root = root;
		this.separateViewBlocks = separateViewBlocks;
		List<String> names = new ArrayList<String>();
		StringTokenizer st = new StringTokenizer(annotations == null ? "" : annotations, ";"); //$NON-NLS-1$ //$NON-NLS-2$
		while (st.hasMoreTokens())
			names.add(st.nextToken().trim());
		this.annotations = names.toArray(new String[names.size()]);
	}

	public String getStringContent(boolean queryOnly) {
		if (root == null)
			return ""; //$NON-NLS-1$
		max = 0;
		oddTokenMaxLen = 0;
		for (AnnotationNode node : root)
			measure(node);
		StringBuilder main = new StringBuilder();
		List<StringBuilder> blocks = new ArrayList<StringBuilder>();
		List<Object[]> open = new ArrayList<Object[]>(); // {buffer, indent, end line}
		for (AnnotationNode node : root)
			append(main, blocks, open, node, queryOnly);
		for (StringBuilder block : blocks)
			main.append(block);
		return main.toString();
	}

	private void measure(AnnotationNode node) {
		if (node.line != null) {
			max = Math.max(max, node.line.getText().length());
			if (node.tokens != null) {
				int n = 0;
				for (String name : annotations) {
					String value = node.tokens.getProperty(name);
					if (value != null && (n++ % 2) == 0)
						oddTokenMaxLen = Math.max(oddTokenMaxLen, name.length() + 1 + value.length());
				}
			}
		}
		for (AnnotationNode child : node.children)
			measure(child);
	}

	private void append(StringBuilder main, List<StringBuilder> blocks, List<Object[]> open, AnnotationNode node,
			boolean queryOnly) {
		if (node.line != null) {
			StringBuilder buffer = main;
			String text = node.line.getText();
			if (!open.isEmpty()) {
				Object[] top = open.get(open.size() - 1);
				buffer = (StringBuilder) top[0];
				int indent = (Integer) top[1];
				text = text.length() >= indent ? text.substring(indent) : text.trim();
				if (node.line.getLineNo() == (Integer) top[2]) {
					blocks.add(buffer);
					open.remove(open.size() - 1);
				}
			}
			buffer.append(text);
			if (!queryOnly && node.tokens != null && !node.tokens.isEmpty())
				appendAnnotations(buffer, node, text.length());
			buffer.append(NEW_LINE);

			String type = node.line.getType();
			if (separateViewBlocks && node.line.getEndLine() != node.line.getLineNo()
					&& ("V".equalsIgnoreCase(type) || "M".equalsIgnoreCase(type))) { //$NON-NLS-1$ //$NON-NLS-2$
				StringBuilder block = new StringBuilder(NEW_LINE).append("--").append(node.line.getName()).append(NEW_LINE); //$NON-NLS-1$
				open.add(new Object[] { block, Integer.valueOf(leadingSpaces(node)), Integer.valueOf(node.line.getEndLine()) });
			}
		}
		for (AnnotationNode child : node.children)
			append(main, blocks, open, child, queryOnly);
	}

	private void appendAnnotations(StringBuilder buffer, AnnotationNode node, int textLength) {
		StringBuilder row = new StringBuilder();
		int count = 0;
		for (String name : annotations) {
			String value = node.tokens.getProperty(name);
			if (value == null)
				continue;
			count++;
			if (count > 1 && count % 2 == 1) {
				row.append(NEW_LINE);
				pad(row, max + SPACE);
				row.append("--"); //$NON-NLS-1$
			}
			String pair = name + '=' + value;
			row.append(pair);
			if (count % 2 == 1)
				pad(row, oddTokenMaxLen - pair.length() + 1);
		}
		if (count == 0)
			return;
		pad(buffer, SPACE + max - textLength);
		buffer.append("--").append(row.toString().trim()); //$NON-NLS-1$
	}

	private static void pad(StringBuilder sb, int count) {
		for (int i = 0; i < count; i++)
			sb.append(' ');
	}

	private static int leadingSpaces(AnnotationNode node) {
		if (node.children.isEmpty() || node.children.get(0).line == null)
			return 0;
		String text = node.children.get(0).line.getText();
		int n = 0;
		while (n < text.length() && text.charAt(n) == ' ')
			n++;
		return n;
	}
}
