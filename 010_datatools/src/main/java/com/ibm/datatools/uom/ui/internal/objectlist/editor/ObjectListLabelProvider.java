package com.ibm.datatools.uom.ui.internal.objectlist.editor;

import com.ibm.datatools.ddl.service.changeplan.UserChangeAction;
import com.ibm.datatools.internal.core.prs.PRSDebug;
import com.ibm.datatools.uom.internal.i18n.IAManager;
import com.ibm.datatools.dse.ui.internal.i18n.IconManager;
import com.ibm.datatools.dse.ui.internal.objectlist.editor.ObjectListModel;
import com.ibm.datatools.dse.ui.internal.objectlist.editor.PropertyLoadQueue;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.CustomPropertyException;
import com.ibm.datatools.uom.internal.objectlist.prop.PropertyArrangement;
import com.ibm.datatools.uom.internal.objectlist.prop.impl.PropertyInfo;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.impl.PropertySet;
import com.ibm.datatools.uom.internal.objectlist.prop.impl.PropertyValueLoaderImpl;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.datatools.uom.modeler.properties.changeplan.IChangePlanItemModel;
import com.ibm.datatools.uom.modeler.properties.changeplan.IChangePlanModel;
import com.ibm.db.models.db2.DB2Column;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class ObjectListLabelProvider extends LabelProvider implements
		ITableLabelProvider {
	public static boolean DEBUG_TRACING = false;
	private static final int REFRESH_INTERVAL = 2000;

	private static final IDataToolsUIServiceManager imageService = IDataToolsUIServiceManager.INSTANCE;

	private final ObjectListEditor editor;

	private static Image DB_IMAGE = null;

	private static Image HOURGLASS_IMAGE = null;

	private static Image OLE_ERROR = null;

	private static int TYPE_IMAGE = 1;

	private static int TYPE_TEXT = 0;

	private ObjectListModel model;

	private volatile boolean refreshNeeded = false;

	private Thread refreshThread = new Thread(new Runnable() {
		private long lastrefresh = System.currentTimeMillis();

		public void run() {
			try {
				while (true) {
					long now = System.currentTimeMillis();
					// The cast to int is fine because delta is only used to compare against the
					// 2000 ms interval.
					int delta = (int) (now - lastrefresh);
					int naptime = REFRESH_INTERVAL;
					// Sleep only for the rest of the interval, so refreshes stay about 2000 ms
					// apart. For example, a delta of 500 ms gives a naptime of 1500 ms.
					if (delta < REFRESH_INTERVAL) {
						naptime = REFRESH_INTERVAL - delta;
					} else {
						// lastrefresh moves forward even when nothing needs refreshing, so checks
						// happen at most once per interval.
						lastrefresh = now;

						// Has anybody said we should refresh?
						if (refreshNeeded
								|| model.propertiesHaveChanged()) {
							refreshUI();
						}
					}
					// A full interval passes after each check. dispose() interrupts this sleep to
					// end the thread.
					Thread.sleep(naptime);
				}
			} catch (InterruptedException e) {
				// Interrupted on dispose: stop refreshing
			}
		}
	}, "Refresh OLE");
	

	public ObjectListLabelProvider(ObjectListEditor editor) {
		this.editor = editor;
		this.model = editor.model;
		// The refresh thread runs for the whole life of this provider and stops only through
		// dispose().
		refreshThread.start();
	}

	@Override
	public String getColumnText(Object object, int columnIndex) {
		PropertyArrangement arr = model.propertyArrangement;
		if (arr == null) {
			return "";
		} else {
			String propid = arr.getColumnPropertyId(columnIndex);

			// Quick check for image field request
			if (PropertySet.isIconProperty(propid)) {
				// Icon columns show the change-plan type label as text. getImageState returns a
				// String for TYPE_TEXT, so this cast holds.
				return (String)getImageState(object, TYPE_TEXT);
			}

			// fetch column value
			Object valobj = getValueObject(object, columnIndex);
			if (valobj == null) {
				return "";
			} else {
				// A failed background load stores the exception as the value, so its message is
				// shown in the cell.
				if (valobj instanceof CustomPropertyException) {
					return ((CustomPropertyException) valobj).getMessage();
				} else {
					String columnValue = (valobj instanceof String) ? (String) valobj
							: valobj.toString();

					// When we encounter column value with "wait..." it
					// means the OLE is running async and we should refresh
					// the table until we find the real value.
					if ((!refreshNeeded)
							&& IAManager.ObjectListView_wait.equals(columnValue))
						refreshNeeded = true;

					// The flag stays set until refreshUI clears it. Any cell still showing the
					// wait text sets it again on the next paint.
					return columnValue;
				}
			}
		}
	}

	@Override
	public Image getColumnImage(Object object, int columnIndex) {
		PropertyArrangement arr = model.propertyArrangement;
		if (arr == null)
			return null;
		String propid = arr.getColumnPropertyId(columnIndex);

		// Quick check for image field request
		if (PropertySet.isIconProperty(propid)) {
			return (Image) getImageState(object, TYPE_IMAGE);
		}

		PropertyInfo propinfo = arr.getPropertySet().getProperty(propid);
		if (propinfo == null) {
			return null;
		} else {
			// Foreground Property? Then no need to look for icon - the
			// value will be valid (or an exception will result)
			if (propinfo.foreground) {
				return null;
			} else {
				// Should we return the Hour Glass?
				PropertyLoadQueue q = getPropertyQueue(propinfo);
				// Background cells show the hourglass until their load queue has a value. The
				// refresh thread then repaints them.
				if (!q.valueAvailable(object)) {
					if (HOURGLASS_IMAGE == null) {
						HOURGLASS_IMAGE = IconManager
								.getImage("platform:/plugin/com.ibm.datatools.uom.ui/icons/wait_cell.png");
					}
					return HOURGLASS_IMAGE;
				} else {
					// Check if we should return error icon for exceptional
					// value.
					Object value = getValueObject(object, columnIndex);
					// Only background values can arrive here as a CustomPropertyException. A
					// failing foreground load becomes null in getValueObject.
					if (value instanceof CustomPropertyException) {
						if (OLE_ERROR == null)
							OLE_ERROR = IconManager
									.getImage("platform:/plugin/com.ibm.datatools.uom.ui/icons/error_cell.png");
						return OLE_ERROR;
					} else
						return null;
				}
			}
		}
	}
	
	/**
	 * Returns the icon (TYPE_IMAGE) or the type label (TYPE_TEXT) for the
	 * given object, reflecting its change plan state.
	 */
	private Object getImageState(Object object, int type) {
		// An object matching none of the types below gets an empty label and no image.
		String imageLabel = "";
		Image stateImage = null;

		if (object instanceof IConnectionProfile) {
			if (DB_IMAGE == null)
				DB_IMAGE = IconManager
						.getImage("platform:/plugin/org.eclipse.datatools.connectivity.sqm.core.ui/icons/database.gif");
			stateImage = DB_IMAGE;

		}
		if (object instanceof org.eclipse.datatools.modelbase.sql.schema.SQLObject) {
			org.eclipse.datatools.modelbase.sql.schema.SQLObject sqlobj = (org.eclipse.datatools.modelbase.sql.schema.SQLObject) object;
			
			// Loads the annotations from EObject
			String state = "";
			
			// A column takes its state from its table's annotation. A new, non-catalog column
			// under an altered table is shown as added.
			if(sqlobj instanceof com.ibm.db.models.db2.DB2Column){
				Table table = ((DB2Column)sqlobj).getTable();
				if(table !=null)
					state = table.getEAnnotationDetail(table.getEAnnotation("ObjectChange"), "state");  //$NON-NLS-1$
				if (state.equalsIgnoreCase(UserChangeAction.ALTER.name()) && !(sqlobj instanceof ICatalogObject)){
					state = "CREATE";
				}
			}
			else {
				state = sqlobj.getEAnnotationDetail(sqlobj.getEAnnotation("ObjectChange"), "state");  //$NON-NLS-1$
			}
			
			
			// TODO: Should we cache these images?
			if (state.length() == 0 || UserChangeAction.UNDEFINED.name().equals(state)) {
				stateImage = imageService.getLabelService().getElementIcon(object);
				imageLabel = imageService.getLabelService().getElementDisplayType(object);
			}
			
			if (state.equalsIgnoreCase(UserChangeAction.ALTER.name())){
				stateImage = IconManager
					.getImage("platform:/plugin/com.ibm.datatools.uom.ui/icons/change_edit.gif");
				imageLabel = IAManager.ChangePlanIconLabel_Alter;
			}
			
			if (state.equalsIgnoreCase(UserChangeAction.CREATE.name())){
				stateImage = IconManager
					.getImage("platform:/plugin/com.ibm.datatools.uom.ui/icons/change_add.gif");
				imageLabel = IAManager.ChangePlanIconLabel_Add;
			}

			if (state.equalsIgnoreCase(UserChangeAction.DROP.name())){
				stateImage = IconManager
					.getImage("platform:/plugin/com.ibm.datatools.uom.ui/icons/change_delete.gif");
				imageLabel = IAManager.ChangePlanIconLabel_Drop;
			}
		}
		//Return the Change Plan 
		if(object instanceof IChangePlanModel){
			stateImage = IconManager
				.getImage("platform:/plugin/com.ibm.datatools.uom.ui/icons/changePlan.gif");
			imageLabel = IAManager.ChangePlanIconLabel;		
		}
		
		if(object instanceof IChangePlanItemModel){
			stateImage = ((IChangePlanItemModel)object).getIcon();
		}
		
		//return the right type of the image in the table cell
		if (type == TYPE_TEXT) return imageLabel;
		return stateImage;
	}

	/**
	 * Pulls the value for the given row and column, loading foreground
	 * properties directly and background properties from the load queue.
	 */
	private Object getValueObject(Object object, int columnIndex) {
		PropertyArrangement arr = model.propertyArrangement;
		String propid = arr.getColumnPropertyId(columnIndex);
		PropertyInfo propinfo = arr.getPropertySet().getProperty(propid);
		if (propinfo == null) {
			// An unknown property gives an empty cell instead of a lookup failure.
			return "";
		} else {
			// Foreground Property?
			if (propinfo.foreground) {
				// Load Value "Now" on demand:
				try {
					// Foreground properties are loaded synchronously on the UI paint path, with a
					// new loader on every call.
					PropertyValueLoaderImpl pvloader = new PropertyValueLoaderImpl(
							model.context);
					return pvloader.getPropertyValue(object, propid);
				} catch (CustomPropertyException e) {
					// Null is shown as an empty cell with no error icon.
					return null;
				}
			} else {
				// Background Property - fetched through the load queue
				PropertyLoadQueue q = getPropertyQueue(propinfo);
				// This may return the wait text or an exception object while loading is still
				// going on.
				return q.getValue(object);
			}
		}
	}

	@Override
	public void dispose() {
		if (refreshThread.isAlive()) {
			// Interrupting breaks the sleep and ends the loop through InterruptedException.
			refreshThread.interrupt(); // Kill timer!
		}
		super.dispose();
	}

	/**
	 * Cause the viewer to refresh in UI thread.
	 */
	private void refreshUI() {
		// We can reset the note about refreshing here......someone will
		// set it again if they still see a waiting value.
		refreshNeeded = false;

		// Also reset the Properties Changed state in the model.
		model.resetPropertiesChanged();
		// refreshViewer touches widgets, so it has to run on the UI thread, not this timer thread.
		ObjectListUtility.runTaskInUIThread(new Runnable() {
			public void run() {
				editor.refreshViewer();
			}
		});
	}

	/**
	 * Gets the load queue for the given property from the model.
	 */
	private PropertyLoadQueue getPropertyQueue(PropertyInfo propinfo) {
		return model.getPropertyQueue(propinfo);
	}

	public static void trace(String msg) {
		if (DEBUG_TRACING) {
			PRSDebug.trace(msg);
		}
	}

	/**
	 * Returns the copyright notice text.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 \ufffd Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}
}
