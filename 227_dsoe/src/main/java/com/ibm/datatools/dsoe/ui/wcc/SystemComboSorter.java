/*
 * Orders subsystems for a combo. The default subsystem comes first, then fully enabled subsystems,
 * then partially enabled ones, then the rest. Within a group, non-tutorial subsystems come before
 * tutorial ones, and ties go to alias.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.SubsystemManager;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * Case is not important while sorting.
 */
public class SystemComboSorter extends ViewerSorter
{
	public int compare(Viewer viewer, Object e1, Object e2)
	{
		// Pairs that are not both subsystems fall back to ViewerSorter's own ordering.
		if (!(e1 instanceof Subsystem) || !(e2 instanceof Subsystem))
			return super.compare(viewer, e1, e2);

		if (e1 == null)
			return -1;
		if (e2 == null)
			return 1;
		Subsystem sub1 = (Subsystem) e1;
		Subsystem sub2 = (Subsystem) e2;
		//order by default system
		Subsystem selected = SubsystemManager.getDefaultSubsystem();
		if (selected != null)
		{
			// This check runs before the grouping, so the default subsystem leads even when it is
			// disabled.
			if (e1.equals(selected))
			{
				return -1;
			}
			if (e2.equals(selected))
			{
				return 1;
			}
		}

		// Both in the same group: for example, a fully enabled tutorial subsystem against a fully
		// enabled non-tutorial one returns 1, so the non-tutorial one sorts first.
		if ((sub1.isEnabled() && !sub1.isPartialEnabled() && sub2.isEnabled() && !sub2.isPartialEnabled()) || (sub1.isPartialEnabled() && sub2.isPartialEnabled()))
		{
			if (sub1.isTutorial() && !sub2.isTutorial())
				return 1;
			if (sub2.isTutorial() && !sub1.isTutorial())
				return -1;
			return sub1.getAlias().compareToIgnoreCase(sub2.getAlias());

		}
		else
		{
			// Different groups: rank fully enabled before partially enabled, and partially enabled
			// before neither.
			if (sub1.isEnabled() && !sub1.isPartialEnabled())
				return -1;
			if (sub2.isEnabled() && !sub2.isPartialEnabled())
				return 1;
			//sub1 partial enabled
			if (sub1.isPartialEnabled())
				return -1;
			if (sub2.isPartialEnabled())
				return 1;

			//both sub1 and sub2 are not enabled
			if (sub1.isTutorial() && !sub2.isTutorial())
				return 1;
			if (sub2.isTutorial() && !sub1.isTutorial())
				return -1;
			return sub1.getAlias().compareToIgnoreCase(sub2.getAlias());

		}
	}
}
