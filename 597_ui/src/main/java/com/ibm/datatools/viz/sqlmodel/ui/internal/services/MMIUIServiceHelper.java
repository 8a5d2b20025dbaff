/*
 * Maps a diagram element back to the SQL object it depicts. A single shared instance is reached
 * through getInstance.
 */
package com.ibm.datatools.viz.sqlmodel.ui.internal.services;

import com.ibm.datatools.core.internal.ui.services.IDataToolsUIServiceHelper;
import com.ibm.datatools.core.ui.diagram.adapters.ISQLObjectAdapter;
import com.ibm.xtools.mmi.core.ITarget;

import org.eclipse.emf.ecore.EObject;

public class MMIUIServiceHelper implements IDataToolsUIServiceHelper {

	private static MMIUIServiceHelper instance = new MMIUIServiceHelper();
	
	public static MMIUIServiceHelper getInstance() {
		return instance;
	}
	
	
	private MMIUIServiceHelper() {
		super();
	}
	
	public Object filteredObject(EObject object) {
		// Both checks must pass: the object must be an ITarget whose synchronizer is an
		// ISQLObjectAdapter. Anything else, including null, yields null.
		if( object instanceof ITarget && ((ITarget)object).getTargetSynchronizer() instanceof ISQLObjectAdapter ) {
			return ((ISQLObjectAdapter)((ITarget)object).getTargetSynchronizer()).getSQLObject();
		}
		return null;
	}
}
