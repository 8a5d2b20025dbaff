/*
 * Sends an EObject to a type-specific handler chosen from its EClass and returns what that handler
 * computes. doSwitch(EObject) passes the object's class to doSwitch(EClass, EObject). That method
 * follows first supertypes until it reaches a class contained directly in the model package, then
 * doSwitch(int, EObject) casts the object and calls the matching case method. Every handler here
 * returns null, so subclasses override the ones they need. A null from a case method sends the
 * object on to defaultCase.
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

import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public class ModelSwitch<T> {
	/**
	 * Each EClass's container is compared by identity with this field to separate model classes
	 * from classes of other packages. The first constructor call sets it.
	 */
	protected static ModelPackage modelPackage;

	public ModelSwitch() {
		if (modelPackage == null) {
			modelPackage = ModelPackage.eINSTANCE;
		}
	}

	public T doSwitch(EObject eObject) {
		return doSwitch(eObject.eClass(), eObject);
	}

	/**
	 * Only the first supertype is followed at each step, and later supertypes are never examined.
	 * A class with no supertypes, or a chain that never reaches the model package, ends in
	 * defaultCase.
	 */
	protected T doSwitch(EClass eClass, EObject eObject) {
		if (eClass.eContainer() == modelPackage) {
			return doSwitch(eClass.getClassifierID(), eObject);
		} else {
			List<EClass> eSuperTypes = eClass.getESuperTypes();
			return eSuperTypes.isEmpty() ? defaultCase(eObject) : doSwitch((EClass)eSuperTypes.get(0), eObject);
		}
	}

	/**
	 * The classifier ID picks the case. For example, ID 4 casts the object to Table and calls
	 * caseTable. Each case tries only its own handler and then defaultCase, never the handler of
	 * another model type. IDs outside 0 to 13 go straight to defaultCase.
	 */
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case 0: {
				Query query = (Query)theEObject;
				T result = caseQuery(query);
				// A null result means the handler did not deal with the object, so defaultCase
				// decides the final answer, which may itself be null.
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 1: {
				Workload workload = (Workload)theEObject;
				T result = caseWorkload(workload);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 2: {
				// The cast is unchecked because the generic type arguments of Map.Entry cannot be
				// verified at run time. The same holds for the other map-entry cases.
				@SuppressWarnings("unchecked")
				Map.Entry<String, Query> eStringToQueryMapEntry = (Map.Entry<String, Query>)theEObject;
				T result = caseEStringToQueryMapEntry(eStringToQueryMapEntry);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 3: {
				Join join = (Join)theEObject;
				T result = caseJoin(join);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 4: {
				Table table = (Table)theEObject;
				T result = caseTable(table);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 5: {
				Predicate predicate = (Predicate)theEObject;
				T result = casePredicate(predicate);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 6: {
				UniqueIndex uniqueIndex = (UniqueIndex)theEObject;
				T result = caseUniqueIndex(uniqueIndex);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 7: {
				@SuppressWarnings("unchecked")
				Map.Entry<String, Table> eStringToTableMapEntry = (Map.Entry<String, Table>)theEObject;
				T result = caseEStringToTableMapEntry(eStringToTableMapEntry);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 8: {
				AQT aqt = (AQT)theEObject;
				T result = caseAQT(aqt);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 9: {
				@SuppressWarnings("unchecked")
				Map.Entry<String, AQT> eStringToAQTMapEntry = (Map.Entry<String, AQT>)theEObject;
				T result = caseEStringToAQTMapEntry(eStringToAQTMapEntry);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 10: {
				Block block = (Block)theEObject;
				T result = caseBlock(block);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 11: {
				@SuppressWarnings("unchecked")
				Map.Entry<String, Block> eStringToBlockMapEntry = (Map.Entry<String, Block>)theEObject;
				T result = caseEStringToBlockMapEntry(eStringToBlockMapEntry);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 12: {
				Mart mart = (Mart)theEObject;
				T result = caseMart(mart);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 13: {
				@SuppressWarnings("unchecked")
				Map.Entry<String, Query> eStringToMartMapEntry = (Map.Entry<String, Query>)theEObject;
				T result = caseEStringToMartMapEntry(eStringToMartMapEntry);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returning null makes a Query that no subclass handles fall through to defaultCase. The other
	 * case methods below behave the same way for their types.
	 */
	public T caseQuery(Query object) {
		return null;
	}

	public T caseWorkload(Workload object) {
		return null;
	}

	public T caseEStringToQueryMapEntry(Map.Entry<String, Query> object) {
		return null;
	}

	public T caseJoin(Join object) {
		return null;
	}

	public T caseTable(Table object) {
		return null;
	}

	public T casePredicate(Predicate object) {
		return null;
	}

	public T caseUniqueIndex(UniqueIndex object) {
		return null;
	}

	public T caseEStringToTableMapEntry(Map.Entry<String, Table> object) {
		return null;
	}

	public T caseAQT(AQT object) {
		return null;
	}

	public T caseEStringToAQTMapEntry(Map.Entry<String, AQT> object) {
		return null;
	}

	public T caseBlock(Block object) {
		return null;
	}

	public T caseEStringToBlockMapEntry(Map.Entry<String, Block> object) {
		return null;
	}

	public T caseMart(Mart object) {
		return null;
	}

	public T caseEStringToMartMapEntry(Map.Entry<String, Query> object) {
		return null;
	}

	/**
	 * This is the last stop on every dispatch path. Returning null here makes doSwitch return null
	 * for any object that no override handled.
	 */
	public T defaultCase(EObject object) {
		return null;
	}

}
