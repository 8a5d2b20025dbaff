/*
 * Copybook column page used by the table wizard. It gives its base page the IDMS path, mapping
 * usage type, VSAM data set type, element factory, database definition and selected schema, each
 * by delegating to the wizard or to the wizard's first, second and third pages.
 */
package com.ibm.datatools.db2.cac.ui.wizards.idms;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.cac.models.idms.classicIDMS.CACidmsRecord;
import com.ibm.db.models.db2.cac.CACIDMSPath;
import com.ibm.db.models.db2.cac.CACSchema;
import com.ibm.db.models.db2.cac.VsamDataSetType;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.jface.viewers.ICheckStateListener;

public class TableIDMSCopybookColumnPage 
	extends BaseIDMSCopybookColumnPage
	implements ICheckStateListener  
{
	  private TableFromSchemaWizard myWizard;
	  private TableIDMSWizardSecondPage secondPage;
	  private TableIDMSWizardThirdPage thirdPage;

	  public TableIDMSCopybookColumnPage(String projectPath, CACidmsRecord oCACRecord, CACIDMSPath path, TableFromSchemaWizard wizard, boolean bColumnsRequired) 
	  {
	    super(projectPath, oCACRecord, path, bColumnsRequired);
	    setDescription(Messages.TableIDMSCopybookColumnPage_1);
	    // The wizard's second and third pages are read only once, here, so they must exist before
	    // this constructor runs, which addPages ensures.
	    secondPage = wizard.getSecondPage();
	    thirdPage = wizard.getThirdPage();
	    myWizard = wizard;
	  }
	
	  
	  /**
	   * Returns the third page's whole path, not the path node passed to the constructor.
	   */
	  CACIDMSPath getIDMSPath()
	  {
		  return thirdPage.getCACIDMSPath();
	  }
	  
	  int getMappingUsageType() {
	    return secondPage.getMappingUsageType();
	  }
	  
	  VsamDataSetType getVsamDataSetType()
	  {
		  return thirdPage.getVsamDataSetType();
	  }

	  DataModelElementFactory getFactory() {
	    return myWizard.getFactory();
	  }

	  DatabaseDefinition getDatabaseDefinition() {
	    return myWizard.getDatabaseDefinition();
	  }
	  
	  String getSelectedSchemaName() {
		return myWizard.getFirstPage().getSelectedSchemaName();
	  }
	  
	  public String getTableName() {
	    return thirdPage.getTableName();
	  }

	  public CACSchema getSchema() {
		return myWizard.getFirstPage().getSelectedSchema();
	  }
}
