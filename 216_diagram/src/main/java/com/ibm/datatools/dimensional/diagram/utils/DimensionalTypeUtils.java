/*
 * Classifies an EMF object as a fact, dimension, outrigger, bridge or measure by asking the
 * platform adapter manager whether it can be adapted to that model type. The is-methods answer
 * true or false and treat null as false; the get-methods use them as a guard, then fetch the
 * adapted object, returning null when adaptation fails.
 */
package com.ibm.datatools.dimensional.diagram.utils;

import com.ibm.db.models.dimensional.Bridge;
import com.ibm.db.models.dimensional.Dimension;
import com.ibm.db.models.dimensional.Fact;
import com.ibm.db.models.dimensional.Measure;
import com.ibm.db.models.dimensional.Outrigger;

import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EObject;

public class DimensionalTypeUtils {
	
	public static boolean isFacts(EObject sqlObj) {
		
		if (sqlObj == null){
			return false;
		}
		
		// Adaptation rather than instanceof: an object counts as a fact whenever the adapter
		// manager can supply a Fact for it.
		return Platform.getAdapterManager().getAdapter(sqlObj, Fact.class) != null;
	}

	public static boolean isDimension(EObject sqlObj) {
		
		if (sqlObj == null){
			return false;
		}
		return Platform.getAdapterManager().getAdapter(sqlObj, Dimension.class) != null;
	}

	public static boolean isOutrigger(EObject sqlObj) {
		
		if (sqlObj == null){
			return false;
		}
		return Platform.getAdapterManager().getAdapter(sqlObj, Outrigger.class) != null;
	}
	
	public static boolean isBridge(EObject sqlObj) {
		
		if (sqlObj == null){
			return false;
		}
		return Platform.getAdapterManager().getAdapter(sqlObj, Bridge.class) != null;
	}
	
	public static boolean isMeasure(EObject sqlObj) {
		
		if (sqlObj == null){
			return false;
		}
		return Platform.getAdapterManager().getAdapter(sqlObj, Measure.class) != null;
	}
		
	public static Fact getFactNotation(EObject sqlObj) {
		// Each get-method asks the adapter manager twice, once inside the is-check and once here,
		// so adaptation runs two times per call.
		if (isFacts(sqlObj)) {
			return (Fact) Platform.getAdapterManager().getAdapter(sqlObj, Fact.class);			
		}
		return null;
	}

	public static Dimension getDimensionNotation(EObject sqlObj) {
		if (isDimension(sqlObj)) {
			return (Dimension) Platform.getAdapterManager().getAdapter(sqlObj, Dimension.class);			
		}
		return null;
	}

	public static Bridge getBridgeNotation(EObject sqlObj) {
		if (isBridge(sqlObj)) {
			return (Bridge) Platform.getAdapterManager().getAdapter(sqlObj, Bridge.class);			
		}
		return null;
	}
	
	public static Outrigger getOutriggerNotation(EObject sqlObj) {
		if (isOutrigger(sqlObj)) {
			return (Outrigger) Platform.getAdapterManager().getAdapter(sqlObj, Outrigger.class);			
		}
		return null;
	}
}
