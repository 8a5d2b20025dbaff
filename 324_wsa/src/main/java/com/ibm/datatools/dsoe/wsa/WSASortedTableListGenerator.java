package com.ibm.datatools.dsoe.wsa;

import com.ibm.datatools.dsoe.sa.zos.RunstatsCommands;
import com.ibm.datatools.dsoe.sa.zos.RunstatsCommandsIterator;
import com.ibm.datatools.dsoe.wsa.generate.RunstatsCommandImpl;
import com.ibm.datatools.dsoe.wsa.generate.WSATableImpl;
import com.ibm.datatools.dsoe.wsa.generate.WSATablespaceImpl;
import com.ibm.datatools.dsoe.wsa.util.WSAConst;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is used to generate recommendation sequence baseed on user sorted table list.
 * User only needs to input the table list,then, API inside this class will generate table list with
 * the same table order as user input table.
 * 
 */

public class WSASortedTableListGenerator
{
  /**
   * Unused in this class as shown.
   */
  private static String className = WSASortedTableListGenerator.class.getName();
  /**
   * Caller-supplied table order; null until setSortedTableList is called.
   */
  private List<WSATable> wsaTableList = null;


  /**
   * return table object list from WLStatisticsAnalysisInfo
   * 
   * @param wsaInfo : WLStatisticsAnalysisInfo
   * @return WSATable list
   */
  public List<WSATable> getInputWSATableList(WLStatisticsAnalysisInfo wsaInfo)
  {
    // Fresh list in explanation order, intended for a caller to reorder and hand back through
    // setSortedTableList.
    List<WSATable> tableList = new ArrayList<WSATable>();
    WSATableIterator it = wsaInfo.getExplanation().getTables().iterator();
    while (it.hasNext())
    {

      // The cast is redundant because next already returns WSATable.
      WSATable table = (WSATable) it.next();
      tableList.add(table);
    }

    return tableList;

  }

  /**
   * store sorted table list
   * 
   * @param sortedlist: table list
   */
  public void setSortedTableList(List<WSATable> sortedlist)
  {
    // The list is stored as given, so later changes the caller makes to it show up in sorting.
    this.wsaTableList = sortedlist;
  }

  /**
   * return sorted table list
   * 
   * @return WSATable list, or null if no sorted table list is set
   */
  public List<WSATable> getSortedTableList()
  {
    // A null list and an empty list are treated the same, so the generate methods see null and
    // return an empty command list.
    if (wsaTableList != null && !wsaTableList.isEmpty())
    {
      return this.wsaTableList;
    }
    else
    {
      return null;
    }

  }

  /**
   * Validate if if recommendation commands include tablespace full name which is the precondition
   * of later sorting
   * 
   * @param wsaInfo: WLStatisticsAnalysisInfo
   * @return boolean
   */
  public boolean isFilterValid(WLStatisticsAnalysisInfo wsaInfo)
  {

    boolean filter = true;
    // Both recommendations are read, so both must be present before this is called.
    RunstatsCommands repairCommands = wsaInfo.getRepairRecommendation().getRunstatsCommands();
    RunstatsCommands consolidateCommands = wsaInfo.getConsolidateRecommendation()
        .getRunstatsCommands();

    //Validate fullname in repair command
    RunstatsCommandsIterator commandIt = repairCommands.iterator();
    while (commandIt.hasNext())
    {
      RunstatsCommandImpl repcmd = (RunstatsCommandImpl) commandIt.next();
      // A single command without a tablespace full name fails the filter, because the sort matches
      // commands by that name and such a command could never be placed.
      if (repcmd.getTSFullName() == null)
      {
        // fail the filter
        filter = false;
        break;
      }
    }

    //Validate fullname in consolidate command
    RunstatsCommandsIterator cmdIt = consolidateCommands.iterator();
    while (cmdIt.hasNext())
    {
      RunstatsCommandImpl concmd = (RunstatsCommandImpl) cmdIt.next();
      if (concmd.getTSFullName() == null)
      {
        // fail the filter
        filter = false;
        break;
      }
    }
    return filter;
  }

