/*
 * Shows one table reference from an existing access plan and lets the user choose replacement hint
 * settings for it across five tabs: access method, prefetch, page range, sort flags and
 * parallelism. createControl must run first: it builds the read-only identity fields and the tab
 * folder, and it registers each ITabItem in tabItems. initializePage then fills the identity
 * fields and has every tab load its choices, the plan's original values and any previously saved
 * customization from VPHInfo. getPoputedModel merges the properties chosen on all tabs, and
 * getProblems merges their validation results. The tabs share the outer controlDecorations map and
 * report some edits to the parent page through inputChange.
 */
package com.ibm.datatools.dsoe.vph.zos.ui.pages;

import com.ibm.datatools.dsoe.vph.common.ui.api.IParentPage;
import com.ibm.datatools.dsoe.vph.common.ui.api.ITableAccessConfigurationPage;
import com.ibm.datatools.dsoe.vph.common.ui.util.Utility;
import com.ibm.datatools.dsoe.vph.core.IVPHAdaptor;
import com.ibm.datatools.dsoe.vph.core.model.IProblem;
import com.ibm.datatools.dsoe.vph.core.model.IProblems;
import com.ibm.datatools.dsoe.vph.core.model.IProperty;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceIdentifier;
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceNodeInExistingAccessPlan;
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceNodeInExistingAccessPlan.Index;
import com.ibm.datatools.dsoe.vph.core.model.ProblemType;
import com.ibm.datatools.dsoe.vph.core.model.VPHInfo;
import com.ibm.datatools.dsoe.vph.core.model.VPHModelFactory;
import com.ibm.datatools.dsoe.vph.zos.ui.FullHintSettingConstant;
import com.ibm.datatools.dsoe.vph.zos.ui.Messages;
import com.ibm.datatools.dsoe.vph.zos.ui.ModelHelper;
import com.ibm.datatools.dsoe.vph.zos.ui.UIConstant;
import com.ibm.datatools.dsoe.vph.zos.ui.VPHCustomizationPropertyInfo;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;

/**
 * Every new-value combo on every tab puts a "keep as original" entry at index 0, so combo index n
 * maps to entry n - 1 of that tab's list of choices, and any index of 0 or below means "no
 * change".
 */
public class TableAccessConfigurationPage implements ITableAccessConfigurationPage {

	/**
	 * Warning and error decorations keyed by field name ("INDEX_CREATOR_NAME", "ACCESS_DEGREE",
	 * "JOIN_DEGREE"). The tabs put entries here in their createControl and read them back in
	 * validate, so the keys used in both places must match exactly.
	 */
	private Map<String, ControlDecoration> controlDecorations = null;
	/**
	 * Read-only display of the query block number, filled from the table identifier in
	 * initializePage.
	 */
	private Text qblocknoField = null;
	/**
	 * Read-only display of the table creator from the table identifier.
	 */
	private Text tableCreatorField = null;
	/**
	 * Read-only display of the table name from the table identifier.
	 */
	private Text tableNameField = null;
	/**
	 * Read-only display of the correlation name from the table identifier.
	 */
	private Text correlationField = null;
	/**
	 * Read-only display of the table number from the table identifier.
	 */
	private Text tabnoField = null;
	/**
	 * Page to notify of user edits. It may be null, and inputChange checks for that before
	 * forwarding.
	 */
	private IParentPage parent = null;
	/**
	 * Table reference being configured. Its identifier is the key used to look up previously saved
	 * customization settings in info.
	 */
	private ITableReferenceNodeInExistingAccessPlan table = null;
	/**
	 * Hint state handed in by initializePage and passed to ModelHelper to find the saved settings
	 * for this table.
	 */
	private VPHInfo info = null;
	/**
	 * Tabs in the order they were added in createControl. That order decides the order of
	 * properties in the populated model and of problems in getProblems.
	 */
	private List<ITabItem> tabItems = null;

	/**
	 * Builds the result in two passes. First it concatenates each tab's properties in tab order.
	 * Then, for every property in the previously saved settings whose name none of the tabs
	 * produced, it appends a property of that name with value "NULL". For example, if PREFETCH was
	 * saved before and the prefetch tab is now on "keep as original", that tab emits nothing and
	 * this method adds PREFETCH=NULL so the old setting is cleared.
	 */
	@Override
	public IPropertyContainer getPoputedModel() {
		// Looked up with the same identifier and info that the tabs used to preselect their
		// combos, so the names found here are exactly the settings the tabs could have restored.
		IPropertyContainer existingProps = ModelHelper.getTableReferenceHintCustomizationSettings(
				table.getTableReferenceIdentifier(), info);
		List<IProperty> properties = new ArrayList<IProperty>();

		int count = tabItems.size();
		for (int i = 0; i < count; i++) {
			ITabItem item = tabItems.get(i);
			properties.addAll(item.getPopulatedModel());
		}

		// handle if configuration is already set before, but now to keep as
		// original value
		IPropertyContainer result = VPHModelFactory.newPropertyContainerInstance(properties);
		// The lookup uses result, which is built only from the tab output, so a name the tabs
		// emitted themselves, including their own "NULL" resets, is never appended a second time.
		count = existingProps.getPropertyCount();
		for (int i = 0; i < count; i++) {
			IProperty p = existingProps.getPropertyAt(i);
			if (result.findPropertyByName(p.getName()) == null) {
				IProperty defaultProperty = VPHModelFactory.newPropertyInstance();
				defaultProperty.setName(p.getName());
				// The literal string "NULL", not a Java null, is the marker this page uses for
				// "clear this setting"; the access method tab writes the same marker.
				defaultProperty.setValue("NULL"); //$NON-NLS-1$
				properties.add(defaultProperty);
			}
		}

		// A fresh container is built from the extended list so that the appended reset entries are
		// part of the returned model.
		return VPHModelFactory.newPropertyContainerInstance(properties);
	}

	/**
	 * Collects each tab's problems in tab order. Calling validate also refreshes the dirty markers
	 * and decorations on every tab as a side effect. Of the shown tabs, only the parallelism tab
	 * ever adds problems; the access method tab reports its IXSCAN warning through a decoration
	 * alone.
	 */
	@Override
	public IProblems getProblems() {
		List<IProblem> problems = new ArrayList<IProblem>();
		int count = tabItems.size();
		for (int i = 0; i < count; i++) {
			ITabItem item = tabItems.get(i);
			problems.addAll(item.validate().getAllProblems());
		}
		return VPHModelFactory.newProblemsInstance(problems);
	}

	/**
	 * Must run before initializePage, because that method writes into the fields and tabs created
	 * here. The container uses a two-column grid of label and value: a section header and
	 * separator, five identity rows, a second header and separator, then a tab folder spanning
	 * both columns that takes the remaining space. Calling it again replaces controlDecorations
	 * and tabItems, which drops the earlier tabs from aggregation.
	 */
	@Override
	public Control createControl(Composite parent, int style) {
		// The map has to exist before the tabs' createControl calls below, since they register
		// their decorations in it.
		controlDecorations = new Hashtable<String, ControlDecoration>();
		tabItems = new ArrayList<ITabItem>();

		Composite container = new Composite(parent, style);

		// The second marginWidth assignment wins, leaving a horizontal margin of 6.
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.numColumns = 2;
		layout.verticalSpacing = 5;
		layout.marginWidth = 6;
		container.setLayout(layout);

		// Section header spanning both columns, drawn in bold with the item image.
		CLabel label1 = new CLabel(container, SWT.FLAT);
		GridData gd = new GridData();
		gd.horizontalSpan = 2;
		gd.horizontalAlignment = SWT.BEGINNING;
		label1.setLayoutData(gd);
		label1.setText(Messages.TableAccessConfigurationPage_Table_Reference_Info_Section_Title);
		label1.setImage(UIConstant.IMG_ITEM);
		label1.setFont(UIConstant.getFont(label1.getFont(), SWT.BOLD));

		// Horizontal rule spanning both columns under the header.
		Label sep = new Label(container, SWT.SEPARATOR | SWT.HORIZONTAL);
		gd = new GridData();
		gd.horizontalSpan = 2;
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = SWT.FILL;
		sep.setLayoutData(gd);

		// Each identity row places a label in the first column and a bordered read-only text that
		// grabs the remaining width in the second.
		Label label = new Label(container, SWT.FLAT);
		label.setText(Messages.TableAccessConfigurationPage_Query_Blockno_Field_Label);
		gd = new GridData();
		gd.horizontalAlignment = SWT.BEGINNING;
		label.setLayoutData(gd);
		qblocknoField = new Text(container, SWT.BORDER | SWT.READ_ONLY);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = SWT.FILL;
		qblocknoField.setLayoutData(gd);

		label = new Label(container, SWT.FLAT);
		label.setText(Messages.TableAccessConfigurationPage_Table_Creator_Field_Label);
		gd = new GridData();
		gd.horizontalAlignment = SWT.BEGINNING;
		label.setLayoutData(gd);
		tableCreatorField = new Text(container, SWT.BORDER | SWT.READ_ONLY);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = SWT.FILL;
		tableCreatorField.setLayoutData(gd);

		label = new Label(container, SWT.FLAT);
		label.setText(Messages.TableAccessConfigurationPage_Table_Name_Field_Label);
		gd = new GridData();
		gd.horizontalAlignment = SWT.BEGINNING;
		label.setLayoutData(gd);
		tableNameField = new Text(container, SWT.BORDER | SWT.READ_ONLY);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = SWT.FILL;
		tableNameField.setLayoutData(gd);

		label = new Label(container, SWT.FLAT);
		label.setText(Messages.TableAccessConfigurationPage_Table_Correlation_Name_Field_Label);
		gd = new GridData();
		gd.horizontalAlignment = SWT.BEGINNING;
		label.setLayoutData(gd);
		correlationField = new Text(container, SWT.BORDER | SWT.READ_ONLY);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = SWT.FILL;
		correlationField.setLayoutData(gd);

		label = new Label(container, SWT.FLAT);
		label.setText(Messages.TableAccessConfigurationPage_Tabnor_Field_Label);
		gd = new GridData();
		gd.horizontalAlignment = SWT.BEGINNING;
		label.setLayoutData(gd);
		tabnoField = new Text(container, SWT.BORDER | SWT.READ_ONLY);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = SWT.FILL;
		tabnoField.setLayoutData(gd);

		CLabel label2 = new CLabel(container, SWT.FLAT);
		gd = new GridData();
		gd.horizontalSpan = 2;
		gd.horizontalAlignment = SWT.BEGINNING;
		label2.setLayoutData(gd);
		label2.setText(Messages.TableAccessConfigurationPage_Access_Related_Settings_Section_Title);
		label2.setImage(UIConstant.IMG_ITEM);
		label2.setFont(UIConstant.getFont(label2.getFont(), SWT.BOLD));

		sep = new Label(container, SWT.SEPARATOR | SWT.HORIZONTAL);
		gd = new GridData();
		gd.horizontalSpan = 2;
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = SWT.FILL;
		sep.setLayoutData(gd);

		// The folder is the only element that grabs vertical space, so extra height goes to the
		// tab contents.
		TabFolder folder = new TabFolder(container, SWT.FLAT);
		gd = new GridData();
		gd.horizontalSpan = 2;
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = SWT.FILL;
		gd.grabExcessVerticalSpace = true;
		gd.verticalAlignment = SWT.FILL;
		folder.setLayoutData(gd);

		// Each tab follows the same steps: create the TabItem, build the tab's control with the
		// folder as its parent, attach it with setControl and register the tab in tabItems. The
		// TabItem is handed to the tab so that validate can put a dirty image on its header.
		TabItem accessMethodTab = new TabItem(folder, SWT.FLAT);
		accessMethodTab.setText(Messages.TableAccessConfigurationPage_Access_Method_Tab_Name);
		AccessMethodTabItem item1 = new AccessMethodTabItem(accessMethodTab);
		accessMethodTab.setControl(item1.createControl(folder));
		tabItems.add(item1);

		// Prefetch tab, second in aggregation order.
		TabItem prefetchTab = new TabItem(folder, SWT.FLAT);
		prefetchTab.setText(Messages.TableAccessConfigurationPage_Prefetch_Tab_Name);
		PrefetchTabItem item3 = new PrefetchTabItem(prefetchTab);
		prefetchTab.setControl(item3.createControl(folder));
		tabItems.add(item3);

		// Page range tab, third in aggregation order.
		TabItem joinMethodTab = new TabItem(folder, SWT.FLAT);
		joinMethodTab.setText(Messages.TableAccessConfigurationPage_Page_Range_Tab_Name);
		PageRangeTabItem item2 = new PageRangeTabItem(joinMethodTab);
		joinMethodTab.setControl(item2.createControl(folder));
		tabItems.add(item2);
		
		// Sort flags tab, covering both the SORTN_JOIN and SORTC_JOIN settings.
		TabItem sortFlagTab = new TabItem(folder, SWT.FLAT);
		sortFlagTab.setText(Messages.TableAccessConfigurationPage_Sort_Flags_Tab_Name);
		SortFlagsTabItem item4 = new SortFlagsTabItem(sortFlagTab);
		sortFlagTab.setControl(item4.createControl(folder));
		tabItems.add(item4);
		
		// Parallelism tab, the only tab with free-text inputs and the only one that produces
		// problems.
		TabItem parallelismTab = new TabItem(folder, SWT.FLAT);
		parallelismTab.setText(Messages.TableAccessConfigurationPage_Parallelism_Tab_Name);
		ParallelismItem item5 = new ParallelismItem(parallelismTab);
		parallelismTab.setControl(item5.createControl(folder));
		tabItems.add(item5);

		return container;
	}

