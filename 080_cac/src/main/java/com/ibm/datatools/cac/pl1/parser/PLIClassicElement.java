/*
 * Builds PL/I copybook trees on top of the shared copybook element class. Each child it adds is of
 * this same class, is linked to the receiver as its parent and joins the receiver's child list.
 * The long description joins level, name, clause and a mapping note.
 */
package com.ibm.datatools.cac.pl1.parser;

import com.ibm.datatools.cac.cobol.parser.CopybookElement;
import com.ibm.datatools.cac.common.Messages;

import org.eclipse.osgi.util.NLS;

public class PLIClassicElement extends CopybookElement {

	public CopybookElement addCopybookElement(String level, String name) {
		PLIClassicElement newElement = new PLIClassicElement();
		// Only the stored name has its hyphens turned into underscores; the element name keeps
		// them, so 'cust-id' yields CUST_ID and CUST-ID.
		newElement.setName(name.toUpperCase().replace('-', '_'));
		newElement.setElementName(name.toUpperCase());
		newElement.setLevel(level);
		// An empty picture is not null, so getLongDescription takes the clause branch; level 5 and
		// name A then read '5 A ' with a trailing space.
		newElement.setPicture("");
		newElement.parent = this;
		this.getCopybookObjects().add(newElement);
		return newElement;
	}
	
	
	public String getLongDescription() {
		String longDescrip = "";
		String clause = getPicture();
		if (clause != null)
			longDescrip = (new StringBuilder(String.valueOf(getLevel()))).append(" ").append(getName()).append(" ").append(clause).toString();
		else
			longDescrip = (new StringBuilder(String.valueOf(getLevel()))).append(" ").append(getName()).toString();
		// A specified map adds either the array text or the occurs-count text; without one, only a
		// one-only map adds its text, and otherwise nothing is appended.
		if (isMapSpecified())
			if (isMapAsArray())
				longDescrip = (new StringBuilder(String.valueOf(longDescrip))).append(Messages.CopybookElement_10).toString();
			else
				longDescrip = (new StringBuilder(String.valueOf(longDescrip))).append(NLS.bind(Messages.CopybookElement_0, new Object[] { Integer.toString(mapNumOccurs) })).toString();
		else
		if (isMapOneOnly())
			longDescrip = (new StringBuilder(String.valueOf(longDescrip))).append(Messages.CopybookElement_13).toString();
		return longDescrip;
	}

}
