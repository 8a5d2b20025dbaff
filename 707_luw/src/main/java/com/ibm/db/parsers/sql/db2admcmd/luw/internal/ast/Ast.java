package com.ibm.db.parsers.sql.db2admcmd.luw.internal.ast;

import java.util.ArrayList;

import lpg.runtime.IAst;
import lpg.runtime.IAstVisitor;
import lpg.runtime.IToken;

/**
 * A node of the syntax tree of a DB2 LUW command line processor command: the tokens it spans,
 * its parent and its children. Its text is that of its tokens.
 */
public abstract class Ast implements IAst {

	private final IToken leftIToken;
	private final IToken rightIToken;
	private IAst parent;

	protected Ast(IToken leftIToken, IToken rightIToken) {
		this.leftIToken = leftIToken;
		this.rightIToken = rightIToken;
	}

	/** Makes this node the parent of the children given (null ones are skipped). */
	protected void adopt(Object... children) {
		for (Object child : children) {
			if (child instanceof Ast) {
				((Ast) child).parent = this;
			}
		}
	}

	public IToken getLeftIToken() {
		return leftIToken;
	}

	public IToken getRightIToken() {
		return rightIToken;
	}

	public IAst getParent() {
		return parent;
	}

	public IAst getNextAst() {
		return null;
	}

	public IToken[] getPrecedingAdjuncts() {
		return leftIToken.getPrecedingAdjuncts();
	}

	public IToken[] getFollowingAdjuncts() {
		return rightIToken.getFollowingAdjuncts();
	}

	public ArrayList getChildren() {
		return getAllChildren();
	}

	public ArrayList getAllChildren() {
		return new ArrayList();
	}

	/** The children given, without the null ones. */
	protected static ArrayList children(Object... children) {
		ArrayList list = new ArrayList();
		for (Object child : children) {
			if (child != null) {
				list.add(child);
			}
		}
		return list;
	}

	public void accept(IAstVisitor v) {
		if (v.preVisit(this)) {
			for (Object child : getAllChildren()) {
				((IAst) child).accept(v);
			}
		}
		v.postVisit(this);
	}

	/** The text from the first character of the left token to the last of the right one. */
	public String toString() {
		char[] input = leftIToken.getIPrsStream().getInputChars();
		return new String(input, leftIToken.getStartOffset(), rightIToken.getEndOffset() - leftIToken.getStartOffset() + 1);
	}
}
