/*
 * Turns the access path warnings attached to an SQL statement into recommendation items for a
 * tuning view. parseSQLInfo reads the analysis info from the SQL, maps each warning's severity to
 * a priority, keeps only the first line of its message, and wires each item to a suppress adapter.
 * That adapter passes hide and show requests to the listener held in this parser, so
 * setSuppressListener has to be called before any item is hidden or shown.
 */
package com.ibm.datatools.dsoe.ui.tunesql.zos;

import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSAnalysisInfo;
import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSWarning;
import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSWarningIterator;
import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSWarningSeverity;
import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSWarnings;
import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.ui.tunesql.ISuppressListener;
import com.ibm.datatools.dsoe.ui.tunesql.ISuppressSQLInfoParser;
import com.ibm.datatools.dsoe.ui.tunesql.PriorityType;
import com.ibm.datatools.dsoe.ui.tunesql.RecommendItem;
import com.ibm.datatools.dsoe.ui.tunesql.SuppressAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class APAParser4ZOS implements ISuppressSQLInfoParser
{
   private SQL sql;

   private ISuppressListener suppressListener;

   public APAParser4ZOS(SQL sql)
   {
      this.sql = sql;
   }

   public List<RecommendItem> parseSQLInfo()
   {
      // Without analysis info the shared empty list is returned, so callers get an empty result
      // rather than null.
      List<RecommendItem> recommendItemList = Collections.EMPTY_LIST;

      AccessPathZOSAnalysisInfo apaInfo = (AccessPathZOSAnalysisInfo) sql
            .getInfo(AccessPathZOSAnalysisInfo.class.getName());

      if (apaInfo != null)
      {
         // When the info exists but holds no warnings, this fresh empty list is what the caller
         // gets.
         recommendItemList = new ArrayList<RecommendItem>();
         AccessPathZOSWarnings apws = apaInfo.getAccessPathWarnings();
         if (apws != null)
         {
            AccessPathZOSWarningIterator iterator = apws.iterator();
            AccessPathZOSWarning warning;

            while (iterator.hasNext())
            {
               warning = iterator.next();
               final RecommendItem item = new RecommendItem();

               item.setType(COMPONENT.APA);
               AccessPathZOSWarningSeverity severity = warning.getWarningSeverity();
               // Any severity other than high or medium, including an unknown or null one, ends up
               // as low priority.
               if (AccessPathZOSWarningSeverity.HIGH == severity)
                  item.setPriority(PriorityType.HIGH);
               else if (AccessPathZOSWarningSeverity.MEDIUM == severity)
                  item.setPriority(PriorityType.MEDIUM);
               else if (AccessPathZOSWarningSeverity.LOW == severity)
                  item.setPriority(PriorityType.LOW);
               else
                  item.setPriority(PriorityType.LOW);

               // If the message can't be read from its resource, the description stays empty
               // instead of failing the whole parse.
               String msg = "";
               try
               {
                  msg = warning.getMessage().getString();
               }
               catch (ResourceReaderException e){}
               // Only the text before the first newline is kept; for "Table scan\nDetails" the
               // description becomes "Table scan".
               if(msg.indexOf("\n")!=-1)
            	   msg = msg.substring(0, msg.indexOf("\n"));
               item.setDescription(msg);
               item.setInfo(apaInfo);
               item.setData(warning);
               // The listener field is read when hidden or show runs, not when the adapter is
               // built, so a listener set after parsing is still used.
               item.setSuppressListener(new SuppressAdapter()
               {
                  public void hidden(boolean notShow)
                  {
                     // Visibility is changed on the item before the listener is told, so the
                     // listener sees the new state.
                     item.setVisible(false);
                     suppressListener.hidden(item, notShow);
                  }
                  public void show(boolean notShow)
                  {
                     item.setVisible(true);
                     suppressListener.show(item, notShow);
                  }
               });
               recommendItemList.add(item);
            }
            return recommendItemList;
         }
      }
      return recommendItemList;
   }
   public ISuppressListener getSuppressListener()
   {
      return suppressListener;
   }

   public void setSuppressListener(ISuppressListener suppressListener)
   {
      this.suppressListener = suppressListener;
   }

}
