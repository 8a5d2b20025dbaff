/*
 * Defines a fixed set of element types for LUW storage items. Each type pairs a UML metaclass, a
 * localized display name, an optional stereotype name and an optional id. Every instance is
 * created in a static field and adds itself to a shared list during construction, and
 * getEnumeratedValues exposes that list read-only. Ordinals come from the base type's counter,
 * which the constructor reads and then advances. The container, matcher, metamodel, advice and
 * specialization queries return null or false, and only the edit helper is built, on demand.
 */
package com.ibm.datatools.db2.luw.storage.diagram.ui.viz;

import com.ibm.datatools.db2.luw.storage.diagram.ui.LUWStorageDiagramUIPlugin;
import com.ibm.datatools.viz.sqlmodel.ui.internal.providers.SemanticServiceEditHelper;
import com.ibm.xtools.uml.core.internal.util.IUMLType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.gmf.runtime.emf.core.internal.util.ElementType;
import org.eclipse.gmf.runtime.emf.type.core.IContainerDescriptor;
import org.eclipse.gmf.runtime.emf.type.core.IElementMatcher;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.IMetamodelType;
import org.eclipse.gmf.runtime.emf.type.core.edithelper.IEditHelper;
import org.eclipse.gmf.runtime.emf.type.core.edithelper.IEditHelperAdvice;
import org.eclipse.uml2.uml.Stereotype;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * LUWItemTypeInfo represents the LUW storage model element types.
 */

public class LUWItemTypeInfo extends ElementType implements IUMLType {

	/**
	 * These ids replace the EClass name for the two tablespace types only; the other types pass
	 * null and keep the base name.
	 */
	private static final String REGULAR_ID = "LUW_REGULAR_TABLESPACE_TYPE_INFO"; //$NON-NLS-1$
	private static final String LARGE_ID = "LUW_LOB_TABLESPACE_TYPE_INFO"; //$NON-NLS-1$

	/**
	 * serialVersionUID - Do not change value
	 */
	private static final long serialVersionUID = 1;
	
	private String id = null;
	/**
	 * Static list shared by all instances. It is declared before the type constants so it already
	 * exists when their constructors add to it; moving it below them would leave it null during
	 * their construction.
	 */
	private static List _values = new ArrayList();

	private String stereotypeName;
	private IEditHelper editHelper;
	
	static LUWItemTypeInfo LUW_REGULAR_TABLESPACE_TYPE_INFO = new LUWItemTypeInfo(
			UMLPackage.eINSTANCE.getComponent(), 
			LUWStorageDiagramUIPlugin.getResourceString("viz.LUWItemTypeInfo.LUW_REGULAR_TABLESPACE_TYPE_INFO"), //$NON-NLS-1$
			LUWStorageProfile.REGULAR_TABLESPACE,
			REGULAR_ID);	
	
	static LUWItemTypeInfo LUW_LOB_TABLESPACE_TYPE_INFO = new LUWItemTypeInfo(
			UMLPackage.eINSTANCE.getComponent(), 
			LUWStorageDiagramUIPlugin.getResourceString("viz.LUWItemTypeInfo.LUW_LOB_TABLESPACE_TYPE_INFO"), //$NON-NLS-1$
			LUWStorageProfile.LARGE_TABLESPACE,
			LARGE_ID);
	
	static LUWItemTypeInfo LUW_BUFFERPOOL_TYPE_INFO = new LUWItemTypeInfo(
			UMLPackage.eINSTANCE.getComponent(),
			LUWStorageDiagramUIPlugin.getResourceString("viz.LUWItemTypeInfo.LUW_BUFFERPOOL_TYPE_INFO"), //$NON-NLS-1$
			LUWStorageProfile.BUFFERPOOL, null);
	
	static LUWItemTypeInfo LUW_CONTAINER_TYPE_INFO = new LUWItemTypeInfo(
			UMLPackage.eINSTANCE.getComponent(),
			LUWStorageDiagramUIPlugin.getResourceString("viz.LUWItemTypeInfo.LUW_CONTAINER_TYPE_INFO"), //$NON-NLS-1$
			LUWStorageProfile.CONTAINER, null);
	
	/**
	 * The plain table realization type has no stereotype, so its stereotype name is null.
	 */
	static LUWItemTypeInfo LUW_TABLE_REALIZATION_TYPE_INFO = new LUWItemTypeInfo(
			UMLPackage.eINSTANCE.getComponentRealization(), 
			LUWStorageDiagramUIPlugin.getResourceString("viz.LUWItemTypeInfo.LUW_TABLE_REALIZATION_TYPE_INFO"), //$NON-NLS-1$
			null, null);
	
	static LUWItemTypeInfo LUW_INDEX_TABLE_REALIZATION_TYPE_INFO = new LUWItemTypeInfo(
			UMLPackage.eINSTANCE.getComponentRealization(), 
			LUWStorageDiagramUIPlugin.getResourceString("viz.LUWItemTypeInfo.LUW_INDEX_TABLE_REALIZATION_TYPE_INFO"), //$NON-NLS-1$
			LUWStorageProfile.INDEX, null);
	
	/**
	 * Delegates to the static list, so every instance returns the same set of types.
	 */
	protected List getValues() {
		return getEnumeratedValues();
	}

	public String getEClassName() {
		// For example, the regular tablespace type returns REGULAR_ID, while the buffer pool type,
		// whose id is null, returns the base result.
		return id == null ? super.getEClassName() : id;
	}
	
	protected LUWItemTypeInfo(EClass kind, String name, Stereotype stereotype, String id) {
		// The current counter value becomes this type's ordinal and the counter is then advanced,
		// so the constants get successive ordinals in declaration order.
		super(name, name, kind, getNextOrdinal());
		setNextOrdinal(getNextOrdinal() + 1);
		// Only the stereotype's name is kept; a null stereotype gives a null name.
		stereotypeName = stereotype != null ? stereotype.getName() : null;
		this.id = id;
		// Registration happens as part of construction, so any new instance, including one made
		// through a subclass, joins the shared list.
		_values.add(this);
	}
	
	/**
	 * Return an unmodifiable view of the list of possible element types defined by this enumeration.
	 * 
	 * @return a list of <code>IElementType</code> instances.
	 */
	public static List getEnumeratedValues() {
		// Callers cannot add to the returned view, but they do see types registered later.
		return Collections.unmodifiableList(_values);
	}

	public String getStereotypeName() {
		return stereotypeName;
	}

	public IContainerDescriptor getEContainerDescriptor() {
		return null;
	}

	public IEditHelperAdvice getEditHelperAdvice() {
		return null;
	}

	public IElementMatcher getMatcher() {
		return null;
	}

	public IMetamodelType getMetamodelType() {
		return null;
	}

	public String[] getSpecializedTypeIds() {
		return null;
	}

	public IElementType[] getSpecializedTypes() {
		return null;
	}

	public boolean isSpecializationOf(IElementType type) {
		return false;
	}

	public IEditHelper getEditHelper() {
		// The edit helper is built on the first request and reused for later calls on the same
		// instance.
		if (editHelper == null) {
			editHelper = new SemanticServiceEditHelper();
		}
		return editHelper;
	}
}
