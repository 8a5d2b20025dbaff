// Stand-in for the facet project creation providers of the web tools Java EE projects: a model with the project name,
// its facet model (by facet id: version, add to EAR) and EAR name; its operation creates the project with its content
// folder, its installed facet and its component file, and the EAR project it is added to.
package org.eclipse.jst.j2ee.internal.project;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.wst.common.componentcore.ComponentCore;
import org.eclipse.wst.common.componentcore.datamodel.properties.IFacetProjectCreationDataModelProperties;
import org.eclipse.wst.common.componentcore.datamodel.properties.IFacetProjectCreationDataModelProperties.FacetDataModelMap;
import org.eclipse.wst.common.frameworks.datamodel.DataModelFactory;
import org.eclipse.wst.common.frameworks.datamodel.IDataModel;
import org.eclipse.wst.common.frameworks.datamodel.IDataModelOperation;
import org.eclipse.wst.common.frameworks.datamodel.IDataModelProvider;
import org.eclipse.wst.common.project.facet.core.ProjectFacetsManager;

/**
 * Creates facet projects without the web tools faceted project framework: init stores only a
 * default facet version, and the operation makes the project and writes its facet and component
 * files directly.
 */
public abstract class FacetProjectCreationDataModelProvider implements IDataModelProvider {

	public static final String FACET_PROJECT_NAME = "IFacetDataModelProperties.FACET_PROJECT_NAME";

	public static final String FACET_VERSION_STR = "IFacetDataModelProperties.FACET_VERSION_STR";

	public static final String EAR_PROJECT_NAME = "IJ2EEFacetProjectCreationDataModelProperties.EAR_PROJECT_NAME";

	public static final String ADD_TO_EAR = "IJ2EEFacetInstallDataModelProperties.ADD_TO_EAR";

	protected final String facetId;

	protected final String defaultVersion;

	protected final String contentFolder;

	protected FacetProjectCreationDataModelProvider(String facetId, String defaultVersion, String contentFolder) {
		this.facetId = facetId;
		this.defaultVersion = defaultVersion;
		this.contentFolder = contentFolder;
	}

	public void init(IDataModel model) {
		IDataModel facetModel = DataModelFactory.createDataModel(new IDataModelProvider() {
			public void init(IDataModel m) {
				m.setProperty(FACET_VERSION_STR, defaultVersion);
			}

			public IDataModelOperation getDefaultOperation(IDataModel m) {
				return null;
			}
		});
		FacetDataModelMap map = new FacetDataModelMap();
		map.put(facetId, facetModel);
		model.setProperty(IFacetProjectCreationDataModelProperties.FACET_DM_MAP, map);
	}

	public IDataModelOperation getDefaultOperation(final IDataModel model) {
		return new IDataModelOperation() {
			public IStatus execute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				IDataModel facetModel = ((FacetDataModelMap) model.getProperty(IFacetProjectCreationDataModelProperties.FACET_DM_MAP)).get(facetId);
				String name = model.getStringProperty(FACET_PROJECT_NAME);
				String ear = model.getStringProperty(EAR_PROJECT_NAME);
				try {
					// This single facet file names only this facet, and it overwrites any file
					// already there.
					createProject(name, facetId, facetModel.getStringProperty(FACET_VERSION_STR), contentFolder, monitor);
					if (ear.length() > 0 && facetModel.getBooleanProperty(ADD_TO_EAR)) {
						createProject(ear, "jst.ear", "5.0", "EarContent", monitor);
					}
				} catch (CoreException e) {
					throw new ExecutionException(e.getMessage(), e);
				}
				// Unlike the web tools operation, this one never returns an error status; a
				// workspace failure is thrown as an ExecutionException instead.
				return Status.OK_STATUS;
			}
		};
	}

	/** Creates and opens the project (if it does not exist) with its content folder, facet and component file. */
	public static IProject createProject(String name, String facet, String version, String content, IProgressMonitor monitor) throws CoreException {
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(name);
		if (!project.exists()) {
			// made with its facet nature, which a later description change could only add under the workspace's rule
			IProjectDescription created = ResourcesPlugin.getWorkspace().newProjectDescription(name);
			created.setNatureIds(new String[] { ProjectFacetsManager.NATURE_ID });
			project.create(created, monitor);
		}
		if (!project.isOpen()) {
			project.open(monitor);
		}
		IProjectDescription description = project.getDescription();
		if (!description.hasNature(ProjectFacetsManager.NATURE_ID)) {
			String[] natures = description.getNatureIds();
			String[] more = new String[natures.length + 1];
			System.arraycopy(natures, 0, more, 0, natures.length);
			more[natures.length] = ProjectFacetsManager.NATURE_ID;
			description.setNatureIds(more);
			project.setDescription(description, monitor);
		}
		IFolder folder = project.getFolder(content);
		if (!folder.exists()) {
			folder.create(true, true, monitor);
		}
		if (facet.equals("jst.web") && !folder.getFolder("WEB-INF").exists()) {
			folder.getFolder("WEB-INF").create(true, true, monitor);
		}
		IFolder settings = project.getFolder(".settings");
		if (!settings.exists()) {
			settings.create(true, true, monitor);
		}
		write(project.getFile(".settings/org.eclipse.wst.common.project.facet.core.xml"),
				"<faceted-project>\n  <installed facet=\"" + facet + "\" version=\"" + version + "\"/>\n</faceted-project>\n", monitor);
		write(project.getFile(ComponentCore.COMPONENT_FILE), "<project-modules id=\"moduleCoreId\">\n  <wb-module deploy-name=\"" + name
				+ "\">\n    <wb-resource deploy-path=\"/\" source-path=\"/" + content + "\"/>\n  </wb-module>\n</project-modules>\n", monitor);
		return project;
	}

	static void write(IFile file, String text, IProgressMonitor monitor) throws CoreException {
		ByteArrayInputStream in = new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
		if (file.exists()) {
			file.setContents(in, true, false, monitor);
		} else {
			file.create(in, true, monitor);
		}
	}

}
