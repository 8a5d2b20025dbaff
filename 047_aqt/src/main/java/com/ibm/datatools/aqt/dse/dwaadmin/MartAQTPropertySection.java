/*
 * Shows the AQT objects of a selected deployed mart in a tabbed property section. setInput hands
 * the mart to a single-column table viewer: its content provider lists the mart's AQTs and its
 * label provider shows each AQT's name. A push button above the table opens a resizable dialog
 * with the SQL of the first selected AQT. The button starts disabled, and the viewer's selection
 * listener enables it only while the first selected element is an AQT. createControls must run
 * before setInput, because setInput uses the viewer and composite that createControls builds.
 */
package com.ibm.datatools.aqt.dse.dwaadmin;

import com.ibm.datatools.aqt.dse.AQT;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.dse.DeployedMart;
import com.ibm.datatools.aqt.dse.VirtualDeployedMart;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.tabbed.AbstractPropertySection;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class MartAQTPropertySection extends AbstractPropertySection {

	protected Composite parentComposite;
	protected DeployedMart mart;
	/**
	 * Set by setInput to whether the current mart is a VirtualDeployedMart.
	 */
	protected boolean isVirtual = false;
	protected TableViewer tableViewerAQTs;
	protected Table table;
	protected Button showSQLButton;

	/**
	 * this context tab section requires extra space
	 */
	public boolean shouldUseExtraSpace() {
		return true;
	}

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {
		super.createControls(parent, aTabbedPropertySheetPage);
		// Form composite that holds the button composite above the table; each is placed by form
		// attachments.
		parentComposite = getWidgetFactory().createFlatFormComposite(parent);

		// use another formComposite to hold the buttons
		Composite buttonComposite = getWidgetFactory().createFlatFormComposite(parentComposite);

		showSQLButton = getWidgetFactory().createButton(buttonComposite, DSEMessages.MartAQTPropertySection_0,
				SWT.NULL | SWT.PUSH);
		showSQLButton.setImage(ImageProvider.getImage("ShowDetails-16")); //$NON-NLS-1$
		FormData dataLoadButton = new FormData();
		dataLoadButton.top = new FormAttachment(0, 0);
		dataLoadButton.left = new FormAttachment(0, 0);
		// The button keeps its natural width but is never narrower than 61 pixels, so a natural
		// width of 40 becomes 61 and one of 90 stays 90.
		dataLoadButton.width = Math.max(showSQLButton.computeSize(SWT.DEFAULT, SWT.DEFAULT).x, 61);
		showSQLButton.setLayoutData(dataLoadButton);

		showSQLButton.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent arg0) {
			}

			public void widgetSelected(SelectionEvent arg0) {
				// With no selection, or a first element that is not an AQT, the dialog shows the
				// fallback message text instead of SQL.
				AQT aqt = getSelectedAQT();
				String sqlText = DSEMessages.MartAQTPropertySection_1;
				if (aqt != null) {
					sqlText = aqt.getSQL();
				}
				AQTSQLDialog sqlDialog = new AQTSQLDialog(parentComposite.getShell(), sqlText);
				sqlDialog.open();
			}
		});
		// No row is selected yet, so the button stays disabled until the selection listener sees
		// an AQT.
		showSQLButton.setEnabled(false);

		// the "button" Composite may change depending on the content
		// so ensure that we give as much space as possible to the table
		FormData data = new FormData();
		data.top = new FormAttachment(0, 4); // upper right and upper left
		data.left = new FormAttachment(0, 5);
		data.right = new FormAttachment(100, -5);
		buttonComposite.setBackground(parentComposite.getBackground());
		buttonComposite.setLayoutData(data);

		data = new FormData();
		// The table's top sits 4 pixels below the button composite and its bottom 4 pixels above
		// the section's bottom edge, so the table takes all remaining height.
		data.top = new FormAttachment(buttonComposite, 4);
		data.left = new FormAttachment(0, 5);
		data.right = new FormAttachment(100, -5);
		data.bottom = new FormAttachment(100, -4);

		// MULTI allows several selected rows, but getSelectedAQT only ever looks at the first one.
		tableViewerAQTs = new TableViewer(parentComposite, SWT.MULTI | SWT.FULL_SELECTION | SWT.BORDER);
		table = tableViewerAQTs.getTable();
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		table.setLayoutData(data);
		TableColumn col = new TableColumn(table, SWT.NONE);
		col.setResizable(true);
		// The single column starts 500 pixels wide, and the user can resize it.
		col.setWidth(500);
		col.setText(DSEMessages.MartAQTPropertySection_2);

		tableViewerAQTs.setContentProvider(new MartAQTContentProvider());
		tableViewerAQTs.setLabelProvider(new MartAQTLabelProvider());

		tableViewerAQTs.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent e) {
				// Runs on every selection change, including a cleared selection, which disables
				// the button again.
				showSQLButton.setEnabled(getSelectedAQT() != null);
			}

		});

		PlatformUI.getWorkbench().getHelpSystem().setHelp(parentComposite,
				"com.ibm.datatools.aqt.doc.MartAQTPropertyPage"); //$NON-NLS-1$

	}

	/**
	 * Returns the first element of the viewer's selection when it is an AQT and null otherwise;
	 * any further selected rows are ignored.
	 */
	protected AQT getSelectedAQT() {
		ISelection selection = tableViewerAQTs.getSelection();
		if (selection instanceof StructuredSelection) {
			StructuredSelection structSel = (StructuredSelection) selection;
			if (structSel.getFirstElement() instanceof AQT) {
				return (AQT) structSel.getFirstElement();
			}
		}
		return null;
	}

	@Override
	public void setInput(IWorkbenchPart part, ISelection selection) {
		if (selection instanceof IStructuredSelection) {
			Object o = ((IStructuredSelection) selection).getFirstElement();
			if (o instanceof DeployedMart) {
				mart = (DeployedMart) o;

				// Setting the input makes the viewer ask MartAQTContentProvider.getElements for
				// the mart's AQT list.
				tableViewerAQTs.setInput(mart);

				isVirtual = (o instanceof VirtualDeployedMart);
			}
			// The composite is re-laid out even when the first element is not a DeployedMart; the
			// previous mart and table rows then stay as they were.
			parentComposite.layout();
		}
	}

	@Override
	public void refresh() {
		// Only re-lays out the widgets; the table rows change only when setInput sets a new input.
		parentComposite.layout(true, true);
	}

	public static class MartAQTContentProvider implements IStructuredContentProvider {

		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof DeployedMart) {
				// Converts the mart's AQT collection to an array each time the viewer asks; any
				// other input yields an empty table.
				return ((DeployedMart) inputElement).getAQTs().toArray();
			} else {
				return new Object[0];
			}

		}

		public void dispose() {
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}

	}

	public static class MartAQTLabelProvider implements ITableLabelProvider, ITableFontProvider {

		// one cached font per font style
		protected final Font[] mFonts = new Font[1 + Math.max(SWT.NORMAL, Math.max(SWT.ITALIC, SWT.BOLD))];

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		public String getColumnText(Object element, int columnIndex) {
			if (element instanceof AQT) {
				// Every column index gets the same AQT name; the table has a single column.
				return ((AQT) element).getName();
			} else {

				return ""; //$NON-NLS-1$
			}
		}

		public void addListener(ILabelProviderListener listener) {
		}

		/**
		 * Fonts made in getFont belong to this provider and are released here. Each slot is reset
		 * to null, so a later getFont call would build a fresh font.
		 */
		public void dispose() {
			for (int i = 0; i < mFonts.length; ++i) {
				if (mFonts[i] != null) {
					mFonts[i].dispose();
					mFonts[i] = null;
				}
			}
		}

		public boolean isLabelProperty(Object element, String property) {
			return false;
		}

		public void removeListener(ILabelProviderListener listener) {
		}

		/**
		 * For a DeployedMart in column 1, returns the system font in the style given by the mart's
		 * status, building and caching it on first use; every other case returns null, which
		 * leaves the default font.
		 */
		public Font getFont(Object pObject, int pColumnIndex) {
			Font font = null;
			if (pObject instanceof DeployedMart) {
				DeployedMart dm = (DeployedMart) pObject;
				switch (pColumnIndex) {
				case 1: {
					int style = (dm.getMartStatus()).getFontStyle();
					font = mFonts[style];
					if (font == null) {
						Display pDisplay = PlatformUI.getWorkbench().getDisplay();
						FontData[] fontdataarr = pDisplay.getSystemFont().getFontData();
						for (FontData fontData : fontdataarr) {
							// The style is applied to every FontData entry before the new font is
							// built from them.
							fontData.setStyle(style);
						}
						font = new Font(pDisplay, fontdataarr);
						mFonts[style] = font;
					}
				}
					break;
				default:
					break;
				}
			}
			return font;
		}

	}

	public static class AQTSQLDialog extends Dialog {

		protected final String aqtSQLtext;

		public AQTSQLDialog(Shell parentShell, String aqtSQLtext) {
			super(parentShell);
			// RESIZE is added to the default shell style so a long SQL text can be viewed in a
			// larger window.
			setShellStyle(getShellStyle() | SWT.RESIZE);
			this.aqtSQLtext = aqtSQLtext;
		}

		@Override
		protected Control createContents(Composite parent) {
			// The dialog opens at 400 by 300 pixels.
			parent.getShell().setSize(new Point(400, 300));
			parent.setLayout(new GridLayout());
			parent.getShell().setText(DSEMessages.MartAQTPropertySection_4);
			StyledText styledText = new StyledText(parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
			styledText.setLayoutData(new GridData(GridData.FILL_BOTH));
			styledText.setText(this.aqtSQLtext);
			styledText.setWordWrap(true);
			// This override replaces Dialog's default contents, so the button bar is created here
			// directly on the shell.
			createButtonBar(parent.getShell());
			return parent;
		}

		@Override
		protected void createButtonsForButtonBar(Composite parent) {
			// The only button is Close. It uses CANCEL_ID so that pressing it ends the dialog, and
			// it is the default button.
			createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CLOSE_LABEL, true);
		}

	}

}
