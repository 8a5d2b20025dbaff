/*
 * Builds an update-identifying-shape request whose flag, read through isIdentifierDependentShape,
 * is true when at least one foreign key of the given table is marked as identifying in its
 * modeling annotation.
 */
package com.ibm.datatools.diagram.internal.er.editpolicies.requests;

import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.emf.ecore.EAnnotation;

/**
 * Update corner of table shape when foreign key changed
 */
public class ERUpdateShapeOnFKModificationRequest extends
		AbstractUpdateShapeRequest {
	
	/**
	 * Returns on the first identifying key; a table with no foreign keys, or none annotated,
	 * yields false.
	 */
	private boolean isOneFKIdentifying (BaseTable bt){
	
		for (Iterator iterator = bt.getForeignKeys().iterator(); iterator
				.hasNext();) {
			ForeignKey fk = (ForeignKey) iterator.next();
			EAnnotation reltn = fk.getEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
			// Keys lacking the relationship annotation or its identifying detail are skipped
			// instead of counted as non-identifying.
			if ((reltn != null)&&(reltn.getDetails().get(RDBCorePlugin.FK_IS_IDENTIFYING_RELATIONSHIP)!=null))
			{
				// The Boolean string constructor is true only for "true" in any case, so "TRUE"
				// gives true and "yes" gives false.
				Boolean b = new Boolean(reltn.getDetails().get(RDBCorePlugin.FK_IS_IDENTIFYING_RELATIONSHIP).toString());
				if (b)
					return true;
			}
	
		}
	
		return false;

	}
	
	/**
	 * Constructor
	 */
	public ERUpdateShapeOnFKModificationRequest(BaseTable bt) {
		super(RequestConstants.REQ_UPDATE_IDENTIFYING_SHAPE);		
		// The flag is computed once here; later key changes need a new request.
		this.shouldbeRounded = isOneFKIdentifying(bt);
	}

}
