package com.ibm.datatools.dsoe.ui.tunesql.zos;

import com.ibm.datatools.dsoe.annotation.zos.util.QueryStage;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.tunesql.AnnotationPart;
import com.ibm.datatools.dsoe.ui.tunesql.TabHandler4Advisors;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;

/**
 * The AnnotationPart4ZOS class implements the interface AnnotationPart to display the query annotation details for
 * the zOS platform.
 */
public class AnnotationPart4ZOS implements AnnotationPart
{
	private AnnotationTab4ZOS originTab; // original query annotation tab
	private AnnotationTab4ZOS transTab; // transformed query annotation tab

	/**
	 * The tab that the toolbar actions act on. It is null until getComposite runs, so the actions
	 * must not run before then.
	 */
	private AnnotationTab4ZOS currentTab;

	private TabHandler4Advisors ta; // TabHandler
	private ToolBarManager manager;

	/**
	 * the constructor
	 * 
	 * @param ta the parent TabHandler object
	 * @param manager the manager of tool bar 
	 */
	public AnnotationPart4ZOS(TabHandler4Advisors ta, ToolBarManager manager)
	{
		this.ta = ta;
		this.manager = manager;
	}
	
	/**
	 * create composite
	 * 
	 * @return a composite object
	 */
	public Composite getComposite()
	{
		CTabFolder top = new CTabFolder(ta.annotationSection, SWT.TOP | SWT.BORDER);

		CTabItem originalTabItem = new CTabItem(top, 0, 0); // create the tab for original query based annotations
		originalTabItem.setText(OSCUIMessages.QATAB_ORIGINAL_TITLE);
		originTab = new AnnotationTab4ZOS(ta, QueryStage.PRETRANS);
		Composite comp = originTab.createPartControl(top, ta.toolkit);
		originalTabItem.setControl(comp);

		CTabItem transTabItem = new CTabItem(top, 0, 1); // create the tab for transformed query based annotations
		transTabItem.setText(OSCUIMessages.QATAB_TRANSFORMED_TITLE);
		transTab = new AnnotationTab4ZOS(ta, QueryStage.AFTERTRANS);
		comp = transTab.createPartControl(top, ta.toolkit);
		transTabItem.setControl(comp);

		// Keeps currentTab in step with the tab that is shown at start, because setSelection does
		// not fire the selection listener.
		top.setSelection(0);
		currentTab = originTab;

		top.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e)
			{
				// The tabs are created at indexes 0 and 1, so any other index leaves currentTab as
				// it was.
				int index = top.getSelectionIndex();
				if (index == 0)
				{
					currentTab = originTab;
				}
				else if (index == 1)
				{
					currentTab = transTab;
				}
			}
		});
	
		// Each action is inserted before the one added just before it, so the toolbar reads
		// Collapse, Expand, Customize, Reset, then the "MaxMin" item. Changing an id or the order
		// of these calls breaks the chain, because each call needs the previous id to be present
		// already.
		manager.insertBefore("MaxMin", new ResetAction());
		manager.insertBefore("Reset", new CustomizeAction());
		manager.insertBefore("Customize", new ExpandAction(false));
		manager.insertBefore("Collapse", new ExpandAction(true));

		// Forces the toolbar to rebuild so that the inserted actions appear.
		manager.update(true);

		return top;
	}

	/**
	 * judge whether this part is empty 
	 * 
	 * @return a boolean value, true - yes; false - no
	 *
	 */
	public boolean isEmpty()
	{
		// The part counts as empty only when both the original and the transformed tabs have
		// nothing to show.
		if (originTab.isEmpty() && transTab.isEmpty())
			return true;
		return false;
	}


	// reset action
	public class ResetAction extends Action
	{
		public ResetAction()
		{
			super();
			setText(OSCUIMessages.QUERY_ANNOTATION_ACTION_CLEAR_HIGHLIGHTS);
			setImageDescriptor(ImageEntry.createImageDescriptor("reset_text.gif")); //$NON-NLS-1$
			setId("Reset"); //$NON-NLS-1$
		}
		public void run()
		{
			currentTab.reset();
		}
	}

	// customize action
	public class CustomizeAction extends Action
	{
		public CustomizeAction()
		{
			super();
			setText(OSCUIMessages.QUERY_ANNOTATION_ACTION_CUSTOMIZE);
			setImageDescriptor(ImageEntry.createImageDescriptor("customize_annot_sort_keys.gif")); //$NON-NLS-1$
			setId("Customize"); //$NON-NLS-1$
		}
		public void run()
		{
			currentTab.customizeAnnotations();
		}
	}

	// expand/collapse all
	public class ExpandAction extends Action
	{
		/**
		 * True expands all nodes and false collapses them. It also picks the text, the image and
		 * the id "Expand" or "Collapse".
		 */
		boolean expandable;

		public ExpandAction(boolean expandable)
		{
			super();
			this.expandable = expandable;
			if (expandable)
			{
				setText(OSCUIMessages.QUERY_ANNOTATION_ACTION_EXPAND_ALL);
				setImageDescriptor(ImageEntry.createImageDescriptor("expand_all.gif")); //$NON-NLS-1$
				setId("Expand"); //$NON-NLS-1$
			}
			else
			{
				setText(OSCUIMessages.QUERY_ANNOTATION_ACTION_COLLAPSE_ALL);
				setImageDescriptor(ImageEntry.createImageDescriptor("collapse_all.gif")); //$NON-NLS-1$
				setId("Collapse"); //$NON-NLS-1$
			}
		}

		public void run()
		{
			currentTab.expandAll(expandable);
		}
	}

	public void setShowFlyoutPanelAndToolbar(boolean b)
	{
		// Both tabs are kept in the same state, so switching tabs does not change whether the
		// panel and toolbar are shown.
		originTab.setShowFlyoutPanelAndToolbar(b);
		transTab.setShowFlyoutPanelAndToolbar(b);
	}


	public void update()
	{
		// Both tabs are refreshed, not only the current one, so the hidden tab is up to date when
		// it is selected.
		originTab.update();
		transTab.update();
	}

}