	/**
	 * Stores the context, shows the table identity, then forwards the same arguments to every tab
	 * in order. When table is null the identity fields keep whatever text they had, but each tab
	 * still reloads its list of choices and resets its combos to "keep as original".
	 */
	@Override
	public void initializePage(IVPHAdaptor adaptor, VPHInfo info, String qbno,
			ITableReferenceNodeInExistingAccessPlan table, IParentPage parent) {
		this.parent = parent;
		this.info = info;
		this.table = table;

		if (this.table != null) {
			ITableReferenceIdentifier id = table.getTableReferenceIdentifier();
			// Identity properties are fetched by fixed names, and UIConstant.getDisplayName turns
			// each property into the text shown.
			IProperty p = id.getTableIdentiferPropertyByName("QBLOCKNO"); //$NON-NLS-1$
			qblocknoField.setText(UIConstant.getDisplayName(p));
			p = id.getTableIdentiferPropertyByName("TABLE_CREATOR"); //$NON-NLS-1$
			tableCreatorField.setText(UIConstant.getDisplayName(p));
			p = id.getTableIdentiferPropertyByName("TABLE_NAME"); //$NON-NLS-1$
			tableNameField.setText(UIConstant.getDisplayName(p));
			p = id.getTableIdentiferPropertyByName("CORRELATION_NAME"); //$NON-NLS-1$
			correlationField.setText(UIConstant.getDisplayName(p));
			p = id.getTableIdentiferPropertyByName("TABNO"); //$NON-NLS-1$
			tabnoField.setText(UIConstant.getDisplayName(p));
		}

		// Each tab finishes its own initialization by running validate, so markers and enabled
		// states are in step once this loop ends.
		int count = tabItems.size();
		for (int i = 0; i < count; i++) {
			ITabItem item = tabItems.get(i);
			item.initTabItem(adaptor, info, qbno, table);
		}
	}

	// access method tab item
	private class AccessMethodTabItem implements ITabItem {
		/**
		 * Root composite of the access method tab. This tab has two related rows, access type and
		 * index, and the index row's enabled state follows the chosen or original access type.
		 * validate relayouts this composite after changing icons.
		 */
		private Composite container = null;
		/**
		 * Folder header of this tab; validate shows the dirty image on it when either row differs
		 * from "keep as original".
		 */
		private TabItem tabitem = null;

		/**
		 * Icon cell in front of the access type row, showing the dirty image while a new access
		 * type is selected.
		 */
		private Label accessTypeIconLabel = null;
		/**
		 * Read-only text showing the plan's original access type. validate compares this text
		 * against "TBSCAN" when the access type is kept.
		 */
		private Text oldAccessTypeField = null;
		private Combo newAccessTypeField = null;

		/**
		 * Icon cell in front of the index row, showing the dirty image while a new index is
		 * selected and the row is enabled.
		 */
		private Label indexIconLabel = null;
		private Text oldIndexField = null;
		private Combo newIndexField = null;

		/**
		 * Access type choices; newAccessTypeField entry i + 1 corresponds to accessTypes.get(i).
		 */
		private List<VPHCustomizationPropertyInfo> accessTypes = null;
		/**
		 * The table's indexes, in the same order as entries 1 onward of newIndexField. They are
		 * set only when initTabItem receives a non-null table.
		 */
		private List<ITableReferenceNodeInExistingAccessPlan.Index> indexes = null;

		public AccessMethodTabItem(TabItem tabitem) {
			this.tabitem = tabitem;
		}

		/**
		 * Rebuilds both combos, shows the original values, preselects any saved customization,
		 * then validates. The access type list comes from FullHintSettingConstant and does not
		 * depend on the table, while the index list and the original values are filled only when a
		 * table is given.
		 */
		@Override
		public void initTabItem(IVPHAdaptor adaptor, VPHInfo info, String qbno,
				ITableReferenceNodeInExistingAccessPlan table) {
			tabitem.setImage(null);
			// Clearing first keeps repeated initialization from appending a second copy of every
			// entry.
			newAccessTypeField.removeAll();

			accessTypes = FullHintSettingConstant.getAllAvailableAccessTypes();
			int count = accessTypes.size();

			// Entry 0 is the "keep as original" choice that all the index arithmetic below depends
			// on.
			newAccessTypeField.add(UIConstant.KEEP_AS_ORIGINAL_VALUE);
			for (int i = 0; i < count; i++) {
				VPHCustomizationPropertyInfo type = accessTypes.get(i);
				newAccessTypeField.add(type.getDisplayName());
			}

			// Selects entry 0 only when there are real choices. Otherwise the combo holds just the
			// keep entry with no selection, so getSelectionIndex returns -1, which every check
			// here treats the same as "keep".
			if (accessTypes.size() > 0)
				newAccessTypeField.select(0);

			if (table != null) {
				IProperty p = table.getTableAccessRelatedProperties().findPropertyByName(
						"ACCESS_TYPE"); //$NON-NLS-1$
				// Original values come from the plan's access-related properties, not from the
				// saved customization.
				oldAccessTypeField.setText(UIConstant.getDisplayName(p));

				// index
				p = table.getTableAccessRelatedProperties()
						.findPropertyByName("ACCESS_CREATOR"); //$NON-NLS-1$
				// The original index shows as creator.name when the creator is non-blank, for
				// example ADMIN and IX1 give "ADMIN.IX1", and as the bare name otherwise. The
				// new-index entries below use the same format.
				String indexCreator = UIConstant.getDisplayName(p);
				p = table.getTableAccessRelatedProperties()
						.findPropertyByName("ACCESS_NAME"); //$NON-NLS-1$
				String indexName = UIConstant.getDisplayName(p);
				if (indexCreator != null && indexCreator.trim().length() > 0)
					oldIndexField.setText(indexCreator + "." + indexName); //$NON-NLS-1$
				else
					oldIndexField.setText(indexName);

				// The index combo is cleared and refilled only on this path, so when table is null
				// it keeps its previous entries and indexes keeps its previous list.
				newIndexField.removeAll();
				indexes = table.getIndexes();

				count = indexes.size();
				newIndexField.add(UIConstant.KEEP_AS_ORIGINAL_VALUE);
				for (int i = 0; i < count; i++) {
					Index index = indexes.get(i);
					if (index.getCreator() != null && index.getCreator().trim().length() > 0)
						newIndexField.add(index.getCreator() + "." + index.getName()); //$NON-NLS-1$ 
					else
						newIndexField.add(index.getName());
				}

				// Selecting index 0 needs no size check here, because the keep entry was just
				// added.
				newIndexField.select(0);

				// Saved customization for this table. It may be null, in which case the combos
				// stay on "keep as original".
				IPropertyContainer props = ModelHelper.getTableReferenceHintCustomizationSettings(
						table.getTableReferenceIdentifier(), info);

				if (props != null) {
					IProperty p_ = props.findPropertyByName("ACCESS_TYPE"); //$NON-NLS-1$
					if (p_ != null) {
						count = accessTypes.size();
						for (int i = 0; i < count; i++) {
							VPHCustomizationPropertyInfo type = accessTypes.get(i);
							// A saved value is matched by key, not by display name, and the match
							// at list position i selects combo entry i + 1. For example, a saved
							// value equal to the key of accessTypes.get(2) selects entry 3. With
							// no match the combo stays on entry 0.
							if (type.getKey().equals(p_.getValue())) {
								newAccessTypeField.select(i + 1);
								break;
							}
						}
					}

					// An index is restored only when both a creator and a name were saved. The
					// creator comparison treats a null creator as matching a null saved value. A
					// saved "NULL" marker matches an index only if that index's creator is
					// literally that string, so after a reset the combo stays on "keep".
					p_ = props.findPropertyByName("ACCESS_CREATOR"); //$NON-NLS-1$
					if (p_ != null) {
						IProperty nameProp = props.findPropertyByName("ACCESS_NAME"); //$NON-NLS-1$
						if (nameProp != null) {
							count = indexes.size();
							for (int i = 0; i < count; i++) {
								Index index = indexes.get(i);
								if ((index.getCreator() == null ? p_.getValue() == null
										: index.getCreator().equals(p_.getValue()))
										&& index.getName().equals(nameProp.getValue())) {
									newIndexField.select(i + 1);
									break;
								}
							}
						}

					}
				}
			}
			// Runs validate to set the index enabled state, the icons and the decoration from the
			// selections made above; the returned problems are not used here.
			this.validate();
		}

