/*
 * Turns objects of the model package into EMF adapters by passing each target through a
 * ModelSwitch whose cases call one create method per model type. createAdapter hands the target to
 * modelSwitch, which chooses the case from the target's class. Every create method here returns
 * null, so a subclass supplies real adapters by overriding only the methods it needs. The package
 * reference lives in a static field that the first constructor call fills and that
 * isFactoryForType compares against.
 */
package com.ibm.datatools.aqt.advisor.model.util;

import com.ibm.datatools.aqt.advisor.model.AQT;
import com.ibm.datatools.aqt.advisor.model.Block;
import com.ibm.datatools.aqt.advisor.model.Join;
import com.ibm.datatools.aqt.advisor.model.Mart;
import com.ibm.datatools.aqt.advisor.model.ModelPackage;
import com.ibm.datatools.aqt.advisor.model.Predicate;
import com.ibm.datatools.aqt.advisor.model.Query;
import com.ibm.datatools.aqt.advisor.model.Table;
import com.ibm.datatools.aqt.advisor.model.UniqueIndex;
import com.ibm.datatools.aqt.advisor.model.Workload;

import java.util.Map;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

public class ModelAdapterFactory extends AdapterFactoryImpl {
	/**
	 * Shared by all instances of this class; it is null until the first constructor call and then
	 * holds the package singleton used for identity checks.
	 */
	protected static ModelPackage modelPackage;

	public ModelAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = ModelPackage.eINSTANCE;
		}
	}

	/**
	 * Returns true for the package object itself or for any EObject whose class belongs to that
	 * same package instance. Any other argument, null included, gives false.
	 */
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			return ((EObject) object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	/**
	 * Each case ignores its argument and calls the matching create method, so an override only
	 * needs to replace that create method. A null from a case sends the switch to defaultCase. For
	 * example, a Table target gets null from createTableAdapter and so receives
	 * createEObjectAdapter's result.
	 */
	protected ModelSwitch<Adapter> modelSwitch = new ModelSwitch<Adapter>() {
		@Override
		public Adapter caseQuery(Query object) {
			return createQueryAdapter();
		}

		@Override
		public Adapter caseWorkload(Workload object) {
			return createWorkloadAdapter();
		}

		@Override
		public Adapter caseEStringToQueryMapEntry(Map.Entry<String, Query> object) {
			return createEStringToQueryMapEntryAdapter();
		}

		@Override
		public Adapter caseJoin(Join object) {
			return createJoinAdapter();
		}

		@Override
		public Adapter caseTable(Table object) {
			return createTableAdapter();
		}

		@Override
		public Adapter casePredicate(Predicate object) {
			return createPredicateAdapter();
		}

		@Override
		public Adapter caseUniqueIndex(UniqueIndex object) {
			return createUniqueIndexAdapter();
		}

		@Override
		public Adapter caseEStringToTableMapEntry(Map.Entry<String, Table> object) {
			return createEStringToTableMapEntryAdapter();
		}

		@Override
		public Adapter caseAQT(AQT object) {
			return createAQTAdapter();
		}

		@Override
		public Adapter caseEStringToAQTMapEntry(Map.Entry<String, AQT> object) {
			return createEStringToAQTMapEntryAdapter();
		}

		@Override
		public Adapter caseBlock(Block object) {
			return createBlockAdapter();
		}

		@Override
		public Adapter caseEStringToBlockMapEntry(Map.Entry<String, Block> object) {
			return createEStringToBlockMapEntryAdapter();
		}

		@Override
		public Adapter caseMart(Mart object) {
			return createMartAdapter();
		}

		@Override
		public Adapter caseEStringToMartMapEntry(Map.Entry<String, Query> object) {
			return createEStringToMartMapEntryAdapter();
		}

		@Override
		public Adapter defaultCase(EObject object) {
			return createEObjectAdapter();
		}
	};

	/**
	 * The cast means a notifier that is not an EObject throws ClassCastException.
	 */
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject) target);
	}

	public Adapter createQueryAdapter() {
		return null;
	}

	public Adapter createWorkloadAdapter() {
		return null;
	}

	public Adapter createEStringToQueryMapEntryAdapter() {
		return null;
	}

	public Adapter createJoinAdapter() {
		return null;
	}

	public Adapter createTableAdapter() {
		return null;
	}

	public Adapter createPredicateAdapter() {
		return null;
	}

	public Adapter createUniqueIndexAdapter() {
		return null;
	}

	public Adapter createEStringToTableMapEntryAdapter() {
		return null;
	}

	public Adapter createAQTAdapter() {
		return null;
	}

	public Adapter createEStringToAQTMapEntryAdapter() {
		return null;
	}

	public Adapter createBlockAdapter() {
		return null;
	}

	public Adapter createEStringToBlockMapEntryAdapter() {
		return null;
	}

	public Adapter createMartAdapter() {
		return null;
	}

	public Adapter createEStringToMartMapEntryAdapter() {
		return null;
	}

	/**
	 * This is the fallback for targets outside the model package and for any model type whose own
	 * create method returns null.
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

}
