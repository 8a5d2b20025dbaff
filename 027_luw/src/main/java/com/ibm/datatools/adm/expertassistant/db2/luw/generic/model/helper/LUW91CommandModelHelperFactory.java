/*
 * Specializes the base LUW factory so that reorg-index and rebind command IDs yield LUW91 helpers;
 * every other command ID still resolves through the inherited createCommandModelHelper and the
 * base getters.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper;

import com.ibm.datatools.adm.expertassistant.db2.luw.rebind.LUW91RebindCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.reorg.LUW91ReorgIndexCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.model.util.ICommandModelHelper;

public class LUW91CommandModelHelperFactory extends LUWCommandModelHelperFactory 
{
  protected ICommandModelHelper getReorgIndexCommandModelHelper() { return new LUW91ReorgIndexCommandModelHelper(); }
  
  protected ICommandModelHelper getRebindCommandModelHelper() { return new LUW91RebindCommandModelHelper(); }  
}
