package com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce97fp2.util;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce97fp2.LUW97FP2QuiesceCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.util.LUWQuiesceCommandValidator;

import org.eclipse.emf.ecore.EPackage;

/**
 * The <b>Validator</b> for the model: its command is a quiesce command (classifier 0) and is
 * validated by that command's constraints.
 * @generated NOT
 */
public class LUW97FP2QuiesceCommandValidator extends LUWQuiesceCommandValidator {
	public static final LUW97FP2QuiesceCommandValidator INSTANCE = new LUW97FP2QuiesceCommandValidator();

	@Override
	protected EPackage getEPackage() {
		return LUW97FP2QuiesceCommandPackage.eINSTANCE;
	}
}
