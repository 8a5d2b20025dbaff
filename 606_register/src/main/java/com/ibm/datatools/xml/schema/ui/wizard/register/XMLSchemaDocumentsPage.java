/*
 * Lets the user gather the schema documents to register as one XML schema and shows them as a
 * two-level tree. addXMLSchemaDocToTree converts each file to a schema model. The file's first
 * document becomes a first-level entry, and the rest become its dependents, kept in
 * dependentDocuments under that entry. Shared lists also hold the primary document, dependents
 * that could not be resolved, and first-level documents that also occur as dependents. Every
 * change to this state is followed by updateProvider, which rebuilds the tree, and validatePage
 * reads the same state to decide whether the wizard may go on.
 */
package com.ibm.datatools.xml.schema.ui.wizard.register;

import com.ibm.datatools.xml.schema.ui.nls.XMLSchemaUIMessages;
import com.ibm.datatools.xml.schema.ui.providers.XMLSchemaDocContentProvider;
import com.ibm.datatools.xml.schema.ui.providers.XMLSchemaDocItemProvider;
import com.ibm.datatools.xml.schema.ui.providers.XMLSchemaDocLabelProvider;
import com.ibm.datatools.xml.schema.util.Xdr2DB2XsrObject;
import com.ibm.db.models.db2.DB2XMLSchema;
import com.ibm.db.models.db2.DB2XMLSchemaDecomposition;
import com.ibm.db.models.db2.DB2XMLSchemaDocument;
import com.ibm.db2.common.xmlutils.xdr.XdrType;
import com.ibm.db2.common.xmlutils.xdr.XdrXMLParserImpl;

import java.io.File;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;

/**
 * In this wizard displays the hirarchy of all documents included in the xml
 * schema. For zOS use these documents are part of one targetnamespace.
 * 
 * 
 */
class XMLSchemaDocumentsPage extends WizardPage implements SelectionListener, ModifyListener {

	/**
	 * Disabled display of the primary document's target namespace; it is only filled by code, and
	 * getTargetNamespace returns its text.
	 */
	protected Text txtTargetNamespace;

	/**
	 * Edits the schema location of the first selected tree document through modifyText; selecting
	 * a single document copies its location back in.
	 */
	protected Text txtSchemaLocation;

	/**
	 * Checkbox for decomposition; setVisible presets it from the chosen schema, and
	 * isDecomposition reports it.
	 */
	protected Button btnDecomp;

	protected Button btnPropertyAdd;

	protected Button btnPropertyRemove;

	protected Button btnSetPrimary;

	protected Button btnDependenciesAdd;

	protected Button btnDependenciesRemove;

	protected Button btnDependenciesResolve;

	protected Table userDefinedPropertiesTable;

	protected TableViewer userDefinedPropertiesTableViewer;

	protected TreeViewer treeViewer;

	protected TreeItem xsdDoc;

	/**
	 * Top-level tree entries in insertion order; each should have an ArrayList of dependents
	 * stored under it in dependentDocuments.
	 */
	protected ArrayList firstLevelDocuments;

	/**
	 * Maps each first-level document to the ArrayList of its dependent documents; a Hashtable, so
	 * iteration over its values has no defined order.
	 */
	protected Hashtable dependentDocuments;

	/**
	 * Document shown as primary; addXMLSchemaDocToTree sets it to the first first-level document
	 * added while it is null, and removing it resets it to null.
	 */
	protected DB2XMLSchemaDocument primaryDocument;

	/**
	 * Dependents that the converter could not resolve; any entry here makes validatePage fail
	 * until Resolve or a matching added file replaces it.
	 */
	protected ArrayList invalidDocuments;

	/**
	 * Schema model from the first successful conversion; later files do not replace it.
	 */
	protected DB2XMLSchema xmlSchema;

	/**
	 * First-level documents that were also found as a dependent of another file; any entry makes
	 * validatePage fail.
	 */
	protected ArrayList firstLevelAndDependentDoc;

	/**
	 * True when documents come preselected from the wizard; setVisible then fills the tree, and
	 * equivalent first-level documents are demoted to dependents instead of being flagged as
	 * conflicts.
	 */
	protected boolean projectExplorer;

	/**
	 * When true, only one first-level document may be added by hand and all documents must share
	 * one target namespace.
	 */
	protected boolean isZOS;

	/**
	 * Create a new instance.
	 * 
	 * @param pageName
	 *            page name
	 */
	public XMLSchemaDocumentsPage(String pageName, boolean projectExplorer, boolean isZOS) {
		super(pageName);
		setTitle(XMLSchemaUIMessages.REGISTER_WIZARD_XML_SCHEMA_DOCUMENT_PAGE_TITLE);
		setDescription(XMLSchemaUIMessages.REGISTER_WIZARD_XML_SCHEMA_DOCUMENT_PAGE_DESC);
		// The collections are created here rather than in createControl, so the lookup helpers
		// never meet a null list.
		firstLevelDocuments = new ArrayList();
		dependentDocuments = new Hashtable();
		firstLevelAndDependentDoc = new ArrayList();
		invalidDocuments = new ArrayList();
		this.projectExplorer = projectExplorer;
		this.isZOS = isZOS;
	}// XMLSchemaDocumentsPage

