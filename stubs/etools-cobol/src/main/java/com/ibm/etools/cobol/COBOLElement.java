// Stand-in for com.ibm.etools.cobol.COBOLElement of another product's COBOL data model (not served): a data item:
// level, name, type, storage descriptor, OCCURS array and its level-88 conditions.
package com.ibm.etools.cobol;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.impl.EObjectImpl;

import com.ibm.etools.typedescriptor.InstanceTDBase;

public class COBOLElement extends EObjectImpl {
	private String name;
	private String level;
	private boolean isFiller;
	private COBOLClassifier sharedType;
	private InstanceTDBase instanceTDBase;
	private COBOLFixedLengthArray array;
	private final List contains = new ArrayList();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public boolean getIsFiller() {
		return isFiller;
	}

	public void setIsFiller(boolean isFiller) {
		this.isFiller = isFiller;
	}

	public COBOLClassifier getSharedType() {
		return sharedType;
	}

	public void setSharedType(COBOLClassifier sharedType) {
		this.sharedType = sharedType;
	}

	public InstanceTDBase getInstanceTDBase() {
		return instanceTDBase;
	}

	public void setInstanceTDBase(InstanceTDBase instanceTDBase) {
		this.instanceTDBase = instanceTDBase;
	}

	/** The OCCURS clause, or null. */
	public COBOLFixedLengthArray getArray() {
		return array;
	}

	public void setArray(COBOLFixedLengthArray array) {
		this.array = array;
	}

	/** The level-88 condition names (COBOL88Element) of the item. */
	public List getContains() {
		return contains;
	}

	public String toString() {
		return level + " " + name;
	}
}