		/**
		 * Five-column grid: icon, field label, original value, change arrow, new value. The first
		 * two rows are column headers and separators placed over the original and new columns
		 * only; the access type row and the index row follow.
		 */
		@Override
		public Composite createControl(Composite parent) {
			container = new Composite(parent, SWT.FLAT);

			GridLayout layout = new GridLayout();
			layout.marginWidth = 0;
			layout.numColumns = 5;
			layout.verticalSpacing = 4;
			layout.horizontalSpacing = 16;
			layout.marginWidth = 6;
			layout.marginHeight = 16;
			container.setLayout(layout);

			// This spacer spans the icon and label columns, so the "original value" header lands
			// in the third column.
			Label space1 = new Label(container, SWT.FLAT);
			GridData gd = new GridData();
			gd.horizontalAlignment = SWT.BEGINNING;
			gd.horizontalSpan = 2;
			space1.setLayoutData(gd);

			Label label = new Label(container, SWT.FLAT);
			label.setText(Messages.TableAccessConfigurationPage_Original_Value_Label);
			label.setFont(UIConstant.getFont(label.getFont(), SWT.BOLD));
			gd = new GridData();
			gd.grabExcessHorizontalSpace = true;
			gd.horizontalAlignment = SWT.FILL;
			label.setLayoutData(gd);

			// One-cell spacer over the change-arrow column, so the "new value" header lands in the
			// fifth column.
			Label space2 = new Label(container, SWT.FLAT);
			gd = new GridData();
			gd.horizontalAlignment = SWT.BEGINNING;
			gd.horizontalSpan = 1;
			space2.setLayoutData(gd);

			label = new Label(container, SWT.FLAT);
			label.setText(Messages.TableAccessConfigurationPage_New_Value_Label);
			label.setFont(UIConstant.getFont(label.getFont(), SWT.BOLD));
			gd = new GridData();
			gd.grabExcessHorizontalSpace = true;
			gd.horizontalAlignment = SWT.FILL;
			label.setLayoutData(gd);

			Label space3 = new Label(container, SWT.FLAT);
			gd = new GridData();
			gd.horizontalAlignment = SWT.BEGINNING;
			gd.horizontalSpan = 2;
			space3.setLayoutData(gd);

			// Separators have a one-pixel height hint and sit only under the two value columns,
			// with a spacer in between.
			Label sep1 = new Label(container, SWT.SEPARATOR | SWT.HORIZONTAL);
			gd = new GridData();
			gd.grabExcessHorizontalSpace = true;
			gd.horizontalAlignment = SWT.FILL;
			gd.heightHint = 1;
			sep1.setLayoutData(gd);

			Label space4 = new Label(container, SWT.FLAT);
			gd = new GridData();
			gd.horizontalAlignment = SWT.BEGINNING;
			gd.horizontalSpan = 1;
			space4.setLayoutData(gd);

			Label sep2 = new Label(container, SWT.SEPARATOR | SWT.HORIZONTAL);
			gd = new GridData();
			gd.grabExcessHorizontalSpace = true;
			gd.horizontalAlignment = SWT.FILL;
			gd.heightHint = 1;
			sep2.setLayoutData(gd);

			// access type
			accessTypeIconLabel = new Label(container, SWT.FLAT);
			// The icon cell starts empty; validate puts the dirty image in it.
			accessTypeIconLabel.setImage(null);
			GridData gd1 = new GridData();
			gd1.horizontalAlignment = SWT.BEGINNING;
			accessTypeIconLabel.setLayoutData(gd1);

			label = new Label(container, SWT.FLAT);
			label.setText(Messages.TableAccessConfigurationPage_Access_Type_Label);
			gd1 = new GridData();
			gd1.horizontalAlignment = SWT.BEGINNING;
			label.setLayoutData(gd1);
			label.setFont(UIConstant.getFont(label.getFont(), SWT.BOLD));

			oldAccessTypeField = new Text(container, SWT.BORDER | SWT.READ_ONLY);
			gd1 = new GridData();
			gd1.grabExcessHorizontalSpace = true;
			gd1.horizontalAlignment = SWT.FILL;
			oldAccessTypeField.setLayoutData(gd1);

			label = new Label(container, SWT.FLAT);
			label.setImage(UIConstant.IMG_CHANGE);
			gd1 = new GridData();
			gd1.horizontalAlignment = SWT.BEGINNING;
			label.setLayoutData(gd1);

			// Read-only combo, so the user can only pick listed entries. Each text change re-runs
			// validate, which keeps the index row's enabled state in step with the access type.
			newAccessTypeField = new Combo(container, SWT.BORDER | SWT.READ_ONLY);
			gd1 = new GridData();
			gd1.grabExcessHorizontalSpace = true;
			gd1.horizontalAlignment = SWT.FILL;
			newAccessTypeField.setLayoutData(gd1);
			newAccessTypeField.addModifyListener(new ModifyListener() {
				@Override
				public void modifyText(ModifyEvent e) {
					validate();
				}
			});

			// index
			indexIconLabel = new Label(container, SWT.FLAT);
			indexIconLabel.setImage(null);
			GridData gd2 = new GridData();
			gd2.horizontalAlignment = SWT.BEGINNING;
			indexIconLabel.setLayoutData(gd2);

			label = new Label(container, SWT.FLAT);
			label.setText(Messages.TableAccessConfigurationPage_Index_Name_Label);
			gd2 = new GridData();
			gd2.horizontalAlignment = SWT.BEGINNING;
			label.setLayoutData(gd2);
			label.setFont(UIConstant.getFont(label.getFont(), SWT.BOLD));

			oldIndexField = new Text(container, SWT.BORDER | SWT.READ_ONLY);
			gd2 = new GridData();
			gd2.grabExcessHorizontalSpace = true;
			gd2.horizontalAlignment = SWT.FILL;
			oldIndexField.setLayoutData(gd2);

			label = new Label(container, SWT.FLAT);
			label.setImage(UIConstant.IMG_CHANGE);
			gd2 = new GridData();
			gd2.horizontalAlignment = SWT.BEGINNING;
			label.setLayoutData(gd2);

			// The new index combo carries two listeners: validate for local state, and inputChange
			// for the parent page.
			newIndexField = new Combo(container, SWT.BORDER | SWT.READ_ONLY);
			gd2 = new GridData();
			gd2.grabExcessHorizontalSpace = true;
			gd2.horizontalAlignment = SWT.FILL;
			newIndexField.setLayoutData(gd2);
			newIndexField.addModifyListener(new ModifyListener() {
				@Override
				public void modifyText(ModifyEvent e) {
					validate();
				}
			});

			// The decoration is stored under "INDEX_CREATOR_NAME", the key validate uses to show
			// or hide the IXSCAN warning.
			ControlDecoration dec = UIConstant.createControlDecoration(newIndexField);
			controlDecorations.put("INDEX_CREATOR_NAME", dec); //$NON-NLS-1$
			// Added after the validate listener, so on each change the local state is refreshed
			// before the parent page is told about the edit.
			newIndexField.addModifyListener(new ModifyListener() {

				@Override
				public void modifyText(ModifyEvent e) {
					inputChange();
				}

			});

			return container;
		}

		/**
		 * Handles two main cases. With a new access type chosen, the row is marked dirty; "TBSCAN"
		 * disables the index row, any other type enables it, and "IXSCAN" with no new index shows
		 * a warning decoration. With the access type kept, the index row is enabled unless the
		 * original access type text is "TBSCAN", and the decoration is hidden. The enabled state
		 * set here decides what getPopulatedModel emits.
		 */
		@Override
		public IProblems validate() {
			boolean change = false;
			List<IProblem> problems = new ArrayList<IProblem>();

			int accessTypeSelection = newAccessTypeField.getSelectionIndex();
			// Index 0 is "keep as original", and -1 (no selection) also falls into the else
			// branch.
			if (accessTypeSelection > 0) {
				change = true;
				accessTypeIconLabel.setImage(UIConstant.IMG_DIRTY_OV);
				accessTypeIconLabel.redraw();

				// The selection is shifted back by one to skip the keep entry.
				VPHCustomizationPropertyInfo selInfo = accessTypes.get(accessTypeSelection - 1);
				if (selInfo.getKey().equals("TBSCAN")) { //$NON-NLS-1$
					indexIconLabel.setImage(null);
					// A disabled index row makes getPopulatedModel write "NULL" for creator and
					// name, whatever the index combo shows.
					this.newIndexField.setEnabled(false);
				} else {
					this.newIndexField.setEnabled(true);
					int indexSelection = newIndexField.getSelectionIndex();
					if (indexSelection > 0) {
						change = true;
						indexIconLabel.setImage(UIConstant.IMG_DIRTY_OV);
					} else
						indexIconLabel.setImage(null);
				}

				// IXSCAN without a chosen index is flagged only by the decoration; no problem is
				// added, so getProblems does not report it.
				if (selInfo.getKey().equals("IXSCAN")) { //$NON-NLS-1$
					int indexSelection = newIndexField.getSelectionIndex();
					if (indexSelection == 0) {
						ControlDecoration dec = controlDecorations
								.get("INDEX_CREATOR_NAME"); //$NON-NLS-1$
						dec.setImage(UIConstant.IMG_WARNING);
						dec.setDescriptionText(Messages.NO_INDEX_SPECIFIED_FOR_IXSCAN);
						dec.show();
					} else {
						ControlDecoration dec = controlDecorations
								.get("INDEX_CREATOR_NAME"); //$NON-NLS-1$
						dec.hide();
					}
				} else {
					ControlDecoration dec = controlDecorations
							.get("INDEX_CREATOR_NAME"); //$NON-NLS-1$
					dec.hide();
				}
			} else {
				// keep as original value
				accessTypeIconLabel.setImage(null);

				// The comparison uses the text that initTabItem put in the field through
				// UIConstant.getDisplayName, matched against the key "TBSCAN".
				String oldAccessType = oldAccessTypeField.getText();
				if (oldAccessType != null
						&& !oldAccessType.equals("TBSCAN")) { //$NON-NLS-1$
					this.newIndexField.setEnabled(true);
				} else {
					this.newIndexField.setEnabled(false);
				}

				int indexSelection = newIndexField.getSelectionIndex();
				if (indexSelection > 0) {
					change = true;
					indexIconLabel.setImage(UIConstant.IMG_DIRTY_OV);
				} else
					indexIconLabel.setImage(null);

				ControlDecoration dec = controlDecorations
						.get("INDEX_CREATOR_NAME"); //$NON-NLS-1$
				dec.hide();

			}

			// The tab header turns dirty when either row changed, so the user can see which tabs
			// hold edits without opening them.
			if (change)
				tabitem.setImage(UIConstant.IMG_DIRTY_OV);
			else
				tabitem.setImage(null);

			// Relayout and redraw so that newly set or cleared icons become visible.
			container.layout();
			container.redraw();

			// The list stays empty in every branch of this method.
			return VPHModelFactory.newProblemsInstance(problems);
		}