	/**
	 * Create control for this page.
	 * 
	 * @param parent
	 */
	public void createControl(Composite parent) {

		// create the widgets
		Composite composite = new Composite(parent, SWT.NULL);
		// Create layout for the composite
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.verticalSpacing = 10;
		composite.setLayout(layout);
		GridData data = new GridData(GridData.FILL_BOTH);
		composite.setLayoutData(data);
		// Links the page to its context help entry by id.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, "com.ibm.datatools.xml.schema.infopop.schema_docs"); //$NON-NLS-1$;

		createTargetNameSpaceControl(composite);
		createSchemaLocationControl(composite);
		createXMLSchemaDocDependencies(composite);
		createDecompositionControl(composite);

		setControl(composite);
		// The page starts incomplete; setVisible and every selection or text change recompute
		// completion through validatePage.
		setPageComplete(false);
	}// createControl

	private void createTargetNameSpaceControl(Composite composite) {
		Label label = new Label(composite, SWT.NONE);
		label.setText(XMLSchemaUIMessages.REGISTER_WIZARD_TARGET_NAMESPACE);
		GridData gd = new GridData();
		gd.horizontalSpan = 1;
		label.setLayoutData(gd);
		txtTargetNamespace = new Text(composite, SWT.BORDER | SWT.SINGLE);
		// Read-only to the user; the namespace follows the primary document.
		txtTargetNamespace.setEnabled(false);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		txtTargetNamespace.setLayoutData(gd);
	}

	private void createSchemaLocationControl(Composite composite) {
		Label label = new Label(composite, SWT.NONE);
		label.setText(XMLSchemaUIMessages.REGISTER_WIZARD_SCHEMA_LOCATION);
		GridData gd = new GridData();
		gd.horizontalSpan = 1;
		label.setLayoutData(gd);
		txtSchemaLocation = new Text(composite, SWT.BORDER | SWT.SINGLE);
		// Lets typed locations flow into the selected document and retriggers validation.
		txtSchemaLocation.addModifyListener(this);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		txtSchemaLocation.setLayoutData(gd);
	}

	private void createXMLSchemaDocDependencies(Composite composite) {
		Group group = new Group(composite, SWT.SHADOW_ETCHED_IN);
		group.setText(XMLSchemaUIMessages.REGISTER_WIZARD_LIST_DEPENDENCIES);
		GridData gdata = new GridData();
		gdata.horizontalSpan = 2;
		gdata.horizontalAlignment = GridData.FILL;
		gdata.verticalAlignment = GridData.FILL;
		gdata.grabExcessHorizontalSpace = true;
		gdata.grabExcessVerticalSpace = true;
		group.setLayoutData(gdata);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		group.setLayout(gridLayout);
		treeViewer = new TreeViewer(group, 2576);
		gdata = new GridData(GridData.FILL_BOTH);
		gdata.minimumWidth = 160;
		gdata.minimumHeight = 90;
		treeViewer.getTree().setLayoutData(gdata);
		// Tree selections go to widgetSelected, which enables or disables the buttons beside the
		// tree.
		treeViewer.getTree().addSelectionListener(this);
		GridLayout benuLayout = new GridLayout();
		benuLayout.marginHeight = 0;
		benuLayout.marginWidth = 0;
		GridData RBdata = new GridData();
		// The button column spans three rows so it sits beside the tree at its top.
		RBdata.verticalSpan = 3;
		RBdata.verticalAlignment = GridData.BEGINNING;
		Composite composite2 = new Composite(group, 11);
		composite2.setLayout(benuLayout);
		composite2.setLayoutData(RBdata);
		GridData gddependenciesAdd = new GridData();
		gddependenciesAdd.horizontalAlignment = GridData.FILL;
		btnDependenciesAdd = new Button(composite2, SWT.PUSH);
		btnDependenciesAdd.setText(XMLSchemaUIMessages.REGISTER_WIZARD_DEPENDENCIES_ADD);
		btnDependenciesAdd.setLayoutData(gddependenciesAdd);
		// Add starts enabled; the other three buttons wait for a tree selection.
		btnDependenciesAdd.addSelectionListener(this);
		GridData gddependenciesRemove = new GridData();
		gddependenciesRemove.horizontalAlignment = GridData.FILL;
		btnDependenciesRemove = new Button(composite2, SWT.PUSH);
		btnDependenciesRemove.setText(XMLSchemaUIMessages.REGISTER_WIZARD_DEPENDENCIES_REMOVE);
		btnDependenciesRemove.setLayoutData(gddependenciesRemove);
		btnDependenciesRemove.setEnabled(false);
		btnDependenciesRemove.addSelectionListener(this);
		GridData gddependenciesSetPrimary = new GridData();
		gddependenciesSetPrimary.horizontalAlignment = GridData.FILL;
		btnSetPrimary = new Button(composite2, SWT.PUSH);
		btnSetPrimary.setText(XMLSchemaUIMessages.REGISTER_WIZARD_DEPENDENCIES_SET_PRIMARY);
		btnSetPrimary.setLayoutData(gddependenciesSetPrimary);
		btnSetPrimary.setEnabled(false);
		btnSetPrimary.addSelectionListener(this);
		GridData gddependenciesResolve = new GridData();
		gddependenciesResolve.horizontalAlignment = GridData.FILL;
		btnDependenciesResolve = new Button(composite2, SWT.PUSH);
		btnDependenciesResolve.setText(XMLSchemaUIMessages.REGISTER_WIZARD_DEPENDENCIES_RESOLVE);
		btnDependenciesResolve.setLayoutData(gddependenciesResolve);
		btnDependenciesResolve.setEnabled(false);
		btnDependenciesResolve.addSelectionListener(this);
	}

