/*
 * Configures the REORG INDEXES assistant. It declares JDBC and CLP runners, creates index reorg
 * attributes and adds only the selected tables and indexes as command objects; the inherited
 * initializeModel then works on those objects. The name and the title each pick one of four
 * message templates by two tests: whether the first selected element is a table, and whether more
 * than one element is selected. The chosen template is filled with text from
 * LUWNameTitleFormatProvider.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.reorg;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandExecutionRunner;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgCommandFactory;
import com.ibm.datatools.adm.expertassistant.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.db2.luw.util.LUWNameTitleFormatProvider;
import com.ibm.db.models.db2.luw.LUWIndex;
import com.ibm.db.models.db2.luw.LUWTable;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.osgi.util.NLS;

public class LUWReorgIndexCommandModelHelper extends LUWReorgCommandModelHelper {

	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-L29 \ufffd Copyright Example Corp. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}
	
	// ///////////////////////////////////////
	// ////////////////////////CONSTRUTOR//////
	// ///////////////////////////////////////

	public LUWReorgIndexCommandModelHelper() {
		super();
	}


	// ///////////////////////////////////////////////////////////////////////////
	// OVERRIDDEN METHODS
	// //////////////////////////////////////////

	@Override	
	public AdminCommandExecutionRunner[] getSupportedRunners() {
		return new AdminCommandExecutionRunner[] { AdminCommandExecutionRunner.JDBC, AdminCommandExecutionRunner.CLP };
	}

	@Override
	protected AdminCommand getAdminCommand() {
		return null;
	}

	protected AdminCommandAttributes getAdminCommandAttributes() {

		// Each call returns a new LUWReorgIndexCommandAttributes from the reorg factory. The
		// parent class casts the command attributes to LUWReorgCommandAttributes, so this type
		// must be usable as one.
		return LUWReorgCommandFactory.eINSTANCE.createLUWReorgIndexCommandAttributes();

	}

	// ///////////////////////////////////////////////////////////////
	// NOTE:
	// ONLY SELECTED TABLES AND INDEXES ARE ADDED AS COMMAND OBJECTS
	// ///////////////////////////////////////////////////////////////
	protected void addSelectedObjectsToAdminCommand() {
		// Every other kind of selected element is skipped, so the command holds only tables and
		// indexes.
		for (Object selectedObject : selection.toArray()) {
			if (selectedObject instanceof LUWTable || selectedObject instanceof LUWIndex)
				createCommandObjectFeature((SQLObject) selectedObject);
		}
	}

	protected String getAdminCommandName() {
		List<?> objects = (List<?>) selection.toList();
		// Only the first selected element decides the wording: when a table comes first, the table
		// templates are used even if indexes follow. The whole selection list supplies the
		// inserted name text.
		Object object = selection.getFirstElement();
		if (object instanceof LUWTable) {
			// Several tables use REORGINDEXES4TABLES_TITLE and one table uses
			// REORGINDEXES4TABLE_TITLE. For indexes, the pair is REORGINDEXES_TITLE and
			// REORGINDEX_TITLE.
			if (isMultiSelection())
				return NLS.bind(IAManager.REORGINDEXES4TABLES_TITLE, new LUWNameTitleFormatProvider(objects).getReferencedObjectsForName());
			else
				return NLS.bind(IAManager.REORGINDEXES4TABLE_TITLE, new LUWNameTitleFormatProvider(objects).getReferencedObjectsForName());
		} else {
			if (isMultiSelection())
				return NLS.bind(IAManager.REORGINDEXES_TITLE, new LUWNameTitleFormatProvider(objects).getReferencedObjectsForName());
			else
				return NLS.bind(IAManager.REORGINDEX_TITLE, new LUWNameTitleFormatProvider(objects).getReferencedObjectsForName());
		}
	}

	protected String getAdminCommandTitle() {
		// Makes the same four-way template choice as getAdminCommandName. Only the inserted text
		// differs: it comes from getReferencedObjectsForTitle instead of the name form.
		List<?> objects = (List<?>) selection.toList();
		Object object = selection.getFirstElement();
		if (object instanceof LUWTable) {
			if (isMultiSelection())
				return NLS.bind(IAManager.REORGINDEXES4TABLES_TITLE, new LUWNameTitleFormatProvider(objects).getReferencedObjectsForTitle());
			else
				return NLS.bind(IAManager.REORGINDEXES4TABLE_TITLE, new LUWNameTitleFormatProvider(objects).getReferencedObjectsForTitle());
		} else {
			if (isMultiSelection())
				return NLS.bind(IAManager.REORGINDEXES_TITLE, new LUWNameTitleFormatProvider(objects).getReferencedObjectsForTitle());
			else
				return NLS.bind(IAManager.REORGINDEX_TITLE, new LUWNameTitleFormatProvider(objects).getReferencedObjectsForTitle());
		}
	}

	protected String getAdminCommandDescription() {
		// The description is fixed and does not depend on the selection.
		return IAManager.REORGINDEX_GENERAL_DESCRIPTION;
	}

}
