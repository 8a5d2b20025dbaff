package com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLSchemaInformation;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Import Command Attributes</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommandAttributes#getXmlSchemaInformation <em>Xml Schema Information</em>}</li>
 * </ul>
 * </p>
 */
public interface LUWImportCommandAttributes extends AdminCommandAttributes {
	/**
	 * Returns the value of the '<em><b>Xml Schema Information</b></em>' list.
	 * The list contents are of type {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLSchemaInformation}.
	 * @return the value of the '<em>Xml Schema Information</em>' list.
	 */
	EList<LUWImportLoadXMLSchemaInformation> getXmlSchemaInformation();

} // LUWImportCommandAttributes