	private void createDecompositionControl(Composite composite) {
		GridData gd = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		gd.horizontalSpan = 2;
		btnDecomp = new Button(composite, SWT.CHECK);
		btnDecomp.setText(XMLSchemaUIMessages.REGISTER_WIZARD_DECOMPOSITION);
		btnDecomp.setLayoutData(gd);
		// The checkbox matches no branch in widgetSelected, so a click only revalidates the page.
		btnDecomp.addSelectionListener(this);
	}

	/**
	 * @see org.eclipse.jface.dialogs.IDialogPage#setVisible(boolean)
	 */
	public void setVisible(boolean visible) {
		// The wizard selection is loaded only when the page is shown in the preselected mode;
		// otherwise the page just revalidates.
		if (visible && projectExplorer) {
			Collection c = ((RegisterXMLSchemaWizard) getWizard()).getSelectedItems();
			if (c != null && c.size() > 0) {
				Iterator it = c.iterator();
				ArrayList arrDoc = new ArrayList(c.size());
				while (it.hasNext()) {
					DB2XMLSchemaDocument doc = (DB2XMLSchemaDocument) it.next();
					// Documents already in the tree, whether first-level or dependent with the
					// same name and namespace, are skipped, so showing the page again does not add
					// them twice.
					if (getFirstLevelEquivalent(doc) == null && getDependentEquivalent(doc) == null) {
						if (doc == ((RegisterXMLSchemaWizard) getWizard()).getPrimarySelectedDocument()) {
							// The wizard's primary selected document goes to the front so it is
							// added first and becomes primaryDocument while that field is still
							// null.
							arrDoc.add(0, doc);
						} else {
							arrDoc.add(doc);
						}
					}
				}
				DB2XMLSchema xmlSchema = ((ProjectExplorerNamePage) ((RegisterXMLSchemaWizard) getWizard())
						.getNamePage()).getSelectedXmlSchema();
				// For isZOS the Add button is turned off here, because documents come from the
				// selection instead.
				if (isZOS) {
					btnDependenciesAdd.setEnabled(false);
					if (firstLevelDocuments.isEmpty()) {
						btnDependenciesRemove.setEnabled(true);
					} else {
						btnDependenciesRemove.setEnabled(false);
					}
				}
				if (xmlSchema != null) {
					// The checkbox mirrors whether the chosen schema has decomposition enabled;
					// any other value unchecks it.
					if (xmlSchema.getDecomposition() == DB2XMLSchemaDecomposition.ENABLED_LITERAL
							&& btnDecomp != null) {
						btnDecomp.setSelection(true);
					} else {
						btnDecomp.setSelection(false);
					}
					EList elDocs = xmlSchema.getXmlSchemaDocs();
					if (elDocs != null) {
						for (Iterator itDoc = elDocs.iterator(); itDoc.hasNext();) {
							DB2XMLSchemaDocument doc = (DB2XMLSchemaDocument) itDoc.next();
							// Documents already held by the chosen schema are queued after the
							// selected ones, again skipping any already in the tree.
							if (getFirstLevelEquivalent(doc) == null && getDependentEquivalent(doc) == null) {
								arrDoc.add(doc);
							}
						}
					}
				}
				Iterator it2 = arrDoc.iterator();
				while (it2.hasNext()) {
					DB2XMLSchemaDocument arrSelectedDoc = (DB2XMLSchemaDocument) it2.next();
					// Each queued document is reloaded from its file name in preselected mode, so
					// equivalent first-level entries are demoted rather than flagged.
					addXMLSchemaDocToTree(arrSelectedDoc.getFileName(), true);
				}
			}
		}
		// Passing false checks completion without showing an error on first display.
		setPageComplete(validatePage(false));
		super.setVisible(visible);
	}

	/**
	 * Makes the first-level document that matches selDoc by name and namespace, ignoring case, the
	 * primary; nothing changes if none matches. The namespace text field is not updated here.
	 */
	protected void changePrimary(DB2XMLSchemaDocument selDoc) {
		for (Iterator itDoc = firstLevelDocuments.iterator(); itDoc.hasNext();) {
			DB2XMLSchemaDocument doc = (DB2XMLSchemaDocument) itDoc.next();
			// Null namespaces on both sides count as equal, while null against non-null never
			// matches.
			if (doc.getName().equalsIgnoreCase(selDoc.getName())
					&& ((doc.getTargetNamespace() != null && selDoc.getTargetNamespace() != null && doc
							.getTargetNamespace().equalsIgnoreCase(selDoc.getTargetNamespace())) || (doc
							.getTargetNamespace() == null && selDoc.getTargetNamespace() == null))) {
				primaryDocument = doc;
				updateProvider();
				break;
			}
		}
	}

