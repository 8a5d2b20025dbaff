/*
 * Renders general properties of a dimensional level, currently a "use parent key" checkbox with a
 * label to its left. update caches the level, its hierarchy and dimension, and copies the level's
 * flag into the checkbox. Toggling the checkbox writes the new value through a composite
 * transactional command, which also marks the dimension user defined when it is not yet. The
 * handler reads the cached level and dimension, so update must have run with a Level first. Two
 * helper methods open single-selection tree dialogs rooted at the table that contains the
 * dimension, for picking a level key or a caption.
 */
package com.ibm.datatools.dimensional.ui.properties;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.dimensional.ui.commands.DimensionalCommandFactory;
import com.ibm.datatools.dimensional.ui.properties.providers.ColumnAttributeTreeContentProvider;
import com.ibm.datatools.dimensional.ui.util.resources.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.ObjectTreeLabelProvider;
import com.ibm.db.models.dimensional.Dimension;
import com.ibm.db.models.dimensional.DimensionalPackage;
import com.ibm.db.models.dimensional.Hierarchy;
import com.ibm.db.models.dimensional.HierarchyTypeEnum;
import com.ibm.db.models.dimensional.Level;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.ElementTreeSelectionDialog;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class LevelGeneralSection extends AbstractGUIElement {

	private Text captionText;
	private Text levelKeyText;
	private Button useParentKeyCheckBox;
	private Button levelKeyEditButton;
	private Button captionEditButton;
	/**
	 * Names of all hierarchy type enum values, filled once in the constructor before the controls
	 * are built.
	 */
	private final String[] typeList;
	private Hierarchy hierarchy;
	private Dimension dimension;
	private Level level;
	private Listener typeChangedHandler = null;

	public static ContainmentService service = DataToolsPlugin.getDefault()
			.getContainmentService();

	/**
	 * The constructor
	 */
	public LevelGeneralSection(Composite parent,
			TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		HierarchyTypeEnum[] typeEnumList = HierarchyTypeEnum.values();
		this.typeList = new String[typeEnumList.length];
		for (int i = 0; i < typeEnumList.length; i++) {
			typeList[i] = typeEnumList[i].getName();
		}
		this.createControls(parent, factory, attachedControl);
	}

	private void createControls(Composite parent,
			TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		FormData formData;

		// Use Parent Key check-box
		this.useParentKeyCheckBox = factory.createButton(parent, "", SWT.CHECK); //$NON-NLS-1$
		this.useParentKeyCheckBox.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(
						""); //$NON-NLS-1$
				// The feature is looked up by its identifier on the level's own EClass, and the
				// value written is the checkbox's state after the click.
				EStructuralFeature feature = LevelGeneralSection.this.level
						.eClass().getEStructuralFeature(DimensionalPackage.LEVEL__USE_PARENT_KEY);
				cmd
						.compose(CommandFactory.INSTANCE
								.createSetCommand(
										ResourceLoader.SET_LEVEL_USE_PARENT_KEY,
										LevelGeneralSection.this.level,
										feature,
										LevelGeneralSection.this.useParentKeyCheckBox
												.getSelection()));
				// The flag change and the user-defined marking are composed into one command so
				// they execute together.
				if (!LevelGeneralSection.this.dimension.getUserDefined()) {
					cmd.compose(DimensionalCommandFactory.INSTANCE
							.createSetDimensionalUserDefinedCommand("", //$NON-NLS-1$
									LevelGeneralSection.this.dimension, true));
				}
				if (cmd.canExecute()) {
					DataToolsPlugin.getDefault().getCommandManager()
							.execute(cmd);
				}
			}
		});
		this.useParentKeyCheckBox.getAccessible().addAccessibleListener(
				new AccessibleAdapter() {
					// Screen readers get the same label text, with a colon, that sighted users see
					// in the CLabel.
					public void getName(AccessibleEvent event) {
						event.result = new StringBuilder(
								ResourceLoader.USE_PARENT_KEY_LABEL)
								.append(":").toString(); //$NON-NLS-1$
					}
				});
		formData = new FormData();
		// The checkbox starts 110 pixels from the left edge. The label fills the space from 3
		// pixels in to 5 pixels before the checkbox and is vertically centred on it.
		formData.left = new FormAttachment(0, 110);
		formData.right = new FormAttachment(100, 0);
		formData.top = new FormAttachment(0, 0);
		this.useParentKeyCheckBox.setLayoutData(formData);

		CLabel useParentKeyLabel = factory
				.createCLabel(parent, new StringBuilder(
						ResourceLoader.USE_PARENT_KEY_LABEL).append(":")
						.toString()); //$NON-NLS-1$
		formData = new FormData();
		formData.left = new FormAttachment(0, 3);
		formData.right = new FormAttachment(this.useParentKeyCheckBox, -5);
		formData.top = new FormAttachment(this.useParentKeyCheckBox, 0,
				SWT.CENTER);
		useParentKeyLabel.setLayoutData(formData);

	}

	/**
	 * @see IPropertyElement#update(SQLObject,
	 *      boolean)
	 */
	@Override
	public void update(SQLObject obj, boolean readOnlyChanged) {
		// A null or non-Level object leaves the cached level, hierarchy and dimension unchanged.
		if (obj != null) {
			if (obj instanceof Level) {
				this.level = (Level) obj;
				this.hierarchy = this.level.getHierarchy();
				this.dimension = this.hierarchy.getDimension();
				// A programmatic setSelection on an SWT button sends no selection event, so
				// syncing the checkbox here does not trigger the set command.
				this.useParentKeyCheckBox.setSelection(this.level
						.getUseParentKey());

			}
		}
		super.update(obj, readOnlyChanged);
	}

	private void onEditLevelKey() {
		// The dialog's only root is the dimension's container, cast to Table; a container of
		// another type throws a ClassCastException. Single selection is enforced, and open blocks
		// until the dialog closes, after which the return code is read.
		ElementTreeSelectionDialog selectionDialog = new ElementTreeSelectionDialog(
				this.levelKeyText.getShell(), new ObjectTreeLabelProvider(),
				new ColumnAttributeTreeContentProvider());
		Table temp = (Table) service.getContainer(this.dimension);
		List<SQLObject> list = new ArrayList<SQLObject>();
		list.add(temp);
		selectionDialog.setInput(list);
		selectionDialog.setTitle(ResourceLoader.SELECT_LEVEL_KEY);
		selectionDialog.setAllowMultiple(false);
		selectionDialog.open();
		int returnCode = selectionDialog.getReturnCode();
	}

	private void onEditLevelCaption() {
		// Same flow as onEditLevelKey, with the caption title and captionText's shell as parent.
		ElementTreeSelectionDialog selectionDialog = new ElementTreeSelectionDialog(
				this.captionText.getShell(), new ObjectTreeLabelProvider(),
				new ColumnAttributeTreeContentProvider());
		Table temp = (Table) service.getContainer(this.dimension);
		List<SQLObject> list = new ArrayList<SQLObject>();
		list.add(temp);
		selectionDialog.setInput(list);
		selectionDialog.setTitle(ResourceLoader.SELECT_LEVEL_CAPTION);
		selectionDialog.setAllowMultiple(false);
		selectionDialog.open();
		int returnCode = selectionDialog.getReturnCode();
	}
}
