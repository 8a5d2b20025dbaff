package com.ibm.datatools.core.services;

import org.eclipse.core.resources.IProject;

/**
 * The naming service of the data tools: hands on to the glossary service registered under
 * com.ibm.datatools.naming.namingServiceExtension.
 */
public interface INamingService extends IGlossaryService {

	INamingService INSTANCE = new NamingService();

	/** The word separator of logical names in the naming standard ("<Space>", "<Title Case>" or a text). */
	String getSeparatorForLogical();

	/** The word separator of physical names in the naming standard. */
	String getSeparatorForPhysical();

	/** The text before and after "{table}" in the table name pattern of the naming standard. */
	String getTablePrefix();

	String getTableSuffix();

	/** The text before and after "{column}" in the column name pattern of the naming standard. */
	String getColumnPrefix();

	String getColumnSuffix();

	/** The abbreviation of the glossary word named so (case ignored); null where the glossary has none. */
	String getAbbreviationFromGlossary(String word);

	/**
	 * The words of a logical object's name (the alternate name where one is given), split at the
	 * logical separator, each replaced by its glossary abbreviation where the glossary of the
	 * project has one.
	 */
	java.util.List getPhysicalNameForLogicalObject(org.eclipse.emf.ecore.EObject object, String name,
			IProject project, String alternateName, boolean keepWords);
}