	/**
	 * This method is called when the tree or one of the buttons is selected.
	 * 
	 * @param event
	 *            event
	 */
	public void widgetSelected(SelectionEvent event) {

		Object source = event.getSource();

		if (source.equals(treeViewer.getTree())) {
			int iSelection = ((IStructuredSelection) treeViewer.getSelection()).size();
			// With exactly one selection, Remove and Set Primary are enabled, Resolve only for an
			// invalid document, and its schema location is shown in the text field.
			if (iSelection == 1) {
				btnDependenciesRemove.setEnabled(true);
				btnSetPrimary.setEnabled(true);
				if (isInvalidDocument((DB2XMLSchemaDocument) ((IStructuredSelection) treeViewer.getSelection())
						.iterator().next())) {
					btnDependenciesResolve.setEnabled(true);
				} else {
					btnDependenciesResolve.setEnabled(false);
				}
				String schemaLocation = ((DB2XMLSchemaDocument) ((IStructuredSelection) treeViewer.getSelection())
						.iterator().next()).getSchemaLocation();
				if (schemaLocation != null) {
					txtSchemaLocation.setText(schemaLocation);
				} else {
					txtSchemaLocation.setText(""); //$NON-NLS-1$
				}
			} else if (iSelection == 0) {
				btnDependenciesRemove.setEnabled(false);
				btnSetPrimary.setEnabled(false);
				btnDependenciesResolve.setEnabled(false);
			} else if (iSelection > 1) {
				// Several selected documents can be removed together, but only one can be primary
				// or resolved.
				btnDependenciesRemove.setEnabled(true);
				btnSetPrimary.setEnabled(false);
				btnDependenciesResolve.setEnabled(false);
			}
			// Refines the count-based state from the selected documents; the loop stops at the
			// first rule that applies.
			Iterator it = ((IStructuredSelection) treeViewer.getSelection()).iterator();
			while (it.hasNext()) {
				Object o = it.next();
				if (o instanceof DB2XMLSchemaDocument) {
					DB2XMLSchemaDocument doc = (DB2XMLSchemaDocument) o;
					// A document that is both a dependent and equivalent to a first-level entry
					// may be removed but not made primary.
					if (getFirstLevelEquivalent(doc) != null && isDependentDocument(doc)) {
						btnDependenciesRemove.setEnabled(true);
						btnSetPrimary.setEnabled(false);
						break;
					}
					// Any other dependent can neither be removed nor made primary; only
					// first-level documents qualify.
					if (!firstLevelDocuments.contains(doc)) {
						btnSetPrimary.setEnabled(false);
						btnDependenciesRemove.setEnabled(false);
						break;
					}
					// Picking the current primary again is pointless, so only Set Primary is
					// disabled.
					if (doc == primaryDocument) {
						btnSetPrimary.setEnabled(false);
						break;
					}
				}
			}
		} else if (source.equals(btnDependenciesAdd)) {
			FileDialog fileChooser = new FileDialog(getShell(), SWT.OPEN);
			fileChooser.setText(XMLSchemaUIMessages.REGISTER_FILES_CHOOSER_TITLEJAR);
			String[] filterExt = {"*.xsd"}; //$NON-NLS-1$
			fileChooser.setFilterExtensions(filterExt);
			String temp = fileChooser.open();
			if (temp != null) {
				// A hand-chosen file is added outside preselected mode, so conflicts with
				// first-level documents are recorded instead of resolved.
				addXMLSchemaDocToTree(temp, false);
			}
			if (isZOS) {
				// For isZOS a single first-level document is allowed, so Add stays off once one
				// exists.
				if (firstLevelDocuments.size() > 0) {
					btnDependenciesAdd.setEnabled(false);
				}
			}
		} else if (source.equals(btnDependenciesRemove)) {
			Iterator it = ((IStructuredSelection) treeViewer.getSelection()).iterator();
			while (it.hasNext()) {
				Object o = it.next();
				if (o instanceof DB2XMLSchemaDocument) {
					// The wizard's selection page is told to deselect each removed document only
					// when the wizard has one.
					if (((RegisterXMLSchemaWizard) getWizard()).getSelectionPage() != null) {
						removeXMLSchemaDocFromTree((DB2XMLSchemaDocument) o, true);
					} else {
						removeXMLSchemaDocFromTree((DB2XMLSchemaDocument) o, false);
					}
					txtSchemaLocation.setText(""); //$NON-NLS-1$
				}
			}
			if (isZOS) {
				// For isZOS, removing the last first-level document makes Add available again.
				if (firstLevelDocuments.size() == 0) {
					btnDependenciesAdd.setEnabled(true);
				}
			}
		} else if (source.equals(btnSetPrimary)) {
			Iterator it = ((IStructuredSelection) treeViewer.getSelection()).iterator();
			if (it.hasNext()) {
				Object o = it.next();
				if (o instanceof DB2XMLSchemaDocument) {
					// Only the first selected document is used; the namespace field then follows
					// it.
					primaryDocument = (DB2XMLSchemaDocument) o;
					if (primaryDocument.getTargetNamespace() != null) {
						txtTargetNamespace.setText(primaryDocument.getTargetNamespace());
					} else {
						txtTargetNamespace.setText(""); //$NON-NLS-1$
					}
					// The selection page, when present, is told of the new primary so both pages
					// agree.
					if (((RegisterXMLSchemaWizard) getWizard()).getSelectionPage() != null) {
						((RegisterXMLSchemaWizard) getWizard()).getSelectionPage().changePrimary(primaryDocument);
					}
					// The label provider receives the primary at construction, so the tree shows
					// the new primary only after this rebuild.
					updateProvider();
					btnSetPrimary.setEnabled(false);
				}
			}
		} else if (source.equals(btnDependenciesResolve)) {
			FileDialog fileChooser = new FileDialog(getShell(), SWT.OPEN);
			fileChooser.setText(XMLSchemaUIMessages.REGISTER_FILES_CHOOSER_TITLEJAR);
			String[] filterExt = new String[] {"*.xsd"}; //$NON-NLS-1$
			fileChooser.setFilterExtensions(filterExt);
			String temp = fileChooser.open();
			if (temp != null) {
				File f = new File(temp);
				String l = f.getName();
				DB2XMLSchemaDocument selDoc = (DB2XMLSchemaDocument) ((IStructuredSelection) treeViewer
						.getSelection()).iterator().next();
				// The chosen file is accepted only if its base name, without the extension,
				// matches the document name ignoring case. Otherwise the selection is silently
				// ignored. For example, "types.xsd" resolves a document named "TYPES". A name
				// without a dot is compared whole.
				if (selDoc.getName().equalsIgnoreCase(l.lastIndexOf(".") < 0 ? l : l.substring(0, l.lastIndexOf(".")))) { //$NON-NLS-1$
					// The chosen file's target namespace is copied to the document before the
					// equivalence check, so the match uses the new namespace.
					try {
						// A parse failure leaves the document unresolved.
						selDoc.setTargetNamespace((new XdrXMLParserImpl(f.toURL(), XdrType.WXS))
								.getXdrObject().getTargetNamespace());
					} catch (Exception exc) {
						// The stack trace is printed and the method returns before revalidation.
						exc.printStackTrace();
						return;
					}
					DB2XMLSchemaDocument equivalentDoc = getFirstLevelEquivalent(selDoc);
					// If a first-level entry now equals the resolved document, that entry leaves
					// the top level and takes selDoc's place in its owner's dependent list, so the
					// same document is not listed twice.
					if (equivalentDoc != null) {
						DB2XMLSchemaDocument elToRemove = getFirstLevelEquivalent(selDoc);
						// Removal drops the entry's own dependent list and primary status, and
						// deselects it on the selection page when one exists.
						removeXMLSchemaDocFromTree(equivalentDoc,
								((RegisterXMLSchemaWizard) getWizard()).getSelectionPage() != null);
						DB2XMLSchemaDocument firstLevelEl = getFirstLevelDocument(selDoc);
						ArrayList arrDeps = (ArrayList) dependentDocuments.get(firstLevelEl);
						arrDeps.remove(selDoc);
						arrDeps.add(elToRemove);
					} else {
						// With no equivalent, the document just takes the chosen file's full path.
						selDoc.setFileName(f.getAbsolutePath());
					}
					// The document is no longer unresolved, so Resolve is disabled and the tree
					// redrawn.
					invalidDocuments.remove(selDoc);
					updateProvider();
					btnDependenciesResolve.setEnabled(false);
				}
			}
		}
		// Every event, including the decomposition checkbox, ends with a revalidation that shows
		// its error message.
		setPageComplete(validatePage());
	}

