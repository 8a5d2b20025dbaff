package com.ibm.datatools.uom.widgets.breadcrumb;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.Shell;

/**
 * This class is breadcrumb item implement, it provide constructor method to create breadcrumb item, get AbstractBreadcrumbViewer object, set label/toolTip/content provider,
 * set item whether last item and set item selected and focus, set text/image/toolTip on item, functions like expand item, dispose item etc
 */
public abstract class AbstractBreadcrumbItem extends Item {
	/**
	 * Breadcrumb viewer to show breadcrumb information
	 */
	protected AbstractBreadcrumbViewer parentViewer;

	/**
	 * Breadcrumb item detail information class
	 */
	protected BreadcrumbItemInformation itemInformation;
	
	/**
	 * Container composite for breadcrumb item
	 */
	protected Composite itemContainer;
	
	/**
	 * Expand item that shows a tree viewer for use to select tree node easily in breadcrumb
	 */
	protected AbstractBreadcrumbExpandItem expandItem;

	/**
	 * Label provider for breadcrumb viewer
	 */
	private ILabelProvider itemLabelProvider;
	
	/**
	 * Tooltip provider for breadcrumb viewer
	 */
	protected ILabelProvider itemTipLabelProvider;
	
	/**
	 * Content provider for breadcrumb viewer
	 */
	private ITreeContentProvider itemContentProvider;
	
	/**
	 * Called from the constructor before subclass fields are initialised; it must create
	 * itemInformation and expandItem inside itemContainer, because most methods here use them
	 * without null checks.
	 */
	protected abstract void setChildItems(Composite itemContainer, int style);
	
	/**
	 * This value represents whether given item is last one in breadcrumb
	 */
	private boolean isLastItem;
	
	public AbstractBreadcrumbItem(AbstractBreadcrumbViewer parentViewer, Composite container, int style) {
		// The style given to Item is always SWT.NONE; the caller's style is only passed on to
		// setChildItems.
		super(container, SWT.NONE);
		this.parentViewer = parentViewer;
		
		createItemContent(container, style);
	}
	
	private void createItemContent(Composite container, int style) {
		itemContainer = new Composite(container, SWT.NONE);
		
		GridData containerData = new GridData(SWT.FILL, SWT.CENTER, false, false);
		itemContainer.setLayoutData(containerData);
		// Two columns: the item information and the expand button.
		GridLayout containerLayout = new GridLayout(2, false);
		containerLayout.marginBottom = 0;
		containerLayout.marginHeight = 0;
		containerLayout.marginWidth = 0;
		containerLayout.horizontalSpacing = 0;
		
		itemContainer.setLayout(containerLayout);
		
		setChildItems(itemContainer, style);

	}
	
	/**
	 * Return AbstractBreadcrumbViewer object
	 * @return AbstractBreadcrumbViewer
	 */
	public AbstractBreadcrumbViewer getParentViewer() {
		return parentViewer;
	}
	
	/**
	 * Get detail information
	 * @return BreadcrumbItemInformation
	 */
	public BreadcrumbItemInformation getItemInfomation() {
		return itemInformation;
	}
	
	/**
	 * Get expand item for current item
	 * @return AbstractBreadcrumbExpandItem
	 */
	public AbstractBreadcrumbExpandItem getExpandItem() {
		return expandItem;
	}

	/**
	 * Set label provider - label provider provide element label image
	 * @param labelProvider
	 */
	public void setLabelProvider(ILabelProvider labelProvider) {
		itemLabelProvider = labelProvider;
	}
	
	/**
	 * Set tooltip label provider
	 * @param tooltipLabelProvider
	 */
	public void setToolTipLabelProvider(ILabelProvider tooltipLabelProvider) {
		itemTipLabelProvider = tooltipLabelProvider;
	}
	
	/**
	 * Set content provider for current item
	 * @param contentProvider
	 */
	public void setContentProvider(ITreeContentProvider contentProvider) {
		itemContentProvider = contentProvider;
	}
	
	public ITreeContentProvider getContentProvider() {
		return itemContentProvider;
	}
	
