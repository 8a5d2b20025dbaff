package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managestorage.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managestorage.LUWManageStorageCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managestorage.LUWManageStorageCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managestorage.LUWManageStorageCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managestorage.LUWManageStorageCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managestorage.LUWStoragePathDetails;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 * @generated
 */
public class LUWManageStorageCommandFactoryImpl extends EFactoryImpl implements LUWManageStorageCommandFactory {
	public static LUWManageStorageCommandFactory init() {
		try {
			LUWManageStorageCommandFactory theLUWManageStorageCommandFactory = (LUWManageStorageCommandFactory)EPackage.Registry.INSTANCE.getEFactory(LUWManageStorageCommandPackage.eNS_URI);
			if (theLUWManageStorageCommandFactory != null) {
				return theLUWManageStorageCommandFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new LUWManageStorageCommandFactoryImpl();
	}

	public LUWManageStorageCommandFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case LUWManageStorageCommandPackage.LUW_MANAGE_STORAGE_COMMAND: return createLUWManageStorageCommand();
			case LUWManageStorageCommandPackage.LUW_STORAGE_PATH_DETAILS: return createLUWStoragePathDetails();
			case LUWManageStorageCommandPackage.LUW_MANAGE_STORAGE_COMMAND_ATTRIBUTES: return createLUWManageStorageCommandAttributes();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public LUWManageStorageCommand createLUWManageStorageCommand() {
		LUWManageStorageCommandImpl luwManageStorageCommand = new LUWManageStorageCommandImpl();
		return luwManageStorageCommand;
	}

	public LUWStoragePathDetails createLUWStoragePathDetails() {
		LUWStoragePathDetailsImpl luwStoragePathDetails = new LUWStoragePathDetailsImpl();
		return luwStoragePathDetails;
	}

	public LUWManageStorageCommandAttributes createLUWManageStorageCommandAttributes() {
		LUWManageStorageCommandAttributesImpl luwManageStorageCommandAttributes = new LUWManageStorageCommandAttributesImpl();
		return luwManageStorageCommandAttributes;
	}

	public LUWManageStorageCommandPackage getLUWManageStorageCommandPackage() {
		return (LUWManageStorageCommandPackage)getEPackage();
	}

} //LUWManageStorageCommandFactoryImpl
