/*
 * Expands name templates read from preferences by getString, substituting entity, child, parent
 * and attribute names for the {table}, {child}, {parent} and {column} placeholders. The
 * child/parent and table/column variants remove a placeholder whose value is missing instead of
 * leaving it in the name.
 */
package com.ibm.datatools.transform.ui.util;

import com.ibm.datatools.core.preferences.PreferenceUtil;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;

public class LogicalPreferenceUtil extends PreferenceUtil {
	
	public static String getExpandedPKString(Entity entity){
		return getExpandedString("primary_key_key", entity); //$NON-NLS-1$
	}
	
	public static String getExpandedFKString(Entity child, Entity parent){
		return getExpandedString("foreign_key_key", child, parent); //$NON-NLS-1$
	}

	public static String getExpandedUniqueConstraintString(Entity entity, Attribute attribute){
		String attributeName = ""; //$NON-NLS-1$
		// A null attribute is passed as empty text, so {column} is replaced by nothing rather than
		// taking the null branch.
		if (attribute != null) attributeName = attribute.getName();
		return getExpandedString("unique_constraint_key", entity, attributeName); //$NON-NLS-1$
	}

	public static String getExpandedString(String name, Entity entity){
		
        String value = getString(name);
        return replaceAllNoExpression(value, "\\{table\\}", entity.getName()); //$NON-NLS-1$
		
	}
	
	public static String getExpandedString(String name, Entity child, Entity parent){
		
        String value = getString(name);
        String s1 = null;
        String s2 = null;
		// With a null child or child name, the placeholder is stripped with String.replaceAll, so
		// a template "X{child}Y" becomes "XY". The same happens if the substitution throws.
		if (child != null && child.getName() != null) {
			try {
				s1 = replaceAllNoExpression(value, "\\{child\\}", child.getName()); //$NON-NLS-1$
			} catch (Exception e) {
				s1 = value.replaceAll("\\{child\\}", ""); //$NON-NLS-1$ //$NON-NLS-2$
			}
		} else {
			s1 = value.replaceAll("\\{child\\}", ""); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// Parent substitution runs on the child step's result, so one template can hold both
		// placeholders.
		if (parent != null && parent.getName() != null && s1 != null) {
			try {
				s2 = replaceAllNoExpression(s1, "\\{parent\\}", parent.getName()); //$NON-NLS-1$
			} catch (Exception e) {
				s2 = s1.replaceAll("\\{parent\\}", ""); //$NON-NLS-1$ //$NON-NLS-2$
			}
		} else {
			s2 = s1.replaceAll("\\{parent\\}", ""); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return s2;
	}

	public static String getExpandedString(String name, Entity entity, String attributeName){
		
        String value = getString(name);
        String s1 = null;
        String s2 = null;
		// Unlike the child/parent variant, failures here are not caught and reach the caller.
		if (entity != null && entity.getName() != null) {
			s1 = replaceAllNoExpression(value, "\\{table\\}", entity.getName()); //$NON-NLS-1$
		} else {
			s1 = value.replaceAll("\\{table\\}", ""); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (attributeName != null) {
			s2 = replaceAllNoExpression(s1, "\\{column\\}", attributeName); //$NON-NLS-1$
		} else {
			s2 = s1.replaceAll("\\{column\\}", ""); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return s2;
	}

}
