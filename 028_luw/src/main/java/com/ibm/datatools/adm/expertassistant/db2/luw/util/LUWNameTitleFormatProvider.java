/*
 * Builds display text listing the objects a command refers to. The title form lists up to five
 * objects and then the ETC marker. The name form shows the first object, plus COMMA and ETC when
 * there are more. Each entry is a schema prefix followed by the object's name. The prefix, ending
 * in the DOT constant, is added only for LUW tables, indexes and packages. For types the code does
 * not handle, both the prefix and the name are empty strings.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.util;

import com.ibm.datatools.adm.expertassistant.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.explorer.model.Instance;
import com.ibm.db.models.db2.luw.LUWDatabasePackage;
import com.ibm.db.models.db2.luw.LUWIndex;
import com.ibm.db.models.db2.luw.LUWTable;

import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.ENamedElement;

public class LUWNameTitleFormatProvider {

	/**
	 * The list given to the constructor is kept and read again on each call, so later changes to
	 * it show in later results.
	 */
	private List<?> objects;

	public LUWNameTitleFormatProvider(final List<?> objects){
		this.objects = objects;
	}

	/** For the objects of the command of that model helper (names and titles as the helper's own). */
	public LUWNameTitleFormatProvider(AbstractCommandModelHelper modelHelper, final List<?> objects){
		this(objects);
	}

	public String getReferencedObjectsForTitle() {

		StringBuffer stringBuffer = new StringBuffer();
		
		// Example with seven objects A to G: "A, B, C, D, E" then COMMA, a space and ETC. At count
		// 5 the separator is added before ETC and the loop stops. An empty list gives "".
		for (int count = 0; count < objects.size(); count++) {
			if (count != 0) {
				stringBuffer.append(IAManager.COMMA);
				stringBuffer.append(' ');
			}
			if (count == 5) {
				stringBuffer.append(IAManager.ETC);
				break;
			}
			stringBuffer.append(getSchema(objects.get(count)));
			stringBuffer.append(getName(objects.get(count)));
		}
		
		return stringBuffer.toString();
	}
	
	public String getReferencedObjectsForName() {

		StringBuffer stringBuffer = new StringBuffer();

		// Needs at least one object, since get(0) throws on an empty list. Example with two
		// objects: "S.T1" then COMMA, a space and ETC.
		stringBuffer.append(getSchema(objects.get(0)));
		stringBuffer.append(getName(objects.get(0)));
		
		if (objects.size() > 1) {
			stringBuffer.append(IAManager.COMMA);
			stringBuffer.append(' ');
			stringBuffer.append(IAManager.ETC);
		}		
		
		return stringBuffer.toString();
	}
	

	private String getName(Object object) {

		StringBuffer stringBuffer = new StringBuffer(); 

		// An SQLObject adds its name only if it is also an ENamedElement; otherwise the name is
		// empty.
		if (object instanceof SQLObject) {
			if (object instanceof ENamedElement) {
				stringBuffer.append(((ENamedElement)object).getName());
			}
		} else if (object instanceof Instance) {
			stringBuffer.append(((Instance)object).getName());
		} else if (object instanceof IConnectionProfile) {
			stringBuffer.append(((IConnectionProfile)object).getName());
		}
		
		return stringBuffer.toString();
	}
	
	private String getSchema(Object object) {

		StringBuffer stringBuffer = new StringBuffer(); 

		// Each of these three types must have a schema set, because its name is read with no null
		// check.
		if (object instanceof LUWTable) {
			stringBuffer.append(((LUWTable)object).getSchema().getName());
			stringBuffer.append(IAManager.DOT);
		} else if (object instanceof LUWIndex) {
			stringBuffer.append(((LUWIndex)object).getSchema().getName());
			stringBuffer.append(IAManager.DOT);
		} else if (object instanceof LUWDatabasePackage) {
			stringBuffer.append(((LUWDatabasePackage)object).getSchema().getName());
			stringBuffer.append(IAManager.DOT);
		}
		
		return stringBuffer.toString();
	}
	static public String copyright() { return "Licensed Materials - Property of IBM 5724-L29 \ufffd Copyright IBM Corp. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; }
	
}
