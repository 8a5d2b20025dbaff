/*
 * Declares the checks a roll-forward command's settings go through: one boolean method per
 * setting, each taking the candidate value and reporting whether it is acceptable, plus a
 * no-argument validate() for the command as a whole. The rules themselves live in implementing
 * classes.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.validation;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardTargetObjectEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardType;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import java.util.Date;

import org.eclipse.emf.common.util.EList;

public interface LUWRollForwardCommandValidator {

	boolean validateRollForwardType(LUWRollForwardType rollforwardType);
	
	boolean validatePointInTime(Date date);
	
	boolean validateTargetDatabase(String targetDatabase);
	
	boolean validateExportDirectoryLocation(String exportDir);
	
	boolean validateAlternateArchiveLogLocation(boolean alternateLogPath);
	
	boolean validateDroppedTableId(String droppedTableId);
	
	boolean validateNoRetrieve(boolean noRetrieve);
	
	boolean validateOverFlowLogPath(String path);
	
	boolean validateRollForwardTableSpaces(EList<LUWTableSpace> tableSpaces);
	
	boolean validateRollForwardTargetObject(LUWRollForwardTargetObjectEnum rollForwardTargetObject);
	
	boolean validateFullDatabaseRollForward(boolean b);
	
	boolean validateOnline(boolean b);
	
	boolean validateRollForwardTargetDatabase(boolean b);
	
	boolean validateRecoverDroppedTable(boolean b);
	
	boolean validateCompleteRollForward(boolean b);
	
	/**
	 * Takes no argument, so it judges the command's current state as a whole rather than a single
	 * passed value.
	 */
	boolean validate();
}
