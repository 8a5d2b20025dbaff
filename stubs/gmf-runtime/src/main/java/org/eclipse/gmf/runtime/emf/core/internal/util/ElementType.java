// Stand-in for org.eclipse.gmf.runtime.emf.core.internal.util.ElementType of the graphical modelling runtime
// (not served; an early form of its element types): an enumerated element type, named and numbered when made,
// of an EClass; its edits are made by its edit helper.
package org.eclipse.gmf.runtime.emf.core.internal.util;

import java.io.Serializable;
import java.net.URL;
import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.edithelper.IEditHelper;
import org.eclipse.gmf.runtime.emf.type.core.requests.IEditCommandRequest;

public abstract class ElementType implements IElementType, Serializable {

	private static final long serialVersionUID = 1L;

	private static int nextOrdinal = 0;

	private final String displayName;
	private final String name;
	private final transient EClass eClass;
	private final int ordinal;

	protected ElementType(String displayName, String name, EClass eClass, int ordinal) {
		this.displayName = displayName;
		this.name = name;
		this.eClass = eClass;
		this.ordinal = ordinal;
	}

	/** The number the next type made is given. */
	protected static synchronized int getNextOrdinal() {
		return nextOrdinal;
	}

	protected static synchronized void setNextOrdinal(int ordinal) {
		nextOrdinal = ordinal;
	}

	/** The types of the enumeration this type belongs to. */
	protected abstract List getValues();

	public int getOrdinal() {
		return ordinal;
	}

	public String getName() {
		return name;
	}

	public String getId() {
		return name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public URL getIconURL() {
		return null;
	}

	public EClass getEClass() {
		return eClass;
	}

	/** The name of the EClass of the elements of this type. */
	public String getEClassName() {
		return eClass == null ? null : eClass.getName();
	}

	public ICommand getEditCommand(IEditCommandRequest request) {
		IEditHelper helper = getEditHelper();
		return helper == null ? null : helper.getEditCommand(request);
	}

	public boolean canEdit(IEditCommandRequest request) {
		IEditHelper helper = getEditHelper();
		return helper != null && helper.canEdit(request);
	}

	public Object getAdapter(Class adapter) {
		return adapter.isInstance(this) ? this : null;
	}

	public String toString() {
		return name;
	}
}
