/*
 * Maps property ids to values for a property sheet. One nested provider serves a change plan and
 * the other serves a single item inside a plan. Each getPropertyValue checks the object's type
 * first and returns null for any other object. It then compares the id against a fixed set of
 * string literals and returns null for an unknown id.
 */
package com.ibm.datatools.uom.ui.changeplan;

import com.ibm.datatools.dse.ui.internal.objectlist.prop.CustomPropertyException;
import com.ibm.datatools.uom.internal.objectlist.prop.IPropertyValueProvider;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.PropertyConstants;
import com.ibm.datatools.uom.internal.objectlist.prop.cp.IChangePlanModelConstants;
import com.ibm.datatools.uom.modeler.properties.changeplan.IChangePlanItemModel;
import com.ibm.datatools.uom.modeler.properties.changeplan.IChangePlanModel;

/**
 * ChangePlan provides property value for property sheet.
 */
public class ChangePlanPropertiesProvider implements PropertyConstants {
	
	/**
	 * Serves the plan-level ids: name, impact, datecreate, daterun, status and modifier.
	 */
	public static class ChangePlanPropertyProvider implements IPropertyValueProvider, IChangePlanModelConstants{
		public Object getPropertyValue(Object object, String propid) throws CustomPropertyException {
			if(!(object instanceof IChangePlanModel))
				return null;
			IChangePlanModel cpModel = (IChangePlanModel) object;
			// Calling equals on the literal means a null propid doesn't throw; it falls through
			// every branch to null.
			if ("name".equals(propid)) {
				return cpModel.getName();
			} else if ("impact".equals(propid)) {
				return cpModel.getImpact();
			} else if("datecreate".equals(propid)){
				return cpModel.getDateCreate();
			} else if("daterun".equals(propid)){
				return cpModel.getDaterun();
			} else if("status".equals(propid)){
				return cpModel.getStatus();
			} else if("modifier".equals(propid)) {
				return cpModel.getModifier();
			}
			return null;
		}		
	}
	
	/**
	 * Serves the item-level ids: schema, change, name and impactObjects.
	 */
	public static class ChangePlanDetailPropertyProvider implements IPropertyValueProvider, IChangePlanModelConstants{
		public Object getPropertyValue(Object object, String propid) throws CustomPropertyException {
			if(!(object instanceof IChangePlanItemModel))
				return null;
			
			IChangePlanItemModel cpDetail = (IChangePlanItemModel) object;
			// The only id shared with the plan provider is "name", and here it reads the item's
			// name rather than the plan's.
			if("schema".equals(propid)) {
				return cpDetail.getSchemaName();
			} else if ("change".equals(propid)) {
				return cpDetail.getChange();
			} else if ("name".equals(propid)) {
				return cpDetail.getName();
			} else if ("impactObjects".equals(propid)) {
				return cpDetail.getImpactObjects();
			}
			return null;
		}		
	}
	public static String copyright() 
	{ 
	return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$ 
	} 
}
