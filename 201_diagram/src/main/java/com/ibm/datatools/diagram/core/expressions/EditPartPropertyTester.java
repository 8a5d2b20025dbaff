/*
 * Answers the isDataModelResource expression property for a selected diagram edit part. test first
 * calls getSelectedElement to turn the edit part into the SQL object behind it. It then calls
 * isDataModelResource, which checks whether that object's resource maps to a workspace file ending
 * in dbm, ldm or ddm. Any other property name fails an assertion.
 */
package com.ibm.datatools.diagram.core.expressions;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.ui.diagram.adapters.ISQLObjectAdapter;
import com.ibm.xtools.mmi.core.ITarget;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;

public class EditPartPropertyTester extends PropertyTester
{
	private static final String DBM = "dbm";//$NON-NLS-1$
	private static final String LDM = "ldm";//$NON-NLS-1$
	private static final String DDM = "ddm";//$NON-NLS-1$

	/**
	 * Determines the selected diagram SQLObject. If the selection is not a diagram object, then no
	 * compute will be performed on the selection.
	 * 
	 * @param selection
	 * @return EObject - the selected diagram SQLObject
	 */
	private EObject getSelectedElement(Object selection)
	{
		if (selection instanceof IGraphicalEditPart)
		{
			IGraphicalEditPart node = (IGraphicalEditPart) selection;
			EObject eObject = null;
			// Element from selected node
			if ((eObject = node.resolveSemanticElement()) instanceof ITarget)
			{
				// An ITarget semantic element counts only if its synchronizer is an
				// ISQLObjectAdapter, and then the wrapped SQL object replaces the target.
				if (((ITarget) eObject).getTargetSynchronizer() instanceof ISQLObjectAdapter)
				{
					eObject = ((ISQLObjectAdapter) ((ITarget) eObject).getTargetSynchronizer())
							.getSQLObject();
				}
				else
				{
					// Any other ITarget yields null, so the property evaluates as false.
					eObject = null;
				}
			}

			// Semantic elements that are not ITarget are returned unchanged.
			return eObject;
		}
		return null;
	}

	private boolean isDataModelResource(EObject eObject)
	{
		if ((eObject != null) && (eObject.eResource() != null))
		{
			IFile eObjectFile = EMFUtilities.getIFile(eObject.eResource());
			// An element whose resource maps to no workspace file is not a data model resource.
			if (eObjectFile == null)
				return false;
			String fileExt = eObjectFile.getFileExtension();
			// The comparison is case-sensitive, so an extension such as DBM does not match.
			if (fileExt != null && (fileExt.equals(DBM) || fileExt.equals(LDM) || fileExt.equals(DDM)))
				return true;

		}
		return false;
	}

	public boolean test(Object receiver, String property, Object[] args, Object expectedValue)
	{
		EObject selectedEObject = getSelectedElement(receiver);
		// Test for property 'isDataModelResource'
		if ("isDataModelResource".equals(property))
		{
			// With no expected value the raw result is returned; otherwise expectedValue must be a
			// Boolean. For example, an .ldm element tested against false returns false.
			return expectedValue == null ? isDataModelResource(selectedEObject)
					: isDataModelResource(selectedEObject) == ((Boolean) expectedValue).booleanValue();
		}
		else
		{
			// Assert.isTrue(false) throws AssertionFailedException for any property name other
			// than isDataModelResource.
			Assert.isTrue(false);
			return false;
		}

	}

}
