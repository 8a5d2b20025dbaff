package com.ibm.datatools.deployment.provider.purequery.model.impl;

import com.ibm.datatools.deployment.provider.purequery.model.IPureQueryStaticBindArtifact;
import com.ibm.datatools.deployment.provider.purequery.model.ModelFactory;
import com.ibm.datatools.deployment.provider.purequery.model.ModelPackage;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.jdt.core.ICompilationUnit;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class ModelFactoryImpl extends EFactoryImpl implements ModelFactory {
	/**
	 * Creates the default factory implementation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static ModelFactory init() {
		try {
			ModelFactory theModelFactory = (ModelFactory)EPackage.Registry.INSTANCE.getEFactory(ModelPackage.eNS_URI);
			if (theModelFactory != null) {
				return theModelFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new ModelFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ModelFactoryImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case ModelPackage.IPURE_QUERY_STATIC_BIND_ARTIFACT: return createIPureQueryStaticBindArtifact();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public IPureQueryStaticBindArtifact createIPureQueryStaticBindArtifact() {
		IPureQueryStaticBindArtifactImpl iPureQueryStaticBindArtifact = new IPureQueryStaticBindArtifactImpl();
		return iPureQueryStaticBindArtifact;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ModelPackage getModelPackage() {
		return (ModelPackage)getEPackage();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static ModelPackage getPackage() {
		return ModelPackage.eINSTANCE;
	}

	/**
	 * {@inheritDoc}
	 * @see com.ibm.datatools.deployment.provider.purequery.model.ModelFactory#createIPureQueryStaticBindArtifact(org.eclipse.core.resources.IFile)
	 */
	@Override
	public IPureQueryStaticBindArtifact createIPureQueryStaticBindArtifact(IFile file) {
		IPureQueryStaticBindArtifact artifact = ModelFactory.eINSTANCE.createIPureQueryStaticBindArtifact();
		artifact.setFilePath(file.getFullPath().toString());
		return artifact;
	}

	/**
	 * {@inheritDoc}
	 * @see com.ibm.datatools.deployment.provider.purequery.model.ModelFactory#createIPureQueryStaticBindArtifact(org.eclipse.jdt.core.ICompilationUnit)
	 */
	@Override
	public IPureQueryStaticBindArtifact createIPureQueryStaticBindArtifact(ICompilationUnit compilationUnit) {
		IPureQueryStaticBindArtifact artifact = ModelFactory.eINSTANCE.createIPureQueryStaticBindArtifact();
		artifact.setFilePath(compilationUnit.getPath().toString());
		artifact.setInterfaceName(compilationUnit.findPrimaryType().getFullyQualifiedName());
		return artifact;		
	}

} //ModelFactoryImpl