		/**
		 * Maps the selections to properties in several cases. With a new access type: ACCESS_TYPE
		 * takes its key; ACCESS_CREATOR and ACCESS_NAME take the chosen index, or "NULL" when no
		 * index is chosen or the row is disabled. With the type kept and the row enabled: a chosen
		 * index also pins ACCESS_TYPE to the original text, while "keep" writes "NULL" for all
		 * three. With the type kept and the row disabled: nothing is emitted.
		 */
		@Override
		public List<IProperty> getPopulatedModel() {
			List<IProperty> properties = new ArrayList<IProperty>();

			if (newAccessTypeField.getSelectionIndex() > 0) {
				VPHCustomizationPropertyInfo info = accessTypes.get(newAccessTypeField
						.getSelectionIndex() - 1);

				IProperty p0 = VPHModelFactory.newPropertyInstance();
				p0.setName("ACCESS_TYPE"); //$NON-NLS-1$
				p0.setValue(info.getKey());

				properties.add(p0);
				// isEnabled reflects the last validate run, which happens at the end of
				// initTabItem and on every combo change.
				if (newIndexField.isEnabled()) {
					if (newIndexField.getSelectionIndex() > 0) {
						// Combo entry n maps to indexes.get(n - 1); for example, entry 2 gives the
						// second index of the table.
						Index index = indexes.get(newIndexField.getSelectionIndex() - 1);

						IProperty creatorProperty = VPHModelFactory.newPropertyInstance();
						creatorProperty.setName("ACCESS_CREATOR"); //$NON-NLS-1$
						// The creator is passed through as is, so an index without a creator
						// yields a property with a null value rather than the "NULL" marker.
						creatorProperty.setValue(index.getCreator());

						properties.add(creatorProperty);

						IProperty nameProperty = VPHModelFactory.newPropertyInstance();
						nameProperty.setName("ACCESS_NAME"); //$NON-NLS-1$
						nameProperty.setValue(index.getName());

						properties.add(nameProperty);
					} else {
						IProperty creatorProperty = VPHModelFactory.newPropertyInstance();
						creatorProperty.setName("ACCESS_CREATOR"); //$NON-NLS-1$
						creatorProperty.setValue("NULL"); //$NON-NLS-1$

						properties.add(creatorProperty);

						IProperty nameProperty = VPHModelFactory.newPropertyInstance();
						nameProperty.setName("ACCESS_NAME"); //$NON-NLS-1$
						nameProperty.setValue("NULL"); //$NON-NLS-1$

						properties.add(nameProperty);
					}
				} else {
					// A disabled index row, reached when the new type is TBSCAN, clears any saved
					// index by writing the "NULL" marker for both parts.
					IProperty creatorProperty = VPHModelFactory.newPropertyInstance();
					creatorProperty.setName("ACCESS_CREATOR"); //$NON-NLS-1$
					creatorProperty.setValue("NULL"); //$NON-NLS-1$

					properties.add(creatorProperty);

					IProperty nameProperty = VPHModelFactory.newPropertyInstance();
					nameProperty.setName("ACCESS_NAME"); //$NON-NLS-1$
					nameProperty.setValue("NULL"); //$NON-NLS-1$

					properties.add(nameProperty);
				}

			} else {
				// keep as original
				if (newIndexField.isEnabled()) {
					if (newIndexField.getSelectionIndex() > 0) {
						// Choosing only an index still needs an access type in the hint, so the
						// original type text shown in the read-only field is reused as its value.
						String oldAccessType = oldAccessTypeField.getText();

						IProperty p0 = VPHModelFactory.newPropertyInstance();
						p0.setName("ACCESS_TYPE"); //$NON-NLS-1$
						p0.setValue(oldAccessType);
						properties.add(p0);

						Index index = indexes.get(newIndexField.getSelectionIndex() - 1);

						IProperty creatorProperty = VPHModelFactory.newPropertyInstance();
						creatorProperty.setName("ACCESS_CREATOR"); //$NON-NLS-1$
						creatorProperty.setValue(index.getCreator());

						properties.add(creatorProperty);

						IProperty nameProperty = VPHModelFactory.newPropertyInstance();
						nameProperty.setName("ACCESS_NAME"); //$NON-NLS-1$
						nameProperty.setValue(index.getName());

						properties.add(nameProperty);
					} else {
						// All three are reset together so that no part of an earlier access method
						// customization survives.
						IProperty p0 = VPHModelFactory.newPropertyInstance();
						p0.setName("ACCESS_TYPE"); //$NON-NLS-1$
						p0.setValue("NULL"); //$NON-NLS-1$
						properties.add(p0);

						IProperty creatorProperty = VPHModelFactory.newPropertyInstance();
						creatorProperty.setName("ACCESS_CREATOR"); //$NON-NLS-1$
						creatorProperty.setValue("NULL"); //$NON-NLS-1$

						properties.add(creatorProperty);

						IProperty nameProperty = VPHModelFactory.newPropertyInstance();
						nameProperty.setName("ACCESS_NAME"); //$NON-NLS-1$
						nameProperty.setValue("NULL"); //$NON-NLS-1$

						properties.add(nameProperty);
					}
				}
			}

			return properties;
		}
	}

	// page range tab item
	private class PageRangeTabItem implements ITabItem {

		/**
		 * Root composite of the page range tab, which has one row: the original PAGE_RANGE value
		 * against a combo of the available page range types.
		 */
		private Composite container = null;
		private TabItem tabitem = null;

		private Label pageRangeIconLabel = null;
		private Text oldPageRangeField = null;
		private Combo newPageRangeField = null;

		/**
		 * Page range choices; combo entry i + 1 corresponds to allPageRangeTypes.get(i).
		 */
		private List<VPHCustomizationPropertyInfo> allPageRangeTypes = null;

		public PageRangeTabItem(TabItem tabitem) {
			this.tabitem = tabitem;
		}

		/**
		 * Same five-column header, separator and row layout as the access method tab, without the
		 * wider horizontal spacing set there.
		 */
		@Override
		public Composite createControl(Composite parent) {
			container = new Composite(parent, SWT.FLAT);

			GridLayout layout = new GridLayout();
			layout.marginWidth = 0;
			layout.numColumns = 5;
			layout.verticalSpacing = 4;
			layout.marginWidth = 6;
			layout.marginHeight = 16;
			container.setLayout(layout);

			Label space1 = new Label(container, SWT.FLAT);
			GridData gd = new GridData();
			gd.horizontalAlignment = SWT.BEGINNING;
			gd.horizontalSpan = 2;
			space1.setLayoutData(gd);

			Label label = new Label(container, SWT.FLAT);
			label.setText(Messages.TableAccessConfigurationPage_Original_Value_Label);
			label.setFont(UIConstant.getFont(label.getFont(), SWT.BOLD));
			gd = new GridData();
			gd.grabExcessHorizontalSpace = true;
			gd.horizontalAlignment = SWT.FILL;
			label.setLayoutData(gd);

			Label space2 = new Label(container, SWT.FLAT);
			gd = new GridData();
			gd.horizontalAlignment = SWT.BEGINNING;
			gd.horizontalSpan = 1;
			space2.setLayoutData(gd);

			label = new Label(container, SWT.FLAT);
			label.setText(Messages.TableAccessConfigurationPage_Newl_Value_Label);
			label.setFont(UIConstant.getFont(label.getFont(), SWT.BOLD));
			gd = new GridData();
			gd.grabExcessHorizontalSpace = true;
			gd.horizontalAlignment = SWT.FILL;
			label.setLayoutData(gd);

			Label space3 = new Label(container, SWT.FLAT);
			gd = new GridData();
			gd.horizontalAlignment = SWT.BEGINNING;
			gd.horizontalSpan = 2;
			space3.setLayoutData(gd);

			Label sep1 = new Label(container, SWT.SEPARATOR | SWT.HORIZONTAL);
			gd = new GridData();
			gd.grabExcessHorizontalSpace = true;
			gd.horizontalAlignment = SWT.FILL;
			gd.heightHint = 1;
			sep1.setLayoutData(gd);

			Label space4 = new Label(container, SWT.FLAT);
			gd = new GridData();
			gd.horizontalAlignment = SWT.BEGINNING;
			gd.horizontalSpan = 1;
			space4.setLayoutData(gd);

			Label sep2 = new Label(container, SWT.SEPARATOR | SWT.HORIZONTAL);
			gd = new GridData();
			gd.grabExcessHorizontalSpace = true;
			gd.horizontalAlignment = SWT.FILL;
			gd.heightHint = 1;
			sep2.setLayoutData(gd);

			pageRangeIconLabel = new Label(container, SWT.FLAT);
			pageRangeIconLabel.setImage(null);
			GridData gd1 = new GridData();
			gd1.horizontalAlignment = SWT.BEGINNING;
			pageRangeIconLabel.setLayoutData(gd1);

			label = new Label(container, SWT.FLAT);
			label.setText(Messages.TableAccessConfigurationPage_Page_Range_Label);
			gd1 = new GridData();
			gd1.horizontalAlignment = SWT.BEGINNING;
			label.setLayoutData(gd1);
			label.setFont(UIConstant.getFont(label.getFont(), SWT.BOLD));

			oldPageRangeField = new Text(container, SWT.BORDER | SWT.READ_ONLY);
			gd1 = new GridData();
			gd1.grabExcessHorizontalSpace = true;
			gd1.horizontalAlignment = SWT.FILL;
			oldPageRangeField.setLayoutData(gd1);

			label = new Label(container, SWT.FLAT);
			label.setImage(UIConstant.IMG_CHANGE);
			gd1 = new GridData();
			gd1.horizontalAlignment = SWT.BEGINNING;
			label.setLayoutData(gd1);

			newPageRangeField = new Combo(container, SWT.BORDER | SWT.READ_ONLY);
			gd1 = new GridData();
			gd1.grabExcessHorizontalSpace = true;
			gd1.horizontalAlignment = SWT.FILL;
			newPageRangeField.setLayoutData(gd1);
			// The combo re-runs validate on each change; it does not notify the parent page.
			newPageRangeField.addModifyListener(new ModifyListener() {
				@Override
				public void modifyText(ModifyEvent e) {

					validate();
				}
			});

			return container;
		}

		/**
		 * Emits PAGE_RANGE with the chosen key only when a new value is selected. On "keep" it
		 * emits nothing, and getPoputedModel then resets any saved PAGE_RANGE to "NULL".
		 */
		@Override
		public List<IProperty> getPopulatedModel() {
			List<IProperty> properties = new ArrayList<IProperty>();
			if (newPageRangeField.getSelectionIndex() > 0) {
				VPHCustomizationPropertyInfo info = allPageRangeTypes
						.get(newPageRangeField.getSelectionIndex() - 1);
				IProperty p0 = VPHModelFactory.newPropertyInstance();
				p0.setName("PAGE_RANGE"); //$NON-NLS-1$
				p0.setValue(info.getKey());

				properties.add(p0);

			}
			return properties;
		}

