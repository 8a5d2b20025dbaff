package com.ibm.datatools.logical.ui.properties.entity;

import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.Package;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Label provider for the generalizations table
 *  
 */
public class GeneralizationsLabelProvider implements ITableLabelProvider{


	/** UNRESOLVED string */
	private static final String UNRESOLVED = ResourceLoader.getResourceLoader().queryString("UNRESOLVED_TEXT");
	/**
	 * The fixed text shown in the type column for every row.
	 */
	private static final String GENERALIZATION = ResourceLoader.getResourceLoader().queryString("GENERALIZATION");

	/** SUBTYPE string */
	private static final String SUBTYPE = ResourceLoader.getResourceLoader().queryString("SUBTYPE_LABEL_TEXT");
	/** SUPERTYPE string */
	private static final String SUPERTYPE = ResourceLoader.getResourceLoader().queryString("SUPERTYPE_LABEL_TEXT");

	
	/** Generalizations Table */
	protected GeneralizationsTable table;

	/**
	 * Constructor that takes a GeneralizationsTable object 
	 * @param aTable
	 */
	public GeneralizationsLabelProvider(GeneralizationsTable aTable) {
		super();
		this.table = aTable;
	}
	

	/**
	 * Returns the column image
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
	 */
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	/**
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
	 */
	public String getColumnText(Object element, int columnIndex) {

		if (element instanceof Generalization) {
			Generalization object = (Generalization) element;

			// Column 0 is the name, 1 is the type, and 2 is the entity at the other end of the
			// generalization.
			switch (columnIndex) {
			case 0:
				return object.getName();

			case 1:
				return getType(object);

			case 2:
				// This is an identity check against the table's entity. When that entity is the
				// subtype, its supertype is shown; otherwise the subtype is shown.
				if (object.getSubtype() == table.getSqlObj()) {
					return getQualifiedName(object.getSupertype());
				} else {
					return getQualifiedName(object.getSubtype());
				}
			}

		}
		// Elements that are not generalizations, and columns past 2, get empty text.
		return ""; //$NON-NLS-1$
	}

    public void addListener(ILabelProviderListener listener) {

    }

    public void dispose() {

    }

    /**
     * No property change ever needs a label update here, and the listener methods keep no
     * listeners.
     */
    public boolean isLabelProperty(Object element, String property) {
        return false;
    }

    public void removeListener(ILabelProviderListener listener) {
    }

	/**
	 * Returns the package-qualified name of the entity, or the unresolved text
	 * @param e
	 * @return
	 */
	protected String getQualifiedName(Entity e) {
		// Example: entity "E" in package "P" gives "P.E". A null entity, or one without a package,
		// gives the unresolved text.
		if (e != null) {
			Package packge = e.getPackage();
			if (packge != null) {
				return packge.getName() + "." + e.getName(); //$NON-NLS-1$
			}
		}
		return UNRESOLVED;
	}

	/**
	 * Returns the generalization
	 * @param object
	 * @return
	 */
	protected String getType(Generalization object) {
		// Every row gets the same text; subclasses can override this to vary it per
		// generalization.
		return GENERALIZATION;
	}
}
