package com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce95fp6.util;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce95fp6.LUW95FP6QuiesceCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.util.LUWQuiesceCommandValidator;

import org.eclipse.emf.ecore.EPackage;

/**
 * The <b>Validator</b> for the model: its command is a quiesce command (classifier 0) and is
 * validated by that command's constraints.
 * @generated NOT
 */
public class LUW95FP6QuiesceCommandValidator extends LUWQuiesceCommandValidator {
	public static final LUW95FP6QuiesceCommandValidator INSTANCE = new LUW95FP6QuiesceCommandValidator();

	@Override
	protected EPackage getEPackage() {
		return LUW95FP6QuiesceCommandPackage.eINSTANCE;
	}
}
