/*
 * Orders Subsystem entries for the system combo: the default subsystem first, then fully enabled
 * ones, then partially enabled ones, then the rest. Within one tier non-tutorial systems come
 * before tutorial ones, and ties are broken by alias ignoring case. Any pair that is not two
 * Subsystems falls back to ViewerSorter's comparison.
 */
package com.ibm.datatools.dsoe.ui.workload.monitor;

import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.SubsystemManager;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * SystemComboSorter
 * 
 * 
 */
public class SystemComboSorter extends ViewerSorter
{

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ViewerSorter#compare(org.eclipse.jface.viewers.Viewer,
	 * java.lang.Object, java.lang.Object)
	 */
	public int compare(Viewer viewer, Object e1, Object e2)
	{
		if (e1 instanceof Subsystem && e2 instanceof Subsystem)
		{
			if (e1 == null)
				return -1;

			if (e2 == null)
				return 1;

			Subsystem sub1 = (Subsystem) e1;
			Subsystem sub2 = (Subsystem) e2;

			// default one on top
			Subsystem selected = (Subsystem) SubsystemManager.getDefaultSubsystem();
			// When no default subsystem exists this step is skipped and ordering rests on the
			// enablement tiers alone.
			if (selected != null)
			{
				if (e1.equals(selected))
					return -1;
				if (e2.equals(selected))
					return 1;
			}

			// Java binds && tighter than ||, so this reads as both fully enabled, or both partial.
			// A fully enabled system against a partial one matches neither and falls to the next
			// branch, which returns -1.
			if ((sub1.isEnabled() && !sub1.isPartialEnabled())
					&& (sub2.isEnabled() && !sub2.isPartialEnabled())
					|| (sub1.isPartialEnabled() && sub2.isPartialEnabled()))
			{
				// tutorial DB2
				if (sub1.isTutorial() && !sub2.isTutorial())
				{
					// A tutorial system sorts after a non-tutorial one in the same tier.
					return 1;
				}
				else if (sub2.isTutorial() && !sub1.isTutorial())
				{
					return -1;
				}
				else
					return sub1.getAlias().compareToIgnoreCase(sub2.getAlias());
			}
			else if (sub1.isEnabled() && !sub1.isPartialEnabled())
				return -1;
			else if (sub2.isEnabled() && !sub2.isPartialEnabled())
				return 1;
			else if (sub1.isPartialEnabled())
			{
				return -1;
			}
			else if (sub2.isPartialEnabled())
			{
				return 1;
			}
			else
			{
				// tutorial DB2
				if (sub1.isTutorial() && !sub2.isTutorial())
				{
					return 1;
				}
				else if (sub2.isTutorial() && !sub1.isTutorial())
				{
					return -1;
				}
				else
					return sub1.getAlias().compareToIgnoreCase(sub2.getAlias());
			}
		}

		return super.compare(viewer, e1, e2);
	}

}
