/*
 * Holds the per-type settings for one kind of SQL model object: its model class, file extension,
 * tree node class, image and drag-and-drop handler. It also holds lazily created collections of
 * database filters and source languages. Equality rests on the model class alone, so two instances
 * with different extensions or images still compare equal.
 */
package com.ibm.datatools.project.internal.dev.explorer.providers.genericnode;

import com.ibm.datatools.project.internal.dev.explorer.providers.dnd.DataDevDnDHandler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * The standard information about each SQLModel Object Class, such as file extension for DDL
 */

public class SQLModelObject {
	// languages
	public static final String LANG_JAVA = "Java";

	public static final String LANG_SQL = "SQL";

	public static final String LANG_C = "C";

	public static final String LANG_C_PLUSPLUS = "C++";
	
	private Class sqlModelObjectClass;
	private String fileExtension;
	private ImageDescriptor imageDescriptor;
	private Class nodeClass;
	private DataDevDnDHandler dndHandler;

	/**
	 * This list of database types this object Class qualifies for display under
	 */
	private Set dbFilters;

	/**
	 * The list of source languages this object type may be developed in
	 */
	private List languages;

	public SQLModelObject(Class clazz, String fileExt, Class nodeClass) {
		this.fileExtension = fileExt;
		this.sqlModelObjectClass = clazz;
		this.nodeClass = nodeClass;
	}
	
	/**
	 * The model class must be non-null on this instance, since equals is called on it directly.
	 */
	public boolean equals(Object obj) {
		if (!(obj instanceof SQLModelObject)) {
			return false;
		}
	
		return this.sqlModelObjectClass.equals(((SQLModelObject)obj).getSqlModelObjectClass());
	}
	
	public String getFileExtension() {
		return fileExtension;
	}

	public Class getSqlModelObjectClass() {
		return sqlModelObjectClass;
	}

	/**
	 * Created empty on first call and returned itself, so callers add languages straight into it;
	 * after setLanguages(null) the next call creates a fresh empty list.
	 */
	public List getLanguages() {
		if (languages == null) {
			languages = new ArrayList();
		}

		return languages;
	}

	public void setLanguages(List languages) {
		this.languages = languages;
	}

	/**
	 * Same lazy pattern as getLanguages, but with no setter, so adding to the returned set is the
	 * only way to fill the filters.
	 */
	public Set getDbFilters() {
		if (dbFilters == null) {
			dbFilters = new HashSet();
		}

		return dbFilters;
	}
	public Class getNodeClass(){
		return nodeClass;
	}
	public ImageDescriptor getImageDescriptor() {
		return imageDescriptor;
	}
	
	public void setImageDescriptor(ImageDescriptor imageDescriptor) {
		this.imageDescriptor = imageDescriptor;
	}
	
	public DataDevDnDHandler getDndHandler() {
		return dndHandler;
	}
	
	public void setDndHandler(DataDevDnDHandler dndHandler) {
		this.dndHandler = dndHandler;
	}
}
