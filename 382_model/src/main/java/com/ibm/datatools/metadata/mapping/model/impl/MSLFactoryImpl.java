package com.ibm.datatools.metadata.mapping.model.impl;

import com.ibm.datatools.metadata.mapping.model.JoinType;
import com.ibm.datatools.metadata.mapping.model.MSLComponent;
import com.ibm.datatools.metadata.mapping.model.MSLCondition;
import com.ibm.datatools.metadata.mapping.model.MSLContent;
import com.ibm.datatools.metadata.mapping.model.MSLFactory;
import com.ibm.datatools.metadata.mapping.model.MSLFunction;
import com.ibm.datatools.metadata.mapping.model.MSLGroup;
import com.ibm.datatools.metadata.mapping.model.MSLJoin;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRoot;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootHelper;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLPackage;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLSchemaMapping;
import com.ibm.datatools.metadata.mapping.model.MSLSort;
import com.ibm.datatools.metadata.mapping.model.MSLStructure;
import com.ibm.datatools.metadata.mapping.model.SortType;
import com.ibm.datatools.metadata.mapping.model.provider.MSLItemProviderAdapterFactory;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/*
 * This is the implementation of the factory. Most create methods attach an
 * item provider adapter to the newly created object.
 */
public class MSLFactoryImpl extends EFactoryImpl implements MSLFactory
{

    /**
     * Copyright statement for this class.
     */
    public static final String copyright = "Copyright (c)2004 by International Business Machines Corp.  All rights reserved.";

    /**
     * Creates the default factory implementation: the factory of the package registered under the
     * model's namespace URI, or a new one.
     * 
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public static MSLFactory init()
    {
        try {
            MSLFactory theMSLFactory = (MSLFactory)EPackage.Registry.INSTANCE.getEFactory("http:///com/ibm/datatools/metadata/mapping/model/model.ecore"); //$NON-NLS-1$
            if (theMSLFactory != null) {
                return theMSLFactory;
            }
        }
        catch (Exception exception) {
            EcorePlugin.INSTANCE.log(exception);
        }
        return new MSLFactoryImpl();
    }

    /**
     * Creates an instance of the factory.
     * 
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public MSLFactoryImpl()
    {
        super();
    }

    /**
     * Returns a new object of class '<em>MSL Mapping Root</em>'.
     * 
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public MSLMappingRoot createMSLMappingRoot()
    {
        MSLMappingRootImpl mslMappingRoot = new MSLMappingRootImpl();
        return mslMappingRoot;
    }

    /**
     * Returns a new object of class '<em>MSL Mapping</em>'.
     * 
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public MSLMapping createMSLMapping()
    {
        MSLMappingImpl mslMapping = new MSLMappingImpl();
        return mslMapping;
    }

    /**
     * Returns a new object of class '<em>MSL Mapping Root Helper</em>'.
     * 
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public MSLMappingRootHelper createMSLMappingRootHelper()
    {
        MSLMappingRootHelperImpl mslMappingRootHelper = new MSLMappingRootHelperImpl();
        return mslMappingRootHelper;
    }

    /**
     * Returns a new object of class '<em>MSL Mapping Specification</em>'.
     * 
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public MSLMappingSpecification createMSLMappingSpecificationGen()
    {
        MSLMappingSpecificationImpl mslMappingSpecification = new MSLMappingSpecificationImpl();
        return mslMappingSpecification;
    }

    /**
     * Returns a new object of class '<em>MSL Mapping Specification</em>'.
     * 
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     */
    public MSLMappingSpecification createMSLMappingSpecification() {
        MSLMappingSpecification mslMappingSpecification = createMSLMappingSpecificationGen();
        
        // attach the item provider adapter
        MSLItemProviderAdapterFactory mif = new MSLItemProviderAdapterFactory();
        
        mif.adapt(mslMappingSpecification, com.ibm.datatools.metadata.mapping.model.MSLComponent.class);
        
        return mslMappingSpecification;
    }
    
    /**
     * Returns a new object of class '<em>MSL Mapping Root Specification</em>'.
     * 
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public MSLMappingRootSpecification createMSLMappingRootSpecificationGen()
    {
        MSLMappingRootSpecificationImpl mslMappingRootSpecification =
            new MSLMappingRootSpecificationImpl();
        return mslMappingRootSpecification;
    }
    
    /**
     * Returns a new object of class '<em>MSL Mapping Root Specification</em>'.
     * 
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     */
    public MSLMappingRootSpecification createMSLMappingRootSpecification() {
        MSLMappingRootSpecificationImpl mslMappingRootSpecification =
          new MSLMappingRootSpecificationImpl(true);
        
        // attach the item provider adapter
        MSLItemProviderAdapterFactory mif = new MSLItemProviderAdapterFactory();
        
        mif.adapt(mslMappingRootSpecification, com.ibm.datatools.metadata.mapping.model.MSLComponent.class);
        
        return mslMappingRootSpecification;
    }

