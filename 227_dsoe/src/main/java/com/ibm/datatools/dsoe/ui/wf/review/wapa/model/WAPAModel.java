/*
 * Holds a workload access-path analysis result for the review UI together with the project context
 * and workload it belongs to, and turns that result into summary rows. Both summary methods read
 * the domain object kept by the BusinessModel base, cast it to WorkloadAccessPathAnalysisInfoImpl
 * and wrap each severity or message group with its count in a SummaryWarningData.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wapa.model;

import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSAnalysisGroupMessageID;
import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSWarningSeverity;
import com.ibm.datatools.dsoe.common.ui.impl.BusinessModel;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.wapa.WAPAStatement;
import com.ibm.datatools.dsoe.wapa.WorkloadAccessPathAnalysisInfo;
import com.ibm.datatools.dsoe.wapa.impl.WorkloadAccessPathAnalysisInfoImpl;
import com.ibm.datatools.dsoe.wcc.Workload;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public class WAPAModel extends BusinessModel<WorkloadAccessPathAnalysisInfo>
{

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

   public Workload getWorkload()
   {
      return workload;
   }

   public void setWorkload(Workload workload)
   {
      this.workload = workload;
   }

   /**
    * A warning severity or type together with its count.
    */
   public static class SummaryWarningData
   {
      /**
       * Holds either an AccessPathZOSWarningSeverity or an AccessPathZOSAnalysisGroupMessageID,
       * depending on which summary method built the row, hence the Object type.
       */
      private Object warningType;

      private int count;

      /**
       * The second argument is stored as the row's count.
       */
      public SummaryWarningData(Object warningType, int integer)
      {
         this.warningType = warningType;
         this.count = integer;
      }

      public Object getWarningType()
      {
         return warningType;
      }

      public void setWarningType(Object warningType)
      {
         this.warningType = warningType;
      }

      public int getCount()
      {
         return count;
      }

      public void setCount(int count)
      {
         this.count = count;
      }
   }

   public SummaryWarningData[] getWarningSeverityDatas()
   {
      // Without an analysis result the severity summary is an empty array, not null.
      if (getDomainObj() == null)
         return new SummaryWarningData[0];
      // Always three rows in the fixed order high, medium, low, each carrying the number of
      // statements with a warning of that severity as reported by the analysis info.
      SummaryWarningData[] datas = new SummaryWarningData[3];
      // The domain object must be a WorkloadAccessPathAnalysisInfoImpl, since it is cast here.
      WorkloadAccessPathAnalysisInfoImpl info = (WorkloadAccessPathAnalysisInfoImpl) getDomainObj();
      datas[0] =
         new SummaryWarningData(AccessPathZOSWarningSeverity.HIGH,
            info.getNumberOfStmtsWithHighWarning());
      datas[1] =
         new SummaryWarningData(AccessPathZOSWarningSeverity.MEDIUM,
            info.getNumberOfStmtsWithMediumWarning());
      datas[2] =
         new SummaryWarningData(AccessPathZOSWarningSeverity.LOW,
            info.getNumberOfStmtsWithLowWarning());

      return datas;
   }

   public SummaryWarningData[] getWarningTypeData()
   {
      // Unlike the severity summary, a missing analysis result gives null here, so callers must
      // check for it.
      if (getDomainObj() == null)
         return null;
      Map<AccessPathZOSAnalysisGroupMessageID, Integer> map =
         ((WorkloadAccessPathAnalysisInfoImpl) getDomainObj()).getGroupMessage();
      // One row per message group in the map; rows follow the map's iteration order, and i fills
      // the array from index 0 up to size minus one.
      SummaryWarningData[] datas = new SummaryWarningData[map.size()];
      int i = 0;
      Iterator<Entry<AccessPathZOSAnalysisGroupMessageID, Integer>> itr =
         map.entrySet().iterator();
      while (itr.hasNext())
      {
         Entry<AccessPathZOSAnalysisGroupMessageID, Integer> entry = itr.next();
         datas[i++] = new SummaryWarningData(entry.getKey(), entry.getValue());
      }

      return datas;
   }

   public static String getStaementType(WAPAStatement input)
   {
      
      return null;
   }

}