	/**
	 * Converts the file and files its first document into the tree by four cases: a first-level or
	 * a dependent equivalent is ignored as a duplicate, a name match with an existing dependent
	 * replaces that dependent, and anything else becomes a new first-level entry with its
	 * dependents. The projectExplorer flag decides whether clashing first-level documents are
	 * demoted or flagged.
	 */
	private void addXMLSchemaDocToTree(String fileName, boolean projectExplorer) {
		try {
			File f = new File(fileName);
			Xdr2DB2XsrObject converter = new Xdr2DB2XsrObject(f.toURL(), XdrType.WXS);
			DB2XMLSchema newXmlSchema = converter.getDB2XMLSchema();
			// A file that does not convert leaves the tree unchanged.
			if (newXmlSchema == null) {
				return;
			}
			if (xmlSchema == null) {
				xmlSchema = newXmlSchema;
			}
			EList newDoc = newXmlSchema.getXmlSchemaDocs();
			// Index 0 is treated as the document of the chosen file itself; indexes from 1 on
			// become its dependents below.
			DB2XMLSchemaDocument docToAdd = (DB2XMLSchemaDocument) newDoc.get(0);
			boolean processed = false;
			// 1. Document equivalent to first level document
			if (getFirstLevelEquivalent(docToAdd) != null) {
				processed = true;
			}
			// 2 Document equivalent to dependent document
			else if (getDependentEquivalent(docToAdd) != null) {
				processed = true;
			}
			// 3 add to dependent list
			else if (getInvalidEquivalent(docToAdd) != null) {
				DB2XMLSchemaDocument docInvDependent = getInvalidEquivalent(docToAdd);
				DB2XMLSchemaDocument docInvFirstLevel = getFirstLevelDocument(docInvDependent);
				ArrayList depDocs = (ArrayList) dependentDocuments.get(docInvFirstLevel);
				depDocs.add(docToAdd);
				// replace the invalid document with the valid one
				processed = true;
				// The old dependent is removed only after the new one is appended, so the owner's
				// list never loses its slot and its invalid mark is dropped.
				removeXMLSchemaDocFromTree(docInvDependent);
				// Other unresolved documents keep the page incomplete.
				if (invalidDocuments.size() > 0) {
					setPageComplete(false);
				}
			}

			if (!processed) {
				firstLevelDocuments.add(docToAdd);
				if (primaryDocument == null) {
					primaryDocument = docToAdd;
					if (primaryDocument.getTargetNamespace() != null) {
						txtTargetNamespace.setText(primaryDocument.getTargetNamespace());
					}
				}
				// Capacity is one less than the document count because index 0 is the new
				// first-level document.
				ArrayList tempArr = new ArrayList(newXmlSchema.getXmlSchemaDocs().size() - 1);
				for (int i = 1; i < newXmlSchema.getXmlSchemaDocs().size(); i++) {
					DB2XMLSchemaDocument selDoc1 = (DB2XMLSchemaDocument) newDoc.get(i);
					DB2XMLSchemaDocument elToRemove = getFirstLevelEquivalent(selDoc1);
					// get equivalent documents
					if (elToRemove != null && projectExplorer) {
						DB2XMLSchemaDocument equiDoc = getFirstLevelEquivalent((DB2XMLSchemaDocument) newDoc.get(i));
						tempArr.add(equiDoc);
						if (equiDoc == primaryDocument) {
							primaryDocument = docToAdd;
						}
						removeXMLSchemaDocFromTree(elToRemove);
					} else {
						// Outside preselected mode the clash is recorded in
						// firstLevelAndDependentDoc, which blocks validatePage until one side is
						// removed.
						if (elToRemove != null) {
							firstLevelAndDependentDoc.add(elToRemove);
						}
						tempArr.add(newDoc.get(i));
					}
				}
				// get unresolved unknown document objects held by
				// Xdr2DB2XsrObject
				ArrayList arrUnresolved = converter.getUnresolvedXsrObjects();
				for (int i = 0; i < arrUnresolved.size(); i++) {
					DB2XMLSchemaDocument selDoc1 = converter.convertUnresolved2DB2(arrUnresolved.get(i));
					if (selDoc1 != null) {
						// check if there is a similar first level doc
						DB2XMLSchemaDocument elToRemove = getFirstLevelEquivalent(selDoc1);
						if (elToRemove != null && projectExplorer) {
							tempArr.add(elToRemove);
							if (elToRemove == primaryDocument) {
								primaryDocument = docToAdd;
							}
							removeXMLSchemaDocFromTree(elToRemove);
						} else {
							DB2XMLSchemaDocument elToRemove2 = getFirstLevelNameEquivalent(selDoc1);
							if (elToRemove2 != null && projectExplorer) {
								tempArr.add(elToRemove2);
								if (elToRemove2 == primaryDocument) {
									primaryDocument = docToAdd;
								}
								removeXMLSchemaDocFromTree(elToRemove2);
							} else {
								if (elToRemove != null) {
									firstLevelAndDependentDoc.add(elToRemove);
								}
								// A remaining unresolved document is listed as a dependent but
								// marked invalid, which keeps the page incomplete until it is
								// resolved.
								setPageComplete(false);
								tempArr.add(selDoc1);
								invalidDocuments.add(selDoc1);
							}
						}
					}
				}
				// The dependent list is stored only for new first-level documents, as the lookup
				// helpers expect for each of them.
				dependentDocuments.put(docToAdd, tempArr);
			}
			updateProvider();
		} catch (MalformedURLException exc) {
			// A path that cannot become a URL is only printed, and the tree is not rebuilt.
			exc.printStackTrace();
		}
	}

