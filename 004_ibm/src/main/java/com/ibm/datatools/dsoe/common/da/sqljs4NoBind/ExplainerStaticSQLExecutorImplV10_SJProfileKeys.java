/*
 * Hands out serialized-profile keys by index from one lazily built holder. The holder's only key,
 * at index 0, is looked up through EPSQLJContext10 with a loader obtained for this class.
 */
package com.ibm.datatools.dsoe.common.da.sqljs4NoBind;

import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;

class ExplainerStaticSQLExecutorImplV10_SJProfileKeys
{
  private Object[] keys;
  private final Loader loader = RuntimeContext.getRuntime().getLoaderForClass( getClass() );
  private static ExplainerStaticSQLExecutorImplV10_SJProfileKeys inst = null;

  public static Object getKey( int keyNum ) throws java.sql.SQLException 
  {
    synchronized( ExplainerStaticSQLExecutorImplV10_SJProfileKeys.class )
    {
      // If the constructor throws SQLException, inst stays null and the next call tries again.
      // Only keyNum 0 is valid; any other index throws ArrayIndexOutOfBoundsException.
      if( inst == null )
      {
        inst = new ExplainerStaticSQLExecutorImplV10_SJProfileKeys();
      }
    }
    return inst.keys[ keyNum ];
  }

  private ExplainerStaticSQLExecutorImplV10_SJProfileKeys() throws java.sql.SQLException
  {
    keys = new Object[ 1 ];
    keys[ 0 ] = EPSQLJContext10.getProfileKey( loader, "com.ibm.datatools.dsoe.common.da.sqljs4NoBind.ExplainerStaticSQLExecutorImplV10_SJProfile0" );
  }
}