		/**
		 * Same sequence as the other tabs: reload the choices, select "keep", show the original
		 * value when a table is given, preselect the saved key if one matches, then validate.
		 */
		@Override
		public void initTabItem(IVPHAdaptor adaptor, VPHInfo info, String qbno,
				ITableReferenceNodeInExistingAccessPlan table) {
			tabitem.setImage(null);
			// Cleared first so repeated initialization does not duplicate entries.
			newPageRangeField.removeAll();

			allPageRangeTypes = FullHintSettingConstant.getAllAvailablePageRangeType();
			int count = allPageRangeTypes.size();

			newPageRangeField.add(UIConstant.KEEP_AS_ORIGINAL_VALUE);
			for (int i = 0; i < count; i++) {
				VPHCustomizationPropertyInfo type = allPageRangeTypes.get(i);
				newPageRangeField.add(type.getDisplayName());
			}

			// Without any choices the combo has only the keep entry and no selection (-1), which
			// validate and getPopulatedModel treat as "keep".
			if (allPageRangeTypes.size() > 0)
				newPageRangeField.select(0);

			if (table != null) {
				IProperty p = table.getTableAccessRelatedProperties().findPropertyByName(
						"PAGE_RANGE"); //$NON-NLS-1$
				// The original value comes from the plan's access-related properties.
				oldPageRangeField.setText(UIConstant.getDisplayName(p));


				IPropertyContainer props = ModelHelper.getTableReferenceHintCustomizationSettings(
						table.getTableReferenceIdentifier(), info);
				if (props != null) {
					IProperty pageRange_ = props.findPropertyByName("PAGE_RANGE"); //$NON-NLS-1$
					if (pageRange_ != null) {
						count = allPageRangeTypes.size();
						for (int i = 0; i < count; i++) {
							VPHCustomizationPropertyInfo type = allPageRangeTypes.get(i);
							// The saved value is compared with each key; a match at position i
							// selects entry i + 1, and no match leaves "keep".
							if (type.getKey().equals(pageRange_.getValue())) {
								newPageRangeField.select(i + 1);
								break;
							}
						}
					}
				}
			}

			// Brings the dirty markers in line with the preselection made above.
			this.validate();
		}

		/**
		 * Marks the row and the tab header dirty while a new page range is selected. This tab
		 * never adds problems.
		 */
		@Override
		public IProblems validate() {
			boolean change = false;
			List<IProblem> problems = new ArrayList<IProblem>();
			int joinMethodTypeSelection = newPageRangeField.getSelectionIndex();
			if (joinMethodTypeSelection > 0) {
				change = true;
				pageRangeIconLabel.setImage(UIConstant.IMG_DIRTY_OV);
				pageRangeIconLabel.redraw();
			} else {
				// keep as original
				pageRangeIconLabel.setImage(null);
			}

			if (change)
				tabitem.setImage(UIConstant.IMG_DIRTY_OV);
			else
				tabitem.setImage(null);
			// Relayout and redraw so icon changes appear.
			container.layout();
			container.redraw();
			return VPHModelFactory.newProblemsInstance(problems);
		}

	}

	// prefetch tab item
	private class PrefetchTabItem implements ITabItem {

		/**
		 * Root composite of the prefetch tab, which has one row: the original PREFETCH value
		 * against a combo of the available prefetch types.
		 */
		private Composite container = null;
		private TabItem tabitem = null;

		private Label prefetchIconLabel = null;
		private Text oldPrefetchField = null;
		private Combo newPrefetchField = null;

		/**
		 * Prefetch choices; combo entry i + 1 corresponds to allPrefetchTypes.get(i).
		 */
		private List<VPHCustomizationPropertyInfo> allPrefetchTypes = null;

		public PrefetchTabItem(TabItem tabitem) {
			this.tabitem = tabitem;
		}

		/**
		 * Same five-column header, separator and single-row layout as the page range tab.
		 */
		@Override
		public Composite createControl(Composite parent) {
			container = new Composite(parent, SWT.FLAT);

			GridLayout layout = new GridLayout();
			layout.marginWidth = 0;
			layout.numColumns = 5;
			layout.verticalSpacing = 4;
			layout.marginWidth = 6;
			layout.marginHeight = 16;
			container.setLayout(layout);

			Label space1 = new Label(container, SWT.FLAT);
			GridData gd = new GridData();
			gd.horizontalAlignment = SWT.BEGINNING;
			gd.horizontalSpan = 2;
			space1.setLayoutData(gd);

			Label label = new Label(container, SWT.FLAT);
			label.setText(Messages.TableAccessConfigurationPage_Original_Value_Label);
			label.setFont(UIConstant.getFont(label.getFont(), SWT.BOLD));
			gd = new GridData();
			gd.grabExcessHorizontalSpace = true;
			gd.horizontalAlignment = SWT.FILL;
			label.setLayoutData(gd);

			Label space2 = new Label(container, SWT.FLAT);
			gd = new GridData();
			gd.horizontalAlignment = SWT.BEGINNING;
			gd.horizontalSpan = 1;
			space2.setLayoutData(gd);

			label = new Label(container, SWT.FLAT);
			label.setText(Messages.TableAccessConfigurationPage_New_Value_Label);
			label.setFont(UIConstant.getFont(label.getFont(), SWT.BOLD));
			gd = new GridData();
			gd.grabExcessHorizontalSpace = true;
			gd.horizontalAlignment = SWT.FILL;
			label.setLayoutData(gd);

			Label space3 = new Label(container, SWT.FLAT);
			gd = new GridData();
			gd.horizontalAlignment = SWT.BEGINNING;
			gd.horizontalSpan = 2;
			space3.setLayoutData(gd);

			Label sep1 = new Label(container, SWT.SEPARATOR | SWT.HORIZONTAL);
			gd = new GridData();
			gd.grabExcessHorizontalSpace = true;
			gd.horizontalAlignment = SWT.FILL;
			gd.heightHint = 1;
			sep1.setLayoutData(gd);

			Label space4 = new Label(container, SWT.FLAT);
			gd = new GridData();
			gd.horizontalAlignment = SWT.BEGINNING;
			gd.horizontalSpan = 1;
			space4.setLayoutData(gd);

			Label sep2 = new Label(container, SWT.SEPARATOR | SWT.HORIZONTAL);
			gd = new GridData();
			gd.grabExcessHorizontalSpace = true;
			gd.horizontalAlignment = SWT.FILL;
			gd.heightHint = 1;
			sep2.setLayoutData(gd);

			prefetchIconLabel = new Label(container, SWT.FLAT);
			prefetchIconLabel.setImage(null);
			GridData gd1 = new GridData();
			gd1.horizontalAlignment = SWT.BEGINNING;
			prefetchIconLabel.setLayoutData(gd1);

			label = new Label(container, SWT.FLAT);
			label.setText(Messages.TableAccessConfigurationPage_Prefetch_Label);
			gd1 = new GridData();
			gd1.horizontalAlignment = SWT.BEGINNING;
			label.setLayoutData(gd1);
			label.setFont(UIConstant.getFont(label.getFont(), SWT.BOLD));

			oldPrefetchField = new Text(container, SWT.BORDER | SWT.READ_ONLY);
			gd1 = new GridData();
			gd1.grabExcessHorizontalSpace = true;
			gd1.horizontalAlignment = SWT.FILL;
			oldPrefetchField.setLayoutData(gd1);

			label = new Label(container, SWT.FLAT);
			label.setImage(UIConstant.IMG_CHANGE);
			gd1 = new GridData();
			gd1.horizontalAlignment = SWT.BEGINNING;
			label.setLayoutData(gd1);

			newPrefetchField = new Combo(container, SWT.BORDER | SWT.READ_ONLY);
			gd1 = new GridData();
			gd1.grabExcessHorizontalSpace = true;
			gd1.horizontalAlignment = SWT.FILL;
			newPrefetchField.setLayoutData(gd1);
			// Each change re-runs validate only; the parent page is not notified from this combo.
			newPrefetchField.addModifyListener(new ModifyListener() {
				@Override
				public void modifyText(ModifyEvent e) {
					validate();
				}
			});

			return container;
		}

		/**
		 * Emits PREFETCH with the chosen key only for a new selection; "keep" yields an empty
		 * list, and getPoputedModel clears a saved PREFETCH.
		 */
		@Override
		public List<IProperty> getPopulatedModel() {
			List<IProperty> properties = new ArrayList<IProperty>();

			if (newPrefetchField.getSelectionIndex() > 0) {
				VPHCustomizationPropertyInfo info = allPrefetchTypes.get(newPrefetchField
						.getSelectionIndex() - 1);
				IProperty p0 = VPHModelFactory.newPropertyInstance();
				p0.setName("PREFETCH"); //$NON-NLS-1$
				p0.setValue(info.getKey());

				properties.add(p0);
			}

			return properties;
		}

		/**
		 * Reloads the choices, shows the original prefetch when a table is given, preselects a
		 * saved key if it matches one of the choices, then validates.
		 */
		@Override
		public void initTabItem(IVPHAdaptor adaptor, VPHInfo info, String qbno,
				ITableReferenceNodeInExistingAccessPlan table) {
			tabitem.setImage(null);
			newPrefetchField.removeAll();

			allPrefetchTypes = FullHintSettingConstant.getAllAvailablePrefetchTypes();
			int count = allPrefetchTypes.size();

			newPrefetchField.add(UIConstant.KEEP_AS_ORIGINAL_VALUE);
			for (int i = 0; i < count; i++) {
				VPHCustomizationPropertyInfo type = allPrefetchTypes.get(i);
				newPrefetchField.add(type.getDisplayName());
			}

			// With an empty list the only entry stays unselected, which counts as "keep".
			if (allPrefetchTypes.size() > 0)
				newPrefetchField.select(0);

			if (table != null) {
				IProperty p = table.getTableAccessRelatedProperties().findPropertyByName(
						"PREFETCH"); //$NON-NLS-1$
				oldPrefetchField.setText(UIConstant.getDisplayName(p));


				IPropertyContainer props = ModelHelper.getTableReferenceHintCustomizationSettings(
						table.getTableReferenceIdentifier(), info);
				if (props != null) {
					IProperty prefetch_ = props.findPropertyByName("PREFETCH"); //$NON-NLS-1$
					if (prefetch_ != null) {
						count = allPrefetchTypes.size();
						for (int i = 0; i < count; i++) {
							VPHCustomizationPropertyInfo type = allPrefetchTypes.get(i);
							// Matching by key; a match at position i selects entry i + 1.
							if (type.getKey().equals(prefetch_.getValue())) {
								newPrefetchField.select(i + 1);
								break;
							}
						}
					}
				}
			}

			// Syncs the dirty markers with the restored selection.
			this.validate();
		}

