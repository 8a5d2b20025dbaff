package com.ibm.datatools.project.internal.dev.explorer.providers.genericnode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.resource.ImageDescriptor;

/**
 * A folder that a plug-in adds to data development projects (extension point
 * com.ibm.datatools.project.dev.folderDisplay): its label, image and folder class, the data model
 * objects it holds (one SQLModelObject a model class and file extension) and the validators that
 * decide, project by project, whether it is shown.
 */
public class FolderDefinition {

	private final String id;
	private String label;
	private Class folderClass;
	private ImageDescriptor imageDescriptor;
	private final Map sqlModelObjects = new LinkedHashMap();
	/** The data model objects of a model class already held, for their other file extensions. */
	private final List moreSqlModelObjects = new ArrayList();
	private final List validators = new ArrayList();

	public FolderDefinition(String id) {
		this.id = id;
	}

	public FolderDefinition(String id, String label, Class folderClass) {
		this.id = id;
		this.label = label;
		this.folderClass = folderClass;
	}

	public String getId() {
		return id;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public Class getFolderClass() {
		return folderClass;
	}

	public void setFolderClass(Class folderClass) {
		this.folderClass = folderClass;
	}

	public ImageDescriptor getImageDescriptor() {
		return imageDescriptor;
	}

	public void setImageDescriptor(ImageDescriptor imageDescriptor) {
		this.imageDescriptor = imageDescriptor;
	}

	/**
	 * The folder's data model objects, keyed by their model class.
	 */
	public Map getSqlModelObjects() {
		return sqlModelObjects;
	}

	/**
	 * Every data model object of the folder: those keyed by their model class, then those of the same
	 * classes for other file extensions.
	 */
	public List getAllSqlModelObjects() {
		List all = new ArrayList(sqlModelObjects.values());
		all.addAll(moreSqlModelObjects);
		return all;
	}

	public boolean hasSQLModelObject(SQLModelObject sql) {
		return getSQLModelObject(sql) != null;
	}

	public void addSQLModelObject(SQLModelObject sql) {
		if (sqlModelObjects.containsKey(sql.getSqlModelObjectClass()))
			moreSqlModelObjects.add(sql);
		else
			sqlModelObjects.put(sql.getSqlModelObjectClass(), sql);
	}

	/**
	 * The folder's own model object of the same model class and file extension as the given one.
	 */
	public SQLModelObject getSQLModelObject(SQLModelObject sql) {
		for (Iterator i = getAllSqlModelObjects().iterator(); i.hasNext();) {
			SQLModelObject held = (SQLModelObject) i.next();
			if (held.equals(sql) && held.getFileExtension().equalsIgnoreCase(sql.getFileExtension()))
				return held;
		}
		return null;
	}

	public void addFolderDisplayValidator(IFolderDisplayValidator validator) {
		validators.add(validator);
	}

	/**
	 * Whether every validator of the folder lets it show in the project.
	 */
	public boolean validateFolder(IProject project) {
		for (Iterator i = validators.iterator(); i.hasNext();) {
			if (!((IFolderDisplayValidator) i.next()).displayFolder(project)) {
				return false;
			}
		}
		return true;
	}
}
