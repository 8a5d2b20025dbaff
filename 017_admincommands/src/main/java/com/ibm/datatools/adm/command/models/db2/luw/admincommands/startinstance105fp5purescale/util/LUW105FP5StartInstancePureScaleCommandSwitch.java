package com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance105fp5purescale.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWGenericPureScaleCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartDatabaseManagerPureScaleCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance105fp5.LUW105FP5StartInstanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance105fp5purescale.LUW105FP5StartInstancePureScaleCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance105fp5purescale.LUW105FP5StartPureScaleInstanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance97fp2.LUW97FP2StartInstanceCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy: {@link #doSwitch(EObject) doSwitch(object)} calls
 * {@link #caseXXX(Object) caseXXX} for each class of the model, from the class itself up its supertypes,
 * until one returns a non-null result.
 * @generated
 */
public class LUW105FP5StartInstancePureScaleCommandSwitch<T> extends Switch<T> {
	protected static LUW105FP5StartInstancePureScaleCommandPackage modelPackage;

	public LUW105FP5StartInstancePureScaleCommandSwitch() {
		if (modelPackage == null) {
			modelPackage = LUW105FP5StartInstancePureScaleCommandPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case LUW105FP5StartInstancePureScaleCommandPackage.LUW105_FP5_START_PURE_SCALE_INSTANCE_COMMAND: {
				LUW105FP5StartPureScaleInstanceCommand luw105fp5StartPureScaleInstanceCommand = (LUW105FP5StartPureScaleInstanceCommand)theEObject;
				T result = caseLUW105FP5StartPureScaleInstanceCommand(luw105fp5StartPureScaleInstanceCommand);
				if (result == null) result = caseLUW105FP5StartInstanceCommand(luw105fp5StartPureScaleInstanceCommand);
				if (result == null) result = caseLUWStartDatabaseManagerPureScaleCommand(luw105fp5StartPureScaleInstanceCommand);
				if (result == null) result = caseLUWStartInstanceCommand(luw105fp5StartPureScaleInstanceCommand);
				if (result == null) result = caseLUW97FP2StartInstanceCommand(luw105fp5StartPureScaleInstanceCommand);
				if (result == null) result = caseLUWGenericPureScaleCommand(luw105fp5StartPureScaleInstanceCommand);
				if (result == null) result = caseLUWGenericCommand(luw105fp5StartPureScaleInstanceCommand);
				if (result == null) result = caseAdminCommand(luw105fp5StartPureScaleInstanceCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	public T caseLUW105FP5StartPureScaleInstanceCommand(LUW105FP5StartPureScaleInstanceCommand object) {
		return null;
	}

	public T caseLUW105FP5StartInstanceCommand(LUW105FP5StartInstanceCommand object) {
		return null;
	}

	public T caseLUWStartDatabaseManagerPureScaleCommand(LUWStartDatabaseManagerPureScaleCommand object) {
		return null;
	}

	public T caseLUWStartInstanceCommand(LUWStartInstanceCommand object) {
		return null;
	}

	public T caseLUW97FP2StartInstanceCommand(LUW97FP2StartInstanceCommand object) {
		return null;
	}

	public T caseLUWGenericPureScaleCommand(LUWGenericPureScaleCommand object) {
		return null;
	}

	public T caseLUWGenericCommand(LUWGenericCommand object) {
		return null;
	}

	public T caseAdminCommand(AdminCommand object) {
		return null;
	}

	@Override
	public T defaultCase(EObject object) {
		return null;
	}

} //LUW105FP5StartInstancePureScaleCommandSwitch
