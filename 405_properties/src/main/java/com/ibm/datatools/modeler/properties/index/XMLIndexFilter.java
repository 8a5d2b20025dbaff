package com.ibm.datatools.modeler.properties.index;

import com.ibm.datatools.modeler.properties.common.DataToolsFilter;

import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.emf.ecore.EObject;

/** Indexes whose XML options the XML index section shows: those over a single XML column. */
public class XMLIndexFilter extends DataToolsFilter {

	public boolean select(Object toTest) {
		EObject eObj = getObject(toTest);
		return eObj instanceof Index && XMLPattern.canSpecifyXMLPattern((Index) eObj);
	}
}
