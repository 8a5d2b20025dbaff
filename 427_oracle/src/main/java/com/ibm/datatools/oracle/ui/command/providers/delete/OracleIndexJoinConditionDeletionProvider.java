/*
 * Builds a composite command that deletes an Oracle index join condition after detaching each of
 * its join column extensions from the column that owns it. Entries that are null, are not column
 * extensions, or whose SQL object is not a column are skipped. The condition itself is deleted
 * last.
 */
package com.ibm.datatools.oracle.ui.command.providers.delete;

import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.DeleteCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.command.DeletionProvider;
import com.ibm.db.models.oracle.OracleColumnExtension;
import com.ibm.db.models.oracle.OracleIndexJoinCondition;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * This class is used to customize deletion of IndexJoinCondition
 */
public class OracleIndexJoinConditionDeletionProvider implements DeletionProvider {
	
	/**
	 * @see com.ibm.datatools.core.ui.command.DeletionProvider#createDeleteCommand(java.lang.String, org.eclipse.emf.ecore.EObject)
	 */
	public ICommand createDeleteCommand(String label, EObject obj) {
		if (obj instanceof OracleIndexJoinCondition) {			
			DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
			OracleIndexJoinCondition condition = (OracleIndexJoinCondition) obj;
			for (Object extObj : condition.getJoinColumns()) {
				if (extObj == null || !(extObj instanceof OracleColumnExtension))
					continue;
				OracleColumnExtension extension = (OracleColumnExtension) extObj;
				SQLObject columnObj = extension.getSQLObject();
				if (columnObj == null || !(columnObj instanceof Column))
					continue;
				Column column = (Column) columnObj;
				// The feature is looked up by its position in the column's EClass, so this depends
				// on that class's feature order.
				EStructuralFeature feature = column.eClass().getEStructuralFeature(6);
				cmd.compose(CommandFactory.INSTANCE.createRemoveCommand(label, column, feature, extension));
			}
			cmd.compose(new DeleteCommand(label, obj));
			return cmd;
		}
		// Other objects yield null.
		return null;
	}
}
