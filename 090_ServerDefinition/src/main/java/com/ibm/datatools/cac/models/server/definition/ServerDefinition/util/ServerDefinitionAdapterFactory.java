package com.ibm.datatools.cac.models.server.definition.ServerDefinition.util;

import com.ibm.datatools.cac.models.server.definition.ServerDefinition.MetricColumn;
import com.ibm.datatools.cac.models.server.definition.ServerDefinition.SchemaField;
import com.ibm.datatools.cac.models.server.definition.ServerDefinition.ServerDefinition;
import com.ibm.datatools.cac.models.server.definition.ServerDefinition.ServerDefinitionPackage;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see com.ibm.datatools.cac.models.server.definition.ServerDefinition.ServerDefinitionPackage
 * @generated
 */
public class ServerDefinitionAdapterFactory extends AdapterFactoryImpl {
    /**
     * The cached model package.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected static ServerDefinitionPackage modelPackage;

    /**
     * Creates an instance of the adapter factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public ServerDefinitionAdapterFactory() {
        if (modelPackage == null) {
            modelPackage = ServerDefinitionPackage.eINSTANCE;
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
            if (((EObject)object).eClass().getEPackage() == modelPackage) {
                return true;
            }
            else {
                return false;
            }
        }
        else {
            return false;
        }
    }

    /**
     * The switch that delegates to the <code>createXXX</code> methods.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected ServerDefinitionSwitch modelSwitch =
            new ServerDefinitionSwitch() {
                /**
                 * Returns the result of calling the <code>createSchemaFieldAdapter()</code> method.
                 * @param object the target of the switch.
                 * @return the result of calling the <code>createSchemaFieldAdapter()</code> method.
                 */
                @Override
                public Object caseSchemaField(SchemaField object) {
                    return createSchemaFieldAdapter();
                }

                /**
                 * Returns the result of calling the <code>createServerDefinitionAdapter()</code> method.
                 * @param object the target of the switch.
                 * @return the result of calling the <code>createServerDefinitionAdapter()</code> method.
                 */
                @Override
                public Object caseServerDefinition(ServerDefinition object) {
                    return createServerDefinitionAdapter();
                }

                /**
                 * Returns the result of calling the <code>createMetricColumnAdapter()</code> method.
                 * @param object the target of the switch.
                 * @return the result of calling the <code>createMetricColumnAdapter()</code> method.
                 */
                @Override
                public Object caseMetricColumn(MetricColumn object) {
                    return createMetricColumnAdapter();
                }

                /**
                 * Returns the result of calling the <code>createEModelElementAdapter()</code> method.
                 * @param object the target of the switch.
                 * @return the result of calling the <code>createEModelElementAdapter()</code> method.
                 * @see org.eclipse.emf.ecore.EModelElement
                 * @generated
                 */
                @Override
                public Object caseEModelElement(EModelElement object) {
                    return createEModelElementAdapter();
                }

                /**
                 * Returns the result of calling the <code>createENamedElementAdapter()</code> method.
                 * @param object the target of the switch.
                 * @return the result of calling the <code>createENamedElementAdapter()</code> method.
                 * @see org.eclipse.emf.ecore.ENamedElement
                 * @generated
                 */
                @Override
                public Object caseENamedElement(ENamedElement object) {
                    return createENamedElementAdapter();
                }

                /**
                 * Returns the result of calling the <code>createEObjectAdapter()</code> method.
                 * @param object the target of the switch.
                 * @return the result of calling the <code>createEObjectAdapter()</code> method.
                 * @see org.eclipse.emf.ecore.EObject
                 * @generated
                 */
                @Override
                public Object defaultCase(EObject object) {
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
    @Override
    public Adapter createAdapter(Notifier target) {
        return (Adapter)modelSwitch.doSwitch((EObject)target);
    }


    /**
     * Creates a new adapter for an object of class '{@link com.ibm.datatools.cac.models.server.definition.ServerDefinition.SchemaField <em>Schema Field</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ibm.datatools.cac.models.server.definition.ServerDefinition.SchemaField
     * @generated
     */
    public Adapter createSchemaFieldAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.datatools.cac.models.server.definition.ServerDefinition.ServerDefinition <em>Server Definition</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ibm.datatools.cac.models.server.definition.ServerDefinition.ServerDefinition
     * @generated
     */
    public Adapter createServerDefinitionAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.datatools.cac.models.server.definition.ServerDefinition.MetricColumn <em>Metric Column</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.ibm.datatools.cac.models.server.definition.ServerDefinition.MetricColumn
     * @generated
     */
    public Adapter createMetricColumnAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link org.eclipse.emf.ecore.EModelElement <em>EModel Element</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see org.eclipse.emf.ecore.EModelElement
     * @generated
     */
    public Adapter createEModelElementAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link org.eclipse.emf.ecore.ENamedElement <em>ENamed Element</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see org.eclipse.emf.ecore.ENamedElement
     * @generated
     */
    public Adapter createENamedElementAdapter() {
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
