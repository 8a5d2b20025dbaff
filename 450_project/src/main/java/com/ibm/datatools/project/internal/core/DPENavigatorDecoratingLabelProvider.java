/*
 * Decorating navigator label provider that also supplies tooltip text. For an element, it asks the
 * navigator content service which content extensions could label it and queries each extension's
 * label provider in turn until one gives text. Styled label providers receive the element wrapped
 * in a ToolTipable, so they can tell a tooltip request from a normal label request; other
 * providers get their ordinary text.
 */
package com.ibm.datatools.project.internal.core;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.jface.viewers.DelegatingStyledCellLabelProvider;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.StyledString;
import org.eclipse.ui.internal.navigator.NavigatorContentService;
import org.eclipse.ui.internal.navigator.NavigatorDecoratingLabelProvider;
import org.eclipse.ui.internal.navigator.extensions.NavigatorContentExtension;
import org.eclipse.ui.navigator.ICommonLabelProvider;
import org.eclipse.ui.navigator.INavigatorContentService;

/**
 * This label provider wraps the DataProjectExplorerLabelProvider.
 * For Project Explorer, we need to wrap the DataProjectExplorerLabelProvider since
 * the Project Explorer finds it and uses it to get the tooltip text.
 */
@SuppressWarnings("restriction")
public class DPENavigatorDecoratingLabelProvider extends
		NavigatorDecoratingLabelProvider {

	private ILabelProvider provider;
	/**
	 * Stays null when the one-argument constructor is used, in which case getToolTipText always
	 * returns null.
	 */
	private INavigatorContentService contentService;

	public DPENavigatorDecoratingLabelProvider(ILabelProvider commonLabelProvider) {
		super(commonLabelProvider);

		provider = commonLabelProvider;

	}

	public DPENavigatorDecoratingLabelProvider(ILabelProvider commonLabelProvider,
			INavigatorContentService contentService) {
		super(commonLabelProvider);

		provider = commonLabelProvider;
		this.contentService = contentService;
	}

	public String getToolTipText(Object element) {
		if (contentService == null) {
			return null;
		}
		// Relies on the service being the internal NavigatorContentService implementation, since
		// findPossibleLabelExtensions is declared there.
		Collection extensions = ((NavigatorContentService) contentService)
				.findPossibleLabelExtensions(element);
		String text = null;
		// The first non-null text wins; an empty extension collection or all-null answers give
		// null.
		for (Iterator itr = extensions.iterator(); itr.hasNext() && text == null;) {
			text = findToolTipText((NavigatorContentExtension) itr.next(),
					element);

		}
		return text;
	}

	private String findToolTipText(NavigatorContentExtension foundExtension,
			Object anElement) {
		ICommonLabelProvider labelProvider = foundExtension.getLabelProvider();

		// Empty or null styled text becomes null, so the caller's loop moves on to the next
		// extension.
		if (labelProvider instanceof DelegatingStyledCellLabelProvider.IStyledLabelProvider) {
			ToolTipable tip = new ToolTipable(anElement);
			StyledString styledText = ((DelegatingStyledCellLabelProvider.IStyledLabelProvider) labelProvider)
					.getStyledText(tip);
			if (styledText != null && styledText.length() > 0) {

				return styledText.toString();
			}
			return null;
		} else {
			// A plain provider's empty string is non-null and therefore ends the caller's search.
			String text = labelProvider.getText(anElement);
			return text;

		}

	}

}
