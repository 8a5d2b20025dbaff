/*
 * Supplies domain information for a typed element by reading its "ColumnDomain" annotation, whose
 * "DomainName" detail is a URI that the logical UI plugin resolves into a logical domain.
 * hasDomain only checks that the annotation exists. getDomainBaseType works only on columns: it
 * maps an atomic domain's base type to a physical type of the column's own database definition
 * through a transform helper, then returns that definition's formatted name for it. getCCSID
 * searches the domain's UDP annotation for a CCSID entry and returns it as a text fragment. Both
 * string methods return an empty string when any lookup step finds nothing.
 */
package com.ibm.datatools.transform.ui.extensions;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.fe.TypedElementLogicalDomainProvider;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.datatools.transform.ui.util.TransformHelper;
import com.ibm.datatools.transform.util.TransformToPhysicalOptions;
import com.ibm.db.models.logical.AtomicDomain;
import com.ibm.db.models.logical.Domain;

import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinitionRegistry;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.TypedElement;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;

public class TypedElementDomainProvider implements TypedElementLogicalDomainProvider {

	/**
	 * True whenever the annotation is present; the DomainName detail is not checked, so a true
	 * result does not mean the domain will resolve in the other methods.
	 */
	public boolean hasDomain(TypedElement element) {
		EAnnotation domainAnnotation = element.getEAnnotation("ColumnDomain");
		return domainAnnotation != null;
	}
	
	/**
	 * Any typed element that is not a column returns "" without any lookup.
	 */
	public String getDomainBaseType(TypedElement element) {
		String logicalDataType = "", physicalDataType = "";
		
		if (element instanceof Column) {
			// The column must already belong to a table in a schema, because this chain is
			// dereferenced without null checks.
			Database database = ModelHelper.getDatabase(((Column) element).getTable().getSchema());
			DatabaseDefinitionRegistry dbDefReg = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry();
			// This definition supplies both the vendor types used by the helper and the formatting
			// of the result.
			DatabaseDefinition dbDef = dbDefReg.getDefinition(database);
			
			EAnnotation domainAnnotation = element.getEAnnotation("ColumnDomain");
			
			if (domainAnnotation != null) {
				String domainURI = (String)domainAnnotation.getDetails().get("DomainName");
				Domain domain = LogicalUIPlugin.getDefault().getDomain(domainURI);
				
				// Only atomic domains give a base type here; any other kind of domain leaves the
				// result "".
				if (domain != null && domain instanceof AtomicDomain) {
					logicalDataType = ((AtomicDomain)domain).getBaseType();

					if (logicalDataType != null) {
						// The options carry fixed defaults (CHAR, length 10, precision 5, scale 2)
						// that go to the helper with the base type; they are built anew on each
						// call and are not read from preferences.
						TransformToPhysicalOptions options = new TransformToPhysicalOptions();
						options.setDefaultDatatype("CHAR");
						options.setDefaultLength("10");
						options.setDefaultPrecision("5");
						options.setDefaultScale("2");
						
						TransformHelper transformHelper = new TransformHelper(dbDef, options);
						PredefinedDataType pdt = transformHelper.getPhysicalDataType((Column)element, logicalDataType);
			
						physicalDataType = dbDef.getPredefinedDataTypeFormattedName(pdt);
					}
				}
			}
	    }
		
		return physicalDataType;
	}
	
	/**
	 * Returns either "" or a fragment with a leading space, so callers can append it directly to
	 * type text; for example, a CCSID value of "37" gives " CCSID 37".
	 */
	public String getCCSID (TypedElement element) {
		
		String text = "";
		
		// get the domain name for the element
		EAnnotation domainAnnotation = element.getEAnnotation("ColumnDomain");
		if (domainAnnotation != null) {
			String domainURI = (String)domainAnnotation.getDetails().get("DomainName");
			
			// get the domain from the domain URI
			Domain domain = LogicalUIPlugin.getDefault().getDomain(domainURI);
			if (domain != null) {
				
			// find the UDP annotation
			EAnnotation annotation = null;
			// Only the first annotation whose source equals the UDP annotation name is used; any
			// later ones are ignored.
			Iterator iter = domain.getEAnnotations().iterator();
			while (iter.hasNext()) {
				EAnnotation eAnnotation = (EAnnotation) iter.next();
				String source = eAnnotation.getSource();
				if (source != null && source.equals(DataToolsPlugin.ANNOTATION_UDP)) {
					annotation = eAnnotation;
					break;
				}
			}
			
			// find the CCSID entry in the UDP annotation
			if (annotation != null) {
				// Keys are compared case-insensitively, and the first matching key ends the search
				// even when its value is blank.
				for (Iterator iter2 = annotation.getDetails().iterator(); iter2.hasNext();) {
					EStringToStringMapEntryImpl entry = (EStringToStringMapEntryImpl) iter2.next();
					String key = entry.getKey();
					if (key.equalsIgnoreCase(DataToolsPlugin.ANNOTATION_CCSID)) {
						String ccsid = entry.getValue();
						// Blank or whitespace-only values are skipped; a non-blank value is
						// appended as it is, without trimming.
						if (ccsid != null && ccsid.trim().length() > 0) {
							text += " CCSID " + ccsid; //$NON-NLS-1$
						}
						break;
					}
				}
			}
			}
		}
		
		return text.toString();
	}
}
