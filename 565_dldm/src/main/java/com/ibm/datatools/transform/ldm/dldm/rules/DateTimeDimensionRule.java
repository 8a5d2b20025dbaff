/*
 * Creates a date/time entity for each fact entity in the DLDM packages, but only when the
 * generateDateTime property is true. Fact entities are first gathered from all packages held by
 * SessionManager, then passed one at a time to ModelUtility.createDateTimeEntity.
 */
package com.ibm.datatools.transform.ldm.dldm.rules;

import com.ibm.datatools.transform.ldm.dldm.utils.ModelUtility;
import com.ibm.datatools.transform.ldm.dldm.utils.SessionManager;
import com.ibm.db.models.logical.Entity;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 *  Implements the rule that creates a date/time dimension for each fact entity
 * 
 */
public class DateTimeDimensionRule extends AbstractRule {
	public static final String ID = "LdmToDldm.dateTimeDimension.rule";	//$NON-NLS-1$
	public static final String NAME = "Date Time Dimension Rule";	//$NON-NLS-1$
	
	public DateTimeDimensionRule() {
		super(ID, NAME);
	}

	
	public DateTimeDimensionRule(String id, String name) {
		super(id, name);
	}
	
	
	protected Object createTarget(ITransformContext context) throws Exception {
		// The property must hold a Boolean; unboxing a missing value would throw a
		// NullPointerException.
		boolean dt = (Boolean)context.getPropertyValue("generateDateTime");
		if (!dt) {
			return null;
		}
		
		// Every fact entity is collected before any date/time entity is created, so package
		// contents are only read while they are being iterated.
		List<Entity> factEntList = new ArrayList<Entity>();
		
		// iterate thru DLDM packages to collect the fact entities
		for(int i = 0; i < SessionManager.getInstance().getDldmPackageNum(); i++) {
			com.ibm.db.models.logical.Package dldmPkg = SessionManager.getInstance().getDldmPackage(i);
			
			Iterator contentIterator = dldmPkg.getContents().iterator();
			while(contentIterator.hasNext()) {
				Object object = contentIterator.next();
				
				// Package contents that are not entities, such as domains, are ignored.
				if(object instanceof Entity) {
					Entity ent = (Entity)object;
					
					if(ModelUtility.isFactEntity(ent)) {
						factEntList.add(ent);
					}
				}
			}
		}		
		
		// create a date/time entity for each fact entity
		Iterator<Entity> factEntIter = factEntList.iterator();
		while(factEntIter.hasNext()) {
			Entity factEnt = factEntIter.next();
			ModelUtility.createDateTimeEntity(factEnt);
		}
		
		System.out.println(ID + " is executed");
		return null;
	}
}
