package com.ibm.datatools.diagram.logical.internal.ie.editparts.textitems;

import com.ibm.datatools.diagram.internal.er.editparts.textitems.ERTableNameCompartmentEditPart;
import com.ibm.datatools.diagram.logical.internal.ie.parsers.IEEntityNameParser;

import org.eclipse.gmf.runtime.common.ui.services.parser.IParser;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The name compartment of an IE entity shape: the entity's name (its label, abbreviation or package as the
 * diagram's options ask) as the IE entity name parser prints and edits it, with the entity's icon, in the
 * table name compartment's figure and styles.
 */
public class IEEntityNameEditPart extends ERTableNameCompartmentEditPart {

	public IEEntityNameEditPart(View view) {
		super(view);
	}

	public IParser getParser() {
		return IEEntityNameParser.INSTANCE;
	}
}
