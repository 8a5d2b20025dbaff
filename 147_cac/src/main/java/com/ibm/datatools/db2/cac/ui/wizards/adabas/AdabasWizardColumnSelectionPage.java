/*
 * Shows the fields of the Adabas file chosen on the parameters page as a check tree, and its
 * descriptors as a check list, then turns the choices into columns and indexes. setVisible refills
 * both viewers only when the parameters page returns another file object, and at first checks the
 * mappable fields above level 0. Every check change sets bTreeSelectionUpdate and keeps the page
 * complete while any tree element is checked. initColumnsInfo refills vColumns and vIndexes, which
 * getColumns and getIndexes hand out as the same objects.
 */
package com.ibm.datatools.db2.cac.ui.wizards.adabas;

import com.ibm.datatools.cac.common.WizardPageWithHelp;
import com.ibm.datatools.cac.models.adabas.classicAdabas.AdabasField;
import com.ibm.datatools.db2.cac.adabas.ClassicAdabasFile;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.db.models.db2.cac.CACAdabasColumn;
import com.ibm.db.models.db2.cac.CACArray;
import com.ibm.db.models.db2.cac.CACIndex;
import com.ibm.db.models.db2.cac.CACModelPackage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.datatypes.ApproximateNumericDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.FixedPrecisionDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * The column page of the Adabas table wizard: the fields of the Adabas file (read from its field
 * definition table on the parameters page) to map as columns, the mappable ones chosen at first,
 * and the descriptors to map as indexes ("B-tree" entries). A multiple value or periodic group
 * member becomes an array column of as many occurrences as its count field allows.
 */
public class AdabasWizardColumnSelectionPage extends WizardPageWithHelp {

	private CheckboxTreeViewer fieldViewer;
	private CheckboxTableViewer descriptorViewer;
	/**
	 * The file the viewers were last filled from. It is compared by identity, so returning to this
	 * page keeps the user's checks.
	 */
	private ClassicAdabasFile shownFile = null;
	/**
	 * Raw vectors that initColumnsInfo clears and refills, so anyone holding a returned reference
	 * sees the new content.
	 */
	private final Vector vColumns = new Vector();
	private final Vector vIndexes = new Vector();
	/**
	 * True at first and after every check change; only setBTreeSelectionUpdate clears it.
	 */
	private boolean bTreeSelectionUpdate = true;

