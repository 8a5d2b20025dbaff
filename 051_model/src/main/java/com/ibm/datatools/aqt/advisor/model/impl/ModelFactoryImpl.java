package com.ibm.datatools.aqt.advisor.model.impl;

import com.ibm.datatools.aqt.advisor.model.AQT;
import com.ibm.datatools.aqt.advisor.model.Block;
import com.ibm.datatools.aqt.advisor.model.Join;
import com.ibm.datatools.aqt.advisor.model.Mart;
import com.ibm.datatools.aqt.advisor.model.ModelFactory;
import com.ibm.datatools.aqt.advisor.model.ModelPackage;
import com.ibm.datatools.aqt.advisor.model.Predicate;
import com.ibm.datatools.aqt.advisor.model.Query;
import com.ibm.datatools.aqt.advisor.model.Table;
import com.ibm.datatools.aqt.advisor.model.UniqueIndex;
import com.ibm.datatools.aqt.advisor.model.Workload;

import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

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
			ModelFactory theModelFactory = (ModelFactory)EPackage.Registry.INSTANCE.getEFactory("http:///com/ibm/datatools/aqt/advisor/model.ecore"); 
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

	public EObject create(EClass eClass) {
		// classifier IDs of the model package
		switch (eClass.getClassifierID()) {
			case 0: return createQuery();
			case 1: return createWorkload();
			case 2: return (EObject)createEStringToQueryMapEntry();
			case 3: return createJoin();
			case 4: return createTable();
			case 5: return createPredicate();
			case 6: return createUniqueIndex();
			case 7: return (EObject)createEStringToTableMapEntry();
			case 8: return createAQT();
			case 9: return (EObject)createEStringToAQTMapEntry();
			case 10: return createBlock();
			case 11: return (EObject)createEStringToBlockMapEntry();
			case 12: return createMart();
			case 13: return (EObject)createEStringToMartMapEntry();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public Query createQuery() {
		QueryImpl query = new QueryImpl();
		return query;
	}

	public Workload createWorkload() {
		WorkloadImpl workload = new WorkloadImpl();
		return workload;
	}

	public Map.Entry<String, Query> createEStringToQueryMapEntry() {
		EStringToQueryMapEntryImpl eStringToQueryMapEntry = new EStringToQueryMapEntryImpl();
		return eStringToQueryMapEntry;
	}

	public Join createJoin() {
		JoinImpl join = new JoinImpl();
		return join;
	}

	public Table createTable() {
		TableImpl table = new TableImpl();
		return table;
	}

	public Predicate createPredicate() {
		PredicateImpl predicate = new PredicateImpl();
		return predicate;
	}

	public UniqueIndex createUniqueIndex() {
		UniqueIndexImpl uniqueIndex = new UniqueIndexImpl();
		return uniqueIndex;
	}

	public Map.Entry<String, Table> createEStringToTableMapEntry() {
		EStringToTableMapEntryImpl eStringToTableMapEntry = new EStringToTableMapEntryImpl();
		return eStringToTableMapEntry;
	}

	public AQT createAQT() {
		AQTImpl aqt = new AQTImpl();
		return aqt;
	}

	public Map.Entry<String, AQT> createEStringToAQTMapEntry() {
		EStringToAQTMapEntryImpl eStringToAQTMapEntry = new EStringToAQTMapEntryImpl();
		return eStringToAQTMapEntry;
	}

	public Block createBlock() {
		BlockImpl block = new BlockImpl();
		return block;
	}

	public Map.Entry<String, Block> createEStringToBlockMapEntry() {
		EStringToBlockMapEntryImpl eStringToBlockMapEntry = new EStringToBlockMapEntryImpl();
		return eStringToBlockMapEntry;
	}

	public Mart createMart() {
		MartImpl mart = new MartImpl();
		return mart;
	}

	public Map.Entry<String, Query> createEStringToMartMapEntry() {
		EStringToMartMapEntryImpl eStringToMartMapEntry = new EStringToMartMapEntryImpl();
		return eStringToMartMapEntry;
	}

	public ModelPackage getModelPackage() {
		return (ModelPackage)getEPackage();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @deprecated
	 * @generated
	 */
	public static ModelPackage getPackage() {
		return ModelPackage.eINSTANCE;
	}

} //ModelFactoryImpl
