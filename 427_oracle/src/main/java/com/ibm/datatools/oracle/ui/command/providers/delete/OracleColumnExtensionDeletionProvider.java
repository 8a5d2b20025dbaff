/*
 * Builds one composite command that deletes an Oracle column extension along with what depends on
 * it. If the extension takes part in an index join condition, that condition is deleted and the
 * index loses the members whose tables fall out of the recomputed join table set. Storage
 * properties and a tablespace reference are then removed from the extension, and the extension
 * itself is deleted at the end. The command is only built here, not executed.
 */
package com.ibm.datatools.oracle.ui.command.providers.delete;

import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.DeleteCommand;
import com.ibm.datatools.core.internal.ui.command.RemoveCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.command.DeletionProvider;
import com.ibm.datatools.oracle.util.OracleUtil;
import com.ibm.db.models.oracle.OracleColumnExtension;
import com.ibm.db.models.oracle.OracleIndex;
import com.ibm.db.models.oracle.OracleIndexJoinCondition;
import com.ibm.db.models.oracle.OracleModelPackage;
import com.ibm.db.models.oracle.OracleStorageProperties;
import com.ibm.db.models.oracle.OracleTablespace;

import java.util.Set;

import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * This class is used to customize deletion of OracleColumnExtension
 */
public class OracleColumnExtensionDeletionProvider implements DeletionProvider {
	
	/**
	 * @see com.ibm.datatools.core.ui.command.DeletionProvider#createDeleteCommand(java.lang.String, org.eclipse.emf.ecore.EObject)
	 */
	public ICommand createDeleteCommand(String label, EObject obj) {
		if (obj instanceof OracleColumnExtension) {
			DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
			OracleColumnExtension extension = (OracleColumnExtension) obj;
			OracleIndexJoinCondition condition = extension.getJoinCondition();
			OracleStorageProperties properties = extension.getProperties();
			OracleTablespace tablespace = extension.getTablespace();
			if (condition != null) {
				// The index is read before anything is composed, while the condition still points
				// to it.
				OracleIndex index = condition.getIndex();
				// delete the join condition first
				cmd.compose(CommandFactory.INSTANCE.createDeleteCommand(label,condition));
				
				// Recompute the "fromTable" list and remove the index members
				// whose tables are no longer in it.
				Set<Table> fromTables = OracleUtil.getJoinIndexFromTableList(index, condition);
				// Removals are only composed, not executed, so the member list does not change
				// while it is being iterated.
				for (Object memObj : index.getMembers()) {
					IndexMember member = (IndexMember) memObj;
					// Example: for an index with members from tables A and B and a recomputed
					// from-table set of {A}, a remove command is composed for each member whose
					// column is in B.
					if (!fromTables.contains(member.getColumn().getTable())) {
						EStructuralFeature feature = SQLConstraintsPackage.eINSTANCE.getIndex_Members();
						cmd.compose(new RemoveCommand(label, index, feature, member));
					}
				}
			}
			if (properties != null) {
				EStructuralFeature feature = OracleModelPackage.eINSTANCE.getOracleColumnExtension_Properties();
				cmd.compose(new RemoveCommand(label, extension, feature, properties));
			}
			if (tablespace != null) {
				EStructuralFeature feature = OracleModelPackage.eINSTANCE.getOracleColumnExtension_Tablespace();
				cmd.compose(new RemoveCommand(label, extension, feature, extension.getTablespace()));
			}
			// delete the column extension last
			cmd.compose(new DeleteCommand(label, obj));
			return cmd;
		}
		// Any object that is not an Oracle column extension gets null.
		return null;
	}
}
