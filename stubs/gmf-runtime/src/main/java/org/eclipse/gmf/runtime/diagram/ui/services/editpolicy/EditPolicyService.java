// Stand-in for org.eclipse.gmf.runtime.diagram.ui.services.editpolicy.EditPolicyService of the graphical
// modelling runtime (not served): every edit policy provider (extension point
// org.eclipse.gmf.runtime.editpolicyProviders) that provides for an edit part installs its policies. A declaration
// with <context editparts="id,..."/> is asked only about the edit parts its <object id=".." class="type(plugin)">
// children with those ids match: an instance of the type whose <method name="a().b()" value="v,..."/> give one of the
// values.
package org.eclipse.gmf.runtime.diagram.ui.services.editpolicy;

import java.util.Arrays;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.Service;

public class EditPolicyService extends Service {

	private static EditPolicyService instance;

	protected EditPolicyService() {
		super("org.eclipse.gmf.runtime.editpolicyProviders"); //$NON-NLS-1$
	}

	public static synchronized EditPolicyService getInstance() {
		if (instance == null) {
			instance = new EditPolicyService();
		}
		return instance;
	}

	public void createEditPolicies(EditPart editPart) {
		executeAll(new CreateEditPoliciesOperation(editPart));
	}

	protected boolean supports(IConfigurationElement declaration, IOperation operation) {
		IConfigurationElement[] context = declaration.getChildren("context"); //$NON-NLS-1$
		if (context.length == 0 || !(operation instanceof CreateEditPoliciesOperation)) {
			return true;
		}
		EditPart editPart = ((CreateEditPoliciesOperation) operation).getEditPart();
		IConfigurationElement[] objects = declaration.getChildren("object"); //$NON-NLS-1$
		for (int i = 0; i < objects.length; i++) {
			if (Arrays.asList(context[0].getAttribute("editparts").split("\\s*,\\s*")).contains(objects[i].getAttribute("id")) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					&& matches(objects[i], editPart)) {
				return true;
			}
		}
		return false;
	}

	private static boolean matches(IConfigurationElement object, Object editPart) {
		if (!isA(editPart.getClass(), object.getAttribute("class").replaceAll("\\(.*\\)", "").trim())) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			return false;
		}
		IConfigurationElement[] methods = object.getChildren("method"); //$NON-NLS-1$
		for (int i = 0; i < methods.length; i++) {
			Object value = editPart;
			try {
				for (String name : methods[i].getAttribute("name").replaceAll("\\(\\)$", "").split("\\(\\)\\.")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					value = value == null ? null : value.getClass().getMethod(name).invoke(value);
				}
			} catch (Exception e) {
				return false;
			}
			if (value == null || !Arrays.asList(methods[i].getAttribute("value").split("\\s*,\\s*")).contains(String.valueOf(value))) { //$NON-NLS-1$ //$NON-NLS-2$
				return false;
			}
		}
		return true;
	}

	private static boolean isA(Class type, String name) {
		if (type == null) {
			return false;
		}
		if (type.getName().equals(name) || isA(type.getSuperclass(), name)) {
			return true;
		}
		Class[] interfaces = type.getInterfaces();
		for (int i = 0; i < interfaces.length; i++) {
			if (isA(interfaces[i], name)) {
				return true;
			}
		}
		return false;
	}
}
