/*
 * Builds one composite command that adds an index member to a target index for each given column.
 * Each member is made by the element factory of the database that owns the first column, and is
 * attached through its own AddCommand on the index's members feature. INSTANCE is the shared
 * instance.
 */
package com.ibm.datatools.project.ui.rda.extensions.command;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.Column;

public class CommandFactory {

	public static final CommandFactory INSTANCE = new CommandFactory();

    public IDataToolsCommand createAddColumnsCommand(String label,
			Column[] data, Index target) {

		String cmdLabel = label;
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(cmdLabel);
		EStructuralFeature iMFeature = target.eClass().getEStructuralFeature("members"); //$NON-NLS-1$
		EClass iMClass = SQLConstraintsPackage.eINSTANCE.getIndexMember();
		iMClass.getEStructuralFeature("column"); //$NON-NLS-1$
		// The database, and so the factory, comes from the first column only, so data must hold at
		// least one column; an empty array fails here with an index exception.
		Database database = SQLObjectUtilities.getDatabase(data[0]);
		DataModelElementFactory factory = DataToolsPlugin.getDefault()
				.getDatabaseDefinitionRegistry().getDefinition(database)
				.getDataModelElementFactory();
		
		for (int i = 0; i < data.length; i++) {
			IndexMember newIndexMember = (IndexMember) factory.create(iMClass);
			newIndexMember.setColumn(data[i]);
			// At this point the member holds only its column; the composed AddCommand attaches it
			// to target, one command per column, in array order.
			cmd.compose(new AddCommand(cmdLabel, target, iMFeature, newIndexMember));
		}
		return cmd;
	}

   
}