		/**
		 * Marks the row and the tab dirty while a new prefetch type is selected. The problems list
		 * is always empty.
		 */
		@Override
		public IProblems validate() {
			boolean change = false;
			List<IProblem> problems = new ArrayList<IProblem>();
			int joinMethodTypeSelection = newPrefetchField.getSelectionIndex();
			if (joinMethodTypeSelection > 0) {
				change = true;
				prefetchIconLabel.setImage(UIConstant.IMG_DIRTY_OV);
				prefetchIconLabel.redraw();
			} else {
				// keep as original
				prefetchIconLabel.setImage(null);
			}

			if (change)
				tabitem.setImage(UIConstant.IMG_DIRTY_OV);
			else
				tabitem.setImage(null);
			container.layout();
			container.redraw();
			return VPHModelFactory.newProblemsInstance(problems);
		}

	}

	// SortFlags tab item
	private class SortFlagsTabItem implements ITabItem {

		/**
		 * Root composite of the sort flags tab, which has two independent rows, SORTN_JOIN and
		 * SORTC_JOIN, each with its own list of choices.
		 */
		private Composite container = null;
		private TabItem tabitem = null;

		private Label sortnIconLabel = null;
		private Text oldSortnField = null;
		private Combo newSortnField = null;
		
		private Label sortcIconLabel = null;
		private Text oldSortcField = null;
		private Combo newSortcField = null;

		/**
		 * Choices for the SORTN_JOIN row; combo entry i + 1 corresponds to allSortnTypes.get(i).
		 */
		private List<VPHCustomizationPropertyInfo> allSortnTypes = null;
		/**
		 * Choices for the SORTC_JOIN row, mapped to newSortcField the same way.
		 */
		private List<VPHCustomizationPropertyInfo> allSortcTypes = null;

		public SortFlagsTabItem(TabItem tabitem) {
			this.tabitem = tabitem;
		}

		/**
		 * Each row contributes its property only when a new value is selected there, so the result
		 * can hold zero, one or two properties.
		 */
		@Override
		public List<IProperty> getPopulatedModel() {
			List<IProperty> properties = new ArrayList<IProperty>();
			if (newSortnField.getSelectionIndex() > 0) {
				VPHCustomizationPropertyInfo info = allSortnTypes.get(newSortnField.getSelectionIndex() - 1);
				IProperty p0 = VPHModelFactory.newPropertyInstance();
				p0.setName("SORTN_JOIN"); //$NON-NLS-1$
				p0.setValue(info.getKey());

				properties.add(p0);
			}
			
			if (newSortcField.getSelectionIndex() > 0) {
				VPHCustomizationPropertyInfo info = allSortcTypes.get(newSortcField.getSelectionIndex() - 1);
				IProperty p0 = VPHModelFactory.newPropertyInstance();
				p0.setName("SORTC_JOIN"); //$NON-NLS-1$
				p0.setValue(info.getKey());

				properties.add(p0);
			}
			
			return properties;
		}

		/**
		 * Same five-column layout as the other tabs, with the SORTN_JOIN row followed by the
		 * SORTC_JOIN row.
		 */
		@Override
		public Composite createControl(Composite parent) {
			container = new Composite(parent, SWT.FLAT);

			GridLayout layout = new GridLayout();
			layout.marginWidth = 0;
			layout.numColumns = 5;
			layout.verticalSpacing = 4;
			layout.marginWidth = 6;
			layout.marginHeight = 16;
			container.setLayout(layout);

			Label space1 = new Label(container, SWT.FLAT);
			GridData gd = new GridData();
			gd.horizontalAlignment = SWT.BEGINNING;
			gd.horizontalSpan = 2;
			space1.setLayoutData(gd);

			Label label = new Label(container, SWT.FLAT);
			label.setText(Messages.TableAccessConfigurationPage_Original_Value_Label);
			label.setFont(UIConstant.getFont(label.getFont(), SWT.BOLD));
			gd = new GridData();
			gd.grabExcessHorizontalSpace = true;
			gd.horizontalAlignment = SWT.FILL;
			label.setLayoutData(gd);

			Label space2 = new Label(container, SWT.FLAT);
			gd = new GridData();
			gd.horizontalAlignment = SWT.BEGINNING;
			gd.horizontalSpan = 1;
			space2.setLayoutData(gd);

			label = new Label(container, SWT.FLAT);
			label.setText(Messages.TableAccessConfigurationPage_New_Value_Label);
			label.setFont(UIConstant.getFont(label.getFont(), SWT.BOLD));
			gd = new GridData();
			gd.grabExcessHorizontalSpace = true;
			gd.horizontalAlignment = SWT.FILL;
			label.setLayoutData(gd);

			Label space3 = new Label(container, SWT.FLAT);
			gd = new GridData();
			gd.horizontalAlignment = SWT.BEGINNING;
			gd.horizontalSpan = 2;
			space3.setLayoutData(gd);

			Label sep1 = new Label(container, SWT.SEPARATOR | SWT.HORIZONTAL);
			gd = new GridData();
			gd.grabExcessHorizontalSpace = true;
			gd.horizontalAlignment = SWT.FILL;
			gd.heightHint = 1;
			sep1.setLayoutData(gd);

			Label space4 = new Label(container, SWT.FLAT);
			gd = new GridData();
			gd.horizontalAlignment = SWT.BEGINNING;
			gd.horizontalSpan = 1;
			space4.setLayoutData(gd);

			Label sep2 = new Label(container, SWT.SEPARATOR | SWT.HORIZONTAL);
			gd = new GridData();
			gd.grabExcessHorizontalSpace = true;
			gd.horizontalAlignment = SWT.FILL;
			gd.heightHint = 1;
			sep2.setLayoutData(gd);

			sortnIconLabel = new Label(container, SWT.FLAT);
			sortnIconLabel.setImage(null);
			GridData gd1 = new GridData();
			gd1.horizontalAlignment = SWT.BEGINNING;
			sortnIconLabel.setLayoutData(gd1);

			label = new Label(container, SWT.FLAT);
			label.setText(Messages.TableAccessConfigurationPage_Sortn_Label);
			gd1 = new GridData();
			gd1.horizontalAlignment = SWT.BEGINNING;
			label.setLayoutData(gd1);
			label.setFont(UIConstant.getFont(label.getFont(), SWT.BOLD));

			oldSortnField = new Text(container, SWT.BORDER | SWT.READ_ONLY);
			gd1 = new GridData();
			gd1.grabExcessHorizontalSpace = true;
			gd1.horizontalAlignment = SWT.FILL;
			oldSortnField.setLayoutData(gd1);

			label = new Label(container, SWT.FLAT);
			label.setImage(UIConstant.IMG_CHANGE);
			gd1 = new GridData();
			gd1.horizontalAlignment = SWT.BEGINNING;
			label.setLayoutData(gd1);

			newSortnField = new Combo(container, SWT.BORDER | SWT.READ_ONLY);
			gd1 = new GridData();
			gd1.grabExcessHorizontalSpace = true;
			gd1.horizontalAlignment = SWT.FILL;
			newSortnField.setLayoutData(gd1);
			// The combo re-runs validate on change, which recomputes the markers for both rows.
			newSortnField.addModifyListener(new ModifyListener() {
				@Override
				public void modifyText(ModifyEvent e) {
					validate();
				}
			});
			

			sortcIconLabel = new Label(container, SWT.FLAT);
			sortcIconLabel.setImage(null);
			GridData gd2 = new GridData();
			gd2.horizontalAlignment = SWT.BEGINNING;
			sortcIconLabel.setLayoutData(gd2);

			label = new Label(container, SWT.FLAT);
			label.setText(Messages.TableAccessConfigurationPage_Sortc_Label);
			gd2 = new GridData();
			gd2.horizontalAlignment = SWT.BEGINNING;
			label.setLayoutData(gd2);
			label.setFont(UIConstant.getFont(label.getFont(), SWT.BOLD));

			oldSortcField = new Text(container, SWT.BORDER | SWT.READ_ONLY);
			gd2 = new GridData();
			gd2.grabExcessHorizontalSpace = true;
			gd2.horizontalAlignment = SWT.FILL;
			oldSortcField.setLayoutData(gd2);

			label = new Label(container, SWT.FLAT);
			label.setImage(UIConstant.IMG_CHANGE);
			gd2 = new GridData();
			gd2.horizontalAlignment = SWT.BEGINNING;
			label.setLayoutData(gd2);

			newSortcField = new Combo(container, SWT.BORDER | SWT.READ_ONLY);
			gd2 = new GridData();
			gd2.grabExcessHorizontalSpace = true;
			gd2.horizontalAlignment = SWT.FILL;
			newSortcField.setLayoutData(gd2);
			// The second combo re-runs the same validate, so the tab header reflects both rows.
			newSortcField.addModifyListener(new ModifyListener() {
				@Override
				public void modifyText(ModifyEvent e) {
					validate();
				}
			});

			return container;
		}

		/**
		 * Resets both combos, reloads both lists of choices, shows both original values and
		 * restores each saved value independently, then validates.
		 */
		@Override
		public void initTabItem(IVPHAdaptor adaptor, VPHInfo info, String qbno,
				ITableReferenceNodeInExistingAccessPlan table) {
			tabitem.setImage(null);
			newSortnField.removeAll();
			newSortcField.removeAll();

			allSortnTypes = FullHintSettingConstant.getAllAvailablSORT_JOINN();
			allSortcTypes = FullHintSettingConstant.getAllAvailablSORT_JOINC();
			int count = allSortnTypes.size();

			newSortnField.add(UIConstant.KEEP_AS_ORIGINAL_VALUE);
			for (int i = 0; i < count; i++) {
				VPHCustomizationPropertyInfo type = allSortnTypes.get(i);
				newSortnField.add(type.getDisplayName());
			}

			// Selects the keep entry only when the SORTN_JOIN list has choices.
			if (allSortnTypes.size() > 0)
				newSortnField.select(0);

			count = allSortcTypes.size();

			newSortcField.add(UIConstant.KEEP_AS_ORIGINAL_VALUE);
			for (int i = 0; i < count; i++) {
				VPHCustomizationPropertyInfo type = allSortcTypes.get(i);
				newSortcField.add(type.getDisplayName());
			}

			// Same guard for the SORTC_JOIN list.
			if (allSortcTypes.size() > 0)
				newSortcField.select(0);

			if (table != null) {
				IProperty p = table.getTableAccessRelatedProperties().findPropertyByName(
						"SORTN_JOIN"); //$NON-NLS-1$
				// Original SORTN_JOIN value from the plan's access-related properties.
				oldSortnField.setText(UIConstant.getDisplayName(p));

				p = table.getTableAccessRelatedProperties().findPropertyByName(
						"SORTC_JOIN"); //$NON-NLS-1$
				oldSortcField.setText(UIConstant.getDisplayName(p));

				IPropertyContainer props = ModelHelper.getTableReferenceHintCustomizationSettings(
						table.getTableReferenceIdentifier(), info);
				if (props != null) {
					IProperty sortn_ = props.findPropertyByName("SORTN_JOIN"); //$NON-NLS-1$
					// A saved SORTN_JOIN is restored even when no SORTC_JOIN was saved, and the
					// reverse holds below.
					if (sortn_ != null) {
						count = allSortnTypes.size();
						for (int i = 0; i < count; i++) {
							VPHCustomizationPropertyInfo type = allSortnTypes.get(i);
							// Match by key; position i selects entry i + 1.
							if (type.getKey().equals(sortn_.getValue())) {
								newSortnField.select(i + 1);
								break;
							}
						}
					}
					IProperty sortc_ = props.findPropertyByName("SORTC_JOIN"); //$NON-NLS-1$
					if (sortc_ != null) {
						count = allSortcTypes.size();
						for (int i = 0; i < count; i++) {
							VPHCustomizationPropertyInfo type = allSortcTypes.get(i);
							if (type.getKey().equals(sortc_.getValue())) {
								newSortcField.select(i + 1);
								break;
							}
						}
					}
				}
			}

			// Syncs the markers for both rows with the restored selections.
			this.validate();

		}

