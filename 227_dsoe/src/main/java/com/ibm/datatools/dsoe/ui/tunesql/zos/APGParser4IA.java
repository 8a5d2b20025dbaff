/*
 * Fills a graph recommendation built from an index advisor item with that item's description, the
 * IA source and the creator and name of the base table it concerns, each stored under a fixed
 * attached-data key.
 */
package com.ibm.datatools.dsoe.ui.tunesql.zos;

import com.ibm.datatools.dsoe.ui.model.UITable;
import com.ibm.datatools.dsoe.ui.tunesql.APGRecommendItem;
import com.ibm.datatools.dsoe.ui.tunesql.AbstractAPGParser4IA;
import com.ibm.datatools.dsoe.ui.tunesql.IRecommendChangedListener;
import com.ibm.datatools.dsoe.ui.tunesql.RecommendItem;
import com.ibm.db2zos.osc.sc.apg.ui.SOURCE;

import java.util.List;

public class APGParser4IA extends AbstractAPGParser4IA
{

   public APGParser4IA(List<RecommendItem> summaryRecommandList,
         IRecommendChangedListener listener)
   {
      super(summaryRecommandList, listener);
   }

   protected void attachedDatas(final APGRecommendItem apgRecommendItem,
         final RecommendItem detailRecommendItem, final UITable uiTable)
   {
      apgRecommendItem.setDescription(detailRecommendItem.getDescription());
      apgRecommendItem.setSource(SOURCE.IA);
      // The SOURCE entry marks the target as a base table, next to the creator and name taken from
      // uiTable.
      apgRecommendItem.getAttachedDatas().put("SOURCE", "BASE_TABLE");
      apgRecommendItem.getAttachedDatas().put("TABLE_CREATOR", uiTable.getTableCreator());
      apgRecommendItem.getAttachedDatas().put("TABLE_NAME", uiTable.getName());
   }

}
