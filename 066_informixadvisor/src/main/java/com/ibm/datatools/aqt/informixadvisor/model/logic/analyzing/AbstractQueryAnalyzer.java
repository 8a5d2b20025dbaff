/*
 * Base for analyzers that turn a list of queries into query groups. The constructor takes the
 * cache and table information, and derives the database name and a row count provider from the
 * cache's connection profile. Subclasses use these shared fields in analyzeAll.
 */
package com.ibm.datatools.aqt.informixadvisor.model.logic.analyzing;

import com.ibm.datatools.aqt.informixadvisor.model.Query;
import com.ibm.datatools.aqt.informixadvisor.model.QueryGroup;
import com.ibm.datatools.aqt.informixadvisor.model.exceptions.QueryAnalyzationException;
import com.ibm.datatools.aqt.informixadvisor.model.logic.TableInfoUtility;
import com.ibm.datatools.aqt.utilities.DatabaseCache;
import com.ibm.datatools.aqt.utilities.StatisticsProvider;
import com.ibm.datatools.common.util.ConnectionProfileUtility;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 *
 * Given a list of queries, the {@link AbstractQueryAnalyzer} analyzes all queries. The analyzer builds
 * and returns {@link QueryGroup}s.
 * 
 * 
 */
public abstract class AbstractQueryAnalyzer {
  
  protected final DatabaseCache dbCache;
  protected final TableInfoUtility tabInfoUtil;
  /**
   * Obtained once at construction with the argument false and shared by all analyzeAll calls.
   */
  protected final StatisticsProvider rcp;
  protected final String dbName;
  
  
  public AbstractQueryAnalyzer(DatabaseCache dbCache, TableInfoUtility tabInfoUtil) {
    this.dbCache = dbCache;
    this.tabInfoUtil = tabInfoUtil;
    this.dbName = ConnectionProfileUtility.getDatabaseName(dbCache.getIConnectionProfile());
    this.rcp = dbCache.getRowCountProvider(false);
  }
  
  /**
   * Subclasses report progress on the given monitor and signal failure through
   * QueryAnalyzationException.
   */
  public abstract List<QueryGroup> analyzeAll(IProgressMonitor monitor, List<Query> queries) throws QueryAnalyzationException;

}
