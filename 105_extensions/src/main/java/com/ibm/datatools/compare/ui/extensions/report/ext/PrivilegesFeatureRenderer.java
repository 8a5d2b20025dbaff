/*
 * Renders a SQL object's "privileges" feature as one string of entries, each "action, grantee;" or
 * "action WITH GRANT OPTION, grantee;", kept in ascending string order and joined without
 * separators. A null or empty list, or any other feature, gives null, but a list whose privileges
 * all lack a grantee gives an empty string.
 */
package com.ibm.datatools.compare.ui.extensions.report.ext;

import com.ibm.datatools.compare.IFeatureRenderer;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;

import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class PrivilegesFeatureRenderer implements IFeatureRenderer {
	public PrivilegesFeatureRenderer() {}
	public String getValue(EObject data, EStructuralFeature feature, Object list) {
		if (!"privileges".equals(feature.getName()))
			return null;
		// A supplied list takes precedence; otherwise data must be a SQLObject so its own
		// privileges can be read.
		EList privileges = null;
		if (list != null)
			privileges = (EList)list;
		else
			privileges = ((SQLObject)data).getPrivileges();

		if (privileges == null || privileges.isEmpty())
			return null;

		LinkedList privStrings = new LinkedList();
		Iterator it = privileges.iterator();
		while (it.hasNext()) {
			Privilege privilege = (Privilege)it.next();
			/*
			 * Weed out null grantees here
			 */
			if (privilege.getGrantee() == null)
				continue;
			StringBuffer privSB = new StringBuffer(64);
			privSB.append(privilege.getAction());
			privSB.append(privilege.isGrantable() ? WITH_GRANT_OPTION : COMMA);

			privSB.append(privilege.getGrantee().getName());
			privSB.append(SEMICOLON);
			String privString = privSB.toString();
			// Insertion sort: the entry goes just before the first stored string it sorts at or
			// below, so "SELECT, B;" lands ahead of an existing "UPDATE, A;".
			ListIterator insertAt = privStrings.listIterator();
			boolean inserted = false;
			while (insertAt.hasNext()) {
				if (privString.compareTo((String)insertAt.next()) <= 0) {
					insertAt.previous();
					insertAt.add(privString);
					inserted = true;
					break;
				}
			}
			// No such string was found, so the iterator is at the end of the list and the entry is
			// appended there.
			if (!inserted)
				insertAt.add(privString);
		}
		StringBuffer listSB = new StringBuffer(1024);
		Iterator sortedIt = privStrings.iterator();
		while (sortedIt.hasNext())
			listSB.append((String)sortedIt.next());
		return listSB.toString();
	}
	private static final String COMMA = ", ";
	private static final String SEMICOLON = ";";
	private static final String WITH_GRANT_OPTION = " WITH GRANT OPTION, ";
}
