/*
 * Maps a requested model metaclass to the command that creates an element of that kind. zSeries
 * table spaces, database instances, storage groups, materialized query tables and synonyms each
 * get their own command, as do triggers and array types. Each branch reads the first
 * initialization entry as the new element's parent and passes it to a factory. Metaclasses that
 * match no branch fall back to the default provider.
 */
package com.ibm.datatools.db2.zseries.ui.command;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.command.DefaultFactoryProvider;
import com.ibm.datatools.db2.ui.command.DB2CommandFactory;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabase;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public class ZSeriesCommandFactoryProvider extends DefaultFactoryProvider
{
  public ZSeriesCommandFactoryProvider() {
    super();
  }

  @SuppressWarnings("deprecation")
  public IDataToolsCommand getCommand(EClass metaclass, String label, List initialization)
  {
    // EMF metaclasses are singletons of their package, so identity comparison is enough here; the
    // first branch that matches wins.
    if(metaclass == ZSeriesPackage.eINSTANCE.getZSeriesTableSpace())
    {
      // A table space is added to a database instance, which must be the first initialization
      // entry; any other type fails the cast.
      ZSeriesDatabaseInstance inst = (ZSeriesDatabaseInstance)getParameter(initialization, 0);      
      return ZSeriesCommandFactory.INSTANCE.createAddTableSpaceCommand(label, inst);
    }
    else if(metaclass == ZSeriesPackage.eINSTANCE.getZSeriesDatabaseInstance())
    {
      // Database instances, and storage groups below, are both created under a database.
      ZSeriesDatabase db = (ZSeriesDatabase)getParameter(initialization, 0);
      return ZSeriesCommandFactory.INSTANCE.createAddDatabaseInstanceCommand(label, db);
    }
    else if(metaclass == ZSeriesPackage.eINSTANCE.getZSeriesStorageGroup())
    {
      ZSeriesDatabase db = (ZSeriesDatabase)getParameter(initialization, 0);
      return ZSeriesCommandFactory.INSTANCE.createAddStorageGroupCommand(label, db);
    }
    else if(metaclass == ZSeriesPackage.eINSTANCE.getZSeriesMaterializedQueryTable())
    {
      // Materialized query tables, and synonyms below, are created under a schema.
      Schema s = (Schema)getParameter(initialization, 0);
      return ZSeriesCommandFactory.INSTANCE.createAddMQTCommand(label, s);    	
    }
    else if(metaclass == ZSeriesPackage.eINSTANCE.getZSeriesSynonym())
    {
      Schema s = (Schema)getParameter(initialization, 0);
      return ZSeriesCommandFactory.INSTANCE.createAddSynonymCommand(label, s);    	
    }
    else if (metaclass == SQLTablesPackage.eINSTANCE.getTrigger())
    {
    	// The trigger command comes from the general DB2 factory and needs the owning table; the
    	// entry is read as an EObject and cast to Table only in the call.
    	EObject table = (EObject)getParameter(initialization, 0);
    	return DB2CommandFactory.INSTANCE.createAddDB2TriggerCommand(label, (Table)table);
    }
    else if (metaclass == SQLDataTypesPackage.eINSTANCE.getArrayDataType())
    {
    	EObject schema = (EObject)getParameter(initialization, 0);
    	// Array types use the common factory together with the target schema.
    	return CommandFactory.INSTANCE.createAddArrayUDT(label, (Schema)schema);
    }
    else
    {
      // Every other metaclass is handled by the default provider.
      return super.getCommand(metaclass, label, initialization);
    }
  }
}
