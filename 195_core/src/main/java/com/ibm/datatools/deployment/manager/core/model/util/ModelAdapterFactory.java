package com.ibm.datatools.deployment.manager.core.model.util;

import com.ibm.datatools.deployment.manager.core.model.IArtifactDeploymentResult;
import com.ibm.datatools.deployment.manager.core.model.IDeployArtifact;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentResult;
import com.ibm.datatools.deployment.manager.core.model.IProfileDeploymentResult;
import com.ibm.datatools.deployment.manager.core.model.ModelPackage;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see com.ibm.datatools.deployment.manager.core.model.ModelPackage
 * @generated
 */
public class ModelAdapterFactory extends AdapterFactoryImpl {
    /**
     * The cached model package.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected static ModelPackage modelPackage;

    /**
     * Creates an instance of the adapter factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public ModelAdapterFactory() {
        if (modelPackage == null) {
            modelPackage = ModelPackage.eINSTANCE;
        }
    }

    /**
     * Returns whether this factory is applicable for the type of the object.
     * <!-- begin-user-doc -->
     * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
     * <!-- end-user-doc -->
     * @return whether this factory is applicable for the type of the object.
     * @generated
     */
    public boolean isFactoryForType(Object object) {
        if (object == modelPackage) {
            return true;
        }
        if (object instanceof EObject) {
            return ((EObject)object).eClass().getEPackage() == modelPackage;
        }
        return false;
    }

    /**
     * The switch that delegates to the <code>createXXX</code> methods.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected ModelSwitch<Adapter> modelSwitch =
        new ModelSwitch<Adapter>() {
            @Override
            public Adapter caseIDeploymentGroup(IDeploymentGroup object) {
                return createIDeploymentGroupAdapter();
            }
            @Override
            public Adapter caseIDeployArtifact(IDeployArtifact object) {
                return createIDeployArtifactAdapter();
            }
            @Override
            public Adapter caseIDeploymentResult(IDeploymentResult object) {
                return createIDeploymentResultAdapter();
            }
            @Override
            public Adapter caseIArtifactDeploymentResult(IArtifactDeploymentResult object) {
                return createIArtifactDeploymentResultAdapter();
            }
            @Override
            public Adapter caseIProfileDeploymentResult(IProfileDeploymentResult object) {
                return createIProfileDeploymentResultAdapter();
            }
            @Override
            public Adapter caseIDeployArtifactComparable(
                    Comparable<IDeployArtifact> object) {
                return createIDeployArtifactComparableAdapter();
            }
            @Override
            public Adapter caseIServerProfile(IServerProfile object) {
                return createIServerProfileAdapter();
            }
            @Override
            public Adapter caseIArtifactDeploymentResultComparable(
                    Comparable<IArtifactDeploymentResult> object) {
                return createIArtifactDeploymentResultComparableAdapter();
            }
            @Override
            public Adapter defaultCase(EObject object) {
                return createEObjectAdapter();
            }
        };

    /**
     * Creates an adapter for the <code>target</code>.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param target the object to adapt.
     * @return the adapter for the <code>target</code>.
     * @generated
     */
    public Adapter createAdapter(Notifier target) {
        return modelSwitch.doSwitch((EObject)target);
    }


    /**
     * Creates a new adapter for an object of class '{@link com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup <em>IDeployment Group</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup
     * @generated
     */
    public Adapter createIDeploymentGroupAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.datatools.deployment.manager.core.model.IDeployArtifact <em>IDeploy Artifact</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ibm.datatools.deployment.manager.core.model.IDeployArtifact
     * @generated
     */
    public Adapter createIDeployArtifactAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.datatools.deployment.manager.core.model.IDeploymentResult <em>IDeployment Result</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ibm.datatools.deployment.manager.core.model.IDeploymentResult
     * @generated
     */
    public Adapter createIDeploymentResultAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.datatools.deployment.manager.core.model.IArtifactDeploymentResult <em>IArtifact Deployment Result</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ibm.datatools.deployment.manager.core.model.IArtifactDeploymentResult
     * @generated
     */
    public Adapter createIArtifactDeploymentResultAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.datatools.deployment.manager.core.model.IProfileDeploymentResult <em>IProfile Deployment Result</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ibm.datatools.deployment.manager.core.model.IProfileDeploymentResult
     * @generated
     */
    public Adapter createIProfileDeploymentResultAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link java.lang.Comparable <em>IDeploy Artifact Comparable</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see java.lang.Comparable
     * @generated
     */
    public Adapter createIDeployArtifactComparableAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.datatools.server.profile.framework.core.model.IServerProfile <em>IServer Profile</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ibm.datatools.server.profile.framework.core.model.IServerProfile
     * @generated
     */
    public Adapter createIServerProfileAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link java.lang.Comparable <em>IArtifact Deployment Result Comparable</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see java.lang.Comparable
     * @generated
     */
    public Adapter createIArtifactDeploymentResultComparableAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for the default case.
     * <!-- begin-user-doc -->
     * This default implementation returns null.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @generated
     */
    public Adapter createEObjectAdapter() {
        return null;
    }

}
