package com.ibm.dbtools.changecmd;

import com.ibm.dbtools.changecmd.visitor.ChangeListVisitor;

import java.util.ArrayList;

/**
 * The commands of a change, in the order they are to run.
 */
public class ChangeList extends ArrayList<ChangeCommand> {

	private static final long serialVersionUID = 1L;

	/**
	 * Hands each command in turn to the visitor, with the data.
	 * 
	 * @return the data (e.g. the writer a dump visitor filled)
	 */
	public Object accept(ChangeListVisitor visitor, Object data) {
		for (ChangeCommand command : this) {
			visitor.visit(command, data);
		}
		return data;
	}
}
