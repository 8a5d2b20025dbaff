/*
 * Holds what one node of the outline tree shows: the kind of control block, an optional name, the
 * start and end offsets, a line and column, and a table of local variables with their types. The
 * kind and offsets are set only by the constructors. The name, line and column are set afterwards,
 * and variables are added one at a time. toString renders all of this as multi-line text.
 */
package com.ibm.datatools.routines.core.outline;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 *
 * A Block contains all the information we need to fill in a node of the Outline
 * tree.
 *
 */
public class Block {

	/**
	 * Kinds of block the outline tells apart; getTypeString maps each one to its upper-case
	 * keyword.
	 */
	public enum BlockType {
		IF, WHILE, LOOP, FOR, REPEAT, WHEN, COMPOUND
	}

	private String name;

	private final BlockType blockType;
	/**
	 * Stays null until the first addVariable call, so getVariables returns null, not an empty
	 * table, for a block without variables.
	 */
	private Hashtable<String, String> variables = null;
	private int startOffset; // the offset of the keyword that starts this block (
								// IF WHEN LOOP etc. )
	private int endOffset; // the offset of the keyword that ends this block (
							// END IF WHEN END WHEN etc. )
	private int line;
	private int col;

	public Block(BlockType type, int startOffset, int endOffset) {
		blockType = type;
		this.startOffset = startOffset;
		this.endOffset = endOffset;
	}

	/**
	 * Used when the closing keyword is not known yet; the end offset is then -1.
	 */
	public Block(BlockType type, int startOffset) {
		this(type, startOffset, -1);
	}
	
	public Hashtable<String, String> getVariables() {

		return variables;
	}
	
	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public BlockType getType() {
		return blockType;
	}

	public void addVariable(String name, String type) {
		if (variables == null) {
			variables = new Hashtable<String, String>();
		}
		// Hashtable rejects null values, so a missing type is stored as an empty string; adding a
		// name again replaces its earlier type.
		if (type==null){
			variables.put(name, "");
		}else{
			variables.put(name, type);
		}
	}
	
	/**
	 * Maps the argument, not this block's own type; toString passes getType().
	 */
	public String getTypeString(BlockType type) {
		switch(type){
		case IF:
			return "IF";
		case WHILE:
			return "WHILE";
		case LOOP:
			return "LOOP";
		case FOR:
			return "FOR";
		case REPEAT:
			return "REPEAT";
		case WHEN:
			return "WHEN";
		case COMPOUND:
			return "COMPOUND";
		}	
		return "Unknown";
	}

	public void addVariable(Identifier var) {
		// Identifier.getType appends the length in parentheses, so type VARCHAR with length 20 is
		// stored as VARCHAR(20).
		String type=var.getType();
		if (type != null){
			addVariable(var.getText(), var.getType());
		}
		else{
			addVariable(var.getText(), "");
		}
	}

	@Override
	public String toString() {
		StringBuffer buffy = new StringBuffer();
		buffy.append("Block: " + getTypeString(getType()));
		if (name != null)
			buffy.append(" name:" + name);
		buffy.append(System.getProperty("line.separator"));
		buffy.append("        Start: " + startOffset + "  " + endOffset);
		buffy.append(System.getProperty("line.separator"));
		if (variables != null) {
			buffy.append("  Local Variables:");
			buffy.append(System.getProperty("line.separator"));
			// Hashtable enumeration order is unspecified, so variables need not appear in the
			// order they were added.
			for (Enumeration<String> keys = variables.keys(); keys.hasMoreElements();) {
				String name = keys.nextElement();
				buffy.append("  " + name + "   " + variables.get(name));
				buffy.append(System.getProperty("line.separator"));
			}
			buffy.append(System.getProperty("line.separator"));
		}
		return buffy.toString();
	}

	public int getStartOffset() {
		return startOffset;
	}

	public int getEndOffset() {
		return endOffset;
	}

	public int getLine() {
		return line;
	}

	public void setLine(int line) {
		this.line = line;
	}

	public int getCol() {
		return col;
	}

	public void setCol(int col) {
		this.col = col;
	}

}
