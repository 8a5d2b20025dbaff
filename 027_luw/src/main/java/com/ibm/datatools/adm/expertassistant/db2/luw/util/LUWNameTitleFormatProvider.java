package com.ibm.datatools.adm.expertassistant.db2.luw.util;

import com.ibm.datatools.adm.expertassistant.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.explorer.model.Instance;
import com.ibm.db.models.db2.luw.LUWDatabasePackage;
import com.ibm.db.models.db2.luw.LUWIndex;
import com.ibm.db.models.db2.luw.LUWTable;

import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.ENamedElement;

/**
 * This class provides a consistent name format and title format for long lists
 * of objects
 * <ul>
 * <li>The name lists the first object only, followed by a continuation marker
 * if there are more objects.</li>
 * <li>The title lists up to five objects, followed by a continuation marker if
 * there are more objects.</li>
 * </ul>
 */

public class LUWNameTitleFormatProvider {
	private String prefix;
	private List<?> objects;

	public LUWNameTitleFormatProvider(String prefix, List<?> objects) {
		this.prefix = prefix;
		this.objects = objects;

	}

	/**
	 * Requires at least one object; an empty list throws on get(0).
	 */
	public String getName() {
		StringBuffer name = new StringBuffer(prefix);
		name.append(' ');
		// The schema prefix is empty for objects other than tables, indexes and packages, so only
		// those show as schema.name.
		name.append(getSchema(objects.get(0)));
		name.append(getName(objects.get(0)));

		if (objects.size() > 1) {
			name.append(IAManager.COMMA);
			name.append(' ');
			name.append(IAManager.ETC);

		}
		return name.toString();
	}

	private String getName(Object object) {
		StringBuffer name = new StringBuffer();

		// SQL objects without ENamedElement contribute an empty name rather than failing.
		if (object instanceof SQLObject) {
			if (object instanceof ENamedElement) {
				name.append(((ENamedElement) object).getName());
			}
		} else if (object instanceof Instance) {
			name.append(((Instance) object).getName());
		} else if (object instanceof IConnectionProfile) {
			name.append(((IConnectionProfile) object).getName());
		}
		return name.toString();
	}

	private String getSchema(Object object) {
		StringBuffer name = new StringBuffer();
		if (object instanceof LUWTable) {
			// Throws if the table, index or package has no schema.
			name.append(((LUWTable) object).getSchema().getName());
			name.append(IAManager.DOT);
		} else if (object instanceof LUWIndex) {
			name.append(((LUWIndex) object).getSchema().getName());
			name.append(IAManager.DOT);
		} else if (object instanceof LUWDatabasePackage) {
			name.append(((LUWDatabasePackage) object).getSchema().getName());
			name.append(IAManager.DOT);
		}

		return name.toString();
	}

	/**
	 * Shows at most five objects. Example with seven objects: "prefix a, b, c, d, e, " followed by
	 * the continuation marker, with items six and seven omitted.
	 */
	public String getTitle() {
		StringBuffer name = new StringBuffer(prefix);
		for (int i = 0; i < objects.size(); i++) {
			// The comma goes before every item but the first, so no trailing comma appears except
			// before the marker.
			if (i != 0) {
				name.append(IAManager.COMMA);
			}
			name.append(' ');
			if (i == 5) {
				name.append(IAManager.ETC);
				break;
			} else {
				name.append(getSchema(objects.get(i)));
				name.append(getName(objects.get(i)));
			}
		}
		return name.toString();
	}

}
