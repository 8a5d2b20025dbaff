/*
 * Declares paired getters and setters through which one change plan is read and edited, including
 * the wrapped ChangePlan object, its dates, status and descriptive text.
 */
package com.ibm.datatools.uom.modeler.properties.changeplan;

import com.ibm.datatools.changeplan.model.ChangePlan;

import java.sql.Date;

import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * This interface has getter and setter methods defined for the attributes of a change plan
 */
public interface IChangePlanModel {

	public static final String IBM_COPYRIGHT = "Licensed Materials - Property of Examplesoft 5724-X85 \ufffd " + //$NON-NLS-1$
    	"Copyright Examplesoft 2005, 2011. All Rights Reserved. " + //$NON-NLS-1$
    	"US Government Users Restricted Rights - Use, duplication or " + //$NON-NLS-1$
    	"disclosure restricted by GSA ADP Schedule Contract with Examplesoft."; //$NON-NLS-1$
	
	public void setId(String id);
	public String getId();
	
	public void setChangePlan(ChangePlan cp);
	public ChangePlan getChangePlan();
	
	/**
	 * The owning Database has no matching setter, so it cannot be changed through this interface.
	 */
	public Database getParent();
	
	public void setName(String name);
	public String getName();
	
	public void setImpact(String impact);
	public String getImpact();
	
	/**
	 * Both date properties use java.sql.Date, so callers holding a java.util.Date must convert
	 * before setting.
	 */
	public void setDateCreate(Date create);
	public Date getDateCreate();
	
	public Date getDaterun();
	public void setDaterun(Date daterun);
	
	public String getStatus();
	public void setStatus(String status);
	
	public String getModifier();
	public void setModifier(String modifier);
	
	public String getTicket();
	public void setTicket(String desc);
	
}
