/*
 * Shows the user annotations of a mapping specification or a mapping root specification as a
 * two-column name/value table on a property sheet, and turns edits, additions and deletions into
 * commands on the editing domain's command stack. The constructor builds a new/delete toolbar
 * above a table viewer. The name column uses a combo editor fed by a persisted history of recently
 * used names, and the value column uses a traversing text editor. The update overloads pick the
 * current specification (mms or mmrs), hide the reserved keys, sort by name and reload the rows.
 * After each command the row is found again by name, and the cursor and selection are restored.
 */
package com.ibm.datatools.metadata.mapping.scenario.rdb.properties;

import com.ibm.datatools.metadata.discovery.result.DiscoveryAnnotationObject;
import com.ibm.datatools.metadata.mapping.edit.command.properties.AddModifyAnnotationCommand;
import com.ibm.datatools.metadata.mapping.edit.command.properties.DeleteAnnotationCommand;
import com.ibm.datatools.metadata.mapping.editor.MSLEditorPlugin;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRoot;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.util.MSLMappingModelHelper;
import com.ibm.datatools.metadata.mapping.scenario.rdb.MappingScenarioRDBResources;
import com.ibm.datatools.metadata.mapping.ui.properties.ITraversingTableCursorProvider;
import com.ibm.datatools.metadata.mapping.ui.properties.MappingGUIElement;
import com.ibm.datatools.metadata.mapping.ui.properties.TraversingTextCellEditor;
import com.ibm.datatools.modeler.UDProperties.common.TraversingTableCursor;
import com.ibm.datatools.metadata.mapping.ui.util.Annotation;
import com.ibm.datatools.metadata.mapping.ui.util.MappingDocument;
import com.ibm.icu.text.Collator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnLayoutData;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * This class is the GUI component showing the annotations on the property sheet.
 */
