package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameter;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUW98ConfigureCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUW98ConfigureCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUWMember;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUWMemberParameter;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy: {@link #doSwitch(EObject) doSwitch(object)} calls
 * {@link #caseXXX(Object) caseXXX} for each class of the model, from the class itself up its supertypes,
 * until one returns a non-null result.
 * @generated
 */
public class LUW98ConfigureCommandSwitch<T> extends Switch<T> {
	protected static LUW98ConfigureCommandPackage modelPackage;

	public LUW98ConfigureCommandSwitch() {
		if (modelPackage == null) {
			modelPackage = LUW98ConfigureCommandPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case LUW98ConfigureCommandPackage.LUW_MEMBER_PARAMETER: {
				LUWMemberParameter luwMemberParameter = (LUWMemberParameter)theEObject;
				T result = caseLUWMemberParameter(luwMemberParameter);
				if (result == null) result = caseLUWConfigurationParameter(luwMemberParameter);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LUW98ConfigureCommandPackage.LUW_MEMBER: {
				LUWMember luwMember = (LUWMember)theEObject;
				T result = caseLUWMember(luwMember);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LUW98ConfigureCommandPackage.LUW98_CONFIGURE_COMMAND_ATTRIBUTES: {
				LUW98ConfigureCommandAttributes luw98ConfigureCommandAttributes = (LUW98ConfigureCommandAttributes)theEObject;
				T result = caseLUW98ConfigureCommandAttributes(luw98ConfigureCommandAttributes);
				if (result == null) result = caseLUWConfigureCommandAttributes(luw98ConfigureCommandAttributes);
				if (result == null) result = caseAdminCommandAttributes(luw98ConfigureCommandAttributes);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	public T caseLUWMemberParameter(LUWMemberParameter object) {
		return null;
	}

	public T caseLUWMember(LUWMember object) {
		return null;
	}

	public T caseLUW98ConfigureCommandAttributes(LUW98ConfigureCommandAttributes object) {
		return null;
	}

	public T caseLUWConfigurationParameter(LUWConfigurationParameter object) {
		return null;
	}

	public T caseLUWConfigureCommandAttributes(LUWConfigureCommandAttributes object) {
		return null;
	}

	public T caseAdminCommandAttributes(AdminCommandAttributes object) {
		return null;
	}

	@Override
	public T defaultCase(EObject object) {
		return null;
	}

} //LUW98ConfigureCommandSwitch
