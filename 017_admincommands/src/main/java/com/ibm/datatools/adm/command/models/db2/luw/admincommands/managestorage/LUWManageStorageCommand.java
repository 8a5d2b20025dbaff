/*
 * Command model that carries two EMF lists of storage path details, new and current, beyond the
 * generic LUW command.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managestorage;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;

import org.eclipse.emf.common.util.EList;

public interface LUWManageStorageCommand extends LUWGenericCommand {

	EList<LUWStoragePathDetails> getNewStoragePaths();

	EList<LUWStoragePathDetails> getCurrentStoragePaths();

}
