/*
 * Picks the builder that deploys a routine: SQL routines get an SqlSPISeriesBuilder, other
 * languages are looked up by language in BuildProviderManager, and DefaultRoutineBuilder is the
 * fallback when no provider matches.
 */
package com.ibm.datatools.routines.dbservices.iseries.v5r4;

import com.ibm.datatools.routines.dbservices.iseries.BuildProvider;
import com.ibm.datatools.routines.dbservices.iseries.v5r4.internal.build.BuildProviderManager;
import com.ibm.datatools.routines.dbservices.makers.Builder;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

public class BuildProviderV5R4Impl implements BuildProvider {

	public BuildProviderV5R4Impl() {
	}

	public Builder getBuilder(ConnectionInfo coninfo, Routine routine) throws Exception {
		Builder builderUsed = null;
		// A null language fails this test and reaches the manager, which returns null for it, so
		// the default builder is used.
		if ("SQL".equalsIgnoreCase(routine.getLanguage()))	{
			builderUsed  = new SqlSPISeriesBuilder(coninfo, routine) ; 
		} else { //Get builder for non sql language
			Builder builder = BuildProviderManager.getInstance().getProvider(
					routine.getLanguage(), coninfo, routine);
			builderUsed = (builder == null) ? new DefaultRoutineBuilder(
					coninfo, routine) : builder;
		}
		return builderUsed;
	}

}
