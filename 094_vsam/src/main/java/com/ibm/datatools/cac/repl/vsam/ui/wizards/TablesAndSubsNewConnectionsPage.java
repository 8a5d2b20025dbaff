/*
 * Connection page for the TablesAndSubsWizard: each time the page is shown, a replication error
 * set through setReplErrorMsg takes priority over the normal prompt, and otherwise the page's name
 * picks the prompt.
 */
package com.ibm.datatools.cac.repl.vsam.ui.wizards;

import com.ibm.datatools.cac.repl.vsam.internal.ui.util.Messages;

import java.util.List;

import org.eclipse.wst.rdb.connection.internal.ui.wizards.shared.NewCWJDBCPage;

/**
 * A NewCWJDBCPage that can show a replication error message for the TablesAndSubsWizard.
 */
public class TablesAndSubsNewConnectionsPage
    extends NewCWJDBCPage
{
  /**
   * Filled on the first getMyWizard call; the hosting wizard must be a TablesAndSubsWizard or the
   * cast throws ClassCastException.
   */
  TablesAndSubsWizard myWizard = null;
  /**
   * Null means no error; once set, it is never cleared in this class, so it shows every time the
   * page becomes visible.
   */
  private String errorMsg; 

  public TablesAndSubsNewConnectionsPage(String name) {
    super(name);
  }

  public TablesAndSubsNewConnectionsPage(String name, List existingConnectionNamesList) 
  {
    super(name, existingConnectionNamesList );
  }
  
  public TablesAndSubsNewConnectionsPage(
    String name,
    int contentOptions,
	List existingConnectionNamesList
   )
  {
    super(name,contentOptions,existingConnectionNamesList);
  }

  private TablesAndSubsWizard getMyWizard()
  {
    if (myWizard == null)
      myWizard = (TablesAndSubsWizard) getWizard();
    return myWizard;
  }
  
  /**
   * Allows flipping to the next page only when this page is complete.
   */
  public boolean canFlipToNextPage()
  {
    return isPageComplete();
  }
  
  public void setReplErrorMsg(String err)
  {
  	errorMsg = err;
  }
  
 public void setVisible(boolean visible)
 {
   super.setVisible(visible);
   if (errorMsg != null)
   	setErrorMessage(errorMsg);
   else
   {
	  // The name passed to the constructor decides which of the two prompts appears.
	  if (getName().equals("NewTargetExistingConnectionsPage")) 
	    setMessage(Messages.TablesAndSubsNewConnectionsPage_0);
	  else
	    setMessage(Messages.TablesAndSubsNewConnectionsPage_1);
   }
 }
  
}
