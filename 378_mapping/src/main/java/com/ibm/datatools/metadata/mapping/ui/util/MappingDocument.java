package com.ibm.datatools.metadata.mapping.ui.util;

import com.ibm.datatools.metadata.mapping.editor.MSLEditorPlugin;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.datatools.metadata.mapping.model.util.MSLMappingModelHelper;

import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * A mapping file as the Properties view shows it: its name, its location, its mapping root (read from the
 * file when not given) and the locations of its source and target models.
 */
public class MappingDocument {

	private final IFile file;

	private MSLMappingRootSpecification rootSpecification;

	public MappingDocument(IFile file) {
		this(file, null);
	}

	public MappingDocument(IFile file, MSLMappingRootSpecification rootSpecification) {
		this.file = file;
		this.rootSpecification = rootSpecification;
	}

	public IFile getFile() {
		return file;
	}

	/** The file's name without its extension. */
	public String getName() {
		String name = file.getName();
		String extension = file.getFileExtension();
		return extension == null ? name : name.substring(0, name.length() - extension.length() - 1);
	}

	/** The file's name. */
	public String getFilename() {
		return file.getName();
	}

	/** The file's location in the file system. */
	public URI getUri() {
		return file.getLocation() == null ? URI.createPlatformResourceURI(file.getFullPath().toString(), true)
				: URI.createFileURI(file.getLocation().toOSString());
	}

	/** The mapping root of the file (read when first asked, its paths left unresolved); null when it can't be read. */
	public MSLMappingRootSpecification getMappingRootSpecification() {
		if (rootSpecification == null) {
			try {
				Resource resource = MSLMappingModelHelper.INSTANCE
						.load(URI.createPlatformResourceURI(file.getFullPath().toString(), true), null, false);
				for (Object o : resource.getContents()) {
					if (o instanceof MSLMappingRootSpecification) {
						rootSpecification = (MSLMappingRootSpecification) o;
						break;
					}
				}
			} catch (Exception e) {
				MSLEditorPlugin.getDefault().log(e.getLocalizedMessage(), e);
			}
		}
		return rootSpecification;
	}

	/** The locations of the source models. */
	public String[] getSourceUrls() {
		return locations(getMappingRootSpecification() == null ? null : getMappingRootSpecification().getInputs());
	}

	/** The locations of the target models. */
	public String[] getTargetUrls() {
		return locations(getMappingRootSpecification() == null ? null : getMappingRootSpecification().getOutputs());
	}

	private static String[] locations(List specifications) {
		if (specifications == null) {
			return new String[0];
		}
		String[] result = new String[specifications.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = ((MSLResourceSpecification) specifications.get(i)).getLocation();
		}
		return result;
	}
}
