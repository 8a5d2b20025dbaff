/*
 * Dispatches an Ecore model object to a handler method for its type, walking up its supertypes
 * until some handler returns a non-null result. doSwitch(EObject) reads the object's EClass. A
 * class owned by this package is dispatched by classifier ID, while a class from elsewhere is
 * replaced by its first supertype, again and again, until a class of this package is found or the
 * chain runs out. Each ID case calls the handler for the exact type, then handlers for its
 * supertypes in a fixed order, and ends with defaultCase. Every handler here returns null, so a
 * subclass overrides only the ones it needs and null means "not handled".
 */
package com.ibm.datatools.cac.models.server.cacserver.util;

import com.ibm.datatools.cac.models.server.cacserver.CACObject;
import com.ibm.datatools.cac.models.server.cacserver.CACServer;
import com.ibm.datatools.cac.models.server.cacserver.CACServerPackage;
import com.ibm.datatools.cac.models.server.cacserver.Component;
import com.ibm.datatools.cac.models.server.cacserver.ConfigField;
import com.ibm.datatools.cac.models.server.cacserver.ConfigRecord;
import com.ibm.datatools.cac.models.server.cacserver.ConfigSchema;
import com.ibm.datatools.cac.models.server.cacserver.DisplayData;
import com.ibm.datatools.cac.models.server.cacserver.DisplayInstances;
import com.ibm.datatools.cac.models.server.cacserver.DisplaySection;
import com.ibm.datatools.cac.models.server.cacserver.DisplaySectionInstance;
import com.ibm.datatools.cac.models.server.cacserver.Events;
import com.ibm.datatools.cac.models.server.cacserver.GlobalRecord;
import com.ibm.datatools.cac.models.server.cacserver.LatencyThreshold;
import com.ibm.datatools.cac.models.server.cacserver.LatencyThresholdMetricLocations;
import com.ibm.datatools.cac.models.server.cacserver.LatencyThresholdMetrics;
import com.ibm.datatools.cac.models.server.cacserver.ListField;
import com.ibm.datatools.cac.models.server.cacserver.ListValue;
import com.ibm.datatools.cac.models.server.cacserver.MetricCollection;
import com.ibm.datatools.cac.models.server.cacserver.MetricData;
import com.ibm.datatools.cac.models.server.cacserver.MetricElement;
import com.ibm.datatools.cac.models.server.cacserver.MetricInstance;
import com.ibm.datatools.cac.models.server.cacserver.MetricSection;
import com.ibm.datatools.cac.models.server.cacserver.MetricSet;
import com.ibm.datatools.cac.models.server.cacserver.OperatorCommand;
import com.ibm.datatools.cac.models.server.cacserver.Product;
import com.ibm.datatools.cac.models.server.cacserver.ProductGroup;
import com.ibm.datatools.cac.models.server.cacserver.ReplProject;
import com.ibm.datatools.cac.models.server.cacserver.Role;
import com.ibm.datatools.cac.models.server.cacserver.SLogicalGroup;
import com.ibm.datatools.cac.models.server.cacserver.SRM;
import com.ibm.datatools.cac.models.server.cacserver.SRO;
import com.ibm.datatools.cac.models.server.cacserver.SSub;
import com.ibm.datatools.cac.models.server.cacserver.SSubMetricLocations;
import com.ibm.datatools.cac.models.server.cacserver.SSubMetrics;
import com.ibm.datatools.cac.models.server.cacserver.SSub_CDC;
import com.ibm.datatools.cac.models.server.cacserver.SchemaField;
import com.ibm.datatools.cac.models.server.cacserver.Service;
import com.ibm.datatools.cac.models.server.cacserver.ServiceRecord;
import com.ibm.datatools.cac.models.server.cacserver.Sub;
import com.ibm.datatools.cac.models.server.cacserver.TRM;
import com.ibm.datatools.cac.models.server.cacserver.TRO;
import com.ibm.datatools.cac.models.server.cacserver.TSub;
import com.ibm.datatools.cac.models.server.cacserver.TSubMetricLocations;
import com.ibm.datatools.cac.models.server.cacserver.TSubMetrics;
import com.ibm.datatools.cac.models.server.cacserver.Task;
import com.ibm.datatools.cac.models.server.cacserver.TempLogicalGroup;
import com.ibm.datatools.cac.models.server.cacserver.TempRORM;
import com.ibm.datatools.cac.models.server.cacserver.TempSub;
import com.ibm.datatools.cac.models.server.cacserver.UserQPMetric;
import com.ibm.datatools.cac.models.server.cacserver.UserQPMetricLocations;
import com.ibm.datatools.cac.models.server.cacserver.UserRecord;
import com.ibm.datatools.cac.models.server.cacserver.UserStmtMetric;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;

