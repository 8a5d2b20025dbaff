package com.ibm.datatools.common.ui.diagnoser;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import com.ibm.datatools.common.ui.diagnoser.util.SmartConstraints;
import com.ibm.datatools.common.ui.diagnoser.util.SmartUtil;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.SQLIdentifier;

/**
 * Finds a name that is already taken, comparing SQL names in catalog form, and makes a name
 * unique by numbering it.
 */
public class UniquenessDiagnoser implements ISmartDiagnoser {

	/** The names already taken; subclasses give them. */
	protected Collection getExistingObjects(SmartConstraints constraints) {
		return Collections.EMPTY_LIST;
	}

	private static char delimiter(SmartConstraints constraints) {
		Object d = constraints.getConstraint("Delimiter"); //$NON-NLS-1$
		return d instanceof String && ((String) d).length() > 0 ? ((String) d).charAt(0) : SQLIdentifier.DEFAULT_DELIMITER;
	}

	/** The naming rules of the product and version given ({product, version}); those of any server where none is given. */
	private static int platform(String[] platforms) {
		if (platforms == null || platforms.length < 2 || platforms[0] == null || platforms[1] == null) {
			return SQLIdentifier.PLATFORM_ANY;
		}
		return DB2Version.getSharedInstance(platforms[0], platforms[1]).getSQLIdentifierPlatform();
	}

	private static boolean contains(Collection existing, String value, char delim, int platform) {
		if (existing == null) {
			return false;
		}
		String catalog = SQLIdentifier.convertUserInput(value, delim, platform);
		for (Iterator it = existing.iterator(); it.hasNext();) {
			Object o = it.next();
			if (o != null && (o.toString().equals(value) || SQLIdentifier.convertUserInput(o.toString(), delim, platform).equals(catalog))) {
				return true;
			}
		}
		return false;
	}

	public String diagnose(SmartConstraints constraints, String value) {
		if (value == null || value.length() == 0) {
			return null;
		}
		if (contains(getExistingObjects(constraints), value, delimiter(constraints), platform(constraints.getPlatforms()))) {
			return Messages.bind(Messages.NOT_UNIQUE, value);
		}
		return null;
	}

	public String makeUnique(SmartConstraints constraints, String value) {
		return makeUnique(constraints, getExistingObjects(constraints), value, delimiter(constraints), constraints.getPlatforms());
	}

	/** The value, or, where it is taken, the value numbered with the lowest number that makes it unique. */
	protected String makeUnique(SmartConstraints constraints, Collection existing, String value, char delim, String[] platforms) {
		int platform = platform(platforms);
		if (!contains(existing, value, delim, platform)) {
			return value;
		}
		String base = SmartUtil.removeIDCounter(value, delim);
		int count = Math.max(1, SmartUtil.getIDCounter(value, delim) + 1);
		String candidate;
		do {
			candidate = SmartUtil.concatName(base, count++, constraints.getMaxLength(), delim);
		} while (contains(existing, candidate, delim, platform));
		return candidate;
	}
}
