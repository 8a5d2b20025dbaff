/*
 * Records one edit to a mapping model: an operation code, the affected component, old and new
 * values, and an optional parent structure or marker. The static factories fill these fields in
 * different layouts for each kind of change, so a reader has to read the fields according to the
 * operation code and the factory that was used. Apart from the fields, the class has no behavior
 * beyond its getters and toString.
 */
package com.ibm.datatools.metadata.mapping.engine;

import com.ibm.datatools.metadata.mapping.model.MSLComponent;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLRefinement;
import com.ibm.datatools.metadata.mapping.model.MSLStructure;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import org.eclipse.core.resources.IMarker;

public class MSLEngineAction {
	/**
	 * These are the operation codes kept in fOp. NOP is not produced by any of the factories
	 * shown.
	 */
	public static final int NOP = 0;

	public static final int ADD = 1;

	public static final int DEL = 2;

	public static final int MOD = 3;

	public static final int MOD_BM = 4;

	int fOp;

	MSLComponent fmslComponent;

	Object fOldValue;

	Object fNewValue;

	MSLStructure fParent;

	IMarker fMarker;

	MSLEngineAction(int op, MSLComponent affectedComp, Object oldValue,
			Object newValue) {
		fOp = op;
		fmslComponent = affectedComp;
		fOldValue = oldValue;
		fNewValue = newValue;
	}

	/**
	 * Used for bookmark edits, so the component and the parent stay null.
	 */
	MSLEngineAction(int op, IMarker marker, Object oldValue, Object newValue) {
		fOp = op;
		fMarker = marker;
		fOldValue = oldValue;
		fNewValue = newValue;
	}

	MSLEngineAction(int op, MSLComponent affectedComp, Object oldValue,
			Object newValue, MSLStructure parent) {
		fOp = op;
		fmslComponent = affectedComp;
		fOldValue = oldValue;
		fNewValue = newValue;
		fParent = parent;
	}

	public static MSLEngineAction createModBookmark(IMarker bookmark,
			Map oldValue, Map newValue) {
		return new MSLEngineAction(MOD_BM, bookmark, oldValue, newValue);
	}

	public static MSLEngineAction createAdd(MSLComponent mslComp,
			MSLStructure parent) {
		return new MSLEngineAction(ADD, mslComp, null, null, parent);
	}

	public static MSLEngineAction createAdd(MSLComponent mslComp,
			Object oldValue, MSLStructure parent) {
		return new MSLEngineAction(ADD, mslComp, oldValue, null, parent);
	}

	public static MSLEngineAction createRemove(MSLComponent mslComp,
			Object oldValue, MSLStructure parent) {
		return new MSLEngineAction(DEL, mslComp, oldValue, null, parent);
	}

	/**
	 * Builds one ADD action per element. An MSLStructure gets its own parent as the parent, and
	 * any other component gets null. A non-MSLComponent element causes a ClassCastException.
	 */
	public static Collection createAdd(Collection components) {
		Vector actions = new Vector(components.size());
		Iterator i = components.iterator();
		while (i.hasNext()) {
			MSLComponent mslComp = (MSLComponent) i.next();
			MSLEngineAction action;
			if (mslComp instanceof MSLStructure)
				action = createAdd(mslComp, ((MSLStructure) mslComp).getParent());
			else
				action = createAdd(mslComp, null);
			actions.add(action);
		}
		return actions;
	}

	/**
	 * Here the parent is stored as the component and the removed child as the old value, which is
	 * a different layout from the three-argument createRemove.
	 */
	public static MSLEngineAction createRemove(MSLStructure parent,
			MSLComponent mslComp) {
		return new MSLEngineAction(DEL, parent, mslComp, null);
	}

	/**
	 * Stores the removed component as the new value, not the old value.
	 */
	public static MSLEngineAction createRemoveSet(
			MSLMappingRootSpecification parent, MSLComponent mslComp) {
		return new MSLEngineAction(DEL, parent, null, mslComp);
	}

	public static MSLEngineAction createMod(MSLRefinement mslRef,
			Object oldValue, Object newValue) {
		return new MSLEngineAction(MOD, mslRef, oldValue, newValue);
	}

	public int getType() {
		return fOp;
	}

	public MSLComponent getMSLComponent() {
		return fmslComponent;
	}

	public Object getOldValue() {
		return fOldValue;
	}

	public Object getNewValue() {
		return fNewValue;
	}

	public MSLStructure getParent() {
		return fParent;
	}

	public IMarker getMarker() {
		return fMarker;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		// NOP and MOD_BM add no prefix, and a bookmark action prints "null" as its component.
		switch (fOp) {
		case ADD:
			sb.append("ADD ");
			break;
		case DEL:
			sb.append("DEL ");
			break;
		case MOD:
			sb.append("MOD ");
			break;
		}

		sb.append(String.valueOf(fmslComponent));
		sb.append(" " + fOldValue);

		return sb.toString();
	}

}
