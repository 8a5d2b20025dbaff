/*
 * Builds a wizard page where the user gathers the XML schema (.xsd) documents to register, shown
 * as a tree of first-level documents with their dependents. Each chosen file is parsed into a DB2
 * schema model. Index 0 of its document list becomes a first-level entry, and the other documents
 * and any unresolved references become its dependents. Shared state lives in firstLevelDocuments,
 * the dependentDocuments map, invalidDocuments, firstLevelAndDependentDoc and primaryDocument.
 * Each change rebuilds the tree through updateProvider and then re-runs validatePage, which sets
 * the error message and page completeness. All button and tree events go through widgetSelected,
 * and edits to the location field go through modifyText.
 */
package com.ibm.datatools.xml.schema.ui.wizard.register;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.xml.core.ui.util.Xdr2DB2XsrObject;
import com.ibm.datatools.xml.schema.ui.nls.XMLSchemaUIMessages;
import com.ibm.datatools.xml.schema.ui.providers.XMLSchemaDocContentProvider;
import com.ibm.datatools.xml.schema.ui.providers.XMLSchemaDocItemProvider;
import com.ibm.datatools.xml.schema.ui.providers.XMLSchemaDocLabelProvider;
import com.ibm.db.models.db2.DB2XMLSchema;
import com.ibm.db.models.db2.DB2XMLSchemaDocument;
import com.ibm.db2.common.xmlutils.xdr.XdrObject;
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
import org.eclipse.swt.graphics.GC;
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
 * Wizard page to register xsd documents.
 * 
 * 
 */
