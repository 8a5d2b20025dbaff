package com.ibm.datatools.common.ui.diagnoser.util;

import java.util.BitSet;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;

import com.ibm.datatools.common.util.ConnectionProfileUtility;

/**
 * What a smart control's value must be: its kind (bits of {@link SmartConstants}), whether it is
 * required, its length, precision and scale, and, for SQL names, the database whose rules apply
 * and the constraints of the qualifier. Named constraints ("Delimiter", "ReserveLength", "System",
 * "NamingOption" ...) are kept for the diagnosers that read them.
 */
public class SmartConstraints {

	private BitSet type = new BitSet();
	private String subtype;
	private String description = ""; //$NON-NLS-1$
	private boolean required;
	private int minLength = 0;
	private int maxLength = -1;
	private short precision = -1;
	private short scale = -1;
	private DatabaseDefinition databaseDefinition;
	private ConnectionInfo connectionInfo;
	private IConnectionProfile connectionProfile;
	private SmartConstraints qualifier;
	private final Map<String, Object> constraints = new HashMap<String, Object>();

	public SmartConstraints() {
	}

	public SmartConstraints(int kind) {
		type.set(kind);
	}

	public BitSet getType() {
		return type;
	}

	public void setType(BitSet type) {
		this.type = type;
	}

	/** Makes the value of the one kind given. */
	public void setType(int kind) {
		type = new BitSet();
		type.set(kind);
	}

	public boolean isType(int kind) {
		return type.get(kind);
	}

	public String getSubtype() {
		return subtype;
	}

	/** What the name names ("Schema", "Jar", "StoredProcedure" ...), for messages and diagnosers. */
	public void setSubtype(String subtype) {
		this.subtype = subtype;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description == null ? "" : description; //$NON-NLS-1$
	}

	public boolean isRequired() {
		return required;
	}

	public void setRequired(boolean required) {
		this.required = required;
	}

	public int getMinLength() {
		return minLength;
	}

	public int getMaxLength() {
		return maxLength;
	}

	/** The longest the value may be; -1 for no limit. For SQL names, in catalog form. */
	public void setMaxLength(int maxLength) {
		this.maxLength = maxLength;
	}

	public void setMinMaxLength(int min, int max) {
		this.minLength = min;
		this.maxLength = max;
	}

	public short getPrecision() {
		return precision;
	}

	public short getScale() {
		return scale;
	}

	public void setPrecision(short precision) {
		this.precision = precision;
	}

	public void setPrecisionScale(short precision, short scale) {
		this.precision = precision;
		this.scale = scale;
	}

	public void setDatabaseDefinition(DatabaseDefinition def) {
		this.databaseDefinition = def;
	}

	public void setConnectionInfo(ConnectionInfo info) {
		this.connectionInfo = info;
		if (info != null && info.getDatabaseDefinition() != null) {
			this.databaseDefinition = info.getDatabaseDefinition();
		}
	}

	public void setConnectionProfile(IConnectionProfile profile) {
		this.connectionProfile = profile;
		DatabaseDefinition def = profile == null ? null : ConnectionProfileUtility.getDatabaseDefinition(profile);
		if (def != null) {
			this.databaseDefinition = def;
		}
	}

	public IConnectionProfile getConnectionProfile() {
		return connectionProfile;
	}

	public ConnectionInfo getConnectionInfo() {
		return connectionInfo;
	}

	/** The database definition whose naming rules apply: the one set, or that of the connection. */
	public DatabaseDefinition getDatabaseDefinition() {
		return databaseDefinition;
	}

	/** The products and versions whose rules apply: {product, version} of the database definition. */
	public String[] getPlatforms() {
		if (databaseDefinition == null) {
			return new String[0];
		}
		return new String[] { databaseDefinition.getProduct(), databaseDefinition.getVersion() };
	}

	/** The constraints of the qualifier of a qualified SQL name; made on first use. */
	public SmartConstraints getQualifier() {
		if (qualifier == null) {
			qualifier = new SmartConstraints(SmartConstants.SQL_SCHEMA);
			qualifier.setSubtype("Schema"); //$NON-NLS-1$
			qualifier.databaseDefinition = databaseDefinition;
		}
		return qualifier;
	}

	public void setConstraint(String name, Object value) {
		constraints.put(name, value);
	}

	public Object getConstraint(String name) {
		return constraints.get(name);
	}
}
