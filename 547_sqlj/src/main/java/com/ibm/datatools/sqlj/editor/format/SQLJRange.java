package com.ibm.datatools.sqlj.editor.format;

import org.eclipse.jface.text.Position;

/**
 * A range of an SQLJ clause being formatted (a word or the content of a line, by offset and length
 * in the document), with its formatting attributes (ISQLJAttributes flags).
 */
public class SQLJRange extends Position implements ISQLJAttributes {

	private int fAttributes = 0;

	public SQLJRange(int offset, int length) {
		super(offset, length);
	}

	protected final boolean hasAttribute(int attribute) {
		return (fAttributes & attribute) == attribute;
	}

	protected final void setAttribute(int attribute) {
		fAttributes |= attribute;
	}

	/** Moves the range by the delta. */
	protected final void move(int delta) {
		offset += delta;
	}

	/** Drops the first delta characters. */
	protected final void trimBegin(int delta) {
		offset += delta;
		length -= delta;
	}

	/** Changes the end by the delta (a negative delta drops characters at the end). */
	protected final void trimEnd(int delta) {
		length += delta;
	}
}
