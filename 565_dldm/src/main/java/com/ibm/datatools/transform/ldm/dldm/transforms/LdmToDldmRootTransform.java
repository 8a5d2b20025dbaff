package com.ibm.datatools.transform.ldm.dldm.transforms;

import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.transform.ldm.dldm.rules.AggregationRuleRule;
import com.ibm.datatools.transform.ldm.dldm.rules.DateTimeDimensionRule;
import com.ibm.datatools.transform.ldm.dldm.rules.DeGeneralizationRule;
import com.ibm.datatools.transform.ldm.dldm.rules.DeNormalizationRule;
import com.ibm.datatools.transform.ldm.dldm.rules.DimensionalDiagramRule;
import com.ibm.datatools.transform.ldm.dldm.rules.DldmRelationshipRule;
import com.ibm.datatools.transform.ldm.dldm.rules.EntityRemovalRule;
import com.ibm.datatools.transform.ldm.dldm.rules.ExportDldmRule;
import com.ibm.datatools.transform.ldm.dldm.rules.GeneralizationRule;
import com.ibm.datatools.transform.ldm.dldm.rules.KeyInheritanceMigrationRule;
import com.ibm.datatools.transform.ldm.dldm.rules.LevelAttributeRule;
import com.ibm.datatools.transform.ldm.dldm.rules.RelationshipMergeRule;
import com.ibm.datatools.transform.ldm.dldm.utils.SessionManager;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.transform.core.ITransformationDescriptor;
import com.ibm.xtools.transform.core.RootTransform;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * The root transform information for the LDM to DLDM transform.
 */
public class LdmToDldmRootTransform extends RootTransform {

	/**
	 * ID of this transform.
	 */
	public static final String ID = "com.ibm.datatools.transform.ldm.dldm.root";

	/**
	 * Create a new instance of this transform with the specified descriptor.
	 * 
	 * @param rootDescriptor The descriptor for this transform.
	 */
	public LdmToDldmRootTransform(ITransformationDescriptor rootDescriptor) {
		super(rootDescriptor);

		// Create transform
		LdmToDldmTransform transform = new LdmToDldmTransform("com.ibm.datatools.transform.ldm.dldm"); //$NON-NLS-1$
		transform.setName(rootDescriptor.getName());

		setupInitialize();
		// Rules added to the final list run after the user-defined transform; the boolean argument
		// is passed through to the base initialize unchanged.
		initialize(transform, false);
		setupFinalize();
	}

	/**
	 * Insert any initial transforms that should occur before all of the user defined transforms.
	 */
	private void setupInitialize() {
		// Do nothing.
	}

	/**
	 * Insert any final transforms that should occur after all of the user defined transforms.
	 */
	private void setupFinalize() {
		// Order matters here: the final rules run in the order added. Entity Removal and Key
		// Inheritance / Migration are added three times, after DeGeneralization, RelationshipMerge
		// and DeNormalization, so each of those steps is followed by removal and key migration
		// before the next begins.
		addToFinal(new GeneralizationRule("LdmToDldm.generalization.rule", "Generalization Rule"));
		addToFinal(new DldmRelationshipRule("LdmToMdm.dldmRelationship.rule", "D-LDM Relationship Rule"));
		addToFinal(new AggregationRuleRule("LdmToDldm.aggregationRule.rule", "AggregationRule Rule"));
		addToFinal(new LevelAttributeRule("LdmToDldm.levelAttribute.rule", "LevelAttribute Rule"));
		addToFinal(new DeGeneralizationRule("LdmToDldm.deGeneralization.rule", "DeGeneralization Rule"));
		addToFinal(new EntityRemovalRule("LdmToDldm.entityRemoval.rule", "Entity Removal Rule"));
		addToFinal(new KeyInheritanceMigrationRule("LdmToDldm.keyInheritanceMigration.rule", "Key Inheritance / Migration Rule"));
		addToFinal(new RelationshipMergeRule("LdmToDldm.relationshipMerge.rule", "RelationshipMerge Rule"));
		addToFinal(new EntityRemovalRule("LdmToDldm.entityRemoval.rule", "Entity Removal Rule"));
		addToFinal(new KeyInheritanceMigrationRule("LdmToDldm.keyInheritanceMigration.rule", "Key Inheritance / Migration Rule"));
		addToFinal(new DeNormalizationRule("LdmToDldm.deNormalization.rule", "DeNormalization Rule"));
		addToFinal(new EntityRemovalRule("LdmToDldm.entityRemoval.rule", "Entity Removal Rule"));
		addToFinal(new KeyInheritanceMigrationRule("LdmToDldm.keyInheritanceMigration.rule", "Key Inheritance / Migration Rule"));
		addToFinal(new DateTimeDimensionRule("LdmToDldm.dateTimeDimension.rule", "Date Time Dimension Rule"));
		addToFinal(new DimensionalDiagramRule("LdmToDldm.dimensionalDiagram.rule", "Dimensional Diagram Rule"));
		// Export is added last so it sees the result of every earlier final rule.
		addToFinal(new ExportDldmRule("LdmToDldm.exportDldm.rule", "Export D-LDM Rule"));
	}

	/**
	 * Check whether this transform is suitable for the specified context.
	 * 
	 * Set global and package property values:
	 * 		1) GenerateSchema
	 * 		2) GenerateTraceability
	 *   and store them into SessionManager
	 * 
	 * @param context The transform context.
	 */
	@Override
	public boolean canAccept(ITransformContext context) {
		boolean accepted = false;

		// Obtain the packages
		LogicalDataModelPackage ldm = LogicalDataModelPackage.eINSTANCE;
		DatanotationPackage dn = DatanotationPackage.eINSTANCE;

		// Accept a single source object that is either a package or a diagram
		if (context.getSource() instanceof List) {
			// Only a list with exactly one element is accepted; an empty list or a multi-element
			// selection returns false.
			List list = (List)context.getSource();
			if( list.size()==1 ){
				Iterator iter = ((List)context.getSource()).iterator();
				// With a one-element list this loop runs at most once; the accepted check only
				// stops further iterations.
				while (!accepted && iter.hasNext()) {
					Object element = iter.next();
					if (element instanceof EObject) {
						EClass kind = ( (EObject)element ).eClass();
						
						// The match is on the exact EClass, so a subclass of Package or
						// DataDiagram is not accepted.
						if( kind == ldm.getPackage() ) {
							accepted = true;
						} 
						else if( kind == dn.getDataDiagram() ) {
							// Input is a diagram, remember it in the session
							accepted = true;
							// This flag is set as a side effect of canAccept and stays true in the
							// shared session until clearSession resets it.
							SessionManager.getInstance().setDiagramSourceTrue();
						}
					}
				}// end of while
			}
		}
		
		// Properties are read only after acceptance. The casts require both properties to be
		// present with Boolean and Integer values; a missing value or a value of another type
		// throws.
		if( accepted ){
			// Set global and package property values
			boolean gt = ((Boolean)context.getPropertyValue("generateTraceability")).booleanValue();
			SessionManager.getInstance().setGenerateTraceability(gt);
			
			int gs = ((Integer)context.getPropertyValue("generateSchema")).intValue();
			SessionManager.getInstance().setGenerateSchema(gs);
		}

		return accepted;
	}
}
