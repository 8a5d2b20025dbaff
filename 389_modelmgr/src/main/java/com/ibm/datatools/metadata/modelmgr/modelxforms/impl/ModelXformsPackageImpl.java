package com.ibm.datatools.metadata.modelmgr.modelxforms.impl;

import com.ibm.datatools.metadata.modelmgr.ModelMgrPackage;
import com.ibm.datatools.metadata.modelmgr.impl.ModelMgrPackageImpl;
import com.ibm.datatools.metadata.modelmgr.modelxforms.ModelXformsPackage;
import com.ibm.datatools.metadata.modelmgr.modelxforms.SQL2XSDTransformer;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.impl.EcorePackageImpl;

/**
 * The model transformers' package: the SQL to XML schema transformer class, a ModelTransformer of
 * the model manager's package. Its contents are created and initialized together with that
 * package's, whichever of the two is asked for first.
 */
public class ModelXformsPackageImpl extends EPackageImpl implements ModelXformsPackage {

	private EClass sql2XSDTransformerEClass = null;

	private ModelXformsPackageImpl() {
		super(eNS_URI, new EFactoryImpl() {
			public EObject create(EClass eClass) {
				if (eClass.getClassifierID() == SQL2XSD_TRANSFORMER) {
					return new SQL2XSDTransformerImpl();
				}
				return super.create(eClass);
			}
		});
	}

	private static boolean isInited = false;

	public static ModelXformsPackage init() {
		if (isInited) return (ModelXformsPackage) EPackage.Registry.INSTANCE.getEPackage(eNS_URI);

		// the constructor registers the package under its namespace URI, where the model manager's
		// package finds it while this one is still being made
		ModelXformsPackageImpl theModelXformsPackage = (ModelXformsPackageImpl) (EPackage.Registry.INSTANCE.getEPackage(eNS_URI) instanceof ModelXformsPackageImpl
				? EPackage.Registry.INSTANCE.getEPackage(eNS_URI)
				: new ModelXformsPackageImpl());
		isInited = true;

		EcorePackageImpl.init();
		ModelMgrPackageImpl theModelMgrPackage = (ModelMgrPackageImpl) (EPackage.Registry.INSTANCE.getEPackage(ModelMgrPackage.eNS_URI) instanceof ModelMgrPackageImpl
				? EPackage.Registry.INSTANCE.getEPackage(ModelMgrPackage.eNS_URI)
				: ModelMgrPackageImpl.init());

		theModelXformsPackage.createPackageContents();
		theModelMgrPackage.createPackageContents();

		theModelXformsPackage.initializePackageContents();
		theModelMgrPackage.initializePackageContents();

		return theModelXformsPackage;
	}

	public EClass getSQL2XSDTransformer() {
		return sql2XSDTransformerEClass;
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		sql2XSDTransformerEClass = createEClass(SQL2XSD_TRANSFORMER);
	}

	private boolean isInitialized = false;

	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		ModelMgrPackage theModelMgrPackage = (ModelMgrPackage) EPackage.Registry.INSTANCE.getEPackage(ModelMgrPackage.eNS_URI);
		sql2XSDTransformerEClass.getESuperTypes().add(theModelMgrPackage.getModelTransformer());
		initEClass(sql2XSDTransformerEClass, SQL2XSDTransformer.class, "SQL2XSDTransformer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
	}
}