		/**
		 * Marks each row on its own, and marks the tab header if either row has a new value. No
		 * problems are produced.
		 */
		@Override
		public IProblems validate() {
			boolean change = false;
			List<IProblem> problems = new ArrayList<IProblem>();

			int sortnTypeSelection = newSortnField.getSelectionIndex();
			if (sortnTypeSelection > 0) {
				change = true;
				sortnIconLabel.setImage(UIConstant.IMG_DIRTY_OV);
				sortnIconLabel.redraw();
			} else {
				// keep as original
				sortnIconLabel.setImage(null);
			}
			
			int sortcTypeSelection = newSortcField.getSelectionIndex();
			if (sortcTypeSelection > 0) {
				change = true;
				sortcIconLabel.setImage(UIConstant.IMG_DIRTY_OV);
				sortcIconLabel.redraw();
			} else {
				// keep as original
				sortcIconLabel.setImage(null);
			}

			if (change)
				tabitem.setImage(UIConstant.IMG_DIRTY_OV);
			else
				tabitem.setImage(null);
			container.layout();
			container.redraw();
			return VPHModelFactory.newProblemsInstance(problems);
		}
	}
	
	// parallelismItem tab item
	private class ParallelismItem implements ITabItem {

		/**
		 * Root composite of the parallelism tab, which has one combo row, PARALLELISM_MODE, and
		 * two free-text rows, ACCESS_DEGREE and JOIN_DEGREE. The degree fields are checked by
		 * UIConstant.isPositiveInteger.
		 */
		private Composite container = null;
		private TabItem tabitem = null;

		private Label parallelismModeIconLabel = null;
		private Text oldParallelismModeField = null;
		private Combo newParallelismModeField = null;
		
		private Label accessDegreeIconLabel = null;
		private Text oldAccessDegreeField = null;
		/**
		 * Editable text for the new access degree; blank means "keep as original".
		 */
		private Text newAccessDegreeField = null;
		
		private Label joinDegreeIconLabel = null;
		private Text oldJoinDegreeField = null;
		/**
		 * Editable text for the new join degree, handled the same way as the access degree.
		 */
		private Text newJoinDegreeField = null;

		/**
		 * Parallelism mode choices; combo entry i + 1 corresponds to
		 * allParallelismModeTypes.get(i).
		 */
		private List<VPHCustomizationPropertyInfo> allParallelismModeTypes = null;

		public ParallelismItem(TabItem tabitem) {
			this.tabitem = tabitem;
		}

		/**
		 * Emits PARALLELISM_MODE for a chosen mode, and each degree only when its text passes
		 * isPositiveInteger; the degree text is passed on unchanged. For example "4" becomes
		 * ACCESS_DEGREE=4, while a blank field or "abc" emits nothing here. validate reports "abc"
		 * as an error through getProblems.
		 */
		@Override
		public List<IProperty> getPopulatedModel() {
			List<IProperty> properties = new ArrayList<IProperty>();
			if (newParallelismModeField.getSelectionIndex() > 0) {
				VPHCustomizationPropertyInfo info = allParallelismModeTypes.get(newParallelismModeField.getSelectionIndex() - 1);
				IProperty p0 = VPHModelFactory.newPropertyInstance();
				p0.setName("PARALLELISM_MODE"); //$NON-NLS-1$
				p0.setValue(info.getKey());

				properties.add(p0);
			}
			
			String degree = newAccessDegreeField.getText();
			if (UIConstant.isPositiveInteger(degree)) {
				IProperty p0 = VPHModelFactory.newPropertyInstance();
				p0.setName("ACCESS_DEGREE"); //$NON-NLS-1$
				p0.setValue(degree);

				properties.add(p0);
			} 
			
			degree = newJoinDegreeField.getText();
			if (UIConstant.isPositiveInteger(degree)) {
				IProperty p0 = VPHModelFactory.newPropertyInstance();
				p0.setName("JOIN_DEGREE"); //$NON-NLS-1$
				p0.setValue(degree);

				properties.add(p0);
			} 
			return properties;
		}

		/**
		 * Same five-column layout: header rows, then the mode row, the access degree row and the
		 * join degree row.
		 */
		@Override
		public Composite createControl(Composite parent) {
			container = new Composite(parent, SWT.FLAT);

			GridLayout layout = new GridLayout();
			layout.marginWidth = 0;
			layout.numColumns = 5;
			layout.verticalSpacing = 4;
			layout.horizontalSpacing = 16;
			layout.marginWidth = 6;
			layout.marginHeight = 16;
			container.setLayout(layout);

			Label space1 = new Label(container, SWT.FLAT);
			GridData gd = new GridData();
			gd.horizontalAlignment = SWT.BEGINNING;
			gd.horizontalSpan = 2;
			space1.setLayoutData(gd);

			Label label = new Label(container, SWT.FLAT);
			label.setText(Messages.TableAccessConfigurationPage_Original_Value_Label);
			label.setFont(UIConstant.getFont(label.getFont(), SWT.BOLD));
			gd = new GridData();
			gd.grabExcessHorizontalSpace = true;
			gd.horizontalAlignment = SWT.FILL;
			label.setLayoutData(gd);

			Label space2 = new Label(container, SWT.FLAT);
			gd = new GridData();
			gd.horizontalAlignment = SWT.BEGINNING;
			gd.horizontalSpan = 1;
			space2.setLayoutData(gd);

			label = new Label(container, SWT.FLAT);
			label.setText(Messages.TableAccessConfigurationPage_New_Value_Label);
			label.setFont(UIConstant.getFont(label.getFont(), SWT.BOLD));
			gd = new GridData();
			gd.grabExcessHorizontalSpace = true;
			gd.horizontalAlignment = SWT.FILL;
			label.setLayoutData(gd);

			Label space3 = new Label(container, SWT.FLAT);
			gd = new GridData();
			gd.horizontalAlignment = SWT.BEGINNING;
			gd.horizontalSpan = 2;
			space3.setLayoutData(gd);

			Label sep1 = new Label(container, SWT.SEPARATOR | SWT.HORIZONTAL);
			gd = new GridData();
			gd.grabExcessHorizontalSpace = true;
			gd.horizontalAlignment = SWT.FILL;
			gd.heightHint = 1;
			sep1.setLayoutData(gd);

			Label space4 = new Label(container, SWT.FLAT);
			gd = new GridData();
			gd.horizontalAlignment = SWT.BEGINNING;
			gd.horizontalSpan = 1;
			space4.setLayoutData(gd);

			Label sep2 = new Label(container, SWT.SEPARATOR | SWT.HORIZONTAL);
			gd = new GridData();
			gd.grabExcessHorizontalSpace = true;
			gd.horizontalAlignment = SWT.FILL;
			gd.heightHint = 1;
			sep2.setLayoutData(gd);

			parallelismModeIconLabel = new Label(container, SWT.FLAT);
			parallelismModeIconLabel.setImage(null);
			GridData gd1 = new GridData();
			gd1.horizontalAlignment = SWT.BEGINNING;
			parallelismModeIconLabel.setLayoutData(gd1);

			label = new Label(container, SWT.FLAT);
			label.setText(Messages.TableAccessConfigurationPage_Parallelism_Mode_Label);
			gd1 = new GridData();
			gd1.horizontalAlignment = SWT.BEGINNING;
			label.setLayoutData(gd1);
			label.setFont(UIConstant.getFont(label.getFont(), SWT.BOLD));

			oldParallelismModeField = new Text(container, SWT.BORDER | SWT.READ_ONLY);
			gd1 = new GridData();
			gd1.grabExcessHorizontalSpace = true;
			gd1.horizontalAlignment = SWT.FILL;
			oldParallelismModeField.setLayoutData(gd1);

			label = new Label(container, SWT.FLAT);
			label.setImage(UIConstant.IMG_CHANGE);
			gd1 = new GridData();
			gd1.horizontalAlignment = SWT.BEGINNING;
			label.setLayoutData(gd1);

			// Read-only combo whose changes re-run validate only.
			newParallelismModeField = new Combo(container, SWT.BORDER | SWT.READ_ONLY);
			gd1 = new GridData();
			gd1.grabExcessHorizontalSpace = true;
			gd1.horizontalAlignment = SWT.FILL;
			newParallelismModeField.setLayoutData(gd1);
			newParallelismModeField.addModifyListener(new ModifyListener() {
				@Override
				public void modifyText(ModifyEvent e) {
					validate();
				}
			});
			
		
			
		
			
			// Icon cell for the access degree row; validate sets it to the dirty image when the
			// text is a positive integer.
			accessDegreeIconLabel = new Label(container, SWT.FLAT);
			parallelismModeIconLabel.setImage(null);
			GridData gd2 = new GridData();
			gd2.horizontalAlignment = SWT.BEGINNING;
			accessDegreeIconLabel.setLayoutData(gd2);

			label = new Label(container, SWT.FLAT);
			label.setText(Messages.TableAccessConfigurationPage_Access_Degree_Label);
			gd2 = new GridData();
			gd2.horizontalAlignment = SWT.BEGINNING;
			label.setLayoutData(gd2);
			label.setFont(UIConstant.getFont(label.getFont(), SWT.BOLD));

			oldAccessDegreeField = new Text(container, SWT.BORDER | SWT.READ_ONLY);
			gd2 = new GridData();
			gd2.grabExcessHorizontalSpace = true;
			gd2.horizontalAlignment = SWT.FILL;
			oldAccessDegreeField.setLayoutData(gd2);

			label = new Label(container, SWT.FLAT);
			label.setImage(UIConstant.IMG_CHANGE);
			gd2 = new GridData();
			gd2.horizontalAlignment = SWT.BEGINNING;
			label.setLayoutData(gd2);

			// Created without READ_ONLY, unlike the original-value fields, so the user can type a
			// degree.
			newAccessDegreeField = new Text(container, SWT.BORDER);
			gd2 = new GridData();
			gd2.grabExcessHorizontalSpace = true;
			gd2.horizontalAlignment = SWT.FILL;
			newAccessDegreeField.setLayoutData(gd2);
			newAccessDegreeField.addModifyListener(new ModifyListener() {
				@Override
				public void modifyText(ModifyEvent e) {
					validate();
				}
			});
			// Decoration stored under "ACCESS_DEGREE", the key validate uses to show and hide the
			// error.
			ControlDecoration dec1 = UIConstant.createControlDecoration(newAccessDegreeField);
			controlDecorations.put("ACCESS_DEGREE", dec1); //$NON-NLS-1$
			// Runs after the validate listener, so the parent page is notified once the error
			// state has been refreshed.
			newAccessDegreeField.addModifyListener(new ModifyListener() {

				@Override
				public void modifyText(ModifyEvent e) {
					inputChange();
				}

			});
			
			
			
			// Icon cell for the join degree row.
			joinDegreeIconLabel = new Label(container, SWT.FLAT);
			parallelismModeIconLabel.setImage(null);
			GridData gd3 = new GridData();
			gd3.horizontalAlignment = SWT.BEGINNING;
			joinDegreeIconLabel.setLayoutData(gd3);

			label = new Label(container, SWT.FLAT);
			label.setText(Messages.TableAccessConfigurationPage_Join_Degree_Label);
			gd3 = new GridData();
			gd3.horizontalAlignment = SWT.BEGINNING;
			label.setLayoutData(gd3);
			label.setFont(UIConstant.getFont(label.getFont(), SWT.BOLD));

			oldJoinDegreeField = new Text(container, SWT.BORDER | SWT.READ_ONLY);
			gd3 = new GridData();
			gd3.grabExcessHorizontalSpace = true;
			gd3.horizontalAlignment = SWT.FILL;
			oldJoinDegreeField.setLayoutData(gd3);

			label = new Label(container, SWT.FLAT);
			label.setImage(UIConstant.IMG_CHANGE);
			gd3 = new GridData();
			gd3.horizontalAlignment = SWT.BEGINNING;
			label.setLayoutData(gd3);

			newJoinDegreeField = new Text(container, SWT.BORDER);
			gd3 = new GridData();
			gd3.grabExcessHorizontalSpace = true;
			gd3.horizontalAlignment = SWT.FILL;
			newJoinDegreeField.setLayoutData(gd3);
			newJoinDegreeField.addModifyListener(new ModifyListener() {
				@Override
				public void modifyText(ModifyEvent e) {
					validate();
				}
			});
			// Decoration stored under "JOIN_DEGREE" for the same error display.
			ControlDecoration dec11 = UIConstant.createControlDecoration(newJoinDegreeField);
			controlDecorations.put("JOIN_DEGREE", dec11); //$NON-NLS-1$
			// Notifies the parent page after validate on each edit of the join degree.
			newJoinDegreeField.addModifyListener(new ModifyListener() {

				@Override
				public void modifyText(ModifyEvent e) {
					inputChange();
				}

			});
			return container;
		}