	protected void removeXMLSchemaDocFromTree(DB2XMLSchemaDocument itemToRemove) {
		// Never tells the selection page to deselect the document.
		removeXMLSchemaDocFromTree(itemToRemove, false);
	}

	/**
	 * Removes a first-level document with its dependents, or a single dependent, keeping the
	 * invalid, conflict and primary state in step. deSelect must only be true when the wizard has
	 * a selection page.
	 */
	private void removeXMLSchemaDocFromTree(DB2XMLSchemaDocument itemToRemove, boolean deSelect) {
		// A document held in any dependent list is handled as a dependent, even if it is also
		// first-level.
		if (!isDependentDocument(itemToRemove)) {
			ArrayList arrDependent = (ArrayList) dependentDocuments.get(itemToRemove);
			for (Iterator it = arrDependent.iterator(); it.hasNext();) {
				DB2XMLSchemaDocument depDocToRemove = (DB2XMLSchemaDocument) it.next();
				if (invalidDocuments.contains(depDocToRemove)) {
					invalidDocuments.remove(depDocToRemove);
				}
			}
			// Removing the primary leaves no primary, so validatePage fails until another is set.
			if (itemToRemove == primaryDocument) {
				primaryDocument = null;
				txtTargetNamespace.setText("");
			}
			if (firstLevelAndDependentDoc.contains(itemToRemove)) {
				firstLevelAndDependentDoc.remove(itemToRemove);
			}
			if (dependentDocuments.containsKey(itemToRemove)) {
				dependentDocuments.remove(itemToRemove);
			}
			// Iterates over a copy because conflicts are removed from the list during the loop; a
			// conflict whose dependent counterpart vanished with this entry is dropped.
			for (Iterator it = new ArrayList(firstLevelAndDependentDoc).iterator(); it.hasNext();) {
				DB2XMLSchemaDocument conflictDoc = (DB2XMLSchemaDocument) it.next();
				if (getDependentEquivalent(conflictDoc) == null) {
					firstLevelAndDependentDoc.remove(conflictDoc);
				}
			}
			firstLevelDocuments.remove(itemToRemove);
			// With an empty tree no selection remains to act on.
			if (firstLevelDocuments.isEmpty()) {
				btnDependenciesRemove.setEnabled(false);
				btnSetPrimary.setEnabled(false);
			}
		} else {
			DB2XMLSchemaDocument firstLevel = getFirstLevelDocument(itemToRemove);
			ArrayList dependentDocs = (ArrayList) dependentDocuments.get(firstLevel);
			if (invalidDocuments.contains(itemToRemove)) {
				invalidDocuments.remove(itemToRemove);
			}
			dependentDocs.remove(itemToRemove);
			// The owner's conflict record is dropped along with the removed dependent.
			if (firstLevelAndDependentDoc.contains(firstLevel)) {
				firstLevelAndDependentDoc.remove(firstLevel);
			}
			btnDependenciesRemove.setEnabled(false);
			btnSetPrimary.setEnabled(false);
		}
		updateProvider();
		if (deSelect) {
			((RegisterXMLSchemaWizard) getWizard()).getSelectionPage().deselectDocument(itemToRemove);
		}
	}