  /**
   * sort repair recommendation command based on the sorted table list
   * 
   * @param wsaInfo : WLStatisticsAnalysisInfo
   * @return ArrayList<String>
   */
  public List<String> generateRepairRecommendAfterSort(WLStatisticsAnalysisInfo wsaInfo)
  {
    // The outer loop follows tbList order, so the output keeps the order of tbList. Each command
    // is emitted once, at its first matching table, and tbList also decides which are kept.
    List<String> commandlist = new ArrayList<String>();
    List<WSATable> tbList = this.getSortedTableList();
    if (tbList == null)
    {
      return commandlist;
    }

    String tsFullName = "";
    String sortedTBCreator = "";
    String sortedTBName = "";

    RunstatsCommands saCommands = wsaInfo.getRepairRecommendation().getRunstatsCommands();
    List<Integer> addedCmds = new ArrayList<Integer>();
    //loop table based on user input table list
    for (int i = 0; i < tbList.size(); i++)
    {
      //loop order by command
      RunstatsCommandsIterator commandIt = saCommands.iterator();
      int k = 0;
      while (commandIt.hasNext())
      {

        RunstatsCommandImpl cmd = (RunstatsCommandImpl) commandIt.next();

        String creator = null;
        String name = null;
        boolean flag = addedCmds.contains(Integer.valueOf(k));
        //loop order by table
        for (int j = 0; j < cmd.getTables().size(); j += 2)
        {
          creator = (String) cmd.getTables().get(j);
          name = (String) cmd.getTables().get(j + 1);
          sortedTBCreator = tbList.get(i).getCreator();
          sortedTBName = tbList.get(i).getName();
          // This assumes every listed table is a WSATableImpl that has a tablespace.
          WSATablespaceImpl ts = ((WSATableImpl) tbList.get(i)).getTablespace();
          tsFullName = ts.getFullName(); //format: dbname.tsname

          //sort table and generate command
          if (!flag)
          {
            if (null != cmd.getTSFullName() && null != creator && null != name)
            {
              // A match needs the tablespace full name, the creator and the table name all to be
              // equal. Commands whose tables are missing from tbList are dropped.
              if (cmd.getTSFullName().equals(tsFullName) && sortedTBCreator.equals(creator)
                  && sortedTBName.equals(name))
              {
                String sortedCmd = cmd.getText();
                commandlist.add(sortedCmd + WSAConst.LINE_SEPARATOR);
                addedCmds.add(Integer.valueOf(k));
                flag = true;
              }
            }
          }
        }
        k++;
      }
    }
    return commandlist;
  }

  /**
   * sort consolidate recommendation command based on the sorted table list
   * 
   * @param wsaInfo : WLStatisticsAnalysisInfo
   * @return ArrayList<String>
   */
  public List<String> generateConsolidateRecommendAfterSort(WLStatisticsAnalysisInfo wsaInfo)
  {
    // Same matching as the repair variant, applied to the consolidate commands.
    List<String> commandlist = new ArrayList<String>();
    List<WSATable> tbList = this.getSortedTableList();
    if (tbList == null)
    {
      return commandlist; //return empty list
    }

    String tsFullName = "";
    String sortedTBCreator = "";
    String sortedTBName = "";

    RunstatsCommands saCommands = wsaInfo.getConsolidateRecommendation().getRunstatsCommands();
    List<Integer> addedCmds = new ArrayList<Integer>();
    //loop table based on user input table list
    for (int i = 0; i < tbList.size(); i++)
    {
      //loop order by command
      RunstatsCommandsIterator commandIt = saCommands.iterator();
      int k = 0;
      while (commandIt.hasNext())
      {

        RunstatsCommandImpl cmd = (RunstatsCommandImpl) commandIt.next();

        String creator = null;
        String name = null;
        boolean flag = addedCmds.contains(Integer.valueOf(k));
        //loop order by table
        for (int j = 0; j < cmd.getTables().size(); j += 2)
        {
          creator = (String) cmd.getTables().get(j);
          name = (String) cmd.getTables().get(j + 1);
          sortedTBCreator = tbList.get(i).getCreator();
          sortedTBName = tbList.get(i).getName();
          WSATablespaceImpl ts = ((WSATableImpl) tbList.get(i)).getTablespace();
          tsFullName = ts.getFullName(); //format: dbname.tsname

          //sort table and generate command
          if (!flag)
          {
            if (null != cmd.getTSFullName() && null != creator && null != name)
            {
              if (cmd.getTSFullName().equals(tsFullName) && sortedTBCreator.equals(creator)
                  && sortedTBName.equals(name))
              {
                String sortedCmd = cmd.getText();
                commandlist.add(sortedCmd + WSAConst.LINE_SEPARATOR);
                addedCmds.add(Integer.valueOf(k));
                flag = true;
              }
            }
          }
        }
        k++;
      }
    }
    return commandlist;
  }

}
