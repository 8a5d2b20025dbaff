/*
 * Adds PL/I child elements to a copybook tree and builds a one-line summary for a node. The
 * summary is the level, the name and the picture clause, followed by text that describes how the
 * element is mapped.
 */
package com.ibm.datatools.cac.pl1.parser;

import com.ibm.datatools.cac.cobol.parser.CopybookElement;
import com.ibm.datatools.cac.common.Messages;

import org.eclipse.osgi.util.NLS;

public class PLIClassicElement extends CopybookElement {
	public CopybookElement addCopybookElement(String level, String name)
	{
		PLIClassicElement newElement = new PLIClassicElement();
		// The name turns hyphens into underscores, but the element name keeps them, so "a-b" gives
		// the name "A_B" and the element name "A-B".
		newElement.setName(name.toUpperCase().replace('-', '_'));
		newElement.setElementName(name.toUpperCase());
		newElement.setLevel(level);
		// The picture is set to an empty string, not null, for every element this method creates.
		newElement.setPicture("");
		newElement.parent = (this);
		super.getCopybookObjects().add(newElement);
		
		return newElement;
	}
	
	public String getLongDescription() {
		String longDescrip= ""; //$NON-NLS-1$
		String clause = getPicture();
		if (clause != null) {
			longDescrip = getLevel()+" "+getName()+" "+clause; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		} else {
			longDescrip = getLevel()+ " " + getName(); //$NON-NLS-1$
		}
		// A mapped element gets either the array text or its occurrence count. An element that is
		// not mapped gets the single-occurrence text only when isMapOneOnly holds.
		if (isMapSpecified()) {
			if (isMapAsArray()) {
				longDescrip = longDescrip + Messages.CopybookElement_10;
			} else {
				longDescrip = longDescrip + NLS.bind(Messages.CopybookElement_0, (new Object[] {Integer.toString(mapNumOccurs)}));
			}
		} else if (isMapOneOnly()) {
			longDescrip = longDescrip + Messages.CopybookElement_13;
		}
		return longDescrip;
	}



}