		/**
		 * Clears both degree fields and reloads the mode combo, shows the original values when a
		 * table is given, restores any saved mode and degrees, then validates.
		 */
		@Override
		public void initTabItem(IVPHAdaptor adaptor, VPHInfo info, String qbno,
				ITableReferenceNodeInExistingAccessPlan table) {
			tabitem.setImage(null);
			newParallelismModeField.removeAll();
			// Clearing the degree fields keeps text typed for a previous table from carrying over
			// when no saved degree exists.
			newAccessDegreeField.setText(""); //$NON-NLS-1$
			newJoinDegreeField.setText(""); //$NON-NLS-1$

			allParallelismModeTypes = FullHintSettingConstant.getAllAvailabelParallelismModes();
			int count = allParallelismModeTypes.size();

			newParallelismModeField.add(UIConstant.KEEP_AS_ORIGINAL_VALUE);
			for (int i = 0; i < count; i++) {
				VPHCustomizationPropertyInfo type = allParallelismModeTypes.get(i);
				newParallelismModeField.add(type.getDisplayName());
			}

			// With no modes, the combo's only entry stays unselected, which counts as "keep".
			if (allParallelismModeTypes.size() > 0)
				newParallelismModeField.select(0);

			if (table != null) {
				IProperty p = table.getTableAccessRelatedProperties().findPropertyByName(
						"PARALLELISM_MODE"); //$NON-NLS-1$
				oldParallelismModeField.setText(UIConstant.getDisplayName(p));
				
				p = table.getTableAccessRelatedProperties().findPropertyByName(
						"ACCESS_DEGREE"); //$NON-NLS-1$
				oldAccessDegreeField.setText(UIConstant.getDisplayName(p));
				
				p = table.getTableAccessRelatedProperties().findPropertyByName(
						"JOIN_DEGREE"); //$NON-NLS-1$
				oldJoinDegreeField.setText(UIConstant.getDisplayName(p));

				IPropertyContainer props = ModelHelper.getTableReferenceHintCustomizationSettings(
						table.getTableReferenceIdentifier(), info);
				if (props != null) {
					IProperty parallelismMode_ = props.findPropertyByName("PARALLELISM_MODE"); //$NON-NLS-1$
					if (parallelismMode_ != null) {
						count = allParallelismModeTypes.size();
						for (int i = 0; i < count; i++) {
							VPHCustomizationPropertyInfo type = allParallelismModeTypes.get(i);
							// Match by key; position i selects entry i + 1.
							if (type.getKey().equals(parallelismMode_.getValue())) {
								newParallelismModeField.select(i + 1);
								break;
							}
						}
					}
					
					
					// Saved degrees are restored as raw text without checking; the validate call
					// at the end then flags any value that is not a positive integer.
					IProperty accessDegree_ = props.findPropertyByName("ACCESS_DEGREE"); //$NON-NLS-1$
					if (accessDegree_ != null) {
						newAccessDegreeField.setText(accessDegree_.getValue());
					}
					
					IProperty joinDegree_ = props.findPropertyByName("JOIN_DEGREE"); //$NON-NLS-1$
					if (joinDegree_ != null) {
						newJoinDegreeField.setText(joinDegree_.getValue());
					}
				}
			}

			this.validate();
		}

		/**
		 * For the mode combo it only sets the markers. Each degree field has three cases: a
		 * positive integer marks the row dirty and hides the decoration; an empty string leaves no
		 * marker and hides the decoration; any other text adds an ERROR problem and shows the
		 * decoration with its message. For example "abc" yields one problem, so entering bad text
		 * in both fields yields two.
		 */
		@Override
		public IProblems validate() {
			boolean change = false;
			List<IProblem> problems = new ArrayList<IProblem>();
			
			int parallelismModeSelection = newParallelismModeField.getSelectionIndex();
			if (parallelismModeSelection > 0) {
				change = true;
				parallelismModeIconLabel.setImage(UIConstant.IMG_DIRTY_OV);
				parallelismModeIconLabel.redraw();
			} else {
				// keep as original
				parallelismModeIconLabel.setImage(null);
			}
			
			String degree = newAccessDegreeField.getText();
			if (UIConstant.isPositiveInteger(degree)) {
				change = true;
				accessDegreeIconLabel.setImage(UIConstant.IMG_DIRTY_OV);
				accessDegreeIconLabel.redraw();
				ControlDecoration dec = controlDecorations.get("ACCESS_DEGREE"); //$NON-NLS-1$
				dec.hide();
			} else {
				accessDegreeIconLabel.setImage(null);
				// Utility.isEmptyString decides what counts as blank, and blank means "keep as
				// original" rather than an error.
				if(degree != null && Utility.isEmptyString(degree)){
					ControlDecoration dec = controlDecorations.get("ACCESS_DEGREE"); //$NON-NLS-1$
					dec.hide();
				}else{
					// The problem carries the same message that is shown on the field decoration,
					// so getProblems and the field report the same text.
					IProblem problem = VPHModelFactory.newProblemInstance();
					problem.setType(ProblemType.ERROR);
					problem.setMessage(Messages.TableAccessConfigurationPage_Not_Integer_Value_Error_Message);
	
					problems.add(problem);
	
					ControlDecoration dec = controlDecorations.get("ACCESS_DEGREE"); //$NON-NLS-1$
					dec.setImage(UIConstant.IMG_ERROR);
					dec.setDescriptionText(problem.getMessage());
					dec.show();
				}
			}
			
			// The join degree goes through the same three cases as the access degree.
			degree = newJoinDegreeField.getText();
			if (UIConstant.isPositiveInteger(degree)) {
				change = true;
				joinDegreeIconLabel.setImage(UIConstant.IMG_DIRTY_OV);
				joinDegreeIconLabel.redraw();
				ControlDecoration dec = controlDecorations.get("JOIN_DEGREE"); //$NON-NLS-1$
				dec.hide();
			} else {
				joinDegreeIconLabel.setImage(null);
				if(degree != null && Utility.isEmptyString(degree)){
					ControlDecoration dec = controlDecorations.get("JOIN_DEGREE"); //$NON-NLS-1$
					dec.hide();
				}else{
					IProblem problem = VPHModelFactory.newProblemInstance();
					problem.setType(ProblemType.ERROR);
					problem.setMessage(Messages.TableAccessConfigurationPage_Not_Integer_Value_Error_Message);
	
					problems.add(problem);
	
					ControlDecoration dec = controlDecorations.get("JOIN_DEGREE"); //$NON-NLS-1$
					dec.setImage(UIConstant.IMG_ERROR);
					dec.setDescriptionText(problem.getMessage());
					dec.show();
				}
			}

			// Only valid new values mark the tab dirty; a field with an error does not.
			if (change)
				tabitem.setImage(UIConstant.IMG_DIRTY_OV);
			else
				tabitem.setImage(null);
			container.layout();
			container.redraw();
			return VPHModelFactory.newProblemsInstance(problems);
		}
	}

	/**
	 * Called from the second modify listener on the new index combo and on both degree fields; it
	 * does nothing when no parent page was given.
	 */
	private void inputChange() {
		if (this.parent != null)
			parent.fireUserInputChange();
	}

	/**
	 * Contract shared by the five tabs. createControl must run before initTabItem, because
	 * initTabItem fills widgets that createControl creates. initTabItem ends by calling validate.
	 */
	private interface ITabItem {
		/**
		 * Reloads the choices and selections for the given table; table may be null.
		 */
		void initTabItem(IVPHAdaptor adaptor, VPHInfo info, String qbno,
				ITableReferenceNodeInExistingAccessPlan table);

		/**
		 * Refreshes the markers and decorations, and returns the problems currently found on the
		 * tab.
		 */
		IProblems validate();

		/**
		 * Returns the properties for this tab's fields; fields left on "keep as original" are
		 * mostly omitted.
		 */
		List<IProperty> getPopulatedModel();

		/**
		 * Builds the tab's widgets under the given parent and returns the root composite.
		 */
		Composite createControl(Composite parent);
	}

}
