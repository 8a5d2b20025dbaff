package com.ibm.datatools.core.services;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Proposes names for model elements by a naming pattern.
 */
public interface INameContentAssistantProvider {

	/** Whether the provider proposes names for the element. */
	boolean isSupported(SQLObject object);

	/** The pattern of the element's names. */
	String getNamingPattern(SQLObject object);

	/** The separator between the words of the element's names. */
	String getSeparator(SQLObject object);
}