/**
 * Meant to be subclassed with some case methods overridden; doSwitch returns whatever the first
 * overriding handler along the chain gives back. A handler cannot end the chain with a null
 * result, because null is read as "try the next handler".
 */
public class CACServerSwitch {

	/**
	 * Static, so all instances share it; set from CACServerPackage.eINSTANCE on first
	 * construction. The package test in doSwitch(EClass, EObject) compares against it by identity,
	 * not by name.
	 */
	protected static CACServerPackage modelPackage;

	public CACServerSwitch() {
		// Assigned only while still null, so the first constructor call sets it and later
		// instances reuse the same reference.
		if (modelPackage == null) {
			modelPackage = CACServerPackage.eINSTANCE;
		}
	}

	/**
	 * Entry point: starts the lookup from the object's own EClass. A null argument throws
	 * NullPointerException here, before any handler runs.
	 */
	public Object doSwitch(EObject theEObject) {
		return doSwitch(theEObject.eClass(), theEObject);
	}

	protected Object doSwitch(EClass theEClass, EObject theEObject) {
		// A class owned by this package has a classifier ID that the int overload knows, so it is
		// dispatched directly by that ID.
		if (theEClass.eContainer() == modelPackage) {
			return doSwitch(theEClass.getClassifierID(), theEObject);
		} else {
			// A class from another package has no ID here, so the walk follows only its first
			// listed supertype. A class that reaches this model only through a second or later
			// supertype ends in defaultCase. Example: a foreign class whose first supertype is
			// another foreign class, whose own first supertype belongs to this package, takes two
			// steps up before ID dispatch.
			List eSuperTypes = theEClass.getESuperTypes();
			return eSuperTypes.isEmpty() ? defaultCase(theEObject) : doSwitch((EClass) eSuperTypes.get(0), theEObject);
		}
	}

