package com.ibm.datatools.dsoe.ui.wf.review.wapa.model;

import com.ibm.datatools.dsoe.common.ui.impl.BusinessModel;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.wapa.WAPAStatement;
import com.ibm.datatools.dsoe.wcc.Workload;

/**
 * Model for the statement table: holds the WAPAStatement array, plus the project context and
 * workload it belongs to.
 */
public class StatementModel extends BusinessModel<WAPAStatement[]>
{

   /**
    * return the selected statement 
    * 
    * @return the first selected statement, or null if nothing is selected
    */
   public WAPAStatement getSelectedStatement()
   {

      // Only the first entry of the selection is returned, and it must be a WAPAStatement or the
      // cast throws.
      Object[] objs = this.getSelectedData();
      if (objs == null)
      {
         return null;
      }
      return (WAPAStatement) objs[0];
   }

   private IContext pContext;

   private Workload workload;

   public IContext getPContext()
   {
      return pContext;
   }

   public void setPContext(IContext context)
   {
      this.pContext = context;
   }

   /**
    * tell whether it is demo project
    * 
    * @return true if the project context is a demo one
    */
   public boolean isDemo()
   {
      // Having no project context counts as not a demo project.
      if (this.getPContext() != null)
         return this.getPContext().isDemo();
      return false;
   }

   public Workload getWorkload()
   {
      return workload;
   }

   /**
    * 
    * @param workload
    */
   public void setWorkload(Workload workload)
   {
      this.workload = workload;
   }

}
