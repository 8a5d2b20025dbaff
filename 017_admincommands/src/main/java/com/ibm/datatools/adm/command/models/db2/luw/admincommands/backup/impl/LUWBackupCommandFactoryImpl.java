/*
 * Creates the backup model's objects and converts its enumeration values to and from strings for
 * EMF. init supplies the factory instance and prefers whatever is registered for the package's
 * namespace URI. The reflective create, createFromString and convertToString methods dispatch on
 * classifier ID to the typed methods below. IDs 0 to 3 are classes built with plain constructors,
 * IDs 4 to 6 are enumeration data types, and any other ID is rejected with
 * IllegalArgumentException.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupDatabaseAvailabilityType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupLocation;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupMedia;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupMediaType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupType;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class LUWBackupCommandFactoryImpl extends EFactoryImpl implements LUWBackupCommandFactory
{

	/**
	 * Returns the factory registered in the global package registry when there is one. If the
	 * lookup throws, the exception is logged through EcorePlugin. In that case, or when nothing is
	 * registered, a new unregistered instance is returned, so callers always get a factory.
	 */
	public static LUWBackupCommandFactory init()
	{
		try
		{
			LUWBackupCommandFactory theLUWBackupCommandFactory = (LUWBackupCommandFactory) EPackage.Registry.INSTANCE.getEFactory("http:///com/ibm/datatools/adm/command/models/db2/luw/admincommands/backup"); //$NON-NLS-1$ 
			if (theLUWBackupCommandFactory != null)
			{
				return theLUWBackupCommandFactory;
			}
		}
		catch (Exception exception)
		{
			EcorePlugin.INSTANCE.log(exception);
		}
		return new LUWBackupCommandFactoryImpl();
	}

	public LUWBackupCommandFactoryImpl()
	{
		super();
	}

	/**
	 * The case numbers are the classifier IDs the package gives these four classes; any other ID,
	 * such as that of an enumeration data type, throws.
	 */
	@Override
	public EObject create(EClass eClass)
	{
		switch (eClass.getClassifierID())
		{
			case 0: return createLUWBackupCommand();
			case 1: return createLUWBackupMedia();
			case 2: return createLUWBackupCommandAttributes();
			case 3: return createLUWBackupLocation();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * Parses a literal into the enumeration for data type IDs 4 to 6; each typed method below
	 * throws IllegalArgumentException when the text names no literal.
	 */
	@Override
	public Object createFromString(EDataType eDataType, String initialValue)
	{
		switch (eDataType.getClassifierID())
		{
			case 4:
				return createLUWBackupTypeFromString(eDataType, initialValue);
			case 5:
				return createLUWBackupDatabaseAvailabilityTypeFromString(eDataType, initialValue);
			case 6:
				return createLUWBackupMediaTypeFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * The reverse of createFromString; each typed converter returns the value's toString, or null
	 * for null.
	 */
	@Override
	public String convertToString(EDataType eDataType, Object instanceValue)
	{
		switch (eDataType.getClassifierID())
		{
			case 4:
				return convertLUWBackupTypeToString(eDataType, instanceValue);
			case 5:
				return convertLUWBackupDatabaseAvailabilityTypeToString(eDataType, instanceValue);
			case 6:
				return convertLUWBackupMediaTypeToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	public LUWBackupCommand createLUWBackupCommand()
	{
		LUWBackupCommandImpl luwBackupCommand = new LUWBackupCommandImpl();
		return luwBackupCommand;
	}

	public LUWBackupMedia createLUWBackupMedia()
	{
		LUWBackupMediaImpl luwBackupMedia = new LUWBackupMediaImpl();
		return luwBackupMedia;
	}

	public LUWBackupCommandAttributes createLUWBackupCommandAttributes()
	{
		LUWBackupCommandAttributesImpl luwBackupCommandAttributes = new LUWBackupCommandAttributesImpl();
		return luwBackupCommandAttributes;
	}

	public LUWBackupLocation createLUWBackupLocation()
	{
		LUWBackupLocationImpl luwBackupLocation = new LUWBackupLocationImpl();
		return luwBackupLocation;
	}

	/**
	 * get looks the text up among the enumeration's literals and returns null when none matches.
	 * That null is turned into an exception naming both the value and the data type.
	 */
	public LUWBackupType createLUWBackupTypeFromString(EDataType eDataType, String initialValue)
	{
		LUWBackupType result = LUWBackupType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return result;
	}

	/**
	 * Relies on the enumerator's toString giving its literal, so the string round-trips through
	 * createLUWBackupTypeFromString.
	 */
	public String convertLUWBackupTypeToString(EDataType eDataType, Object instanceValue)
	{
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWBackupDatabaseAvailabilityType createLUWBackupDatabaseAvailabilityTypeFromString(EDataType eDataType, String initialValue)
	{
		LUWBackupDatabaseAvailabilityType result = LUWBackupDatabaseAvailabilityType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return result;
	}

	public String convertLUWBackupDatabaseAvailabilityTypeToString(EDataType eDataType, Object instanceValue)
	{
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LUWBackupMediaType createLUWBackupMediaTypeFromString(EDataType eDataType, String initialValue)
	{
		LUWBackupMediaType result = LUWBackupMediaType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return result;
	}

	public String convertLUWBackupMediaTypeToString(EDataType eDataType, Object instanceValue)
	{
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Casts the package this factory is bound to through EFactoryImpl; the static getPackage below
	 * returns the package singleton without needing an instance.
	 */
	public LUWBackupCommandPackage getLUWBackupCommandPackage()
	{
		return (LUWBackupCommandPackage) getEPackage();
	}

	@Deprecated
	public static LUWBackupCommandPackage getPackage()
	{
		return LUWBackupCommandPackage.eINSTANCE;
	}

}