	/**
	 * Casts the object to the interface that matches the ID and runs that type's handler chain, so
	 * the ID alone picks the chain. A caller must pass an ID that fits the object's real type,
	 * because a mismatch makes the cast throw ClassCastException.
	 */
	protected Object doSwitch(int classifierID, EObject theEObject) {
		// Case labels are the classifier IDs of the model package.
		switch (classifierID) {
		// The chain runs from most specific to most general: caseCACServer, caseCACObject,
		// caseOperatorCommand, caseENamedElement, caseEModelElement, then defaultCase. Because
		// caseCACObject comes before caseOperatorCommand, a subclass that overrides both gets the
		// caseCACObject result for a CACServer.
		case 0: {
			CACServer cacServer = (CACServer) theEObject;
			Object result = caseCACServer(cacServer);
			if (result == null)
				result = caseCACObject(cacServer);
			if (result == null)
				result = caseOperatorCommand(cacServer);
			if (result == null)
				result = caseENamedElement(cacServer);
			if (result == null)
				result = caseEModelElement(cacServer);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		// Task follows the plain CACObject chain, with no intermediate supertype handler between
		// its own handler and caseCACObject.
		case 1: {
			Task task = (Task) theEObject;
			Object result = caseTask(task);
			if (result == null)
				result = caseCACObject(task);
			if (result == null)
				result = caseENamedElement(task);
			if (result == null)
				result = caseEModelElement(task);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		// The CACObject type itself starts at caseCACObject. Every case that falls back to
		// caseCACObject then goes on with this same sequence, ENamedElement then EModelElement
		// then defaultCase.
		case 2: {
			CACObject cacObject = (CACObject) theEObject;
			Object result = caseCACObject(cacObject);
			if (result == null)
				result = caseENamedElement(cacObject);
			if (result == null)
				result = caseEModelElement(cacObject);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 3: {
			ConfigRecord configRecord = (ConfigRecord) theEObject;
			Object result = caseConfigRecord(configRecord);
			if (result == null)
				result = caseCACObject(configRecord);
			if (result == null)
				result = caseENamedElement(configRecord);
			if (result == null)
				result = caseEModelElement(configRecord);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		// ServiceRecord has a level between it and CACObject, so caseConfigRecord is tried before
		// caseCACObject. Cases 4, 5 and 6 share this pattern, so one ConfigRecord handler covers
		// ServiceRecord, GlobalRecord and UserRecord whenever their own handlers return null.
		case 4: {
			ServiceRecord serviceRecord = (ServiceRecord) theEObject;
			Object result = caseServiceRecord(serviceRecord);
			if (result == null)
				result = caseConfigRecord(serviceRecord);
			if (result == null)
				result = caseCACObject(serviceRecord);
			if (result == null)
				result = caseENamedElement(serviceRecord);
			if (result == null)
				result = caseEModelElement(serviceRecord);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 5: {
			GlobalRecord globalRecord = (GlobalRecord) theEObject;
			Object result = caseGlobalRecord(globalRecord);
			if (result == null)
				result = caseConfigRecord(globalRecord);
			if (result == null)
				result = caseCACObject(globalRecord);
			if (result == null)
				result = caseENamedElement(globalRecord);
			if (result == null)
				result = caseEModelElement(globalRecord);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 6: {
			UserRecord userRecord = (UserRecord) theEObject;
			Object result = caseUserRecord(userRecord);
			if (result == null)
				result = caseConfigRecord(userRecord);
			if (result == null)
				result = caseCACObject(userRecord);
			if (result == null)
				result = caseENamedElement(userRecord);
			if (result == null)
				result = caseEModelElement(userRecord);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 7: {
			ConfigField configField = (ConfigField) theEObject;
			Object result = caseConfigField(configField);
			if (result == null)
				result = caseCACObject(configField);
			if (result == null)
				result = caseENamedElement(configField);
			if (result == null)
				result = caseEModelElement(configField);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 8: {
			ConfigSchema configSchema = (ConfigSchema) theEObject;
			Object result = caseConfigSchema(configSchema);
			if (result == null)
				result = caseCACObject(configSchema);
			if (result == null)
				result = caseENamedElement(configSchema);
			if (result == null)
				result = caseEModelElement(configSchema);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 9: {
			SchemaField schemaField = (SchemaField) theEObject;
			Object result = caseSchemaField(schemaField);
			if (result == null)
				result = caseCACObject(schemaField);
			if (result == null)
				result = caseENamedElement(schemaField);
			if (result == null)
				result = caseEModelElement(schemaField);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		// An OperatorCommand gets only its own handler and defaultCase. No CACObject,
		// ENamedElement or EModelElement fallback is tried for it.
		case 10: {
			OperatorCommand operatorCommand = (OperatorCommand) theEObject;
			Object result = caseOperatorCommand(operatorCommand);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		// ListField here, and ListValue in the next case, fall back to the ENamedElement and
		// EModelElement handlers but skip caseCACObject.
		case 11: {
			ListField listField = (ListField) theEObject;
			Object result = caseListField(listField);
			if (result == null)
				result = caseENamedElement(listField);
			if (result == null)
				result = caseEModelElement(listField);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 12: {
			ListValue listValue = (ListValue) theEObject;
			Object result = caseListValue(listValue);
			if (result == null)
				result = caseENamedElement(listValue);
			if (result == null)
				result = caseEModelElement(listValue);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 13: {
			Service service = (Service) theEObject;
			Object result = caseService(service);
			if (result == null)
				result = caseCACObject(service);
			if (result == null)
				result = caseENamedElement(service);
			if (result == null)
				result = caseEModelElement(service);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 14: {
			SSub sSub = (SSub) theEObject;
			Object result = caseSSub(sSub);
			if (result == null)
				result = caseCACObject(sSub);
			if (result == null)
				result = caseENamedElement(sSub);
			if (result == null)
				result = caseEModelElement(sSub);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 15: {
			SRO sro = (SRO) theEObject;
			Object result = caseSRO(sro);
			if (result == null)
				result = caseCACObject(sro);
			if (result == null)
				result = caseENamedElement(sro);
			if (result == null)
				result = caseEModelElement(sro);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		// caseSSub is tried before caseCACObject here, so an SSub handler also serves SSub_CDC
		// objects when caseSSub_CDC returns null.
		case 16: {
			SSub_CDC sSub_CDC = (SSub_CDC) theEObject;
			Object result = caseSSub_CDC(sSub_CDC);
			if (result == null)
				result = caseSSub(sSub_CDC);
			if (result == null)
				result = caseCACObject(sSub_CDC);
			if (result == null)
				result = caseENamedElement(sSub_CDC);
			if (result == null)
				result = caseEModelElement(sSub_CDC);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 17: {
			TSub tSub = (TSub) theEObject;
			Object result = caseTSub(tSub);
			if (result == null)
				result = caseCACObject(tSub);
			if (result == null)
				result = caseENamedElement(tSub);
			if (result == null)
				result = caseEModelElement(tSub);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 18: {
			SRM srm = (SRM) theEObject;
			Object result = caseSRM(srm);
			if (result == null)
				result = caseCACObject(srm);
			if (result == null)
				result = caseENamedElement(srm);
			if (result == null)
				result = caseEModelElement(srm);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 19: {
			TRM trm = (TRM) theEObject;
			Object result = caseTRM(trm);
			if (result == null)
				result = caseCACObject(trm);
			if (result == null)
				result = caseENamedElement(trm);
			if (result == null)
				result = caseEModelElement(trm);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 20: {
			TRO tro = (TRO) theEObject;
			Object result = caseTRO(tro);
			if (result == null)
				result = caseCACObject(tro);
			if (result == null)
				result = caseENamedElement(tro);
			if (result == null)
				result = caseEModelElement(tro);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 21: {
			TempSub tempSub = (TempSub) theEObject;
			Object result = caseTempSub(tempSub);
			if (result == null)
				result = caseCACObject(tempSub);
			if (result == null)
				result = caseENamedElement(tempSub);
			if (result == null)
				result = caseEModelElement(tempSub);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 22: {
			TempRORM tempRORM = (TempRORM) theEObject;
			Object result = caseTempRORM(tempRORM);
			if (result == null)
				result = caseCACObject(tempRORM);
			if (result == null)
				result = caseENamedElement(tempRORM);
			if (result == null)
				result = caseEModelElement(tempRORM);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		// SLogicalGroup has no supertype handlers in this switch and goes straight to defaultCase.
		// TempLogicalGroup in case 25 differs: it falls back through the CACObject chain.
		case 23: {
			SLogicalGroup sLogicalGroup = (SLogicalGroup) theEObject;
			Object result = caseSLogicalGroup(sLogicalGroup);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 24: {
			Sub sub = (Sub) theEObject;
			Object result = caseSub(sub);
			if (result == null)
				result = caseCACObject(sub);
			if (result == null)
				result = caseENamedElement(sub);
			if (result == null)
				result = caseEModelElement(sub);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 25: {
			TempLogicalGroup tempLogicalGroup = (TempLogicalGroup) theEObject;
			Object result = caseTempLogicalGroup(tempLogicalGroup);
			if (result == null)
				result = caseCACObject(tempLogicalGroup);
			if (result == null)
				result = caseENamedElement(tempLogicalGroup);
			if (result == null)
				result = caseEModelElement(tempLogicalGroup);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 26: {
			ReplProject replProject = (ReplProject) theEObject;
			Object result = caseReplProject(replProject);
			if (result == null)
				result = caseCACObject(replProject);
			if (result == null)
				result = caseENamedElement(replProject);
			if (result == null)
				result = caseEModelElement(replProject);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 27: {
			Events events = (Events) theEObject;
			Object result = caseEvents(events);
			if (result == null)
				result = caseCACObject(events);
			if (result == null)
				result = caseENamedElement(events);
			if (result == null)
				result = caseEModelElement(events);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		// The types in cases 28 to 37, 45 to 49, and 51 all go straight from their own handler to
		// defaultCase, so overriding caseCACObject or caseENamedElement never affects them.
		case 28: {
			MetricSet metricSet = (MetricSet) theEObject;
			Object result = caseMetricSet(metricSet);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 29: {
			MetricElement metricElement = (MetricElement) theEObject;
			Object result = caseMetricElement(metricElement);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 30: {
			MetricInstance metricInstance = (MetricInstance) theEObject;
			Object result = caseMetricInstance(metricInstance);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 31: {
			MetricData metricData = (MetricData) theEObject;
			Object result = caseMetricData(metricData);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 32: {
			MetricCollection metricCollection = (MetricCollection) theEObject;
			Object result = caseMetricCollection(metricCollection);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 33: {
			MetricSection metricSection = (MetricSection) theEObject;
			Object result = caseMetricSection(metricSection);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 34: {
			Product product = (Product) theEObject;
			Object result = caseProduct(product);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 35: {
			Role role = (Role) theEObject;
			Object result = caseRole(role);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 36: {
			Component component = (Component) theEObject;
			Object result = caseComponent(component);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 37: {
			ProductGroup productGroup = (ProductGroup) theEObject;
			Object result = caseProductGroup(productGroup);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		// Cases 38 to 44 differ from the neighbouring metric cases: these types fall back through
		// caseCACObject, caseENamedElement and caseEModelElement before defaultCase.
		case 38: {
			TSubMetrics tSubMetrics = (TSubMetrics) theEObject;
			Object result = caseTSubMetrics(tSubMetrics);
			if (result == null)
				result = caseCACObject(tSubMetrics);
			if (result == null)
				result = caseENamedElement(tSubMetrics);
			if (result == null)
				result = caseEModelElement(tSubMetrics);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 39: {
			SSubMetrics sSubMetrics = (SSubMetrics) theEObject;
			Object result = caseSSubMetrics(sSubMetrics);
			if (result == null)
				result = caseCACObject(sSubMetrics);
			if (result == null)
				result = caseENamedElement(sSubMetrics);
			if (result == null)
				result = caseEModelElement(sSubMetrics);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 40: {
			TSubMetricLocations tSubMetricLocations = (TSubMetricLocations) theEObject;
			Object result = caseTSubMetricLocations(tSubMetricLocations);
			if (result == null)
				result = caseCACObject(tSubMetricLocations);
			if (result == null)
				result = caseENamedElement(tSubMetricLocations);
			if (result == null)
				result = caseEModelElement(tSubMetricLocations);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 41: {
			SSubMetricLocations sSubMetricLocations = (SSubMetricLocations) theEObject;
			Object result = caseSSubMetricLocations(sSubMetricLocations);
			if (result == null)
				result = caseCACObject(sSubMetricLocations);
			if (result == null)
				result = caseENamedElement(sSubMetricLocations);
			if (result == null)
				result = caseEModelElement(sSubMetricLocations);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 42: {
			UserQPMetricLocations userQPMetricLocations = (UserQPMetricLocations) theEObject;
			Object result = caseUserQPMetricLocations(userQPMetricLocations);
			if (result == null)
				result = caseCACObject(userQPMetricLocations);
			if (result == null)
				result = caseENamedElement(userQPMetricLocations);
			if (result == null)
				result = caseEModelElement(userQPMetricLocations);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 43: {
			UserQPMetric userQPMetric = (UserQPMetric) theEObject;
			Object result = caseUserQPMetric(userQPMetric);
			if (result == null)
				result = caseCACObject(userQPMetric);
			if (result == null)
				result = caseENamedElement(userQPMetric);
			if (result == null)
				result = caseEModelElement(userQPMetric);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 44: {
			UserStmtMetric userStmtMetric = (UserStmtMetric) theEObject;
			Object result = caseUserStmtMetric(userStmtMetric);
			if (result == null)
				result = caseCACObject(userStmtMetric);
			if (result == null)
				result = caseENamedElement(userStmtMetric);
			if (result == null)
				result = caseEModelElement(userStmtMetric);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 45: {
			DisplaySection displaySection = (DisplaySection) theEObject;
			Object result = caseDisplaySection(displaySection);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 46: {
			DisplaySectionInstance displaySectionInstance = (DisplaySectionInstance) theEObject;
			Object result = caseDisplaySectionInstance(displaySectionInstance);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 47: {
			DisplayInstances displayInstances = (DisplayInstances) theEObject;
			Object result = caseDisplayInstances(displayInstances);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 48: {
			DisplayData displayData = (DisplayData) theEObject;
			Object result = caseDisplayData(displayData);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 49: {
			LatencyThreshold latencyThreshold = (LatencyThreshold) theEObject;
			Object result = caseLatencyThreshold(latencyThreshold);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		// Of the three latency threshold cases, only this middle one has the CACObject chain, so a
		// caseCACObject override reaches LatencyThresholdMetricLocations but not LatencyThreshold
		// or LatencyThresholdMetrics.
		case 50: {
			LatencyThresholdMetricLocations latencyThresholdMetricLocations = (LatencyThresholdMetricLocations) theEObject;
			Object result = caseLatencyThresholdMetricLocations(latencyThresholdMetricLocations);
			if (result == null)
				result = caseCACObject(latencyThresholdMetricLocations);
			if (result == null)
				result = caseENamedElement(latencyThresholdMetricLocations);
			if (result == null)
				result = caseEModelElement(latencyThresholdMetricLocations);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 51: {
			LatencyThresholdMetrics latencyThresholdMetrics = (LatencyThresholdMetrics) theEObject;
			Object result = caseLatencyThresholdMetrics(latencyThresholdMetrics);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		// The IMS-to-IMS temporary subscription and mapping go the way of their supertypes.
		case CACServerPackage.TEMP_SUB_I2I:
			// Re-enters this method with CACServerPackage.TEMP_SUB, so the object runs exactly the
			// chain of that ID and has no handler of its own. Java requires every case label to be
			// a distinct constant, so none of these I2I constants equals any of 0 to 51.
			return doSwitch(CACServerPackage.TEMP_SUB, theEObject);
		case CACServerPackage.TEMP_RORM_I2I:
			return doSwitch(CACServerPackage.TEMP_RORM, theEObject);
		// The IMS-to-IMS subscriptions, replication objects and mappings likewise.
		case CACServerPackage.SSUB_I2I:
			// Each remaining I2I ID is redirected to the ID with the same name minus the suffix.
			// This class declares no handlers for the I2I types, so overriders see these objects
			// only through the handlers of the redirected IDs.
			return doSwitch(CACServerPackage.SSUB, theEObject);
		case CACServerPackage.SRO_I2I:
			return doSwitch(CACServerPackage.SRO, theEObject);
		case CACServerPackage.SRM_I2I:
			return doSwitch(CACServerPackage.SRM, theEObject);
		case CACServerPackage.TSUB_I2I:
			return doSwitch(CACServerPackage.TSUB, theEObject);
		case CACServerPackage.TRO_I2I:
			return doSwitch(CACServerPackage.TRO, theEObject);
		case CACServerPackage.TRM_I2I:
			return doSwitch(CACServerPackage.TRM, theEObject);
		// Reached for the other IDs, for example after classes are added to the package
		// without a matching case here.
		default:
			// Skips every type handler and passes the original object to defaultCase.
			return defaultCase(theEObject);
		}
	}

	/**
	 * Like every handler below, returns null so the chain moves on; override it to handle the
	 * type. caseCACServer is called only in case 0.
	 */
	public Object caseCACServer(CACServer object) {
		return null;
	}

	public Object caseTask(Task object) {
		return null;
	}

	/**
	 * Called in 32 of the 52 numbered cases, either right after the type's own handler or after an
	 * intermediate supertype handler. A non-null result here ends the chain for all of those types
	 * at once.
	 */
	public Object caseCACObject(CACObject object) {
		return null;
	}

	/**
	 * Called directly from case 3, and from cases 4, 5 and 6 once their own handlers return null.
	 */
	public Object caseConfigRecord(ConfigRecord object) {
		return null;
	}

	public Object caseServiceRecord(ServiceRecord object) {
		return null;
	}

	public Object caseGlobalRecord(GlobalRecord object) {
		return null;
	}

	public Object caseUserRecord(UserRecord object) {
		return null;
	}

	public Object caseConfigField(ConfigField object) {
		return null;
	}

	public Object caseConfigSchema(ConfigSchema object) {
		return null;
	}

	public Object caseSchemaField(SchemaField object) {
		return null;
	}

	/**
	 * Reached from case 10, and from case 0 once caseCACServer and caseCACObject have both
	 * returned null.
	 */
	public Object caseOperatorCommand(OperatorCommand object) {
		return null;
	}

	public Object caseListField(ListField object) {
		return null;
	}

	public Object caseListValue(ListValue object) {
		return null;
	}

	public Object caseService(Service object) {
		return null;
	}

	/**
	 * Reached from case 14, and as the fallback of case 16 after caseSSub_CDC returns null.
	 */
	public Object caseSSub(SSub object) {
		return null;
	}

	public Object caseSRO(SRO object) {
		return null;
	}

	/**
	 * Called only from case 16, where it is the first handler tried, ahead of caseSSub.
	 */
	public Object caseSSub_CDC(SSub_CDC object) {
		return null;
	}

	public Object caseTSub(TSub object) {
		return null;
	}

	public Object caseSRM(SRM object) {
		return null;
	}

	public Object caseTRM(TRM object) {
		return null;
	}

	public Object caseTRO(TRO object) {
		return null;
	}

	public Object caseTempSub(TempSub object) {
		return null;
	}

	public Object caseTempRORM(TempRORM object) {
		return null;
	}

	public Object caseSLogicalGroup(SLogicalGroup object) {
		return null;
	}

	public Object caseSub(Sub object) {
		return null;
	}

	/**
	 * Called only from case 25, where a null result falls back to caseCACObject.
	 */
	public Object caseTempLogicalGroup(TempLogicalGroup object) {
		return null;
	}

	public Object caseReplProject(ReplProject object) {
		return null;
	}

	public Object caseEvents(Events object) {
		return null;
	}

	public Object caseMetricSet(MetricSet object) {
		return null;
	}

	public Object caseMetricElement(MetricElement object) {
		return null;
	}

	public Object caseMetricInstance(MetricInstance object) {
		return null;
	}

	public Object caseMetricData(MetricData object) {
		return null;
	}

	public Object caseMetricCollection(MetricCollection object) {
		return null;
	}

	public Object caseMetricSection(MetricSection object) {
		return null;
	}

	public Object caseProduct(Product object) {
		return null;
	}

	public Object caseRole(Role object) {
		return null;
	}

	public Object caseComponent(Component object) {
		return null;
	}

	public Object caseProductGroup(ProductGroup object) {
		return null;
	}

	public Object caseTSubMetrics(TSubMetrics object) {
		return null;
	}

	public Object caseSSubMetrics(SSubMetrics object) {
		return null;
	}

	public Object caseTSubMetricLocations(TSubMetricLocations object) {
		return null;
	}

	public Object caseSSubMetricLocations(SSubMetricLocations object) {
		return null;
	}

	public Object caseUserQPMetricLocations(UserQPMetricLocations object) {
		return null;
	}

	public Object caseUserQPMetric(UserQPMetric object) {
		return null;
	}

	public Object caseUserStmtMetric(UserStmtMetric object) {
		return null;
	}

	public Object caseDisplaySection(DisplaySection object) {
		return null;
	}

	public Object caseDisplaySectionInstance(DisplaySectionInstance object) {
		return null;
	}

	public Object caseDisplayInstances(DisplayInstances object) {
		return null;
	}

	public Object caseDisplayData(DisplayData object) {
		return null;
	}

	public Object caseLatencyThreshold(LatencyThreshold object) {
		return null;
	}

	public Object caseLatencyThresholdMetricLocations(LatencyThresholdMetricLocations object) {
		return null;
	}

	public Object caseLatencyThresholdMetrics(LatencyThresholdMetrics object) {
		return null;
	}

	/**
	 * Wherever it appears, it is the last type handler, tried after caseENamedElement and just
	 * before defaultCase.
	 */
	public Object caseEModelElement(EModelElement object) {
		return null;
	}

	/**
	 * Tried after caseCACObject where that handler is in the chain. For ListField and ListValue it
	 * comes directly after their own handler.
	 */
	public Object caseENamedElement(ENamedElement object) {
		return null;
	}

	/**
	 * Final fallback, reached in three ways: when every handler in a chain returns null, when a
	 * foreign class's first-supertype walk runs out, or when the classifier ID matches no case. It
	 * receives the original uncast object, and its result becomes the result of doSwitch.
	 */
	public Object defaultCase(EObject object) {
		return null;
	}

}