    /**
     * Returns a new object of class '<em>MSL Component</em>'.
     * 
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public MSLComponent createMSLComponentGen()
    {
        MSLComponentImpl mslComponent = new MSLComponentImpl();
        return mslComponent;
    }
    
    /**
     * Returns a new object of class '<em>MSL Component</em>'.
     * 
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     */
    public MSLComponent createMSLComponent() {
        MSLComponent mslComponent = createMSLComponentGen();
        
        // attach the item provider adapter
        MSLItemProviderAdapterFactory mif = new MSLItemProviderAdapterFactory();
        
        mif.adapt(mslComponent, com.ibm.datatools.metadata.mapping.model.MSLComponent.class);
        
        return mslComponent;
    }

    /**
     * Returns a new object of class '<em>MSL Resource Specification</em>'.
     * 
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public MSLResourceSpecification createMSLResourceSpecificationGen()
    {
        MSLResourceSpecificationImpl mslResourceSpecification =
            new MSLResourceSpecificationImpl();
        return mslResourceSpecification;
    }
    
    /**
     * Returns a new object of class '<em>MSL Resource Specification</em>'.
     * 
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     */
    public MSLResourceSpecification createMSLResourceSpecification() {
        MSLResourceSpecification mslResourceSpecification = createMSLResourceSpecificationGen();
        
        // attach the item provider adapter
        MSLItemProviderAdapterFactory mif = new MSLItemProviderAdapterFactory();
        
        mif.adapt(mslResourceSpecification, com.ibm.datatools.metadata.mapping.model.MSLComponent.class);
        
        return mslResourceSpecification;
    }

    /**
     * Returns a new object of class '<em>MSL Function</em>'.
     * 
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public MSLFunction createMSLFunctionGen()
    {
        MSLFunctionImpl mslFunction = new MSLFunctionImpl();
        return mslFunction;
    }
    
    /**
     * Returns a new object of class '<em>MSL Function</em>'.
     * 
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     */
    public MSLFunction createMSLFunction() {
        MSLFunction mslFunction = createMSLFunctionGen();
        
        // attach the item provider adapter
        MSLItemProviderAdapterFactory mif = new MSLItemProviderAdapterFactory();
        
        mif.adapt(mslFunction, com.ibm.datatools.metadata.mapping.model.MSLComponent.class);
        
        return mslFunction;
    }

    /**
     * Returns a new object of class '<em>MSL Condition</em>'.
     * 
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public MSLCondition createMSLConditionGen()
    {
        MSLConditionImpl mslCondition = new MSLConditionImpl();
        return mslCondition;
    }
    
    /**
     * Returns a new object of class '<em>MSL Condition</em>'.
     * 
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     */
    public MSLCondition createMSLCondition() {
        MSLCondition mslCondition = createMSLConditionGen();
        
        // attach the item provider adapter
        MSLItemProviderAdapterFactory mif = new MSLItemProviderAdapterFactory();
        
        mif.adapt(mslCondition, com.ibm.datatools.metadata.mapping.model.MSLComponent.class);
        
        return mslCondition;
    }

    /**
     * Returns a new object of class '<em>MSL Join</em>'.
     * 
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public MSLJoin createMSLJoinGen()
    {
        MSLJoinImpl mslJoin = new MSLJoinImpl();
        return mslJoin;
    }
    
    /**
     * Returns a new object of class '<em>MSL Join</em>'.
     * 
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     */
    public MSLJoin createMSLJoin() {
        MSLJoin mslJoin = createMSLJoinGen();
        
        // attach the item provider adapter
        MSLItemProviderAdapterFactory mif = new MSLItemProviderAdapterFactory();
        
        mif.adapt(mslJoin, com.ibm.datatools.metadata.mapping.model.MSLComponent.class);
        
        return mslJoin;
    }

    /**
     * Returns a new object of class '<em>MSL Sort</em>'.
     * 
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public MSLSort createMSLSortGen()
    {
        MSLSortImpl mslSort = new MSLSortImpl();
        return mslSort;
    }
    
    /**
     * Returns a new object of class '<em>MSL Sort</em>'.
     * 
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     */
    public MSLSort createMSLSort() {
        MSLSort mslSort = createMSLSortGen();
        
        // attach the item provider adapter
        MSLItemProviderAdapterFactory mif = new MSLItemProviderAdapterFactory();
        
        mif.adapt(mslSort, com.ibm.datatools.metadata.mapping.model.MSLComponent.class);
        
        return mslSort;
    }

    /**
     * Returns a new object of class '<em>MSL Schema Mapping</em>'.
     * 
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public MSLSchemaMapping createMSLSchemaMapping()
    {
        MSLSchemaMappingImpl mslSchemaMapping = new MSLSchemaMappingImpl();
        return mslSchemaMapping;
    }

    /**
     * Returns a new object of class '<em>MSL Path</em>'.
     * 
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public MSLPath createMSLPathGen()
    {
        MSLPathImpl mslPath = new MSLPathImpl();
        return mslPath;
    }
    
    /**
     * Returns a new object of class '<em>MSL Path</em>'.
     * 
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     */
    public MSLPath createMSLPath() {
        MSLPath mslPath = createMSLPathGen();
        
        // attach the item provider adapter
        MSLItemProviderAdapterFactory mif = new MSLItemProviderAdapterFactory();
        
        mif.adapt(mslPath, com.ibm.datatools.metadata.mapping.model.MSLComponent.class);
        
        return mslPath;
    }

