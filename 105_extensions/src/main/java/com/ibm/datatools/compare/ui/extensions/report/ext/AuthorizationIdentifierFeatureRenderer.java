package com.ibm.datatools.compare.ui.extensions.report.ext;

import com.ibm.datatools.compare.IFeatureRenderer;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;

import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Role;
import org.eclipse.datatools.modelbase.sql.accesscontrol.SQLAccessControlPackage;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Custom pretty print for AuthorizationIdentifier based objects
 */
public class AuthorizationIdentifierFeatureRenderer implements IFeatureRenderer {

	private static final String COMMA = ", ";
	private static final String SEMICOLON = ";";
	private static final String WITH_GRANT_OPTION = " WITH GRANT OPTION, ";

	/* (non-Javadoc)
	 * @see com.ibm.datatools.compare.IFeatureRenderer#getValue(org.eclipse.emf.ecore.EObject, org.eclipse.emf.ecore.EStructuralFeature, java.lang.Object)
	 */
	public String getValue(EObject data, EStructuralFeature feature,
			Object value) {
		// Features are matched by name. Any other feature name, and the granted-privilege path,
		// give null.
		if("receivedPrivilege".equals(feature.getName()))
			return getReceivedPrivilege((AuthorizationIdentifier)data, feature, value);

		if("grantedPrivilege".equals(feature.getName()))
			return getGrantedPrivilege((AuthorizationIdentifier)data, feature, value);
		
		return null;
	}

	/**
	 * Sorted list of the privileges received by a role.
	 */
	private String getReceivedPrivilege(AuthorizationIdentifier data,
			EStructuralFeature feature, Object list) {

		// Only a Role or one of its subtypes is rendered. Any other identifier gives null, even
		// when a list is passed in.
		if(SQLAccessControlPackage.eINSTANCE.getRole().isSuperTypeOf(data.eClass())) {
			@SuppressWarnings("unchecked")
			EList<Privilege> privileges = null;
			// A passed-in value takes precedence over the role's own received privileges and must
			// be an EList of Privilege, or the cast fails.
			if (null != list) {
				privileges = (EList<Privilege>) list;
			}
			else {
				privileges = ((Role)data).getReceivedPrivilege();
			}

			// A null or empty list gives null, not an empty string.
			if (null != privileges && !privileges.isEmpty()) {
			
				// List of privileges sorted alphabetically
				LinkedList<String> privStrings = new LinkedList<String>();
				
				Iterator<Privilege> it = privileges.iterator();
				while(it.hasNext()) {
					Privilege privilege = it.next();
					// Add the mapping only if the grantee has not been deleted
					if(privilege.getGrantee() != null) {
						StringBuffer privSB = new StringBuffer(64);
						privSB.append(privilege.getAction());
						// Each entry is action, separator, object name and semicolon, e.g.
						// "SELECT, T1;" or "SELECT WITH GRANT OPTION, T1;". A missing object
						// leaves the name empty: "SELECT, ;".
						privSB.append(privilege.isGrantable() ? WITH_GRANT_OPTION : COMMA);
						privSB.append(null != privilege.getObject() ? privilege.getObject().getName() : ""); //$NON-NLS-1$
						privSB.append(SEMICOLON);
						String privString = privSB.toString();
						ListIterator<String> it1 = privStrings.listIterator();
						// Sort the privileges
						boolean inserted = false;
						// Insertion sort by String.compareTo, which is case-sensitive. Duplicates
						// are kept. Inserting "B;" into ["A;", "C;"] stops at "C;" and places it
						// between.
						while (it1.hasNext()) {
							// Insert privString ahead of the first element that does not sort before it.
							if (privString.compareTo(it1.next()) <= 0) {
								// Step back over the element just returned so add() puts the new
								// string before it.
								it1.previous();
								it1.add(privString);
								inserted = true;
								break;
							}
						}
						// New member is later than all others, insert at end of list:
						if (!inserted) {
							it1.add(privString);
						}
					}
				}
				
				// Stringify the sorted list onto a buffer so can be merged into 1 string for text renderer
				StringBuffer listSB = new StringBuffer(1024);
				// Entries are joined with no separator because each already ends with a semicolon.
				Iterator<String> it2 = privStrings.iterator();
				while(it2.hasNext()){
					listSB.append(it2.next());
				}
		
				String privString = listSB.toString();
				
				return privString;
			}
		}
		
		return null;
	}
	
	private String getGrantedPrivilege(AuthorizationIdentifier data,
			EStructuralFeature feature, Object value) {
		return null;
	}	
}