public class AnnotationSection extends MappingGUIElement implements
		ITraversingTableCursorProvider {

	/**
	 * Upper bound on fHistory; updateHistory drops entries past this count after inserting at the
	 * front.
	 */
	private static final int HISTORY_SIZE = 8;
	/**
	 * Dialog-settings section that holds the history array under the key "history".
	 */
	private static final String DIALOG_SECTION_NAME = "MAPPINGEDITOR.ANNOTATION"; //$NON-NLS-1$
	private List fHistory; // the history of recently used values (Strings)
	/**
	 * Specification of the selected mapping; every command-building branch tests it before mmrs,
	 * so it wins when both are set.
	 */
	private MSLMappingSpecification mms = null;
	/**
	 * Root specification of a selected mapping document; getEditingDomain also uses it to locate
	 * the mapping root.
	 */
	private MSLMappingRootSpecification mmrs = null;
	private Table m_table;
	private TableViewer m_tableViewer;
	/**
	 * Keyboard cursor over m_tableViewer; its row and column are read back to restore the position
	 * after a reload or command.
	 */
	private TraversingTableCursor cursor;
	/**
	 * Shared by the cell editor array, the column layout data and the table item text lookups.
	 */
	public final int NAME_COLUMN_INDEX = 0;
	public final int VALUE_COLUMN_INDEX = 1;
	/**
	 * Filled by addColumns: slot 0 gets the name combo editor, slot 1 the value text editor.
	 */
	private CellEditor[] m_editors = new CellEditor[2];
	/**
	 * Name-column editor whose item list is kept equal to fHistory by the constructor and
	 * updateHistory.
	 */
	private ComboBoxCellEditor fComboBoxCellEditor;
	private Image m_newColumnImage = null;
	private Image m_deleteColumnImage = null;
	private ToolItem m_newColumnToolItem = null;
	private ToolItem m_deleteColumnToolItem = null;
	private ToolBar toolbar = null;

	/**
	 * Table column names. The first column is for the annotation name and the
	 * second that for the annotation value.
	 */
	public static String[] COLUMN_LABELS = {
			MappingScenarioRDBResources.MAPPING_EDITOR_PROPERTIES_ANNOTATION_NAME,
			MappingScenarioRDBResources.MAPPING_EDITOR_PROPERTIES_ANNOTATION_VALUE };

	/**
	 * Base name for a new annotation when no history exists, and always for root specification
	 * annotations.
	 */
	public static final String NEW_PROPERTY = MappingScenarioRDBResources.MAPPING_EDITOR_PROPERTIES_ANNOTATION_NEWPROPERTYNAME;

	/**
	 * Value given to every annotation created from the toolbar.
	 */
	public static final String NEW_VALUE = MappingScenarioRDBResources.MAPPING_EDITOR_PROPERTIES_ANNOTATION_NEWPROPERTYVALUE;
	TabbedPropertySheetPage page = null;

	/**
	 * The constructor of the class.
	 * 
	 * @param parent
	 *            Composite
	 * @param page
	 *            TabbedPropertySheetPage
	 */
	public AnnotationSection(Composite parent, TabbedPropertySheetPage page) {
		super(page);
		this.page = page;

		{
			// The toolbar is created first because the table composite below attaches its top edge
			// to it.
			toolbar = new ToolBar(parent, SWT.FLAT);
			toolbar.setBackground(parent.getBackground());

			m_newColumnToolItem = new ToolItem(toolbar, SWT.NONE);
			// Both items start disabled; the update methods enable "new" from their boolean flag,
			// and "delete" follows the table selection.
			m_newColumnToolItem.setEnabled(false);
			m_newColumnToolItem
					.setToolTipText(MappingScenarioRDBResources.MAPPING_EDITOR_PROPERTIES_ANNOTATION_NEW);
			m_newColumnImage = resourceLoader
					.queryImage("com/ibm/datatools/modeler/properties/util/icons/new.gif");
			m_newColumnToolItem.setImage(m_newColumnImage);
			m_newColumnToolItem.addSelectionListener(new SelectionListener() {
				public void widgetDefaultSelected(SelectionEvent event) {
				}

				public void widgetSelected(SelectionEvent event) {
					onNewSelected();
				}
			});

			m_deleteColumnToolItem = new ToolItem(toolbar, SWT.NONE);
			m_deleteColumnToolItem.setEnabled(false);
			m_deleteColumnToolItem
					.setToolTipText(MappingScenarioRDBResources.MAPPING_EDITOR_PROPERTIES_ANNOTATION_DELETE);
			m_deleteColumnImage = resourceLoader
					.queryImage("com/ibm/datatools/modeler/properties/util/icons/delete.gif");
			m_deleteColumnToolItem.setImage(m_deleteColumnImage);
			m_deleteColumnToolItem.addSelectionListener(new SelectionListener() {
				public void widgetDefaultSelected(SelectionEvent event) {
				}

				public void widgetSelected(SelectionEvent event) {
					onDeleteSelected();
				}
			});

			Composite annotationTableComposite = new Composite(parent, SWT.FLAT | SWT.BORDER);
			annotationTableComposite.setBackground(parent.getBackground());
			FormData data = new FormData();

			data.left = new FormAttachment(0, 0);
			// Top edge attached to the toolbar and the other edges to the parent, so the table
			// fills the space under the toolbar.
			data.top = new org.eclipse.swt.layout.FormAttachment(toolbar, 0);
			data.bottom = new FormAttachment(100, 0);
			data.right = new FormAttachment(100, 0);
			annotationTableComposite.setLayoutData(data);

			final GridLayout gridLayout = new GridLayout(1, true);
			gridLayout.marginHeight = 0;
			gridLayout.marginWidth = 0;
			annotationTableComposite.setLayout(gridLayout);

			m_table = new Table(annotationTableComposite, SWT.SINGLE
					| SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);
			m_table.setHeaderVisible(true);
			GridData gd = new GridData(GridData.FILL_BOTH);
			// Small hints let FILL_BOTH stretch the table to the section without its preferred
			// size pushing the section wider or taller.
			gd.heightHint = 50;
			gd.widthHint = 0;
			m_table.setLayoutData(gd);

			m_tableViewer = new TableViewer(m_table);
			// Hash lookup speeds the element-to-item mapping that update, setSelection and
			// editElement use on annotations.
			m_tableViewer.setUseHashlookup(true);
			// The column labels double as the property names the cell modifier receives for each
			// column.
			m_tableViewer.setColumnProperties(COLUMN_LABELS);
			m_tableViewer
					.addSelectionChangedListener(new ISelectionChangedListener() {
						public void selectionChanged(SelectionChangedEvent event) {
							onColumnTableItemSelectionChanged();
						}
					});

			// Must run before setCellEditors and before the history is applied, since it fills
			// m_editors and creates fComboBoxCellEditor.
			addColumns();
			m_tableViewer.setCellEditors(m_editors);

			m_tableViewer.setLabelProvider(new AnnotationLabelProvider(this));

			m_tableViewer.setCellModifier(new AnnotationCellModifier(this));

			cursor = TraversingTableCursor.createCursor(m_tableViewer);
			// The Delete key on the cursor removes the selected annotation, just as the toolbar
			// item does.
			cursor.addKeyListener(new KeyAdapter() {

				@Override
				public void keyPressed(KeyEvent e) {
					if (e.keyCode == SWT.DEL) {
						onDeleteSelected();
					}
				}
			});

			// fHistory is null until loadHistory runs, so the combo items can only be set after
			// it.
			loadHistory();
			fComboBoxCellEditor.setItems((String[]) fHistory
					.toArray(new String[fHistory.size()]));

			// The cursor is placed on the first cell only if rows already exist.
			if (m_table.getItemCount() > 0) {
				cursor.setSelection(0, 0);
				cursor.setVisible(true);
			}
		}
	}

	/**
	 * Creates the annotation table.
	 */
	private void addColumns() {
		// Columns the table already has are reused, and only missing ones are created.
		TableColumn[] columns = m_table.getColumns();

		for (int i = 0; i < COLUMN_LABELS.length; i++) {
			String str = COLUMN_LABELS[i];

			// A null label skips both the column and its editor slot.
			if (str == null)
				continue;

			TableColumn column;
			if (i < columns.length) {
				column = columns[i];
			} else {
				column = new TableColumn(m_table, SWT.NULL);
			}
			column.setText(str);

			if (i == NAME_COLUMN_INDEX) {
				// The combo works with item indexes, so this subclass converts to and from String.
				// doGetValue returns the picked history item for an index of 0 or more; for -1
				// (typed text) it returns the combo text. doSetValue selects a matching item by
				// index, or else shows the raw text. Example: items ["author","owner"], value
				// "owner" selects index 1, while "note" is written into the combo text.
				fComboBoxCellEditor = new ComboBoxCellEditor(m_table, new String[0]) {
					@Override
					protected Object doGetValue() {
						Integer index = (Integer) super.doGetValue();
						if (index.intValue() >= 0) {
							return getItems()[index.intValue()];
						} else {
							return ((CCombo) super.getControl()).getText();
						}
					}

					@Override
					protected void doSetValue(Object value) {
						String[] items = getItems();
						for (int i = 0; i < items.length; i++) {
							if (items[i].equals(value)) {
								super.doSetValue(new Integer(i));
								return;
							}
						}
						((CCombo) super.getControl())
								.setText((String) value);

					}
				};
				m_editors[i] = fComboBoxCellEditor;
			} else {
				m_editors[i] = new TraversingTextCellEditor(this, m_table);
			}
		}

		// Setup column layouts
		ColumnLayoutData[] layoutData;
		ColumnLayoutData c1Layout;
		ColumnLayoutData c2Layout;

		// Weights 30 and 70 share the width 3:7; the name column is not user-resizable, the value
		// column is.
		c1Layout = new ColumnWeightData(30, false);
		c2Layout = new ColumnWeightData(70, true);

		layoutData = new ColumnLayoutData[] { c1Layout, c2Layout };

		TableLayout layout = new TableLayout();
		layout.addColumnData(layoutData[NAME_COLUMN_INDEX]);
		layout.addColumnData(layoutData[VALUE_COLUMN_INDEX]);
		m_table.setLayout(layout);
	}

	/**
	 * Delete is enabled only while the viewer has a selection; also called after reloads and
	 * deletions to resync.
	 */
	public void onColumnTableItemSelectionChanged() {
		m_deleteColumnToolItem.setEnabled(!m_tableViewer.getSelection()
				.isEmpty());
	}

	/**
	 * Over rides the parent class update method. This method gets invoked when
	 * the value of annotation is edited.
	 * 
	 * @param obj
	 *            Object
	 * @param properties
	 *            String[]
	 * @param oldPropertyName
	 *            String
	 */
	public void update(Object obj, String[] properties, String oldPropertyName) {
		// The cell modifier passes an Annotation whose name or value has already been changed in
		// place; oldPropertyName is its key before the edit.
		Annotation annotation = (Annotation) obj;
		// Renaming to a reserved discovery or documentation key is undone locally: the old name is
		// restored, the whole row is refreshed (null properties), and no command is run.
		if (DocumentationAnnotationObject.isDocumentationAnnotation(annotation
				.getName())
				|| DiscoveryAnnotationObject.isDiscoveryAnnotation(annotation
						.getName())) {
			// can't overwrite the reserved system annotations.
			annotation.setName(oldPropertyName);
			m_tableViewer.update(obj, null);
			return;
		}
		// Only the changed properties are refreshed before the model change.
		m_tableViewer.update(obj, properties);
		// An edit is applied as delete-old-key plus add-new-key in one compound command, so a
		// rename replaces the map entry and undoes as a single step.
		DeleteAnnotationCommand delCmd = null;
		if (mms != null) {
			delCmd = new DeleteAnnotationCommand(mms, oldPropertyName);
		} else if (mmrs != null) {
			delCmd = new DeleteAnnotationCommand(mmrs, oldPropertyName);
		}

		AddModifyAnnotationCommand addCmd = null;
		if (mms != null) {
			addCmd = new AddModifyAnnotationCommand(mms, annotation.getName(),
					annotation.getValue());
		} else if (mmrs != null) {
			addCmd = new AddModifyAnnotationCommand(mmrs,
					annotation.getName(), annotation.getValue());
		}

		CompoundCommand compound = new CompoundCommand();
		compound.append(delCmd);
		compound.append(addCmd);
		// The column is read before execution so the cursor returns to the same column afterwards.
		int column = cursor.getColumn();
		getEditingDomain().getCommandStack().execute(compound);
		int row = -1;
		// The row is searched by name because the edited annotation's row after execution need not
		// be the one it held before.
		for (int i = 0; i < m_table.getItemCount(); i++) {
			TableItem temp = m_table.getItem(i);
			if (temp.getText(NAME_COLUMN_INDEX).equals(annotation.getName())) {
				row = i;
				break;
			}
		}
		// If the name is not found, the last row is selected when one exists; with an empty table
		// nothing is selected.
		if (row == -1
				&& m_tableViewer.getElementAt(m_table.getItemCount() - 1) != null) {
			m_tableViewer.setSelection(new StructuredSelection(m_tableViewer
					.getElementAt(m_table.getItemCount() - 1)));
			cursor.setSelection(m_table.getItemCount() - 1, column);
			cursor.setVisible(true);
			cursor.redraw();
		} else if (row != -1) {
			m_tableViewer.setSelection(new StructuredSelection(m_tableViewer
					.getElementAt(row)));
			cursor.setSelection(row, column);
			cursor.setVisible(true);
			cursor.redraw();
		}
	}

	/**
	 * Over rides the parent class update method. Not implemented.
	 * 
	 * @param raw
	 *            SQLObject
	 * @param b
	 *            boolean
	 */
	@Override
	public void update(SQLObject raw, boolean b) {
	}

	/**
	 * Over rides the parent class update method. This is called when the
	 * selection is changed.
	 * 
	 * @param mm
	 *            MSLMapping
	 * @param b
	 *            boolean
	 */
	public void update(MSLMapping mm, boolean b) {
		// Rows are reloaded only when the mapping has a specification; the cursor refresh below
		// runs either way.
		if (mm != null && mm.getSpecification() != null) {
			m_newColumnToolItem.setEnabled(!b);
			// mmrs is left as it was, but mms is checked first by every command path, so this
			// specification receives the edits.
			mms = mm.getSpecification();
			EMap annotations = mms.getAnnotations();
			Iterator it = annotations.entrySet().iterator();
			ArrayList annotationAL = new ArrayList();
			while (it.hasNext()) {
				EStringToStringMapEntryImpl entry = (EStringToStringMapEntryImpl) it
						.next();
				// Both discovery and documentation keys are hidden here, while the document
				// overload hides only discovery keys.
				if (DiscoveryAnnotationObject.isDiscoveryAnnotation(entry
						.getTypedKey())
						|| DocumentationAnnotationObject
								.isDocumentationAnnotation(entry.getTypedKey()))
					continue;
				annotationAL.add(new Annotation(entry.getKey(), entry
						.getValue()));
			}

			// Names are ordered with the locale-sensitive ICU collator, so the order follows
			// language rules rather than raw character codes.
			Collections.sort(annotationAL, new Comparator() {

				public int compare(Object obj1, Object obj2) {
					Collator collator = Collator.getInstance();
					return collator.compare(((Annotation) obj1).getName(),
							((Annotation) obj2).getName());
				}
			});
			Annotation[] annotationArray = (Annotation[]) annotationAL
					.toArray(new Annotation[0]);
			loadColumns(annotationArray);
		}
		// Keeps the cursor's current row, or falls back to the first row; the column is clamped to
		// at least 0 before reselecting.
		TableItem row = cursor.getRow();
		if (row == null && m_table.getItemCount() > 0) {
			row = m_table.getItem(0);
		}
		int column = Math.max(0, cursor.getColumn());
		if (m_table.getItemCount() > 0) {
			cursor.setSelection(row, column);
		}
		cursor.setVisible(true);
		cursor.redraw();
		onColumnTableItemSelectionChanged();
	}

	/**
	 * Over rides the parent class update method. This is called when the
	 * selection is changed.
	 * 
	 * @param mappingDoc
	 *            MappingDocument
	 * @param b
	 *            boolean
	 */
	public void update(MappingDocument mappingDoc, boolean b) {
		// A null document leaves the current specification and rows untouched; only the delete
		// item is resynced.
		if (null != mappingDoc) {
			// mms is cleared so every later command targets the root specification.
			this.mms = null;
			this.mmrs = mappingDoc.getMappingRootSpecification();
			m_newColumnToolItem.setEnabled(!b);
			if (this.mmrs != null) {
				EMap annotations = mmrs.getAnnotations();
				Iterator it = annotations.entrySet().iterator();
				ArrayList annotationAL = new ArrayList();
				while (it.hasNext()) {
					EStringToStringMapEntryImpl entry = (EStringToStringMapEntryImpl) it
							.next();
					// Only discovery annotations are hidden for the root; documentation
					// annotations stay visible and editable here.
					if (DiscoveryAnnotationObject.isDiscoveryAnnotation(entry
							.getTypedKey()))
						continue;
					annotationAL.add(new Annotation(entry.getKey(), entry
							.getValue()));
				}

				Collections.sort(annotationAL, new Comparator() {

					public int compare(Object obj1, Object obj2) {
						Collator collator = Collator.getInstance();
						return collator.compare(((Annotation) obj1).getName(),
								((Annotation) obj2).getName());
					}
				});

				Annotation[] annotationArray = (Annotation[]) annotationAL
						.toArray(new Annotation[0]);

				loadColumns(annotationArray);

			}

		}
		onColumnTableItemSelectionChanged();
	}

	/**
	 * This method loads the annotation in the table.
	 * 
	 * @param annotations
	 *            Annotation[]
	 */
	private void loadColumns(Annotation[] annotations) {
		// Items are removed straight from the SWT table and then re-added through the viewer, so
		// the viewer's element map matches the new rows.
		m_table.removeAll();
		if (annotations == null || annotations.length == 0) {
			return;
		}
		for (int i = 0; i < annotations.length; i++) {
			m_tableViewer.add(annotations[i]);
			// Keying each Annotation by its name lets onNewSelected fetch the new row's element
			// with getData after the command runs.
			m_tableViewer.setData(annotations[i].getName(), annotations[i]);
		}
	}

	/**
	 * This method adds the new annotation.
	 */
	public void onNewSelected() {
		// With a mapping specification, the most recently used history name is the base; for a
		// root specification it is always NEW_PROPERTY. With neither set, nothing happens.
		if (mms != null) {
			EMap annotations = mms.getAnnotations();

			String uniquePropertyName = null;

			// Use the most recently used name;
			String baseName = null;
			if (fHistory.size() > 0) {
				baseName = (String) fHistory.get(0);
			} else {
				baseName = NEW_PROPERTY;
			}

			// A numbered suffix is added if the base is taken, e.g. "prop" becomes "prop2" when
			// "prop" and "prop1" exist.
			uniquePropertyName = createUniqueNameForAnnotationKeys(annotations,
					baseName);
			toolbar.setFocus();
			AddModifyAnnotationCommand cmd = new AddModifyAnnotationCommand(
					mms, uniquePropertyName, NEW_VALUE);
			getEditingDomain().getCommandStack().execute(cmd);
			// Relies on the table already holding the new annotation when execute returns, so
			// getData finds it; the row is then selected and its name cell opened for editing.
			Annotation annotation = (Annotation) m_tableViewer
					.getData(uniquePropertyName);
			m_tableViewer.setSelection(new StructuredSelection(annotation));
			TableItem[] tItem = m_table.getSelection();
			if (tItem.length > 0) {
				cursor.setSelection(m_table.indexOf(tItem[0]),
						NAME_COLUMN_INDEX);
			}
			m_tableViewer.editElement(annotation, NAME_COLUMN_INDEX);
		} else if (mmrs != null) {
			EMap annotations = mmrs.getAnnotations();
			String uniquePropertyName = null;
			uniquePropertyName = createUniqueNameForAnnotationKeys(annotations,
					NEW_PROPERTY);
			AddModifyAnnotationCommand cmd = new AddModifyAnnotationCommand(
					mmrs, uniquePropertyName, NEW_VALUE);
			getEditingDomain().getCommandStack().execute(cmd);
			Annotation annotation = (Annotation) m_tableViewer
					.getData(uniquePropertyName);
			m_tableViewer.setSelection(new StructuredSelection(annotation));
			m_tableViewer.editElement(annotation, NAME_COLUMN_INDEX);

		}
	}

	/**
	 * This method deletes the selected annotation.
	 */
	public void onDeleteSelected() {
		// Any open cell edit is cancelled first so its pending value is not applied to the row
		// being removed.
		m_tableViewer.cancelEditing();
		int newSelectionIndex = 0;
		int count = m_table.getItemCount();
		if (!m_tableViewer.getSelection().isEmpty()) {
			int selectedItemIndex = m_table.getSelectionIndex();
			// The row after the removed one takes its index, except when the last row is removed.
			// Example: 3 rows, deleting index 2 selects 1, deleting index 0 selects 0.
			if (selectedItemIndex == count - 1) {
				newSelectionIndex = selectedItemIndex - 1;
			} else {
				newSelectionIndex = selectedItemIndex;
			}

			// The annotation comes from the selected item's data; the table is SINGLE-selection,
			// so index 0 is the only one.
			Annotation entry = (Annotation) m_table.getSelection()[0].getData();
			toolbar.setFocus();
			DeleteAnnotationCommand cmd = null;
			if (mms != null) {
				cmd = new DeleteAnnotationCommand(mms, entry.getName());
			} else if (mmrs != null) {
				cmd = new DeleteAnnotationCommand(mmrs, entry.getName());
			}
			getEditingDomain().getCommandStack().execute(cmd);

			// Selection and cursor are restored only if rows remain, which also skips the -1 index
			// left after deleting the only row.
			if (m_table.getItemCount() > 0) {
				m_table.setFocus();
				m_table.setSelection(newSelectionIndex);
				m_table.forceFocus();
				cursor.setVisible(true);
				cursor.setSelection(newSelectionIndex, NAME_COLUMN_INDEX);
			}

			onColumnTableItemSelectionChanged();

		}
	}

	/**
	 * This method returns the column names. These are the columns of the table
	 * where the annotation names and values are shown. The first column is for
	 * the annotation name and the second that for the annotation value.
	 * 
	 * @return List
	 */
	public List getColumnNames() {
		return Arrays.asList(COLUMN_LABELS);
	}

	/**
	 * This method returns the unique name for the existing annotations.
	 * 
	 * @param existed
	 *            Map
	 * @param baseName
	 *            String
	 * @return String
	 */
	private String createUniqueNameForAnnotationKeys(EMap existed,
			String baseName) {
		// Returns baseName itself unless a key equals it exactly. Otherwise it returns baseName
		// plus the smallest positive number not already used as a suffix.
		boolean baseNameFound = false;
		int i, value;
		int baseLength = baseName.length();
		int size = existed.size();
		String name;
		String postfix;
		boolean[] flags = new boolean[size];
		// A key whose suffix after baseName parses to a number from 1 to the current size marks
		// that slot as used. Every other key lowers size by one, so size ends as a bound on the
		// numbered candidates. baseName alone has an empty suffix, fails to parse, and is caught
		// by the equality test.
		for (Iterator it = existed.iterator(); it.hasNext();) {
			Object obj = it.next();
			name = ((EStringToStringMapEntryImpl) obj).getTypedKey();
			if (name.startsWith(baseName)) {
				postfix = name.substring(baseLength);
				try {
					value = Integer.parseInt(postfix);
					if (value > 0 && value <= size) {
						flags[value - 1] = true;
						continue;
					}
				} catch (NumberFormatException e) {
					// not a numbered variant of the base name
				}
			}

			if (name.equals(baseName)) {
				baseNameFound = true;
			}
			size--;
		}
		if (!baseNameFound) {
			return baseName;
		} else {
			// Trace: keys "New", "New1", "New3", "Other" with base "New". "New" sets found and
			// size becomes 3; "New1" marks slot 0; "New3" marks slot 2; "Other" makes size 2. The
			// scan stops at slot 1, giving "New2".
			int seq = 1;
			for (i = 0; i < size; i++) {
				if (!flags[i]) {
					break;
				}
				seq++;
			}
			return new StringBuilder(baseName).append(seq).toString();
		}
	}

	/**
	 * 
	 * This method will compare the entries in the Map with the row of the table
	 * where the annotation is displayed.
	 * 
	 * @param src
	 *            EStringToStringMapEntryImpl
	 * @param dest
	 *            TableItem
	 * @return boolean
	 */
	protected boolean Equals(EStringToStringMapEntryImpl src, TableItem dest) {
		// getText() reads column 0, so the key is compared with the name cell and the value with
		// the value cell; both must match exactly.
		return (((src.getTypedKey().compareTo(dest.getText()) == 0) && (src
				.getTypedValue().compareTo(dest.getText(VALUE_COLUMN_INDEX)) == 0)));
	}

	/**
	 * Over rides the parent class getEditingDomain method.
	 * 
	 * @return EditingDomain
	 */
	@Override
	public EditingDomain getEditingDomain() {
		// The root found from mmrs supplies the domain; when none is found, the superclass domain
		// is used.
		MSLMappingRoot root = MSLMappingModelHelper
				.getMSLMappingRoot(this.mmrs);
		if (root != null) {
			return root.getDomain();
		}
		return super.getEditingDomain();
	}

	/**
	 * This method adds the most recently used annotation name in the history.
	 * 
	 * @param newValue
	 *            String
	 */
	protected void updateHistory(String newValue) {
		// Blank or null names are never recorded.
		if (newValue == null || newValue.trim().length() == 0) {
			return;
		}

		// The name moves to the front without duplicates. Example: [a, b, c] plus "b" gives [b, a,
		// c]; adding a ninth distinct name drops the oldest.
		int index = fHistory.indexOf(newValue);
		if (index >= 0) {
			fHistory.remove(index);
		}
		fHistory.add(0, newValue);

		while (fHistory.size() > HISTORY_SIZE) {
			fHistory.remove(HISTORY_SIZE);
		}
		// The combo items are refreshed and the list is persisted at once, so the next session
		// starts with the same history.
		fComboBoxCellEditor.setItems((String[]) fHistory.toArray(new String[fHistory
				.size()]));
		writeHistory();
	}

	/**
	 * This method adds the most recently used annotation name in the Dialog
	 * setting.
	 */
	private void writeHistory() {
		IDialogSettings s = getSettings(DIALOG_SECTION_NAME);
		String[] names = new String[fHistory.size()];
		fHistory.toArray(names);
		// The whole list is stored, most recent first; loadHistory reads it back in the same
		// order.
		s.put("history", names); //$NON-NLS-1$
	}

	/**
	 * This method reads the last 8 used annotation names.
	 */
	private void loadHistory() {
		IDialogSettings s = getSettings(DIALOG_SECTION_NAME);
		fHistory = new ArrayList();
		// A missing array leaves the history empty; stored entries are taken as they are, without
		// trimming to HISTORY_SIZE.
		String[] array = s.getArray("history"); //$NON-NLS-1$
		if (array != null) {
			for (int i = 0; i < array.length; i++) {
				fHistory.add(array[i]);
			}
		}
	}

	/**
	 * This method returns the dialog settings object with the specified section
	 * name. If the section does not exist, create it.
	 * 
	 * @param sectionName
	 *            String
	 * @return {@link IDialogSettings}
	 */
	private IDialogSettings getSettings(String sectionName) {
		IDialogSettings pluginDialogSettings = MSLEditorPlugin.getDefault()
				.getDialogSettings();
		IDialogSettings settings = pluginDialogSettings.getSection(sectionName);

		// The section is created on first use, so callers never need a null check.
		if (settings == null) {
			settings = pluginDialogSettings.addNewSection(sectionName);
		}

		return settings;
	}

	/**
	 * Over rides the parent class method. Returns the table viewer.
	 */
	public TableViewer getTableViewer() {
		return m_tableViewer;
	}

	/**
	 * Gets the table cursor.
	 */
	@Override
	public TraversingTableCursor getCursor() {
		return cursor;
	}

}