	/**
	 * Builds new item, content and label providers from the current lists and primary, and sets
	 * them as input, so the whole tree is redrawn on every call.
	 */
	protected void updateProvider() {
		XMLSchemaDocItemProvider tvItemProvider = new XMLSchemaDocItemProvider(treeViewer.getTree(),
				firstLevelDocuments, dependentDocuments);
		treeViewer.setContentProvider(new XMLSchemaDocContentProvider());
		treeViewer.setLabelProvider(new XMLSchemaDocLabelProvider(primaryDocument, tvItemProvider));
		treeViewer.setInput(tvItemProvider);
	}

	public void widgetDefaultSelected(SelectionEvent event) {
	}

	public boolean validatePage() {
		return validatePage(true);
	}

	/**
	 * Checks run in a fixed order and the first failure returns false: no documents, no primary,
	 * unresolved dependents, first-level and dependent conflicts, then for isZOS a single
	 * namespace. showMsg only suppresses the failure message; success always clears it.
	 */
	public boolean validatePage(boolean showMsg) {
		if (firstLevelDocuments.size() == 0) {
			if (showMsg) {
				setErrorMessage(XMLSchemaUIMessages.REGISTER_MSG_NO_DOCUMENT);
			}
			return false;
		}
		if (primaryDocument == null) {
			if (showMsg) {
				setErrorMessage(XMLSchemaUIMessages.REGISTER_MSG_NO_PRIMARY_DOCUMENT);
			}
			return false;
		}
		if (invalidDocuments.size() > 0) {
			if (showMsg) {
				setErrorMessage(XMLSchemaUIMessages.REGISTER_MSG_INVALID_DOCUMENT);
			}
			return false;
		}
		if (firstLevelAndDependentDoc.size() > 0) {
			if (showMsg) {
				setErrorMessage(XMLSchemaUIMessages.REGISTER_MSG_FIRSTLEVEL_DEPENDENT);
			}
			return false;
		}
		if (isZOS) {
			if (!isSingleNamespace()) {
				if (showMsg) {
					setErrorMessage(XMLSchemaUIMessages.REGISTER_MSG_SINGLE_NAMESPACE);
				}
				return false;
			}
		}
		setErrorMessage(null);
		return true;
	}

	/**
	 * A non-blank trimmed location is written to the first selected tree document; blank text
	 * leaves the document unchanged but still revalidates.
	 */
	public void modifyText(ModifyEvent e) {
		if (e.getSource().equals(txtSchemaLocation)) {
			if (txtSchemaLocation.getText().trim().length() > 0) {
				((DB2XMLSchemaDocument) ((IStructuredSelection) treeViewer.getSelection())
						.iterator().next()).setSchemaLocation(txtSchemaLocation.getText().trim());
			}
		}
		setPageComplete(validatePage());
	}

	/**
	 * Table content provider whose input must be an ArrayList; the list items become the rows.
	 */
	public class UserDefinedPropertiesTableContentProvider implements IStructuredContentProvider {

		public Object[] getElements(Object inputElement) {
			return ((ArrayList) inputElement).toArray();

		}

		public void dispose() {
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}
	}

	/**
	 * Table label provider that shows the row element as text in columns 0 and 1 and nothing
	 * elsewhere; it gives no images.
	 */
	public static class UserDefinedPropertiesTableLabelProvider extends LabelProvider implements
			ITableLabelProvider {

		final XMLSchemaDocumentsPage page;

		public UserDefinedPropertiesTableLabelProvider(XMLSchemaDocumentsPage page) {
			super();
			this.page = page;
		}

		public String getColumnText(Object element, int columnIndex) {
			String text = null;
			if (columnIndex == 0) {
				text = (String) element;
			}
			if (columnIndex == 1) {
				text = (String) element;
			}
			return text;
		}

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
	}

	/**
	 * Returns the text field, which mirrors the primary document's namespace or is empty.
	 */
	public String getTargetNamespace() {
		return txtTargetNamespace.getText();
	}

	public boolean isDecomposition() {
		return btnDecomp.getSelection();
	}

	/**
	 * Returns the page's own map, not a copy, so a caller's changes alter the tree state.
	 */
	public Hashtable getDependentDocuments() {
		return dependentDocuments;
	}

	/**
	 * Also the live list backing the tree.
	 */
	public ArrayList getFirstLevelDocuments() {
		return firstLevelDocuments;
	}

	public DB2XMLSchemaDocument getPrimaryDocument() {
		return primaryDocument;
	}

	public DB2XMLSchema getXmlSchema() {
		return xmlSchema;
	}

