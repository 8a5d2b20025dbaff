package com.ibm.datatools.deployment.provider.purequery.model;

import com.ibm.datatools.deployment.provider.purequery.model.impl.ModelFactoryImpl;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.jdt.core.ICompilationUnit;

/**
 * <!-- begin-user-doc-->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.ibm.datatools.deployment.provider.purequery.model.ModelPackage
 */
public interface ModelFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc-->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	ModelFactory eINSTANCE = ModelFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>IPure Query Static Bind Artifact</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>IPure Query Static Bind Artifact</em>'.
	 * @generated
	 */
	IPureQueryStaticBindArtifact createIPureQueryStaticBindArtifact();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	ModelPackage getModelPackage();

	/**
	 * Create an instance of IPureQueryStaticBindArtifact which represents a file for which
	 * pureQuery code generation will be performed.
	 * @param file The file to create an instance of
	 * @return An instance of the artifact
	 */
	IPureQueryStaticBindArtifact createIPureQueryStaticBindArtifact(IFile file);

	/**
	 * Create an instance of IPureQueryStaticBindArtifact which represents a compilation unit for which
	 * pureQuery code generation will be performed.
	 * @param compilationUnit The compilationUnit to create an instance of
	 * @return An instance of the artifact
	 */
	IPureQueryStaticBindArtifact createIPureQueryStaticBindArtifact(ICompilationUnit compilationUnit);

} //ModelFactory
