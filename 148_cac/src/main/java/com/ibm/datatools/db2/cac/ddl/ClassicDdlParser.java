package com.ibm.datatools.db2.cac.ddl;

import org.eclipse.datatools.enablement.ibm.db2.ddl.DB2DdlParser;
import org.eclipse.datatools.enablement.ibm.db2.model.DB2MaterializedQueryTable;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;

/**
 * This implementation of DdlParser for CAC. There are no triggers or materialized query tables
 * in CAC, hence no parsing for them is implemented.
 *
 * @see com.ibm.db.models.db2.cac.CACPackage
 */

public class ClassicDdlParser extends DB2DdlParser
{
  /**
   * Constructor.
   * 
   * @param definition  refers to the database definition
   */
  public ClassicDdlParser(DatabaseDefinition definition) 
  {   
    // All parsing not overridden here, apart from triggers and materialized query tables, follows
    // the inherited DB2 behaviour.
    super(definition);
  }  
  
  /**
   * This method parses view DDL text and updates the view model object using the
   * default implementation.
   * 
   * @param view the view
   * @param ddlText the text of the view DDL
   * 
   * @see org.eclipse.datatools.connectivity.sqm.core.ddl.DdlParser#parseView
   */
  @Override
  public void parseView(ViewTable view, String ddlText)
  {    
    // parse the DDL
    super.parseView(view, ddlText);
  }     
    
  /**
   * This method would parse trigger DDL text. In the case of LEGACY there are no triggers,
   * so nothing is parsed.
   * 
   * @param trigger the trigger
   * @param _ddlText the text of the trigger DDL
   * 
   * @see org.eclipse.datatools.connectivity.sqm.core.ddl.DdlParser#parseTrigger
   */
  public void parseTrigger(Trigger trigger, String _ddlText)
  {
    
  }
  
 
  /**
   * This method would parse materialized query table DDL text. In the case of LEGACY
   * there are no materialized query tables, so nothing is parsed.
   * 
   * @param mqt the text of the materialized query table DDL
   * @return always <code>null</code>
   */
  public DB2MaterializedQueryTable  parseMQT(String mqt)
  {
	  // Callers get null rather than a parsed table, so they must handle null for every
	  // materialized query table text, empty or not.
	  return null;
  }
  
  /**
   * Instance of database definition.
   */
  protected DatabaseDefinition def = null;    
}
