// Stand-in for org.eclipse.gmf.runtime.emf.type.core.MetamodelType of the graphical modelling runtime (not
// served): the element type of an EClass, whose commands come from its edit helper.
package org.eclipse.gmf.runtime.emf.type.core;

import java.net.URL;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.emf.type.core.edithelper.IEditHelper;
import org.eclipse.gmf.runtime.emf.type.core.requests.IEditCommandRequest;

public class MetamodelType implements IMetamodelType {

	private final String id;

	private final URL iconURL;

	private final String displayName;

	private final EClass eClass;

	private final IEditHelper editHelper;

	public MetamodelType(String id, URL iconURL, String displayName, EClass eClass, IEditHelper editHelper) {
		this.id = id;
		this.iconURL = iconURL;
		this.displayName = displayName;
		this.eClass = eClass;
		this.editHelper = editHelper;
	}

	public MetamodelType(IMetamodelTypeDescriptor descriptor) {
		this(descriptor.getId(), descriptor.getIconURL(), descriptor.getName(), descriptor.getEClass(),
				descriptor.getEditHelper());
	}

	public String getId() {
		return id;
	}

	public URL getIconURL() {
		return iconURL;
	}

	public String getDisplayName() {
		return displayName;
	}

	public EClass getEClass() {
		return eClass;
	}

	public IEditHelper getEditHelper() {
		return editHelper;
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
		return "ElementType[" + id + "]"; //$NON-NLS-1$ //$NON-NLS-2$
	}
}
