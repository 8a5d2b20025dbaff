package com.ibm.datatools.modeler.re.language.interaction;

/**
 * The options of a DDL engineering run that decide how names are written: quoted identifiers, and names qualified
 * by their schema.
 */
public interface IDdlEngineeringInteraction {

	public boolean generateQuotedIdentifiers();

	public boolean generateFullyQualifiedNames();
}