	/**
	 * Dispose all composite and widgets object belongs to current item.
	 */
	public void dispose() {
		// The container goes first so child widgets are removed along with the item.
		itemContainer.dispose();
		super.dispose();
	}
	
	/**
	 * Show/Hide text information 
	 * @param visible
	 */
	public void showText(boolean visible) {
		itemInformation.setTextVisible(visible);
	}
	
	public boolean isShowText() {
		return itemInformation.isTextVisible();
	}
	
	/**
	 * Get current breadcrumb item width including tail width
	 * @return
	 */
	public int getWidth() {
		// The extra 2 pixels are added on top; an item 50 wide with a 16 wide button reports 68.
		return itemInformation.getItemWidth() + expandItem.getWidth() + 2;
	}

	/**
	 * Set current item selected
	 * @param selected set current item selected
	 */
	public void setSelected(boolean selected) {
		itemInformation.setSelected(selected);
	}
	
	/**
	 * Set item focus, if have focus will have focus decoration
	 * @param focus
	 */
	public void setFocus(boolean focus) {
		itemInformation.setFocus(focus);
	}
	
	public boolean hasFocus() {
		return itemInformation.hasFocus();
	}
	
	/**
	 * Refresh current item
	 */
	public void refresh() {
		// getData() must be set, and all three providers must be set before refresh, or a
		// NullPointerException follows.
		String text = itemLabelProvider.getText(getData());
		Image image = itemLabelProvider.getImage(getData());
		String toolTip = itemTipLabelProvider.getText(getData());
		itemInformation.setText(text);
		itemInformation.setImage(image);
		itemInformation.setToolTip(toolTip);
		// Items with no children get a hidden, disabled expand button.
		expandItem.setEnabled(itemContentProvider.hasChildren(getData()));
	}
	
	/**
	 * Tag whether current item is last item in breadcrumb
	 * @param isLastItem
	 */
	public void setIsLastItem(boolean isLastItem) {
		this.isLastItem = isLastItem;
		// Only the last item takes the extra horizontal space; this relies on the GridData set in
		// createItemContent, and the change shows at the next layout.
		GridData containerData = (GridData) itemContainer.getLayoutData();
		containerData.grabExcessHorizontalSpace = isLastItem;
	}
	
	/**
	 * Set current item information visible
	 * @param visible
	 */
	public void setInformationVisible(boolean visible) {
		itemInformation.setVisible(visible);
	}

	/**
	 * Expand item to get tree viewer for current item. Show tree viewer
	 */
	public void expandItem() {
		expandItem.expandItem();
	}

	/**
	 * Get current expand state
	 * @return
	 */
	public boolean isExpanded() {
		return expandItem.isExpanded();
	}

	/**
	 * Get expanded item shell object
	 * @return
	 */
	public Shell getExpandedItemShell() {
		return expandItem.getExpandedItemShell();
	}

	/**
	 * Get expand item's selection provider
	 * @return
	 */
	public ISelectionProvider getExpandedSelectionProvider() {
		return expandItem.getExpandedSelectionProvider();
	}

	/**
	 * Get bounds of current item
	 * @return
	 */
	public Rectangle getBounds() {
		return itemContainer.getBounds();
	}

	/**
	 * Set tooltip text for current item
	 * @param tipText
	 */
	public void setToolTip(String tipText) {
		itemInformation.setToolTip(tipText);
	}
	
	/**
	 * Set text to current item
	 * @param text
	 */
	public void setText(String text) {
		super.setText(text);
		itemInformation.setText(text);
		// The last item's width may change with its text, so its container is laid out again at
		// once.
		if (isLastItem) {
			itemContainer.layout(true, true);
		}
		
	}
	
	/**
	 * Set image to current item
	 * @param image
	 */
	public void setImage(Image image) {
		super.setImage(image);
		itemInformation.setImage(image);
	}
	
	/**
	 * Returns the copyright.
	 */
	public static String copyright()
	{
		return "Licensed Materials - Property of Examplesoft 5724-X85 \ufffd Copyright Examplesoft 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft.";
	}
}
