package com.ibm.datatools.transform.mdm.ldm.transforms;

import com.ibm.datatools.transform.mdm.ldm.rules.DimensionRefRule;
import com.ibm.datatools.transform.mdm.ldm.rules.ExportLdmRule;
import com.ibm.datatools.transform.mdm.ldm.rules.KeyInheritanceMigrationRule;
import com.ibm.datatools.transform.mdm.ldm.rules.PurgePackageRule;
import com.ibm.datatools.transform.mdm.ldm.rules.RelationshipRule;
import com.ibm.datatools.transform.mdm.ldm.utils.SessionManager;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.transform.core.ITransformationDescriptor;
import com.ibm.xtools.transform.core.RootTransform;

import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;

/**
 * Overview of the MDM to LDM Transform.
 */
public class MdmToLdmRootTransform extends RootTransform {

	public static final String ID = "com.ibm.xtools.transform.mdm.ldm.root"; //$NON-NLS-1$

	/**
	 * The constructor.
	 * 
	 * @param transDescriptor - transform info
	 */
	public MdmToLdmRootTransform(ITransformationDescriptor transDescriptor) {
		super(transDescriptor);

		//the root transform always runs the main transform, along with an extensible
		//set of pre or post actions during the initialize and finalize phases
		MdmToLdmTransform mainTransform = new MdmToLdmTransform("com.ibm.xtools.transform.mdm.ldm"); //$NON-NLS-1$

		mainTransform.setName(transDescriptor.getName());

		// Pre actions are set up before the main transform is registered, and post rules after it.
		setupInitialize();
		initialize(mainTransform, false);

		setupFinalize();
	}

	private void setupInitialize() {
	}

	private void setupFinalize() {
		// Final rules are added in this order, so the export rule comes after the purge rule.
		addToFinal(new DimensionRefRule("MdmToLdm.dimensionRef.rule", "DimensionRef Rule")); //$NON-NLS-1$ //$NON-NLS-2$
		addToFinal(new RelationshipRule("MdmToLdm.relationship.rule", "Relationship Rule")); //$NON-NLS-1$ //$NON-NLS-2$
		addToFinal(new KeyInheritanceMigrationRule("MdmToLdm.keyInheritanceMigration.rule", "Key Inheritance / Migration Rule")); //$NON-NLS-1$ //$NON-NLS-2$
		addToFinal(new PurgePackageRule("MdmToLdm.purgePackage.rule", "Purge Package Rule")); //$NON-NLS-1$ //$NON-NLS-2$
		addToFinal(new ExportLdmRule("MdmToLdm.exportLdm.rule", "Export LDM Rule")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Only accept the request to run the root transform if the source of the transform is a
	 * single IFile with an xml extension.
	 * 
	 * @param context The transform context
	 * @return True or false
	 */
	@Override
	public boolean canAccept(ITransformContext context) {

		boolean accepted = false;

		// For a valid xml file
		if (context.getSource() instanceof List) {
			List list = (List)context.getSource();

			// Only a list holding exactly one element is considered; an empty or longer list is
			// rejected.
			if (list.size() == 1) {

				Iterator iter = ((List)context.getSource()).iterator();
				while (!accepted && iter.hasNext()) {
					Object source = iter.next();

					if (source instanceof IFile) {

						String url = ((IFile)source).getFullPath().toOSString();
						int length = url.length();

						// Only the last three characters are compared, case-sensitively, so "XML"
						// does not match and no dot is required.
						if (url.substring(length - 3, length).equals("xml")) //$NON-NLS-1$
							accepted = true;
					}
				}
			}
		}

		// Accepting also records the "sourceModel" property in the SessionManager, so canAccept
		// has a side effect on shared state.
		if (accepted) {
			// Set the source model in the SessionManager
			int sourceModel = (Integer)context.getPropertyValue("sourceModel"); //$NON-NLS-1$
			SessionManager.getInstance().setSourceModel(sourceModel);
		}

		return accepted;
	}

}
