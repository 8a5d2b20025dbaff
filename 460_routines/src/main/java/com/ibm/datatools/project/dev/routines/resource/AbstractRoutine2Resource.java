/*
 * EMF resource that maps a routine source file to a routine model object. Loading reads the file
 * text in the file's charset, trims it and hands it to the subclass's createRoutine, then caches
 * the result per file. Saving writes the routine's source body back and first stores persistence
 * properties and validate lines for the file. Both paths share the per-file cache in
 * RoutineModelHelper: a load finds a cached object without reading the stream, and a save clears
 * the entry and caches the saved routine again. getFile turns the resource URI into a workspace
 * file.
 */
package com.ibm.datatools.project.dev.routines.resource;

import com.ibm.datatools.project.dev.routines.RoutinesDevProjPlugin;
import com.ibm.datatools.project.dev.routines.util.RoutineModelHelper;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistenceHelper;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.Source;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;

public abstract class AbstractRoutine2Resource extends ResourceImpl {
	public AbstractRoutine2Resource() {
		super();
	}

	public AbstractRoutine2Resource(URI uri) {
		super(uri);
	}

	@Override
	protected void doSave(OutputStream outputStream, Map<?, ?> options)
			throws IOException {
		IFile file = getFile();
		try {
			String encoding = file.getCharset();
			// The cached entry is dropped before writing; if a CoreException interrupts the save,
			// the next load parses the file again.
			RoutineModelHelper.clearRoutineFromCache(file);
			// The first content object is either a Schema, whose first routine is saved, or the
			// routine itself.
			SQLObject object = (SQLObject) getContents().get(0);
			Routine routine = null;
			if (object instanceof Schema) {
				routine = (Routine) ((Schema) object).getRoutines().get(0);
			} else {
				routine = (Routine) object;
			}
			Source source = routine.getSource();
			// Properties and validate lines are stored before the body is written.
			updateMetaData(routine);
			// The body is encoded with the file's charset, which the load also uses to decode.
			outputStream.write(source.getBody().getBytes(encoding));
			// The saved routine replaces the cleared cache entry, so a later load returns it
			// without parsing.
			RoutineModelHelper.cacheRoutine(file, routine);
		} catch (CoreException e) {
			// CoreException is traced and rethrown as an IOException, so the save does not report success.
			RoutinesDevProjPlugin.TRACE.trace(e.getMessage());
			throw new IOException(e.getMessage(), e);
		}
	}

	@Override
	protected void doLoad(InputStream inputStream, Map<?, ?> options)
			throws IOException {
		IFile file = getFile();

		// On a cache hit the contents are replaced by the cached object and the input stream is
		// left unread.
		SQLObject routine = RoutineModelHelper.getRoutineFromCache(file);
		if (routine != null) {
			getContents().clear();
			getContents().add(routine);
			return;
		}
		StringBuilder builder = new StringBuilder();
		InputStreamReader reader = null;
		try {
			reader = new InputStreamReader(inputStream, file.getCharset());
			char[] chars = new char[100];
			int count;
			// Only the count characters actually read are appended, so a short last chunk adds no
			// stale characters.
			while ((count = reader.read(chars)) != -1) {
				builder.append(chars, 0, count);
				chars = new char[100];
			}
			// The trimmed text goes to the subclass; the resulting object becomes the contents and
			// is cached for the file.
			routine = createRoutine(builder.toString().trim());
			getContents().add(routine);
			RoutineModelHelper.cacheRoutine(getFile(), routine);
		} catch (CoreException e) {
			RoutinesDevProjPlugin.TRACE.trace(e.getMessage());
			throw new IOException(e.getMessage(), e);
		}
	}

	/**
	 * Builds the model object for the trimmed file text; used only on a cache miss during load.
	 */
	protected abstract SQLObject createRoutine(String script);

	/**
	 * Supplies the properties that updateMetaData persists for the file on each save.
	 */
	protected abstract Map<String, String> createRoutineProperties(
			Routine routine);

	protected String getPropertyValue(IFile iFile, String localName,
			String defaultValue) {
		String value = RoutinePersistenceHelper.getPersistencePropertyValue(
				iFile, localName);
		// The default is returned when no persisted value exists for the name.
		return value != null ? value : defaultValue;
	}

	protected String getIdentify() {
		// The last segment of the resource URI, i.e. the file name.
		return getURI().lastSegment();
	}

	protected QualifiedName getQualifiedName(IFile file, String localName) {
		// The file name is used as the qualifier and the given local name as the key.
		return new QualifiedName(file.getName(), localName);
	}

	protected String getRoutineName(IFile iFile) {
		String fileExtension = iFile.getFileExtension();
		// strip the file extension to get the routine name
		String fileName = iFile.getName();
		// Example: for "MYPROC.spsql" the extension "spsql" has length 5, so 12 - 5 - 1 = 6
		// characters remain, giving "MYPROC".
		fileName = fileName.substring(0, fileName.length()
				- fileExtension.length() - 1);
		return fileName;
	}

	protected IFile getFile() {
		IFile file = null;
		if (uri.isFile()) {
			IPath path = Path.fromOSString(URI.decode(uri.toString()));
			// Keeps only the last two segments, project and file name, so a file URI resolves only
			// to a file directly inside a project; for example /ws/Proj/A.spsql becomes
			// Proj/A.spsql.
			path = path.removeFirstSegments(path.segmentCount() - 2);
			file = ResourcesPlugin.getWorkspace().getRoot().getFile(path);
		} else {
			// Platform URIs are decoded and used as a workspace-root-relative path.
			file = ResourcesPlugin
					.getWorkspace()
					.getRoot()
					.getFile(
							Path.fromPortableString(URI.decode(uri
									.toPlatformString(true))));
		}
		return file;

	}

	protected void updateMetaData(Routine routine) {

		Map<String, String> persistenceProperites = new HashMap<String, String>();
		persistenceProperites.putAll(createRoutineProperties(routine));
		// Validate lines are saved only when the helper produces them.
		String validateLineString = RoutineModelHelper.getValideLine(routine);
		if (validateLineString != null) {
			RoutinePersistenceHelper.saveValidateLines(getFile(),
					validateLineString);
		}
		RoutinePersistenceHelper.setPersistenceProperties(getFile(),
				persistenceProperites);
		// After the properties are stored, the session property held under the file name is
		// cleared.
		RoutinePersistenceHelper.clearSessionProp(getFile().getName());
	}

}
