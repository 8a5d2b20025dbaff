/*
 * Answers three expression properties: whether the clipboard's local selection holds no
 * hierarchies or levels, and whether a receiver belongs to a physical or to a logical model. The
 * clipboard test ignores the receiver and reads the shared clipboard through EditActionsUtil. The
 * model tests check the receiver's type and, for a hierarchy, the container of its dimension.
 */
package com.ibm.datatools.dimensional.ui.testers;

import com.ibm.datatools.project.internal.ui.util.EditActionsUtil;
import com.ibm.db.models.dimensional.Hierarchy;
import com.ibm.db.models.dimensional.Level;
import com.ibm.db.models.logical.Entity;

import java.util.Iterator;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.util.LocalSelectionTransfer;

/**
 * Property tester for the clipboard contents and for the model kind of a receiver.
 * 
 *
 */
public class DimensionalEditPropertyTester extends PropertyTester {

	/**
	 * Namespace for diagram properties.
	 */
	public static final String NAMESPACE = "com.ibm.datatools.dimensional.ui"; //$NON-NLS-1$

	/**
	 * Property identifier for clipboard contents holding no hierarchies or levels.
	 */
	public static final String IS_DIMENSIONAL_OBJECT_PROPERTY = "isDimensionalObject"; //$NON-NLS-1$

	/**
	 * Property identifiers for the physical and logical model tests, paired below with the
	 * namespace into qualified names.
	 */
	public static final String PHYSICAL_MODEL_PROPERTY = "physicalModel"; //$NON-NLS-1$
	public static final String LOGICAL_MODEL_PROPERTY = "logicalModel"; //$NON-NLS-1$

	public static final QualifiedName IS_DIMENSIONAL_OBJECT = new QualifiedName(NAMESPACE, IS_DIMENSIONAL_OBJECT_PROPERTY);
	public static final QualifiedName PHYSICAL_MODEL = new QualifiedName(NAMESPACE, PHYSICAL_MODEL_PROPERTY);
	public static final QualifiedName LOGICAL_MODEL = new QualifiedName(NAMESPACE, LOGICAL_MODEL_PROPERTY);

	@Override
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		if (property.equals(IS_DIMENSIONAL_OBJECT_PROPERTY)) {
			IStructuredSelection copied = (IStructuredSelection) EditActionsUtil.getClipboard()
					.getContents(LocalSelectionTransfer.getTransfer());

			// If the clipboard holds no content in the local selection transfer format, the result
			// is false.
			if (copied == null) {
				return false;
			}

			Iterator it = copied.iterator();
			while(it.hasNext()) {
				Object obj = it.next();

				// One hierarchy or level anywhere in the copied selection makes the result false,
				// while an empty selection yields true.
				if (obj instanceof Hierarchy || obj instanceof Level) {
					return false;
				}
			}

			return true;
		} else if (property.equals(PHYSICAL_MODEL_PROPERTY)) {
			if(receiver instanceof Table) {
				return true;
			} else if(receiver instanceof Database) {
				return true;
			} else if(receiver instanceof Schema) {
				return true;
			} else if(receiver instanceof Hierarchy && ((Hierarchy)receiver).getDimension().eContainer() instanceof Table) {
				return true;
			}
		} else if (property.equals(LOGICAL_MODEL_PROPERTY)) {
			if(receiver instanceof Entity) {
				return true;
			} else if(receiver instanceof Hierarchy && ((Hierarchy)receiver).getDimension().eContainer() instanceof Entity) {
				return true;
			}
		}

		return false;
	}
}
