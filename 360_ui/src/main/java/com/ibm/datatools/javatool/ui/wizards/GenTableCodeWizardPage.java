/*
 * Builds the class page of the table code generation wizard. It lays out container, package,
 * optional type name and superclass controls only when top controls are on, fills the type name
 * with a bean name derived from the table or from the existing type, and picks the matching help
 * context. On its first display the page shows an OK status; on later displays the status is
 * recomputed.
 */
package com.ibm.datatools.javatool.ui.wizards;

import com.ibm.datatools.javatool.core.DataCorePlugin;
import com.ibm.datatools.javatool.ui.ResourceLoader;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jdt.internal.ui.dialogs.StatusInfo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

public class GenTableCodeWizardPage extends GenFromDBWizardPage
{
  /**
   * When false, the type name control is left out of the top controls.
   */
  private boolean needName;

  public GenTableCodeWizardPage(boolean genTopControls, boolean needName, boolean needD0SupportControls)
  {
  	super(genTopControls, needD0SupportControls);
    this.needName = needName;
    setTitle(ResourceLoader.GenTableCodeWizardPage_DataZeroCodeGen_title);
    setDescription(ResourceLoader.GenTableCodeWizardPage_DataZeroCodeGen_desc);
  }
  
  @Override
  protected void genTopControls(Composite composite, int nColumns)
  {
    // Refreshes the inherited preference and interface suffix fields each time the controls are
    // built.
    preferences =
      DataCorePlugin.getDefault().getPluginPreferences();
    interfaceSuffix = preferences.getString("generateMethodInterfaceSuffix"); //$NON-NLS-1$
    if (genTopControls)
    {
      createContainerControls(composite, nColumns);
      createSeparator(composite, nColumns);
      createPackageControls(composite, nColumns);
      if (needName)
        createTypeNameControls(composite, nColumns);
      createSuperClassControls(composite, nColumns);
      createSeparator(composite, nColumns);
    }
  }
  
  @Override
  public void createControl(Composite parent){
    super.createControl(parent);
    
    if (genTopControls){
      // Must follow super.createControl, because the type name field only exists once the top
      // controls are built.
      setTypeName(determineBeanName(), true);
      if (getWizard() instanceof IGenWizard)
        PlatformUI.getWorkbench().getHelpSystem().setHelp(getControl(), "com.ibm.datatools.javatool.ui.genTableCodeWizardPage"); //$NON-NLS-1$
    }else{
      PlatformUI.getWorkbench().getHelpSystem().setHelp(getControl(), "com.ibm.datatools.javatool.ui.genTableCodeWizardPage_noBean"); //$NON-NLS-1$
    }
  }
  
  protected String determineBeanName()
  {
    String beanName;
    // With top controls but a different host wizard, the name starts empty; without top controls,
    // it is the existing type's element name.
    if (genTopControls)
    {
      if (getWizard() instanceof GenTableCodeWizard)
        beanName = GenFromDBWizardPage.getBeanNameFromDBObjectName(((GenTableCodeWizard)getWizard()).getTable().getName());
      else
        beanName = ""; //$NON-NLS-1$
    }
    else
      beanName = ((GenTableCodeWizard)getWizard()).getTypeElement().getElementName();
    return beanName;
  }
  
  @Override
  public void setVisible(boolean visible)
  {
    if (visible)
    {
      // A fresh OK status on first display keeps errors from showing before the user has edited
      // anything.
      if (firstTime)
      {
        StatusInfo s= new StatusInfo();       
        // OK status
        updateStatus(s);
      }
      else   doPageStatusUpdate();
    }

    super.setVisible(visible);
    // Completion follows the status just set, so any error blocks Next and Finish.
    setPageComplete(!myStatus.matches(IStatus.ERROR));
  }
  
}