	/**
	 * Checks membership with equals across all dependent lists.
	 */
	protected boolean isDependentDocument(DB2XMLSchemaDocument doc) {
		for (Iterator itArr = dependentDocuments.values().iterator(); itArr.hasNext();) {
			ArrayList arrDoc = (ArrayList) itArr.next();
			if (arrDoc.contains(doc)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Finds the first-level owner of a dependent by object identity; returns null when no list
	 * holds that exact object.
	 */
	private DB2XMLSchemaDocument getFirstLevelDocument(DB2XMLSchemaDocument dependentDoc) {
		for (Iterator itDoc = firstLevelDocuments.iterator(); itDoc.hasNext();) {
			DB2XMLSchemaDocument firstLevelDoc = (DB2XMLSchemaDocument) itDoc.next();
			ArrayList arrDoc = (ArrayList) dependentDocuments.get(firstLevelDoc);
			for (Iterator itSecond = arrDoc.iterator(); itSecond.hasNext();) {
				if ((DB2XMLSchemaDocument) itSecond.next() == dependentDoc) {
					return firstLevelDoc;
				}
			}
		}
		return null;
	}

	/**
	 * Compares by identity, so an equal but separate document object does not count.
	 */
	private boolean isInvalidDocument(DB2XMLSchemaDocument selDoc) {
		for (Iterator itDoc = invalidDocuments.iterator(); itDoc.hasNext();) {
			DB2XMLSchemaDocument invalidDoc = (DB2XMLSchemaDocument) itDoc.next();
			if (selDoc == invalidDoc) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Searches all dependent lists, not only invalid ones, matching by name alone ignoring case;
	 * with several matches the first met in Hashtable order is returned.
	 */
	private DB2XMLSchemaDocument getInvalidEquivalent(DB2XMLSchemaDocument selDoc) {
		for (Iterator itArr = dependentDocuments.values().iterator(); itArr.hasNext();) {
			ArrayList arrDoc = (ArrayList) itArr.next();
			for (Iterator itDoc = arrDoc.iterator(); itDoc.hasNext();) {
				DB2XMLSchemaDocument doc = (DB2XMLSchemaDocument) itDoc.next();
				if (doc.getName().equalsIgnoreCase(selDoc.getName())) {
					return doc;
				}
			}
		}
		return null;
	}

	/**
	 * Matches name and namespace ignoring case; for example "Types" in "urn:a" equals "TYPES" in
	 * "URN:A". Two null namespaces match, and one null never does.
	 */
	protected DB2XMLSchemaDocument getFirstLevelEquivalent(DB2XMLSchemaDocument selDoc) {
		for (Iterator itDoc = firstLevelDocuments.iterator(); itDoc.hasNext();) {
			DB2XMLSchemaDocument doc = (DB2XMLSchemaDocument) itDoc.next();
			if (doc.getName().equalsIgnoreCase(selDoc.getName())
					&& ((doc.getTargetNamespace() != null && selDoc.getTargetNamespace() != null && doc
							.getTargetNamespace().equalsIgnoreCase(selDoc.getTargetNamespace())) || (doc
							.getTargetNamespace() == null && selDoc.getTargetNamespace() == null))) {
				return doc;
			}
		}
		return null;
	}

	/**
	 * Name-only match, used after the stricter namespace match failed.
	 */
	protected DB2XMLSchemaDocument getFirstLevelNameEquivalent(DB2XMLSchemaDocument selDoc) {
		for (Iterator itDoc = firstLevelDocuments.iterator(); itDoc.hasNext();) {
			DB2XMLSchemaDocument doc = (DB2XMLSchemaDocument) itDoc.next();
			if (doc.getName().equalsIgnoreCase(selDoc.getName())) {
				return doc;
			}
		}
		return null;
	}

	/**
	 * Applies the same name and namespace rule as getFirstLevelEquivalent, but to every dependent
	 * list.
	 */
	protected DB2XMLSchemaDocument getDependentEquivalent(DB2XMLSchemaDocument selDoc) {
		for (Iterator itArr = dependentDocuments.values().iterator(); itArr.hasNext();) {
			ArrayList arrDoc = (ArrayList) itArr.next();
			for (Iterator itDoc = arrDoc.iterator(); itDoc.hasNext();) {
				DB2XMLSchemaDocument doc = (DB2XMLSchemaDocument) itDoc.next();
				if (doc.getName().equalsIgnoreCase(selDoc.getName())
						&& ((doc.getTargetNamespace() != null && selDoc.getTargetNamespace() != null && doc
								.getTargetNamespace().equalsIgnoreCase(selDoc.getTargetNamespace())) || (doc
								.getTargetNamespace() == null && selDoc.getTargetNamespace() == null))) {
					return doc;
				}
			}
		}
		return null;
	}

	/**
	 * The first non-null namespace met in first-level order becomes the reference; every later
	 * non-null namespace is trimmed and compared to it ignoring case, so " URN:A " matches
	 * "urn:a". Null namespaces are skipped, and dependents met while no reference is set are not
	 * compared.
	 */
	private boolean isSingleNamespace() {
		String targetNamespace = null;
		for (Iterator itDoc = this.firstLevelDocuments.iterator(); itDoc.hasNext();) {
			DB2XMLSchemaDocument doc = (DB2XMLSchemaDocument) itDoc.next();
			if ((targetNamespace == null) && (doc.getTargetNamespace() != null)) {
				targetNamespace = doc.getTargetNamespace();
			} else {
				if ((doc.getTargetNamespace() != null) && (targetNamespace != null)) {
					if (!doc.getTargetNamespace().trim().equalsIgnoreCase(targetNamespace)) {
						return false;
					}
				}
			}
			ArrayList dependentDocs = (ArrayList) this.dependentDocuments.get(doc);
			if (dependentDocs != null) {
				for (Iterator itDepDoc = dependentDocs.iterator(); itDepDoc.hasNext();) {
					DB2XMLSchemaDocument depDoc = (DB2XMLSchemaDocument) itDepDoc.next();
					if ((depDoc.getTargetNamespace() != null) && (targetNamespace != null)) {
						if (!depDoc.getTargetNamespace().trim().equalsIgnoreCase(targetNamespace)) {
							return false;
						}
					}
				}
			}
		}
		return true;
	}
}// XMLSchemaDocumentsPage
