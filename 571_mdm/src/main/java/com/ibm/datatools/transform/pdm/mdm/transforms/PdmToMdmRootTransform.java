package com.ibm.datatools.transform.pdm.mdm.transforms;

import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.transform.pdm.mdm.rules.DimensionalFeaturesRule;
import com.ibm.datatools.transform.pdm.mdm.rules.ExportMdmRule;
import com.ibm.datatools.transform.pdm.mdm.rules.LogicalViewRule;
import com.ibm.datatools.transform.pdm.mdm.rules.MdmRelationshipRule;
import com.ibm.datatools.transform.pdm.mdm.utils.SessionManager;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.transform.core.ITransformationDescriptor;
import com.ibm.xtools.transform.core.RootTransform;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * The physical to multidimensional model transformation: the database, schema or diagram chosen
 * is made into a model (its tables into entities), then the relationships of the foreign keys are
 * completed, the dimensions, measure dimensions and scope relationships of the classified tables
 * made, and the logical view copied from the physical one; the model is then written to a file of
 * the project, of the kind the run's targetModel property names, or merged into the model chosen as
 * the target.
 */
public class PdmToMdmRootTransform extends RootTransform {

	public static final String ID = "com.ibm.datatools.transform.pdm.mdm.root"; //$NON-NLS-1$

	public PdmToMdmRootTransform(ITransformationDescriptor rootDescriptor) {
		super(rootDescriptor);
		PdmToMdmTransform transform = new PdmToMdmTransform(PdmToMdmTransform.ID);
		transform.setName(rootDescriptor.getName());
		initialize(transform, false);
		addToFinal(new MdmRelationshipRule());
		addToFinal(new DimensionalFeaturesRule());
		addToFinal(new LogicalViewRule());
		addToFinal(new ExportMdmRule());
	}

	/**
	 * One database, schema or data diagram is accepted; a new run starts with an empty session,
	 * with schema namespaces if the run's generateSchemaNamespace property says so.
	 */
	@Override
	public boolean canAccept(ITransformContext context) {
		if (!(context.getSource() instanceof List) || ((List) context.getSource()).size() != 1) {
			return false;
		}
		Object element = ((List) context.getSource()).get(0);
		if (!(element instanceof EObject)) {
			return false;
		}
		EClass kind = ((EObject) element).eClass();
		boolean accepted = SQLSchemaPackage.eINSTANCE.getDatabase().isSuperTypeOf(kind) || SQLSchemaPackage.eINSTANCE.getSchema().isSuperTypeOf(kind)
				|| kind == DatanotationPackage.eINSTANCE.getDataDiagram();
		if (accepted) {
			SessionManager.getInstance().clearSession();
			Object generate = context.getPropertyValue("generateSchemaNamespace"); //$NON-NLS-1$
			SessionManager.getInstance().setGenerateSchemaNamespace(Boolean.TRUE.equals(generate));
			Object target = context.getPropertyValue("targetModel"); //$NON-NLS-1$
			if (target instanceof Integer) {
				SessionManager.getInstance().setTargetModel(((Integer) target).intValue());
			}
		}
		return accepted;
	}
}
