// Stand-in for com.ibm.ccl.pli.PLIElement of the maker's PL/I data model (not served): a declared variable or member:
// level, name, type, storage descriptor and dimensions.
package com.ibm.ccl.pli;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.impl.EObjectImpl;

import com.ibm.etools.typedescriptor.InstanceTDBase;

public class PLIElement extends EObjectImpl {
	private String name;
	private String level;
	private PLIClassifier sharedType;
	private InstanceTDBase instanceTDBase;
	private final List array = new ArrayList();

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

	public PLIClassifier getSharedType() {
		return sharedType;
	}

	public void setSharedType(PLIClassifier sharedType) {
		this.sharedType = sharedType;
	}

	public InstanceTDBase getInstanceTDBase() {
		return instanceTDBase;
	}

	public void setInstanceTDBase(InstanceTDBase instanceTDBase) {
		this.instanceTDBase = instanceTDBase;
	}

	/** The dimensions (PLIArray), outermost first; empty for a scalar. */
	public List getArray() {
		return array;
	}

	public String toString() {
		return level + " " + name;
	}
}
