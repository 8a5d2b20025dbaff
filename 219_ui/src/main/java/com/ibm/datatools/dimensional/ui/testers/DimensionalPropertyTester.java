/*
 * Answers the dimensional-enabled property for models, model elements, diagram folders and
 * diagrams, serving both expression-based enablement and, through IActionFilter, action filters.
 * Folders and diagrams are resolved by recursing to their parent until an IModel or EObject is
 * reached. The computed value is then compared with the expected value.
 */
package com.ibm.datatools.dimensional.ui.testers;

import com.ibm.datatools.diagram.core.explorer.virtual.IDiagram;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagramFolder;
import com.ibm.datatools.dimensional.ui.util.DimensionalUIHelper;
import com.ibm.datatools.project.ui.extensions.explorer.virtual.IDiagramModel;
import com.ibm.datatools.project.ui.node.IModel;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.ui.IActionFilter;

/**
 * Dimensional diagram specific property tester to enable/disable actions and
 * extensions on either the diagram explorer or in the diagram editor.
 * 
 * @see DimensionalUIHelper
 * 
 */
public class DimensionalPropertyTester extends PropertyTester implements IActionFilter {

	/**
	 * Namespace for diagram properties.
	 */
	public static final String NAMESPACE = "com.ibm.datatools.dimensional.ui"; //$NON-NLS-1$

	/**
	 * Dimensional modeling enabled property identifier.
	 */
	public static final String ENABLED_PROPERTY = "enabled"; //$NON-NLS-1$

	/**
	 * Dimensional modeling enabled qualified name.
	 */
	public static final QualifiedName ENABLE_DIMENSIONAL_MODELING = new QualifiedName(NAMESPACE,
			ENABLED_PROPERTY);

	/**
	 * @{inheritDoc
	 */
	@Override
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		if (property.equals(ENABLED_PROPERTY)) {
			boolean actualValue = false;

			if (receiver instanceof IModel) {
				IModel dimensionalModel = (IModel) receiver;
				actualValue = dimensionalModel != null && DimensionalUIHelper.isEnabledFor(dimensionalModel.getModel());

			} else if (receiver instanceof EObject) {
				EObject eObject = (EObject) receiver;
				actualValue = DimensionalUIHelper.isEnabledFor(eObject);

			} else if (receiver instanceof IDiagramFolder) {
				IDiagramFolder dagramFolder = (IDiagramFolder) receiver;
				// A folder whose parent is not an EObject leaves the value false.
				if (dagramFolder.getParent() instanceof EObject) {
					return test(dagramFolder.getParent(), property, args, expectedValue);
				}

			} else if (receiver instanceof IDiagram) {
				Object parent = ((IDiagram) receiver).getParent();
				// A diagram that is not directly under an IDiagramModel defers to its parent, for
				// instance a diagram folder, which then resolves as above.
				if (!(parent instanceof IDiagramModel)) {
					return test(((IDiagram) receiver).getParent(), property, args, expectedValue);
				}
				IModel dm = (IModel) ((IDiagramModel) parent).getAdapter(IModel.class);
				actualValue = dm != null && DimensionalUIHelper.isEnabledFor(dm.getModel());
			}

			// With no expected value, true is expected; otherwise its string form is parsed, so
			// expecting "false" returns true for a model that is not enabled.
			return actualValue == (expectedValue == null ? true : Boolean.parseBoolean(String.valueOf(expectedValue)));
		}

		return false;
	}

	@Override
	public boolean testAttribute(Object target, String name, String value) {
		// Action filters supply the expected value as a string, which test parses, and pass no
		// arguments.
		return test(target, name, null, value);
	}

}
