package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.ui.project.IProjectHandler;
import com.ibm.datatools.dsoe.ui.project.internal.impl.InternalWorkloadGroupHandler;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.IWorkloadGroup;
import com.ibm.datatools.dsoe.ui.project.model.impl.ProjectModelWCC;

import java.lang.reflect.Proxy;
import java.nio.file.Path;

/**
 * For the workload editor's UI tests: a workload of a tuning project, as the tutorial wizard makes it.
 */
public final class TestWorkloads {

	private TestWorkloads() {
	}

	/** A workload "W1" of group "WG" of the internal project "P" in root/P: new, or listed in its group. */
	public static ProjectModelWCC workload(Path root, boolean listed) {
		String projectPath = root.resolve("P").toString();
		ClassLoader loader = TestWorkloads.class.getClassLoader();
		IProjectHandler projectHandler = (IProjectHandler) Proxy.newProxyInstance(loader,
				new Class<?>[] { IProjectHandler.class },
				(proxy, m, args) -> m.getName().equals("getCurrentPath") ? projectPath : null);
		IProjectModel project = (IProjectModel) Proxy.newProxyInstance(loader,
				new Class<?>[] { IProjectModel.class }, (proxy, m, args) -> {
					switch (m.getName()) {
					case "getProjectHandler": return projectHandler;
					case "isInternal": return true;
					case "getName": return "P";
					default: return null;
					}
				});
		InternalWorkloadGroupHandler[] handler = new InternalWorkloadGroupHandler[1];
		IWorkloadGroup group = (IWorkloadGroup) Proxy.newProxyInstance(loader,
				new Class<?>[] { IWorkloadGroup.class }, (proxy, m, args) -> {
					switch (m.getName()) {
					case "getProjectHandler": return handler[0];
					case "getParent": return project;
					case "getName": return "WG";
					default: return null;
					}
				});
		handler[0] = new InternalWorkloadGroupHandler(project, group);
		if (listed)
			handler[0].addChild("W1");
		return new ProjectModelWCC("W1", group);
	}
}
