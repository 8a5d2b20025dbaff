package com.ibm.datatools.aqt.martmodel.diagram.providers;

import com.ibm.datatools.aqt.martmodel.MartPackage;
import com.ibm.datatools.aqt.martmodel.ParentCardinality;
import com.ibm.datatools.aqt.martmodel.Reference;
import com.ibm.datatools.aqt.martmodel.diagram.expressions.MartAbstractExpression;
import com.ibm.datatools.aqt.martmodel.diagram.expressions.MartOCLFactory;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditorPlugin;

/**
 * @generated
 */
public class ElementInitializers {

	/**
	 * @generated
	 */
	public static void init_Reference_3001(
			Reference instance) {
		try {
			instance.setParentCardinality((ParentCardinality)MartAbstractExpression.performCast(MartOCLFactory.getExpression("ParentCardinality::_1", MartPackage.eINSTANCE.getReference()).evaluate(instance), MartPackage.eINSTANCE.getParentCardinality()));//$NON-NLS-1$;
		} catch (RuntimeException e) {
			MartDiagramEditorPlugin.getInstance().logError(
					"Element initialization failed", e); //$NON-NLS-1$
		}
	}

	/**
	 * @generated
	 */
	public static void init_Reference_3002(
			Reference instance) {
		try {
			instance.setParentCardinality((ParentCardinality)MartAbstractExpression.performCast(MartOCLFactory.getExpression("ParentCardinality::n", MartPackage.eINSTANCE.getReference()).evaluate(instance), MartPackage.eINSTANCE.getParentCardinality()));//$NON-NLS-1$;
		} catch (RuntimeException e) {
			MartDiagramEditorPlugin.getInstance().logError(
					"Element initialization failed", e); //$NON-NLS-1$
		}
	}

}
