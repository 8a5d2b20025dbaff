package com.ibm.datatools.dsoe.wsa.luw.utility;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.wsa.luw.WSAColumn;
import com.ibm.datatools.dsoe.wsa.luw.WSAConfiguration;
import com.ibm.datatools.dsoe.wsa.luw.impl.RecommendationGenerator;
import com.ibm.datatools.dsoe.wsa.luw.impl.WSAColumnImpl;
import com.ibm.datatools.dsoe.wsa.luw.impl.WSATableImpl;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Iterator;

public class RunstatsUtility
{
   /**
    * get the runstats stats which include the stats in the catalog table
    * and generate the runstats consolidate command
    * 
    * @param monDBConn
    * @param monDBConn_genConsolidateCmdAutoCommitFalse
    * @param schema
    * @param name
    * @param generateConsolidateCmd
    * @return
    * @throws SQLException
    * @throws DSOEException
    */
   public static WSATableImpl getRunstatsForExisitngTable(Connection monDBConn,
         Connection monDBConn_genConsolidateCmdAutoCommitFalse, String schema, String name,
         boolean generateConsolidateCmd) throws SQLException, DSOEException
   {
      WSATableImpl table = CatalogStatsUtility.getTableStats(monDBConn, schema, name, true);
      // A null table from the catalog skips generation, and null is returned.
      if (table != null)
      {
         // A fresh configuration per table keeps one table's raised counts from carrying into
         // another.
         WSAConfiguration config = new WSAConfiguration();
         analyzeStats(table, config);

         // Generation uses the second connection, not the one the catalog stats were read from.
         RecommendationGenerator.generate(table, monDBConn_genConsolidateCmdAutoCommitFalse,
               config, generateConsolidateCmd, false);
      }
      return table;
   }

   /**
    * get the runstats stats specified by the WSATableImpl input and generate the runstats
    * consolidate command
    * 
    * @param monDBConn_genConsolidateCmdAutoCommitFalse
    * @param table
    * @param generateConsolidateCmd
    * @throws SQLException
    * @throws DSOEException
    */
   public static void getRunstatsForExisitngTable(
         Connection monDBConn_genConsolidateCmdAutoCommitFalse, WSATableImpl table,
         boolean generateConsolidateCmd) throws SQLException, DSOEException
   {
      // A null table is ignored without error.
      if (table != null)
      {
         WSAConfiguration config = new WSAConfiguration();
         analyzeStats(table, config);

         RecommendationGenerator.generate(table, monDBConn_genConsolidateCmdAutoCommitFalse,
               config, generateConsolidateCmd, false);
      }

   }

   /**
    * analyze the stats, and adjust the contents in the configuration object
    * 
    * @param table
    * @param config
    */
   private static void analyzeStats(WSATableImpl table, WSAConfiguration config)
   {
      int maxFreqSize = 0;
      int maxHistSize = 0;
      // Must run before getInterestingColumns so that columns with existing stats are included in
      // the loop.
      table.makeObjectsWithStatsInteresting();

      Iterator<WSAColumn> colIter = table.getInterestingColumns();

      while (colIter.hasNext())
      {
         WSAColumnImpl col = (WSAColumnImpl) colIter.next();

         // number of frequencies
         int freqSize = col.getFrequenciesSize();
         if (freqSize > maxFreqSize)
            maxFreqSize = freqSize;

         // number of hisogram size within 1 histogram
         int histSize = col.getHistogramsSize();
         if (histSize > maxHistSize)
            maxHistSize = histSize;

         // Requires exactly the statistics already collected, so the generated command keeps what
         // the catalog holds.
         col.setRequiredStats(col.determineExistingStatistics());
      }

      // all num freqvalues should be multi of 10
      if (maxFreqSize > config.getFrequencyValueCount())
      {
         // Rounds up to the next multiple of 10, and a value already on one still gains 10: 23
         // becomes 30, 20 becomes 30.
         int remainder = maxFreqSize % 10;
         maxFreqSize = maxFreqSize + 10 - remainder;

         config.setFrequencyValueCount(maxFreqSize);
      }
      if (maxHistSize > config.getQuantileCount())
      {
         int remainder = maxHistSize % 10;
         maxHistSize = maxHistSize + 10 - remainder;

         config.setQuantileCount(maxHistSize);
      }
   }

}
