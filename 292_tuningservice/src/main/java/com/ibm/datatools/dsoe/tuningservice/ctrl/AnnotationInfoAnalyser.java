package com.ibm.datatools.dsoe.tuningservice.ctrl;

import com.ibm.datatools.dsoe.common.annotation.AnnotateLineValueCommon;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Stack;
import java.util.StringTokenizer;

/**
 * Builds the tree of an annotated query from its lines (as an annotator gives them): a line
 * whose block or clause runs over several lines holds the lines up to its end; a line followed by a
 * multi-line query block ('Q') holds that block; a multi-line 'O' block that is not the whole query
 * gets a blank parent. Each line's annotations ("NAME=value;...") become its node's tokens.
 */
public class AnnotationInfoAnalyser {

	private final List<AnnotationNode> root = new ArrayList<AnnotationNode>();

	private final List<? extends AnnotateLineValueCommon> input;

	public AnnotationInfoAnalyser(List<? extends AnnotateLineValueCommon> lines) {
		this.input = lines;
	}

	public List<AnnotationNode> load() {
		Stack<AnnotationNode> stack = new Stack<AnnotationNode>();
		for (int i = 0; i < input.size(); i++) {
			AnnotateLineValueCommon line = input.get(i);
			if (needCreateBlankItem(line) && !isOnlyOneBlock(line)) {
				AnnotationNode blank = new AnnotationNode();
				blank.comment = ""; //$NON-NLS-1$
				blank.firstChild = line;
				addToTree(stack, blank);
				stack.push(blank);
			}
			AnnotationNode node = new AnnotationNode();
			node.line = line;
			addToTree(stack, node);
			analysisAnnotations(node, line.getAnnotations());

			if (needSubTreeByThisLine(line)) {
				stack.push(node);
			} else if (i + 1 < input.size()) {
				AnnotateLineValueCommon next = input.get(i + 1);
				if ("Q".equalsIgnoreCase(next.getType()) && next.getEndLine() != next.getLineNo()) { //$NON-NLS-1$
					node.firstChild = next;
					stack.push(node);
				}
			}

			// a line may end several open sub-trees at once
			boolean ended = true;
			while (!stack.isEmpty() && ended) {
				AnnotationNode parent = stack.peek();
				if (parent.firstChild != null && parent.firstChild.getEndLine() == line.getLineNo()) {
					stack.pop();
				} else if (parent.line != null && line.getLineNo() == endLineOf(parent.line)) {
					stack.pop();
				} else {
					ended = false;
				}
			}
		}
		return root;
	}

	/** a view or materialized view block ends at its end line, any other at its clause's */
	private static int endLineOf(AnnotateLineValueCommon line) {
		return "V".equalsIgnoreCase(line.getType()) || "M".equalsIgnoreCase(line.getType()) ? line.getEndLine() //$NON-NLS-1$ //$NON-NLS-2$
				: line.getClauseEndLine();
	}

	private static boolean needCreateBlankItem(AnnotateLineValueCommon line) {
		return "O".equalsIgnoreCase(line.getType()) && line.getEndLine() != line.getLineNo(); //$NON-NLS-1$
	}

	private boolean isOnlyOneBlock(AnnotateLineValueCommon line) {
		return line.getLineNo() == 0 && line.getEndLine() == input.size() - 1;
	}

	private static boolean needSubTreeByThisLine(AnnotateLineValueCommon line) {
		return (line.getEndLine() > 0 && line.getEndLine() != line.getLineNo())
				|| (line.getClauseEndLine() > 0 && line.getClauseEndLine() != line.getLineNo());
	}

	private void addToTree(Stack<AnnotationNode> stack, AnnotationNode node) {
		if (stack.isEmpty())
			root.add(node);
		else
			stack.peek().children.add(node);
	}

	private static void analysisAnnotations(AnnotationNode node, String annotations) {
		if (annotations == null || annotations.trim().length() == 0)
			return;
		Properties tokens = new Properties();
		StringTokenizer st = new StringTokenizer(annotations, ";"); //$NON-NLS-1$
		while (st.hasMoreTokens()) {
			String token = st.nextToken().trim();
			int pos = token.indexOf('=');
			if (pos > 0)
				tokens.setProperty(token.substring(0, pos).trim(), token.substring(pos + 1).trim());
		}
		node.tokens = tokens;
	}
}