	public AdabasWizardColumnSelectionPage(String pageName) {
		super(pageName, AdabasWizard.HELP_ID);
		setTitle(Messages.AdabasWizardColumnSelectionPage_1);
		setDescription(Messages.AdabasWizardColumnSelectionPage_2);
	}

	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NULL);
		container.setLayout(new GridLayout());
		new Label(container, SWT.NONE).setText(Messages.AdabasWizardColumnSelectionPage_3);
		fieldViewer = new CheckboxTreeViewer(container, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		GridData gd = new GridData(GridData.FILL_BOTH);
		gd.heightHint = 200;
		fieldViewer.getTree().setLayoutData(gd);
		fieldViewer.setContentProvider(new FieldContentProvider());
		fieldViewer.setLabelProvider(new FieldLabelProvider());
		fieldViewer.addCheckStateListener(new ICheckStateListener() {
			public void checkStateChanged(CheckStateChangedEvent event) {
				// a field that cannot be mapped stays unchosen
				if (event.getChecked() && !((AdabasField) event.getElement()).isMapable()) {
					fieldViewer.setChecked(event.getElement(), false);
				}
				// Runs after the correction above, so a refused field does not count toward
				// completeness.
				selectionChanged();
			}
		});

		new Label(container, SWT.NONE).setText(Messages.AdabasWizardColumnSelectionPage_4);
		descriptorViewer = CheckboxTableViewer.newCheckList(container, SWT.BORDER | SWT.V_SCROLL);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.heightHint = 80;
		descriptorViewer.getTable().setLayoutData(gd);
		descriptorViewer.setContentProvider(new IStructuredContentProvider() {
			public Object[] getElements(Object input) {
				// Only a List input gives rows; anything else shows an empty list.
				return input instanceof List ? ((List) input).toArray() : new Object[0];
			}

			public void dispose() {
			}

			public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			}
		});
		// Descriptors are fields too, so they share the tree's label format.
		descriptorViewer.setLabelProvider(new FieldLabelProvider());
		descriptorViewer.addCheckStateListener(new ICheckStateListener() {
			public void checkStateChanged(CheckStateChangedEvent event) {
				selectionChanged();
			}
		});
		// The page stays incomplete until the first setVisible, or the user, checks fields.
		setPageComplete(false);
		setControl(container);
	}

	private void selectionChanged() {
		bTreeSelectionUpdate = true;
		// Only the field tree counts; checked descriptors alone never complete the page.
		setPageComplete(fieldViewer.getCheckedElements().length > 0);
	}

	/** The file's fields shown anew when the parameters page read them anew. */
	public void setVisible(boolean visible) {
		if (visible) {
			ClassicAdabasFile file = ((AdabasWizard) getWizard()).getAdabasWizardParmsPage().getClassicAdabasFile();
			// With the same file object, the viewers and checks stay as the user left them;
			// another object, or null, resets both viewers.
			if (file != shownFile) {
				shownFile = file;
				fieldViewer.setInput(file);
				// Expanding first creates the nested tree items, so setChecked below can reach
				// fields at every depth.
				fieldViewer.expandAll();
				List fields = new ArrayList();
				collectFields(file == null ? null : file.getAdabasFields(), fields);
				List descriptors = new ArrayList();
				for (Iterator it = fields.iterator(); it.hasNext();) {
					AdabasField field = (AdabasField) it.next();
					// A field is checked at first only when it is mappable and above level 0;
					// level-0 entries stay unchecked.
					fieldViewer.setChecked(field, field.isMapable() && field.getLevel() > 0);
					// A descriptor is any field above level 0 marked DE or super-descriptor,
					// whether or not it is checked.
					if (field.getLevel() > 0 && (field.isDE() || field.isSuperDescriptor())) {
						descriptors.add(field);
					}
				}
				descriptorViewer.setInput(descriptors);
				// Marks the selection as new and recomputes completeness for the fresh checks.
				selectionChanged();
			}
		}
		super.setVisible(visible);
	}

	/**
	 * Flattens the tree depth first, with each parent before its children; a null list adds
	 * nothing.
	 */
	private static void collectFields(List fields, List result) {
		if (fields == null) {
			return;
		}
		for (Iterator it = fields.iterator(); it.hasNext();) {
			AdabasField field = (AdabasField) it.next();
			result.add(field);
			collectFields(field.getAdabasFields(), result);
		}
	}

	/**
	 * The columns of the fields chosen, in the file's order (the same vector, filled anew), and an
	 * index for each descriptor chosen whose field is a column.
	 */
	public void initColumnsInfo() {
		vColumns.clear();
		vIndexes.clear();
		AdabasWizard wizard = (AdabasWizard) getWizard();
		DatabaseDefinition definition = wizard.getDatabaseDefinition();
		DataModelElementFactory factory = wizard.getFactory();
		List fields = new ArrayList();
		collectFields(shownFile == null ? null : shownFile.getAdabasFields(), fields);
		// Before the controls exist, every field counts as checked and no descriptor does.
		List checked = fieldViewer == null ? fields : java.util.Arrays.asList(fieldViewer.getCheckedElements());
		for (Iterator it = fields.iterator(); it.hasNext();) {
			AdabasField field = (AdabasField) it.next();
			// Columns follow the file's depth-first order, not the order of checking. A checked
			// field that is level 0 or not mappable gets no column.
			if (field.getLevel() > 0 && field.isMapable() && checked.contains(field)) {
				vColumns.add(createColumn(field, definition, factory));
			}
		}
		Object[] descriptors = descriptorViewer == null ? new Object[0] : descriptorViewer.getCheckedElements();
		for (int i = 0; i < descriptors.length; i++) {
			// A descriptor whose field did not become a column, such as an unchecked one, gets no
			// index.
			CACAdabasColumn column = columnOf((AdabasField) descriptors[i]);
			if (column != null) {
				// Each index has exactly one member, the descriptor's column; no name is set here.
				CACIndex index = (CACIndex) factory.create(CACModelPackage.eINSTANCE.getCACIndex());
				IndexMember member = (IndexMember) factory.create(SQLConstraintsPackage.eINSTANCE.getIndexMember());
				member.setColumn(column);
				index.getMembers().add(member);
				vIndexes.add(index);
			}
		}
	}

	private CACAdabasColumn columnOf(AdabasField field) {
		for (Iterator it = vColumns.iterator(); it.hasNext();) {
			CACAdabasColumn column = (CACAdabasColumn) it.next();
			// Matches by Adabas field name. The first column with an equal name wins, and a field
			// without a name matches none.
			if (field.getFieldName() != null && field.getFieldName().equals(column.getFieldName())) {
				return column;
			}
		}
		return null;
	}

	private static CACAdabasColumn createColumn(AdabasField field, DatabaseDefinition definition, DataModelElementFactory factory) {
		CACAdabasColumn column = (CACAdabasColumn) factory.create(CACModelPackage.eINSTANCE.getCACAdabasColumn());
		column.setName(field.getName());
		column.setFieldName(field.getFieldName());
		column.setFdtFormat(field.getAdabasType());
		column.setFdtOption(field.getFdtOptions());
		column.setDE(field.isDE());
		column.setRedefines(field.isRedefines());
		column.setFieldOffset(field.getOffset());
		column.setFieldLength(field.getLength());
		column.setLevel(field.getLevel());
		// Without an SQL type, the column's contained type stays unset.
		PredefinedDataType type = sqlType(field, definition);
		if (type != null) {
			column.setContainedType(type);
		}
		// a member of a multiple value or periodic group: as many occurrences as its count field allows
		AdabasField count = field.getMuCountField() != null ? field.getMuCountField() : field.getPeCountField();
		if (count != null && count.getOccurs() > 1) {
			CACArray array = (CACArray) factory.create(CACModelPackage.eINSTANCE.getCACArray());
			array.setMaxOccurs(count.getOccurs());
			array.setLevel(1);
			column.getArrays().add(array);
		}
		return column;
	}

	/** The field's SQL type (by name) with its length, or precision and scale, from the definition. */
	private static PredefinedDataType sqlType(AdabasField field, DatabaseDefinition definition) {
		// No definition, or no SQL type name, gives null; a null lookup result also matches no
		// branch below and is returned as is.
		if (definition == null || field.getSqlType() == null) {
			return null;
		}
		PredefinedDataType type = definition.getPredefinedDataType(field.getSqlType());
		// Character types take the field length, and fixed precision types take its precision and
		// scale. Approximate types take its precision only when it is positive, and otherwise keep
		// the definition's value.
		if (type instanceof CharacterStringDataType) {
			((CharacterStringDataType) type).setLength(field.getLength());
		} else if (type instanceof FixedPrecisionDataType) {
			((FixedPrecisionDataType) type).setPrecision(field.getPrecision());
			((FixedPrecisionDataType) type).setScale(field.getScale());
		} else if (type instanceof ApproximateNumericDataType && field.getPrecision() > 0) {
			((ApproximateNumericDataType) type).setPrecision(field.getPrecision());
		}
		return type;
	}

	/** The columns (the vector the column update page shows and edits). */
	public Vector getColumns() {
		// Returns the live vector itself, so edits made through it change what this page holds.
		return vColumns;
	}

	public Vector getIndexes() {
		return vIndexes;
	}

	/** Whether fields or descriptors were chosen anew since the columns were made. */
	public boolean isBTreeSelectionUpdate() {
		return bTreeSelectionUpdate;
	}

	public void setBTreeSelectionUpdate(boolean update) {
		bTreeSelectionUpdate = update;
	}

	/** Whether a column is an array (queries only map arrays). */
	protected boolean anyArrays() {
		// True as soon as one column carries an array; with no columns it returns false.
		for (Iterator it = vColumns.iterator(); it.hasNext();) {
			if (!((CACAdabasColumn) it.next()).getArrays().isEmpty()) {
				return true;
			}
		}
		return false;
	}

	public boolean canFlipToNextPage() {
		// Only completeness decides, not whether a next page exists.
		return isPageComplete();
	}

	/** The file's fields as a tree (under the file's name field). */
	private static class FieldContentProvider implements ITreeContentProvider {
		public Object[] getElements(Object input) {
			// Top-level elements are the file's own fields; any other input shows nothing.
			return input instanceof ClassicAdabasFile ? ((ClassicAdabasFile) input).getAdabasFields().toArray() : new Object[0];
		}

		public Object[] getChildren(Object parent) {
			return ((AdabasField) parent).getAdabasFields().toArray();
		}

		public Object getParent(Object element) {
			return ((AdabasField) element).getParentField();
		}

		public boolean hasChildren(Object element) {
			return !((AdabasField) element).getAdabasFields().isEmpty();
		}

		public void dispose() {
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}
	}

	/** A field: its column name, Adabas field name and SQL type. */
	private static class FieldLabelProvider extends LabelProvider {
		public String getText(Object element) {
			AdabasField field = (AdabasField) element;
			// Level-0 entries show their name only. Others show the name, field name and SQL type,
			// so PAY with field name AB and type DECIMAL shows as PAY (AB, DECIMAL).
			if (field.getLevel() == 0) {
				return field.getName();
			}
			return field.getName() + " (" + field.getFieldName() + ", " + field.getSqlType() + ")"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
	}
}
