/*
 * First page of the MTO export wizard. It reuses the generic export-file page and accepts only
 * paths with an mto extension. validateFileType returns null for an accepted path and an error
 * message otherwise. setFileFilter limits the resource chooser to the mto and MTO extensions.
 */
package com.ibm.datatools.cac.console.ui.wizards.config;

import com.ibm.datatools.cac.console.ui.util.Messages;
import com.ibm.datatools.cac.common.ValidationMessage;
import com.ibm.datatools.db2.cac.ui.wizards.ExportFileWizardFirstPage;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.dialogs.ResourceChooserDialog;

public class ExportMTOCommandWizardPage extends ExportFileWizardFirstPage {
    
	public ExportMTOCommandWizardPage(){
		// This id is also the help context that ExportMTOWizard attaches to its shell.
		super("export_mto_wizard");
		setDescription(Messages.EXPORT_MTO_WIZARD_PAGE_DESCRIPTION);
	}
		
	/**
	 * The extension is everything after the last dot, so "a.mto" and "a.b.mto" both pass;
	 * a name without a dot fails.
	 */
	protected ValidationMessage validateFileType(String sFqlFilePath){
    	int dotLoc = sFqlFilePath.lastIndexOf("."); //$NON-NLS-1$
    	if (dotLoc != -1){
	        String ext = sFqlFilePath.substring(dotLoc+1);
	        if (!ext.equalsIgnoreCase("mto")){ //$NON-NLS-1$
	    	    return new ValidationMessage(Messages.EXPORT_MTO_WIZARD_PAGE_VALIDATION_ERROR);
	        }else{
	            return null;
	        }
    	}else{
    		return new ValidationMessage(Messages.EXPORT_MTO_WIZARD_PAGE_VALIDATION_ERROR);
    	}
	}
	
	protected void setFileFilter(ResourceChooserDialog dialog){
        dialog.setFileFilter(new String[]{"mto","MTO"}); //$NON-NLS-1$
	}
	
}