class XMLSchemaDocumentsPage extends WizardPage implements
		SelectionListener, ModifyListener {

	protected Text txtTargetNamespace;
	protected Text txtSchemaLocation;
	protected Text txtTerminator;
	protected Button btnDecomp;
	protected Button btnPropertyAdd;
	protected Button btnPropertyRemove;
	protected Button btnSetPrimary;
	protected Button btnDependenciesAdd;
	protected Button btnDependenciesRemove;
	protected Button btnDependenciesResolve;
	protected Button btnGenScript;
	protected Table userDefinedPropertiesTable;
	protected TableViewer userDefinedPropertiesTableViewer;
	protected TreeViewer treeViewer;
	protected TreeItem xsdDoc;
	/**
	 * Top-level tree entries in the order they were added; each one must also be a key of
	 * dependentDocuments, because getFirstLevelDocument reads that map's list for every entry
	 * without a null check.
	 */
	protected ArrayList firstLevelDocuments; // ArrayList<DB2XMLSchemaDocument>
	/**
	 * Maps each first-level document to the list of its dependents; the entry is put only after
	 * the whole list is built, and it is dropped when the first-level document is removed.
	 */
	protected Hashtable dependentDocuments; // key: DB2XMLSchemaDocument,value:
											// ArrayList<DB2XMLSchemaDocument>
	protected DB2XMLSchemaDocument primaryDocument;
	/**
	 * Unresolved dependencies; each one also sits in some dependents list, and while any remain
	 * validatePage fails with the invalid-document message.
	 */
	protected ArrayList invalidDocuments; // ArrayList<DB2XMLSchemaDocument>
	/**
	 * Schema model from the first file that parsed to a non-null schema; it is assigned only while
	 * null, so later files and removals never replace it.
	 */
	protected DB2XMLSchema xmlSchema;
	/**
	 * First-level documents that another added file also lists as a dependent; while this list is
	 * non-empty the page cannot complete.
	 */
	protected ArrayList firstLevelAndDependentDoc; // ArrayList<DB2XMLSchemaDocument>
	/**
	 * When true, setVisible preloads the documents the wizard reports as selected.
	 */
	protected boolean projectExplorer;
	/**
	 * Generate-only mode: the generate-script checkbox is not created, and the terminator field
	 * starts enabled.
	 */
	protected boolean isGenerate;
	/**
	 * On z/OS only one first-level document is allowed; the Add button and validatePage both
	 * enforce this.
	 */
	protected boolean isZOS;

	/**
	 * Initial text of the terminator field, which accepts at most one character.
	 */
	public final String DEFAULT_STMT_TERM = ";";
	/**
	 * Stays false until the page is first shown, so the "no document" error is not shown on an
	 * untouched page.
	 */
	protected boolean firstPageEntryOccurred = false;
	/**
	 * createDecompositionControl calls isAtLeast on this when isZOS is true, so it has to be set
	 * through setDB2Version before createControl runs.
	 */
	private DB2Version db2version = null;

	public XMLSchemaDocumentsPage(String name, boolean projectExplorer,
			boolean isZOS) {
		// Register mode: the page offers the generate-script checkbox instead of always
		// generating.
		this(name, projectExplorer, false, isZOS);
	}

	public void setDB2Version(DB2Version db2version) {
		this.db2version = db2version;
	}

	public XMLSchemaDocumentsPage(String name, boolean projectExplorer,
			boolean isGenerate, boolean isZOS) {
		// Only the collections and flags are set up here; the widgets exist only after
		// createControl, so methods that touch txt or btn fields need the control to be created
		// first.
		super(name);
		setTitle(XMLSchemaUIMessages.REGISTER_WIZARD_XML_SCHEMA_DOCUMENT_PAGE_TITLE);
		setDescription(XMLSchemaUIMessages.REGISTER_WIZARD_XML_SCHEMA_DOCUMENT_PAGE_DESC);
		firstLevelDocuments = new ArrayList();
		dependentDocuments = new Hashtable();
		firstLevelAndDependentDoc = new ArrayList();
		invalidDocuments = new ArrayList();
		this.projectExplorer = projectExplorer;
		this.isGenerate = isGenerate;
		this.isZOS = isZOS;
	}

	/**
	 * Two-column grid: each label and field pair fills one row, and the group and checkboxes span
	 * both columns, so the order of the create calls below sets the row order.
	 */
	public void createControl(Composite parent) {
		Composite comp = new Composite(parent, SWT.NULL);
		GridLayout gl = new GridLayout();
		gl.numColumns = 2;
		gl.verticalSpacing = 10;
		comp.setLayout(gl);
		comp.setLayoutData(new GridData(GridData.FILL_BOTH));

		if (!isGenerate) {
			// Generate-only mode uses a different help context for the same page.
			PlatformUI.getWorkbench().getHelpSystem().setHelp(comp,
					"com.ibm.datatools.xml.schema.infopop.schema_docs");
		} else {
			PlatformUI.getWorkbench().getHelpSystem().setHelp(comp,
					"com.ibm.datatools.xml.schema.infopop.schema_docs_gen_only");
		}

		createTargetNameSpaceControl(comp);
		createSchemaLocationControl(comp);
		createXMLSchemaDocDependencies(comp);
		createDecompositionControl(comp);
		// In generate-only mode btnGenScript stays null; isGenScript returns true without reading
		// it.
		if (!isGenerate) {
			createGenerateScriptControl(comp);
		}
		createStmtTerminatorControl(comp);

		setControl(comp);
	}

	private void createTargetNameSpaceControl(Composite comp) {
		Label lblName = new Label(comp, SWT.NONE);
		lblName.setText(XMLSchemaUIMessages.REGISTER_WIZARD_TARGET_NAMESPACE);
		GridData gdLblName = new GridData();
		gdLblName.horizontalSpan = 1;
		lblName.setLayoutData(gdLblName);

		// Read-only display; it shows the primary document's target namespace and is updated when
		// the primary changes.
		txtTargetNamespace = new Text(comp, SWT.SINGLE | SWT.BORDER);
		txtTargetNamespace.setEnabled(false);
		GridData gdTxtTargetNamespace = new GridData(
				GridData.FILL_HORIZONTAL);
		txtTargetNamespace.setLayoutData(gdTxtTargetNamespace);
	}

	private void createSchemaLocationControl(Composite comp) {
		Label lblName = new Label(comp, SWT.NONE);
		lblName.setText(XMLSchemaUIMessages.REGISTER_WIZARD_SCHEMA_LOCATION);
		GridData gdLblName = new GridData();
		gdLblName.horizontalSpan = 1;
		lblName.setLayoutData(gdLblName);
		txtSchemaLocation = new Text(comp, SWT.BORDER | SWT.SINGLE);
		// Typing here writes the trimmed location into the selected tree document through
		// modifyText.
		txtSchemaLocation.addModifyListener(this);
		GridData gdTxtSchemaLocation = new GridData(
				GridData.FILL_HORIZONTAL);
		txtSchemaLocation.setLayoutData(gdTxtSchemaLocation);
	}

	private void createXMLSchemaDocDependencies(Composite comp) {
		// The tree sits on the left, with a button column spanning three rows on the right.
		// Remove, Set Primary and Resolve start disabled; tree selections in widgetSelected enable
		// them.
		Group grpListDependencies = new Group(comp, SWT.SHADOW_ETCHED_IN);
		grpListDependencies
				.setText(XMLSchemaUIMessages.REGISTER_WIZARD_LIST_DEPENDENCIES);
		GridData gdListDependencies = new GridData();
		gdListDependencies.horizontalSpan = 2;
		gdListDependencies.horizontalAlignment = GridData.FILL;
		gdListDependencies.verticalAlignment = GridData.FILL;
		gdListDependencies.grabExcessHorizontalSpace = true;
		gdListDependencies.grabExcessVerticalSpace = true;

		grpListDependencies.setLayoutData(gdListDependencies);
		GridLayout glListDependencies = new GridLayout();
		glListDependencies.numColumns = 2;

		grpListDependencies.setLayout(glListDependencies);
		treeViewer = new TreeViewer(grpListDependencies, 2576);
		GridData gdTreeViewer = new GridData(GridData.FILL_BOTH);
		gdTreeViewer.minimumWidth = 160;
		gdTreeViewer.minimumHeight = 90;
		treeViewer.getTree().setLayoutData(gdTreeViewer);
		// Tree selections come back to widgetSelected, which decides which buttons to enable.
		treeViewer.getTree().addSelectionListener(this);

		GridLayout glCButtons = new GridLayout();
		glCButtons.marginHeight = 0;
		glCButtons.marginWidth = 0;
		GridData gdCButtons = new GridData();
		gdCButtons.verticalSpan = 3;
		gdCButtons.verticalAlignment = GridData.BEGINNING;
		final Composite cmpButtons = new Composite(grpListDependencies,
				11);
		cmpButtons.setLayout(glCButtons);
		cmpButtons.setLayoutData(gdCButtons);

		GridData gdBtnAdd = new GridData();
		gdBtnAdd.horizontalAlignment = GridData.FILL;
		btnDependenciesAdd = new Button(cmpButtons, SWT.PUSH);
		btnDependenciesAdd
				.setText(XMLSchemaUIMessages.REGISTER_WIZARD_DEPENDENCIES_ADD);
		btnDependenciesAdd.setLayoutData(gdBtnAdd);
		btnDependenciesAdd.addSelectionListener(this);

		GridData gdBtnRemove = new GridData();
		gdBtnRemove.horizontalAlignment = GridData.FILL;
		btnDependenciesRemove = new Button(cmpButtons, SWT.PUSH);
		btnDependenciesRemove
				.setText(XMLSchemaUIMessages.REGISTER_WIZARD_DEPENDENCIES_REMOVE);
		btnDependenciesRemove.setLayoutData(gdBtnRemove);
		btnDependenciesRemove.setEnabled(false);
		btnDependenciesRemove.addSelectionListener(this);

		GridData gdBtnPrimary = new GridData();
		gdBtnPrimary.horizontalAlignment = GridData.FILL;
		btnSetPrimary = new Button(cmpButtons, SWT.PUSH);
		btnSetPrimary
				.setText(XMLSchemaUIMessages.REGISTER_WIZARD_DEPENDENCIES_SET_PRIMARY);
		btnSetPrimary.setLayoutData(gdBtnPrimary);
		btnSetPrimary.setEnabled(false);
		btnSetPrimary.addSelectionListener(this);

		GridData gdBtnResolveDep = new GridData();
		gdBtnResolveDep.horizontalAlignment = GridData.FILL;
		btnDependenciesResolve = new Button(cmpButtons, SWT.PUSH);
		btnDependenciesResolve
				.setText(XMLSchemaUIMessages.REGISTER_WIZARD_DEPENDENCIES_RESOLVE);
		btnDependenciesResolve.setLayoutData(gdBtnResolveDep);
		btnDependenciesResolve.setEnabled(false);
		btnDependenciesResolve.addSelectionListener(this);

	}

	private void createDecompositionControl(Composite comp) {
		// Decomposition option, read by isDecomposition.
		GridData gdEnableDebug = new GridData(SWT.CHECK);
		gdEnableDebug.horizontalSpan = 2;
		btnDecomp = new Button(comp, SWT.CHECK);
		btnDecomp
				.setText(XMLSchemaUIMessages.REGISTER_WIZARD_DECOMPOSITION);
		btnDecomp.setLayoutData(gdEnableDebug);
		btnDecomp.addSelectionListener(this);
		// On z/OS with DB2 version 9 or later the checkbox is hidden rather than removed, so
		// isDecomposition still returns its unchecked state.
		if (this.isZOS && db2version.isAtLeast(9))
			this.btnDecomp.setVisible(false);
	}
	
	private void createGenerateScriptControl(Composite comp) {
		GridData gdGenScript = new GridData(SWT.CHECK);
		gdGenScript.horizontalSpan = 2;
		btnGenScript = new Button(comp, SWT.CHECK);
		btnGenScript
				.setText(XMLSchemaUIMessages.REGISTER_WIZARD_GENERATE_SCRIPT);
		btnGenScript.setLayoutData(gdGenScript);
		btnGenScript.addSelectionListener(this);

	}

	/**
	 * One-character terminator field. Its width hint is twice the font's average character width,
	 * measured with a temporary GC.
	 */
	private void createStmtTerminatorControl(Composite comp) {
		Label lblName = new Label(comp, SWT.NONE);
		lblName.setText(XMLSchemaUIMessages.REGISTER_WIZARD_STATEMENT_TERMINATOR);
		GridData gdLblName = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
		gdLblName.horizontalSpan = 1;
		lblName.setLayoutData(gdLblName);
		txtTerminator = new Text(comp, SWT.SINGLE | SWT.BORDER);
		txtTerminator.setText(DEFAULT_STMT_TERM);
		txtTerminator.setTextLimit(1);
		GridData gdTxtTerminator = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		GC gc = new GC(txtTerminator);
		gdTxtTerminator.widthHint = 2 * gc.getFontMetrics()
				.getAverageCharWidth();
		// A GC holds native resources, so it is disposed as soon as the width has been measured.
		gc.dispose();
		txtTerminator.setLayoutData(gdTxtTerminator);
		// In register mode the field unlocks only when the generate-script checkbox is checked.
		if (!isGenerate) {
			txtTerminator.setEnabled(false);
		}
	}

	public void setVisible(boolean visible) {
		// When opened from the project explorer, the documents selected in the wizard are added,
		// skipping any already present as first-level or dependent entries.
		if (visible && projectExplorer) {
			Collection selectedItems = ((RegisterXMLSchemaWizard) getWizard())
					.getSelectedItems();
			int sItemsSize = selectedItems.size();
			if (selectedItems != null && sItemsSize > 0) {
				Iterator iterator = selectedItems.iterator();
				ArrayList arrayList = new ArrayList(sItemsSize);
				while (iterator.hasNext()) {
					DB2XMLSchemaDocument doc = (DB2XMLSchemaDocument) iterator
							.next();
					if (getFirstLevelEquivalent(doc) == null
							&& getDependentEquivalent(doc) == null) {
						if (doc == ((RegisterXMLSchemaWizard) getWizard())
								.getPrimarySelectedDocument()) {
							// The wizard's primary selection goes first; if no primary exists yet,
							// addXMLSchemaDocToTree makes the first added document primary.
							arrayList.add(0, doc);
						} else {
							arrayList.add(doc);
						}
					}
				}

				Iterator it = arrayList.iterator();
				while (it.hasNext()) {
					// Passing true lets a new file take over existing first-level documents it
					// references, moving them into its own dependents.
					addXMLSchemaDocToTree(
							((DB2XMLSchemaDocument) it.next()).getFileName(),
							true);
				}
			}
		}

		// if page complete state is different from validatePage(),
		// then the dialog needs to refresh its button state.
		setPageComplete(validatePage());
		// Set only after the validation above, so on the first showing with no documents the "no
		// document" message is suppressed.
		firstPageEntryOccurred = true;
		super.setVisible(visible);
	}

	/**
	 * Marks as primary the first-level document whose name matches pdoc ignoring case, and whose
	 * target namespaces are equal ignoring case or both null. File names are not compared. With no
	 * match the primary is unchanged. Unlike the Set Primary button, this leaves the target
	 * namespace field untouched.
	 */
	protected void changePrimary(DB2XMLSchemaDocument pdoc) {
		Iterator it = firstLevelDocuments.iterator();
		while (it.hasNext()) {
			DB2XMLSchemaDocument doc = (DB2XMLSchemaDocument) it.next();
			// match with the name and target name space
			if (doc.getName().equalsIgnoreCase(pdoc.getName())) {
				if ((doc.getTargetNamespace() != null
						&& pdoc.getTargetNamespace() != null && doc
						.getTargetNamespace().equalsIgnoreCase(
								pdoc.getTargetNamespace()))
						|| (doc.getTargetNamespace() == null && pdoc
								.getTargetNamespace() == null)) {
					primaryDocument = doc;
					// Modify tree to reflect the new primary select
					updateProvider();
					break;
				}
			}
		}
	}

	// code for handling set primary and tree selection btns
	public void widgetSelected(SelectionEvent e) {

		// Routes the event by its source widget; every branch falls through to the page-complete
		// update at the end.
		Object source = e.getSource();

		// Button states are first set from the selection count, then the loop below can narrow
		// them based on what kind of document was selected.
		if (source.equals(treeViewer.getTree())) {
			// tree selection
			int selectedElementsSize = ((IStructuredSelection) treeViewer
					.getSelection()).size();
			if (selectedElementsSize == 1) {
				// if one item selected
				btnDependenciesRemove.setEnabled(true);

				// All other documents except for the primary will be enabled
				btnSetPrimary.setEnabled(true);

				// set schema location
				DB2XMLSchemaDocument schemaDoc = (DB2XMLSchemaDocument) ((IStructuredSelection) treeViewer
						.getSelection()).iterator().next();

				// check if selected doc is invalid doc, and set resolve button
				// status
				if (isInvalidDocument(schemaDoc))
					btnDependenciesResolve.setEnabled(true);
				else
					btnDependenciesResolve.setEnabled(false);

				// Setting the text fires modifyText, which writes a non-blank location back into
				// the same selected document.
				String schemaLocation = schemaDoc.getSchemaLocation();

				if (schemaLocation != null) {
					txtSchemaLocation.setText(schemaLocation);
				} else {
					txtSchemaLocation.setText(""); //$NON-NLS-1$
				}
			} else if (selectedElementsSize == 0) {
				// if no items selected
				btnDependenciesRemove.setEnabled(false);
				btnSetPrimary.setEnabled(false);
				btnDependenciesResolve.setEnabled(false);
			} else if (selectedElementsSize > 1) {
				// if multiple items selected

				btnDependenciesRemove.setEnabled(true);
				btnSetPrimary.setEnabled(false);
				btnDependenciesResolve.setEnabled(false);

			}

			// check if the selected items contain any first level documents
			Iterator itSelectedItems = ((IStructuredSelection) treeViewer
					.getSelection()).iterator();
			// The first selected document that fits one of the three cases below decides the final
			// state and ends the loop. For example, selecting one dependent disables both Remove
			// and Set Primary.
			while (itSelectedItems.hasNext()) {
				Object selectedObject = itSelectedItems.next();
				if (selectedObject instanceof DB2XMLSchemaDocument) {
					DB2XMLSchemaDocument xmlSchemaDocument = (DB2XMLSchemaDocument) selectedObject;

					// A document that is first-level and also listed as a dependent can be removed
					// but never made primary.
					if (getFirstLevelEquivalent(xmlSchemaDocument) != null
							&& isDependentDocument(xmlSchemaDocument)) {

						btnDependenciesRemove.setEnabled(true);
						btnSetPrimary.setEnabled(false);
						break;
					} else if (!firstLevelDocuments
							.contains(xmlSchemaDocument)) {
						// if any one of the selected items is not a first level
						// document,
						// the buttons for remove and set primary should be
						// disabled
						btnSetPrimary.setEnabled(false);
						// Only first-level documents can be removed or made primary from here.
						btnDependenciesRemove.setEnabled(false);
						break;
					} else if (xmlSchemaDocument == primaryDocument) {
						// if any one of the selected items is the primary
						// document,
						// the buttons for set primary should be disabled
						btnSetPrimary.setEnabled(false);
						// The current primary cannot be set as primary again.
						break;
					}
				}
			}

		} else if (source.equals(btnDependenciesAdd)) {
			// add button
			FileDialog fileDialog = new FileDialog(getShell(), SWT.OPEN);
			// The chooser offers only *.xsd files; open returns null on cancel, and then nothing
			// is added.
			fileDialog
					.setText(XMLSchemaUIMessages.REGISTER_FILES_CHOOSER_TITLEJAR);
			String[] extension = new String[1];
			extension[0] = "*.xsd"; //$NON-NLS-1$
			fileDialog.setFilterExtensions(extension);
			String fname = (String) fileDialog.open();

			if (fname != null) {
				addXMLSchemaDocToTree(fname, false);
			}
			
			// z/OS allows a single first-level document, so Add is locked after one is added and
			// unlocked again in the Remove branch once the list is empty.
			if (isZOS && this.firstLevelDocuments.size() > 0) {
				this.btnDependenciesAdd.setEnabled(false);
			}

		} else if (source.equals(btnDependenciesRemove)) {
			// remove button

			Iterator itSelectedItems = ((IStructuredSelection) treeViewer
					.getSelection()).iterator();
			// Each selected document is removed; when the wizard has a selection page, deselect is
			// true so that page also drops the document.
			while (itSelectedItems.hasNext()) {
				Object object = itSelectedItems.next();
				if (object instanceof DB2XMLSchemaDocument) {
					if (((RegisterXMLSchemaWizard) getWizard())
							.getSelectionPage() != null) {
						removeXMLSchemaDocFromTree(
								(DB2XMLSchemaDocument) object, true);
					} else {
						removeXMLSchemaDocFromTree(
								(DB2XMLSchemaDocument) object, false);
					}

					// An empty text is ignored by modifyText, so the removed document keeps its
					// stored location.
					txtSchemaLocation.setText(""); //$NON-NLS-1$
				}
			}
			
			if (isZOS && this.firstLevelDocuments.size() == 0) {								
				this.btnDependenciesAdd.setEnabled(true);															
			}

		} else if (source.equals(btnSetPrimary)) {
			// set primary button

			Iterator selectedItem = ((IStructuredSelection) treeViewer
					.getSelection()).iterator();
			// handle single select
			if (selectedItem.hasNext()) {
				// Only the first selected item is used; the tree branch enables this button only
				// for a single first-level selection.
				Object object = selectedItem.next();
				if (object instanceof DB2XMLSchemaDocument) {
					primaryDocument = (DB2XMLSchemaDocument) object;
					if (primaryDocument.getTargetNamespace() != null) {
						txtTargetNamespace.setText(primaryDocument
								.getTargetNamespace());
					} else {
						txtTargetNamespace.setText(""); //$NON-NLS-1$
					}

					// Keeps the wizard's selection page in step with the new primary.
					if (((RegisterXMLSchemaWizard) getWizard())
							.getSelectionPage() != null) {
						((RegisterXMLSchemaWizard) getWizard())
								.getSelectionPage().changePrimary(
										primaryDocument);
					}

					// Modify tree to reflect the new primary select
					updateProvider();
					btnSetPrimary.setEnabled(false);
				}
			}
		} else if (source.equals(btnDependenciesResolve)) {
			// resolve an invalid doc

			FileDialog fileDialog = new FileDialog(getShell(), SWT.OPEN);
			// Lets the user pick a file for the selected invalid dependent; the name check below
			// decides whether the file is accepted.
			fileDialog
					.setText(XMLSchemaUIMessages.REGISTER_FILES_CHOOSER_TITLEJAR);
			String[] extension = new String[1];
			extension[0] = "*.xsd"; //$NON-NLS-1$
			fileDialog.setFilterExtensions(extension);
			String fname = (String) fileDialog.open();
			if (fname != null) {

				File aFile = new File(fname);
				String filename = aFile.getName();

				DB2XMLSchemaDocument doc = (DB2XMLSchemaDocument) ((IStructuredSelection) treeViewer
						.getSelection()).iterator().next();
				// The chosen file is accepted only when its base name (text before the last dot)
				// equals the invalid document's name, ignoring case. For example "order.xsd"
				// resolves "ORDER". A file name without a dot is compared whole.
				if (doc.getName().equalsIgnoreCase(
						filename.lastIndexOf(".") < 0 ? filename //$NON-NLS-1$
								: filename.substring(0, filename.lastIndexOf(".")))) { //$NON-NLS-1$

					// valid resolution
					try {
						// The file is parsed only to read its target namespace. If any exception
						// occurs, the stack trace is printed and the handler returns before the
						// invalid list or tree changes, so the document stays invalid.
						XdrXMLParserImpl xdrParser = new XdrXMLParserImpl(aFile
								.toURL(), XdrType.WXS);
						XdrObject xdrObject = xdrParser.getXdrObject();
						doc.setTargetNamespace(xdrObject.getTargetNamespace());

						// Keeps only the text after the last separator; for example
						// "/a/b/order.xsd" gives "order.xsd", and the text change also writes that
						// location into the selected document.
						int lastIndexOfSlash = fname
								.lastIndexOf(File.separator);

						txtSchemaLocation.setText(fname
								.substring(lastIndexOfSlash + 1));

					} catch (Exception e1) {

						e1.printStackTrace();
						return;
					}

					// If the resolved document matches an existing first-level entry by name, file
					// name and namespace, that entry leaves the top level and replaces the invalid
					// document in its parent's dependents. Otherwise the invalid document simply
					// gets the file's absolute path.
					DB2XMLSchemaDocument fldDoc = getFirstLevelEquivalent(doc);
					if (fldDoc != null) {
						// already exist as first level doc, move as dependent
						DB2XMLSchemaDocument flDoc = getFirstLevelEquivalent(doc);
						removeXMLSchemaDocFromTree(fldDoc,
								((RegisterXMLSchemaWizard) getWizard())
										.getSelectionPage() != null);
						// Finds the parent by an identity search through each first-level
						// document's dependents list.
						DB2XMLSchemaDocument fDoc = getFirstLevelDocument(doc);
						ArrayList depDocs = (ArrayList) dependentDocuments
								.get(fDoc);
						depDocs.remove(doc);
						depDocs.add(flDoc);
					} else {
						doc.setFileName(aFile.getAbsolutePath());
					}

					// update tree
					invalidDocuments.remove(doc);
					updateProvider();
					btnDependenciesResolve.setEnabled(false);
				}
			}
		} else if (source.equals(btnGenScript)) {
			// The terminator can be edited only while script generation is checked.
			if (btnGenScript.getSelection()) {
				txtTerminator.setEnabled(true);
			} else {
				txtTerminator.setEnabled(false);
			}
		}

		// Every event, handled or not, ends with a re-validation, which refreshes the error
		// message and the wizard's buttons.
		this.setPageComplete(this.validatePage());
	}

	/**
	 * Add an xml schema doc to the tree
	 * 
	 * @param fname
	 * @param fromSelectionList
	 */
	private void addXMLSchemaDocToTree(String fname, boolean fromSelectionList) {
		// Parses the file into a DB2 schema, treating index 0 of its document list as the chosen
		// file's document and later indexes as its dependents. A null schema returns without
		// touching the tree. A malformed URL prints a stack trace and changes nothing.
		try {
			File aFile = new File(fname);

			Xdr2DB2XsrObject xdr2Db2Xsrobject = new Xdr2DB2XsrObject(aFile
					.toURL(), XdrType.WXS);
			DB2XMLSchema db2XmlSchema = xdr2Db2Xsrobject.getDB2XMLSchema();
			if (db2XmlSchema == null)
				return;
			if (xmlSchema == null)
				xmlSchema = db2XmlSchema;
			EList schemaDocList = db2XmlSchema.getXmlSchemaDocs();
			DB2XMLSchemaDocument firstLevelDocument = (DB2XMLSchemaDocument) schemaDocList
					.get(0);

			// When found ends true, no new first-level entry is created; the tree is still rebuilt
			// below.
			boolean found = false;

			// A file already present as a first-level entry or as a dependent, by name and
			// namespace, is ignored.
			DB2XMLSchemaDocument firstLevelDoc = getFirstLevelEquivalent(firstLevelDocument);
			if (firstLevelDoc != null) {
				// Equivalent is already added, to be ignored
				found = true;
			} else {
				DB2XMLSchemaDocument dependentDoc = getDependentEquivalent(firstLevelDocument);
				if (dependentDoc != null) {
					// Equivalent is already added, to be ignored
					found = true;
				} else {
					// check if invalid document should be made resolved
					DB2XMLSchemaDocument iDoc = getInvalidEquivalent(firstLevelDocument);
					// A dependent with the same name but a different namespace is replaced: the
					// new document goes into that dependent's parent list, and the old one is
					// removed from the list and from the invalid documents.
					if (iDoc != null) {
						// remove from invalid list & add to parent as dependent
						((ArrayList) dependentDocuments
								.get(getFirstLevelDocument(iDoc)))
								.add(firstLevelDocument);
						removeXMLSchemaDocFromTree(iDoc);
						found = true;
						if (invalidDocuments.size() > 0) {
							setPageComplete(false);
						}
					}
				}
			}

			// Process only if not already added
			if (!found) {
				firstLevelDocuments.add(firstLevelDocument);
				// The first document added while no primary exists becomes primary; the namespace
				// field is filled only when that namespace is non-null.
				if (primaryDocument == null) {
					primaryDocument = firstLevelDocument;
					if (primaryDocument.getTargetNamespace() != null) {
						txtTargetNamespace.setText(primaryDocument
								.getTargetNamespace());
					}
				}

				// Capacity is the document count minus the file's own document at index 0.
				ArrayList dependentDocs = new ArrayList(db2XmlSchema
						.getXmlSchemaDocs().size() - 1);

				for (int i = 1; i < db2XmlSchema.getXmlSchemaDocs().size(); i++) {
					DB2XMLSchemaDocument fldDoc = getFirstLevelEquivalent(((DB2XMLSchemaDocument) schemaDocList
							.get(i)));
					// When the file comes from the selection list, a dependent that already exists
					// as a first-level document is moved under the new file. Its location is cut
					// to the text after the last "/", so "schemas/common/types.xsd" becomes
					// "types.xsd". If it was the primary, the new file takes over as primary.
					if (fldDoc != null && fromSelectionList) {

						fldDoc
								.setSchemaLocation(fldDoc
										.getSchemaLocation()
										.substring(
												fldDoc
														.getSchemaLocation()
														.lastIndexOf("/") + 1, fldDoc.getSchemaLocation().length())); //$NON-NLS-1$
						DB2XMLSchemaDocument first = getFirstLevelEquivalent(((DB2XMLSchemaDocument) schemaDocList
								.get(i)));
						dependentDocs.add(first);

						if (first == primaryDocument) {
							primaryDocument = firstLevelDocument;
						}
						// already exists as a first level document, move it
						// to the dependents and update the primary doc link
						removeXMLSchemaDocFromTree(fldDoc, false);

					} else {
						// From the Add button, the parsed dependent is kept, and any matching
						// first-level document is recorded as a conflict that blocks completion
						// until one of the two is removed.
						if (fldDoc != null) {
							firstLevelAndDependentDoc.add(fldDoc);
						}
						dependentDocs.add(schemaDocList.get(i));
					}
				}

				// add unresolved docs as invalid docs
				ArrayList unresolvedDependencies = xdr2Db2Xsrobject
						.getUnresolvedXsrObjects();
				// References the parser could not resolve become dependents too; null conversions
				// are skipped.
				for (int i = 0; i < unresolvedDependencies.size(); i++) {
					DB2XMLSchemaDocument doc = xdr2Db2Xsrobject
							.convertUnresolved2DB2(unresolvedDependencies
									.get(i));
					if (doc != null) {
						DB2XMLSchemaDocument fldDoc = getFirstLevelEquivalent(doc);
						// A full match on name, file name and namespace is tried first, then a
						// name-only match; either one, for a selection-list file, pulls the
						// existing first-level document under the new file.
						if (fldDoc != null && fromSelectionList) {
							// already exists as a first level document, move
							// it to the dependents
							dependentDocs.add(fldDoc);

							if (fldDoc == primaryDocument) {
								primaryDocument = firstLevelDocument;
							}

							// remove from first level document list
							removeXMLSchemaDocFromTree(fldDoc, false);
						} else {
							DB2XMLSchemaDocument flDoc = getFirstLevelNameEquivalent(doc);
							if (flDoc != null && fromSelectionList) {
								dependentDocs.add(flDoc);

								if (flDoc == primaryDocument) {
									primaryDocument = firstLevelDocument;
								}
								removeXMLSchemaDocFromTree(flDoc, false);
							} else {
								// With no takeover, the reference is added both as a dependent and
								// as an invalid document, and the page is marked incomplete.
								if (fldDoc != null)
									firstLevelAndDependentDoc.add(fldDoc);
								setPageComplete(false);
								dependentDocs.add(doc);
								invalidDocuments.add(doc);
							}
						}
					}
				}

				// The map entry is added only after the dependents list is complete.
				dependentDocuments.put(firstLevelDocument, dependentDocs);

			}
			updateProvider();

		} catch (MalformedURLException e1) {

			e1.printStackTrace();
		}

	}

	/**
	 * This overload never deselects on the selection page.
	 */
	protected void removeXMLSchemaDocFromTree(
			DB2XMLSchemaDocument xmlSchemaDocument) {
		removeXMLSchemaDocFromTree(xmlSchemaDocument, false);
	}

	/**
	 * remove the selected xml doc from tree
	 * 
	 * @param xmlSchemaDocument
	 */
	private void removeXMLSchemaDocFromTree(
			DB2XMLSchemaDocument xmlSchemaDocument, boolean deselect) {
		// A first-level document is removed together with its map entry; a dependent is only taken
		// out of its parent's list.
		if (!isDependentDocument(xmlSchemaDocument)) {

			// Dependents of the removed document are also cleared from the invalid list, because
			// their whole list is dropped with the map entry.
			ArrayList alDepDocs = ((ArrayList) dependentDocuments
					.get(xmlSchemaDocument));
			Iterator it = alDepDocs.iterator();
			while (it.hasNext()) {
				DB2XMLSchemaDocument dDoc = (DB2XMLSchemaDocument) it.next();
				if (invalidDocuments.contains(dDoc)) {
					invalidDocuments.remove(dDoc);

				}
			}
			// Removing the primary leaves no primary; none is picked automatically, so
			// validatePage fails until the user sets one.
			if (xmlSchemaDocument == primaryDocument) {
				primaryDocument = null;
				txtTargetNamespace.setText(""); //$NON-NLS-1$
			}

			if (firstLevelAndDependentDoc.contains(xmlSchemaDocument)) {
				firstLevelAndDependentDoc.remove(xmlSchemaDocument);
			}

			if (dependentDocuments.containsKey(xmlSchemaDocument)) {
				dependentDocuments.remove(xmlSchemaDocument);
			}

			// Iterates over a copy so entries can be removed safely. A conflict is dropped once no
			// dependent with the same name and namespace remains.
			Iterator itConflicts = new ArrayList(firstLevelAndDependentDoc)
					.iterator();
			while (itConflicts.hasNext()) {
				DB2XMLSchemaDocument cDoc = (DB2XMLSchemaDocument) itConflicts
						.next();
				if (getDependentEquivalent(cDoc) == null) {
					firstLevelAndDependentDoc.remove(cDoc);
				}
			}

			firstLevelDocuments.remove(xmlSchemaDocument);

			if (firstLevelDocuments.isEmpty()) {
				btnDependenciesRemove.setEnabled(false);
				btnSetPrimary.setEnabled(false);
			}

		} else {
			// Removing a dependent also clears its parent's conflict mark, since the parent may no
			// longer be referenced twice.
			DB2XMLSchemaDocument fdoc = getFirstLevelDocument(xmlSchemaDocument);
			ArrayList alDepDocs = (ArrayList) dependentDocuments.get(fdoc);

			if (invalidDocuments.contains(xmlSchemaDocument)) {
				invalidDocuments.remove(xmlSchemaDocument);
			}

			alDepDocs.remove(xmlSchemaDocument);

			if (firstLevelAndDependentDoc.contains(fdoc)) {
				firstLevelAndDependentDoc.remove(fdoc);
			}
			btnDependenciesRemove.setEnabled(false);
			btnSetPrimary.setEnabled(false);
		}

		updateProvider();
		// Deselect should only be true when the wizard has a selection page, because
		// getSelectionPage is dereferenced here.
		if (deselect) {
			((RegisterXMLSchemaWizard) getWizard()).getSelectionPage()
					.deselectDocument(xmlSchemaDocument);
		}
	}

	/**
	 * Builds fresh providers over the live lists and map. The label provider captures the current
	 * primaryDocument, so this must run after every primary change for the tree to highlight the
	 * right entry; setInput then redraws the tree.
	 */
	protected void updateProvider() {
		XMLSchemaDocItemProvider xmlSchemaItemProvider = new XMLSchemaDocItemProvider(
				treeViewer.getTree(), firstLevelDocuments, dependentDocuments);

		treeViewer.setContentProvider(new XMLSchemaDocContentProvider());
		treeViewer.setLabelProvider(new XMLSchemaDocLabelProvider(
				primaryDocument, xmlSchemaItemProvider));
		treeViewer.setInput(xmlSchemaItemProvider);
	}

	/**
	 * Default selection, such as a double-click, has no action on this page.
	 */
	public void widgetDefaultSelected(SelectionEvent e) {

	}

	// Page Validation
	// Modify this method if adding new draw backs.
	public boolean validatePage() {
		// The no-argument form always shows error messages.
		return validatePage(true);
	}

	/**
	 * Returns <code>true</code> if all user entries are valid, false
	 * otherwise.
	 * 
	 * @param showErrors
	 *            whether the detailed reasons for incompleteness should be set
	 *            in the error message.
	 * 
	 * @return <code>true</code> if the page is valid and no errors should be
	 *         shown, <code>false</code> if not.
	 */
	public boolean validatePage(boolean showErrors) {

		// Checks run in a fixed order and the first failure wins; for example, with no primary and
		// an invalid document, only the missing-primary message appears.
		if (firstLevelDocuments.size() == 0) {
			// The no-document message waits until the page has been shown once.
			if (showErrors && firstPageEntryOccurred) {
				setErrorMessage(XMLSchemaUIMessages.REGISTER_MSG_NO_DOCUMENT);
			}
			return false;
		}

		if (primaryDocument == null) {
			if (showErrors) {
				setErrorMessage(XMLSchemaUIMessages.REGISTER_MSG_NO_PRIMARY_DOCUMENT);
			}
			return false;
		}

		if (invalidDocuments.size() > 0) {
			if (showErrors) {
				setErrorMessage(XMLSchemaUIMessages.REGISTER_MSG_INVALID_DOCUMENT);
			}
			return false;
		}

		if (firstLevelAndDependentDoc.size() > 0) {
			if (showErrors) {
				setErrorMessage(XMLSchemaUIMessages.REGISTER_MSG_FIRSTLEVEL_DEPENDENT);
			}
			return false;
		}
		
		// z/OS registration accepts a single first-level document.
		if (this.isZOS && this.firstLevelDocuments.size() > 1) {
			if (showErrors) {
				setErrorMessage(XMLSchemaUIMessages.REGISTER_WIZARD_ERROR_TITLE);
			}
			return false;
		}

		// All checks passed, so any earlier message is cleared.
		setErrorMessage(null);

		return true;
	}

	/**
	 * Completeness is recomputed from the current lists on each query, which also updates the
	 * error message as a side effect.
	 */
	public boolean isPageComplete() {
		return validatePage();
	}

	// Needed for valid location entry
	public void modifyText(ModifyEvent e) {
		// Stores the trimmed text on the first selected tree document; blank text or an empty
		// selection leaves every document unchanged.
		if (e.getSource().equals(txtSchemaLocation)) {
			if (txtSchemaLocation != null
					&& txtSchemaLocation.getText().trim().length() > 0) {
				if (!treeViewer.getSelection().isEmpty()) {
					DB2XMLSchemaDocument schemaDocument = ((DB2XMLSchemaDocument) ((IStructuredSelection) treeViewer
							.getSelection()).iterator().next());
					schemaDocument
							.setSchemaLocation(txtSchemaLocation.getText()
									.trim());
				}

			}

		}

		setPageComplete(validatePage());
	}

	public String getTargetNamespace() {
		// Reflects the current primary's namespace, or the empty string after the primary was
		// removed.
		return txtTargetNamespace.getText();
	}

	public boolean isDecomposition() {
		return btnDecomp.getSelection();
	}

	public boolean isGenScript() {
		// Generate-only mode always generates, since no checkbox was created.
		if (isGenerate) {
			return true;
		} else {
			return btnGenScript.getSelection();
		}
	}

	public String getStatementTerminator() {
		// At most one character, as limited by the field.
		return txtTerminator.getText();
	}

	public Hashtable getDependentDocuments() {
		// Returns the live map, so callers see later page changes, and any change they make alters
		// this page's state.
		return dependentDocuments;
	}

	public ArrayList getFirstLevelDocuments() {
		// Returns the live list, in the order the documents were added.
		return firstLevelDocuments;
	}

	public DB2XMLSchemaDocument getPrimaryDocument() {
		return primaryDocument;
	}

	public DB2XMLSchema getXmlSchema() {
		return xmlSchema;
	}

	protected boolean isDependentDocument(DB2XMLSchemaDocument doc) {

		// True when any parent's dependents list contains the document, using that list's contains
		// check.
		Iterator depDocuments = dependentDocuments.values().iterator();
		while (depDocuments.hasNext()) {

			ArrayList dependentDocs = (ArrayList) depDocuments.next();

			if (dependentDocs.contains(doc)) {
				return true;
			}
		}

		return false;
	}

	private DB2XMLSchemaDocument getFirstLevelDocument(
			DB2XMLSchemaDocument doc) {

		// Returns the first-level document whose dependents list holds this exact object, or null
		// if none does.
		Iterator itFirstLevelDocuments = firstLevelDocuments.iterator();
		while (itFirstLevelDocuments.hasNext()) {

			DB2XMLSchemaDocument fdoc = (DB2XMLSchemaDocument) itFirstLevelDocuments
					.next();
			ArrayList dependentDocs = (ArrayList) dependentDocuments.get(fdoc);

			Iterator itDependentDocs = dependentDocs.iterator();

			while (itDependentDocs.hasNext()) {

				DB2XMLSchemaDocument tempDoc = (DB2XMLSchemaDocument) itDependentDocs
						.next();

				if (tempDoc == doc) {
					return fdoc;
				}
			}
		}
		return null;

	}

	private boolean isInvalidDocument(DB2XMLSchemaDocument idoc) {

		// Uses identity rather than the list's contains, so only the very object stored in
		// invalidDocuments matches.
		Iterator itInvalidDocs = invalidDocuments.iterator();
		while (itInvalidDocs.hasNext()) {
			DB2XMLSchemaDocument doc = (DB2XMLSchemaDocument) itInvalidDocs
					.next();
			if (idoc == doc)
				return true;
		}
		return false;
	}

	private DB2XMLSchemaDocument getInvalidEquivalent(DB2XMLSchemaDocument iDoc) {

		// Returns the first dependent, in any parent list, whose name matches ignoring case;
		// namespaces are not compared, and being in the invalid list is not required.
		Iterator depDocuments = dependentDocuments.values().iterator();
		while (depDocuments.hasNext()) {
			Iterator itDepDocs = ((ArrayList) depDocuments.next()).iterator();
			DB2XMLSchemaDocument doc;

			while (itDepDocs.hasNext()) {
				doc = (DB2XMLSchemaDocument) itDepDocs.next();
				if (doc.getName().equalsIgnoreCase(iDoc.getName())) {
					return doc;
				}
			}

		}

		return null;
	}

	protected DB2XMLSchemaDocument getFirstLevelEquivalent(
			DB2XMLSchemaDocument fDoc) {

		// Equivalence means the name and file name match ignoring case, and the target namespaces
		// match ignoring case or are both null. One null and one non-null namespace never match.
		Iterator itFirstLevelDocuments = firstLevelDocuments.iterator();
		DB2XMLSchemaDocument doc;

		while (itFirstLevelDocuments.hasNext()) {
			doc = (DB2XMLSchemaDocument) itFirstLevelDocuments.next();

			if (doc.getName().equalsIgnoreCase(fDoc.getName())
					&& doc.getFileName().equalsIgnoreCase(fDoc.getFileName())) {

				if (doc.getTargetNamespace() != null
						&& fDoc.getTargetNamespace() != null) {
					if (doc.getTargetNamespace().equalsIgnoreCase(
							fDoc.getTargetNamespace()))
						return doc;
				} else if (doc.getTargetNamespace() == null
						&& fDoc.getTargetNamespace() == null) {
					return doc;
				}
			}
		}

		return null;

	}

	protected DB2XMLSchemaDocument getFirstLevelNameEquivalent(
			DB2XMLSchemaDocument fDoc) {

		// Name-only match ignoring case; the first first-level document found wins.
		Iterator itFirstLevelDocuments = firstLevelDocuments.iterator();
		DB2XMLSchemaDocument doc;

		while (itFirstLevelDocuments.hasNext()) {

			doc = (DB2XMLSchemaDocument) itFirstLevelDocuments.next();
			if (doc.getName().equalsIgnoreCase(fDoc.getName())) {

				return doc;
			}
		}

		return null;

	}

	// returns equivalent dependent doc
	protected DB2XMLSchemaDocument getDependentEquivalent(
			DB2XMLSchemaDocument dDoc) {

		// Matches a dependent by name and namespace, both ignoring case, but not by file name,
		// unlike getFirstLevelEquivalent.
		Iterator depDocuments = dependentDocuments.values().iterator();
		DB2XMLSchemaDocument doc;
		while (depDocuments.hasNext()) {
			Iterator itDepDocs = ((ArrayList) depDocuments.next()).iterator();

			while (itDepDocs.hasNext()) {
				doc = (DB2XMLSchemaDocument) itDepDocs.next();

				if (doc.getName().equalsIgnoreCase(dDoc.getName())) {
					if (doc.getTargetNamespace() != null
							&& dDoc.getTargetNamespace() != null) {
						if (doc.getTargetNamespace().equalsIgnoreCase(
								dDoc.getTargetNamespace()))
							return doc;
					} else if (doc.getTargetNamespace() == null
							&& dDoc.getTargetNamespace() == null) {

						return doc;

					}
				}
			}

		}

		return null;
	}

	/**
	 * The first non-null namespace among first-level documents becomes the reference; later
	 * namespaces are trimmed and compared to it ignoring case, and null namespaces are skipped.
	 * For example "urn:a" and " URN:A " count as one namespace.
	 */
	private boolean isSingleNamespace() {
		Iterator itFirstLevelDocuments = firstLevelDocuments.iterator();
		DB2XMLSchemaDocument doc;
		String targetNamespace = null;

		while (itFirstLevelDocuments.hasNext()) {
			doc = (DB2XMLSchemaDocument) itFirstLevelDocuments.next();
			if (targetNamespace == null && doc.getTargetNamespace() != null) {
				targetNamespace = doc.getTargetNamespace();
			} else if (doc.getTargetNamespace() != null
					&& targetNamespace != null) {
				// multiple first level targetnamespace
				if (!doc.getTargetNamespace().trim().equalsIgnoreCase(
						targetNamespace))
					return false;
			}

			// check for dependents
			ArrayList al = (ArrayList) dependentDocuments.get(doc);
			// A first-level document without a map entry is skipped rather than failing.
			if (al != null) {
				Iterator itDepDocs = al.iterator();
				while (itDepDocs.hasNext()) {
					DB2XMLSchemaDocument depDoc = (DB2XMLSchemaDocument) itDepDocs
							.next();

					if (depDoc.getTargetNamespace() != null
							&& targetNamespace != null) {
						if (!depDoc.getTargetNamespace().trim()
								.equalsIgnoreCase(targetNamespace))
							return false;
					}

				}
			}
		}

		return true;

	}

	public class UserDefinedPropertiesTableContentProvider implements
			IStructuredContentProvider {

		/**
		 * The input has to be an ArrayList; its elements become the table rows.
		 */
		public Object[] getElements(Object inputElement) {
			return ((ArrayList) inputElement).toArray();
		}

		public void dispose() {

		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

		}

	}

	public class UserDefinedPropertiesTableLabelProvider extends
			LabelProvider implements ITableLabelProvider {

		/**
		 * Each row is a plain string shown unchanged in columns 0 and 1; any other column gets
		 * null.
		 */
		public String getColumnText(Object object, int columnIndex) {
			String text = null;
			if (columnIndex == 0) {
				text = (String) object;
			}
			if (columnIndex == 1) {
				text = (String) object;
			}
			return text;
		}

		/**
		 * The table shows no images.
		 */
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
	}

}
