/*
 * Sends command requests for the iSeries materialized query table metaclass to an add-MQT command
 * and hands every other metaclass to the inherited provider.
 */
package com.ibm.datatools.db2.iseries.ui.command;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.DefaultFactoryProvider;
import com.ibm.db.models.db2.iSeries.ISeriesPackage;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EClass;

public class ISeriesCommandFactoryProvider extends DefaultFactoryProvider {

	public ISeriesCommandFactoryProvider() {
		super();
	}
	
	public IDataToolsCommand getCommand(EClass metaclass, String method, List initialization) {
		if (metaclass == ISeriesPackage.eINSTANCE.getISeriesMaterializedQueryTable()) {
			// The first initialization entry is cast to Schema, so it must be the target schema or
			// a ClassCastException follows.
			return ISeriesCommandFactory.INSTANCE.createAddMQTCommand(method, (Schema)getParameter(initialization, 0)) ;	
		} else { 
			return super.getCommand(metaclass, method, initialization);
		}
	}
}
