/*
 * Builds the text shown for Subsystem entries in a viewer: the alias, two spaces, and a marker for
 * fully or partially enabled systems. getText and updateLabel apply the same three-way rule, so
 * both paths label an entry alike. Partial enablement is checked on its own, so a subsystem
 * reporting both enabled and partial gets the partial marker. Other elements get null from getText
 * and an empty label from updateLabel.
 */
package com.ibm.datatools.dsoe.ui.workload.monitor;

import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;

import org.eclipse.jface.viewers.IViewerLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.ViewerLabel;

/**
 * SystemComboLabelProvider
 * 
 * 
 */
public class SystemComboLabelProvider extends LabelProvider implements IViewerLabelProvider
{
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ILabelProvider#getText(java.lang.Object)
	 */
	public String getText(Object element)
	{
		if (element instanceof Subsystem)
		{
			Subsystem sub = (Subsystem) element;
			if (sub.isEnabled() && !sub.isPartialEnabled())
			{
				// String.valueOf turns a null alias into the text "null" instead of throwing when
				// appending.
				return new StringBuilder(String.valueOf(sub.getAlias())).append("  ").append(
						OSCUIMessages.WORKLOADVIEW_SUBSYSTEM_SUBSYS_ENABLE).toString();
			}
			else if (sub.isPartialEnabled())
			{
				return new StringBuilder(String.valueOf(sub.getAlias())).append("  ").append(
						OSCUIMessages.WORKLOADVIEW_SUBSYSTEM_SUBSYS_PARTIAL_ENABLE).toString();
			}
			else
			{
				// Plain alias for a subsystem that is neither fully nor partially enabled.
				return sub.getAlias();
			}

		}
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.viewers.IViewerLabelProvider#updateLabel(org.eclipse.jface.viewers.ViewerLabel
	 * , java.lang.Object)
	 */
	public void updateLabel(ViewerLabel label, Object element)
	{
		if (element instanceof Subsystem)
		{
			Subsystem s = (Subsystem) element;
			if (s.isEnabled() && !s.isPartialEnabled())
			{
				label.setText(new StringBuilder(String.valueOf(s.getAlias())).append("  ").append(
						OSCUIMessages.WORKLOADVIEW_SUBSYSTEM_SUBSYS_ENABLE).toString());
			}
			else if (s.isPartialEnabled())
			{
				label.setText(new StringBuilder(String.valueOf(s.getAlias())).append("  ").append(
						OSCUIMessages.WORKLOADVIEW_SUBSYSTEM_SUBSYS_PARTIAL_ENABLE).toString());
			}
			else
			{
				label.setText(s.getAlias());
			}
		}
		else
		{
			// Non-Subsystem elements are cleared to an empty label rather than left with stale
			// text.
			label.setText("");
		}
	}
}
