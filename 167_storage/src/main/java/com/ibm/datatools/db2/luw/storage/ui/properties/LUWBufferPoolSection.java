/*
 * Builds the property controls for a DB2 buffer pool and shows or hides the extended-storage
 * checkbox depending on the database version. createControls makes one widget per buffer pool
 * attribute and keeps the checkbox in a field. setInput needs those controls to exist already: it
 * reads the major version of the database that owns the buffer pool and shows the checkbox only
 * when that version is below 9.
 */
package com.ibm.datatools.db2.luw.storage.ui.properties;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.properties.PropertyCheckbox;
import com.ibm.datatools.core.ui.properties.PropertyComposite;
import com.ibm.datatools.core.ui.properties.PropertyEnumerationCombo;
import com.ibm.datatools.core.ui.properties.PropertySection;
import com.ibm.datatools.core.ui.properties.PropertyWidgetToolkit;
import com.ibm.datatools.db2.luw.storage.internal.ui.util.ResourceLoader;
import com.ibm.db.models.db2.luw.LUWBufferPool;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.PageSizeType;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.common.util.Enumerator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.ui.IWorkbenchPart;

/**
 * 		Property Section for DB2 LUW buffer pool
 * <p>
 * 
 *
 */
public class LUWBufferPoolSection extends PropertySection {
	
	/**
	 * Created in createControls and toggled in setInput, so it must be set before setInput reaches
	 * a buffer pool.
	 */
	private PropertyCheckbox extendedStorage;
	
	@Override
	public void setInput(IWorkbenchPart workbenchPart, ISelection selection) {
		super.setInput(workbenchPart, selection);
		EObject element = this.getElement();
		if(element != null && element instanceof LUWBufferPool){
			Database database = SQLObjectUtilities.getDatabase(element);
			// Skips the first character of the version and parses the text up to the first dot:
			// "V9.7" gives position 2, substring "9" and major 9, so the checkbox is hidden, while
			// "V8.2" gives major 8 and the checkbox is shown. A version with no dot, or with a
			// non-numeric part there, throws instead.
			int position=database.getVersion().indexOf(".");
            int major= Integer.valueOf(database.getVersion().substring(1,position));            
            extendedStorage.setVisible(major<9);
		}
	}



	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.ui.properties.PropertySection#createControls(com.ibm.datatools.core.ui.properties.PropertyComposite, com.ibm.datatools.core.ui.properties.PropertyWidgetToolkit)
	 */
	protected void createControls(PropertyComposite parent,
			PropertyWidgetToolkit toolkit) {
		// Each widget is bound to one LUWBufferPool feature and takes its label from the resource
		// bundle.
		toolkit.createPropertyEnumerationCombo(parent, LUWPackage.eINSTANCE.getLUWBufferPool_CreateType(), ResourceLoader.INSTANCE.queryString("properties.bufferpool.CreateType.label")); //$NON-NLS-1$
		toolkit.createPropertyInteger(parent, LUWPackage.eINSTANCE.getLUWBufferPool_Size(), ResourceLoader.INSTANCE.queryString("properties.bufferpool.Size.label")); //$NON-NLS-1$
		toolkit.createPropertyEnumerationCombo(parent, LUWPackage.eINSTANCE.getLUWBufferPool_PageSize(), ResourceLoader.INSTANCE.queryString("properties.bufferpool.PageSize.label"), //$NON-NLS-1$
				new LabelProvider() {
					// Page sizes are displayed as their numeric enum value rather than the literal
					// name.
					public String getText(Object element) {
						return Integer.toString(((PageSizeType) element).getValue());
					}
			},
			new PropertyEnumerationCombo.EnumeratorFilter() {
				public boolean filter(Enumerator enumerator) {
					// Returns true only for the 4K, 8K, 16K and 32K literals and false for every
					// other page size.
					if (enumerator != PageSizeType.EIGHT_K_LITERAL &&
							enumerator != PageSizeType.FOUR_K_LITERAL &&
							enumerator != PageSizeType.SIXTEEN_K_LITERAL &&
							enumerator != PageSizeType.THIRTY_TWO_K_LITERAL) {
						return false;
					}
					return true;
				}
		});
		toolkit.createPropertyInteger(parent, LUWPackage.eINSTANCE.getLUWBufferPool_BlockSize(), ResourceLoader.INSTANCE.queryString("properties.bufferpool.BlockSize.label")); //$NON-NLS-1$
		toolkit.createPropertyInteger(parent, LUWPackage.eINSTANCE.getLUWBufferPool_NumBlockPages(), ResourceLoader.INSTANCE.queryString("properties.bufferpool.NumBlockPages.label")); //$NON-NLS-1$
		// Keeps a reference so that setInput can change the checkbox's visibility later.
		extendedStorage = toolkit.createPropertyCheckbox(parent, LUWPackage.eINSTANCE.getLUWBufferPool_ExtendedStorage(), ResourceLoader.INSTANCE.queryString("properties.bufferpool.ExtendedStorage.label")); //$NON-NLS-1$
	}
}
