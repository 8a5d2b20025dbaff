/*
 * Turns a data diagram into a namespace in the shared in-memory model and records the target
 * project in the session. A diagram whose name already has a namespace in the session is skipped,
 * so repeated visits create the namespace only once.
 */
package com.ibm.datatools.transform.pdm.mdm.rules;

import com.ibm.datamodels.multidimensional.Namespace;
import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.transform.pdm.conditions.IsElementKindCondition;
import com.ibm.datatools.transform.pdm.mdm.utils.ModelUtility;
import com.ibm.datatools.transform.pdm.mdm.utils.SessionManager;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;

import org.eclipse.core.resources.IProject;

/**
 * Rule for converting a Diagram into a Cognos NameSpace
 */
public class DiagramRule extends AbstractRule {
	
	/**
	 * Rule ID
	 */
	public static final String ID = "PdmToMdm.diagram.rule"; //$NON-NLS-1$
	/**
	 * Rule name
	 */
	public static final String NAME = "Diagram Rule"; //$NON-NLS-1$
	
	public DiagramRule() {
		super(ID, NAME);
		// Uses an element-kind condition on DataDiagram instead of the subtype condition used by
		// the database and table rules.
		setAcceptCondition(new IsElementKindCondition(DatanotationPackage.eINSTANCE.getDataDiagram()));
	}
	
	public DiagramRule(String id, String name) {
		super(id, name);
		setAcceptCondition(new IsElementKindCondition(DatanotationPackage.eINSTANCE.getDataDiagram()));
	}
	
	@Override
	protected Object createTarget(ITransformContext context) {
		
		Namespace namespace = null;
		DataDiagram diag = (DataDiagram) context.getSource();
		final String dname = diag.getName();
		
		namespace = SessionManager.getInstance().getNamespace(dname);
		if (namespace != null) {
			return null;
		}
		
		IProject project = (IProject) context.getTargetContainer();
		
		// Set the target project
		SessionManager.getInstance().setProject(project);
		
		// Create namespace
		namespace = ModelUtility.createNamespace(diag);
		// Documentation is attached only when a namespace was actually created.
		if (namespace != null) {
			//Create documentation
			 ModelUtility.createDocumentation(namespace, diag);
		}
		System.out.println(ID + " is executed on Diagram: " + dname); //$NON-NLS-1$
		return context.getTarget();
	}
	
}
