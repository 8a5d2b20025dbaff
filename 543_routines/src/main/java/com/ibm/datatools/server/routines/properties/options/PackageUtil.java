package com.ibm.datatools.server.routines.properties.options;

import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogProcedure;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;

/**
 * Helper shared by the package id and package version elements to locate the zSeries package
 * options.
 */
public class PackageUtil {
	/**
	 * This method looks for the object of class ZSeriesRoutineExtOptions that has the
	 * annotation "zSeriesPackage". If one is not found, null is returned.
	 */
	public static ZSeriesRoutineExtOptions getZSeriesRoutineExtOptions(Routine m_routine) {

		if (!(m_routine instanceof ZSeriesCatalogProcedure))
			return null;

		// Search for the extended option with the annotation "zSeriesPackage"
		EList extendedOptions = ((ZSeriesCatalogProcedure) m_routine).getExtendedOptions();
		
		// A null or empty options list returns null, the same result as finding no match.
		if (extendedOptions == null || extendedOptions.isEmpty()) {
			return null;
		}
			
		// The first matching entry wins; elements of other types, or without the "zSeriesPackage"
		// annotation, are skipped.
		for (Iterator it = extendedOptions.iterator(); it.hasNext(); ) {
			Object object = it.next();
			if (!(object instanceof ZSeriesRoutineExtOptions))
				continue;

			ZSeriesRoutineExtOptions extOpt = (ZSeriesRoutineExtOptions) object;
			EAnnotation ann = extOpt.getEAnnotation("zSeriesPackage");
			if (ann != null)
				return extOpt;
		}
		
		return null;
	}
	
}
