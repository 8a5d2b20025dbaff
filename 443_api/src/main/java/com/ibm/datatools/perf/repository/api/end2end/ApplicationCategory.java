/*
 * Derives an application category from a workload cluster group by reading the filters of its
 * clustering rule; a group without an EQUAL filter on APPLICATION_TYPE whose value names a
 * category falls back to CUSTOM.
 */
package com.ibm.datatools.perf.repository.api.end2end;

public enum ApplicationCategory {

	COGNOS ( "COGNOS" ),
	WAS ( "WAS" ),
	DATASTAGE ( "DATASTAGE" ),
	SAP ( "SAP" ),
	SQW ( "SQW" ),
	OPM ("OPM" ),
	
	CUSTOM ( "OTHER" ),
	
	;

	
	private final String internalName;
	
	private ApplicationCategory( String intName ) {
		this.internalName = intName;
	}
	

	public final static ApplicationCategory getFromWorkloadClusterGroup( final IWorkloadClusterGroup group ) {
		ApplicationCategory result = CUSTOM;
		final ClusteringRule rule = group.getClusteringRule();
		if ( rule.isFiltered() ) {
			E2EFilter[] filters = rule.getFilters();
			for ( E2EFilter f : filters  ) {
				if ( f.getType() != AttributeType.APPLICATION_TYPE ) continue;
				if ( f.getOperator() != E2EFilterOperator.EQUAL ) continue;
				String val = f.getValue();
				for ( ApplicationCategory type : ApplicationCategory.values() ) {
					// A value matches either quoted or bare, so "'WAS'" and "WAS" both give WAS
					// and "OTHER" gives CUSTOM; since a ClusteringRule keys its filters by
					// attribute type, at most one filter reaches this check.
					if ( type.getSQLRepresentationOfInternalName().equals( val ) || type.internalName.equals( val ) ) {
						result = type;
						break;
					}
				}
				if ( result != CUSTOM ) break;
			}
		}
		return result;
	}

	private final String getSQLRepresentationOfInternalName() {
		StringBuffer buf = new StringBuffer();
		buf.append( '\'' );
		buf.append( this.internalName );
		buf.append( '\'' );
		return buf.toString();
	}
	
}
