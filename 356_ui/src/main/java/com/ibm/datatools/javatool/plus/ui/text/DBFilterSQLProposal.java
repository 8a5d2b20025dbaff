package com.ibm.datatools.javatool.plus.ui.text;

import com.ibm.datatools.javatool.ui.text.SQLProposal;

import org.eclipse.swt.graphics.Image;

/**
 * A schema or table name proposed for a database filter: it replaces the part of the name already typed (the
 * prefix length before the offset), where the SQL proposal it extends only inserts.
 */
public class DBFilterSQLProposal extends SQLProposal {

	public DBFilterSQLProposal(String replacementString, String prefix, int offset, Image image, String displayString,
			int relevance, int prefixLength) {
		super(replacementString, prefix, offset, image, displayString, relevance);
		replacementLength = prefixLength;
	}
}
