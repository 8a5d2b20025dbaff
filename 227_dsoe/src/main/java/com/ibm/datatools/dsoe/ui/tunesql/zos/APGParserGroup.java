/*
 * Combines the graph recommendations of two parsers built over the same detail list and listener,
 * returning the SA parser's items followed by the IA parser's in one list.
 */
package com.ibm.datatools.dsoe.ui.tunesql.zos;

import com.ibm.datatools.dsoe.ui.tunesql.IAPGRecommendItemParser;
import com.ibm.datatools.dsoe.ui.tunesql.IRecommendChangedListener;
import com.ibm.datatools.dsoe.ui.tunesql.RecommendItem;
import com.ibm.db2zos.osc.sc.apg.ui.IRecommendationItem;

import java.util.ArrayList;
import java.util.List;

public class APGParserGroup implements IAPGRecommendItemParser
{

   private APGParser4SA apgParser4SA;
   private APGParser4IA apgParser4IA;
   

   public APGParserGroup(List<RecommendItem> detailRecommandList, IRecommendChangedListener listener)
   {
	   apgParser4SA = new APGParser4SA(detailRecommandList,listener);
	   apgParser4IA = new APGParser4IA(detailRecommandList,listener);
   }

   public List<IRecommendationItem> parseSummaryRecommendation()
   {
      // A new list is built on each call; addAll copies the elements, so the two parsers' own
      // result lists are left unchanged.
      List<IRecommendationItem> apgRecommendList = new ArrayList<IRecommendationItem>();
      apgRecommendList.addAll(apgParser4SA.parseSummaryRecommendation());
      apgRecommendList.addAll(apgParser4IA.parseSummaryRecommendation());
      return apgRecommendList;
   }

}
