// Stands in for the data tools ImageDescription (connectivity.sqm.core.ui): the explorer's icons, one
// descriptor a kind of model object, from the bundle's icons folder; images made once and kept in an
// image registry.
package org.eclipse.datatools.connectivity.sqm.core.internal.ui.icons;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;

public class ImageDescription {
	public static final String SQL_OBJECT = "sqlobject"; //$NON-NLS-1$
	public static final String FOLDER = "folder"; //$NON-NLS-1$

	/** Model interface names (and icon names) to the icon file. */
	private static final Map<String, String> FILES = new HashMap<String, String>();
	static {
		String[][] keys = { { "Database", "database" }, { "Schema", "schema" }, { "Table", "table" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
				{ "ViewTable", "view" }, { "Column", "column" }, { "Index", "index" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
				{ "Trigger", "trigger" }, { "PrimaryKey", "pk" }, { "CheckConstraint", "checkconstraint" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
				{ "UserDefinedType", "udt" }, { "UserDefinedFunction", "udf" }, { FOLDER, FOLDER }, { SQL_OBJECT, SQL_OBJECT }, { "sample", "sample" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				{ "filterwizard", "filter_wiz" }, { "filterdecoration", "filter_decorate" } }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		for (String[] key : keys) {
			FILES.put(key[0], key[1]);
		}
	}

	private static ImageRegistry registry;

	public static boolean hasKey(String key) {
		return FILES.containsKey(key);
	}

	/** The descriptor of a known key, read from icons/NAME.gif of this bundle. */
	public static ImageDescriptor getDescriptor(String key) {
		String file = FILES.get(key);
		URL url = file == null ? null : ImageDescription.class.getResource("/icons/" + file + ".gif"); //$NON-NLS-1$ //$NON-NLS-2$
		return url == null ? ImageDescriptor.getMissingImageDescriptor() : ImageDescriptor.createFromURL(url);
	}

	/** The image of a known key, made once. */
	public static Image getImage(String key) {
		return getImage(key, null);
	}

	/** The image kept under a key, made once from the given descriptor (or the key's own). */
	public static synchronized Image getImage(String key, ImageDescriptor descriptor) {
		if (registry == null) {
			registry = new ImageRegistry();
		}
		Image image = registry.get(key);
		if (image == null) {
			registry.put(key, descriptor != null ? descriptor : getDescriptor(key));
			image = registry.get(key);
		}
		return image;
	}

	public static ImageDescriptor getDatabaseDescriptor() {
		return getDescriptor("Database"); //$NON-NLS-1$
	}

	public static ImageDescriptor getTableDescriptor() {
		return getDescriptor("Table"); //$NON-NLS-1$
	}

	public static ImageDescriptor getViewDescriptor() {
		return getDescriptor("ViewTable"); //$NON-NLS-1$
	}

	public static ImageDescriptor getColumnDescriptor() {
		return getDescriptor("Column"); //$NON-NLS-1$
	}

	public static ImageDescriptor getIndexDescriptor() {
		return getDescriptor("Index"); //$NON-NLS-1$
	}

	public static ImageDescriptor getTriggerDescriptor() {
		return getDescriptor("Trigger"); //$NON-NLS-1$
	}

	public static ImageDescriptor getPKDescriptor() {
		return getDescriptor("PrimaryKey"); //$NON-NLS-1$
	}

	public static ImageDescriptor getTableCheckConstraintDescriptor() {
		return getDescriptor("CheckConstraint"); //$NON-NLS-1$
	}

	public static ImageDescriptor getUDTDescriptor() {
		return getDescriptor("UserDefinedType"); //$NON-NLS-1$
	}

	public static ImageDescriptor getSampleContent() {
		return getDescriptor("sample"); //$NON-NLS-1$
	}

	public static ImageDescriptor getFilterWizardDescriptor() {
		return getDescriptor("filterwizard"); //$NON-NLS-1$
	}

	public static ImageDescriptor getFilterDecorationDescriptor() {
		return getDescriptor("filterdecoration"); //$NON-NLS-1$
	}
}