    /**
     * Returns a new object of class '<em>MSL Group</em>'.
     * 
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public MSLGroup createMSLGroupGen()
    {
        MSLGroupImpl mslGroup = new MSLGroupImpl();
        return mslGroup;
    }
    
    /**
     * Returns a new object of class '<em>MSL Group</em>'.
     * 
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     */
    public MSLGroup createMSLGroup() {
        MSLGroup mslGroup = createMSLGroupGen();
        
        // attach the item provider adapter
        MSLItemProviderAdapterFactory mif = new MSLItemProviderAdapterFactory();
        
        mif.adapt(mslGroup, com.ibm.datatools.metadata.mapping.model.MSLComponent.class);
        
        return mslGroup;
    }

    /**
     * Returns a new object of class '<em>MSL Structure</em>'.
     * 
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public MSLStructure createMSLStructureGen()
    {
        MSLStructureImpl mslStructure = new MSLStructureImpl();
        return mslStructure;
    }
    
    /**
     * Returns a new object of class '<em>MSL Structure</em>'.
     * 
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     */
    public MSLStructure createMSLStructure() {
        MSLStructure mslStructure = createMSLStructureGen();
        
        // attach the item provider adapter
        MSLItemProviderAdapterFactory mif = new MSLItemProviderAdapterFactory();
        
        mif.adapt(mslStructure, com.ibm.datatools.metadata.mapping.model.MSLComponent.class);
        
        return mslStructure;
    }

    /**
     * Returns a new object of class '<em>MSL Content</em>'.
     * 
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public MSLContent createMSLContentGen()
    {
        MSLContentImpl mslContent = new MSLContentImpl();
        return mslContent;
    }
    
    /**
     * Returns a new object of class '<em>MSL Content</em>'.
     * 
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     */
    public MSLContent createMSLContent() {
        MSLContent mslContent = createMSLContentGen();
        
        // attach the item provider adapter
        MSLItemProviderAdapterFactory mif = new MSLItemProviderAdapterFactory();
        
        mif.adapt(mslContent, com.ibm.datatools.metadata.mapping.model.MSLComponent.class);
        
        return mslContent;
    }

    /**
     * Returns the package supported by this factory.
     * 
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public MSLPackage getMSLPackage()
    {
        return (MSLPackage)getEPackage();
    }

    /**
     * Returns a new object corresponding to the mapping classifier.
     * 
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public EObject createGen(EClass eClass)
    {
        // classifier IDs of the MSL package
        switch (eClass.getClassifierID())
        {
        case 0:
            return createMSLMappingRoot();
        case 1:
            return createMSLMapping();
        case 2:
            return createMSLMappingRootHelper();
        case 3:
            return createMSLMappingSpecification();
        case 4:
            return createMSLMappingRootSpecification();
        case 5:
            return createMSLComponent();
        case 6:
            return createMSLResourceSpecification();
        case 8:
            return createMSLFunction();
        case 9:
            return createMSLCondition();
        case 10:
            return createMSLJoin();
        case 11:
            return createMSLSort();
        case 12:
            return createMSLSchemaMapping();
        case 13:
            return createMSLPath();
        case 16:
            return createMSLGroup();
        case 17:
            return createMSLStructure();
        case 18:
            return createMSLContent();
        default:
            throw new IllegalArgumentException("The class '" + eClass.getName()
                    + "' is not a valid classifier");
        }
    }
    
    public EObject create(EClass eClass) {
    	EObject mslObject = createGen(eClass);
    	return mslObject;
    }

    /**
     * Returns a new object from a string.
     * 
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public Object createFromString(EDataType eDataType, String initialValue)
    {
        // 19: join type, 20: sort type
        switch (eDataType.getClassifierID())
        {
        case 19:
        {
            JoinType result = JoinType.get(initialValue);
            if (result == null)
                throw new IllegalArgumentException("The value '" + initialValue
                        + "' is not a valid enumerator of '" + eDataType.getName() + "'");
            return result;
        }
        case 20:
        {
            SortType result = SortType.get(initialValue);
            if (result == null)
                throw new IllegalArgumentException("The value '" + initialValue
                        + "' is not a valid enumerator of '" + eDataType.getName() + "'");
            return result;
        }
        default:
            throw new IllegalArgumentException("The datatype '" + eDataType.getName()
                    + "' is not a valid classifier");
        }
    }

    /**
     * Returns a string representation of the enumerated datatype.
     * 
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public String convertToString(EDataType eDataType, Object instanceValue)
    {
        // 19: join type, 20: sort type
        switch (eDataType.getClassifierID())
        {
        case 19:
            return instanceValue == null ? null : instanceValue.toString();
        case 20:
            return instanceValue == null ? null : instanceValue.toString();
        default:
            throw new IllegalArgumentException("The datatype '" + eDataType.getName()
                    + "' is not a valid classifier");
        }
    }

    /**
     * 
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public static MSLPackage getPackage()
    {
        return MSLPackage.eINSTANCE;
    }
} //MSLFactoryImpl
