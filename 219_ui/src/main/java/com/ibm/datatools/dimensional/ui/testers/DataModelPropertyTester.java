/*
 * Answers two expression properties for physical and logical database model nodes: whether the
 * node is open and whether it is a data model. Both are answered by delegating to the node's
 * IModel methods; args and expectedValue are not consulted.
 */
package com.ibm.datatools.dimensional.ui.testers;

import com.ibm.datatools.logical.internal.ui.explorer.providers.content.node.LogicalDatabaseModel;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.PhysicalDatabaseModel;
import com.ibm.datatools.project.ui.node.IModel;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.core.runtime.QualifiedName;

/**
 * Property tester DataModel specific.
 *
 */
public class DataModelPropertyTester extends PropertyTester {
	/**
	 * Namespace for diagram properties.
	 */
	public static final String NAMESPACE = "com.ibm.datatools.core.ui"; //$NON-NLS-1$

	/**
	 * DataModel opened property identifier.
	 */
	public static final String IS_OPENED_PROPERTY = "opened"; //$NON-NLS-1$

	/**
	 * Property identifier answered by IModel#isDataModel(), in the same namespace as the opened
	 * property.
	 */
	public static final String IS_DATA_MODEL_PROPERTY = "dataModel"; //$NON-NLS-1$

	/**
	 * {@link IModel#isOpen()} qualified name.
	 */
	public static final QualifiedName IMODEL_IS_OPENED = new QualifiedName(
			NAMESPACE, IS_OPENED_PROPERTY);
	
	/**
	 * {@link IModel#isDataModel()} qualified name.
	 */
	public static final QualifiedName IS_DATA_MODEL = new QualifiedName(NAMESPACE, IS_DATA_MODEL_PROPERTY);

	/**
	 * @{inheritDoc
	 */
	public boolean test(Object receiver, String property, Object[] args,
			Object expectedValue) {
		if (property.equals(IS_OPENED_PROPERTY)) {
			// Only physical and logical database model nodes are tested, and either one is cast to
			// IModel.
			if (receiver instanceof PhysicalDatabaseModel || receiver instanceof LogicalDatabaseModel) {
				IModel dataModel = (IModel)receiver;
				return dataModel.isOpen();
			}
		} else if (property.equals(IS_DATA_MODEL_PROPERTY)) {
			if (receiver instanceof PhysicalDatabaseModel || receiver instanceof LogicalDatabaseModel) {
				IModel dataModel = (IModel)receiver;
				return dataModel.isDataModel();
			}
		}

		// Any other property, or a receiver of another type, yields false; for example, an opened
		// test on a plain String returns false.
		return false;
	}
}
