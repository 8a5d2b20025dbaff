/*
 * Creates the backup model objects; eINSTANCE is built by LUWBackupCommandFactoryImpl.init() when
 * this interface is first initialized, and getLUWBackupCommandPackage leads back to the model's
 * metadata.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.impl.LUWBackupCommandFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface LUWBackupCommandFactory extends EFactory {

	public static final LUWBackupCommandFactory eINSTANCE = LUWBackupCommandFactoryImpl.init();

	public LUWBackupCommand createLUWBackupCommand();

	public LUWBackupMedia createLUWBackupMedia();

	public LUWBackupCommandAttributes createLUWBackupCommandAttributes();

	public LUWBackupLocation createLUWBackupLocation();

	public LUWBackupCommandPackage getLUWBackupCommandPackage();

}
