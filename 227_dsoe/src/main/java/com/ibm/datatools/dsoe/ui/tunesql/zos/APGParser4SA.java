/*
 * Produces the graph items for the statistics advisor entries of the summary list, skipping
 * entries of other components and hidden entries. For each z/OS recommendation, the table names
 * from all its RUNSTATS commands are gathered into one ordered set before any items are created. A
 * table named by several commands is therefore marked once per recommendation. Every item copies
 * the entry's description and is tagged with the SA source.
 */
package com.ibm.datatools.dsoe.ui.tunesql.zos;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.sa.zos.Recommendation;
import com.ibm.datatools.dsoe.sa.zos.RunstatsCommandsIterator;
import com.ibm.datatools.dsoe.ui.tunesql.APGRecommendItem;
import com.ibm.datatools.dsoe.ui.tunesql.IAPGRecommendItemParser;
import com.ibm.datatools.dsoe.ui.tunesql.IRecommendChangedListener;
import com.ibm.datatools.dsoe.ui.tunesql.RecommendItem;
import com.ibm.db2zos.osc.sc.apg.ui.IRecommendationItem;
import com.ibm.db2zos.osc.sc.apg.ui.SOURCE;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Marks on the access plan graph the tables of the z/OS statistics advisor's recommendations: one
 * graph item per table (creator and name) of the RUNSTATS commands of each statistics item shown;
 * an item without commands is listed without marking a table.
 */
public class APGParser4SA implements IAPGRecommendItemParser
{

   /**
    * Summary items of all advisors; when null, no graph items are produced.
    */
   private List<RecommendItem> summaryRecommandList;

   protected IRecommendChangedListener listener;

   public APGParser4SA(List<RecommendItem> summaryRecommandList, IRecommendChangedListener listener)
   {
      this.summaryRecommandList = summaryRecommandList;
      this.listener = listener;
   }

   public List<IRecommendationItem> parseSummaryRecommendation()
   {
      List<IRecommendationItem> result = new ArrayList<IRecommendationItem>();
      if (summaryRecommandList == null)
         return result;
      for (RecommendItem item : summaryRecommandList)
      {
         if (item.getType() != COMPONENT.SA || !item.isVisible())
            continue;
         // Data that is not a recommendation, or a recommendation with no commands list, still
         // gives one unmarked item so the entry appears.
         if (!(item.getData() instanceof Recommendation)
               || ((Recommendation) item.getData()).getRunstatsCommands() == null)
         {
            result.add(newItem(item));
            continue;
         }
         // the tables of a command are listed as creator, name pairs
         Set<List<String>> tables = new LinkedHashSet<List<String>>();
         // Sublists compare by content, so equal pairs from different commands collapse in the set
         // and keep the order they were first seen.
         RunstatsCommandsIterator it = ((Recommendation) item.getData()).getRunstatsCommands().iterator();
         while (it.hasNext())
         {
            List<String> names = it.next().getTables();
            // Names are read in pairs, so an odd trailing name is dropped; for example [A, T1, B,
            // T2, C] gives (A, T1) and (B, T2).
            for (int i = 0; i + 1 < names.size(); i += 2)
               tables.add(names.subList(i, i + 2));
         }
         for (List<String> table : tables)
         {
            APGRecommendItem apgItem = newItem(item);
            // Each item records its table as a base table, with the pair's first name as creator
            // and its second as table name.
            apgItem.getAttachedDatas().put("SOURCE", "BASE_TABLE");
            apgItem.getAttachedDatas().put("TABLE_CREATOR", table.get(0));
            apgItem.getAttachedDatas().put("TABLE_NAME", table.get(1));
            result.add(apgItem);
         }
      }
      return result;
   }

   /**
    * The base item used by every branch: the description from the summary entry and the SA source,
    * with no table data attached.
    */
   private static APGRecommendItem newItem(RecommendItem item)
   {
      APGRecommendItem apgItem = new APGRecommendItem();
      apgItem.setDescription(item.getDescription());
      apgItem.setSource(SOURCE.SA);
      return apgItem;
   }
}
