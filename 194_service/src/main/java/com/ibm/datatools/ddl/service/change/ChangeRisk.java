package com.ibm.datatools.ddl.service.change;

import com.ibm.datatools.ddl.service.command.SQLChangeCommand;
import com.ibm.dbtools.sql.pkey.PKey;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Ties a changed object, or a PKey to look it up later, to the risk types found for it.
 */
public class ChangeRisk {
	private SQLObject obj;
	private ChangeRiskType[] types;

	/*
	 * Key used to find the object in a database when it was not given directly
	 */
	private PKey objKey;

	private boolean isReviewed;

	// An index into the risk types is the key and a sub-type of SQLObject is the value
	// used to represent the risk at that index.
	private Map<Integer, SQLObject> subTypeMaps;

	public ChangeRisk(SQLObject obj, ChangeRiskType[] types) {
		this.obj = obj;
		this.types = types;
	}

	/**
	 * Created with a key only: getObject() returns null until setObject(Database) resolves it.
	 */
	public ChangeRisk(PKey pkey, ChangeRiskType[] types) {
		this.objKey = pkey;
		this.types = types;
	}

	public SQLObject getObject() {
		return obj;
	}

	/**
	 * Used to set object only from PKey, which only set when create class object
	 * without it.
	 * 
	 * @param db
	 */
	public void setObject(Database db) {
		// This fails if the risk was built with an object rather than a key, because objKey is
		// then null.
		obj = (SQLObject) objKey.find(db);
	}

	public ChangeRiskType[] getRiskTypes() {
		return types;
	}

	// Allows updating the risk types without creating a new risk.
	public void setRiskTypes(ChangeRiskType[] types) {
		this.types = types;
	}

	public boolean isReviewed() {
		return isReviewed;
	}

	public void setReviewed(boolean isReviewed) {
		this.isReviewed = isReviewed;
	}

	public ChangeRiskType.ChangeRiskLevel getRiskLevel() {
		// Returns null when there are no types. Otherwise it gives the most severe level present:
		// ERROR before WARNING before INFORM.
		if (types == null || types.length == 0)
			return null;

		// NOTE: The order of these if-else checks does matter.
		for (ChangeRiskType risk : types) {
			if (risk.isError())
				return ChangeRiskType.ChangeRiskLevel.ERROR;
		}
		for (ChangeRiskType risk : types) {
			if (risk.isWarn())
				return ChangeRiskType.ChangeRiskLevel.WARNING;
		}

		return ChangeRiskType.ChangeRiskLevel.INFORM;
	}

	public boolean isError() {
		ChangeRiskType.ChangeRiskLevel riskLevel = getRiskLevel();
		if (riskLevel != null && riskLevel == ChangeRiskType.ChangeRiskLevel.ERROR) {
			return true;
		}
		return false;
	}

	public boolean isWarn() {
		ChangeRiskType.ChangeRiskLevel riskLevel = getRiskLevel();
		if (riskLevel != null && riskLevel == ChangeRiskType.ChangeRiskLevel.WARNING) {
			return true;
		}
		return false;
	}

	public boolean isInform() {
		ChangeRiskType.ChangeRiskLevel riskLevel = getRiskLevel();
		if (riskLevel != null && riskLevel == ChangeRiskType.ChangeRiskLevel.INFORM) {
			return true;
		}
		return false;
	}

	// Access method to get subtype map
	public Map<Integer, SQLObject> getSubTypeMaps() {
		return subTypeMaps;
	}

	// Access method to set subtype map
	public void setSubTypeMaps(Map<Integer, SQLObject> subTypeMaps) {
		this.subTypeMaps = subTypeMaps;
	}

	public String getLiteral() {
		if (types == null || types.length == 0)
			return ""; //$NON-NLS-1$

		String literal = ""; //$NON-NLS-1$
		
		// Builds one message per type, each followed by a space, so the result always ends with a
		// trailing space.
		for (int i=0; i < types.length; i++) {
			
			ChangeRiskType riskType = types[i];
			SQLObject riskObj = null;
			
			// Try to retrieve the object based on individual risk type first
			if (subTypeMaps != null) {
				// Keys in subTypeMaps are positions in the types array, so replacing the types
				// through setRiskTypes can leave this map out of step.
				riskObj = subTypeMaps.get(Integer.valueOf(i));
			}
			
			// If risk object cannot be retrieve by index position, simply use the object as this is
			// the parent object.
			if (riskObj == null) {
				riskObj = obj;
			}
			
			String riskLiteral = ChangeRiskTypeMessageFactory.getRiskMsg(riskType, riskObj);
			literal += riskLiteral + " "; //$NON-NLS-1$
		}
		
		return literal;
	}

	public ChangeRiskType getFirstRiskType() {
		if (types == null || types.length == 0)
			return null;
		return types[0];
	}

	/**
	 * Two risks are equal when they have the same qualified object name and the same set of risk
	 * types, regardless of order. Risks whose object is not yet resolved never compare equal.
	 * The matching hashCode is based on the qualified object name only.
	 */
	public boolean equals(Object obj) {
		if (!(obj instanceof ChangeRisk))
			return false;

		ChangeRisk targetRisk = (ChangeRisk) obj;
		SQLObject targetObj = targetRisk.getObject();
		if (targetObj == null)
			return false;
		// same object
		String qualifiedName = SQLChangeCommand.getQualifiedName(this.obj);
		String targetObjQualifiedName = SQLChangeCommand.getQualifiedName(targetObj);
		if (qualifiedName == null || qualifiedName.equals(targetObjQualifiedName) == false)
			return false;

		// same risks
		ChangeRiskType[] riskTypes = getRiskTypes();
		ChangeRiskType[] targetRiskTypes = targetRisk.getRiskTypes();
		if (riskTypes == null || targetRiskTypes == null)
			return false;
		// Checking the lengths together with containment both ways still treats [A,A,B] and
		// [A,B,B] as equal.
		if (riskTypes.length != targetRiskTypes.length)
			return false;

		List types = Arrays.asList(riskTypes);
		List targetTypes = Arrays.asList(targetRiskTypes);
		for (Object type : types) {
			if (!targetTypes.contains(type)) {
				return false;
			}
		}
		for (Object targetType : targetTypes) {
			if (types.contains(targetType) == false) {
				return false;
			}
		}

		return true;
	}

	public int hashCode() {
		if (this.obj == null)
			return 0;
		String qualifiedName = SQLChangeCommand.getQualifiedName(this.obj);
		return qualifiedName == null ? 0 : qualifiedName.hashCode();
	}

	/**
	 * @return Returns the objKey.
	 */
	public PKey getObjKey() {
		return objKey;
	}
}
