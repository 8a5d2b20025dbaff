/*
 * Holds a set of attribute types to cluster by and at most one E2EFilter per attribute type. Both
 * collections are filled only by the constructors, so the string built by toString can be cached
 * once and then reused by equals.
 */
package com.ibm.datatools.perf.repository.api.end2end;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ClusteringRule implements Serializable {
	
	private static final String COPYRIGHT = new String(
			"Licensed Materials - Property of Example Corp.\n" +
			"5724-Y94\n"+
			" Copyright Example Corp. 2011 All Rights Reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or\n" +
			"disclosure restricted by GSA ADP Schedule Contract with\n" +
			"Example Corp.");
	
	private final Set<AttributeType> clusteringAttributes = new HashSet<AttributeType>();
	private final Map<AttributeType, E2EFilter> filterMap = new HashMap<AttributeType, E2EFilter>();
	
	private String toStringCache = null;
	
	
	/**
	 * A duplicate type trips the assertion only when assertions are enabled; otherwise the set
	 * keeps a single copy. A null array fails the assert or throws NullPointerException in the
	 * loop.
	 */
	public ClusteringRule( final AttributeType[] clusterAttributes ) {
		assert ( clusterAttributes != null );

		for ( AttributeType type : clusterAttributes ) {
			if ( this.clusteringAttributes.contains( type ) ) {
				assert false : "Each AttributeType can only be specified once for clustering!";
			}
			this.clusteringAttributes.add( type );
		}
	}


	/**
	 * Filters are keyed by their attribute type; with assertions off, a second filter for the same
	 * type replaces the first. A null filter array leaves the rule unfiltered.
	 */
	public ClusteringRule( final AttributeType[] clusterAttributes, final E2EFilter[] filter ) {
		this( clusterAttributes );

		if ( filter != null ) {
			for ( E2EFilter f : filter ) {
				if ( this.filterMap.containsKey( f.getType() ) ) {
					assert false : "Each AttributeType can only be specified once for filtering!";
				}
				this.filterMap.put( f.getType(), f );
			}
		}
	}
	
	
	public final boolean isFiltered() {
		boolean result = false;
		if ( this.filterMap.size() > 0 ) result = true;
		return result;
	}
	
	
	public final boolean isClustering() {
		boolean result = false;
		if ( this.getClusteringAttributeTypes().length > 0 ) result = true;
		return result;
	}
	
	
	/**
	 * Returns a new array on each call, in HashSet order, which is why toString sorts before
	 * joining.
	 */
	public final AttributeType[] getClusteringAttributeTypes() {
		return clusteringAttributes.toArray( new AttributeType[ clusteringAttributes.size() ] );
	}
	
	
	public final E2EFilter[] getFilters() {
		return this.filterMap.values().toArray( new E2EFilter[ this.filterMap.values().size() ] );
	}

	
	@Override
	public boolean equals(Object obj) {
		boolean result = false;
		
		if ( obj instanceof ClusteringRule ) {
			// Equality is decided on the canonical string, so two rules built from the same types
			// and filters given in different orders are equal.
			result = ( this.toString().equals( obj.toString() ) );
		}
		
		return result;
	}
	
	
	@Override
	public int hashCode() {
		int hash = 7;
		hash = 31 * hash + this.filterMap.hashCode();
		hash = 31 * hash + this.clusteringAttributes.hashCode();
		return hash;
	}
	
	
	@Override
	public String toString() {
		// Example: types USER_ID and APP_WORKSTATION with no filters give the class name followed
		// by ":APP_WORKSTATION,USER_ID, " with a trailing comma and space. Filters are sorted by
		// their own toString.
		if ( toStringCache == null ) {
			AttributeType[] rule = this.getClusteringAttributeTypes();
			E2EFilter[] filters = this.getFilters();
			
			// sort so that equal rules produce the same string
			Arrays.sort( rule, new Comparator<AttributeType>() {
				@Override
				public int compare( AttributeType o1, AttributeType o2 ) {
					return o1.name().compareTo( o2.name() );
				}
			});
	
			Arrays.sort( filters, new Comparator<E2EFilter>() {
				@Override
				public int compare( E2EFilter o1, E2EFilter o2 ) {
					return o1.toString().compareTo( o2.toString() );
				}
			});
	
			StringBuffer buf = new StringBuffer( this.getClass().getName() );
			buf.append( ':' );
			for ( AttributeType t : rule ) {
				buf.append( t.name() );
				buf.append( ',' );
			}
			buf.append( ' ' );
			for ( E2EFilter f : filters ) {
				buf.append( f.toString() );
				buf.append( ',' );
			}
			toStringCache = buf.toString();
		}
		return toStringCache;
	}

}
