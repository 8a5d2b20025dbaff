package com.ibm.datatools.metadata.mapping.ui.util;

import com.ibm.datatools.metadata.mapping.model.MSLMapping;

/**
 * A discovered mapping line that carries discovery information worth showing (a score below 100 or the
 * measurements of its metrics): the Properties view gives it the discovery tab.
 */
public class SpecificDiscoveryLine extends DiscoveryLine {

	public SpecificDiscoveryLine(MSLMapping mapping) {
		super(mapping);
	}
}
