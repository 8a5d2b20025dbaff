package com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressIndexCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressIndexCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressTableCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressTableCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model: a create method for each class of the model.
 * @generated
 */
public class LUWCompressCommandAdapterFactory extends AdapterFactoryImpl {
	protected static LUWCompressCommandPackage modelPackage;

	public LUWCompressCommandAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = LUWCompressCommandPackage.eINSTANCE;
		}
	}

	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	protected LUWCompressCommandSwitch<Adapter> modelSwitch =
		new LUWCompressCommandSwitch<Adapter>() {
			@Override
			public Adapter caseLUWCompressTableCommand(LUWCompressTableCommand object) {
				return createLUWCompressTableCommandAdapter();
			}
			@Override
			public Adapter caseLUWCompressTableCommandAttributes(LUWCompressTableCommandAttributes object) {
				return createLUWCompressTableCommandAttributesAdapter();
			}
			@Override
			public Adapter caseLUWCompressIndexCommand(LUWCompressIndexCommand object) {
				return createLUWCompressIndexCommandAdapter();
			}
			@Override
			public Adapter caseLUWCompressIndexCommandAttributes(LUWCompressIndexCommandAttributes object) {
				return createLUWCompressIndexCommandAttributesAdapter();
			}
			@Override
			public Adapter caseLUWGenericCommand(LUWGenericCommand object) {
				return createLUWGenericCommandAdapter();
			}
			@Override
			public Adapter caseAdminCommand(AdminCommand object) {
				return createAdminCommandAdapter();
			}
			@Override
			public Adapter caseAdminCommandAttributes(AdminCommandAttributes object) {
				return createAdminCommandAttributesAdapter();
			}
			@Override
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	@Override
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject)target);
	}

	public Adapter createLUWCompressTableCommandAdapter() {
		return null;
	}

	public Adapter createLUWCompressTableCommandAttributesAdapter() {
		return null;
	}

	public Adapter createLUWCompressIndexCommandAdapter() {
		return null;
	}

	public Adapter createLUWCompressIndexCommandAttributesAdapter() {
		return null;
	}

	public Adapter createLUWGenericCommandAdapter() {
		return null;
	}

	public Adapter createAdminCommandAdapter() {
		return null;
	}

	public Adapter createAdminCommandAttributesAdapter() {
		return null;
	}

	public Adapter createEObjectAdapter() {
		return null;
	}

} //LUWCompressCommandAdapterFactory
