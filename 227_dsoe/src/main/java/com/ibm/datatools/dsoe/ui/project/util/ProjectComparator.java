package com.ibm.datatools.dsoe.ui.project.util;

import java.util.Comparator;

import org.eclipse.core.resources.IProject;

/**
 * Orders the tuning projects of the project explorer by name, ignoring case (as the explorer
 * sorts the other nodes by their labels).
 */
public class ProjectComparator implements Comparator<IProject> {

	public int compare(IProject p1, IProject p2) {
		int result = p1.getName().compareToIgnoreCase(p2.getName());
		return result != 0 ? result : p1.getName().compareTo(p2.getName());
	}
}
