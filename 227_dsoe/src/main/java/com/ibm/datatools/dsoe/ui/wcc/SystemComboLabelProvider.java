/*
 * Labels subsystems by alias, adding after two spaces an enabled marker or a partially enabled
 * marker. A subsystem reporting partial enablement gets only the partial marker, even if it also
 * reports enabled. getText and updateLabel apply the same rule, but for a non-subsystem getText
 * returns null while updateLabel sets an empty string.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;

import org.eclipse.jface.viewers.IViewerLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.ViewerLabel;

public class SystemComboLabelProvider extends LabelProvider implements IViewerLabelProvider
{
	@Override
	public String getText(Object element)
	{
		if (element instanceof Subsystem)
		{
			Subsystem sub = (Subsystem) element;
			// Fully enabled means enabled and not partial; anything else that is not partial shows
			// the bare alias.
			if (sub.isEnabled() && !sub.isPartialEnabled())
			{
				return sub.getAlias() + "  " + OSCUIMessages.WORKLOADVIEW_SUBSYSTEM_SUBSYS_ENABLE;
			}
			else if (sub.isPartialEnabled())
				return sub.getAlias() + "  " + OSCUIMessages.WORKLOADVIEW_SUBSYSTEM_SUBSYS_PARTIAL_ENABLE;
			else
				return sub.getAlias();
		}
		return null;
	}

	public void updateLabel(ViewerLabel label, Object element)
	{
		if (element instanceof Subsystem)
		{
			Subsystem sub = (Subsystem) element;
			if (sub.isEnabled() && !sub.isPartialEnabled())
			{
				label.setText(sub.getAlias() + "  " + OSCUIMessages.WORKLOADVIEW_SUBSYSTEM_SUBSYS_ENABLE);
			}
			else if (sub.isPartialEnabled())
				label.setText(sub.getAlias() + "  " + OSCUIMessages.WORKLOADVIEW_SUBSYSTEM_SUBSYS_PARTIAL_ENABLE);
			else
				label.setText(sub.getAlias());
		}
		else
		{
			label.setText("");
		}
	}
}
