/*
 * Builds a DeployedMart for a virtual mart by creating an FMartStatus1 record with the mart's
 * name, an empty diagnostic, and status ACTIVE when enabled or QUIESCED otherwise. The builder is
 * static because it runs inside the super(...) argument, before the instance exists.
 */
package com.ibm.datatools.aqt.dse;

import com.ibm.datatools.aqt.martmodel.FMartStatus1;
import com.ibm.datatools.aqt.martmodel.FStatus;
import com.ibm.datatools.aqt.martmodel.MartFactory;
import com.ibm.datatools.aqt.utilities.AbstractVirtualAcceleratorsManager;

public class VirtualDeployedMart extends DeployedMart {

	private static FMartStatus1 generateStatusOfMart(AbstractVirtualAcceleratorsManager.VirtualMart mart){
		final FMartStatus1 status = MartFactory.eINSTANCE.createFMartStatus1();
				
		status.setDiagnostic(""); //$NON-NLS-1$
		status.setName(mart.getName());
		status.setStatus(mart.isEnabled() ? FStatus.ACTIVE : FStatus.QUIESCED);
		
		return status;
	}
	
	public VirtualDeployedMart(final AbstractVirtualAcceleratorsManager.VirtualMart mart) {
		super(generateStatusOfMart(mart));
	}


	
}
