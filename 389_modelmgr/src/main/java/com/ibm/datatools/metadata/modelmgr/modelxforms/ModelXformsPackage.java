package com.ibm.datatools.metadata.modelmgr.modelxforms;

import com.ibm.datatools.metadata.modelmgr.modelxforms.impl.ModelXformsPackageImpl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * The package of the model transformers, a subclass of the model manager's ModelTransformer each.
 */
public interface ModelXformsPackage extends EPackage {

	public static final String eNAME = "modelxforms"; //$NON-NLS-1$

	public static final String eNS_URI = "http:///com/ibm/datatools/metadata/modelmgr/modelxforms.ecore"; //$NON-NLS-1$

	public static final String eNS_PREFIX = "modelxforms"; //$NON-NLS-1$

	public static final ModelXformsPackage eINSTANCE = ModelXformsPackageImpl.init();

	public static final int SQL2XSD_TRANSFORMER = 0;

	public static final int SQL2XSD_TRANSFORMER_FEATURE_COUNT = 0;

	public EClass getSQL2XSDTransformer();
}
