/*
 * Builds a row with a Back button, a position label and a Next button under a parent composite,
 * and drives a TableViewer whose content provider is a PageContentProvider. Button clicks change
 * the page index and push it to the provider, then refresh the table. setView and input-change
 * events read the page, the button states and the label text back from the provider. Nothing
 * updates until setView supplies a viewer.
 */
package com.ibm.datatools.dsoe.ui.util;

import com.ibm.datatools.dsoe.common.ui.widget.PageContentProvider;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.MessageFormat;

import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Back/next controls for a paged table; listens to the table's input change
 * to keep the controls up to date.
 */
public class PaginationPart implements PropertyChangeListener {

	/**
	 * Property name this part subscribes to on the provider; propertyChange compares against it
	 * ignoring case.
	 */
	private static final String INPUT = "input";

	/**
	 * Local copy of the provider's current page: the buttons change it, and every updateData
	 * overwrites it from the provider.
	 */
	private int page = 0;

	TableViewer view;

	private Button back;

	private Button next;

	private Label numberLabel;

	public PaginationPart(Composite parent) {
		buildUI(parent);
	}

	private void buildUI(Composite parent) {
		// The toolkit is owned here and disposed together with the button row.
		final FormToolkit toolkit = new FormToolkit(parent.getDisplay());
		Composite buttons = toolkit.createComposite(parent, SWT.NONE);
		buttons.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		buttons.setLayoutData(data);
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		layout.marginWidth = 0;
		buttons.setLayout(layout);

		back = toolkit.createButton(buttons,
				OSCUIMessages.WORKLOAD_STMTTAB_TABLE_BACK, SWT.PUSH);
		back.setEnabled(false);
		back.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// No range check here: Back is enabled only while the provider reports a page
				// above 1.
				page--;
				updatePage();
			}
		});
		// Initial label text for an empty table, filled with zero start, end and total.
		String initText = GUIUtil.getOSCMessage("99010316", new String[] {
				"0", "0", "0" });
		numberLabel = toolkit.createLabel(buttons, initText, SWT.NONE);
		data = new GridData();
		data.minimumWidth = 180;
		numberLabel.setLayoutData(data);
		next = toolkit.createButton(buttons,
				OSCUIMessages.WORKLOAD_STMTTAB_TABLE_NEXT, SWT.PUSH);
		next.setEnabled(false);
		next.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// No range check here: Next is enabled only while the end index is below the total
				// size.
				page++;
				updatePage();
			}
		});
	}

	protected void updatePage() {

		TableViewer viewer = getView();
		if (viewer == null)
			return;

		IContentProvider provider = viewer.getContentProvider();
		if (provider instanceof PageContentProvider) {
			((PageContentProvider) provider).setCurrentPage(page);
		}

		// Refreshes the viewer before updateData reads the page, indices and total back from the
		// provider.
		viewer.refresh();

		updateData();

	}

	/**
	 * @return the table for pagination
	 */
	public TableViewer getView() {
		return view;
	}

	public void setView(TableViewer view) {
		this.view = view;

		// Updates the controls at once for the current input, then subscribes so that later input
		// changes do the same.
		updateData();

		IContentProvider provider = view.getContentProvider();
		if (provider instanceof PageContentProvider) {
			((PageContentProvider) provider).addPropertyChangeListener(INPUT,
					this);
		}
	}

	/**
	 * Detect the event of table's input change, then change the state of the
	 * pagination suitably.
	 * 
	 * @param event
	 *            PropertyChangeEvent
	 */
	public void propertyChange(PropertyChangeEvent event) {
		if (INPUT.equalsIgnoreCase(event.getPropertyName())) {
			updateData();
		}
	}

	private void updateData() {

		TableViewer viewer = getView();
		if (viewer == null)
			return;

		IContentProvider provider = viewer.getContentProvider();
		if (provider instanceof PageContentProvider) {
			PageContentProvider pageProvider = (PageContentProvider) provider;
			page = pageProvider.getCurrentPage();
			// Back requires a page above 1, so the first page is numbered 1. Example: start index
			// 20, end index 40 and total 45 give label values 21, 40 and 45, with Next enabled.
			back.setEnabled(pageProvider.getCurrentPage() > 1);
			next
					.setEnabled(pageProvider.getEndIndex() < pageProvider
							.getTotalSize());
			int totalSize = pageProvider.getTotalSize();
			// With a total of 0, the label keeps its previous text.
			if (totalSize > 0) {
				numberLabel
						.setText(new MessageFormat(
								OSCUIMessages.WORKLOAD_STATEMENT_DISPLAYED)
								.format(new Object[] {
										String.valueOf(pageProvider
												.getStartIndex() + 1),
										String.valueOf(pageProvider
												.getEndIndex()),
										String.valueOf(totalSize) }));
			}
		}
	}
}
