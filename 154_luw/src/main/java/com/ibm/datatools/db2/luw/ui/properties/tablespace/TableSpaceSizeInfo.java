/*
 * Shows and edits a DB2 LUW table space's initial, increase and maximum container sizes, each as a
 * text box paired with a unit combo, in a tabbed property sheet. The constructor lays out three
 * rows and wires each widget to a handler, and update must be called with the table space before
 * any handler runs, because every handler reads the tablespace field. update fills the widgets
 * from the model and then enables or disables them by read-only flag and table space kind. Each
 * handler reads its widget and returns when nothing changed; otherwise it executes an EMF set
 * command through the plugin's command manager. The increase row holds either a size with a K/M/G
 * unit or a percent, and switching between the two composes several set commands into one
 * composite command.
 */
package com.ibm.datatools.db2.luw.ui.properties.tablespace;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.luw.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.UnitType;
import com.ibm.db.models.db2.luw.LUWContainerType;
import com.ibm.db.models.db2.luw.LUWDatabaseContainer;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.luw.ManagementType;
import com.ibm.db.models.db2.luw.TableSpaceType;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class TableSpaceSizeInfo extends AbstractGUIElement {

	/**
	 * Compared with the runtime class name of the object given to update, so a catalog table space
	 * is recognised by name rather than by an instanceof test.
	 */
	static final String LUWCATALOGINDEX_CLASS_NAME = "com.ibm.datatools.db2.luw.storage.catalog.LUWCatalogTableSpace";  // $NON-NLS-1$

	static final String K_STR = ResourceLoader.TBSP_LABEL_SIZEUNIT_K;
	static final String M_STR = ResourceLoader.TBSP_LABEL_SIZEUNIT_M;
	static final String G_STR = ResourceLoader.TBSP_LABEL_SIZEUNIT_G;
	static final String PERCENT_STR = ResourceLoader.TBSP_LABEL_SIZEUNIT_PERCENT;

	/**
	 * Boxed zeros used as the new value when a text box is emptied, so clearing a box sets the
	 * model value to zero; L_ZERO feeds the long size features and I_ZERO the int percent feature.
	 */
	static final Long L_ZERO = new Long(0L);
	static final Integer I_ZERO = new Integer(0);

	private static final String[] KMG_UNITS = {K_STR, M_STR, G_STR};
	/**
	 * Only the increase row offers a percent choice, listed first; the initial and maximum rows
	 * offer K, M and G.
	 */
	private static final String[] KMGPERCENT_UNITS = {PERCENT_STR, K_STR, M_STR, G_STR};
	
	/**
	 * Assigned in update and dereferenced by every handler, so it stays null until update is first
	 * called.
	 */
	private LUWTableSpace tablespace = null;

	// Initial container size and units
	
	private Text initialSizeText = null;
	private CCombo initialSizeUnitsCombo = null;
	
	// Container increase size and units
	
	private Text increaseSizeText = null;
	private CCombo increaseSizeUnitsCombo = null;
	
	// Container maximum size and units
	
	private Text maxSizeText = null;
	private CCombo maxSizeUnitsCombo = null;
	
	/**
	 * Each row after the first attaches its top to the label of the row above, and each size box
	 * is 100 pixels wide. Text handlers run on focus-out and on default selection (Enter), not on
	 * each keystroke, so one edit produces at most one command.
	 */
	public TableSpaceSizeInfo(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory, Control anchor) {
		super();
		FormData formData;
		
		// Container group
		
		CLabel label = widgetFactory.createCLabel(parent, ResourceLoader.TBSP_LABEL_INITIAL_SIZE);
		formData = new FormData();
		formData.left = new FormAttachment(0,5);
		formData.top = new FormAttachment(0,5);
		label.setLayoutData(formData);
		
		
		initialSizeText = widgetFactory.createText(parent, "", SWT.BORDER); //$NON-NLS-1$
		formData = new FormData();
		formData.left = new FormAttachment(label, 20);
		formData.top = new FormAttachment(0,5);
		formData.width= 100;
		initialSizeText.setLayoutData(formData);
		Listener listener = new Listener() {
			public void handleEvent(Event e) {
				onModifyInitialSizeText();
			}
		};
		initialSizeText.addListener(SWT.FocusOut, listener);
		initialSizeText.addListener(SWT.DefaultSelection, listener);
		
		initialSizeUnitsCombo = widgetFactory.createCCombo(parent, SWT.FLAT|SWT.READ_ONLY|SWT.DROP_DOWN);
		formData = new FormData();
		formData.left = new FormAttachment(initialSizeText, 5);
		formData.top = new FormAttachment(0,5);
		initialSizeUnitsCombo.setLayoutData(formData);
		initialSizeUnitsCombo.setItems(KMG_UNITS);
		listener = new Listener() {
			public void handleEvent(Event e) {
				onInitialSizeUnitsChanged();
			}
		};
		initialSizeUnitsCombo.addListener(SWT.Selection, listener);
		initialSizeUnitsCombo.addListener(SWT.DefaultSelection, listener);

		CLabel increaseLabel = widgetFactory.createCLabel(parent, ResourceLoader.TBSP_LABEL_INCREASE_SIZE);
		formData = new FormData();
		formData.left = new FormAttachment(0,5);
		formData.top = new FormAttachment(label, 5);
		increaseLabel.setLayoutData(formData);
		
		increaseSizeText = widgetFactory.createText(parent, "", SWT.BORDER); //$NON-NLS-1$
		formData = new FormData();
		formData.left = new FormAttachment(increaseLabel, 5);
		formData.top = new FormAttachment(label, 5);
		formData.width= 100;
		increaseSizeText.setLayoutData(formData);
		listener = new Listener() {
			public void handleEvent(Event e) {
				onModifyIncreaseSizeText();
			}
		};
		increaseSizeText.addListener(SWT.FocusOut, listener);
		increaseSizeText.addListener(SWT.DefaultSelection, listener);

		increaseSizeUnitsCombo = widgetFactory.createCCombo(parent, SWT.FLAT|SWT.READ_ONLY|SWT.DROP_DOWN);
		formData = new FormData();
		formData.left = new FormAttachment(increaseSizeText, 5);
		formData.top = new FormAttachment(label, 5);
		increaseSizeUnitsCombo.setLayoutData(formData);
		increaseSizeUnitsCombo.setItems(KMGPERCENT_UNITS);
		listener = new Listener() {
			public void handleEvent(Event e) {
				onIncreaseSizeUnitsChanged();
			}
		};
		increaseSizeUnitsCombo.addListener(SWT.Selection, listener);
		increaseSizeUnitsCombo.addListener(SWT.DefaultSelection, listener);

		CLabel maxLabel = widgetFactory.createCLabel(parent, ResourceLoader.TBSP_LABEL_MAXIMUM_SIZE);
		formData = new FormData();
		formData.left = new FormAttachment(0,5);
		formData.top = new FormAttachment(increaseLabel, 5);
		maxLabel.setLayoutData(formData);
		
		maxSizeText = widgetFactory.createText(parent, "", SWT.BORDER); //$NON-NLS-1$
		formData = new FormData();
		formData.left = new FormAttachment(maxLabel, 5);
		formData.top = new FormAttachment(increaseLabel, 5);
		formData.width= 100;
		maxSizeText.setLayoutData(formData);
		Listener text_listener = null;
		text_listener = new Listener() {
			public void handleEvent(Event e) {
				onModifyMaxSizeText();
			}
		};
		maxSizeText.addListener(SWT.FocusOut, text_listener);
		maxSizeText.addListener(SWT.DefaultSelection, text_listener);

		maxSizeUnitsCombo = widgetFactory.createCCombo(parent, SWT.FLAT|SWT.READ_ONLY|SWT.DROP_DOWN);
		formData = new FormData();
		formData.left = new FormAttachment(maxSizeText, 5);
		formData.top = new FormAttachment(increaseLabel, 5);
		maxSizeUnitsCombo.setLayoutData(formData);
		maxSizeUnitsCombo.setItems(KMG_UNITS);
		Listener combo_listener = new Listener() {
			public void handleEvent(Event e) {
				onMaxSizeUnitsChanged();
			}
		};
		maxSizeUnitsCombo.addListener(SWT.Selection, combo_listener);
		maxSizeUnitsCombo.addListener(SWT.DefaultSelection, combo_listener);

	}
	
	/**
	 * Order matters: clearControls, then populate, then EnableControls for the read-only flag, and
	 * only then the per-kind checks below. If they ran before EnableControls, it would re-enable
	 * the controls they turned off.
	 */
	@Override
	public void update(SQLObject obj, boolean readOnly) {
		tablespace = (LUWTableSpace)obj;
		m_readOnly = readOnly;
		
		clearControls();
		populateContainerSizesandUnits();
		EnableControls(!m_readOnly);

		// Disable fields for temporary table spaces with automatic storage
		if ( isTempTablespaceWithAutoStorage( tablespace ) ) {
			initialSizeText.setEnabled(false);
			initialSizeUnitsCombo.setEnabled(false);
			increaseSizeText.setEnabled(false);
			increaseSizeUnitsCombo.setEnabled(false);
			maxSizeText.setEnabled(false);
			maxSizeUnitsCombo.setEnabled(false);
		}

		// Catalog table spaces never allow editing the initial size. Increase and maximum stay
		// enabled only when auto-resize is on, management is not system-managed, the table space
		// is not temporary with automatic storage, and it has no device or file container.
		if (obj.getClass().getName().equals(LUWCATALOGINDEX_CLASS_NAME)) {	// If obj is a catalog table space
			initialSizeText.setEnabled(false);
			initialSizeUnitsCombo.setEnabled(false);
			if (!tablespace.isAutoResize() ||
				tablespace.getManagementType().equals(ManagementType.SYSTEM_MANAGED_LITERAL) ||
				isTempTablespaceWithAutoStorage( tablespace ) ||
				isDMSWithRawContainers( tablespace ) ) {
				// Disable the fields below
				increaseSizeText.setEnabled(false);
				increaseSizeUnitsCombo.setEnabled(false);
				maxSizeText.setEnabled(false);
				maxSizeUnitsCombo.setEnabled(false);
			}
		}
	}

	/**
	 * True only when management is automatic storage and the type is system temporary or user
	 * temporary.
	 */
	protected boolean isTempTablespaceWithAutoStorage( LUWTableSpace ts ) {
		TableSpaceType tsType = ts.getTablespaceType();
		ManagementType mType = ts.getManagementType();
		if ( mType.equals(ManagementType.AUTOMATIC_STORAGE_LITERAL)
			 && ( tsType.equals(TableSpaceType.SYSTEM_TEMP_LITERAL)
				  || tsType.equals(TableSpaceType.USER_TEMP_LITERAL) ) ) {
			return true;
		}
		return false;
	}

	/**
	 * Only database-managed table spaces are checked. Entries that are not LUWDatabaseContainer
	 * are skipped, and the first one that is decides the result: true for a device or file
	 * container. Other management types, or no database container at all, give false.
	 */
	protected boolean isDMSWithRawContainers( LUWTableSpace ts ) {
		boolean result = false;
		ManagementType mType = ts.getManagementType();
		if ( mType.equals(ManagementType.DATABASE_MANAGED_LITERAL) ) {
			EList containers = tablespace.getContainers();
			Iterator itr = containers.iterator();
			while ( itr.hasNext() ) {
				Object currentObj = itr.next();
				if ( !(currentObj instanceof LUWDatabaseContainer) )
					continue;
				LUWDatabaseContainer dbCont = (LUWDatabaseContainer)currentObj;
				LUWContainerType containerType = dbCont.getContainerType();
				if ( containerType.equals(LUWContainerType.DEVICE_LITERAL) 
					 || containerType.equals(LUWContainerType.FILE_LITERAL) ) {
					result = true;
				}
				// Only the first database container is examined
				break;
			}
		}
		return result;
	}

	@Override
	public void EnableControls(boolean enable) {
		initialSizeText.setEnabled(enable);
		initialSizeUnitsCombo.setEnabled(enable);
		
		increaseSizeText.setEnabled(enable);
		increaseSizeUnitsCombo.setEnabled(enable);
		
		maxSizeText.setEnabled(enable);
		maxSizeUnitsCombo.setEnabled(enable);
		
	}

	/**
	 * Fills the widgets from the model. A nonzero increase percent takes precedence over the
	 * increase size: with percent 10 and size 512, the box shows 10 and the combo the percent
	 * entry. With percent 0 it shows the size and its unit.
	 */
	private void populateContainerSizesandUnits() {
		
		initialSizeText.setText(getSizeString(tablespace.getInitialSize()));
		setUnitText(initialSizeUnitsCombo, tablespace.getInitialSizeUnit());
		maxSizeText.setText(getSizeString(tablespace.getMaximumSize()));
		setUnitText(maxSizeUnitsCombo, tablespace.getMaximumSizeUnit());
		if (tablespace.getIncreasePercent() != 0 ) {
			increaseSizeText.setText(getSizeString(tablespace.getIncreasePercent()));
			increaseSizeUnitsCombo.setText(PERCENT_STR);			
		} else {
			increaseSizeText.setText(getSizeString(tablespace.getIncreaseSize()));
			setUnitText(increaseSizeUnitsCombo, tablespace.getIncreaseSizeUnit());			
		}
	}

	/**
	 * Non-positive sizes appear as an empty box: 0 gives an empty string and 64 gives "64". The
	 * handlers read an empty box back as zero, so zero round-trips.
	 */
	private static String getSizeString(long size) {
		if (size <= 0) {
			return ""; //$NON-NLS-1$
		} 
		return Long.toString(size);
	}

	/**
	 * Returns null for any unit other than K, M or G, including null.
	 */
	private static String getUnitString(UnitType units) {
		if (units == UnitType.K_LITERAL) {
			return K_STR;
		} else if (units == UnitType.M_LITERAL) {
			return M_STR;
		} else if (units == UnitType.G_LITERAL) {
			return G_STR;
		} else {
			return null;
		}
	}

	/**
	 * When the unit has no label, the combo's text is left unchanged.
	 */
	private static void setUnitText(CCombo combo, UnitType units) {
		String str = getUnitString(units);
		if (str != null) {
			combo.setText(str);
		}
	}

	/**
	 * An empty box means zero. Text that does not parse, such as "abc" when the model holds 256,
	 * resets the box to "256" and executes no command.
	 */
	private void onModifyInitialSizeText() {
		
		long oldsize = tablespace.getInitialSize();
		String newSizeStr = initialSizeText.getText();
		Long newsize;
		try {
			newsize = newSizeStr.equals("")?L_ZERO:new Long(newSizeStr); //$NON-NLS-1$
		} catch (NumberFormatException ex) {
			initialSizeText.setText(getSizeString(oldsize));
			return;
		}
		// Skips executing a set command when the value is unchanged, for example on a focus-out
		// with no edit.
		if (oldsize == newsize.longValue()) {
			return;
		}
		// The feature is looked up by its EMF attribute name, so this string must match the
		// model's attribute exactly; EMF returns null for an unknown name.
		EStructuralFeature feature = tablespace.eClass().getEStructuralFeature("initialSize"); // initial size
		ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.TBSP_CAPTION_SET_INITIAL_SIZE, 
				tablespace, feature, newsize);
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}

	/**
	 * Same parse, reset and compare steps as the initial size, applied to the maximum size
	 * feature.
	 */
	private void onModifyMaxSizeText() {
		
		long oldsize = tablespace.getMaximumSize();
		String newSizeStr = maxSizeText.getText();
		Long newsize;
		try {
			newsize = newSizeStr.equals("")?L_ZERO:new Long(newSizeStr); //$NON-NLS-1$
		} catch (NumberFormatException ex) {
			maxSizeText.setText(getSizeString(oldsize));
			return;
		}
		if (oldsize == newsize.longValue()) {
			return;
		}
		EStructuralFeature feature = tablespace.eClass().getEStructuralFeature("maximumSize"); // maximum size
		ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.TBSP_CAPTION_SET_MAXIMUM_SIZE, 
				tablespace, feature, newsize);
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}

	/**
	 * The increase row's mode is read from the combo's current text, not from the model.
	 */
	private boolean isIncreasePercent() {
		return PERCENT_STR.equals(increaseSizeUnitsCombo.getText());
	}

	/**
	 * When the combo shows percent, the int percent handler is used; otherwise this follows the
	 * same steps as the initial size on the increaseSize feature.
	 */
	private void onModifyIncreaseSizeText() {

		if (isIncreasePercent()) {
			onModifyIncreaseSizePercent();
			return;
		}
		long oldsize = tablespace.getIncreaseSize();
		String newSizeStr = increaseSizeText.getText();
		Long newsize;
		try {
			newsize = newSizeStr.equals("")?L_ZERO:new Long(newSizeStr); //$NON-NLS-1$
		} catch (NumberFormatException ex) {
			increaseSizeText.setText(getSizeString(oldsize));
			return;
		}
		if (oldsize == newsize.longValue()) {
			return;
		}
		EStructuralFeature feature = tablespace.eClass().getEStructuralFeature("increaseSize"); // increase size
		ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.TBSP_CAPTION_SET_INCREASE_SIZE, 
				tablespace, feature, newsize);
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}
	
	/**
	 * Parses as an int and clamps the value to 0..100: "150" becomes 100 and "-3" becomes 0. Text
	 * that does not parse restores the model's percent to the box.
	 */
	private void onModifyIncreaseSizePercent() {
		
		int oldval = tablespace.getIncreasePercent();
		String newValStr = increaseSizeText.getText();
		Integer newval;
		try {
			newval = newValStr.equals("")?I_ZERO:new Integer(newValStr); //$NON-NLS-1$
		} catch (NumberFormatException ex) {
			increaseSizeText.setText(getSizeString(oldval));
			return;
		}

		if (newval.intValue() < 0) {
			newval = I_ZERO;
		} else if (newval.intValue() > 100) {
			newval = new Integer(100);
		}
	
		// The comparison uses the clamped value, so typing "150" while the model already holds 100
		// executes nothing.
		if (oldval == newval.longValue()) {
			return;
		}
		EStructuralFeature feature = tablespace.eClass().getEStructuralFeature("increasePercent"); // increase percent
		ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.TBSP_CAPTION_SET_INCREASE_SIZE, 
				tablespace, feature, newval);
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}

	/**
	 * Null text maps to K. The percent entry, or any other unknown text, maps to null, which the
	 * unit handlers treat as nothing to set.
	 */
	private UnitType getUnits (String text) {

		if (text == null || K_STR.equals(text)) {
			return UnitType.K_LITERAL;
		} else if (M_STR.equals(text)) {
			return UnitType.M_LITERAL;
		} else if (G_STR.equals(text)) {
			return UnitType.G_LITERAL;
		} else {
			return null;
		}
	}
	
	/**
	 * Returns without a command when the combo text is not a K/M/G label or matches the model's
	 * unit.
	 */
	private void onInitialSizeUnitsChanged() {
		
		UnitType units = getUnits(initialSizeUnitsCombo.getText());
		if (units == null || units == tablespace.getInitialSizeUnit()) {
			return;
		}
		EStructuralFeature feature = tablespace.eClass().getEStructuralFeature("initialSizeUnit"); // initial size unit
		ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.TBSP_CAPTION_SET_INITIAL_SIZE_UNITS,
				tablespace, feature, units);
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}

	private void onMaxSizeUnitsChanged() {
		
		UnitType units = getUnits(maxSizeUnitsCombo.getText());
		if (units == null || units == tablespace.getMaximumSizeUnit()) {
			return;
		}
		EStructuralFeature feature = tablespace.eClass().getEStructuralFeature("maximumSizeUnit"); // maximum size unit
		ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.TBSP_CAPTION_SET_MAXIMUM_SIZE_UNITS, 
				tablespace, feature, units);
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}

	/**
	 * The old mode comes from the model (percent above zero) and the new mode from the combo. A
	 * switch between modes composes the feature transfers into one composite command. Within
	 * K/M/G, an unchanged or unrecognised unit returns before anything executes.
	 */
	private void onIncreaseSizeUnitsChanged() {
		
		ICommand cmd = 
			new DataToolsCompositeTransactionalCommand(ResourceLoader.TBSP_CAPTION_SET_INCREASE_SIZE_UNITS);

		EStructuralFeature feature;
		boolean wasIncreasePercent = tablespace.getIncreasePercent() > 0;
		UnitType units = getUnits(increaseSizeUnitsCombo.getText());
		
		if (!wasIncreasePercent && isIncreasePercent()) {
			changeIncreaseUnitsToPercent(cmd);
		} else if (wasIncreasePercent && !isIncreasePercent()) {
			changeIncreaseUnitsFromPercent(cmd);
		} else if (units == null || units == tablespace.getIncreaseSizeUnit()) {
			return;
		}
		
		// Whenever the new mode is not percent, the chosen unit is also set, including right after
		// leaving percent. A switch to percent leaves increaseSizeUnit untouched.
		if (!isIncreasePercent()) {
			feature = tablespace.eClass().getEStructuralFeature("increaseSizeUnit"); // increase size unit
			cmd.compose(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.TBSP_CAPTION_SET_INCREASE_SIZE_UNITS,
				tablespace, feature, units));		
		}
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}

	/**
	 * Moves the increase size into the percent feature, capped at 100. A size of 512 becomes
	 * percent 100 and a size of 20 becomes percent 20, and in both cases the size is set to 0. The
	 * commands are only composed into cmd; the caller executes them.
	 */
	private void changeIncreaseUnitsToPercent(ICommand cmd) {
		EStructuralFeature szfeature, pctfeature;
		long size = tablespace.getIncreaseSize();
		if (size > 100) {
			size = 100;
		}
		szfeature = tablespace.eClass().getEStructuralFeature("increaseSize");
		cmd.compose(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.TBSP_CAPTION_SET_INCREASE_SIZE,
			tablespace, szfeature, L_ZERO));
		pctfeature = tablespace.eClass().getEStructuralFeature("increasePercent");
		cmd.compose(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.TBSP_CAPTION_SET_INCREASE_SIZE,
			tablespace, pctfeature, new Integer((int)size)));
	}
	
	/**
	 * Reverses the move: the percent value becomes the increase size and the percent is set to 0.
	 * For example, percent 10 becomes size 10 in whatever unit the caller then sets.
	 */
	private void changeIncreaseUnitsFromPercent(ICommand cmd) {
		EStructuralFeature szfeature, pctfeature;
		long size = tablespace.getIncreasePercent();
		pctfeature = tablespace.eClass().getEStructuralFeature("increasePercent");
		cmd.compose(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.TBSP_CAPTION_SET_INCREASE_SIZE,
				tablespace, pctfeature, I_ZERO));
		szfeature = tablespace.eClass().getEStructuralFeature("increaseSize");
		cmd.compose(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.TBSP_CAPTION_SET_INCREASE_SIZE,
			tablespace, szfeature, new Long(size)));			
	}
}
